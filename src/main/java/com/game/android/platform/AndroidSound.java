/*
 * Plays one sample already loaded into a shared SoundPool, with the same volume on both channels,
 * priority 0, no repeat and normal rate.
 */
package com.game.android.platform;

import android.media.SoundPool;

import com.game.android.framework.Sound;

public class AndroidSound implements Sound 
{
	int soundId;
	SoundPool soundPool;
	
	public AndroidSound(SoundPool soundPool, int soundId) 
	{
		this.soundId = soundId;
		this.soundPool = soundPool;
	}

	@Override
	public void play(float volume) 
	{
		soundPool.play(soundId, volume, volume, 0, 0, 1);
	}
}
