/*
 * Receives ad callbacks from the Chartboost SDK. For each one it records the current wall-clock
 * time in Settings: a shown interstitial, the more-apps page, or a completed rewarded video. It
 * saves the settings after each callback.
 */
package com.game.android.platform;

import com.chartboost.sdk.ChartboostDelegate;

import de.renrevel.nomatch.Settings;

class ChartboostListener extends ChartboostDelegate {
	final GlGameActivity activity;

	ChartboostListener(GlGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didDisplayInterstitial(String location) {
		// Milliseconds since the epoch, saved at once so the value survives a restart.
		Settings.timeLastInterstitial = System.currentTimeMillis();
		Settings.saveSettings();
	}

	@Override
	public void didDisplayMoreApps(String location) {
		Settings.timeLastMoreApps = System.currentTimeMillis();
		Settings.saveSettings();
	}

	@Override
	public void didCompleteRewardedVideo(String location, int reward) {
		Settings.timeLastRewardVideo = System.currentTimeMillis();
		Settings.saveSettings();
	}
}
