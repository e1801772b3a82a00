package com.telrilor.kebab.gl.help;

import com.telrilor.kebab.FruitKebabActivity;

import java.util.List;

class ListWidgetAdapterTask
    implements Runnable
{

    ListWidgetAdapterTask(ListPanel2 panel, List list1)
    {
        owner = panel;
        list = list1;
    }

    public void run()
    {
        // The adapter is kept on the owner; listView must already exist or this throws.
        owner.helper = new EventItemAdapter(FruitKebabActivity.state.activity, list);
        owner.listView.setAdapter(owner.helper);
    }

    final ListPanel2 owner;
    private final List list;
}
