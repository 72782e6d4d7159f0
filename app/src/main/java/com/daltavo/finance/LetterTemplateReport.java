package com.daltavo.finance;

import java.util.Vector;
import com.as.finance.AppContext;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Letter Template: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Letter Template").
 */
public final class LetterTemplateReport extends ReplyRowsReport {

    public LetterTemplateReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Letter Template");
    }

    /** The letter templates the finance context holds (AppContext.getLetters: each LetterResponse entered or loaded). */
    @Override
    protected Vector heldRows() {
        return AppContext.getInstance().getLetters();
    }
}
