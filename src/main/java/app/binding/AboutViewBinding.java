/*
 * Holds final references, set once by the constructor, to the About screen's root layout and the
 * views its code reaches. AboutAdListener, for example, reads frameLayoutAdContainerView through
 * the activity's binding and makes it visible once the AdMob banner loads.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_about that the About screen uses.
 */
public final class AboutViewBinding {
   public final ConstraintLayout rootView;
   public final FrameLayout frameLayoutAdContainerView;
   /**
    * A second ad container, separate from the one AboutAdListener shows; nothing here changes its
    * visibility.
    */
   public final FrameLayout frameLayoutAdContainerViewAppLovin;
   public final ImageView imageViewLogo;
   public final LinearLayout linearLayoutCheckForUpdates;
   public final TextView textViewAssets;

   public AboutViewBinding(ConstraintLayout rootView, FrameLayout frameLayoutAdContainerView,
           FrameLayout frameLayoutAdContainerViewAppLovin, ImageView imageViewLogo,
           LinearLayout linearLayoutCheckForUpdates, TextView textViewAssets) {
      this.rootView = rootView;
      this.frameLayoutAdContainerView = frameLayoutAdContainerView;
      this.frameLayoutAdContainerViewAppLovin = frameLayoutAdContainerViewAppLovin;
      this.imageViewLogo = imageViewLogo;
      this.linearLayoutCheckForUpdates = linearLayoutCheckForUpdates;
      this.textViewAssets = textViewAssets;
   }
}
