package com.telrilor.kebab.gl.help;

import android.graphics.drawable.Drawable;
import android.widget.ListView;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.R;
import com.telrilor.kebab.gl.Layout;

/**
 * Builds the full-width achievement list, 12% of screen height from the top.
 */
class AchievementListSetupTask
    implements Runnable
{

    AchievementListSetupTask(AchievementListPanel listpanel)
    {
        owner = listpanel;
    }

    public void run()
    {
        owner.listView = new ListView(FruitKebabActivity.state.activity);
        owner.listView.setBackgroundResource(R.drawable.old_paper);
        owner.listView.setCacheColorHint(FruitKebabActivity.state.activity.getResources().getColor(R.color.TRANSPARENT));
        owner.listView.setScrollingCacheEnabled(false);
        owner.listView.setClickable(false);
        Drawable drawable = FruitKebabActivity.state.activity.getResources().getDrawable(R.drawable.ornament);
        owner.listView.setDivider(drawable);
        owner.listView.setFadingEdgeLength(0);
        float f = Layout.screenWidth;
        // Example: screenHeight 1000 and topMargin 50 give a height of 900 - 10 = 890 px.
        float f1 = Layout.screenHeight * 0.9F - 0.2F * Layout.topMargin;
        int i = (int)(Layout.screenWidth * 0.05F);
        // Side padding is 5% of width; top and bottom are 10% and 15% of the list height.
        owner.listView.setPadding(i, (int)(0.1F * f1), i, (int)(0.15F * f1));
        float f2 = Layout.screenHeight * 0.12F;
        owner.layoutParams = new android.widget.RelativeLayout.LayoutParams((int)f, (int)f1);
        owner.layoutParams.leftMargin = (int)0.0F;
        owner.layoutParams.topMargin = (int)f2;
        owner.ready = true;
    }

    final AchievementListPanel owner;
}
