/*
 * A single, lazily built dialog that lists a company group's members and sends one invoice number
 * for all of them. setRows fills two things at once: the raw CompanyInfo rows and the list model
 * shown to the user. It also clears the number field. submit takes the company ids from those same
 * rows, so setRows must run before the dialog is shown for the list and the sent ids to match.
 * Submit and Cancel both only hide the dialog, so the same instance is reused for the next group.
 */
package com.app.coordinator;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.MultiPaymentMessage;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Updates the invoice number of a company group's payment: lists the group's companies and sends
 * the number for all of them (MULTI_PAYMENT_UPDATE).
 */
public final class GroupPaymentDialog extends JDialog {

    /**
     * Created by the first getInstance call and kept for every later use.
     */
    private static GroupPaymentDialog instance;

    /**
     * Display strings only, one per row and in the same order as rows; nothing reads them back.
     */
    private final DefaultListModel<Object> companies = new DefaultListModel<>();
    private final JTextField invoiceField = new JTextField(15);
    private final JButton submitButton = new JButton("Submit"), cancelButton = new JButton("Cancel");
    /**
     * The rows last passed to setRows; submit builds the id list from these, not from the list
     * model.
     */
    private Vector rows = new Vector();

    public static GroupPaymentDialog getInstance() {
        if (instance == null) {
            instance = new GroupPaymentDialog();
        }
        return instance;
    }

    private GroupPaymentDialog() {
        // The false flag makes the dialog non-modal, so the main client window stays usable while
        // it is open.
        super(ClientDataCache.getInstance().getFrame(), false);
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(new JLabel("Invoice No."));
        top.add(invoiceField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(cancelButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(new JList<>(companies)), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        submitButton.addActionListener(e -> submit());
        // Cancel only hides; the rows and any typed number stay until the next setRows call.
        cancelButton.addActionListener(e -> setVisible(false));
        setSize(420, 320);
    }

    /** The group's companies (CompanyInfo rows). */
    public void setRows(Vector rows) {
        // A null argument becomes an empty vector so that both loops need no null check; with no
        // rows, submit sends an empty id list.
        this.rows = rows != null ? rows : new Vector();
        companies.clear();
        for (Object row : this.rows) {
            // Every element must be a CompanyInfo, or this cast throws; a row with id 12 and name
            // "North" shows as "12 - North".
            CompanyInfo company = (CompanyInfo) row;
            companies.addElement(company.getCompanyId() + " - " + company.getCompanyName());
        }
        invoiceField.setText("");
    }

    private void submit() {
        // A number made only of spaces counts as empty; the dialog stays open for correction.
        if (invoiceField.getText().trim().isEmpty()) {
            MessageDialogs.showError(this, "Please enter the invoice number");
            return;
        }
        // The ids keep the order of the rows.
        Vector ids = new Vector();
        for (Object row : rows) {
            ids.add(((CompanyInfo) row).getCompanyId());
        }
        MultiPaymentMessage request = new MultiPaymentMessage();
        request.setCompanyIds(ids);
        request.setInvoiceNo(invoiceField.getText().trim());
        request.setMsg_key("MULTI_PAYMENT_UPDATE");
        CoordinatorMessageHandler.getInstance().sendMessage(request);
        // Hides at once, without waiting for the server's reply.
        setVisible(false);
    }
}
