/*
 * Walks the four-page how-to-play guide. Taps turn the pages, and the last page or skip leaves the
 * guide and clears first_bootup. When the guide was opened from the game screen, leaving it
 * returns to that same screen. The last test swaps in a recording SpriteBatcher to see which
 * regions are drawn while their own sheet is bound.
 */
package de.renrevel.nomatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.game.android.framework.gl.SpriteBatcher;
import com.game.android.framework.gl.Texture;
import com.game.android.framework.gl.TextureRegion;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HowToPlayTest extends Launch
{
	@Test
	public void pagesTurnForwardAndBackAndTheLastLeavesForTheGameScreen()
	{
		// Built without launch(), so first_bootup is not seeded and the guide follows the splash.
		play = new Play();
		play.waitSeconds(5.5);
		HowToPlayScene help = (HowToPlayScene) play.screen();
		// As the page numbers show, 100,1820 turns back, while 220,1820 and 540,1000 turn forward.
		play.tap(100, 1820);
		assertEquals(1, help.page);
		play.tap(540, 1000);
		assertEquals(2, help.page);
		play.tap(100, 1820);
		assertEquals(1, help.page);
		play.tap(220, 1820);
		assertEquals(2, help.page);
		play.tap(540, 1000);
		play.tap(540, 1000);
		assertEquals(4, help.page);
		// A forward turn from page 4 leaves for the game screen.
		play.tap(540, 1000);
		assertEquals(GameScreen.class, play.screen().getClass());
		assertFalse(Settings.firstBootup);
		assertFalse(prefs().getBoolean("first_bootup", true));
	}

	@Test
	public void skipLeavesAtOnceAndLaterLaunchesGoStraightToTheGameScreen()
	{
		play = new Play();
		play.waitSeconds(5.5);
		play.tap(880, 1836);
		assertEquals(GameScreen.class, play.screen().getClass());
		assertFalse(prefs().getBoolean("first_bootup", true));

		// relaunch keeps first_bootup false, so the splash leads straight to the game screen.
		relaunch();
		GameScreen screen = (GameScreen) play.screen();
		play.tap(800, 1820);
		assertEquals(HowToPlayScene.class, play.screen().getClass());
		// Four forward turns pass the last page and return to the screen the guide was opened
		// from, not to a new one.
		for (int page = 1; page <= 4; page++)
			play.tap(220, 1820);
		assertSame(screen, play.screen());
		play.tap(800, 1820);
		play.tap(880, 1836);
		assertSame(screen, play.screen());
	}

	@Test
	public void theBackgroundAndThePageAreDrawnFromTheSheetsTheyAreCutFrom()
	{
		play = new Play();
		HowToPlayScene help = new HowToPlayScene(play.activity, null);
		List<TextureRegion> drawn = new ArrayList<>();
		help.spriteBatch = new SpriteBatcher(play.activity.getGlGraphics(), 1000)
		{
			Texture bound;

			@Override
			public void beginBatch(Texture texture)
			{
				bound = texture;
				super.beginBatch(texture);
			}

			@Override
			public void drawSprite(float x, float y, float width, float height, TextureRegion region)
			{
				// Only regions cut from the texture currently bound are recorded, so a region
				// drawn while another sheet is bound does not count.
				if (region.texture == bound)
					drawn.add(region);
				super.drawSprite(x, y, width, height, region);
			}
		};
		help.present(0);
		assertTrue(drawn.contains(Assets.background));
		assertTrue(drawn.contains(Assets.howToPlayPages[0]));
	}
}
