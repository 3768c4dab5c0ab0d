/*
 * Interface that makes Music tracks and Sound effects from file names given as strings.
 */
package com.game.android.framework;

public interface Audio
{
	public Music newMusic(String file);

	public Sound newSound(String file);
}
