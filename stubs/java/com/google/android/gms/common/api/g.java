// Stand-in for Play Games services: an API builder (compile-only).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

public abstract class g {
   public abstract k a(Context context, Looper looper, com.google.android.gms.common.internal.z settings, Object options, s connectionCallbacks, t failedListener);

   public abstract int a();
}
