package com.as.production;

import com.as.common.messages.ConfirmMessage;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.LotInfoMessage;

import java.util.Vector;

/** The production window of the job cards of lots ("EC"): a table of the rows handed to it. */
public final class JobCardReport extends RowsWindow {

    private static JobCardReport instance;

    public static synchronized JobCardReport getInstance() {
        if (instance == null) {
            instance = new JobCardReport();
        }
        return instance;
    }
}
