/*
 * Builds a dialog of labelled date, lookup and text fields with a due-date checkbox, and lets a
 * BranchFormListener drive it through the getters. Submit calls the listener's submit and leaves
 * the form open. Close and the window's close button both dispose it, and disposal fires
 * windowClosed, which calls release on the listener. resetFields empties the choices, the name and
 * the checkbox before the listener lays out a new report.
 */
package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.LookupField;
import com.as.interfaces.BranchFormListener;

/**
 * Branch form (037 BranchSaleController): from/to dates, branch, account and basis choices, a
 * due-date option and a name field; the listener shows the controls a report needs. Submit asks the
 * listener to send its request; closing the window lets the listener drop its instance.
 */
public class BranchForm extends JDialog {

    private final BranchFormListener listener;
    private final JPanel mainPanel = new JPanel(new BorderLayout());
    private final JLabel fromDateLabel = new JLabel("From Date"), toDateLabel = new JLabel("To Date");
    private final DateField fromDateField = new DateField(), toDateField = new DateField();
    private final JLabel branchLabel = new JLabel("Branch"), accountLabel = new JLabel("Account"),
            basisLabel = new JLabel("Basis"), nameLabel = new JLabel("Name");
    /**
     * Branch, account and basis are all LookupFields, which resetFields clears through
     * setSelectedText.
     */
    private final LookupField branchCombo = new LookupField(), accountCombo = new LookupField(),
            basisCombo = new LookupField();
    private final JTextField nameField = new JTextField(20);
    private final JCheckBox dueDateCheckBox = new JCheckBox();
    private final JButton submitButton = new JButton("Submit"), closeButton = new JButton("Close");

    public BranchForm(BranchFormListener listener) {
        super(ClientDataCache.getInstance().getFrame());
        this.listener = listener;
        // Zero rows and two columns put each label on the left and its field on the right, adding
        // rows as needed.
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(fromDateLabel);
        fields.add(fromDateField);
        fields.add(toDateLabel);
        fields.add(toDateField);
        fields.add(branchLabel);
        fields.add(branchCombo);
        fields.add(accountLabel);
        fields.add(accountCombo);
        fields.add(basisLabel);
        fields.add(basisCombo);
        fields.add(nameLabel);
        fields.add(nameField);
        // This is the thirteenth cell, so the unlabelled checkbox sits alone in the left column of
        // the last row.
        fields.add(dueDateCheckBox);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(closeButton);
        mainPanel.add(fields, BorderLayout.CENTER);
        mainPanel.add(buttons, BorderLayout.SOUTH);
        setContentPane(mainPanel);
        // The window's close button disposes like the Close button, so both reach windowClosed and
        // release.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Submitting does not close the form, so the listener can send several requests from one
        // window.
        submitButton.addActionListener(e -> this.listener.submit());
        closeButton.addActionListener(e -> closeForm());
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                // Runs after dispose, whichever way the form closed, so the listener can drop its
                // reference to this form.
                BranchForm.this.listener.release();
            }
        });
        pack();
    }

    public JPanel getMainPanel() { return mainPanel; }
    public JLabel getFromDateLabel() { return fromDateLabel; }
    public JLabel getToDateLabel() { return toDateLabel; }
    public DateField getFromDateField() { return fromDateField; }
    public DateField getToDateField() { return toDateField; }
    public JLabel getBranchLabel() { return branchLabel; }
    public JLabel getAccountLabel() { return accountLabel; }
    public JLabel getBasisLabel() { return basisLabel; }
    public JLabel getNameLabel() { return nameLabel; }
    public LookupField getBranchCombo() { return branchCombo; }
    public LookupField getAccountCombo() { return accountCombo; }
    public LookupField getBasisCombo() { return basisCombo; }
    public JTextField getNameField() { return nameField; }
    public JCheckBox getDueDateCheckBox() { return dueDateCheckBox; }

    /** Clears the choices, the name and the option before a new layout. */
    public void resetFields() {
        // Each lookup gets an empty selected text so no earlier choice carries into the next
        // report.
        branchCombo.setSelectedText("");
        accountCombo.setSelectedText("");
        basisCombo.setSelectedText("");
        nameField.setText("");
        // The date fields are left alone, so the from and to dates survive a reset.
        dueDateCheckBox.setSelected(false);
    }

    /** Closes and disposes of the form. */
    public void closeForm() {
        // Disposing fires windowClosed, which calls release on the listener, so the form should
        // not be reused after this.
        dispose();
    }
}
