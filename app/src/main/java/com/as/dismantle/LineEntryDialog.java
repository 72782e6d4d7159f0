/*
 * A non-modal form that builds one ReceiptLine per Add from item, description, quantity and amount
 * and hands it to the panel's addReceipt. After each add the fields are cleared and focus returns
 * to the item box, so several lines can be entered in a row. Subclasses only change the title and
 * the description label text.
 */
package com.as.dismantle;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.ReceiptLine;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** Entry of one purchase line (item, description, quantity, amount), added to the purchase invoice. */
class LineEntryDialog extends JDialog {

    final InvoicePanel panel;
    /**
     * Kept as a field so a subclass can relabel it, as the vehicle mode does with "Stock No /
     * VIN".
     */
    final JLabel descriptionLabel = new JLabel("Description");
    final JTextField itemField = new JTextField(20);
    final JTextField descriptionField = new JTextField(20);
    final JTextField quantityField = new JTextField(8);
    final JTextField amountField = new JTextField(10);

    LineEntryDialog(InvoicePanel panel, String title) {
        super(ClientDataCache.getInstance().getFrame(), title, false);
        this.panel = panel;
        JPanel form = new JPanel(new GridLayout(4, 2, 6, 6));
        form.add(new JLabel("Item"));
        form.add(itemField);
        form.add(descriptionLabel);
        form.add(descriptionField);
        form.add(new JLabel("Quantity"));
        form.add(quantityField);
        form.add(new JLabel("Amount"));
        form.add(amountField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton add = new JButton("Add");
        JButton close = new JButton("Close");
        add.addActionListener(e -> addLine());
        close.addActionListener(e -> setVisible(false));
        buttons.add(add);
        buttons.add(close);
        getContentPane().add(form, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    private void addLine() {
        // Only the item is required; the description may be empty, and quantity and amount are
        // passed as typed to parseDecimal.
        if (itemField.getText().trim().isEmpty()) {
            MessageDialogs.showWarning(this, "Please enter the item.");
            itemField.requestFocus();
            return;
        }
        ReceiptLine line = new ReceiptLine();
        line.setItemName(itemField.getText().trim());
        line.setDescription(descriptionField.getText().trim());
        line.setQuantity(ValueFormatter.parseDecimal(quantityField.getText()));
        line.setAmount(ValueFormatter.parseDecimal(amountField.getText()));
        panel.addReceipt(line);
        // Clearing after the add keeps the dialog ready for the next line; Close only hides it, so
        // a reused dialog opens with empty fields.
        itemField.setText("");
        descriptionField.setText("");
        quantityField.setText("");
        amountField.setText("");
        itemField.requestFocus();
    }
}
