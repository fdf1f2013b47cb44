/*
 * Robolectric tests of the About and Invite screens that check the Intents their taps start. By
 * default every start succeeds, so app and market links are recorded as they are. browserOnly then
 * makes only https views resolvable, so the screens must fall back to web pages. Each read of a
 * started activity consumes it, so the checks run in the order of the taps.
 */
package com.LorvoTia.HackerName;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AboutInviteTest {
   /**
    * Web store page that both screens fall back to once market links no longer open.
    */
   private static final String PLAY = "https://play.google.com/store/apps/details?id=com.LorvoTia.HackerName";

   /**
    * Pops the next started Intent, so each call sees the start after the one read before.
    */
   private static String opened(Activity activity) {
      return shadowOf(activity).getNextStartedActivity().getDataString();
   }

   // Only web pages open: an app link's start throws, as on a device without that app
   private static void browserOnly() {
      ComponentName browser = new ComponentName("browser", "Browser");
      IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
      filter.addCategory(Intent.CATEGORY_DEFAULT);
      filter.addDataScheme("https");
      shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
      shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
      // With checking on, starting an Intent that no activity resolves throws, which is what
      // pushes the screens onto their fallbacks.
      shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
   }

   // Credits one per line, logo and update links, social items app first, Up finishes
   @Test
   public void aboutShowsCreditsAndOpensLinks() {
      ActivityAbout about = Robolectric.buildActivity(ActivityAbout.class).setup().get();
      // Credits are expected joined with a newline between them, in array order.
      assertEquals(String.join("\n", about.getResources().getStringArray(R.array.assets_names)), about.binding.textViewAssets.getText().toString());
      about.binding.imageViewLogo.performClick();
      assertEquals("https://sampledeveloper.example", opened(about));
      about.binding.linearLayoutCheckForUpdates.performClick();
      // Before browserOnly the market scheme starts without any resolver check.
      assertEquals("market://details?id=com.LorvoTia.HackerName", opened(about));
      about.onOptionsItemSelected(new RoboMenuItem(R.id.menuItemSocialFacebook));
      assertEquals("com.facebook.katana", shadowOf(about).getNextStartedActivity().getPackage());
      browserOnly();
      about.binding.linearLayoutCheckForUpdates.performClick();
      // The same tap now yields the web page because the market link no longer resolves.
      assertEquals(PLAY, opened(about));
      about.onOptionsItemSelected(new RoboMenuItem(R.id.menuItemSocialTwitter));
      assertEquals("https://twitter.com/SampleDeveloper", opened(about));
      about.onOptionsItemSelected(new RoboMenuItem(R.id.menuItemInviteAFriend));
      assertEquals(ActivityInviteAFriend.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
      about.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
      assertTrue(about.isFinishing());
   }

   private static String share(ActivityInviteAFriend invite) {
      // Advancing the clock a second first keeps the tap from being taken as a quick repeat, which
      // an immediate second tap is.
      shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
      invite.binding.buttonShare.performClick();
      Intent chooser = shadowOf(invite).getNextStartedActivity();
      // The chooser wraps the share Intent, whose text carries the message and the link.
      return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
   }

   // Share sends the text and the store link, ignores a quick second tap, and Up finishes
   @Test
   public void inviteSharesTheStoreLink() {
      ActivityInviteAFriend invite = Robolectric.buildActivity(ActivityInviteAFriend.class).setup().get();
      // The shared text is the message, a blank line, then the store link.
      String text = invite.getString(R.string.share_text) + "\n\n";
      assertEquals(text + PLAY, share(invite));
      invite.binding.buttonShare.performClick();
      assertNull(shadowOf(invite).getNextStartedActivity());
      // Recording a different installer package switches the link to that store's page.
      invite.getPackageManager().setInstallerPackageName(invite.getPackageName(), "com.sec.android.app.samsungapps");
      assertEquals(text + "http://www.samsungapps.com/appquery/appDetail.as?appId=com.LorvoTia.HackerName", share(invite));
      browserOnly();
      invite.onOptionsItemSelected(new RoboMenuItem(R.id.menuItemSocialInstagram));
      assertEquals("https://instagram.com/SampleDeveloper", opened(invite));
      invite.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
      assertTrue(invite.isFinishing());
   }
}
