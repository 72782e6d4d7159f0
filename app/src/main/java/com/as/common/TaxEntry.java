/*
 * Holds one tax register entry: an invoice with its party, agent, date and series; the amount, tax
 * and total; payment, adjustment, deduction and balance; and two tax ids with their amounts.
 * Callers build it through the setters for amount, adjustment, tax, type, invoice, reference,
 * date, tax id, tax amount and invoice number, and read the other fields as received.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/** TaxEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal amount;
	private BigDecimal adjustment;
	private BigDecimal tax;
	private int agentId;
	private BigDecimal secondTaxAmount;
	/**
	 * invoice (a String) and invoiceNo (an Object) are separate fields with their own setters;
	 * setting one leaves the other as it was.
	 */
	private String invoice;
	private Object seriesId;
	/**
	 * taxId and secondTaxId are separate int ids, each with its own amount field (taxAmount and
	 * secondTaxAmount). An unset id reads 0.
	 */
	private int taxId;
	private Object reference;
	private BigDecimal payment;
	private BigDecimal taxAmount;
	private BigDecimal totalAmount;
	private BigDecimal balance;
	/**
	 * This is java.sql.Date, so setDate needs a SQL date; a java.util.Date d must first be
	 * converted, for example with new java.sql.Date(d.getTime()).
	 */
	private Date date;
	private int partyId;
	private int secondTaxId;
	private Object invoiceNo;
	private BigDecimal taxes;
	private BigDecimal deduction;
	private String type;
	private String name;

	public int getAgentId()
	{
		return agentId;
	}

	public BigDecimal getSecondTaxAmount()
	{
		return secondTaxAmount;
	}

	public String getInvoice()
	{
		return invoice;
	}

	public Object getSeriesId()
	{
		return seriesId;
	}

	public int getTaxId()
	{
		return taxId;
	}

	public Object getReference()
	{
		return reference;
	}

	public BigDecimal getPayment()
	{
		return payment;
	}

	public BigDecimal getTaxAmount()
	{
		return taxAmount;
	}

	public BigDecimal getAdjustment()
	{
		return adjustment;
	}

	public BigDecimal getTotalAmount()
	{
		return totalAmount;
	}

	public BigDecimal getTax()
	{
		return tax;
	}

	public BigDecimal getBalance()
	{
		return balance;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Date getDate()
	{
		return date;
	}

	public int getPartyId()
	{
		return partyId;
	}

	public int getSecondTaxId()
	{
		return secondTaxId;
	}

	public void setInvoiceNo(Object invoiceNo)
	{
		this.invoiceNo = invoiceNo;
	}

	public Object getInvoiceNo()
	{
		return invoiceNo;
	}

	public BigDecimal getTaxes()
	{
		return taxes;
	}

	public BigDecimal getDeduction()
	{
		return deduction;
	}

	public String getType()
	{
		return type;
	}

	public String getName()
	{
		return name;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setAdjustment(BigDecimal adjustment)
	{
		this.adjustment = adjustment;
	}

	public void setTax(BigDecimal tax)
	{
		this.tax = tax;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setInvoice(String invoice)
	{
		this.invoice = invoice;
	}

	public void setReference(Object reference)
	{
		this.reference = reference;
	}

	public void setDate(Date date)
	{
		this.date = date;
	}

	public void setTaxId(int taxId)
	{
		this.taxId = taxId;
	}

	public void setTaxAmount(BigDecimal taxAmount)
	{
		this.taxAmount = taxAmount;
	}
}
