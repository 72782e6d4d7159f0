/*
 * Displays, read-only, the server's answer to a punch-record import: setResponse turns the reply's
 * failure text and item list into plain text and shows the window.
 */
package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.StatusUpdateMessage;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/** Shows the server's answer to an import of punch records (EMP_PUNCH_IMPORT). */
public final class PunchImportDialog extends JDialog {

    private final PayrollManager manager;
    private final JTextArea resultArea = new JTextArea(12, 40);

    PunchImportDialog(PayrollManager manager) {
        super(ClientDataCache.getInstance().getFrame(), "Punch Import", false);
        this.manager = manager;
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        resultArea.setEditable(false);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton close = new JButton("Close");
        close.addActionListener(e -> dispose());
        buttons.add(close);
        getContentPane().add(new JScrollPane(resultArea), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // pack sizes the window to the 12-row, 40-column text area plus the button row.
        pack();
    }

    /** The import's answer: the records it names, or why it failed. */
    public void setResponse(StatusUpdateMessage response) {
        StringBuilder text = new StringBuilder();
        // Failure text, when present, comes first; items may still follow it.
        if (response.getFailMessage() != null) {
            text.append(response.getFailMessage()).append('\n');
        }
        if (response.getItems() != null) {
            // A count line, then one line per item by its toString; e.g. two items give "2
            // record(s)" and two more lines.
            text.append(response.getItems().size()).append(" record(s)\n");
            for (Object item : response.getItems()) {
                text.append(item).append('\n');
            }
        }
        resultArea.setText(text.toString());
        // Each call replaces the previous text and shows the same window again.
        setVisible(true);
    }
}
