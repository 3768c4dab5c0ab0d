/*
 * Drives no-match claims on a started board that noSet has made free of sets, then checks the
 * level, clock, score and the counts in Stats and the preferences. The second test plants a single
 * set with makeSet, so the same claim ends the game and leaves only that set shown.
 */
package de.renrevel.nomatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClaimTest extends Launch
{
	GameScreen screen;
	Board board;

	void startPlaying()
	{
		launch();
		screen = (GameScreen) play.screen();
		board = screen.board;
		play.tap(540, 740);
	}

	@Test
	public void aRightClaimRaisesTheLevelRefillsTheClockAndPaysThePendingPointsAgain()
	{
		startPlaying();
		noSet(board);
		board.timeLeft = 10;
		board.pendingScore = 375;
		board.score = 1000;
		// The tap at 540,180 is the claim, as the level rise shows.
		play.tap(540, 180);
		assertEquals(2, board.level);
		// Worked case: at level 1 a clock at 10 s becomes 55 s, and the 375 pending points are
		// added to the 1000 score.
		assertEquals(55, board.timeLeft, 0.2);
		assertEquals(1375, board.score);
		assertEquals(0, board.pendingScore);
		assertEquals(1, Stats.noMatchesCount);
		assertEquals(1, Stats.noMistakeCount);
		assertEquals(0, Stats.noMatchesCountRound10);
		assertEquals(1, prefs().getLong("no_matches_count", 0));

		noSet(board);
		board.level = 9;
		board.timeLeft = 40;
		// With noMistakes false, this claim does not add to noMistakeCount.
		board.noMistakes = false;
		play.tap(540, 180);
		assertEquals(10, board.level);
		// Rising from level 9 to 10 leaves a clock at 40 s as it was.
		assertEquals(40, board.timeLeft, 0.2);
		assertEquals(2, Stats.noMatchesCount);
		assertEquals(1, Stats.noMistakeCount);
		assertEquals(1, Stats.noMatchesCountRound10);

		noSet(board);
		board.timeLeft = 5;
		play.tap(540, 180);
		assertEquals(10, board.level);
		// A claim at level 10 keeps the level at 10 and turns 5 s into 15 s.
		assertEquals(15, board.timeLeft, 0.2);
		assertEquals(2, Stats.noMatchesCountRound10);
		assertEquals(2, board.streakCount);
		assertEquals(1, screen.state);
	}

	@Test
	public void aClaimWithASetOnTheBoardEndsTheGameShowingOnlyThatSet()
	{
		startPlaying();
		noSet(board);
		List<Card> set = List.of(board.tiles[3][3], board.tiles[0][2], board.tiles[2][0]);
		makeSet(set.toArray(new Card[0]));
		play.tap(540, 180);
		assertEquals(3, screen.state);
		assertEquals(1, board.state);
		assertEquals(1, board.level);
		for (Card[] column : board.tiles)
		{
			for (Card card : column)
			{
				// Every card outside the set is hidden and unselected, and the three set cards are
				// both visible and selected.
				assertEquals(set.contains(card), card.visible);
				assertEquals(set.contains(card), card.selected);
			}
		}
		assertTrue(board.finished);
	}
}
