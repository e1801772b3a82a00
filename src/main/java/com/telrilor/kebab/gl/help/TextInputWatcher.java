package com.telrilor.kebab.gl.help;

import android.text.Editable;
import android.text.TextWatcher;

class TextInputWatcher
    implements TextWatcher
{

    TextInputWatcher(TextInputSetupTask textinputsetuptask)
    {
        owner = textinputsetuptask;
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    /**
     * Runs after each edit, so onTextEdited fires per keystroke, not once when typing ends.
     */
    public void afterTextChanged(Editable editable)
    {
        owner.owner.listener.onTextEdited();
    }

    final TextInputSetupTask owner;
}
