/*
 * A non-modal attendance report dialog owned by the cached main frame. It holds a period, two
 * option boxes and six label/lookup pairs kept in parallel arrays, and it reports actions to a
 * ReportHandler. Submit calls submitReport, and then onRequestSent keeps Submit disabled until
 * resetView clears the inputs and enables it again. A selection in the third lookup calls
 * resetFilters. Any close of the window, whether by Cancel or the close box, disposes it and
 * triggers clearInstance. The getters expose the components by position for the controller to
 * name, show, hide or read.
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
import com.as.interfaces.ReportHandler;

/**
 * A report filter window (006 SheetGenerator: the monthly attendance sheet): a period, two option
 * boxes and six labelled filter lists that the controller names, shows or hides. Submit calls the
 * handler's submitReport, a new choice in the third list (the department) its resetFilters,
 * closing its clearInstance.
 */
public final class ReportView extends JDialog {

    /**
     * Target of submitReport, resetFilters and clearInstance.
     */
    private final ReportHandler handler;
    private final JPanel mainPanel = new JPanel(new BorderLayout());
    private final JLabel fromDateLabel = new JLabel("From Date"), toDateLabel = new JLabel("To Date");
    private final DateField fromDatePicker = new DateField(), toDatePicker = new DateField();
    private final JCheckBox firstOptionBox = new JCheckBox(), secondOptionBox = new JCheckBox();
    /**
     * Index i of filterLabels pairs with index i of filterCombos. The named getters map first to
     * sixth onto indexes 0 to 5.
     */
    private final JLabel[] filterLabels = new JLabel[6];
    private final LookupField[] filterCombos = new LookupField[6];
    private final JButton submitButton = new JButton("Submit"), cancelButton = new JButton("Cancel");

    public ReportView(ReportHandler handler) {
        super(ClientDataCache.getInstance().getFrame());
        this.handler = handler;
        // Rows are added as needed: two date rows, one row of option boxes and six filter rows
        // make nine rows of two cells.
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(fromDateLabel);
        fields.add(fromDatePicker);
        fields.add(toDateLabel);
        fields.add(toDatePicker);
        fields.add(firstOptionBox);
        fields.add(secondOptionBox);
        // Fills both arrays. Until this loop runs every slot is null, so anything touching a
        // filter must come after it.
        for (int i = 0; i < 6; i++) {
            filterLabels[i] = new JLabel();
            filterCombos[i] = new LookupField();
            fields.add(filterLabels[i]);
            fields.add(filterCombos[i]);
        }
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(cancelButton);
        mainPanel.add(fields, BorderLayout.CENTER);
        mainPanel.add(buttons, BorderLayout.SOUTH);
        setContentPane(mainPanel);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        submitButton.addActionListener(e -> this.handler.submitReport());
        // Disposes directly; with DISPOSE_ON_CLOSE the close box does the same, and both lead to
        // clearInstance.
        cancelButton.addActionListener(e -> dispose());
        // Must follow the loop, since filterCombos[2] is null before then. Only this third lookup
        // triggers resetFilters.
        filterCombos[2].addSelectionListener(e -> this.handler.resetFilters());
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                ReportView.this.handler.clearInstance();
            }
        });
        // Sizes the dialog to all nine rows; it must stay after the last add.
        pack();
    }

    /** Clears the period, the option boxes and every filter list's text, and enables Submit. */
    public void resetView() {
        // Filter labels are left as they are; only the values are cleared, so the controller's
        // naming survives a reset.
        fromDatePicker.setDate(null);
        toDatePicker.setDate(null);
        firstOptionBox.setSelected(false);
        secondOptionBox.setSelected(false);
        for (LookupField combo : filterCombos) {
            combo.setSelectedText("");
        }
        // This is the only place in the class that enables Submit again after onRequestSent.
        submitButton.setEnabled(true);
    }

    /** A request is on its way: Submit waits until the window is reset. */
    public void onRequestSent() {
        // Blocks a second submit while a request is pending. A maintainer who wants Submit usable
        // again must call resetView.
        submitButton.setEnabled(false);
    }

    public JPanel getMainPanel() { return mainPanel; }
    public JLabel getFromDateLabel() { return fromDateLabel; }
    public JLabel getToDateLabel() { return toDateLabel; }
    public DateField getFromDatePicker() { return fromDatePicker; }
    public DateField getToDatePicker() { return toDatePicker; }
    public JCheckBox getFirstOptionBox() { return firstOptionBox; }
    public JCheckBox getSecondOptionBox() { return secondOptionBox; }
    public JLabel getFirstFilterLabel() { return filterLabels[0]; }
    public JLabel getSecondFilterLabel() { return filterLabels[1]; }
    public JLabel getThirdFilterLabel() { return filterLabels[2]; }
    public JLabel getFourthFilterLabel() { return filterLabels[3]; }
    public JLabel getFifthFilterLabel() { return filterLabels[4]; }
    public JLabel getSixthFilterLabel() { return filterLabels[5]; }
    public LookupField getFirstFilterCombo() { return filterCombos[0]; }
    public LookupField getSecondFilterCombo() { return filterCombos[1]; }
    public LookupField getThirdFilterCombo() { return filterCombos[2]; }
    public LookupField getFourthFilterCombo() { return filterCombos[3]; }
    public LookupField getFifthFilterCombo() { return filterCombos[4]; }
    public LookupField getSixthFilterCombo() { return filterCombos[5]; }
}
