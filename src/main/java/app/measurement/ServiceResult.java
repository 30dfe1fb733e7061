/*
 * Wraps one string so it can cross a Parcel. writeToParcel writes it and CREATOR reads it back.
 * writeString and readString both round-trip null, so a null value also comes back as null.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

/** What fetchAppInstanceId answers: the app instance id. */
public final class ServiceResult implements Parcelable {
   public static final Creator<ServiceResult> CREATOR = new Creator<>() {
      @Override
      public ServiceResult createFromParcel(Parcel source) {
         return new ServiceResult(source.readString());
      }

      @Override
      public ServiceResult[] newArray(int size) {
         return new ServiceResult[size];
      }
   };

   public final String value;

   public ServiceResult(String value) {
      this.value = value;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.value);
   }
}
