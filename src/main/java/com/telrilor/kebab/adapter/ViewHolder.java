/*
 * Keeps a row's ImageView so it can be reached again from the view's tag.
 */
package com.telrilor.kebab.adapter;

import android.widget.ImageView;

class ViewHolder {

    ImageView image;

}
