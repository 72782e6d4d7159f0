package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/**
 * AdjustmentRequest: plain data carried to and from the server, with the fields its callers set and
 * read. It is the batch reply of a manual consumption adjustment: the server answers
 * "MANUAL_ADJUST_CONS" with a PurchaseInfoMessage (a BatchRequest, hence this extends it) that the
 * finance context hands to ActionDialog.loadRequest, which offers the reply's batches to adjust
 * against (BillCalculator.fillAdjustments) and sends the chosen one back with this reply's ids.
 */
public class AdjustmentRequest extends BatchRequest
{
	private static final long serialVersionUID = 1L;

	private Vector ids;
	private Object adjustmentType;
	private Object userName;
	private String oldName;
	private String amount;
	private long id;

	public Vector getIds()
	{
		return ids;
	}

	public Object getAdjustmentType()
	{
		return adjustmentType;
	}

	public Object getUserName()
	{
		return userName;
	}

	public String getOldName()
	{
		return oldName;
	}

	public String getAmount()
	{
		return amount;
	}

	public long getId()
	{
		return id;
	}
}
