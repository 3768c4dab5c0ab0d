/*
 * Plays a launched game through screen taps and reads the board's fields after each tap. It covers
 * toggling a selection, taking a prepared set and then a wrong triple. Level, clock and warning
 * are written straight into the board before the taps, so the result of a take can be checked
 * exactly.
 */
package de.renrevel.nomatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayBoardTest extends Launch
{
	/**
	 * Joins each card's color, shape and movement, so comparing the string before and after a take
	 * shows whether those cards got new faces.
	 */
	static String faces(Card... cards)
	{
		String faces = "";
		for (Card card : cards)
			faces += card.color + " " + card.shape + " " + card.movement + ";";
		return faces;
	}

	@Test
	public void selectsCardsTakesASetAndLosesThePendingPointsOnAWrongTriple()
	{
		launch();
		GameScreen screen = (GameScreen) play.screen();
		Board board = screen.board;
		play.tap(210, 410);
		assertEquals(1, screen.state);
		assertTrue(board.selected.isEmpty());
		play.tap(210, 410);
		assertEquals(List.of(board.tiles[0][0]), board.selected);
		play.tap(210, 410);
		assertTrue(board.selected.isEmpty());

		noSet(board);
		Card[] set = { board.tiles[0][0], board.tiles[1][2], board.tiles[3][1] };
		makeSet(set);
		String before = faces(set);
		// At level 3 this take pays 1500. It also refills the clock from 20 to about 60 and clears
		// the warning flag.
		board.level = 3;
		board.timeLeft = 20;
		board.warningShown = true;
		play.tap(210, 410);
		play.tap(430, 850);
		play.tap(870, 630);
		assertEquals(1500, board.score);
		assertEquals(1500, board.pendingScore);
		assertNotEquals(before, faces(set));
		assertTrue(board.timeLeft > 59.8f);
		assertFalse(board.warningShown);
		assertTrue(board.selected.isEmpty());

		// A counting sound replaces the real one, so the wrong triple's single play can be
		// asserted.
		CountingSound noMatch = new CountingSound();
		Assets.noMatchSound = noMatch;
		noSet(board);
		play.tap(210, 410);
		play.tap(430, 850);
		play.tap(870, 630);
		assertEquals(1, noMatch.plays);
		assertEquals(0, board.pendingScore);
		assertEquals(1500, board.score);
		assertFalse(board.noMistakes);
		assertTrue(board.selected.isEmpty());
	}
}
