/*
 * Feeds a list of drawables to a Gallery, one ImageView per position, using a view holder kept in
 * each view's tag. getCount follows the list size, while getItem and getItemId return null and 0
 * for every position.
 */
package com.telrilor.kebab.gl.help;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.telrilor.kebab.gl.Layout;

import java.util.List;

public class HelpImageAdapter extends BaseAdapter
{
  private List items;
  private Activity activity;
  /**
   * Both fields are static, so every adapter instance shares them, and each getView call
   * overwrites them.
   */
  private static ImageHolder holder;

  private static ImageView sharedImage;

  public HelpImageAdapter(Activity a, List l)
  {
    this.activity = a;
    this.items = l;
  }

  @Override
  public int getCount() { return this.items.size(); }

  @Override
  public Object getItem(int index) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0L;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    if (convertView == null)
    {
      // Horizontal padding is 5% of screen width; for example, 1080 px gives 54 px on each side.
      int p = (int)(Layout.screenWidth * 0.05F);

      holder = new ImageHolder();
      sharedImage = new ImageView(this.activity);
      sharedImage.setPadding(p, 0, p, 0);
      (convertView = sharedImage).setTag(holder);
      holder.image = sharedImage;

    }
    else
    {
      // A recycled view carries the holder that was set as its tag when it was created.
      holder = (ImageHolder)convertView.getTag();
    }
    holder.image.setImageDrawable((Drawable)this.items.get(position));
    // -1 is MATCH_PARENT in both directions, so each page fills the gallery cell.
    holder.image.setLayoutParams(new Gallery.LayoutParams(-1, -1));

    return holder.image;
  }
}
