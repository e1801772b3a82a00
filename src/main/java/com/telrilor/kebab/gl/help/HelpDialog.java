/*
 * A help screen shown as a paged image gallery with a page counter and a show-on-start checkbox.
 * createDialog posts HelpDialogInit, which inflates the layout, fills the view fields and
 * layoutParams, and then sets initialized. setDialogVisible posts HelpDialogVisibility, which
 * reads layout, so createDialog must be called first; tasks posted to the same handler then run in
 * order. getHelpImages supplies the page drawables, and callback receives checkbox changes through
 * ShowOnStartListener.
 */
package com.telrilor.kebab.gl.help;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.R;
import com.telrilor.kebab.gl.game.events.HelpPanel;

import java.util.ArrayList;
import java.util.List;

public class HelpDialog extends ViewWidget {
    protected CheckBox showOnStart;
    /**
     * Receives show-on-start changes from ShowOnStartListener.
     */
    HelpPanel callback;
    protected HelpImageAdapter adapter;

    Gallery gallery;
    /**
     * Set last by HelpDialogInit, after every view field and layoutParams is assigned, so callers
     * can poll it while the init task runs asynchronously.
     */
    public boolean initialized;
    RelativeLayout layout;
    RelativeLayout.LayoutParams layoutParams;
    protected TextView indexText;

    @Override
    public View getView() {
        return this.layout;
    }

    public HelpDialog(HelpPanel helpPanel)
    {
        this.callback = helpPanel;
    }

    public void createDialog()
    {
        FruitKebabActivity.screen.handler.post(new HelpDialogInit(this));
    }

    /**
     * Builds a new list of twelve drawables on every call, in page order help_1 to help_12.
     * HelpPageSelectListener writes a fixed "/12" counter, so adding or removing a page means
     * changing both places.
     */
    protected List getHelpImages()
    {
        List images = new ArrayList();

        images.add(FruitKebabActivity.state.activity.getResources().getDrawable(R.drawable.help_1));
        images.add(FruitKebabActivity.state.activity.getResources().getDrawable(R.drawable.help_2));
        images.add(FruitKebabActivity.state.activity.getResources().getDrawable(R.drawable.help_3));
        images.add(FruitKebabActivity.state.activity.getResources().getDrawable(R.drawable.help_4));
        images.add(FruitKebabActivity.state.activity.getResources().getDrawable(R.drawable.help_5));
        images.add(FruitKebabActivity.state.activity.getResources().getDrawable(R.drawable.help_6));
        images.add(FruitKebabActivity.state.activity.getResources().getDrawable(R.drawable.help_7));
        images.add(FruitKebabActivity.state.activity.getResources().getDrawable(R.drawable.help_8));
        images.add(FruitKebabActivity.state.activity.getResources().getDrawable(R.drawable.help_9));
        images.add(FruitKebabActivity.state.activity.getResources().getDrawable(R.drawable.help_10));
        images.add(FruitKebabActivity.state.activity.getResources().getDrawable(R.drawable.help_11));
        images.add(FruitKebabActivity.state.activity.getResources().getDrawable(R.drawable.help_12));
        return images;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams()
    {
        // Null until HelpDialogInit has run.
        return this.layoutParams;
    }

    public void setDialogVisible(boolean visible)
    {
        FruitKebabActivity.screen.handler.post(new HelpDialogVisibility(this, visible));
    }
}
