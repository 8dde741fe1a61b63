/*
 * Wraps the older android.hardware.Camera API. It opens the camera with the chosen facing and sets
 * preview size, frame rate, rotation, focus, flash, white balance and, if asked, ISO. It then
 * passes preview frames to a FrameListener on a background thread. Builder2 sets the options, and
 * build must be called because it creates the FrameProcessor that start, stop and release use.
 * Frames arrive through CameraPreviewCallback in four preallocated NV21 arrays, and FrameProcessor
 * holds at most one pending frame and wakes its thread to deliver it. The outer lock guards
 * opening and closing the camera, and FrameProcessor's own lock guards the frame handoff.
 */
package com.drareza.vision;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.SystemClock;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class CameraSource extends CameraFocus {
    /**
     * Guards opening, configuring, using and releasing the camera; it is a different object from
     * FrameProcessor's lock, which only guards the pending frame.
     */
    private final Object lock = new Object();

    private Context context;

    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;

    /**
     * Target preview rate in frames per second; chooseFpsRange compares it against device ranges
     * given in thousandths of a frame per second.
     */
    private float fps = 30.0f;

    private int previewWidth = 1024;
    private int previewHeight = 768;

    private boolean previewSizeSet = false;

    /**
     * Requested modes, where null leaves the device default; after configureCamera runs, focusMode
     * holds the mode the camera actually uses.
     */
    private String focusMode = null;
    private String flashMode = null;
    private String whiteBalance = null;

    /**
     * manualIsoEnabled asks configureIso to try setting ISO; manualIsoConfigured records whether
     * that attempt succeeded on the latest open.
     */
    private boolean manualIsoEnabled = false;

    private boolean manualIsoConfigured = false;

    /**
     * Quarter turns from 0 to 3, computed by applyRotation from the sensor orientation and the
     * display rotation.
     */
    private int rotation;

    private Size previewSize;

    /**
     * A Surface.ROTATION_* constant set through Builder2.setCameraRotation; when null, the
     * display's current rotation is used instead.
     */
    private Integer cameraRotation;

    private FrameProcessor frameProcessor;

    /**
     * Rotation value handed to the FrameListener with every frame; Builder2.build sets it.
     */
    private int orientation = 0;

    /**
     * Maps each callback array to the ByteBuffer wrapping it. Arrays compare by identity, so only
     * arrays made by createBuffer are found, which is how onFrameReceived recognises its own
     * buffers.
     */
    private Map<byte[], ByteBuffer> bufferMap = new HashMap<>();
    private Thread processingThread;
    private FrameListener frameListener;

    protected CameraSource() {}

    public Size getPreviewSize() {
        return previewSize;
    }

    /**
     * Releases everything, then asserts (only when assertions are enabled) that the processing
     * thread has ended.
     */
    public void stop() {
        synchronized (lock) {
            release();
            frameProcessor.checkStopped();
        }

    }

    /**
     * Stops and joins the processing thread before touching the camera, so that thread no longer
     * hands arrays back to a camera being released. It then clears the buffer map and frees the
     * camera. When no camera is open, only the thread and map steps do anything, and
     * frameProcessor must already exist.
     */
    public void release() {
        synchronized (lock) {

            frameProcessor.setRunning(false);
            if (processingThread != null) {
                try {
                    // Blocks, while holding the lock, until run returns; run exits once it sees
                    // running set to false.
                    processingThread.join();
                } catch (InterruptedException e) {
                    Log.d("CameraSourceHms", "Frame processing thread interrupted on release.");
                }
                processingThread = null;
            }

            // Arrays that arrive after this point are no longer recognised by onFrameReceived, so
            // they are ignored.
            bufferMap.clear();

            if (camera != null) {
                camera.stopPreview();
                camera.setPreviewCallbackWithBuffer(null);
                try {
                    camera.setPreviewTexture(null);
                } catch (Exception e) {
                    Log.e("CameraSourceHms", "Failed to clear camera preview: " + e);
                }
                camera.release();
                camera = null;
            }

            // The listener is dropped, so a restart needs setFrameListener again.
            frameListener = null;
        }

    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public String getFlashMode() {
        return flashMode;
    }

    public int getCameraId() {
        return facing;
    }

    public int getCameraFacing() {
        return facing;
    }

    /**
     * The camera field comes from CameraFocus; it is non-null from a successful start until
     * release.
     */
    public boolean isRunning() {
        return camera != null;
    }

    /** Told when the camera has been opened by start(StartCallback). */
    public interface StartCallback {
        void onStarted();
    }

    /** Gets the bytes of a still picture (JPEG). */
    public interface PictureCallback {
        void onPictureTaken(byte[] data);
    }

    /** Opens the camera and processes frames before any preview surface exists (on an off-screen texture). */
    public CameraSource start(StartCallback callback) {
        // If the camera is already open this only invokes the callback. If opening fails, the
        // error is logged, the camera is released and the callback is not called.
        synchronized (lock) {
            if (camera == null) {
                try {
                    camera = createCamera();
                    // A SurfaceTexture with texture name 0 gives the preview a target without any
                    // view, so buffered preview callbacks can still run.
                    camera.setPreviewTexture(new android.graphics.SurfaceTexture(0));
                    camera.startPreview();
                } catch (IOException | RuntimeException e) {
                    Log.e("CameraSource", "Could not start the camera: " + e);
                    if (camera != null) {
                        camera.release();
                        camera = null;
                    }
                    return this;
                }
                // running is set true before the thread starts; after an earlier release it is
                // false, and run would return at once otherwise.
                processingThread = new Thread(frameProcessor);
                frameProcessor.setRunning(true);
                processingThread.start();
            }
        }
        // Called outside the lock, so the callback can call back into this object.
        if (callback != null) callback.onStarted();
        return this;
    }

    public void stopPreview() {
        synchronized (lock) {
            if (camera != null) camera.stopPreview();
        }
    }

    public void takePicture(Camera.ShutterCallback shutter, PictureCallback callback) {
        synchronized (lock) {
            // Only the JPEG callback is passed, with no raw or postview callback; callback must be
            // non-null when the camera is open.
            if (camera != null) camera.takePicture(shutter, null, (data, cam) -> callback.onPictureTaken(data));
        }
    }

    /**
     * Previews into the given holder, or returns at once if a camera is already open. If setting
     * the display or starting the preview fails, the camera is released and the exception
     * rethrown. A failure inside createCamera propagates with the field still null.
     */
    public CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        synchronized (lock) {
            if (camera != null) {
                return this;
            }

            camera = createCamera();
            try {
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            } catch (IOException | RuntimeException e) {
                camera.release();
                camera = null;
                throw e;
            }
            processingThread = new Thread(frameProcessor);
            frameProcessor.setRunning(true);
            processingThread.start();

            return this;
        }
    }

    /**
     * Returns true only when a camera is open and the device lists the mode. The stored mode is
     * then reapplied by configureCamera on the next open.
     */
    public boolean setFlashMode(String str) {
        synchronized (lock) {
            if (camera != null && str != null) {
                Camera.Parameters params = camera.getParameters();
                if (params.getSupportedFlashModes() != null && params.getSupportedFlashModes().contains(str)) {
                    params.setFlashMode(str);
                    camera.setParameters(params);
                    flashMode = str;
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Opens the first camera with the requested facing. If configuration throws, that camera is
     * released before the exception propagates.
     */
    private Camera createCamera() {
        int cameraId = findCameraId(facing);
        if (cameraId == -1) {
            throw new RuntimeException("Could not find requested camera.");
        }
        Camera camera = Camera.open(cameraId);
        try {
            return configureCamera(camera, cameraId);
        } catch (RuntimeException e) {
            camera.release();
            throw e;
        }
    }

    /**
     * Builds all parameters first, applies them with a single setParameters call, then registers
     * the buffered callback and queues its arrays. Throws when the device reports no frame-rate
     * range.
     */
    private Camera configureCamera(Camera camera, int cameraId) {
        // At 30 fps, a range of [30000, 30000] scores 0 and beats [15000, 30000], which scores
        // 15000.
        int[] fpsRange = chooseFpsRange(camera, fps);
        if (fpsRange == null) {
            throw new RuntimeException("Could not find suitable preview frames per second range.");
        }

        Camera.Parameters params = camera.getParameters();
        // SizeSelector picks from the supported lists. previewSize also gives the frame dimensions
        // for createBuffer and for the FrameListener.
        previewSize = SizeSelector.getPreviewSize(params);
        Size pictureSize = SizeSelector.getPictureSize(params);
        Log.e("Nilo", "PreviewSize: " + previewSize);
        Log.e("Nilo", "PictureSize: " + pictureSize);

        if (pictureSize != null)
            params.setPictureSize(pictureSize.getWidth(), pictureSize.getHeight());

        params.setPreviewSize(previewSize.getWidth(), previewSize.getHeight());
        params.setPreviewFpsRange(fpsRange[0], fpsRange[1]);
        params.setPreviewFormat(ImageFormat.NV21);

        if (cameraRotation != null) {
            applyRotation(camera, params, cameraId, cameraRotation);
        } else {
            applyDefaultRotation(camera, params, cameraId);
        }

        if (this.focusMode != null) {
            if (params.getSupportedFocusModes().contains(focusMode)) {
                params.setFocusMode(focusMode);
            } else {
                Log.i("CameraSourceHms", "Camera focus mode: " + focusMode + " is not supported on this device.");
            }
        }

        // Records the mode in effect whether or not the requested one was accepted.
        this.focusMode = params.getFocusMode();

        if (this.flashMode != null) {
            if (params.getSupportedFlashModes() != null)
                if (params.getSupportedFlashModes().contains(this.flashMode)) {
                    params.setFlashMode(this.flashMode);
                } else {
                    Log.i("CameraSourceHms","Camera flash mode: " + this.flashMode + " is not supported on this device.");
                }
        }

        if (this.whiteBalance != null) {
            if (params.getSupportedWhiteBalance() != null)
                if (params.getSupportedWhiteBalance().contains(this.whiteBalance)) {
                    params.setWhiteBalance(this.whiteBalance);
                } else {
                    Log.i("CameraSourceHms","Camera white balance mode: " + this.whiteBalance + " is not supported on this device.");
                }
        }

        // Runs before setParameters so that any "iso" value it sets is sent together with the
        // rest.
        configureIso(params);

        camera.setParameters(params);
        // With buffered callbacks the camera only fills queued arrays. Four arrays let it keep
        // capturing while one frame is pending and another is with the listener.
        camera.setPreviewCallbackWithBuffer(new CameraPreviewCallback());
        camera.addCallbackBuffer(createBuffer(previewSize));
        camera.addCallbackBuffer(createBuffer(previewSize));
        camera.addCallbackBuffer(createBuffer(previewSize));
        camera.addCallbackBuffer(createBuffer(previewSize));

        return camera;
    }

    // Picks the highest value of the device's ISO values parameter, when one is exposed.
    private void configureIso(Camera.Parameters params) {

        // Scans the flattened "key=value;" string and keeps the last key whose entry contains both
        // "iso" and "values". It requires more than two comma-separated values, then sets "iso" to
        // the last one. Any failure, including a missing key or a null value, is caught and leaves
        // manualIsoConfigured false.
        if (manualIsoEnabled) {
            try {
                String isoMode = "";
                String[] valuesParams = params.flatten().split(";");
                for (String param : valuesParams) {
                    if (param.contains("iso") && param.contains("values")) {
                        isoMode = param.substring(0, param.indexOf('='));
                    }
                }

                if (isoMode.isEmpty()) throw new Exception("ISO cant be configured");
                if (params.get(isoMode).equals("")) throw new Exception("ISO cant be configured");

                String[] isoValues = params.get(isoMode).split(",");
                if (isoValues.length <= 2) throw new Exception("ISO cant be configured");

                params.set("iso", isoValues[isoValues.length - 1]);
                manualIsoConfigured = true;

            } catch (Exception e) {
                manualIsoConfigured = false;
            }
        }
    }

    /**
     * Returns the index of the first camera with the given facing, or -1 when none matches.
     */
    private static int findCameraId(int facing) {
        int n = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < n; ++i) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    private int[] chooseFpsRange(Camera camera, float fps) {
        // Ranges are in thousandths of a frame per second, so 30 fps becomes 30000.
        int fpsUnit = (int)(fps * 1000.0f);
        Camera.Parameters parameters = camera.getParameters();
        int[] bestRange = null;
        int delta = Integer.MAX_VALUE;
        for (int[] range : parameters.getSupportedPreviewFpsRange()) {
            // The score is the distance of both ends of the range from the target; ties keep the
            // earlier range because the test is strict.
            int d = Math.abs(fpsUnit - range[0]) + Math.abs(fpsUnit - range[1]);
            if (d < delta) {
                bestRange = range;
                delta = d;
            }
        }
        return bestRange;
    }

    private void applyRotation(Camera camera, Camera.Parameters parameters, int cameraId, int rotation) {
        int degreeRotation = 0;

        switch (rotation) {
            case Surface.ROTATION_0:
                degreeRotation = 0;
                break;
            case Surface.ROTATION_90:
                degreeRotation = 90;
                break;
            case Surface.ROTATION_180:
                degreeRotation = 180;
                break;
            case Surface.ROTATION_270:
                degreeRotation = 270;
                break;
            default:
                // An unknown value is logged and treated as 0 degrees.
                Log.e("CameraSourceHms", "Bad rotation value: " + rotation);
        }

        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);

        int result = 0;
        int previewRotation = 0;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front camera is mirrored, so the angles add and the preview turns the opposite
            // way. For example, sensor 270 and display 0 give result 270 and a preview rotation of
            // 90.
            result = (cameraInfo.orientation + degreeRotation) % 360;
            previewRotation = (360 - result) % 360;
        } else {
            // Back camera example: sensor 90 and display 90 give (90 - 90 + 360) % 360 = 0 for
            // both the result and the preview.
            result = (cameraInfo.orientation - degreeRotation + 360) % 360;
            previewRotation = result;
        }

        // Stored as quarter turns; 270 degrees becomes 3.
        this.rotation = result / 90;

        camera.setDisplayOrientation(previewRotation);
        parameters.setRotation(result);
    }

    /**
     * Needs the context passed to Builder2 and uses the display's current rotation.
     */
    private void applyDefaultRotation(Camera camera, Camera.Parameters parameters, int cameraId) {
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        applyRotation(camera, parameters, cameraId, windowManager.getDefaultDisplay().getRotation());
    }

    private byte[] createBuffer(Size previewSize) {
        int format = ImageFormat.NV21;
        int bitsPerPixel = ImageFormat.getBitsPerPixel(format);
        // NV21 uses 12 bits per pixel; 1920x1080 gives 24,883,200 bits, which is 3,110,400 bytes,
        // and the extra byte below makes 3,110,401.
        long sizeInBits = previewSize.getHeight() * previewSize.getWidth() * bitsPerPixel;
        int byteArraySize = (int)Math.ceil((double)sizeInBits / 8.0) + 1;
        byte[] byteArray = new byte[byteArraySize];
        ByteBuffer buffer = ByteBuffer.wrap(byteArray);
        if (!buffer.hasArray() || buffer.array() != byteArray) {
            throw new IllegalStateException("Failed to create valid buffer for camera source.");
        }
        // Registration here is what lets onFrameReceived find the wrapper for the array the camera
        // returns.
        bufferMap.put(byteArray, buffer);
        return byteArray;
    }

    public void setFrameListener(FrameListener frameListener) {
        this.frameListener = frameListener;
    }

    private class CameraPreviewCallback implements Camera.PreviewCallback {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // Hands the filled array to FrameProcessor, which only stores it and notifies, so this
            // callback returns quickly.
            frameProcessor.onFrameReceived(data, camera);
        }
    }

    public interface FrameListener {
        void onFrame(ByteBuffer byteBuffer, int width, int height, int rotation);
    }

    /**
     * A single-slot handoff between the camera callback and a worker thread. onFrameReceived
     * stores the newest frame and notifies, and run takes it and calls the listener outside the
     * lock. run then gives the array back to the camera. A newer frame replaces one not yet taken,
     * and the older array is returned to the camera, so the listener sees only the latest frames.
     */
    private class FrameProcessor implements Runnable {
        private final Object lock = new Object();

        private long startTime = SystemClock.elapsedRealtime();
        private long frameIntervalMs;

        private boolean running = true;

        private ByteBuffer pendingBuffer;

        private int frameCount = 0;

        private FrameProcessor() {}

        /**
         * Only meaningful with assertions enabled; it passes once release has joined the thread
         * and cleared it.
         */
        void checkStopped() {
            assert (processingThread == null ||
                    processingThread.getState() == Thread.State.TERMINATED);
        }

        @Override
        public void run() {
            ByteBuffer currentBuffer;

            while (true) {
                synchronized (lock) {
                    // Waits until a frame is pending or running is cleared; the loop also covers
                    // spurious wakeups.
                    while (running && (pendingBuffer == null)) {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            Log.d("CameraSourceHms", "Frame processing loop terminated.", e);
                            return;
                        }
                    }
                    // A stop takes priority over a pending frame, which is then dropped without
                    // being requeued.
                    if (!running)
                        return;

                    currentBuffer = pendingBuffer;
                    pendingBuffer = null;
                }

                // The listener runs outside the lock so new frames can arrive meanwhile. It must
                // be done with the buffer when it returns, because the array goes straight back to
                // the camera.
                if (frameListener != null) {
                    frameListener.onFrame(currentBuffer, previewSize.getWidth(), previewSize.getHeight(), orientation);
                }

                camera.addCallbackBuffer(currentBuffer.array());
            }
        }

        void setRunning(boolean running) {
            synchronized (lock) {
                this.running = running;
                lock.notifyAll();
            }
        }

        void onFrameReceived(byte[] data, Camera cam) {
            synchronized (lock) {
                // An unconsumed frame is superseded, and its array goes back to the camera so the
                // pool of four does not run dry.
                if (pendingBuffer != null) {
                    cam.addCallbackBuffer(pendingBuffer.array());
                    pendingBuffer = null;
                }

                // Data not made by createBuffer, for example after release cleared the map, is
                // ignored and not requeued.
                if (!bufferMap.containsKey(data)) {
                    Log.d("CameraSourceHms", "Skipping frame.  Could not find ByteBuffer associated with the image data from the camera.");
                    return;
                }

                frameIntervalMs = SystemClock.elapsedRealtime() - startTime;

                frameCount += 1;

                pendingBuffer = bufferMap.get(data);
                lock.notifyAll();
            }
        }
    }

    /**
     * Writes each option straight into a new CameraSource. build must be called last because it
     * attaches the FrameProcessor.
     */
    public static class Builder2 {
        private CameraSource cameraSource;
        private int rotation = 0;
        private int landscapeMode = 1;

        public Builder2(Context context) {
            this(context, new CameraSource());
        }

        /**
         * The context is kept for reading the display rotation when no camera rotation is set.
         */
        protected Builder2(Context context, CameraSource source) {
            if (context == null) {
                throw new IllegalArgumentException("No context supplied.");
            }
            cameraSource = source;
            cameraSource.context = context;
        }

        public Builder2 setFacing(int facing) {
            return setCamera(facing);
        }

        /** 0 is portrait: the frames are then marked as turned a quarter (Surface.ROTATION_90). */
        public Builder2 setLandscapeMode(int landscapeMode) {
            this.landscapeMode = landscapeMode;
            return this;
        }

        public Builder2 setOrientationMode(int orientationMode) {
            return setLandscapeMode(orientationMode);
        }

        public Builder2 setRequestedPreviewSize(int width, int height) {
            return setPreviewSize(width, height);
        }

        public Builder2 setRequestedFps(float fps) {
            // Zero and negative rates are rejected.
            if (fps <= 0) {
                throw new IllegalArgumentException("Invalid fps: " + fps);
            }
            cameraSource.fps = fps;
            return this;
        }

        public Builder2 setPreviewSize(int width, int height) {
            // Each side must be between 1 and 1,000,000.
            if (width <= 0 || width > 1000000 || height <= 0 || height > 1000000) {
                throw new IllegalArgumentException("Invalid preview size: " + width + "x" + height);
            }
            cameraSource.previewWidth = width;
            cameraSource.previewHeight = height;
            return this;
        }

        /**
         * Accepts only the four Surface.ROTATION_* constants. The constant itself is stored, not
         * its degrees, and applyRotation converts it later.
         */
        public Builder2 setCameraRotation(int desiredRotation) {
            int actualRotation = 360;
            switch (desiredRotation) {
                case Surface.ROTATION_0:
                    actualRotation = 0;
                    break;
                case Surface.ROTATION_90:
                    actualRotation = 90;
                    break;
                case Surface.ROTATION_180:
                    actualRotation = 180;
                    break;
                case Surface.ROTATION_270:
                    actualRotation = 270;
                    break;
                default:
                    break;
            }

            // 360 is the marker left by an unmatched value.
            if (actualRotation == 360) {
                throw new IllegalArgumentException("Invalid camera rotation: " + desiredRotation);
            }

            cameraSource.cameraRotation = desiredRotation;
            return this;
        }

        public Builder2 setFocusMode(String mode) {
            cameraSource.focusMode = mode;
            return this;
        }

        public Builder2 setFixedPreviewSize(int width, int height) {
            cameraSource.previewSizeSet = true;
            return setPreviewSize(width, height);
        }

        public Builder2 setCamera(int id) {
            // Only the back and front facing constants are accepted.
            if ((id != Camera.CameraInfo.CAMERA_FACING_BACK) && (id != Camera.CameraInfo.CAMERA_FACING_FRONT)) {
                throw new IllegalArgumentException("Invalid camera: " + id);
            }
            cameraSource.facing = id;
            return this;
        }

        public Builder2 setRotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        public CameraSource build() {
            // A landscape mode of 0 marks frames with Surface.ROTATION_90; any other value uses
            // the value given to setRotation, which defaults to 0.
            cameraSource.setOrientation(landscapeMode == 0 ? Surface.ROTATION_90 : this.rotation);
            // FrameProcessor is an inner class, so it is created through this source; start, stop
            // and release all need it.
            cameraSource.frameProcessor = cameraSource.new FrameProcessor();
            return cameraSource;
        }
    }

    /** Builds a camera source whose frames go to a Play Services vision detector. */
    public static class Builder extends GmsCameraSource.Builder2 {
        public Builder(Context context, com.google.android.gms.vision.Detector<?> detector) {
            super(context, detector);
        }
    }
}
