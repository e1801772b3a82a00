/*
 * Builds the achievement ListView on the handler's thread, with a paper background, ornament
 * dividers and no clicks or fading edge, then sizes it to full screen width. ready is set last, so
 * a caller that sees it true finds listView and layoutParams already filled.
 */
package com.telrilor.kebab.gl.help;

import android.graphics.drawable.Drawable;
import android.widget.ListView;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.R;
import com.telrilor.kebab.gl.Layout;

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
        float width = Layout.screenWidth;
        // Height is 90% of the screen less a fifth of the top margin, with top padding at 10% and
        // bottom padding at 15% of that height: for a 1000px screen and topMargin 50, height is
        // 890, padding is 89 and 133, and the list starts 120px down.
        float height = Layout.screenHeight * 0.9F - 0.2F * Layout.topMargin;
        int sidePadding = (int)(Layout.screenWidth * 0.05F);
        owner.listView.setPadding(sidePadding, (int)(0.1F * height), sidePadding, (int)(0.15F * height));
        float top = Layout.screenHeight * 0.12F;
        owner.layoutParams = new android.widget.RelativeLayout.LayoutParams((int)width, (int)height);
        owner.layoutParams.leftMargin = 0;
        owner.layoutParams.topMargin = (int)top;
        owner.ready = true;
    }

    final AchievementListPanel owner;
}
