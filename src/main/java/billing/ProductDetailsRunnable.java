/*
 * Builds one "details" request from the params and sends it through client.call on whatever thread
 * runs this Callable. It turns each returned JSON string into ProductDetails and posts the list to
 * the callback on the main thread. A failed or non-OK call gives an empty Bundle, so the callback
 * gets an empty list.
 */
package billing;

import android.os.Bundle;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import purchase.ProductDetailsCallback;

/** Asks the service for the products' details and posts them to the callback. */
public class ProductDetailsRunnable implements Callable<Void> {

   private final BillingClientImpl client;
   private final QueryProductDetailsParams params;
   private final ProductDetailsCallback callback;

   public ProductDetailsRunnable(BillingClientImpl client, QueryProductDetailsParams params, ProductDetailsCallback callback) {
      this.client = client;
      this.params = params;
      this.callback = callback;
   }

   @Override
   public Void call() throws Exception {
      Bundle request = new Bundle();
      ArrayList<String> ids = new ArrayList<>();
      for (QueryProductDetailsParams.Product product : params.a) {
         ids.add(product.a);
      }
      request.putString("op", "details");
      // The type comes only from the first product, so every product must share it, and an empty
      // product list throws here before any request is sent.
      request.putString("type", params.a.get(0).b);
      request.putStringArrayList("ids", ids);
      List<ProductDetails> list = new ArrayList<>();
      ArrayList<String> json = client.call(request).getStringArrayList("json");
      if (json != null) {
         for (String item : json) {
            list.add(new ProductDetails(item));
         }
      }
      client.w().post(() -> callback.onProductDetailsQueried(list));
      return null;
   }
}
