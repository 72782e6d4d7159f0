/*
 * Builds a modal dialog around one AttachmentPanel with OK and Close buttons. The fields
 * round-trip through a single AuditRecord wrapped in a Vector: setAttachments fills the boxes from
 * element 0, and getAttachments builds a new record from the current texts. Either button only
 * hides the dialog, so typed texts stay for its next showing.
 */
package com.as.client.asui.common;

import com.as.common.AuditRecord;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.math.BigDecimal;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Dispatch details of a service invoice (getAttachmentDialog of the registry): delivery mode,
 * destination, GR number, delivery terms and remarks. OK hands one AuditRecord carrying them
 * (flagMessage, oldName, failMessage, userName, msg_key, as ServiceInvoicePanel.setAttachments
 * reads them) to the panel registered under "JInvoice".
 */
public final class AttachmentDialog extends JDialog {

    public final AttachmentPanel attachmentPanel;

    public AttachmentDialog(ClientDataCache app) {
        // Because the dialog is modal, the code that shows it waits until OK or Close hides it.
        super(app.getFrame(), "Dispatch Details", true);
        attachmentPanel = new AttachmentPanel();
        JButton okButton = new JButton("OK");
        JButton closeButton = new JButton("Close");
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(closeButton);
        getContentPane().add(attachmentPanel, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        okButton.addActionListener(e -> {
            // The owner is looked up at click time, so OK uses whatever panel is registered under
            // this name at that moment. A null or different component receives nothing, but the
            // dialog still hides.
            JComponent owner = app.getComponentPanel("JInvoice");
            if (owner instanceof ServiceInvoicePanel) {
                ((ServiceInvoicePanel) owner).setAttachments(attachmentPanel.getAttachments());
            }
            setVisible(false);
        });
        closeButton.addActionListener(e -> setVisible(false));
        pack();
    }

    /** The fields of the dialog; the amount is the invoice amount, shown only. */
    public static final class AttachmentPanel extends JPanel {

        private final JLabel amountLabel = new JLabel();
        private final JTextField deliveryModeField = new JTextField(20);
        private final JTextField destinationField = new JTextField(20);
        private final JTextField grField = new JTextField(20);
        private final JTextField deliveryTermsField = new JTextField(20);
        private final JTextField remarksField = new JTextField(20);

        AttachmentPanel() {
            // Zero rows with two columns lets the grid add one row per label and field pair, six
            // rows here.
            super(new GridLayout(0, 2, 4, 4));
            add(new JLabel("Invoice Amount"));
            add(amountLabel);
            add(new JLabel("Delivery Mode"));
            add(deliveryModeField);
            add(new JLabel("Destination"));
            add(destinationField);
            add(new JLabel("GR No."));
            add(grField);
            add(new JLabel("Delivery Terms"));
            add(deliveryTermsField);
            add(new JLabel("Remarks"));
            add(remarksField);
        }

        public void setAmount(BigDecimal amount) {
            // A null amount blanks the label. toPlainString avoids exponent form, so 1E+3 shows as
            // 1000.
            amountLabel.setText(amount == null ? "" : amount.toPlainString());
        }

        /** Shows the first record of an earlier entry. */
        public void setAttachments(Vector attachments) {
            // The vector must be non-empty with an AuditRecord first; any later elements are
            // ignored.
            AuditRecord record = (AuditRecord) attachments.elementAt(0);
            deliveryModeField.setText(record.getFlagMessage());
            destinationField.setText(record.getOldName());
            grField.setText(record.getFailMessage());
            deliveryTermsField.setText(record.getUserName());
            remarksField.setText(record.getMsg_key());
        }

        public Vector getAttachments() {
            // This field-to-property mapping must mirror setAttachments, or a saved entry reopens
            // with its texts in the wrong boxes.
            AuditRecord record = new AuditRecord();
            record.setFlagMessage(deliveryModeField.getText());
            record.setOldName(destinationField.getText());
            record.setFailMessage(grField.getText());
            record.setUserName(deliveryTermsField.getText());
            record.setMsg_key(remarksField.getText());
            Vector attachments = new Vector();
            attachments.add(record);
            return attachments;
        }
    }
}
