/*
 * Runs a board's clock down. The low-time sound plays once as the clock crosses 8 s, and running
 * out ends the game. Records beaten then survive a relaunch, while an unbeaten seeded record is
 * kept.
 */
package de.renrevel.nomatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClockTest extends Launch
{
	@Test
	public void warnsOnceAtEightSecondsEndsAtZeroAndKeepsTheBeatenRecordsAcrossARelaunch()
	{
		prefs().edit().putLong("highscore", 5000).putLong("no_matches_count_round_10_row", 4).commit();
		launch();
		GameScreen screen = (GameScreen) play.screen();
		Board board = screen.board;
		CountingSound timeLow = new CountingSound();
		Assets.timeLowSound = timeLow;
		play.tap(540, 740);
		// The bonus tap, which is why rewardCount reads 1 after the relaunch.
		play.tap(920, 1245);
		board.timeLeft = 8.5f;
		// 8.5 s less 0.4 s is still above 8; the next 0.2 s takes it below, so the sound plays.
		play.waitSeconds(0.4);
		assertEquals(0, timeLow.plays);
		play.waitSeconds(0.2);
		assertEquals(1, timeLow.plays);
		assertTrue(board.warningShown);
		play.waitSeconds(1);
		assertEquals(1, timeLow.plays);

		board.score = 6000;
		board.streakCount = 2;
		board.timeLeft = 0.1f;
		play.waitSeconds(0.2);
		assertEquals(3, screen.state);
		assertEquals(1, board.state);
		long survival = (long) board.elapsedTime;
		assertTrue(survival > 1500);
		assertEquals(6000, Stats.highscore);
		assertEquals(survival, Stats.survival);
		// The seeded row record of 4 was not beaten, so it stays.
		assertEquals(4, Stats.noMatchesCountRound10Row);

		relaunch();
		assertEquals(6000, Stats.highscore);
		assertEquals(survival, Stats.survival);
		assertEquals(4, Stats.noMatchesCountRound10Row);
		assertEquals(1, Stats.rewardCount);
	}
}
