/*
 * Builds a modeless attach form owned by the main frame: a lookup list, a value field and a check
 * box that starts hidden, above OK and Close buttons. Each user action goes to the DialogListener.
 * OK calls submit, and choosing a non-null row calls loadCurrentValue. Every way of closing
 * disposes the window, and its windowClosed handler then calls clearInstance. The listener reads
 * and fills the fields through the getters and can reset them with clear.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.interfaces.DialogListener;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The attach dialog of 005's AttachDialogController: an item (or lot) list, a quantity and an
 * optional box. The owner sets its labels per mode; OK calls the owner's submit, choosing a row
 * calls loadCurrentValue, closing drops the owner's instance.
 */
public final class AttachDialog extends JDialog {

    private final DialogListener listener;
    private final JPanel borderPanel = new JPanel(new BorderLayout());
    private final JLabel itemLabel = new JLabel("Item");
    private final JLabel quantityLabel = new JLabel("Quantity");
    private final LookupField itemList = new LookupField();
    private final JTextField valueField = new JTextField(10);
    private final JCheckBox optionalBox = new JCheckBox();

    public AttachDialog(DialogListener listener) {
        // false makes the dialog modeless, so the main frame stays usable while it is open.
        super(ClientDataCache.getInstance().getFrame(), false);
        this.listener = listener;
        JPanel fields = new JPanel(new GridLayout(0, 2, 4, 4));
        fields.add(itemLabel);
        fields.add(itemList);
        fields.add(quantityLabel);
        fields.add(valueField);
        // An empty label fills the left grid cell, so the check box sits in the right column under
        // the inputs.
        fields.add(new JLabel());
        fields.add(optionalBox);
        optionalBox.setVisible(false);
        borderPanel.add(fields, BorderLayout.CENTER);
        JButton okButton = new JButton("OK");
        JButton closeButton = new JButton("Close");
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(closeButton);
        borderPanel.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(borderPanel);
        okButton.addActionListener(e -> listener.submit());
        closeButton.addActionListener(e -> close());
        itemList.addSelectionListener(e -> {
            // Only a non-null selection loads the current value; an empty selection leaves the
            // value field as it is.
            if (itemList.getSelected() != null) {
                listener.loadCurrentValue();
            }
        });
        // Disposing on close makes the title-bar close fire windowClosed, just as the Close
        // button's dispose does.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                listener.clearInstance();
            }
        });
        pack();
    }

    /** Empties the fields and hides the optional box. */
    public void clear() {
        itemList.setSelectedText("");
        valueField.setText("");
        optionalBox.setSelected(false);
        // The box is hidden again here, so a mode that wants it has to make it visible after each
        // clear.
        optionalBox.setVisible(false);
    }

    public void setHeading(String heading) {
        borderPanel.setBorder(BorderFactory.createTitledBorder(heading));
    }

    public void close() {
        dispose();
    }

    public JPanel getBorderPanel() { return borderPanel; }

    public JLabel getItemLabel() { return itemLabel; }

    public JLabel getQuantityLabel() { return quantityLabel; }

    public LookupField getItemList() { return itemList; }

    public JTextField getValueField() { return valueField; }

    public JCheckBox getOptionalBox() { return optionalBox; }
}
