/*
 * Reaches the activity through the ReloadThread that posted it, then calls e() on its games
 * client.
 */
package com.game.android.platform;

class ReloadRunnable implements Runnable {
	final ReloadThread thread;

	ReloadRunnable(ReloadThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		thread.activity.gamesClient.e();
	}
}
