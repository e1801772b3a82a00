/*
 * Abstract base for a scene that runs a per-frame state machine inside draw. Each frame it steps
 * any exit or entry through the abstract tick hooks, draws its back, middle and front layers and
 * removes children whose draw returns false, then fades an overlay ItemGroup in or out. The
 * overlay is chosen by sceneId and built through the screen's createOverlay; another one can be
 * queued in pendingSceneId to open once the current one has faded out. While an overlay is open it
 * gets all touches, otherwise the touchables do, and any touch during a transition is swallowed.
 */
package com.telrilor.kebab.gl.scene;

import com.telrilor.kebab.FruitKebabActivity;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public abstract class Scene extends Widget implements Touchable {
    public ItemGroup transition;
    public Scene nextScene;

    /**
     * draw calls the tick hook while the counter is at or below the limit, so a limit of 6 gives
     * seven ticks before the done hook runs on the eighth frame.
     */
    public int exitFrames = 6;
    public int enterFrames = 6;
    public boolean entering, exiting;
    public int exitCounter, enterCounter;
    public boolean transitionOut, transitionIn;
    public int transitionOutCounter, transitionInCounter;

    /**
     * -1 means no overlay; any other value is the id passed to createOverlay for the overlay that
     * is open or is to be rebuilt on the next draw.
     */
    public int sceneId = -1;
    /**
     * Overlay id to open after the current one fades out; -1 means nothing is queued.
     */
    private int pendingSceneId = -1;

    public int mode = 1;
    public int soundState;

    private ArrayList<Widget> finishedChildren = new ArrayList<>();

    public Scene(int id) {
        super(id);
    }

    public boolean isIdle() {
        return !entering && !exiting && !transitionOut && !transitionIn;
    }

    private boolean hasScene(){
        if(sceneId == -1){
            return false;
        }else{
            return true;
        }
    }

    /**
     * With an overlay open every press goes to it and is reported handled; otherwise the
     * touchables are asked in order and the first to return true ends the search.
     */
    public boolean onPress(float x, float y) {
        if( !this.isIdle() ){// always swallow touches while transitioning
            return true;
        } else {
            if( !hasScene() ){
                for (Touchable touchable : this.touchables) {
                    if( touchable.onPress(x, y) ){
                        return true;
                    }
                }
                return false;
            }else{
                this.transition.onPress(x, y);
                return true;
            }
        }
    }

    public boolean onMove(float x, float y){
        if( !this.isIdle() ) {// always swallow touches while transitioning
            return true;
        } else {
            if( !hasScene() ){
                for (Touchable touchable : this.touchables) {
                    if( touchable.onMove(x, y) ){
                        return true;
                    }
                }
                return false;
            }else{
                this.transition.onMove(x, y);
                return true;
            }
        }
    }

    public boolean onRelease(float x, float y) {
        if( !this.isIdle() ){
        } else {
            if( hasScene() ){
                this.transition.onRelease(x, y);
            }else{
                // stops at the first touchable that takes the release; this path always reports false
                for (Touchable touchable : this.touchables) {
                    if( touchable.onRelease(x, y) ){
                        break;
                    }
                }
                return false;
            }
        }
        return true;
    }

    public abstract void onExitTick();
    public abstract void onExitDone();
    public abstract void onEnterTick();
    public abstract void onEnterDone();
    public abstract void onStart();
    public abstract void setNextScene(Scene nextScene);

    /**
     * Starts hiding the current overlay; draw counts transitionOutCounter up past
     * transition.fadeOutSteps before dropping it.
     */
    public void startExit() {

        this.transitionOut = true;
        this.transitionOutCounter = 0;

        this.transition.onOpen();
        this.reset();

        this.resumeGame();

    }

    public void setPendingSceneId(int id) {

        this.pendingSceneId = id;

    }

    /**
     * With an overlay already up this only starts its fade-out and does not use the sceneId
     * argument; an overlay to open afterwards must be queued with setPendingSceneId. Otherwise the
     * game is paused and the new overlay is built, updated and faded in from counter 0.
     */
    public void switchScene(int sceneId) {

        if( this.transition != null ) {

            // a transition is already showing, so run its transition out
            this.startExit();

        } else {

            // nothing's transitioning, so it's clear to bring in the new scene
            this.pauseGame();
            this.transition = null;
            this.transition = FruitKebabActivity.screen.createOverlay(sceneId, this);
            this.transition.update();
            this.sceneId = sceneId;
            this.transitionIn = true;
            this.transitionInCounter = 0;

        }

    }

    public boolean draw(GL10 gl10) {

        // A sceneId with no overlay is what resetTransition leaves for ids 4, 5 and 6, since it
        // keeps the id but drops the overlay; this builds a fresh one.
        if( sceneId != -1 && transition == null ){
            switchScene(this.sceneId);
        }

        // Exit and entry never advance on the same frame; when both flags are set, exit goes first
        // and entry waits.
        if (exiting) {
            if (exitFrames < exitCounter) {
                // Before the app has finished loading, playing music is stopped and, once stopped,
                // started again unless soundState is 6 or 8.
                if (!FruitKebabActivity.loaded) {
                    if(FruitKebabActivity.screen.music.isPlaying())
                        FruitKebabActivity.screen.music.stop();
                    if(FruitKebabActivity.screen.music.isStopped()){
                        if( soundState == 8 || soundState == 6){
                        }else{
                            FruitKebabActivity.screen.music.play();
                        }
                    }
                }
                onExitDone();
                exitCounter = 0;
                exiting = false;
            } else {
                onExitTick();
                exitCounter += 1;
            }
        }else if (entering) {
            if (enterFrames < enterCounter) {
                // it's time to stop entering
                onEnterDone();
                entering = false;
                enterCounter = 0;
                // Once entry finishes the screen is handed nextScene, as set through setNextScene.
                FruitKebabActivity.screen.setView(nextScene);
            } else {
                onEnterTick();
                enterCounter += 1;
            }
        }

		/*
         *  Walk through layers, and draw each widget.
		 *
		 *  Keep track of any finished children and remove them.
		 *
		 */

        for (Widget widget: this.backLayer) {
            // Finished children are collected and removed only after all three layers are drawn,
            // so no layer list changes while it is being iterated.
            if (!widget.draw(gl10)) {
                finishedChildren.add(widget);
            }
        }
        for (Widget widget: this.midLayer) {
            if (!widget.draw(gl10)) {
                finishedChildren.add(widget);
            }
        }
        for (Widget widget: this.frontLayer) {
            if (!widget.draw(gl10)) {
                finishedChildren.add(widget);
            }
        }
        for (Widget w: finishedChildren) {
            this.removeChild(w);
        }
        finishedChildren.clear();

        if (transition != null) {
            // Fade-in takes priority when both transitionIn and transitionOut are set.
            if (transitionIn) {
                // Steps the fade-in fadeInSteps + 1 times before showAll; fade-out below uses fadeOutSteps
                // the same way.
                if (transition.fadeInSteps < transitionInCounter) {
                    transition.showAll();
                    transitionInCounter = 0;
                    transitionIn = false;
                } else {
                    transition.stepFadeIn();
                    transitionInCounter++;
                }
            } else if (transitionOut) {
                if (transition.fadeOutSteps < transitionOutCounter) {
                    transition.hideAll();
                    // Clearing both transition and sceneId keeps the check at the top of draw from
                    // rebuilding the overlay that just closed.
                    transition = null;
                    sceneId = -1;
                    transitionOut = false;
                    transitionOutCounter = 0;

                    // switch to a scene that was queued while this one was closing
                    if( this.pendingSceneId != -1 ) {
                        // transition is null by now, so switchScene takes its opening branch and
                        // the queued overlay starts fading in and is drawn on this same frame.
                        switchScene(this.pendingSceneId);
                        this.pendingSceneId = -1;
                    }

                } else {
                    transition.stepFadeOut();
                    transitionOutCounter++;
                }
            }

            if(transition != null){
                transition.draw(gl10);
            }
        }
        return true;
    }

    /**
     * Does nothing when no game is in progress; resumeGame below follows the same rule.
     */
    public void pauseGame(){
        if(FruitKebabActivity.state.game != null){
            FruitKebabActivity.state.game.pause();
        }
    }

    public void resumeGame(){
        if(FruitKebabActivity.state.game != null){
            FruitKebabActivity.state.game.resume();
        }
    }

    /**
     * For ids 4, 5 and 6 the overlay is closed and dropped at once but sceneId is kept, so the
     * next draw builds a new overlay for the same id. Id 7 clears every transition flag and the id
     * without hiding its overlay, and any other id is left as it is.
     */
    public void resetTransition(){
        if(sceneId != -1){
            if( sceneId == 6){
                transition.onOpen();
                transition.hideAll();
                transition = null;
                sceneId = 6;
            }else if( sceneId == 4){
                transition.onOpen();
                transition.hideAll();
                transition = null;
                sceneId = 4;
            }else if( sceneId == 5){
                transition.onOpen();
                transition.hideAll();
                transition = null;
                sceneId = 5;
            }else if( sceneId == 7){
                entering = false;
                exiting = false;
                transitionOut = false;
                transitionIn = false;
                transition = null;
                sceneId = -1;
            }
        }
    }
}
