/*
 * Moves a purchase request from any thread to the UI thread. It posts a PurchaseRunnable built
 * from the same SKU, request code, listener and payload. If posting throws, the exception is
 * printed and no runnable is queued.
 */
package com.game.android.platform;

import android.app.Activity;

import com.android.vending.billing.util.IabHelper;

class PurchaseThread extends Thread {
	final GlGameActivity activity;
	final Activity context;
	final String sku;
	final int requestCode;
	final IabHelper.OnIabPurchaseFinishedListener listener;
	/**
	 * Holds the extraData argument that purchaseItem passes in.
	 */
	final String payload;

	PurchaseThread(GlGameActivity activity, Activity context, String sku, int requestCode, IabHelper.OnIabPurchaseFinishedListener listener, String payload) {
		this.activity = activity;
		this.context = context;
		this.sku = sku;
		this.requestCode = requestCode;
		this.listener = listener;
		this.payload = payload;
	}

	@Override
	public void run() {
		try {
			Runnable runnable = new PurchaseRunnable(activity, context, sku, requestCode, listener, payload);
			activity.runOnUiThread(runnable);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
