/*
 * Holds the dispatch, transport, tax and billing details of one voucher as a Message, and also
 * travels inside OrderDocument as its delivery info. Most members are a field with a getter and a
 * setter. Several fields answer to a second name: getCaseCount and getCases read noOfCases,
 * setWeight writes grossWeight, setDocNo writes transDocNo, and setDispatchMode and getDispatch
 * share despatchMode. isReverseCharge, getPlaceOfSupplyId and getShipToInfo mirror their plain
 * getters. Apart from getEwayNo, which turns the e-way bill number into text, no member computes
 * anything.
 */
package com.as.common.messages;

import com.as.common.MealPlan;
import com.as.common.Message;
import java.math.BigDecimal;

/** OtherDetails: plain data carried to and from the server, with the fields its callers set and read. */
public class OtherDetails extends Message
{
	/**
	 * Java serialization checks this value when reading, so changing it stops objects written
	 * under the old value from loading.
	 */
	private static final long serialVersionUID = 1L;
	private String terms;

	private String deliveryMode;
	private String portOfDischarge;
	/**
	 * grVehicleNo is a field of its own, apart from vehicleNo and vehicleNumber; the three never
	 * share a value.
	 */
	private String grVehicleNo;
	/**
	 * exporterRef, reference and invoiceRef are three separate Strings.
	 */
	private String exporterRef;
	private String from;
	private String destination;
	private String station;
	private String reference;
	private String party;
	private String wayFormNo;
	/**
	 * A primitive, so it reads false when no one set it.
	 */
	private boolean reverseCharge;
	/**
	 * BigDecimal amounts such as this one start null, so a caller adding them, say
	 * freight.add(otherCharges), throws NullPointerException unless it checks first.
	 */
	private BigDecimal commission;
	/**
	 * grDate, receivingDate and fromDate are java.sql.Date, while transDocDate and fy_from_date
	 * are java.util.Date and the lr, delivery, e-way bill and dispatch dates are plain Object; a
	 * caller must match the type each setter takes.
	 */
	private java.sql.Date grDate;
	private java.sql.Date receivingDate;
	/**
	 * stateId (long) and stateCode (Object) are distinct fields; setting one leaves the other as
	 * it was.
	 */
	private long stateId;
	private BigDecimal entryAmount;
	private String icc;
	private BigDecimal freight;
	private String ledger;
	private java.sql.Date fromDate;
	/**
	 * companyBalance and combinedBalance are two separate amounts; neither is derived from the
	 * other here.
	 */
	private BigDecimal companyBalance;
	private BigDecimal netWeight;
	private BigDecimal taxValue;
	/**
	 * Kept apart from fromDate: setFromDate writes fromDate only, and getFy_from_date reads this
	 * field.
	 */
	private java.util.Date fy_from_date;
	/**
	 * refBillNo (Object) and billNo (String) are separate fields with their own getters.
	 */
	private Object refBillNo;
	private String despatchMode;
	private String vehicleNo;
	private BigDecimal grossWeight;
	private String country;
	private BigDecimal taxAmount;
	private String carrier;
	/**
	 * transporterName, transporter and transporterId are three separate fields with their own
	 * accessors.
	 */
	private String transporterName;
	private Object salesPerson;
	private String vessel;
	private String invoiceRef;
	private Object noOfCases;
	private String grNo;
	private String deliveryTerms;
	private String consignee;
	private String shipTo;
	private String paymentTerms;
	private City city;
	/**
	 * fromStation, from, station and deliveryStation are four separate String fields.
	 */
	private String fromStation;
	/**
	 * salesmanName and salesPerson are separate Object fields.
	 */
	private Object salesmanName;
	private Object transportInfo;
	private Object stateCode;
	private Object documentId;
	private String transDocNo;
	private Object transporter;
	/**
	 * Kept as Object; getEwayNo converts it with toString for callers that need text.
	 */
	private Object ewayBillNo;
	private Object lrDate;
	private Object deliveryDate;
	private Object ewayBillDate;
	private java.util.Date transDocDate;
	/**
	 * lrNo and lrNumber are separate fields; setLrNo writes only lrNo and setLrNumber only
	 * lrNumber.
	 */
	private Object lrNo;
	private String transporterId;
	private Object deliveryNote;
	private String narration;
	/**
	 * A long, so 0 when never set; getPlaceOfSupplyId returns the same value.
	 */
	private long placeOfSupply;
	private BigDecimal combinedBalance;
	/**
	 * vehicleNumber (Object) is separate from vehicleNo (String): setVehicleNumber and
	 * setVehicleNo fill different fields.
	 */
	private Object vehicleNumber;
	private String address;
	private String deliveryStation;
	private Object bookTo;
	private String mealPlan;
	private String description;
	private Object tableName;
	private Object lrNumber;
	private String batchNote;
	private BigDecimal cgstAmount;
	private BigDecimal pendingTotal;
	private String deliveryAddress;
	private BigDecimal otherCharges;
	private Object bookingType;
	private String billNo;
	private String customerTag;
	private Object dispatchDate;
	/**
	 * A long, 0 when unset, and separate from placeOfSupply and stateId.
	 */
	private long taxZone;

	public String getFrom()
	{
		return from;
	}

	public BigDecimal getCompanyBalance()
	{
		return companyBalance;
	}

	public java.sql.Date getReceivingDate()
	{
		return receivingDate;
	}

	public BigDecimal getNetWeight()
	{
		return netWeight;
	}

	public BigDecimal getTaxValue()
	{
		return taxValue;
	}

	public java.util.Date getFy_from_date()
	{
		return fy_from_date;
	}

	public Object getRefBillNo()
	{
		return refBillNo;
	}

	public String getIcc()
	{
		return icc;
	}

	public String getDestination()
	{
		return destination;
	}

	/**
	 * A boolean getter under the get prefix; isReverseCharge below returns the same field for
	 * callers that look for the is form.
	 */
	public boolean getReverseCharge()
	{
		return reverseCharge;
	}

	public String getDespatchMode()
	{
		return despatchMode;
	}

	public String getGrVehicleNo()
	{
		return grVehicleNo;
	}

	public String getLedger()
	{
		return ledger;
	}

	public String getVehicleNo()
	{
		return vehicleNo;
	}

	public String getReference()
	{
		return reference;
	}

	public BigDecimal getGrossWeight()
	{
		return grossWeight;
	}

	public String getPortOfDischarge()
	{
		return portOfDischarge;
	}

	public String getCountry()
	{
		return country;
	}

	public BigDecimal getTaxAmount()
	{
		return taxAmount;
	}

	public String getCarrier()
	{
		return carrier;
	}

	public String getParty()
	{
		return party;
	}

	public String getTransporterName()
	{
		return transporterName;
	}

	public BigDecimal getFreight()
	{
		return freight;
	}

	public Object getSalesPerson()
	{
		return salesPerson;
	}

	public String getVessel()
	{
		return vessel;
	}

	public String getExporterRef()
	{
		return exporterRef;
	}

	public long getStateId()
	{
		return stateId;
	}

	public java.sql.Date getGrDate()
	{
		return grDate;
	}

	public String getInvoiceRef()
	{
		return invoiceRef;
	}

	public Object getNoOfCases()
	{
		return noOfCases;
	}

	/** The number of cases under the name 032's InvoicePrinter reads (getNoOfCases). */
	public Object getCaseCount()
	{
		return noOfCases;
	}

	/** The GR (goods receipt) number of the dispatch, printed with its date (OrderPrinter's gr_no). */
	public String getGrNo()
	{
		return grNo;
	}

	public void setGrNo(String grNo)
	{
		// Sets only grNo; grDate and grVehicleNo keep whatever they held.
		this.grNo = grNo;
	}

	public String getDeliveryTerms()
	{
		return deliveryTerms;
	}

	public String getConsignee()
	{
		return consignee;
	}

	public String getDeliveryMode()
	{
		return deliveryMode;
	}

	public String getShipTo()
	{
		return shipTo;
	}

	public String getPaymentTerms()
	{
		return paymentTerms;
	}

	/**
	 * Returns the stored City reference, not a copy.
	 */
	public City getCity()
	{
		return city;
	}

	public String getFromStation()
	{
		return fromStation;
	}

	public String getWayFormNo()
	{
		return wayFormNo;
	}

	public BigDecimal getEntryAmount()
	{
		return entryAmount;
	}

	public Object getSalesmanName()
	{
		return salesmanName;
	}

	public String getStation()
	{
		return station;
	}

	public BigDecimal getCommission()
	{
		return commission;
	}

	public String getTransDocNo()
	{
		return transDocNo;
	}

	public Object getTransporter()
	{
		return transporter;
	}

	public Object getEwayBillNo()
	{
		return ewayBillNo;
	}

	public Object getLrDate()
	{
		return lrDate;
	}

	public Object getDeliveryDate()
	{
		return deliveryDate;
	}

	public Object getEwayBillDate()
	{
		return ewayBillDate;
	}

	public java.util.Date getTransDocDate()
	{
		return transDocDate;
	}

	public Object getLrNo()
	{
		return lrNo;
	}

	public String getTransporterId()
	{
		return transporterId;
	}

	public Object getDeliveryNote()
	{
		return deliveryNote;
	}

	public void setDeliveryNote(Object deliveryNote)
	{
		this.deliveryNote = deliveryNote;
	}

	public String getNarration()
	{
		return narration;
	}

	public void setNarration(String narration)
	{
		this.narration = narration;
	}

	public BigDecimal getCombinedBalance()
	{
		return combinedBalance;
	}

	public Object getVehicleNumber()
	{
		return vehicleNumber;
	}

	public String getAddress()
	{
		return address;
	}

	public String getDeliveryStation()
	{
		return deliveryStation;
	}

	public Object getBookTo()
	{
		return bookTo;
	}

	public String getMealPlan()
	{
		return mealPlan;
	}

	public String getDescription()
	{
		return description;
	}

	public Object getTableName()
	{
		return tableName;
	}

	public Object getLrNumber()
	{
		return lrNumber;
	}

	public String getBatchNote()
	{
		return batchNote;
	}

	public BigDecimal getCgstAmount()
	{
		return cgstAmount;
	}

	public BigDecimal getPendingTotal()
	{
		return pendingTotal;
	}

	public String getDeliveryAddress()
	{
		return deliveryAddress;
	}

	public long getPlaceOfSupply()
	{
		return placeOfSupply;
	}

	public BigDecimal getOtherCharges()
	{
		return otherCharges;
	}

	public Object getBookingType()
	{
		return bookingType;
	}

	public String getBillNo()
	{
		return billNo;
	}

	public String getCustomerTag()
	{
		return customerTag;
	}

	public Object getDispatchDate()
	{
		return dispatchDate;
	}

	public long getTaxZone()
	{
		return taxZone;
	}

	public void setDeliveryMode(String deliveryMode)
	{
		this.deliveryMode = deliveryMode;
	}

	public void setPortOfDischarge(String portOfDischarge)
	{
		this.portOfDischarge = portOfDischarge;
	}

	public void setGrVehicleNo(String grVehicleNo)
	{
		this.grVehicleNo = grVehicleNo;
	}

	public void setExporterRef(String exporterRef)
	{
		this.exporterRef = exporterRef;
	}

	public void setFrom(String from)
	{
		this.from = from;
	}

	public void setTransporterName(String transporterName)
	{
		this.transporterName = transporterName;
	}

	public void setDestination(String destination)
	{
		this.destination = destination;
	}

	public void setStation(String station)
	{
		this.station = station;
	}

	public void setReference(String reference)
	{
		this.reference = reference;
	}

	public void setParty(String party)
	{
		this.party = party;
	}

	public void setWayFormNo(String wayFormNo)
	{
		this.wayFormNo = wayFormNo;
	}

	public void setReverseCharge(boolean reverseCharge)
	{
		this.reverseCharge = reverseCharge;
	}

	public void setCommission(BigDecimal commission)
	{
		this.commission = commission;
	}

	public void setGrDate(java.sql.Date grDate)
	{
		this.grDate = grDate;
	}

	public void setReceivingDate(java.sql.Date receivingDate)
	{
		this.receivingDate = receivingDate;
	}

	public void setTaxValue(BigDecimal taxValue)
	{
		this.taxValue = taxValue;
	}

	public void setTaxAmount(BigDecimal taxAmount)
	{
		this.taxAmount = taxAmount;
	}

	public void setStateId(long stateId)
	{
		this.stateId = stateId;
	}

	public void setEntryAmount(BigDecimal entryAmount)
	{
		this.entryAmount = entryAmount;
	}

	public void setIcc(String icc)
	{
		this.icc = icc;
	}

	public void setFreight(BigDecimal freight)
	{
		this.freight = freight;
	}

	public void setLedger(String ledger)
	{
		this.ledger = ledger;
	}

	public void setFromDate(java.sql.Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setTransportInfo(Object transportInfo)
	{
		this.transportInfo = transportInfo;
	}

	public void setStateCode(Object stateCode)
	{
		this.stateCode = stateCode;
	}

	public void setDocumentId(Object documentId)
	{
		this.documentId = documentId;
	}

	public void setPlaceOfSupply(long placeOfSupply)
	{
		this.placeOfSupply = placeOfSupply;
	}

	public void setTransporter(Object transporter)
	{
		this.transporter = transporter;
	}

	public void setLrDate(Object lrDate)
	{
		this.lrDate = lrDate;
	}

	public void setPaymentTerms(String paymentTerms)
	{
		this.paymentTerms = paymentTerms;
	}

	public void setDeliveryTerms(String deliveryTerms)
	{
		this.deliveryTerms = deliveryTerms;
	}

	public void setVehicleNumber(Object vehicleNumber)
	{
		this.vehicleNumber = vehicleNumber;
	}

	public void setLrNumber(Object lrNumber)
	{
		this.lrNumber = lrNumber;
	}

	public void setDeliveryAddress(String deliveryAddress)
	{
		this.deliveryAddress = deliveryAddress;
	}

	public void setDeliveryStation(String deliveryStation)
	{
		this.deliveryStation = deliveryStation;
	}

	public void setDispatchDate(Object dispatchDate)
	{
		this.dispatchDate = dispatchDate;
	}

	public void setBookingType(Object bookingType)
	{
		this.bookingType = bookingType;
	}

	public void setOtherCharges(BigDecimal otherCharges)
	{
		this.otherCharges = otherCharges;
	}

	// Dispatch details as the sale entry panel sets them (Invoice/InvoiceDocument.getDispatchDetails()).
	public void setVehicleNo(String vehicleNo)
	{
		this.vehicleNo = vehicleNo;
	}

	public void setNoOfCases(Object noOfCases)
	{
		// Takes any Object; getNoOfCases, getCaseCount and getCases then all return that same
		// object.
		this.noOfCases = noOfCases;
	}

	public void setGrossWeight(BigDecimal grossWeight)
	{
		this.grossWeight = grossWeight;
	}

	public void setNetWeight(BigDecimal netWeight)
	{
		this.netWeight = netWeight;
	}

	/** = setGrossWeight (SalesEntryPanel2's weight field). */
	public void setWeight(BigDecimal weight)
	{
		// Writes the same field as setGrossWeight, so whichever of the two runs last decides the
		// gross weight; netWeight is untouched.
		this.grossWeight = weight;
	}

	/** The transport document number (same field as getTransDocNo). */
	public void setDocNo(String docNo)
	{
		// After this, getTransDocNo returns docNo; there is no separate docNo field.
		this.transDocNo = docNo;
	}

	public void setLrNo(String lrNo)
	{
		// The String is stored in an Object field, so getLrNo hands it back typed as Object.
		this.lrNo = lrNo;
	}

	/** Dispatch mode = despatchMode. */
	public void setDispatchMode(String dispatchMode)
	{
		// Writes despatchMode, the field that getDespatchMode and getDispatch both read.
		this.despatchMode = dispatchMode;
	}

	// Other names of members above, as the e-invoice (EInvoiceManager) reads the transport details.
	public boolean isReverseCharge()
	{
		return reverseCharge;
	}

	public long getPlaceOfSupplyId()
	{
		return placeOfSupply;
	}

	/**
	 * Returns shipTo unchanged; consignee and deliveryAddress are separate fields and are not
	 * consulted.
	 */
	public String getShipToInfo()
	{
		return shipTo;
	}

	/**
	 * Both start null, like the other BigDecimal fields above.
	 */
	private BigDecimal otherDiscount;
	private BigDecimal totalAmount;

	/** Discount on the whole bill outside the lines (the e-invoice's round-off takes it out). */
	public BigDecimal getOtherDiscount()
	{
		return otherDiscount;
	}

	public void setOtherDiscount(BigDecimal otherDiscount)
	{
		this.otherDiscount = otherDiscount;
	}

	/** The bill's round-off amount as the e-invoice works it out. */
	public BigDecimal getTotalAmount()
	{
		return totalAmount;
	}

	public void setTotalAmount(BigDecimal totalAmount)
	{
		this.totalAmount = totalAmount;
	}

	public String getTerms()
	{
		return terms;
	}

	public void setTerms(String terms)
	{
		this.terms = terms;
	}

	/**
	 * These three numbers are Strings held here beside the transport fields, separate from billNo
	 * and refBillNo.
	 */
	private String invoiceNo;
	private String dispatchNo;
	private String orderNo;

	public String getInvoiceNo()
	{
		return invoiceNo;
	}

	public void setInvoiceNo(String invoiceNo)
	{
		this.invoiceNo = invoiceNo;
	}

	public String getDispatchNo()
	{
		return dispatchNo;
	}

	public void setDispatchNo(String dispatchNo)
	{
		this.dispatchNo = dispatchNo;
	}

	public String getOrderNo()
	{
		return orderNo;
	}

	public void setOrderNo(String orderNo)
	{
		this.orderNo = orderNo;
	}

	/** = getDespatchMode (004 IssueReportPanel's "Dispatch" column). */
	public String getDispatch()
	{
		return despatchMode;
	}

	/** = getNoOfCases (004 IssueReportPanel's "Cases" column). */
	public Object getCases()
	{
		return noOfCases;
	}

	/** The e-way bill number as text, null when there is none (004 IssueReportPanel). */
	public String getEwayNo()
	{
		// Null stays null rather than becoming the text "null"; any other value, such as a Long
		// 12345, comes back as its toString form "12345".
		return ewayBillNo == null ? null : ewayBillNo.toString();
	}
}
