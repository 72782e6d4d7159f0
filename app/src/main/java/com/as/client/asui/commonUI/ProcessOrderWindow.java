/*
 * Builds a dialog on the cached main frame whose branch, state and item group lookups, period
 * dates, option area and header are handed out through getters, so the handler fills and reads
 * them; the window keeps no order data of its own. Submit only calls handler.submit and leaves the
 * window open. Cancel calls onCancel and then disposes. Every dispose, whether from the title bar,
 * Cancel or close(), fires windowClosed, which calls onClose and then clearInstance, in that
 * order.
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

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.LookupField;
import com.as.interfaces.OrderDialogHandler;

/**
 * The head office process order window (010 PendingOrderDialog: normal and VOR orders, SMS
 * report): branch, state and item group choices, an optional period and an extra panel. Submit
 * calls the handler's submit, Cancel its onCancel, closing its onClose and clearInstance.
 */
public final class ProcessOrderWindow extends JDialog {

    private final OrderDialogHandler handler;
    private final JPanel borderPanel = new JPanel(new BorderLayout());
    private final JLabel headerLabel = new JLabel();
    private final JLabel branchLabel = new JLabel("Branch"), stateLabel = new JLabel("State"),
            itemGroupLabel = new JLabel("Item Group");
    private final LookupField branchSelector = new LookupField(), stateSelector = new LookupField(),
            itemGroupSelector = new LookupField();
    /**
     * This is a grid with any number of rows and two columns and 5-pixel gaps, so each label lands
     * in the cell to the left of the control added after it.
     */
    private final JPanel extraPanel = new JPanel(new GridLayout(0, 2, 5, 5));
    private final JLabel periodLabel = new JLabel(), fromLabel = new JLabel("From Date"), toLabel = new JLabel("To Date");
    private final DateField fromDateField = new DateField(), toDateField = new DateField();
    private final JPanel optionsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    private final JButton submitButton = new JButton("Submit"), cancelButton = new JButton("Cancel");

    public ProcessOrderWindow(OrderDialogHandler handler) {
        super(ClientDataCache.getInstance().getFrame());
        this.handler = handler;
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(branchLabel);
        fields.add(branchSelector);
        fields.add(stateLabel);
        fields.add(stateSelector);
        fields.add(itemGroupLabel);
        fields.add(itemGroupSelector);
        extraPanel.add(periodLabel);
        // This blank filler cell keeps the period label alone on its row, so From Date and To Date
        // each line up beside their own fields.
        extraPanel.add(new JLabel());
        extraPanel.add(fromLabel);
        extraPanel.add(fromDateField);
        extraPanel.add(toLabel);
        extraPanel.add(toDateField);
        JPanel center = new JPanel(new BorderLayout());
        center.add(fields, BorderLayout.NORTH);
        center.add(extraPanel, BorderLayout.CENTER);
        // the options panel may be hidden (process orders); Submit and Cancel stay in their own row
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(submitButton);
        buttonPanel.add(cancelButton);
        // The options panel is empty when built and sits under the extra panel inside the center.
        // Submit and Cancel are in buttonPanel at the bottom of the whole window, so emptying or
        // hiding this panel leaves them in place.
        center.add(optionsPanel, BorderLayout.SOUTH);
        borderPanel.add(headerLabel, BorderLayout.NORTH);
        borderPanel.add(center, BorderLayout.CENTER);
        borderPanel.add(buttonPanel, BorderLayout.SOUTH);
        setContentPane(borderPanel);
        // DISPOSE_ON_CLOSE sends the title-bar close through dispose, so windowClosed and the
        // handler's onClose and clearInstance run for it just as they do for Cancel.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Submit does not close the window itself; it stays open until something calls close() or
        // the user closes it.
        submitButton.addActionListener(e -> this.handler.submit());
        cancelButton.addActionListener(e -> {
            this.handler.onCancel();
            // onCancel runs before dispose, so the handler can still read the fields. Dispose then
            // fires windowClosed, so a cancel yields onCancel, then onClose, then clearInstance.
            close();
        });
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                ProcessOrderWindow.this.handler.onClose();
                ProcessOrderWindow.this.handler.clearInstance();
            }
        });
        // pack sizes the dialog to its preferred size as it is built. Controls that are filled,
        // shown or hidden later do not resize it unless pack is called again.
        pack();
    }

    public JPanel getBorderPanel() { return borderPanel; }
    public JLabel getHeaderLabel() { return headerLabel; }
    public JLabel getBranchLabel() { return branchLabel; }
    public JLabel getStateLabel() { return stateLabel; }
    public JLabel getItemGroupLabel() { return itemGroupLabel; }
    public LookupField getBranchSelector() { return branchSelector; }
    public LookupField getStateSelector() { return stateSelector; }
    public LookupField getItemGroupSelector() { return itemGroupSelector; }
    public JPanel getExtraPanel() { return extraPanel; }
    public JLabel getPeriodLabel() { return periodLabel; }
    public JLabel getFromLabel() { return fromLabel; }
    public JLabel getToLabel() { return toLabel; }
    public DateField getFromDateField() { return fromDateField; }
    public DateField getToDateField() { return toDateField; }
    public JPanel getOptionsPanel() { return optionsPanel; }

    /** Closes and disposes of the window. */
    public void close() {
        dispose();
    }
}
