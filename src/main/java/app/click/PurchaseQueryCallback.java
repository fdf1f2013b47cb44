package app.click;

import com.LorvoTia.HackerName.ActivityMain;
import com.android.billingclient.api.Purchase;

import java.util.List;

/** Records an owned "remove_ads" purchase and marks the purchase check done. */
public class PurchaseQueryCallback {

   private final ActivityMain activity;

   public PurchaseQueryCallback(ActivityMain activity) {
      this.activity = activity;
   }

   public void onPurchasesQueried(List<Purchase> purchases) {
      for (Purchase purchase : purchases) {
         if (removesAds(purchase)) {
            activity.removeAdsPurchase = purchase;
         }
      }
      activity.purchaseChecked = true;
   }

   /** An owned (state 1) "remove_ads" purchase. */
   static boolean removesAds(Purchase purchase) {
      return purchase.getPurchaseState() == 1 && purchase.getProducts().contains("remove_ads");
   }
}
