/*
 * Serializable bean for one row of an HSN summary: the HSN code, unit quantity code, description,
 * the tax rate as text, and BigDecimal quantity, taxable value, IGST, CGST, SGST and total value.
 * Each accessor only stores or returns its field, with no checks, rounding or calculation, and
 * nulls pass through unchanged.
 */
package com.app.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One HSN code / rate row of the HSN summary.
 */
public class HsnSummary implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The rate is a String here, while InvoiceItem holds its rate as a BigDecimal, so copying
	 * between them needs a conversion.
	 */
	private String rate;
	private BigDecimal quantity;
	private BigDecimal taxableValue;
	private BigDecimal igst;
	private BigDecimal cgst;
	private BigDecimal sgst;
	/**
	 * Not derived from the taxable value and tax amounts; whoever fills the row sets it.
	 */
	private BigDecimal totalValue;
	private String hsnCode;
	private String uqc;
	private String description;

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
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

	public BigDecimal getTotalValue() {
		return totalValue;
	}

	public void setTotalValue(BigDecimal totalValue) {
		this.totalValue = totalValue;
	}

	public String getHsnCode() {
		return hsnCode;
	}

	public void setHsnCode(String hsnCode) {
		this.hsnCode = hsnCode;
	}

	public String getUqc() {
		return uqc;
	}

	public void setUqc(String uqc) {
		this.uqc = uqc;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
