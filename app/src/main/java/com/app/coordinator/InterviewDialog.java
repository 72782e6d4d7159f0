package com.app.coordinator;

import com.as.client.asui.common.LookupField;
import com.as.common.messages.AccountMessage;
import com.as.common.messages.PaymentCollectMessage;

import java.util.Vector;

import javax.swing.JLabel;

/**
 * Vendor interview entry: the company (from the server's company list, GET_ALL_COMPANY), the
 * interviewer and the remarks, sent as a PaymentCollectMessage (SET_INTERVIEW); the handler
 * enables, clears and closes it on the reply.
 */
public final class InterviewDialog extends CoordinatorEntryDialog {

    private static InterviewDialog instance;

    private final LookupField companyField = new LookupField();
    private Vector companies = new Vector();

    public static InterviewDialog getInstance(CoordinatorMessageHandler handler) {
        if (instance == null) {
            instance = new InterviewDialog(handler);
        }
        return instance;
    }

    private InterviewDialog(CoordinatorMessageHandler handler) {
        super(handler, "Interview", "Interviewer", "Remarks");
        form.add(new JLabel("Company"), 0);
        form.add(companyField, 1);
        pack();
    }

    /** Offers the companies of the reply (AccountMessage rows) and opens the dialog. */
    public void setCompanies(Vector companies, String key) {
        this.companies = companies != null ? companies : new Vector();
        Vector names = new Vector();
        for (Object row : this.companies) {
            names.add(((AccountMessage) row).getName());
        }
        companyField.setItems(names);
        setVisible(true);
    }

    @Override
    protected void send() {
        AccountMessage company = null;
        for (Object row : companies) {
            if (((AccountMessage) row).getName().equals(companyField.getSelectedText())) {
                company = (AccountMessage) row;
            }
        }
        if (company == null) {
            com.as.client.asui.common.MessageDialogs.showError(this, "Please select a company");
            setButtonsEnabled(true);
            return;
        }
        PaymentCollectMessage request = new PaymentCollectMessage();
        request.setCompanyId(company.getId());
        request.setCollectorName(text(0));
        request.setRemarks(text(1));
        request.setMsg_key("SET_INTERVIEW");
        handler.sendMessage(request);
    }
}
