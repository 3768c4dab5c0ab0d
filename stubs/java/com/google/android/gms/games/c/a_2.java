// Stand-in for Play Games services: the leaderboards API.
package com.google.android.gms.games.c;

import android.content.Intent;

import com.google.android.gms.common.api.q;

public interface a_2 {
   Intent a(q apiClient);

   void a(q apiClient, String leaderboardId, long score);
}
