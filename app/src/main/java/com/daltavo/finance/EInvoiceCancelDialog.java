package com.daltavo.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.EInvoiceManager;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.InvoiceRecord;
import com.as.common.PurchaseReturnInvoice;
import com.as.common.VoucherTracker;
import com.as.common.messages.ServiceInvoice;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Cancels the e-invoice (IRN) of a sale, sale return, purchase return or service invoice: the user
 * picks the reason and writes a remark; Cancel E-Invoice sends them with the IRN
 * (EInvoiceManager.cancelEInvoice), under the cancel mode as the message key. The finance reply
 * dispatcher fills it from the GET_*_IRN replies, which carry the IRN.
 */
public class EInvoiceCancelDialog extends JDialog {

    private static EInvoiceCancelDialog instance;

    /** The reasons of the e-invoice cancel, in the order of their codes 1 to 4. */
    private static final String[] REASONS = {"Duplicate", "Data Entry Mistake", "Order Cancelled", "Others"};

    private final JLabel irnLabel = new JLabel();
    final JComboBox<String> reasonCombo = new JComboBox<>(REASONS);
    final JTextField remarkField = new JTextField(30);
    private String mode;
    private String irn;
    private Long requestId;

    protected EInvoiceCancelDialog() {
        super(ClientDataCache.getInstance().getFrame(), "Cancel E-Invoice", false);
        JPanel fields = new JPanel(new GridLayout(3, 2, 4, 4));
        fields.add(new JLabel("IRN"));
        fields.add(irnLabel);
        fields.add(new JLabel("Reason"));
        fields.add(reasonCombo);
        fields.add(new JLabel("Remark"));
        fields.add(remarkField);
        JButton cancelButton = new JButton("Cancel E-Invoice");
        cancelButton.addActionListener(e -> submit());
        JButton closeButton = new JButton("Close");
        closeButton.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(cancelButton);
        buttons.add(closeButton);
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(getOwner());
    }

    public static synchronized EInvoiceCancelDialog getInstance() {
        if (instance == null) {
            instance = new EInvoiceCancelDialog();
        }
        return instance;
    }

    /** The cancel key sent as the request's message key (SALE_CANCEL_EINVOICE, PUR_RET_CANCEL_EINV, ...). */
    public void setMode(String mode) {
        this.mode = mode;
    }

    /** A sale or sale return: the dispatcher keeps the IRN in the record's old name. */
    public void setInvoice(InvoiceRecord invoice) {
        open(invoice.getOldName(), invoice.getId() instanceof Number ? ((Number) invoice.getId()).longValue() : null);
    }

    /** A purchase return: the dispatcher keeps the IRN in its message key. */
    public void setPurchaseReturnInvoice(PurchaseReturnInvoice invoice, String mode) {
        setMode(mode);
        open(invoice.getMsg_key(), null);
    }

    /** A service invoice: the dispatcher keeps the IRN in its user name. */
    public void setServiceInvoice(ServiceInvoice invoice, String mode) {
        setMode(mode);
        open(invoice.getUserName(), null);
    }

    private void open(String irn, Long requestId) {
        this.irn = irn;
        this.requestId = requestId;
        irnLabel.setText(irn);
        reasonCombo.setSelectedIndex(0);
        remarkField.setText("");
        setVisible(true);
    }

    void submit() {
        if (remarkField.getText().trim().isEmpty()) {
            MessageDialogs.showError(this, "Please enter the remark");
            return;
        }
        EInvoiceManager.getInstance().cancelEInvoice(ClientDataCache.getInstance().getCompanyInfo().getTaxInfo().getGstin(), irn,
                requestId, reasonCombo.getSelectedIndex() + 1, remarkField.getText().trim(), mode);
        dispose();
    }

    /** = setMode (the sale register's name for the cancel key). */
    public void setAction(String mode) {
        setMode(mode);
    }

    /** A sale picked in the sale register: its IRN and voucher id. */
    public void setVoucher(VoucherTracker voucher) {
        open(voucher.getIrn(), voucher.getVoucherId());
    }
}
