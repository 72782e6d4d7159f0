/*
 * Describes a supplier or job work party: credit terms, agent, state, city and address, stations,
 * billing address, destination, tax details, display name and balance. Only id and name can be
 * set, through the two-argument constructor. Every other field has only a getter, so it keeps its
 * default unless something outside this class fills it.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** SupplierRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class SupplierRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long creditPeriod;
	private long creditDays;
	private int agentId;
	private City city;
	private Address address;
	private Object stationDetail;
	private Object deliveryStation;
	private String name;
	private String billingAddress;
	private int stateId;
	private String description;
	private String destination;
	private TaxDetails taxInfo;
	private long id;
	private Object displayName;
	/**
	 * balance has no initial value, unlike TaxComponent's values, so a reader must check for null
	 * before doing arithmetic with it.
	 */
	private BigDecimal balance;

	/**
	 * Leaves every field at its default: null for object fields, 0 for numbers.
	 */
	public SupplierRecord()
	{
	}

	/** A job work party by id and name (025 JobWorkModule, from the module's Party records). */
	public SupplierRecord(long id, String name)
	{
		// Only id and name are filled here. taxInfo, balance and the other object fields stay
		// null, and creditDays, agentId, stateId and the other numbers stay 0.
		this.id = id;
		this.name = name;
	}

	public long getCreditPeriod()
	{
		return creditPeriod;
	}

	public long getCreditDays()
	{
		return creditDays;
	}

	public int getAgentId()
	{
		return agentId;
	}

	public City getCity()
	{
		return city;
	}

	public Address getAddress()
	{
		return address;
	}

	public Object getStationDetail()
	{
		return stationDetail;
	}

	public Object getDeliveryStation()
	{
		return deliveryStation;
	}

	public String getName()
	{
		return name;
	}

	public String getBillingAddress()
	{
		return billingAddress;
	}

	public int getStateId()
	{
		return stateId;
	}

	public String getDescription()
	{
		return description;
	}

	public String getDestination()
	{
		return destination;
	}

	public TaxDetails getTaxInfo()
	{
		return taxInfo;
	}

	public long getId()
	{
		return id;
	}

	public Object getDisplayName()
	{
		return displayName;
	}

	public BigDecimal getBalance()
	{
		return balance;
	}
}
