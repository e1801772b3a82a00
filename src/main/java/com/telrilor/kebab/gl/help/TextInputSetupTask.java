package com.telrilor.kebab.gl.help;

import android.view.View;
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
        owner.editText.setText(owner.initialText);
        owner.editText.addTextChangedListener(new TextInputWatcher(this));
        // Starts GONE so it only appears after an explicit setVisible(true).
        owner.editText.setImeOptions(6);
        owner.editText.setCursorVisible(true);
        owner.editText.setInputType(96);
        // f1 and f2 are reassigned below and f4 is not used; width is 60% of screenWidth,
        // wrap-content height.
        float f1 = Layout.screenHeight * 0.1F;
        float f2 = Layout.screenHeight * 0.45F;
        float f3 = Layout.screenHeight * 0.6F;
        float f4 = Layout.cellSize * 3F;
        f1 = Layout.screenWidth * 0.6F;
        // Example: screenHeight 1000 and cellSize 50 give 450 - 300 + 100 = 250 px from the top.
        f2 = (f2 - f3 / 2.0F) + Layout.cellSize * 2.0F;
        owner.layoutParams = new android.widget.RelativeLayout.LayoutParams((int)f1, -2);
        // Centred on halfPanelWidth rather than half of screenWidth.
        owner.layoutParams.leftMargin = (int)(Layout.halfPanelWidth - f1 / 2.0F);
        owner.layoutParams.topMargin = (int)f2;
        owner.ready = true;
    }

    final TextInputWidget owner;
}
