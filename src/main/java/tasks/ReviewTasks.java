package tasks;

public final class ReviewTasks {
   /** Runs the review callbacks on the main thread. */
   public static final ReviewExecutor MAIN_THREAD = new ReviewExecutor();
}
