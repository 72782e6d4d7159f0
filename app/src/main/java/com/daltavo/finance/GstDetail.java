/*
 * Holds one GST detail line: a name, code, description, amount and remarks, plus four GST message
 * objects for primary tax, secondary tax, surcharge and cess. Each getter returns exactly what its
 * setter last stored, and every field stays null until it is set. The constructor takes a
 * Gstr2CompareReport and sets no fields.
 */
package com.daltavo.finance;

import java.math.BigDecimal;

public final class GstDetail
{

    public GstDetail(Gstr2CompareReport gstr2CompareReport)
    {
    }

    private String name;

    public com.as.common.gstMessages.GstInvoiceData getTaxPrimary()
    {
        return taxPrimary;
    }

    public void setTaxPrimary(com.as.common.gstMessages.GstInvoiceData taxPrimary)
    {
        this.taxPrimary = taxPrimary;
    }

    public com.as.common.gstMessages.GstItemData getTaxSecondary()
    {
        return taxSecondary;
    }

    public void setTaxSecondary(com.as.common.gstMessages.GstItemData taxSecondary)
    {
        this.taxSecondary = taxSecondary;
    }

    public com.as.common.gstMessages.GstInvoiceData getSurcharge()
    {
        return surcharge;
    }

    public void setSurcharge(com.as.common.gstMessages.GstInvoiceData surcharge)
    {
        this.surcharge = surcharge;
    }

    public com.as.common.gstMessages.GstItemData getCess()
    {
        return cess;
    }

    public void setCess(com.as.common.gstMessages.GstItemData cess)
    {
        this.cess = cess;
    }

    /**
     * taxPrimary and surcharge hold GstInvoiceData, while taxSecondary and cess hold GstItemData.
     * The setters store the references they are given, and the getters return those same
     * references.
     */
    private com.as.common.gstMessages.GstInvoiceData taxPrimary;

    private com.as.common.gstMessages.GstItemData taxSecondary;

    private com.as.common.gstMessages.GstInvoiceData surcharge;

    private com.as.common.gstMessages.GstItemData cess;

    public String getName()
    {
        return name;
    }

    public void setName(String Name)
    {
        this.name = Name;
    }

    private String code;

    private String description;

    /**
     * A BigDecimal, so the amount keeps its decimal scale; it is null until setAmount is called.
     */
    private BigDecimal amount;

    private String remarks;

    public String getCode()
    {
        return code;
    }

    public void setCode(String Code)
    {
        this.code = Code;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String Description)
    {
        this.description = Description;
    }

    public BigDecimal getAmount()
    {
        return amount;
    }

    public void setAmount(BigDecimal Amount)
    {
        this.amount = Amount;
    }

    public String getRemarks()
    {
        return remarks;
    }

    public void setRemarks(String Remarks)
    {
        this.remarks = Remarks;
    }
}
