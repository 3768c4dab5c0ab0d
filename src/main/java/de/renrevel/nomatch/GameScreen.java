/*
 * Runs the in-game screen for a board of tiles that the player selects by tap. It owns a Board and
 * its BoardRenderer, reads taps each frame, and draws an interface overlay over the board in a
 * fixed 1080 by 1920 world. The int field state picks one of four update and draw pairs, and both
 * update and present switch on it each frame. Each tap is turned into world coordinates and tested
 * against fixed Bounds rectangles in an if/else chain, where the first match wins, while two flags
 * keep the settings and social pop-out menus open between frames. Entering and leaving play flips
 * every tile's active flag through toggleAllTiles, so those flips have to stay paired, and at game
 * over a signed-in player's scores and achievement tiers go to the activity's game services.
 */
package de.renrevel.nomatch;

import com.game.android.framework.Component;
import com.game.android.framework.GameCallbacks;
import com.game.android.framework.TouchEvent;
import com.game.android.framework.gl.SpriteBatcher;
import com.game.android.framework.gl.Camera2D;
import com.game.android.framework.math.Bounds;
import com.game.android.framework.math.Collision;
import com.game.android.framework.math.Vector2;
import com.game.android.platform.GameComponent;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameScreen extends GameComponent {
	/**
	 * World size in units. The constructor hands these values to Camera2D, so every Bounds and
	 * drawSprite position in this class is in this 1080 by 1920 space, not in device pixels.
	 */
	final int screenWidth = 1080;
	final int screenHeight = 1920;
	final int boardPanelWidth = 860;
	final int boardPanelHeight = 860;
	final float centerX = screenWidth / 2;
	final float centerY = 740.0f;
	final int panelWidth = boardPanelWidth;
	final int panelHeight = 200;
	final float titleCenterX = screenWidth / 2;
	final float titleCenterY = 180.0f;
	final int menuWidth = boardPanelWidth;
	final int menuHeight = panelHeight;
	final float menuCenterX = screenWidth / 2;
	final float menuCenterY = 180.0f;
	final int listWidth = 420;
	final int buttonSize = 100;
	/**
	 * With integer division this is 540 - 430 + 210 = 320, the horizontal centre of newBoardBounds
	 * (110 plus half of 420), where drawHud draws the new-board bar.
	 */
	final float leftX = screenWidth / 2 - boardPanelWidth / 2 + listWidth
			/ 2;
	final float topY = 1245.0f;
	final int wideWidth = boardPanelWidth;
	final int wideHeight = 400;
	/**
	 * Together with gridTopY 1535 and the 860 by 400 size of wideWidth and wideHeight, this places
	 * the stats panel that drawHud draws and fills with four numbers.
	 */
	final float gridCenterX = screenWidth / 2;
	final float gridTopY = 1535.0f;
	final int smallButtonSize = buttonSize;
	final int smallButtonTop = smallButtonSize;
	final float headerCenterX = 160.0f;
	final float levelButtonX = screenWidth / 2 + boardPanelWidth / 2
			- buttonSize / 2;
	final float bottomY = 1820.0f;

	Board board;
	BoardRenderer boardRenderer;
	// 0 = ready, 1 = playing, 2 = paused, 3 = game over
	int state;
	Camera2D viewport;
	SpriteBatcher spriteBatch;
	Vector2 touchPoint;
	/**
	 * The Bounds arguments are used here as lower-left corner, then width and height. That gives
	 * 110 + 430 = 540 and 310 + 430 = 740, the centre held in centerX and centerY, so this is the
	 * square board panel that the tile search and the start and resume taps test against.
	 */
	Bounds boardBounds = new Bounds(110.0f, 310.0f, 860.0f, 860.0f);
	/**
	 * Covers the same rectangle as menuHeaderBounds, centred on the 540, 180 title bar. During
	 * play a tap here runs a match check, and at game over the twin rectangle shares the score.
	 */
	Bounds headerBounds = new Bounds(110.0f, 80.0f, 860.0f, 200.0f);
	/**
	 * Tested first in every state's tap chain, so a tap here always replaces the board, whatever
	 * else is open.
	 */
	Bounds newBoardBounds = new Bounds(110.0f, 1195.0f, 420.0f, 100.0f);

	/**
	 * Centre 920, 1820, the slot whose icon drawHud and the state-specific draw methods swap.
	 * During play a tap here pauses, in the menu and paused states it starts or resumes play, and
	 * at game over it is not tested.
	 */
	Bounds pauseBounds = new Bounds(870.0f, 1770.0f, 100.0f, 100.0f);

	/**
	 * Toggle of the settings column. The four item rectangles below it, centres 1700, 1590, 1480
	 * and 1370, only act while settingsOpen is true, which the tap chains check before testing
	 * them.
	 */
	Bounds settingsToggleBounds = new Bounds(230.0f, 1770.0f, 100.0f, 100.0f);
	Bounds settingsSoundBounds = new Bounds(230.0f, 1650.0f, 100.0f, 100.0f);
	Bounds settingsMusicBounds = new Bounds(230.0f, 1540.0f, 100.0f, 100.0f);
	Bounds settingsStatsBounds = new Bounds(230.0f, 1430.0f, 100.0f, 100.0f);
	Bounds settingsLanguageBounds = new Bounds(230.0f, 1320.0f, 100.0f, 100.0f);

	/**
	 * Opens HowToPlayScene from all four states.
	 */
	Bounds helpBounds = new Bounds(750.0f, 1770.0f, 100.0f, 100.0f);

	/**
	 * Toggle of the social column at centre x 160. The three rectangles under it only act while
	 * socialMenuOpen is true.
	 */
	Bounds socialToggleBounds = new Bounds(110.0f, 1770.0f, 100.0f, 100.0f);
	Bounds facebookBounds = new Bounds(110.0f, 1650.0f, 100.0f, 100.0f);
	Bounds websiteBounds = new Bounds(110.0f, 1540.0f, 100.0f, 100.0f);
	Bounds rateBounds = new Bounds(110.0f, 1430.0f, 100.0f, 100.0f);

	/**
	 * Same rectangle as achievementsBounds. Sign-in decides which one acts: signed out, a tap
	 * reloads game services; signed in, it shows achievements. drawHud draws the matching icon at 680, 1820.
	 */
	Bounds signInBounds = new Bounds(630.0f, 1770.0f, 100.0f, 100.0f);

	/**
	 * Tested only while activity.isSignedIn() is true, and drawn as uiSymbol21 at 560, 1820 in
	 * that case alone.
	 */
	Bounds leaderboardsBounds = new Bounds(510.0f, 1770.0f, 100.0f, 100.0f);
	Bounds achievementsBounds = new Bounds(630.0f, 1770.0f, 100.0f, 100.0f);
	/**
	 * Opens StoreScene from all four states.
	 */
	Bounds storeBounds = new Bounds(350.0f, 1770.0f, 100.0f, 100.0f);

	/**
	 * Centre 920, 1245, the same point as bonusButtonX and bonusButtonY. Only the playing and
	 * paused chains test it, and only while bonusUsed is false.
	 */
	Bounds bonusBounds = new Bounds(870.0f, 1195.0f, 100.0f, 100.0f);
	Bounds boardAreaBounds = new Bounds(110.0f, 1335.0f, 860.0f, 400.0f);

	/**
	 * Centre 700, 1245 and 300 wide, the same area as the timer button that drawHud draws at
	 * footerX with rowButtonSize * 3. During play a tap here pauses the game, just like the pause
	 * button.
	 */
	Bounds statusBounds = new Bounds(550.0f, 1195.0f, 300.0f, 100.0f);
	/**
	 * Tested only at game over, where a tap passes the board to activity.shareScore.
	 */
	Bounds menuHeaderBounds = new Bounds(110.0f, 80.0f, 860.0f, 200.0f);

	/**
	 * Both menu flags outlive frames and state changes. resetBoard does not clear them, and every
	 * tap outside a menu's toggle and items clears that menu's flag before the tap is dispatched.
	 */
	boolean settingsOpen = false;
	boolean socialMenuOpen = false;

	/**
	 * The bonus button's size and centre, drawn by drawHud and again by drawMenu, line up with
	 * bonusBounds.
	 */
	final int bonusButtonWidth = 100;
	final int bonusButtonHeight = 100;
	final float bonusButtonX = 920.0f;
	final float bonusButtonY = 1245.0f;

	final int rowWidth = buttonSize * 3;
	/**
	 * rowButtonSize * 3 = 300 is the footer width drawHud uses, matching statusBounds.
	 */
	final int rowButtonSize = buttonSize;
	final float footerX = 700.0f;
	final float rowY1 = 1245.0f;
	/**
	 * Field initializers read Assets.valueFont during construction, so the font must be loaded
	 * before this screen is built. The integer expression is evaluated left to right and
	 * truncates: a glyphWidth of 30 gives 30 * 4 * 2 = 240, then 240 / 3 = 80.
	 */
	final int timerLabelWidth = Assets.valueFont.glyphWidth * 4 * 2 / 3;
	final int timerLabelHeight = Assets.valueFont.glyphHeight;
	final float timerLabelX = 640.0f;
	final float timerLabelY = 1245.0f;

	/**
	 * Limits the time bonus to one use per board. addTimeBonus sets it, resetBoard clears it, and
	 * drawHud shows the bonus icon as on only while it is false.
	 */
	boolean bonusUsed;

	final int socialX = buttonSize;
	final int socialY = buttonSize;
	final float socialSize = buttonSize * 8 / 5;
	final float socialBottom = 1820.0f;

	final int actionX = buttonSize;
	final int actionY = buttonSize;
	final float actionSize = socialSize;
	final float actionBottom = 1700.0f;

	final int actionX2 = buttonSize;
	final int actionY2 = buttonSize;
	final float actionSize2 = socialSize;
	final float actionBottom2 = 1590.0f;

	final int sideX = buttonSize;
	final int sideY = buttonSize;
	final float sideSize = socialSize;
	final float sideBottom = 1480.0f;

	final int settingsX = buttonSize;
	final int settingsY = buttonSize;
	final float settingsSize = buttonSize * 14 / 5;
	final float settingsBottom = 1820.0f;

	final int settingsX2 = buttonSize;
	final int settingsY2 = buttonSize;
	final float settingsSize2 = buttonSize * 14 / 5;
	final float settingsBottom2 = 1700.0f;

	final int optionX = buttonSize;
	final int optionY = buttonSize;
	final float optionSize = buttonSize * 14 / 5;
	final float optionBottom = 1590.0f;

	final int optionX2 = buttonSize;
	final int optionY2 = buttonSize;
	final float optionSize2 = buttonSize * 14 / 5;
	final float optionBottom2 = 1480.0f;

	final int langX = buttonSize;
	final int langY = buttonSize;
	final float langSize = buttonSize * 14 / 5;
	final float langBottom = 1370.0f;

	final int scoreX = buttonSize;
	final int scoreY = buttonSize;
	final float scoreSize = buttonSize * 4;
	final float scoreBottom = 1820.0f;

	final int hintX = buttonSize;
	final int hintY = buttonSize;
	final float hintSize = 920.0f;
	final float hintBottom = scoreBottom;

	final int menuX2 = buttonSize;
	final int menuY2 = buttonSize;
	final float menuSize = buttonSize * 8;
	final float menuBottom = scoreBottom;

	final int infoX = buttonSize;
	final int infoY = buttonSize;
	final float infoSize = 680.0f;
	final float infoBottom = scoreBottom;

	final int aboutX = buttonSize;
	final int aboutY = buttonSize;
	final float aboutSize = 680.0f;
	final float aboutBottom = scoreBottom;

	final int exitX = buttonSize;
	final int exitY = buttonSize;
	final float exitSize = 560.0f;
	final float exitBottom = scoreBottom;

	final int exitWidth = 645;
	final int exitY2 = 100;

	final float resultX = screenWidth / 2;
	final float resultY = 740.0f;
	final int resultWidth = 860;
	final int resultY2 = 100;

	final float retryX = screenWidth / 2;
	final float retryY = 740.0f;
	final int retryWidth = 860;
	final int retryY2 = 100;

	final float okX = screenWidth / 2;
	final float okY = 740.0f;

	/**
	 * Builds the camera and sprite batch first, starts the music and then creates the first board
	 * in state 0.
	 */
	public GameScreen(GameCallbacks callbacks, Component parent) {
		super(callbacks, parent);

		viewport = new Camera2D(glGraphics, screenWidth, screenHeight);
		// The capacity argument of 1000 bounds one batch. This same batcher is handed to
		// BoardRenderer in resetBoard, so the board and the interface share it.
		spriteBatch = new SpriteBatcher(glGraphics, 1000);
		touchPoint = new Vector2();

		// Plays the track at Assets.songIndex from Assets.songFiles, so songIndex must be within
		// that array's bounds.
		Assets.playMusic(game,
				Assets.songFiles[Assets.songIndex], false);

		// Has to run after spriteBatch is assigned, because resetBoard passes spriteBatch into the
		// new BoardRenderer.
		resetBoard();
	}

	/**
	 * Only resumes music. A game paused by pause() stays in state 2 until the player taps the
	 * board or the pause button.
	 */
	@Override
	public void resume() {
		Assets.resumeMusic();
	}

	@Override
	public void pause() {
		// Leaving while playing flips the tiles and moves to paused, the same step a pause tap
		// takes, so the later resume tap flips them back.
		if (this.state == 1) {
			toggleAllTiles();
			this.state = 2;
		}

		// Settings are saved on every pause, not only when something changed.
		Settings.saveSettings();
		Assets.pauseMusic();
	}

	@Override
	public void update(float deltaTime) {
		// Take over the loaded high score once the settings are available
		if (Settings.loaded && board != null) {
			board.highScore = Stats.highscore;
			Settings.loaded = false;
		}

		// Any state value other than 0 to 3 does nothing, and the same switch in present draws
		// nothing for it.
		switch (this.state) {
		case 2:
			updatePaused();
			break;
		case 1:
			updatePlaying(deltaTime);
			break;
		case 3:
			updateGameOver(deltaTime);
			break;
		case 0:
			updateMenu();
			break;
		default:
			break;
		}
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGl();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);

		// The board is drawn before the interface, so the interface sprites land on top of it.
		boardRenderer.draw();

		// Sets the viewport and matrices for the 1080 by 1920 interface world before any interface
		// sprite is drawn.
		viewport.setViewportAndMatrices();
		// Alpha blending is enabled only for the interface pass and disabled again at the end, so
		// the board draw at the start of the next frame runs with blending off.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		// One batch bound to Assets.uiSheet holds every sprite and the valueFont text that the
		// draw methods add. Nothing reaches the screen until endBatch flushes it.
		spriteBatch.beginBatch(Assets.uiSheet);
		switch (this.state) {
		case 2:
			drawPaused();
			break;
		case 1:
			drawPlaying();
			break;
		case 3:
			drawGameOver();
			break;
		case 0:
			drawMenu();
			break;
		default:
			break;
		}

		spriteBatch.endBatch();

		gl.glDisable(GL10.GL_BLEND);
	}

	/**
	 * Handles taps during play, then ticks the board and switches to game over once board.state
	 * reads 1. The two menu-closing tests run first, followed by a single else-if chain that sends
	 * each tap to one action.
	 */
	private void updatePlaying(float deltaTime) {
		TouchEvent touchEvent;
		// The list is raw, so each element is cast to TouchEvent. The count is read once before
		// the loop starts.
		List events = activity.getInput().getTouchEvents();
		for (int i = 0, count = events.size(); i < count; i++) {
			touchEvent = (TouchEvent) events.get(i);
			// Only events of type 1 act, and every other event type is skipped.
			if (touchEvent.type != 1)
				continue;

			// touchPoint is one shared Vector2 that is overwritten in place for each event, then
			// converted from screen to world coordinates.
			touchPoint.set(touchEvent.x, touchEvent.y);
			viewport.touchToWorld(touchPoint);

			// Close the open menus unless the touch landed on them
			if (Collision.pointInBounds(settingsToggleBounds, touchPoint)
					|| (settingsOpen && (Collision.pointInBounds(settingsSoundBounds,
							touchPoint)
							|| Collision.pointInBounds(settingsMusicBounds, touchPoint)
							|| Collision.pointInBounds(settingsStatsBounds,
									touchPoint) || Collision.pointInBounds(settingsLanguageBounds, touchPoint))))
				;
			else {
				// Runs for any tap that is outside the toggle and outside the open menu's items.
				// Because this happens before the chain below, a tap on help with settings open
				// closes settings and opens help in the same tap, while a tap on a settings item
				// still sees settingsOpen as true.
				settingsOpen = false;
			}
			// Applies the same rule to the social column: the menu stays open only for a tap on
			// its toggle or, while it is open, on one of its three items.
			if (Collision.pointInBounds(socialToggleBounds, touchPoint)
					|| (socialMenuOpen && (Collision.pointInBounds(facebookBounds,
							touchPoint)
							|| Collision.pointInBounds(websiteBounds, touchPoint) || Collision
								.pointInBounds(rateBounds, touchPoint))))
				;
			else
				socialMenuOpen = false;

			// A header tap runs the board's match check and then empties the selection, with no
			// click sound.
			if (Collision.pointInBounds(headerBounds, touchPoint)) {
				board.checkMatches();
				board.selected.clear();
			} else if (Collision.pointInBounds(newBoardBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				// continue skips the rest of this event. Since state is now 0, the state == 1 test
				// after the loop fails, so the new board is not ticked this frame.
				resetBoard();
				continue;
			} else if (!Collision.pointInBounds(pauseBounds, touchPoint)
					&& !Collision.pointInBounds(statusBounds, touchPoint)) {
				// Taps on the pause button or the timer area skip this whole chain and go to the
				// final else, which pauses the game.
				if (Collision.pointInBounds(settingsToggleBounds, touchPoint)) {
					Assets.playSound(Assets.selectSound);

					settingsOpen = !settingsOpen;
				} else if (settingsOpen
						&& Collision.pointInBounds(settingsSoundBounds, touchPoint)) {
					// Sound is toggled and saved before the click plays, while in the music branch
					// below the click plays first and the toggle comes after.
					Settings.toggleSound();
					Settings.saveSettings();
					Assets.playSound(Assets.selectSound);
				} else if (settingsOpen
						&& Collision.pointInBounds(settingsMusicBounds, touchPoint)) {
					Assets.playSound(Assets.selectSound);

					Settings.toggleMusic();
					Settings.saveSettings();
				} else if (settingsOpen
						&& Collision.pointInBounds(settingsStatsBounds, touchPoint)) {
					Assets.playSound(Assets.selectSound);

					// Settings item at centre 280, 1480; it opens StatsScreen.
					activity.setScreen(new StatsScreen(activity, this));
				} else if (settingsOpen
						&& Collision.pointInBounds(settingsLanguageBounds, touchPoint)) {
					Assets.playSound(Assets.selectSound);

					// toggleLanguage also pauses the game when state is 1, which flips the tiles
					// as well.
					toggleLanguage();
				} else if (Collision.pointInBounds(helpBounds, touchPoint)) {
					Assets.playSound(Assets.selectSound);

					// continue leaves this tap here, so the tile search and the other branches are
					// not reached for it.
					activity.setScreen(new HowToPlayScene(activity, this));
					continue;
				} else if (Collision.pointInBounds(socialToggleBounds, touchPoint)) {
					Assets.playSound(Assets.selectSound);

					socialMenuOpen = !socialMenuOpen;
				} else if (socialMenuOpen
						&& Collision.pointInBounds(facebookBounds, touchPoint)) {
					Assets.playSound(Assets.selectSound);

					activity.openUrl("https://www.facebook.com/examplepage/");
					// The achievement is sent again on every tap of this item, not just the first
					// time.
					activity.unlockAchievement("CgkI1tCRrOUUEAIQWA");
				} else if (socialMenuOpen
						&& Collision.pointInBounds(websiteBounds, touchPoint)) {
					Assets.playSound(Assets.selectSound);

					activity.openUrl("http://www.website.example");
				} else if (socialMenuOpen
						&& Collision.pointInBounds(rateBounds, touchPoint)) {
					Assets.playSound(Assets.selectSound);

					activity.openUrl("https://play.google.com/store/apps/details?id=com.example.app");
					activity.unlockAchievement("CgkI1tCRrOUUEAIQWQ");
				} else if (!activity.isSignedIn()
						&& Collision.pointInBounds(signInBounds, touchPoint)) {
					Assets.playSound(Assets.selectSound);

					activity.reloadGameServices();
				} else if (activity.isSignedIn()
						&& Collision.pointInBounds(leaderboardsBounds, touchPoint)) {
					Assets.playSound(Assets.selectSound);

					activity.showLeaderboards();
				} else if (activity.isSignedIn()
						&& Collision.pointInBounds(achievementsBounds, touchPoint)) {
					Assets.playSound(Assets.selectSound);

					activity.showAchievements();
				} else if (Collision.pointInBounds(bonusBounds, touchPoint)) {
					// A tap after the bonus has been used falls into this branch and does nothing,
					// so it cannot reach the store or board branches below.
					if (!bonusUsed) {
						Assets.playSound(Assets.selectSound);

						addTimeBonus();
					}
				} else if (Collision.pointInBounds(storeBounds, touchPoint)) {
					Assets.playSound(Assets.selectSound);

					activity.setScreen(new StoreScene(activity, this));
				} else if (Collision.pointInBounds(boardBounds, touchPoint)) {
					// Select the first tile under the touch point
					tileSearch:
					for (int x = 0; x < board.tiles.length; x++) {
						for (int y = 0; y < board.tiles[0].length; y++) {
							if (Collision.pointInBounds(board.tiles[x][y].bounds,
									touchPoint)) {
								// The labelled break leaves both loops, so one tap selects at most
								// one tile even where tile bounds overlap.
								board.selectTile(board.tiles[x][y]);
								break tileSearch;
							}
						}
					}
				}
			} else {
				// Flips the tiles away from their playing value and pauses. updatePaused flips
				// them back when play resumes.
				Assets.playSound(Assets.selectSound);
				toggleAllTiles();
				this.state = 2;
			}
		}

		// The board is ticked only if no tap this frame changed the state, so a pause, a new board
		// or a language switch skips this frame's tick.
		if (state == 1) {
			board.update(deltaTime);
		}

		// Once the state is 3, this method no longer runs, so scores and achievements are sent
		// once per game over.
		if (board.state == 1) {
			state = 3;
			if (activity.isSignedIn()) {
				submitScores();
				unlockAchievements();
			}

			// The interstitial is requested at every game over, whether or not the player is
			// signed in.
			activity.showInterstitial("Game Over");
		}
	}

	/**
	 * Replaces the board and its renderer with new ones, returns to state 0 and makes the time
	 * bonus available again. The menu flags and any open pop-out stay as they are.
	 */
	private void resetBoard() {
		board = new Board();
		boardRenderer = new BoardRenderer(glGraphics, spriteBatch, board);
		state = 0;
		bonusUsed = false;
	}

	/**
	 * Handles taps on the game-over screen with the same chain as the other states, minus the
	 * board, pause and bonus branches, plus a share action on the header.
	 */
	private void updateGameOver(float deltaTime) {
		TouchEvent touchEvent;
		List events = activity.getInput().getTouchEvents();
		for (int i = 0, count = events.size(); i < count; i++) {
			touchEvent = (TouchEvent) events.get(i);
			if (touchEvent.type != 1)
				continue;

			touchPoint.set(touchEvent.x, touchEvent.y);
			viewport.touchToWorld(touchPoint);

			if (Collision.pointInBounds(settingsToggleBounds, touchPoint)
					|| (settingsOpen && (Collision.pointInBounds(settingsSoundBounds,
							touchPoint)
							|| Collision.pointInBounds(settingsMusicBounds, touchPoint)
							|| Collision.pointInBounds(settingsStatsBounds,
									touchPoint) || Collision.pointInBounds(settingsLanguageBounds, touchPoint))))
				;
			else {
				settingsOpen = false;
			}
			if (Collision.pointInBounds(socialToggleBounds, touchPoint)
					|| (socialMenuOpen && (Collision.pointInBounds(facebookBounds,
							touchPoint)
							|| Collision.pointInBounds(websiteBounds, touchPoint) || Collision
								.pointInBounds(rateBounds, touchPoint))))
				;
			else
				socialMenuOpen = false;

			// Starting a new board here sets state to 0, so the state == 3 test after the loop
			// skips this frame's board tick.
			if (Collision.pointInBounds(newBoardBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				resetBoard();
			} else if (Collision.pointInBounds(settingsToggleBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				settingsOpen = !settingsOpen;
			} else if (settingsOpen
					&& Collision.pointInBounds(settingsSoundBounds, touchPoint)) {
				Settings.toggleSound();
				Settings.saveSettings();
				Assets.playSound(Assets.selectSound);
			} else if (settingsOpen
					&& Collision.pointInBounds(settingsMusicBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				Settings.toggleMusic();
				Settings.saveSettings();
			} else if (settingsOpen
					&& Collision.pointInBounds(settingsStatsBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				activity.setScreen(new StatsScreen(activity, this));
				// continue skips the rest of this event. The screen change is requested through
				// activity.setScreen and the loop keeps going over the remaining events.
				continue;
			} else if (settingsOpen
					&& Collision.pointInBounds(settingsLanguageBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				toggleLanguage();
			} else if (Collision.pointInBounds(helpBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				activity.setScreen(new HowToPlayScene(activity, this));
			} else if (Collision.pointInBounds(socialToggleBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				socialMenuOpen = !socialMenuOpen;
			} else if (socialMenuOpen
					&& Collision.pointInBounds(facebookBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				activity.openUrl("https://www.facebook.com/examplepage/");
				activity.unlockAchievement("CgkI1tCRrOUUEAIQWA");
			} else if (socialMenuOpen && Collision.pointInBounds(websiteBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				activity.openUrl("http://www.website.example");
			} else if (socialMenuOpen && Collision.pointInBounds(rateBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				activity.openUrl("https://play.google.com/store/apps/details?id=com.example.app");
				activity.unlockAchievement("CgkI1tCRrOUUEAIQWQ");
			} else if (!activity.isSignedIn()
					&& Collision.pointInBounds(signInBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				activity.reloadGameServices();
			} else if (activity.isSignedIn()
					&& Collision.pointInBounds(leaderboardsBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				activity.showLeaderboards();
			} else if (activity.isSignedIn()
					&& Collision.pointInBounds(achievementsBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				activity.showAchievements();
			} else if (Collision.pointInBounds(storeBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				activity.setScreen(new StoreScene(activity, this));
			} else if (Collision.pointInBounds(menuHeaderBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);
				activity.shareScore(board);
			}
		}

		// The finished board keeps receiving updates until a new board is started.
		if (state == 3) {
			board.update(deltaTime);
		}
	}

	/**
	 * Handles taps in state 0. It has no bonus or tile branch, so taps there do nothing until play
	 * begins.
	 */
	private void updateMenu() {
		TouchEvent touchEvent;
		List events = activity.getInput().getTouchEvents();
		for (int i = 0, count = events.size(); i < count; i++) {
			touchEvent = (TouchEvent) events.get(i);
			if (touchEvent.type != 1)
				continue;

			touchPoint.set(touchEvent.x, touchEvent.y);
			viewport.touchToWorld(touchPoint);

			if (Collision.pointInBounds(settingsToggleBounds, touchPoint)
					|| (settingsOpen && (Collision.pointInBounds(settingsSoundBounds,
							touchPoint)
							|| Collision.pointInBounds(settingsMusicBounds, touchPoint)
							|| Collision.pointInBounds(settingsStatsBounds,
									touchPoint) || Collision.pointInBounds(settingsLanguageBounds, touchPoint))))
				;
			else {
				settingsOpen = false;
			}
			if (Collision.pointInBounds(socialToggleBounds, touchPoint)
					|| (socialMenuOpen && (Collision.pointInBounds(facebookBounds,
							touchPoint)
							|| Collision.pointInBounds(websiteBounds, touchPoint) || Collision
								.pointInBounds(rateBounds, touchPoint))))
				;
			else
				socialMenuOpen = false;

			if (Collision.pointInBounds(newBoardBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				resetBoard();
			} else if (Collision.pointInBounds(settingsToggleBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				settingsOpen = !settingsOpen;
			} else if (settingsOpen
					&& Collision.pointInBounds(settingsSoundBounds, touchPoint)) {
				Settings.toggleSound();
				Settings.saveSettings();
				Assets.playSound(Assets.selectSound);
			} else if (settingsOpen
					&& Collision.pointInBounds(settingsMusicBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				Settings.toggleMusic();
				Settings.saveSettings();
			} else if (settingsOpen
					&& Collision.pointInBounds(settingsStatsBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				activity.setScreen(new StatsScreen(activity, this));
			} else if (settingsOpen
					&& Collision.pointInBounds(settingsLanguageBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				toggleLanguage();
			} else if (Collision.pointInBounds(helpBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				activity.setScreen(new HowToPlayScene(activity, this));
			} else if (Collision.pointInBounds(socialToggleBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				socialMenuOpen = !socialMenuOpen;
			} else if (socialMenuOpen
					&& Collision.pointInBounds(facebookBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				activity.openUrl("https://www.facebook.com/examplepage/");
				activity.unlockAchievement("CgkI1tCRrOUUEAIQWA");
			} else if (socialMenuOpen && Collision.pointInBounds(websiteBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				activity.openUrl("http://www.website.example");
			} else if (socialMenuOpen && Collision.pointInBounds(rateBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				activity.openUrl("https://play.google.com/store/apps/details?id=com.example.app");
				activity.unlockAchievement("CgkI1tCRrOUUEAIQWQ");
			} else if (!activity.isSignedIn()
					&& Collision.pointInBounds(signInBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				activity.reloadGameServices();
			} else if (activity.isSignedIn()
					&& Collision.pointInBounds(leaderboardsBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				activity.showLeaderboards();
			} else if (activity.isSignedIn()
					&& Collision.pointInBounds(achievementsBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				activity.showAchievements();
			} else if (Collision.pointInBounds(storeBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);
				activity.setScreen(new StoreScene(activity, this));
			} else if (Collision.pointInBounds(boardBounds, touchPoint)
					|| Collision.pointInBounds(pauseBounds, touchPoint)) {
				// Only the pause button clicks, and a tap on the board starts play without a
				// sound.
				if (Collision.pointInBounds(pauseBounds, touchPoint)) {
					Assets.playSound(Assets.selectSound);
				}

				// Entering play flips every tile. This is the first half of the pairing that
				// pausing and resuming continue.
				state = 1;
				toggleAllTiles();
			}
		}
	}

	/**
	 * Handles taps while paused. It matches updateMenu except that the bonus is available here, so
	 * extra time can be added while the timer is stopped.
	 */
	private void updatePaused() {
		TouchEvent touchEvent;
		List events = activity.getInput().getTouchEvents();
		for (int i = 0, count = events.size(); i < count; i++) {
			touchEvent = (TouchEvent) events.get(i);
			if (touchEvent.type != 1)
				continue;

			touchPoint.set(touchEvent.x, touchEvent.y);
			viewport.touchToWorld(touchPoint);

			if (Collision.pointInBounds(settingsToggleBounds, touchPoint)
					|| (settingsOpen && (Collision.pointInBounds(settingsSoundBounds,
							touchPoint)
							|| Collision.pointInBounds(settingsMusicBounds, touchPoint)
							|| Collision.pointInBounds(settingsStatsBounds,
									touchPoint) || Collision.pointInBounds(settingsLanguageBounds, touchPoint))))
				;
			else {
				settingsOpen = false;
			}
			if (Collision.pointInBounds(socialToggleBounds, touchPoint)
					|| (socialMenuOpen && (Collision.pointInBounds(facebookBounds,
							touchPoint)
							|| Collision.pointInBounds(websiteBounds, touchPoint) || Collision
								.pointInBounds(rateBounds, touchPoint))))
				;
			else
				socialMenuOpen = false;

			if (Collision.pointInBounds(newBoardBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				resetBoard();
			} else if (Collision.pointInBounds(settingsToggleBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				settingsOpen = !settingsOpen;
			} else if (settingsOpen
					&& Collision.pointInBounds(settingsSoundBounds, touchPoint)) {
				Settings.toggleSound();
				Settings.saveSettings();
				Assets.playSound(Assets.selectSound);
			} else if (settingsOpen
					&& Collision.pointInBounds(settingsMusicBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				Settings.toggleMusic();
				Settings.saveSettings();
			} else if (settingsOpen
					&& Collision.pointInBounds(settingsStatsBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				activity.setScreen(new StatsScreen(activity, this));
				continue;
			} else if (settingsOpen
					&& Collision.pointInBounds(settingsLanguageBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				toggleLanguage();
			} else if (Collision.pointInBounds(helpBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				activity.setScreen(new HowToPlayScene(activity, this));
			} else if (Collision.pointInBounds(socialToggleBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				socialMenuOpen = !socialMenuOpen;
			} else if (socialMenuOpen
					&& Collision.pointInBounds(facebookBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				activity.openUrl("https://www.facebook.com/examplepage/");
				activity.unlockAchievement("CgkI1tCRrOUUEAIQWA");
			} else if (socialMenuOpen && Collision.pointInBounds(websiteBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				activity.openUrl("http://www.website.example");
			} else if (socialMenuOpen && Collision.pointInBounds(rateBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				activity.openUrl("https://play.google.com/store/apps/details?id=com.example.app");
				activity.unlockAchievement("CgkI1tCRrOUUEAIQWQ");
			} else if (!activity.isSignedIn()
					&& Collision.pointInBounds(signInBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				activity.reloadGameServices();
			} else if (activity.isSignedIn()
					&& Collision.pointInBounds(leaderboardsBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				activity.showLeaderboards();
			} else if (activity.isSignedIn()
					&& Collision.pointInBounds(achievementsBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);

				activity.showAchievements();
			} else if (Collision.pointInBounds(bonusBounds, touchPoint)) {
				if (!bonusUsed) {
					Assets.playSound(Assets.selectSound);

					// Adds the bonus while paused. The board is not ticked in this state, so the
					// added time waits until play resumes.
					addTimeBonus();
				}
			} else if (Collision.pointInBounds(storeBounds, touchPoint)) {
				Assets.playSound(Assets.selectSound);
				activity.setScreen(new StoreScene(activity, this));
			} else if (Collision.pointInBounds(boardBounds, touchPoint)
					|| Collision.pointInBounds(pauseBounds, touchPoint)) {
				if (Collision.pointInBounds(pauseBounds, touchPoint)) {
					Assets.playSound(Assets.selectSound);
				}

				// Resuming flips the tiles back to the value they had in play, undoing the flip
				// made when the game was paused.
				state = 1;
				toggleAllTiles();
			}
		}
	}

	/**
	 * Draws the full interface and then overlays menu-specific sprites on it. These are drawn
	 * later in the same batch, so they land on top of drawHud's sprites in those spots.
	 */
	private void drawMenu() {
		drawHud();

		spriteBatch.drawSprite(titleCenterX, titleCenterY, menuWidth,
				menuHeight, Assets.uiBarTop2);
		// Covers the pause slot, where drawHud has just drawn uiSymbol2.
		spriteBatch.drawSprite(920.0f, 1820.0f, 100.0f, 100.0f,
				Assets.uiSymbol1);

		// Drawn at the bonus button's position after drawHud has drawn the bonus icon there, so
		// this sprite lands on top of it.
		spriteBatch.drawSprite(bonusButtonX, bonusButtonY, bonusButtonWidth,
				bonusButtonHeight, Assets.uiCheckOff);
		// A 645 by 100 label centred on the board at 540, 740.
		spriteBatch.drawSprite(540.0f, 740.0f, 645.0f, 100.0f,
				Assets.uiLabel1);
	}

	private void drawPlaying() {
		drawHud();
	}

	/**
	 * Draws everything common to all four states: the stats panel, the title bar, the new-board
	 * bar, the timer, the bonus button, the icon row along y 1820 and the two pop-out columns. The
	 * callers then add state-specific sprites on top.
	 */
	private void drawHud() {
		spriteBatch.drawSprite(gridCenterX, gridTopY, wideWidth, wideHeight,
				Assets.uiPanelTall);
		// The four values sit at x 500 and y 1670, 1585, 1495 and 1410, inside the 400-high panel
		// that spans y 1335 to 1735.
		Assets.valueFont.drawText(spriteBatch, "" + board.level, 500.0f, 1670.0f, 1);
		Assets.valueFont.drawText(spriteBatch, "" + board.pendingScore, 500.0f, 1585.0f, 1);
		Assets.valueFont.drawText(spriteBatch, "" + board.score, 500.0f, 1495.0f, 1);
		Assets.valueFont.drawText(spriteBatch, "" + board.highScore, 500.0f, 1410.0f, 1);
		spriteBatch.drawSprite(titleCenterX, titleCenterY, panelWidth, panelHeight, Assets.uiBarTop1);

		spriteBatch.drawSprite(leftX, rowY1, listWidth, buttonSize,
				Assets.uiBarBottom1);
		// The 8 second threshold picks the timer button sprite. addTimeBonus uses the same 8 to
		// decide when warningShown is reset. Both branches draw the same uiLabel4 label.
		if (board.timeLeft > 8.0f) {
			spriteBatch.drawSprite(footerX, rowY1, rowButtonSize * 3, rowButtonSize, Assets.uiSmallButton1);
			spriteBatch.drawSprite(timerLabelX, timerLabelY, timerLabelWidth,
					timerLabelHeight, Assets.uiLabel4);
		} else {
			spriteBatch.drawSprite(footerX, rowY1, rowButtonSize * 3, rowButtonSize, Assets.uiSmallButton2);
			spriteBatch.drawSprite(timerLabelX, timerLabelY, timerLabelWidth,
					timerLabelHeight, Assets.uiLabel4);
		}
		// Math.ceil shows 0.2 s as 1, so the display reads 0 only when no time is left. With
		// timerLabelWidth = 80, x = 640 + 40 + 40 = 720.
		Assets.valueFont.drawText(spriteBatch,
				"" + (int) Math.ceil(board.timeLeft), timerLabelX
						+ timerLabelWidth / 2 + 40, rowY1, 1);
		// The icon shows as on only before the bonus is used and outside game over. For example, a
		// board in state 3 always gets uiCheckOff here.
		if (!bonusUsed && (state == 1 || state == 2 || state == 0))
			spriteBatch.drawSprite(bonusButtonX, bonusButtonY,
					bonusButtonWidth, bonusButtonHeight, Assets.uiCheckOn);
		else
			spriteBatch.drawSprite(bonusButtonX, bonusButtonY,
					bonusButtonWidth, bonusButtonHeight, Assets.uiCheckOff);
		spriteBatch.drawSprite(800.0f, 1820.0f, 100.0f, 100.0f,
				Assets.uiSymbol4);

		if(socialMenuOpen) {
			spriteBatch.drawSprite(160.0f, 1820.0f, 100.0f, 100.0f, Assets.uiSymbol16);
			spriteBatch.drawSprite(160.0f, 1700.0f, 100.0f, 100.0f, Assets.uiSymbol17);
			spriteBatch.drawSprite(160.0f, 1590.0f, 100.0f, 100.0f, Assets.uiSymbol18);
			spriteBatch.drawSprite(160.0f, 1480.0f, 100.0f, 100.0f, Assets.uiSymbol19);
		} else {
			spriteBatch.drawSprite(160.0f, 1820.0f, 100.0f, 100.0f, Assets.uiSymbol15);
		}
		// uiSymbol20 is always drawn in the shared sign-in and achievements slot. When the player
		// is signed in, uiSymbol22 is drawn over it below, next to the leaderboards icon.
		spriteBatch.drawSprite(680.0f, 1820.0f, 100.0f, 100.0f, Assets.uiSymbol20);
		if(activity.isSignedIn()) {
			spriteBatch.drawSprite(560.0f, 1820.0f, 100.0f, 100.0f, Assets.uiSymbol21);
			spriteBatch.drawSprite(680.0f, 1820.0f, 100.0f, 100.0f, Assets.uiSymbol22);
		}
		// The pause slot's default icon. drawMenu and drawPaused cover it with uiSymbol1, and
		// drawGameOver covers it with uiSymbol3.
		spriteBatch.drawSprite(920.0f, 1820.0f, 100.0f, 100.0f, Assets.uiSymbol2);

		// The settings column at x = 280 runs 1820, 1700, 1590, 1480, 1370, matching
		// settingsToggleBounds through settingsLanguageBounds.
		if (settingsOpen) {
			spriteBatch.drawSprite(280.0f, 1820.0f, 100.0f, 100.0f, Assets.uiSymbol6);
			if (Settings.soundEnabled)
				spriteBatch.drawSprite(280.0f, 1700.0f, 100.0f, 100.0f, Assets.uiSymbol7);
			else
				spriteBatch.drawSprite(280.0f, 1700.0f, 100.0f, 100.0f, Assets.uiSymbol8);
			if (Settings.musicEnabled)
				spriteBatch.drawSprite(280.0f, 1590.0f, 100.0f, 100.0f, Assets.uiSymbol9);
			else
				spriteBatch.drawSprite(280.0f, 1590.0f, 100.0f, 100.0f, Assets.uiSymbol10);
			spriteBatch.drawSprite(280.0f, 1480.0f, 100.0f, 100.0f, Assets.uiSymbol23);
			// Uses the same case-insensitive check against "de" as toggleLanguage, so the icon
			// always reflects which way the next tap will switch.
			if (activity.getLanguage().equalsIgnoreCase("de"))
				spriteBatch.drawSprite(280.0f, 1370.0f, 100.0f, 100.0f, Assets.uiSymbol12);
			else
				spriteBatch.drawSprite(280.0f, 1370.0f, 100.0f, 100.0f, Assets.uiSymbol11);
		} else {
			spriteBatch.drawSprite(280.0f, 1820.0f, 100.0f, 100.0f, Assets.uiSymbol5);
		}
		// The store icon at 400, 1820 is the centre of storeBounds.
		spriteBatch.drawSprite(400.0f, 1820.0f, 100.0f, 100.0f, Assets.uiSymbol14);
	}

	/**
	 * Adds the paused overlay: the uiSymbol1 pause-slot icon, a second title bar over drawHud's
	 * bar and an 860-wide label across the board.
	 */
	private void drawPaused() {

		this.drawHud();

		spriteBatch.drawSprite(920.0f, 1820.0f, 100.0f, 100.0f, Assets.uiSymbol1);
		spriteBatch.drawSprite(titleCenterX, titleCenterY, panelWidth, panelHeight, Assets.uiBarTop2);
		spriteBatch.drawSprite(540.0f, 740.0f, 860.0f, 100.0f, Assets.uiLabel2);

	}

	/**
	 * Stacks uiBarTop2 and uiPanelWide on the same 860 by 200 title rectangle, swaps the pause
	 * slot to uiSymbol3 and adds the game-over label over the board.
	 */
	private void drawGameOver() {
		this.drawHud();

		spriteBatch.drawSprite(titleCenterX, titleCenterY, panelWidth,
				panelHeight, Assets.uiBarTop2);
		spriteBatch.drawSprite(titleCenterX, titleCenterY, panelWidth,
				panelHeight, Assets.uiPanelWide);
		spriteBatch.drawSprite(920.0f, 1820.0f, 100.0f, 100.0f, Assets.uiSymbol3);
		spriteBatch.drawSprite(540.0f, 740.0f, 860.0f, 100.0f,
				Assets.uiLabel3);

	}

	/**
	 * Flips active on every tile, so two calls restore the grid exactly. Callers must keep the
	 * calls paired across start, pause and resume. tiles[0].length is used for every column, so a
	 * ragged grid would be read wrongly.
	 */
	private void toggleAllTiles() {
		for (int x = 0; x < board.tiles.length; x++) {
			for (int y = 0; y < board.tiles[0].length; y++) {
				board.tiles[x][y].active = !board.tiles[x][y].active;
			}
		}
	}

	/**
	 * Adds 10 seconds to the board's timer. For example, 3 seconds left becomes 13, which is above
	 * 8, so warningShown is cleared and the warning can fire again. The method does not check
	 * bonusUsed itself, so callers test it first.
	 */
	private void addTimeBonus() {
		board.timeLeft += 10.0f;
		if (board.timeLeft > 8.0f)
			board.warningShown = false;

		// Stats.rewardCount grows with each bonus and is read later by the reward tiers in
		// unlockAchievements.
		Stats.rewardCount++;
		bonusUsed = true;
	}

	/**
	 * Sends seven Stats totals, each to its own leaderboard ID. It is called only at game over
	 * when the player is signed in.
	 */
	private void submitScores() {
		activity.submitScore("CgkI1tCRrOUUEAIQBw", Stats.highscore);
		activity.submitScore("CgkI1tCRrOUUEAIQUA", Stats.survival);
		activity.submitScore("CgkI1tCRrOUUEAIQKQ", Stats.matchesCount);
		activity.submitScore("CgkI1tCRrOUUEAIQKg", Stats.noMatchesCount);
		activity.submitScore("CgkI1tCRrOUUEAIQOw",
				Stats.noMatchesCountRound10);
		activity.submitScore("CgkI1tCRrOUUEAIQPA",
				Stats.noMatchesCountRound10Row);
		activity.submitScore("CgkI1tCRrOUUEAIQTw", Stats.noMistakeCount);
	}

	/**
	 * Each tier is an independent threshold test, so one call unlocks every tier at or below the
	 * current value and sends them all again at every later game over. For example, a high score
	 * of 60000 sends the 10000 and 50000 tiers.
	 */
	private void unlockAchievements() {
		if (Stats.highscore >= 10000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQAg");
		if (Stats.highscore >= 50000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQAw");
		if (Stats.highscore >= 100000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQBA");
		if (Stats.highscore >= 250000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQBQ");
		if (Stats.highscore >= 500000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQBg");
		if (Stats.highscore >= 1000000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQCA");
		if (Stats.highscore >= 2500000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQCQ");
		if (Stats.highscore >= 5000000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQCg");
		if (Stats.highscore >= 10000000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQCw");
		if (Stats.highscore >= 25000000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQDA");
		if (Stats.highscore >= 50000000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQDQ");
		if (Stats.highscore >= 100000000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQDg");

		if (Stats.matchesCount >= 1)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQDw");
		if (Stats.matchesCount >= 100)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQEA");
		if (Stats.matchesCount >= 500)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQEQ");
		if (Stats.matchesCount >= 1000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQEg");
		if (Stats.matchesCount >= 5000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQEw");
		if (Stats.matchesCount >= 10000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQFA");
		if (Stats.matchesCount >= 25000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQGg");
		if (Stats.matchesCount >= 50000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQFQ");
		if (Stats.matchesCount >= 100000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQFg");
		if (Stats.matchesCount >= 250000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQFw");
		if (Stats.matchesCount >= 500000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQGA");
		if (Stats.matchesCount >= 1000000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQGQ");

		// The only test that reads the board itself rather than a Stats total.
		if (board.finished)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQGw");

		if (Stats.noMatchesCount >= 1)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQHA");
		if (Stats.noMatchesCount >= 25)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQHQ");
		if (Stats.noMatchesCount >= 50)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQHg");
		if (Stats.noMatchesCount >= 100)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQHw");
		if (Stats.noMatchesCount >= 250)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQIA");
		if (Stats.noMatchesCount >= 500)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQIQ");
		if (Stats.noMatchesCount >= 1000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQIg");
		if (Stats.noMatchesCount >= 2500)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQIw");
		if (Stats.noMatchesCount >= 5000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQJA");
		if (Stats.noMatchesCount >= 10000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQJQ");
		if (Stats.noMatchesCount >= 25000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQJg");
		if (Stats.noMatchesCount >= 50000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQKA");
		if (Stats.noMatchesCount >= 100000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQJw");

		if (Stats.noMatchesCountRound10 >= 1)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQKw");
		if (Stats.noMatchesCountRound10 >= 5)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQLA");
		if (Stats.noMatchesCountRound10 >= 10)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQLQ");
		if (Stats.noMatchesCountRound10 >= 25)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQLg");
		if (Stats.noMatchesCountRound10 >= 50)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQLw");
		if (Stats.noMatchesCountRound10 >= 75)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQMA");
		if (Stats.noMatchesCountRound10 >= 100)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQMQ");
		if (Stats.noMatchesCountRound10 >= 250)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQMg");
		if (Stats.noMatchesCountRound10 >= 500)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQMw");
		if (Stats.noMatchesCountRound10 >= 750)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQNA");
		if (Stats.noMatchesCountRound10 >= 1000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQNQ");

		if (Stats.noMatchesCountRound10Row >= 5)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQNg");
		if (Stats.noMatchesCountRound10Row >= 10)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQNw");
		if (Stats.noMatchesCountRound10Row >= 15)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQOA");
		if (Stats.noMatchesCountRound10Row >= 20)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQOQ");
		if (Stats.noMatchesCountRound10Row >= 25)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQOg");

		if (Stats.noMistakeCount >= 1)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQPQ");
		if (Stats.noMistakeCount >= 5)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQPg");
		if (Stats.noMistakeCount >= 10)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQPw");
		if (Stats.noMistakeCount >= 25)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQQA");
		if (Stats.noMistakeCount >= 50)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQQQ");
		if (Stats.noMistakeCount >= 100)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQQg");
		if (Stats.noMistakeCount >= 250)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQQw");
		if (Stats.noMistakeCount >= 500)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQRA");
		if (Stats.noMistakeCount >= 1000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQRQ");
		if (Stats.noMistakeCount >= 2500)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQRg");
		if (Stats.noMistakeCount >= 5000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQRw");

		if (Stats.rewardCount >= 1)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQSA");
		if (Stats.rewardCount >= 5)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQSQ");
		if (Stats.rewardCount >= 10)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQSg");
		if (Stats.rewardCount >= 50)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQSw");
		if (Stats.rewardCount >= 100)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQTA");
		if (Stats.rewardCount >= 500)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQTQ");
		if (Stats.rewardCount >= 1000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQTg");

		// Uses the same cumulative rule: a survival value of 200000 sends the 60000 and 180000
		// tiers.
		if (Stats.survival >= 60000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQUQ");
		if (Stats.survival >= 180000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQUg");
		if (Stats.survival >= 300000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQUw");
		if (Stats.survival >= 600000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQVA");
		if (Stats.survival >= 1200000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQWg");
		if (Stats.survival >= 1800000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQVQ");
		if (Stats.survival >= 2700000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQVg");
		if (Stats.survival >= 3600000)
			activity.unlockAchievement("CgkI1tCRrOUUEAIQVw");
	}

	/**
	 * Pauses a running game first, with a tile flip, so that the language change does not happen
	 * in the middle of play. It then switches between the two codes: "de" in any letter case
	 * becomes "en", and any other value becomes "de".
	 */
	private void toggleLanguage() {
		if (this.state == 1) {
			toggleAllTiles();
			this.state = 2;
		}

		if (activity.getLanguage().equalsIgnoreCase("de"))
			activity.setLanguage("en");
		else
			activity.setLanguage("de");
	}

	/**
	 * Releases nothing. The batcher, camera and renderer are simply dropped along with the screen.
	 */
	@Override
	public void dispose() {
	}

}
