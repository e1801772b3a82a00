/*
 * Posted by HighScorePanel.clearMine; empties the panel's mine adapter on the handler thread, but
 * only once one has been built.
 */
package com.telrilor.kebab.gl.help;

class ClearMineTask implements Runnable {
    final HighScorePanel owner;

    ClearMineTask(HighScorePanel panel)
    {
        owner = panel;
    }

    @Override
    public void run()
    {
        if (owner.mineAdapter != null)
            owner.mineAdapter.clear();
    }
}
