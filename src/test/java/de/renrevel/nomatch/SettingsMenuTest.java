/*
 * Works the settings menu of a launched game by taps. It checks that the sound, music and language
 * choices reach Settings, the running music, the resources and the preferences, and that they
 * survive a relaunch.
 */
package de.renrevel.nomatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.game.android.framework.gl.Texture;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsMenuTest extends Launch
{
	/**
	 * Captured when the test instance is built, so that the default locale changed by the German
	 * switch is put back after each test.
	 */
	final Locale locale = Locale.getDefault();

	@After
	public void restoreLocale()
	{
		Locale.setDefault(locale);
	}

	/**
	 * The music toggle is tapped three times and ends off, so the relaunch checks that both
	 * switches stayed off.
	 */
	@Test
	public void soundAndMusicTogglesAreKeptAcrossLaunches()
	{
		launch();
		GameScreen screen = (GameScreen) play.screen();
		play.tap(280, 1820);
		assertTrue(screen.settingsOpen);
		play.tap(280, 1700);
		assertFalse(Settings.soundEnabled);
		play.tap(280, 1590);
		assertFalse(Settings.musicEnabled);
		assertFalse(Assets.currentMusic.isPlaying());
		play.tap(280, 1590);
		assertTrue(Settings.musicEnabled);
		assertTrue(Assets.currentMusic.isPlaying());
		play.tap(280, 1590);

		relaunch();
		assertFalse(Settings.soundEnabled);
		assertFalse(Settings.musicEnabled);
	}

	/**
	 * Switching the language ends in state 2, sets the default locale and the ui string resource,
	 * and loads a new uiSheet. The stats item then shows German labels.
	 */
	@Test
	public void theLanguageItemPausesAndSwitchesToGermanAndBack()
	{
		launch();
		GameScreen screen = (GameScreen) play.screen();
		Texture ui = Assets.uiSheet;
		play.tap(540, 740);
		play.tap(280, 1820);
		play.tap(280, 1370);
		assertEquals(2, screen.state);
		assertEquals("de", Settings.language);
		assertEquals("de", Locale.getDefault().getLanguage());
		assertEquals("ui_de.png", play.activity.getString(R.string.ui));
		assertNotSame(ui, Assets.uiSheet);
		play.tap(280, 1480);
		assertEquals("Rekord", ((StatsScreen) play.screen()).highscoreLabel);

		relaunch();
		assertEquals("de", Settings.language);
		assertEquals("ui_de.png", play.activity.getString(R.string.ui));
		play.tap(280, 1820);
		play.tap(280, 1370);
		assertEquals("en", Settings.language);
		assertEquals("ui.png", play.activity.getString(R.string.ui));
		assertEquals("en", prefs().getString("language", null));
	}
}
