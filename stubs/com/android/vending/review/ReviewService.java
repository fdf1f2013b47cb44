// Stand-in for the Play Store's in-app review service: answers a request Bundle {"package": p}
// with a Bundle holding, under "confirmation_intent", the review screen Intent to start for p.
// Not in the app's manifest; tests register it.
package com.android.vending.review;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public class ReviewService extends Service {
   @Override
   public IBinder onBind(Intent intent) {
      return new Binder() {
         @Override
         protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            String requested = data.readBundle().getString("package");
            Bundle answer = new Bundle();
            answer.putParcelable("confirmation_intent", new Intent("com.android.vending.REVIEW")
                    .setPackage("com.android.vending").putExtra("package", requested));
            reply.writeBundle(answer);
            return true;
         }
      };
   }
}
