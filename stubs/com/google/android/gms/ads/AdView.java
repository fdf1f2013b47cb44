// Stand-in for the AdMob SDK's AdView: holds its unit and size; every load succeeds and is
// reported to the listener once the call has returned.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
   public String adUnitId;
   public AdSize adSize;
   public AdListener listener;

   public AdView(Context context) {
      super(context);
   }

   public void setAdUnitId(String anAdUnitId) {
      adUnitId = anAdUnitId;
   }

   public void setAdSize(AdSize anAdSize) {
      adSize = anAdSize;
   }

   public void setAdListener(AdListener aListener) {
      listener = aListener;
   }

   /** Reports onAdLoaded to the listener set by the time the main looper runs the post. */
   public void loadAd(AdRequest request) {
      new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded());
   }

   // Nothing plays in the stand-in, so there is nothing to pause, resume or release.
   public void pause() {
   }

   public void resume() {
   }

   public void destroy() {
   }
}
