/*
 * Client-side binder proxy: each method obtains a parcel from the base class and writes its
 * arguments in a fixed order. It then hands the parcel over under a numeric transaction code.
 * Methods that return nothing use send and read no reply. Methods with a result use call, read the
 * reply parcel and recycle it before returning. The write order and the codes must match what the
 * receiving side reads, so reordering a write or changing a number breaks that call.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.BaseProxy;
import com.google.android.gms.internal.measurement.Parcels;

import java.util.List;

/**
 * Binder proxy for the remote measurement service; each call writes its arguments
 * into a parcel and sends it under a fixed transaction code.
 */
public final class MeasurementServiceProxy extends BaseProxy implements MeasurementService {
   public MeasurementServiceProxy(IBinder binder) {
      // The descriptor string names the remote interface this proxy talks to.
      super(binder, "com.google.android.gms.measurement.internal.IMeasurementService");
   }

   @Override
   public final void sendMetadata(RequestParams params) throws RemoteException {
      Parcel data = this.obtain();
      // RequestParams is written through the Parcels helper, so its wire layout is defined there,
      // not in this class.
      Parcels.write(data, params);
      this.send(6, data);
   }

   @Override
   public final void registerTrigger(RequestParams params) throws RemoteException {
      Parcel data = this.obtain();
      Parcels.write(data, params);
      this.send(18, data);
   }

   @Override
   public final ServiceResult fetchAppInstanceId(RequestParams params) throws RemoteException {
      Parcel data = this.obtain();
      Parcels.write(data, params);
      // The reply is read completely before recycle(), because a recycled parcel can be reused and
      // must not be read afterwards.
      Parcel reply = this.call(21, data);
      ServiceResult result = Parcels.read(reply, ServiceResult.CREATOR);
      reply.recycle();
      return result;
   }

   @Override
   public final List<AttributeRecord> getUserProperties(String origin, String name, boolean includeAll, RequestParams params) throws RemoteException {
      Parcel data = this.obtain();
      data.writeString(origin);
      data.writeString(name);
      // The boolean travels as an int: 1 for true, 0 for false.
      data.writeInt(includeAll ? 1 : 0);
      Parcels.write(data, params);
      Parcel reply = this.call(14, data);
      // createTypedArrayList builds a fresh list with the given CREATOR. It returns null if the
      // remote side wrote a null list.
      List<AttributeRecord> list = reply.createTypedArrayList(AttributeRecord.CREATOR);
      reply.recycle();
      return list;
   }

   @Override
   public final void performUpload(RequestParams params) throws RemoteException {
      Parcel data = this.obtain();
      Parcels.write(data, params);
      this.send(25, data);
   }

   @Override
   public final void runStartupTasks(RequestParams params) throws RemoteException {
      Parcel data = this.obtain();
      Parcels.write(data, params);
      this.send(26, data);
   }

   @Override
   public final String getAppInstanceId(RequestParams params) throws RemoteException {
      Parcel data = this.obtain();
      Parcels.write(data, params);
      Parcel reply = this.call(11, data);
      // readString can yield null when the remote side wrote a null string.
      String result = reply.readString();
      reply.recycle();
      return result;
   }

   @Override
   public final void setConditionalProperty(ConditionalProperty property, RequestParams params) throws RemoteException {
      Parcel data = this.obtain();
      // The property is written before params, so the receiver must read them in that order.
      Parcels.write(data, property);
      Parcels.write(data, params);
      this.send(12, data);
   }

   @Override
   public final List<AttributeRecord> getUserPropertiesByApp(String appId, String origin, String name, boolean includeAll) throws RemoteException {
      Parcel data = this.obtain();
      // This app-scoped variant carries no RequestParams. The appId goes first, ahead of the same
      // origin, name and flag that getUserProperties sends.
      data.writeString(appId);
      data.writeString(origin);
      data.writeString(name);
      data.writeInt(includeAll ? 1 : 0);
      Parcel reply = this.call(15, data);
      List<AttributeRecord> list = reply.createTypedArrayList(AttributeRecord.CREATOR);
      reply.recycle();
      return list;
   }

   @Override
   public final void logEvent(EventRecord event, RequestParams params) throws RemoteException {
      Parcel data = this.obtain();
      Parcels.write(data, event);
      Parcels.write(data, params);
      this.send(1, data);
   }

   @Override
   public final void setUserProperty(AttributeRecord attribute, RequestParams params) throws RemoteException {
      Parcel data = this.obtain();
      Parcels.write(data, attribute);
      Parcels.write(data, params);
      this.send(2, data);
   }

   @Override
   public final void logSessionEvent(long timestamp, String name, String id, String appId) throws RemoteException {
      Parcel data = this.obtain();
      // The timestamp is written as a long first, followed by three strings in fixed order.
      data.writeLong(timestamp);
      data.writeString(name);
      data.writeString(id);
      data.writeString(appId);
      this.send(10, data);
   }

   @Override
   public final List<ConditionalProperty> getConditionalProperties(String appId, String origin, String name) throws RemoteException {
      Parcel data = this.obtain();
      data.writeString(appId);
      data.writeString(origin);
      data.writeString(name);
      Parcel reply = this.call(17, data);
      // This reply has the same list format as the origin-based query, so both read it with
      // ConditionalProperty.CREATOR.
      List<ConditionalProperty> list = reply.createTypedArrayList(ConditionalProperty.CREATOR);
      reply.recycle();
      return list;
   }

   @Override
   public final void onDeferredUpload(RequestParams params) throws RemoteException {
      Parcel data = this.obtain();
      Parcels.write(data, params);
      this.send(20, data);
   }

   @Override
   public final byte[] getEventBytes(EventRecord event, String appId) throws RemoteException {
      Parcel data = this.obtain();
      Parcels.write(data, event);
      // The event comes first and the appId second. The reply is a raw byte array, which can be
      // null.
      data.writeString(appId);
      Parcel reply = this.call(9, data);
      byte[] bytes = reply.createByteArray();
      reply.recycle();
      return bytes;
   }

   @Override
   public final List<ConditionalProperty> getConditionalPropertiesByOrigin(String origin, String name, RequestParams params) throws RemoteException {
      Parcel data = this.obtain();
      data.writeString(origin);
      data.writeString(name);
      Parcels.write(data, params);
      Parcel reply = this.call(16, data);
      List<ConditionalProperty> list = reply.createTypedArrayList(ConditionalProperty.CREATOR);
      reply.recycle();
      return list;
   }

   @Override
   public final void resetAnalytics(RequestParams params) throws RemoteException {
      Parcel data = this.obtain();
      Parcels.write(data, params);
      this.send(4, data);
   }

   @Override
   public final List getBundleResults(Bundle bundle, RequestParams params) throws RemoteException {
      Parcel data = this.obtain();
      Parcels.write(data, params);
      // This call writes params before the bundle, while setBundleData writes the bundle first.
      // Each order must match its own receiver.
      Parcels.write(data, bundle);
      Parcel reply = this.call(24, data);
      List<BundleRecord> list = reply.createTypedArrayList(BundleRecord.CREATOR);
      reply.recycle();
      return list;
   }

   @Override
   public final void setBundleData(Bundle bundle, RequestParams params) throws RemoteException {
      Parcel data = this.obtain();
      Parcels.write(data, bundle);
      Parcels.write(data, params);
      this.send(19, data);
   }
}
