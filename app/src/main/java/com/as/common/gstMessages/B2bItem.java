package com.as.common.gstMessages;

import java.io.Serializable;

/** B2bItem: plain data carried to and from the server, with the fields its callers set and read. */
public class B2bItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private B2bItemDetail itm_det;

	public B2bItemDetail getItm_det()
	{
		return itm_det;
	}

	public void setItm_det(B2bItemDetail itm_det)
	{
		this.itm_det = itm_det;
	}
}
