/*
 * Background thread behind reloadGameServices. It posts a ReloadRunnable and passes itself so the
 * runnable can reach the activity.
 */
package com.game.android.platform;

class ReloadThread extends Thread {
	final GlGameActivity activity;

	ReloadThread(GlGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Runnable runnable = new ReloadRunnable(this);
			activity.runOnUiThread(runnable);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
