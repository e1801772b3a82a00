package com.telrilor.kebab.gl.menu;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.communication.records.PointsRecordsListener;

import java.util.List;

/**
 * Listener for online requests. It puts the menu back into its idle state and fills the panel with
 * the result list.
 */
class OnlineCallback implements PointsRecordsListener {
     final ModeMenuScene scene;

    OnlineCallback(ModeMenuScene modeScene) {
        scene = modeScene;
    }

    @Override
    public void onSuccess(List list) {
        // The groups are re-enabled before setLoading(false), which shows the panel.
        scene.playerCountGroup.setAllEnabled(true);
        scene.difficultyGroup.setAllEnabled(true);
        scene.modeGroup.setAllEnabled(true);
        scene.setLoading(false);
        scene.loadingIndicator.setMineList(list);
        scene.loadingIndicator.setPanelVisible(true);
        FruitKebabActivity.playSound(19);
    }

    @Override
    public void onFailure() {
        // setLoading(false) shows the panel, and resetAfterFailure then hides it again and shows
        // the spinner, so the order of these two calls matters.
        scene.setLoading(false);
        scene.resetAfterFailure();
        FruitKebabActivity.playSound(7);
        scene.playerCountGroup.setAllEnabled(true);
        scene.difficultyGroup.setAllEnabled(true);
        scene.modeGroup.setAllEnabled(true);
    }
}
