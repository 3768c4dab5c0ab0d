// Stand-in for Play Games services: the Plus client (compile-only).
package com.google.android.gms.plus.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.k;
import com.google.android.gms.common.api.s;
import com.google.android.gms.common.api.t;
import com.google.android.gms.common.internal.z;

public final class g implements k {
   /**
    * Ignores every argument and never connects, unlike the real Plus client.
    */
   public g(Context context, Looper looper, z settings, PlusSession session, s connectionCallbacks, t failedListener) {
   }
}
