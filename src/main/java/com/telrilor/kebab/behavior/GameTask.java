/*
 * Base of the per-frame tasks run by TaskScheduler. start() runs once, and update() returns true
 * when the task is done. Keyed tasks run one at a time by lowest priority.
 */
package com.telrilor.kebab.behavior;

public abstract class GameTask {

    public boolean keyed = false;

    public boolean alive = true;

    public int duration = 0;

    public int priority = sequenceCounter++;

    public int key;

    private static int sequenceCounter = 1;
    private static int instanceCounter = 0;

    public GameTask(boolean isKeyed) {
        if (sequenceCounter > 1000000000) {
            sequenceCounter = 0;
        }
        key = instanceCounter++;
        this.keyed = isKeyed;
    }

    public abstract void start();

    public abstract boolean update();

}
