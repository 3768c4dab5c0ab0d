/*
 * Decides which screen follows the splash. On its first update it replaces itself with
 * HowToPlayScene when Settings.firstBootup is true, and with GameScreen otherwise, passing itself
 * as the previous component. Its frame only clears the screen, and pausing it saves the settings.
 */
package de.renrevel.nomatch;

import com.game.android.framework.GameCallbacks;
import com.game.android.framework.gl.Camera2D;
import com.game.android.framework.gl.SpriteBatcher;
import com.game.android.framework.math.Vector2;
import com.game.android.platform.GameComponent;

import javax.microedition.khronos.opengles.GL10;

public class TransitionScene extends GameComponent
{
    // Members
    final int screenWidth = 1080;
    final int screenHeight = 1920;
    final boolean active = true;

    Camera2D viewport;
    SpriteBatcher spriteBatch;
    Vector2 touchPoint;

    // Constructor
    public TransitionScene(GameCallbacks game)
    {
        super(game, null);

        viewport = new Camera2D(glGraphics, screenWidth, screenHeight);
        spriteBatch = new SpriteBatcher(glGraphics, 50);
        touchPoint = new Vector2();
    }

    // Switch to the help on the first bootup, otherwise to the game
    @Override
    public void update(float deltaTime)
    {
        // Nothing here changes firstBootup, so the choice rests on the value Settings.initialize
        // loaded.
        if (Settings.firstBootup)
        {
            game.setScreen(new HowToPlayScene(game, this));
        }
        else
        {
            game.setScreen(new GameScreen(game, this));
        }
    }

    // Save the settings
    @Override
    public void pause()
    {
        // Persists every Settings field through saveSettings, so a pause during the switch keeps
        // the current values.
        Settings.saveSettings();
    }

    @Override
    public void resume()
    {
    }

    @Override
    public void dispose()
    {
    }

    // Draw the game elements
    @Override
    public void present(float deltaTime)
    {
        GL10 gl = glGraphics.getGl();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        // Set up viewport and matrices
        viewport.setViewportAndMatrices();
        gl.glEnable(GL10.GL_TEXTURE_2D);

        // Draw the white background
        gl.glClearColor(1, 1, 1, 1);
        // The white clear color set just before takes effect from the next frame's glClear onward.
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        gl.glDisable(GL10.GL_BLEND);
    }
}
