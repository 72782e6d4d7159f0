package com.as.client.asui;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ReplyRowsDialog;
import com.as.common.messages.AttribRelRequest;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Verify Barcode (utility menu): a barcode typed or scanned in is sent to the server
 * (VERIFY_BARCODE); the finance reply dispatcher hands the reply to the open verifier (verify),
 * which shows what the barcode stands for.
 */
public final class BarcodeVerifier extends ReplyRowsDialog {

    private final JTextField barcodeField = new JTextField(24);

    public BarcodeVerifier() {
        super("Verify Barcode");
        JPanel top = new JPanel();
        top.add(new JLabel("Barcode"));
        top.add(barcodeField);
        getContentPane().add(top, BorderLayout.NORTH);
        barcodeField.addActionListener(e -> requestVerification());
    }

    private void requestVerification() {
        String barcode = barcodeField.getText().trim();
        if (barcode.isEmpty()) {
            return;
        }
        AttribRelRequest request = new AttribRelRequest();
        request.setRequestType("VERIFY_BARCODE");
        request.setKey(barcode);
        request.setModuleName("FIN");
        ClientDataCache.getInstance().submitRequest(request);
    }

    /** Shows the server's answer for the barcode sent. */
    public void verify(AttribRelRequest reply) {
        setResponse(reply);
        barcodeField.selectAll();
        barcodeField.requestFocusInWindow();
    }
}
