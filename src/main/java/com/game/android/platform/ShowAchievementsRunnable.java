/*
 * On the UI thread, starts the intent built from the games client for result with
 * achievementsRequest, but only when isSignedIn is true. Otherwise it does nothing.
 */
package com.game.android.platform;

import com.google.android.gms.games.c_2;

class ShowAchievementsRunnable implements Runnable {
	final GlGameActivity activity;

	ShowAchievementsRunnable(GlGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.isSignedIn()) {
			activity.startActivityForResult(c_2.g.a(activity.gamesClient.b()), activity.achievementsRequest);
		}
	}
}
