/*
 * Pairs an event name with its parameter Bundle and writes them to a Parcel in that order. The
 * bundle may be null, since writeBundle accepts null.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class EventRecord implements Parcelable {
   public final String name;
   public final Bundle params;

   public EventRecord(String name, Bundle params) {
      this.name = name;
      this.params = params;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.name);
      dest.writeBundle(this.params);
   }
}
