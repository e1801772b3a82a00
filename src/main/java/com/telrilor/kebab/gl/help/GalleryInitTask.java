/*
 * Builds the widget's Gallery on the handler's thread from the drawables createItems returns,
 * hooks selection up to GalleryItemSelectListener and sizes it. ready is set last, so if any step
 * throws, the exception is dropped and ready stays false.
 */
package com.telrilor.kebab.gl.help;

import android.widget.Gallery;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.R;
import com.telrilor.kebab.adapter.ImageAdapter;
import com.telrilor.kebab.gl.Layout;

import java.util.List;

class GalleryInitTask
    implements Runnable
{

    GalleryInitTask(GalleryWidget gallerywidget)
    {
        owner = gallerywidget;
    }

    public void run()
    {
        try
        {
            owner.gallery = new Gallery(FruitKebabActivity.state.activity);
            List list = owner.createItems();
            owner.adapter = new ImageAdapter(FruitKebabActivity.state.activity, list);
            owner.gallery.setAdapter(owner.adapter);
            owner.gallery.setBackgroundResource(R.drawable.plate);
            owner.gallery.setOnItemSelectedListener(new GalleryItemSelectListener(this));
            // Index 7 is the new icon, which createItems appends only when this same hasNew flag
            // is true.
            if(FruitKebabActivity.state.tracker.hasNew)
                owner.gallery.setSelection(7, true);
            float height = Layout.screenHeight * 0.1F;
            // Height is 10% of the screen and width twice that, e.g. 128 by 256 on a 1280px-tall
            // screen; the left edge sits at the screen's horizontal middle.
            owner.layoutParams = new android.widget.RelativeLayout.LayoutParams((int)(height * 2.0F), (int)height);
            owner.layoutParams.leftMargin = (int)Layout.halfWidth;
            owner.layoutParams.topMargin = (int)(Layout.cellSize / 2.0F);
            owner.ready = true;
        }
        catch(Exception exception) { }
    }

    final GalleryWidget owner;
}
