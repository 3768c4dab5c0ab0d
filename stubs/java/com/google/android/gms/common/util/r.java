// Stand-in for Play Games services: a collection helper (compile-only).
package com.google.android.gms.common.util;

import java.util.Collection;

public final class r {
   public static String[] a(Collection<String> scopes) {
      return scopes.toArray(new String[0]);
   }
}
