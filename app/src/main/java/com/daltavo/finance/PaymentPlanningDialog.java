/*
 * Keeps one non-modal payment planning window at a time for the purchase register's selected entry
 * ids. getInstance makes or returns the window; setRows stores the ids, resets the count and
 * remark through refresh, and shows it. Save builds an AttribRelRequest from those ids, the
 * spinner's date and the trimmed remark, then hands it to the module handler. Once setSaved(true)
 * is called from outside, Save stays disabled. Closing the window clears the shared instance, so
 * the next getInstance builds a fresh one.
 */
package com.daltavo.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ModuleHandler;
import com.as.common.messages.AttribRelRequest;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;

/**
 * Plans the payment of the purchases selected in the purchase register (setRows: their entry ids):
 * the user picks the planned date and a remark; Save sends SET_PAYMENT_PLANNING. The reply
 * (finance reply dispatcher) marks the window saved and, on success, refreshes and closes it.
 */
public final class PaymentPlanningDialog extends JDialog {

    private static PaymentPlanningDialog instance;

    /**
     * Fixed at construction, so a later getInstance call with another handler still sends through
     * the first one while the window exists.
     */
    private final ModuleHandler context;
    private final JSpinner dateField = new JSpinner(new SpinnerDateModel());
    private final JTextField remarkField = new JTextField(24);
    private final JLabel countLabel = new JLabel();
    private final JButton saveButton = new JButton("Save");
    private Vector rows = new Vector();
    /**
     * While true, refresh leaves the Save button as setSaved left it.
     */
    private boolean saved;

    private PaymentPlanningDialog(ModuleHandler context) {
        super(ClientDataCache.getInstance().getFrame(), "Payment Planning", false);
        this.context = context;
        dateField.setEditor(new JSpinner.DateEditor(dateField, "dd/MM/yyyy"));
        JPanel fields = new JPanel(new GridLayout(3, 2, 4, 4));
        fields.add(new JLabel("Purchases"));
        fields.add(countLabel);
        fields.add(new JLabel("Payment Date"));
        fields.add(dateField);
        fields.add(new JLabel("Remark"));
        fields.add(remarkField);
        saveButton.addActionListener(e -> save());
        JButton closeButton = new JButton("Close");
        closeButton.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(saveButton);
        buttons.add(closeButton);
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(getOwner());
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosed(java.awt.event.WindowEvent e) {
                // Runs after dispose; without it getInstance would keep returning the disposed
                // window.
                instance = null;
            }
        });
    }

    /** The open window, made when none is. */
    public static synchronized PaymentPlanningDialog getInstance(ModuleHandler context) {
        if (instance == null) {
            instance = new PaymentPlanningDialog(context);
        }
        return instance;
    }

    /** The entry ids of the purchases to plan; shows the window. */
    public void setRows(Vector rows) {
        this.rows = rows;
        refresh();
        setVisible(true);
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
        saveButton.setEnabled(!saved);
    }

    /** Clears the entry for the next planning. */
    public void refresh() {
        countLabel.setText(String.valueOf(rows.size()));
        remarkField.setText("");
        // With 3 ids and not saved, the label shows 3 and Save is enabled; with no ids, Save is
        // disabled.
        if (!saved) {
            saveButton.setEnabled(!rows.isEmpty());
        }
    }

    private void save() {
        if (rows.isEmpty()) {
            MessageDialogs.showError(this, "Please select at least One row");
            return;
        }
        AttribRelRequest request = new AttribRelRequest();
        request.setRequestType("SET_PAYMENT_PLANNING");
        request.setIds(rows);
        // The spinner holds a java.util.Date, and its milliseconds become the java.sql.Date the
        // request takes.
        request.setDate(new java.sql.Date(((java.util.Date) dateField.getValue()).getTime()));
        request.setRemarks(remarkField.getText().trim());
        request.setModuleName("FIN");
        // Disabled before sending so a second click cannot send the same plan again.
        saveButton.setEnabled(false);
        context.submitRequest(request);
    }
}
