/*
 * Checks what a game over sends out. The kept stats go out as best scores, with the achievement
 * tiers they reach, but only while signed in. An interstitial is shown when one is cached and
 * otherwise cached for the next time, unless ads are removed. The header's share intent carries
 * the score grouped by the chosen language.
 */
package de.renrevel.nomatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.chartboost.sdk.Chartboost;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest extends Launch
{
	/**
	 * Common prefix of the score-board and achievement ids below; only the short suffixes differ.
	 */
	static final String ID = "CgkI1tCRrOUUEAIQ";

	@Test
	public void sendsTheKeptStatsAndUnlocksTheTiersReachedOnlyWhenSignedIn()
	{
		GameScreen game = launch("highscore", 50000L, "survival", 180000L, "matches_count", 100L, "no_matches_count", 50L,
				"no_matches_count_round_10", 5L, "no_matches_count_round_10_row", 10L, "no_mistake_count", 25L, "reward_count", 5L);
		play.tap(540, 740);
		// Giving the first three cards of column 0 the same shape, colour and motion puts a set on
		// the board, so the claim at 540,180 ends the game.
		Card[] cards = game.board.tiles[0];
		for (int y = 1; y < 3; y++)
		{
			cards[y].shape = cards[0].shape;
			cards[y].color = cards[0].color;
			cards[y].movement = cards[0].movement;
		}
		play.tap(540, 180);
		Map<String, Long> scores = new HashMap<>();
		// Each board is paired with the seeded stat at the same index.
		String[] boards = { "Bw", "UA", "KQ", "Kg", "Ow", "PA", "Tw" };
		long[] stats = { 50000, 180000, 100, 50, 5, 10, 25 };
		for (int i = 0; i < boards.length; i++)
			scores.put(ID + boards[i], stats[i]);
		Set<String> achievements = new HashSet<>();
		for (String tier : "Ag Aw Dw EA Gw HA HQ Hg Kw LA Ng Nw PQ Pg Pw QA SA SQ UQ Ug".split(" "))
			achievements.add(ID + tier);
		// Scores and unlocks arrive through posted work, so settle waits until both have reached
		// their expected size.
		settle(() -> games().getUnlockedAchievements().size() >= achievements.size() && games().getBestScores().size() >= boards.length);
		assertEquals(scores, games().getBestScores());
		assertEquals(achievements, games().getUnlockedAchievements());

		// After helper().d(), a higher highscore and a further game over must add nothing.
		helper().d();
		Stats.highscore = 100000;
		gameOver(game);
		// A supplier that is never done makes settle run its full second, so any late post would
		// land before the check.
		settle(() -> false);
		assertEquals(scores, games().getBestScores());
		assertEquals(achievements, games().getUnlockedAchievements());
	}

	@Test
	public void showsACachedInterstitialElseCachesOneUnlessTheAdsAreRemoved()
	{
		GameScreen game = launch();
		gameOver(game);
		long shown = prefs().getLong("time_last_interstitial", 0);
		assertTrue(shown > 0);
		assertEquals(Settings.timeLastInterstitial, shown);
		// The first game over shows an interstitial and stamps the time. None is left cached, so
		// the second caches one without showing it, and the stamp stays the same.
		assertFalse(Chartboost.hasInterstitial("Game Over"));
		gameOver(game);
		assertTrue(Chartboost.hasInterstitial("Game Over"));
		assertEquals(shown, prefs().getLong("time_last_interstitial", 0));
		Billing.adsRemoved = true;
		gameOver(game);
		assertTrue(Chartboost.hasInterstitial("Game Over"));
		assertEquals(shown, prefs().getLong("time_last_interstitial", 0));
	}

	@Test
	public void theHeaderSharesTheScoreGroupedAsTheLanguageGroupsIt()
	{
		GameScreen game = launch();
		gameOver(game);
		game.board.score = 1234567;
		play.tap(540, 180);
		Intent share = shared();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// English groups by commas, so 1234567 reads 1,234,567.
		assertEquals("I scored 1,234,567 points in NoMatch!", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Find the sets of three, or claim that there is no match. Can you beat me? https://fb.me/APP_LINK_ID",
				share.getStringExtra(Intent.EXTRA_TEXT));
		// These two taps switch the language, after which the same score reads 1.234.567.
		play.tap(280, 1820);
		play.tap(280, 1370);
		play.tap(540, 180);
		assertEquals("Ich habe 1.234.567 Punkte in NoMatch erreicht!", shared().getStringExtra(Intent.EXTRA_SUBJECT));
	}

	Intent shared()
	{
		// peek leaves the intent in place for getNext, which removes it, so a later call sees the
		// next one.
		settle(() -> shadowOf(play.activity).peekNextStartedActivity() != null);
		return shadowOf(play.activity).getNextStartedActivity();
	}
}
