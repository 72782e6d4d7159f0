/*
 * Carries the reply to a batch deletion: the batch id, a result code, a response type, ledger
 * entries and a from/to date pair. No setters are declared, so within this class every field keeps
 * its default (0 or null) unless the object is filled through deserialization.
 */
package com.as.common.messages;

import com.as.common.Message;

/** Production message: the reply to a batch deletion. */
public class BatchDeleteMessage extends Message {

    private static final long serialVersionUID = 1L;

    private long batchId;

    public long getBatchId() {
        return batchId;
    }
    private java.util.Date fy_from_date;

    public java.util.Date getFy_from_date() {
        return fy_from_date;
    }
    private java.util.Vector ledgerEntries;

    public java.util.Vector getLedgerEntries() {
        return ledgerEntries;
    }
    private String responseType;

    public String getResponseType() {
        return responseType;
    }
    private int resultCode;

    public int getResultCode() {
        return resultCode;
    }
    private java.util.Date toDate;

    public java.util.Date getToDate() {
        return toDate;
    }
}
