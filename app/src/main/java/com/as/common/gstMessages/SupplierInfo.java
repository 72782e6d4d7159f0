package com.as.common.gstMessages;

import java.io.Serializable;
import java.util.Vector;

/** SupplierInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class SupplierInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Vector section_summary;
	private Object gstin;

	public Vector getSection_summary()
	{
		return section_summary;
	}

	public Object getGstin()
	{
		return gstin;
	}

	public void setSection_summary(Vector section_summary)
	{
		this.section_summary = section_summary;
	}
}
