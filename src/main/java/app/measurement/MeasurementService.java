/*
 * Lists the calls the measurement service takes, and each one may throw RemoteException when made
 * across a binder. Most calls carry a RequestParams that names the calling app.
 * getUserPropertiesByApp, logSessionEvent, getConditionalProperties and getEventBytes take an
 * appId string instead. fetchAppInstanceId and getAppInstanceId answer the same id, the first
 * wrapped in a ServiceResult, as the test's appInstanceId case checks.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

public interface MeasurementService {
   void sendMetadata(RequestParams params) throws RemoteException;

   void registerTrigger(RequestParams params) throws RemoteException;

   ServiceResult fetchAppInstanceId(RequestParams params) throws RemoteException;

   List<AttributeRecord> getUserProperties(String origin, String name, boolean includeAll, RequestParams params) throws RemoteException;

   void performUpload(RequestParams params) throws RemoteException;

   void runStartupTasks(RequestParams params) throws RemoteException;

   String getAppInstanceId(RequestParams params) throws RemoteException;

   void setConditionalProperty(ConditionalProperty property, RequestParams params) throws RemoteException;

   List<AttributeRecord> getUserPropertiesByApp(String appId, String origin, String name, boolean includeAll) throws RemoteException;

   void logEvent(EventRecord event, RequestParams params) throws RemoteException;

   void setUserProperty(AttributeRecord attribute, RequestParams params) throws RemoteException;

   void logSessionEvent(long timestamp, String name, String id, String appId) throws RemoteException;

   List<ConditionalProperty> getConditionalProperties(String appId, String origin, String name) throws RemoteException;

   void onDeferredUpload(RequestParams params) throws RemoteException;

   byte[] getEventBytes(EventRecord event, String appId) throws RemoteException;

   List<ConditionalProperty> getConditionalPropertiesByOrigin(String origin, String name, RequestParams params) throws RemoteException;

   /**
    * After this call, getAppInstanceId answers a different id than before.
    */
   void resetAnalytics(RequestParams params) throws RemoteException;

   /**
    * The list is raw. In the test its elements are BundleRecord instances holding what
    * setBundleData stored.
    */
   List getBundleResults(Bundle bundle, RequestParams params) throws RemoteException;

   void setBundleData(Bundle bundle, RequestParams params) throws RemoteException;
}
