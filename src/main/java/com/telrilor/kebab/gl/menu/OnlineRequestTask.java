package com.telrilor.kebab.gl.menu;

import com.telrilor.kebab.communication.records.OnlineRequest;
import com.telrilor.kebab.server.ServerConnection;

/**
 * Background job that sends one online request and then processes the server reply. The reply is
 * expected to reach the listener stored in the request.
 */
class OnlineRequestTask implements Runnable {
     final ModeMenuScene scene;
    private final OnlineRequest request;

    OnlineRequestTask(ModeMenuScene modeScene, OnlineRequest onlineRequest) {
        scene = modeScene;
        request = onlineRequest;
    }

    @Override
    public void run() {
        ServerConnection.send(request);
        ServerConnection.process();
    }
}
