package com.as.agency;

import com.as.client.asui.commonUI.ReportDialog;
import com.as.interfaces.ReportDialogHandler;

/**
 * The agency module's window helper: makes the report option dialogs its controllers drive.
 */
public final class AgencyActionHandler {

    private final AgencyModule module;

    public AgencyActionHandler(AgencyModule module) {
        this.module = module;
    }

    /**
     * A new report option dialog whose Submit and close go to the given controller.
     */
    public ReportDialog createReportDialog(ReportDialogHandler handler) {
        ReportDialog dialog = new ReportDialog(handler);
        // the agency's report forms ask a period and their option choices only (AgencyDialogController,
        // AgencyBalanceController): the shared dialog's supplier / customer rows and due-date options,
        // which no agency controller fills or reads, are not shown
        for (javax.swing.JComponent c : new javax.swing.JComponent[]{dialog.getSupplierLabel(), dialog.getSupplierField(),
            dialog.getCustomerLabel(), dialog.getCustomerField(), dialog.getFirstOptionPanel(), dialog.getSecondOptionPanel()}) {
            c.setVisible(false);
        }
        dialog.pack();
        return dialog;
    }

    /** The dialog that enters a new agency commission. */
    AgencySelectionDialog createAgencyDialog(boolean modal) {
        return new AgencySelectionDialog(module, modal);
    }
}
