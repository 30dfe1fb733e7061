/*
 * Carries a name and a value across a Parcel as two strings. writeToParcel writes the name and
 * then the value, and CREATOR reads them back in that same order, so the two sides must change
 * together.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

/** A user property. */
public final class AttributeRecord implements Parcelable {
   public static final Creator<AttributeRecord> CREATOR = new Creator<>() {
      @Override
      public AttributeRecord createFromParcel(Parcel source) {
         // Java evaluates arguments left to right, so the first string read becomes the name and
         // the second the value.
         return new AttributeRecord(source.readString(), source.readString());
      }

      @Override
      public AttributeRecord[] newArray(int size) {
         return new AttributeRecord[size];
      }
   };

   public final String name;
   public final String value;

   public AttributeRecord(String name, String value) {
      this.name = name;
      this.value = value;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.name);
      dest.writeString(this.value);
   }
}
