/*
 * Fragment form of the QR scanner, placed into CodeReader.sContainer, that manages its own camera
 * and decode handler. onCreateView builds the layered view once: preview surface, top band with a
 * hidden ITF switch button, and a centered square overlay. onResume opens the camera at once if
 * the surface already exists, or waits for surfaceCreated. initCamera opens FrameCameraManager and
 * then creates a FrameActivityHandler with the QR format list. Every exit path (pause, decode, ITF
 * switch) quits the handler before closing the camera. Decode and switch then remove the fragment,
 * and decode also reports the result to CodeReader.sCallBack.
 */
package br.com.bb.android.codereader.barcode;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import br.com.bb.android.AsyncError;
import br.com.bb.android.codereader.AsyncResultImpl;
import br.com.bb.android.codereader.CodeReader;
import br.com.bb.android.codereader.ECodeType;
import br.com.bb.android.codereader.R;
import br.com.bb.android.codereader.barcode.decodebyframe.FrameActivityHandler;
import br.com.bb.android.codereader.barcode.decodebyframe.camera.FrameCameraManager;
import br.com.bb.android.error.ErrorLogController;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.utils.AndroidUtil;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;

import java.util.Vector;

public class QrCodeFragment extends CameraFragment {
	private ImageButton mBtnQrcode;
	private SurfaceView mSurfaceView;
	private ContainerCameraLayout mContainerCamera;
	private LinearLayout mTopLayer;
	private View mOverlay;

	/**
	 * True from surfaceCreated until surfaceDestroyed, and it decides whether onResume opens the
	 * camera itself.
	 */
	private boolean mHasSurface;
	/**
	 * Null whenever no decoding is running; it is created in initCamera and quit and cleared on
	 * every exit path.
	 */
	private FrameActivityHandler mHandler;
	private FrameCameraManager mCameraManager;

	@Override
	public FrameCameraManager createFrameCameraManager() {
		return new FrameCameraManager(this.getActivity());
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The view is built only when none exists yet; otherwise the fields from the earlier build
		// are reused.
		if (this.getView() == null) {
			// The shared container's height sizes the switch button as a square at 15%, e.g. 150
			// by 150 px for a 1000 px container.
			int height = CodeReader.sContainer.getHeight();
			mCameraManager = createFrameCameraManager();
			// Resetting here makes a newly built view start with no handler and no surface, so the
			// camera opens only after surfaceCreated.
			mHandler = null;
			mHasSurface = false;

			mContainerCamera = new ContainerCameraLayout(this.getActivity());

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			mContainerCamera.setLayoutParams(params);
			mSurfaceView = new SurfaceView(this.getActivity());
			mSurfaceView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			mContainerCamera.addView(mSurfaceView);

			mTopLayer = new LinearLayout(this.getActivity());
			int heightTopLayer = calculateTopLayerHeight();
			mTopLayer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightTopLayer));

			RelativeLayout instruction = new RelativeLayout(this.getActivity());
			instruction.setBackgroundColor(getResources().getColor(R.color.instruction_bg));
			instruction.setLayoutParams(params);

			mTopLayer.addView(instruction);

			mBtnQrcode = new ImageButton(this.getActivity());
			mBtnQrcode.setImageDrawable(getResources().getDrawable(R.drawable.barcode_menu));
			mBtnQrcode.setScaleType(ImageView.ScaleType.FIT_XY);
			mBtnQrcode.setVisibility(View.GONE);
			mBtnQrcode.setLayoutParams(new FrameLayout.LayoutParams(15 * height / 100, 15 * height / 100));
			instruction.addView(mBtnQrcode);

			mContainerCamera.addView(mTopLayer);

			mOverlay = new View(this.getActivity());
			// The overlay is a square drawable sized by calculateOverlaySize and centered over the
			// preview.
			mOverlay.setBackgroundDrawable(this.getActivity().getResources().getDrawable(R.drawable.rect));
			int overlaySize = calculateOverlaySize();
			FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams(overlaySize, overlaySize);
			overlayParams.gravity = Gravity.CENTER;
			mOverlay.setLayoutParams(overlayParams);
			mContainerCamera.addView(mOverlay);

			// The switch button is shown only when the global CodeReader.sTypes includes
			// BARCODE_ITF.
			if (CodeReader.sTypes != null && CodeReader.sTypes.length > 0) {
				final ECodeType[] itsAllowedCodeTypes = CodeReader.sTypes;
				for (ECodeType code : itsAllowedCodeTypes) {
					if (code.equals(ECodeType.BARCODE_ITF)) {
						mBtnQrcode.setVisibility(View.VISIBLE);
						mBtnQrcode.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (CodeReader.sContainer != null) {
									// The handler is stopped and the camera released before
									// ItfFragment is added to the same container in its own
									// transaction, and this fragment is removed in a second one.
									if (mHandler != null) {
										mHandler.quitSynchronously();
										mHandler = null;
									}
									mCameraManager.closeDriver();
									ItfFragment fragment = new ItfFragment();
									((Activity) CodeReader.sContainer.getContext()).getFragmentManager().beginTransaction().add(CodeReader.sContainer.getId(), fragment).commit();
									FragmentTransaction transaction = QrCodeFragment.this.getFragmentManager().beginTransaction();
									transaction.remove(QrCodeFragment.this);
									transaction.commit();
								}
							}
						});
					}
				}
			}
		}
		return mContainerCamera;
	}

	private int calculateTopLayerHeight() {
		// The band is 12% of screen height in portrait and 17% otherwise; 1920 px in portrait
		// gives 230 px.
		int computedHeight = (int) AndroidUtil.getScreenHeightInPixels(getActivity());
		if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			computedHeight = (computedHeight * 12) / 100;
		} else {
			computedHeight = (computedHeight * 17) / 100;
		}
		return computedHeight;
	}

	private int calculateOverlaySize() {
		int computedWidth = (int) AndroidUtil.getScreenWidthInPixels(getActivity());
		int computedHeight = (int) AndroidUtil.getScreenHeightInPixels(getActivity());
		int overlaySize;
		// The smaller screen side sets the size, so 1080 x 1920 gives 40% of 1080 = 432 px, in
		// either orientation.
		if (computedWidth >= computedHeight) {
			overlaySize = computedHeight;
		} else {
			overlaySize = computedWidth;
		}

		return (overlaySize * 40) / 100;
	}

	@Override
	public void onResume() {
		super.onResume();

		SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
		if (mHasSurface) {
			// The activity was paused but not stopped, so the surface still
			// exists.
			// Therefore surfaceCreated() won't be called, so init the camera
			// here.
			initCamera(surfaceHolder);
		} else {
			// Install the callback and wait for surfaceCreated() to init the
			// camera.
			surfaceHolder.addCallback(this);
			// Push buffers were needed for camera preview surfaces before Android 3.0; later
			// versions ignore the setting.
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}

		// Runs on every resume, but it only takes effect if the camera is already open; otherwise
		// surfaceChanged applies it later.
		adjustPreview();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The handler is quit before closeDriver so decoding stops before the camera is released.
		if (mHandler != null) {
			mHandler.quitSynchronously();
			mHandler = null;
		}

		mCameraManager.closeDriver();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cleared here; a later onCreateView that rebuilds the view creates a new manager.
		mCameraManager = null;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The guard allows only one camera open per surface lifetime, even if onResume has already
		// opened it.
		if (!mHasSurface) {
			mHasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		mHasSurface = false;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		adjustPreview();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		adjustPreview();
		super.onConfigurationChanged(newConfig);
	}

	private void adjustPreview() {
		CameraInfo camInfo = new CameraInfo();
		// Only camera 0's info is read, and rotation maps the display's Surface constant to
		// degrees.
		Camera.getCameraInfo(0, camInfo);

		Display display = getActivity().getWindowManager().getDefaultDisplay();
		int rotation = display.getRotation();
		int degrees = 0;
		switch (rotation) {
		case Surface.ROTATION_0:
			degrees = 0;
			break;
		case Surface.ROTATION_90:
			degrees = 90;
			break;
		case Surface.ROTATION_180:
			degrees = 180;
			break;
		case Surface.ROTATION_270:
			degrees = 270;
			break;
		}
		int angle;
		int displayAngle;
		// The front camera is mirrored, so its angle is inverted: orientation 270 with rotation 90
		// gives angle 0 and display angle 0. For the back camera, orientation 90 with rotation 270
		// gives 90 - 270 + 360 = 180.
		if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			angle = (camInfo.orientation + degrees) % 360;
			displayAngle = (360 - angle) % 360;
		} else {
			angle = camInfo.orientation - degrees + 360;
			displayAngle = angle % 360;
		}

		// Orientation can be set only on an open camera; otherwise nothing changes.
		if (this.getCameraManager() != null && this.getCameraManager().getCamera() != null)
			this.getCameraManager().getCamera().setDisplayOrientation(displayAngle);
	}

	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			// On failure the caller gets COULD_NOT_INITIATE_CAMERA, the error is logged and saved,
			// and the fragment removes itself; returning early skips handler creation.
			mCameraManager.openDriver(surfaceHolder);
		} catch (Exception e) {
			AsyncResultImpl asyncResult = new AsyncResultImpl(null, AsyncError.COULD_NOT_INITIATE_CAMERA);
			CodeReader.sCallBack.actionDone(asyncResult);

			BBLog.e("QrCodeFragment", "", e);
			ErrorLogController.saveError(getActivity(), getString(R.string.coder_component_name), getString(R.string.coder_could_not_instantiate_camera));

			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			transaction.remove(this);
			transaction.commit();
			return;
		}
		// A handler already running is kept, so reopening the camera does not start a second one.
		if (mHandler == null) {
			mHandler = new FrameActivityHandler(this, this.createDecodeFormats());
		}
	}

	@Override
	public Handler getHandler() {
		return mHandler;
	}

	@Override
	public FrameCameraManager getCameraManager() {
		return mCameraManager;
	}

	@Override
	public void handleDecode(Result rawResult) {
		ParsedResult parsedResult = ResultParser.parseResult(rawResult);
		String result = parsedResult.getDisplayResult();
		// Carriage returns are removed and the text trimmed, as in the activity scanners.
		result = result.replace("\r", "").trim();

		AsyncResultImpl asyncResult = new AsyncResultImpl(result, null);
		// Decoding stops and the camera closes before the result is delivered, so the callback can
		// open another scanner.
		if (mHandler != null) {
			mHandler.quitSynchronously();
			mHandler = null;
		}

		mCameraManager.closeDriver();

		// Without a callback the result is dropped, but the fragment is still removed.
		if (CodeReader.sCallBack != null) {
			CodeReader.sCallBack.actionDone(asyncResult);
		}

		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		transaction.remove(this);
		transaction.commit();
	}

	@Override
	public Vector<BarcodeFormat> createDecodeFormats() {
		Vector<BarcodeFormat> vector = new Vector<BarcodeFormat>(1);
		vector.add(BarcodeFormat.QR_CODE);
		return vector;
	}
}
