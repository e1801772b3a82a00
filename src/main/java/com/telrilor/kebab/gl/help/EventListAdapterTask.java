/*
 * Posted to put a fresh EventItemAdapter over the given list on the panel's list view; it needs
 * the setup task to have created listView first.
 */
package com.telrilor.kebab.gl.help;

import com.telrilor.kebab.FruitKebabActivity;

import java.util.List;

class EventListAdapterTask
    implements Runnable
{

    EventListAdapterTask(EventListPanel panel, List items)
    {
        owner = panel;
        list = items;
    }

    public void run()
    {
        owner.adapter = new EventItemAdapter(FruitKebabActivity.state.activity, list);
        owner.listView.setAdapter(owner.adapter);
    }

    final EventListPanel owner;
    private final List list;
}
