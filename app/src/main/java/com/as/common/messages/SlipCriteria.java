/*
 * Carries a report request outward and its reply rows back, using the same mutable fields. The
 * sender sets the from and to dates, the report type and the user name. The reply fills rows, or
 * the lot's quantity, amounts and material and job vectors. Every setter stores the given
 * reference as is. artNo and materialAmount have getters only.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Vector;

/**
 * SlipCriteria: a production report request and its reply rows (audit summary), and one lot of the
 * cost sheet (a CostSheetMessage): its name, logo, process, quantity, amounts and material/job lines.
 */
public class SlipCriteria extends ReportContext
{
	private static final long serialVersionUID = 1L;

	/**
	 * The vector setters assign the caller's Vector itself, not a copy, so later changes the
	 * caller makes to it show through in this object.
	 */
	private Vector materials;
	/**
	 * Quantities and amounts are BigDecimal, so values such as 2.50 keep their scale and are not
	 * rounded as a double would be.
	 */
	private BigDecimal qty;
	/**
	 * java.sql.Date carries only a day, so the range is compared in whole dates.
	 */
	private Date fromDate;
	private String lotName;
	private BigDecimal jobAmount;
	/**
	 * No setter exists for artNo, so it keeps whatever value the object was created or received
	 * with.
	 */
	private Object artNo;
	private Vector rows;
	private Date toDate;
	/**
	 * Unlike jobAmount, materialAmount has no setter here; it is read-only from this class.
	 */
	private BigDecimal materialAmount;
	private String userName;
	private String flagMessage;
	private Vector jobs;
	private String reportType;

	public Vector getMaterials()
	{
		return materials;
	}

	public void setMaterials(Vector materials)
	{
		this.materials = materials;
	}

	public BigDecimal getQty()
	{
		return qty;
	}

	public void setQty(BigDecimal qty)
	{
		this.qty = qty;
	}

	public Date getFromDate()
	{
		return fromDate;
	}

	public void setFromDate(Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public String getLotName()
	{
		return lotName;
	}

	public void setLotName(String lotName)
	{
		this.lotName = lotName;
	}

	public BigDecimal getJobAmount()
	{
		return jobAmount;
	}

	public void setJobAmount(BigDecimal jobAmount)
	{
		this.jobAmount = jobAmount;
	}

	public Object getArtNo()
	{
		return artNo;
	}

	public Vector getRows()
	{
		return rows;
	}

	public void setRows(Vector rows)
	{
		this.rows = rows;
	}

	public Date getToDate()
	{
		return toDate;
	}

	public void setToDate(Date toDate)
	{
		this.toDate = toDate;
	}

	public BigDecimal getMaterialAmount()
	{
		return materialAmount;
	}

	public String getUserName()
	{
		return userName;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	/** The logo image (file or URL) printed with the lot. */
	public String getFlagMessage()
	{
		return flagMessage;
	}

	public void setFlagMessage(String flagMessage)
	{
		this.flagMessage = flagMessage;
	}

	public Vector getJobs()
	{
		return jobs;
	}

	public void setJobs(Vector jobs)
	{
		this.jobs = jobs;
	}

	public String getReportType()
	{
		return reportType;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}
}
