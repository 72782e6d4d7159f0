/*
 * Drives a date-entry dialog and sends the entered date, with a list of documents supplied
 * earlier, to the shared manager as an approval-date report message. A single cached instance
 * builds, centres and shows its dialog when it is constructed, so the first getInstance call is
 * what makes the dialog appear. configure records the type that save checks later, setItems
 * supplies the documents, and save sends a message only for the "APPROVAL_DATE" type.
 * clearInstance drops the cached instance, so the next getInstance builds and shows a new dialog.
 */
package com.as.dms;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.commonUI.ApprovalDateDialog;
import com.as.common.messages.DmsReportMessage;
import com.as.interfaces.ApprovalDateContract;

import java.util.Vector;

public final class ApprovalDatePresenter implements ApprovalDateContract {

    /**
     * Created on the first getInstance call and reset only by clearInstance.
     */
    private static ApprovalDatePresenter instance = null;
    private DmsManager host;
    private String approvalType;
    private ApprovalDateDialog dialog = null;
    private ValueFormatter dateUtil;
    /**
     * save attaches whatever is stored here, which is still null if setItems was never called.
     */
    private Vector items;

    public static ApprovalDatePresenter getInstance() {
        if (instance == null) {
            instance = new ApprovalDatePresenter(DmsManager.getInstance());
        }
        return instance;
    }

    /**
     * Showing the dialog here means constructing the presenter has the visible effect, not
     * configure.
     */
    private ApprovalDatePresenter(DmsManager host) {
        this.host = host;
        this.dateUtil = ClientDataCache.getInstance().getDateUtils();
        this.dialog = host.getViewFactory().createApprovalDialog(this);
        this.dialog.setLocation(ClientUtils.centerPoint(this.dialog.getSize()));
        this.dialog.setVisible(true);
    }

    @Override
    public final void configure(String type) {
        // Stored untrimmed, but save trims it before comparing, so " APPROVAL_DATE " still counts
        // as the approval-date type.
        approvalType = type;
        this.dialog.getDateLabel().setVisible(true);
        this.dialog.getValueLabel().setVisible(true);
        this.dialog.getDateInput().setVisible(true);
        this.dialog.getValueInput().setVisible(true);
        this.dialog.getDateLabel().setText("Date");
        this.dialog.getValueLabel().setText("Value");
        this.dialog.getDateInput().textField.requestFocus();
        // For the approval-date type only the date row stays visible, and the dialog is resized
        // and packed to the smaller content; any other type keeps both rows with the default
        // labels.
        if (type.trim().equals("APPROVAL_DATE")) {
            this.dialog.getValueLabel().setVisible(false);
            this.dialog.getValueInput().setVisible(false);
            this.dialog.getDateLabel().setText("Date");
            this.dialog.setTitle("Approval Date: www.vendor.example");
            this.dialog.setHeading("Approval Date");
            this.dialog.setSize(this.dialog.getContentPanel().getSize());
            this.dialog.pack();
        }
    }

    @Override
    public final void save() {
        DmsReportMessage approvalMessage;
        // The null check covers save being called before configure; any other type sends nothing
        // and leaves the dialog as it is.
        if (approvalType != null && approvalType.trim().equals("APPROVAL_DATE")) {
            approvalMessage = new DmsReportMessage();
            approvalMessage.setDocuments(items);
            approvalMessage.setApprovalDate(dialog.getDateInput().getDate());
            approvalMessage.setReportType("APPROVAL_DATE");
            host.sendMessage(approvalMessage);
        }
    }

    @Override
    public final void clearInstance() {
        // Only the static reference is cleared; the dialog is not closed here.
        instance = null;
    }

    @Override
    public final void setItems(Vector list) {
        items = list;
    }
}
