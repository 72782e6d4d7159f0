package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** ShiftRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class ShiftRecord extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector breaks;
	private String name;
	private boolean deletionRequest;
	private double durationMinutes;
	private Long id;

	public String getName()
	{
		return name;
	}

	public boolean isDeletionRequest()
	{
		return deletionRequest;
	}

	public double getDurationMinutes()
	{
		return durationMinutes;
	}

	public Long getId()
	{
		return id;
	}

	public Vector getBreaks()
	{
		return breaks;
	}

	public void setBreaks(Vector breaks)
	{
		this.breaks = breaks;
	}
}
