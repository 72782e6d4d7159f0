/*
 * An e-way bill with getters only and no setters or constructor, so its fields can be filled only
 * by deserialization or reflection, and callers can only read it. It holds from- and to-side
 * fields (gstin, addresses, place, pincode, state code), document and validity fields, totals, and
 * two arrays, one of EwayBillVehicle and one of EwayBillItem.
 */
package com.as.common.gstMessages;

import java.io.Serializable;

/** EwayBill: plain data carried to and from the server, with the fields its callers set and read. */
public class EwayBill implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String fromStateCode;
	private Object fromPincode;
	/**
	 * Both arrays are returned as stored, so changing an element through a getter changes this
	 * bill. A null array stays null here and is not swapped for an empty one as
	 * ReturnTrackStatus.getFiledList does.
	 */
	private EwayBillVehicle[] vehiclListDetails;
	private Object docNo;
	private Object toPlace;
	/**
	 * Two destination state codes, actToStateCode and toStateCode, are kept with separate getters.
	 * Nothing here relates them or checks one against the other.
	 */
	private String actToStateCode;
	private String toStateCode;
	private Object toAddr1;
	private EwayBillItem[] itemList;
	private Object toTrdName;
	private Object transporterId;
	private String ewayBillDate;
	private Object fromAddr1;
	private Object supplyType;
	private Object fromGstin;
	/**
	 * totalValue is a BigDecimal while totInvValue is a String, so callers need different handling
	 * for the two totals, and this class never compares them.
	 */
	private java.math.BigDecimal totalValue;
	private Object fromPlace;
	private Object toPincode;
	private Object ewbNo;
	private Object fromAddr2;
	private Object docDate;
	private Object toGstin;
	/**
	 * validUpto and noValidDays are plain strings, and this class does no date or number parsing
	 * on them.
	 */
	private String validUpto;
	private String noValidDays;
	private Object actualDist;
	private String totInvValue;
	private Object fromTrdName;
	private String transactionType;
	private Object toAddr2;
	private Object transporterName;
	private String subSupplyType;

	public String getFromStateCode()
	{
		return fromStateCode;
	}

	public Object getFromPincode()
	{
		return fromPincode;
	}

	public EwayBillVehicle[] getVehiclListDetails()
	{
		return vehiclListDetails;
	}

	public Object getDocNo()
	{
		return docNo;
	}

	public Object getToPlace()
	{
		return toPlace;
	}

	public String getActToStateCode()
	{
		return actToStateCode;
	}

	public String getToStateCode()
	{
		return toStateCode;
	}

	public Object getToAddr1()
	{
		return toAddr1;
	}

	public EwayBillItem[] getItemList()
	{
		return itemList;
	}

	public Object getToTrdName()
	{
		return toTrdName;
	}

	public Object getTransporterId()
	{
		return transporterId;
	}

	public String getEwayBillDate()
	{
		return ewayBillDate;
	}

	public Object getFromAddr1()
	{
		return fromAddr1;
	}

	public Object getSupplyType()
	{
		return supplyType;
	}

	public Object getFromGstin()
	{
		return fromGstin;
	}

	public java.math.BigDecimal getTotalValue()
	{
		return totalValue;
	}

	public Object getFromPlace()
	{
		return fromPlace;
	}

	public Object getToPincode()
	{
		return toPincode;
	}

	public Object getEwbNo()
	{
		return ewbNo;
	}

	public Object getFromAddr2()
	{
		return fromAddr2;
	}

	public Object getDocDate()
	{
		return docDate;
	}

	public Object getToGstin()
	{
		return toGstin;
	}

	public String getValidUpto()
	{
		return validUpto;
	}

	public String getNoValidDays()
	{
		return noValidDays;
	}

	public Object getActualDist()
	{
		return actualDist;
	}

	public String getTotInvValue()
	{
		return totInvValue;
	}

	public Object getFromTrdName()
	{
		return fromTrdName;
	}

	public String getTransactionType()
	{
		return transactionType;
	}

	public Object getToAddr2()
	{
		return toAddr2;
	}

	public Object getTransporterName()
	{
		return transporterName;
	}

	public String getSubSupplyType()
	{
		return subSupplyType;
	}
}
