/*
 * Holds one printable voucher row on top of PaymentEntry: either an item line with stock, rate,
 * quantity and tax fields, or a payment line. The constructor turns one VoucherParty form row into
 * a VoucherItem, and asItems does this for a whole list; both fill only the ledger, amount,
 * narration, cheque and invoice parts. Payment-row readers then get the party's name and group
 * through the overridden getName and getLedgerGroup, which return this class's partyName and
 * groupName.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/** VoucherItem: plain data carried to and from the server, with the fields its callers set and read. */
public class VoucherItem extends PaymentEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long detailId;
	private long stockId;
	private String description;
	private long hierarchyId;
	private String entryType;
	private String partyName;
	private BigDecimal amount;
	private Object groupRate;
	private String ledgerName;
	private String groupName;
	private String narration;
	private BigDecimal packs;
	private Object code;
	private long assessableValue;
	private Object symbol;
	private Object taxAmount;
	private String itemName;
	private Object mrp;
	private BigDecimal quantity;
	private long accountId;
	/**
	 * A java.sql.Date, unlike the java.util.Date that VoucherParty stores; the VoucherParty
	 * constructor does not copy a party's date into it.
	 */
	private Date date;
	private Object remarks;
	private BigDecimal rate;
	private Object quotes;
	private BigDecimal key;
	private Object exciseAmount;
	private Object consolidatedItem;
	private Object subNarration;
	private long itemId;

	/**
	 * Written out because declaring the VoucherParty constructor removes the implicit no-argument
	 * one; every field here starts at null, 0 or false.
	 */
	public VoucherItem()
	{
	}

	/**
	 * A payment form's row (VoucherParty: the paid ledger as its ledger id, the ledger's name,
	 * amount, narration, cheque and invoice number) as the payment voucher print reads it.
	 */
	public VoucherItem(VoucherParty row)
	{
		// The boxed ledgerId is unboxed only when non-null, otherwise the primitive accountId is
		// used: ledgerId 40 with accountId 12 gives 40, while ledgerId null with accountId 12
		// gives 12.
		accountId = row.getLedgerId() != null ? row.getLedgerId() : row.getAccountId();
		ledgerName = row.getAccountName();
		amount = row.getAmount();
		narration = row.getNarration();
		// Setters inherited from PaymentEntry. partyName and groupName are not filled, so getName
		// and getLedgerGroup return null for a converted row until their setters run.
		setCheque(row.getChequeNo());
		setInvoice(row.getInvoiceNo());
	}

	/** The rows as VoucherItem: a VoucherParty row becomes one, any other row stays as it is. */
	public static java.util.Vector asItems(java.util.Vector rows)
	{
		if (rows == null)
		{
			return null;
		}
		java.util.Vector items = new java.util.Vector();
		for (Object row : rows)
		{
			// Builds a new Vector in input order, leaving the input unchanged. Null elements and
			// non-party rows are added as they are, the latter as the same objects.
			items.add(row instanceof VoucherParty ? new VoucherItem((VoucherParty) row) : row);
		}
		return items;
	}

	public Object getGroupRate()
	{
		return groupRate;
	}

	public String getLedgerName()
	{
		return ledgerName;
	}

	public String getGroupName()
	{
		return groupName;
	}

	public String getNarration()
	{
		return narration;
	}

	public BigDecimal getPacks()
	{
		return packs;
	}

	public Object getCode()
	{
		return code;
	}

	public long getAssessableValue()
	{
		return assessableValue;
	}

	public Object getSymbol()
	{
		return symbol;
	}

	public Object getTaxAmount()
	{
		return taxAmount;
	}

	public String getItemName()
	{
		return itemName;
	}

	public Object getMrp()
	{
		return mrp;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Date getDate()
	{
		return date;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public Object getQuotes()
	{
		return quotes;
	}

	public BigDecimal getKey()
	{
		return key;
	}

	public Object getExciseAmount()
	{
		return exciseAmount;
	}

	public Object getConsolidatedItem()
	{
		return consolidatedItem;
	}

	public Object getSubNarration()
	{
		return subNarration;
	}

	public long getItemId()
	{
		return itemId;
	}

	public void setDetailId(long detailId)
	{
		this.detailId = detailId;
	}

	public void setStockId(long stockId)
	{
		this.stockId = stockId;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setHierarchyId(long hierarchyId)
	{
		this.hierarchyId = hierarchyId;
	}

	public void setEntryType(String entryType)
	{
		this.entryType = entryType;
	}

	public void setPartyName(String partyName)
	{
		this.partyName = partyName;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	public void setSymbol(Object symbol)
	{
		this.symbol = symbol;
	}

	public void setAssessableValue(long assessableValue)
	{
		this.assessableValue = assessableValue;
	}

	public void setRemarks(Object remarks)
	{
		this.remarks = remarks;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setCode(Object code)
	{
		this.code = code;
	}

	public void setNarration(String narration)
	{
		this.narration = narration;
	}

	public void setItemName(String itemName)
	{
		this.itemName = itemName;
	}

	public void setGroupName(String groupName)
	{
		this.groupName = groupName;
	}

	/** As a payment row (PaymentDataSource "name"): the party the amount is paid to. */
	@Override
	public String getName()
	{
		return partyName;
	}

	/** As a payment row (PaymentDataSource "led_group"): the group of that party. */
	@Override
	public String getLedgerGroup()
	{
		return groupName;
	}
}
