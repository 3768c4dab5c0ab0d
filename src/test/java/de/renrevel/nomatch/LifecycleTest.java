/*
 * Covers how the activity answers the system. Pausing moves a running game into its paused state
 * and drops the wake lock until resume. Back first closes a shown interstitial, then finishes the
 * activity and disposes billing. A failed Play services check on resume shows its alert, and for
 * an unsupported device it also finishes the activity.
 */
package de.renrevel.nomatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest extends Launch
{
	@Test
	public void pauseWaitsForTheGameToPauseAndHoldsTheWakeLockOnlyWhileResumed()
	{
		GameScreen game = launch();
		play.tap(540, 740);
		play.pause();
		// Checked straight after controller.pause(), so the game must already be paused when that
		// call returns.
		assertEquals(2, game.state);
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		play.resume();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		// The pause icon resumes play, after which a second of frames takes a second off the
		// clock.
		play.tap(920, 1820);
		float timeLeft = game.board.timeLeft;
		play.waitSeconds(1);
		assertEquals(1, game.state);
		assertEquals(timeLeft - 1, game.board.timeLeft, 0.1);
	}

	@Test
	public void backClosesAShownInterstitialFirstThenLeavesAndDestroyDisposesBilling()
	{
		launch();
		play.activity.showInterstitial("Game Over");
		play.back();
		assertFalse(play.activity.isFinishing());
		play.back();
		assertTrue(play.activity.isFinishing());
		assertNull(play.field("billingHelper"));
	}

	@Test
	public void playServicesErrorsShowTheirFixOrEndTheGameOnAnUnsupportedDevice()
	{
		launch();
		GooglePlayServicesUtil.setStatus(ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED);
		play.pause();
		// The status is checked again on resume, so a pause and resume brings up the alert.
		play.resume();
		assertAlert("Google Play services needs an update.");
		assertFalse(play.activity.isFinishing());
		// A different status, answered with the unsupported-device message and with finishing.
		GooglePlayServicesUtil.setStatus(9);
		play.pause();
		play.resume();
		assertAlert("This device is not supported.");
		assertTrue(play.activity.isFinishing());
	}

	void assertAlert(String message)
	{
		// The alert may only appear once posted work has run, so settle waits for one with the
		// expected message.
		settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		assertEquals(message, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
