/*
 * Carries the calling app's id across a Parcel as one string. It may be null, since writeString
 * accepts null.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

/** What a call is made for: the calling app. */
public final class RequestParams implements Parcelable {
   public final String appId;

   public RequestParams(String appId) {
      this.appId = appId;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.appId);
   }
}
