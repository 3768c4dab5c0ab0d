/*
 * Background thread that only posts an OpenUrlRunnable for the stored url to the activity's UI
 * thread, where the opening happens; an exception while posting is printed and the thread ends.
 */
package com.game.android.platform;

class UrlOpenThread extends Thread
{
	//-- Members
	
	final GlGameActivity activity;
	final String url;
	
	//--------------------------------------------------------------
	//-- Construction -------------------------------------------
	//--------------------------------------------------------------

	UrlOpenThread(final GlGameActivity activity,
			      final String url)
	{
		this.activity = activity;
		this.url = url;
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
			 // runOnUiThread queues the runnable because this call is made off the UI thread.
			 activity.runOnUiThread(new OpenUrlRunnable(activity, url));
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		} 
	}
}
