/*
 * Runs one fetch of conditional properties through the owner's service connection and stores the
 * outcome in the shared AtomicReference. It then notifies a thread waiting on that same reference.
 * When there is no connection or the remote call fails, an empty list is stored. A waiter must
 * synchronize on the reference and wait on it to receive the notify.
 */
package app.measurement;

import android.os.RemoteException;
import android.text.TextUtils;

import app.common.Validator;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Fetches conditional properties from the service into the shared reference and
 * wakes up whoever waits on it.
 */
public final class FetchConditionalPropertiesTask implements Runnable {
   public final String appId;
   public final String origin;
   public final String name;
   public final RequestParams request;
   public final AtomicReference result;
   public final MeasurementConnection owner;

   public FetchConditionalPropertiesTask(MeasurementConnection owner, AtomicReference result, String origin, String name, RequestParams request) {
      this.result = result;
      this.appId = null;
      this.origin = origin;
      this.name = name;
      this.request = request;
      this.owner = owner;
   }

   @Override
   public final void run() {
      // Holding the reference's monitor is required for notify() and keeps the set and the wake-up
      // together for a waiter locked on the same object.
      synchronized(this.result) {

         try {
            // The field is read once, so the null check and the remote call use the same
            // reference.
            MeasurementService service = this.owner.service;
            if(service == null) {
               this.owner.getLog().error.log("(legacy) Failed to get conditional properties; not connected to service", MeasurementLog.safeValue(this.appId), this.origin, this.name);
               this.result.set(Collections.emptyList());
               return;
            }

            // An empty appId selects the origin-based query, which needs a non-null request;
            // otherwise the app-scoped query runs without request.
            if(TextUtils.isEmpty(this.appId)) {
               Validator.checkNotNull(this.request);
               this.result.set(service.getConditionalPropertiesByOrigin(this.origin, this.name, this.request));
            } else {
               this.result.set(service.getConditionalProperties(this.appId, this.origin, this.name));
            }

            // Reached only after a remote call has returned.
            this.owner.onServiceCallCompleted();
         } catch (RemoteException e) {
            this.owner.getLog().error.log("(legacy) Failed to get conditional properties; remote exception", MeasurementLog.safeValue(this.appId), this.origin, e);
            this.result.set(Collections.emptyList());
         } finally {
            // Being in finally, this also wakes the waiter after the early return for a missing
            // service and after a remote exception. notify() wakes one waiting thread, not all.
            this.result.notify();
         }

      }
   }
}
