package br.com.bb.android.codereader.barcode;

import android.content.Context;
import android.widget.FrameLayout;

import br.com.bb.android.codereader.barcode.decodebyframe.FrameActivityHandler;
import br.com.bb.android.codereader.barcode.decodebyframe.camera.FrameCameraManager;

/**
 * This is a helper container layout that releases the camera
 * when it is detached from the window.
 */
public class ContainerCameraLayout extends FrameLayout {
    
    /**
     * Both the handler and the camera manager must be set for detaching to release anything;
     * ItfFragment sets them when it creates its decoding handler.
     */
    private FrameActivityHandler mHandler;
    private FrameCameraManager mCameraManager;
    
    public ContainerCameraLayout(Context pContext) {

        super(pContext);
    }
    
    /**
     * This method stops the decoding and closes the camera when the view is detached from the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        
        super.onDetachedFromWindow();
        
        if (mHandler != null && mCameraManager != null) {
            
            // Decoding stops before the driver closes; clearing the handler makes a second detach
            // do nothing.
            mHandler.quitSynchronously();
            mHandler = null;
            mCameraManager.closeDriver();
        }
    }
    
    /**
     * This method sets the mCameraManager.
     * @param pCameraManager Camera manager.
     */
    public void setCameraManager(FrameCameraManager pCameraManager){
        
        mCameraManager = pCameraManager;
    }
    
    /**
     * This method sets the mHandler.
     * @param pHandler FrameActivityHandler.
     */
    public void setHandler(FrameActivityHandler pHandler){
        
        mHandler = pHandler;
    }
    
    
    
    
}
