package com.telrilor.kebab.gl.help;

import android.widget.CompoundButton;

import com.telrilor.kebab.gl.menu.ModeMenuScene;

/**
 * Records the mine toggle in the static ModeMenuScene.pending, then asks the scene to react via
 * requestScores.
 */
class MineCheckListener implements CompoundButton.OnCheckedChangeListener {
    final HighScorePanelInit owner;

    MineCheckListener(HighScorePanelInit init)
    {
        owner = init;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        ModeMenuScene.pending = isChecked;
        owner.owner.callback.requestScores();
    }
}
