package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** An account's credit terms: the limit, whether it applies, and whether it is enforced strictly. */
public class CreditInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal creditLimit;

	public BigDecimal getCreditLimit()
	{
		return creditLimit;
	}

	public void setCreditLimit(BigDecimal creditLimit)
	{
		this.creditLimit = creditLimit;
	}

	private boolean creditLimited;

	public boolean isCreditLimited()
	{
		return creditLimited;
	}

	public void setCreditLimited(boolean creditLimited)
	{
		this.creditLimited = creditLimited;
	}

	private boolean strict;

	public boolean isStrict()
	{
		return strict;
	}

	public void setStrict(boolean strict)
	{
		this.strict = strict;
	}

	/** Other name of setCreditLimit (AccountExcelImporter). */
	public void setAmount(BigDecimal amount)
	{
		setCreditLimit(amount);
	}
}
