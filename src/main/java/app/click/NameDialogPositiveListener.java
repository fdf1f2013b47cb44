package app.click;

import android.content.DialogInterface;

/**
 * OK on the name dialog closes it.
 */
public final class NameDialogPositiveListener implements DialogInterface.OnClickListener {

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
