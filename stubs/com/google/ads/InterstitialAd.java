// Stand-in for the old AdMob SDK's interstitial (no registry serves it): loads and shows nothing, never ready.
package com.google.ads;

import android.app.Activity;

public class InterstitialAd implements Ad {

    public InterstitialAd(Activity activity, String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Never true here, unlike AdMob.
     */
    public boolean isReady() {
        return false;
    }

    public void show() {
    }
}
