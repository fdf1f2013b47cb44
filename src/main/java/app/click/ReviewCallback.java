package app.click;

import android.content.Intent;
import com.LorvoTia.HackerName.ActivityMain;
import java.util.function.Consumer;
import review.ReviewManagerImpl;
import tasks.ReviewTask;

/**
 * Starts the review screen the Play Store answered with and stops later prompts
 * ("locked_rating"). A failed request changes nothing.
 */
public class ReviewCallback implements Consumer<ReviewTask<?>> {
   private final ActivityMain activity;

   /** The int selects nothing: the only caller passes 0. */
   public ReviewCallback(ActivityMain activity, int unused) {
      this.activity = activity;
   }

   @Override
   public void accept(ReviewTask<?> task) {
      if (task.exception != null) {
         ReviewManagerImpl.LOGGER.error("requestInAppReview failed: %s", task.exception);
         return;
      }
      activity.startActivity((Intent) task.result);
      activity.preferences.edit().putBoolean("locked_rating", true).apply();
   }
}
