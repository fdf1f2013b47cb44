package k7;

import android.view.View;

/**
 * View lookups for the screens' bindings.
 */
public final class e_2 {

   /**
    * The view with the given id inside root, or null when there is none.
    */
   public static View l(int id, View root) {
      return root.findViewById(id);
   }
}
