package com.daltavo.finance;

/**
 * Queued by the payment window after its modified voucher was saved: the window's recent entries
 * are reloaded on the event thread.
 */
final class PaymentRefreshTask implements Runnable {

    private final Fin_PaymentTopComponent owner;

    PaymentRefreshTask(Fin_PaymentTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.updateLastEntry();
    }
}
