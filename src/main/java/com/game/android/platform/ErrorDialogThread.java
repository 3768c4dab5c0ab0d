/*
 * Background thread that posts an ErrorDialogRunnable to the activity's UI thread. The constructor
 * takes context before errorCode, while the runnable takes errorCode before context, so the call
 * below swaps them.
 */
package com.game.android.platform;

import android.app.Activity;

class ErrorDialogThread extends Thread {
	final GlGameActivity activity;
	final Activity context;
	final int errorCode;

	ErrorDialogThread(GlGameActivity activity, Activity context, int errorCode) {
		this.activity = activity;
		this.context = context;
		this.errorCode = errorCode;
	}

	@Override
	public void run() {
		try {
			Runnable runnable = new ErrorDialogRunnable(activity, errorCode, context);
			activity.runOnUiThread(runnable);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
