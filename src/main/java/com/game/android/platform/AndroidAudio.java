/*
 * Audio back end built on the activity's assets. Music files become AndroidMusic objects that each
 * own a MediaPlayer, while short sounds are loaded into one shared SoundPool and wrapped as
 * AndroidSound handles that keep their pool id. An asset read failure surfaces as an unchecked
 * exception naming the file.
 */
package com.game.android.platform;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.game.android.framework.Audio;
import com.game.android.framework.Music;
import com.game.android.framework.Sound;

import java.io.IOException;

public class AndroidAudio implements Audio
{
	AssetManager assets;
	SoundPool soundPool;
	
	public AndroidAudio(Activity activity) 
	{
	    // Makes the hardware volume keys adjust the music stream, the same stream both players
	    // use.
	    activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
		this.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
	}

	@Override
	public Music newMusic(String file) 
	{		
		try (AssetFileDescriptor where = assets.openFd(file))
		{
			return new AndroidMusic(where);
		} 
		catch (IOException e) {
			throw new RuntimeException("Couldn't load music '" + file + "'");
		}	
	}

	@Override
	public Sound newSound(String file) 
	{
		try (AssetFileDescriptor where = assets.openFd(file))
		{
            int soundId = soundPool.load(where, 0);
            return new AndroidSound(soundPool, soundId);
		} 
		catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + file + "'");
		}
	}
}
