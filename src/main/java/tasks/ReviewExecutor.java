package tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

/**
 * Runs commands on the main thread.
 */
public class ReviewExecutor implements Executor {
   @Override
   public void execute(Runnable command) {
      new Handler(Looper.getMainLooper()).post(command);
   }
}
