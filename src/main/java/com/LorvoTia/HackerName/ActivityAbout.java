/*
 * Shows the about screen. onCreate inflates the layout, checks that its required views exist,
 * lists the bundled asset names and picks one banner provider from the intent: a Google AdMob
 * AdView or an AppLovin MAX banner. onResume runs refreshTask, which reposts itself on the main
 * handler every 30 seconds until onPause removes it, and onDestroy destroys whichever banner was
 * created. The options menu opens social pages in their apps, falling back to the browser, and
 * passes the same ad mode on to the invite screen.
 */
package com.LorvoTia.HackerName;

import app.ads.AdUtils;
import app.binding.AboutViewBinding;
import app.click.AboutAdListener;
import app.click.AboutBinding;
import app.click.AboutShareClickListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import base.HostActivity;

import java.util.Arrays;

public class ActivityAbout extends HostActivity
{
	public static final int NO_FLAGS = 0;
	public AboutViewBinding binding;
	public SharedPreferences prefs;
	public AdView adView;
	public MaxAdView maxAdView;
	/**
	 * Bound to the main looper, so refreshTask's ad loads and visibility changes run on the UI
	 * thread.
	 */
	public Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Holds the default until onCreate reads the intent extra; onDestroy, onPause, onResume and
	 * refreshTask all branch on it.
	 */
	public boolean useGooglePlay = true;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		setTheme(R.style.AppTheme);
		super.onCreate(savedInstanceState);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		// Inflated without a parent; the root is later cast to ConstraintLayout, so the layout's
		// root must be one.
		View view = getLayoutInflater().inflate(R.layout.activity_about, null, false);
		// Each lookup stores its ID in id first, so when a view is missing the exception thrown at
		// the end of the method names the first absent one. constraintLayoutAds is only checked
		// for presence and is not kept.
		int id = R.id.constraintLayoutAds;
		if (view.findViewById(id) != null) {
			id = R.id.frameLayoutAdContainerView;
			FrameLayout frameLayoutAdContainerView = view.findViewById(id);
			if (frameLayoutAdContainerView != null) {
				id = R.id.frameLayoutAdContainerViewAppLovin;
				FrameLayout frameLayoutAdContainerViewAppLovin = view.findViewById(id);
				if (frameLayoutAdContainerViewAppLovin != null) {
					id = R.id.imageViewLorvoTia;
					ImageView imageViewLogo = view.findViewById(id);
					if (imageViewLogo != null) {
						id = R.id.linearLayoutCheckForUpdates;
						LinearLayout linearLayoutCheckForUpdates = view.findViewById(id);
						if (linearLayoutCheckForUpdates != null) {
							id = R.id.textViewAssets;
							TextView textViewAssets = view.findViewById(id);
							if (textViewAssets != null) {
								id = R.id.textViewCheckForUpdates;
								TextView textViewCheckForUpdates = view.findViewById(id);
								if (textViewCheckForUpdates != null) {
									binding = new AboutViewBinding((ConstraintLayout) view, frameLayoutAdContainerView, frameLayoutAdContainerViewAppLovin, imageViewLogo, linearLayoutCheckForUpdates, textViewAssets);
									setContentView(view);

									if (getActionBar() != null) {
										getActionBar().setDisplayHomeAsUpEnabled(true);
									}

									String[] data = getResources().getStringArray(R.array.assets_names);
									// Arrays.toString gives a bracketed, comma-joined list. For
									// {"A", "B"} it gives "[A, B]", which becomes "A, B" once the
									// brackets are stripped and then "A\nB", one name per line. An
									// entry that itself contains ", " is split across lines too.
									binding.textViewAssets.setText(Arrays.toString(data).replaceAll("[\\[\\]]", "").replaceAll(", ", "\n"));

									binding.imageViewLogo.setOnClickListener(new AboutShareClickListener(this, 0));
									binding.linearLayoutCheckForUpdates.setOnClickListener(new AboutBinding(this, 0));

									// If the extra is absent, the screen defaults to Google ads.
									useGooglePlay = getIntent().getBooleanExtra("GooglePlayServices", true);
									if (useGooglePlay) {
										adView = new AdView(this);
										adView.setAdUnitId(getString(R.string.admob_about_ad));
										adView.setAdSize(AdUtils.getAdSize(this));
										binding.frameLayoutAdContainerView.addView(adView);
									} else {
										// The AppLovin banner is loaded here at once. The Google
										// banner is only added to its container here; refreshTask
										// loads it from onResume.
										maxAdView = new MaxAdView(getString(R.string.applovin_about_ad), this);
										maxAdView.setListener(new MaxAdViewAdListener() {
											@Override
											public void onAdExpanded(MaxAd ad) {}

											@Override
											public void onAdCollapsed(MaxAd ad) {}

											@Override
											public void onAdLoaded(MaxAd ad) {
												// The container is shown only after an ad arrives.
												// Load failures leave it as it was.
												if (binding.frameLayoutAdContainerViewAppLovin.getVisibility() != View.VISIBLE) {
													binding.frameLayoutAdContainerViewAppLovin.setVisibility(View.VISIBLE);
												}
											}

											@Override
											public void onAdLoadFailed(String s, MaxError maxError) {}

											@Override
											public void onAdDisplayed(MaxAd ad) {}

											@Override
											public void onAdHidden(MaxAd ad) {}

											@Override
											public void onAdClicked(MaxAd ad) {}

											@Override
											public void onAdDisplayFailed(MaxAd ad, MaxError maxError) {}
										});

										// The banner spans the full width at the fixed height
										// given by the banner_height dimension.
										maxAdView.setLayoutParams(new FrameLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.banner_height)));
										binding.frameLayoutAdContainerViewAppLovin.addView(maxAdView);
										maxAdView.loadAd();
									}
									return;
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null; id still holds that view's ID, which is turned
		// into its resource name.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflated before super is called. Returning true makes the menu appear.
		getMenuInflater().inflate(R.menu.menu_about, menu);
		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public final void onDestroy()
	{
		super.onDestroy();
		// Only the banner of the chosen mode was created, so only that one is destroyed.
		if (useGooglePlay) {
			if (adView != null) {
				adView.destroy();
			}
		} else {
			if (maxAdView != null) {
				maxAdView.destroy();
			}
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId(); 
		if (id == R.id.menuItemSocialFacebook) {
			// If the app is not installed, startActivity throws, and the catch opens the same page
			// in a browser instead.
			try {
				startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("fb://page/1000000000000000")).setPackage("com.facebook.katana"));
			} catch (Exception e) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/SampleDeveloper")));
			}
		} else if (id == R.id.menuItemSocialTwitter) {
			try {
				startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("twitter://user?user_id=100000000000000000")).setPackage("com.twitter.android"));
			} catch (Exception e) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/SampleDeveloper")));
			}
		} else if (id == R.id.menuItemSocialInstagram) {
			try {
				startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://instagram.com/_u/SampleDeveloper")).setPackage("com.instagram.android"));
			} catch (Exception e) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/SampleDeveloper")));
			}
		} else if (id == R.id.menuItemWebsite) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://sampledeveloper.example")));
		} else if (id == R.id.menuItemInviteAFriend) {
			startActivity(new Intent(this, ActivityInviteAFriend.class).putExtra("GooglePlayServices", useGooglePlay));
		} else {
			// Any other item, including the action bar's up arrow, closes the screen. The method
			// returns true for every item.
			finish();
		}
		return true;
	}

	@Override
	public final void onPause()
	{
		super.onPause();
		// Stops the refresh loop. Each onResume starts a new chain, so without this removal the
		// chains would pile up.
		if (handler != null) {
			handler.removeCallbacks(refreshTask);
		}
		if (useGooglePlay) {
			if (adView != null) {
				adView.pause();
			}
		}
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		if (useGooglePlay) {
			if (adView != null) {
				adView.resume();
			}
		}
		// Runs one pass now; the pass itself schedules the next one.
		refreshTask.run();
	}

	// Every 30 seconds: loads the banner while it is not shown yet, or hides it once ads are removed.
	public final Runnable refreshTask = new Runnable() {
		@Override
		public void run() {
			// Once the activity is finishing, nothing is reposted, which ends the loop.
			if (!isFinishing()) {
				if (useGooglePlay) {
					if (!prefs.getBoolean("remove_ads", false)) {
						// A load is requested on every pass until the container becomes visible.
						// The listener is attached again after each request.
						if (adView != null && binding.frameLayoutAdContainerView.getVisibility() != View.VISIBLE) {
							AdRequest adRequest = new AdRequest.Builder().build();
							adView.loadAd(adRequest);
							adView.setAdListener(new AboutAdListener(ActivityAbout.this));
						}
					} else {
						// Once the remove_ads preference is set, a visible Google banner is
						// hidden. The AppLovin branch never checks this preference.
						if (adView != null && binding.frameLayoutAdContainerView.getVisibility() == View.VISIBLE) {
							binding.frameLayoutAdContainerView.setVisibility(View.GONE);
						}
					}
				}
				// Recreated if it is null, so the pass can always reschedule. In AppLovin mode the
				// loop only reposts itself.
				if (handler == null) {
					handler = new Handler(Looper.getMainLooper());
				}
				handler.postDelayed(this, 30000);
			}
		}
	};
}
