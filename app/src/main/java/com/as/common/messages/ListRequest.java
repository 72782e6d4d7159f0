package com.as.common.messages;

import com.as.common.Message;
import java.util.Collection;
import java.util.Vector;

/** ListRequest: the CoordinatorMessage under its list name (one request/reply; request type = action, items = data). */
public class ListRequest extends CoordinatorMessage
{
	private static final long serialVersionUID = 1L;
	private String oldName;

	private String prefix;
	private long targetId;

	public Vector getResults()
	{
		return getData();
	}

	public Vector getItems()
	{
		return getData();
	}

	public String getRequestType()
	{
		return getAction();
	}

	public void setRequestType(String requestType)
	{
		setAction(requestType);
	}

	public void setPrefix(String prefix)
	{
		this.prefix = prefix;
	}

	public void setItems(Vector items)
	{
		setData(items);
	}

	public void setTargetId(long targetId)
	{
		this.targetId = targetId;
	}

	public String getOldName()
	{
		return oldName;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	/** The item, stock lot and label tag of a scanned barcode (004 ExChallanIssuePanel's BARCODE_EX_ISSUE request). */
	private long itemId;
	private long stockId;
	private long tagNo;

	public long getItemId()
	{
		return itemId;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public long getStockId()
	{
		return stockId;
	}

	public void setStockId(long stockId)
	{
		this.stockId = stockId;
	}

	public long getTagNo()
	{
		return tagNo;
	}

	public void setTagNo(long tagNo)
	{
		this.tagNo = tagNo;
	}
}
