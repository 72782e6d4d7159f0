package com.as.production;

import com.as.common.messages.JobCardMessage2;

/** Shows the work order details of the reply ("WOD") in the work order detail window. */
final class WorkOrderUpdate implements Runnable {

    private final DataService service;
    private final JobCardMessage2 message;

    WorkOrderUpdate(DataService service, JobCardMessage2 message) {
        this.service = service;
        this.message = message;
    }

    @Override
    public void run() {
        Work_Order_Detail_TopComponent window = Work_Order_Detail_TopComponent.findInstance();
        window.setDetailResponse(message);
        if (!window.isOpened()) {
            window.open();
        }
        window.requestActive();
    }
}
