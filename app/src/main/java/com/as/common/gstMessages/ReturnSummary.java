package com.as.common.gstMessages;

import java.io.Serializable;
import java.util.Vector;

/** ReturnSummary: plain data carried to and from the server, with the fields its callers set and read. */
public class ReturnSummary implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Vector section_summary;

	public void setSection_summary(Vector section_summary)
	{
		this.section_summary = section_summary;
	}
}
