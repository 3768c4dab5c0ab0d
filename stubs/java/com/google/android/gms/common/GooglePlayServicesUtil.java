// Stand-in for the Play Services availability check: available unless a test sets another status.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GooglePlayServicesUtil {
    static int status = ConnectionResult.SUCCESS;

    // Test hook: the status the device reports from now on.
    public static void setStatus(int newStatus) {
        status = newStatus;
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return status;
    }

    public static boolean isUserRecoverableError(int errorCode) {
        return errorCode == ConnectionResult.SERVICE_MISSING
            || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
            || errorCode == ConnectionResult.SERVICE_DISABLED;
    }

    /**
     * This gives fixed English text and an OK button that does nothing. The library's dialog is
     * localized, and its button leads to installing, updating or enabling the services.
     */
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        String message = "Google Play services is not available (error " + errorCode + ").";
        if (errorCode == ConnectionResult.SERVICE_MISSING) message = "Google Play services is missing.";
        if (errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) message = "Google Play services needs an update.";
        if (errorCode == ConnectionResult.SERVICE_DISABLED) message = "Google Play services is disabled.";
        return new AlertDialog.Builder(activity)
            .setTitle("Google Play services")
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .create();
    }
}
