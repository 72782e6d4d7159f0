package com.as.common;

/**
 * A stored cheque print setting ("Direct_Cheque"): the cheque details the printer fills (amount,
 * date, payee), the bank ledger the setting is for and the name of its layout
 * (ClientDataCache.getChequePrintLayouts).
 */
public class ChequePrintSetting extends ChequeDetails
{
	private static final long serialVersionUID = 1L;

	private long bankLedgerId;
	private String oldName;

	public long getBankLedgerId()
	{
		return bankLedgerId;
	}

	public void setBankLedgerId(long bankLedgerId)
	{
		this.bankLedgerId = bankLedgerId;
	}

	/** The name of the cheque layout this setting prints with. */
	public String getOldName()
	{
		return oldName;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	/** The payee printed on the cheque. */
	public void setPayeeName(String payeeName)
	{
		setPayee(payeeName);
	}
}
