package com.as.production;

import com.as.common.messages.LotMessage2;

/** Hands the issues of a material transfer (MT) reply to its slip window and shows it. */
final class MtIssueTask implements Runnable {

    private final DataService service;
    private final LotMessage2 message;

    MtIssueTask(DataService service, LotMessage2 message) {
        this.service = service;
        this.message = message;
    }

    @Override
    public void run() {
        TransferSlipTopComponent window = TransferSlipTopComponent.findInstance();
        window.setItemsInfo(message.getIssues());
        if (!window.isOpened()) {
            window.open();
        }
        window.requestActive();
    }
}
