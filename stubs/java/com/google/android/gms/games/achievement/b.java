// Stand-in for Play Games services: the achievements API.
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.q;

public interface b {
   Intent a(q apiClient);

   void a(q apiClient, String id);
}
