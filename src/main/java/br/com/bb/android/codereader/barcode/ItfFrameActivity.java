/*
 * Full-screen camera screen that scans only ITF barcodes, filling in the FrameActivity hooks for
 * decode formats, preview surface, camera manager and result handling. onCreate stacks views in
 * one FrameLayout: the preview, a top band holding a hidden QR switch button, a thin white guide
 * line across the middle, and a bottom band. A decoded value goes to CodeReader.sCallBack and the
 * activity finishes. The QR button instead returns RESULT_CHANGE_TO_QRCODE with the allowed types,
 * and back returns RESULT_OK. Pausing or stopping also finishes it, so a scan never resumes.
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

public class ItfFrameActivity extends FrameActivity {
	private SurfaceView mSurfaceView;
	private FrameLayout mContainerCamera;

	@Override
	public Vector<BarcodeFormat> createDecodeFormats() {
		// The returned list holds exactly one format, BarcodeFormat.ITF.
		Vector<BarcodeFormat> vector = new Vector<BarcodeFormat>(1);
		vector.add(BarcodeFormat.ITF);
		return vector;
	}

	@Override
	public SurfaceView getSurfaceView() {
		// Assigned in onCreate, so this returns null before onCreate has run.
		return mSurfaceView;
	}

	@Override
	public void onStop() {
		// Finishing here and in onPause ends the scan whenever the screen leaves the foreground.
		this.finish();
		super.onStop();
	}

	@Override
	protected void onPause() {
		this.finish();
		super.onPause();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Display size in pixels drives every percentage size below; with height 1920 each band is
		// 17 * 1920 / 100 = 326 px tall.
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int width = size.x;
		int height = size.y;

		mContainerCamera = new FrameLayout(this);

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// addContentView layers the container over any existing content, filling the window.
		this.addContentView(mContainerCamera, params);

		mSurfaceView = new SurfaceView(this);
		mSurfaceView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		mContainerCamera.addView(mSurfaceView);

		LinearLayout topLayer = new LinearLayout(this);
		topLayer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 17 * height / 100));

		RelativeLayout instruction = new RelativeLayout(this);
		instruction.setBackgroundColor(getResources().getColor(R.color.instruction_bg));
		instruction.setLayoutParams(params);

		topLayer.addView(instruction);

		final ImageButton qrCode = new ImageButton(this);
		qrCode.setImageDrawable(getResources().getDrawable(R.drawable.qrcode));
		qrCode.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		// Stays hidden unless the intent extras list ECodeType.QRCODE.
		qrCode.setVisibility(View.GONE);
		// Multiplying before dividing keeps integer precision; width 1080 and height 1920 give a
		// 97 by 288 px button.
		qrCode.setLayoutParams(new FrameLayout.LayoutParams(9 * width / 100, 15 * height / 100));
		instruction.addView(qrCode);

		mContainerCamera.addView(topLayer);

		View guideLineRectangle = new View(this);

		// The guide line spans 90% of the width, and its height is then forced to 3 px and
		// centered, giving a horizontal line through the middle (972 px wide on a 1080 px screen).
		LayoutParams mSquareParams = new LayoutParams(9 * width / 10, LayoutParams.MATCH_PARENT);
		mSquareParams.height = 3;
		mSquareParams.gravity = Gravity.CENTER;
		guideLineRectangle.setBackgroundColor(getResources().getColor(R.color.white));
		guideLineRectangle.setLayoutParams(mSquareParams);

		mContainerCamera.addView(guideLineRectangle);

		FrameLayout.LayoutParams paramsBottom = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 17 * height / 100);
		paramsBottom.gravity = Gravity.BOTTOM;
		View bottom = new View(this);
		bottom.setLayoutParams(paramsBottom);
		bottom.setBackgroundColor(getResources().getColor(R.color.instruction_bg));
		mContainerCamera.addView(bottom);

		// The extra must be an Object[] or the cast throws; a missing array leaves the loop empty
		// and the QR button hidden.
		if ((getIntent() != null) && (getIntent().getExtras() != null)) {
			final Object[] itsAllowedCodeTypes = (Object[]) getIntent().getExtras().get("itsAllowedCodeTypes");
			for (Object code : itsAllowedCodeTypes != null ? itsAllowedCodeTypes : new Object[0]) {
				if (code.equals(ECodeType.QRCODE)) {
					qrCode.setVisibility(View.VISIBLE);
					qrCode.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent();
							intent.putExtra("itsAllowedCodeTypes", (Serializable) itsAllowedCodeTypes);
							// This result code with the original allowed types lets the caller tell
							// this choice apart from a back press, which returns RESULT_OK without
							// data.
							ItfFrameActivity.this.setResult(CodeReader.RESULT_CHANGE_TO_QRCODE, intent);
							finish();
						}
					});
				}
			}
		}
	}

	@Override
	public FrameCameraManager createFrameCameraManager() {
		return new FrameCameraManager(this.getApplication());
	}

	@Override
	public void handleDecode(Result rawResult) {
		// The parsed display text has carriage returns removed and outer whitespace trimmed before
		// delivery.
		ParsedResult parsedResult = ResultParser.parseResult(rawResult);
		String result = parsedResult.getDisplayResult();
		result = result.replace("\r", "").trim();

		// The null second argument is the error slot, so this is a success result.
		AsyncResultImpl asyncResult = new AsyncResultImpl(result, null);

		if ( CodeReader.sCallBack != null ) {
			// The callback gets this activity as its context before the result; with no callback
			// the result is dropped, but the activity still finishes.
			CodeReader.sCallBack.updateContextActivity(this);
			CodeReader.sCallBack.actionDone(asyncResult);
		}
		finish();
	}

	@Override
	public void onBackPressed() {
		this.setResult(Activity.RESULT_OK);
		this.finish();
	}
}
