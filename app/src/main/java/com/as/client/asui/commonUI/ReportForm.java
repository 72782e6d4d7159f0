/*
 * A non-modal report form owned by the cached main frame: a header label above a grid of dates, a
 * branch and an option lookup, and a check box, with Submit and Close underneath. The
 * ReportFormListener supplies the behaviour. Submit calls its submit, and any close of the window,
 * by the Close button or the close box, reaches release through windowClosed after dispose.
 * Callers reach the controls through the getters to label, fill, hide or read them.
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

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.LookupField;
import com.as.interfaces.ReportFormListener;

/**
 * Report form (037 BranchStockReportController): a header, from/to dates, a branch and an option
 * choice and an include option; the listener shows the controls a report needs. Submit asks the
 * listener to send its request; closing the window lets the listener drop its instance.
 */
public class ReportForm extends JDialog {

    /**
     * Receives submit and release, and is captured by the listeners set up in the constructor.
     */
    private final ReportFormListener listener;
    private final JPanel mainPanel = new JPanel(new BorderLayout());
    private final JLabel headerLabel = new JLabel();
    private final JLabel fromDateLabel = new JLabel("From Date"), toDateLabel = new JLabel("To Date");
    private final DateField fromDateField = new DateField(), toDateField = new DateField();
    private final JLabel branchLabel = new JLabel("Branch"), optionLabel = new JLabel("Option");
    private final LookupField branchCombo = new LookupField(), optionCombo = new LookupField();
    private final JCheckBox includeCheckBox = new JCheckBox();
    private final JButton submitButton = new JButton("Submit"), closeButton = new JButton("Close");

    public ReportForm(ReportFormListener listener) {
        super(ClientDataCache.getInstance().getFrame());
        this.listener = listener;
        // Rows are added as needed in two columns. The nine components give five rows, and the
        // check box sits alone in the last row's left cell.
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(fromDateLabel);
        fields.add(fromDateField);
        fields.add(toDateLabel);
        fields.add(toDateField);
        fields.add(branchLabel);
        fields.add(branchCombo);
        fields.add(optionLabel);
        fields.add(optionCombo);
        fields.add(includeCheckBox);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(closeButton);
        // The header goes above the grid. Its text stays empty until a caller sets it through
        // getHeaderLabel.
        mainPanel.add(headerLabel, BorderLayout.NORTH);
        mainPanel.add(fields, BorderLayout.CENTER);
        mainPanel.add(buttons, BorderLayout.SOUTH);
        setContentPane(mainPanel);
        // Disposing on the close box lets the windowClosed listener below fire, so release runs
        // however the form is closed.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        submitButton.addActionListener(e -> this.listener.submit());
        // closeForm only disposes; release follows from the windowClosed event it triggers.
        closeButton.addActionListener(e -> closeForm());
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                // Fires once the form has been disposed, after Close or the close box.
                ReportForm.this.listener.release();
            }
        });
        pack();
    }

    public JPanel getMainPanel() { return mainPanel; }
    public JLabel getHeaderLabel() { return headerLabel; }

    /** The report's name as the form's titled border. */
    public void setReportTitle(String title) {
        // Replaces any border mainPanel had. Calling it again swaps the title rather than adding
        // another border.
        mainPanel.setBorder(ClientDataCache.createTitledBorder(title));
    }
    public JLabel getFromDateLabel() { return fromDateLabel; }
    public JLabel getToDateLabel() { return toDateLabel; }
    public DateField getFromDateField() { return fromDateField; }
    public DateField getToDateField() { return toDateField; }
    public JLabel getBranchLabel() { return branchLabel; }
    public JLabel getOptionLabel() { return optionLabel; }
    public LookupField getBranchCombo() { return branchCombo; }
    public LookupField getOptionCombo() { return optionCombo; }
    public JCheckBox getIncludeCheckBox() { return includeCheckBox; }

    /** Closes and disposes of the form. */
    public void closeForm() {
        // Disposing the form fires windowClosed, which in turn calls the listener's release.
        dispose();
    }
}
