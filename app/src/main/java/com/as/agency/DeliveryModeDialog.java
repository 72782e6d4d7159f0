/*
 * Collects a delivery mode, GR number and GR date for a set of agency rows and sends them to the
 * agency module as one DeliveryModeRequest. One modal dialog is built on first use and then
 * reused. A caller sets the action with setAction and then calls open with the rows. open resets
 * the fields and blocks until save or Cancel hides the dialog, and save turns the current field
 * values into the request.
 */
package com.as.agency;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.CompletionUiManager;
import com.as.common.messages.DeliveryModeRequest;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Changes the delivery (despatch) mode, GR number and GR date of the chosen agency register rows.
 * The request carries the action key (DMode_Agency), which the module's reply handling checks.
 */
final class DeliveryModeDialog extends JDialog {

    /**
     * Built by the first getInstance call and kept afterwards, so action and rows carry over from
     * one opening to the next.
     */
    private static DeliveryModeDialog instance;

    /**
     * Null until setAction is called; it is copied into every request as the modify type.
     */
    private String action;
    /**
     * Replaced by each call to open.
     */
    private Vector rows = new Vector();
    final LookupField modeField = new LookupField();
    final JTextField grNoField = new JTextField();
    final DateField grDateField = new DateField();

    static DeliveryModeDialog getInstance() {
        if (instance == null) {
            instance = new DeliveryModeDialog();
        }
        return instance;
    }

    private DeliveryModeDialog() {
        // Modal with the application frame as owner, so setVisible(true) in open does not return
        // until the dialog is hidden.
        super(ClientDataCache.getInstance().getFrame(), true);
        setTitle("Modify Delivery Mode");
        // Zero rows lets the grid grow as needed, giving one label and field pair per line.
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(new JLabel("Delivery Mode"));
        fields.add(modeField);
        fields.add(new JLabel("Gr No"));
        fields.add(grNoField);
        fields.add(new JLabel("Gr Date"));
        fields.add(grDateField);
        JButton save = new JButton("Save");
        JButton cancel = new JButton("Cancel");
        save.addActionListener(e -> save());
        // Only hides the dialog; the next open resets every field anyway.
        cancel.addActionListener(e -> setVisible(false));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(save);
        buttons.add(cancel);
        JPanel main = new JPanel(new BorderLayout());
        main.add(fields, BorderLayout.CENTER);
        main.add(buttons, BorderLayout.SOUTH);
        setContentPane(main);
        // The packed size is the one open later uses to centre the dialog.
        pack();
    }

    void setAction(String action) {
        this.action = action;
    }

    /** Shows the dialog for the rows, the mode choices taken from the delivery modes. */
    void open(Vector rows) {
        this.rows = rows;
        // The choices are reloaded on every open so that they follow the current delivery modes.
        modeField.setItems(CompletionUiManager.getInstance().getDeliveryModes());
        modeField.setSelectedText("");
        grNoField.setText("");
        // The GR date starts at today each time.
        grDateField.setDate(new Date());
        setLocation(ClientUtils.centerInScreen(getSize()));
        setVisible(true);
    }

    /** Sends the new mode for the rows; a mode must be chosen. */
    void save() {
        // On failure the dialog stays open and nothing is sent; the GR number and date are not
        // checked.
        if (!FieldValidator.validateField(modeField, "Delivery Mode")) {
            return;
        }
        DeliveryModeRequest request = new DeliveryModeRequest();
        request.setModifyType(action);
        request.setItems(rows);
        request.setMode(modeField.getSelectedText());
        request.setGrNo(grNoField.getText().trim());
        request.setGrDate(grDateField.getDate());
        request.setModuleName("AGENCY");
        AgencyModule.getInstance().sendMessage(request);
        // Hides straight after sending, without waiting for any reply.
        setVisible(false);
    }
}
