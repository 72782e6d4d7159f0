/*
 * Serializable record of one phone call: date and time, mobile and member numbers, member name and
 * group, status, duration, who picked up, linked account and customer, problem, solution and a
 * start time. Setters exist for callDate, callTime, mobileNumber, memberNumber, callStatus,
 * memberName, groupName, accountId, accountCode and customerName. Duration, pickedBy, problem,
 * solution, customer, customerAccount and startTime can only be read and keep their defaults
 * unless the object arrives filled.
 */
package com.as.common;

import com.as.common.admin.CustomerAccount;
import com.as.common.messages.Customer;
import com.as.common.messages.Problem;
import java.io.Serializable;
import java.sql.Date;

/** CallRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class CallRecord implements Serializable
{
	/**
	 * A fixed stream version keeps older call records readable after fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Spelled out as java.util.Date because the imported name Date refers to java.sql.Date in this
	 * file.
	 */
	private java.util.Date callDate;
	/**
	 * callTime is a separate string; nothing here parses it or merges it with callDate.
	 */
	private String callTime;
	private String mobileNumber;
	private String memberNumber;
	private String callStatus;
	private String memberName;
	private String groupName;
	/**
	 * accountId, accountCode and the CustomerAccount object are set independently, and nothing
	 * here keeps them pointing to the same account.
	 */
	private long accountId;
	private Object accountCode;
	/**
	 * customerName is typed Object, so setCustomerName accepts any value, and readers must check
	 * its type.
	 */
	private Object customerName;
	private Object duration;
	private Object pickedBy;
	private Problem problem;
	private CustomerAccount customerAccount;
	private Customer customer;
	private Object solution;
	/**
	 * A primitive long that reads 0 when no value came with the record.
	 */
	private long startTime;

	public String getCallTime()
	{
		return callTime;
	}

	public Object getCustomerName()
	{
		return customerName;
	}

	public String getCallStatus()
	{
		return callStatus;
	}

	public Object getDuration()
	{
		return duration;
	}

	public Object getPickedBy()
	{
		return pickedBy;
	}

	public java.util.Date getCallDate()
	{
		return callDate;
	}

	public Problem getProblem()
	{
		return problem;
	}

	public CustomerAccount getCustomerAccount()
	{
		return customerAccount;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public Customer getCustomer()
	{
		return customer;
	}

	public String getMobileNumber()
	{
		return mobileNumber;
	}

	public Object getSolution()
	{
		return solution;
	}

	public String getMemberName()
	{
		return memberName;
	}

	public String getMemberNumber()
	{
		return memberNumber;
	}

	public long getStartTime()
	{
		return startTime;
	}

	public String getGroupName()
	{
		return groupName;
	}

	public void setCallDate(java.util.Date callDate)
	{
		this.callDate = callDate;
	}

	public void setCallTime(String callTime)
	{
		this.callTime = callTime;
	}

	public void setMobileNumber(String mobileNumber)
	{
		this.mobileNumber = mobileNumber;
	}

	public void setMemberNumber(String memberNumber)
	{
		this.memberNumber = memberNumber;
	}

	public void setCallStatus(String callStatus)
	{
		this.callStatus = callStatus;
	}

	public void setMemberName(String memberName)
	{
		this.memberName = memberName;
	}

	public void setGroupName(String groupName)
	{
		this.groupName = groupName;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setAccountCode(Object accountCode)
	{
		this.accountCode = accountCode;
	}

	public void setCustomerName(Object customerName)
	{
		this.customerName = customerName;
	}
}
