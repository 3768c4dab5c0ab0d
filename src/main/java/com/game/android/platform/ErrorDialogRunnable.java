/*
 * On the UI thread, shows the Google Play Services error dialog for the stored error code. The
 * dialog reports back to onActivityResult with requestResolveError as the request code.
 */
package com.game.android.platform;

import android.app.Activity;

import com.google.android.gms.common.GooglePlayServicesUtil;

class ErrorDialogRunnable implements Runnable {
	final GlGameActivity activity;
	final Activity context;
	int errorCode;

	ErrorDialogRunnable(GlGameActivity activity, int errorCode, Activity context) {
		this.activity = activity;
		this.context = context;
		this.errorCode = errorCode;
	}

	@Override
	public void run() {
		GooglePlayServicesUtil.getErrorDialog(errorCode, context, activity.requestResolveError).show();
	}
}
