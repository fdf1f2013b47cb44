package remote;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import errors.ReviewError;
import java.util.LinkedHashMap;
import java.util.Map;
import tasks.ReviewTaskSource;

/**
 * Binds to the Play Store's review service for the queued requests, runs them once bound and
 * unbinds. When binding fails, each queued request's source fails with a ReviewError.
 */
public class ReviewServiceClient implements ServiceConnection {
   private final Context context;
   private final Intent intent;
   private final Map<ReviewFlowRequest, ReviewTaskSource> pending = new LinkedHashMap<>();
   /** The bound service, while the queued requests run. */
   IBinder binder;

   public ReviewServiceClient(Context context, Intent intent) {
      this.context = context;
      this.intent = intent;
   }

   public void execute(ReviewFlowRequest request, ReviewTaskSource source) {
      pending.put(request, source);
      if (pending.size() == 1 && !context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
         runPending(null);
      }
   }

   @Override
   public void onServiceConnected(ComponentName name, IBinder service) {
      runPending(service);
      context.unbindService(this);
   }

   @Override
   public void onNullBinding(ComponentName name) {
      onServiceConnected(name, null);
   }

   @Override
   public void onServiceDisconnected(ComponentName name) {
   }

   private void runPending(IBinder service) {
      binder = service;
      pending.forEach((request, source) -> {
         if (service == null) {
            source.setException(new ReviewError(-1, 1));
         } else {
            request.run();
         }
      });
      pending.clear();
      binder = null;
   }
}
