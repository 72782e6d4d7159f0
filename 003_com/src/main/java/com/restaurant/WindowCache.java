package com.restaurant;

import com.as.client.asui.commonUI.DetailDialog;
import com.as.client.asui.commonUI.InvoiceDialog;
import com.as.client.asui.commonUI.NotificationDialog;
import com.as.client.asui.commonUI.PrimaryDialog;
import com.as.client.asui.common.ReportDialog;
import com.as.client.asui.commonUI.SalesDialog;
import com.as.client.asui.commonUI.StockDialog;
import com.as.client.asui.commonUI.SummaryDialog;
import com.as.interfaces.InvoiceDialogOwner;
import com.as.interfaces.PrimaryDialogOwner;
import com.as.interfaces.StockDialogOwner;
import com.as.interfaces.SummaryDialogOwner;

/**
 * Creates each dialog lazily on first request and then returns that same instance; each dialog
 * gets one window listener when created.
 */
public final class WindowCache {

    private RestaurantMessageHandler windowContext;
    BillGenerationDialog itemWindow = null;
    TableMasterDialog tableWindow = null;
    InvoiceDialog invoiceWindow;
    SalesDialog salesWindow;
    StockDialog stockWindow = null;
    ReportDialog reportWindow = null;
    SummaryDialog summaryWindow;
    DetailDialog detailWindow;
    PrimaryDialog primaryWindow = null;
    NotificationDialog notificationWindow;

    public WindowCache(RestaurantMessageHandler context) {
        this.windowContext = context;
    }

    /**
     * The controller is used only on first creation; later callers get the dialog bound to the
     * first controller.
     */
    public PrimaryDialog getPrimaryWindow(PrimaryDialogOwner controller) {
        if (primaryWindow == null) {
            primaryWindow = new PrimaryDialog(controller);
            primaryWindow.addWindowListener(new FirstWindowCloseHandler(this));
        }
        return primaryWindow;
    }

    public NotificationDialog getNotificationWindow(com.as.interfaces.NotificationDialogOwner controller) {
        if (notificationWindow == null) {
            notificationWindow = new NotificationDialog(controller);
            notificationWindow.addWindowListener(new SecondWindowCloseHandler(this));
        }
        return notificationWindow;
    }

    public InvoiceDialog getInvoiceWindow(InvoiceDialogOwner controller) {
        if (invoiceWindow == null) {
            invoiceWindow = new InvoiceDialog(controller);
            invoiceWindow.addWindowListener(new ThirdWindowCloseHandler(this));
        }
        return invoiceWindow;
    }

    public StockDialog getStockWindow(StockDialogOwner controller) {
        if (stockWindow == null) {
            stockWindow = new StockDialog(controller);
            stockWindow.addWindowListener(new FourthWindowCloseHandler(this));
        }
        return stockWindow;
    }

    public SalesDialog getSalesWindow(com.as.interfaces.SalesDialogOwner controller) {
        if (salesWindow == null) {
            salesWindow = new SalesDialog(controller);
            salesWindow.addWindowListener(new FifthWindowCloseHandler(this));
        }
        return salesWindow;
    }

    /**
     * The flag is ignored; the dialog is always built from the stored context.
     */
    public BillGenerationDialog getItemWindow(boolean isCreator) {
        if (itemWindow == null) {
            itemWindow = new BillGenerationDialog(this.windowContext);
            itemWindow.addWindowListener(new SixthWindowCloseHandler(this));
        }
        return itemWindow;
    }

    /**
     * The flag is ignored; one table dialog is shared by all callers.
     */
    public TableMasterDialog getTableWindow(boolean isCreator) {
        if (tableWindow == null) {
            tableWindow = new TableMasterDialog(windowContext);
            tableWindow.addWindowListener(new WindowCloseListener(this));
        }
        return tableWindow;
    }

    /**
     * The report dialog is cached like the others, so a later controller argument has no effect.
     */
    public ReportDialog getReportWindow(com.as.interfaces.ReportDialogOwner controller) {
        if (reportWindow == null) {
            reportWindow = new ReportDialog(controller);
            reportWindow.addWindowListener(new ReportDialogCloseListener(this));
        }
        return reportWindow;
    }

    public SummaryDialog getSummaryWindow(SummaryDialogOwner controller) {
        if (summaryWindow == null) {
            summaryWindow = new SummaryDialog(controller);
            summaryWindow.addWindowListener(new ReportDialogHideListener(this));
        }
        return summaryWindow;
    }

    public DetailDialog getDetailWindow(com.as.interfaces.DetailDialogOwner controller) {
        if (detailWindow == null) {
            detailWindow = new DetailDialog(controller);
            detailWindow.addWindowListener(new DialogWindowClosedListener(this));
        }
        return detailWindow;
    }

    /** The checkout bill dialog (= getItemWindow). */
    public BillGenerationDialog getBillDialog(boolean isCreator) {
        return getItemWindow(isCreator);
    }

    // The close listeners clear their window's slot, so a closed dialog is built again on the next
    // request.
    void setFirstWindow(PrimaryDialog window) {
        primaryWindow = window;
    }

    void setSecondWindow(NotificationDialog window) {
        notificationWindow = window;
    }

    void setThirdWindow(InvoiceDialog window) {
        invoiceWindow = window;
    }

    void setFourthWindow(StockDialog window) {
        stockWindow = window;
    }

    void setFifthWindow(SalesDialog window) {
        salesWindow = window;
    }

    void setSixthWindow(BillGenerationDialog window) {
        itemWindow = window;
    }

    void windowClosedAction(Object event) {
        tableWindow = null;
    }

    void reportDialogClosed(Object event) {
        reportWindow = null;
    }

    void reportDialogHidden(Object event) {
        summaryWindow = null;
    }

    void detailWindowClosed(Object event) {
        detailWindow = null;
    }
}
