/*
 * Builds the help dialog's views on the handler thread and stores them in the owning HelpDialog.
 * It inflates help_dialog as GONE and wires the gallery to a HelpImageAdapter and a page-counter
 * listener. It seeds the checkbox from preference 9, then computes a box centred horizontally on
 * screen and vertically on the widget's centerY. initialized is set last, so it turns true only
 * after every field is assigned.
 */
package com.telrilor.kebab.gl.help;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.R;
import com.telrilor.kebab.gl.Layout;

import java.util.List;

class HelpDialogInit implements Runnable {
    final HelpDialog owner;
    private LayoutInflater inflater;

    HelpDialogInit(HelpDialog dialog)
    {
        owner = dialog;
    }

    @Override
    public void run()
    {
        this.inflater = FruitKebabActivity.state.activity.getLayoutInflater();
        // Inflated with no parent, so the view stays unattached here and is placed through the
        // layoutParams built below.
        owner.layout = ((RelativeLayout)this.inflater.inflate(R.layout.help_dialog, null));
        owner.layout.setVisibility(View.GONE);

        owner.gallery = ((Gallery)owner.layout.findViewById(R.id.galleryHelp));
        owner.indexText = ((TextView)owner.layout.findViewById(R.id.textViewIndex));
        owner.indexText.setTypeface(FruitKebabActivity.state.activity.typeface);
        owner.gallery.setOnItemSelectedListener(new HelpPageSelectListener(this));
        List images = owner.getHelpImages();
        owner.adapter = new HelpImageAdapter(FruitKebabActivity.state.activity, images);

        owner.gallery.setAdapter(owner.adapter);
        // The gallery gets 90% of the dialog height; for example, a height of 500 gives 450 px.
        owner.gallery.getLayoutParams().height = ((int)(owner.height * 0.9F));

        owner.showOnStart = ((CheckBox)owner.layout.findViewById(R.id.checkBoxShowOnStart));
        // The stored value is applied before the listener is attached, so this initial state does
        // not reach setShowOnStart.
        owner.showOnStart.setChecked(FruitKebabActivity.preferences.getBoolean(9));
        owner.showOnStart.setTypeface(FruitKebabActivity.state.activity.typeface);
        owner.showOnStart.setOnCheckedChangeListener(new ShowOnStartListener(this));

        // For example, screenWidth 1080 and width 900 give a left margin of 90.
        float left = (Layout.screenWidth - owner.width) / 2.0F;
        // For example, centerY 960 and height 600 give a top margin of 660.
        float top = owner.centerY - owner.height / 2.0F;
        owner.layoutParams = new RelativeLayout.LayoutParams((int)owner.width, (int)owner.height);
        owner.layoutParams.leftMargin = ((int)left);
        owner.layoutParams.topMargin = ((int)top);
        owner.initialized = true;
    }
}
