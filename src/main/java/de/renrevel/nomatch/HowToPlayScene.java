/*
 * Shows the how-to-play pages one at a time over the game background, in a 1080 x 1920 world.
 * update turns each released touch into a page step or an exit. present draws the current page
 * with its back, next and skip controls. Leaving by skip, or after the last page, goes to a new
 * GameScreen on first bootup, clearing and saving that flag; otherwise it returns to the previous
 * screen.
 */
package de.renrevel.nomatch;

import com.game.android.framework.GameCallbacks;
import com.game.android.framework.Component;
import com.game.android.framework.TouchEvent;
import com.game.android.framework.math.Collision;
import com.game.android.framework.math.Bounds;
import com.game.android.framework.math.Vector2;
import com.game.android.framework.gl.Camera2D;
import com.game.android.framework.gl.SpriteBatcher;
import com.game.android.platform.GameComponent;
import com.game.android.platform.GlGameActivity;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class HowToPlayScene extends GameComponent
{
    // Members
    final int screenWidth = 1080;
    final int screenHeight = 1920;
    final int iconWidth = 100;
    final int iconHeight = 100;
    final int helpIconWidth = 100;
    final int helpIconHeight = 100;
    /**
     * Centre of the back icon; drawn 100 wide, it covers x 50 to 150 and y 1770 to 1870, the same
     * area as backButton.
     */
    final float iconX = 100;
    final float iconY = 1820;
    final int nextIconWidth = 100;
    final int nextIconHeight = 100;
    /**
     * Centre of the next icon; 220 minus half its width gives nextButton's left edge of 170.
     */
    final float nextX = 220;
    final float nextY = 1820;
    final int buttonWidth;
    final int buttonHeight;
    /**
     * Centre of the skip label's first glyph, and the point the skip bounds are built around.
     */
    final float labelX = 830;
    final float labelY = 1820;

    /**
     * Pages count from 1; present draws howToPlayPages[page - 1], so page must stay between 1 and
     * pageCount.
     */
    int page = 1;
    /**
     * Read from Assets when the screen is built, so Assets must be loaded before then.
     */
    int pageCount = Assets.howToPlayPageCount;
    Camera2D viewport;
    SpriteBatcher spriteBatch;
	Vector2 touchPoint;
    Bounds skipButton;
	Bounds backButton;
	Bounds nextButton;
    String skipLabel;

	// Constructor
    public HowToPlayScene(GameCallbacks game, Component previous)
    {
    	super(game, previous);
        // Four labelFont glyph widths give the skip button's base size, so Assets.labelFont must
        // already exist.
        buttonWidth = Assets.labelFont.glyphWidth * 4;
        buttonHeight = Assets.labelFont.glyphHeight;

    	viewport = new Camera2D(glGraphics, screenWidth, screenHeight);
    	spriteBatch = new SpriteBatcher(glGraphics, 1000);
    	touchPoint = new Vector2();
        // The box starts half a base width left of labelX but is 1.5 base widths wide: with
        // glyphWidth 30, buttonWidth is 120 and x runs from 770 to 950.
        skipButton = new Bounds(labelX - buttonWidth / 2, labelY - buttonHeight / 2, buttonWidth * 1.5f, buttonHeight * 1.5f);
    	backButton = new Bounds(50, 1770, 100, 100);
    	nextButton = new Bounds(170, 1770, 100, 100);
        skipLabel = ((GlGameActivity)game).getString(R.string.skip);
    }

    // Process user input
    @Override
    public void update(float deltaTime)
    {
    	List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        // The key list is dropped; the call still empties the queue, so keys do not pile up
        // between frames.
        game.getInput().getKeyEvents();

        int length = touchEvents.size();
        for (int i = 0; i < length; i++)
        {
        	TouchEvent touchEvent = touchEvents.get(i);
        	// Only release events (type 1) act, so each tap counts once, when the finger lifts.
        	if (touchEvent.type == 1)
        	{
                touchPoint.set(touchEvent.x, touchEvent.y);
                viewport.touchToWorld(touchPoint);

            	// Buttons are tried in the order skip, back, next; a release anywhere else acts
            	// like next.
            	if (Collision.pointInBounds(skipButton, touchPoint))
            	{
                    Assets.playSound(Assets.selectSound);
                    // The flag is cleared and saved before leaving, so this ending leads to
                    // GameScreen only once.
                    if (Settings.firstBootup)
                    {
                        Settings.firstBootup = false;
                        Settings.saveSettings();

                        // GameScreen gets this screen's previous, so going back from the game
                        // skips these pages.
                        game.setScreen(new GameScreen(game, previous));
                    }
                    else
                    {
                        game.setScreen(previous);
                    }
            	}

            	else
            	if (Collision.pointInBounds(backButton, touchPoint))
            	{
                    Assets.playSound(Assets.selectSound);
            		// On page 1 the tap still plays the sound, but the page stays at 1.
            		if (page > 1)
            		{
            			page--;
            		}
            	}

            	else
            	if (Collision.pointInBounds(nextButton, touchPoint))
            	{
                    Assets.playSound(Assets.selectSound);
            		// Past the last page the screen closes exactly as the skip button does;
            		// otherwise the page turns.
            		if (page + 1 > pageCount)
            		{
                        if (Settings.firstBootup)
                        {
                            Settings.firstBootup = false;
                            Settings.saveSettings();

                            game.setScreen(new GameScreen(game, previous));
                        }
                        else
                        {
                            game.setScreen(previous);
                        }
            		}
            		else
            		{
            			page++;
            		}
            	}

            	else
        		if (page + 1 > pageCount)
        		{
                    // A release outside every button takes the same path as next, but without the
                    // sound.
                    if (Settings.firstBootup)
                    {
                        Settings.firstBootup = false;
                        Settings.saveSettings();

                        game.setScreen(new GameScreen(game, previous));
                    }
                    else
                    {
                        game.setScreen(previous);
                    }
        		}
        		else
        		{
            		page++;
        		}
        	}
        }
    }
    
    // Pause the music
    @Override
    public void pause()
    {
        Assets.pauseMusic();
    }

    // Resume the music
    @Override
    public void resume()
    {
        Assets.resumeMusic();
    }

    /**
     * Nothing to release: the sheets and fonts drawn here belong to Assets.
     */
    @Override
    public void dispose()
    {
    }

    // Draw the game elements
    @Override
    public void present(float deltaTime)
    {
        GL10 gl = glGraphics.getGl();
        // The clear colour set a few lines below only affects later glClear calls, so this clear
        // uses the colour left from before.
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        
        // Setup viewport and matrices
        viewport.setViewportAndMatrices();
      	gl.glEnable(GL10.GL_TEXTURE_2D);

        // Draw the dark background
        gl.glClearColor(0.15f, 0.15f, 0.15f, 1);
        gl.glEnable(GL10.GL_BLEND);
        // Standard alpha blending, so transparent pixels of the page and icons let the background
        // through.
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        spriteBatch.beginBatch(Assets.backgroundSheet);
        spriteBatch.drawSprite(screenWidth / 2, screenHeight / 2, screenWidth, screenHeight, Assets.background);
        spriteBatch.endBatch();
        
        // Draw the help view
        spriteBatch.beginBatch(Assets.howToPlaySheet);
        // A new batch per sheet, since beginBatch binds one texture for all its sprites.
        spriteBatch.drawSprite(screenWidth / 2, screenHeight / 2, screenWidth, screenHeight, Assets.howToPlayPages[page - 1]);
        spriteBatch.endBatch();

        spriteBatch.beginBatch(Assets.uiSheet);
    	// The back icon shows only after page 1, though backButton's area is tested on every page.
    	if (page > 1)
    	{
    		spriteBatch.drawSprite(iconX, iconY, iconWidth, iconHeight, Assets.uiSymbol23);
    	}
    	spriteBatch.drawSprite(nextX, nextY, nextIconWidth, nextIconHeight, Assets.uiSymbol24);
        // In int arithmetic 2 * glyphWidth / 2 is glyphWidth, so with glyphWidth 30 the counter's
        // first glyph is centred at 510.
        Assets.labelFont.drawText(spriteBatch, page + "/" + pageCount, screenWidth / 2 - 2 * Assets.labelFont.glyphWidth / 2, labelY, 1  );
    	Assets.labelFont.drawText(spriteBatch, skipLabel, labelX, labelY, 1);
        spriteBatch.endBatch();
        gl.glDisable(GL10.GL_BLEND);
    }
}
