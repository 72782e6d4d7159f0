package com.as.client.asui.common;

/** The owner a dialog reports back to (ItemReplaceDialog, BarcodeImportDialog; callers pass null). */
public interface DialogParent {
}
