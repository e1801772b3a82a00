/*
 * A view holder stored as a gallery ImageView's tag so HelpImageAdapter can reuse the view.
 */
package com.telrilor.kebab.gl.help;

import android.widget.ImageView;

class ImageHolder
{
  ImageView image;
}
