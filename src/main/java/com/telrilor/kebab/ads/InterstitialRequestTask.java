/*
 * Loads the manager's interstitial with a fresh request on the screen handler's thread, dropping
 * any exception the load throws.
 */
package com.telrilor.kebab.ads;

import com.google.ads.AdRequest;

class InterstitialRequestTask implements Runnable {

    final AdManager manager;

    InterstitialRequestTask(AdManager manager) {
        this.manager = manager;
    }

    @Override public void run() {
        try {
            AdRequest adRequest = new AdRequest();
            manager.interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
        }
    }

}
