package app.ads;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;

public final class AdUtils {

   /**
    * Adaptive banner size for the full screen width in dp.
    */
   public static AdSize getAdSize(Activity activity) {
      DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
      return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (metrics.widthPixels / metrics.density));
   }
}
