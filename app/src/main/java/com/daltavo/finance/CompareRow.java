package com.daltavo.finance;

import com.as.common.gstMessages.B2bInvoice;
import com.as.common.gstMessages.B2bItemDetail;

import java.math.BigDecimal;

/**
 * One row of the GSTR-2 b2b comparison (Gstr2CompareReport): a GSTN invoice and item against the
 * book's invoice and amounts, their difference, the status (Y = not found in GSTN, P = difference
 * above tolerance, G = matched, B = matched without ITC), the account and the ITC flag.
 */
public final class CompareRow {

    private String gstin;
    private String account;
    private B2bInvoice gstnInvoice;
    private B2bItemDetail gstnDetail;
    private B2bInvoice adcInvoice;
    private B2bItemDetail adcDetail;
    private BigDecimal diff;
    private String status;
    private String itc;

    /** The report is not kept. */
    public CompareRow(Gstr2CompareReport report) {
    }

    public String getGstin() {
        return gstin;
    }

    public void setGstin(String gstin) {
        this.gstin = gstin;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public B2bInvoice getGstnInvoice() {
        return gstnInvoice;
    }

    public void setGstnInvoice(B2bInvoice gstnInvoice) {
        this.gstnInvoice = gstnInvoice;
    }

    public B2bItemDetail getGstnDetail() {
        return gstnDetail;
    }

    public void setGstnDetail(B2bItemDetail gstnDetail) {
        this.gstnDetail = gstnDetail;
    }

    public B2bInvoice getAdcInvoice() {
        return adcInvoice;
    }

    public void setAdcInvoice(B2bInvoice adcInvoice) {
        this.adcInvoice = adcInvoice;
    }

    public B2bItemDetail getAdcDetail() {
        return adcDetail;
    }

    public void setAdcDetail(B2bItemDetail adcDetail) {
        this.adcDetail = adcDetail;
    }

    public BigDecimal getDiff() {
        return diff;
    }

    public void setDiff(BigDecimal diff) {
        this.diff = diff;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getItc() {
        return itc;
    }

    public void setItc(String itc) {
        this.itc = itc;
    }
}
