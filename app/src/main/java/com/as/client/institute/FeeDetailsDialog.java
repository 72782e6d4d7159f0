/*
 * Shows a modal confirmation of a fee generation request before it is sent. setRequest and
 * setClassName each rebuild the label, so they can be called in either order; nothing is shown
 * until a request is set. Generate stamps the request with the deletion flag fixed at construction
 * and the INS module, sends it through the institute handler and closes the dialog; Cancel only
 * closes it.
 */
package com.as.client.institute;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.FeeGenerationMessage;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Confirms a fee generation: the class and the months the fees are generated for; Generate sends
 * the request (marked as a regeneration when the class's last fee month was to be deleted).
 */
public final class FeeDetailsDialog extends JDialog {

    private final boolean deletionRequest;
    private FeeGenerationMessage request;
    private String className = "";
    private final JLabel detailsLabel = new JLabel();

    public FeeDetailsDialog(boolean deletionRequest) {
        super(ClientDataCache.getInstance().getFrame(), "Fee Details", true);
        // Fixed for the dialog's life; it decides both the extra line in the label and the flag
        // put on the request.
        this.deletionRequest = deletionRequest;
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(detailsLabel, BorderLayout.CENTER);
        JButton generateButton = new JButton("Generate");
        JButton cancelButton = new JButton("Cancel");
        JPanel buttons = new JPanel();
        buttons.add(generateButton);
        buttons.add(cancelButton);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        generateButton.addActionListener(e -> generate());
        cancelButton.addActionListener(e -> dispose());
        setSize(400, 160);
    }

    public final void setRequest(FeeGenerationMessage request) {
        this.request = request;
        showDetails();
    }

    public final void setClassName(String className) {
        this.className = className;
        showDetails();
    }

    private void showDetails() {
        // With no request yet there is nothing to describe; a class name set first is kept and
        // shown once the request arrives.
        if (request == null) {
            return;
        }
        // fromMonth % 12 folds the month number into the 0..11 range of month names, so fromMonth
        // values of 14 and 2 show the same month name.
        detailsLabel.setText("<html>Generate fees of class <b>" + className + "</b> from "
                + ValueFormatter.getMonthName(request.getFromMonth() % 12) + " for " + request.getPeriodMonths()
                + " month(s)" + (deletionRequest ? "<br>The fees of these months are generated again." : "") + "</html>");
    }

    private void generate() {
        // Precondition: setRequest has been called, since the request object is changed in place
        // and then sent.
        request.setDeletionRequest(deletionRequest);
        request.setModuleName("INS");
        InstituteHandler.getInstance().sendRequest(request);
        dispose();
    }
}
