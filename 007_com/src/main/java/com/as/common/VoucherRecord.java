package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** One voucher or ledger line (date, number, type, party, narration, debit, credit). */
public class VoucherRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    private String alternateNarration;
    private BigDecimal credit;
    private Date date;
    private BigDecimal debit;
    private String groupName;
    private String name;
    private String narration;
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
}
