/*
 * Handler that opens a web page: it reads the url string from the message bundle, adds an http
 * scheme if none is given, and starts an ACTION_VIEW intent from the activity so a browser handles
 * it.
 */
package com.game.android.platform;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

class UrlOpenHandler extends Handler
{
	//-- Members ---------------------------------------------------
	
	final GlGameActivity activity;
	
	//--------------------------------------------------------------
	//-- Construction -------------------------------------------
	//--------------------------------------------------------------

	UrlOpenHandler(final GlGameActivity activity)
	{
		this.activity = activity;
	}
	
	//--------------------------------------------------------------
	//-- Public -----------------------------------------------
	//--------------------------------------------------------------

	@Override
	public void handleMessage(Message msg) 
	{
		final String data = msg.getData().getString("url");
		
		// open browser
		String url;
		
		if(data.startsWith("http://") || data.startsWith("https://"))
		    url = data;
		else
			url = "http://" + data;
	
		final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		activity.startActivity(intent);
	}
}
