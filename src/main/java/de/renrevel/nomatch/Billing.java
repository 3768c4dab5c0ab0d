/*
 * Keeps the in-app billing state in static fields that the listeners and scenes share. initialize
 * casts the context to GlGameActivity and queries the inventory for the single SKU "ads_removal".
 * InventoryListener then fills inventory, adsRemoved and billingReady. launchPurchase starts a
 * purchase, and PurchaseListener writes its outcome back into adsRemoved. StoreScene reads that
 * flag to decide whether the purchase panel reacts to touches and which panel it draws.
 */
package de.renrevel.nomatch;

import android.content.Context;

import com.android.vending.billing.util.Inventory;
import com.android.vending.billing.util.Purchase;
import com.prefs.PrefsStore;
import com.game.android.platform.GlGameActivity;

import java.util.ArrayList;

public class Billing
{
    // Members
    public static boolean billingReady = false;
    public static Inventory inventory = null;
    public static String adRemovalSku = "ads_removal";
    /**
     * Set by both listeners, so it reflects the latest inventory query or a completed purchase of
     * the ad-removal SKU.
     */
    public static boolean adsRemoved = false;
    private static PrefsStore preferences;

    // Initialize the billing
    public static void initialize(Context context)
    {
        preferences = new PrefsStore(context);
        PrefsStore.setEnabled(true);

        // The cast throws ClassCastException unless the context is a GlGameActivity.
        queryInventory((GlGameActivity)context);
    }

    public static void onAdsRemoved()
    {
    }

    // Query the inventory, process all owned items and load the details of all available items
    public static void queryInventory(GlGameActivity context)
    {
        // Create a list of the items to query
        ArrayList<String> items = new ArrayList<String>();
        items.add(adRemovalSku);

        // Query the inventory
        context.queryInventory(false, items, new InventoryListener(context));
    }

    // Launch the purchase flow for a single item
    public static void launchPurchase(GlGameActivity context, String sku, int requestCode)
    {
        context.purchaseItem(sku, requestCode, new PurchaseListener(context), "");
    }

    // Show the error
    static void showError(GlGameActivity context, String message)
    {
        // Adds a prefix to the caller's text, so an inventory failure reads "Error: Error loading:
        // " followed by the result.
        showMessage(context, "Error: " + message);
    }

    // Show the message
    private static void showMessage(GlGameActivity context, String message)
    {
        context.showErrorMessage(message);
    }

    // Check a purchase; every purchase is accepted
    static boolean verifyPurchase(Purchase purchase)
    {
        // Returns true for every purchase given, but callers must not pass null, since c() is
        // called on the argument first.
        purchase.c();

        return true;
    }
}
