/*
 * Tests the review prompt through the main screen and the task rules beneath it. launch stores a
 * visit count and starts the main screen; logs counts ReviewManager log lines by prefix. The
 * review service is absent until it is registered with the package manager and bound to a
 * ReviewService binder.
 */
package com.LorvoTia.HackerName;

import static android.os.Looper.getMainLooper;
import static android.preference.PreferenceManager.getDefaultSharedPreferences;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import com.android.vending.review.ReviewService;
import errors.ReviewError;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;
import tasks.*;

@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
   Application app = RuntimeEnvironment.getApplication();
   SharedPreferences prefs = getDefaultSharedPreferences(app);

   ActivityMain launch(int visits) {
      prefs.edit().putInt("visits", visits).commit();
      return Robolectric.buildActivity(ActivityMain.class).setup().get();
   }

   long logs(String prefix) {
      return ShadowLog.getLogsForTag("ReviewManager").stream().filter(l -> l.msg.startsWith(prefix)).count();
   }

   // Through setup()'s menu: the "visits" gate, failure without the Play Store, review and lock with it.
   @Test
   public void reviewPrompt() {
      launch(6);
      // Six stored visits give no review request.
      assertEquals(0, logs("requestInAppReview ("));
      ActivityMain a = launch(7);
      // Seven visits pass the gate, and the launch stores 8.
      assertEquals(8, prefs.getInt("visits", 0));
      assertEquals(1, logs("requestInAppReview failed: errors.ReviewError"));
      a.onCreateOptionsMenu(new RoboMenu(a));
      assertEquals(1, logs("requestInAppReview failed"));
      // The menu's request fails only after the main looper runs, since task callbacks are posted
      // to the main thread.
      shadowOf(getMainLooper()).idle();
      assertEquals(2, logs("requestInAppReview failed"));
      // A failed request neither starts an activity nor locks the rating.
      assertNull(shadowOf(a).getNextStartedActivity());
      assertFalse(prefs.getBoolean("locked_rating", false));
      String v = "com.android.vending", action = "com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE";
      ComponentName cn = new ComponentName(v, ReviewService.class.getName());
      shadowOf(app.getPackageManager()).addServiceIfNotPresent(cn);
      // The service and its action filter make the bind intent resolve, so ReviewManagerImpl
      // creates a client.
      shadowOf(app.getPackageManager()).addIntentFilterForService(cn, new IntentFilter(action));
      Intent bind = new Intent(action).setPackage(v);
      shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, cn, new ReviewService().onBind(bind));
      a = launch(7);
      Intent review = shadowOf(a).getNextStartedActivity();
      // The review screen Intent that the fake service returns is started, carrying the app's
      // package.
      assertEquals(v + ".REVIEW", review.getAction());
      assertEquals(a.getPackageName(), review.getStringExtra("package"));
      assertTrue(prefs.getBoolean("locked_rating", false));
      a.onCreateOptionsMenu(new RoboMenu(a));
      shadowOf(getMainLooper()).idle();
      assertEquals(3, logs("requestInAppReview ("));
      // After the lock, recreating the menu starts no further review screen.
      assertNull(shadowOf(a).getNextStartedActivity());
   }

   // A task completes once; listeners added later get it through flushIfComplete, once.
   @Test
   public void taskRules() {
      ReviewTaskSource s = new ReviewTaskSource();
      List<Object> got = new ArrayList<>();
      // Runnable::run calls back inline, so got changes as soon as the listener fires.
      s.task.listeners.add(new ReviewTaskListener(Runnable::run, t -> got.add("early")));
      s.task.flushIfComplete();
      assertTrue(got.isEmpty());
      s.setResult("x");
      assertEquals(List.of("early"), got);
      // A second completion throws and leaves the stored result untouched.
      assertThrows(IllegalStateException.class, () -> s.setException(new ReviewError(-1, 1)));
      assertNull(s.task.exception);
      s.task.listeners.add(new ReviewTaskListener(Runnable::run, t -> got.add(t.result)));
      s.task.flushIfComplete();
      // The second flush finds the queue empty, so the late listener fires only once.
      s.task.flushIfComplete();
      assertEquals(List.of("early", "x"), got);
   }
}
