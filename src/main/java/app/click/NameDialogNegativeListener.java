package app.click;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.LorvoTia.HackerName.ActivityMain;
import com.LorvoTia.HackerName.R;

/**
 * Copy on the name dialog puts the name on the clipboard.
 */
public final class NameDialogNegativeListener implements DialogInterface.OnClickListener {
   public final ActivityMain host;
   public final String name;

   public NameDialogNegativeListener(ActivityMain aHost, String aName) {
      host = aHost;
      name = aName;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      copy(host, name);
   }

   /**
    * Puts text on the clipboard and says so in a toast.
    */
   public static void copy(Context context, String text) {
      ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
      clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), text));
      Toast.makeText(context, context.getString(R.string.toast_copied), Toast.LENGTH_SHORT).show();
   }
}
