package base;

import android.util.Log;

/**
 * Logs the review flow's steps through android.util.Log under one tag.
 */
public class ReviewLogger {
   private final String tag;

   public ReviewLogger(String tag) {
      this.tag = tag;
   }

   public void info(String format, Object... args) {
      Log.i(tag, String.format(format, args));
   }

   public void error(String format, Object... args) {
      Log.e(tag, String.format(format, args));
   }
}
