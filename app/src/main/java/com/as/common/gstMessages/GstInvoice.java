/*
 * Carries one invoice record: ten text fields, an array of GstItem lines and an ITC text value,
 * each read and written through a plain getter and setter. Jackson skips unknown JSON properties,
 * and each setter except setITC carries a Bindable key equal to its field name, so values can be
 * filled by key. Nothing is validated or converted, and amounts and dates stay as strings.
 */
package com.as.common.gstMessages;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.app.lib.Bindable;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class GstInvoice {
    private String val;

    private String chksum;

    private String etin;

    private String rchrg;

    private String inum;

    private String idt;

    /**
     * The array is stored and returned by reference, so changes made to its elements after setting
     * are seen here; it is null when never set.
     */
    private GstItem[] itms;

    private String updby;

    private String cflag;

    private String inv_typ;

    private String pos;

    private String ITC;

    public final String getVal() {
        return this.val;
    }

    @Bindable(key = "val")
    public final void setVal(String val) {
        this.val = val;
    }

    public final String getChksum() {
        return this.chksum;
    }

    @Bindable(key = "chksum")
    public final void setChksum(String chksum) {
        this.chksum = chksum;
    }

    public final String getEtin() {
        return this.etin;
    }

    @Bindable(key = "etin")
    public final void setEtin(String etin) {
        this.etin = etin;
    }

    public final String getRchrg() {
        return this.rchrg;
    }

    @Bindable(key = "rchrg")
    public final void setRchrg(String rchrg) {
        this.rchrg = rchrg;
    }

    public final String getInum() {
        return this.inum;
    }

    @Bindable(key = "inum")
    public final void setInum(String inum) {
        this.inum = inum;
    }

    public final String getIdt() {
        return this.idt;
    }

    @Bindable(key = "idt")
    public final void setIdt(String idt) {
        this.idt = idt;
    }

    public final GstItem[] getItms() {
        return this.itms;
    }

    @Bindable(key = "itms")
    public final void setItms(GstItem[] itms) {
        this.itms = itms;
    }

    public final String getUpdby() {
        return this.updby;
    }

    @Bindable(key = "updby")
    public final void setUpdby(String updby) {
        this.updby = updby;
    }

    public final String getCflag() {
        return this.cflag;
    }

    @Bindable(key = "cflag")
    public final void setCflag(String cflag) {
        this.cflag = cflag;
    }

    public final String getInv_typ() {
        return this.inv_typ;
    }

    @Bindable(key = "inv_typ")
    public final void setInv_typ(String inv_typ) {
        this.inv_typ = inv_typ;
    }

    public final String getPos() {
        return this.pos;
    }

    @Bindable(key = "pos")
    public final void setPos(String pos) {
        this.pos = pos;
    }

    public final String getITC() {
        return ITC;
    }

    /**
     * Has no Bindable key, so filling by key leaves ITC unset; toString also leaves it out.
     */
    public final void setITC(String itc) {
        ITC = itc;
    }

    /**
     * Builds a one-line dump. itms is concatenated as an array, so it prints the array's type and
     * identity hash instead of its items.
     */
    @Override
    public final String toString() {
        return "ClassPojo [val = " + this.val + ", chksum = " + this.chksum + ", etin = " + this.etin + ", rchrg = " + this.rchrg + ", inum = " + this.inum + ", idt = " + this.idt + ", itms = " + this.itms + ", updby = " + this.updby + ", cflag = " + this.cflag + ", inv_typ = " + this.inv_typ + ", pos = " + this.pos + "]";
    }
}
