/*
 * Tests the remove-ads purchase against a fake billing service bound in place of the Play Store's.
 * Paid records which purchase type was queried and, once paid, reports one purchase of the asked
 * product. start installs Play services, optionally makes the billing intent resolve and bind to
 * Paid, sets the remove_ads flag and launches the main screen. await then polls with real sleeps
 * because the billing work finishes on other threads.
 */
package com.LorvoTia.HackerName;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;

import com.android.vending.billing.BillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import app.click.PurchaseQueryCallback;
import billing.PurchaseQueryFailedListener;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
   public static class Paid extends BillingService {
      String type;
      boolean paid;

      @Override
      protected ArrayList<String> purchases(String t) {
         type = t;
         return super.purchases(t);
      }

      @Override
      protected ArrayList<String> bought(String id) {
         // Returns one purchase JSON for the asked product only when paid, otherwise null.
         return paid ? new ArrayList<>(List.of("{\"productId\":\"" + id + "\",\"purchaseState\":1}")) : null;
      }
   }

   final Application app = RuntimeEnvironment.getApplication();
   final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
   ActivityController<ActivityMain> controller;
   ActivityMain a;
   Paid service;

   void start(boolean withService, boolean removeAds) {
      PackageInfo gms = new PackageInfo();
      gms.packageName = "com.google.android.gms";
      shadowOf(app.getPackageManager()).installPackage(gms);
      if (withService) {
         Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
         shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, new ResolveInfo());
         service = Robolectric.setupService(Paid.class);
         // Binding the billing intent hands back Paid's binder; the component name is left null.
         shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, null, service.onBind(bind));
      }
      prefs.edit().putBoolean("remove_ads", removeAds).commit();
      controller = Robolectric.buildActivity(ActivityMain.class).setup();
      a = controller.get();
      // Without a service there is no check to wait for, so the condition holds at once.
      await(() -> a.purchaseChecked || !withService);
   }

   void await(BooleanSupplier done) {
      // Up to 500 rounds of draining the main looper and sleeping 10 ms, about 5 s, then one last
      // drain before the assert.
      for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
         shadowOf(getMainLooper()).idle();
         LockSupport.parkNanos(10_000_000);
      }
      shadowOf(getMainLooper()).idle();
      assertTrue(done.getAsBoolean());
   }

   void removeAds() {
      a.onOptionsItemSelected(new RoboMenuItem(R.id.menuItemRemoveAds));
   }

   // A start queries "inapp"; none owned clears the flag
   @Test
   public void startQueriesPurchases() {
      start(true, true);
      assertEquals("inapp", service.type);
      a.refreshAds();
      // No owned purchase clears the flag that start set to true.
      assertFalse(prefs.getBoolean("remove_ads", true));
   }

   // Remove ads buys; unpaid changes nothing, paid sets the flag
   @Test
   public void removeAdsFlow() {
      start(true, false);
      removeAds();
      // Waits until one broadcast has gone out after the tap; unpaid, no purchase is recorded.
      await(() -> shadowOf(app).getBroadcastIntents().size() == 1);
      assertNull(a.removeAdsPurchase);
      service.paid = true;
      a.purchaseChecked = false;
      removeAds();
      await(() -> a.removeAdsPurchase != null);
      a.refreshAds();
      // Once paid, the refresh sets the flag.
      assertTrue(prefs.getBoolean("remove_ads", false));
      removeAds();
      // With the flag set, another tap only toasts that ads are already off.
      assertEquals(a.getString(R.string.remove_ads_ads_already_disabled), ShadowToast.getTextOfLatestToast());
   }

   // No service: code 3 clears the flag with a toast; not ready; a query timing out gets nothing
   @Test
   public void billingUnavailable() throws Exception {
      start(false, true);
      String text = a.getString(R.string.remove_ads_ads_google_play_billing_service_not_available);
      assertFalse(prefs.getBoolean("remove_ads", true));
      // Without a service the start clears the flag and toasts that billing is unavailable.
      assertEquals(text, ShadowToast.getTextOfLatestToast());
      var c = a.billingClient;
      int[] code = {0};
      c.startConnection(r -> code[0] = r.a);
      // A new connection attempt reports code 3 before startConnection returns.
      assertEquals(3, code[0]);
      removeAds();
      // The tap adds a second toast with the same text instead of buying.
      assertEquals(2, ShadowToast.shownToastCount());
      assertEquals(text, ShadowToast.getTextOfLatestToast());
      var slow = c.y(() -> {
         Thread.sleep(60000);
         return null;
      }, 30000L, new PurchaseQueryFailedListener(new PurchaseQueryCallback(a)), c.w());
      // A quick call finishes within its limit, so its timeout listener must never run.
      c.y(() -> null, 30000L, () -> fail(), c.w()).get();
      // One millisecond short of the 30000 ms limit, the slow call has not been given up.
      shadowOf(getMainLooper()).idleFor(Duration.ofMillis(29999));
      assertFalse(a.purchaseChecked);
      shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
      // At the limit the check is marked done, the slow future is cancelled and no purchase is
      // recorded.
      assertTrue(a.purchaseChecked && slow.isCancelled() && a.removeAdsPurchase == null);
   }

   // Disconnect: not ready, next start reconnects; onDestroy closes
   @Test
   public void disconnectAndDestroy() {
      start(true, false);
      var c = a.billingClient;
      c.h.onServiceDisconnected(null);
      // A disconnect leaves the client not ready until the next start.
      assertFalse(c.isReady());
      controller.pause().stop().restart();
      await(() -> a.purchaseChecked && c.isReady());
      var connection = c.h;
      var executor = c.s;
      controller.pause().stop().destroy();
      assertEquals(3, c.b);
      // Destroying unbinds the connection and shuts down the executor captured before.
      assertTrue(shadowOf(app).getUnboundServiceConnections().contains(connection));
      assertTrue(executor.isShutdown() && c.s == null && c.g == null);
   }
}
