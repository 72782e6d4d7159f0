/*
 * Puts one line on the receipt form and marks the window as awaiting its own save. It then hands
 * AppContext a save answer whose entry type and payload are both a payment, and checks the form
 * still holds its single line. userDir, wire and company prepare the process, with wire capturing
 * outgoing messages.
 */
package com.daltavo.finance;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.userDir;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;

import com.as.common.VoucherParty;
import com.as.common.messages.ServerResponse;
import com.as.common.messages.VoucherMessage;
import com.as.finance.AppContext;

import java.awt.EventQueue;
import java.math.BigDecimal;
import java.util.Vector;

import org.junit.Test;

/**
 * With the receipt window still waiting for its own save, a saved payment (ServerResponse 22 of
 * entry type P) leaves the receipt form as it is (needs a display).
 */
public class ReceiptWindowPaymentNoticeTest {

    @Test(timeout = 60000)
    public void savedPaymentLeavesReceiptForm() throws Exception {
        userDir();
        wire();
        company("Acme Traders", null).getMenuState().initDateFormat();

        Fin_ReceiptTopComponent[] window = new Fin_ReceiptTopComponent[1];
        // invokeAndWait finishes all setup on the event thread before the reply is handled.
        EventQueue.invokeAndWait(() -> {
            window[0] = Fin_ReceiptTopComponent.findInstance();
            VoucherParty line = new VoucherParty();
            line.setAccountName("Sharma Stores");
            line.setAmount(new BigDecimal("500.00"));
            panel(window[0]).entries.add(line);
            window[0].setAddCreateVoucher(true); // as the receipt's submit registers it
        });

        VoucherMessage payment = new VoucherMessage();
        payment.setVoucherType("P");
        ServerResponse saved = new ServerResponse();
        saved.setModuleName("FIN");
        set(saved, "response_id", 22);
        set(saved, "originalClient", true);
        // The entry type and the payload's voucher type are both "P", so nothing in the answer
        // points at a receipt.
        saved.setEntryType("P");
        set(saved, "voucherNo", 2L);
        set(saved, "payload", payment); // the saved voucher, as the server sends it
        set(saved, "voucherItems", new Vector());
        // Handled on the event thread, as an incoming reply would be.
        EventQueue.invokeAndWait(() -> AppContext.getInstance().handleMessage(saved));

        // One line still there: the form was neither cleared nor refilled from the answer's empty
        // voucherItems.
        assertEquals(1, panel(window[0]).entries.size());
    }

    /**
     * Reads the private voucherPanel field and wraps checked exceptions so it can be called inside
     * lambdas.
     */
    private static ReceiptVoucherPanel panel(Fin_ReceiptTopComponent window) {
        try {
            return (ReceiptVoucherPanel) get(window, "voucherPanel");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
