/*
 * Runnable posted by AchievementListPanel.setItems that, on the handler's thread, wraps the given
 * list in a new AchievementAdapter and attaches it to the panel's list view.
 */
package com.telrilor.kebab.gl.help;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.adapter.AchievementAdapter;

import java.util.ArrayList;

class AchievementListAdapterTask
    implements Runnable
{

    AchievementListAdapterTask(AchievementListPanel listpanel, ArrayList arraylist)
    {
        owner = listpanel;
        items = arraylist;
    }

    public void run()
    {
        // Needs the setup task to have run first; otherwise owner.listView is still null here.
        owner.adapter = new AchievementAdapter(FruitKebabActivity.state.activity, items);
        owner.listView.setAdapter(owner.adapter);
    }

    final AchievementListPanel owner;
    private final ArrayList items;
}
