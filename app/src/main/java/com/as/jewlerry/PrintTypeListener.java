/*
 * Is attached to the print-type combo box, but its handler is empty, so choosing an entry does
 * nothing.
 */
package com.as.jewlerry;

final class PrintTypeListener implements java.awt.event.ActionListener {

    private AllocationDialog adapter;

    PrintTypeListener(AllocationDialog adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void actionPerformed(java.awt.event.ActionEvent evt) {
    }
}
