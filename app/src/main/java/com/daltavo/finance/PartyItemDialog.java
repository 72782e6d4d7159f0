package com.daltavo.finance;

import com.as.finance.AppContext;
import com.as.finance.PartyItemRateDialog;

/**
 * The party item rate window under the name the ledger list opens it by
 * (DialogFactory.getPartyItemDialog): the same window as PartyItemRateDialog, which the finance
 * context's party rate replies update.
 */
public final class PartyItemDialog extends PartyItemRateDialog {

    public PartyItemDialog(AppContext context) {
        super(context);
    }
}
