/*
 * Wraps one registered activity-result launcher and sends each result to the callback given at the
 * latest launch. Registration happens in the constructor, so the helper must be created before the
 * activity is started, as registerForActivityResult requires.
 */
package com.drareza.vision;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Registers an activity-result launcher while the activity is being built (a field initializer)
 * and lets each launch name the callback that gets its result.
 */
public class ActivityResultHelper<I, O> {
    private final ActivityResultLauncher<I> launcher;
    /**
     * Replaced at each launch.
     */
    private ActivityResultCallback<O> callback;

    private ActivityResultHelper(ComponentActivity activity, ActivityResultContract<I, O> contract) {
        launcher = activity.registerForActivityResult(contract, result -> {
            // A result that arrives with no callback set, such as after the activity is recreated,
            // is dropped.
            if (callback != null) callback.onActivityResult(result);
        });
    }

    public static ActivityResultHelper<Intent, ActivityResult> createForStartActivity(ComponentActivity activity) {
        return new ActivityResultHelper<>(activity, new ActivityResultContracts.StartActivityForResult());
    }

    public void launch(I input, ActivityResultCallback<O> callback) {
        // Set before launching so the callback is in place when the result comes back.
        this.callback = callback;
        launcher.launch(input);
    }
}
