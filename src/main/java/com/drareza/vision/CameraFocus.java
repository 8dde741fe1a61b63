/*
 * Points the camera's focus and metering at a touched spot, or at the view's center when no event
 * is given. The spot becomes a 200-pixel square mapped into the camera's -1000..1000 area space.
 * Focus is triggered only when the camera supports auto focus mode.
 */
package com.drareza.vision;

import android.graphics.Rect;
import android.hardware.Camera;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class CameraFocus {
    /**
     * Must be set before focusing; while it is null, focusAtPoint does nothing.
     */
    protected Camera camera;

    public void focusAtPoint(MotionEvent event, View view) {
        float x = view.getWidth() / 2;
        float y = view.getHeight() / 2;

        if(event != null) {
            int pointerId = event.getPointerId(0);
            int pointerIndex = event.findPointerIndex(pointerId);
            x = event.getX(pointerIndex);
            y = event.getY(pointerIndex);
        }

        if(camera == null) {
            return;
        }

        Camera.Parameters params = camera.getParameters();

        final int FOCUS_AREA_SIZE= 100;

        // On a 1000-pixel-wide view, a touch at x = 500 gives left 400 and right 600, which map to
        // -200 and 200; corners beyond the view are clamped.
        Rect focusRect = new Rect((int)(x-FOCUS_AREA_SIZE), (int)(y-FOCUS_AREA_SIZE), (int)(x+FOCUS_AREA_SIZE), (int)(y+FOCUS_AREA_SIZE));
        // Map view coordinates to the camera's -1000..1000 area space, clamped to its edges
        Rect meteringRect = new Rect(
                Math.max(-1000, Math.min(1000, focusRect.left * 2000 / view.getWidth() - 1000)),
                Math.max(-1000, Math.min(1000, focusRect.top * 2000 / view.getHeight() - 1000)),
                Math.max(-1000, Math.min(1000, focusRect.right * 2000 / view.getWidth() - 1000)),
                Math.max(-1000, Math.min(1000, focusRect.bottom * 2000 / view.getHeight() - 1000))
        );

        List supportedFocusModes = params.getSupportedFocusModes();
        if(supportedFocusModes != null && supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            try {
                List<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
                // Weight 1000 is the highest allowed, and the same rectangle drives both focus and
                // metering.
                focusAreas.add(new Camera.Area(meteringRect, 1000));
                params.setFocusAreas(focusAreas);

                List<Camera.Area> meteringAreas = new ArrayList<Camera.Area>();
                meteringAreas.add(new Camera.Area(meteringRect, 1000));
                params.setMeteringAreas(meteringAreas);

                camera.setParameters(params);
                // No callback is passed, so the focus result is not observed; any failure while
                // applying parameters is only logged.
                camera.autoFocus(null);
            } catch (Exception ex) {
                Log.i("CameraSource", "Unable to autofocus");
            }
        }
    }
}
