/*
 * A serializable Message bean for one clinic appointment: ids for patient, person, doctor,
 * department, service and bill, token and scheduling values, fee and amount, and vital-sign
 * readings. Callers fill it through the setters and read it back through the getters; no method
 * works out one value from another. Fields that have only a getter cannot be set through this
 * class, so on a fresh instance they read as 0, false or null. Several pairs that look alike are
 * separate fields, so writing one never changes its partner.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Hashtable;

/** Appointment: plain data carried to and from the server, with the fields its callers set and read. */
public class Appointment extends Message
{
	/**
	 * The three pulse readings have getters but no setters here, so on an instance built by this
	 * class they read as 0.
	 */
	private long thirdPulseReading;

	private long secondPulseReading;

	private long firstPulseReading;

	/**
	 * bpTo and bpFrom are typed Object, so a caller of getBpFrom or getBpTo must cast to whatever
	 * type was stored, and must allow for null.
	 */
	private Object bpTo;

	private Object bpFrom;

	/**
	 * Fixed stream id for Java serialization: keeping it at 1 lets data written before a field was
	 * added still be read, with the new field left at its default.
	 */
	private static final long serialVersionUID = 1L;

	private String command;
	private Hashtable extra;
	private int type;
	private String notes;
	private boolean backgroundTask;
	private boolean byCall;
	private String oldName;
	/**
	 * time and appointmentTime are independent ints: setTime(930) leaves getAppointmentTime at
	 * whatever it held before.
	 */
	private int time;
	/**
	 * tokenNo is separate from token: setTokenNo(12) leaves getToken unchanged, for example still
	 * 0.
	 */
	private int tokenNo;
	private String transactionType;
	/**
	 * amount and fees are both BigDecimal and independent; each stays null until set.
	 */
	private BigDecimal amount;
	private int rows;
	private long vitalsFlag;
	private long departmentId;
	private long subDepartmentId;
	private long serviceId;
	private long patientId;
	private int diagnoseId;
	private BigDecimal fees;
	private boolean telephonic;
	private int bmr;
	private int webTrackId;
	private Object guestMobile;
	private BigDecimal weight;
	/**
	 * pulse and pulseRate are separate: setPulseRate changes only pulseRate, and getPulse keeps
	 * its own value.
	 */
	private int pulse;
	private java.math.BigDecimal temperamentId;
	private int pulseRate;
	private int sugar;
	private String alertMessage;
	private BigDecimal height;
	/**
	 * bpSystolic and bpDiastolic are distinct from bpHigh (an Object) and bpLow (an int); setting
	 * the systolic or diastolic value does not change getBpHigh or getBpLow.
	 */
	private int bpSystolic;
	private int bpDiastolic;
	private Object appointmentNo;
	private int bmi;
	private long appointmentId;
	private int completionId;
	private String referredBy;
	private Object guestName;
	private int serviceBillId;
	private Object guestEmail;
	private int oxygen;
	private long personId;
	private long doctorId;
	private int appointmentType;
	private BigDecimal heartBeat;
	/**
	 * Held as java.sql.Date because setDate converts its argument; appointmentDate is a separate
	 * java.util.Date field with its own setter.
	 */
	private java.sql.Date date;
	private int appointmentTime;
	private Object remarks;
	private int bpLow;
	private Object preDiagnosis;
	private int bsa;
	private Object temperament;
	private java.util.Date appointmentDate;
	private int token;
	private Object tele;
	private Object bpHigh;
	private BigDecimal temperature;
	private Object byTelephone;
	private String status;
	private String department;
	private java.util.Date tokenTime;
	private long id;

	public int getDiagnoseId()
	{
		return diagnoseId;
	}

	public BigDecimal getFees()
	{
		return fees;
	}

	/**
	 * telephonic is a boolean kept apart from byCall, from the Object fields byTelephone and tele,
	 * and from guestMobile; none of them is derived from another.
	 */
	public boolean isTelephonic()
	{
		return telephonic;
	}

	public String getNotes()
	{
		return notes;
	}

	public long getPatientId()
	{
		return patientId;
	}

	public int getBmr()
	{
		return bmr;
	}

	public int getWebTrackId()
	{
		return webTrackId;
	}

	public int getRows()
	{
		return rows;
	}

	public int getTokenNo()
	{
		return tokenNo;
	}

	public Object getGuestMobile()
	{
		return guestMobile;
	}

	public long getDepartmentId()
	{
		return departmentId;
	}

	public BigDecimal getWeight()
	{
		return weight;
	}

	public int getPulse()
	{
		return pulse;
	}

	public java.math.BigDecimal getTemperamentId()
	{
		return temperamentId;
	}

	public int getPulseRate()
	{
		return pulseRate;
	}

	public int getSugar()
	{
		return sugar;
	}

	public String getAlertMessage()
	{
		return alertMessage;
	}

	public BigDecimal getHeight()
	{
		return height;
	}

	public int getTime()
	{
		return time;
	}

	public int getBpSystolic()
	{
		return bpSystolic;
	}

	public String getTransactionType()
	{
		return transactionType;
	}

	public int getBpDiastolic()
	{
		return bpDiastolic;
	}

	public Object getAppointmentNo()
	{
		return appointmentNo;
	}

	public int getBmi()
	{
		return bmi;
	}

	public long getAppointmentId()
	{
		return appointmentId;
	}

	public int getCompletionId()
	{
		return completionId;
	}

	public String getReferredBy()
	{
		return referredBy;
	}

	public Object getGuestName()
	{
		return guestName;
	}

	public int getServiceBillId()
	{
		return serviceBillId;
	}

	public Object getGuestEmail()
	{
		return guestEmail;
	}

	public int getOxygen()
	{
		return oxygen;
	}

	public long getPersonId()
	{
		return personId;
	}

	public long getDoctorId()
	{
		return doctorId;
	}

	public int getAppointmentType()
	{
		return appointmentType;
	}

	public long getSubDepartmentId()
	{
		return subDepartmentId;
	}

	public BigDecimal getHeartBeat()
	{
		return heartBeat;
	}

	public boolean isByCall()
	{
		return byCall;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public java.sql.Date getDate()
	{
		return date;
	}

	public int getAppointmentTime()
	{
		return appointmentTime;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public int getBpLow()
	{
		return bpLow;
	}

	public Object getPreDiagnosis()
	{
		return preDiagnosis;
	}

	public int getBsa()
	{
		return bsa;
	}

	public Object getTemperament()
	{
		return temperament;
	}

	public boolean isBackgroundTask()
	{
		return backgroundTask;
	}

	public java.util.Date getAppointmentDate()
	{
		return appointmentDate;
	}

	public int getToken()
	{
		return token;
	}

	public Object getTele()
	{
		return tele;
	}

	public Object getBpHigh()
	{
		return bpHigh;
	}

	public BigDecimal getTemperature()
	{
		return temperature;
	}

	public Object getByTelephone()
	{
		return byTelephone;
	}

	public long getServiceId()
	{
		return serviceId;
	}

	/** The doctor's department name, as the sticker prints it. */
	public String getDepartment()
	{
		return department;
	}

	public void setDepartment(String department)
	{
		this.department = department;
	}

	public String getStatus()
	{
		return status;
	}

	public String getOldName()
	{
		return oldName;
	}

	public java.util.Date getTokenTime()
	{
		return tokenTime;
	}

	public long getId()
	{
		return id;
	}

	public int getType()
	{
		return type;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setExtra(Hashtable extra)
	{
		this.extra = extra;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public void setNotes(String notes)
	{
		this.notes = notes;
	}

	public void setBackgroundTask(boolean backgroundTask)
	{
		this.backgroundTask = backgroundTask;
	}

	public void setByCall(boolean byCall)
	{
		this.byCall = byCall;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setTime(int time)
	{
		this.time = time;
	}

	public void setTokenNo(int tokenNo)
	{
		this.tokenNo = tokenNo;
	}

	public void setTransactionType(String transactionType)
	{
		this.transactionType = transactionType;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setRows(int rows)
	{
		this.rows = rows;
	}

	public void setVitalsFlag(long vitalsFlag)
	{
		this.vitalsFlag = vitalsFlag;
	}

	public void setDepartmentId(long departmentId)
	{
		this.departmentId = departmentId;
	}

	public void setSubDepartmentId(long subDepartmentId)
	{
		this.subDepartmentId = subDepartmentId;
	}

	public void setServiceId(long serviceId)
	{
		this.serviceId = serviceId;
	}

	public void setPatientId(long patientId)
	{
		this.patientId = patientId;
	}

	public void setDoctorId(long doctorId)
	{
		this.doctorId = doctorId;
	}

	/**
	 * Stores the caller's Date object as given, so a later change to that Date also shows in
	 * getAppointmentDate; setTokenTime behaves the same way for tokenTime.
	 */
	public void setAppointmentDate(java.util.Date appointmentDate)
	{
		this.appointmentDate = appointmentDate;
	}

	public void setAppointmentTime(int appointmentTime)
	{
		this.appointmentTime = appointmentTime;
	}

	public void setTokenTime(java.util.Date tokenTime)
	{
		this.tokenTime = tokenTime;
	}

	public void setTemperature(BigDecimal temperature)
	{
		this.temperature = temperature;
	}

	public void setHeartBeat(BigDecimal heartBeat)
	{
		this.heartBeat = heartBeat;
	}

	/**
	 * An int argument selects this overload and a long argument selects setSugar(long); both write
	 * the same int field.
	 */
	public void setSugar(int sugar)
	{
		this.sugar = sugar;
	}

	public void setPulseRate(int pulseRate)
	{
		this.pulseRate = pulseRate;
	}

	public void setBpSystolic(int bpSystolic)
	{
		this.bpSystolic = bpSystolic;
	}

	public void setBpDiastolic(int bpDiastolic)
	{
		this.bpDiastolic = bpDiastolic;
	}

	public void setWeight(BigDecimal weight)
	{
		this.weight = weight;
	}

	public void setHeight(BigDecimal height)
	{
		this.height = height;
	}

	public void setReferredBy(String referredBy)
	{
		this.referredBy = referredBy;
	}

	public Object getBpFrom()
	{
		return bpFrom;
	}

	public Object getBpTo()
	{
		return bpTo;
	}

	public long getFirstPulseReading()
	{
		return firstPulseReading;
	}

	public long getSecondPulseReading()
	{
		return secondPulseReading;
	}

	public long getThirdPulseReading()
	{
		return thirdPulseReading;
	}

	/**
	 * The long is narrowed with a cast and its high 32 bits are dropped: 4294967298L (2^32 + 2) is
	 * stored as 2. setPulseRate, setBpSystolic and setBpDiastolic taking long narrow in the same
	 * way.
	 */
	public void setSugar(long sugar)
	{
		this.sugar = (int) sugar;
	}

	public void setPulseRate(long pulseRate)
	{
		this.pulseRate = (int) pulseRate;
	}

	public void setBpSystolic(long bpSystolic)
	{
		this.bpSystolic = (int) bpSystolic;
	}

	public void setBpDiastolic(long bpDiastolic)
	{
		this.bpDiastolic = (int) bpDiastolic;
	}

	/**
	 * Copies the instant into a new java.sql.Date, so later changes to the caller's Date do not
	 * reach this message; null is stored as null. For example, an argument holding 1000 ms yields
	 * a java.sql.Date of 1000 ms.
	 */
	public void setDate(java.util.Date date)
	{
		this.date = date == null ? null : new java.sql.Date(date.getTime());
	}

	public void setTemperamentId(java.math.BigDecimal temperamentId)
	{
		this.temperamentId = temperamentId;
	}
}
