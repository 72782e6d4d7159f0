/*
 * Runnable that sets the store issue window's key before opening it, because setKey builds the
 * panel that activation focuses.
 */
package com.as.actions;

import com.restaurant.StoreIssueTopComponent;

final class StoreIssueOpener implements Runnable {

    StoreIssueOpener(StoreIssueAction ac) {
    }

    @Override
    public void run() {
        StoreIssueTopComponent win = StoreIssueTopComponent.findInstance();
        win.setKey("Rest_Issue");
        win.open();
        win.requestActive();
    }
}
