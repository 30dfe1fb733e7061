/*
 * Checks the measurement calls end to end. A MeasurementConnection is bound to an in-process
 * LocalMeasurementService, so every call goes through Parcel marshalling and transact. The tests
 * compare the calls the binder recorded, or the values it stored, with what was sent. The fetch
 * helper runs FetchConditionalPropertiesTask on its own thread and waits for its result, covering
 * both success and the empty answer on failure.
 */
package app.measurement;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MeasurementServiceTest {
   private final LocalMeasurementService remote = new LocalMeasurementService();
   private final MeasurementConnection connection = new MeasurementConnection();
   private final RequestParams request = new RequestParams("app");
   private final MeasurementService service;

   {
      // JUnit makes a new instance for each test, and this initializer runs before each test body.
      // Each test therefore starts with a fresh remote whose calls list is empty.
      connection.onServiceConnected(null, remote);
      service = connection.service;
   }

   @Test
   public void events() throws Exception {
      service.logEvent(new EventRecord("open", new Bundle()), request);
      assertArrayEquals("open".getBytes(), service.getEventBytes(new EventRecord("open", null), "app"));
      service.logSessionEvent(5, "session", "id", "app");
      // Each entry is the transaction code followed by what the binder read. logEvent gives code 1
      // with the name and the request's app id. getEventBytes gives code 9 with the name and the
      // app id. logSessionEvent gives code 10 with the timestamp, name, id and app id.
      assertEquals(List.of(List.of(1, "open", "app"), List.of(9, "open", "app"), List.of(10, 5L, "session", "id", "app")), remote.calls);
   }

   @Test
   public void userProperties() throws Exception {
      service.setUserProperty(new AttributeRecord("color", "blue"), request);
      assertEquals("blue", service.getUserProperties("origin", "color", true, request).get(0).value);
      assertEquals("blue", service.getUserPropertiesByApp("app", "origin", "color", false).get(0).value);
   }

   @Test
   public void conditionalProperties() throws Exception {
      service.setConditionalProperty(new ConditionalProperty("origin", "name", "value"), request);
      ConditionalProperty property = service.getConditionalProperties("app", "origin", "name").get(0);
      assertEquals(List.of("origin", "name", "value"), List.of(property.origin, property.name, property.value));
      assertEquals("value", service.getConditionalPropertiesByOrigin("origin", "name", request).get(0).value);
   }

   @Test
   public void appInstanceId() throws Exception {
      String id = service.getAppInstanceId(request);
      assertEquals(id, service.fetchAppInstanceId(request).value);
      service.resetAnalytics(request);
      assertNotEquals(id, service.getAppInstanceId(request));
   }

   @Test
   public void commands() throws Exception {
      service.sendMetadata(request);
      service.registerTrigger(request);
      service.onDeferredUpload(request);
      service.performUpload(request);
      service.runStartupTasks(request);
      // Each command carries only the request, so its entry is just its code and the app id, in
      // the order of the calls above.
      assertEquals(List.of(List.of(6, "app"), List.of(18, "app"), List.of(20, "app"), List.of(25, "app"), List.of(26, "app")), remote.calls);
   }

   @Test
   public void bundles() throws Exception {
      Bundle bundle = new Bundle();
      bundle.putString("key", "value");
      service.setBundleData(bundle, request);
      // getBundleResults is given null here, so the result can only come from the bundle stored by
      // setBundleData.
      assertEquals("value", ((BundleRecord) service.getBundleResults(null, request).get(0)).bundle.getString("key"));
   }

   @Test(timeout = 9000)
   public void taskWakesTheCallerWithTheProperties() throws Exception {
      service.setConditionalProperty(new ConditionalProperty("origin", "name", "value"), request);
      // fetch returns once the task wakes it. The answer is the list stored just above, and a
      // successful task stamps lastCallCompletedAt.
      assertEquals("value", ((List<ConditionalProperty>) fetch(connection)).get(0).value);
      assertTrue(connection.lastCallCompletedAt > 0);
   }

   @Test(timeout = 9000)
   public void taskAnswersEmptyOnFailure() throws Exception {
      // There are three failure cases: a connection that was never bound, a disconnected one, and
      // a binder that always throws. Each of them answers an empty list.
      assertEquals(List.of(), fetch(new MeasurementConnection()));
      connection.onServiceDisconnected(null);
      assertEquals(List.of(), fetch(connection));
      // A dynamic proxy whose every method, transact included, throws RemoteException, so any call
      // through it fails.
      connection.onServiceConnected(null, (IBinder) Proxy.newProxyInstance(IBinder.class.getClassLoader(), new Class<?>[] {IBinder.class}, (proxy, method, args) -> {
         throw new RemoteException();
      }));
      assertEquals(List.of(), fetch(connection));
      // Each failure writes one error line, so three failures give three lines under the
      // Measurement tag.
      assertEquals(3, ShadowLog.getLogsForTag("Measurement").size());
      // No call completed in this test, so the stamp keeps its initial 0.
      assertEquals(0, connection.lastCallCompletedAt);
   }

   /**
    * The lock on result is held while the thread starts, and wait releases it. A notify from the
    * task on that lock can therefore only come once the test is waiting, so the wakeup is not
    * missed.
    */
   private static Object fetch(MeasurementConnection connection) throws Exception {
      AtomicReference<Object> result = new AtomicReference<>();
      synchronized(result) {
         new Thread(new FetchConditionalPropertiesTask(connection, result, "origin", "name", new RequestParams("app"))).start();
         result.wait();
      }
      return result.get();
   }
}
