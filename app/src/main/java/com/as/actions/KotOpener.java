/*
 * Runnable that finds the kitchen order token window, opens it only when it is not already open,
 * then activates it.
 */
package com.as.actions;

import com.restaurant.KOTTopComponent;

import org.openide.windows.TopComponent;

final class KotOpener implements Runnable {

    KotOpener(KOTAction ac) {
    }

    @Override
    public void run() {
        TopComponent win = KOTTopComponent.findInstance();
        if (!win.isOpened()) {
            win.open();
        }
        win.requestActive();
    }
}
