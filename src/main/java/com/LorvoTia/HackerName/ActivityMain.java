/*
 * Runs the main screen of a name generator app, and also handles its ads, the purchase that
 * removes them, and an in-app review prompt. onCreate inflates and checks the layout, then picks a
 * path by whether Google Play services are present. With them, it uses an AdMob banner and
 * interstitial and a Play Billing client; without them, it uses AppLovin MAX ads. onStart queries
 * purchases, and onResume starts a loop that calls refreshAds every 30 seconds until onPause stops
 * it. The purchase result is passed to refreshAds through purchaseChecked and removeAdsPurchase,
 * and it persists as the "remove_ads" preference, which then decides whether the banner is shown.
 */
package com.LorvoTia.HackerName;

import app.click.AboutBinding;
import app.click.AboutShareClickListener;
import app.click.AdsInitListener;
import app.click.AppLovinInitListener;
import app.click.ButtonClickListener;
import app.click.NameDialogNegativeListener;
import app.click.NameDialogNeutralListener;
import app.click.NameDialogPositiveListener;
import app.click.PurchaseQueryCallback;
import app.click.PurchasesUpdateListener;
import app.click.ReviewCallback;
import app.click.ShareLeetClickListener;
import app.click.ShowNameLongClickListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.Purchase;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.review.b_2;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;
import com.google.firebase.analytics.FirebaseAnalytics;

import databinding.ActivityMainBinding;
import review.ReviewManagerImpl;
import app.ads.AdUtils;

import base.HostActivity;
import base.ReviewLogger;

import billing.BillingClientImpl;
import billing.BillingResult;
import billing.BillingResults;
import billing.BillingServiceConnection;
import billing.ProductDetailsErrorListener;
import billing.ProductDetailsRunnable;
import billing.PurchaseHistoryCallback;
import billing.PurchaseQueryFailedListener;
import billing.QueryProductDetailsParams;
import billing.QueryPurchasesRunnable;

import tasks.ReviewExecutor;
import tasks.ReviewTask;
import tasks.ReviewTaskListener;
import tasks.ReviewTaskSource;
import tasks.ReviewTasks;

import dialog.AlertDialogBuilder;
import errors.ReviewError;
import purchase.ProductDetailsCallback;
import remote.ReviewFlowRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class ActivityMain extends HostActivity {

   public static final int ZERO_INDEX = 0;

   /**
    * Set only in onCreate, and only after every required view is found; all other methods use it
    * without a null check, so they must run after onCreate.
    */
   public ActivityMainBinding binding;

   /**
    * Built in onCreate when Play services are present; otherwise the first queryPurchases call,
    * from onStart, builds it.
    */
   public BillingClientImpl billingClient;
   /**
    * queryPurchases clears this and removeAdsPurchase before each query. refreshAds writes the
    * "remove_ads" preference only while this flag is true.
    */
   public boolean purchaseChecked = false;
   public Purchase removeAdsPurchase;

   /**
    * Wraps a ReviewManagerImpl; onCreateOptionsMenu reads that implementation back out through the
    * wrapper's a field.
    */
   public b_2 reviewManager;

   /**
    * Default preferences store three keys here: "visits" (launch counter), "remove_ads" (purchase
    * state) and "locked_rating" (read only, as a gate on the review prompt).
    */
   public SharedPreferences preferences;

   /**
    * Chooses between the AdMob plus billing path and the AppLovin path. It is also passed to the
    * About and Invite activities as the "GooglePlayServices" extra.
    */
   public boolean googleServicesAvailable = true;

   public InterstitialAd interstitialAd;
   public AdView bannerAdView;

   public MaxAdView appLovinBannerView;
   public MaxInterstitialAd appLovinInterstitial;

   /**
    * Bound to the main looper, so refreshRunnable and refreshAds run on the UI thread.
    */
   public Handler handler = new Handler(Looper.getMainLooper());

   public Toast toast;

   /**
    * Counts MAX interstitial load failures in a row, for the retry backoff; a successful load sets
    * it back to zero.
    */
   public int interstitialRetryCount;
   /**
    * Selected complexity, from 1 to 3. It is saved in the instance state bundle and restored from
    * it.
    */
   public int complexity = 1;
   public int conversionCount = 0;
   /**
    * Launch count loaded from and written to the "visits" preference in onCreate; the review
    * prompt needs it to be at least 8.
    */
   public int visitCount = 0;
   /**
    * Set back to 0 whenever billing setup finishes.
    */
   public int purchaseRequestState = 0;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // The theme has to be set before super.onCreate and before the layout is inflated, so that
      // the views pick up its attributes.
      setTheme(R.style.AppTheme);
      super.onCreate(savedInstanceState);
      setTitle(getString(R.string.app_name_leet));

      View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
      // Required views are looked up in layout order; the first missing one is reported by its id
      int missingId = R.id.buttonCheck;
      // Each failed lookup leaves the labeled block early, so binding stays null. Eighteen views
      // are checked; twelve of them, plus the root, go into the binding.
      bindViews:
      {
         Button buttonCheck = view.findViewById(R.id.buttonCheck);
         if (buttonCheck == null) break bindViews;
         missingId = R.id.constraintLayoutAds;
         if (view.findViewById(R.id.constraintLayoutAds) == null) break bindViews;
         missingId = R.id.editTextName;
         EditText editTextName = view.findViewById(R.id.editTextName);
         if (editTextName == null) break bindViews;
         missingId = R.id.frameLayoutAdContainerView;
         FrameLayout frameLayoutAdContainerView = view.findViewById(R.id.frameLayoutAdContainerView);
         if (frameLayoutAdContainerView == null) break bindViews;
         missingId = R.id.frameLayoutAdContainerViewAppLovin;
         FrameLayout frameLayoutAdContainerViewAppLovin = view.findViewById(R.id.frameLayoutAdContainerViewAppLovin);
         if (frameLayoutAdContainerViewAppLovin == null) break bindViews;
         missingId = R.id.imageButtonComplexity_1;
         ImageButton imageButtonComplexity1 = view.findViewById(R.id.imageButtonComplexity_1);
         if (imageButtonComplexity1 == null) break bindViews;
         missingId = R.id.imageButtonComplexity_2;
         ImageButton imageButtonComplexity2 = view.findViewById(R.id.imageButtonComplexity_2);
         if (imageButtonComplexity2 == null) break bindViews;
         missingId = R.id.imageButtonComplexity_3;
         ImageButton imageButtonComplexity3 = view.findViewById(R.id.imageButtonComplexity_3);
         if (imageButtonComplexity3 == null) break bindViews;
         missingId = R.id.linearLayoutComplexity;
         if (view.findViewById(R.id.linearLayoutComplexity) == null) break bindViews;
         missingId = R.id.linearLayoutComplexity_1;
         LinearLayout linearLayoutComplexity1 = view.findViewById(R.id.linearLayoutComplexity_1);
         if (linearLayoutComplexity1 == null) break bindViews;
         missingId = R.id.linearLayoutComplexity_2;
         LinearLayout linearLayoutComplexity2 = view.findViewById(R.id.linearLayoutComplexity_2);
         if (linearLayoutComplexity2 == null) break bindViews;
         missingId = R.id.linearLayoutComplexity_3;
         LinearLayout linearLayoutComplexity3 = view.findViewById(R.id.linearLayoutComplexity_3);
         if (linearLayoutComplexity3 == null) break bindViews;
         missingId = R.id.linearLayoutName;
         if (view.findViewById(R.id.linearLayoutName) == null) break bindViews;
         missingId = R.id.linearLayoutResult;
         if (view.findViewById(R.id.linearLayoutResult) == null) break bindViews;
         missingId = R.id.scrollView;
         ScrollView scrollView = view.findViewById(R.id.scrollView);
         if (scrollView == null) break bindViews;
         missingId = R.id.textViewComplexity;
         if (view.findViewById(R.id.textViewComplexity) == null) break bindViews;
         missingId = R.id.textViewEnterYourName;
         if (view.findViewById(R.id.textViewEnterYourName) == null) break bindViews;
         missingId = R.id.textViewGeneratedName;
         TextView textViewGeneratedName = view.findViewById(R.id.textViewGeneratedName);
         if (textViewGeneratedName == null) break bindViews;
         // The root view is cast to ConstraintLayout, so a layout with another root type fails
         // here with a ClassCastException.
         binding = new ActivityMainBinding((ConstraintLayout) view, buttonCheck, editTextName,
                 frameLayoutAdContainerView, frameLayoutAdContainerViewAppLovin, imageButtonComplexity1,
                 imageButtonComplexity2, imageButtonComplexity3, linearLayoutComplexity1, linearLayoutComplexity2,
                 linearLayoutComplexity3, scrollView, textViewGeneratedName);
      }
      if (binding == null) {
         // The message names the id as a full resource name in the form package:id/name, for
         // example "...:id/scrollView" when the scroll view is missing.
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      }
      setContentView(view);

      final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
      preferences = PreferenceManager.getDefaultSharedPreferences(this);

      // Any exception from the availability check is treated the same as Play services being
      // absent, and leads to the AppLovin path.
      try {
         GoogleApiAvailabilityLight googleApiAvailability = GoogleApiAvailabilityLight.getInstance();
         if (googleApiAvailability.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            googleServicesAvailable = true;
            Log.i("CheckGoogleServices", "Google Play services: Installed!");
         } else {
            googleServicesAvailable = false;
            Log.i("CheckGoogleServices", "Google Play services: Not installed!");
         }
      } catch (Exception e) {
         e.printStackTrace();
         Log.e("CheckGoogleServices", "Google Play services: Not installed!");
         googleServicesAvailable = false;
      }

      // Complexity is restored only when the activity is re-created. On a fresh start, the field
      // stays at 1 and setComplexity is not called, so the button backgrounds stay as the layout
      // defines them.
      if (savedInstanceState != null) {
         complexity = savedInstanceState.getInt("Complexity", 1);
         setComplexity(complexity);
      }

      // Each listener gets this activity and an integer argument; ButtonClickListener is used
      // twice, once with 0 and once with 1.
      binding.linearLayoutComplexity1.setOnClickListener(new ButtonClickListener(this, 0));

      binding.linearLayoutComplexity2.setOnClickListener(new AboutShareClickListener(this, 1));

      binding.linearLayoutComplexity3.setOnClickListener(new AboutBinding(this, 1));

      binding.buttonCheck.setOnClickListener(new ShareLeetClickListener(this, 1));

      binding.textViewGeneratedName.setOnClickListener(new ButtonClickListener(this, 1));

      binding.textViewGeneratedName.setOnLongClickListener(new ShowNameLongClickListener(this));

      Context applicationContext = getApplicationContext();
      // Falls back to the activity itself if the application context is null, so the review
      // manager always gets a context.
      ReviewManagerImpl realManager = new ReviewManagerImpl(applicationContext == null ? this : applicationContext);
      reviewManager = new b_2(realManager);
      // Play services path: MobileAds is initialized, the banner is added to its container, and
      // refreshAds starts the first banner and interstitial loads.
      if (googleServicesAvailable) {
         MobileAds.initialize(ActivityMain.this, new AdsInitListener());
         bannerAdView = new AdView(this);
         bannerAdView.setAdUnitId(getString(R.string.admob_main_ad));
         bannerAdView.setAdSize(AdUtils.getAdSize(this));
         binding.frameLayoutAdContainerView.addView(bannerAdView);
         refreshAds();
         PurchasesUpdateListener listener = purchasesUpdatedListener;
         // The field initializer has already built purchasesUpdatedListener when the object was
         // constructed, so it is non-null here.
         if (listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
         }
         billingClient = listener != null ? new BillingClientImpl(true, this, listener)
                 : new BillingClientImpl(true, this);
      } else {
         // The mediation provider is set before initializeSdk, so the SDK starts in MAX mode.
         AppLovinSdk.getInstance(this).setMediationProvider("max");
         AppLovinSdk.initializeSdk(this, new AppLovinInitListener(0));
         appLovinBannerView = new MaxAdView(getString(R.string.applovin_main_ad), this);
         appLovinBannerView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
            }

            @Override
            public void onAdCollapsed(@NonNull MaxAd ad) {
            }

            @Override
            public void onAdExpanded(@NonNull MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
            }

            @Override
            public void onAdClicked(@NonNull MaxAd ad) {
            }

            @Override
            public void onAdHidden(@NonNull MaxAd ad) {
            }

            @Override
            public void onAdDisplayed(@NonNull MaxAd ad) {
            }

            @Override
            public void onAdLoaded(@NonNull MaxAd ad) {
               // The AppLovin container is shown once a banner loads; nothing in this listener
               // hides it again.
               if (binding.frameLayoutAdContainerViewAppLovin.getVisibility() != View.VISIBLE) {
                  binding.frameLayoutAdContainerViewAppLovin.setVisibility(View.VISIBLE);
               }
            }
         });
         int width = ViewGroup.LayoutParams.MATCH_PARENT;
         // The banner fills the width, and its pixel height comes from the banner_height
         // dimension.
         int heightPx = getResources().getDimensionPixelSize(R.dimen.banner_height);
         appLovinBannerView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));
         binding.frameLayoutAdContainerViewAppLovin.addView(appLovinBannerView);
         appLovinBannerView.loadAd();
      }

      // The stored count goes up by one on each onCreate, including re-creation after rotation.
      // For example, a stored 7 becomes 8, which is the first value that allows the review prompt.
      visitCount = preferences.getInt("visits", visitCount) + 1;
      preferences.edit().putInt("visits", visitCount).apply();
   }

   @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
      getMenuInflater().inflate(R.menu.menu_main, menu);
      // Removing ads needs Play Billing, so the menu item is hidden when Play services are absent.
      if (!googleServicesAvailable) {
         menu.findItem(R.id.menuItemRemoveAds).setVisible(false);
      }
      // Asks for a review whenever the menu is created, once visits reach 8, unless
      // "locked_rating" is true.
      if (!preferences.getBoolean("locked_rating", false) && visitCount >= 8) {
         if (reviewManager != null) {
            // Request the in-app review flow; fails at once when the Play Store is missing
            ReviewManagerImpl managerImpl = reviewManager.a;
            ReviewLogger logger = ReviewManagerImpl.LOGGER;
            logger.info("requestInAppReview (%s)", managerImpl.packageName);
            ReviewTask request;
            // With no review service, a task is built that has already failed with ReviewError(-1,
            // 1). Its listeners are flushed at once, before the callback below is added.
            if (managerImpl.service == null) {
               logger.error("Play Store app is either not installed or not the official version");
               ReviewError error = new ReviewError(-1, 1);
               request = new ReviewTask<>();
               // The lock and the complete flag make sure a task is completed only once; a second
               // completion throws.
               synchronized (request.lock) {
                  if (request.complete) {
                     throw new IllegalStateException("Task is already complete");
                  }
                  request.complete = true;
                  request.exception = error;
               }
               request.listeners.flush(request);
            } else {
               ReviewTaskSource source = new ReviewTaskSource();
               // With a service present, the request runs on it, and the result arrives later
               // through the source's task.
               managerImpl.service.execute(new ReviewFlowRequest(managerImpl, source, source), source);
               request = source.task;
            }
            ReviewCallback callback = new ReviewCallback(this, 0);
            ReviewExecutor executor = ReviewTasks.MAIN_THREAD;
            // The callback runs on the main thread.
            request.listeners.add(new ReviewTaskListener(executor, callback));
            // Needed for the failure branch: that task finished before this listener was added, so
            // without this call the callback would never hear the result.
            request.flushIfComplete();
         }
      }
      // Returning true makes the menu show.
      super.onCreateOptionsMenu(menu);
      return true;
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      int itemId = item.getItemId();
      if (itemId == R.id.menuItemHelp) {
         BottomSheetDialog dialog = new BottomSheetDialog(ActivityMain.this);
         dialog.setContentView(R.layout.help_bottom_sheet);
         dialog.show();
      } else if (itemId == R.id.menuItemAbout) {
         startActivity(new Intent(ActivityMain.this, ActivityAbout.class).putExtra("GooglePlayServices", googleServicesAvailable));
      } else if (itemId == R.id.menuItemInviteAFriend) {
         startActivity(new Intent(ActivityMain.this, ActivityInviteAFriend.class).putExtra("GooglePlayServices", googleServicesAvailable));
      } else if (itemId == R.id.menuItemRemoveAds) {
         // A true "remove_ads" preference short-circuits the purchase flow and shows the "already
         // disabled" toast.
         if (!preferences.getBoolean("remove_ads", false)) {
            // If the client is missing or not connected, the user sees the "billing service not
            // available" toast instead of a query.
            if (billingClient != null && billingClient.isReady()) {
               QueryProductDetailsParams.Builder paramsBuilder = new QueryProductDetailsParams.Builder();
               QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder();
               // Builds a one-product query whose a and b fields are "remove_ads" and "inapp".
               productBuilder.a = "remove_ads";
               productBuilder.b = "inapp";
               ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(new QueryProductDetailsParams.Product(productBuilder));
               if (productList.isEmpty()) {
                  throw new IllegalArgumentException("Product list cannot be empty.");
               } else {
                  // Collects the distinct b values of the products, leaving out "play_pass_subs";
                  // more than one distinct value throws. The single product here gives a set of
                  // size 1.
                  Set<String> seenProductTypes = new HashSet<>();
                  UnmodifiableListIterator<QueryProductDetailsParams.Product> iterator = productList.listIterator(0);
                  while (iterator.hasNext()) {
                     QueryProductDetailsParams.Product product = iterator.next();
                     if (!"play_pass_subs".equals(product.b)) {
                        seenProductTypes.add(product.b);
                     }
                  }
                  if (seenProductTypes.size() > 1) {
                     throw new IllegalArgumentException("All products should be of the same product type.");
                  } else {
                     paramsBuilder.a = zzu.zzk(productList);
                     QueryProductDetailsParams queryProductDetailsParams = new QueryProductDetailsParams(paramsBuilder);
                     BillingClientImpl client = billingClient;
                     ProductDetailsCallback callback = new ProductDetailsCallback(this);
                     // Each early failure calls the callback with an empty ArrayList, so
                     // ProductDetailsCallback is called even when no query is sent.
                     if (!client.isReady()) {
                        BillingResult result = BillingResults.ERROR;
                        callback.onProductDetailsQueried(new ArrayList<>());
                     } else if (!client.p) {
                        zzb.zzo("BillingClient", "Querying product details is not supported.");
                        BillingResult result = BillingResults.ERROR;
                        callback.onProductDetailsQueried(new ArrayList<>());
                     } else if (client.y(new ProductDetailsRunnable(client, queryProductDetailsParams, callback), 30000L,
                             new ProductDetailsErrorListener(callback, 1), client.w()) == null) {
                        if (client.b != 0 && client.b != 3) {
                           BillingResult result = BillingResults.ERROR;
                        } else {
                           BillingResult result = BillingResults.ERROR;
                        }
                        callback.onProductDetailsQueried(new ArrayList<>());
                     }
                  }
               }
            } else {
               Toast.makeText(ActivityMain.this, getString(R.string.remove_ads_ads_google_play_billing_service_not_available), Toast.LENGTH_SHORT).show();
            }
         } else {
            Toast.makeText(ActivityMain.this, getString(R.string.remove_ads_ads_already_disabled), Toast.LENGTH_SHORT).show();
         }
      }
      // Every item falls through to the superclass result, including the ones handled above.
      return super.onOptionsItemSelected(item);
   }

   @Override
   public final void onStart() {
      super.onStart();
      // Runs on every start, so the purchase state is checked again each time the activity becomes
      // visible.
      queryPurchases();
   }

   @Override
   public final void onPause() {
      super.onPause();
      if (handler != null) {
         // Removes the pending refreshRunnable post, so no ad refresh runs while paused; it has to
         // be the same Runnable instance that was posted.
         handler.removeCallbacks(refreshRunnable);
      }
      if (googleServicesAvailable) {
         if (bannerAdView != null) {
            bannerAdView.pause();
         }
      }
   }

   @Override
   public final void onResume() {
      super.onResume();
      if (googleServicesAvailable) {
         if (bannerAdView != null) {
            bannerAdView.resume();
         }
      }
      // Refreshes at once and schedules the next run in 30 seconds. Because onPause cleared the
      // pending post, only one refresh loop is active after resume.
      refreshRunnable.run();
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      if (billingClient != null) {
         // Ends the billing connection: releases the service binding and the executor
         try {
            // Tear-down of the billing connection: the connection's listener is cleared and the
            // connection is flagged as disconnected while holding its lock, then the service is
            // unbound and the executor is shut down.
            billingClient.e.a();
            if (billingClient.h != null) {
               BillingServiceConnection connection = billingClient.h;
               synchronized (connection.lock) {
                  connection.listener = null;
                  connection.disconnected = true;
               }
            }
            // Unbinds only when both h and g are set; h is then cleared so a later call skips the
            // unbind.
            if (billingClient.h != null && billingClient.g != null) {
               zzb.zzn("BillingClient", "Unbinding from service.");
               billingClient.f.unbindService(billingClient.h);
               billingClient.h = null;
            }
            billingClient.g = null;
            ExecutorService executor = billingClient.s;
            if (executor != null) {
               executor.shutdownNow();
               billingClient.s = null;
            }
         } catch (final Exception e) {
            zzb.zzp("BillingClient", "There was an exception while ending connection!", e);
         } finally {
            // Runs even when the tear-down throws. queryPurchases and the product query compare b
            // against 0 and 3.
            billingClient.b = 3;
         }
      }
      if (googleServicesAvailable) {
         if (bannerAdView != null) {
            bannerAdView.destroy();
         }
         // Dropping the reference lets the loaded interstitial be garbage collected; AdMob
         // interstitials have no destroy call.
         interstitialAd = null;
      } else {
         if (appLovinBannerView != null) {
            appLovinBannerView.destroy();
         }
         if (appLovinInterstitial != null) {
            appLovinInterstitial.destroy();
         }
      }
   }

   @Override
   public final void onSaveInstanceState(Bundle savedInstanceState) {
      super.onSaveInstanceState(savedInstanceState);
      // Restored in onCreate under the same "Complexity" key, with 1 as the fallback.
      savedInstanceState.putInt("Complexity", complexity);
   }

   public final void setComplexity(int aComplexity) {
      // All three buttons are cleared first, so exactly one ends up checked. Any value other than
      // 1 or 2, such as 0 or 5, checks the third button.
      binding.imageButtonComplexity1.setBackground(ContextCompat.getDrawable(ActivityMain.this, R.drawable.ic_complexity_unchecked));
      binding.imageButtonComplexity2.setBackground(ContextCompat.getDrawable(ActivityMain.this, R.drawable.ic_complexity_unchecked));
      binding.imageButtonComplexity3.setBackground(ContextCompat.getDrawable(ActivityMain.this, R.drawable.ic_complexity_unchecked));
      if (aComplexity == 1) {
         binding.imageButtonComplexity1.setBackground(ContextCompat.getDrawable(ActivityMain.this, R.drawable.ic_complexity_checked));
      } else if (aComplexity == 2) {
         binding.imageButtonComplexity2.setBackground(ContextCompat.getDrawable(ActivityMain.this, R.drawable.ic_complexity_checked));
      } else {
         binding.imageButtonComplexity3.setBackground(ContextCompat.getDrawable(ActivityMain.this, R.drawable.ic_complexity_checked));
      }
   }

   public final void showNameDialog() {
      // The dialog opens only when a generated name is visible and not empty.
      if ((binding.textViewGeneratedName.getVisibility() == View.VISIBLE) && (binding.textViewGeneratedName.getText().length() > 0)) {
         // The text is copied once, so the negative and neutral listeners work on the name as it
         // was when the dialog opened.
         String finalDialogText = binding.textViewGeneratedName.getText().toString();
         AlertDialogBuilder builder = new AlertDialogBuilder(ActivityMain.this);
         builder.params.mTitle = getString(R.string.name_dialog_title);
         builder.params.mMessage = getString(R.string.name_dialog_message, finalDialogText);
         builder.params.mPositiveButtonText = getString(R.string.name_dialog_button_positive);
         builder.params.mPositiveButtonListener = new NameDialogPositiveListener();
         builder.params.mNegativeButtonText = getString(R.string.name_dialog_button_negative);
         builder.params.mNegativeButtonListener = new NameDialogNegativeListener(this, finalDialogText);
         builder.params.mNeutralButtonText = getString(R.string.name_dialog_button_neutral);
         builder.params.mNeutralButtonListener = new NameDialogNeutralListener(this, finalDialogText);
         builder.create().show();
      }
   }

   public final void queryPurchases() {
      // Both fields are cleared before the query, so refreshAds does not write the preference from
      // an old result while the new one is pending.
      purchaseChecked = false;
      removeAdsPurchase = null;
      if (billingClient != null) {
         if (!billingClient.isReady()) {
            // When not connected, this only starts the connection. purchaseHistoryListener calls
            // queryPurchases again after a successful setup (code 0), and that second call runs
            // the query.
            billingClient.startConnection(purchaseHistoryListener);
            return;
         }
         BillingClientImpl client = billingClient;
         PurchaseQueryCallback callback = new PurchaseQueryCallback(this);
         if (!client.isReady()) {
            BillingResult result = BillingResults.ERROR;
            callback.onPurchasesQueried(zzu.zzl());
         } else if (TextUtils.isEmpty("inapp")) {
            zzb.zzo("BillingClient", "Please provide a valid product type.");
            BillingResult result = BillingResults.ERROR;
            callback.onPurchasesQueried(zzu.zzl());
         } else if (client.y(new QueryPurchasesRunnable(client, "inapp", callback, 0), 30000L,
                 new PurchaseQueryFailedListener(callback), client.w()) == null) {
            if (client.b != 0 && client.b != 3) {
               BillingResult result = BillingResults.ERROR;
            } else {
               BillingResult result = BillingResults.ERROR;
            }
            callback.onPurchasesQueried(zzu.zzl());
         }
      } else {
         PurchasesUpdateListener listener = purchasesUpdatedListener;
         if (listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
         }
         // This call only creates the client; the purchase query happens on a later call, once the
         // client connects.
         billingClient = listener != null ? new BillingClientImpl(true, this, listener)
                 : new BillingClientImpl(true, this);
      }
   }

   public final void loadInterstitialAd() {
      if (googleServicesAvailable) {
         AdRequest request = new AdRequest.Builder().build();
         // The result is handled by AdCallback, which stores the ad or clears interstitialAd.
         InterstitialAd.load(
                 ActivityMain.this,
                 getString(R.string.admob_interstitial_ad),
                 request,
                 new AdCallback());
      } else if (appLovinInterstitial != null) {
         // The one MAX interstitial is kept and loaded again, so no earlier one is left loading.
         appLovinInterstitial.loadAd();
      } else {
         // The MAX interstitial is created only once; later calls take the branch above and only
         // reload it.
         appLovinInterstitial = new MaxInterstitialAd(getString(R.string.applovin_interstitial_ad), ActivityMain.this);
         appLovinInterstitial.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
               // A failed display or a hidden ad starts the next load right away, so an ad is
               // ready for the next showing.
               appLovinInterstitial.loadAd();
            }

            @Override
            public void onAdCollapsed(@NonNull MaxAd ad) {
            }

            @Override
            public void onAdExpanded(@NonNull MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
               interstitialRetryCount++;
               // Retry delay is 2 to the power min(6, retries), in seconds. For example, 1 failure
               // gives 2 s, 3 gives 8 s, and 6 or more stay at 64 s.
               long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, interstitialRetryCount)));
               new Handler().postDelayed(() -> appLovinInterstitial.loadAd(), delayMillis);
            }

            @Override
            public void onAdClicked(@NonNull MaxAd ad) {
            }

            @Override
            public void onAdHidden(@NonNull MaxAd ad) {
               appLovinInterstitial.loadAd();
            }

            @Override
            public void onAdDisplayed(@NonNull MaxAd ad) {
            }

            @Override
            public void onAdLoaded(@NonNull MaxAd ad) {
               interstitialRetryCount = 0;
            }
         });
         appLovinInterstitial.loadAd();
      }
   }

   /**
    * Interstitial load callback. FullScreenAdCallback reaches the activity through it.
    */
   public class AdCallback extends InterstitialAdLoadCallback {
      /**
       * Holds the outer activity.
       */
      public final ActivityMain activity = ActivityMain.this;

      @Override
      public void onAdLoaded(@NonNull InterstitialAd aInterstitialAd) {
         // Kept until the ad fails to load or the activity is destroyed; refreshAds loads a new
         // one only while this is null.
         interstitialAd = aInterstitialAd;
         aInterstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this));
      }

      @Override
      public void onAdFailedToLoad(@NonNull LoadAdError aLoadAdError) {
         // Clearing it lets the next refreshAds call, at most 30 seconds later, try again.
         interstitialAd = null;
      }
   }

   public final void refreshAds() {
      if (googleServicesAvailable) {
         // While ads are allowed, the banner loads only while its container is hidden. The
         // listener shows the container on the first load, and that stops later reloads.
         if (!preferences.getBoolean("remove_ads", false)) {
            if ((bannerAdView != null) && (binding.frameLayoutAdContainerView.getVisibility() != View.VISIBLE)) {
               AdRequest request = new AdRequest.Builder().build();
               bannerAdView.loadAd(request);
               bannerAdView.setAdListener(
                       new AdListener() {
                          @Override
                          public void onAdLoaded() {
                             binding.frameLayoutAdContainerView.setVisibility(View.VISIBLE);
                          }
                       });
            }
         } else {
            // Once "remove_ads" is true, the banner container is hidden.
            if ((bannerAdView != null) && (binding.frameLayoutAdContainerView.getVisibility() == View.VISIBLE)) {
               binding.frameLayoutAdContainerView.setVisibility(View.GONE);
            }
         }
         // An AdMob interstitial is requested only when none is held, which prevents a new load
         // every 30 seconds.
         if (interstitialAd == null) {
            loadInterstitialAd();
         }
      } else {
         // Without Play services, the MAX interstitial is loaded on every call.
         loadInterstitialAd();
      }
      // Written after the ad decisions above, so a change here takes effect on the next refresh.
      // For example, a found purchase sets "remove_ads" to true, and the next call hides the
      // banner.
      if (googleServicesAvailable && purchaseChecked) {
         if (removeAdsPurchase == null) {
            preferences.edit()
                    .putBoolean("remove_ads", false)
                    .apply();
         } else {
            preferences.edit()
                    .putBoolean("remove_ads", true)
                    .apply();
         }
      }
   }

   /**
    * Built when the object is constructed, so it is available when onCreate and queryPurchases
    * read it.
    */
   public final PurchasesUpdateListener purchasesUpdatedListener = new PurchasesUpdateListener(this);

   public final PurchaseHistoryCallback purchaseHistoryListener = new PurchaseHistoryCallback() {
      @Override
      public void onBillingSetupFinished(BillingResult billingResult) {
         purchaseRequestState = 0;
         // The response code is read from the result's a field.
         int responseCode = billingResult.a;
         if (responseCode == 0) {
            queryPurchases();
         } else if (responseCode != -1 && preferences.getBoolean("remove_ads", false)) {
            preferences.edit().putBoolean("remove_ads", false).apply();
            Toast.makeText(ActivityMain.this, getString(R.string.remove_ads_ads_google_play_billing_service_not_available), Toast.LENGTH_SHORT).show();
         }
      }
   };

   public final Runnable refreshRunnable = new Runnable() {

      @Override
      public void run() {
         // A finishing activity ends the loop: nothing is refreshed and nothing is scheduled
         // again.
         if (!isFinishing()) {
            refreshAds();
            // Recreates the handler if it has become null, so the loop can always schedule its
            // next run.
            if (handler == null) {
               handler = new Handler(Looper.getMainLooper());
            }
            // Posts itself again after 30000 ms; onPause's removeCallbacks is the only other thing
            // that stops the loop.
            handler.postDelayed(refreshRunnable, 30000);
         }
      }
   };
}
