package com.as.production;

import java.util.Vector;

/**
 * Assigns lots (LotTableModel: "ATTACH_LOT" attaches the selected lots, "ALLOCATE_LOTS_TO_USER" gives
 * the selected lots to a user): asks the value and sends it with the lots' ids under the action's key.
 */
public final class LotAssignmentDialog extends BatchPromptDialog {

    private static final LotAssignmentDialog instance = new LotAssignmentDialog();

    private String action;

    private LotAssignmentDialog() {
        super("Lot Assignment");
    }

    public static LotAssignmentDialog getInstance() {
        return instance;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /** The lots (rows or lot ids): the dialog opens and sends the value with their ids. */
    public void setLots(Vector lots) {
        Vector ids = new Vector();
        if (lots != null) {
            for (Object lot : lots) {
                ids.add(lot instanceof com.as.common.LotRow ? ((com.as.common.LotRow) lot).getLotId() : lot);
            }
        }
        setDetailIds(ids);
        showDialog(action);
    }
}
