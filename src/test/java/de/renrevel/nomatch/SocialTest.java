/*
 * Opens each social menu item and checks that it starts a view intent for its page. It also checks
 * the two achievements unlocked while signed in, and that openUrl adds http to a bare host.
 */
package de.renrevel.nomatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SocialTest extends Launch
{
	@Test
	public void theSocialMenuOpensItsPagesAndUnlocksFacebookAndRatingWhenSignedIn()
	{
		launch();
		play.tap(160, 1820);
		play.tap(160, 1700);
		assertOpened("https://www.facebook.com/examplepage/");
		play.tap(160, 1590);
		assertOpened("http://www.website.example");
		play.tap(160, 1480);
		assertOpened("https://play.google.com/store/apps/details?id=com.example.app");
		// The unlocks arrive later, so settle waits until more than one achievement is shown.
		settle(() -> games().getUnlockedAchievements().size() > 1);
		assertEquals(Set.of("CgkI1tCRrOUUEAIQWA", "CgkI1tCRrOUUEAIQWQ"), games().getUnlockedAchievements());
		play.activity.openUrl("www.example.org");
		assertOpened("http://www.example.org");
	}

	/**
	 * Takes the started intent off the queue, so the next call checks only the following page.
	 */
	void assertOpened(String url)
	{
		settle(() -> shadowOf(play.activity).peekNextStartedActivity() != null);
		Intent opened = shadowOf(play.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(url, opened.getDataString());
	}
}
