package com.as.jobwork;

/**
 * Closes the purchase order window once the close confirmation has returned.
 */
final class ClosePanelTask implements Runnable {

    private PurchaseOrderPanel panel;

    ClosePanelTask(PurchaseOrderPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.resetForm();
        panel.parentComponent.close();
    }
}
