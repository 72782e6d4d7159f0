package com.as.common.messages;

import com.as.common.Message;

/** UnitMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class UnitMessage extends Message
{
	private static final long serialVersionUID = 1L;
	private int responseCode;
	private long unitId;
	private String name;

	public int getResponseCode() {
		return responseCode;
	}

	public long getUnitId() {
		return unitId;
	}

	public String getName() {
		return name;
	}

	private String symbol;

	public String getSymbol() {
		return symbol;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	private int decimals;

	public int getDecimals() {
		return decimals;
	}

	public void setDecimals(int decimals) {
		this.decimals = decimals;
	}
}
