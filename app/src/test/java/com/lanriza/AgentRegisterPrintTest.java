/*
 * Prints the agent register for two gate pass items and checks the PDF. The single test registers
 * a party with billingType 1 under id 2 and builds two items for it, with amounts 100 and 20 and
 * an additional amount of 5 each. It shows them through RegisterReports.showAgentRegister on the
 * Swing event thread. It then saves the viewer's PDF and checks the party-and-description label,
 * both row amounts and the title.
 */
package com.lanriza;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.pdfText;
import static com.as.report.PrintTestSupport.savePdf;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownViewer;
import static com.as.report.PrintTestSupport.userDir;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.GatePassItem;
import com.as.common.messages.LedgerAccount;
import com.as.report.ReportViewer;

import java.io.File;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The agent register print (RegisterReports.showAgentRegister): the gate pass items get their
 * running balance, an account with a flagged billing type shows the item's description after its
 * name, the viewer opens and its PDF button saves the register (needs a display).
 */
public class AgentRegisterPrintTest {

    @Test
    public void agentRegisterPreviewSavesPdf() throws Exception {
        File userDir = userDir();

        ClientDataCache cache = company("Acme Traders", "INR");

        // The party's id 2 is the account id every item carries.
        LedgerAccount party = new LedgerAccount();
        party.setId(2L);
        party.setName("Sharma Traders");
        set(party, "billingType", 1L);
        // The party is put in both the accounts and ledger accounts by id, so a lookup in either
        // map finds it.
        cache.getAccountsById().put(party.getId(), party);
        cache.getLedgerAccountsById().put(party.getId(), party);

        Vector<GatePassItem> items = new Vector<GatePassItem>();
        // The items' voucher numbers are GP-100 and GP-20, and both are dated now.
        for (String amount : new String[] {"100", "20"}) {
            GatePassItem item = new GatePassItem();
            item.setAccountId(2);
            item.setDate(new java.util.Date());
            item.setVoucherNumber("GP-" + amount);
            item.setDescription("bags");
            item.setAmount(new BigDecimal(amount));
            set(item, "additionalAmount", "5");
            items.add(item);
        }

        // invokeAndWait holds the test until the register is shown.
        SwingUtilities.invokeAndWait(() -> new RegisterReports(items).showAgentRegister("Agent Register"));

        ReportViewer viewer = shownViewer();
        assertNotNull("the register opens in the report viewer", viewer);
        savePdf(viewer);
        // Exactly one file is expected under prints, so the user directory has to hold no earlier
        // prints.
        File[] prints = new File(userDir, "prints").listFiles();
        assertNotNull("the register is saved under prints", prints);
        assertTrue("one pdf", prints.length == 1);
        String pdf = pdfText(prints[0]);
        // row amounts include the additional amount: 100 + 5 and 20 + 5
        for (String text : new String[] {"Sharma Traders {bags}", "105.00", "25.00", "Agent Register"}) {
            // Each value must appear as a whole PDF literal string, so 105.00 does not match
            // inside a longer number.
            assertTrue(text, pdf.contains("(" + text + ")"));
        }
    }
}
