/*
 * Cuts a glyph sheet into 96 regions, one for each character from the space up to code 127. It
 * draws a string as a row of sprites through a SpriteBatcher that the caller has already begun on
 * the font's texture.
 */
package com.game.android.framework.gl;

/**
 * A bitmap font: a grid of glyphsPerRow glyphs per row on a sheet, from the space character on.
 */
public class Font
{
	public final int glyphWidth;
	public final int glyphHeight;
	public final TextureRegion[] glyphs = new TextureRegion[96];

	public Font(Texture texture, int offsetX, int offsetY, int glyphsPerRow, int glyphWidth, int glyphHeight)
	{
		this.glyphWidth = glyphWidth;
		this.glyphHeight = glyphHeight;
		// Glyph i sits at column i % glyphsPerRow and row i / glyphsPerRow: with 16 per row, 'A'
		// (index 33) is at column 1, row 2.
		for (int i = 0; i < glyphs.length; i++)
			glyphs[i] = new TextureRegion(texture, offsetX + i % glyphsPerRow * glyphWidth,
					offsetY + i / glyphsPerRow * glyphHeight, glyphWidth, glyphHeight);
	}

	/**
	 * The first glyph is centred on x, y; characters the grid does not hold are skipped.
	 */
	public void drawText(SpriteBatcher batcher, String text, float x, float y, float scale)
	{
		for (int i = 0; i < text.length(); i++)
		{
			int index = text.charAt(i) - ' ';
			if (index >= 0 && index < glyphs.length)
				batcher.drawSprite(x, y, glyphWidth * scale, glyphHeight * scale, glyphs[index]);
			// The pen moves on even for skipped characters, so their gap stays in the text.
			x += glyphWidth * scale;
		}
	}
}
