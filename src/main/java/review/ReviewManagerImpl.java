package review;

import android.content.Context;
import android.content.Intent;
import base.ReviewLogger;
import remote.ReviewServiceClient;

/**
 * Requests the in-app review flow from the Play Store's review service.
 */
public class ReviewManagerImpl {
   public static final ReviewLogger LOGGER = new ReviewLogger("ReviewManager");
   public final String packageName;
   /** Client of the Play Store's review service; null when that service does not resolve. */
   public final ReviewServiceClient service;

   public ReviewManagerImpl(Context context) {
      packageName = context.getPackageName();
      Intent intent = new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE")
              .setPackage("com.android.vending");
      service = context.getPackageManager().queryIntentServices(intent, 0).isEmpty()
              ? null : new ReviewServiceClient(context, intent);
   }
}
