package com.as.interfaces.UiFiles;

/**
 * The touch KOT entry panel (KotTouchPanel): a KOT view that is also the model of its own order
 * table.
 */
public interface EntryPanel extends ReportTableModel, com.as.interfaces.KotView {
}
