package errors;

/**
 * A failed review request. Code -1: the Play Store's review service is missing or gave no answer.
 */
public class ReviewError extends Exception {
   /** The second value selects nothing: every caller passes 1. */
   public ReviewError(int errorCode, int unused) {
      super("Review error " + errorCode);
   }
}
