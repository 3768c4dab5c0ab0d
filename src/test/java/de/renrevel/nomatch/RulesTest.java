/*
 * Unit checks of the game rules on Board, Card and Settings, without taps. They cover which
 * triples count as sets, how checkMatches reacts with and without a set anywhere on the grid, the
 * level-10 payout and the score cap, the clock in seconds and milliseconds, and the merging of
 * loaded stats. Sound is turned off before each test and restored afterwards, together with
 * Settings.loaded, because both are static and would otherwise carry over into the next test.
 */
package de.renrevel.nomatch;

import static de.renrevel.nomatch.CardColor.BLUE;
import static de.renrevel.nomatch.CardColor.RED;
import static de.renrevel.nomatch.CardColor.YELLOW;
import static de.renrevel.nomatch.CardMotion.FAST_LEFT;
import static de.renrevel.nomatch.CardMotion.SLOW_LEFT;
import static de.renrevel.nomatch.CardMotion.SLOW_RIGHT;
import static de.renrevel.nomatch.CardShape.CASTLE;
import static de.renrevel.nomatch.CardShape.SPOT;
import static de.renrevel.nomatch.CardShape.STARCIRCLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest extends Launch
{
	boolean sound;

	@Before
	public void mute()
	{
		sound = Settings.soundEnabled;
		Settings.soundEnabled = false;
	}

	/**
	 * Clearing loaded matters because parseStats sets it, and loadedStatsKeepTheHigherOfEachValue
	 * expects it to stay false until real stats are read.
	 */
	@After
	public void reset()
	{
		Settings.soundEnabled = sound;
		Settings.loaded = false;
	}

	/**
	 * Only the attributes matter to isSet, so every card sits at 0, 0. Note that the constructor
	 * takes shape before color.
	 */
	static Card card(CardColor color, CardShape shape, CardMotion motion)
	{
		return new Card(0, 0, shape, color, motion);
	}

	/**
	 * An attribute counts only when it is the same on all three cards, and two such attributes
	 * make a set. Three identical cards are a set. BLUE CASTLE SLOW_LEFT, BLUE CASTLE FAST_LEFT
	 * and BLUE SPOT FAST_LEFT share only the color on all three, although every pair agrees on
	 * something, so they are no set.
	 */
	@Test
	public void threeCardsAreASetWhenTwoOfTheirAttributesAreTheSameOnAllThree()
	{
		Card card = card(BLUE, CASTLE, SLOW_LEFT);
		assertTrue(card.isSet(card(BLUE, CASTLE, FAST_LEFT), card(BLUE, CASTLE, SLOW_RIGHT)));
		assertTrue(card.isSet(card(BLUE, SPOT, SLOW_LEFT), card(BLUE, STARCIRCLE, SLOW_LEFT)));
		assertTrue(card.isSet(card(RED, CASTLE, SLOW_LEFT), card(YELLOW, CASTLE, SLOW_LEFT)));
		assertTrue(card.isSet(card(BLUE, CASTLE, SLOW_LEFT), card(BLUE, CASTLE, SLOW_LEFT)));
		assertFalse(card.isSet(card(BLUE, SPOT, FAST_LEFT), card(BLUE, STARCIRCLE, SLOW_RIGHT)));
		assertFalse(card.isSet(card(BLUE, CASTLE, FAST_LEFT), card(BLUE, SPOT, FAST_LEFT)));
		assertFalse(card.isSet(card(BLUE, CASTLE, SLOW_LEFT), card(RED, SPOT, SLOW_LEFT)));
	}

	/**
	 * A board without a set keeps state 0 and ends at level 2. Each placement then puts the triple
	 * at different grid positions, some listed out of order. checkMatches must move to state 1 and
	 * mark exactly those three cards as visible and selected.
	 */
	@Test
	public void checkMatchesFindsASetWhereverItLiesAndPassesABoardWithout()
	{
		Board board = new Board();
		noSet(board);
		board.checkMatches();
		assertEquals(0, board.state);
		assertEquals(2, board.level);

		int[][][] placements = { { { 0, 0 }, { 0, 1 }, { 0, 3 } }, { { 3, 3 }, { 3, 0 }, { 0, 3 } }, { { 1, 3 }, { 2, 0 }, { 3, 1 } },
				{ { 2, 2 }, { 1, 1 }, { 0, 0 } } };
		for (int[][] placement : placements)
		{
			board = new Board();
			noSet(board);
			Card[] set = new Card[3];
			for (int i = 0; i < 3; i++)
				set[i] = board.tiles[placement[i][0]][placement[i][1]];
			makeSet(set);
			board.checkMatches();
			assertEquals(1, board.state);
			for (Card[] column : board.tiles)
			{
				for (Card card : column)
					assertEquals(List.of(set).contains(card), card.visible && card.selected);
			}
		}
	}

	/**
	 * Three selectTile calls take the set. pendingScore gets 192000, and 999900000 + 192000 =
	 * 1000092000 is cut back to 999999999. A later checkMatches on a board with no set does not
	 * lift the score.
	 */
	@Test
	public void aLevelTenSetPays192000AndTheScoreStopsAt999999999()
	{
		Board board = new Board();
		noSet(board);
		makeSet(board.tiles[0][0], board.tiles[1][1], board.tiles[2][2]);
		board.level = 10;
		board.score = 999900000;
		board.selectTile(board.tiles[0][0]);
		board.selectTile(board.tiles[1][1]);
		board.selectTile(board.tiles[2][2]);
		assertEquals(192000, board.pendingScore);
		assertEquals(999999999, board.score);
		noSet(board);
		board.checkMatches();
		assertEquals(999999999, board.score);
	}

	/**
	 * update(0.5) takes half a second from 60 and adds 500 to elapsedTime. From 0.2, the next
	 * update ends at -0.3 with state 1 and the selection emptied. A further update leaves timeLeft
	 * and elapsedTime (500 + 500 = 1000) unchanged and does not play the game-over sound a second
	 * time.
	 */
	@Test
	public void theClockRunsInMillisecondsAndStopsOnceAtZero()
	{
		Settings.soundEnabled = true;
		CountingSound over = new CountingSound();
		Assets.gameOverSound = over;
		Assets.timeLowSound = new CountingSound();
		Board board = new Board();
		board.update(0.5f);
		assertEquals(59.5f, board.timeLeft, 0.001);
		assertEquals(500, board.elapsedTime, 0.1);
		board.selected.add(board.tiles[0][0]);
		board.timeLeft = 0.2f;
		board.update(0.5f);
		assertEquals(1, board.state);
		assertTrue(board.selected.isEmpty());
		board.update(0.5f);
		assertEquals(-0.3f, board.timeLeft, 0.001);
		assertEquals(1000, board.elapsedTime, 0.1);
		assertEquals(1, over.plays);
	}

	/**
	 * The keys come in the order serializeStats writes them, so the two strings compare directly.
	 */
	static String stats(long value)
	{
		String stats = "";
		for (String key : new String[] { "highscore", "matches_count", "no_matches_count", "no_matches_count_round_10",
				"no_matches_count_round_10_row", "no_mistake_count", "survival", "reward_count" })
			stats += key + ":" + value + ";";
		return stats;
	}

	/**
	 * All stats start at 5. Parsing null is ignored and loaded stays false. A string of 4s keeps
	 * every 5 and sets loaded, and a string of 6s raises all eight values.
	 */
	@Test
	public void loadedStatsKeepTheHigherOfEachValue()
	{
		Stats.highscore = 5;
		Stats.matchesCount = 5;
		Stats.noMatchesCount = 5;
		Stats.noMatchesCountRound10 = 5;
		Stats.noMatchesCountRound10Row = 5;
		Stats.noMistakeCount = 5;
		Stats.survival = 5;
		Stats.rewardCount = 5;
		Settings.parseStats(null);
		assertFalse(Settings.loaded);
		Settings.parseStats(stats(4));
		assertEquals(stats(5), Settings.serializeStats());
		assertTrue(Settings.loaded);
		Settings.parseStats(stats(6));
		assertEquals(stats(6), Settings.serializeStats());
	}
}
