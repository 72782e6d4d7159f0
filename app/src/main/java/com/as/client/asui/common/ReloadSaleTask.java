package com.as.client.asui.common;

/**
 * Run on the event thread after a journal sale was modified and the form reset: loads the form
 * again as on opening (accounts, date focus, currency).
 */
final class ReloadSaleTask implements Runnable {

    private final JournalSaleInvoiceTopComponent owner;

    ReloadSaleTask(JournalSaleInvoiceTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.componentOpened();
    }
}
