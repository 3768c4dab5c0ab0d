/*
 * Seeds stats into the preferences and opens the stats screen from the game by taps. It records
 * the text the fonts draw to check the eight labels and their values in order. It then goes back
 * and checks that the game is as it was.
 */
package de.renrevel.nomatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.game.android.framework.gl.Font;
import com.game.android.framework.gl.SpriteBatcher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatsScreenTest extends Launch
{
	final List<String> drawn = new CopyOnWriteArrayList<>();
	/**
	 * Builds a font on uiSheet with the same glyph size, which records each text before drawing it
	 * normally.
	 */
	Font recording(Font font)
	{
		return new Font(Assets.uiSheet, 0, 0, 16, font.glyphWidth, font.glyphHeight)
		{
			@Override
			public void drawText(SpriteBatcher batcher, String text, float x, float y, float scale)
			{
				drawn.add(text);
				super.drawText(batcher, text, x, y, scale);
			}
		};
	}

	@Test
	public void showsTheEightStatsAndBackReturnsToTheGameAsItWas()
	{
		// survival is 3723000 ms, which is 3723 s = 1 h 2 min 3 s and is shown as 01:02:03.
		prefs().edit().putLong("highscore", 4321).putLong("matches_count", 12).putLong("no_matches_count", 7)
				.putLong("no_matches_count_round_10", 3).putLong("no_matches_count_round_10_row", 2).putLong("no_mistake_count", 5)
				.putLong("reward_count", 9).putLong("survival", 3723000).commit();
		launch();
		GameScreen screen = (GameScreen) play.screen();
		Board board = screen.board;
		Assets.valueFont = recording(Assets.valueFont);
		Assets.labelFont = recording(Assets.labelFont);
		play.tap(540, 740);
		play.tap(920, 1820);
		play.tap(280, 1820);
		play.tap(280, 1480);
		assertEquals(StatsScreen.class, play.screen().getClass());
		// Clearing drops text from earlier frames, and indexOf skips any text drawn before the
		// list within the frame.
		drawn.clear();
		play.waitSeconds(0.1);
		int first = drawn.indexOf("Highscore");
		assertEquals(List.of("Highscore", "4321", "Matches", "12", "No matches", "7", "No matches lvl 10", "3", "Lvl 10 in a row", "2",
				"No mistakes", "5", "Time bonuses", "9", "Longest game", "01:02:03"), drawn.subList(first, first + 16));

		play.tap(100, 1820);
		assertSame(screen, play.screen());
		assertSame(board, screen.board);
		assertEquals(2, screen.state);
	}
}
