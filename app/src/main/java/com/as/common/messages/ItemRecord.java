/*
 * Holds one item-centered row that screens and printers share, as a Message: item master data such
 * as codes, units, taxes and stock levels; sale and purchase movement figures; and printed
 * statement lines with date, document number, voucher type, particulars, credit days, amount and
 * balance. Almost every member stores or returns one field as is. The exceptions derive a value:
 * toString and getDisplayName expose the name, f(Object) turns its argument into narration text,
 * setAmountAndBalance writes two fields, and k(String) parses text before delegating to
 * k(BigDecimal). Several getters read fields written under other names, for example getDate and
 * getInvoiceDate both return b, which setInvoiceDate writes, so renaming a field means following
 * both sides.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;

/** ItemRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemRecord extends Message
{
	private static final long serialVersionUID = 1L;

	private String type;
	private String variantDetail;
	private BigDecimal rate;
	/**
	 * A boxed Boolean, so isBlocked returns null when unset. Using that result directly in an if
	 * unboxes it and throws NullPointerException, whereas Boolean.TRUE.equals(isBlocked()) treats
	 * null as false.
	 */
	private Boolean blocked;
	/**
	 * tax1Id, tax2Id, hsnId and hsnCodeId are ints while most other ids are longs, so their
	 * setters and readers must use int values.
	 */
	private int tax2Id;
	private String details;
	private String manufacturingType;
	private long unitId;
	private Object barcode;
	private Object grades;
	private long typeId;
	private Object marker;
	private BigDecimal closingAmount;
	private Object groupName;
	private int hsnCodeId;
	private BigDecimal openingAmount;
	private BigDecimal maxLevel;
	/**
	 * itemCode is a number while code is a String, and unit and unitId are two separate longs.
	 * Each getter reads only its own field.
	 */
	private long itemCode;
	private Object ledgerCode;
	private long unit;
	private Object costSheetId;
	private int typeCode;
	private Object cetshNo;
	private String name;
	private BigDecimal maxStock;
	private BigDecimal currentStock;
	private String code;
	/**
	 * Rates, quantities and amounts are BigDecimal and default to null. Arithmetic on an unset
	 * one, such as getQuantity().multiply(getRate()), throws NullPointerException.
	 */
	private BigDecimal tranRate;
	private String partNo;
	private Object comment;
	private Object groupFlag;
	private long groupId;
	private BigDecimal closingQty;
	private long parentId;
	private long unitType;
	private String itemName;
	private BigDecimal mrp;
	private BigDecimal balance;
	private String groupCode;
	private long productId;
	private BigDecimal quantity;
	private BigDecimal stockQuantity;
	private int tax1Id;
	private long taxGroupId;
	private int barcodeConfigId;
	private Object purchaseRate;
	private long itemType;
	private BigDecimal stock;
	private BigDecimal openingQty;
	private BigDecimal moq;
	private Object closingDate;
	private Object inputType;
	private long categoryId;
	private Object itemNo;
	private BigDecimal reorderLevel;
	private BigDecimal minOrderQty;
	private Object packSize;
	private String description;
	private Object fyFromDate;
	private BigDecimal remainingOpeningQty;
	private int hsnId;
	private Object status;
	private int hoFixedId;
	private long itemId;
	private long id;
	private Object firstTax;
	private Object secondTax;
	private long styleId;
	private BigDecimal balanceQty;
	private int packages;
	private BigDecimal returnedQty;
	private BigDecimal conversionFactor;
	private Object cityId;
	private Object total;
	private Object netTotal;
	private String invoiceNo;
	private BigDecimal amount;
	private long secondTaxAccountId;
	private long taxAccountId;
	private long taxRateId;
	private Object partyDetail;
	private BigDecimal taxAmount;
	private BigDecimal balanceQuantity;
	private int factor;
	private int accountId;
	private String remarks;
	private BigDecimal productionIssueQty;
	private BigDecimal consumedQty;
	private Object userName;
	private long saleTypeId;
	private java.math.BigDecimal saleQuantity;
	private Object saleDate;
	private BigDecimal balanceValue;
	private Object purchaseInvoiceNo;
	private BigDecimal stockInQty;
	private Object taxMode;
	private Object saleEntryId;
	private long entryId;
	private long purchaseItemId;
	private Object saleInvoiceNo;
	private long cessId;
	private BigDecimal saleQty;
	private long purchaseShelfId;
	private long saleStyleId;
	/**
	 * billDate is a java.util.Date, unlike the java.sql.Date fields b and y, so the two kinds are
	 * not interchangeable in these accessors without conversion.
	 */
	private java.util.Date billDate;
	private long saleShelfId;
	private long taxId;
	private long saleItemId;
	/**
	 * The record holds a whole ItemGroup rather than just its id, so serializing the record also
	 * writes that group's fields.
	 */
	private ItemGroup itemGroup;
	private String poBalance;
	private BigDecimal productionReceivedQty;
	private Object purchaseDate;
	private long invoiceId;
	private BigDecimal purchaseQty;
	private long purchaseStyleId;
	/**
	 * Unlike the BigDecimal rate fields, baseRate is a String, so it must be parsed before any
	 * arithmetic.
	 */
	private String baseRate;
	private Object purchaseEntryId;
	private long purchaseTypeId;
	private BigDecimal purchaseReturnQty;
	private BigDecimal saleReturnQty;
	private String soBalance;
	private BigDecimal closingStock;
	private String pieces;
	private BigDecimal stockOutQty;
	private BigDecimal saleRate;
	private String chequeNo;
	private BigDecimal taxableValue;
	private Object billNo;
	private BigDecimal cessAmount;
	private long ledgerId;
	private String currency;
	private long date;
	/**
	 * b backs both getDate and getInvoiceDate and is written by setInvoiceDate, so the two getters
	 * always return the same date.
	 */
	private java.sql.Date b;
	/**
	 * getDocNo reads this field. It defaults to 0, the same value the statement clones set
	 * explicitly.
	 */
	private long a;
	private BigDecimal d;
	/**
	 * k is written by k(BigDecimal) directly and by k(String) after parsing, so both overloads end
	 * in this one field.
	 */
	private BigDecimal i;
	private BigDecimal j;
	private BigDecimal k;
	/**
	 * Credit days are written by setCreditDays and read by getCreditDays, and default to 0.
	 */
	private long p;
	/**
	 * Read by getItemDate. Only a deserialized record carries a value here; a record built on this
	 * side returns null.
	 */
	private java.sql.Date y;
	private BigDecimal B;
	private BigDecimal O;
	/**
	 * n holds the voucher type and g holds the particulars; their getters are getVoucherType and
	 * getAccountName.
	 */
	private String n;
	private BigDecimal m;
	private Object q;
	private String g;

	public int getTax2Id()
	{
		return tax2Id;
	}

	public String getDetails()
	{
		return details;
	}

	public String getManufacturingType()
	{
		return manufacturingType;
	}

	public long getUnitId()
	{
		return unitId;
	}

	public Object getBarcode()
	{
		return barcode;
	}

	public Object getGrades()
	{
		return grades;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public Object getMarker()
	{
		return marker;
	}

	public BigDecimal getClosingAmount()
	{
		return closingAmount;
	}

	public Object getGroupName()
	{
		return groupName;
	}

	public int getHsnCodeId()
	{
		return hsnCodeId;
	}

	public BigDecimal getOpeningAmount()
	{
		return openingAmount;
	}

	public BigDecimal getMaxLevel()
	{
		return maxLevel;
	}

	public long getItemCode()
	{
		return itemCode;
	}

	public Object getLedgerCode()
	{
		return ledgerCode;
	}

	public long getUnit()
	{
		return unit;
	}

	public Object getCostSheetId()
	{
		return costSheetId;
	}

	public int getTypeCode()
	{
		return typeCode;
	}

	public Object getCetshNo()
	{
		return cetshNo;
	}

	public String getName()
	{
		return name;
	}

	/** Shown and typed by its name, as an Item is (LookupField matches rows by their text). */
	public String toString()
	{
		// A null name becomes an empty string, so list rendering and text matching never see the
		// text "null".
		return name == null ? "" : name;
	}

	/** The name as shown in a list (003 table master: the floor/table group). */
	public String getDisplayName()
	{
		// Unlike toString, this returns null when the name is unset.
		return name;
	}

	public BigDecimal getMaxStock()
	{
		return maxStock;
	}

	public BigDecimal getCurrentStock()
	{
		return currentStock;
	}

	/**
	 * Returns the boxed field itself, which may be null; see the field for a null-safe test.
	 */
	public Boolean isBlocked()
	{
		return blocked;
	}

	public String getCode()
	{
		return code;
	}

	public BigDecimal getTranRate()
	{
		return tranRate;
	}

	public String getPartNo()
	{
		return partNo;
	}

	public Object getComment()
	{
		return comment;
	}

	public Object getGroupFlag()
	{
		return groupFlag;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public BigDecimal getClosingQty()
	{
		return closingQty;
	}

	public long getParentId()
	{
		return parentId;
	}

	public long getUnitType()
	{
		return unitType;
	}

	public String getItemName()
	{
		return itemName;
	}

	public BigDecimal getMrp()
	{
		return mrp;
	}

	public BigDecimal getBalance()
	{
		return balance;
	}

	public String getGroupCode()
	{
		return groupCode;
	}

	public long getProductId()
	{
		return productId;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public BigDecimal getStockQuantity()
	{
		return stockQuantity;
	}

	public int getTax1Id()
	{
		return tax1Id;
	}

	public long getTaxGroupId()
	{
		return taxGroupId;
	}

	public int getBarcodeConfigId()
	{
		return barcodeConfigId;
	}

	public Object getPurchaseRate()
	{
		return purchaseRate;
	}

	public long getItemType()
	{
		return itemType;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public BigDecimal getStock()
	{
		return stock;
	}

	public BigDecimal getOpeningQty()
	{
		return openingQty;
	}

	public BigDecimal getMoq()
	{
		return moq;
	}

	public Object getClosingDate()
	{
		return closingDate;
	}

	public Object getInputType()
	{
		return inputType;
	}

	public long getCategoryId()
	{
		return categoryId;
	}

	public Object getItemNo()
	{
		return itemNo;
	}

	public BigDecimal getReorderLevel()
	{
		return reorderLevel;
	}

	public BigDecimal getMinOrderQty()
	{
		return minOrderQty;
	}

	public Object getPackSize()
	{
		return packSize;
	}

	public String getDescription()
	{
		return description;
	}

	public Object getFyFromDate()
	{
		return fyFromDate;
	}

	public BigDecimal getRemainingOpeningQty()
	{
		return remainingOpeningQty;
	}

	public int getHsnId()
	{
		return hsnId;
	}

	public Object getStatus()
	{
		return status;
	}

	public int getHoFixedId()
	{
		return hoFixedId;
	}

	public long getItemId()
	{
		return itemId;
	}

	public long getId()
	{
		return id;
	}

	public String getType()
	{
		return type;
	}

	public BigDecimal getProductionIssueQty()
	{
		return productionIssueQty;
	}

	public BigDecimal getConsumedQty()
	{
		return consumedQty;
	}

	public Object getUserName()
	{
		return userName;
	}

	public long getSaleTypeId()
	{
		return saleTypeId;
	}

	public BigDecimal getBalanceQty()
	{
		return balanceQty;
	}

	public java.math.BigDecimal getSaleQuantity()
	{
		return saleQuantity;
	}

	public Object getSaleDate()
	{
		return saleDate;
	}

	public BigDecimal getBalanceValue()
	{
		return balanceValue;
	}

	public Object getPurchaseInvoiceNo()
	{
		return purchaseInvoiceNo;
	}

	public BigDecimal getTaxAmount()
	{
		return taxAmount;
	}

	public BigDecimal getStockInQty()
	{
		return stockInQty;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public Object getTaxMode()
	{
		return taxMode;
	}

	public Object getSaleEntryId()
	{
		return saleEntryId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public long getEntryId()
	{
		return entryId;
	}

	public long getPurchaseItemId()
	{
		return purchaseItemId;
	}

	public int getAccountId()
	{
		return accountId;
	}

	public Object getSaleInvoiceNo()
	{
		return saleInvoiceNo;
	}

	public long getCessId()
	{
		return cessId;
	}

	public int getPackages()
	{
		return packages;
	}

	public BigDecimal getSaleQty()
	{
		return saleQty;
	}

	public long getPurchaseShelfId()
	{
		return purchaseShelfId;
	}

	public long getSaleStyleId()
	{
		return saleStyleId;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public java.util.Date getBillDate()
	{
		return billDate;
	}

	public long getSaleShelfId()
	{
		return saleShelfId;
	}

	public long getTaxId()
	{
		return taxId;
	}

	public long getSaleItemId()
	{
		return saleItemId;
	}

	public ItemGroup getItemGroup()
	{
		return itemGroup;
	}

	public String getPoBalance()
	{
		return poBalance;
	}

	public BigDecimal getProductionReceivedQty()
	{
		return productionReceivedQty;
	}

	public Object getPurchaseDate()
	{
		return purchaseDate;
	}

	public long getInvoiceId()
	{
		return invoiceId;
	}

	public BigDecimal getPurchaseQty()
	{
		return purchaseQty;
	}

	public long getPurchaseStyleId()
	{
		return purchaseStyleId;
	}

	/**
	 * Returns text, so a value such as "12.50" must be converted with new BigDecimal before use in
	 * a calculation.
	 */
	public String getBaseRate()
	{
		return baseRate;
	}

	public Object getPurchaseEntryId()
	{
		return purchaseEntryId;
	}

	public long getPurchaseTypeId()
	{
		return purchaseTypeId;
	}

	public BigDecimal getPurchaseReturnQty()
	{
		return purchaseReturnQty;
	}

	public BigDecimal getSaleReturnQty()
	{
		return saleReturnQty;
	}

	public String getSoBalance()
	{
		return soBalance;
	}

	public BigDecimal getClosingStock()
	{
		return closingStock;
	}

	public String getPieces()
	{
		return pieces;
	}

	public BigDecimal getStockOutQty()
	{
		return stockOutQty;
	}

	public BigDecimal getSaleRate()
	{
		return saleRate;
	}

	public String getChequeNo()
	{
		return chequeNo;
	}

	public BigDecimal getTaxableValue()
	{
		return taxableValue;
	}

	public Object getBillNo()
	{
		return billNo;
	}

	public BigDecimal getReturnedQty()
	{
		return returnedQty;
	}

	public BigDecimal getCessAmount()
	{
		return cessAmount;
	}

	/** 004 EntryDialog's rate change recomputes the line's cess. */
	public void setCessAmount(BigDecimal cessAmount)
	{
		this.cessAmount = cessAmount;
	}

	/**
	 * Returns field y, a java.sql.Date, which is null unless the record arrived with it.
	 */
	public java.sql.Date getItemDate()
	{
		return y;
	}

	/**
	 * Returns field B, which is distinct from the date field b because Java names are
	 * case-sensitive. It is null unless the record arrived with it.
	 */
	public BigDecimal B()
	{
		return B;
	}

	public BigDecimal getDiscountTax()
	{
		return O;
	}

	/** The line's document number, a(long): AccountStatement clones its adjustment rows with 0, as FinanceStatementPrinter its tax rows with setDocNo(0L); the printers read it as InvoiceLine's doc no. */
	public long getDocNo()
	{
		return a;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setRate(BigDecimal rate)
	{
		this.rate = rate;
	}

	/**
	 * Accepts null, which returns isBlocked to its unset state.
	 */
	public void setBlocked(Boolean blocked)
	{
		this.blocked = blocked;
	}

	public void setFirstTax(Object firstTax)
	{
		this.firstTax = firstTax;
	}

	public void setSecondTax(Object secondTax)
	{
		this.secondTax = secondTax;
	}

	public void setGroupName(Object groupName)
	{
		this.groupName = groupName;
	}

	public void setLedgerCode(Object ledgerCode)
	{
		this.ledgerCode = ledgerCode;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setTypeId(long typeId)
	{
		this.typeId = typeId;
	}

	public void setStyleId(long styleId)
	{
		this.styleId = styleId;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setVariantDetail(String variantDetail)
	{
		this.variantDetail = variantDetail;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	public void setBalanceQty(BigDecimal balanceQty)
	{
		this.balanceQty = balanceQty;
	}

	public void setPackages(int packages)
	{
		this.packages = packages;
	}

	public void setReturnedQty(BigDecimal returnedQty)
	{
		this.returnedQty = returnedQty;
	}

	/**
	 * The factor is stored as given; nothing here applies it to quantity or rate.
	 */
	public void setConversionFactor(BigDecimal conversionFactor)
	{
		this.conversionFactor = conversionFactor;
	}

	public void setCityId(Object cityId)
	{
		this.cityId = cityId;
	}

	public void setTotal(Object total)
	{
		this.total = total;
	}

	public void setNetTotal(Object netTotal)
	{
		this.netTotal = netTotal;
	}

	public void setUnitId(long unitId)
	{
		this.unitId = unitId;
	}

	public void setInvoiceNo(String invoiceNo)
	{
		this.invoiceNo = invoiceNo;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setSecondTaxAccountId(long secondTaxAccountId)
	{
		this.secondTaxAccountId = secondTaxAccountId;
	}

	public void setPartyDetail(Object partyDetail)
	{
		this.partyDetail = partyDetail;
	}

	public void setTaxAmount(BigDecimal taxAmount)
	{
		this.taxAmount = taxAmount;
	}

	public void setItemName(String itemName)
	{
		this.itemName = itemName;
	}

	public void setMrp(BigDecimal mrp)
	{
		this.mrp = mrp;
	}

	public void setBalanceQuantity(BigDecimal balanceQuantity)
	{
		this.balanceQuantity = balanceQuantity;
	}

	public void setFactor(int factor)
	{
		this.factor = factor;
	}

	/**
	 * Takes an int, so a caller holding a long account id must narrow it, and values above
	 * Integer.MAX_VALUE do not fit.
	 */
	public void setAccountId(int accountId)
	{
		this.accountId = accountId;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setClosingStock(BigDecimal closingStock)
	{
		this.closingStock = closingStock;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setCurrency(String currency)
	{
		this.currency = currency;
	}

	public void setDate(long date)
	{
		this.date = date;
	}

	/**
	 * Also sets what getDate returns, since getDate and getInvoiceDate both read b.
	 */
	public void setInvoiceDate(java.sql.Date b)
	{
		this.b = b;
	}

	/** AccountStatement's name for {@link #setNarration(String)} (a printed row's narration, as StatementPrinter2 sets a line's). */
	public void f(Object narration)
	{
		// A null argument stays null rather than becoming the text "null". Any other object is
		// stored as its toString, so a BigDecimal 12.50 becomes "12.50".
		setNarration(narration == null ? null : narration.toString());
	}

	public void setDocNo(long a)
	{
		this.a = a;
	}

	public void d(BigDecimal d)
	{
		this.d = d;
	}

	public void setDiscountTax(BigDecimal i)
	{
		this.i = i;
	}

	public void setCharge(BigDecimal j)
	{
		this.j = j;
	}

	public void k(BigDecimal k)
	{
		this.k = k;
	}

	/** Sets {@link #setAmount(BigDecimal)} and the balance (a printed ledger line's amount: the debit, or the credit negated), which the overdue printers read as the line's balance. */
	public void setAmountAndBalance(BigDecimal c)
	{
		// Calls setAmount rather than writing the field, so the amount takes the same path as a
		// direct setAmount call. The balance then gets the same object, so setAmountAndBalance(new
		// BigDecimal("-250")) makes getAmount() and getBalance() both return -250.
		setAmount(c);
		this.balance = c;
	}

	/**
	 * getCreditDays reads the same field p that this writes.
	 */
	public void setCreditDays(long p)
	{
		this.p = p;
	}

	/**
	 * Stores the voucher type that getVoucherType returns.
	 */
	public void n(String n)
	{
		this.n = n;
	}

	/** The voucher type AccountStatement sets with n(String) (the printers' getVoucherType). */
	public String getVoucherType()
	{
		return n;
	}

	public void setVoucherSuffix(BigDecimal m)
	{
		this.m = m;
	}

	/**
	 * Stores the object as given, with no conversion.
	 */
	public void q(Object q)
	{
		this.q = q;
	}

	/**
	 * Stores the particulars that getAccountName returns.
	 */
	public void g(String g)
	{
		this.g = g;
	}

	/** The particulars AccountStatement sets with g(String) (a ledger row's other account; the printers' getAccountName). */
	public String getAccountName()
	{
		return g;
	}

	/** The row's date AccountStatement sets with b(java.sql.Date) (the printers' getDate). */
	public java.sql.Date getDate()
	{
		return b;
	}
	private String city;

	/**
	 * city is a String with its own accessors, while setCityId writes the separate Object field
	 * cityId, so setting one leaves the other unchanged.
	 */
	public String getCity()
	{
		return city;
	}

	public void setCity(String city)
	{
		this.city = city;
	}

	private java.math.BigDecimal unitValue;

	public java.math.BigDecimal getUnitValue()
	{
		return unitValue;
	}

	public void setUnitValue(java.math.BigDecimal unitValue)
	{
		this.unitValue = unitValue;
	}

	/**
	 * Also changes what toString and getDisplayName return, since both read name.
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	// Stock rows (ItemStock) of the item's type/style variants (025 OutwardSlipPanel).
	private java.util.Vector variants;

	public java.util.Vector getVariants()
	{
		return variants;
	}

	public void setVariants(java.util.Vector variants)
	{
		this.variants = variants;
	}

	public void setConsumedQty(BigDecimal consumedQty)
	{
		this.consumedQty = consumedQty;
	}

	public void setBalanceValue(BigDecimal balanceValue)
	{
		this.balanceValue = balanceValue;
	}

	public long getTaxAccountId()
	{
		return taxAccountId;
	}

	public void setTaxAccountId(long taxAccountId)
	{
		this.taxAccountId = taxAccountId;
	}

	public long getTaxRateId()
	{
		return taxRateId;
	}

	public void setTaxRateId(long taxRateId)
	{
		this.taxRateId = taxRateId;
	}

	/** Set by the 004 finance forms. */
	private java.math.BigDecimal count;

	public java.math.BigDecimal getCount()
	{
		return count;
	}

	public void setCount(java.math.BigDecimal count)
	{
		this.count = count;
	}

	// 004 AppContext: the flag of an item (flag replies)
	private long flag_id;
	private String flagMessage;

	public void setFlag_id(long flag_id)
	{
		this.flag_id = flag_id;
	}

	public void setFlagMessage(String flagMessage)
	{
		this.flagMessage = flagMessage;
	}

	// the reverse-charge item of an invoice (004 GstReverseChargeDialog's SET_REVERSE_TAX rows)
	private long partyId;
	/**
	 * Written directly by setNarration and, as text, by f(Object).
	 */
	private String narration;

	public long getPartyId()
	{
		return partyId;
	}

	public void setPartyId(long partyId)
	{
		this.partyId = partyId;
	}

	public String getNarration()
	{
		return narration;
	}

	public void setNarration(String narration)
	{
		this.narration = narration;
	}

	/** The batch the row's barcode label is printed for (004 MasterFormController's batch barcode sets). */
	private String batchNo;

	public String getBatchNo()
	{
		return batchNo;
	}

	public void setBatchNo(String batchNo)
	{
		this.batchNo = batchNo;
	}

	/** The record's id and code, as an item's copy carries them (CompletionUiManager.getItemRecordList). */
	public void setId(long id)
	{
		this.id = id;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	/** Sets the row's cheque number (getChequeNo). */
	public void setChequeNo(String chequeNo)
	{
		this.chequeNo = chequeNo;
	}

	/** AccountStatement's name for {@link #k(BigDecimal)} of an amount its row holds as text (zero for none, as ValueFormatter.parseDecimal). */
	public void k(String amount)
	{
		BigDecimal value;
		try {
			// A null amount parses as "0" and surrounding spaces are trimmed first, so k(" 150.75
			// ") stores 150.75 and k(null) stores 0.
			value = new BigDecimal(amount == null ? "0" : amount.trim());
		} catch (NumberFormatException e) {
			value = BigDecimal.ZERO;
		}
		// Delegates so both overloads end in field k. A bare null literal matches both k(String)
		// and k(BigDecimal) and does not compile, so callers passing null must cast it.
		k(value);
	}

	/** A printed statement row's date (AccountStatement sets it through b(java.sql.Date)). */
	public java.sql.Date getInvoiceDate()
	{
		return b;
	}

	public String getInvoiceNo()
	{
		return invoiceNo;
	}

	/** Sets the invoice id (the sale voucher the item row belongs to). */
	public void setInvoiceId(long invoiceId)
	{
		this.invoiceId = invoiceId;
	}

	/** A printed statement row's credit days (AccountStatement sets them through p(long)). */
	public long getCreditDays()
	{
		return p;
	}

	/** The line's tax rates, which the statement printers read of every printed row (the rows AccountStatement builds itself carry none: an empty one). */
	private TaxDetail taxDetail = new TaxDetail();

	/**
	 * Returns a non-null empty TaxDetail for a new record, but setTaxDetail accepts null, after
	 * which this returns null.
	 */
	public TaxDetail getTaxDetail()
	{
		return taxDetail;
	}

	public void setTaxDetail(TaxDetail taxDetail)
	{
		// Stores the caller's TaxDetail object itself, not a copy, so later changes to that object
		// show through getTaxDetail.
		this.taxDetail = taxDetail;
	}
}
