/*
 * A Message bean describing an appointment-side query: ids that pick the subject, a date range,
 * flags, and Vectors of items, data, results and services. Some methods are other names for the
 * same field: the command is written by setCommand, setRequestType and setActionKey, and read by
 * getCommand and getActionKey. In the same way the query name is written by setQueryName and
 * setQueryType. When several of these are called, the last one decides what is read back. Dates
 * are held as java.sql.Date, and overloads accept java.util.Date by copying it.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;
import java.util.Vector;

/** AppointmentQuery: plain data carried to and from the server, with the fields its callers set and read. */
public class AppointmentQuery extends Message
{
	private static final long serialVersionUID = 1L;

	private String command;
	private boolean requestAll;
	private Vector items;
	private boolean option;
	/**
	 * refId and referenceId are independent longs; setting one leaves the other at its own value,
	 * 0 if never set.
	 */
	private long refId;
	private String oldName;
	private Date fromDate;
	private Date toDate;
	private String queryName;
	private boolean ipd;
	private boolean printRequest;
	private long id;
	private boolean modifyRequest;
	private Vector data;
	private boolean forceReload;
	private Vector list;
	/**
	 * Unlike the raw Vectors here, testIds is declared to hold Long, which the compiler checks for
	 * callers that use the typed setter.
	 */
	private Vector<Long> testIds;
	private boolean forPatient;
	private long patientId;
	private Vector results;
	/**
	 * A boxed Long, so it can be null, unlike the long ids here, which default to 0.
	 */
	private Long resultId;
	private long itemId;
	private Vector serviceItems;
	/**
	 * Typed Object, so a reader of getType must cast to whatever type the server placed there.
	 */
	private Object type;
	private long referenceId;
	private long personId;
	private long clinicId;
	private long appointmentId;
	private long doctorId;
	private long subjectId;
	private long ipdId;
	private Object partyId;

	public Vector getItems()
	{
		return items;
	}

	public Vector getData()
	{
		return data;
	}

	public Date getFromDate()
	{
		return fromDate;
	}

	public Vector getList()
	{
		return list;
	}

	public boolean isForPatient()
	{
		return forPatient;
	}

	public long getPatientId()
	{
		return patientId;
	}

	/** = getCommand (the lab result report reads the request's command under this name). */
	public String getActionKey()
	{
		return command;
	}

	public Vector getResults()
	{
		return results;
	}

	public Long getResultId()
	{
		return resultId;
	}

	public Date getToDate()
	{
		return toDate;
	}

	public String getOldName()
	{
		return oldName;
	}

	public long getItemId()
	{
		return itemId;
	}

	public Vector getServiceItems()
	{
		return serviceItems;
	}

	public Object getType()
	{
		return type;
	}

	/** = setQueryName (AppointmentDialog and ProvideServiceDialog name the query so; ClientSession reads getQueryName). */
	public void setQueryType(String queryType)
	{
		this.queryName = queryType;
	}

	/**
	 * Shares the command field with setRequestType and setActionKey: for example,
	 * setRequestType("A") followed by setActionKey("B") makes both getCommand and getActionKey
	 * return "B".
	 */
	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setRequestAll(boolean requestAll)
	{
		this.requestAll = requestAll;
	}

	/** = setCommand (the request's action, as ClinicDialog and LabTestService name it). */
	public void setRequestType(String requestType)
	{
		this.command = requestType;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setOption(boolean option)
	{
		this.option = option;
	}

	public void setRefId(long refId)
	{
		this.refId = refId;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	/**
	 * Stores the given java.sql.Date by reference. Because java.sql.Date is the more specific
	 * type, an argument of that type picks this overload rather than the copying one;
	 * setToDate(Date) works the same way.
	 */
	public void setFromDate(Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setToDate(Date toDate)
	{
		this.toDate = toDate;
	}

	/**
	 * Shares queryName with setQueryType, so whichever runs last decides what getQueryName
	 * returns.
	 */
	public void setQueryName(String queryName)
	{
		this.queryName = queryName;
	}

	public String getQueryName()
	{
		return queryName;
	}

	public String getCommand()
	{
		return command;
	}

	/** = setCommand. */
	public void setActionKey(String actionKey)
	{
		this.command = actionKey;
	}

	public void setIpd(boolean ipd)
	{
		this.ipd = ipd;
	}

	public void setPrintRequest(boolean printRequest)
	{
		this.printRequest = printRequest;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setData(Vector data)
	{
		this.data = data;
	}

	public void setForceReload(boolean forceReload)
	{
		this.forceReload = forceReload;
	}

	public void setList(Vector list)
	{
		this.list = list;
	}

	public void setTestIds(Vector<Long> testIds)
	{
		this.testIds = testIds;
	}

	public void setReferenceId(long referenceId)
	{
		this.referenceId = referenceId;
	}

	public long getClinicId()
	{
		return clinicId;
	}

	public void setClinicId(long clinicId)
	{
		this.clinicId = clinicId;
	}

	public void setPersonId(long personId)
	{
		this.personId = personId;
	}

	public void setAppointmentId(long appointmentId)
	{
		this.appointmentId = appointmentId;
	}

	public void setDoctorId(long doctorId)
	{
		this.doctorId = doctorId;
	}

	public void setSubjectId(long subjectId)
	{
		this.subjectId = subjectId;
	}

	public void setPatientId(long patientId)
	{
		this.patientId = patientId;
	}

	public void setIpdId(long ipdId)
	{
		this.ipdId = ipdId;
	}

	public void setPartyId(Object partyId)
	{
		this.partyId = partyId;
	}

	/**
	 * Builds a new java.sql.Date from the argument's millisecond value, so the stored date is
	 * detached from the caller's object. A null typed as java.util.Date is stored as null.
	 */
	public void setFromDate(java.util.Date fromDate)
	{
		this.fromDate = fromDate == null ? null : new Date(fromDate.getTime());
	}

	public void setToDate(java.util.Date toDate)
	{
		this.toDate = toDate == null ? null : new Date(toDate.getTime());
	}

	/**
	 * Declared after the methods but serialized like any other instance field; getServiceList
	 * returns the caller's Vector itself, not a copy.
	 */
	private Vector serviceList;

	public Vector getServiceList()
	{
		return serviceList;
	}

	public void setServiceList(Vector serviceList)
	{
		this.serviceList = serviceList;
	}
}
