/*
 * Declares a menu action that starts disabled, shows no icon in menus and does nothing when
 * invoked. Its label comes from the package resource bundle under the key CTL_ReturnsStatusAction.
 */
package com.as.client.asui.actions;

import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public class ReturnsStatusAction extends ADCallableSystemAction {

    @Override
    public void performAction() {
    }

    @Override
    public String getName() {
        // NbBundle.getMessage throws MissingResourceException when the key is absent from the
        // bundle.
        return NbBundle.getMessage(ReturnsStatusAction.class, "CTL_ReturnsStatusAction");
    }

    @Override
    protected void initialize() {
        super.initialize();
        putValue("noIconInMenu", Boolean.TRUE);
        // Disabling the action here makes menus show it greyed out from the start.
        setEnabled(false);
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
    public String getActionId() {
        return "com-as-client-asui-actions-ReturnsStatusAction";
    }

}
