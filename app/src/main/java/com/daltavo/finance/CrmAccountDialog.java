package com.daltavo.finance;

import com.as.client.asui.common.ReplyRowsDialog;

/** The CRM accounts (CRM_ACCOUNT reply); the finance dialog factory holds one. */
public final class CrmAccountDialog extends ReplyRowsDialog {

    public CrmAccountDialog() {
        super("CRM Accounts");
    }
}
