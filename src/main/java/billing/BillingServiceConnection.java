/*
 * Made by BillingClientImpl.startConnection, it copies the bind outcome into the client when the
 * service connects: the binder into g, then p and the state b (2 when a binder came, else 0), and
 * finally tells the listener code 0 or 3. That callback runs under lock and does nothing once
 * disconnected is set.
 */
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** The binding to the billing service; tells the listener how setup ended unless disconnected. */
public class BillingServiceConnection implements ServiceConnection {

   public final Object lock = new Object();
   public PurchaseHistoryCallback listener;
   public boolean disconnected;
   private final BillingClientImpl client;

   BillingServiceConnection(BillingClientImpl client, PurchaseHistoryCallback listener) {
      this.client = client;
      this.listener = listener;
   }

   @Override
   public void onServiceConnected(ComponentName name, IBinder service) {
      synchronized (lock) {
         if (disconnected) {
            return;
         }
         client.g = service;
         client.p = service != null;
         client.b = service != null ? 2 : 0;
         listener.onBillingSetupFinished(new BillingResult(service != null ? 0 : 3));
      }
   }

   @Override
   public void onServiceDisconnected(ComponentName name) {
      // Takes no lock and tells the listener nothing; isReady returns false from here on.
      client.g = null;
      client.b = 0;
   }
}
