/*
 * Supplies image views for a Gallery, one per Drawable in the given list, each as wide as its
 * parent and 9.5% of the screen height tall. A new ImageView with a ViewHolder tag is made only
 * when no old view is offered for reuse. Otherwise the holder is read back from the tag and only
 * its image and size are replaced.
 */
package com.telrilor.kebab.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.telrilor.kebab.gl.Layout;

import java.util.List;

public class ImageAdapter extends BaseAdapter {

    private Activity activity;
    private List images;
    /**
     * These are static, so every instance overwrites them, and they only keep the last view built
     * or bound.
     */
    private static ImageView sharedImage;
    private static ViewHolder holder;

    public ImageAdapter(Activity activity, List images) {
        this.activity = activity;
        this.images = images;
    }

    public int getCount() {
        return images.size();
    }

    /**
     * No item objects or stable ids are exposed: callers get null and 0 for every position.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            sharedImage = new ImageView(activity);
            sharedImage.setPadding(0, 0, 0, 0);
            holder.image = sharedImage;
            sharedImage.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        holder.image.setImageDrawable((Drawable)this.images.get(position));
        // For example, a screen height of 800 gives 76 px. The -1 width is MATCH_PARENT.
        int itemHeight = (int)(0.095f * Layout.screenHeight);
        holder.image.setLayoutParams(new Gallery.LayoutParams(-1, itemHeight));
        return holder.image;
    }

}
