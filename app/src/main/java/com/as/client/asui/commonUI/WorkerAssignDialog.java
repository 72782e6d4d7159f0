/*
 * Builds a non-modal form on the shared frame: a date, a worker lookup and a report row whose
 * label starts blank and whose panel the handler fills, all reached through the getters. Submit
 * only notifies the handler; Cancel and the close box both dispose the window, and windowClosed
 * then calls clearInstance.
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
import com.as.interfaces.WorkerAssignDialogHandler;

/** Worker assignment dialog (013 WorkerAssignDialogController): a worker choice, a date and a
 * report area; Submit goes to the handler, and closing the window lets it drop its instance. */
public class WorkerAssignDialog extends JDialog {

    private final WorkerAssignDialogHandler handler;
    private final JPanel mainPanel = new JPanel(new BorderLayout());
    private final JLabel workerLabel = new JLabel("Worker"), reportLabel = new JLabel();
    private final LookupField workerField = new LookupField();
    private final DateField dateField = new DateField();
    /**
     * An empty BorderLayout panel for the caller to fill; the dialog adds nothing to it.
     */
    private final JPanel reportField = new JPanel(new BorderLayout());
    private final JButton submitButton = new JButton("Submit"), cancelButton = new JButton("Cancel");

    public WorkerAssignDialog(WorkerAssignDialogHandler handler) {
        super(ClientDataCache.getInstance().getFrame());
        this.handler = handler;
        // Two columns with rows added as needed: the date, worker and report pairs give three
        // rows.
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(new JLabel("Date"));
        fields.add(dateField);
        fields.add(workerLabel);
        fields.add(workerField);
        fields.add(reportLabel);
        fields.add(reportField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(cancelButton);
        mainPanel.add(fields, BorderLayout.CENTER);
        mainPanel.add(buttons, BorderLayout.SOUTH);
        setContentPane(mainPanel);
        // Disposing on close is what makes windowClosed fire for the close box as well as for
        // Cancel.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        submitButton.addActionListener(e -> this.handler.submit());
        cancelButton.addActionListener(e -> closeDialog());
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                // Clearing here, not in closeDialog, covers both ways the window can close.
                WorkerAssignDialog.this.handler.clearInstance();
            }
        });
        pack();
    }

    public JPanel getMainPanel() { return mainPanel; }
    public JLabel getWorkerLabel() { return workerLabel; }
    public LookupField getWorkerField() { return workerField; }
    public DateField getDateField() { return dateField; }
    public JLabel getReportLabel() { return reportLabel; }
    public JPanel getReportField() { return reportField; }

    /** Closes and disposes of the dialog. */
    public void closeDialog() {
        // The handler is cleared afterwards by the windowClosed listener, not here.
        dispose();
    }
}
