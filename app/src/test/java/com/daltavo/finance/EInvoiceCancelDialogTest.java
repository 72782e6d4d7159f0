/*
 * Checks that the e-invoice cancel dialog, given a purchase return whose message key holds the
 * IRN, sends one cancel request carrying that IRN, the chosen reason code and the remark. The
 * branch configured in the cache supplies the GSTIN, and the connection's output is redirected
 * into a byte stream. The dialog is driven on the event thread, then the captured bytes are
 * decoded and the request is read through reflection.
 */
package com.daltavo.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.MessageBundle;
import com.as.common.PurchaseReturnInvoice;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.EInvoiceRequest;
import com.as.common.messages.TaxDetails;
import com.as.conn.handlers.Decoder;
import com.garvira.conn.ConnectionManager;
import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * Cancelling an e-invoice: the IRN the GET_PR_IRN reply carried, the reason picked (code 1 to 4)
 * and the remark go to the server as an e-invoice cancel (EInvoiceManager), under the cancel key
 * and the company's GSTIN.
 */
public class EInvoiceCancelDialogTest {

    @Test(timeout = 60000)
    public void cancelCarriesIrnReasonAndRemarkUnderTheCancelKey() throws Exception {
        // Sets the server address and a fresh user directory before the cache and connection
        // manager are first used.
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        ByteArrayOutputStream out = wire();
        BranchInfo branch = new BranchInfo();
        branch.setMachineAccess("Y");
        TaxDetails tax = new TaxDetails();
        tax.setGstin("29ABCDE1234F1Z5");
        set(branch, "taxInfo", tax);
        cache.configure(branch);
        // the purchase return as the GET_PR_IRN reply leaves it: its IRN in the message key
        PurchaseReturnInvoice invoice = new PurchaseReturnInvoice();
        invoice.setMsg_key("IRN-77");

        // The dialog is Swing, so it is set up and submitted on the event thread. invokeAndWait
        // returns only after submit has run, so the bytes are already in out when they are
        // decoded.
        EventQueue.invokeAndWait(() -> {
            EInvoiceCancelDialog dialog = EInvoiceCancelDialog.getInstance();
            dialog.setMode("PUR_RET_CANCEL_EINV");
            dialog.setPurchaseReturnInvoice(invoice, "PUR_RET_CANCEL_EINV");
            dialog.reasonCombo.setSelectedItem("Order Cancelled");
            dialog.remarkField.setText("wrong party");
            dialog.submit();
        });

        EInvoiceRequest sent = null;
        byte[] bytes = out.toByteArray();
        // Decodes every bundle written during the test and keeps the last one whose first message
        // is an EInvoiceRequest, so other traffic on the stream is ignored.
        for (MessageBundle bundle : new Decoder().decode(bytes, bytes.length)) {
            if (bundle.getMessages().get(0) instanceof EInvoiceRequest) {
                sent = (EInvoiceRequest) bundle.getMessages().get(0);
            }
        }
        assertNotNull(sent);
        assertEquals("PUR_RET_CANCEL_EINV", sent.getMsg_key());
        assertEquals("29ABCDE1234F1Z5", get(sent, "gstin"));
        String payload = (String) get(sent, "payload");
        assertTrue(payload, payload.contains("\"Irn\":\"IRN-77\""));
        // The test expects the reason Order Cancelled to be sent as code 3.
        assertTrue(payload, payload.contains("\"CnlRsn\":\"3\""));
        assertTrue(payload, payload.contains("\"CnlRem\":\"wrong party\""));
    }

    /**
     * getDeclaredField looks only at the target's own class, so these helpers reach private fields
     * declared there but not ones inherited from a superclass.
     */
    private static void set(Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    private static Object get(Object target, String name) throws ReflectiveOperationException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /** What the client writes to the server lands in the returned stream. */
    private static ByteArrayOutputStream wire() throws Exception {
        // Replaces the output stream of the connection held in the manager's private channel
        // field.
        Field channel = ConnectionManager.class.getDeclaredField("channel");
        channel.setAccessible(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((com.as.conn.handlers.Connection) channel.get(ConnectionManager.getInstance())).setOutputStream(out);
        return out;
    }
}
