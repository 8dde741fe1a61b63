/*
 * Full-screen camera screen that scans only QR codes, filling in the FrameActivity hooks. onCreate
 * stacks the preview, a left band, a hidden ITF switch button at the bottom left, a
 * QRCodeOverlayView and a right band. Through this activity's getCameraManager, the overlay sets
 * the camera crop rectangle. A decoded value is cleaned, passed to CodeReader.sCallBack, and the
 * activity finishes. The ITF button returns RESULT_CHANGE_TO_BARCODE with the allowed types, and
 * pausing finishes the activity.
 */
package br.com.bb.android.codereader.barcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import br.com.bb.android.codereader.AsyncResultImpl;
import br.com.bb.android.codereader.CodeReader;
import br.com.bb.android.codereader.ECodeType;
import br.com.bb.android.codereader.R;
import br.com.bb.android.codereader.barcode.decodebyframe.FrameActivity;
import br.com.bb.android.codereader.barcode.decodebyframe.camera.FrameCameraManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;

import java.io.Serializable;
import java.util.Vector;

public class QrCodeFrameActivity extends FrameActivity {
	private SurfaceView mSurfaceView;
	private FrameLayout mContainerCamera;

	@Override
	public void handleDecode(Result rawResult) {
		ParsedResult parsedResult = ResultParser.parseResult(rawResult);
		String result = parsedResult.getDisplayResult();
		// The parsed display text has carriage returns removed and is trimmed; the null second
		// argument marks no error.
		result = result.replace("\r", "").trim();
		AsyncResultImpl asyncResult = new AsyncResultImpl(result, null);

		if (CodeReader.sCallBack != null) {
			// The callback gets this activity as its context before the result; with no callback
			// the result is dropped, but the activity still finishes.
			CodeReader.sCallBack.updateContextActivity(this);
			CodeReader.sCallBack.actionDone(asyncResult);
		}

		this.finish();
	}

	@Override
	protected void onPause() {
		// Finishing on pause ends the scan whenever the screen leaves the foreground; stop always
		// follows pause, so no onStop override is needed.
		this.finish();
		super.onPause();
	}

	@Override
	public Vector<BarcodeFormat> createDecodeFormats() {
		Vector<BarcodeFormat> vector = new Vector<BarcodeFormat>(1);
		vector.add(BarcodeFormat.QR_CODE);
		// The returned list holds exactly one format, BarcodeFormat.QR_CODE.
		return vector;
	}

	@Override
	public FrameCameraManager createFrameCameraManager() {
		return new FrameCameraManager(this.getApplication());
	}

	@Override
	public SurfaceView getSurfaceView() {
		// Assigned in onCreate, so this returns null before onCreate has run.
		return mSurfaceView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int width = size.x;
		int height = size.y;

		mContainerCamera = new FrameLayout(this);

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		this.addContentView(mContainerCamera, params);

		mSurfaceView = new SurfaceView(this);
		mSurfaceView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		mContainerCamera.addView(mSurfaceView);

		// Each side band is 12% of screen width, e.g. 230 px on a 1920 px wide display.
		FrameLayout.LayoutParams paramsLeft = new FrameLayout.LayoutParams(12 * width / 100, FrameLayout.LayoutParams.MATCH_PARENT);
		paramsLeft.gravity = Gravity.LEFT;

		LinearLayout topLayer = new LinearLayout(this);
		topLayer.setLayoutParams(paramsLeft);

		RelativeLayout instruction = new RelativeLayout(this);
		instruction.setBackgroundColor(getResources().getColor(R.color.instruction_bg));
		// These params, 15% of height wide by 9% of width tall and anchored to the bottom, go to
		// the button; on a 1920 x 1080 landscape screen that is 162 by 172 px.
		FrameLayout.LayoutParams paramsInstruction = new FrameLayout.LayoutParams(15 * height / 100, 9 * width / 100);
		paramsInstruction.gravity = Gravity.BOTTOM;
		// The instruction panel shares the left band's params, filling that band.
		instruction.setLayoutParams(paramsLeft);

		topLayer.addView(instruction);

		final ImageButton itfCode = new ImageButton(this);
		itfCode.setImageDrawable(getResources().getDrawable(R.drawable.barcode));
		itfCode.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		itfCode.setVisibility(View.GONE);
		itfCode.setLayoutParams(paramsInstruction);

		mContainerCamera.addView(topLayer);
		// The button is added straight to the container, not the band, so its bottom gravity
		// places it at the container's bottom-left.
		mContainerCamera.addView(itfCode);

		// In a QrCodeFrameActivity host, this overlay sends its screen bounds to getCameraManager
		// as the crop rectangle after each layout.
		QRCodeOverlayView mOverlayView = new QRCodeOverlayView(this, null);

		FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params2.gravity = Gravity.CENTER;

		// A transparent background keeps the preview visible under the drawn square.
		mOverlayView.setBackgroundColor(getResources().getColor(R.color.transparent));
		mOverlayView.setLayoutParams(params2);

		mContainerCamera.addView(mOverlayView);

		FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(12 * width / 100, FrameLayout.LayoutParams.MATCH_PARENT);
		// A right band mirrors the left one, so the preview shows between two 12% bands.
		params3.gravity = Gravity.RIGHT;
		View bottom = new View(this);
		bottom.setLayoutParams(params3);
		bottom.setBackgroundColor(getResources().getColor(R.color.instruction_bg));
		mContainerCamera.addView(bottom);

		if ((getIntent() != null) && (getIntent().getExtras() != null)) {
			// The extra must be an Object[] or the cast throws; a missing array leaves the loop
			// empty and the button hidden.
			final Object[] itsAllowedCodeTypes = (Object[]) getIntent().getExtras().get("itsAllowedCodeTypes");
			for (Object code : itsAllowedCodeTypes != null ? itsAllowedCodeTypes : new Object[0]) {
				if (code.equals(ECodeType.BARCODE_ITF)) {
					itfCode.setVisibility(View.VISIBLE);
					itfCode.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent();
							intent.putExtra("itsAllowedCodeTypes", (Serializable) itsAllowedCodeTypes);
							// This result code with the allowed types marks an explicit switch to
							// ITF. A back press returns RESULT_OK without data.
							QrCodeFrameActivity.this.setResult(CodeReader.RESULT_CHANGE_TO_BARCODE, intent);
							finish();
						}
					});
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		this.setResult(Activity.RESULT_OK);
		this.finish();
	}
}
