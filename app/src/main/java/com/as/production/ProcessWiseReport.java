package com.as.production;

import com.as.common.messages.ConfirmMessage;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.LotInfoMessage;

import java.util.Vector;

/** The production window of process-wise lot information ("BM_ORDER"): a table of the rows handed to it. */
public final class ProcessWiseReport extends RowsWindow {

    private static ProcessWiseReport instance;

    public static synchronized ProcessWiseReport getInstance() {
        if (instance == null) {
            instance = new ProcessWiseReport();
        }
        return instance;
    }

    public void setResponse(ConfirmMessage reply) {
        setRows(reply.getLotsInfo());
    }
}
