// Stand-in for Play Games services: Plus options (compile-only).
package com.google.android.gms.plus;

import java.util.ArrayList;
import java.util.List;

public final class e {
   public final List<String> b = new ArrayList<>();
}
