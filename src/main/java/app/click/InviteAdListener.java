package app.click;

import android.view.View;

import com.LorvoTia.HackerName.ActivityInviteAFriend;
import com.google.android.gms.ads.AdListener;

/**
 * Shows the Invite screen's AdMob container once its banner has loaded.
 */
public final class InviteAdListener extends AdListener {
   public final ActivityInviteAFriend activity;

   public InviteAdListener(ActivityInviteAFriend anActivity) {
      activity = anActivity;
   }

   @Override
   public final void onAdLoaded() {
      activity.binding.frameLayoutAdContainerView.setVisibility(View.VISIBLE);
   }
}
