package com.as.headoffice;

import com.as.client.asui.commonUI.ApprovalWindow;
import com.as.client.asui.commonUI.DetailWindow;
import com.as.client.asui.commonUI.EntryWindow;
import com.as.client.asui.common.LookupWindow;
import com.as.client.asui.commonUI.PendingListWindow;
import com.as.client.asui.commonUI.SearchWindow;
import com.as.client.asui.commonUI.SummaryWindow;
import com.as.interfaces.ApprovalHandler;
import com.as.interfaces.DetailHandler;
import com.as.interfaces.EntryHandler;
import com.as.interfaces.LookupHandler;
import com.as.interfaces.PendingListHandler;
import com.as.interfaces.SummaryHandler;

/**
 * Holds at most one open instance of each shared window or dialog, created on first request and
 * cleared again when that window closes.
 */
public final class HeadOfficeWindows {

    private MainApp app;
    ApprovalWindow approvalWindow = null;
    AnalysisDialog analysisDialog = null;
    DetailWindow detailWindow = null;
    com.as.client.asui.commonUI.ProductWindow productWindow = null;
    EntryWindow entryWindow = null;
    PendingListWindow pendingListWindow = null;
    SearchWindow searchWindow = null;
    LookupWindow lookupWindow = null;
    SummaryWindow summaryWindow = null;

    /**
     * The handler is used only when the window is first created. While the window stays open,
     * later calls return it unchanged and ignore the handler passed in.
     */
    public final SearchWindow getSearchWindow(com.as.interfaces.SearchHandler handler) {
        if (searchWindow == null) {
            searchWindow = new SearchWindow(handler);
            // The listener clears the cached field on close, so the next request builds a fresh
            // window instead of reusing a disposed one.
            searchWindow.addWindowListener(new SearchWindowCloseReset(this));
        }
        return searchWindow;
    }

    public final SummaryWindow getSummaryWindow(SummaryHandler handler) {
        if (summaryWindow == null) {
            summaryWindow = new SummaryWindow(handler);
            summaryWindow.addWindowListener(new SummaryWindowCloseReset(this));
        }
        return summaryWindow;
    }

    public final PendingListWindow getPendingListWindow(PendingListHandler handler) {
        if (pendingListWindow == null) {
            pendingListWindow = new PendingListWindow(handler);
            pendingListWindow.addWindowListener(new PendingListWindowCloseReset(this));
        }
        return pendingListWindow;
    }

    public final EntryWindow getEntryWindow(EntryHandler handler) {
        if (entryWindow == null) {
            entryWindow = new EntryWindow(handler);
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

    public final DetailWindow getDetailWindow(DetailHandler handler) {
        if (detailWindow == null) {
            detailWindow = new DetailWindow(handler);
            detailWindow.addWindowListener(new DetailWindowCloseReset(this));
        }
        return detailWindow;
    }

    public final ApprovalWindow getApprovalWindow(ApprovalHandler handler) {
        if (approvalWindow == null) {
            approvalWindow = new ApprovalWindow(handler);
            approvalWindow.addWindowListener(new ApprovalWindowCloseReset(this));
        }
        return approvalWindow;
    }

    /**
     * The isAll argument is not read. The dialog is built from app and reused until it closes.
     */
    public final AnalysisDialog getAnalysisDialog(boolean isAll) {
        if (analysisDialog == null) {
            analysisDialog = new AnalysisDialog(app);
            analysisDialog.addWindowListener(new AnalysisDialogCloseReset(this));
        }
        return analysisDialog;
    }

    /**
     * Same lazy, single-instance pattern as the other getters. The handler applies only to the
     * first creation.
     */
    public final LookupWindow getLookupWindow(LookupHandler handler) {
        if (lookupWindow == null) {
            lookupWindow = new LookupWindow(handler);
            lookupWindow.addWindowListener(new LookupWindowCloseReset(this));
        }
        return lookupWindow;
    }
}
