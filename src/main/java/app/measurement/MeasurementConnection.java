/*
 * Tracks the bound measurement service. onServiceConnected wraps the binder in a
 * MeasurementServiceProxy, and onServiceDisconnected clears it, so service is null whenever no
 * binder is held. Both public fields are volatile because other threads read them.
 */
package app.measurement;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.SystemClock;

public final class MeasurementConnection implements ServiceConnection {
   public volatile MeasurementService service;
   public volatile long lastCallCompletedAt;
   private final MeasurementLog log = new MeasurementLog();

   @Override
   public final void onServiceConnected(ComponentName name, IBinder binder) {
      this.service = new MeasurementServiceProxy(binder);
   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
      this.service = null;
   }

   public final MeasurementLog getLog() {
      return this.log;
   }

   public final void onServiceCallCompleted() {
      // elapsedRealtime is never 0 after boot, so a stamp of 0 means no call has completed yet.
      this.lastCallCompletedAt = SystemClock.elapsedRealtime();
   }
}
