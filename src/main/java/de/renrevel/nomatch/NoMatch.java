/*
 * Activity whose start component is a SplashScene. On the first GL surface creation it initializes
 * settings, stats, assets and billing, and may reload game services for sign-in. Later surface
 * creations on the same instance only refresh the sprite sheets through Assets.reloadAll. The
 * firstFrame flag tells the two cases apart.
 */
package de.renrevel.nomatch;

import com.game.android.framework.Component;
import com.game.android.platform.GlGameActivity;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class NoMatch extends GlGameActivity {

    /**
     * Per instance: true until the first onSurfaceCreated has done the full load, so a new
     * activity instance loads everything again.
     */
    boolean firstFrame = true;

    @Override
    public Component getStartComponent() {
        return new SplashScene(this);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // The parent callback runs first, before any asset or settings work.
        super.onSurfaceCreated(gl, config);
        if (firstFrame) {
            // Settings is initialized before the sign-in checks below read its flags;
            // Assets.loadAll runs inside this surface callback, where the textures are created.
            Settings.initialize(this);
            Stats.initialize(this);
            Assets.loadAll(this);

            Billing.initialize(this);

            // On a first run with no signed-in player, game services are reloaded and firstSignIn
            // is cleared and saved through Settings.saveSettings.
            if (Settings.firstSignIn && !this.isSignedIn()) {
                this.reloadGameServices();
                Settings.firstSignIn = false;
                Settings.saveSettings();
            }

            // Once firstSignIn is false, game services are reloaded only for a player who is not
            // signed in now but has signed in before (onceSignedIn).
            if (!Settings.firstSignIn && !this.isSignedIn() && Settings.onceSignedIn) {
                this.reloadGameServices();
            }

            // Cleared only after all the loading above, so every later call takes the reload
            // branch.
            firstFrame = false;
        } else {
            // the surface was recreated, so the sprite sheets are refreshed
            Assets.reloadAll();
        }
    }

}
