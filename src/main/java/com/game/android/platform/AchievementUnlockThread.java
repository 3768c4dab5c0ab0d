/*
 * Background thread whose run only posts an AchievementUnlocker carrying the stored id to the
 * activity's runOnUiThread, so the unlock call itself happens later on the UI thread.
 */
package com.game.android.platform;

class AchievementUnlockThread extends Thread
{
	//-- Members
	
	final GlGameActivity activity;
	final String achievementId;
	
	//--------------------------------------------------------------
	//-- Construction -------------------------------------------
	//--------------------------------------------------------------

	AchievementUnlockThread(final GlGameActivity activity,
			                final String achievementId)
	{
		this.activity = activity;
		this.achievementId = achievementId;
	}
	
	//--------------------------------------------------------------
	//-- Public -----------------------------------------------
	//--------------------------------------------------------------
	
	//-- from Thread ------------------------------------------
	@Override
	public void run() 
	{
		try 
		{
			 activity.runOnUiThread(new AchievementUnlocker(activity, achievementId));
		} 
		catch (Exception e) 
		{
			// A failure while posting is only printed, so the thread ends quietly and the id is
			// dropped.
			e.printStackTrace();
		} 
	}
}
