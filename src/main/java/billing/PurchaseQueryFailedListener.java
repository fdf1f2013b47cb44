package billing;

import java.util.ArrayList;

import app.click.PurchaseQueryCallback;

/** Run when the purchases query times out: the callback gets an empty list. */
public class PurchaseQueryFailedListener implements Runnable {

   private final PurchaseQueryCallback callback;

   public PurchaseQueryFailedListener(PurchaseQueryCallback callback) {
      this.callback = callback;
   }

   @Override
   public void run() {
      callback.onPurchasesQueried(new ArrayList<>());
   }
}
