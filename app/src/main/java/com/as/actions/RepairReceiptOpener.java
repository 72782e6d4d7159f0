package com.as.actions;

import com.as.jewlerry.Jewel_RepairIssueTopComponent;

/**
 * Opens the repair window with the repair receipt form ("Jewl_Receipt"), then focuses it.
 */
final class RepairReceiptOpener implements Runnable {

    @Override
    public void run() {
        Jewel_RepairIssueTopComponent win = Jewel_RepairIssueTopComponent.findInstance();
        win.setKey("Jewl_Receipt");
        if (!win.isOpened()) {
            win.open();
        }
        win.requestActive();
    }
}
