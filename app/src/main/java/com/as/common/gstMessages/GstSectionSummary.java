/*
 * Holds one section's tax summary as text fields plus an array of GstCounterpartySummary entries,
 * each with a plain getter and setter. Jackson ignores unknown JSON properties, and each setter
 * has a Bindable key equal to its field name; getTtl_txpd_igst also carries a Bindable key of
 * igst. GstSummary.setSupplierInfo builds these objects by hand and puts counterparty values into
 * rc and chksum.
 */
package com.as.common.gstMessages;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.app.lib.Bindable;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class GstSectionSummary {

    /**
     * All totals are strings, so no arithmetic or number check happens here. When setSupplierInfo
     * fills them, a missing source value arrives as the four-character text null rather than as a
     * null reference.
     */
    private String sec_nm;
    private String ttl_itcavld_cgst;
    private String ttl_txpd_cgst;
    private String ttl_val;
    private String ttl_itcavld_cess;
    /**
     * Stored and returned by reference; it is null until set, and setSupplierInfo never sets it.
     */
    private GstCounterpartySummary[] cpty_sum;
    private String ttl_itcavld_sgst;
    private String rc;
    private String chksum;
    private String ttl_txpd_igst;
    private String ttl_txpd_sgst;
    private String ttl_txpd_cess;
    private String ttl_itcavld_igst;

    public final String getSec_nm() {
        return this.sec_nm;
    }

    @Bindable(key = "sec_nm")
    public final void setSec_nm(String sec_nm) {
        this.sec_nm = sec_nm;
    }

    public final String getTtl_itcavld_cgst() {
        return this.ttl_itcavld_cgst;
    }

    @Bindable(key = "ttl_itcavld_cgst")
    public final void setTtl_itcavld_cgst(String ttl_itcavld_cgst) {
        this.ttl_itcavld_cgst = ttl_itcavld_cgst;
    }

    public final String getTtl_txpd_cgst() {
        return this.ttl_txpd_cgst;
    }

    @Bindable(key = "ttl_txpd_cgst")
    public final void setTtl_txpd_cgst(String ttl_txpd_cgst) {
        this.ttl_txpd_cgst = ttl_txpd_cgst;
    }

    public final String getTtl_val() {
        return this.ttl_val;
    }

    @Bindable(key = "ttl_val")
    public final void setTtl_val(String ttl_val) {
        this.ttl_val = ttl_val;
    }

    public final String getTtl_itcavld_cess() {
        return this.ttl_itcavld_cess;
    }

    @Bindable(key = "ttl_itcavld_cess")
    public final void setTtl_itcavld_cess(String ttl_itcavld_cess) {
        this.ttl_itcavld_cess = ttl_itcavld_cess;
    }

    public final GstCounterpartySummary[] getCpty_sum() {
        return this.cpty_sum;
    }

    @Bindable(key = "cpty_sum")
    public final void setCpty_sum(GstCounterpartySummary[] cpty_sum) {
        this.cpty_sum = cpty_sum;
    }

    public final String getTtl_itcavld_sgst() {
        return this.ttl_itcavld_sgst;
    }

    @Bindable(key = "ttl_itcavld_sgst")
    public final void setTtl_itcavld_sgst(String ttl_itcavld_sgst) {
        this.ttl_itcavld_sgst = ttl_itcavld_sgst;
    }

    /**
     * Holds whatever text it is given; setSupplierInfo puts the counterparty ctin value here.
     */
    public final String getRc() {
        return this.rc;
    }

    @Bindable(key = "rc")
    public final void setRc(String rc) {
        this.rc = rc;
    }

    /**
     * setSupplierInfo puts the trdnm value here, so what this field holds depends on which path
     * filled it.
     */
    public final String getChksum() {
        return this.chksum;
    }

    @Bindable(key = "chksum")
    public final void setChksum(String chksum) {
        this.chksum = chksum;
    }

    /**
     * The Bindable key igst sits on the getter while the setter uses ttl_txpd_igst, so the two
     * keys name the same field.
     */
    @Bindable(key = "igst")
    public final String getTtl_txpd_igst() {
        return this.ttl_txpd_igst;
    }

    @Bindable(key = "ttl_txpd_igst")
    public final void setTtl_txpd_igst(String ttl_txpd_igst) {
        this.ttl_txpd_igst = ttl_txpd_igst;
    }

    public final String getTtl_txpd_sgst() {
        return this.ttl_txpd_sgst;
    }

    @Bindable(key = "ttl_txpd_sgst")
    public final void setTtl_txpd_sgst(String ttl_txpd_sgst) {
        this.ttl_txpd_sgst = ttl_txpd_sgst;
    }

    public final String getTtl_txpd_cess() {
        return this.ttl_txpd_cess;
    }

    @Bindable(key = "ttl_txpd_cess")
    public final void setTtl_txpd_cess(String ttl_txpd_cess) {
        this.ttl_txpd_cess = ttl_txpd_cess;
    }

    public final String getTtl_itcavld_igst() {
        return this.ttl_itcavld_igst;
    }

    @Bindable(key = "ttl_itcavld_igst")
    public final void setTtl_itcavld_igst(String ttl_itcavld_igst) {
        this.ttl_itcavld_igst = ttl_itcavld_igst;
    }

    /**
     * cpty_sum is concatenated as an array, so it prints its type and identity hash rather than
     * its entries.
     */
    @Override
    public final String toString() {
        return "ClassPojo [sec_nm = " + this.sec_nm + ", ttl_itcavld_cgst = " + this.ttl_itcavld_cgst + ", ttl_txpd_cgst = " + this.ttl_txpd_cgst + ", ttl_val = " + this.ttl_val + ", ttl_itcavld_cess = " + this.ttl_itcavld_cess + ", cpty_sum = " + this.cpty_sum + ", ttl_itcavld_sgst = " + this.ttl_itcavld_sgst + ", rc = " + this.rc + ", chksum = " + this.chksum + ", ttl_txpd_igst = " + this.ttl_txpd_igst + ", ttl_txpd_sgst = " + this.ttl_txpd_sgst + ", ttl_txpd_cess = " + this.ttl_txpd_cess + ", ttl_itcavld_igst = " + this.ttl_itcavld_igst + "]";
    }
}
