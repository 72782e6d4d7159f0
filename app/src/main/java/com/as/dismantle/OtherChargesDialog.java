package com.as.dismantle;

/** The purchase's "Add Part" and "Add Vehicle" entry: in vehicle mode the description is the vehicle's stock number / VIN. */
public final class OtherChargesDialog extends LineEntryDialog {

    public OtherChargesDialog(InvoicePanel panel) {
        super(panel, "Add Part");
    }

    public final void setVehicleMode(boolean vehicleMode) {
        setTitle(vehicleMode ? "Add Vehicle" : "Add Part");
        descriptionLabel.setText(vehicleMode ? "Stock No / VIN" : "Description");
    }
}
