// Stand-in for Play Games services: client settings (compile-only).
package com.google.android.gms.common.internal;

import android.accounts.Account;
import java.util.Collection;

public interface z {
   Account c();

   Collection<String> f();
}
