package com.telrilor.kebab.gl.help;

import android.view.View;
import android.widget.AdapterView;

/**
 * Updates the page counter, turning the zero-based position into one-based, e.g. position 0 shows
 * "1/12".
 */
class HelpPageSelectListener implements AdapterView.OnItemSelectedListener {
    final HelpDialogInit owner;

    HelpPageSelectListener(HelpDialogInit paramHelpDialogInit)
    {
        owner = paramHelpDialogInit;
    }

    @Override
    public void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int position, long paramLong)
    {
        owner.owner.indexText.setText(position + 1 + "/12");
    }

    @Override
    public void onNothingSelected(AdapterView<?> paramAdapterView)
    {
    }
}
