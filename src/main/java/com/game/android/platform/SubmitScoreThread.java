/*
 * Background thread behind submitScore that posts a SubmitScoreRunnable with the same leaderboard
 * id and score. If posting throws, the exception is printed and nothing is queued.
 */
package com.game.android.platform;

class SubmitScoreThread extends Thread {
	final GlGameActivity activity;
	final String leaderboardId;
	final long score;

	SubmitScoreThread(GlGameActivity activity, String leaderboardId, long score) {
		this.activity = activity;
		this.leaderboardId = leaderboardId;
		this.score = score;
	}

	@Override
	public void run() {
		try {
			Runnable runnable = new SubmitScoreRunnable(activity, leaderboardId, score);
			activity.runOnUiThread(runnable);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
