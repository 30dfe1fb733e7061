/*
 * Wraps one Bundle so it can cross a Parcel as a Parcelable. writeToParcel writes the bundle and
 * CREATOR reads it back with readBundle, so a list of these can travel as typed Parcelables.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleRecord implements Parcelable {
   public static final Creator<BundleRecord> CREATOR = new Creator<>() {
      @Override
      public BundleRecord createFromParcel(Parcel source) {
         return new BundleRecord(source.readBundle());
      }

      @Override
      public BundleRecord[] newArray(int size) {
         return new BundleRecord[size];
      }
   };

   public final Bundle bundle;

   public BundleRecord(Bundle bundle) {
      this.bundle = bundle;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      dest.writeBundle(this.bundle);
   }
}
