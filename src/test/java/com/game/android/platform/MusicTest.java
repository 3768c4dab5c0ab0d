/*
 * Checks the game's music through Robolectric's shadow media player. Launch starts the first song,
 * and each song hands over to the next in a loop of three at half volume. The game's pause and
 * resume stop and restart the song, and a finished song can be played again.
 */
package com.game.android.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import de.renrevel.nomatch.Assets;
import de.renrevel.nomatch.Launch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;

@RunWith(RobolectricTestRunner.class)
public class MusicTest extends Launch
{
	@Test
	public void theSongsPlayInTurnAtHalfVolumeAndFollowTheGamesPause()
	{
		launch();
		AndroidMusic song = (AndroidMusic) Assets.currentMusic;
		assertEquals(0, Assets.songIndex);
		assertTrue(song.isPlaying());
		for (int index : new int[] { 1, 2, 0 })
		{
			// Play gives every media source a length of 8000 ms, so 8 s of device clock ends one
			// song and starts the next.
			play.waitSeconds(8);
			assertEquals(index, Assets.songIndex);
			assertNotSame(song, Assets.currentMusic);
			song = (AndroidMusic) Assets.currentMusic;
			assertTrue(song.isPlaying());
			assertEquals(0.5f, shadowOf(song.player).getLeftVolume(), 0);
		}
		play.pause();
		assertFalse(song.isPlaying());
		play.resume();
		assertTrue(song.isPlaying());
	}

	@Test
	public void aSongThatHasEndedPlaysAgainWhenStartedOnceMore()
	{
		launch();
		AndroidMusic song = (AndroidMusic) play.activity.getAudio().newMusic("song1.ogg");
		// EMULATE makes the shadow player treat calls in states a device would reject as a device
		// does, instead of ignoring them.
		shadowOf(song.player).setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
		song.play();
		// 8.5 s passes the 8000 ms length, so the song has completed.
		play.waitSeconds(8.5);
		assertFalse(song.isPlaying());
		song.play();
		assertTrue(song.isPlaying());
	}
}
