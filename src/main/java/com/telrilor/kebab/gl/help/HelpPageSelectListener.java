/*
 * Updates the help dialog's page counter as the gallery selection changes, reaching the dialog
 * through HelpDialogInit's owner.
 */
package com.telrilor.kebab.gl.help;

import android.view.View;
import android.widget.AdapterView;

class HelpPageSelectListener implements AdapterView.OnItemSelectedListener {
    final HelpDialogInit owner;

    HelpPageSelectListener(HelpDialogInit init)
    {
        owner = init;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // Position is zero-based: position 0 shows "1/12" and position 11 shows "12/12".
        owner.owner.indexText.setText(position + 1 + "/12");
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
    }
}
