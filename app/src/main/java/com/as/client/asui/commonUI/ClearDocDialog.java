/*
 * Builds a dialog with a reason lookup, a text field whose label starts empty, and Submit and
 * Cancel buttons, and leaves the work to a ClearDocDialogHandler. Submit calls the handler's
 * submit and keeps the window open. Cancel calls onCancel and then disposes. The window's close
 * button disposes without calling onCancel. Either way, windowClosed calls clearInstance. The
 * getters let the handler set the extra label and read both fields.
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
import com.as.client.asui.common.LookupField;
import com.as.interfaces.ClearDocDialogHandler;

/** Document clearing dialog (013 ClearDocDialogController): a reason choice and an extra text
 * field; Submit and Cancel go to the handler, and closing the window lets it drop its instance. */
public class ClearDocDialog extends JDialog {

    private final ClearDocDialogHandler handler;
    private final JPanel mainPanel = new JPanel(new BorderLayout());
    /**
     * The extra label has no text here; the handler sets it through getExtraLabel.
     */
    private final JLabel reasonLabel = new JLabel("Reason"), extraLabel = new JLabel();
    private final LookupField reasonField = new LookupField();
    private final JTextField extraField = new JTextField(15);
    private final JButton submitButton = new JButton("Submit"), cancelButton = new JButton("Cancel");

    public ClearDocDialog(ClearDocDialogHandler handler) {
        super(ClientDataCache.getInstance().getFrame());
        this.handler = handler;
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(reasonLabel);
        fields.add(reasonField);
        fields.add(extraLabel);
        fields.add(extraField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(cancelButton);
        mainPanel.add(fields, BorderLayout.CENTER);
        mainPanel.add(buttons, BorderLayout.SOUTH);
        setContentPane(mainPanel);
        // Closing from the window frame disposes without onCancel, so only clearInstance reaches
        // the handler on that path.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        submitButton.addActionListener(e -> this.handler.submit());
        cancelButton.addActionListener(e -> {
            // onCancel runs while the dialog is still open, and the dispose that follows fires
            // windowClosed, so Cancel calls onCancel and then clearInstance.
            this.handler.onCancel();
            dispose();
        });
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                // Runs once after dispose, from Cancel or the close button, so the handler can
                // drop its reference to this dialog.
                ClearDocDialog.this.handler.clearInstance();
            }
        });
        pack();
    }

    public JPanel getMainPanel() { return mainPanel; }
    public JLabel getReasonLabel() { return reasonLabel; }
    public LookupField getReasonField() { return reasonField; }
    public JLabel getExtraLabel() { return extraLabel; }
    public JTextField getExtraField() { return extraField; }
}
