/*
 * Tests banner and interstitial ads on the three screens. The "GooglePlayServices" extra picks the
 * AdMob path when true and the AppLovin path when false, and gms installs the Play services
 * package for the AdMob runs. idle advances the main looper's clock so timed refreshes and retries
 * run.
 */
package com.LorvoTia.HackerName;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.applovin.mediation.MaxError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
   static final List<Class<? extends Activity>> SCREENS = List.of(ActivityMain.class, ActivityAbout.class, ActivityInviteAFriend.class);

   static void gms() {
      PackageInfo p = new PackageInfo();
      p.packageName = "com.google.android.gms";
      shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
   }

   static void idle(long ms) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
   }

   static <T extends Activity> ActivityController<T> start(Class<T> c, boolean gms) {
      return buildActivity(c, new Intent().putExtra("GooglePlayServices", gms)).setup();
   }

   /**
    * Converts the same name n times and returns the activity's running conversion count.
    */
   static int convert(ActivityMain m, int n) {
      for (int i = 0; i < n; i++) {
         m.binding.editTextName.setText("Leet");
         m.binding.buttonCheck.performClick();
      }
      return m.conversionCount;
   }

   // AdMob banners: shown once loaded, gone at the refresh after remove_ads; refresh stops on pause, restarts on resume
   @Test
   public void adMobBanners() {
      gms();
      for (var c : SCREENS) {
         var ctl = start(c, true);
         var prefs = PreferenceManager.getDefaultSharedPreferences(ctl.get());
         View v = ctl.get().findViewById(R.id.frameLayoutAdContainerView);
         assertEquals(VISIBLE, v.getVisibility());
         prefs.edit().putBoolean("remove_ads", true).commit();
         // The flag takes effect only at the next refresh, 30 s later.
         idle(30000);
         assertEquals(GONE, v.getVisibility());
         ctl.pause();
         prefs.edit().clear().commit();
         // While paused no refresh runs, so clearing the flag and waiting a minute leaves the
         // banner gone.
         idle(60000);
         assertEquals(GONE, v.getVisibility());
         ctl.resume();
         // Resuming refreshes at once, so idling with no delay is enough to show the banner again.
         idle(0);
         assertEquals(VISIBLE, v.getVisibility());
      }
      assertTrue(shadowOf(start(ActivityMain.class, true).get()).getOptionsMenu().findItem(R.id.menuItemRemoveAds).isVisible());
   }

   // Without Play services: AppLovin banners shown once loaded, Remove ads hidden
   @Test
   public void appLovinBanners() {
      for (var c : SCREENS) {
         Activity a = start(c, false).get();
         assertEquals(VISIBLE, a.findViewById(R.id.frameLayoutAdContainerViewAppLovin).getVisibility());
      }
      assertFalse(shadowOf(start(ActivityMain.class, false).get()).getOptionsMenu().findItem(R.id.menuItemRemoveAds).isVisible());
   }

   // From the 4th conversion a loaded AdMob or ready AppLovin interstitial shows and resets the counter;
   // refreshes keep the one AppLovin interstitial
   @Test
   public void interstitials() {
      for (boolean gms : new boolean[] {false, true}) {
         if (gms) {
            gms();
         }
         ActivityMain m = start(ActivityMain.class, gms).get();
         // Three conversions stay below the threshold; the fourth shows the loaded ad and resets
         // the count to 0.
         assertEquals(3, convert(m, 3));
         assertEquals(0, convert(m, 1));
         // Right after showing, no ad is ready yet, so four more conversions only count up.
         assertEquals(4, convert(m, 4));
         idle(0);
         Object kept = m.appLovinInterstitial;
         idle(30000);
         // The 30 s refresh must reuse the same interstitial object rather than build a new one.
         assertSame(kept, m.appLovinInterstitial);
         // Count 5 with an ad ready again shows it and resets the count to 0.
         assertEquals(0, convert(m, 1));
      }
   }

   // A failed AppLovin load retries after 2^min(6, n) s
   @Test
   public void appLovinRetry() {
      ActivityMain m = start(ActivityMain.class, false).pause().get();
      for (int n : new int[] {0, 9}) {
         m.interstitialRetryCount = n;
         m.appLovinInterstitial.listener.onAdLoadFailed("", new MaxError());
         // Waits 1 ms short of the delay for the raised count. n = 0 gives count 1 and 1000 << 1 =
         // 2000 ms; n = 9 gives count 10, capped at 6, so 64000 ms.
         idle((1000L << Math.min(6, n + 1)) - 1);
         assertEquals(n + 1, m.interstitialRetryCount);
         idle(1);
         // The last millisecond runs the retry, after which the count is back to 0.
         assertEquals(0, m.interstitialRetryCount);
      }
   }
}
