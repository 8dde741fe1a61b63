/*
 * Builds the Intent that opens the onboarding SDK's document-front capture screen. It uses the
 * same settings as the back capture: the scan country, a preview confirmation with texts from app
 * resources, and no tutorial, audio, screen recording or portrait mode. Touch focus is on and the
 * brand color is set. The caller launches the Intent and handles its result.
 */
package ar.com.evsania.android.token.core.utils;

import android.app.Activity;
import android.content.Intent;

import ar.com.evsania.android.R;

import com.drareza.vuonboardingsdk.document.DocumentFrontActivity;

public class CaptureFrontUtils {
    public static Intent getIntent(Activity activity, int country) {
        Intent intent = new Intent(activity, DocumentFrontActivity.class);

        // The country comes from the caller unchanged. The back capture receives the same extra,
        // so both sides should be given the same value.
        intent.putExtra("scanCountry", country);
        intent.putExtra("instructions", "");
        //prevc ----
        intent.putExtra("showPreview",1);
        // These texts are read from the Activity's resources each time, so they follow the current
        // locale.
        intent.putExtra("yesPreviewText",activity.getResources().getString(R.string.activate_token_capture_dni_confirm_button_yes));
        intent.putExtra("noPreviewText", activity.getResources().getString(R.string.activate_token_capture_dni_confirm_button_no));
        intent.putExtra("previewConfirmationTitle", activity.getResources().getString(R.string.activate_token_capture_dni_confirm_title));
        intent.putExtra("previewConfirmationText", activity.getResources().getString(R.string.activate_token_capture_dni_confirm_desc));
        //tuto ----
        intent.putExtra("showTutorial",0);
        intent.putExtra("tutorialNextButtonText", activity.getResources().getString(R.string.global_continue));

        intent.putExtra("enableAudio",false);
        intent.putExtra("enableScreenRecording",false);
        intent.putExtra("enablePortraitMode",false);
        intent.putExtra("focusOnTouch",true);

        // Changing this color here without changing the back and selfie builders would make the
        // capture screens look different.
        intent.putExtra("color", "#002952");
        intent.putExtra("enableScreenRecording",false);

        intent.putExtra("forceHMS",true);

        return intent;
    }
}
