package com.as.jobwork;

/**
 * Closes the sales order window once the close confirmation has returned.
 */
final class CloseFormTask implements Runnable {

    private SalesOrderPanel panel;

    CloseFormTask(SalesOrderPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.clearForm();
        panel.topComponent.close();
    }
}
