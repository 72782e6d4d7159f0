package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;

/**
 * A book's configuration as the finance context keeps it (AppContext.getBookConfigs): the book and
 * its running invoice number, which the invoice number reset (1188: "=n" sets it, "n" adds to it)
 * changes for the books it names.
 */
public class BookConfig extends Message
{
	private static final long serialVersionUID = 1L;

	private long bookId;
	private BigDecimal invoiceNumber;

	public long getBookId()
	{
		return bookId;
	}

	public void setBookId(long bookId)
	{
		this.bookId = bookId;
	}

	public BigDecimal getInvoiceNumber()
	{
		return invoiceNumber;
	}

	public void setInvoiceNumber(BigDecimal invoiceNumber)
	{
		this.invoiceNumber = invoiceNumber;
	}
}
