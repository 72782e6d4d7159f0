/*
 * A single prompt labelled "Challan No.": setRemarks sets the text it opens with, and the
 * inherited showDialog sends the user's entry.
 */
package com.as.production;

import java.util.Vector;

/** Changes the challan no. or remarks of batches (BatchRegisterPanel). */
public final class ChallanDialog extends BatchPromptDialog {

    /**
     * Built when the class loads, so getInstance needs no locking, and every caller shares the
     * same detail ids and value.
     */
    private static final ChallanDialog instance = new ChallanDialog();

    private ChallanDialog() {
        super("Challan No.");
    }

    public static ChallanDialog getInstance() {
        return instance;
    }

    public void setRemarks(String remarks) {
        this.value = remarks;
    }

    public void setBatches(Vector batches) {
    }
}
