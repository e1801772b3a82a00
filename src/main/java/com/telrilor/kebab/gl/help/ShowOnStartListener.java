package com.telrilor.kebab.gl.help;

import android.widget.CompoundButton;

/**
 * Passes every change of the show-on-start checkbox straight to the help panel's
 * setShowOnStart.
 */
class ShowOnStartListener implements CompoundButton.OnCheckedChangeListener {
    final HelpDialogInit owner;

    ShowOnStartListener(HelpDialogInit init)
    {
        owner = init;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        owner.owner.callback.setShowOnStart(isChecked);
    }
}
