package app.click;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * AdMob initialization listener; banners and interstitials are requested by the refresh loop
 * whether or not it has completed.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {

   @Override
   public final void onInitializationComplete(InitializationStatus status) {
      Log.i("MobileAds", "Initialized");
   }
}
