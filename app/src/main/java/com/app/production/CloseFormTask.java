package com.app.production;



/** Closes the issue slip window (after the user confirmed Cancel). */
final class CloseFormTask implements Runnable {

    private final IssueSlipPanel panel;

    CloseFormTask(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        if (panel.topComponent != null) {
            panel.topComponent.close();
        }
    }
}
