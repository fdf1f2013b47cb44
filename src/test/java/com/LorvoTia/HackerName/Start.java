/*
 * Resolves the app's launcher activity through the package manager and builds it with Robolectric.
 * It then walks the activity's decor view depth-first, printing each non-empty visible text, and
 * draws the same view into a bitmap. The activity must be set up before either step, so that its
 * window exists and is attached.
 */
package com.LorvoTia.HackerName;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start under Robolectric (README): opens the manifest's launcher activity, prints its
 * title and texts, and saves a picture of its window as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

   @Test
   public void start() throws Exception {
      Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
              .setPackage(RuntimeEnvironment.getApplication().getPackageName());
      // resolveActivity gives null when no activity matches the launcher intent, so the next line
      // would then throw.
      ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
      // asSubclass throws ClassCastException when the resolved class is not an Activity.
      Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
      // setup() runs create, start, postCreate, resume and visible, so the window is attached
      // before it is read.
      Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
      System.out.println("Title: " + activity.getTitle());
      View window = activity.getWindow().getDecorView();
      print(window);
      // createBitmap throws IllegalArgumentException when either side is zero.
      Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
      window.draw(new Canvas(bitmap));
      // The path is relative to the working directory, and FileOutputStream throws when the target
      // folder does not exist.
      try (FileOutputStream out = new FileOutputStream("target/start.png")) {
         // PNG is lossless, so the quality argument is ignored.
         bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("Window saved as target/start.png");
   }

   /**
    * A view that is not visible stops the walk for its whole subtree.
    */
   private static void print(View view) {
      if (view.getVisibility() != View.VISIBLE) {
         return;
      }
      if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
         System.out.println("Text: " + ((TextView) view).getText());
      }
      if (view instanceof ViewGroup) {
         for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
         }
      }
   }
}
