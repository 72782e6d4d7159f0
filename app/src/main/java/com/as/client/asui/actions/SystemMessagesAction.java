package com.as.client.asui.actions;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ReportMenuBuilder;
import com.as.interfaces.ModuleMenuProvider;
import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.cellRenderer.MenuNode;

import org.openide.util.HelpCtx;

/**
 * Utility menu action: asks for the system messages as the coordinator's "System Messages" leaf
 * (report 412, module 5020) does; CoordinatorMessageHandler shows the reply in "System Messages Report".
 * StartupDialog enables it after login.
 */
public final class SystemMessagesAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        ModuleMenuProvider coordinator = ClientDataCache.getInstance().getPanels().get(5020);
        if (coordinator != null) {
            MenuNode node = new MenuNode("System Messages");
            node.setNodeCode(ReportMenuBuilder.getReportCode("System Messages"));
            node.setParentCode(5020);
            coordinator.onNodeAction(node);
        }
    }

    @Override
    public final String getName() {
        return "System Messages";
    }

    @Override
    public final HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    protected final boolean asynchronous() {
        return false;
    }

    @Override
    protected final void initialize() {
        super.initialize();
        putValue("noIconInMenu", Boolean.TRUE);
        // Starts disabled; StartupDialog enables it after login by the user's rights.
        setEnabled(false);
    }

    @Override
    public final String getActionId() {
        return "com.as.client.asui.actions.SystemMessagesAction";
    }
}
