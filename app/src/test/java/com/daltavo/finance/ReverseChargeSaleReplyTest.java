/*
 * Configures the shared cache, starts the finance module through Installer.restored, and registers
 * a party with tax type 8. It then sends a CREATE_REVERSE_CHARGE_SALE reply carrying one SaleBill
 * of 200 to the window the cache returns for 5001. The reply is handled through invokeAndWait, so
 * the dialog's state is settled before the static GstReverseChargeDialog.instance is read. Its
 * private ledgerField and totalLabel are read by reflection.
 */
package com.daltavo.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.report.PrintTestSupport;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.SaleBill;
import com.as.common.messages.TaxDetails;

import java.awt.EventQueue;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JLabel;

import org.junit.Test;

/**
 * The reverse-charge sale the server makes of a purchase from a party of tax type 8 (reply CREATE_REVERSE_CHARGE_SALE,
 * a SaleBill) reaches the finance context, which opens the reverse-charge dialog on that party and amount (runs under a display).
 */
public class ReverseChargeSaleReplyTest {

    @Test(timeout = 60000)
    public void theReplyOpensTheDialogOnThePartyAndAmount() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        PrintTestSupport.set(branch, "settings", new CompanyInfo());
        cache.configure(branch);
        PrintTestSupport.set(cache, "mode", "A");
        cache.getMenuState().initDateFormat();
        // The finance module is started after the cache is configured and before any reply is
        // dispatched.
        new com.as.finance.Installer().restored();
        LedgerAccount party = new LedgerAccount();
        party.setId(116L);
        party.setName("Verma Transport");
        TaxDetails tax = new TaxDetails();
        tax.setTaxType(8);
        party.setTaxDetails(tax);
        // Registered by id only; the SaleBill below refers to the party through ledger id 116.
        cache.getLedgerAccountsById().put(116L, party);

        SaleBill sale = new SaleBill();
        sale.setLedgerId(116L);
        sale.setAmount(new BigDecimal("200"));
        PrintTestSupport.set(sale, "invoiceNo", "501");
        Vector data = new Vector();
        data.add(sale);
        // Module FIN, the command name and a data vector holding the one sale make up the reply.
        AttribRelRequest reply = new AttribRelRequest();
        reply.setModuleName("FIN");
        reply.setCommand("CREATE_REVERSE_CHARGE_SALE");
        reply.setData(data);
        EventQueue.invokeAndWait(() -> cache.getWindow(5001).handleMessage(reply));

        GstReverseChargeDialog dialog = GstReverseChargeDialog.instance;
        assertNotNull(dialog);
        assertTrue(dialog.isVisible());
        assertEquals("Verma Transport", ((LookupField) PrintTestSupport.get(dialog, "ledgerField")).getSelectedText());
        String total = ((JLabel) PrintTestSupport.get(dialog, "totalLabel")).getText();
        // The pattern accepts 200, 200.0 or 200.00 for the amount, and Total Voucher counts the
        // single sale in the reply.
        assertTrue(total, total.matches("Total Amt> 200(\\.0+)? Total Voucher> 1"));
        // Disposed so the static dialog does not stay visible for later tests.
        EventQueue.invokeAndWait(dialog::dispose);
    }
}
