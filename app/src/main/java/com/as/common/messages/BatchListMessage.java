package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** BatchListMessage: plain data carried to and from the server, with the fields its callers set and read; its class, section and year are
 * those of FeeMonthMessage / Institute, whose getters the promote dialog reads (PromoteDialog.setPromotion). */
public class BatchListMessage extends FeeMonthMessage
{
	private static final long serialVersionUID = 1L;

	private Vector rows;
	private String classIds;
	private long personId;
	private long routeId;
	private long wingId;
	private int statusFilter;
	private String requestType;

	public Vector getRows()
	{
		return rows;
	}

	public void setRows(Vector rows)
	{
		this.rows = rows;
	}

	public void setClassIds(String classIds)
	{
		this.classIds = classIds;
	}

	public void setPersonId(long personId)
	{
		this.personId = personId;
	}

	public void setRouteId(long routeId)
	{
		this.routeId = routeId;
	}

	public void setWingId(long wingId)
	{
		this.wingId = wingId;
	}

	public void setStatusFilter(int statusFilter)
	{
		this.statusFilter = statusFilter;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}
}
