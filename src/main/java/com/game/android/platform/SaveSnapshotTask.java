/*
 * Writes the given save bytes to a saved-game snapshot off the UI thread and reports the outcome
 * with a toast. doInBackground makes library calls in sequence: it opens the snapshot by its fixed
 * name, puts the bytes into it, then commits it with metadata built from the savegame drawable
 * bitmap. It returns false at the first step whose status check fails. onPostExecute turns that
 * boolean into a success or failure toast.
 */
package com.game.android.platform;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.games.c_2;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.d;
import com.google.android.gms.games.snapshot.e;
import com.google.android.gms.games.snapshot.i;
import com.google.android.gms.games.snapshot.k;

import de.renrevel.nomatch.R;
import de.renrevel.nomatch.Settings;

class SaveSnapshotTask extends AsyncTask<Void, Void, Boolean> 
{
	//-- Members --------------------------------------------------- 
	final GlGameActivity activity;
	final byte[] saveData;
	
	//-------------------------------------------------------------
	//-- Construction ---------------------------------------------
	//-------------------------------------------------------------
	SaveSnapshotTask(final GlGameActivity activity, final byte[] saveData)
	{
		this.activity = activity;
		this.saveData = saveData;
	}

	//-------------------------------------------------------------
	//-- Protected ------------------------------------------------
	//-------------------------------------------------------------
	
	//-- from AsyncTask<> ---------------------------------------
	@Override
	protected Boolean doInBackground(Void... params) 
	{
	    // Open the saved game using its name.
	    k snapshotResult = c_2.s.a(
	    		activity.gamesClient.b(), "NoMatch-Save0", true)
	            .a();
	
	    // Check the result of the open operation
	    if (!snapshotResult.b().e()) {
	        Log.w("GLGame", "Could not open Snapshot for update.");
	        // Returning here skips the commit, so nothing is written when the open fails.
	        return false;
	    }
	
	    // Get the Snapshot from the result
	    Snapshot snapshot = snapshotResult.c();
	
	    // Set the data payload for the snapshot
	    snapshot.b().a(saveData);
	
	    // Save the Snapshot
	    d metadataChange = new e()
	            .a(BitmapFactory.decodeResource(activity.getResources(), R.drawable.savegame))
	            .a();
	    i commitResult = c_2.s.a(
	    		activity.gamesClient.b(), snapshot, metadataChange)
	            .a();
	
	    // Check the result of the commit operation
	    if (!commitResult.b().e()) {
	        Log.w("GLGame", "Failed to commit Snapshot.");
	        return false;
	    }
	
	    // No failures
	    return true;
	}
	
	@Override
	protected void onPreExecute() 
	{
	}
	
	@Override
	protected void onPostExecute(Boolean success) 
	{
	    // Runs on the UI thread, so showing a toast here is allowed.
	    showSaveResult(success);
	}
	
	protected void showSaveResult(boolean success)
	{
		// Both toasts go through the activity held by Settings, while the message strings come
		// from this task's activity resources.
		if(success)
			Settings.getActivity().showToast(activity.getString(R.string.saved_games_update_success), false);
		else
			Settings.getActivity().showToast(activity.getString(R.string.saved_games_update_failure), false);
	}
}
