/*
 * Carries a jobs quality-check reply in three fields that callers read through getters: a response
 * code, an error text and a raw Vector of quality rows.
 */
package com.as.common.messages;

import com.as.common.Message;

/** Production message: the quality checks of the jobs. */
public class JobsQualityMessage extends Message {

    private static final long serialVersionUID = 1L;

    private String error;

    public String getError() {
        return error;
    }
    private java.util.Vector qualityInfo;

    public java.util.Vector getQualityInfo() {
        return qualityInfo;
    }
    private int responseCode;

    public int getResponseCode() {
        return responseCode;
    }
}
