/*
 * One listener class serves two buttons, told apart by the mode fixed at construction; any mode
 * other than 0 copies the name.
 */
package app.click;

import android.view.View;

import com.LorvoTia.HackerName.ActivityMain;

/**
 * Main screen clicks. Mode 0 picks complexity 1; mode 1 copies the generated name.
 */
public final class ButtonClickListener implements View.OnClickListener {
   public final ActivityMain host;
   public final int mode;

   public ButtonClickListener(ActivityMain aHost, int aMode) {
      host = aHost;
      mode = aMode;
   }

   @Override
   public final void onClick(View view) {
      if (mode == 0) {
         host.complexity = 1;
         host.setComplexity(1);
      } else {
         // Reads the view's text at click time, so the copy is whatever name is shown now.
         NameDialogNegativeListener.copy(host, host.binding.textViewGeneratedName.getText().toString());
      }
   }
}
