/*
 * Background thread behind showToast that posts a ToastRunnable to the UI thread, so a toast can
 * be requested from the GL thread or any other thread. The runnable takes message and flag before
 * context, unlike this constructor.
 */
package com.game.android.platform;

import android.app.Activity;

class ToastThread extends Thread {
	final GlGameActivity activity;
	final Activity context;
	final String message;
	final boolean shortDuration;

	ToastThread(GlGameActivity activity, Activity context, String message, boolean shortDuration) {
		this.activity = activity;
		this.context = context;
		this.message = message;
		this.shortDuration = shortDuration;
	}

	@Override
	public void run() {
		try {
			Runnable runnable = new ToastRunnable(activity, message, shortDuration, context);
			activity.runOnUiThread(runnable);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
