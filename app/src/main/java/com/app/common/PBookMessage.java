/*
 * Holds a flat set of dates, text details, BigDecimal amounts, long counters and an active flag as
 * a Message subclass named pBook, with a MessageHeader that is created the first time it is read.
 * Apart from getPayload, every accessor only stores or returns its own field. No value is computed
 * from, checked against or kept in step with another, so callers fill whichever fields they need
 * and read them back in any order. All accessors are final, so subclasses cannot override them.
 */
package com.app.common;

import com.as.common.Message;
import com.gst.common.messages.MessageHeader;

import java.math.BigDecimal;
import java.util.Date;

public class PBookMessage extends Message {

	/**
	 * Dates are held by reference: each setter stores the caller's Date object and each getter
	 * hands back that same object, so changing it after a set or get changes this message's value.
	 */
	private Date startDate;
	private Date endDate;
	private Date filedDate;
	private String address;
	private String phone;
	private String email;
	private String hsnCode;
	private String pan;
	private String bankName;
	private String branch;
	private String ifsc;
	private String accountNo;
	private String status;
	private String remarks;
	private String sourceCode;
	private String reference;

	/**
	 * Amounts start as null rather than zero, so readers must handle an unset value.
	 * closingBalance is not derived from openingBalance, debitAmount or creditAmount, and
	 * totalAmount is not derived from grossAmount, tax, discount or roundOff; any such arithmetic
	 * is the caller's job.
	 */
	private BigDecimal openingBalance;
	private BigDecimal closingBalance;
	private BigDecimal debitAmount;
	private BigDecimal creditAmount;
	private BigDecimal taxAmount;
	private BigDecimal netAmount;
	private BigDecimal discount;
	private BigDecimal grossAmount;
	private BigDecimal tax;
	private BigDecimal totalAmount;
	private BigDecimal roundOff;

	/**
	 * Counters default to 0 when never set, which cannot be told apart from an explicit 0. Nothing
	 * links pageNumber to pageCount or startPage to endPage, so a range whose start is above its
	 * end is stored as given.
	 */
	private long count;
	private long pageCount;
	private long pageNumber;

	private long lastId;

	private long startPage;
	private long endPage;
	private long updateTime;
	private long version;

	private long size;

	/**
	 * Defaults to false until setActive is called.
	 */
	private boolean active;
	/**
	 * Left null until the first read or set; getPayload fills it in lazily.
	 */
	private MessageHeader payload;

	/**
	 * Creates an empty MessageHeader on the first call and keeps it, so repeated calls return the
	 * same header and edits made through it persist. After setPayload(null), the next call builds
	 * a fresh one.
	 */
	public final MessageHeader getPayload() {
		if (payload == null) {
			payload = new MessageHeader();
		}
		return payload;
	}

	public final void setPayload(MessageHeader payload) {
		this.payload = payload;
	}

	public final String getStatus() {
		return status;
	}

	public final void setStatus(String status) {
		this.status = status;
	}

	public final BigDecimal getGrossAmount() {
		return grossAmount;
	}

	public final void setGrossAmount(BigDecimal grossAmount) {
		this.grossAmount = grossAmount;
	}

	public final BigDecimal getTax() {
		return tax;
	}

	public final void setTax(BigDecimal tax) {
		this.tax = tax;
	}

	public final long getVersion() {
		return version;
	}

	public final void setVersion(long version) {
		this.version = version;
	}

	public final Date getEndDate() {
		return endDate;
	}

	public final void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public final BigDecimal getOpeningBalance() {
		return openingBalance;
	}

	public final void setOpeningBalance(BigDecimal openingBalance) {
		this.openingBalance = openingBalance;
	}

	public final BigDecimal getClosingBalance() {
		return closingBalance;
	}

	public final void setClosingBalance(BigDecimal closingBalance) {
		this.closingBalance = closingBalance;
	}

	public final long getUpdateTime() {
		return updateTime;
	}

	public final void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public final String getBankName() {
		return bankName;
	}

	public final void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public final String getBranch() {
		return branch;
	}

	public final void setBranch(String branch) {
		this.branch = branch;
	}

	public final String getPan() {
		return pan;
	}

	public final void setPan(String pan) {
		this.pan = pan;
	}

	public final String getHsnCode() {
		return hsnCode;
	}

	public final void setHsnCode(String hsnCode) {
		this.hsnCode = hsnCode;
	}

	public final String getSourceCode() {
		return sourceCode;
	}

	public final void setSourceCode(String sourceCode) {
		this.sourceCode = sourceCode;
	}

	public final long getPageCount() {
		return pageCount;
	}

	public final void setPageCount(long pageCount) {
		this.pageCount = pageCount;
	}

	public final long getPageNumber() {
		return pageNumber;
	}

	public final void setPageNumber(long pageNumber) {
		this.pageNumber = pageNumber;
	}

	public final long getStartPage() {
		return startPage;
	}

	public final void setStartPage(long startPage) {
		this.startPage = startPage;
	}

	public final long getSize() {
		return size;
	}

	public final void setSize(long size) {
		this.size = size;
	}

	public final long getEndPage() {
		return endPage;
	}

	public final void setEndPage(long endPage) {
		this.endPage = endPage;
	}

	public final String getEmail() {
		return email;
	}

	public final void setEmail(String email) {
		this.email = email;
	}

	public final BigDecimal getDebitAmount() {
		return debitAmount;
	}

	public final void setDebitAmount(BigDecimal debitAmount) {
		this.debitAmount = debitAmount;
	}

	public final BigDecimal getNetAmount() {
		return netAmount;
	}

	public final void setNetAmount(BigDecimal netAmount) {
		this.netAmount = netAmount;
	}

	public final BigDecimal getCreditAmount() {
		return creditAmount;
	}

	public final void setCreditAmount(BigDecimal creditAmount) {
		this.creditAmount = creditAmount;
	}

	public final Date getStartDate() {
		return startDate;
	}

	public final void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public final String getAddress() {
		return address;
	}

	public final void setAddress(String address) {
		this.address = address;
	}

	public final String getPhone() {
		return phone;
	}

	public final void setPhone(String phone) {
		this.phone = phone;
	}

	public final BigDecimal getDiscount() {
		return discount;
	}

	public final void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}

	public final long getCount() {
		return count;
	}

	public final void setCount(long count) {
		this.count = count;
	}

	public final BigDecimal getTaxAmount() {
		return taxAmount;
	}

	public final void setTaxAmount(BigDecimal taxAmount) {
		this.taxAmount = taxAmount;
	}

	/**
	 * Fixed name handed to the Message base class for this type; it does not depend on any field
	 * value.
	 */
	@Override
	public String _getMessageName() {
		return "pBook";
	}

	public final String getAccountNo() {
		return accountNo;
	}

	public final void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public final String getIfsc() {
		return ifsc;
	}

	public final void setIfsc(String ifsc) {
		this.ifsc = ifsc;
	}

	public final Date getFiledDate() {
		return filedDate;
	}

	public final void setFiledDate(Date filedDate) {
		this.filedDate = filedDate;
	}

	public final BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public final void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}

	public final String getRemarks() {
		return remarks;
	}

	public final void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public final BigDecimal getRoundOff() {
		return roundOff;
	}

	public final void setRoundOff(BigDecimal roundOff) {
		this.roundOff = roundOff;
	}

	/**
	 * Returns the stored flag only; it has no effect on how any other field is read or written.
	 */
	public final boolean isActive() {
		return active;
	}

	public final void setActive(boolean active) {
		this.active = active;
	}

	public final String getReference() {
		return reference;
	}

	public final void setReference(String reference) {
		this.reference = reference;
	}

	public final long getLastId() {
		return lastId;
	}

	public final void setLastId(long lastId) {
		this.lastId = lastId;
	}

}
