/*
 * Builds the high-score panel's views on the handler thread. It inflates hs_view as INVISIBLE and
 * adds a transparent, non-clickable ListView to it. It sizes the panel to the full screen width,
 * starting below the top 20% plus 1.7 cells and reaching the bottom edge. It wires the checkbox to
 * MineCheckListener and sets initialized last.
 */
package com.telrilor.kebab.gl.help;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.R;
import com.telrilor.kebab.gl.Layout;

class HighScorePanelInit implements Runnable {
    final HighScorePanel owner;
    private LayoutInflater inflater;

    HighScorePanelInit(HighScorePanel panel)
    {
        owner = panel;
    }

    @Override
    public void run()
    {
        this.inflater = FruitKebabActivity.state.activity.getLayoutInflater();
        owner.layout = ((RelativeLayout)this.inflater.inflate(R.layout.hs_view, null));
        owner.layout.setVisibility( View.INVISIBLE);

        owner.listView = ((ListView)owner.layout.findViewById(R.id.listViewHS));
        owner.listView = new ListView(FruitKebabActivity.state.activity);
        // A fully transparent background, so the panel behind shows through.
        owner.listView.setBackgroundColor(Color.TRANSPARENT);
        // A zero fading edge, a transparent cache colour hint and a disabled scrolling cache keep
        // the list from painting an opaque background while it scrolls.
        owner.listView.setFadingEdgeLength(0);
        owner.listView.setCacheColorHint(FruitKebabActivity.state.activity.getResources().getColor(R.color.TRANSPARENT));
        owner.listView.setScrollingCacheEnabled(false);
        owner.listView.setClickable(false);

        // These values are raw pixels, not density-scaled units.
        owner.listView.setPadding(20, 20, 20, 20);

        float width = Layout.screenWidth;
        // Height and top always add up to screenHeight. For example, screenHeight 1920 and
        // cellSize 100 give a height of 1536 - 170 = 1366 and a top of 384 + 170 = 554.
        float height = Layout.screenHeight * 0.8F - Layout.cellSize * 1.7F;
        float top = Layout.screenHeight * 0.2F + Layout.cellSize * 1.7F;
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The list fills the layout but leaves hiddenOffset pixels free at the bottom.
        listParams.setMargins(0, 0, 0, (int)Layout.hiddenOffset);

        owner.layoutParams = new RelativeLayout.LayoutParams((int)width, (int)height);
        owner.layoutParams.leftMargin = 0;
        owner.layoutParams.topMargin = ((int)top);

        owner.mineBox = ((CheckBox)owner.layout.findViewById(R.id.checkBoxMine));

        owner.mineBox.setTypeface(FruitKebabActivity.state.activity.typeface);

        // The checkbox height is 1.5 times hiddenOffset; for example, 40 gives 60 px.
        owner.mineBox.getLayoutParams().height = ((int)(1.5F * Layout.hiddenOffset));

        owner.mineBox.setOnCheckedChangeListener(new MineCheckListener(this));

        owner.layout.addView(owner.listView, listParams);
        owner.initialized = true;
    }
}
