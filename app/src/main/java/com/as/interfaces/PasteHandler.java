package com.as.interfaces;

/**
 * Paste handler, implemented by PaymentPanel: its table's Ctrl+V (DataTablePanel.setPasteHandler) adds the
 * clipboard's rows.
 */
public interface PasteHandler {
    void pasteRows();
}
