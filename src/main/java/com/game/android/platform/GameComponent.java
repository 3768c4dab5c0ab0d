/*
 * Base for OpenGL ES components that casts the framework callbacks to GlGameActivity and caches
 * its GlGraphics, so constructing one with any other GameCallbacks throws ClassCastException.
 */
package com.game.android.platform;

import com.game.android.framework.Component;
import com.game.android.framework.GameCallbacks;

/**
 * Inherit your components from this for OpenGlES specific stuff
 */
public abstract class GameComponent extends Component
{
	protected final GlGameActivity game;
	protected final GlGraphics glGraphics;

	public GameComponent(GameCallbacks game, Component parent)
	{
		super(game, parent);
		this.game = (GlGameActivity) game;
		this.glGraphics = this.game.getGlGraphics();
	}
}
