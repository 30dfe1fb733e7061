package app.measurement;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.Parcels;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Stands in for the remote measurement service, which runs in another program: keeps what it is sent in memory. */
public class LocalMeasurementService extends Binder {
   /** Each call taken: its code, then the arguments read. */
   public final List<List<Object>> calls = new ArrayList<>();
   private final List<AttributeRecord> userProperties = new ArrayList<>();
   private final List<ConditionalProperty> conditionalProperties = new ArrayList<>();
   private final List<BundleRecord> bundles = new ArrayList<>();
   private String appInstanceId = UUID.randomUUID().toString();

   @Override
   protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      data.enforceInterface("com.google.android.gms.measurement.internal.IMeasurementService");
      List<Object> call = new ArrayList<>(List.of(code));
      this.calls.add(call);
      reply.writeNoException();
      switch(code) {
      case 1:
      case 9:
         data.readInt();
         String name = data.readString();
         call.add(name);
         data.readBundle();
         if(code == 9) {
            call.add(data.readString());
            reply.writeByteArray(name.getBytes(StandardCharsets.UTF_8));
         }
         break;
      case 2:
         this.userProperties.add(Parcels.read(data, AttributeRecord.CREATOR));
         break;
      case 4:
         this.appInstanceId = UUID.randomUUID().toString();
         break;
      case 11:
         reply.writeString(this.appInstanceId);
         break;
      case 12:
         this.conditionalProperties.add(Parcels.read(data, ConditionalProperty.CREATOR));
         break;
      case 19:
         this.bundles.add(new BundleRecord(Parcels.read(data, Bundle.CREATOR)));
         break;
      case 21:
         Parcels.write(reply, new ServiceResult(this.appInstanceId));
         break;
      case 24:
         reply.writeTypedList(this.bundles);
         break;
      case 10:
         call.add(data.readLong());
         // falls through: 10, 15 and 17 send three strings, 14 and 16 two
      case 15:
      case 17:
         call.add(data.readString());
      case 14:
      case 16:
         call.add(data.readString());
         call.add(data.readString());
         if(code == 14 || code == 15) {
            call.add(data.readInt());
            reply.writeTypedList(this.userProperties);
         } else if(code != 10) {
            reply.writeTypedList(this.conditionalProperties);
         }
      }

      // The request, which calls send last, and 24 before its bundle; 9, 10, 15 and 17 send none.
      if(data.dataAvail() > 0) {
         call.add(data.readInt() == 0 ? null : data.readString());
      }
      // Every code returns true with a no-exception reply, even codes that no case handles; an
      // AIDL-generated stub instead hands unknown codes to Binder.onTransact, which returns false
      // for them.
      return true;
   }
}
