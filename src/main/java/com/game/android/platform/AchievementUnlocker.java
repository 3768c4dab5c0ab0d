/*
 * Runnable posted to the UI thread that passes its stored achievement id, together with a value
 * taken from the activity's games client, to a games library call, but only while the activity
 * reports a signed-in player.
 */
package com.game.android.platform;

import com.google.android.gms.games.c_2;

class AchievementUnlocker implements Runnable 
{
	//-- Members --------------------------------------------------- 
	final GlGameActivity activity;
	String achievementId;
	
	//-------------------------------------------------------------
	//-- Construction ---------------------------------------------
	//-------------------------------------------------------------
	AchievementUnlocker(final GlGameActivity activity, final String achievementId)
	{
		this.activity = activity;
		this.achievementId = achievementId;
	}
	
	//-------------------------------------------------------------
	//-- Public ---------------------------------------------------
	//-------------------------------------------------------------
	
	//-- from Runnable --------------------------------------------
	@Override
	public void run() 
	{
		// When no one is signed in the id is simply dropped, not queued for a later attempt.
		if(activity.isSignedIn())
		{
			c_2.g.a(activity.gamesClient.b(), achievementId);
		}
	}
}
