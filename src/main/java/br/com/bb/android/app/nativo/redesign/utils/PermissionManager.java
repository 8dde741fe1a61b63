/*
 * Requests a set of runtime permissions for an activity and reports a single boolean to a
 * callback. The constructor registers a multiple-permission launcher and sets default location
 * rationale texts. request and rationale then configure the object, and checkDetailedPermission
 * stores the callback and starts the flow. The flow reports true at once if every permission is
 * granted, shows a rationale dialog if any permission needs one, and otherwise launches the system
 * request. The system result is true only if every answer was granted, and since the activity is
 * held weakly, handlePermissionRequest stops silently once it is gone.
 */
package br.com.bb.android.app.nativo.redesign.utils;

import android.app.AlertDialog;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import br.com.bb.android.app.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PermissionManager {
    private final WeakReference<AppCompatActivity> activity;
    private final List<String> permissions = new ArrayList<>();
    private ActivityResultLauncher<String[]> launcher;
    private OnRequestPermissionsCallback callback;
    private String rationaleTitle;
    private String rationaleMessage;

    /**
     * registerForActivityResult must be called before the activity is STARTED, so the launcher is
     * created here and from belongs in the activity's setup.
     */
    public PermissionManager(@NonNull WeakReference<AppCompatActivity> appCompatActivity) {
        this.activity = appCompatActivity;
        AppCompatActivity activity = appCompatActivity.get();

        // With no activity, launcher and both rationale texts stay unset.
        if (activity == null) {
            return;
        }

        rationaleTitle = activity.getString(R.string.solicitud_permisos_location_titulo);
        rationaleMessage = activity.getString(R.string.solicitud_permisos_location);

        launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                map -> {
                    // An empty result map leaves isGranted true.
                    boolean isGranted = true;

                    for (Map.Entry<String, Boolean> entry : map.entrySet()) {
                        if (!entry.getValue()) {
                            isGranted = false;
                            break;
                        }
                    }

                    // This is the callback stored by checkDetailedPermission, and it must be set
                    // before the system result arrives.
                    callback.onPermissionRequested(isGranted);
                });
    }

    @MainThread
    public static PermissionManager from(AppCompatActivity activity) {
        return new PermissionManager(new WeakReference<>(activity));
    }

    /**
     * A duplicate name is kept in the list and sent twice in the request array.
     */
    public PermissionManager request(String permission) {
        permissions.add(permission);
        return this;
    }

    public PermissionManager rationale(@NonNull String title, @NonNull String message) {
        rationaleTitle = title;
        rationaleMessage = message;

        return this;
    }

    /**
     * Call this after every request and rationale call, because the permission list is read from
     * this point on.
     */
    public void checkDetailedPermission(OnRequestPermissionsCallback callback) {
        this.callback = callback;
        handlePermissionRequest();
    }

    private void handlePermissionRequest() {
        AppCompatActivity activity = this.activity.get();

        if (activity == null) {
            return;
        }

        // With no permissions requested, areAllPermissionsGranted returns true and the callback
        // gets true without any prompt.
        if (areAllPermissionsGranted(activity)) {
            sendPositiveResult();
        } else if (shouldShowRationaleDialog(activity)) {
            showRationaleDialog(activity);
        } else {
            requestPermissions();
        }
    }

    /**
     * Accepting launches the system request; rejecting reports false without asking the system.
     */
    private void showRationaleDialog(@NonNull AppCompatActivity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(rationaleTitle)
                .setMessage(rationaleMessage)
                .setPositiveButton(R.string.aceptar, (di, i) -> requestPermissions())
                .setNegativeButton(R.string.rechazar, (di, i) -> sendNegativeResult())
                .show();
    }

    /**
     * True when any requested permission needs a rationale; once true, the || keeps it true.
     */
    private boolean shouldShowRationaleDialog(AppCompatActivity activity) {
        boolean shouldShow = false;

        for (String permission : permissions) {
            shouldShow = shouldShow || activity.shouldShowRequestPermissionRationale(permission);
        }

        return shouldShow;
    }

    private void sendPositiveResult() {
        callback.onPermissionRequested(true);
    }

    private void sendNegativeResult() {
        callback.onPermissionRequested(false);
    }

    private boolean areAllPermissionsGranted(@NonNull AppCompatActivity activity) {
        boolean result = true;

        for (String permission : permissions) {
            // Example: with CAMERA granted and RECORD_AUDIO denied, result turns false at
            // RECORD_AUDIO and stays false for the rest of the loop.
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED) {
                result = false;
            }
        }

        return result;
    }

    private void requestPermissions() {
        launcher.launch(permissions.toArray(new String[0]));
    }

    public interface OnRequestPermissionsCallback {
        void onPermissionRequested(boolean isGranted);
    }
}
