/*
 * Receives the queried details on the main thread, where ProductDetailsRunnable posts them, and
 * starts the purchase through the activity's billingClient.
 */
package purchase;

import com.LorvoTia.HackerName.ActivityMain;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

/** Gets the "remove_ads" details and launches its purchase flow. */
public class ProductDetailsCallback {

   private final ActivityMain activity;

   public ProductDetailsCallback(ActivityMain activity) {
      this.activity = activity;
   }

   public void onProductDetailsQueried(List<ProductDetails> details) {
      // An empty list, as after a failed query or a timeout, launches nothing; more than one
      // product does not either.
      if (details.size() == 1) {
         activity.billingClient.launchBillingFlow(details.get(0));
      }
   }
}
