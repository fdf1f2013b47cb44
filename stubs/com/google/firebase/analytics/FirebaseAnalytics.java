// Stand-in for Firebase's FirebaseAnalytics: the app only obtains it and logs nothing.
package com.google.firebase.analytics;

import android.content.Context;

public class FirebaseAnalytics {
   public static FirebaseAnalytics getInstance(Context context) {
      return new FirebaseAnalytics();
   }
}
