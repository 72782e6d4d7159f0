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
}
