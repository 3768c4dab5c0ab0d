// Stand-in for an in-app billing purchase: an owned sku and its purchase token.
package com.android.vending.billing.util;

public class Purchase {
    final String sku;
    final String token;

    /**
     * Built from a sku and a token, not parsed from signed purchase data as in the library.
     */
    Purchase(String sku, String token) {
        this.sku = sku;
        this.token = token;
    }

    public String b() {
        return sku;
    }

    public String c() {
        return token;
    }
}
