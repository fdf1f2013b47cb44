// Stand-in for the AppLovin SDK's AppLovinSdk: initialization completes once the call has returned.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
   static final AppLovinSdk SDK = new AppLovinSdk();

   public String mediationProvider;

   public static AppLovinSdk getInstance(Context context) {
      return SDK;
   }

   public void setMediationProvider(String aProvider) {
      mediationProvider = aProvider;
   }

   public static void initializeSdk(Context context, SdkInitializationListener listener) {
      // Only posts the listener to the main looper, whereas the real SDK initializes itself first.
      new Handler(Looper.getMainLooper()).post(listener::onSdkInitialized);
   }

   public interface SdkInitializationListener {
      void onSdkInitialized();
   }
}
