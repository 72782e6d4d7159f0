/*
 * Holds one training entry, with its name, its institute and its from and to dates, each of which
 * has a getter and a setter.
 */
package com.as.common.messages;

import java.io.Serializable;

/** TrainingDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class TrainingDetail implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String trainingName;
	private String institute;
	/**
	 * java.util.Date is mutable, and these accessors store and return the same object, so changing
	 * a returned date changes this record. Nothing here checks that fromDate comes before toDate.
	 */
	private java.util.Date fromDate;
	private java.util.Date toDate;

	public String getTrainingName()
	{
		return trainingName;
	}

	public void setTrainingName(String trainingName)
	{
		this.trainingName = trainingName;
	}

	public String getInstitute()
	{
		return institute;
	}

	public void setInstitute(String institute)
	{
		this.institute = institute;
	}

	public java.util.Date getFromDate()
	{
		return fromDate;
	}

	public void setFromDate(java.util.Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public java.util.Date getToDate()
	{
		return toDate;
	}

	public void setToDate(java.util.Date toDate)
	{
		this.toDate = toDate;
	}
}
