/*
 * Starts a background thread whose only job is to post a ShowAchievementsRunnable to the
 * activity's UI thread. Any exception raised while posting is printed.
 */
package com.game.android.platform;

class AchievementsThread extends Thread {
	final GlGameActivity activity;

	AchievementsThread(GlGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Runnable runnable = new ShowAchievementsRunnable(activity);
			activity.runOnUiThread(runnable);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
