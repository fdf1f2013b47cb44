package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzb;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.click.PurchasesUpdateListener;

/**
 * Client of the Play Store's billing service. Per request, one FIRST_CALL_TRANSACTION to the bound
 * service: a Bundle in ("op" purchases/details/buy, "pkg", "type", "ids" or "id"), a Bundle out
 * ("code", 0 = OK; "json", a list of JSON strings). A purchase flow's end comes back as the broadcast
 * PURCHASES_UPDATED with the same two extras.
 */
public class BillingClientImpl {

   static final String TAG = "BillingClient";

   /** State: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
   public int b;
   public final Receiver e = new Receiver();
   public final Context f;
   public IBinder g;
   public BillingServiceConnection h;
   /** Product details supported. */
   public boolean p;
   public ExecutorService s;
   final PurchasesUpdateListener listener;

   /** The flag (pending purchases enabled) is always true here and selects nothing. */
   public BillingClientImpl(boolean pending, Context context, PurchasesUpdateListener listener) {
      f = context;
      this.listener = listener;
   }

   public BillingClientImpl(boolean pending, Context context) {
      this(pending, context, null);
   }

   public boolean isReady() {
      return b == 2 && g != null && h != null;
   }

   /** Binds the billing service; the listener gets code 0 once bound, 3 when no service is there. */
   public void startConnection(PurchaseHistoryCallback listener) {
      Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND")
              .setPackage("com.android.vending");
      if (!f.getPackageManager().queryIntentServices(intent, 0).isEmpty()) {
         e.register();
         h = new BillingServiceConnection(this, listener);
         b = 1;
         if (f.bindService(intent, h, Context.BIND_AUTO_CREATE)) {
            return;
         }
         b = 0;
      }
      zzb.zzo(TAG, "Billing service unavailable on device.");
      listener.onBillingSetupFinished(new BillingResult(3));
   }

   /** Starts the purchase flow for the product; its end reaches the PurchasesUpdateListener. */
   public void launchBillingFlow(ProductDetails details) {
      Bundle request = new Bundle();
      request.putString("op", "buy");
      request.putString("id", details.getProductId());
      request.putString("type", details.getProductType());
      call(request);
   }

   /** Runs the task on the executor; cancels it and runs onTimeout if not done after timeoutMs. */
   public Future<?> y(Callable<?> task, long timeoutMs, Runnable onTimeout, Handler handler) {
      if (s == null) {
         s = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, TAG);
            t.setDaemon(true);
            return t;
         });
      }
      try {
         Future<?> future = s.submit(task);
         handler.postDelayed(() -> {
            if (!future.isDone()) {
               future.cancel(true);
               onTimeout.run();
            }
         }, timeoutMs);
         return future;
      } catch (Exception ex) {
         zzb.zzp(TAG, "Task not run.", ex);
         return null;
      }
   }

   public Handler w() {
      return new Handler(Looper.getMainLooper());
   }

   /** Sends one request; returns the reply, or an empty Bundle on a failure or non-OK code. */
   Bundle call(Bundle request) {
      Parcel data = Parcel.obtain(), reply = Parcel.obtain();
      try {
         request.putString("pkg", f.getPackageName());
         data.writeBundle(request);
         g.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
         Bundle answer = reply.readBundle();
         if (answer.getInt("code") == 0) {
            return answer;
         }
      } catch (Exception ex) {
         zzb.zzp(TAG, "Service call failed.", ex);
      } finally {
         data.recycle();
         reply.recycle();
      }
      return new Bundle();
   }

   /** Purchases from the service's JSON strings; none for null. */
   static List<Purchase> purchases(List<String> json) throws JSONException {
      List<Purchase> list = new ArrayList<>();
      if (json != null) {
         for (String item : json) {
            list.add(new Purchase(item));
         }
      }
      return list;
   }

   /** Turns the purchase flow's end broadcast into listener.onPurchasesUpdated. */
   public final class Receiver extends BroadcastReceiver {

      private boolean registered;

      void register() {
         if (!registered) {
            f.registerReceiver(this, new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED"),
                    Context.RECEIVER_EXPORTED);
            registered = true;
         }
      }

      /** Unregisters the receiver. */
      public void a() {
         if (registered) {
            f.unregisterReceiver(this);
            registered = false;
         }
      }

      @Override
      public void onReceive(Context context, Intent intent) {
         try {
            listener.onPurchasesUpdated(new BillingResult(intent.getIntExtra("code", 6)),
                    purchases(intent.getStringArrayListExtra("json")));
         } catch (JSONException ex) {
            zzb.zzp(TAG, "Bad purchase.", ex);
         }
      }
   }
}
