/*
 * Prints the dialog's current rows and loaded request through a new EstimatePrinter each time the
 * print button is pressed.
 */
package com.as.jewlerry;

final class PrintListener implements java.awt.event.ActionListener {

    private AllocationDialog adapter;

    PrintListener(AllocationDialog adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void actionPerformed(java.awt.event.ActionEvent evt) {
        AllocationDialog at = this.adapter;

        com.as.jewelprint.EstimatePrinter estimatePrinter =
                new com.as.jewelprint.EstimatePrinter();
        estimatePrinter.printEstimate(at.rows, at.request);
    }
}
