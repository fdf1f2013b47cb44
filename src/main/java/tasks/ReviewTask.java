package tasks;

import java.util.ArrayDeque;

/**
 * Result of a review request. It completes once (see ReviewTaskSource); the listeners queued at
 * that moment get it then, later ones through flushIfComplete.
 */
public class ReviewTask<T> {
   public final Object lock = new Object();
   public final Listeners listeners = new Listeners();
   public boolean complete;
   public T result;
   public Exception exception;

   /** Hands the task to the listeners added since it completed; does nothing before. */
   public void flushIfComplete() {
      synchronized (lock) {
         if (!complete) {
            return;
         }
      }
      listeners.flush(this);
   }

   /** The listeners waiting for a task. */
   public static class Listeners {
      private final ArrayDeque<ReviewTaskListener> queue = new ArrayDeque<>();

      public synchronized void add(ReviewTaskListener listener) {
         queue.add(listener);
      }

      /** Delivers the task to every listener queued so far and empties the queue. */
      public void flush(ReviewTask<?> task) {
         ReviewTaskListener listener;
         while ((listener = next()) != null) {
            listener.onComplete(task);
         }
      }

      private synchronized ReviewTaskListener next() {
         return queue.poll();
      }
   }
}
