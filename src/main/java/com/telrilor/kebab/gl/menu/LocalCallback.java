package com.telrilor.kebab.gl.menu;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.communication.records.MenuRecordsListener;

import java.util.List;

/**
 * Listener for local requests. Unlike the online version, it fills the score table and relies on
 * setLoading(false) to show the panel.
 */
class LocalCallback implements MenuRecordsListener {
     final ModeMenuScene scene;

    LocalCallback(ModeMenuScene modeScene) {
        scene = modeScene;
    }

    @Override
    public void onSuccess(List list) {
        scene.playerCountGroup.setAllEnabled(true);
        scene.difficultyGroup.setAllEnabled(true);
        scene.modeGroup.setAllEnabled(true);
        scene.setLoading(false);
        scene.loadingIndicator.setScores(list);
        FruitKebabActivity.playSound(19);
    }

    @Override
    public void onFailure() {
        // setLoading(false) runs first so that resetAfterFailure can then hide the panel and show
        // the spinner.
        scene.setLoading(false);
        scene.resetAfterFailure();
        FruitKebabActivity.playSound(7);
        scene.playerCountGroup.setAllEnabled(true);
        scene.difficultyGroup.setAllEnabled(true);
        scene.modeGroup.setAllEnabled(true);
    }
}
