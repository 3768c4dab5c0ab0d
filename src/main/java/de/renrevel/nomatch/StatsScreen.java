/*
 * Shows the saved totals from Stats as eight rows of icon, label and value over a stats
 * background. It also shows a back icon and, while signed in, upload and download buttons for save
 * data. update tests each released touch against the three bounds built in the constructor, and
 * present redraws everything every frame in three batches: backdrop, stats sheet, then the UI
 * sheet with all text. Labels are read once when the screen is made, while values are read from
 * Stats every frame, so changes show at once.
 */
package de.renrevel.nomatch;

import com.game.android.framework.Component;
import com.game.android.framework.GameCallbacks;
import com.game.android.framework.TouchEvent;
import com.game.android.framework.gl.Camera2D;
import com.game.android.framework.gl.SpriteBatcher;
import com.game.android.framework.math.Collision;
import com.game.android.framework.math.Bounds;
import com.game.android.framework.math.Vector2;
import com.game.android.platform.GameComponent;
import com.game.android.platform.GlGameActivity;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stats screen: draws the saved Stats values in eight icon rows and handles the back button and,
 * when signed in, two action buttons. All coordinates are in the 1080x1920 world of the Camera2D.
 */
public class StatsScreen extends GameComponent {

	final int screenWidth = 1080;
	final int screenHeight = 1920;
	final int cornerIconWidth = 100;
	final int cornerIconHeight = 100;
	final int tileWidth = 128;
	final int tileHeight = 128;
	final int keyWidth = 100;
	final int keyHeight = 100;
	final float menuX = 100;
	/**
	 * 1920 - 100 = 1820, so the back icon's centre is 100 below the top edge and its top is at
	 * 1870.
	 */
	final float menuY = screenHeight - cornerIconHeight;

	final int bannerWidth = 350;
	final int bannerHeight = 100;
	/**
	 * Integer division gives 350 / 2 + 160 = 335 as the button centre, so its bounds span x 160 to
	 * 510.
	 */
	final float leftActionX = bannerWidth / 2 + 160;
	/**
	 * Both action buttons are centred at y 125, so they span y 75 to 175 along the bottom.
	 */
	final float leftActionY = 125;
	/**
	 * The touch bounds and the drawn sprites share these sizes, so the visible button is exactly
	 * the area that responds.
	 */
	final int actionWidth = bannerWidth;
	final int actionHeight = bannerHeight;
	/**
	 * 175 + 570 = 745, so this button spans x 570 to 920 and does not overlap the left one.
	 */
	final float rightActionX = bannerWidth / 2 + 570;
	final float rightActionY = 125;
	final int slot8Width = tileWidth;
	final int slot8Height = tileHeight;
	/**
	 * A 128-wide tile centred at 114 covers x 50 to 178, leaving room before the text at 213.
	 */
	final float slot1X = 114;
	/**
	 * Rows are 178 apart (1545, 1367, ... 299). Each label base in present sits 64 below its slot
	 * Y (1545 vs 1481).
	 */
	final float slot1Y = 1545;
	final int slot1Width = tileWidth;
	final int slot1Height = tileHeight;
	final float slot2X = slot1X;
	final float slot2Y = 1367;
	final int slot2Width = tileWidth;
	final int slot2Height = tileHeight;
	final float slot3X = slot1X;
	final float slot3Y = 1189;
	final int slot3Width = tileWidth;
	final int slot3Height = tileHeight;
	final float slot4X = slot1X;
	final float slot4Y = 1011;
	final int slot4Width = tileWidth;
	final int slot4Height = tileHeight;
	final float slot5X = slot1X;
	final float slot5Y = 833;
	final int slot5Width = tileWidth;
	final int slot5Height = tileHeight;
	final float slot6X = slot1X;
	final float slot6Y = 655;
	final int slot6Width = tileWidth;
	final int slot6Height = tileHeight;
	final float slot7X = slot1X;
	final float slot7Y = 477;
	final int slot7Width = tileWidth;
	final int slot7Height = tileHeight;
	final float slot8X = slot1X;
	final float slot8Y = 299;
	/**
	 * Neither value changes on this screen, so the counter always reads 1/1.
	 */
	int page = 1;
	int pageCount = 1;

	Camera2D viewport;
	/**
	 * Up to 1000 sprites per batch; the largest batch here is the UI one, with three icons and at
	 * most one sprite per character of text.
	 */
	SpriteBatcher drawer;

	Vector2 touchPoint;
	Bounds menuBounds;
	Bounds leftActionBounds;
	Bounds rightActionBounds;

	String highscoreLabel;
	String matchesLabel;
	String noMatchesLabel;
	String noMatchesMaxLabel;
	String noMatchesMaxRowLabel;
	String rewardLabel;
	String noMistakeLabel;
	String survivalLabel;

	public StatsScreen(GameCallbacks callbacks, Component previous) {
		super(callbacks, previous);
		viewport = new Camera2D(
				glGraphics, 
				screenWidth, 
				screenHeight
				);

		drawer = new SpriteBatcher(
				glGraphics,
				1000
				);
		
		// One vector is reused for every touch, so no object is created per event.
		touchPoint = new Vector2();
		
		// Positions are centres, so each rectangle starts half a width and half a height back. The
		// menu at (100, 1820) gives x 50..150 and y 1770..1870.
		menuBounds = new Bounds(
				menuX - cornerIconWidth / 2, 
				menuY - cornerIconHeight / 2, 
				cornerIconWidth, 
				cornerIconHeight
				);
		
		leftActionBounds = new Bounds(
				leftActionX - actionWidth / 2, 
				leftActionY - actionHeight / 2, 
				actionWidth, 
				actionHeight
				);
		
		rightActionBounds = new Bounds(
				rightActionX - actionWidth / 2, 
				rightActionY - actionHeight / 2, 
				actionWidth, 
				actionHeight
				);
		
		// The callbacks must be a GlGameActivity, or these casts throw ClassCastException.
		highscoreLabel = ((GlGameActivity)callbacks).getString(R.string.highscore);
		matchesLabel = ((GlGameActivity)callbacks).getString(R.string.matches);
		noMatchesLabel = ((GlGameActivity)callbacks).getString(R.string.no_matches);
		noMatchesMaxLabel = ((GlGameActivity)callbacks).getString(R.string.no_matches_max);
		noMatchesMaxRowLabel = ((GlGameActivity)callbacks).getString(R.string.no_matches_max_row);
		rewardLabel = ((GlGameActivity)callbacks).getString(R.string.reward);
		noMistakeLabel = ((GlGameActivity)callbacks).getString(R.string.no_mistake);
		survivalLabel = ((GlGameActivity)callbacks).getString(R.string.survival);
	}

	@Override
	public void pause() {
		Assets.pauseMusic();
	}

	@Override
	public void update(float deltaTime) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are fetched and dropped only to empty the queue for this frame.
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			
			// Each touch reaches at most one button, with the menu checked first. The two actions
			// respond only while signed in, which matches when present draws them.
			if (event.type == 1) {
				touchPoint.set(event.x, event.y);
				// Converts screen pixels into the 1080x1920 world that the bounds use.
				viewport.touchToWorld(touchPoint);

				if (Collision.pointInBounds(menuBounds, touchPoint)) {
					Assets.playSound(Assets.selectSound);
					// Hands back the screen that opened this one; no new screen is created.
					game.setScreen(previous);
				} else if (game.isSignedIn() && Collision.pointInBounds(leftActionBounds, touchPoint)) {
					Assets.playSound(Assets.selectSound);
					game.uploadSaveData();
				} else if (game.isSignedIn() && Collision.pointInBounds(rightActionBounds, touchPoint)) {
					Assets.playSound(Assets.selectSound);
					game.downloadSaveData();
				}
			}
		}
	}

	@Override
	public void resume() {
		Assets.resumeMusic();
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGl();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		// The view size is read on every call, so a changed surface size takes effect on the next
		// frame.
		viewport.setViewportAndMatrices();
		
		// Every sprite below needs texturing, and it stays on after the frame.
		gl.glEnable(GL10.GL_TEXTURE_2D);

		// The clear colour only affects the next glClear, so it shows from the following frame.
		gl.glClearColor(0.15f, 0.15f, 0.15f, 1);

		gl.glEnable(GL10.GL_BLEND);
		// Source-alpha blending lets transparent parts of each sheet show what earlier batches
		// drew.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		// Each sheet needs its own begin/end batch. Later batches draw on top of earlier ones, so
		// the stats background lies over this full-screen picture.
		drawer.beginBatch(Assets.backgroundSheet);
		// Centre (540, 960) and the full world size make this sprite cover the screen exactly.
		drawer.drawSprite(screenWidth/2, screenHeight/2, screenWidth, screenHeight, Assets.background);

		drawer.endBatch();

		// Icons are listed by row from the top (slot1Y 1545) downward. Their asset numbers are out
		// of order so that each icon stays beside its own label.
		drawer.beginBatch(Assets.statsSheet);
		
		// background
		drawer.drawSprite(screenWidth/2, screenHeight/2, screenWidth, screenHeight, Assets.statsBackground);
		
		// icons
		drawer.drawSprite(slot1X, slot1Y, tileWidth, tileHeight, Assets.statsIcon5);
		drawer.drawSprite(slot2X, slot2Y, tileWidth, tileHeight, Assets.statsIcon1);
		drawer.drawSprite(slot3X, slot3Y, tileWidth, tileHeight, Assets.statsIcon2);
		drawer.drawSprite(slot4X, slot4Y, tileWidth, tileHeight, Assets.statsIcon3);
		drawer.drawSprite(slot5X, slot5Y, tileWidth, tileHeight, Assets.statsIcon4);
		drawer.drawSprite(slot6X, slot6Y, tileWidth, tileHeight, Assets.statsIcon6);
		drawer.drawSprite(slot7X, slot7Y, tileWidth, tileHeight, Assets.statsIcon8);
		drawer.drawSprite(slot8X, slot8Y, tileWidth, tileHeight, Assets.statsIcon7);
		
		// labels
		drawer.endBatch();
		// Text is drawn through this uiSheet batch, so the glyphs of labelFont and valueFont come
		// from that sheet.
		drawer.beginBatch(Assets.uiSheet);
		
		drawer.drawSprite(menuX, menuY, cornerIconWidth, cornerIconHeight, Assets.uiSymbol23);

		// Sign-in is checked every frame, so the buttons appear as soon as it completes, in step
		// with the touch checks in update.
		if (game.isSignedIn()) {
			drawer.drawSprite(leftActionX, leftActionY, actionWidth, actionHeight, Assets.uiTextButton1);
			drawer.drawSprite(rightActionX, rightActionY, actionWidth, actionHeight, Assets.uiTextButton2);
		}

		// Starts one glyph width left of the centre: x = 540 - glyphWidth.
		Assets.labelFont.drawText(drawer, page + "/" + pageCount, screenWidth/2 - 2*Assets.labelFont.glyphWidth/2, 1820, 1);

		// Each row has two lines: the label 1.5 glyph heights above the row base, and the value
		// 0.5 above it.
		Assets.labelFont.drawText(drawer, highscoreLabel, 213, 1481 + Assets.labelFont.glyphHeight / 2 * 3, 1);
		// Concatenating with an empty string turns the number into its decimal text for drawText.
		Assets.valueFont.drawText(drawer, "" + Stats.highscore, 213, 1481 + Assets.valueFont.glyphHeight / 2, 1);
		
		// The remaining rows repeat this pattern with bases 178 apart: 1303, 1125, 947, 769, 591,
		// 413 and 235.
		Assets.labelFont.drawText(drawer, matchesLabel, 213, 1303 + Assets.labelFont.glyphHeight / 2 * 3, 1);
		Assets.valueFont.drawText(drawer, "" + Stats.matchesCount, 213, 1303 + Assets.valueFont.glyphHeight / 2, 1);
		
		Assets.labelFont.drawText(drawer, noMatchesLabel, 213, 1125 + Assets.labelFont.glyphHeight / 2 * 3, 1);
		Assets.valueFont.drawText(drawer, "" + Stats.noMatchesCount, 213, 1125 + Assets.valueFont.glyphHeight / 2, 1);
		
		Assets.labelFont.drawText(drawer, noMatchesMaxLabel, 213, 947 + Assets.labelFont.glyphHeight / 2 * 3, 1);
		Assets.valueFont.drawText(drawer, "" + Stats.noMatchesCountRound10, 213, 947 + Assets.valueFont.glyphHeight / 2, 1);
		
		Assets.labelFont.drawText(drawer, noMatchesMaxRowLabel, 213, 769 + Assets.labelFont.glyphHeight / 2 * 3, 1);
		Assets.valueFont.drawText(drawer, "" + Stats.noMatchesCountRound10Row, 213, 769 + Assets.valueFont.glyphHeight / 2, 1);
		
		Assets.labelFont.drawText(drawer, noMistakeLabel, 213, 591 + Assets.labelFont.glyphHeight / 2 * 3, 1);
		Assets.valueFont.drawText(drawer, "" + Stats.noMistakeCount, 213, 591 + Assets.valueFont.glyphHeight / 2, 1);
		
		Assets.labelFont.drawText(drawer, rewardLabel, 213, 413 + Assets.labelFont.glyphHeight / 2 * 3, 1);
		Assets.valueFont.drawText(drawer, "" + Stats.rewardCount, 213, 413 + Assets.valueFont.glyphHeight / 2, 1);
		
		Assets.labelFont.drawText(drawer, survivalLabel, 213, 235 + Assets.labelFont.glyphHeight / 2 * 3, 1);
		// Stats.survival holds milliseconds, since Board adds deltaTime * 1000. For example,
		// 3,723,000 gives hours 1, minutes 2, seconds 3, drawn as "01:02:03". The % 24 wraps after
		// a full day.
		long seconds = Stats.survival / 1000 % 60;
		// Each part takes a remainder, so none exceeds its field: at most 59 seconds, 59 minutes
		// and 23 hours.
		long minutes = Stats.survival / 60000 % 60;
		long hours = Stats.survival / 3600000 % 24;
		// %02d pads each part to two digits, so 5 seconds shows as 05.
		String timestr = String.format("%02d:%02d:%02d", hours, minutes, seconds);
		Assets.valueFont.drawText(drawer, timestr, 213, 235 + Assets.valueFont.glyphHeight / 2, 1);

		// Ending the batch draws every icon and all text of the UI sheet in one call.
		drawer.endBatch();
		
		// Blending is turned back off for whatever draws next.
		gl.glDisable(GL10.GL_BLEND);

	}

	@Override
	public void dispose() {
	}
}
