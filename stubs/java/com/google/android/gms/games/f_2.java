// Stand-in for Play Games services: the base of a call that the API client runs.
package com.google.android.gms.games;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.y;

public abstract class f_2 {
   public f_2(com.google.android.gms.common.api.q apiClient) {
   }

   /**
    * Builds the failure result for a status.
    */
   public abstract y b(Status status);

   /**
    * Runs the call against the connected games client and returns its result.
    */
   public abstract y a(com.google.android.gms.games.internal.c_2 client);
}
