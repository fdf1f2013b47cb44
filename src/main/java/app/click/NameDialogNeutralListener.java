/*
 * Builds an ACTION_SEND intent that carries the dialog's name as plain text and starts it inside a
 * chooser titled share_title, so the user picks the app that receives it; the name is fixed when
 * the listener is made.
 */
package app.click;

import android.content.DialogInterface;
import android.content.Intent;

import com.LorvoTia.HackerName.ActivityMain;
import com.LorvoTia.HackerName.R;

/**
 * Share on the name dialog opens a share chooser with the name.
 */
public final class NameDialogNeutralListener implements DialogInterface.OnClickListener {
   public final ActivityMain host;
   public final String name;

   public NameDialogNeutralListener(ActivityMain aHost, String aName) {
      host = aHost;
      name = aName;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("text/plain");
      intent.putExtra(Intent.EXTRA_TEXT, name);
      // The chooser shows the app picker on every share rather than reusing a remembered default
      // app.
      host.startActivity(Intent.createChooser(intent, host.getString(R.string.share_title)));
   }
}
