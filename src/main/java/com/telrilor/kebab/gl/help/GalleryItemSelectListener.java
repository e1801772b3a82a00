/*
 * Forwards each gallery selection's position to the CollectionScene of the widget that built the
 * gallery, reached through the init task's owner; losing the selection does nothing.
 */
package com.telrilor.kebab.gl.help;

import android.view.View;
import android.widget.AdapterView;

class GalleryItemSelectListener
    implements android.widget.AdapterView.OnItemSelectedListener
{

    GalleryItemSelectListener(GalleryInitTask galleryinittask)
    {
        owner = galleryinittask;
    }

    public void onItemSelected(AdapterView adapterview, View view, int i, long l)
    {
        owner.owner.controller.selectItem(i);
    }

    public void onNothingSelected(AdapterView adapterview)
    {
    }

    final GalleryInitTask owner;
}
