/*
 * Drives a started board in and out of its paused state 2, using the pause icon, other taps and
 * the activity's pause. It then tests the ten-second bonus and the level bar. Card 2,1's active
 * flag follows the state: false while running in state 1, and true while paused.
 */
package de.renrevel.nomatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseTest extends Launch
{
	@Test
	public void thePauseIconTheStatusBarAndTheActivityPauseStopTheGame()
	{
		launch();
		GameScreen screen = (GameScreen) play.screen();
		Card card = screen.board.tiles[2][1];
		play.tap(920, 1820);
		assertEquals(1, screen.state);
		assertFalse(card.active);
		play.tap(920, 1820);
		assertEquals(2, screen.state);
		assertTrue(card.active);
		float left = screen.board.timeLeft;
		play.waitSeconds(1);
		// The clock stands still while the game is paused.
		assertEquals(left, screen.board.timeLeft, 0);
		play.tap(540, 740);
		assertEquals(1, screen.state);
		assertFalse(card.active);
		play.tap(700, 1245);
		assertEquals(2, screen.state);
		assertTrue(card.active);
		play.tap(920, 1820);

		Settings.soundEnabled = false;
		play.pause();
		// An activity pause of an already paused game leaves it paused and saves the sound setting
		// to the preferences.
		assertEquals(2, screen.state);
		assertTrue(card.active);
		assertFalse(prefs().getBoolean("sound_enabled", true));
		// Resuming the activity keeps the game paused; only the icon resumes it.
		play.resume();
		assertEquals(2, screen.state);
		play.tap(920, 1820);
		assertEquals(1, screen.state);
		assertFalse(card.active);
	}

	@Test
	public void theBonusAddsTenSecondsOncePerBoardAndTheLevelBarStartsANewBoardInAnyState()
	{
		launch();
		GameScreen screen = (GameScreen) play.screen();
		Board board = screen.board;
		play.tap(920, 1245);
		// Before the board has been started, the bonus tap does nothing.
		assertFalse(screen.bonusUsed);
		play.tap(540, 740);
		board.timeLeft = 3;
		board.warningShown = true;
		play.tap(920, 1245);
		// 3 s plus the 10 s bonus gives 13, and the low-time warning flag is cleared.
		assertEquals(13, board.timeLeft, 0.1);
		assertFalse(board.warningShown);
		assertEquals(1, Stats.rewardCount);
		play.tap(920, 1245);
		// A second bonus on the same board adds nothing.
		assertEquals(13, board.timeLeft, 0.2);
		assertEquals(1, Stats.rewardCount);

		play.tap(320, 1245);
		assertNotSame(board, screen.board);
		assertEquals(0, screen.state);
		assertFalse(screen.bonusUsed);
		board = screen.board;
		play.tap(540, 740);
		play.tap(920, 1820);
		play.tap(920, 1245);
		// The bonus also works while paused; the 0.2 tolerance covers the frames run before the
		// pause.
		assertEquals(70, board.timeLeft, 0.2);
		assertEquals(2, Stats.rewardCount);
		play.tap(320, 1245);
		assertNotSame(board, screen.board);
		assertEquals(0, screen.state);

		play.tap(540, 740);
		screen.board.timeLeft = 0.05f;
		play.waitSeconds(0.1);
		assertEquals(3, screen.state);
		board = screen.board;
		// Even after a game over in state 3, the level bar starts a new board in state 0.
		play.tap(320, 1245);
		assertNotSame(board, screen.board);
		assertEquals(0, screen.state);
	}
}
