/*
 * Base for every screen: it keeps the host and the screen to return to, and leaves the per-frame
 * update and present, plus the pause, resume and dispose hooks, to subclasses.
 */
package com.game.android.framework;

/**
 * One screen of the game. The activity calls update and present once per frame on the GL thread.
 * previous is the screen to return to, or null; setScreen keeps it alive instead of disposing it.
 */
public abstract class Component
{
	protected final GameCallbacks activity;
	public final Component previous;

	public Component(GameCallbacks activity, Component previous)
	{
		this.activity = activity;
		this.previous = previous;
	}

	public abstract void update(float deltaTime);

	public abstract void present(float deltaTime);

	public abstract void pause();

	public abstract void resume();

	public abstract void dispose();
}
