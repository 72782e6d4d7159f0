/*
 * Keeps at most one live instance of each head-office window and hands it out on request, creating
 * it on first use. Each getter builds its window, attaches the matching close-reset listener and
 * stores the window in a package-private field. That listener sets the field back to null when the
 * window fires windowClosed, so the next call creates a fresh window. AWT fires windowClosed after
 * dispose, so a window that is only hidden keeps its field and is returned again unchanged.
 */
package com.as.headoffice;

import com.as.client.asui.commonUI.ReportDialogWindow;
import com.as.client.asui.commonUI.ReportParamsDialog;
import com.as.client.asui.commonUI.InputDialog;
import com.as.client.asui.commonUI.ProcessOrderWindow;
import com.as.client.asui.commonUI.LostSalesReportFrame;
import com.as.interfaces.ReportHandler;
import com.as.interfaces.ReportDialogHandler;
import com.as.interfaces.InputDialogListener;
import com.as.interfaces.OrderDialogHandler;
import com.as.interfaces.ReportFrameListener;
import com.as.interfaces.SummaryReportListener;

public final class HeadOfficeWindows {

    private MainApp app;
    /**
     * These fields are package-private so each close-reset class can clear its own one. A null
     * field means no window exists and the next getter call creates one.
     */
    ReportDialogWindow approvalWindow = null;
    AnalysisDialog analysisDialog = null;
    ReportParamsDialog detailWindow = null;
    com.as.client.asui.commonUI.ProductWindow productWindow = null;
    InputDialog entryWindow = null;
    ProcessOrderWindow pendingListWindow = null;
    LostSalesReportFrame searchWindow = null;
    InputDialog lookupWindow = null;
    LostSalesReportFrame summaryWindow = null;

    /**
     * The handler is used only when a new window is built. While a window exists, later calls
     * return it still bound to the handler it was first given.
     */
    public final LostSalesReportFrame getSearchWindow(ReportFrameListener handler) {
        if (searchWindow == null) {
            searchWindow = new LostSalesReportFrame(handler);
            searchWindow.addWindowListener(new SearchWindowCloseReset(this));
        }
        return searchWindow;
    }

    /**
     * Uses the same LostSalesReportFrame type as the search window, but with a separate field and
     * close listener, so both frames can be open at once.
     */
    public final LostSalesReportFrame getSummaryWindow(SummaryReportListener handler) {
        if (summaryWindow == null) {
            summaryWindow = new LostSalesReportFrame(handler);
            summaryWindow.addWindowListener(new SummaryWindowCloseReset(this));
        }
        return summaryWindow;
    }

    public final ProcessOrderWindow getPendingListWindow(OrderDialogHandler handler) {
        if (pendingListWindow == null) {
            pendingListWindow = new ProcessOrderWindow(handler);
            pendingListWindow.addWindowListener(new PendingListWindowCloseReset(this));
        }
        return pendingListWindow;
    }

    /**
     * Entry and lookup windows are both InputDialog instances kept in different fields, so each
     * can be open independently of the other.
     */
    public final InputDialog getEntryWindow(InputDialogListener handler) {
        if (entryWindow == null) {
            entryWindow = new InputDialog(handler);
            // shown at once and laid out afterwards by its controller, so it must not block
            entryWindow.setModal(false);
            entryWindow.addWindowListener(new EntryWindowCloseReset(this));
        }
        return entryWindow;
    }

    /** Creates a new instance of HeadOfficeWindows */
    public HeadOfficeWindows(MainApp app) {
        this.app = app;
    }

    public final com.as.client.asui.commonUI.ProductWindow getProductWindow(com.as.interfaces.ProductHandler handler) {
        if (productWindow == null) {
            productWindow = new com.as.client.asui.commonUI.ProductWindow(handler);
            productWindow.addWindowListener(new ProductWindowCloseReset(this));
        }
        return productWindow;
    }

    public final ReportParamsDialog getDetailWindow(ReportDialogHandler handler) {
        if (detailWindow == null) {
            detailWindow = new ReportParamsDialog(handler);
            detailWindow.addWindowListener(new DetailWindowCloseReset(this));
        }
        return detailWindow;
    }

    public final ReportDialogWindow getApprovalWindow(ReportHandler handler) {
        if (approvalWindow == null) {
            approvalWindow = new ReportDialogWindow(handler);
            approvalWindow.addWindowListener(new ApprovalWindowCloseReset(this));
        }
        return approvalWindow;
    }

    /**
     * Builds the dialog from the MainApp held since construction rather than from a per-call
     * handler.
     */
    public final AnalysisDialog getAnalysisDialog(boolean isAll) {
        if (analysisDialog == null) {
            analysisDialog = new AnalysisDialog(app);
            analysisDialog.addWindowListener(new AnalysisDialogCloseReset(this));
        }
        return analysisDialog;
    }

    public final InputDialog getLookupWindow(InputDialogListener handler) {
        if (lookupWindow == null) {
            lookupWindow = new InputDialog(handler);
            // shown at once and laid out afterwards by its controller, so it must not block
            lookupWindow.setModal(false);
            lookupWindow.addWindowListener(new LookupWindowCloseReset(this));
        }
        return lookupWindow;
    }
}
