/*
 * Holds one voucher or ledger row as a serializable bean that screens fill through setters and
 * read back through getters. Several setters share a field: setText and setName both write name,
 * setDebitText and setDebit both write debit, and setCreditText and setCredit both write credit,
 * so whichever runs last decides the value.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** One voucher or ledger line (date, number, type, party, narration, debit, credit). */
public class VoucherRecord implements Serializable {

    /**
     * Kept fixed at 1 so serialized rows stay readable while the fields stay compatible; changing
     * it makes earlier serialized forms fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String alternateNarration;
    /**
     * Amounts are BigDecimal and start as null, so a row whose credit or debit was never set
     * returns null, not zero; callers that add amounts must handle null.
     */
    private BigDecimal credit;
    private Date date;
    private BigDecimal debit;
    private String groupName;
    private String name;
    private String narration;
    /**
     * A field apart from date: setDate writes only date, so getVoucherDate does not see it.
     */
    private Date voucherDate;
    private String voucherNo;
    private String voucherType;

    public String getAlternateNarration() {
        return alternateNarration;
    }

    public BigDecimal getCredit() {
        return credit;
    }

    public Date getDate() {
        return date;
    }

    public BigDecimal getDebit() {
        return debit;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getName() {
        return name;
    }

    public String getNarration() {
        return narration;
    }

    public Date getVoucherDate() {
        return voucherDate;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public String getVoucherType() {
        return voucherType;
    }

    // Set by the print engine's voucher forms (039 VoucherPrinter2), which call the party name the
    // row's text and its amounts debit/credit text.
    private long accountId;
    private String reference;
    private String sequence;
    private Object code;
    private Object description;
    private boolean headOffice;
    private Object amount;
    private Object ho_id;
    private com.as.common.messages.VoucherSummary summary;
    private String branchName;
    private String oldName;

    /**
     * Reads the same field as getName, so text set through setText comes back from getName and the
     * reverse.
     */
    public String getText() {
        return name;
    }

    public void setText(String text) {
        this.name = text;
    }

    /**
     * Takes a BigDecimal despite its name and writes the same debit field as setDebit.
     */
    public void setDebitText(BigDecimal debit) {
        this.debit = debit;
    }

    public void setCreditText(BigDecimal credit) {
        this.credit = credit;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setHeadOffice(boolean headOffice) {
        this.headOffice = headOffice;
    }

    public void setAmount(Object amount) {
        this.amount = amount;
    }

    public void setHo_id(Object ho_id) {
        this.ho_id = ho_id;
    }

    public void setSummary(com.as.common.messages.VoucherSummary summary) {
        this.summary = summary;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    /**
     * Separate from date and voucherDate; the setter stores the caller's Date object itself, so
     * changing that object afterwards changes this row.
     */
    private java.util.Date fy_from_date;
    private java.util.Date toDate;
    private String failMessage;

    public void setFy_from_date(java.util.Date fy_from_date) {
        this.fy_from_date = fy_from_date;
    }

    public java.util.Date getFy_from_date() {
        return fy_from_date;
    }

    public void setToDate(java.util.Date toDate) {
        this.toDate = toDate;
    }

    public java.util.Date getToDate() {
        return toDate;
    }

    public void setFailMessage(String failMessage) {
        this.failMessage = failMessage;
    }

    public String getFailMessage() {
        return failMessage;
    }

    // set by 039 CashBookPrinter from the cash book's rows
    public void setDebit(BigDecimal debit) {
        this.debit = debit;
    }

    public void setCredit(BigDecimal credit) {
        this.credit = credit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }
}
