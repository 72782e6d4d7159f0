/*
 * One shared, non-modal dialog edits a tax calendar entry and sends it to the server. The caller
 * first picks the mode with setAction and, for a modification, then passes the entry with
 * setEntry. Save parses the fields into that entry, or into a new one, and wraps it in a
 * CompanyDetail request whose message key is the mode. The dialog then hides itself without
 * waiting for the server's answer.
 */
package com.as.client.asui.common;

import com.as.common.admin.CompanyDetail;
import com.as.common.admin.TaxCalendarEntry;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Adds or modifies a tax calendar entry of the coordinator (ADD_TAX_CALENDAR /
 * MODIFY_TAX_CALENDAR): company id, return type, return period, last date and the company's
 * mobiles, sent to the server as a CompanyDetail carrying the entry.
 */
public final class TaxCalendarDialog extends JDialog {

    /**
     * Created on first use and never disposed, so the fields, entry and action stay from one
     * showing to the next until setAction or setEntry changes them.
     */
    private static TaxCalendarDialog instance;

    private final JTextField companyField = new JTextField(20), returnTypeField = new JTextField(20),
            returnPeriodField = new JTextField(20), mobile1Field = new JTextField(20), mobile2Field = new JTextField(20);
    private final DateField lastDateField = new DateField();
    private final JButton saveButton = new JButton("Save"), cancelButton = new JButton("Cancel");
    /**
     * A null entry makes save build a new TaxCalendarEntry. Otherwise save writes the field values
     * into this same object.
     */
    private TaxCalendarEntry entry;
    /**
     * The mode is sent unchanged as the request's message key.
     */
    private String action = "ADD_TAX_CALENDAR";

    public static TaxCalendarDialog getInstance() {
        if (instance == null) {
            instance = new TaxCalendarDialog();
        }
        return instance;
    }

    private TaxCalendarDialog() {
        // Non-modal, so showing the dialog does not block the caller.
        super(ClientDataCache.getInstance().getFrame(), false);
        JPanel form = new JPanel(new GridLayout(0, 2, 4, 4));
        form.add(new JLabel("Company Id"));
        form.add(companyField);
        form.add(new JLabel("Return Type"));
        form.add(returnTypeField);
        form.add(new JLabel("Return Period"));
        form.add(returnPeriodField);
        form.add(new JLabel("Last Date"));
        form.add(lastDateField);
        form.add(new JLabel("Mobile 1"));
        form.add(mobile1Field);
        form.add(new JLabel("Mobile 2"));
        form.add(mobile2Field);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(saveButton);
        buttons.add(cancelButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(form, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        saveButton.addActionListener(e -> save());
        cancelButton.addActionListener(e -> setVisible(false));
        pack();
        setLocation(ClientUtils.centerInScreen(getSize()));
    }

    /** The entry to modify, shown in the fields. */
    public void setEntry(TaxCalendarEntry entry) {
        // The action is left as it is, so a modification needs setAction("MODIFY_TAX_CALENDAR") as
        // well. Calling setAction("ADD_TAX_CALENDAR") after this method would clear the entry
        // again.
        this.entry = entry;
        companyField.setText(String.valueOf(entry.getCompanyId()));
        returnTypeField.setText(entry.getReturnType());
        returnPeriodField.setText(entry.getReturnPeriod());
        lastDateField.setDate(entry.getLastDate());
        mobile1Field.setText(entry.getMobileNo1());
        mobile2Field.setText(entry.getMobileNo2());
    }

    /** ADD_TAX_CALENDAR (a new entry: the fields are cleared) or MODIFY_TAX_CALENDAR. */
    public void setAction(String action) {
        this.action = action;
        // Any other action string leaves the fields and the entry as they are.
        if (action.equals("ADD_TAX_CALENDAR")) {
            entry = null;
            companyField.setText("");
            returnTypeField.setText("");
            returnPeriodField.setText("");
            lastDateField.setDate(null);
            mobile1Field.setText("");
            mobile2Field.setText("");
        }
    }

    private void save() {
        long companyId;
        try {
            // A blank field or text such as "12a" gives a NumberFormatException. The error is
            // shown and the dialog stays open with nothing sent.
            companyId = Long.parseLong(companyField.getText().trim());
        } catch (NumberFormatException e) {
            MessageDialogs.showError(this, "Please enter a valid company id");
            return;
        }
        // When modifying, the caller's own entry object is changed here, before the server has
        // answered.
        TaxCalendarEntry saved = entry != null ? entry : new TaxCalendarEntry();
        saved.setCompanyId(companyId);
        saved.setReturnType(returnTypeField.getText().trim());
        saved.setReturnPeriod(returnPeriodField.getText().trim());
        saved.setLastDate(lastDateField.getDate());
        saved.setMobileNo1(mobile1Field.getText().trim());
        saved.setMobileNo2(mobile2Field.getText().trim());
        CompanyDetail request = new CompanyDetail();
        request.setTaxCalendarEntry(saved);
        request.setMsg_key(action);
        request.setModuleName("CORD");
        ClientDataCache.getInstance().submitRequest(request);
        // The dialog hides after submitting, whatever the outcome of the request.
        setVisible(false);
    }
}
