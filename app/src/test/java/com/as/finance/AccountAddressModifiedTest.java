package com.as.finance;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.Address;
import com.as.common.messages.AddressResponse;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.MessageRequest;
import com.as.report.PrintTestSupport;
import com.as.services.AddressDialog;

import java.io.ByteArrayOutputStream;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Reports > Account List, right-click Modify Address (needs a display): the address window's Submit sends the ledger's
 * address under the operation the finance context reads back (Mod_Address), whose answer updates the session's ledger;
 * Modify Location's answer likewise.
 */
public class AccountAddressModifiedTest {

    @Test(timeout = 60000)
    public void modifiedAddressComesBackToTheLedger() throws Exception {
        LedgerAccount party = loggedInParty();
        party.setAddress(new Address());
        ByteArrayOutputStream wire = PrintTestSupport.wire();
        AppContext context = (AppContext) ClientDataCache.getInstance().getWindow(5001);

        SwingUtilities.invokeAndWait(() -> {
            AddressDialog dialog = context.getHandler().getAddressDialog(true); // as AccountListReport.showAddressDialog
            dialog.setAccount(party);
            PrintTestSupport.button(dialog, "Submit").doClick();
        });
        MessageRequest sent = PrintTestSupport.sent(wire, MessageRequest.class);
        assertEquals("Mod_Address", PrintTestSupport.get(sent, "procedure"));

        AddressResponse reply = new AddressResponse(); // the server's answer for that ledger
        reply.setModuleName("FIN");
        set(reply, "operation", "Mod_Address");
        set(reply, "ledgerId", 103L);
        set(reply, "addressLine", "Civil Lines, Nagpur");
        set(reply, "stateId", 0L);
        set(reply, "countryId", 0L);
        SwingUtilities.invokeAndWait(() -> context.handleMessage(reply));
        assertEquals("Civil Lines, Nagpur", party.getAddress().getAddressLine());
        PrintTestSupport.disposeWindows();
    }

    /**
     * Modify Location: the server's answer to the ledgers' location change (a LedgerAccount of status 880 under the
     * request's command ChangeLedgerLocation, the ids as selectedIds) gives the session's ledger the location.
     */
    @Test(timeout = 60000)
    public void locationAnswerReachesTheLedger() throws Exception {
        LedgerAccount party = loggedInParty();
        LedgerAccount reply = new LedgerAccount(); // the answer, as to another client (no confirmation dialog)
        reply.setModuleName("FIN");
        set(reply, "status", 880);
        reply.setCommand("ChangeLedgerLocation");
        set(reply, "selectedIds", new java.util.Vector(java.util.List.of(103L)));
        reply.setLocation("18.5204,73.8567");
        SwingUtilities.invokeAndWait(() -> ClientDataCache.getInstance().getWindow(5001).handleMessage(reply));
        assertEquals("18.5204,73.8567", party.getLocation());
    }

    private static LedgerAccount loggedInParty() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        LedgerAccount party = new LedgerAccount(); // a customer as the login lists it
        set(party, "id", 103L);
        party.setName("Sharma Stores");
        cache.getLedgerAccountsById().put(103L, party);
        return party;
    }
}
