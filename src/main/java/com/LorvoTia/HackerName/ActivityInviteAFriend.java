/*
 * Shows the invite screen, whose share button is wired to a share click handler. onCreate verifies
 * the layout's required views, builds the binding and sets up either an AdMob or an AppLovin MAX
 * banner, depending on the intent flag. refreshTask runs from onResume and reposts itself every 30
 * seconds on the main handler, onPause cancels it, and onDestroy frees the banner. The menu offers
 * social links and closes the screen for any other item.
 */
package com.LorvoTia.HackerName;

import app.ads.AdUtils;
import app.binding.InviteViewBinding;
import app.click.InviteAdListener;
import app.click.ShareLeetClickListener;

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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import base.HostActivity;

public class ActivityInviteAFriend extends HostActivity
{
	public static final int NO_FLAGS = 0;
	public long lastShareTime = 0;
	public InviteViewBinding binding;
	public SharedPreferences prefs;
	public AdView adView;
	public MaxAdView maxAdView;
	/**
	 * Tied to the main looper, so each refresh pass runs on the UI thread.
	 */
	public Handler handler = new Handler(Looper.getMainLooper());
	public boolean useGooglePlay = true;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		setTheme(R.style.AppTheme);
		super.onCreate(savedInstanceState);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		// The root is cast to ConstraintLayout when the binding is built, so the layout's root
		// must be that type.
		View view = getLayoutInflater().inflate(R.layout.activity_invite_a_friend, null, false);
		// id is reassigned before each lookup, so the final exception reports the first view that
		// is missing. constraintLayoutAds and imageViewQrCode are checked but not kept in the
		// binding.
		int id = R.id.buttonShare;
		Button button = view.findViewById(id);
		if (button != null) {
			id = R.id.constraintLayoutAds;
			if (view.findViewById(id) != null) {
				id = R.id.frameLayoutAdContainerView;
				FrameLayout frameLayoutAdContainerView = view.findViewById(id);
				if (frameLayoutAdContainerView != null) {
					id = R.id.frameLayoutAdContainerViewAppLovin;
					FrameLayout frameLayoutAdContainerViewAppLovin = view.findViewById(id);
					if (frameLayoutAdContainerViewAppLovin != null) {
						id = R.id.imageViewQrCode;
						ImageView imageViewQrCode = view.findViewById(id);
						if (imageViewQrCode != null) {
							binding = new InviteViewBinding((ConstraintLayout) view, button, frameLayoutAdContainerView, frameLayoutAdContainerViewAppLovin);
							setContentView(view);

							if (getActionBar() != null) {
								getActionBar().setDisplayHomeAsUpEnabled(true);
							}

							binding.buttonShare.setOnClickListener(new ShareLeetClickListener(this, 0));

							// Defaults to Google ads when the caller sets no extra. The about
							// screen passes its own mode.
							useGooglePlay = getIntent().getBooleanExtra("GooglePlayServices", true);
							if (useGooglePlay) {
								adView = new AdView(this);
								adView.setAdUnitId(getString(R.string.admob_invite_a_friend_ad));
								adView.setAdSize(AdUtils.getAdSize(this));
								binding.frameLayoutAdContainerView.addView(adView);
							} else {
								// The AppLovin banner starts loading immediately. The AdMob banner
								// waits for refreshTask.
								maxAdView = new MaxAdView(getString(R.string.applovin_invite_a_friend_ad), this);
								maxAdView.setListener(new MaxAdViewAdListener() {
									@Override
									public void onAdExpanded(MaxAd ad) {}

									@Override
									public void onAdCollapsed(MaxAd ad) {}

									@Override
									public void onAdLoaded(MaxAd ad) {
										// Makes the container visible only once a banner has
										// loaded.
										if (binding.frameLayoutAdContainerViewAppLovin.getVisibility() != View.VISIBLE) {
											binding.frameLayoutAdContainerViewAppLovin.setVisibility(View.VISIBLE);
										}
									}

									@Override
									public void onAdLoadFailed(String s, MaxError maxError) {         }

									@Override
									public void onAdDisplayed(MaxAd ad) { }

									@Override
									public void onAdHidden(MaxAd ad) { }

									@Override
									public void onAdClicked(MaxAd ad) { }

									@Override
									public void onAdDisplayFailed(MaxAd ad, MaxError maxError) { }
								});

								// Full width, fixed height taken from the banner_height dimension.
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
		// Reached only when some lookup failed; the message carries that view's resource name.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.menu_invite_a_friend, menu);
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
			// Tries the installed app first. When it is missing, the catch falls back to the web
			// page.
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
		} else {
			// Handles the up arrow and every other item by finishing the activity.
			finish();
		}
		return true;
	}

	@Override
	public final void onPause()
	{
		super.onPause();
		if (handler != null) {
			// Removing the pending pass stops the loop, so each resume starts exactly one chain.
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
		// Runs a pass right away, which then keeps itself going.
		refreshTask.run();
	}

	// Every 30 seconds: loads the banner while it is not shown yet, or hides it once ads are removed.
	public final Runnable refreshTask = new Runnable() {
		@Override
		public void run() {
			// Reposting stops once the activity is finishing.
			if (!isFinishing()) {
				if (useGooglePlay) {
					if (!prefs.getBoolean("remove_ads", false)) {
						// Keeps requesting an ad on every pass until the container is visible,
						// attaching the listener again each time.
						if (adView != null && binding.frameLayoutAdContainerView.getVisibility() != View.VISIBLE) {
							AdRequest adRequest = new AdRequest.Builder().build();
							adView.loadAd(adRequest);
							adView.setAdListener(new InviteAdListener(ActivityInviteAFriend.this));
						}
					} else {
						// With remove_ads set, a visible Google banner is hidden. AppLovin mode
						// ignores the preference.
						if (adView != null && binding.frameLayoutAdContainerView.getVisibility() == View.VISIBLE) {
							binding.frameLayoutAdContainerView.setVisibility(View.GONE);
						}
					}
				}
				// Ensures a handler exists before rescheduling.
				if (handler == null) {
					handler = new Handler(Looper.getMainLooper());
				}
				handler.postDelayed(this, 30000);
			}
		}
	};
}
