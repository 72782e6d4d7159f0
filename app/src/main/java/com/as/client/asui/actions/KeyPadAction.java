/*
 * Menu action that opens the on-screen keyboard in its numeric key-pad layout, titled "Key Pad".
 * It runs synchronously and, with no initialize override, keeps the base class's enabled state.
 */
package com.as.client.asui.actions;

import com.as.interfaces.UiFiles.ADCallableSystemAction;
import org.openide.util.HelpCtx;

/**
 * Touch-screen action showing the numeric on-screen key pad.
 */
public final class KeyPadAction extends ADCallableSystemAction {

    @Override
    public String getActionId() {
        return "com.as.client.asui.actions.KeyPadAction";
    }

    @Override
    public String getName() {
        return "Key Pad";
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
        OnScreenKeyboard.show("Key Pad", OnScreenKeyboard.KEY_PAD);
    }
}
