/*
 * Holds one shared prompt dialog titled Delivery Mode. setRemarks puts its text into the value
 * field inherited from BatchPromptDialog.
 */
package com.as.production;

import java.util.Vector;

/** Changes the delivery mode of batches (BatchRegisterPanel). */
public final class DeliveryModeDialog extends BatchPromptDialog {

    /**
     * Built eagerly when the class loads, so every getInstance call returns this same dialog.
     */
    private static final DeliveryModeDialog instance = new DeliveryModeDialog();

    private DeliveryModeDialog() {
        super("Delivery Mode");
    }

    public static DeliveryModeDialog getInstance() {
        return instance;
    }

    public void setRemarks(String remarks) {
        this.value = remarks;
    }

    public void setBatches(Vector batches) {
    }
}
