/*
 * Holds the arguments of one purchase and, when run, passes them unchanged to launchPurchaseFlow
 * on the activity's billingHelper. context is the Activity that hosts the flow.
 */
package com.game.android.platform;

import android.app.Activity;

import com.android.vending.billing.util.IabHelper;

/**
 * Must run on the UI thread. Starts the billing purchase flow for one item; the listener gets the
 * outcome.
 */
class PurchaseRunnable implements Runnable {
	final GlGameActivity activity;
	final Activity context;
	String sku;
	int requestCode;
	IabHelper.OnIabPurchaseFinishedListener listener;
	String payload;

	PurchaseRunnable(GlGameActivity activity, Activity context, String sku, int requestCode, IabHelper.OnIabPurchaseFinishedListener listener, String payload) {
		this.activity = activity;
		this.context = context;
		this.sku = sku;
		this.requestCode = requestCode;
		this.listener = listener;
		this.payload = payload;
	}

	@Override
	public void run() {
		// billingHelper is read when run is called, not at construction, so it must be ready by
		// then.
		activity.billingHelper.launchPurchaseFlow(context, sku, requestCode, listener, payload);
	}
}
