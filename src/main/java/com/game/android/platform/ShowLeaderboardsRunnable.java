/*
 * On the UI thread, starts the intent built from the games client for result with
 * leaderboardRequest, but only when isSignedIn is true. Otherwise it does nothing.
 */
package com.game.android.platform;

import com.google.android.gms.games.c_2;

class ShowLeaderboardsRunnable implements Runnable {
	final GlGameActivity activity;

	ShowLeaderboardsRunnable(GlGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.isSignedIn()) {
			activity.startActivityForResult(c_2.j.a(activity.gamesClient.b()), activity.leaderboardRequest);
		}
	}
}
