// Stand-in for Play Games services: a Plus session (compile-only).
package com.google.android.gms.plus.internal;

public final class PlusSession {
   public PlusSession(String accountName, String[] scopes, String[] visibleActions, String[] requiredFeatures, String packageName, String applicationName, String clientId, PlusCommonExtras extras) {
   }
}
