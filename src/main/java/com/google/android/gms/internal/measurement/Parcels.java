/*
 * write and read must be used as a pair. read checks the leading int and calls the creator only
 * when it is nonzero, so a null that was written comes back as null.
 */
package com.google.android.gms.internal.measurement;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelables that may be null: an int, 0 for null or 1, then the value. */
public final class Parcels {
   public static void write(Parcel parcel, Parcelable value) {
      if(value == null) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(1);
         value.writeToParcel(parcel, 0);
      }
   }

   public static <T extends Parcelable> T read(Parcel parcel, Parcelable.Creator<T> creator) {
      return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
   }
}
