package app.click;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;

/**
 * AppLovin initialization listener. The mode is always 0 and selects nothing.
 */
public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {

   public AppLovinInitListener(int mode) {
   }

   @Override
   public final void onSdkInitialized() {
      Log.i("AppLovinSdk", "Initialized");
   }
}
