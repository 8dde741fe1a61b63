/*
 * Builds a randomized list of face gestures from settings read off an Intent. buildGestures
 * decides how many gestures to produce. pickGestures chooses that many among the wink, eyes-closed
 * and smile gestures that extras have not disabled. A move-face gesture with a random direction is
 * appended last unless it is disabled. Each create method reads its texts, durations and score
 * from extras, with built-in defaults for missing or empty values.
 */
package com.drareza.vision;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GestureFactory {

    public static List<Gesture2> buildGestures(Intent i) {
        // The count defaults to 3; an explicit 0 yields an empty list, and other values are
        // clamped into 1..4.
        int gestureAmount = i.getIntExtra("gesturesAmount", 3);
        List<Gesture2> gestures = new ArrayList<Gesture2>();
        if (gestureAmount != 0) {
            boolean eyesGestureDisabled = i.getBooleanExtra("disableFaceMoveGesture", false);
            if (gestureAmount < 1) gestureAmount = 1;
            if (gestureAmount > 4) gestureAmount = 4;
            int gesturesToPick = gestureAmount;
            // The move-face gesture takes one slot and is added after the shuffle, so it is always
            // last; with 3 requested, this picks 2 others.
            if (!eyesGestureDisabled)
                gesturesToPick -= 1;
            gestures = pickGestures(gesturesToPick, i);
            Collections.shuffle(gestures);
            if (!eyesGestureDisabled)
                gestures.add(gestures.size(), createMoveFaceGesture(i));
        }
        return gestures;
    }

    private static CloseEyesGesture createEyesClosedGesture(Intent i) {
        String gestureName = textOrDefault(i.getStringExtra("closeEyesText"), "Cerrá los ojos");
        String gestureHelpText = textOrDefault(i.getStringExtra("closeEyesHelpText"), "Mantener los dos ojos cerrados hasta escuchar el sonido.");
        int gestureMinValue = i.getIntExtra("eyesClosedMinSeconds", 5);
        int gestureMaxValue = i.getIntExtra("eyesClosedMaxSeconds", 8);
        int gestureDoneProbability = i.getIntExtra("eyesClosedMinimumScore", 50);
        gestureDoneProbability = clampScore(gestureDoneProbability);
        return new CloseEyesGesture(gestureName, gestureMinValue, gestureMaxValue, gestureDoneProbability, gestureHelpText);
    }

    private static MoveFaceGesture createMoveFaceGesture(Intent i) {
        String textLeft = textOrDefault(i.getStringExtra("moveFaceToLeftText"), "Mirá tu hombro izquierdo");
        String textRight = textOrDefault(i.getStringExtra("moveFaceToRightText"), "Mirá tu hombro derecho");
        String helpText = textOrDefault(i.getStringExtra("moveFaceHelpText"), "Girar la cara lentamente hacia los hombros.");
        // Defaults of 22 for the minimum angle and 30 for the largest allowed jump are passed on
        // unchanged.
        int minimumAngle = i.getIntExtra("minimumAngle", 22);
        int maxAngleIncrement = i.getIntExtra("maxAngleJumpAllowed", 30);
        // Math.round of a value in [0, 1) is 0 or 1, which selects Right or Left from values() and
        // the matching prompt text.
        FaceDirection direction = FaceDirection.values()[(int) Math.round(Math.random())];
        MoveFaceGesture gesture = new MoveFaceGesture(direction.equals(FaceDirection.Left) ? textLeft : textRight, direction, minimumAngle, maxAngleIncrement, helpText);
        return gesture;
    }

    /**
     * Public, and never added to the list that buildGestures returns.
     */
    public static NeutralGesture createNeutralGesture(Intent i) {
        int min = i.getIntExtra("neutralMinSeconds", 5);
        int max = i.getIntExtra("neutralMaxSeconds", 8);
        String text = textOrDefault(i.getStringExtra("neutralText"), "Ubique su rostro dentro de la silueta para comenzar");
        String help = textOrDefault(i.getStringExtra("neutralHelpText"), "Al ubicar tu rostro en el circulo mira\u0301 serio la ca\u0301mara.");

        return new NeutralGesture(text, min, max, help);
    }

    private static SmileGesture createSmileGesture(Intent i) {
        String gestureName = textOrDefault(i.getStringExtra("smileText"), "Sonreí");
        String gestureHelpText = textOrDefault(i.getStringExtra("smileHelpText"), "Sonreir mostrando tus dientes.");
        int gestureMinValue = i.getIntExtra("smileMinSeconds", 5);
        int gestureMaxValue = i.getIntExtra("smileMaxSeconds", 8);
        int gestureDoneProbability = i.getIntExtra("smileMinimumScore", 50);
        gestureDoneProbability = clampScore(gestureDoneProbability);
        return new SmileGesture(gestureName, gestureMinValue, gestureMaxValue, gestureDoneProbability, gestureHelpText);
    }

    private static WinkGesture createWinkGesture(Intent i) {
        String gestureName = textOrDefault(i.getStringExtra("winkEyeText"), "Guiñá");
        String gestureHelpText = textOrDefault(i.getStringExtra("winkHelpText"), "Mantener el ojo cerrado hasta escuchar el sonido.");
        int gestureMinValue = i.getIntExtra("winkMinSeconds", 5);
        int gestureMaxValue = i.getIntExtra("winkMaxSeconds", 8);
        int gestureDoneProbability = i.getIntExtra("winkMinimumScore", 50);
        gestureDoneProbability = clampScore(gestureDoneProbability);
        return new WinkGesture(gestureName, gestureMinValue, gestureMaxValue, gestureDoneProbability, gestureHelpText);
    }

    /**
     * Returns up to n of the enabled gestures; when fewer than n are enabled, all of them are
     * returned, and n of 0 or less gives an empty list.
     */
    private static List<Gesture2> pickGestures(int n, Intent i) {
        List<Gesture2> gestures = new ArrayList<Gesture2>();
        if (n > 0) {
            List<Gesture2> weightedAvailable = new ArrayList<Gesture2>();

            if (!i.getBooleanExtra("disableWinkGesture", false))
                weightedAvailable.add(createWinkGesture(i));

            if (!i.getBooleanExtra("disableEyesClosedGesture", false))
                weightedAvailable.add(createEyesClosedGesture(i));

            if (!i.getBooleanExtra("disableSmileGesture", false))
                weightedAvailable.add(createSmileGesture(i));


            if (weightedAvailable.size() > 0) {
                double sum = 0;
                for (Gesture2 gesture : weightedAvailable) {
                    sum += (double) gesture.getMaxProgress();
                }
                // Weighted random pick until every available gesture has been taken once
                while (gestures.size() != weightedAvailable.size()) {
                    double r = Math.random();
                    double weightSum = 0;
                    int randomIndex = -1;
                    r = r * sum;
                    for (int j = 0; j < weightedAvailable.size(); j++) {
                        weightSum += (double) weightedAvailable.get(j).getMaxProgress();
                        if (r - weightSum <= 0) {
                            randomIndex = j;
                            break;
                        }
                    }
                    Gesture2 gesture = weightedAvailable.get(randomIndex);

                    if (!gestures.contains(gesture)) {
                        gestures.add(gesture);
                    }

                }
            }
            // The collected order is shuffled, and gestures are dropped from the front until n
            // remain.
            Collections.shuffle(gestures);
            while (gestures.size() > n) {
                gestures.remove(0);
            }
        }
        return gestures;
    }

    private static String textOrDefault(String toEval, String defaultValue) {
        // An empty string counts as missing, so an extra set to "" still gets the default text.
        if (toEval == null || toEval.equals("")) {
            return defaultValue;
        }
        return toEval;
    }

    /**
     * Scores outside 1..100 are replaced by 50, not by the nearest bound: 0 and 150 both become
     * 50.
     */
    private static int clampScore(int toClamp) {
        return toClamp < 1 || toClamp > 100 ? 50 : toClamp;
    }
}
