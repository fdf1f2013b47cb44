// Stand-in for the AdMob SDK's InterstitialAd: every load succeeds once the call has returned;
// show reports shown, then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
   public FullScreenContentCallback callback;

   public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
      new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
   }

   public void setFullScreenContentCallback(FullScreenContentCallback aCallback) {
      callback = aCallback;
   }

   public void show(Activity activity) {
      callback.onAdShowedFullScreenContent();
      callback.onAdDismissedFullScreenContent();
   }
}
