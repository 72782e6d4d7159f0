package com.as.common.messages;

import java.io.Serializable;

/** AdjustmentScheme: plain data carried to and from the server, with the fields its callers set and read. */
public class AdjustmentScheme extends com.as.common.Message
{
	private static final long serialVersionUID = 1L;
	private long taxId;

	public void setTaxId(long taxId) {
		this.taxId = taxId;
	}

	/** The adjustment tax of the scheme (004 AdjustmentSchemeDialog names it). */
	public long getTaxId() {
		return taxId;
	}
}
