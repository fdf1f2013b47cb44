package billing;

/** Told how setting up the billing connection ended. */
public interface PurchaseHistoryCallback {

   void onBillingSetupFinished(BillingResult billingResult);
}
