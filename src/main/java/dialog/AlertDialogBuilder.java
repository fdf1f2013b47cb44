/*
 * Collects a dialog's title, message and three button texts, each with its listener, in a mutable
 * Params object that callers fill field by field. create() then passes all of them to the platform
 * AlertDialog.Builder and returns the dialog without showing it.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds an alert dialog with a title, a message and up to three buttons from its params.
 */
public final class AlertDialogBuilder {
   public final Context context;
   public final Params params = new Params();

   public AlertDialogBuilder(Context aContext) {
      context = aContext;
   }

   public static final class Params {
      public CharSequence mTitle;
      public CharSequence mMessage;
      public CharSequence mPositiveButtonText;
      public DialogInterface.OnClickListener mPositiveButtonListener;
      public CharSequence mNegativeButtonText;
      public DialogInterface.OnClickListener mNegativeButtonListener;
      public CharSequence mNeutralButtonText;
      public DialogInterface.OnClickListener mNeutralButtonListener;
   }

   /**
    * Each call builds a new dialog from the params as they are now, so changes made after a call
    * affect only later dialogs.
    */
   public final AlertDialog create() {
      return new AlertDialog.Builder(context)
              .setTitle(params.mTitle)
              .setMessage(params.mMessage)
              .setPositiveButton(params.mPositiveButtonText, params.mPositiveButtonListener)
              .setNegativeButton(params.mNegativeButtonText, params.mNegativeButtonListener)
              .setNeutralButton(params.mNeutralButtonText, params.mNeutralButtonListener)
              .create();
   }
}
