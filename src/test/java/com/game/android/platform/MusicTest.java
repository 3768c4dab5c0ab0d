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
}
