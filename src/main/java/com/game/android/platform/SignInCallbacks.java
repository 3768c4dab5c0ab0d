/*
 * Implements the helper's two-method callback interface: a logs SignInSucceeded, then sets and
 * saves Settings.onceSignedIn; b only logs SignInFailed.
 */
package com.game.android.platform;

import android.util.Log;

import de.renrevel.nomatch.Settings;

class SignInCallbacks implements com.google.a.a.a.c 
{
	//-- Members --------------------------------------------------- 
	final GlGameActivity activity;
	//-------------------------------------------------------------
	//-- Construction ---------------------------------------------
	//-------------------------------------------------------------
	SignInCallbacks(final GlGameActivity activity)
	{
		this.activity = activity;
	}
	
	//-------------------------------------------------------------
	//-- Public ---------------------------------------------------
	//-------------------------------------------------------------
	
	//-- from com.google.a.a.a.c ----------------------------------
	@Override
	public void a()
	{
		Log.d("GLGame", "SignInSucceeded");
		
		// save that we connected once...
		Settings.onceSignedIn = true;
		// Saved immediately, so the flag survives even if the process ends before any other
		// settings save.
		Settings.saveSettings();
	}
	
	@Override
	public void b()
	{
		Log.d("GLGame", "SignInFailed");
	}
}
