/*
 * Shows a toast with the message on the UI thread. The caller's flag maps true to LENGTH_SHORT and
 * false to LENGTH_LONG.
 */
package com.game.android.platform;

import android.app.Activity;
import android.widget.Toast;

class ToastRunnable implements Runnable {
	final GlGameActivity activity;
	final Activity context;
	String message;
	/**
	 * The constructor always overwrites this initial 0.
	 */
	int duration = 0;

	ToastRunnable(GlGameActivity activity, String message, boolean shortDuration, Activity context) {
		this.activity = activity;
		this.context = context;
		this.message = message;
		this.duration = shortDuration ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG;
	}

	@Override
	public void run() {
		Toast.makeText(context, message, duration).show();
	}
}
