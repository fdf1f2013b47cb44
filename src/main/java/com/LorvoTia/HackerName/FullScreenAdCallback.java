package com.LorvoTia.HackerName;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen ad callback that reaches ActivityMain through the holder's activity field.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback
{
	public final ActivityMain.AdCallback mainAdHolder;

	public FullScreenAdCallback(ActivityMain.AdCallback anActivityMainAdHolder) {
		mainAdHolder = anActivityMainAdHolder;
	}

	/**
	 * Dismissal and show failure leave interstitialAd and conversionCount unchanged.
	 */
	@Override
	public final void onAdDismissedFullScreenContent() {
		super.onAdDismissedFullScreenContent();
	}

	@Override
	public final void onAdFailedToShowFullScreenContent(AdError adError) {
		super.onAdFailedToShowFullScreenContent(adError);
	}

	// Once shown, the ad is used up: drop it and reset the counter.
	@Override
	public final void onAdShowedFullScreenContent() {
		super.onAdShowedFullScreenContent();
		ActivityMain mainAdHolderActivity = mainAdHolder.activity;
		// Nulling the reference means this shown ad is not used again.
		mainAdHolderActivity.interstitialAd = null;
		mainAdHolderActivity.conversionCount = 0;
	}
}
