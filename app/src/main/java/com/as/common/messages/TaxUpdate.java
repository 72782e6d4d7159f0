package com.as.common.messages;

import com.as.common.TaxType;
import java.io.Serializable;

/** TaxUpdate: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxUpdate implements Serializable
{
	private static final long serialVersionUID = 1L;

	private TaxType taxType;
	private TaxGroup taxGroup;
	private Object cessId;
	private int taxId;
	private Object lineId;

	public TaxType getTaxType()
	{
		return taxType;
	}

	public TaxGroup getTaxGroup()
	{
		return taxGroup;
	}

	public Object getCessId()
	{
		return cessId;
	}

	public int getTaxId()
	{
		return taxId;
	}

	public Object getLineId()
	{
		return lineId;
	}
}
