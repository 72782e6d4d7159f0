/*
 * Prints a service allocation message through KotPrinter when run, so printing can go to another
 * thread; any exception is printed as a stack trace, not rethrown.
 */
package com.restaurant;

import com.as.common.messages.ServiceAllocMessage;
import com.as.restprint.KotPrinter;

final class PrintTask implements Runnable {

    private ServiceAllocMessage message;

    PrintTask(KOTTopComponent topComponent, ServiceAllocMessage message) {
        this.message = message;
    }

    @Override
    public final void run() {
        try {
            KotPrinter printing = new KotPrinter(message);
            printing.print();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
