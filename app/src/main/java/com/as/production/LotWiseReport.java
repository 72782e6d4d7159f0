package com.as.production;

import com.as.common.messages.ConfirmMessage;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.LotInfoMessage;

import java.util.Vector;

/** The production window of lot-wise lot information: a table of the rows handed to it. */
public final class LotWiseReport extends RowsWindow {

    private static LotWiseReport instance;

    public static synchronized LotWiseReport getInstance() {
        if (instance == null) {
            instance = new LotWiseReport();
        }
        return instance;
    }

    public void setAllLotsInfo(Vector lots) {
        setRows(lots);
    }
}
