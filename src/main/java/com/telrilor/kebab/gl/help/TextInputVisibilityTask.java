/*
 * Shows or hides the text field on the handler's thread, using GONE so a hidden field takes no
 * layout space; it needs the setup task to have created editText.
 */
package com.telrilor.kebab.gl.help;

import android.view.View;

class TextInputVisibilityTask
    implements Runnable
{

    TextInputVisibilityTask(TextInputWidget textinputwidget, boolean flag)
    {
        owner = textinputwidget;
        visible = flag;
    }

    public void run()
    {
        if(visible)
            owner.editText.setVisibility(View.VISIBLE);
        else
            owner.editText.setVisibility(View.GONE);
    }

    final TextInputWidget owner;
    private final boolean visible;
}
