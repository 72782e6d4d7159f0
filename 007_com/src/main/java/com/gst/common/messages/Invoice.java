package com.gst.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

/**
 * A sale or note as sent for GSTR-1: oldName is the return section (b2b, b2cl, cdnr, cdnur, b2cs, nil, exp), supplyType S, P or J.
 */
public class Invoice implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;
	private String oldName;
	private Vector items;
	private boolean interState;
	private String partyGstin;
	private String invoiceNumber;
	private Date invoiceDate;
	private BigDecimal invoiceValue;
	private PlaceOfSupply placeOfSupply;
	private String groupKey;
	private String supplyType;
	private String noteNumber;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getOldName() {
		return oldName;
	}

	public void setOldName(String oldName) {
		this.oldName = oldName;
	}

	public Vector getItems() {
		return items;
	}

	public void setItems(Vector items) {
		this.items = items;
	}

	public boolean isInterState() {
		return interState;
	}

	public void setInterState(boolean interState) {
		this.interState = interState;
	}

	public String getPartyGstin() {
		return partyGstin;
	}

	public void setPartyGstin(String partyGstin) {
		this.partyGstin = partyGstin;
	}

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	public Date getInvoiceDate() {
		return invoiceDate;
	}

	public void setInvoiceDate(Date invoiceDate) {
		this.invoiceDate = invoiceDate;
	}

	public BigDecimal getInvoiceValue() {
		return invoiceValue;
	}

	public void setInvoiceValue(BigDecimal invoiceValue) {
		this.invoiceValue = invoiceValue;
	}

	public PlaceOfSupply getPlaceOfSupply() {
		return placeOfSupply;
	}

	public void setPlaceOfSupply(PlaceOfSupply placeOfSupply) {
		this.placeOfSupply = placeOfSupply;
	}

	public String getGroupKey() {
		return groupKey;
	}

	public void setGroupKey(String groupKey) {
		this.groupKey = groupKey;
	}

	public String getSupplyType() {
		return supplyType;
	}

	public void setSupplyType(String supplyType) {
		this.supplyType = supplyType;
	}

	public String getNoteNumber() {
		return noteNumber;
	}

	public void setNoteNumber(String noteNumber) {
		this.noteNumber = noteNumber;
	}
}
