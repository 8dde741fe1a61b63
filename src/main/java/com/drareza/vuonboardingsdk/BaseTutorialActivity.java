/*
 * Shared lifecycle base for tutorial screens. onCreate wires a CallbackHolder to the subclass's
 * cancelTutorial and caps the font scale on small screens. onStop restores that scale and, unless
 * the window is marked focused, sets pendingRestart and fires the callback; onStart clears the
 * flag again. The static flags are shared by every instance. When this class's onBackPressed runs,
 * a focus loss that follows it is recorded as focused, so leaving with back does not cancel the
 * tutorial.
 */
package com.drareza.vuonboardingsdk;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import com.drareza.vision.ActivityResultHelper;

public abstract class BaseTutorialActivity extends AppCompatActivity {
    /**
     * Static, so the first uncapped scale survives across instances; zero means nothing has been
     * recorded yet.
     */
    private static float originalFontScale = 0;
    protected final ActivityResultHelper<Intent, ActivityResult> resultLauncher = ActivityResultHelper.createForStartActivity(this);
    protected CallbackHolder callbackHolder;
    /**
     * These flags are static and shared by every instance of this class and its subclasses.
     */
    public static boolean pendingRestart = false;
    public static boolean windowFocused = false;
    public static boolean backPressed = false;

    // Caps the font scale on small screens, remembering the original scale once.
    private void applyFontScale(float fontScale) {
        int screenLayoutSize = this.getScreenLayoutSize();
        Configuration configuration = getResources().getConfiguration();

        // Only small screens are capped: with a system scale of 1.3 and a limit of 1.15, 1.3 is
        // remembered and 1.15 is applied. A system scale of 1.0 is left alone.
        if (screenLayoutSize == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            float currentFontScale = configuration.fontScale;
            if (currentFontScale > fontScale) {
                // Only the first capped scale is remembered, so a later call made after the cap is
                // already applied cannot overwrite it with the capped value.
                if (originalFontScale == 0) {
                    originalFontScale = currentFontScale;
                }
                configuration.fontScale = fontScale;
                getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
            }
        }
    }

    /**
     * Called from onStart, so a new start drops the mark that notifyCallback left on the previous
     * stop.
     */
    private void clearPendingRestart() {
        if (pendingRestart) {
            pendingRestart = false;
        }
    }

    /**
     * Masking keeps only the size category bits (small, normal, large, xlarge) of screenLayout.
     */
    private int getScreenLayoutSize() {
        return getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
    }

    private void restoreFontScale() {
        int screenLayoutSize = this.getScreenLayoutSize();

        // Nothing to undo on larger screens or when no cap was applied. The remembered value is
        // not cleared, so every later stop restores the same scale.
        if (screenLayoutSize != Configuration.SCREENLAYOUT_SIZE_SMALL || originalFontScale == 0) {
            return;
        }

        Configuration configuration = getResources().getConfiguration();
        // The configuration object is modified in place, and that same object is passed back to
        // updateConfiguration.
        configuration.fontScale = originalFontScale;
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        getResources().updateConfiguration(getResources().getConfiguration(), displayMetrics);
    }

    protected abstract void cancelTutorial();

    /**
     * A new orientation is requested only when it differs from the current request. Landscape uses
     * the user-landscape mode, so either landscape direction is allowed.
     */
    protected void setOrientation(boolean isPortrait) {
        int currentOrientation = this.getRequestedOrientation();
        int desiredOrientation = isPortrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;

        if (desiredOrientation != currentOrientation) {
            //noinspection SourceLockedOrientationActivity
            this.setRequestedOrientation(desiredOrientation);
        }
    }


    /**
     * Runs from onStop. It needs callbackHolder, so onCreate must have run first. If the window is
     * not marked focused, it records a pending restart and runs cancelTutorial through the holder.
     */
    public void notifyCallback() {
        if (!windowFocused) {
            pendingRestart = true;
            callbackHolder.invokeCallback();
        }
    }

    /**
     * The toast uses the DialogCustom theme. The "deviceNotSuitableMessage" extra replaces the
     * built-in message.
     */
    protected void showUnsupportedDeviceToast() {
        ContextThemeWrapper contextWrapper = new ContextThemeWrapper(this, R.style.DialogCustom);
        Intent intent = this.getIntent();
        String message = intent.getStringExtra("deviceNotSuitableMessage");
        if (message == null) {
            message = "Dispositivo no apto para análisis";
        }
        Toast.makeText(contextWrapper, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Same pattern as the device toast, with the "storageNeededMessage" extra replacing the
     * built-in text.
     */
    protected void showStoragePermissionToast() {
        ContextThemeWrapper contextWrapper = new ContextThemeWrapper(this, R.style.DialogCustom);
        Intent intent = this.getIntent();
        String message = intent.getStringExtra("storageNeededMessage");
        if (message == null) {
            message = "Para grabar la pantalla se necesita el permiso de almacenamiento";
        }
        Toast.makeText(contextWrapper, message, Toast.LENGTH_LONG).show();
    }


    @Override
    public void onBackPressed() {
        backPressed = true;
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackHolder = new CallbackHolder();
        callbackHolder.setCallback(this::cancelTutorial);
        // The font scale is capped once per creation and undone in onStop.
        this.applyFontScale(1.15f);
    }

    @Override
    protected void onStart() {
        clearPendingRestart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        restoreFontScale();
        notifyCallback();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        windowFocused = hasFocus;
        // A focus loss right after back is rewritten to focused and backPressed is consumed. The
        // following onStop then skips the cancel callback.
        if (backPressed && !hasFocus){
            backPressed = false;
            windowFocused = true;
        }
        super.onWindowFocusChanged(hasFocus);
    }
}
