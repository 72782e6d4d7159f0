/*
 * Requests support call records for the logged-in company. It builds an EntriesMessage with the
 * company id, a start date of today, an end date from AppHelper.addToDate with amount 3 and unit
 * "M", the entry type and the module name, then submits it through the client cache. When no
 * company is in the cache, it only shows a login error.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.EntriesMessage;
import com.as.common.utils.AppHelper;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import java.sql.Date;

import org.openide.util.HelpCtx;

public final class SupportCallRecordAction extends ADCallableSystemAction {

    @Override
    public void performAction() {
        if (ClientDataCache.getInstance().getCompanyInfo() != null) {
            Date startDate;
            Date endDate;
            startDate = ValueFormatter.toSqlDate(new java.util.Date());
            // The end date is computed from the already converted start date, not from a fresh
            // current time, so both ends share the same base.
            java.util.Date e = AppHelper.addToDate(startDate, 3, "M");
            endDate = ValueFormatter.toSqlDate(e);
            EntriesMessage entriesMessage = new EntriesMessage();
            // getCompanyInfo is read again here; the check above has already shown it is non-null.
            entriesMessage.setCompanyId(ClientDataCache.getInstance().getCompanyInfo().getCompanyId());
            entriesMessage.setStartDate(startDate);
            entriesMessage.setEndDate(endDate);
            // The entry type and the module name together label the request, and both must be set
            // before submitting.
            entriesMessage.setEntryType("GET_SUPPORT_CALL_RECORD");
            entriesMessage.setModuleName("CRM");
            // Every field is filled in before this call, which is the only point where the message
            // leaves this action.
            ClientDataCache.getInstance().submitRequest(entriesMessage);

        } else {
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Kindly Login First");
        }

    }

    @Override
    public String getName() {
        return "Support Call Record";
    }

    @Override
    protected void initialize() {
        super.initialize();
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
        return "com.as.finance.action.SupportCallRecordAction";
    }

}
