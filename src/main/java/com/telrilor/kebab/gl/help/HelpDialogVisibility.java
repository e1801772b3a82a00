/*
 * Posted by HelpDialog.setDialogVisible; it shows the dialog or sets it to GONE so that it takes
 * no space. It reads layout, so HelpDialogInit must already have run.
 */
package com.telrilor.kebab.gl.help;

import android.view.View;

class HelpDialogVisibility implements Runnable {
    final HelpDialog owner;
    private final boolean visible;

    HelpDialogVisibility(HelpDialog widget, boolean visible)
    {
        owner = widget;
        this.visible = visible;
    }

    @Override
    public void run()
    {
        if (this.visible) {
            owner.layout.setVisibility(View.VISIBLE);
            return;
        }
        owner.layout.setVisibility(View.GONE);
    }
}
