/*
 * Checks sign-in to the games service across launches and lifecycle restarts, as recorded in the
 * first_sign_in and once_signed_in preferences. It also checks the icons that sign in or open the
 * leaderboards and achievements.
 */
package de.renrevel.nomatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.games.internal.c_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends Launch
{
	/**
	 * With once_signed_in false, a relaunch stays signed out. settle waits in case a sign-in
	 * arrives late.
	 */
	@Test
	public void signsInOnTheFirstLaunchThenOnlyAPlayerWhoOnceDid()
	{
		launch();
		assertTrue(play.activity.isSignedIn());
		assertFalse(prefs().getBoolean("first_sign_in", true));
		assertTrue(prefs().getBoolean("once_signed_in", false));
		relaunch();
		assertTrue(play.activity.isSignedIn());
		relaunch("once_signed_in", false);
		settle(play.activity::isSignedIn);
		assertFalse(play.activity.isSignedIn());
	}

	/**
	 * The same icon signs in while signed out and opens the achievements once signed in.
	 */
	@Test
	public void theIconsSignInAndOpenLeaderboardsAndAchievements()
	{
		launch("first_sign_in", false, "once_signed_in", false);
		assertFalse(play.activity.isSignedIn());
		play.tap(680, 1820);
		settle(play.activity::isSignedIn);
		assertTrue(play.activity.isSignedIn());
		assertTrue(prefs().getBoolean("once_signed_in", false));
		play.tap(560, 1820);
		assertStarted(c_2.ACTION_LEADERBOARDS, 5001);
		play.tap(680, 1820);
		assertStarted(c_2.ACTION_ACHIEVEMENTS, 6001);
	}

	/**
	 * Stopping signs out. Starting signs in again only after b(true) has been called on the
	 * helper.
	 */
	@Test
	public void stopSignsOutAndStartSignsInOnlyWhereTheHelperWasTold()
	{
		launch();
		restart();
		assertFalse(play.activity.isSignedIn());
		helper().b(true);
		restart();
		assertTrue(play.activity.isSignedIn());
	}

	/**
	 * Pausing before the stop and resuming after the start takes the activity through its
	 * lifecycle in order.
	 */
	void restart()
	{
		play.pause();
		play.controller.stop().start();
		play.resume();
	}

	/**
	 * Waits for an activity started for a result, then takes it off the queue, so the next check
	 * sees the one after it.
	 */
	void assertStarted(String action, int requestCode)
	{
		settle(() -> shadowOf(play.activity).peekNextStartedActivityForResult() != null);
		IntentForResult started = shadowOf(play.activity).getNextStartedActivityForResult();
		assertEquals(action, started.intent.getAction());
		assertEquals(requestCode, started.requestCode);
	}
}
