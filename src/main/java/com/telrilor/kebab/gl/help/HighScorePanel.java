/*
 * A high-score panel whose single ListView shows either menu score records or points records,
 * switched through a checkbox. createPanel posts HighScorePanelInit. setScores and setMineList
 * post tasks that sort a list and install a new adapter. clearMine and setPanelVisible post their
 * own tasks, all on the screen handler. The comparators are created on first use.
 */
package com.telrilor.kebab.gl.help;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.gl.menu.ModeMenuScene;
import com.telrilor.kebab.records.MenuRecordAdapter;
import com.telrilor.kebab.records.PointsRecordAdapter;

import java.util.Comparator;
import java.util.List;

public class HighScorePanel extends ViewWidget {
    protected CheckBox mineBox;
    /**
     * Asked by MineCheckListener to fetch scores again whenever the checkbox changes.
     */
    public ModeMenuScene callback;
    protected MenuRecordAdapter scoreAdapter;
    Comparator scoreComparator;
    Comparator mineComparator;
    ListView listView;
    RelativeLayout layout;
    /**
     * Set by MineListUpdate and emptied by ClearMineTask; null until a points list has been shown.
     */
    PointsRecordAdapter mineAdapter;

    RelativeLayout.LayoutParams layoutParams;
    public boolean initialized;

    @Override
    public View getView() {
        return layout;
    }

    public HighScorePanel(ModeMenuScene callback)
    {
        this.callback = callback;
    }

    public void createPanel()
    {
        FruitKebabActivity.screen.handler.post(new HighScorePanelInit(this));
    }

    public void setScores(List l)
    {
        // The comparator is created on the caller's thread before posting, so the posted task
        // finds it set.
        if (this.scoreComparator == null) {
            this.scoreComparator = new ScoreComparator(this);
        }

        // Lists passed before HighScorePanelInit has assigned listView are dropped.
        if (this.listView != null)
            FruitKebabActivity.screen.handler.post(new ScoreListUpdate(this, l));
    }

    public void setMineList(List l)
    {
        if (this.mineComparator == null) {
            this.mineComparator = new PointsComparator(this);
        }

        if (this.listView != null)
            FruitKebabActivity.screen.handler.post(new MineListUpdate(this, l));
    }

    public void clearMine()
    {
        FruitKebabActivity.screen.handler.post(new ClearMineTask(this));
    }

    public void setPanelVisible(boolean visible)
    {
        FruitKebabActivity.screen.handler.post(new HighScoreVisibility(this, visible));
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams()
    {
        return this.layoutParams;
    }
}
