/*
 * Shows the store screen for the ad-removal purchase and handles its two touch targets. update
 * maps each touch of type 1 into the scene's layout. A touch there either returns to the previous
 * component through the back button or, while Billing.adsRemoved is false, starts the purchase
 * through Billing.launchPurchase. present draws the background, the shop backdrop, one of two
 * panels chosen by Billing.adsRemoved, the back icon and a page label. Music is paused and resumed
 * along with the scene.
 */
package de.renrevel.nomatch;

import com.game.android.framework.GameCallbacks;
import com.game.android.framework.Component;
import com.game.android.framework.TouchEvent;
import com.game.android.framework.gl.Camera2D;
import com.game.android.framework.gl.SpriteBatcher;
import com.game.android.framework.math.Collision;
import com.game.android.framework.math.Bounds;
import com.game.android.framework.math.Vector2;
import com.game.android.platform.GameComponent;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class StoreScene extends GameComponent
{
    // Members
    final int screenWidth = 1080;
    final int screenHeight = 1920;
    final int iconWidth = 100;
    final int iconHeight = 100;
    final int skipIconX = 100;
    final int skipIconY = 100;
    final float iconX = 100;
    final float iconY = 1820;
    final int panelWidth = 685;
    final int panelHeight = 809;
    final float panelX = 540;
    final float panelY = 1185;
    /**
     * page and pageCount appear only in the label, which reads "1/1".
     */
    int page = 1;

    int pageCount = 1;
    Camera2D viewport;
    SpriteBatcher spriteBatch;
    Vector2 touchPoint;
    Bounds backButton;
    Bounds purchaseButton;

    // Constructor
    public StoreScene(GameCallbacks game, Component previous)
    {
        super(game, previous);

        viewport = new Camera2D(glGraphics, screenWidth, screenHeight);
        spriteBatch = new SpriteBatcher(glGraphics, 1000);
        touchPoint = new Vector2();
        // These numbers are the back icon's center (100, 1820) minus half its size of 100.
        backButton = new Bounds(50, 1770, 100, 100);
        // Offsets the panel center by half its size. 685 / 2 and 809 / 2 are integer divisions
        // giving 342 and 404, so the box starts at (198, 781) and takes the panel's full 685 by
        // 809 size.
        purchaseButton = new Bounds(panelX - panelWidth / 2, panelY - panelHeight / 2, 685, 809);
    }

    // Pause
    @Override
    public void pause()
    {
        Assets.pauseMusic();
    }

    // Process user input
    @Override
    public void update(float deltaTime)
    {
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();

        int length = touchEvents.size();
        for (int i = 0; i < length; i++)
        {
            TouchEvent touchEvent = touchEvents.get(i);
            // Only events whose type is 1 are acted on; all others are skipped.
            if (touchEvent.type == 1)
            {
                touchPoint.set(touchEvent.x, touchEvent.y);
                // The point goes through viewport.touchToWorld before the bounds tests, which use
                // the 1080 by 1920 layout numbers.
                viewport.touchToWorld(touchPoint);

                if (Collision.pointInBounds(backButton, touchPoint))
                {
                    Assets.playSound(Assets.selectSound);
                    // The loop goes on after switching, so later events in the same list are still
                    // tested.
                    game.setScreen(previous);
                }
                else
                {
                    // Once ads are removed the panel ignores touches, matching the shopPanel2 that
                    // present draws.
                    if (!Billing.adsRemoved && Collision.pointInBounds(purchaseButton, touchPoint))
                    {
                        Assets.playSound(Assets.selectSound);
                        // 10001 is passed on as the request code to GlGameActivity.purchaseItem.
                        Billing.launchPurchase(game, Billing.adRemovalSku, 10001);
                    }
                }
            }
        }
    }

    // Resume
    @Override
    public void resume()
    {
        Assets.resumeMusic();
    }

    // Draw the game elements
    @Override
    public void present(float deltaTime)
    {
        GL10 gl = glGraphics.getGl();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        // Setup viewport and matrices
        viewport.setViewportAndMatrices();
        gl.glEnable(GL10.GL_TEXTURE_2D);

        // Draw the dark background
        gl.glClearColor(0.15f, 0.15f, 0.15f, 1);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        spriteBatch.beginBatch(Assets.backgroundSheet);
        // screenWidth / 2 and screenHeight / 2, that is 540 and 960, center the full-screen
        // sprite.
        spriteBatch.drawSprite(screenWidth / 2, screenHeight / 2, screenWidth, screenHeight, Assets.background);
        spriteBatch.endBatch();

        spriteBatch.beginBatch(Assets.shopSheet);
        spriteBatch.drawSprite(screenWidth / 2, screenHeight / 2, screenWidth, screenHeight, Assets.shopBackground);

        // shopPanel1 is drawn while the purchase is still possible, and shopPanel2 afterwards.
        if (!Billing.adsRemoved)
        {
            spriteBatch.drawSprite(panelX, panelY , panelWidth, panelHeight, Assets.shopPanel1);
        }
        else
        {
            spriteBatch.drawSprite(panelX, panelY, panelWidth, panelHeight, Assets.shopPanel2);
        }

        spriteBatch.endBatch();

        spriteBatch.beginBatch(Assets.uiSheet);
        spriteBatch.drawSprite(iconX, iconY, iconWidth, iconHeight, Assets.uiSymbol23);
        // The label starts at 540 minus 2 * glyphWidth / 2, one glyph width left of center; with a
        // glyph width of 40 it starts at 500.
        Assets.labelFont.drawText(spriteBatch, page + "/" + pageCount, screenWidth / 2 - 2 * Assets.labelFont.glyphWidth / 2, iconY, 1);
        spriteBatch.endBatch();

        gl.glDisable(GL10.GL_BLEND);
    }

    @Override
    public void dispose()
    {
    }
}
