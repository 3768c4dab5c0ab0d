/*
 * Checks that BoardRenderer draws one frame for each card, chosen from three regions by the card's
 * state, and one face for each visible card, each 200x200 at the card's position. A SpriteBatcher
 * subclass records the calls and still passes them on. The expected lists are built in the same
 * column-by-column order, so the draw order is checked too.
 */
package de.renrevel.nomatch;

import static org.junit.Assert.assertEquals;

import com.game.android.framework.gl.SpriteBatcher;
import com.game.android.framework.gl.TextureRegion;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoardRendererTest extends Launch
{
	@Test
	public void drawsEachCardCentredOnItsCardCentreWithItsFrame()
	{
		play = new Play();
		List<String> frames = new ArrayList<>();
		List<String> faces = new ArrayList<>();
		SpriteBatcher batcher = new SpriteBatcher(play.activity.getGlGraphics(), 1000)
		{
			@Override
			public void drawSprite(float x, float y, float width, float height, TextureRegion region)
			{
				// Regions other than the three frames are left out, so other sprites the renderer
				// draws don't disturb the list.
				String name = region == Assets.itemTile0 ? "frame" : region == Assets.itemTile1 ? "picked" : region == Assets.itemTile3 ? "shown" : null;
				if (name != null)
					frames.add(name + " " + x + "," + y + " " + width + "x" + height);
				super.drawSprite(x, y, width, height, region);
			}

			@Override
			public void drawSprite(float x, float y, float width, float height, float angle, TextureRegion region)
			{
				// Faces go through the overload with an angle; the angle itself is not checked.
				faces.add(x + "," + y + " " + width + "x" + height);
				super.drawSprite(x, y, width, height, angle, region);
			}
		};
		Board board = new Board();
		board.selected.add(board.tiles[1][2]);
		board.tiles[3][0].selected = true;
		board.tiles[0][3].visible = false;
		new BoardRenderer(play.activity.getGlGraphics(), batcher, board).drawScene();

		List<String> expectedFrames = new ArrayList<>();
		List<String> expectedFaces = new ArrayList<>();
		for (Card[] column : board.tiles)
		{
			for (Card card : column)
			{
				String at = card.position.x + "," + card.position.y + " 200.0x200.0";
				// Membership of board.selected is tested first, so a card both in the list and
				// flagged would count as picked.
				String name = board.selected.contains(card) ? "picked" : card.selected ? "shown" : "frame";
				expectedFrames.add(name + " " + at);
				if (card.visible)
					expectedFaces.add(at);
			}
		}
		assertEquals(expectedFrames, frames);
		assertEquals(expectedFaces, faces);
	}
}
