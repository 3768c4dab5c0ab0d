/*
 * Interface for a music track that can play, pause, loop, change volume and be released.
 */
package com.game.android.framework;

public interface Music
{
	public void play();

	public void pause();

	public void setLooping(boolean looping);

	public void setVolume(float volume);

	public boolean isPlaying();

	public void dispose();
}
