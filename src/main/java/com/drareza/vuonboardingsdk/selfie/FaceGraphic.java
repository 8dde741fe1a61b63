/*
 * Draws one tracked face onto a selfie overlay canvas: a dot at the face centre, four text labels,
 * and a box around the face. Each instance picks its colour once, in the constructor, from a
 * palette shared by all instances, so faces drawn one after another get different colours. draw
 * reads the face snapshot into a local once and skips drawing when it is null. It then converts
 * the face centre with mapX/mapY and the half-width and half-height with scaleX/scaleY, and places
 * every shape relative to that mapped centre.
 */
package com.drareza.vuonboardingsdk.selfie;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.drareza.vision.FaceData;

import java.util.Locale;

public class FaceGraphic extends SelfieGraphicOverlay.OverlayGraphic {

    /**
     * Shared across all instances and advanced before it is used, so the first graphic gets index
     * 1 (CYAN) and the seventh wraps back to 0 (BLUE).
     */
    private static int colorIndex = 0;
    private static final int[] colors = new int[]{
            Color.BLUE,
            Color.CYAN,
            Color.GREEN,
            Color.MAGENTA,
            Color.RED,
            Color.WHITE,
            Color.YELLOW
    };

    private int faceId;

    private Paint textPaint;
    private Paint pointPaint;
    private Paint boxPaint;

    private volatile FaceData face;

    public FaceGraphic (SelfieGraphicOverlay overlay){
        super(overlay);

        // Not synchronized, so graphics built at the same time on different threads may end up
        // with the same colour.
        colorIndex = (colorIndex + 1) % colors.length;
        int selectedColor = colors[colorIndex];

        pointPaint = new Paint();
        pointPaint.setColor(selectedColor);

        textPaint = new Paint();
        textPaint.setColor(selectedColor);
        textPaint.setTextSize(40);

        boxPaint = new Paint();
        boxPaint.setColor(selectedColor);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(5.0f);
    }

    public void setFaceId(int faceId) {
        this.faceId = faceId;
    }

    @Override
    public void draw (Canvas canvas){
        // Confirms that the object is still being tracked
        FaceData faceData = face;
        // A null snapshot means nothing is drawn for this frame.
        if (faceData == null) {
            return;
        }

        // Calculate the center point coordinates of the face
        float centerX = faceData.getPosition().x + faceData.getWidth() / 2.0f;
        // The centre is position plus half the size. For example, a face at (100, 200) of size
        // 80×120 gives a centre of (140, 260) before mapping.
        float centerY = faceData.getPosition().y + faceData.getHeight() / 2.0f;
        float x = mapX(centerX);
        float y = mapY(centerY);
        canvas.drawCircle(x, y, 10.0f, pointPaint);

        // Draw the face id and the classification probabilities
        canvas.drawText("id: " + faceId, x + -50.0f, y + 50.0f, textPaint);
        // Subtracting -50 adds 50, so this label sits at (x+50, y-50), opposite the id label at
        // (x-50, y+50). The two eye labels mirror each other the same way at ±100.
        canvas.drawText("happiness: "
                        + String.format(Locale.getDefault(), "%.2f", faceData.getSmilingProbability()),
                x - -50.0f, y - 50.0f, textPaint);
        canvas.drawText("right eye: "
                        + String.format(Locale.getDefault(), "%.2f", faceData.getRightEyeOpenProbability()),
                x + -100.0f, y + 100.0f, textPaint);
        canvas.drawText("left eye: "
                        + String.format(Locale.getDefault(),"%.2f", faceData.getLeftEyeOpenProbability()),
                x - -100.0f, y - 100.0f, textPaint);

        // The half-sizes go through scaleX/scaleY, not mapX/mapY, because they are lengths rather
        // than positions. The box is then centred on the already mapped point.
        float xOffset = scaleX(faceData.getWidth() / 2.0f);
        float yOffset = scaleY(faceData.getHeight() / 2.0f);
        float left = x - xOffset;
        float top = y - yOffset;
        float right = x + xOffset;
        float bottom = y + yOffset;
        canvas.drawRect(left, top, right, bottom, boxPaint);
    }
}
