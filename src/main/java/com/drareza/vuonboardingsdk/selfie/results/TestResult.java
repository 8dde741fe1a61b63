/*
 * Turns a list of gestures into a Serializable pass or fail summary. The constructor builds a
 * GestureResult for every entry except those with instruction "SN", counts how many of them are
 * approved, and compares that count with the required minimum. The valid count, invalid count and
 * pass flag are all worked out once in the constructor.
 */
package com.drareza.vuonboardingsdk.selfie.results;

import com.drareza.vision.BaseGesture;
import com.drareza.vision.Gesture;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TestResult implements Serializable {

    private final boolean passedTest;
    private final int minimumValidGestures;
    private final int validGestures;
    private final int invalidGestures;
    private final List<GestureResult> gestureResults;

    public TestResult(int minimumValidGestures, List<? extends BaseGesture> data){

        this.minimumValidGestures = minimumValidGestures;
        this.gestureResults = new ArrayList<GestureResult>();
        for(BaseGesture gestureData : data){
            // Entries with instruction "SN" are left out of both the results and the counts. Every
            // other entry must actually be a Gesture, or the cast throws ClassCastException.
            if(!gestureData.getInstruction().equals("SN")){
                Gesture gesture = (Gesture)gestureData;
                gestureResults.add(new GestureResult(gesture));
            }
        }
        // This must run after the loop, because the count is taken from gestureResults.
        this.validGestures = getApprovedGestures();
        this.invalidGestures = gestureResults.size() - validGestures;
        // Example: with a minimum of 3 and five kept gestures of which 4 are approved, valid is 4,
        // invalid is 1 and the test passes. An empty list passes only when the minimum is 0 or
        // less.
        this.passedTest = validGestures >= minimumValidGestures;
    }

    private int getApprovedGestures(){
        int count = 0;
        for(GestureResult gesture : gestureResults){
            count += gesture.isApproved() ? 1 : 0;
        }
        return count;
    }

    public List<GestureResult> getGestureResults() {
        return gestureResults;
    }

    public int getInvalidGestures() {
        return invalidGestures;
    }

    public int getMinimumValidGestures() {
        return minimumValidGestures;
    }

    public int getValidGestures() {
        return validGestures;
    }

    public boolean isPassedTest() {
        return passedTest;
    }

}
