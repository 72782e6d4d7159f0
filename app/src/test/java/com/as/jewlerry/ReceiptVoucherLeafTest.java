/*
 * Checks that the jewellery menu provider, given a receipt voucher leaf, opens the finance receipt
 * window: it sets up the least client context the finance module needs, runs the finance
 * installer, then fires the leaf on the event thread and asks the window's own finder whether it
 * is open.
 */
package com.as.jewlerry;

import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.interfaces.cellRenderer.MenuNode;
import com.daltavo.finance.Fin_ReceiptTopComponent;

import java.awt.EventQueue;
import java.nio.file.Files;

import org.junit.Test;

/** Jewellery > Receipt Voucher: the leaf asks the finance context (module 5001, action 57) to open its receipt voucher window (runs under a display). */
public class ReceiptVoucherLeafTest {

    @Test(timeout = 60000)
    public void receiptVoucherLeafOpensTheReceiptWindow() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        // A fresh temporary directory on each run keeps the platform's user settings out of the
        // real user directory.
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        BranchInfo branch = new BranchInfo();
        branch.setMachineAccess("ALL");
        branch.setSettings(new CompanyInfo());
        ClientDataCache.getInstance().configure(branch);
        new com.as.finance.Installer().restored();

        MenuNode leaf = new MenuNode("Receipt Voucher");
        leaf.setNodeCode(211);
        leaf.setParentCode(5007);
        // invokeAndWait returns only after onNodeAction has run, so the window is settled before
        // the assertion reads it.
        EventQueue.invokeAndWait(() -> JewelleryMenuProvider.getInstance().onNodeAction(leaf));

        assertTrue(Fin_ReceiptTopComponent.findInstance().isOpened());
    }
}
