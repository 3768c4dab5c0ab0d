// Stand-in for the in-app billing result: a response code (0 = success) and a message.
package com.android.vending.billing.util;

public class IabResult {
    int response;
    String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean c() {
        return response == 0;
    }

    public boolean d() {
        return !c();
    }

    public int getResponse() {
        return response;
    }

    @Override
    public String toString() {
        // Unlike the library, this appends the raw code and not its description.
        return "IabResult: " + message + " (response " + response + ")";
    }
}
