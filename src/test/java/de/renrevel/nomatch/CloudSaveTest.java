/*
 * Saves and loads the stats through the in-memory games client from Launch. The stats screen's
 * buttons write Settings.serializeStats() as a snapshot's bytes and read them back into Stats and
 * the preferences, and each outcome is reported in a toast. The second test hands the activity a
 * result as if a saved game had been picked.
 */
package de.renrevel.nomatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataImpl;
import com.google.android.gms.games.snapshot.e;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CloudSaveTest extends Launch
{
	@Test
	public void theStatsScreenSavesTheStatsToTheCloudAndLoadsThemBackAndASignedOutSaveFails()
	{
		launch("highscore", 5000L, "matches_count", 7L);
		play.tap(280, 1820);
		play.tap(280, 1480);
		// Loading before anything was saved gives the no-saved-stats toast.
		play.tap(745, 125);
		assertToast("No saved stats could be loaded.");
		play.tap(335, 125);
		assertToast("Stats saved.");
		String saved = Settings.serializeStats();
		// Every stat is written as name:value; in a fixed order, with unset ones as 0.
		assertEquals("highscore:5000;matches_count:7;no_matches_count:0;no_matches_count_round_10:0;"
				+ "no_matches_count_round_10_row:0;no_mistake_count:0;survival:0;reward_count:0;", saved);
		assertArrayEquals(saved.getBytes(), games().getSavedGames().get("NoMatch-Save0"));
		assertNotNull(games().getCoverImages().get("NoMatch-Save0"));
		// Changes made only in memory are overwritten by the load, which also writes the
		// preferences.
		Stats.highscore = 9000;
		Stats.matchesCount = 2;
		play.tap(745, 125);
		assertToast("Stats loaded.");
		assertEquals(9000, Stats.highscore);
		assertEquals(7, Stats.matchesCount);
		assertEquals(7, prefs().getLong("matches_count", 0));
		// After helper().d(), the same upload is expected to fail with its toast.
		helper().d();
		play.activity.uploadSaveData();
		assertToast("Saving the stats failed.");
	}

	@Test
	public void aPickedSavedGameIsLoadedAndAResultWithoutAPickIsToldOf()
	{
		launch();
		Snapshot picked = games().a("Picked", true);
		// The stored text names only two stats, and loading it sets those two.
		picked.b().a("highscore:777;survival:60000;".getBytes());
		games().a(picked, new e().a());
		pick(new Intent().putExtra("com.google.android.gms.games.SNAPSHOT_METADATA", new SnapshotMetadataImpl("Picked")));
		assertToast("Stats loaded.");
		assertEquals(777, Stats.highscore);
		assertEquals(60000, prefs().getLong("survival", 0));
		pick(new Intent());
		assertToast("No saved game was picked.");
	}

	void pick(Intent result)
	{
		Intent picker = new Intent("com.google.android.gms.games.SHOW_SELECT_SNAPSHOT");
		play.activity.startActivityForResult(picker, 9009);
		// receiveResult answers the request the activity started, under the same request code, as
		// the system would on return from the picker.
		shadowOf(play.activity).receiveResult(picker, Activity.RESULT_OK, result);
	}

	void assertToast(String text)
	{
		// The toast may only appear once posted work has run, so settle waits for the expected
		// text first.
		settle(() -> text.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}
}
