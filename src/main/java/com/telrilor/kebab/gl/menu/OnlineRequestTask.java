/*
 * Body of the worker thread started by requestOnlineScores: it puts the online points request on
 * TaskQueue, then asks the queue to run its next task.
 */
package com.telrilor.kebab.gl.menu;

import com.telrilor.kebab.communication.records.PointsRecordsTask;
import com.telrilor.kebab.task.TaskQueue;

class OnlineRequestTask implements Runnable {
     final ModeMenuScene scene;
    private final PointsRecordsTask request;

    OnlineRequestTask(ModeMenuScene modeScene, PointsRecordsTask onlineRequest) {
        scene = modeScene;
        request = onlineRequest;
    }

    @Override
    public void run() {
        TaskQueue.enqueue(request);
        TaskQueue.runNext();
    }
}
