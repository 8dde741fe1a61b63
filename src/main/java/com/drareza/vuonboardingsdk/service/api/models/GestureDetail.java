/*
 * Holds one gesture's outcome for the gesture log, filled only through setters and written by Gson
 * under the names shown. The three angle fields are boxed and the frame counts are primitive,
 * which decides what an unset value looks like in the JSON.
 */
package com.drareza.vuonboardingsdk.service.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/** One gesture of a selfie test, as the gesture log sends it. */
public class GestureDetail {
    @SerializedName("name")
    private String name;
    @SerializedName("timeStamp")
    private Date timeStamp;
    /**
     * A primitive, so an unset result goes out as false.
     */
    @SerializedName("validationSucceeded")
    private boolean validationSucceeded;
    @SerializedName("reason")
    private String reason;
    /**
     * Like incorrectFrames, this is a primitive int, so an unset count goes out as 0 rather than
     * being left out.
     */
    @SerializedName("correctFrames")
    private int correctFrames;
    @SerializedName("incorrectFrames")
    private int incorrectFrames;
    /**
     * Boxed, so it stays null until its setter runs. Gson by default leaves null fields out of the
     * JSON, so an unset angle is absent, not 0.
     */
    @SerializedName("uniqueAngles")
    private Integer uniqueAngles;
    @SerializedName("maxAngleReached")
    private Integer maxAngleReached;
    @SerializedName("maxAngleJump")
    private Integer maxAngleJump;

    public void setName(String name) { this.name = name; }
    public void setTimeStamp(Date timeStamp) { this.timeStamp = timeStamp; }
    public void setValidationSucceeded(boolean validationSucceeded) { this.validationSucceeded = validationSucceeded; }
    public void setReason(String reason) { this.reason = reason; }
    public void setCorrectFrames(int correctFrames) { this.correctFrames = correctFrames; }
    public void setIncorrectFrames(int incorrectFrames) { this.incorrectFrames = incorrectFrames; }
    /**
     * Takes a primitive int, so once set, the angle cannot be cleared back to null.
     */
    public void setUniqueAngles(int uniqueAngles) { this.uniqueAngles = uniqueAngles; }
    public void setMaxAngleReached(int maxAngleReached) { this.maxAngleReached = maxAngleReached; }
    public void setMaxAngleJump(int maxAngleJump) { this.maxAngleJump = maxAngleJump; }
}
