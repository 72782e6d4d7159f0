package com.as.production;

import com.app.production.BatchRegisterPanel;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.ActionMessage;
import com.as.common.messages.BatchDeleteMessage;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.WorkerChangeResponse;

import java.awt.BorderLayout;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window of the production batch register: its content is the BatchRegisterPanel form. Opened
 * without a reply it asks the server for the register of the financial year ("BR"); DataService
 * hands it the reply (the batches, the date range, the department) and the results of its batch
 * actions.
 */
@TopComponent.Description(preferredID = "BatchRegisterTopComponent",
persistenceType = TopComponent.PERSISTENCE_NEVER)
public final class BatchRegisterTopComponent extends TopComponent {

    private static BatchRegisterTopComponent instance;
    private BatchRegisterPanel panel;
    private Vector detail;
    private BigDecimal incInterest;
    private boolean filled;

    public BatchRegisterTopComponent() {
        setLayout(new BorderLayout());
        setName("Batch Register");
        setToolTipText("Batch Register");
    }

    public static synchronized BatchRegisterTopComponent getDefault() {
        if (instance == null) {
            instance = new BatchRegisterTopComponent();
        }
        return instance;
    }

    /** The copy the window system holds, else the default instance. */
    public static synchronized BatchRegisterTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent("BatchRegisterTopComponent");
        if (win instanceof BatchRegisterTopComponent) {
            return (BatchRegisterTopComponent) win;
        }
        if (win != null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the 'BatchRegisterTopComponent' ID.");
        }
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return "BatchRegisterTopComponent";
    }

    /** The form, made when the window is first used. */
    public BatchRegisterPanel getPanel() {
        if (panel == null) {
            panel = new BatchRegisterPanel(DataService.getInstance(), this);
            add(panel, BorderLayout.CENTER);
        }
        return panel;
    }

    /** Without a reply yet, the register of the financial year up to today is asked for. */
    @Override
    protected void componentOpened() {
        getPanel();
        if (!filled) {
            panel.setDateRange(ClientDataCache.getInstance().getFinancialYearStart(), new java.sql.Date(System.currentTimeMillis()));
            panel.setRequestType("BR");
            panel.refreshTable();
        }
    }

    /** The register's key ("BR", "BRP", "BR_DEL_MODE"). */
    public void setKey(String key) {
        getPanel().setRequestType(key);
    }

    /** The batches of the reply. */
    public void setTableInfo(Vector batches) {
        filled = true;
        getPanel().setBatches(batches);
    }

    public void setDetail(Vector detail) {
        this.detail = detail;
    }

    public void setIncInterest(BigDecimal incInterest) {
        this.incInterest = incInterest;
    }

    public void setFromToDate(Date from, Date to) {
        getPanel().setDateRange(from == null ? null : new java.sql.Date(from.getTime()), to == null ? null : new java.sql.Date(to.getTime()));
    }

    /** The department and report of the reply (the register's title). */
    public void setdepIdLotId(CostSheetMessage reply) {
        getPanel().applyReportParams(reply);
    }

    public void MaterialInfoFailed() {
        MessageDialogs.showError(this, "Material information could not be found.");
    }

    public void SupplyInfoFailed() {
        MessageDialogs.showError(this, "Supply information could not be found.");
    }

    public void batchClearFailed(String failure) {
        MessageDialogs.showError(this, "Batch clear failed. " + (failure == null ? "" : failure));
    }

    /** A batch was cleared: the register is asked again. */
    public void batchClearedFinally(ActionMessage reply) {
        getPanel().refreshTable();
    }

    public void deleteBatchSucess(BatchDeleteMessage reply) {
        getPanel().refreshTable();
    }

    public void deleteBatchFailed(int resultCode, String failure) {
        MessageDialogs.showError(this, "Batch deletion failed. " + (failure == null ? "" : failure));
    }

    /** A worker was changed: the register is asked again. */
    public void setChangeName(WorkerChangeResponse reply) {
        getPanel().refreshTable();
    }
}
