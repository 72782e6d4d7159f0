/*
 * Collects the serial numbers of one sale line in a modal text area and reports the outcome to a
 * SaleDialogListener. The caller builds it, may preload text with setSerialText, then shows it; OK
 * disposes the dialog and passes both the parsed list and the raw text, while Cancel disposes it
 * and signals cancellation.
 */
package com.as.client.asui.common;

import com.as.interfaces.SaleDialogListener;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Serial numbers of a sale line, separated by ';' (the sale panel opens it when the quantity typed ends
 * with ';'). OK hands the serials to the listener's setSerials, Cancel calls serialsCancelled.
 */
public final class SerialEntryDialog extends JDialog {

    private final SaleDialogListener listener;
    private final JTextArea serialArea = new JTextArea(8, 30);

    public SerialEntryDialog(ClientDataCache context, SaleDialogListener listener) {
        // Modal on the cache's frame, so setVisible(true) blocks the caller until OK or Cancel
        // disposes the dialog.
        super(context.getFrame(), "Serial Numbers", true);
        this.listener = listener;
        serialArea.setLineWrap(true);
        JButton okButton = new JButton("OK");
        JButton cancelButton = new JButton("Cancel");
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        getContentPane().add(new JLabel("Serial numbers, separated by ';'"), BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(serialArea), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        okButton.addActionListener(e -> {
            // Disposing first closes the dialog before the listener runs; the text area still
            // holds its text afterwards.
            dispose();
            this.listener.setSerials(getSerials(), serialArea.getText());
        });
        cancelButton.addActionListener(e -> {
            dispose();
            this.listener.serialsCancelled();
        });
        pack();
        setLocationRelativeTo(getOwner());
    }

    public void setSerialText(String text) {
        serialArea.setText(text);
    }

    /** The serials typed, trimmed, blanks left out. */
    private Vector<String> getSerials() {
        Vector<String> serials = new Vector<>();
        // Both ';' and newline separate serials, and empty tokens are skipped, so "A1; A2\n\nB3;"
        // gives [A1, A2, B3].
        StringTokenizer tokens = new StringTokenizer(serialArea.getText(), ";\n");
        while (tokens.hasMoreTokens()) {
            String serial = tokens.nextToken().trim();
            // A token of only spaces trims to empty and is dropped.
            if (!serial.isEmpty()) {
                serials.add(serial);
            }
        }
        return serials;
    }
}
