package com.as.interfaces.cellRenderer;

/**
 * The picture column of a report (005 BatchSlipPanel's "*" column): a row with a picture shows
 * "Attached", as MediaCellRenderer shows media.
 */
public class ReportCellRenderer extends MediaCellRenderer {
}
