package tasks;

/**
 * Completes its task once, with a result or an error, and flushes the task's listeners.
 */
public class ReviewTaskSource {
   public final ReviewTask<Object> task = new ReviewTask<>();

   public void setResult(Object result) {
      complete(result, null);
   }

   public void setException(Exception exception) {
      complete(null, exception);
   }

   private void complete(Object result, Exception exception) {
      synchronized (task.lock) {
         if (task.complete) {
            throw new IllegalStateException("Task is already complete");
         }
         task.complete = true;
         task.result = result;
         task.exception = exception;
      }
      task.listeners.flush(task);
   }
}
