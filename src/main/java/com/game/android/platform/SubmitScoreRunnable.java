package com.game.android.platform;

import com.google.android.gms.games.Games;

/**
 * A score submitted while signed out is dropped, not queued for later.
 */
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
			Games.Leaderboards.submitScore(activity.gamesClient.b(), leaderboardId, score);
	}
}
