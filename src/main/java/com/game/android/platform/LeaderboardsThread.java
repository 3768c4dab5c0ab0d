/*
 * Background thread that posts a ShowLeaderboardsRunnable to the activity's UI thread. Any
 * exception raised while posting is printed.
 */
package com.game.android.platform;

class LeaderboardsThread extends Thread {
	final GlGameActivity activity;

	LeaderboardsThread(GlGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Runnable runnable = new ShowLeaderboardsRunnable(activity);
			activity.runOnUiThread(runnable);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
