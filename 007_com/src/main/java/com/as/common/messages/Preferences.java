package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** The logged-in staff member's entry preferences (rate, focus and manufacturing modes, round-off limit, print options). */
public class Preferences implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int rateMode;
	private int saleRateMode;
	private int focusMode;
	private int manufacturingMode;
	private int orderLevel;
	private double roundOffLimit;
	private boolean agentInName;
	private boolean duplicateCopy;
	private boolean qtyPrinted;
	private Vector entries;
	private boolean barcodePrintEnabled;
	private boolean schemeEnabled;
	private int entryMode;
	private int invoiceNoMode;
	private int taxMode;

	public int getRateMode()
	{
		return rateMode;
	}

	public void setRateMode(int rateMode)
	{
		this.rateMode = rateMode;
	}

	public int getSaleRateMode()
	{
		return saleRateMode;
	}

	public void setSaleRateMode(int saleRateMode)
	{
		this.saleRateMode = saleRateMode;
	}

	public int getFocusMode()
	{
		return focusMode;
	}

	public void setFocusMode(int focusMode)
	{
		this.focusMode = focusMode;
	}

	public int getManufacturingMode()
	{
		return manufacturingMode;
	}

	public void setManufacturingMode(int manufacturingMode)
	{
		this.manufacturingMode = manufacturingMode;
	}

	public int getOrderLevel()
	{
		return orderLevel;
	}

	public void setOrderLevel(int orderLevel)
	{
		this.orderLevel = orderLevel;
	}

	public double getRoundOffLimit()
	{
		return roundOffLimit;
	}

	public void setRoundOffLimit(double roundOffLimit)
	{
		this.roundOffLimit = roundOffLimit;
	}

	public boolean isAgentInName()
	{
		return agentInName;
	}

	public void setAgentInName(boolean agentInName)
	{
		this.agentInName = agentInName;
	}

	public boolean isDuplicateCopy()
	{
		return duplicateCopy;
	}

	public void setDuplicateCopy(boolean duplicateCopy)
	{
		this.duplicateCopy = duplicateCopy;
	}

	public boolean isQtyPrinted()
	{
		return qtyPrinted;
	}

	public void setQtyPrinted(boolean qtyPrinted)
	{
		this.qtyPrinted = qtyPrinted;
	}

	public Vector getEntries()
	{
		return entries;
	}

	public void setEntries(Vector entries)
	{
		this.entries = entries;
	}

	public boolean isBarcodePrintEnabled()
	{
		return barcodePrintEnabled;
	}

	public boolean isSchemeEnabled()
	{
		return schemeEnabled;
	}

	public int getEntryMode()
	{
		return entryMode;
	}

	public int getInvoiceNoMode()
	{
		return invoiceNoMode;
	}

	public int getTaxMode()
	{
		return taxMode;
	}
}
