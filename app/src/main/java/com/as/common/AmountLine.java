/*
 * Holds one department line as two ids fixed by the constructor, plus a department name, entry
 * type and process code set afterwards. Being Serializable, an instance can be written and read
 * whole with Java serialization.
 */
package com.as.common;


/** Production record: a department line of an amount entry. */
public class AmountLine implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private long departmentId;
    private long lineId;

    /**
     * Both ids stay 0 here, because no method changes them after construction.
     */
    public AmountLine() {
    }

    /** The line of this department and line id. */
    public AmountLine(long departmentId, long lineId) {
        this.departmentId = departmentId;
        this.lineId = lineId;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public long getLineId() {
        return lineId;
    }

    private String departmentName;

    public void setDepartmentName(String a0) {
        this.departmentName = a0;
    }

    private String entryType;

    public void setEntryType(String a0) {
        this.entryType = a0;
    }
    private String processCode;

    public void setProcessCode(String a0) {
        this.processCode = a0;
    }
}
