/*
 * Carries a job card's data: lot name, number, date and art number, a tag, the job id, record rows
 * and user and old names, plus a source, accounts, a financial-year start date and ledger entries.
 * The only fields this class can write are backgroundTask, artNo, tag (through setLotTag) and
 * lotNo; every other field has only a getter.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** JobCardMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class JobCardMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object tag;
	private boolean backgroundTask;
	private long jobId;
	private Vector records;
	private Object lotName;
	private Object lotNo;
	private Object artNo;
	private String userName;
	private Object oldName;
	private java.sql.Date lotDate;

	public Object getTag()
	{
		return tag;
	}

	public boolean isBackgroundTask()
	{
		return backgroundTask;
	}

	public long getJobId()
	{
		return jobId;
	}

	/**
	 * JobCardMessage2 overrides getRecords to return its own data Vector, so on that subclass this
	 * records field is not what callers receive.
	 */
	public Vector getRecords()
	{
		return records;
	}

	public Object getLotName()
	{
		return lotName;
	}

	public Object getLotNo()
	{
		return lotNo;
	}

	public Object getArtNo()
	{
		return artNo;
	}

	public String getUserName()
	{
		return userName;
	}

	public Object getOldName()
	{
		return oldName;
	}

	public java.sql.Date getLotDate()
	{
		return lotDate;
	}

    private String source;

    public String getSource() {
        return source;
    }

    private java.util.Vector accounts;

    public java.util.Vector getAccounts() {
        return accounts;
    }
    /**
     * fy_from_date is a java.util.Date while lotDate is a java.sql.Date; callers must not assume
     * the two getters return the same type.
     */
    private java.util.Date fy_from_date;

    public java.util.Date getFy_from_date() {
        return fy_from_date;
    }
    private java.util.Vector ledgerEntries;

    public java.util.Vector getLedgerEntries() {
        return ledgerEntries;
    }

    public void setBackgroundTask(boolean backgroundTask) {
        this.backgroundTask = backgroundTask;
    }

    public void setArtNo(Object artNo) {
        this.artNo = artNo;
    }

    /** The lot's tag, printed as the job card's tag. */
    public void setLotTag(String lotTag) {
        this.tag = lotTag;
    }

    /**
     * The lotNo field is typed Object, but this setter takes only a String, so after it runs
     * getLotNo returns that String.
     */
    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }
}
