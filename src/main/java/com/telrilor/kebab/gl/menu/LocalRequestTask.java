/*
 * Body of the worker thread started by requestLocalScores: it puts the local records request on
 * TaskQueue, then asks the queue to run its next task.
 */
package com.telrilor.kebab.gl.menu;

import com.telrilor.kebab.communication.records.MenuRecordsTask;
import com.telrilor.kebab.task.TaskQueue;

class LocalRequestTask implements Runnable {
     final ModeMenuScene scene;
    private final MenuRecordsTask request;

    LocalRequestTask(ModeMenuScene modeScene, MenuRecordsTask localRequest) {
        scene = modeScene;
        request = localRequest;
    }

    @Override
    public void run() {
        TaskQueue.enqueue(request);
        TaskQueue.runNext();
    }
}
