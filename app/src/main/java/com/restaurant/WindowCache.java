/*
 * Holds one slot per dialog kind, ten in all, and hands back the dialog in that slot, building it
 * only when the slot is null. Each create or get method checks its slot, builds the dialog from
 * either the caller's controller or the stored RestaurantMessageHandler, adds a listener that is
 * given this cache, and returns the slot. The package-private setters and the four event methods
 * at the end write the slots directly, so whoever calls them decides when a fresh dialog is built.
 * No method is synchronized, so nothing guards the slots against concurrent calls.
 */
package com.restaurant;

import com.as.client.asui.commonUI.PersonalInfoView;
import com.as.client.asui.commonUI.WorkerEntryView;
import com.as.client.asui.commonUI.GroupMasterView;
import com.as.client.asui.commonUI.StatusEntryDialog;
import com.as.client.asui.commonUI.ReportDialog;
import com.as.client.asui.commonUI.TransferSelectionDialog;
import com.as.client.asui.commonUI.TableListDialog;
import com.as.client.asui.commonUI.BookPeriodDialog;
import com.as.interfaces.WorkerFormListener;
import com.as.interfaces.StatusDialogHandler;
import com.as.interfaces.UiFiles.ListDialogModel;
import com.as.interfaces.PeriodDialogListener;

/**
 * Creates each dialog lazily on first request and then returns that same instance; each dialog
 * gets one window listener when created.
 */
public final class WindowCache {

    /**
     * Only the bill and table dialogs are built from this handler; every other dialog takes the
     * controller passed by its caller.
     */
    private RestaurantMessageHandler windowContext;
    /**
     * Every slot starts null, whether or not it has an initializer. The fields are
     * package-private, so code in com.restaurant can read or replace them without going through
     * the methods.
     */
    BillGenerationDialog itemWindow = null;
    TableMasterDialog tableWindow = null;
    WorkerEntryView invoiceWindow;
    TransferSelectionDialog salesWindow;
    TableListDialog stockWindow = null;
    ReportDialog reportWindow = null;
    BookPeriodDialog summaryWindow;
    PersonalInfoView detailWindow;
    StatusEntryDialog primaryWindow = null;
    GroupMasterView notificationWindow;

    /**
     * The context is stored as given, with no null check, and is first used when the bill or table
     * dialog is built.
     */
    public WindowCache(RestaurantMessageHandler context) {
        this.windowContext = context;
    }

    /**
     * The controller is used only on first creation; later callers get the dialog bound to the
     * first controller.
     */
    public StatusEntryDialog createStatusDialog(StatusDialogHandler controller) {
        if (primaryWindow == null) {
            primaryWindow = new StatusEntryDialog(controller);
            // The listener is added inside the null check, so a dialog handed out many times still
            // carries the single listener it got on creation.
            primaryWindow.addWindowListener(new FirstWindowCloseHandler(this));
        }
        return primaryWindow;
    }

    public GroupMasterView createGroupView(com.as.interfaces.GroupFormListener controller) {
        if (notificationWindow == null) {
            notificationWindow = new GroupMasterView(controller);
            notificationWindow.addWindowListener(new SecondWindowCloseHandler(this));
        }
        return notificationWindow;
    }

    public WorkerEntryView createWorkerView(WorkerFormListener controller) {
        if (invoiceWindow == null) {
            invoiceWindow = new WorkerEntryView(controller);
            invoiceWindow.addWindowListener(new ThirdWindowCloseHandler(this));
        }
        return invoiceWindow;
    }

    public TableListDialog createTableListDialog(ListDialogModel controller) {
        if (stockWindow == null) {
            stockWindow = new TableListDialog(controller);
            stockWindow.addWindowListener(new FourthWindowCloseHandler(this));
        }
        return stockWindow;
    }

    public TransferSelectionDialog createTransferDialog(com.as.interfaces.TransferDialogHandler controller) {
        if (salesWindow == null) {
            salesWindow = new TransferSelectionDialog(controller);
            salesWindow.addWindowListener(new FifthWindowCloseHandler(this));
        }
        return salesWindow;
    }

    /**
     * The flag is ignored; the dialog is always built from the stored context.
     */
    public BillGenerationDialog getItemWindow(boolean isCreator) {
        if (itemWindow == null) {
            // windowContext is passed rather than a caller argument, so every caller gets a dialog
            // bound to the handler given to this cache's constructor.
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
            // No setter exists for this slot; apart from this method, only windowClosedAction
            // writes tableWindow, and it only sets it to null.
            tableWindow.addWindowListener(new WindowCloseListener(this));
        }
        return tableWindow;
    }

    /**
     * The report dialog is cached like the others, so a later controller argument has no effect.
     */
    public ReportDialog createReportDialog(com.as.interfaces.ReportDialogHandler controller) {
        if (reportWindow == null) {
            reportWindow = new ReportDialog(controller);
            reportWindow.addWindowListener(new ReportDialogCloseListener(this));
        }
        return reportWindow;
    }

    public BookPeriodDialog createPeriodDialog(PeriodDialogListener controller) {
        if (summaryWindow == null) {
            summaryWindow = new BookPeriodDialog(controller);
            summaryWindow.addWindowListener(new ReportDialogHideListener(this));
        }
        return summaryWindow;
    }

    public PersonalInfoView createPersonalInfoForm(com.as.interfaces.PersonalInfoController controller) {
        if (detailWindow == null) {
            detailWindow = new PersonalInfoView(controller);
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
    void setFirstWindow(StatusEntryDialog window) {
        // A null value here makes the next matching create call build a new dialog with that
        // call's controller. A non-null value is returned as is by later calls, with no listener
        // added to it.
        primaryWindow = window;
    }

    void setSecondWindow(GroupMasterView window) {
        notificationWindow = window;
    }

    void setThirdWindow(WorkerEntryView window) {
        invoiceWindow = window;
    }

    void setFourthWindow(TableListDialog window) {
        stockWindow = window;
    }

    void setFifthWindow(TransferSelectionDialog window) {
        salesWindow = window;
    }

    void setSixthWindow(BillGenerationDialog window) {
        itemWindow = window;
    }

    /**
     * The event is not read. Once the slot is null, the next getTableWindow call builds a new
     * TableMasterDialog from windowContext.
     */
    void windowClosedAction(Object event) {
        tableWindow = null;
    }

    /**
     * The event is unused. The next createReportDialog call then builds a new ReportDialog with
     * whatever controller it receives.
     */
    void reportDialogClosed(Object event) {
        reportWindow = null;
    }

    /**
     * This empties the summaryWindow slot, which createPeriodDialog fills, so the next call there
     * builds a new BookPeriodDialog.
     */
    void reportDialogHidden(Object event) {
        summaryWindow = null;
    }

    /**
     * Once detailWindow is null, createPersonalInfoForm next builds a fresh PersonalInfoView bound
     * to the controller it is given.
     */
    void detailWindowClosed(Object event) {
        detailWindow = null;
    }
}
