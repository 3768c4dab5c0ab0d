/*
 * Base of the Robolectric tests. It seeds the default preferences, builds a Play and waits past
 * the splash and any sign-in. It also arranges boards and reaches the games client through the
 * activity's field. Preferences must be seeded before each Play is built, because a live
 * activity's pause writes its settings over them. After every test, close stops the GL thread and
 * puts back the statics the tests change.
 */
package de.renrevel.nomatch;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.android.vending.billing.util.IabHelper;
import com.game.android.framework.Sound;
import com.google.a.a.a.a_2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.games.internal.c_2;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

/**
 * What the tests share: launches with seeded preferences, boards with a known set or none, a quick
 * game over, the in-memory games client, and the reset of the statics they change.
 */
public abstract class Launch
{
	protected Play play;

	@After
	public void close()
	{
		// play stays null when a test fails before starting one.
		if (play != null)
			play.close();
		// These statics outlive the test, so without the reset the next test would inherit the
		// billing helper, services status and ad choice.
		IabHelper.reset();
		GooglePlayServicesUtil.setStatus(ConnectionResult.SUCCESS);
		Billing.adsRemoved = false;
	}

	public static SharedPreferences prefs()
	{
		// The app's default preferences file, opened with mode 0, which is private to the app.
		return RuntimeEnvironment.getApplication().getSharedPreferences("de.renrevel.nomatch_preferences", 0);
	}

	/**
	 * A later launch with preferences seeded from name/value pairs (Boolean, Long or String): the
	 * splash, then the game screen.
	 */
	protected GameScreen launch(Object... seeds)
	{
		// first_bootup false skips the how-to-play guide, so the splash leads to the game screen.
		prefs().edit().putBoolean("first_bootup", false).commit();
		return start(seeds);
	}

	/**
	 * Seeds after the old activity is gone, as its pause saves the settings over the preferences.
	 */
	protected GameScreen relaunch(Object... seeds)
	{
		play.controller.pause().stop().destroy();
		play.close();
		return start(seeds);
	}

	// Waits past the splash and for the sign-in the game makes by itself.
	private GameScreen start(Object... seeds)
	{
		SharedPreferences.Editor editor = prefs().edit();
		// Seeds come as name, value pairs. An odd count throws on the missing value, and a value
		// that is neither Boolean nor Long must be a String, or the cast throws.
		for (int i = 0; i < seeds.length; i += 2)
		{
			String name = (String) seeds[i];
			if (seeds[i + 1] instanceof Boolean)
				editor.putBoolean(name, (Boolean) seeds[i + 1]);
			else if (seeds[i + 1] instanceof Long)
				editor.putLong(name, (Long) seeds[i + 1]);
			else
				editor.putString(name, (String) seeds[i + 1]);
		}
		editor.commit();
		// Read before the activity starts. The wait is skipped only when first_sign_in is seeded
		// false and once_signed_in is not true.
		boolean signsIn = prefs().getBoolean("first_sign_in", true) || prefs().getBoolean("once_signed_in", false);
		play = new Play();
		play.waitSeconds(5.5);
		// settle gives up after about a second, so a sign-in that never comes leaves the test's
		// own assertions to fail.
		settle(() -> !signsIn || play.activity.isSignedIn());
		return (GameScreen) play.screen();
	}

	/**
	 * A new board, started with a tap and run out of time.
	 */
	protected void gameOver(GameScreen game)
	{
		play.tap(320, 1245);
		play.tap(540, 740);
		// With 0.05 s left, a 0.2 s wait of 13 frames runs the clock out.
		game.board.timeLeft = 0.05f;
		play.waitSeconds(0.2);
	}

	/**
	 * Runs on the UI thread what the game's helper threads post, until done or for about a second
	 * of real time: a helper's first run can take a while, its classes being loaded.
	 */
	protected void settle(BooleanSupplier done)
	{
		// 250 rounds of a 4 ms sleep take about a second; the loop ends early once done holds.
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++)
		{
			try
			{
				Thread.sleep(4);
			}
			catch (InterruptedException e)
			{
				// An interrupt ends the wait at once, whether done or not.
				return;
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	a_2 helper()
	{
		// The activity's gamesClient field; games() goes through it to the in-memory client.
		return (a_2) play.field("gamesClient");
	}

	c_2 games()
	{
		return helper().b().a();
	}

	/**
	 * Each colour-shape pair once, motion (colour + shape) % 4: no two cards share two attributes.
	 */
	static void noSet(Board board)
	{
		for (int x = 0; x < 4; x++)
		{
			for (int y = 0; y < 4; y++)
			{
				// Example: tiles[1][2] gets colour 1, shape 2 and motion 3, and tiles[2][1] gets
				// colour 2, shape 1 and motion 3, so the two share only their motion.
				Card card = board.tiles[x][y];
				card.color = CardColor.values()[x];
				card.shape = CardShape.values()[y];
				card.movement = CardMotion.values()[(x + y) % 4];
			}
		}
	}

	/**
	 * On a noSet board, these three become the only set: the first one's colour and shape, three
	 * motions.
	 */
	static void makeSet(Card... cards)
	{
		for (int i = 0; i < cards.length; i++)
		{
			cards[i].color = cards[0].color;
			cards[i].shape = cards[0].shape;
			// cards[0] keeps its colour and shape, but its motion is reset too, to the first
			// value.
			cards[i].movement = CardMotion.values()[i];
		}
	}

	static class CountingSound implements Sound
	{
		/**
		 * play is called from the frame loop on Play's GL thread while the test thread reads the
		 * count.
		 */
		volatile int plays;

		@Override
		public void play(float volume)
		{
			plays++;
		}
	}
}
