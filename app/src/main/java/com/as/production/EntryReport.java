package com.as.production;

import com.as.common.messages.ConfirmMessage;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.LotInfoMessage;

import java.util.Vector;

/** The production window of the lots of an entry (issue-slip) report ("ES"): a table of the rows handed to it. */
public final class EntryReport extends RowsWindow {

    private static EntryReport instance;

    public static synchronized EntryReport getInstance() {
        if (instance == null) {
            instance = new EntryReport();
        }
        return instance;
    }

    public void loadLots(Vector lots) {
        setRows(lots);
    }
}
