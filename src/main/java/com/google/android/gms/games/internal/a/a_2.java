/*
 * Implements the achievement interface b. a(apiClient) returns c_2.a(apiClient).y(), and
 * a(apiClient, id) passes a new b, built from this, the id and the client, to apiClient.b.
 */
package com.google.android.gms.games.internal.a;

import android.content.Intent;

import com.google.android.gms.games.c_2;

public final class a_2 implements com.google.android.gms.games.achievement.b {
   @Override
   public Intent a(com.google.android.gms.common.api.q apiClient) {
      return c_2.a(apiClient).y();
   }

   @Override
   public void a(com.google.android.gms.common.api.q apiClient, String id) {
      apiClient.b(new b(this, id, apiClient, id));
   }
}
