/*
 * Creates the event ListView on the handler's thread, transparent and hidden, and places it from
 * the owner's width, height and centerY, which must already be set when the task runs.
 */
package com.telrilor.kebab.gl.help;

import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.R;
import com.telrilor.kebab.gl.Layout;

class EventListSetupTask
    implements Runnable
{

    EventListSetupTask(EventListPanel panel)
    {
        owner = panel;
    }

    public void run()
    {
        owner.listView = new ListView(FruitKebabActivity.state.activity);
        owner.listView.setBackgroundColor(Color.TRANSPARENT);
        owner.listView.setVisibility(View.INVISIBLE);
        owner.listView.setCacheColorHint(FruitKebabActivity.state.activity.getResources().getColor(R.color.TRANSPARENT));
        owner.listView.setScrollingCacheEnabled(false);
        owner.listView.setFadingEdgeLength(0);
        owner.listView.setPadding(20, 20, 20, 20);
        // The list is centred horizontally and on centerY: with screenWidth 800, width 600,
        // centerY 500 and height 400, left is 100 and top is 300.
        float left = (Layout.screenWidth - owner.width) / 2.0F;
        float top = owner.centerY - owner.height / 2.0F;
        owner.layoutParams = new android.widget.RelativeLayout.LayoutParams((int)owner.width, (int)owner.height);
        owner.layoutParams.leftMargin = (int)left;
        owner.layoutParams.topMargin = (int)top;
        // Marks the owner ready even though the list view itself starts INVISIBLE.
        owner.ready = true;
    }

    final EventListPanel owner;
}
