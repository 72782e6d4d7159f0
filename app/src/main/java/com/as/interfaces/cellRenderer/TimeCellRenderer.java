package com.as.interfaces.cellRenderer;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/** A time of day kept as an HHmm number (920 = 9:20; 006 attendance shift times) shown as H:mm. */
public class TimeCellRenderer extends DefaultTableCellRenderer {

    public TimeCellRenderer() {
        setHorizontalAlignment(SwingConstants.CENTER);
    }

    @Override
    protected void setValue(Object value) {
        if (value instanceof Number) {
            long time = ((Number) value).longValue();
            super.setValue((time / 100L) + ":" + String.format("%02d", time % 100L));
        } else {
            super.setValue(value);
        }
    }
}
