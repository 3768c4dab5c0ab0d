/*
 * Maps a fixed world size onto the whole GL view. Each frame, setViewportAndMatrices sets up the
 * projection before drawing. touchToWorld turns a touch into the same world units, so screens can
 * test it against their bounds.
 */
package com.game.android.framework.gl;

import com.game.android.framework.math.Vector2;
import com.game.android.platform.GlGraphics;

import javax.microedition.khronos.opengles.GL10;

/**
 * Shows a world of frustumWidth x frustumHeight, y up, on the whole view, whatever the view's
 * pixel size.
 */
public class Camera2D
{
	final GlGraphics glGraphics;
	final float frustumWidth;
	final float frustumHeight;

	public Camera2D(GlGraphics glGraphics, float frustumWidth, float frustumHeight)
	{
		this.glGraphics = glGraphics;
		this.frustumWidth = frustumWidth;
		this.frustumHeight = frustumHeight;
	}

	public void setViewportAndMatrices()
	{
		GL10 gl = glGraphics.getGl();
		gl.glViewport(0, 0, glGraphics.getWidth(), glGraphics.getHeight());
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// The 2D sprites have z 0, which lies inside the range these planes allow, and y runs up
		// from the lower left.
		gl.glOrthof(0, frustumWidth, 0, frustumHeight, 1, -1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	/**
	 * Turns view pixels (y down) into world coordinates (y up), in place.
	 */
	public void touchToWorld(Vector2 touch)
	{
		// Example: with a 720 x 1280 view and a 1080 x 1920 world, a touch at (360, 320) becomes
		// (540, 1440).
		touch.x = touch.x / glGraphics.getWidth() * frustumWidth;
		touch.y = (1 - touch.y / glGraphics.getHeight()) * frustumHeight;
	}
}
