// Stand-in for Play Games services: the in-memory games client, one per API client.
package com.google.android.gms.games.internal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps scores, achievements and saved games only in memory for the life of this object, whereas
 * Play Games services keep them on their servers for the signed-in player.
 */
public final class c_2 {
   public static final String ACTION_LEADERBOARDS = "com.google.android.gms.games.VIEW_LEADERBOARDS";
   public static final String ACTION_ACHIEVEMENTS = "com.google.android.gms.games.VIEW_ACHIEVEMENTS";
   private final Map<String, Long> a = new HashMap<>();
   private final Set<String> b = new HashSet<>();
   private final Map<String, byte[]> c = new HashMap<>();
   private final Map<String, Bitmap> d = new HashMap<>();

   public Intent f() {
      return new Intent(ACTION_LEADERBOARDS);
   }

   public Intent y() {
      return new Intent(ACTION_ACHIEVEMENTS);
   }

   /**
    * Keeps the highest score per leaderboard; callback and scoreTag are unused.
    */
   public synchronized void a(Object callback, String leaderboardId, long score, String scoreTag) throws RemoteException {
      Long best = this.a.get(leaderboardId);
      // Always keeps the larger score, though Play Games leaderboards can also be set to rank
      // smaller scores higher.
      if(best == null || score > best) {
         this.a.put(leaderboardId, score);
      }
   }

   public synchronized void a(String achievementId) {
      this.b.add(achievementId);
   }

   /**
    * Opens the saved game, creating it empty if allowed; null when missing and not created.
    */
   public synchronized Snapshot a(String name, boolean createIfMissing) {
      if(!this.c.containsKey(name)) {
         if(!createIfMissing) {
            return null;
         }

         this.c.put(name, new byte[0]);
      }

      return new e(name, this.c.get(name));
   }

   public synchronized void a(Snapshot snapshot, com.google.android.gms.games.snapshot.d change) {
      e opened = (e)snapshot;
      this.c.put(opened.a, opened.b.clone());
      this.d.put(opened.a, change.a());
   }

   public synchronized Map<String, Long> getBestScores() {
      return new HashMap<>(this.a);
   }

   public synchronized Set<String> getUnlockedAchievements() {
      return new HashSet<>(this.b);
   }

   public synchronized Map<String, byte[]> getSavedGames() {
      return new HashMap<>(this.c);
   }

   public synchronized Map<String, Bitmap> getCoverImages() {
      return new HashMap<>(this.d);
   }

   /**
    * An opened saved game; written contents are stored on commit.
    */
   private static final class e implements Snapshot, SnapshotContents {
      final String a;
      byte[] b;

      e(String name, byte[] data) {
         this.a = name;
         this.b = data;
      }

      @Override
      public SnapshotContents b() {
         return this;
      }

      @Override
      public boolean a(byte[] data) {
         this.b = data.clone();
         return true;
      }

      @Override
      public byte[] d() {
         return this.b.clone();
      }
   }
}
