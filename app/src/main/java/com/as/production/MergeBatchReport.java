package com.as.production;

import com.as.common.messages.ConfirmMessage;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.LotInfoMessage;

import java.util.Vector;

/** The production window of the batches to merge and the lot information of a lot ("Lot_Info"): a table of the rows handed to it. */
public final class MergeBatchReport extends RowsWindow {

    private static MergeBatchReport instance;

    public static synchronized MergeBatchReport getInstance() {
        if (instance == null) {
            instance = new MergeBatchReport();
        }
        return instance;
    }

    public void setLotInfo(LotInfoMessage info) {
        setRows(info.getRecords());
    }

    public void showDetail(CostSheetMessage detail) {
        setRows(detail.getData());
    }

    public void setMode(String mode) {
        setTitle(mode);
    }
}
