package com.as.interfaces.cellRenderer;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/** A count of days (006 attendance dialog: days and paid days of each leave type), right aligned. */
public class DaysCellRenderer extends DefaultTableCellRenderer {

    public DaysCellRenderer() {
        setHorizontalAlignment(SwingConstants.RIGHT);
    }
}
