package com.as.jewlerry;

import com.as.common.messages.AllocationSummaryRequest;
import com.as.common.messages.ErpRequest;
import com.as.common.messages.IssueSlipMessage;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window of the repair issue and repair receipt forms. The key set before opening ("Jewl_Issue"
 * or "Jewl_Receipt") is the mode of the ChallanIssuePanel it shows; the module handler hands the
 * form's replies (processes, challan batches, created slip) to it while it is open.
 */
@TopComponent.Description(preferredID = "Jewel_RepairIssueTopComponent",
persistenceType = TopComponent.PERSISTENCE_NEVER)
public final class Jewel_RepairIssueTopComponent extends TopComponent {

    private static Jewel_RepairIssueTopComponent instance;
    private JewelMessageHandler context = JewelMessageHandler.getInstance();
    private ChallanIssuePanel issuePanel = null;
    private String key = null;

    public Jewel_RepairIssueTopComponent() {
        setLayout(new BorderLayout());
    }

    public static synchronized Jewel_RepairIssueTopComponent getDefault() {
        if (instance == null) {
            instance = new Jewel_RepairIssueTopComponent();
        }
        return instance;
    }

    /**
     * The copy the window system holds, else the default instance.
     */
    public static synchronized Jewel_RepairIssueTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent("Jewel_RepairIssueTopComponent");
        if (win instanceof Jewel_RepairIssueTopComponent) {
            return (Jewel_RepairIssueTopComponent) win;
        }
        if (win != null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the 'Jewel_RepairIssueTopComponent' ID.");
        }
        return getDefault();
    }

    /**
     * Builds the form for the key; the same key keeps the form that is shown.
     */
    public void setKey(String key) {
        if (issuePanel != null && key.equals(this.key)) {
            return;
        }
        this.key = key;
        removeAll();
        issuePanel = new ChallanIssuePanel(context, this, key);
        JScrollPane pane = new JScrollPane();
        pane.setViewportView(issuePanel);
        add(pane, BorderLayout.CENTER);
        setName(key.trim().equals("Jewl_Receipt") ? "Repair Receipt" : "Repair Issue");
        revalidate();
    }

    /** The list of processes ("Jewl_ExPrs") the form asked for. */
    public void setBookResponse(AllocationSummaryRequest response) {
        if (issuePanel != null) {
            issuePanel.loadProcesses(response);
        }
    }

    /** The challan batches ("Jewl_ExChallan") of the product picked in the form. */
    public void setBatchInfo(ErpRequest response) {
        if (issuePanel != null) {
            issuePanel.sendRequest(response);
        }
    }

    /** A repair issue slip was created: the form is cleared for the next one. */
    public void setCreateIssueSlipResponse(IssueSlipMessage response) {
        if (issuePanel != null) {
            issuePanel.clearForm();
        }
    }

    @Override
    protected String preferredID() {
        return "Jewel_RepairIssueTopComponent";
    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }
}
