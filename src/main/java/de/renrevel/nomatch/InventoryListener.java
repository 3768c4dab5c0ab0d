/*
 * Receives the result of the inventory query started by Billing.queryInventory and writes it into
 * Billing's static state. billingReady is raised only on the path where result.d() is false.
 */
package de.renrevel.nomatch;

import com.android.vending.billing.util.IabHelper.QueryInventoryFinishedListener;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Inventory;
import com.android.vending.billing.util.Purchase;
import com.game.android.platform.GlGameActivity;

final class InventoryListener implements QueryInventoryFinishedListener
{
    // Members
    final GlGameActivity context;

    // Constructor
    InventoryListener(GlGameActivity context)
    {
        this.context = context;
    }

    // Listener related to the querying of inventory
    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory)
    {
        // Check for an error
        if (result.d())
        {
            // On this path inventory, adsRemoved and billingReady keep their earlier values.
            Billing.showError(context, "Error loading: " + result);
        }
        else
        {
            // Save the inventory
            Billing.inventory = inventory;

            // Process the owned items
            Purchase adRemovalPurchase = inventory.getPurchase(Billing.adRemovalSku);
            // The null check runs first, so verifyPurchase, which calls a method on its argument,
            // only sees an owned purchase. With no purchase for the SKU, adsRemoved becomes false.
            Billing.adsRemoved = adRemovalPurchase != null && Billing.verifyPurchase(adRemovalPurchase);

            // Set the flag that the billing is ready
            Billing.billingReady = true;
        }
    }
}
