/*
 * Shows or hides a GalleryWidget's gallery on whichever thread runs it; hiding uses GONE, so the
 * gallery also gives up its layout space.
 */
package com.telrilor.kebab.gl.help;

import android.view.View;

class ToggleVisibility implements Runnable {
    final GalleryWidget owner;
    private final boolean visible;

    ToggleVisibility(GalleryWidget widget, boolean visible)
    {
        owner = widget;
        this.visible = visible;
    }

    @Override
    public void run()
    {
        if (this.visible) {
            owner.gallery.setVisibility(View.VISIBLE);
            return;
        }
        owner.gallery.setVisibility(View.GONE);
    }
}
