package app.click;

import android.view.View;

import com.LorvoTia.HackerName.ActivityMain;

/**
 * A long press on the generated name shows the name dialog again.
 */
public final class ShowNameLongClickListener implements View.OnLongClickListener {
   public final ActivityMain host;

   public ShowNameLongClickListener(ActivityMain aHost) {
      host = aHost;
   }

   @Override
   public final boolean onLongClick(View view) {
      host.showNameDialog();
      return true;
   }
}
