/*
 * Describes one voucher line or form request on top of SaleVoucher. It carries the user, module,
 * form, key and request type; the party, account and item; quantity, unit rate, total, discount,
 * tax and charges; and Vectors of items and permissions. Several getters read a field under
 * another name: getAmount returns total, getQuantity returns qty, getRate returns unitRate and
 * getItemName returns itemDescription. Setting those fields is therefore what each alias reports.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Vector;

/**
 * ItemEntry: plain data carried to and from the server, with the fields its callers set and read.
 * It is a SaleVoucher (see there).
 */
public class ItemEntry extends SaleVoucher
{
	private static final long serialVersionUID = 1L;

	private String accountName;

	private String module;
	private int formId;
	private String key;
	private long userId;
	private Vector items;
	private String requestType;
	private String formName;
	private int groupId;
	/**
	 * A boxed Integer, so an unset entry id reads as null, whereas the int id reads as 0.
	 */
	private Integer entryId;
	private String values;
	private Object name;
	private String code;
	private int category;
	/**
	 * An int, while itemId, voucherId and partyId are longs.
	 */
	private int id;
	private long partyId;
	private BigDecimal qty;
	private BigDecimal unitRate;
	private BigDecimal total;
	private String itemDescription;
	private long itemId;
	private long voucherId;
	private long linkId;
	private BigDecimal discount;
	private BigDecimal tax;
	private BigDecimal charges;
	private String entryType;
	private long itemType;
	private long accountId;
	/**
	 * Raw Vector stored by reference through setPermissions, null until set.
	 */
	private java.util.Vector permissions;

	public long getUserId()
	{
		return userId;
	}

	public Vector getItems()
	{
		return items;
	}

	public Integer getEntryId()
	{
		return entryId;
	}

	public String getValues()
	{
		return values;
	}

	public Object getName()
	{
		return name;
	}

	public String getCode()
	{
		return code;
	}

	public int getCategory()
	{
		return category;
	}

	public int getId()
	{
		return id;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public BigDecimal getUnitRate()
	{
		return unitRate;
	}

	public BigDecimal getTotal()
	{
		return total;
	}

	public BigDecimal getQty()
	{
		return qty;
	}

	public String getItemDescription()
	{
		return itemDescription;
	}

	public void setModule(String module)
	{
		this.module = module;
	}

	public void setFormId(int formId)
	{
		this.formId = formId;
	}

	public void setKey(String key)
	{
		this.key = key;
	}

	public void setUserId(long userId)
	{
		this.userId = userId;
	}

	/**
	 * Keeps the caller's Vector, so later changes to it show through getItems.
	 */
	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setFormName(String formName)
	{
		this.formName = formName;
	}

	public void setGroupId(int groupId)
	{
		this.groupId = groupId;
	}

	public void setQty(BigDecimal qty)
	{
		this.qty = qty;
	}

	public void setUnitRate(BigDecimal unitRate)
	{
		this.unitRate = unitRate;
	}

	public void setTotal(BigDecimal total)
	{
		this.total = total;
	}

	public void setItemDescription(String itemDescription)
	{
		this.itemDescription = itemDescription;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setVoucherId(long voucherId)
	{
		this.voucherId = voucherId;
	}

	public void setLinkId(long linkId)
	{
		this.linkId = linkId;
	}

	public void setDiscount(BigDecimal discount)
	{
		this.discount = discount;
	}

	public void setTax(BigDecimal tax)
	{
		this.tax = tax;
	}

	public void setCharges(BigDecimal charges)
	{
		this.charges = charges;
	}

	public String getEntryType()
	{
		return entryType;
	}

	public void setEntryType(String entryType)
	{
		this.entryType = entryType;
	}

	public void setItemType(long itemType)
	{
		this.itemType = itemType;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setPermissions(java.util.Vector permissions)
	{
		this.permissions = permissions;
	}

	/** The line's total (024's material receipt rows read it as amount). */
	public BigDecimal getAmount()
	{
		// Returns total as stored and does not compute it from qty and unitRate: after setQty(2),
		// setUnitRate(100) and setTotal(250), this returns 250, and it returns null if setTotal
		// was never called.
		return total;
	}

	/** = qty. */
	public BigDecimal getQuantity()
	{
		return qty;
	}

	/** = unitRate. */
	public BigDecimal getRate()
	{
		return unitRate;
	}

	public String getAccountName()
	{
		return accountName;
	}

	public void setAccountName(String accountName)
	{
		this.accountName = accountName;
	}

	/** = itemDescription, the item's name on the line. */
	public String getItemName()
	{
		// No separate item name field exists here, so setItemDescription decides what both
		// getItemDescription and getItemName return.
		return itemDescription;
	}
}
