/*
 * Applies setEnabled to the widget's view on the handler's thread; getView is called only when the
 * task runs, and must not return null by then.
 */
package com.telrilor.kebab.gl.help;

class WidgetEnabledTask
    implements Runnable
{

    WidgetEnabledTask(ViewWidget widget, boolean flag)
    {
        owner = widget;
        enabled = flag;
    }

    public void run()
    {
        owner.getView().setEnabled(enabled);
    }

    final ViewWidget owner;
    private final boolean enabled;
}
