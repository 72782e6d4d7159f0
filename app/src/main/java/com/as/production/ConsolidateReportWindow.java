package com.as.production;

import com.as.common.messages.ConfirmMessage;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.LotInfoMessage;

import java.util.Vector;

/** The production window of the consolidated rows of selected lots: a table of the rows handed to it. */
public final class ConsolidateReportWindow extends RowsWindow {

    private static ConsolidateReportWindow instance;

    public static synchronized ConsolidateReportWindow getInstance() {
        if (instance == null) {
            instance = new ConsolidateReportWindow();
        }
        return instance;
    }
}
