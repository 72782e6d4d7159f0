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
 * address under the operation the finance context reads back (Mod_Address), whose answer updates the session's ledger.
 */
public class AccountAddressModifiedTest {

    @Test(timeout = 60000)
    public void modifiedAddressComesBackToTheLedger() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        LedgerAccount party = new LedgerAccount(); // a customer as the login lists it
        set(party, "id", 103L);
        party.setName("Sharma Stores");
        party.setAddress(new Address());
        cache.getLedgerAccountsById().put(103L, party);
        ByteArrayOutputStream wire = PrintTestSupport.wire();
        AppContext context = (AppContext) cache.getWindow(5001);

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
}
