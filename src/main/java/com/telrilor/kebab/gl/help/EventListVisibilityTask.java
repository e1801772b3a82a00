/*
 * Switches the event list between VISIBLE and INVISIBLE, so it keeps its layout space when hidden;
 * any exception, such as the one a still-null listView raises, is dropped and the call does
 * nothing.
 */
package com.telrilor.kebab.gl.help;

import android.view.View;

class EventListVisibilityTask
    implements Runnable
{

    EventListVisibilityTask(EventListPanel panel, boolean flag)
    {
        owner = panel;
        visible = flag;
    }

    public void run()
    {
        try
        {
            if(visible)
                owner.listView.setVisibility(View.VISIBLE);
            else
                owner.listView.setVisibility(View.INVISIBLE);
        }
        catch(Exception exception) { }
    }

    final EventListPanel owner;
    private final boolean visible;
}
