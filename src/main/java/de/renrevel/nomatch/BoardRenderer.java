/*
 * Draws the Board onto a 1080x1920 virtual screen through a shared SpriteBatcher. draw sets up the
 * camera and then calls drawScene. drawScene turns on alpha blending and draws in layers, one
 * beginBatch/endBatch pair per texture sheet: background, card frames, rotating shapes, then the
 * motion arrows and overlays. Layers drawn later cover earlier ones, so the order of the calls
 * sets what is seen on top.
 */
package de.renrevel.nomatch;

import com.game.android.framework.gl.Camera2D;
import com.game.android.framework.gl.SpriteBatcher;
import com.game.android.platform.GlGraphics;

import javax.microedition.khronos.opengles.GL10;

public class BoardRenderer {
	
	GlGraphics glGraphics;
	Board board;
	Camera2D viewport;
	SpriteBatcher drawer;
	
	public BoardRenderer(GlGraphics glGraphics, SpriteBatcher batcher, Board board) {

		this.glGraphics = glGraphics;
		this.board = board;
		
		// The 1080x1920 view matches the pixel positions that Board gives its cards.
		viewport = new Camera2D(
				glGraphics, 
				1080, 
				1920
				);
		
		drawer = batcher;
		
	}

	private void drawTiles() {
		for (int i = 0; i < board.tiles.length; i++) {
			for (int j = 0; j < board.tiles[0].length; j++) {
				// A card in the live selection gets its frame even if it also carries the
				// game-over flag.
				if (board.selected.contains(board.tiles[i][j])) {
					// selected
					drawer.drawSprite(
							board.tiles[i][j].position.x,
							board.tiles[i][j].position.y,
							200,
							200,
							Assets.itemTile1
							);
				} else if (board.tiles[i][j].selected) {
					// part of the match shown at game over
					drawer.drawSprite(
							board.tiles[i][j].position.x,
							board.tiles[i][j].position.y,
							200,
							200,
							Assets.itemTile3
							);
				} else {
					// default
					drawer.drawSprite(
							board.tiles[i][j].position.x,
							board.tiles[i][j].position.y,
							200,
							200,
							Assets.itemTile0
							);
				}
			}
		}
	}
	
	private void drawRotatingTiles() {
		for (int i = 0; i < board.tiles.length; i++) {
			for (int j = 0; j < board.tiles[0].length; j++) {
				
				// The angle grows with the card's own elapsed time, wraps at 360 and is then
				// scaled by the motion's direction. Hidden cards lose their shape but still have
				// their frame drawn.
				if (board.tiles[i][j].visible)
					drawer.drawSprite(
							board.tiles[i][j].position.x,
							board.tiles[i][j].position.y,
							200,
							200,
							(board.tiles[i][j].movement.getSpeed() * board.tiles[i][j].elapsedTime % 360) * (board.tiles[i][j].movement.getDirection()),
							Assets.getShapeSprite(board.tiles[i][j].shape, board.tiles[i][j].color)
							);
				
			}
		}
	}
	
	private void drawArrows() {
		for (int i = 0; i < board.tiles.length; i++) {
			for (int j = 0; j < board.tiles[0].length; j++) {
				
				if (board.tiles[i][j].visible)
					switch (board.tiles[i][j].movement) {
						case SLOW_LEFT:
							// A 50x50 arrow offset by 75 (100 - 25) on both axes from the card's
							// centre, in its upper right corner.
							drawer.drawSprite(
									board.tiles[i][j].position.x + 100 - 25,
									board.tiles[i][j].position.y + 100 - 25,
									50,
									50,
									Assets.smallIcon0
									);
							break;
						case SLOW_RIGHT:
							drawer.drawSprite(
									board.tiles[i][j].position.x + 100 - 25,
									board.tiles[i][j].position.y + 100 - 25,
									50,
									50,
									Assets.smallIcon2
									);
							break;
						case FAST_LEFT:
							drawer.drawSprite(
									board.tiles[i][j].position.x + 100 - 25,
									board.tiles[i][j].position.y + 100 - 25,
									50,
									50,
									Assets.smallIcon1
									);
							break;
						case FAST_RIGHT:
							drawer.drawSprite(
									board.tiles[i][j].position.x + 100 - 25,
									board.tiles[i][j].position.y + 100 - 25,
									50,
									50,
									Assets.smallIcon3
									);
							break;
						default:
							break;
					}
				
			}
		}
	}
	
	private void drawLockedOverlays() {
		for (int i = 0; i < board.tiles.length; i++) {
			for (int j = 0; j < board.tiles[0].length; j++) {
				
				// The overlay uses the same 200-pixel size as the frame, so it covers the whole
				// card.
				if (board.tiles[i][j].active) {
					drawer.drawSprite(
							board.tiles[i][j].position.x,
							board.tiles[i][j].position.y,
							200,
							200,
							Assets.uiSymbol24
							);
				}
			}
		}
	}

	public void draw() {

		viewport.setViewportAndMatrices();
		
		drawBackground();

		drawScene();
	}
	
	public void drawBackground() {
		GL10 gl = glGraphics.getGl();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glClearColor(0.15f, 0.15f, 0.15f, 1);
		// Centred at (540, 960) and 1080x1920 in size, this sprite fills the whole view.
		drawer.drawSprite(540, 960, 1080, 1920, Assets.background);
	}

	public void drawScene() {
		GL10 gl = glGraphics.getGl();
		
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		// Each layer needs its own batch because its sprites come from a different sheet, and the
		// itemsSheet is bound a second time so that the arrows land above the rotating shapes.
		drawer.beginBatch(Assets.backgroundSheet);
		
		drawBackground();
		
		drawer.endBatch();
		drawer.beginBatch(Assets.itemsSheet);

		drawTiles();

		drawer.endBatch();
		drawer.beginBatch(Assets.charmsSheet);

		drawRotatingTiles();

		drawer.endBatch();
		drawer.beginBatch(Assets.itemsSheet);
		
		drawArrows();
		drawLockedOverlays();
		
		drawer.endBatch();
		
		gl.glDisable(GL10.GL_BLEND);
	}
}
