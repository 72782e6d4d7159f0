package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;

/** PaymentCollectionMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class PaymentCollectionMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private BigDecimal amount;
	private String message;
	private Object collectorName;

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Object getCollectorName()
	{
		return collectorName;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}
}
