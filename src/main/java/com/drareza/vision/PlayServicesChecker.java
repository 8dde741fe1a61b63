package com.drareza.vision;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Static helper around GoogleApiAvailability; errorShown is shared by every caller in the process.
 */
public class PlayServicesChecker {
    
    private static Boolean errorShown = false;

    //region Interfaces

    /**
     * Interface for getting Google Services errors
     */
    public interface ErrorListener {
        void onServicesError(String error, int code);
    }
    //endregion
    
    //region Utils

    /**
     * Performs a check on the google services of the device
     * @param activity representing the current activity
     * @param showError flag depending on whether or not to show an error when there is a problem
     *                  with google services on the device
     * @return flag depending on whether google services are available
     */
    public static boolean checkPlayServices(Activity activity, boolean showError) {
        PlayServicesChecker.setErrorShown(false);

        if(errorShown) {
            return false;
        }

        GoogleApiAvailability api = GoogleApiAvailability.getInstance();

        final int available = api.isGooglePlayServicesAvailable(activity.getApplicationContext());
        // Returns true only on SUCCESS; every other status returns false whether or not a dialog
        // is shown.
        if (available == ConnectionResult.SUCCESS) {
            return true;
        } else if (api.isUserResolvableError(available)) {
            // The lambda is the dialog's cancel listener: it maps the status to a code (2 for
            // anything not listed) and reports it only if the activity implements ErrorListener.
            Dialog errorDialog = !showError ? null : api.getErrorDialog(activity, available, 9999, dialog -> {
                String errorMessage = "GOOGLE_SERVICES_NOT_AVAILABLE";
                int status = 2;
                switch (available) {
                    case ConnectionResult.SERVICE_UPDATING:
                        errorMessage = "GOOGLE_SERVICES_UPDATING";
                        status = 11;
                        break;
                    case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                        errorMessage = "GOOGLE_SERVICES_VERSION_UPDATE_REQUIRED";
                        status = 12;
                        break;
                    case ConnectionResult.SERVICE_DISABLED:
                        errorMessage = "GOOGLE_SERVICES_DISABLED";
                        status = 13;
                        break;
                }
                    if (activity instanceof ErrorListener) {
                        ((ErrorListener) activity).onServicesError(errorMessage, status);
                    }
                });
            if(showError) {
                // A dialog is shown only when requested, not for SERVICE_MISSING or
                // SERVICE_INVALID, and only if one was built.
                if (available != ConnectionResult.SERVICE_MISSING
                        && available != ConnectionResult.SERVICE_INVALID
                        && errorDialog != null) {
                    errorDialog.show();
                }
            }
        }
        return false;
    }

    /**
     * Performs a check on the google services of the device
     * @param activity representing the current activity
     * @return flag depending on whether google services are available
     */
    public static boolean checkPlayServices(Activity activity) {
        return checkPlayServices(activity, false);
    }
    //endregion

    //region Setter
    public static void setErrorShown(Boolean errorShown) {
        PlayServicesChecker.errorShown = errorShown;
    }
    //endregion
}
