/*
 * Carries a change type, a Vector of job rates, and a new rate with its basis. All of these are
 * read-only here: the class has no setters and no constructor, so every field stays null unless
 * deserialization fills it.
 */
package com.as.common.messages;

import com.as.common.Message;

/** Production message: the reply to a disallow (rejection) change. */
public class DisallowMessage extends Message {

    private static final long serialVersionUID = 1L;

    private String changeType;

    public String getChangeType() {
        return changeType;
    }
    private java.util.Vector jobRates;

    public java.util.Vector getJobRates() {
        return jobRates;
    }
    private java.math.BigDecimal newRate;

    public java.math.BigDecimal getNewRate() {
        return newRate;
    }
    private String newRateBasis;

    public String getNewRateBasis() {
        return newRateBasis;
    }
}
