// Stand-in for AppLovin MAX's MaxInterstitialAd: every load succeeds once the call has returned
// and makes it ready; showAd reports displayed, then hidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxInterstitialAd {
   public MaxAdViewAdListener listener;
   public boolean ready;

   public MaxInterstitialAd(String adUnitId, Activity activity) {
   }

   public void setListener(MaxAdViewAdListener aListener) {
      listener = aListener;
   }

   public void loadAd() {
      new Handler(Looper.getMainLooper()).post(() -> {
         ready = true;
         listener.onAdLoaded(new MaxAd());
      });
   }

   public boolean isReady() {
      return ready;
   }

   /** Uses up the loaded ad. */
   public void showAd() {
      ready = false;
      MaxAd ad = new MaxAd();
      listener.onAdDisplayed(ad);
      listener.onAdHidden(ad);
   }

   // Nothing is held, so there is nothing to release.
   public void destroy() {
   }
}
