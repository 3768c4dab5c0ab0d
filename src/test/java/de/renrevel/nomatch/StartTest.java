/*
 * Checks that a fresh Play, not launched, shows the splash at 4.5 seconds and how-to-play one
 * second later.
 */
package de.renrevel.nomatch;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends Launch
{
	@Test
	public void showsTheSplashThenHowToPlayOnTheFirstLaunch()
	{
		play = new Play();
		play.waitSeconds(4.5);
		assertEquals(SplashScene.class, play.screen().getClass());
		play.waitSeconds(1);
		assertEquals(HowToPlayScene.class, play.screen().getClass());
	}
}
