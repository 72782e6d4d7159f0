package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** One two-sided line of a trial balance: debit group ids, particulars and amount beside the credit ones. */
public class LedgerEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal credit;
    private Long creditGroupId1;
    private Long creditGroupId2;
    private Long creditGroupId3;
    private Long creditGroupId4;
    private String creditParticulars;
    private BigDecimal debit;
    private Long debitGroupId1;
    private Long debitGroupId2;
    private Long debitGroupId3;
    private Long debitGroupId4;
    private String debitParticulars;

    public BigDecimal getCredit() {
        return credit;
    }

    public Long getCreditGroupId1() {
        return creditGroupId1;
    }

    public Long getCreditGroupId2() {
        return creditGroupId2;
    }

    public Long getCreditGroupId3() {
        return creditGroupId3;
    }

    public Long getCreditGroupId4() {
        return creditGroupId4;
    }

    public String getCreditParticulars() {
        return creditParticulars;
    }

    public BigDecimal getDebit() {
        return debit;
    }

    public Long getDebitGroupId1() {
        return debitGroupId1;
    }

    public Long getDebitGroupId2() {
        return debitGroupId2;
    }

    public Long getDebitGroupId3() {
        return debitGroupId3;
    }

    public Long getDebitGroupId4() {
        return debitGroupId4;
    }

    public String getDebitParticulars() {
        return debitParticulars;
    }
}
