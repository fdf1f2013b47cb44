package app.click;

import com.LorvoTia.HackerName.ActivityMain;
import com.android.billingclient.api.Purchase;

import java.util.List;

import billing.BillingResult;

/** Gets a purchase flow's result; an owned "remove_ads" purchase removes ads at the next refresh. */
public class PurchasesUpdateListener {

   private final ActivityMain activity;

   public PurchasesUpdateListener(ActivityMain activity) {
      this.activity = activity;
   }

   public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
      if (result.a != 0) {
         return;
      }
      for (Purchase purchase : purchases) {
         if (PurchaseQueryCallback.removesAds(purchase)) {
            activity.removeAdsPurchase = purchase;
            activity.purchaseChecked = true;
         }
      }
   }
}
