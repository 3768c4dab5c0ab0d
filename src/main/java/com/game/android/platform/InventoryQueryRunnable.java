/*
 * Starts an asynchronous inventory query through the activity's billing helper, optionally with
 * SKU details and extra SKUs, and reports to the given listener. billingHelper is read when the
 * runnable runs, so the query has to happen before onDestroy sets it to null.
 */
package com.game.android.platform;

import com.android.vending.billing.util.IabHelper;

import java.util.List;

class InventoryQueryRunnable implements Runnable {
	final GlGameActivity activity;
	boolean queryDetails;
	List skus;
	IabHelper.QueryInventoryFinishedListener listener;

	InventoryQueryRunnable(GlGameActivity activity, boolean queryDetails, List skus, IabHelper.QueryInventoryFinishedListener listener) {
		this.activity = activity;
		this.queryDetails = queryDetails;
		this.skus = skus;
		this.listener = listener;
	}

	@Override
	public void run() {
		activity.billingHelper.queryInventoryAsync(queryDetails, skus, listener);
	}
}
