/*
 * Checks how gestures are built and judged. GestureFactory turns capture-intent extras into a list
 * of Gesture2 objects. Each gesture is started, fed FaceData frames along with a baseline that
 * GestureEvaluator computes from five neutral frames, and then read back as a ValidationResult
 * with a reason. The smile test also wraps finished gestures in a TestResult to check scoring. The
 * head-turn test checks the limit on angle change between frames and the list of invalid names.
 * Timed results change only when Robolectric's system clock is advanced.
 */
package com.drareza.vision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;

import com.drareza.vuonboardingsdk.selfie.results.TestResult;
import com.google.mlkit.vision.face.Face;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Selfie: the gestures asked for come from the capture intent, and each is judged from the
 * face detector's values against the customer's neutral baseline.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfieGesturesTest {

    /**
     * Wraps a Face with a fixed 200x240 box at 100,100. The four arguments and fixed trailing
     * values go straight to the Face constructor, so frames differ only in smile, eye and Y-angle
     * values.
     */
    private static FaceData face(float smile, float leftEye, float rightEye, float eulerY) {
        return new FaceData(new Face(new Rect(100, 100, 300, 340), 1, smile, leftEye, rightEye, eulerY, 0f));
    }

    /**
     * Feeds identical neutral frames, and each one must pass isFaceInFrame. computeBaseline
     * returns null for four frames and a value for five, so a change in the required count breaks
     * every test that uses this helper.
     */
    private static EyeBaseline baseline() {
        List<FaceData> frames = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            frames.add(face(0.05f, 0.95f, 0.9f, 1f));
            assertTrue(GestureEvaluator.isFaceInFrame(frames.get(i)));
        }
        assertNull("five frames make the baseline", GestureEvaluator.computeBaseline(frames));
        frames.add(face(0.05f, 0.95f, 0.9f, 1f));
        return GestureEvaluator.computeBaseline(frames);
    }

    @Test
    public void smileIsJudgedFromTheDetectorValuesAndCountsInTheTestResult() {
        // With two gestures asked for and both the wink and eyes-closed gestures disabled, only
        // the smile and the move-face gesture remain. The smile must be held between 1 and 3
        // seconds.
        Intent intent = new Intent().putExtra("gesturesAmount", 2).putExtra("disableWinkGesture", true)
                .putExtra("disableEyesClosedGesture", true).putExtra("smileMinSeconds", 1).putExtra("smileMaxSeconds", 3);
        List<Gesture2> gestures = GestureFactory.buildGestures(intent);
        assertEquals(2, gestures.size());
        Gesture2 smile = gestures.get(0);
        assertEquals("SS", smile.getInstruction());
        assertTrue("the move-face gesture is always last", gestures.get(1) instanceof MoveFaceGesture);

        EyeBaseline baseline = baseline();
        assertNotNull(baseline);
        smile.start();
        // A frame with smile 0.1 does not match, while the 0.92 frames below do.
        assertFalse(smile.matches(face(0.1f, 0.9f, 0.9f, 1f), baseline));
        for (int i = 0; i < 4; i++) {
            assertTrue(smile.matches(face(0.92f, 0.8f, 0.8f, 1f), baseline));
        }
        // Matching frames alone do not validate the smile, because Robolectric's clock has not
        // moved since start(), so less than the 1-second minimum has elapsed.
        assertEquals("not before the minimum time", ValidationResult.Processing, smile.getResult());
        // Two seconds falls between the 1-second minimum and the 3-second maximum, so the result
        // becomes Valid.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        assertEquals(ValidationResult.Valid, smile.getResult());
        assertEquals("n/a", smile.getReason());

        Gesture neutral = GestureFactory.createNeutralGesture(intent);
        List<Gesture2> done = new ArrayList<>();
        done.add(neutral);
        done.add(smile);
        // TestResult leaves out the neutral gesture, so only the smile is scored (80) and that is
        // enough to pass.
        TestResult result = new TestResult(1, done);
        assertEquals("the neutral entry is not a gesture result", 1, result.getGestureResults().size());
        assertEquals(80, result.getGestureResults().get(0).getScore());
        assertTrue(result.isPassedTest());
    }

    @Test
    public void headTurnJumpingTooFarBetweenFramesIsInvalid() {
        EyeBaseline baseline = baseline();
        MoveFaceGesture slow = new MoveFaceGesture("Mirá tu hombro derecho", FaceDirection.Right, 22, 30, "Girar lento");
        slow.start();
        // The frames step through 1, 11, 21 and 31 degrees, 10 degrees apart. The reported maximum
        // is 30, the value given to the constructor, not the 31 of the last frame.
        for (float y = 1f; y <= 31f; y += 10f) {
            slow.matches(face(0.05f, 0.9f, 0.9f, y), baseline);
        }
        assertEquals(ValidationResult.Valid, slow.getResult());
        assertEquals(30, slow.getMaxAngleReached());

        MoveFaceGesture jump = new MoveFaceGesture("Mirá tu hombro derecho", FaceDirection.Right, 22, 30, "Girar lento");
        jump.start();
        jump.matches(face(0.05f, 0.9f, 0.9f, 1f), baseline);
        // Going from 1 to 41 degrees in one frame is a 40-degree jump, which makes the gesture
        // Invalid with a reason starting "Salto de angulo 40".
        jump.matches(face(0.05f, 0.9f, 0.9f, 41f), baseline);
        assertEquals(ValidationResult.Invalid, jump.getResult());
        assertTrue(jump.getReason().startsWith("Salto de angulo 40"));
        List<Gesture2> done = new ArrayList<>();
        done.add(jump);
        // getInvalidGestureNames reports the constructor's last argument, not the instruction
        // text.
        assertEquals("Girar lento", GestureEvaluator.getInvalidGestureNames(done)[0]);
    }
}
