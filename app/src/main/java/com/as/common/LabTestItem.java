/*
 * Holds one row of a lab test request together with its result, extending Message. Callers set the
 * test name, the range bounds with their remarks, the unit, the result, and the ids of the item
 * and category. They read these back along with request, bill, patient, doctor, appointment and
 * invoice details. Numeric ids are primitives and read as 0 when unset, while the Object-typed
 * fields read as null. The rank stored through setRows is held apart from the value stored through
 * setSortOrder.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** LabTestItem: plain data carried to and from the server, with the fields its callers set and read. */
public class LabTestItem extends com.as.common.Message
{
	/**
	 * Serializing this class also writes the state inherited from Message; keep the value at 1L
	 * unless older streams are meant to stop reading.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The Object fields take any value, and their getters return it unchanged, so a caller must
	 * cast to whatever type was originally stored.
	 */
	private Object patientType;
	private int sortOrder;
	/**
	 * result and resultText are separate fields: setResult changes only what getResult returns,
	 * not getResultText.
	 */
	private String result;
	private String resultRemarks;
	private int collectionBoyId;
	private String doctorName;
	private int patientId;
	private Object tokenNo;
	private long requestId;
	private String unit;
	private Object itemDescription;
	private Object screenNotes;
	/**
	 * The range bounds are BigDecimal, so comparing a result against them needs compareTo; equals
	 * would treat 5.0 and 5.00 as different values.
	 */
	private BigDecimal maxRange;
	private int billId;
	private String minRemarks;
	private String maxRemarks;
	private long ho_id; // the row's item group id (LabResultReportPanel.loadRows sets it from the item's group id)
	private Object invoiceDate;
	private java.util.Date serviceDate; // a date: the lab result report shows it in a Date column (LabResultReportPanel:336)
	private String quantity;
	private String testName;
	private long ipdId;
	private String resultText;
	private Object displayName;
	private int doctorId;
	/**
	 * amount and rate are independent BigDecimals; nothing here multiplies or checks one against
	 * the other.
	 */
	private BigDecimal amount;
	private Object kotNo;
	private Object date;
	private Object partyId;
	private Object remarks;
	private BigDecimal rate;
	private String invoiceNo;
	private long serviceId;
	private long itemId;
	private BigDecimal minRange;
	/**
	 * Primitive long ids such as invoiceId, serviceId and requestId read as 0 when they were never
	 * set, which looks the same as a stored id of 0.
	 */
	private long invoiceId;
	private Object id;
	private Object category;
	private long appointmentId;
	/**
	 * resultDate is a java.sql.Date while serviceDate is a java.util.Date, and no conversion takes
	 * place between the two.
	 */
	private java.sql.Date resultDate;
	private int reportedBy;
	/**
	 * Defaults to 0, so rows that were never given a rank all share the same value when ordered by
	 * it.
	 */
	private int rows;
	private Object value;

	public int getCollectionBoyId()
	{
		return collectionBoyId;
	}

	public String getDoctorName()
	{
		return doctorName;
	}

	public int getPatientId()
	{
		return patientId;
	}

	public Object getTokenNo()
	{
		return tokenNo;
	}

	public long getRequestId()
	{
		return requestId;
	}

	public String getUnit()
	{
		return unit;
	}

	public Object getItemDescription()
	{
		return itemDescription;
	}

	public Object getScreenNotes()
	{
		return screenNotes;
	}

	public String getResultRemarks()
	{
		return resultRemarks;
	}

	public BigDecimal getMaxRange()
	{
		return maxRange;
	}

	public int getBillId()
	{
		return billId;
	}

	public String getMinRemarks()
	{
		return minRemarks;
	}

	public String getMaxRemarks()
	{
		return maxRemarks;
	}

	public long getHo_id()
	{
		return ho_id;
	}

	public Object getInvoiceDate()
	{
		return invoiceDate;
	}

	public java.util.Date getServiceDate()
	{
		return serviceDate;
	}

	public String getQuantity()
	{
		return quantity;
	}

	public String getTestName()
	{
		return testName;
	}

	public long getIpdId()
	{
		return ipdId;
	}

	public String getResultText()
	{
		return resultText;
	}

	public Object getDisplayName()
	{
		return displayName;
	}

	public int getDoctorId()
	{
		return doctorId;
	}

	public Object getPatientType()
	{
		return patientType;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Object getKotNo()
	{
		return kotNo;
	}

	public Object getDate()
	{
		return date;
	}

	public Object getPartyId()
	{
		return partyId;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public String getInvoiceNo()
	{
		return invoiceNo;
	}

	public long getServiceId()
	{
		return serviceId;
	}

	public long getItemId()
	{
		return itemId;
	}

	public BigDecimal getMinRange()
	{
		return minRange;
	}

	public String getResult()
	{
		return result;
	}

	public long getInvoiceId()
	{
		return invoiceId;
	}

	public Object getId()
	{
		return id;
	}

	public void setPatientType(Object patientType)
	{
		this.patientType = patientType;
	}

	public void setSortOrder(int sortOrder)
	{
		this.sortOrder = sortOrder;
	}

	public void setResult(String result)
	{
		this.result = result;
	}

	public void setResultRemarks(String resultRemarks)
	{
		this.resultRemarks = resultRemarks;
	}

	/**
	 * The value is stored as given, so a group id of 0 and an unset one cannot be told apart.
	 */
	public void setHo_id(long ho_id)
	{
		this.ho_id = ho_id;
	}

	public void setCategory(Object category)
	{
		this.category = category;
	}

	public void setInvoiceNo(String invoiceNo)
	{
		this.invoiceNo = invoiceNo;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setTestName(String testName)
	{
		this.testName = testName;
	}

	/**
	 * Stored as is, with no check that the minimum stays below the maximum; a range set to 10 and
	 * 2 is kept in that order.
	 */
	public void setMinRange(BigDecimal minRange)
	{
		this.minRange = minRange;
	}

	public void setMaxRange(BigDecimal maxRange)
	{
		this.maxRange = maxRange;
	}

	public void setMinRemarks(String minRemarks)
	{
		this.minRemarks = minRemarks;
	}

	public void setMaxRemarks(String maxRemarks)
	{
		this.maxRemarks = maxRemarks;
	}

	public void setUnit(String unit)
	{
		this.unit = unit;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setDoctorId(int doctorId)
	{
		this.doctorId = doctorId;
	}

	public long getAppointmentId()
	{
		return appointmentId;
	}

	public java.sql.Date getResultDate()
	{
		return resultDate;
	}

	public int getReportedBy()
	{
		return reportedBy;
	}

	/** The row's rank in the printed result (017 LabTestPrinter sorts by it). */
	public int getRows()
	{
		return rows;
	}

	/**
	 * Any int is accepted, including negative and duplicate ranks; nothing here renumbers the
	 * rows.
	 */
	public void setRows(int rows)
	{
		this.rows = rows;
	}

	public Object getValue()
	{
		return value;
	}
}
