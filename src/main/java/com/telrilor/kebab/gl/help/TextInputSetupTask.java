/*
 * Creates the widget's EditText on the handler's thread, hidden until setVisible(true), with a
 * done action and person-name input, and places it on the panel's middle. ready is set last.
 */
package com.telrilor.kebab.gl.help;

import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.gl.Layout;

class TextInputSetupTask
    implements Runnable
{

    TextInputSetupTask(TextInputWidget textinputwidget)
    {
        owner = textinputwidget;
    }

    public void run()
    {
        owner.editText = new EditText(FruitKebabActivity.state.activity);
        owner.editText.setVisibility(View.GONE);
        // The initial text is set before the watcher is attached, so it does not trigger
        // onTextEdited.
        owner.editText.setText(owner.initialText);
        owner.editText.addTextChangedListener(new TextInputWatcher(this));
        owner.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        owner.editText.setCursorVisible(true);
        owner.editText.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        // Width is 60% of screenWidth, wrap-content height.
        float y = Layout.screenHeight * 0.45F;
        float boxHeight = Layout.screenHeight * 0.6F;
        float width = Layout.screenWidth * 0.6F;
        // Top is 0.45H minus 0.3H plus two cells, i.e. 15% of the screen height plus two cell
        // sizes: 250px for a 1000px screen with 50px cells. The left margin centres the box on
        // halfPanelWidth.
        y = (y - boxHeight / 2.0F) + Layout.cellSize * 2.0F;
        owner.layoutParams = new android.widget.RelativeLayout.LayoutParams((int)width, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
        owner.layoutParams.leftMargin = (int)(Layout.halfPanelWidth - width / 2.0F);
        owner.layoutParams.topMargin = (int)y;
        owner.ready = true;
    }

    final TextInputWidget owner;
}
