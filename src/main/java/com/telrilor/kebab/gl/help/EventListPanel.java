/*
 * A list widget whose view work is always deferred: createList, setListVisible and setItems post
 * EventListSetupTask, EventListVisibilityTask and EventListAdapterTask to the screen handler
 * instead of touching the ListView directly. getView and getLayoutParams expose the list and its
 * placement, and both return null until the setup task has filled them in.
 */
package com.telrilor.kebab.gl.help;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.telrilor.kebab.FruitKebabActivity;

import java.util.List;

public class EventListPanel extends ViewWidget
{
  public boolean ready;
  RelativeLayout.LayoutParams layoutParams;
  ListView listView;
  EventItemAdapter adapter;

  @Override
  public View getView()
  {
    return this.listView;
  }

  @Override
  public ViewGroup.LayoutParams getLayoutParams() {
    return this.layoutParams;
  }

  public void createList() {
    FruitKebabActivity.screen.handler.post(new EventListSetupTask(this));
  }

  public void setListVisible(boolean visible)
  {
    FruitKebabActivity.screen.handler.post(new EventListVisibilityTask(this, visible));
  }

  public void setItems(List items)
  {
    // Items passed before the setup task has assigned listView are dropped, not queued for later.
    if (this.listView != null)
      FruitKebabActivity.screen.handler.post(new EventListAdapterTask(this, items));
  }
}
