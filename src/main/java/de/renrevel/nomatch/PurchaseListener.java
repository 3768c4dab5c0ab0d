/*
 * Handles the end of a purchase started by Billing.launchPurchase. When result.d() is true, the
 * failure is shown as an error unless the response is 1 or -1005. Otherwise the purchase passes
 * through Billing.verifyPurchase, and one whose b() equals the ad-removal SKU sets
 * Billing.adsRemoved.
 */
package de.renrevel.nomatch;

import com.android.vending.billing.util.IabHelper.OnIabPurchaseFinishedListener;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Purchase;
import com.game.android.platform.GlGameActivity;

final class PurchaseListener implements OnIabPurchaseFinishedListener
{
    // Members
    final GlGameActivity context;

    // Constructor
    PurchaseListener(GlGameActivity context)
    {
        this.context = context;
    }

    // Listener related to payments for one-time purchases
    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase)
    {
        // Check for an error
        if (result.d())
        {
            // Responses 1 and -1005 are not reported as errors
            int error = result.getResponse();
            // These two responses end the handler silently, with no message and no change of
            // state.
            if (error == -1005 || error == 1)
            {
            }
            else
            {
                // Shown as "Error: Error purchasing: " followed by the result.
                Billing.showError(context, "Error purchasing: " + result);
            }
        }
        else
        {
            // Check the purchase before unlocking the item
            if (!Billing.verifyPurchase(purchase))
            {
                Billing.showError(context, "Error purchasing. Authenticity verification failed.");
            }
            else
            {
                // Process the purchased item
                if (purchase.b().equals(Billing.adRemovalSku))
                {
                    // Any other SKU leaves the flag as it was, yet onAdsRemoved below is still
                    // called.
                    Billing.adsRemoved = true;
                }

                // Notify that the ads were removed
                Billing.onAdsRemoved();
            }
        }
    }
}
