/*
 * Callback run when in-app billing setup finishes. It branches on the result: on the branch the
 * code logs as a setup problem it only logs under the GLGame tag; otherwise it passes the stored
 * context activity to Billing.initialize.
 */
package com.game.android.platform;

import android.util.Log;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;

import de.renrevel.nomatch.Billing;

class BillingSetupListener implements IabHelper.OnIabSetupFinishedListener 
{ 
	//-- Members ---------------------------------------------------
	final GlGameActivity activity;
	final GlGameActivity context;
	
	//--------------------------------------------------------------
	//-- Construction -------------------------------------------
	//--------------------------------------------------------------

	BillingSetupListener(final GlGameActivity activity, final GlGameActivity context)
	{
		this.activity = activity;
		this.context = context;
	}
	
	//--------------------------------------------------------------
	//-- from IabHelper.OnIabSetupFinishedListener --------------
	//--------------------------------------------------------------
		
	@Override
	public void onIabSetupFinished(IabResult result) 
	{
		// When this value is false, Billing is not initialised and no retry is made.
		if(!result.c())
		{
			Log.d("GLGame", "Problem setting up In-app Billing: " + result);
		}
		else
		{
			Billing.initialize(context);
		}
	}	
}
