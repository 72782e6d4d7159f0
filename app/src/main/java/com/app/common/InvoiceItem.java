/*
 * Serializable bean for one rate line of an invoice used in GSTR-1 and HSN summaries: BigDecimal
 * rate, taxable value and IGST, CGST, SGST and cess amounts, plus the party GSTIN, place of
 * supply, the ho_id number, the HSN or SAC code, unit quantity code and description. Every
 * accessor only stores or returns its field, with no validation or rounding.
 */
package com.app.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One rate line of an invoice for GSTR-1 and HSN summaries.
 */
public class InvoiceItem implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Numeric rate, unlike the text rate kept by HsnSummary.
	 */
	private BigDecimal rate;
	private BigDecimal taxableValue;
	private BigDecimal igst;
	private BigDecimal cgst;
	private BigDecimal sgst;
	/**
	 * HsnSummary has no cess field, so this amount has no place in that row type.
	 */
	private BigDecimal cess;
	private String partyGstin;
	private String placeOfSupply;
	/**
	 * A primitive long, so an unset value reads as 0 rather than null, unlike the object fields
	 * around it.
	 */
	private long ho_id;
	private String hsnOrSacCode;
	private String unitQuantityCode;
	private String description;

	public BigDecimal getRate() {
		return rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	public BigDecimal getTaxableValue() {
		return taxableValue;
	}

	public void setTaxableValue(BigDecimal taxableValue) {
		this.taxableValue = taxableValue;
	}

	public BigDecimal getIgst() {
		return igst;
	}

	public void setIgst(BigDecimal igst) {
		this.igst = igst;
	}

	public BigDecimal getCgst() {
		return cgst;
	}

	public void setCgst(BigDecimal cgst) {
		this.cgst = cgst;
	}

	public BigDecimal getSgst() {
		return sgst;
	}

	public void setSgst(BigDecimal sgst) {
		this.sgst = sgst;
	}

	public BigDecimal getCess() {
		return cess;
	}

	public void setCess(BigDecimal cess) {
		this.cess = cess;
	}

	public String getPartyGstin() {
		return partyGstin;
	}

	public void setPartyGstin(String partyGstin) {
		this.partyGstin = partyGstin;
	}

	public String getPlaceOfSupply() {
		return placeOfSupply;
	}

	public void setPlaceOfSupply(String placeOfSupply) {
		this.placeOfSupply = placeOfSupply;
	}

	public long getHo_id() {
		return ho_id;
	}

	public void setHo_id(long ho_id) {
		this.ho_id = ho_id;
	}

	public String getHsnOrSacCode() {
		return hsnOrSacCode;
	}

	public void setHsnOrSacCode(String hsnOrSacCode) {
		this.hsnOrSacCode = hsnOrSacCode;
	}

	public String getUnitQuantityCode() {
		return unitQuantityCode;
	}

	public void setUnitQuantityCode(String unitQuantityCode) {
		this.unitQuantityCode = unitQuantityCode;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
