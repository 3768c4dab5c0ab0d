// Stand-in for Play Games services: the call that unlocks an achievement.
package com.google.android.gms.games.internal.a;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.internal.c_2;

final class b extends c {
   private final String a;

   b(a_2 achievements, String id, com.google.android.gms.common.api.q apiClient, String achievementId) {
      super(id, apiClient);
      this.a = achievementId;
   }

   @Override
   public com.google.android.gms.common.api.y a(c_2 client) {
      client.a(this.a);
      return this.a(new Status(0));
   }
}
