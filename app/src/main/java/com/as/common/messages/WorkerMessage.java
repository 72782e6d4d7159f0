/*
 * Extends Worker with the worker's ledger, contact, address, tax and balance fields for
 * serialization; callers fill it through setters and read it through getters, and the inherited id
 * and name stay reachable through Worker's methods.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Vector;

/** WorkerMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class WorkerMessage extends Worker
{
	/**
	 * Java serialization compares this value with the one recorded in a stream and rejects a
	 * mismatch with InvalidClassException, so it stays 1 while the serialized form must remain
	 * readable.
	 */
	private static final long serialVersionUID = 1L;

	private String type;
	/**
	 * A raw Vector, so its elements come back as Object and callers must cast them.
	 */
	private Vector subItems;
	private String createdBy;
	/**
	 * BigDecimal keeps the exact decimal amount; it stays null until setOpeningBalance runs.
	 */
	private BigDecimal openingBalance;



	public void setType(String type)
	{
		this.type = type;
	}

	public void setSubItems(Vector subItems)
	{
		this.subItems = subItems;
	}

	public void setCreatedBy(String createdBy)
	{
		this.createdBy = createdBy;
	}

	public void setOpeningBalance(BigDecimal openingBalance)
	{
		this.openingBalance = openingBalance;
	}

	/**
	 * Separate from Worker's id: setWorkerId and Worker.setId each write only their own field, so
	 * a caller that needs both must set both.
	 */
	private long workerId;
	private String workerCode;


	public long getWorkerId()
	{
		return workerId;
	}

	public void setWorkerId(long workerId)
	{
		this.workerId = workerId;
	}

	public String getWorkerCode()
	{
		return workerCode;
	}

	public void setWorkerCode(String workerCode)
	{
		this.workerCode = workerCode;
	}
	private long ledgerId;
	private long groupId;
	private String address;
	private String phone;
	private String city;
	private String balanceSide;
	private String workerType;
	/**
	 * Separate from Worker's mobileNo, which is typed Object; the two are not kept in step.
	 */
	private String mobile;
	/**
	 * A primitive boolean, so it reads false on a new instance.
	 */
	private boolean modifyRequest;

	public long getLedgerId()
	{
		return ledgerId;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public String getAddress()
	{
		return address;
	}

	public BigDecimal getOpeningBalance()
	{
		return openingBalance;
	}

	public String getPhone()
	{
		return phone;
	}

	public String getCity()
	{
		return city;
	}

	public String getBalanceSide()
	{
		return balanceSide;
	}

	public String getWorkerType()
	{
		return workerType;
	}

	public String getMobile()
	{
		return mobile;
	}

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}
	private BigDecimal creditLimit;

	public BigDecimal getCreditLimit()
	{
		return creditLimit;
	}


	public void setAddress(String address)
	{
		this.address = address;
	}

	public void setCity(String city)
	{
		this.city = city;
	}

	private String state;

	public String getState()
	{
		return state;
	}

	public void setState(String state)
	{
		this.state = state;
	}

	private String postal;

	public String getPostal()
	{
		return postal;
	}

	public void setPostal(String postal)
	{
		this.postal = postal;
	}

	public void setPhone(String phone)
	{
		this.phone = phone;
	}

	private String email;

	public String getEmail()
	{
		return email;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	private long taxGroupId;

	public long getTaxGroupId()
	{
		return taxGroupId;
	}

	public void setTaxGroupId(long taxGroupId)
	{
		this.taxGroupId = taxGroupId;
	}

	private String notes;

	public String getNotes()
	{
		return notes;
	}

	public void setNotes(String notes)
	{
		this.notes = notes;
	}

	private long modifiedBy;

	/** The user id that modified the worker (handed to the modify listeners with the reply). */
	public long getModifiedBy()
	{
		return modifiedBy;
	}

	public void setModifiedBy(long modifiedBy)
	{
		this.modifiedBy = modifiedBy;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}
}
