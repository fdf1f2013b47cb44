/*
 * Holds final references, set once by the constructor, to the main screen's root layout and the
 * views its code reaches. Listeners reach them through ActivityMain's binding field, as
 * ButtonClickListener does when it reads textViewGeneratedName to copy the name.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_main that the main screen uses.
 */
public final class ActivityMainBinding {
   public final ConstraintLayout rootView;
   public final Button buttonCheck;
   public final EditText editTextName;
   public final FrameLayout frameLayoutAdContainerView;
   public final FrameLayout frameLayoutAdContainerViewAppLovin;
   public final ImageButton imageButtonComplexity1;
   public final ImageButton imageButtonComplexity2;
   public final ImageButton imageButtonComplexity3;
   /**
    * Numbered 1 to 3, like the complexity values that ButtonClickListener and the About screen
    * listeners pass to ActivityMain.setComplexity.
    */
   public final LinearLayout linearLayoutComplexity1;
   public final LinearLayout linearLayoutComplexity2;
   public final LinearLayout linearLayoutComplexity3;
   public final ScrollView scrollView;
   /**
    * Holds the shown name; ButtonClickListener with mode 1 copies its current text to the
    * clipboard.
    */
   public final TextView textViewGeneratedName;

   /**
    * Arguments follow the field order. Swapping two views of the same type, such as the three
    * ImageButtons or the three complexity rows, still compiles but silently mismatches them.
    */
   public ActivityMainBinding(ConstraintLayout rootView, Button buttonCheck, EditText editTextName,
           FrameLayout frameLayoutAdContainerView, FrameLayout frameLayoutAdContainerViewAppLovin,
           ImageButton imageButtonComplexity1, ImageButton imageButtonComplexity2,
           ImageButton imageButtonComplexity3, LinearLayout linearLayoutComplexity1,
           LinearLayout linearLayoutComplexity2, LinearLayout linearLayoutComplexity3,
           ScrollView scrollView, TextView textViewGeneratedName) {
      this.rootView = rootView;
      this.buttonCheck = buttonCheck;
      this.editTextName = editTextName;
      this.frameLayoutAdContainerView = frameLayoutAdContainerView;
      this.frameLayoutAdContainerViewAppLovin = frameLayoutAdContainerViewAppLovin;
      this.imageButtonComplexity1 = imageButtonComplexity1;
      this.imageButtonComplexity2 = imageButtonComplexity2;
      this.imageButtonComplexity3 = imageButtonComplexity3;
      this.linearLayoutComplexity1 = linearLayoutComplexity1;
      this.linearLayoutComplexity2 = linearLayoutComplexity2;
      this.linearLayoutComplexity3 = linearLayoutComplexity3;
      this.scrollView = scrollView;
      this.textViewGeneratedName = textViewGeneratedName;
   }
}
