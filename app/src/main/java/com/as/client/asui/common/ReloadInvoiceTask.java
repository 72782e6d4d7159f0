package com.as.client.asui.common;

/**
 * Run on the event thread after a journal invoice was modified and the form reset: loads the form
 * again as on opening.
 */
final class ReloadInvoiceTask implements Runnable {

    private final JournalInvoiceTopComponent owner;

    ReloadInvoiceTask(JournalInvoiceTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.componentOpened();
    }
}
