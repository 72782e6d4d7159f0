/*
 * Drives a ServiceEntryDialog for editing the problem and solution of one service call. The dialog
 * is built and shown when this handler is constructed. setRecords must run before openForAction,
 * which for "MODIFY_PROBLEM" fills both text areas from the first record. save writes the edited
 * text back into that same ServiceCall, marks it UPDATE_SERVICE_PROBLEM for the CRM module, sends
 * it through the cached client and closes the dialog.
 */
package com.as.crm;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.commonUI.ServiceEntryDialog;
import com.as.common.messages.crm.ServiceCall;
import com.as.interfaces.ServiceDialogHandler;

import java.util.Vector;

import javax.swing.BorderFactory;

/**
 * Controls the dialog that edits the problem and solution of a service entry.
 */
public final class ProblemSolutionDialog implements ServiceDialogHandler {

    /**
     * Static handle that clearInstance resets to null.
     */
    private static ProblemSolutionDialog instance = null;
    private final ClientDataCache application;
    private final ServiceEntryDialog servicePanel;
    private String action;
    private Vector records = new Vector();

    public static ProblemSolutionDialog getInstance() {
        instance = null;
        if (null == instance) {
            instance = new ProblemSolutionDialog(ClientDataCache.getInstance());
        }
        return instance;
    }

    /**
     * Centers the dialog by its size at construction, before openForAction resizes and packs it.
     */
    private ProblemSolutionDialog(ClientDataCache application) {
        this.application = application;
        servicePanel = new ServiceEntryDialog(this);
        servicePanel.setLocation(ClientUtils.centerOnScreen(servicePanel.getSize()));
        servicePanel.setVisible(true);
    }

    @Override
    public void save() {
        // Any action other than "MODIFY_PROBLEM", including null, makes save do nothing.
        if (action != null && action.trim().equals("MODIFY_PROBLEM")) {
            // Both areas must be non-empty, but text made only of spaces passes. The solution
            // area gets focus only when the problem area is filled.
            if (servicePanel.getProblemArea().getText().isEmpty() || servicePanel.getSolutionArea().getText().isEmpty()) {
                MessageDialogs.showWarning(application.getFrame(), "Please enter valid Problem or Solution");
                if (servicePanel.getProblemArea().getText().isEmpty()) {
                    servicePanel.getProblemArea().requestFocus();
                } else {
                    servicePanel.getSolutionArea().requestFocus();
                }
            } else {
                // Edits the first record in place, so setRecords must already have supplied at
                // least one ServiceCall.
                ServiceCall message = (ServiceCall) (records.elementAt(0));
                message.setProblem(servicePanel.getProblemArea().getText());
                message.getDetail().setSolution(servicePanel.getSolutionArea().getText());
                // The request key and module name are set on the record itself, which is then sent
                // as the request.
                message.setMsg_key("UPDATE_SERVICE_PROBLEM");
                message.setModuleName("CRM");
                // The dialog closes only after a request is sent; the warning path leaves it open
                // for correction.
                application.sendRequest(message);
                servicePanel.closeDialog();
            }
        }
    }

    @Override
    public void clearInstance() {
        instance = null;
    }

    @Override
    public void openForAction(String action) {
        // Stored so that save later knows which action the dialog was opened for.
        this.action = action;
        ServiceEntryDialog panel = servicePanel;
        panel.requestFocus();
        servicePanel.requestFocus();
        // The action must not be null here. For "MODIFY_PROBLEM" the first record must be a
        // ServiceCall.
        if (action.trim().equals("MODIFY_PROBLEM")) {
            servicePanel.setTitle("Service Details : www.bizsuite.example");
            servicePanel.setHeading("Enter Problem & Solution");
            servicePanel.getProblemArea().setVisible(true);
            servicePanel.getSolutionArea().setVisible(true);
            servicePanel.getProblemArea().setBorder(BorderFactory.createTitledBorder("Problem"));
            servicePanel.getSolutionArea().setBorder(BorderFactory.createTitledBorder("Solution"));
            ServiceCall record = (ServiceCall) records.elementAt(0);
            servicePanel.getProblemArea().setText(record.getProblem());
            servicePanel.getSolutionArea().setText(record.getDetail().getSolution());
        }
        // pack runs last, so the window ends at its layout's preferred size.
        servicePanel.setSize(servicePanel.getContentPanel().getSize());
        servicePanel.pack();
    }

    @Override
    public void setRecords(Vector records) {
        // Keeps the caller's vector itself, and save later changes its first element.
        this.records = records;
    }
}
