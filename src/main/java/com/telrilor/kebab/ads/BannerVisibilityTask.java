/*
 * Runs on the screen handler. It either hides the banner and stops its loading, or shows it again
 * and reloads it with the manager's shared request.
 */
package com.telrilor.kebab.ads;

import android.view.View;

class BannerVisibilityTask implements Runnable {

    final AdManager manager;
    private final boolean hidden;

    BannerVisibilityTask(AdManager manager, boolean hidden) {
        this.manager = manager;
        this.hidden = hidden;
    }

    @Override public void run() {
        if (hidden) {
            manager.adView.stopLoading();
            manager.adView.setVisibility(View.GONE);
        } else {
            manager.adView.loadAd(manager.adRequest);
            manager.adView.setVisibility(View.VISIBLE);
        }
    }
}
