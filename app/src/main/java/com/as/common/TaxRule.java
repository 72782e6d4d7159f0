package com.as.common;

import java.io.Serializable;

/** TaxRule: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxRule implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int status;
	private boolean interState;
	private long stateId;
	private boolean reverseCharge;
	private int id;
	private long taxId;
	private String stateCode;
	private Object taxCode;
	private Object code;
	private boolean applicable;

	public boolean isReverseCharge()
	{
		return reverseCharge;
	}

	/** = getStatus(): computeTaxSummary sets 1 when the ledger's tax state is known, 0 (after asking for it) when not; ValidationHelper stops on 0. */
	public int getTaxRuleId()
	{
		return status;
	}

	public boolean isInterState()
	{
		return interState;
	}

	public long getStateId()
	{
		return stateId;
	}

	public int getStatus()
	{
		return status;
	}

	public int getId()
	{
		return id;
	}

	public long getTaxId()
	{
		return taxId;
	}

	public Object getTaxCode()
	{
		return taxCode;
	}

	/** The rule's tax code under the name SaleInvoicePanel6 reads (= getTaxCode). */
	public Object getValue()
	{
		return taxCode;
	}

	public Object getCode()
	{
		return code;
	}

	public boolean isApplicable()
	{
		return applicable;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public void setInterState(boolean interState)
	{
		this.interState = interState;
	}

	public void setStateId(long stateId)
	{
		this.stateId = stateId;
	}

	public void setStateCode(String stateCode)
	{
		this.stateCode = stateCode;
	}

	public String getStateCode()
	{
		return stateCode;
	}

	/** = isInterState (InvoiceMatchChecker callers' name: the supply is inter-state, IGST). */
	public boolean isMatched()
	{
		return isInterState();
	}

	/** = getStateCode: the party's state code the Tax-2 of a line is worked out with (004 ChallanEntryPanel, as PurchaseOrderPanel passes getStateCode to computeSecondTax). */
	public String getResult()
	{
		return getStateCode();
	}
}
