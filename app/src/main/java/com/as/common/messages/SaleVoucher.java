/*
 * Holds a sale voucher's party, agent, salesman, transport and book ids, its amounts, its item
 * vectors and an address block, with accessors that store and return values as given. Getters
 * return the stored references, so changing a returned Vector or SaleDetails changes this voucher.
 * Most fields start null, 0 or false, and only the address block is created with the voucher.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Vector;

/**
 * SaleVoucher: plain data carried to and from the server, with the fields its callers set and read.
 * It is a VoucherResponse (the voucher number and the ids are the reply's): 004's AppContext posts the
 * server's answer to a saved entry (ServerResponse, an ItemEntry) to the balances as a SaleVoucher
 * and hands it to the entry windows' listeners as a VoucherResponse.
 */
public class SaleVoucher extends VoucherResponse implements Serializable
{
	/**
	 * The class is declared Serializable and this value is fixed at 1L. Deserialization accepts
	 * streams written with the same value and rejects streams from a build that uses a different
	 * one.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * saleItems, items and voucherItems are three separate raw Vectors, so setItems does not
	 * change getSaleItems. Elements come back as Object.
	 */
	private Vector saleItems;
	private Object userName;
	private long voucherId;
	private boolean posted;
	private BigDecimal discountAmount;
	private BigDecimal taxAmount;
	private boolean modifyRequest;
	private long accountId;
	private Vector items;
	/**
	 * netTotal is a whole-number long while netAmount is a BigDecimal, and the two are
	 * independent. For example, setNetTotal(120) leaves getNetAmount null.
	 */
	private long netTotal;
	private long partyId;
	private String voucherNo;
	private String narration;
	private long agentId;
	private Object printType;
	private long salesmanId;
	private long transportId;
	/**
	 * Created with the voucher and with no setter here, so getDetails is non-null on a new voucher
	 * and callers fill its address lines in place.
	 */
	private SaleDetails details = new SaleDetails();
	private Object partyDetails;
	/**
	 * totalAmount, payableAmount, total and bookId are Object-typed, so readers must check the
	 * runtime type before casting.
	 */
	private Object totalAmount;
	private Object bookId;
	private Object payableAmount;
	private Object total;
	private Object godownName;
	private BigDecimal netAmount;
	private BigDecimal amount;

	public SaleDetails getDetails()
	{
		return details;
	}

	public Object getPartyDetails()
	{
		return partyDetails;
	}

	public Object getTotalAmount()
	{
		return totalAmount;
	}

	public Vector getSaleItems()
	{
		return saleItems;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public Object getBookId()
	{
		return bookId;
	}

	private String remarks;

	public String getRemarks()
	{
		return remarks;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setSaleItems(Vector saleItems)
	{
		this.saleItems = saleItems;
	}

	public void setUserName(Object userName)
	{
		this.userName = userName;
	}

	public void setVoucherId(long voucherId)
	{
		this.voucherId = voucherId;
	}

	public void setPosted(boolean posted)
	{
		this.posted = posted;
	}

	public void setDiscountAmount(BigDecimal discountAmount)
	{
		this.discountAmount = discountAmount;
	}

	public void setTaxAmount(BigDecimal taxAmount)
	{
		this.taxAmount = taxAmount;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setNetTotal(long netTotal)
	{
		this.netTotal = netTotal;
	}

	public void setPartyId(long partyId)
	{
		this.partyId = partyId;
	}

	public void setVoucherNo(String voucherNo)
	{
		this.voucherNo = voucherNo;
	}

	public void setNarration(String narration)
	{
		this.narration = narration;
	}

	public void setAgentId(long agentId)
	{
		this.agentId = agentId;
	}

	public void setPrintType(Object printType)
	{
		this.printType = printType;
	}

	public void setSalesmanId(long salesmanId)
	{
		this.salesmanId = salesmanId;
	}

	public void setTransportId(long transportId)
	{
		this.transportId = transportId;
	}

	public void setBookId(Object bookId)
	{
		this.bookId = bookId;
	}

	public void setPayableAmount(Object payableAmount)
	{
		this.payableAmount = payableAmount;
	}

	public void setTotal(Object total)
	{
		this.total = total;
	}

	public void setGodownName(Object godownName)
	{
		this.godownName = godownName;
	}

	public void setNetAmount(BigDecimal netAmount)
	{
		this.netAmount = netAmount;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}
	private String voucherType;
	/**
	 * Written as java.sql.Date in full because this file imports no Date type. It is a different
	 * type from the java.util.Date fields in SaleDetails.
	 */
	private java.sql.Date fy_from_date;
	private String oldName;
	private long tableId;
	private long recordId;
	private int serialNo;
	private Vector voucherItems;

	public String getVoucherType()
	{
		return voucherType;
	}



	public java.sql.Date getFy_from_date()
	{
		return fy_from_date;
	}

	public String getOldName()
	{
		return oldName;
	}

	public BigDecimal getNetAmount()
	{
		return netAmount;
	}

	public long getTableId()
	{
		return tableId;
	}

	public long getRecordId()
	{
		return recordId;
	}

	public int getSerialNo()
	{
		return serialNo;
	}

	public Vector getVoucherItems()
	{
		return voucherItems;
	}
	private long userId;

	public void setUserId(long userId)
	{
		this.userId = userId;
	}
	private Vector ledgerAccounts;

	public Vector getLedgerAccounts()
	{
		return ledgerAccounts;
	}

	/**
	 * Stored as given by setUser_machine and returned unchanged, and null until set.
	 */
	private String user_machine;

	public String getUser_machine() {
		return user_machine;
	}

	public void setUser_machine(String user_machine) {
		this.user_machine = user_machine;
	}
}
