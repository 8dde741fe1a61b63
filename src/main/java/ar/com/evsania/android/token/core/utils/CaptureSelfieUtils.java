/*
 * Builds the Intent for the onboarding SDK's selfie liveness screen. It sets which gestures are
 * asked for, the on-screen prompts, the colors, the time window for each prompt and the minimum
 * score for each gesture. All texts are fixed Spanish strings rather than resources, so the
 * Activity is used only as the launch context. The caller starts the screen and reads its result.
 */
package ar.com.evsania.android.token.core.utils;

import android.app.Activity;
import android.content.Intent;

import com.drareza.vuonboardingsdk.selfie.SelfieActivity;

public class CaptureSelfieUtils {
    public static Intent getIntent(Activity activity) {
        Intent intent = new Intent(activity, SelfieActivity.class);

        // Face-move and wink are turned off, which leaves smile and eyes-closed. That matches the
        // two gestures requested below.
        intent.putExtra("disableFaceMoveGesture",true);
        intent.putExtra("disableSmileGesture",false);

        intent.putExtra("disableWinkGesture",true);
        intent.putExtra("disableEyesClosedGesture",false);
        // If this count is raised above the number of enabled gestures, at least one of the
        // disable flags above must also change.
        intent.putExtra("gesturesAmount",2);
        intent.putExtra("disableInstructionsAudios",false);
        intent.putExtra("showTutorial" ,0);
        intent.putExtra("tutorialTitle","");
        intent.putExtra("tutorialDescription","");
        intent.putExtra("tutorialNextButtonText","");
        // The prompts are hard-coded and are not taken from string resources, so translating them
        // means editing this code.
        intent.putExtra("neutralText","Mirá la cámara");
        intent.putExtra("smileText","Sonreí");
        intent.putExtra("closeEyesText","Cerrá los ojos");
        intent.putExtra("winkEyeText","Giñá un ojo");
        intent.putExtra("moveFaceToLeftText","Mirá a la izquierda");
        intent.putExtra("moveFaceToRightText","Mirá a la derecha");
        intent.putExtra("faceCenterText","Captura de selfie");
        // Both close buttons are turned off, and their label is left empty.
        intent.putExtra("buttonCloseEnabled",false);
        intent.putExtra("bottomCloseText","");
        intent.putExtra("buttonTutorialCloseEnabled",false);
        intent.putExtra("showRoundedTopBar",true);
        intent.putExtra("topBarTitle","Example Bank App");
        intent.putExtra("showBottomTip",false);
        intent.putExtra("hideSoundButton",false);
        intent.putExtra("hideCircleProgressBar",true);
        intent.putExtra("hideGestureInstructionAnimation",true);
        intent.putExtra("showCenterProgressCircle",true);
        // All brand-colored parts use #002952 on a white background, matching the document capture
        // intents.
        intent.putExtra("centerProgressCircleColor","#002952");
        intent.putExtra("progressBarColor","#002952");
        intent.putExtra("backgroundColor","#FFFFFF");
        intent.putExtra("textColor","#002952");
        intent.putExtra("color","#002952");
        // Each prompt gets a window of 4 to 6 seconds. With two gestures plus the neutral prompt,
        // a full run takes about 12 to 18 seconds.
        intent.putExtra("neutralMinSeconds",4);
        intent.putExtra("neutralMaxSeconds",6);
        intent.putExtra("winkMinSeconds",4);
        intent.putExtra("winkMaxSeconds",6);
        intent.putExtra("smileMinSeconds",4);
        intent.putExtra("smileMaxSeconds",6);
        intent.putExtra("eyesClosedMinSeconds",4);
        intent.putExtra("eyesClosedMaxSeconds",6);
        // The minimum score of 40 is the same for each gesture. Raising it makes each gesture
        // harder to pass.
        intent.putExtra("smileMinimumScore",40);
        intent.putExtra("winkMinimumScore", 40);
        intent.putExtra("eyesClosedMinimumScore", 40);
        intent.putExtra("enableScreenRecording",false);
        intent.putExtra("forceHMS",true);

        return intent;
    }
}
