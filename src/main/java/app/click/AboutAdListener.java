package app.click;

import android.view.View;

import com.LorvoTia.HackerName.ActivityAbout;
import com.google.android.gms.ads.AdListener;

/**
 * Shows the About screen's AdMob container once its banner has loaded.
 */
public final class AboutAdListener extends AdListener {
   public final ActivityAbout activity;

   public AboutAdListener(ActivityAbout anActivity) {
      activity = anActivity;
   }

   @Override
   public final void onAdLoaded() {
      activity.binding.frameLayoutAdContainerView.setVisibility(View.VISIBLE);
   }
}
