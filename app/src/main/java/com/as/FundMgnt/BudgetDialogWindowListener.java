/*
 * Undoes the dialog's registrations when its window is closed, removing the "Fund_Ledger" and
 * "BudgetInfo" listeners it added, and clears the singleton so the next getInstance call builds a
 * fresh dialog.
 */
package com.as.FundMgnt;


import com.as.client.asui.common.ClientDataCache;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class BudgetDialogWindowListener
        extends WindowAdapter {
    private FundMessageHandler controller;

    BudgetDialogWindowListener(SchemeBudgetAllocationDialog2 schemeBudgetAllocationDialog2, FundMessageHandler handler) {
        super();
        controller = handler;
    }

    @Override
    public final void windowClosed(WindowEvent e) {
        ClientDataCache.getInstance().unregisterListener("Fund_Ledger");
        controller.removeListener((Object) "BudgetInfo");
        SchemeBudgetAllocationDialog2.instance = null;
    }
}
