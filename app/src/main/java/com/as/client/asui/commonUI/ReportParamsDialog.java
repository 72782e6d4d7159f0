/*
 * A non-modal dialog owned by the cached main frame that collects report parameters: dates, three
 * lookups (branch, group, item), a labelled value field and a check box. The ReportDialogHandler
 * supplies the behaviour. Submit calls submitRequest, and a selection in the group lookup calls
 * apply. Cancel and the close box both dispose, and the windowClosed event that follows calls
 * resetInstance. The getters expose the live components so the handler can relabel, fill, hide and
 * read them.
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
import com.as.interfaces.ReportDialogHandler;

/**
 * Parameters of a head office report (010 HeadOfficeReportDialog): from/to dates, branch, group
 * and item choices, a value field and an option check box; the handler shows the controls a
 * report needs. Submit calls submitRequest, a new group choice calls apply (the item list
 * follows the group), closing calls resetInstance.
 */
public final class ReportParamsDialog extends JDialog {

    /**
     * Every action in this dialog goes to this handler. It is fixed at construction.
     */
    private final ReportDialogHandler handler;
    private final JPanel contentPanel = new JPanel(new BorderLayout());
    private final JLabel fromDateLabel = new JLabel("From Date"), toDateLabel = new JLabel("To Date");
    private final DateField fromDatePicker = new DateField(), toDatePicker = new DateField();
    /**
     * valueLabel starts blank; the handler names it for whatever the value field means in a given
     * report.
     */
    private final JLabel branchLabel = new JLabel("Branch"), groupLabel = new JLabel("Group"),
            itemLabel = new JLabel("Item"), valueLabel = new JLabel();
    private final LookupField branchSelector = new LookupField(), groupSelector = new LookupField(),
            itemSelector = new LookupField();
    private final JTextField valueField = new JTextField(15);
    private final JCheckBox optionCheckBox = new JCheckBox();
    private final JButton submitButton = new JButton("Submit"), cancelButton = new JButton("Cancel");

    public ReportParamsDialog(ReportDialogHandler handler) {
        super(ClientDataCache.getInstance().getFrame());
        this.handler = handler;
        // The grid has two columns and as many rows as needed. The thirteen components fill seven
        // rows, so each label sits beside its control and the check box is alone in the last row.
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(fromDateLabel);
        fields.add(fromDatePicker);
        fields.add(toDateLabel);
        fields.add(toDatePicker);
        fields.add(branchLabel);
        fields.add(branchSelector);
        fields.add(groupLabel);
        fields.add(groupSelector);
        fields.add(itemLabel);
        fields.add(itemSelector);
        fields.add(valueLabel);
        fields.add(valueField);
        fields.add(optionCheckBox);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(cancelButton);
        contentPanel.add(fields, BorderLayout.CENTER);
        contentPanel.add(buttons, BorderLayout.SOUTH);
        setContentPane(contentPanel);
        // Needed so the close box disposes the dialog and the windowClosed listener still runs.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        submitButton.addActionListener(e -> this.handler.submitRequest());
        cancelButton.addActionListener(e -> closeDialog());
        // Only the group lookup is watched; branch and item changes are not reported until submit.
        groupSelector.addSelectionListener(e -> this.handler.apply());
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                // Runs after dispose, from either Cancel or the close box, so resetInstance sees
                // the dialog already gone.
                ReportParamsDialog.this.handler.resetInstance();
            }
        });
        // Sizes the dialog to the components added above. It must stay after the last add.
        pack();
    }

    public JPanel getContentPanel() { return contentPanel; }
    public JLabel getFromDateLabel() { return fromDateLabel; }
    public JLabel getToDateLabel() { return toDateLabel; }
    public DateField getFromDatePicker() { return fromDatePicker; }
    public DateField getToDatePicker() { return toDatePicker; }
    public JLabel getBranchLabel() { return branchLabel; }
    public JLabel getGroupLabel() { return groupLabel; }
    public JLabel getItemLabel() { return itemLabel; }
    public LookupField getBranchSelector() { return branchSelector; }
    public LookupField getGroupSelector() { return groupSelector; }
    public LookupField getItemSelector() { return itemSelector; }
    public JLabel getValueLabel() { return valueLabel; }
    public JTextField getValueField() { return valueField; }
    public JCheckBox getOptionCheckBox() { return optionCheckBox; }

    /** Closes and disposes of the dialog. */
    public void closeDialog() {
        // Disposing fires windowClosed, so the handler's resetInstance runs as a result.
        dispose();
    }
}
