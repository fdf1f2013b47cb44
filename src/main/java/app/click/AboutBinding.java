package app.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.LorvoTia.HackerName.ActivityMain;

import base.HostActivity;

/**
 * Mode 0 opens the app's store page to check for updates, in the store app first and on the web
 * if that start throws; mode 1 picks complexity 3 on the main screen.
 */
public final class AboutBinding implements View.OnClickListener {
   public final HostActivity host;
   public final int mode;

   public AboutBinding(HostActivity aHost, int aMode) {
      host = aHost;
      mode = aMode;
   }

   @Override
   public final void onClick(View view) {
      if (mode == 0) {
         try {
            host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + host.getPackageName())));
         } catch (Exception e) {
            host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + host.getPackageName())));
         }
      } else {
         ActivityMain main = (ActivityMain) host;
         main.complexity = 3;
         main.setComplexity(3);
      }
   }
}
