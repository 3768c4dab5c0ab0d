/*
 * Interface for a short sound effect played at a chosen volume.
 */
package com.game.android.framework;

public interface Sound
{
	public void play(float volume);
}
