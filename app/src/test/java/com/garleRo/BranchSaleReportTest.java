/*
 * Opens the branches sale report over two branch ledgers in group 70, picks the second one in the
 * branch combo and submits. The decoded request must carry the SD_BRANCH key and only that
 * branch's id.
 */
package com.garleRo;

import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.BranchForm;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.SaleReportMessage;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

import org.junit.Test;

/** Branch Accounting > Reports > Branches Sale: the branch lookup offers the branch ledgers (group 70), Submit asks for the chosen branch (runs under a display). */
public class BranchSaleReportTest {

    @Test(timeout = 30000)
    public void branchesSaleAsksForTheChosenBranch() throws Exception {
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        System.setProperty("Server.IP", "127.0.0.1");
        ByteArrayOutputStream out = wire();
        ClientDataCache cache = ClientDataCache.getInstance();
        cache.configure(new BranchInfo());
        PrintTestSupport.set(cache, "mode", "A");
        Vector accounts = new Vector();
        // Two branches make the selection meaningful: 110 is named North Branch and 111 South
        // Branch.
        for (long id : new long[] {110, 111}) {
            LedgerAccount branch = new LedgerAccount();
            branch.setId(id);
            branch.setName(id == 110 ? "North Branch" : "South Branch");
            branch.setGroupId(70L);
            accounts.add(branch);
        }
        cache.setAccountInfo(accounts);

        EventQueue.invokeAndWait(() -> {
            BranchSaleController report = BranchSaleController.getInstance();
            report.open("BRACH_SALE");
            BranchForm form = BranchMessageHandler.getInstance().getDialogManager().getBranchFrame(report);
            // Only the to-date is set; the from-date keeps whatever value the form starts with.
            form.getToDateField().setDateText("13/12/2026");
            form.getBranchCombo().setSelectedText("South Branch");
            report.submit();
        });

        // The request is decoded from the bytes the submit wrote to the captured stream.
        SaleReportMessage request = sent(out, SaleReportMessage.class);
        assertEquals("SD_BRANCH", request.getMsg_key());
        Vector branchIds = (Vector) PrintTestSupport.get(request, "branchIds");
        assertEquals(1, branchIds.size());
        // A single id, 111, shows that the selected name was mapped back to its ledger id and that
        // 110 was left out.
        assertEquals(111L, branchIds.get(0));
    }
}
