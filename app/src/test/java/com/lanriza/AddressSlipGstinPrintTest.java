/*
 * Prints address slips for two parties, each with its own GSTIN in its tax details, and checks
 * that the report viewer opens. The single test sets the address slip layouts on AppCache2 to null
 * and puts both parties into the client's ledger-by-name map. It then prints them together on the
 * Swing event thread.
 */
package com.lanriza;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownViewer;
import static com.as.report.PrintTestSupport.userDir;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.TaxDetails;
import com.as.report.ReportViewer;

import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Utility > Address Print (needs a display): the address slips of two parties fill their GSTIN from the ledger's tax
 * details (AddressDataSource "Gstin") and open in the report viewer.
 */
public class AddressSlipGstinPrintTest {

    @Test
    public void slipsOfTwoPartiesOpen() throws Exception {
        // userDir is called only for what it sets up; its returned folder is not used here.
        userDir();
        company("Acme Traders", "INR");
        set(AppCache2.getInstance(), "addressSlipLayouts", null);
        // The two GSTINs differ, so each slip has to pick up its own party's value.
        Vector<LedgerAccount> slips = new Vector<LedgerAccount>();
        slips.add(party("Sharma Stores", "27AAACS1234A1Z5"));
        slips.add(party("Mehta & Sons", "27AAACM1234A1Z5"));
        for (LedgerAccount party : slips) {
            // The map is keyed by party name, so both names must be distinct or the second entry
            // would replace the first.
            ClientDataCache.getInstance().getLedgerAccountsByName().put(party.getName(), party); // the client's ledgers
        }

        // invokeAndWait keeps the test waiting until printAddressSlips returns, so the viewer
        // exists before shownViewer is called.
        SwingUtilities.invokeAndWait(() -> new AddressSlipPrinter().printAddressSlips(slips));

        ReportViewer viewer = shownViewer();
        assertNotNull("the slips open in the report viewer", viewer);
    }

    /**
     * The party gets a fixed address and city, an empty contact person and tax details that hold
     * only the given GSTIN.
     */
    private static LedgerAccount party(String name, String gstin) throws Exception {
        LedgerAccount party = new LedgerAccount();
        party.setName(name);
        party.setAddress("12 Station Road");
        party.setCity("Pune");
        set(party, "contact", new ContactPerson());
        TaxDetails tax = new TaxDetails();
        tax.setGstin(gstin);
        party.setTaxDetails(tax);
        return party;
    }
}
