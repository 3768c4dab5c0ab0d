// Stand-in for the in-app billing inventory: the purchases the account owns, by sku.
package com.android.vending.billing.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
    /**
     * Holds purchases only; the library's Inventory also keeps sku details.
     */
    final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
