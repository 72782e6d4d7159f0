/*
 * A non-modal report dialog owned by the cached main frame that lays out a period, one selector, a
 * filter field and two free labels, and forwards each user action to a ReportHandler. Getters hand
 * the live components to the handler, which labels, fills and reads them. Submit and a change of
 * selection call straight into the handler. Cancel and the window's close box both end in dispose,
 * and the resulting windowClosed event is the one path to clearInstance.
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
import com.as.interfaces.ReportHandler;

/**
 * A head office dealer report window (010 ReportDialog: stockist statement, SMS, TMS reports):
 * period dates, one selector with its summary, a filter field and an extra label. Submit calls
 * the handler's submit, a new choice calls updateSummary, closing calls clearInstance.
 */
public final class ReportDialogWindow extends JDialog {

    /**
     * Receives every callback from this dialog: submit, updateSummary and clearInstance.
     */
    private final ReportHandler handler;
    private final JPanel panel = new JPanel(new BorderLayout());
    private final JLabel periodLabel = new JLabel(), auxLabel = new JLabel();
    private final JLabel fromDateLabel = new JLabel("From Date"), toDateLabel = new JLabel("To Date");
    private final DateField fromDateField = new DateField(), toDateField = new DateField();
    private final JLabel selectionLabel = new JLabel(), filterLabel = new JLabel();
    private final LookupField selector = new LookupField();
    private final JTextField filterField = new JTextField(15);
    private final JButton submitButton = new JButton("Submit"), cancelButton = new JButton("Cancel");

    public ReportDialogWindow(ReportHandler handler) {
        super(ClientDataCache.getInstance().getFrame());
        this.handler = handler;
        // Zero rows with two columns lets the grid add as many rows as are needed, so the ten
        // components below fill five rows in pairs. Each label lands left of the control added
        // right after it, so reordering these calls breaks the pairing.
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(periodLabel);
        fields.add(auxLabel);
        fields.add(fromDateLabel);
        fields.add(fromDateField);
        fields.add(toDateLabel);
        fields.add(toDateField);
        fields.add(selectionLabel);
        fields.add(selector);
        fields.add(filterLabel);
        fields.add(filterField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(cancelButton);
        panel.add(fields, BorderLayout.CENTER);
        panel.add(buttons, BorderLayout.SOUTH);
        setContentPane(panel);
        // A click on the close box disposes the window rather than only hiding it, so the
        // windowClosed listener below fires on both ways of closing.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        submitButton.addActionListener(e -> this.handler.submit());
        cancelButton.addActionListener(e -> close());
        // Only the selector's selection changes reach the handler. Edits in the date or filter
        // fields are read later, when the handler handles submit.
        selector.addSelectionListener(e -> this.handler.updateSummary());
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                // Runs after dispose, so the handler should treat this dialog as finished and
                // build a new one next time.
                ReportDialogWindow.this.handler.clearInstance();
            }
        });
        // Must come after every component is added, since the dialog is sized to the preferred
        // sizes present at this moment.
        pack();
    }

    public JPanel getPanel() { return panel; }
    public JLabel getPeriodLabel() { return periodLabel; }
    public JLabel getAuxLabel() { return auxLabel; }
    public DateField getFromDateField() { return fromDateField; }
    public DateField getToDateField() { return toDateField; }
    public JLabel getSelectionLabel() { return selectionLabel; }
    public LookupField getSelector() { return selector; }
    public JLabel getFilterLabel() { return filterLabel; }
    public JTextField getFilterField() { return filterField; }

    /** Closes and disposes of the window. */
    public void close() {
        dispose();
    }
}
