/*
 * Shows a camera preview inside CodeReader.sContainer, decodes ITF barcodes from it, and hands the
 * decoded text or a camera error to CodeReader.sCallBack. onCreateView builds the surface and
 * overlays, and onResume either opens the camera at once or waits for surfaceCreated. initCamera
 * then opens the FrameCameraManager and starts a FrameActivityHandler limited to ITF.
 * surfaceChanged and onConfigurationChanged fit the preview size, orientation and overlays to the
 * container. A decode, a camera failure or a switch to QR stops the handler, closes the camera and
 * removes this fragment, and onPause also stops and closes; the handler and manager are also given
 * to the ContainerCameraLayout, so detaching it stops them too.
 */
package br.com.bb.android.codereader.barcode;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Size;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView.ScaleType;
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

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;

import java.util.List;
import java.util.Vector;

/**
 * This class provides the creation or the update of the preview barcode-ITF.
 * This class manages the interaction of the camera.
 */
public class ItfFragment extends CameraFragment {

    /**
     * True from surfaceCreated until surfaceDestroyed; lets onResume open the camera directly when
     * the surface survived a pause.
     */
    private boolean mHasSurface;
    /**
     * Decoding handler: non-null only between initCamera and the next stop, and set to null after
     * each quitSynchronously so a later stop skips it.
     */
    private FrameActivityHandler mHandler;
    private ContainerCameraLayout mContainerCamera;
    private FrameCameraManager mCameraManager;
    private SurfaceView mSurfaceView;
    private ImageButton mBtnQrcode;
    private LinearLayout mTopLayer;
    private View mLine;
    private View mBottonLayer;

    /**
     * This method creates the FrameCameraManager.
     * @return A new camera manager for this fragment.
     */
    @Override
    public FrameCameraManager createFrameCameraManager() {

        return new FrameCameraManager(getActivity());
    }

    @Override
    public void onCreate(Bundle pSavedInstanceState) {

        super.onCreate(pSavedInstanceState);
    }

    /**
     * This method builds the screen with the customized layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup pContainer, Bundle pSavedInstanceState) {

        int lWidth, lHeight;
        // Views are built only on the first call, and later calls return the existing container;
        // sizes come from CodeReader.sContainer, so a container not yet laid out (height 0) gives
        // bars and a button of size 0.
        if (getView() == null) {
            lWidth = CodeReader.sContainer.getWidth();
            lHeight = CodeReader.sContainer.getHeight();
            mCameraManager = createFrameCameraManager();
            mHandler = null;
            mHasSurface = false;
            mContainerCamera = new ContainerCameraLayout(getActivity());
            ViewGroup.LayoutParams surfaceParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mContainerCamera.setLayoutParams(surfaceParams);

            mSurfaceView = new SurfaceView(getActivity());
            mSurfaceView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mContainerCamera.addView(mSurfaceView);

            mTopLayer = new LinearLayout(getActivity());
            // The top bar is 17% of the container height: a 1000 px container gives 1000 * 17 /
            // 100 = 170 px.
            mTopLayer.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, lHeight * 17 / 100));
            RelativeLayout lTopTextlayer = new RelativeLayout(getActivity());
            lTopTextlayer.setBackgroundColor(getResources().getColor(R.color.instruction_bg));
            lTopTextlayer.setLayoutParams(surfaceParams);
            mTopLayer.addView(lTopTextlayer);

            mBtnQrcode = new ImageButton(getActivity());
            mBtnQrcode.setImageDrawable(getResources().getDrawable(R.drawable.qrcode));
            mBtnQrcode.setScaleType(ScaleType.FIT_XY);
            // The button stays hidden unless the sTypes check below finds QRCODE.
            mBtnQrcode.setVisibility(View.GONE);
            // The square QR button is 15% of the container height, which is 150 x 150 px for a
            // 1000 px container.
            mBtnQrcode.setLayoutParams(new FrameLayout.LayoutParams(lHeight * 15 / 100, lHeight * 15 / 100));
            lTopTextlayer.addView(mBtnQrcode);
            mContainerCamera.addView(mTopLayer);

            mLine = new View(getActivity());
            FrameLayout.LayoutParams lLayoutLine = new FrameLayout.LayoutParams(lWidth * 90 / 100, LayoutParams.MATCH_PARENT);
            // Guide line across the centre, 90% of the container width and 3 px tall: 540 px wide
            // for a 600 px container.
            lLayoutLine.height = 3;
            lLayoutLine.gravity = Gravity.CENTER;
            mLine.setBackgroundColor(getResources().getColor(R.color.white));
            mLine.setLayoutParams(lLayoutLine);
            mContainerCamera.addView(mLine);

            FrameLayout.LayoutParams lFrameSul = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, lHeight * 17 / 100);
            lFrameSul.gravity = Gravity.BOTTOM;
            mBottonLayer = new View(getActivity());
            mBottonLayer.setLayoutParams(lFrameSul);
            mBottonLayer.setBackgroundColor(getResources().getColor(R.color.instruction_bg));
            mContainerCamera.addView(mBottonLayer);

            // sTypes is non-null only after readCode received several types together with a
            // container, so a single-type scan never shows the button.
            if (CodeReader.sTypes != null && CodeReader.sTypes.length > 0) {

                ECodeType[] lTypesAux = CodeReader.sTypes;
                for (ECodeType lTypes : lTypesAux) {
                    if (lTypes.equals(ECodeType.QRCODE)) {
                        mBtnQrcode.setVisibility(View.VISIBLE);
                        // Duplicate QRCODE entries only set the same listener again.
                        mBtnQrcode.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                // With no container the click does nothing; otherwise it stops
                                // decoding and closes this fragment's camera before adding
                                // QrCodeFragment to the same container, then removes this
                                // fragment.
                                if (CodeReader.sContainer != null) {
                                    if (mHandler != null) {
                                        mHandler.quitSynchronously();
                                        mHandler = null;
                                    }
                                    mCameraManager.closeDriver();
                                    QrCodeFragment qrFragment = new QrCodeFragment();
                                    Activity c = (Activity) CodeReader.sContainer.getContext();
                                    c.getFragmentManager().beginTransaction()
                                    .add(CodeReader.sContainer.getId(), qrFragment).commit();
                                    FragmentManager supportFragmentManager = getFragmentManager();
                                    FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                                    beginTransaction.remove(ItfFragment.this);
                                    beginTransaction.commit();
                                }
                            }
                        });
                    }
                }
            }
        }
        return mContainerCamera;
    }

    @Override
    public void onResume() {

        super.onResume();
        // If the surface still exists from before a pause, the camera is opened here; otherwise
        // this fragment registers as the surface callback and initCamera runs from surfaceCreated.
        SurfaceHolder lSurfaceHolder = mSurfaceView.getHolder();
        if (mHasSurface) {
            initCamera(lSurfaceHolder);
        } else {
            lSurfaceHolder.addCallback(this);
            lSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    @Override
    public void onPause() {

        super.onPause();
        // The handler is stopped and cleared before the camera closes, the same order used in
        // handleDecode, in the QR switch and in ContainerCameraLayout.
        if (mHandler != null) {
            mHandler.quitSynchronously();
            mHandler = null;
        }
        mCameraManager.closeDriver();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // The camera was closed in onPause, which runs before onDestroy; here only the reference
        // is dropped.
        mCameraManager = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder pHolder) {

        // Opens the camera only on the first surfaceCreated since the flag was last cleared.
        if (!mHasSurface) {
            mHasSurface = true;
            initCamera(pHolder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder pHolder) {

        // Clearing the flag makes the next onResume wait for surfaceCreated instead of opening the
        // camera directly.
        mHasSurface = false;
    }

    /**
     * This method manages the changing in the screen created.     
     */
    @Override
    public void surfaceChanged(SurfaceHolder pHolder, int pFormat, int pNewWidth, int pNewHeight) {

        // Runs once the surface has a size: first the camera preview size and rotation, then the
        // view size and overlays derived from that preview size.
        adjustPreview();
        adjustSurfaceView();
    }

    /**
     * This method manages the changing in the screen created (portrait and landscape).
     */
    @Override
    public void onConfigurationChanged(Configuration pNewConfig) {

        // Refits the preview and overlays to the new rotation without rebuilding the views; both
        // steps skip resizing while no camera is open.
        adjustPreview();
        adjustSurfaceView();
        super.onConfigurationChanged(pNewConfig);
    }

    /**
     * This method forces the creation and the update of the preview.
     */
    public void restartPreviewAndDecode() {

        // The message goes to mHandler through getHandler, so this works only while decoding runs,
        // between initCamera and the next stop.
        Message lMessage = Message.obtain(getHandler(), R.id.restart_preview);
        lMessage.setData(new Bundle());
        lMessage.sendToTarget();
    }

    /**
     * This method opens the camera on the given SurfaceHolder and creates the decoding handler.
     * @param pIsurfaceHolder The SurfaceHolder used for the camera preview.
     */
    private void initCamera(SurfaceHolder pIsurfaceHolder) {

        try {
            mCameraManager.openDriver(pIsurfaceHolder);
            mCameraManager.setCropRect(null);
        } catch (Exception e) {
            // Any exception while opening the camera is reported as COULD_NOT_INITIATE_CAMERA
            // through sCallBack, logged, and ends the scan by removing this fragment; the return
            // skips creating the handler.
            AsyncResultImpl lAsyncResult = new AsyncResultImpl(null, AsyncError.COULD_NOT_INITIATE_CAMERA);
            CodeReader.sCallBack.actionDone(lAsyncResult);
            ErrorLogController.saveError(getActivity(), getString(R.string.coder_component_name), getString(R.string.coder_could_not_instantiate_camera));
            FragmentManager lSupport = getFragmentManager();
            FragmentTransaction lTransaction = lSupport.beginTransaction();
            lTransaction.remove(this);
            lTransaction.commit();
            return;
        }
        // A handler is created only if none exists. It and the camera manager are handed to the
        // container, so detaching the container also stops decoding and closes the camera.
        if (mHandler == null) {
            mHandler = new FrameActivityHandler(this, createDecodeFormats());
            mContainerCamera.setHandler(mHandler);
            mContainerCamera.setCameraManager(mCameraManager);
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

    /**
     * This method delivers the decoded result to the callback and removes the fragment.
     */
    @Override
    public void handleDecode(Result pResult) {

        // ZXing's ResultParser supplies the display text; carriage returns are removed and the
        // ends trimmed, so " 12345\r\n" becomes "12345".
        ParsedResult parser = ResultParser.parseResult(pResult);
        final String lResult = parser.getDisplayResult().replace("\r", "").trim(); 
        AsyncResultImpl lAsyncResult = new AsyncResultImpl(lResult, null);
        // Decoding stops and the camera closes before the callback runs, and the fragment removes
        // itself after the callback.
        if (mHandler != null) {
            mHandler.quitSynchronously();
            mHandler = null;
        }
        mCameraManager.closeDriver();
        if (CodeReader.sCallBack != null) {
            CodeReader.sCallBack.actionDone(lAsyncResult);
        }
        FragmentManager lSupport = getFragmentManager();
        FragmentTransaction lTransaction = lSupport.beginTransaction();
        lTransaction.remove(this);
        lTransaction.commit();
    }

    @Override
    public Vector<BarcodeFormat> createDecodeFormats() {

        // FrameActivityHandler is created with this single-entry list in initCamera.
        Vector<BarcodeFormat> lBarcodeFormats = new Vector<BarcodeFormat>(1);
        lBarcodeFormats.add(BarcodeFormat.ITF);
        return lBarcodeFormats;
    }

    /**
     * This method sets the preview size supported by the camera and
     * the display orientation for the current screen rotation.
     */
    private void adjustPreview() {

        // The preview size is chosen against the whole display, not the container, and set on the
        // camera; this is skipped when no camera is open.
        if (getCameraManager() != null && getCameraManager().getCamera() != null) {
            Camera.Parameters parameters = getCameraManager().getCamera().getParameters();
            Size selected = getOptimalPreviewSize(parameters.getSupportedPreviewSizes(), getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
            parameters.setPreviewSize(selected.width, selected.height);

            getCameraManager().getCamera().setParameters(parameters);
        }

        // The rotation math uses the info of camera 0.
        CameraInfo cameraInfo = new CameraInfo();
        Camera.getCameraInfo(0, cameraInfo);
        int degrees = 0;
        int rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();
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

        int result;
        // Front camera: add the display rotation, then mirror; orientation 270 at rotation 90
        // gives (270 + 90) % 360 = 0, then (360 - 0) % 360 = 0. Back camera: orientation 90 at
        // rotation 0 gives (90 - 0 + 360) % 360 = 90.
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (cameraInfo.orientation + degrees) % 360;
            result = (360 - result) % 360; 
        } else {
            result = (cameraInfo.orientation - degrees + 360) % 360;
        }
        if (getCameraManager() != null && getCameraManager().getCamera() != null) {
            getCameraManager().getCamera().setDisplayOrientation(result);
        }

    }

    /**
     * This method sets the screen size for the camera looking for the supported size.
     */
    private void adjustSurfaceView() {

        if (getCameraManager() != null && getCameraManager().getCamera() != null) {
            // Fits a rectangle with the preview's ratio into the container, centres the surface in
            // it, and moves the overlays to its edges.
            Camera.Size selected = calculateSurfaceView(getCameraManager().getCamera().getParameters().getSupportedPreviewSizes(), CodeReader.sContainer.getWidth(), CodeReader.sContainer.getHeight());
            LayoutParams parameters = new FrameLayout.LayoutParams(selected.width, selected.height, Gravity.CENTER);
            mSurfaceView.setLayoutParams(parameters);
            adjustLayout(selected.width, selected.height);
        }

    }

    /**
     * This method calculates the width and height of the screen for the camera looking for the supported size.
     * @param pSizes Camera size.
     * @param pWidth Width of the screen.
     * @param pHeight Height of the screen.
     */
    private Size calculateSurfaceView(List<Size> pSizes, int pWidth, int pHeight) {

        // Rotation 90 or 270 swaps which side takes the ratio. For example, a 720 x 1280 container
        // at rotation 0 with a chosen 1280 x 720 size: ratio 1.778 and width < height, so width
        // 720 and height round(720 / 1.778) = 405.
        Size selected = getOptimalPreviewSize(pSizes, pWidth, pHeight);
        float ratio = selected.width / (float) selected.height;
        int newHeight = 0;
        int newWidth = 0;
        int orientarion = getActivity().getWindowManager().getDefaultDisplay().getRotation();
        // A square container keeps one full side and derives the other from the ratio.
        if (pWidth == pHeight) {

            if (orientarion == Surface.ROTATION_90 || orientarion == Surface.ROTATION_270) {

                newHeight = pHeight;
                newWidth = Math.round(pHeight / ratio);
            } else {
                newWidth = pWidth;
                newHeight = Math.round(pWidth / ratio);
            }
        } else {

            if (orientarion == Surface.ROTATION_90 || orientarion == Surface.ROTATION_270) {

                if (pWidth < pHeight) {

                    newWidth = pWidth;
                    newHeight = Math.round(pWidth * ratio);
                } else {
                    newHeight = pHeight;
                    newWidth = Math.round(pHeight / ratio);
                }
            } else {

                if (pWidth < pHeight) {

                    newWidth = pWidth;
                    newHeight = Math.round(pWidth / ratio);
                } else {
                    newHeight = pHeight;
                    newWidth = Math.round(pHeight * ratio);
                }

            }
        }

        // A Camera.Size can only be built from a camera instance; the caller has already checked
        // that the camera is open.
        return getCameraManager().getCamera().new Size(newWidth, newHeight);
    }

    /**
     * This method select the best size for the camera based on the width and height of the screen.
     * @param pSizes Camera size.
     * @param pWidth Width of the screen.
     * @param pHeight Height of the screen.
     */
    private Size getOptimalPreviewSize(List<Camera.Size> pSizes, int pWidth, int pHeight) {

        final double ASPECT_TOLERANCE = 0.05;

        // With pHeight 0 the ratio filter no longer narrows the list, so the size with the
        // smallest height wins.
        double targetRatio = (double) pWidth / pHeight;
        if (pSizes == null) {
            return null;
        }
        Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        int targetHeight = pHeight;


        // First pass: among sizes whose width/height is within 0.05 of the target, keep the one
        // whose height is closest to pHeight, with ties keeping the earlier size. For a 1920 x
        // 1080 target, 1280 x 720 and 1920 x 1080 both have ratio 1.778, and 1920 x 1080 wins with
        // a difference of 0.
        for (Size size : pSizes) {

            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE)
                continue;
            if (Math.abs(size.height - targetHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetHeight);
            }
        }

        // No size matched the ratio, for example a portrait 1080 x 1920 target against landscape
        // sizes. The closest height then decides alone: for target height 1920, 1920 x 1080
        // (difference 840) beats 1280 x 720 (1200). The result is null only for a null or empty
        // list.
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (Size size : pSizes) {
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }
        return optimalSize;
    }

    /**
     * This method sets the size of the available layouts.
     * @param pWidth Width of the screen.
     * @param pHeight Height of the screen.
     */
    private void adjustLayout(int pWidth, int pHeight) {

        int lWidth = CodeReader.sContainer.getWidth();
        int lHeight = CodeReader.sContainer.getHeight();
        // The margins centre the overlays on the surface: a 720 x 1280 container with a 720 x 405
        // surface gives left 0 and top (1280 - 405) / 2 = 437.
        int lDiffEixoX = (lWidth - pWidth);
        int lDiffEixoY = (lHeight - pHeight);
        int lMargLeft = lDiffEixoX / 2;
        int lMargTop = lDiffEixoY / 2;

        // Bars are 17% of the surface height (405 * 17 / 100 = 68 px) and sit 437 px in from the
        // top and from the bottom, on the preview's edges.
        FrameLayout.LayoutParams lTopLayerLayout = new FrameLayout.LayoutParams(pWidth, pHeight * 17 / 100);
        lTopLayerLayout.topMargin = lMargTop;
        lTopLayerLayout.leftMargin = lMargLeft;
        lTopLayerLayout.rightMargin = lMargLeft;
        mTopLayer.setLayoutParams(lTopLayerLayout);

        FrameLayout.LayoutParams lFrameSul = new FrameLayout.LayoutParams(pWidth, pHeight * 17 / 100);
        lFrameSul.gravity = Gravity.BOTTOM;
        lFrameSul.bottomMargin = lMargTop;
        lFrameSul.leftMargin = lMargLeft;
        lFrameSul.rightMargin = lMargLeft;

        mBottonLayer.setLayoutParams(lFrameSul);

        // The guide line now spans 90% of the surface width rather than the container's: 648 px
        // for 720.
        FrameLayout.LayoutParams lineLayoutParams = new FrameLayout.LayoutParams(pWidth * 90 / 100, LayoutParams.MATCH_PARENT);
        lineLayoutParams.height = 3;
        lineLayoutParams.gravity = Gravity.CENTER;
        mLine.setLayoutParams(lineLayoutParams);

    }
}
