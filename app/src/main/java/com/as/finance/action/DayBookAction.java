package com.as.finance.action;

import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Books menu action: asks the day book of the day; its reply opens the report. StartupDialog enables it after login when the user holds right 13.
 */
public final class DayBookAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        // the day book is asked first (DayBookController reads its period and filter from the reply,
        // type DBRes, which FinanceMessageHandler2 shows in "Day Book"; opened bare, its refreshTable has no period:
        // NullPointerException at DayBookController:746): the vouchers of the session's day, every voucher type
        com.as.common.messages.AttribRelRequest request = new com.as.common.messages.AttribRelRequest();
        request.setFromDate(ClientDataCache.getInstance().getTodayDate());
        request.setToDate(ClientDataCache.getInstance().getTodayDate());
        request.setRegisterType(ClientDataCache.getInstance().getRegister().getRegisterType());
        request.setRequestType("D");
        request.setVoucherFilter("");
        ClientDataCache.getInstance().submitRequest(request);
    }

    @Override
    public final String getName() {
        return "Day Book";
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
        return "com.as.finance.action.DayBookAction";
    }
}
