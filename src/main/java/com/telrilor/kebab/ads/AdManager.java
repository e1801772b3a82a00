/*
 * Drives a banner ad and an interstitial ad. loadAds finds the banner view and, when the device is
 * online, loads the banner and creates the interstitial with this object as its listener.
 * shouldShowInterstitial counts calls and flags a pending show. requestInterstitial turns that
 * flag into a load posted to the screen handler, and onReceiveAd then marks the interstitial ready
 * for showInterstitial. Banner visibility changes also go through that handler.
 */
package com.telrilor.kebab.ads;

import android.app.Activity;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.R;

public class AdManager implements AdListener {
    
    public AdView adView;
    InterstitialAd interstitialAd;
    AdRequest adRequest;
    private boolean interstitialReady;
    private boolean showPending;
    private int requestCounter;
    /**
     * This value is static and shared by all instances, and each dismissed interstitial raises it
     * by 2. As a result, the number of calls needed before the next pending flag grows: a
     * threshold of 2 flags on the fourth call, and 4 flags on the sixth.
     */
    private static int dismissThreshold = 2;
    private Activity activity;

    public void noOp() {
    }

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    public void loadAds() {
        adView = (AdView)FruitKebabActivity.state.activity.findViewById(R.id.adView);
        if (adView == null) {
            return;
        }
        if (FruitKebabActivity.isOnline()) {
            // One request is built and then reused for later banner loads, including those made by
            // BannerVisibilityTask.
            if (adRequest == null) {
                adRequest = new AdRequest();
            }
            adView.loadAd(adRequest);
            adView.setVisibility(AdView.VISIBLE);
            interstitialAd = new InterstitialAd(activity, "YOUR_AD_UNIT_ID");
            interstitialAd.setAdListener(this);
        } else {
            if (adView != null) {
                adView.setVisibility(AdView.GONE);
            }
        }
    }

    public void setBannerHidden(boolean hidden) {
        if (adView != null) {
            FruitKebabActivity.screen.handler.post(new BannerVisibilityTask(this, hidden));
        }
    }

    /**
     * Only counts while no interstitial is ready. Once a show is flagged, it keeps returning true
     * until requestInterstitial clears the flag.
     */
    public boolean shouldShowInterstitial() {
        if (!interstitialReady) {
            if (requestCounter > dismissThreshold) {
                requestCounter = 0;
                showPending = true;
            } else {
                requestCounter++;
            }
            return showPending;
        }
        return false;
    }

    public void requestInterstitial() {
        if (showPending) {
            showPending = false;
            requestCounter = 0;
            FruitKebabActivity.screen.handler.post(new InterstitialRequestTask(this));
        }
    }

    public boolean isInterstitialReady() {
        // The check short-circuits, and the flag is only set for the created interstitial, so
        // interstitialAd is non-null whenever isReady is reached.
        return interstitialReady && interstitialAd.isReady();
    }

    public void showInterstitial() {
        try {
            interstitialAd.show();
            // If show throws, the exception is dropped and the ready flag is left as it was.
            interstitialReady = false;
        } catch (Exception ignored) {}
    }

    @Override
    public void onDismissScreen(Ad ad) {
        dismissThreshold += 2;
    }

    @Override
    public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
        final String message = "onFailedToReceiveAd ("+error+")";
        interstitialReady = false;
    }

    @Override
    public void onLeaveApplication(Ad ad) {
    }

    @Override
    public void onPresentScreen(Ad ad) {
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // Only the interstitial sets the ready flag; any other ad passed here is ignored.
        if (ad == interstitialAd) {
            interstitialReady = true;
        }
    }
    
}
