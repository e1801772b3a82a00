/*
 * Posted by HighScorePanel.setPanelVisible; it switches between VISIBLE and INVISIBLE, so the
 * hidden panel keeps its layout space. Any exception, including the NullPointerException thrown
 * when init has not yet set layout, is caught and ignored.
 */
package com.telrilor.kebab.gl.help;

import android.view.View;

class HighScoreVisibility implements Runnable {
    final HighScorePanel owner;
    private final boolean visible;

    HighScoreVisibility(HighScorePanel panel, boolean visible)
    {
        owner = panel;
        this.visible = visible;
    }

    @Override
    public void run()
    {
        try
        {
            if (this.visible) {
                owner.layout.setVisibility( View.VISIBLE);
                return;
            }
            owner.layout.setVisibility( View.INVISIBLE);
        }
        catch (Exception e)
        {
        }
    }
}
