package com.as.client.asui.common;

/**
 * The GST portal configuration dialog (GstConfigurationDialog) as the finance context opens it
 * after a configuration reply: ConfigDialogs.getInstance(context).show("eInvoicebillGenerate").
 */
public interface ConfigDialogs {

    /** The one GstConfigurationDialog. */
    static ConfigDialogs getInstance(ClientDataCache context) {
        return GstConfigurationDialog.getInstance(context);
    }

    /** Shows the dialog in the mode (applyMode: "ewaybillGenerate", "eInvoicebillGenerate", else GST returns). */
    void show(String mode);
}
