package tasks;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * Runs its callback with the completed task on its executor.
 */
public class ReviewTaskListener {
   private final Executor executor;
   private final Consumer<ReviewTask<?>> callback;

   public ReviewTaskListener(Executor executor, Consumer<ReviewTask<?>> callback) {
      this.executor = executor;
      this.callback = callback;
   }

   void onComplete(ReviewTask<?> task) {
      executor.execute(() -> callback.accept(task));
   }
}
