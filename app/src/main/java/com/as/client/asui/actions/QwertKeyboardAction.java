/*
 * A menu action that opens the on-screen keyboard with its 40-key QWERTY layout.
 */
package com.as.client.asui.actions;

import com.as.interfaces.UiFiles.ADCallableSystemAction;
import org.openide.util.HelpCtx;

/**
 * Touch-screen action showing the QWERTY on-screen keyboard.
 */
public final class QwertKeyboardAction extends ADCallableSystemAction {

    @Override
    public String getActionId() {
        return "com.as.client.asui.actions.QwertKeyboardAction";
    }

    @Override
    public String getName() {
        return "Keyboard";
    }

    @Override
    public HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    protected boolean asynchronous() {
        return false;
    }

    @Override
    public void performAction() {
        // The layout is laid out in 10 columns plus a Close button, and every call opens a new
        // window.
        OnScreenKeyboard.show("Keyboard", OnScreenKeyboard.QWERTY);
    }
}
