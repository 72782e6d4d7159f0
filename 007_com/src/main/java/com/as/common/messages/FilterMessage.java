package com.as.common.messages;

import com.as.common.Message;

/** Production message: a production report request with its filters (printed as the reply). */
public class FilterMessage extends Message {

    private static final long serialVersionUID = 1L;

    private String reportType;

    public String getReportType() {
        return reportType;
    }
}
