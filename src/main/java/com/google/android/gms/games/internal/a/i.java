/*
 * Implements the leaderboard interface. a(apiClient) returns the Intent from c_2.a(apiClient).f().
 * Submitting a score without a tag calls the four-argument method with a null tag.
 */
package com.google.android.gms.games.internal.a;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.games.c_2;

public final class i implements com.google.android.gms.games.c.a_2 {
   @Override
   public Intent a(com.google.android.gms.common.api.q apiClient) {
      return c_2.a(apiClient).f();
   }

   @Override
   public void a(com.google.android.gms.common.api.q apiClient, String leaderboardId, long score) {
      this.a(apiClient, leaderboardId, score, null);
   }

   public void a(com.google.android.gms.common.api.q apiClient, String leaderboardId, long score, String scoreTag) {
      // When c_2.a(apiClient, false) returns null, the score is dropped without any error.
      com.google.android.gms.games.internal.c_2 client = c_2.a(apiClient, false);
      if(client != null) {
         try {
            client.a(null, leaderboardId, score, scoreTag);
         } catch (RemoteException e) {
            com.google.android.gms.games.internal.q.a("LeaderboardsImpl", "service died");
         }
      }

   }
}
