package com.telrilor.kebab.gl.help;

import android.widget.CompoundButton;

/**
 * Passes every change of the show-on-start checkbox straight to the loading scene's
 * setShowOnStart.
 */
class ShowOnStartListener implements CompoundButton.OnCheckedChangeListener {
    final HelpDialogInit owner;

    ShowOnStartListener(HelpDialogInit paramHelpDialogInit)
    {
        owner = paramHelpDialogInit;
    }

    @Override
    public void onCheckedChanged(CompoundButton paramCompoundButton, boolean isChecked)
    {
        owner.owner.callback.setShowOnStart(isChecked);
    }
}
