package de.renrevel.nomatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HowToPlayTest extends Launch
{
	@Test
	public void pagesTurnForwardAndBackAndTheLastLeavesForTheGameScreen()
	{
		play = new Play();
		play.waitSeconds(5.5);
		GameplayScene help = (GameplayScene) play.screen();
		play.tap(100, 1820);
		assertEquals(1, help.round);
		play.tap(540, 1000);
		assertEquals(2, help.round);
		play.tap(100, 1820);
		assertEquals(1, help.round);
		play.tap(220, 1820);
		assertEquals(2, help.round);
		play.tap(540, 1000);
		play.tap(540, 1000);
		assertEquals(4, help.round);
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

		relaunch();
		GameScreen screen = (GameScreen) play.screen();
		play.tap(800, 1820);
		assertEquals(GameplayScene.class, play.screen().getClass());
		for (int page = 1; page <= 4; page++)
			play.tap(220, 1820);
		assertSame(screen, play.screen());
		play.tap(800, 1820);
		play.tap(880, 1836);
		assertSame(screen, play.screen());
	}
}
