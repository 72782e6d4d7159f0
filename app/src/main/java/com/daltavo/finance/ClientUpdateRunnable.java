package com.daltavo.finance;

import com.as.client.asui.common.ClientDataCache;

/**
 * Run on the event thread once the login reply's contact details are kept
 * (FinanceMessageHandler2): checks the contact persons' mobile numbers and lists the wrong ones
 * (ClientDataCache.checkContactNumbers).
 */
final class ClientUpdateRunnable implements Runnable {

    private final FinanceMessageHandler2 handler;

    ClientUpdateRunnable(FinanceMessageHandler2 handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        ClientDataCache.getInstance().checkContactNumbers();
    }
}
