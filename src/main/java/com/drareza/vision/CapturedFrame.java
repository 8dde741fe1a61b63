package com.drareza.vision;

import android.graphics.Bitmap;

/** A preview frame in which a document was accepted: the frame, the detector's label, its score and when it was taken. */
public class CapturedFrame {
    private Bitmap bitmap;
    private String name;
    private float score;
    private long timestamp;

    public Bitmap getBitmap() { return bitmap; }
    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public float getScore() { return score; }
    public void setScore(float score) { this.score = score; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
}
