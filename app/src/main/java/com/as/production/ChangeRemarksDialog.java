package com.as.production;

import java.util.Vector;

/** Changes the gross weight of batches (BatchRegisterPanel). */
public final class ChangeRemarksDialog extends BatchPromptDialog {

    private static final ChangeRemarksDialog instance = new ChangeRemarksDialog();

    private ChangeRemarksDialog() {
        super("Gross Weight");
    }

    public static ChangeRemarksDialog getInstance() {
        return instance;
    }

    public void setRemarks(String remarks) {
        this.value = remarks;
    }

    public void setBatches(Vector batches) {
    }

    private String mode;

    /** The key the value is sent under (UnclearStockReportTable: "CLEAR_FOR_SALE_WITHOUT_RATE"). */
    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * The lots the value is for: the dialog opens and sends the value with their ids under the mode's key;
     * for "CLEAR_FOR_SALE_WITHOUT_RATE" the value is the rate the lots are cleared for sale at
     * (StockHelper.clearForSale, which opens the sale with them).
     */
    public void setLots(Vector lots) {
        if ("CLEAR_FOR_SALE_WITHOUT_RATE".equals(mode)) {
            Object rate = javax.swing.JOptionPane.showInputDialog(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Rate", "");
            if (rate != null) {
                StockHelper.clearForSale(lots, mode, com.as.client.asui.common.ValueFormatter.toDecimal(rate.toString().trim()));
            }
            return;
        }
        Vector ids = new Vector();
        for (Object lot : lots) {
            ids.add(Long.valueOf(((com.as.common.Lot) lot).getLotId()));
        }
        setDetailIds(ids);
        showDialog(mode);
    }

    /** The lots the value is for (LotTableModel: tag, lot name, art no.) (= setDetailIds). */
    public void setLotIds(Vector lotIds) {
        setDetailIds(lotIds);
    }

    /** = setMode (LotTableModel: "LOT_TAG", "CHANGE_LOT_NAME", "CHANGE_ART_NO"). */
    public void setAction(String action) {
        setMode(action);
    }

    /** The lots' present value: the dialog opens with it and sends the new one under the action's key. */
    public void setCurrentValue(String current) {
        this.value = current == null ? "" : current;
        showDialog(mode);
    }

    /** The slip rows the value is for (005 BatchSlipPanel: rate quantity, job rate, pay-for quantity): their entry ids. */
    public void setRows(Vector rows) {
        Vector ids = new Vector();
        for (Object row : rows) {
            ids.add(Long.valueOf(((com.as.common.SlipEntry) row).getEntryId()));
        }
        setDetailIds(ids);
    }

    /** = showDialog: asks the value and sends it under the key (005 BatchSlipPanel: "CQ", "CJR", "CPFQ"). */
    public void open(String key) {
        showDialog(key);
    }
}
