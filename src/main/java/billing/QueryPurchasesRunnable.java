package billing;

import android.os.Bundle;

import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.concurrent.Callable;

import app.click.PurchaseQueryCallback;

/** Asks the service for the owned purchases of a type and posts them to the callback. */
public class QueryPurchasesRunnable implements Callable<Void> {

   private final BillingClientImpl client;
   private final String type;
   private final PurchaseQueryCallback callback;

   /** The int (always 0) selects nothing. */
   public QueryPurchasesRunnable(BillingClientImpl client, String type, PurchaseQueryCallback callback, int unused) {
      this.client = client;
      this.type = type;
      this.callback = callback;
   }

   @Override
   public Void call() throws Exception {
      Bundle request = new Bundle();
      request.putString("op", "purchases");
      request.putString("type", type);
      List<Purchase> list = BillingClientImpl.purchases(client.call(request).getStringArrayList("json"));
      client.w().post(() -> callback.onPurchasesQueried(list));
      return null;
   }
}
