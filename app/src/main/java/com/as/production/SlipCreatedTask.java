package com.as.production;

import com.as.common.messages.ListMessage;

/**
 * The work after a slip was saved (reply 168): the issue slip window clears its form and, when the
 * reply asks for it, prints the saved slip.
 */
final class SlipCreatedTask implements Runnable {

    private final DataService service;
    private final ListMessage message;

    SlipCreatedTask(DataService service, ListMessage message) {
        this.service = service;
        this.message = message;
    }

    @Override
    public void run() {
        IssueSlipTopComponent window = IssueSlipTopComponent.findInstance();
        if (window.isOpened() && message.isOriginalClient()) {
            window.slipSaved(message);
        }
    }
}
