// Stand-in for the AdMob SDK's AdSize: a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
   public final int width;
   public final int height;

   public AdSize(int aWidth, int aHeight) {
      width = aWidth;
      height = aHeight;
   }

   /** Banner as wide as given, its height the 320x50 banner's scaled to it, at least 50 dp. */
   public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int aWidth) {
      return new AdSize(aWidth, Math.max(50, aWidth * 50 / 320));
   }
}
