package com.as.common.messages;

import com.as.common.Message;
import java.io.Serializable;
import java.sql.Date;
import java.util.Vector;

/** ReportContext: plain data carried to and from the server, with the fields its callers set and read. */
public class ReportContext extends Message
{
	private static final long serialVersionUID = 1L;

	private Date fromDate;
	private int jobId;
	private Vector records;
	private Vector rows;
	private long departmentId;
	private String oldName;
	private Date toDate;
	private String reportType;
	private Object panel;
	private Object table;
	private Object component;
	private Object headerComponent;

	public Date getFromDate()
	{
		return fromDate;
	}

	public int getJobId()
	{
		return jobId;
	}

	public Vector getRecords()
	{
		return records;
	}

	/** The records a cost sheet request names (Unclear Stock's Multiple Lots Cost: the lots' jobs; its Stock Issue:
	 * the lots' issue lines): CostSheetMessage set them in a field of its own that getRecords, the stand-in's reading, never read. */
	public void setRecords(Vector records)
	{
		this.records = records;
	}

	public Vector getRows()
	{
		return rows;
	}

	public long getDepartmentId()
	{
		return departmentId;
	}

	public String getOldName()
	{
		return oldName;
	}

	public Date getToDate()
	{
		return toDate;
	}

	public String getReportType()
	{
		return reportType;
	}

	public Object getPanel()
	{
		return panel;
	}

	public Object getTable()
	{
		return table;
	}

	public Object getComponent()
	{
		return component;
	}

	public Object getHeaderComponent()
	{
		return headerComponent;
	}
}
