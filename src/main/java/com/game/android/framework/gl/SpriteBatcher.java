/*
 * Batches textured quads into one vertex array and draws them with a single glDrawElements call.
 * beginBatch binds the texture and empties the batch, drawSprite adds four corners of x, y, u and
 * v each, and endBatch copies them into a direct buffer and draws. Calls must come in that order,
 * and each texture needs its own batch.
 */
package com.game.android.framework.gl;

import com.game.android.platform.GlGraphics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Collects up to maxSprites sprites of one texture between beginBatch and endBatch and draws them
 * in one call. Each sprite is centred on x, y.
 */
public class SpriteBatcher
{
	/**
	 * Floats per vertex: x, y, u and v.
	 */
	static final int VERTEX_SIZE = 4;

	final GlGraphics glGraphics;
	final float[] verticesBuffer;
	final FloatBuffer vertices;
	final ShortBuffer indices;
	int bufferIndex;
	int numSprites;

	public SpriteBatcher(GlGraphics glGraphics, int maxSprites)
	{
		this.glGraphics = glGraphics;
		// Four vertices per sprite, so 1000 sprites need 16000 floats; the direct buffer takes
		// four bytes for each, 64000 in all.
		this.verticesBuffer = new float[maxSprites * 4 * VERTEX_SIZE];
		this.vertices = ByteBuffer.allocateDirect(verticesBuffer.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		this.indices = ByteBuffer.allocateDirect(maxSprites * 6 * 2).order(ByteOrder.nativeOrder()).asShortBuffer();

		short j = 0;
		// Each quad gets two triangles, corners 0-1-2 and 2-3-0. Vertex numbers are shorts, so
		// maxSprites may be at most 8192, whose last corner is 32767.
		for (int i = 0; i < maxSprites * 6; i += 6, j += 4)
			indices.put(new short[] { j, (short) (j + 1), (short) (j + 2), (short) (j + 2), (short) (j + 3), j });
		// The index buffer is filled and flipped once here; endBatch only rewinds it.
		indices.flip();
	}

	public void beginBatch(Texture texture)
	{
		texture.bind();
		numSprites = 0;
		bufferIndex = 0;
	}

	public void endBatch()
	{
		GL10 gl = glGraphics.getGl();
		// GL reads vertex data from native memory, so the batch is copied into the direct buffer,
		// and only the bufferIndex floats written since beginBatch are copied.
		vertices.clear();
		vertices.put(verticesBuffer, 0, bufferIndex);
		vertices.flip();

		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		vertices.position(0);
		// Both pointers share one buffer with a 16-byte stride: positions start at float 0 and
		// texture coordinates at float 2.
		gl.glVertexPointer(2, GL10.GL_FLOAT, VERTEX_SIZE * 4, vertices);
		vertices.position(2);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, VERTEX_SIZE * 4, vertices);
		indices.position(0);
		// Six indices per sprite, so an empty batch draws nothing.
		gl.glDrawElements(GL10.GL_TRIANGLES, numSprites * 6, GL10.GL_UNSIGNED_SHORT, indices);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}

	public void drawSprite(float x, float y, float width, float height, TextureRegion region)
	{
		float halfWidth = width / 2;
		float halfHeight = height / 2;
		addSprite(x - halfWidth, y - halfHeight, x + halfWidth, y - halfHeight,
				x + halfWidth, y + halfHeight, x - halfWidth, y + halfHeight, region);
	}

	/**
	 * angle is in degrees, counter-clockwise around the sprite's centre.
	 */
	public void drawSprite(float x, float y, float width, float height, float angle, TextureRegion region)
	{
		float halfWidth = width / 2;
		float halfHeight = height / 2;
		// The corners are the unrotated offsets turned by angle: at 90 degrees the lower-left
		// offset (-halfWidth, -halfHeight) becomes (halfHeight, -halfWidth).
		float rad = (float) Math.toRadians(angle);
		float cos = (float) Math.cos(rad);
		float sin = (float) Math.sin(rad);

		addSprite(x + (-halfWidth * cos + halfHeight * sin), y + (-halfWidth * sin - halfHeight * cos),
				x + (halfWidth * cos + halfHeight * sin), y + (halfWidth * sin - halfHeight * cos),
				x + (halfWidth * cos - halfHeight * sin), y + (halfWidth * sin + halfHeight * cos),
				x + (-halfWidth * cos - halfHeight * sin), y + (-halfWidth * sin + halfHeight * cos), region);
	}

	// Corners go lower left, lower right, upper right, upper left; the region's top is v1.
	private void addSprite(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4, TextureRegion region)
	{
		float[] corners = { x1, y1, region.u1, region.v2, x2, y2, region.u2, region.v2,
				x3, y3, region.u2, region.v1, x4, y4, region.u1, region.v1 };
		// Adding more than maxSprites sprites in one batch runs past the array, and arraycopy
		// throws.
		System.arraycopy(corners, 0, verticesBuffer, bufferIndex, corners.length);
		bufferIndex += corners.length;
		numSprites++;
	}
}
