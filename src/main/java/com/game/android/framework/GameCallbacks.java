/*
 * Lists what a screen may ask of its host: input, screen changes, language, scores, achievements,
 * leaderboards, interstitials, links and cloud save data. StatsScreen checks isSignedIn before
 * showing or accepting its save-data buttons.
 */
package com.game.android.framework;

import de.renrevel.nomatch.Board;

/**
 * What the screens ask of the activity that hosts them.
 */
public interface GameCallbacks
{
	public Input getInput();

	public void setScreen(Component screen);

	public Component getStartComponent();

	public void shareScore(Board board);

	public void setLanguage(String language);

	public String getLanguage();

	public void submitScore(String leaderboardId, long score);

	public boolean showInterstitial(String location);

	public void openUrl(String url);

	public void reloadGameServices();

	public void unlockAchievement(String id);

	public boolean isSignedIn();

	public void showLeaderboards();

	public void showAchievements();

	public void downloadSaveData();

	public void uploadSaveData();
}
