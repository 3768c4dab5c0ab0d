/*
 * On the UI thread, passes leaderboardId and score to the games API call below, but only when
 * isSignedIn is true. Otherwise the score is dropped.
 */
package com.game.android.platform;

import com.google.android.gms.games.c_2;

class SubmitScoreRunnable implements Runnable {
	final GlGameActivity activity;
	String leaderboardId;
	long score;

	SubmitScoreRunnable(GlGameActivity activity, String leaderboardId, long score) {
		this.activity = activity;
		this.leaderboardId = leaderboardId;
		this.score = score;
	}

	@Override
	public void run() {
		if (activity.isSignedIn())
			c_2.j.a(activity.gamesClient.b(), leaderboardId, score);
	}
}
