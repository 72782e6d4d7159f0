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
        return new ReportDialog(handler);
    }

    /** The dialog that enters a new agency commission. */
    AgencySelectionDialog createAgencyDialog(boolean modal) {
        return new AgencySelectionDialog(module, modal);
    }
}
