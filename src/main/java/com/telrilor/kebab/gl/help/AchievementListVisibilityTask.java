/*
 * Shows or hides the achievement list view on the handler's thread; hiding uses GONE, so the list
 * gives up its layout space instead of only turning invisible.
 */
package com.telrilor.kebab.gl.help;

import android.view.View;

class AchievementListVisibilityTask
    implements Runnable
{

    AchievementListVisibilityTask(AchievementListPanel listpanel, boolean flag)
    {
        owner = listpanel;
        visible = flag;
    }

    public void run()
    {
        if(visible)
            owner.listView.setVisibility(View.VISIBLE);
        else
            owner.listView.setVisibility(View.GONE);
    }

    final AchievementListPanel owner;
    private final boolean visible;
}
