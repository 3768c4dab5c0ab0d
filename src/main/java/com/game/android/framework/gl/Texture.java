/*
 * Loads an asset picture as a GL texture and keeps its pixel size for TextureRegion. The
 * constructor loads it at once, so a GL context must be current. reload repeats the whole load
 * under a new texture id, and bind makes the texture current for SpriteBatcher.
 */
package com.game.android.framework.gl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.game.android.framework.FileIO;
import com.game.android.platform.GlGraphics;
import com.game.android.platform.GlGameActivity;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * A sheet read from the assets and uploaded to GL. A new GL context loses it, so reload uploads it
 * again.
 */
public class Texture
{
	final GlGraphics glGraphics;
	final FileIO fileIO;
	final String fileName;
	int textureId;
	public int width;
	public int height;

	public Texture(GlGameActivity activity, String fileName)
	{
		this.glGraphics = activity.getGlGraphics();
		this.fileIO = activity.getFileIO();
		this.fileName = fileName;
		load();
	}

	private void load()
	{
		GL10 gl = glGraphics.getGl();
		int[] textureIds = new int[1];
		// Each load gets a fresh id; the id held before a context loss is not reused.
		gl.glGenTextures(1, textureIds, 0);
		textureId = textureIds[0];

		try (InputStream in = fileIO.readAsset(fileName))
		{
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			width = bitmap.getWidth();
			height = bitmap.getHeight();
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
			// GL now holds the pixels, so the bitmap's memory is freed at once.
			bitmap.recycle();
		}
		catch (IOException e)
		{
			// Any read failure is rethrown unchecked, with the file name, so a missing sheet stops
			// loading.
			throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
		}
	}

	public void reload()
	{
		load();
	}

	public void bind()
	{
		glGraphics.getGl().glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	}
}
