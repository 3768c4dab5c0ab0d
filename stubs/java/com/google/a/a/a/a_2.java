// Stand-in for Play Games services: the sign-in helper, which signs in at once.
package com.google.a.a.a;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.q;

public final class a_2 {
   /**
    * Kept for the helper's lifetime, so the in-memory games data survives sign-out.
    */
   private final q a = new q();
   private boolean b;
   private c c;

   public a_2(Activity activity, int clients) {
   }

   public void b(boolean connectOnStart) {
      this.b = connectOnStart;
   }

   public void a(c listener) {
      this.c = listener;
   }

   public q b() {
      return this.a;
   }

   public boolean c() {
      return this.a.isConnected();
   }

   /**
    * onStart: signs in only when b(true) was asked.
    */
   public void a(Activity activity) {
      if(this.b) {
         this.e();
      }

   }

   public void d() {
      this.a.disconnect();
   }

   public void e() {
      this.a.connect();
      this.c.a();
   }

   public void a(int requestCode, int resultCode, Intent data) {
   }
}
