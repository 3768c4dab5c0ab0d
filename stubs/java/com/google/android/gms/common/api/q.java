// Stand-in for Play Games services: the API client that runs calls against the in-memory games client.
package com.google.android.gms.common.api;

import com.google.android.gms.games.f_2;
import com.google.android.gms.games.internal.c_2;

public final class q {
   /**
    * Status code of the failure result a call gets while not connected.
    */
   private static final int SIGN_IN_REQUIRED = 4;
   private final c_2 a = new c_2();
   private volatile boolean b;

   /**
    * Connects at once, unlike GoogleApiClient, whose connect() finishes later and reports through
    * its callbacks.
    */
   public void connect() {
      this.b = true;
   }

   public void disconnect() {
      this.b = false;
   }

   public boolean isConnected() {
      return this.b;
   }

   /**
    * The in-memory games client; its data survives disconnect.
    */
   public c_2 a() {
      return this.a;
   }

   @SuppressWarnings("unchecked")
   public <R extends y> u<R> b(f_2 call) {
      return new u<R>((R)(this.b?call.a(this.a):call.b(new Status(SIGN_IN_REQUIRED))));
   }
}
