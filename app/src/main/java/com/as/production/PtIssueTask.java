package com.as.production;

import com.as.common.messages.IssueListResponse;

/** Hands the issues of a process transfer (PT) reply to its slip window and shows it. */
public final class PtIssueTask implements Runnable {

    private final Object service;
    private final IssueListResponse message;

    /** The owner is the module that got the reply (production's DataService, the finance context). */
    public PtIssueTask(Object owner, IssueListResponse message) {
        this.service = owner;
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
