package com.as.finance;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.disposeWindows;
import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.userDir;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.OrderTable;
import com.as.common.DataRecord;
import com.as.common.VoucherEntry;
import com.as.common.VoucherParty;
import com.as.common.messages.ServerResponse;
import com.as.common.messages.VoucherMessage;
import com.daltavo.finance.Fin_PaymentTopComponent;

import java.awt.EventQueue;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * A saved payment (ServerResponse 22 of entry type P, the voucher's id set as the server sends it) is listed under the
 * payment form with that voucher (PaymentPanel.saveEntries keeps it as the row's referenceId; needs a display).
 */
public class PaymentSavedRowVoucherTest {

    @Test(timeout = 60000)
    public void savedPaymentIsListedWithItsVoucher() throws Exception {
        userDir();
        wire();
        ClientDataCache cache = company("Acme Traders", null);
        cache.getMenuState().initDateFormat();
        VoucherEntry book = new VoucherEntry(); // the payment book, printing nothing after a save
        set(book, "typeCode", "P");
        set(book, "printOption", 1);
        cache.getBookList().add(book);

        VoucherParty line = new VoucherParty();
        line.setAccountName("Sharma Stores");
        line.setAmount(new BigDecimal("200.00"));
        VoucherMessage payment = new VoucherMessage();
        payment.setVoucherType("P");
        set(payment, "items", new Vector(Arrays.asList(line)));
        Fin_PaymentTopComponent window = Fin_PaymentTopComponent.findInstance();
        set(get(window, "voucherPanel"), "voucher", payment); // as the form's submit keeps it
        AppContext.getInstance().addVoucherCreatedListener("Payment", window);

        ServerResponse saved = FinanceLogin.saveAnswer(22);
        saved.setEntryType("P");
        set(saved, "voucherNo", 2L);
        saved.setVoucherId(2L);
        set(saved, "payload", payment);
        EventQueue.invokeAndWait(() -> AppContext.getInstance().handleMessage(saved));

        OrderTable listed = (OrderTable) get(get(window, "voucherPanel"), "rowTable");
        assertEquals(2L, listed.getDataSource().getValueAt(0, 2));
        disposeWindows();
    }

    @Test(timeout = 60000)
    public void savedPaymentIsListedWhenNoBookPrintsPayments() throws Exception {
        userDir();
        wire();
        ClientDataCache cache = company("Acme Traders", null);
        cache.getMenuState().initDateFormat();
        cache.getBookList().clear();
        VoucherEntry book = new VoucherEntry(); // the company keeps only a receipt book
        set(book, "typeCode", "R");
        set(book, "printOption", 1);
        cache.getBookList().add(book);

        VoucherParty line = new VoucherParty();
        line.setAccountName("Sharma Stores");
        line.setAmount(new BigDecimal("200.00"));
        VoucherMessage payment = new VoucherMessage();
        payment.setVoucherType("P");
        set(payment, "items", new Vector(Arrays.asList(line)));
        Fin_PaymentTopComponent window = Fin_PaymentTopComponent.findInstance();
        set(get(window, "voucherPanel"), "voucher", payment); // as the form's submit keeps it
        AppContext.getInstance().addVoucherCreatedListener("Payment", window);

        ServerResponse saved = FinanceLogin.saveAnswer(22);
        saved.setEntryType("P");
        set(saved, "voucherNo", 3L);
        saved.setVoucherId(3L);
        set(saved, "payload", payment);
        EventQueue.invokeAndWait(() -> AppContext.getInstance().handleMessage(saved));

        // the save is listed under the form all the same
        Vector listed = (Vector) get(get(window, "voucherPanel"), "savedEntries");
        assertEquals(3L, ((DataRecord) listed.lastElement()).getReferenceId());
        listed.clear(); // the form's recent entries start empty again
        disposeWindows();
    }
}
