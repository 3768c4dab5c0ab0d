/*
 * Runs the game in lockstep with the test. The constructor builds the activity and starts a thread
 * that draws frames. From then on every action moves the device clock through advance, which
 * releases the thread and waits for one frame per 16 ms step. Taps, pause, resume and back all end
 * with such frames, so their effects are visible when they return. Private state of the activity
 * is read by reflection, and close stops the drawing thread.
 */
package de.renrevel.nomatch;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.game.android.framework.Component;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: runs NoMatch under Robolectric and plays the host's part. It plays the GL thread
 * (onSurfaceCreated, then a frame each 1/60 s of the device clock), the touchscreen (taps at points
 * of the 1080x1920 world, sent to the GL view as MotionEvents) and the system (pause, resume,
 * back). Steps: "x,y" taps, a number waits that many seconds, "pause", "resume", "back".
 */
public class Play
{
	/**
	 * 16 ms rounds 1/60 s down, so one second of waitSeconds is 63 frames, or 1008 ms of clock.
	 */
	static final long FRAME_MILLIS = 16;

	public final ActivityController<NoMatch> controller;
	public final NoMatch activity;
	final Thread glThread;
	/**
	 * Every GL call does nothing and returns 0, false or null, so the game can draw without a real
	 * GL context.
	 */
	final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			(proxy, method, args) -> method.getReturnType() == int.class ? 0 : method.getReturnType() == boolean.class ? false : null);
	/**
	 * Starts true so the first frame creates the surface; pause sets it again, and the next frame
	 * recreates the surface.
	 */
	volatile boolean surfaceLost = true;
	volatile boolean running = true;
	/**
	 * Incremented by the GL thread and polled by the test thread in advance.
	 */
	volatile long frames;

	public static void main(String[] args)
	{
		// Main runs in Robolectric's sandbox, whose classes are not this one's: the steps go by property.
		System.setProperty("nomatch.steps", String.join(" ", args));
		// Main reads the steps back from the property inside the sandbox.
		Result result = new JUnitCore().run(Main.class);
		result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
		// The exit code is 0 only if the run passed.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Main
	{
		@Test
		public void play()
		{
			Play play = new Play();
			for (String step : System.getProperty("nomatch.steps").split(" "))
			{
				// Running with no arguments gives an empty string, which is skipped.
				if (step.isEmpty())
					continue;
				play.step(step);
				System.out.println(step + " -> " + play.screen().getClass().getSimpleName());
			}
			play.close();
		}
	}

	/**
	 * Launches NoMatch as the device would: the songs' length is known to the media player, the
	 * activity is created, started, resumed and shown, and its GL surface comes up.
	 */
	public Play()
	{
		// Every song reports 8000 ms, which the music tests rely on.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(8000, 0));
		controller = Robolectric.buildActivity(NoMatch.class).create().start().resume().visible();
		activity = controller.get();
		glThread = new Thread(this::renderLoop, "GLThread");
		glThread.start();
		// One frame, so the surface is created and drawn once before the constructor returns.
		advance(FRAME_MILLIS);
	}

	// Draws a frame, then waits until the device clock has moved a frame on, or 20 ms at most, so
	// that a pausing activity is answered while the clock stands still.
	private void renderLoop()
	{
		while (running)
		{
			if (surfaceLost)
			{
				surfaceLost = false;
				activity.onSurfaceCreated(gl, null);
			}
			long frameTime = SystemClock.uptimeMillis();
			activity.onDrawFrame(gl);
			frames++;
			synchronized (this)
			{
				try
				{
					// advance's notifyAll cuts this wait short once the clock has moved.
					if (running && SystemClock.uptimeMillis() - frameTime < FRAME_MILLIS)
						wait(20);
				}
				catch (InterruptedException e)
				{
					return;
				}
			}
		}
	}

	/**
	 * Moves the device clock on frame by frame, running the main thread's messages and waiting for
	 * the GL thread to draw each frame.
	 */
	public void advance(long millis)
	{
		// Steps round up: 8.5 s is 8500 ms, which takes 532 frames, or 8512 ms of clock.
		for (long done = 0; done < millis; done += FRAME_MILLIS)
		{
			long frame = frames;
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MILLIS));
			synchronized (this)
			{
				notifyAll();
			}
			// Spins until the GL thread has drawn at least one more frame, or has stopped.
			while (frames <= frame && glThread.isAlive())
				Thread.yield();
		}
		// Runs what the last frame posted, without moving the clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void waitSeconds(double seconds)
	{
		// The cast drops any fraction of a millisecond.
		advance((long) (seconds * 1000));
	}

	/**
	 * A tap at a point of the 1080x1920 world (y up), sent to the GL view at its own pixel scale.
	 */
	public void tap(float x, float y)
	{
		View view = (View) field("glView");
		float px = x / 1080 * view.getWidth();
		// World y grows upward and view y grows downward, so y is flipped: 540,740 on a 1080x1920
		// view lands at pixel 540,1180.
		float py = (1 - y / 1920) * view.getHeight();
		long time = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, px, py, 0);
		MotionEvent up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, px, py, 0);
		view.dispatchTouchEvent(down);
		view.dispatchTouchEvent(up);
		down.recycle();
		up.recycle();
		// Three frames give the game time to handle the touch.
		advance(3 * FRAME_MILLIS);
	}

	public void pause()
	{
		controller.pause();
		// The GL thread keeps drawing while paused; only the surface is marked lost.
		surfaceLost = true;
	}

	public void resume()
	{
		controller.resume();
		advance(3 * FRAME_MILLIS);
	}

	/**
	 * Back as Android sends it: the activity is told, and when it finishes it is paused, stopped and
	 * destroyed.
	 */
	public void back()
	{
		activity.onBackPressed();
		if (activity.isFinishing())
		{
			controller.pause().stop().destroy();
			close();
		}
		advance(FRAME_MILLIS);
	}

	public void step(String step)
	{
		// A step with a comma is x,y; pause, resume and back are named; anything else must parse
		// as seconds, or it throws NumberFormatException.
		if (step.contains(","))
			tap(Float.parseFloat(step.split(",")[0]), Float.parseFloat(step.split(",")[1]));
		else if (step.equals("pause"))
			pause();
		else if (step.equals("resume"))
			resume();
		else if (step.equals("back"))
			back();
		else
			waitSeconds(Double.parseDouble(step));
	}

	public Component screen()
	{
		return (Component) field("currentScreen");
	}

	Object field(String name)
	{
		try
		{
			// The field is looked up only on GlGameActivity, so the name must be declared there.
			Field field = com.game.android.platform.GlGameActivity.class.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(activity);
		}
		catch (ReflectiveOperationException e)
		{
			// A missing name fails the test as an IllegalStateException.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Stops the GL thread.
	 */
	public void close()
	{
		// The GL thread sees this once its current frame and wait, at most 20 ms, are done, and
		// then leaves its loop.
		running = false;
		try
		{
			glThread.join();
		}
		catch (InterruptedException ignored)
		{
		}
	}
}
