package com.as.dismantle;

/** The purchase's "Add Accessory" entry. */
public final class AccessoryDialog extends LineEntryDialog {

    public AccessoryDialog(AppContext appContext, InvoicePanel panel) {
        super(panel, "Add Accessory");
    }

    /** The form the accessory is added to (Purchase), shown in the title. */
    public final void setMode(String mode) {
        setTitle("Add Accessory : " + mode);
    }
}
