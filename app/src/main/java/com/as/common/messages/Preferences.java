package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/**
 * The entry preferences the windows read through ClientDataCache.getProfile() (rate, focus and
 * manufacturing modes, round-off limit, print options): the company settings' own (CompanyInfo
 * extends it; the first commit reads getPreferences().getEntryMode() == 12 where it reads
 * getSettings().getEntryMode() == 12, and the same for the focus, rate and tax modes).
 */
public abstract class Preferences extends Message
{
	private static final long serialVersionUID = 1L;

	private int saleRateMode;
	private int manufacturingMode;
	private int orderLevel;
	private boolean agentInName;
	private boolean duplicateCopy;
	private boolean qtyPrinted;
	private Vector entries;
	private boolean barcodePrintEnabled;
	private boolean schemeEnabled;
	private int invoiceNoMode;

	public abstract int getRateMode();

	public int getSaleRateMode()
	{
		return saleRateMode;
	}

	public void setSaleRateMode(int saleRateMode)
	{
		this.saleRateMode = saleRateMode;
	}

	public abstract int getFocusMode();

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

	public abstract double getRoundOffLimit();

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

	public abstract int getEntryMode();

	public int getInvoiceNoMode()
	{
		return invoiceNoMode;
	}

	public abstract int getTaxMode();
}
