package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Base of a binder proxy. */
public class S_2 {
   private final IBinder remote;
   private final String descriptor;

   public S_2(IBinder remote, String descriptor) {
      this.remote = remote;
      this.descriptor = descriptor;
   }

   public final Parcel j() {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken(this.descriptor);
      return data;
   }

   public final Parcel Q(int code, Parcel data) throws RemoteException {
      Parcel reply = Parcel.obtain();
      try {
         this.remote.transact(code, data, reply, 0);
         reply.readException();
         return reply;
      } finally {
         data.recycle();
      }
   }

   public final void W0(int code, Parcel data) throws RemoteException {
      this.Q(code, data).recycle();
   }
}
