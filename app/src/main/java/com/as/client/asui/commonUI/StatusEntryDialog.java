/*
 * Builds a status form whose inputs the handler reads through the getters, and ties the form's
 * lifetime to the handler. OK calls handler.applyStatus and leaves the dialog open. Cancel and the
 * window's close box both end in dispose, which fires windowClosed and so handler.clearInstance.
 */
package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.LookupField;
import com.as.interfaces.StatusDialogHandler;

/**
 * Status form of the restaurant's status dialog (003 StatusDialog): status list, date and remarks.
 * OK applies the status through the handler; closing lets the handler build a new dialog next time.
 */
public final class StatusEntryDialog extends JDialog {

    private final StatusDialogHandler handler;
    private final JPanel mainPanel = new JPanel(new BorderLayout());
    /**
     * Zero rows with two columns grows one row per label-field pair, so each label must be added
     * just before its field.
     */
    private final JPanel optionalPanel = new JPanel(new GridLayout(0, 2, 5, 5));
    private final LookupField statusField = new LookupField();
    private final DateField dateField = new DateField();
    private final JTextField remarksField = new JTextField(20);
    private final JButton okButton = new JButton("OK");
    private final JButton cancelButton = new JButton("Cancel");

    public StatusEntryDialog(StatusDialogHandler handler) {
        super(ClientDataCache.getInstance().getFrame());
        this.handler = handler;
        // The close box disposes rather than hides, which is what lets windowClosed fire.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(new JLabel("Status"));
        fields.add(statusField);
        optionalPanel.add(new JLabel("Date"));
        optionalPanel.add(dateField);
        optionalPanel.add(new JLabel("Remarks"));
        optionalPanel.add(remarksField);
        JPanel center = new JPanel(new BorderLayout());
        center.add(fields, BorderLayout.NORTH);
        // The status row sits NORTH at its preferred height, while the date and remarks grid takes
        // CENTER and any extra space.
        center.add(optionalPanel, BorderLayout.CENTER);
        mainPanel.add(center, BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        mainPanel.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(mainPanel, BorderLayout.CENTER);
        // OK only applies the status and never closes, so the handler must call closeDialog itself
        // if the form should go away.
        okButton.addActionListener(e -> this.handler.applyStatus());
        cancelButton.addActionListener(e -> closeDialog());
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                StatusEntryDialog.this.handler.clearInstance();
            }
        });
        pack();
    }

    public JPanel getMainPanel() { return mainPanel; }
    public JPanel getOptionalPanel() { return optionalPanel; }
    public LookupField getStatusField() { return statusField; }
    public DateField getDateField() { return dateField; }
    public JTextField getRemarksField() { return remarksField; }

    /**
     * Disposal fires the windowClosed listener, so closing through here also clears the handler's
     * instance.
     */
    public void closeDialog() {
        dispose();
    }
}
