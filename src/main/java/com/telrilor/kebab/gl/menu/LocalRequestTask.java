package com.telrilor.kebab.gl.menu;

import com.telrilor.kebab.communication.records.LocalRequest;
import com.telrilor.kebab.server.ServerConnection;

/**
 * Background job that sends one local request through the same server connection and then
 * processes the reply.
 */
class LocalRequestTask implements Runnable {
     final ModeMenuScene scene;
    private final LocalRequest request;

    LocalRequestTask(ModeMenuScene modeScene, LocalRequest localRequest) {
        scene = modeScene;
        request = localRequest;
    }

    @Override
    public void run() {
        ServerConnection.send(request);
        ServerConnection.process();
    }
}
