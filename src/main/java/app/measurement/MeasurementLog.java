/*
 * Writes error lines to the Android log under the tag Measurement, joining the message and three
 * arguments with commas.
 */
package app.measurement;

import android.util.Log;

public final class MeasurementLog {
   public final Channel error = new Channel();

   /** Returns the value as it is to be shown in the log. */
   public static Object safeValue(String value) {
      // The string is returned unchanged, with no masking.
      return value;
   }

   public static final class Channel {
      public final void log(String message, Object arg1, Object arg2, Object arg3) {
         Log.e("Measurement", message + ": " + arg1 + ", " + arg2 + ", " + arg3);
      }
   }
}
