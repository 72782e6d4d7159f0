/*
 * Lets the user add a charge or concession: the table lists the fee elements the institute cache
 * holds, and the entry row above it takes a name and an amount. The dialog is built once and
 * reused; open refills the fields and the table before showing it, and save builds a
 * FeeElementMessage and sends it through the institute handler.
 */
package com.as.client.institute;

import com.as.client.asui.common.InstituteCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.FeeElementMessage;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** The charges and concessions (fee elements): those held, and Save sends a new one with its amount. */
public final class EntryDialog extends InstituteTableDialog {

    private static EntryDialog instance;

    private final JTextField nameField = new JTextField(20);
    private final JTextField amountField = new JTextField(10);

    public static EntryDialog getInstance() {
        // Built on the first call with the handler singleton; every later call returns the same
        // dialog.
        if (instance == null) {
            instance = new EntryDialog(InstituteHandler.getInstance());
        }
        return instance;
    }

    private EntryDialog(InstituteHandler handler) {
        super(handler, "Charge / Concession", new String[] { "S.No", "Name", "Amount" }, new String[] { "name", "amount" });
        JPanel entry = new JPanel(new FlowLayout(FlowLayout.LEFT));
        entry.add(new JLabel("Name"));
        entry.add(nameField);
        entry.add(new JLabel("Amount"));
        entry.add(amountField);
        getContentPane().add(entry, BorderLayout.NORTH);
    }

    /** Shows the dialog with the name field set to the given text. */
    public final void open(String name) {
        nameField.setText(name);
        // The amount is emptied on each open while the name comes from the caller, so a reopened
        // dialog shows no earlier amount.
        amountField.setText("");
        // The table is refilled from the cache on each open, so it reflects the elements held at
        // that moment.
        setRows(InstituteCache.getInstance().getFeeElementList());
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    @Override
    protected void save() {
        String name = nameField.getText().trim();
        // A blank or all-space name stops the save with an error, and nothing is sent.
        if (name.length() == 0) {
            MessageDialogs.showError(this, "Please enter the name");
            return;
        }
        FeeElementMessage element = new FeeElementMessage();
        element.setName(name);
        // The trimmed amount text goes to ValueFormatter.parseDecimal; what an empty or
        // non-numeric amount becomes depends on that parser.
        element.setAmount(ValueFormatter.parseDecimal(amountField.getText().trim()));
        element.setModuleName("INS");
        handler.sendMessage(element, false);
    }
}
