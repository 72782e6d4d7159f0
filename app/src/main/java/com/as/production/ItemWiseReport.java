package com.as.production;

import com.as.common.messages.ConfirmMessage;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.LotInfoMessage;

import java.util.Vector;

/** The production window of item-wise lot information: a table of the rows handed to it. */
public final class ItemWiseReport extends RowsWindow {

    private static ItemWiseReport instance;

    public static synchronized ItemWiseReport getInstance() {
        if (instance == null) {
            instance = new ItemWiseReport();
        }
        return instance;
    }
}
