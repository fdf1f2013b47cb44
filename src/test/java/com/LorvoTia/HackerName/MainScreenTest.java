/*
 * Robolectric tests of the main screen: converting a name at each complexity, keeping that choice
 * across recreation, the result dialog's buttons and the menu. convert types a name, taps the
 * button and drains the main looper so the dialog exists before it is read; press does the same
 * for a dialog button. clipboard reads the copied text and then blanks the clip, so a later read
 * can only pass if a new copy happened.
 */
package com.LorvoTia.HackerName;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
   private ActivityController<ActivityMain> controller;
   private ActivityMain main;

   @Before
   public void start() {
      controller = Robolectric.buildActivity(ActivityMain.class).setup();
      main = controller.get();
   }

   private AlertDialog convert(String name) {
      main.binding.editTextName.setText(name);
      main.binding.buttonCheck.performClick();
      shadowOf(getMainLooper()).idle();
      // Returns whatever dialog was shown last, which may be an earlier one or null.
      return (AlertDialog) ShadowDialog.getLatestDialog();
   }

   private void press(AlertDialog dialog, int button) {
      dialog.getButton(button).performClick();
      shadowOf(getMainLooper()).idle();
   }

   private String clipboard() {
      ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
      String text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
      clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
      return text;
   }

   // Each complexity row converts with its own table, keeps other characters, hides the keyboard and opens the dialog
   @Test
   public void convertsTheNameAtEachComplexity() {
      InputMethodManager keyboard = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
      // Rows and expected outputs pair by index: for the same "Leet", row 1 gives "l337", row 2
      // "|_337" and row 3 "133+".
      View[] rows = {main.binding.linearLayoutComplexity1, main.binding.linearLayoutComplexity2, main.binding.linearLayoutComplexity3};
      String[] leet = {"l337", "|_337", "133+"};
      for (int i = 0; i < 3; i++) {
         rows[i].performClick();
         // Showing the keyboard first makes its hiding by the conversion observable.
         keyboard.showSoftInput(main.binding.editTextName, 0);
         AlertDialog dialog = convert("Leet");
         assertEquals(leet[i], main.binding.textViewGeneratedName.getText().toString());
         assertEquals(View.VISIBLE, main.binding.textViewGeneratedName.getVisibility());
         assertFalse(shadowOf(keyboard).isSoftInputVisible());
         assertTrue(dialog.isShowing());
         // The dialog message is the string resource filled with the generated name.
         assertEquals(main.getString(R.string.name_dialog_message, leet[i]), shadowOf(dialog).getMessage().toString());
         dialog.dismiss();
      }
      // Row 3 is still chosen here, so letters convert by its table while the space, 1 and ! pass
      // through unchanged.
      convert("Le et 1!");
      assertEquals("13 3+ 1!", main.binding.textViewGeneratedName.getText().toString());
      // Clearing the dialog record lets a null result prove that no dialog opened for empty input.
      ShadowDialog.reset();
      assertEquals(null, convert(""));
      assertEquals(main.getString(R.string.toast_enter_name), ShadowToast.getTextOfLatestToast());
      // Empty input toasts, hides the result and clears its text.
      assertEquals(View.INVISIBLE, main.binding.textViewGeneratedName.getVisibility());
      assertEquals("", main.binding.textViewGeneratedName.getText().toString());
   }

   private int drawable(ImageButton button) {
      // Resource id the button's background drawable was made from, which tells checked from
      // unchecked.
      return shadowOf(button.getBackground()).getCreatedFromResId();
   }

   // The tapped row's button alone is checked, and the choice survives recreation
   @Test
   public void complexityMarksOneButtonAndSurvivesRecreation() {
      main.binding.linearLayoutComplexity2.performClick();
      // Recreation must restore complexity 2 and redraw the buttons from it.
      main = controller.recreate().get();
      assertEquals(2, main.complexity);
      assertEquals(R.drawable.ic_complexity_unchecked, drawable(main.binding.imageButtonComplexity1));
      assertEquals(R.drawable.ic_complexity_checked, drawable(main.binding.imageButtonComplexity2));
      assertEquals(R.drawable.ic_complexity_unchecked, drawable(main.binding.imageButtonComplexity3));
      main.binding.linearLayoutComplexity3.performClick();
      assertEquals(3, main.complexity);
      assertEquals(R.drawable.ic_complexity_unchecked, drawable(main.binding.imageButtonComplexity2));
      // Picking row 3 unchecks row 2, so one button is checked at a time.
      assertEquals(R.drawable.ic_complexity_checked, drawable(main.binding.imageButtonComplexity3));
   }

   // The dialog's buttons copy, share and close; a tap copies the name, a long press shows it again
   @Test
   public void nameDialogCopiesSharesAndShowsAgain() {
      AlertDialog dialog = convert("Leet");
      // Changing the input afterwards shows that copies use the generated name, not the current
      // text.
      main.binding.editTextName.setText("Name");
      main.binding.textViewGeneratedName.performClick();
      assertEquals("l337", clipboard());
      press(dialog, AlertDialog.BUTTON_NEGATIVE);
      // The negative button copies again, which the clipboard reset makes visible, and toasts.
      assertEquals("l337", clipboard());
      assertEquals(main.getString(R.string.toast_copied), ShadowToast.getTextOfLatestToast());
      press(dialog, AlertDialog.BUTTON_NEUTRAL);
      Intent chooser = shadowOf(main).getNextStartedActivity();
      // The neutral button shares through a chooser wrapping an Intent with the name as its text.
      assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
      assertEquals("l337", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
      main.binding.textViewGeneratedName.performLongClick();
      AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
      // A long press opens a fresh dialog rather than reshowing the first.
      assertTrue(again != dialog && again.isShowing());
      press(again, AlertDialog.BUTTON_POSITIVE);
      // The positive button closes the dialog.
      assertFalse(again.isShowing());
   }

   // Help shows the bottom sheet; About and Invite a friend open their screens
   @Test
   public void menuShowsHelpAndOpensScreens() {
      main.onOptionsItemSelected(new RoboMenuItem(R.id.menuItemHelp));
      // Help opens a bottom sheet dialog, not an activity.
      assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
      assertTrue(ShadowDialog.getLatestDialog().isShowing());
      main.onOptionsItemSelected(new RoboMenuItem(R.id.menuItemAbout));
      // About and Invite a friend start their activities by class name.
      assertEquals(ActivityAbout.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
      main.onOptionsItemSelected(new RoboMenuItem(R.id.menuItemInviteAFriend));
      assertEquals(ActivityInviteAFriend.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
   }
}
