package com.as.production;

import com.as.common.messages.LotMessage2;

/** Hands the issues of a process transfer (PT) reply to its slip window and shows it. */
final class PtIssueTask implements Runnable {

    private final DataService service;
    private final LotMessage2 message;

    PtIssueTask(DataService service, LotMessage2 message) {
        this.service = service;
        this.message = message;
    }

    @Override
    public void run() {
        ShiftSlipTopComponent window = ShiftSlipTopComponent.findInstance();
        window.setItemsInfo(message.getIssues());
        if (!window.isOpened()) {
            window.open();
        }
        window.requestActive();
    }
}
