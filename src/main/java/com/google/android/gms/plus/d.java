/*
 * Builds the plus client. The generic overload casts the options to e and hands off to the typed
 * overload. That overload supplies default options when none are given and returns a
 * plus.internal.g around a PlusSession. The session is built from the settings, the options' b
 * entries and the package name.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.k;
import com.google.android.gms.common.api.s;
import com.google.android.gms.common.api.t;
import com.google.android.gms.common.internal.z;
import com.google.android.gms.common.util.r;
import com.google.android.gms.plus.internal.PlusCommonExtras;
import com.google.android.gms.plus.internal.PlusSession;

final class d extends com.google.android.gms.common.api.g {
   @Override
   public k a(Context context, Looper looper, z settings, Object options, s connectionCallbacks, t failedListener) {
      // Options that are not an e throw ClassCastException here; null passes the cast and is
      // replaced in the typed overload.
      return this.a(context, looper, settings, (e) options, connectionCallbacks, failedListener);
   }

   public com.google.android.gms.plus.internal.g a(Context context, Looper looper, z settings, e options, s connectionCallbacks, t failedListener) {
      e resolvedOptions = options;
      // Null options become a new e, so resolvedOptions.b can be read below without a null check.
      if(options == null) {
         resolvedOptions = new e();
      }

      // PlusSession receives the options' b collection as an array, an empty array, the package
      // name twice, null and fresh PlusCommonExtras.
      return new com.google.android.gms.plus.internal.g(context, looper, settings, new PlusSession(settings.c().name, r.a(settings.f()), (String[])resolvedOptions.b.toArray(new String[0]), new String[0], context.getPackageName(), context.getPackageName(), null, new PlusCommonExtras()), connectionCallbacks, failedListener);
   }

   @Override
   public int a() {
      return 2;
   }
}
