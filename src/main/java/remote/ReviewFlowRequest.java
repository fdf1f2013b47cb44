/*
 * Writes a Bundle with the package name into a Parcel, makes one synchronous call on
 * manager.service.binder and completes resultSource with the "confirmation_intent" Intent read
 * back. That binder is set by ReviewServiceClient only while it runs its queued requests, so run
 * needs to be called from there.
 */
package remote;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import errors.ReviewError;
import review.ReviewManagerImpl;
import tasks.ReviewTaskSource;

/**
 * One call to the bound review service: sends the Bundle {"package": the app's package} and
 * completes resultSource with the review screen Intent answered under "confirmation_intent";
 * without an answer, failSource fails.
 */
public class ReviewFlowRequest implements Runnable {
   private final ReviewManagerImpl manager;
   private final ReviewTaskSource failSource;
   private final ReviewTaskSource resultSource;

   public ReviewFlowRequest(ReviewManagerImpl manager, ReviewTaskSource failSource,
           ReviewTaskSource resultSource) {
      this.manager = manager;
      this.failSource = failSource;
      this.resultSource = resultSource;
   }

   @Override
   public void run() {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      Intent reviewIntent = null;
      try {
         Bundle request = new Bundle();
         request.putString("package", manager.packageName);
         data.writeBundle(request);
         manager.service.binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
         Bundle answer = reply.readBundle();
         if (answer != null) {
            reviewIntent = answer.getParcelable("confirmation_intent");
         }
      } catch (RemoteException e) {
         ReviewManagerImpl.LOGGER.error("Review service failed: %s", e);
      } finally {
         // Recycled in finally so both Parcels go back to the pool even when the call throws.
         data.recycle();
         reply.recycle();
      }
      // Null here covers a RemoteException, a null reply Bundle and a missing key alike.
      if (reviewIntent == null) {
         failSource.setException(new ReviewError(-1, 1));
      } else {
         resultSource.setResult(reviewIntent);
      }
   }
}
