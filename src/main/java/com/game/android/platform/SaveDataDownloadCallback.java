/*
 * Handles the outcome of loading saved game data and turns it into stats. a casts the y it
 * receives to k and passes it to loadSnapshot, which checks result.b().e(). When that is true, it
 * shows a success toast, reads bytes through result.c().b().d() and passes them as text to
 * Settings.parseStats; when false, it only shows the failure toast. Strings come from the stored
 * activity, while toasts and errors go through Settings.getActivity().
 */
package com.game.android.platform;

import com.google.android.gms.common.api.y;
import com.google.android.gms.common.api.z;
import com.google.android.gms.games.snapshot.k;

import de.renrevel.nomatch.R;
import de.renrevel.nomatch.Settings;

import java.io.IOException;

class SaveDataDownloadCallback implements z 
{
	//-- Members --------------------------------------------------- 
	final GlGameActivity activity;
	//-------------------------------------------------------------
	//-- Construction ---------------------------------------------
	//-------------------------------------------------------------
	SaveDataDownloadCallback(final GlGameActivity activity)
	{
		this.activity = activity;
	}
	
	//-------------------------------------------------------------
	//-- Public ---------------------------------------------------
	//-------------------------------------------------------------
	
	//-- from com.google.android.gms.common.api.z -----------------
	@Override
	public void a(y result)
	{
		// A result that is not a k throws ClassCastException here.
		loadSnapshot((k) result);
	}

	/**
	 * Same flow as SnapshotLoadCallback: success toast, read the bytes, then hand them to
	 * Settings.parseStats decoded in the default charset.
	 */
	public void loadSnapshot(k result) 
	{
	    if (result.b().e()) 
	    {
	    	// The success toast is shown before the read, so a failed read shows that toast
	    	// followed by the error message.
	    	Settings.getActivity().showToast(activity.getString(R.string.saved_games_load_success), false);

	    	// A read failure leaves this empty array in place, and parseStats still runs
	    	// afterwards.
	    	byte[] data = new byte[0];
	    	try {
	    		data = result.c().b().d();
	    	}
	    	catch(IOException e) {
	    		// Unlike SnapshotLoadCallback, a space separates the resource text from the
	    		// exception message.
	    		Settings.getActivity().showErrorMessage(activity.getString(R.string.saved_games_read_failure) + " " + e.getMessage());
	    	}
	    	
	    	Settings.parseStats(new String(data));
        } 
	    else 
	    {
	        Settings.getActivity().showToast(activity.getString(R.string.saved_games_load_failure), false);
	    }
	}                    
}
