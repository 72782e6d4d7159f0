package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/**
 * LotInfoMessage: plain data carried to and from the server, with the fields its callers set and read. It is the
 * same message as VoucherRequest (status 319/320, request type, ledger, records): the sale window takes it as one.
 */
public class LotInfoMessage extends VoucherRequest
{
	private static final long serialVersionUID = 1L;

	private long id;
	private String date;
	private Vector lotIds;
	private Object lotId;
	private String oldName;

	public void setId(long id)
	{
		this.id = id;
	}

	public void setDate(String date)
	{
		this.date = date;
	}

	public void setLotIds(Vector lotIds)
	{
		this.lotIds = lotIds;
	}

	public void setLotId(Object lotId)
	{
		this.lotId = lotId;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	/**
	 * The lines the sale window reads (SaleInvoicePanel6.applyVoucherRequest) are the records a clearing for
	 * sale sets (StockHelper.clearForSale: the cleared lots' orders), where no lines of their own are set.
	 */
	@Override
	public Vector getLines()
	{
		return super.getLines() != null ? super.getLines() : getRecords();
	}

}
