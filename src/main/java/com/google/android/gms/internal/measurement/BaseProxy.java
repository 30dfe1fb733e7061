/*
 * Builds and sends binder transactions. obtain returns a Parcel already headed by the interface
 * descriptor, and the caller writes its arguments into it. call then transacts and returns the
 * reply; send does the same but discards the reply.
 */
package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy {
   private final IBinder remote;
   private final String descriptor;

   public BaseProxy(IBinder remote, String descriptor) {
      this.remote = remote;
      this.descriptor = descriptor;
   }

   public final Parcel obtain() {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken(this.descriptor);
      return data;
   }

   public final Parcel call(int code, Parcel data) throws RemoteException {
      Parcel reply = Parcel.obtain();
      try {
         this.remote.transact(code, data, reply, 0);
         // This rethrows any exception the remote side wrote into the reply, so a failure surfaces
         // before the caller reads results.
         reply.readException();
         return reply;
      } finally {
         // The data parcel is recycled in every case, so callers must not touch it after call. The
         // reply belongs to the caller, who must recycle it.
         data.recycle();
      }
   }

   public final void send(int code, Parcel data) throws RemoteException {
      this.call(code, data).recycle();
   }
}
