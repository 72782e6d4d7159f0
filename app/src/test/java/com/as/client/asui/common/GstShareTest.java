package com.as.client.asui.common;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.as.common.messages.Address;
import com.as.common.messages.City;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.TaxDetails;
import com.as.common.messages.TaxIdentifier;

import java.math.BigDecimal;
import java.util.Vector;

import org.junit.Test;

/**
 * The e-way bill's GST shares (TaxCalculator.getTaxAmountByType with the TaxType codes), and the
 * tax ledger a bill's GST goes to (TaxCalculator.getTaxLedger).
 */
public class GstShareTest {

    @Test
    public void taxIsSplitIntoItsShares() {
        BigDecimal tax = new BigDecimal("18.05");
        // Intra-state (not exempt): CGST and SGST are each half, rounded half up.
        assertEquals(new BigDecimal("9.03"), TaxCalculator.getTaxAmountByType(tax, TaxType.CGST, false));
        assertEquals(new BigDecimal("9.03"), TaxCalculator.getTaxAmountByType(tax, TaxType.SGST, false));
        assertEquals(BigDecimal.ZERO, TaxCalculator.getTaxAmountByType(tax, TaxType.IGST, false));
        // Inter-state: the whole tax is IGST, no CGST share.
        assertEquals(0, TaxCalculator.getTaxAmountByType(tax, TaxType.IGST, true).compareTo(tax));
        assertEquals(BigDecimal.ZERO, TaxCalculator.getTaxAmountByType(tax, TaxType.CGST, true));
        // Cess is passed through as it is.
        assertEquals(tax, TaxCalculator.getTaxAmountByType(tax, TaxType.CESS, false));
    }

    private static LedgerAccount ledger(ClientDataCache cache, long id, String name) throws Exception {
        LedgerAccount ledger = new LedgerAccount();
        set(ledger, "id", id);
        ledger.setName(name);
        ledger.setTaxDetails(new TaxDetails());
        cache.getLedgerAccountsById().put(id, ledger);
        cache.getLedgerAccountsByName().put(name, ledger);
        return ledger;
    }

    @Test
    public void aCashBillOfARegisteredBuyerInTheCompanysStateGoesToStateTax() throws Exception {
        // A regular dealer's company in Maharashtra (state 27).
        ClientDataCache cache = company("Acme Traders", null);
        set(cache.getCompanyInfo(), "stateId", 27L);
        set(cache.getCompanyInfo(), "registrationType", 1L);
        CompanyInfo settings = new CompanyInfo();
        set(settings, "companyType", 1);
        cache.getCompanyInfo().setSettings(settings);
        City maharashtra = new City();
        set(maharashtra, "id", 27L);
        set(maharashtra, "name", "Maharashtra");
        Vector states = new Vector();
        states.add(maharashtra);
        cache.addToCityTableB(states);
        ledger(cache, 901L, "CGST");
        LedgerAccount sgst = ledger(cache, 902L, "SGST");
        ledger(cache, 903L, "IGST");
        // The cash sale ledger bills its buyers by contact.
        LedgerAccount cashSale = ledger(cache, 310L, "Cash Sale");
        set(cashSale, "billingType", 1L);
        set(cashSale, "stateId", 27L);
        // The buyer: a contact with a GSTIN, in Maharashtra.
        TaxIdentifier gstin = new TaxIdentifier();
        set(gstin, "type", 10);
        set(gstin, "value", "27AAACS1234B1Z9");
        Vector taxIds = new Vector();
        taxIds.add(gstin);
        ContactPerson buyer = new ContactPerson();
        set(buyer, "id", 55L);
        set(buyer, "ledgerId", "310");
        set(buyer, "stateName", "Maharashtra");
        set(buyer, "taxIds", taxIds);
        set(buyer, "addressDetails", new Address());
        Vector contacts = new Vector();
        contacts.add(buyer);
        cache.addContacts(contacts);

        // An intra-state sale: the state share goes to SGST, not the whole tax to IGST.
        assertSame(sgst, TaxCalculator.getInstance().getTaxLedger(310L, false, 55L, 0L));
    }
}
