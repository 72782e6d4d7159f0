package com.as.common.messages;

import java.io.Serializable;

/** PeriodicalEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class PeriodicalEntry extends com.as.common.Message implements Serializable
{
	private static final long serialVersionUID = 1L;
	private long id;
	private java.util.Vector entryDetails;

	public long getId() {
		return id;
	}

	public java.util.Vector getEntryDetails() {
		return entryDetails;
	}

	public void setEntryDetails(java.util.Vector entryDetails) {
		this.entryDetails = entryDetails;
	}

	private String schedule;

	public String getSchedule() {
		return schedule;
	}

	public void setSchedule(String schedule) {
		this.schedule = schedule;
	}
}
