/*
 * Background thread that posts a ShowMessageRunnable to the UI thread, so an alert with the given
 * message can be requested from any thread. Exceptions while posting are only printed.
 */
package com.game.android.platform;

import android.app.Activity;

class ErrorMessageThread extends Thread {
	final GlGameActivity activity;
	final Activity context;
	final String message;

	ErrorMessageThread(GlGameActivity activity, Activity context, String message) {
		this.activity = activity;
		this.context = context;
		this.message = message;
	}

	@Override
	public void run() {
		try {
			Runnable runnable = new ShowMessageRunnable(activity, message, context);
			activity.runOnUiThread(runnable);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
