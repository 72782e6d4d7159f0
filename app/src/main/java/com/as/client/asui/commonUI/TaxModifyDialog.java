/*
 * Builds a modal form on the shared frame whose components the controller reads and toggles
 * through the getters, while the dialog itself only wires events back to it. The layout is one
 * GridBag grid: message, primary and secondary rows, the nested date panel, then the buttons, each
 * placed by addRow. Both ways out, Cancel and the close box, end in closeDialog; only Cancel calls
 * onCancel first.
 */
package com.as.client.asui.commonUI;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.LookupField;
import com.as.interfaces.ActionHandler;

/**
 * The reusable dialog TaxModifyController drives: two lookup rows (primary, secondary), an info
 * panel with two dates, a message line and Submit/Cancel. The controller shows or hides the rows
 * per mode (configure); Submit calls saveChanges, a choice in the primary lookup applyDefaults,
 * Cancel onCancel; closing releases the controller so the next use builds a fresh one.
 */
public final class TaxModifyDialog extends JDialog {

    /**
     * Receives every user action; it is held for the dialog's whole life and released in
     * closeDialog.
     */
    private final ActionHandler controller;
    private final JPanel mainPanel = new JPanel(new GridBagLayout());
    private final JPanel infoPanel = new JPanel(new GridBagLayout());
    private final JLabel messageLabel = new JLabel();
    private final JLabel primaryLabel = new JLabel("Type");
    private final JLabel secondaryLabel = new JLabel("Style");
    private final JLabel dateLabel = new JLabel("Date");
    private final JLabel secondDateLabel = new JLabel("To Date");
    private final LookupField primaryCombo = new LookupField();
    private final LookupField secondaryCombo = new LookupField();
    private final DateField dateField = new DateField();
    private final DateField secondDateField = new DateField();
    private final JButton submitButton = new JButton("Submit");
    private final JButton cancelButton = new JButton("Cancel");

    public TaxModifyDialog(ActionHandler controller) {
        // The true flag makes the dialog modal, so showing it blocks the caller until the dialog
        // is disposed.
        super(ClientDataCache.getInstance().getFrame(), true);
        this.controller = controller;
        // The default close is switched off so the close box goes through closeDialog below;
        // DISPOSE_ON_CLOSE alone would dispose without calling releaseInstance.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                closeDialog();
            }
        });
        mainPanel.setBorder(BorderFactory.createTitledBorder(""));
        addRow(mainPanel, 0, messageLabel, null);
        addRow(mainPanel, 1, primaryLabel, primaryCombo);
        addRow(mainPanel, 2, secondaryLabel, secondaryCombo);
        addRow(infoPanel, 0, dateLabel, dateField);
        addRow(infoPanel, 1, secondDateLabel, secondDateField);
        // The date panel fills one spanning row of the main grid, so its two rows line up with
        // each other, not with the main labels.
        addRow(mainPanel, 3, infoPanel, null);
        JPanel buttons = new JPanel();
        buttons.add(submitButton);
        buttons.add(cancelButton);
        addRow(mainPanel, 4, buttons, null);
        // Each selection in the primary lookup asks the controller to refill defaults for the
        // other fields.
        primaryCombo.addSelectionListener(e -> controller.applyDefaults());
        submitButton.addActionListener(e -> controller.saveChanges());
        // Cancel reports to the controller first and then closes; the close box skips onCancel and
        // only closes.
        cancelButton.addActionListener(e -> {
            controller.onCancel();
            closeDialog();
        });
        setContentPane(mainPanel);
        pack();
    }

    /**
     * Places one grid row. With no right component, left spans both columns and takes all extra
     * width (message, info panel, buttons). Otherwise, as with Type and its lookup, the label gets
     * weight 0 and the field at column 1 gets weight 1, so widening the dialog widens only the
     * field. The constraints object can be changed and reused for the second add because
     * GridBagLayout stores its own copy on each add.
     */
    private static void addRow(JPanel panel, int row, java.awt.Component left, java.awt.Component right) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = row;
        c.insets = new Insets(3, 5, 3, 5);
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = right == null ? 1 : 0;
        c.gridwidth = right == null ? 2 : 1;
        panel.add(left, c);
        if (right != null) {
            c.gridx = 1;
            c.weightx = 1;
            panel.add(right, c);
        }
    }

    /** Closes the dialog and releases the controller. */
    public void closeDialog() {
        // Disposal comes first, so the window is already gone when the controller is released.
        dispose();
        controller.releaseInstance();
    }

    public JPanel getMainPanel() {
        return mainPanel;
    }

    public JPanel getInfoPanel() {
        return infoPanel;
    }

    public JLabel getMessageLabel() {
        return messageLabel;
    }

    public JLabel getPrimaryLabel() {
        return primaryLabel;
    }

    public JLabel getSecondaryLabel() {
        return secondaryLabel;
    }

    public JLabel getDateLabel() {
        return dateLabel;
    }

    public JLabel getSecondDateLabel() {
        return secondDateLabel;
    }

    public LookupField getPrimaryCombo() {
        return primaryCombo;
    }

    public LookupField getSecondaryCombo() {
        return secondaryCombo;
    }

    public DateField getDateField() {
        return dateField;
    }

    public DateField getSecondDateField() {
        return secondDateField;
    }
}
