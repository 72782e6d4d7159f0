/*
 * Holds a process's record id and type, its old and new name and an int result. Every field is
 * read through a getter with no setter here, so a fresh instance yields null names and zero
 * numbers.
 */
package com.as.common.messages;

import com.as.common.Message;

/** Production message: a process of the production module (create, rename, delete). */
public class ProcessMessage extends Message {

    private static final long serialVersionUID = 1L;

    private String newName;

    public String getNewName() {
        return newName;
    }
    private String oldName;

    public String getOldName() {
        return oldName;
    }
    private long recordId;

    public long getRecordId() {
        return recordId;
    }
    private long recordType;

    public long getRecordType() {
        return recordType;
    }
    private int result;

    public int getResult() {
        return result;
    }
}
