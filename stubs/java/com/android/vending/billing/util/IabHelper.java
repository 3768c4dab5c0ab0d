// Stand-in for Google Play in-app billing: setup succeeds, the account owns what tests grant, purchases answer unpaid.
package com.android.vending.billing.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

// Listeners are called synchronously, before the call returns.
public class IabHelper {
    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    // The account outlives the activity: owned sku -> purchase token.
    static final Map<String, String> owned = new LinkedHashMap<String, String>();

    public IabHelper(Context context, String base64PublicKey) {
        // Nothing is signed here, so the key is not needed.
    }

    // Test hooks: grant makes the account own sku, reset empties the account.
    public static void grant(String sku) {
        if (!owned.containsKey(sku)) owned.put(sku, UUID.randomUUID().toString());
    }

    public static void reset() {
        owned.clear();
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
    }

    /**
     * querySkuDetails and moreSkus are ignored, so the inventory holds purchases only. The
     * library's helper also fetches sku details when asked.
     */
    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, QueryInventoryFinishedListener listener) {
        Inventory inventory = new Inventory();
        for (Map.Entry<String, String> e : owned.entrySet()) {
            inventory.purchases.put(e.getKey(), new Purchase(e.getKey(), e.getValue()));
        }
        listener.onQueryInventoryFinished(new IabResult(0, "Inventory loaded."), inventory);
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
        if (owned.containsKey(sku)) {
            listener.onIabPurchaseFinished(new IabResult(7, "Item already owned: " + sku), null);
        } else {
            listener.onIabPurchaseFinished(new IabResult(1, "User cancelled: " + sku), null);
        }
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The purchase flow answers at once, so no purchase request is ever waiting for a result.
        return false;
    }

    public void dispose() {
        // No service connection to release.
    }
}
