/*
 * Streams one music asset through its own MediaPlayer for the game's Music interface. The instance
 * monitor guards the prepared flag, so starting playback and the completion callback do not
 * interleave.
 */
package com.game.android.platform;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.game.android.framework.Music;

import java.io.IOException;

import de.renrevel.nomatch.Assets;

/**
 * Wraps a MediaPlayer that is prepared at construction. When a non-looping track ends, it is
 * stopped, prepared is cleared and Assets moves to the next song.
 */
public class AndroidMusic implements MediaPlayer.OnCompletionListener, Music 
{
	boolean prepared = false;
	MediaPlayer player;
	
	public AndroidMusic(AssetFileDescriptor where) 
	{
		this.player = new MediaPlayer();
		try 
		{
			player.setDataSource(where.getFileDescriptor(), where.getStartOffset(), where.getLength());
			// Prepared synchronously so play can start at once; any failure here, including in
			// setDataSource, becomes a RuntimeException.
			player.prepare();
			prepared = true;
			player.setOnCompletionListener(this);
		} 
		catch (Exception e) 
		{
			throw new RuntimeException("Couldn't load music");
		}	
	}

	@Override
	public void play() 
	{
		if(player.isPlaying())
			return;
		
		try 
		{
			synchronized(this)
			{				
				// After a non-looping track completes, the player has been stopped, and it must be
				// prepared again before start.
				if(!prepared)
					player.prepare();
				
				player.start();
			}
		} 
		catch (IllegalStateException e) {
			e.printStackTrace();
		} 
		catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setVolume(float volume) 
	{
		player.setVolume(volume, volume);
	}

	@Override
	public void setLooping(boolean looping) 
	{
		player.setLooping(looping);
	}

	@Override
	public void pause() 
	{
		if(player.isPlaying())
			player.pause();
	}

	@Override
	public boolean isPlaying() 
	{
		return player.isPlaying();
	}

	@Override
	public void dispose() 
	{
		// Stop is skipped when the player is idle; release frees the native player, so no other
		// method may be called afterwards.
		if(player.isPlaying())
			player.stop();

		player.release();
	}

	@Override
	public void onCompletion(MediaPlayer player) 
	{
		synchronized(this)
		{
			if(!isLooping()) 
			{
				player.stop();
				prepared = false;
				Assets.nextSong();
			}
		}
	}
	
	public boolean isLooping()
	{
		return player.isLooping();
	}
}
