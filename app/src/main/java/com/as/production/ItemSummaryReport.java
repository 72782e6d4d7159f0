package com.as.production;

import com.as.common.messages.ConfirmMessage;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.LotInfoMessage;

import java.util.Vector;

/** The production window of the item summary of lots: a table of the rows handed to it. */
public final class ItemSummaryReport extends RowsWindow {

    private static ItemSummaryReport instance;

    public static synchronized ItemSummaryReport getInstance() {
        if (instance == null) {
            instance = new ItemSummaryReport();
        }
        return instance;
    }
}
