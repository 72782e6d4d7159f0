package com.as.client.asui.common;

import com.as.common.messages.BarCodeConfigMessage;

import java.util.Vector;

/**
 * Prints barcode labels of item rows with a barcode set (004 MasterFormController): BarcodePrinter
 * under the name this caller uses. The start number of a numbered set (sequence mode 9) is the
 * printer's first label row; the batch of a batch set (code type 77) is put on each row.
 */
public final class BarcodeSlipPrinter {

    private final BarcodePrinter printer = new BarcodePrinter();
    private String batch;

    /** The labels are numbered from this number on (= BarcodePrinter.setStartRow). */
    public void setStartFrom(long start) {
        this.printer.setStartRow((int) start);
    }

    /** The batch the labels are printed for. */
    public void setBatch(String batch) {
        this.batch = batch;
    }

    /** Prints the rows with the set (= BarcodePrinter.print). */
    public void print(Vector rows, BarCodeConfigMessage config) {
        if (this.batch != null) {
            for (Object row : rows) {
                if (row instanceof com.as.common.messages.ItemRecord) {
                    ((com.as.common.messages.ItemRecord) row).setBatchNo(this.batch);
                }
            }
        }
        this.printer.print(rows, config);
    }
}
