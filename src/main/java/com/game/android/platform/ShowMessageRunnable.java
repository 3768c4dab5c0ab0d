/*
 * Builds and shows an alert with the given message and a single OK button; its null listener
 * leaves the button to simply dismiss the dialog. It must run on the UI thread, which is why
 * ErrorMessageThread posts it there.
 */
package com.game.android.platform;

import android.app.Activity;
import android.app.AlertDialog;

class ShowMessageRunnable implements Runnable {
	final GlGameActivity activity;
	final Activity context;
	String message;

	ShowMessageRunnable(GlGameActivity activity, String message, Activity context) {
		this.activity = activity;
		this.context = context;
		this.message = message;
	}

	@Override
	public void run() {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setMessage(message);
        dialogBuilder.setNeutralButton("OK", null);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
	}
}
