package com.as.FundMgnt;


import com.as.client.asui.common.AppCache2;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Removes this dialog's "Fund_Ledger" and "BudgetInfo" listener keys and clears the singleton once
 * the window is closed.
 */
final class LedgerWindowCloseListener extends WindowAdapter {

    private FundMessageHandler window;

    /**
     * The dialog argument is not kept; only the handler is stored.
     */
    LedgerWindowCloseListener(SchemeBudgetAllocationDialog dlg,FundMessageHandler winParent) {
        window = winParent;
    }

    @Override
    public final void windowClosed(WindowEvent evt) {
        AppCache2.getInstance().removeListener("Fund_Ledger");
        window.removeListener("BudgetInfo");
        SchemeBudgetAllocationDialog.instance = null;
    }


}
