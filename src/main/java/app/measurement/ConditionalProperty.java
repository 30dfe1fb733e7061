/*
 * Holds an origin, a name and a value and carries them across a Parcel as three strings.
 * writeToParcel and createFromParcel must keep the same order: origin, then name, then value.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConditionalProperty implements Parcelable {
   public static final Creator<ConditionalProperty> CREATOR = new Creator<>() {
      @Override
      public ConditionalProperty createFromParcel(Parcel source) {
         // All three fields are strings, so a change in order on either side would swap the fields
         // silently. Arguments are read left to right to match the writes.
         return new ConditionalProperty(source.readString(), source.readString(), source.readString());
      }

      @Override
      public ConditionalProperty[] newArray(int size) {
         return new ConditionalProperty[size];
      }
   };

   public final String origin;
   public final String name;
   public final String value;

   public ConditionalProperty(String origin, String name, String value) {
      this.origin = origin;
      this.name = name;
      this.value = value;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.origin);
      dest.writeString(this.name);
      dest.writeString(this.value);
   }
}
