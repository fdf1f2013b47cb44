package billing;

/** A billing response: 0 OK, 1 user canceled, 3 billing unavailable, 6 error. */
public class BillingResult {

   public final int a;

   public BillingResult(int a) {
      this.a = a;
   }
}
