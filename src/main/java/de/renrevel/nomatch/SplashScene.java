/*
 * Shows a splash screen on a fixed 1080 by 1920 layout, drawing two sprites from Assets.uiSheet
 * over a white background. After the splash duration it replaces itself with a TransitionScene.
 * update advances the timer and makes the switch, while present only draws.
 */
package de.renrevel.nomatch;

import com.game.android.framework.GameCallbacks;
import com.game.android.framework.gl.Camera2D;
import com.game.android.framework.gl.SpriteBatcher;
import com.game.android.platform.GameComponent;

import javax.microedition.khronos.opengles.GL10;

public class SplashScene extends GameComponent
{
    // Members
    final int screenWidth = 1080;
    final int screenHeight = 1920;
    final int logoWidth = 512;
    final int logoHeight = 512;
    final int textWidth = 398;
    final int textHeight = 76;
    /**
     * 540 is half of screenWidth, so both sprites are centered horizontally.
     */
    final float logoX = 540;
    final float logoY = 998;
    final float textX = 540;
    final float textY = 654;
    final float splashDuration = 5;
    final boolean ready = false;
    Camera2D viewport;
    SpriteBatcher spriteBatch;
    float elapsedTime;

    // Constructor
    public SplashScene(GameCallbacks game)
    {
        super(game, null);

        viewport = new Camera2D(glGraphics, screenWidth, screenHeight);
        spriteBatch = new SpriteBatcher(glGraphics, 1000);
        elapsedTime = 0;
    }

    // Show the splash until its duration has passed, then switch to the next screen
    @Override
    public void update(float deltaTime)
    {
        // Time is checked before it is added, so the switch comes on the first update after
        // elapsedTime passes 5. With a deltaTime of 0.5, calls 1 to 11 add time and call 12
        // switches.
        if (elapsedTime > splashDuration)
        {
            game.setScreen(new TransitionScene(game));
        }
        else
        {
            elapsedTime += deltaTime;
        }
    }

    @Override
    public void pause()
    {
    }

    @Override
    public void resume()
    {
    }

    @Override
    public void dispose()
    {
    }

    @Override
    public void present(float deltaTime)
    {
        GL10 gl = glGraphics.getGl();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        // Setup viewport and matrices
        viewport.setViewportAndMatrices();
        gl.glEnable(GL10.GL_TEXTURE_2D);

        // Draw the white background
        gl.glClearColor(1, 1, 1, 1);
        // glClearColor only affects later glClear calls, so this white is used from the next
        // frame's clear onward. Alpha blending lets transparent sprite pixels show what lies
        // beneath, and it is switched off again at the end of present.
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        spriteBatch.beginBatch(Assets.uiSheet);
        spriteBatch.drawSprite(logoX, logoY, logoWidth, logoHeight, Assets.uiPanel);
        spriteBatch.drawSprite(textX, textY, textWidth, textHeight, Assets.uiBanner);
        spriteBatch.endBatch();

        gl.glDisable(GL10.GL_BLEND);
    }
}
