/*
 * Result callback for loading a saved-game snapshot. a passes the result to loadSnapshot, which
 * branches on result.b().e(). When true, it shows the load-success toast, reads the snapshot bytes
 * and passes them as a String to Settings.parseStats. When false, it only shows the load-failure
 * toast.
 */
package com.game.android.platform;

import com.google.android.gms.common.api.y;
import com.google.android.gms.common.api.z;
import com.google.android.gms.games.snapshot.k;

import de.renrevel.nomatch.R;
import de.renrevel.nomatch.Settings;

import java.io.IOException;

class SnapshotLoadCallback implements z 
{
	//-- Members --------------------------------------------------- 
	final GlGameActivity activity;
	//-------------------------------------------------------------
	//-- Construction ---------------------------------------------
	//-------------------------------------------------------------
	SnapshotLoadCallback(final GlGameActivity activity)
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
		// Casts to k, so a result of any other type would throw ClassCastException.
		loadSnapshot((k) result);
	}

	public void loadSnapshot(k result) 
	{
	    if (result.b().e()) 
	    {
	    	Settings.getActivity().showToast(activity.getString(R.string.saved_games_load_success), false);

	    	// Starts as a zero-length array so that, if reading throws, the error is shown and
	    	// parseStats still runs with no content.
	    	byte[] data = new byte[0];
	    	try {
	    		data = result.c().b().d();
	    	}
	    	catch(IOException e) {
	    		Settings.getActivity().showErrorMessage(activity.getString(R.string.saved_games_read_failure) + e.getMessage());
	    	}
	    	
	    	// The bytes are decoded with the platform default charset.
	    	Settings.parseStats(new String(data));
        } 
	    else 
	    {
	        Settings.getActivity().showToast(activity.getString(R.string.saved_games_load_failure), false);
	    }
	}                    
}
