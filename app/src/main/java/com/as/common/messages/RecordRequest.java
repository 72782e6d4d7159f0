package com.as.common.messages;

import java.util.Vector;

import com.as.common.Message;

/** Production message: a request for production records by id. */
public class RecordRequest extends Message {

    private static final long serialVersionUID = 1L;

    private Vector ids;

    public void setIds(Vector a0) {
        this.ids = a0;
    }
    private String type;

    public void setType(String a0) {
        this.type = a0;
    }
}
