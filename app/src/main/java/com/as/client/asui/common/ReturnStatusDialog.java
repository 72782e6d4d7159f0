package com.as.client.asui.common;

import com.as.common.admin.AdminResponse;
import com.as.common.messages.AttribRelRequest;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Updates the filing state of one due return of 004 ReturnStatusReport ("Update Return",
 * MODIFY_RETURN_STATUS): its ARN, filing date, filing mode and status, the columns the report fills
 * from a filed return. Written as a plain window after TaxCalendarDialog (the coordinator's tax
 * calendar window): the fields are the report's columns, and Save sends the row back under the
 * action as the report sends its pending returns (an AttribRelRequest of module FIN with the row
 * as its rows); the reply (MODIFY_RETURN_STATUS, 1215/1216) is ResponseDispatcher's.
 */
public final class ReturnStatusDialog extends JDialog {

    private static ReturnStatusDialog instance;

    private final JLabel returnLabel = new JLabel();
    private final JTextField arnField = new JTextField(20), filingModeField = new JTextField(20),
            statusField = new JTextField(20);
    private final DateField filingDateField = new DateField();
    private final JButton saveButton = new JButton("Save"), cancelButton = new JButton("Cancel");
    private AdminResponse entry;
    private String action = "MODIFY_RETURN_STATUS";

    public static ReturnStatusDialog getInstance() {
        if (instance == null) {
            instance = new ReturnStatusDialog();
        }
        return instance;
    }

    private ReturnStatusDialog() {
        super(ClientDataCache.getInstance().getFrame(), false);
        JPanel form = new JPanel(new GridLayout(0, 2, 4, 4));
        form.add(new JLabel("Return"));
        form.add(returnLabel);
        form.add(new JLabel("ARN"));
        form.add(arnField);
        form.add(new JLabel("Fill Date"));
        form.add(filingDateField);
        form.add(new JLabel("Fill Mode"));
        form.add(filingModeField);
        form.add(new JLabel("Status"));
        form.add(statusField);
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

    /** The due return to update, shown in the fields. */
    public void setEntry(AdminResponse entry) {
        this.entry = entry;
        returnLabel.setText(entry.getReturnType() + " " + entry.getReturnPeriod());
        arnField.setText(entry.getArn() == null ? "" : entry.getArn().toString());
        filingDateField.setDate(entry.getFilingDate());
        filingModeField.setText(entry.getFilingMode() == null ? "" : entry.getFilingMode().toString());
        statusField.setText(entry.getOldName() == null ? "" : entry.getOldName().toString());
    }

    /** The request the row is sent back under (MODIFY_RETURN_STATUS). */
    public void setAction(String action) {
        this.action = action;
    }

    private void save() {
        if (entry == null) {
            setVisible(false);
            return;
        }
        entry.setArn(arnField.getText().trim());
        entry.setFilingDate(filingDateField.getDate());
        entry.setFilingMode(filingModeField.getText().trim());
        entry.setOldName(statusField.getText().trim());
        Vector rows = new Vector();
        rows.add(entry);
        AttribRelRequest request = new AttribRelRequest();
        request.setRows(rows);
        request.setRequestType(action);
        request.setModuleName("FIN");
        ClientDataCache.getInstance().sendRequest(request);
        setVisible(false);
    }
}
