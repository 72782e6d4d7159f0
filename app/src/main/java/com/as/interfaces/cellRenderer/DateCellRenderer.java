package com.as.interfaces.cellRenderer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows date cells in the given format, "dd/MM/yyyy" when none is given; other values show as
 * text.
 */
public class DateCellRenderer extends DefaultTableCellRenderer {
	private final DateFormat format;

	public DateCellRenderer() {
		this(new SimpleDateFormat("dd/MM/yyyy"));
	}

	public DateCellRenderer(DateFormat format) {
		this.format = format;
	}

	@Override
	protected void setValue(Object value) {
		setText(value instanceof Date ? format.format((Date) value) : value == null ? "" : value.toString());
	}
}
