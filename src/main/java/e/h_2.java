package e;

import android.app.ActionBar;

import base.HostActivity;

/**
 * Screen with an action bar whose Up button leads back to the parent screen.
 */
public abstract class h_2 extends HostActivity {

   /**
    * The action bar, or null when the theme has none.
    */
   public final Bar n() {
      ActionBar actionBar = getActionBar();
      return actionBar == null ? null : new Bar(actionBar);
   }

   public static final class Bar {
      public final ActionBar actionBar;

      public Bar(ActionBar anActionBar) {
         actionBar = anActionBar;
      }

      /**
       * Shows or hides the Up button.
       */
      public final void a(boolean show) {
         actionBar.setDisplayHomeAsUpEnabled(show);
      }
   }
}
