// Stand-in for Play Games services: the metadata of a saved game, as put into a Bundle.
package com.google.android.gms.games.snapshot;

import android.os.Parcel;

public final class SnapshotMetadataImpl implements SnapshotMetadata {
   /**
    * Only the unique name is kept, while real saved game metadata also holds a description and
    * played time.
    */
   private final String a;

   public SnapshotMetadataImpl(String uniqueName) {
      this.a = uniqueName;
   }

   @Override
   public String getUniqueName() {
      return this.a;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.a);
   }
}
