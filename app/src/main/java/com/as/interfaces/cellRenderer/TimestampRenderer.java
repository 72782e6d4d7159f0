package com.as.interfaces.cellRenderer;

import java.text.SimpleDateFormat;

/** Shows a date-and-time cell (a token or entry time) as "dd/MM/yyyy hh:mm a". */
public class TimestampRenderer extends DateCellRenderer {

	public TimestampRenderer() {
		super(new SimpleDateFormat("dd/MM/yyyy hh:mm a"));
	}
}
