package com.as.production;

import com.as.common.messages.IssueListResponse;

/** Hands the issues of a material transfer (MT) reply to its slip window and shows it. */
public final class MtIssueTask implements Runnable {

    private final Object service;
    private final IssueListResponse message;

    /** The owner is the module that got the reply (production's DataService, the finance context). */
    public MtIssueTask(Object owner, IssueListResponse message) {
        this.service = owner;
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
