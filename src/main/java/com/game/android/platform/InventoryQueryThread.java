/*
 * Background thread whose only job is to post an InventoryQueryRunnable, built from the stored
 * detail flag, SKU list and finish listener, onto the activity's UI thread. The query and its
 * listener callback therefore run on the UI thread, not on this thread.
 */
package com.game.android.platform;

import com.android.vending.billing.util.IabHelper;

import java.util.List;

class InventoryQueryThread extends Thread
{
	//-- Members
	
	final GlGameActivity activity;
	final boolean queryDetails;
	final List skus;
	final IabHelper.QueryInventoryFinishedListener listener;
	
	//--------------------------------------------------------------
	//-- Construction -------------------------------------------
	//--------------------------------------------------------------

	InventoryQueryThread(final GlGameActivity activity,
			             final boolean queryDetails,
			             final List skus,
			             final IabHelper.QueryInventoryFinishedListener listener)
	{
		this.activity = activity;
		this.queryDetails = queryDetails;
		this.skus = skus;
		this.listener = listener;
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
			 activity.runOnUiThread(new InventoryQueryRunnable(activity, queryDetails, skus, listener));
		} 
		catch (Exception e) 
		{
			// Errors while posting are printed and swallowed, so the runnable never runs in that
			// case.
			e.printStackTrace();
		} 
	}
}
