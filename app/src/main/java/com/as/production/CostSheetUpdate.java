package com.as.production;

import com.as.common.messages.JobCardMessage2;

/** Shows the cost sheet of the reply ("CS") in its report window. */
final class CostSheetUpdate implements Runnable {

    private final DataService service;
    private final JobCardMessage2 message;

    CostSheetUpdate(DataService service, JobCardMessage2 message) {
        this.service = service;
        this.message = message;
    }

    @Override
    public void run() {
        service.showReport("getCostSheetReport", message);
    }
}
