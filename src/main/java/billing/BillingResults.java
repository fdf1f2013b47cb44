/*
 * One shared result object with code 6, the generic error in BillingResult.
 */
package billing;

public final class BillingResults {

   public static final BillingResult ERROR = new BillingResult(6);
}
