/*
 * Builds a fixed list of the choices 1, 2 and 4, hands it to the ActionDialogController instance
 * and opens that dialog with this action's name as a string key.
 */
package com.as.client.asui.actions;

import com.as.client.asui.commonUI.ActionDialogController;

import java.util.ArrayList;

import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

public final class PrintImageNosAction extends CallableSystemAction {

    @Override
    public void performAction() {
        ArrayList<String> options = new ArrayList();
        options.add("1");
        options.add("2");
        options.add("4");
        ActionDialogController dialog = ActionDialogController.getInstance();
        // Options are set before open so that the dialog carries this list when it is shown.
        dialog.setOptions(options);
        dialog.open("PrintImageNosAction");
    }

    @Override
    public String getName() {
        return "Images Per Page";
    }

    @Override
    protected void initialize() {
        // Adds nothing beyond the superclass setup.
        super.initialize();
    }

    @Override
    public HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    protected boolean asynchronous() {
        // performAction runs synchronously on the calling thread.
        return false;
    }

}
