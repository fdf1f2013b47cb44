// Stand-in for AppLovin MAX's MaxAdView: a banner whose every load succeeds, reported to the
// listener once the call has returned.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends View {
   public MaxAdViewAdListener listener;

   public MaxAdView(String adUnitId, Context context) {
      super(context);
   }

   public void setListener(MaxAdViewAdListener aListener) {
      listener = aListener;
   }

   public void loadAd() {
      new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(new MaxAd()));
   }

   // Nothing is held, so there is nothing to release.
   public void destroy() {
   }
}
