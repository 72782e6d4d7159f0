/*
 * Pairs a rate with a process id and an entry id. setRate and setRateBasis store their arguments
 * unchanged, and rateBasis has no getter.
 */
package com.as.common;

import java.math.BigDecimal;

/** Production record: a job rate of a process. */
public class JobRateEntry implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    /**
     * id and processId have no setters and read 0 when absent.
     */
    private long processId;

    public long getProcessId() {
        return processId;
    }


    public long getId() {
        return id;
    }

    private BigDecimal rate;

    public void setRate(BigDecimal a0) {
        this.rate = a0;
    }
    private String rateBasis;

    public void setRateBasis(String a0) {
        this.rateBasis = a0;
    }

    public java.math.BigDecimal getRate() {
        return rate;
    }
}
