package app.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.LorvoTia.HackerName.ActivityMain;

import base.HostActivity;

/**
 * Mode 0 opens the developer website from the About screen; mode 1 picks complexity 2 on the main
 * screen.
 */
public final class AboutShareClickListener implements View.OnClickListener {
   public final HostActivity host;
   public final int mode;

   public AboutShareClickListener(HostActivity aHost, int aMode) {
      host = aHost;
      mode = aMode;
   }

   @Override
   public final void onClick(View view) {
      if (mode == 0) {
         host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://sampledeveloper.example")));
      } else {
         ActivityMain main = (ActivityMain) host;
         main.complexity = 2;
         main.setComplexity(2);
      }
   }
}
