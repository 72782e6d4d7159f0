package com.as.common.messages;

import java.io.Serializable;

/** ColorLegendEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class ColorLegendEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	// legend line of a report's colour tool tip: (kind, colour "#rrggbb", text) as the report models build them
	private int type;
	private String colorCode;
	private String text;

	public ColorLegendEntry() {
	}

	public ColorLegendEntry(int type, String colorCode, String text) {
		this.type = type;
		this.colorCode = colorCode;
		this.text = text;
	}

	public int getType() {
		return type;
	}

	public String getColorCode() {
		return colorCode;
	}

	public String getText() {
		return text;
	}
}
