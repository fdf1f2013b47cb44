/*
 * Gathers the Invite screen's root layout, share button and two ad containers into final fields
 * set once by the constructor. InviteAdListener reaches frameLayoutAdContainerView through the
 * activity's binding and makes it visible when the AdMob banner loads.
 */
package app.binding;

import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_invite_a_friend that the Invite screen uses.
 */
public final class InviteViewBinding {
   public final ConstraintLayout rootView;
   public final Button buttonShare;
   public final FrameLayout frameLayoutAdContainerView;
   public final FrameLayout frameLayoutAdContainerViewAppLovin;

   public InviteViewBinding(ConstraintLayout rootView, Button buttonShare,
           FrameLayout frameLayoutAdContainerView, FrameLayout frameLayoutAdContainerViewAppLovin) {
      this.rootView = rootView;
      this.buttonShare = buttonShare;
      this.frameLayoutAdContainerView = frameLayoutAdContainerView;
      this.frameLayoutAdContainerViewAppLovin = frameLayoutAdContainerViewAppLovin;
   }
}
