/*
 * Carries one department record back from the server with a response code and status, and offers
 * every field only through getters, so the values are not set through any call in this class.
 */
package com.as.common.messages;

import com.as.common.Message;

/** Production message: the reply to a department save. */
public class SaveMessage extends Message {

    private static final long serialVersionUID = 1L;

    /**
     * accountId and departmentId are primitive longs, so an unset value reads as 0, while branchId
     * below is a Long and reads as null when absent.
     */
    private long accountId;

    public long getAccountId() {
        return accountId;
    }
    private Long branchId;

    public Long getBranchId() {
        return branchId;
    }
    private String createdBy;

    public String getCreatedBy() {
        return createdBy;
    }
    private java.util.Date createdDate;

    public java.util.Date getCreatedDate() {
        return createdDate;
    }
    private String departmentCode;

    public String getDepartmentCode() {
        return departmentCode;
    }
    private long departmentId;

    public long getDepartmentId() {
        return departmentId;
    }
    private String modifiedBy;

    public String getModifiedBy() {
        return modifiedBy;
    }
    private java.util.Date modifiedDate;

    public java.util.Date getModifiedDate() {
        return modifiedDate;
    }
    private String name;

    public String getName() {
        return name;
    }
    private String parentCode;

    public String getParentCode() {
        return parentCode;
    }
    private String remarks;

    public String getRemarks() {
        return remarks;
    }
    /**
     * An int, so a reply that leaves it unset reads as 0 rather than null.
     */
    private int responseCode;

    public int getResponseCode() {
        return responseCode;
    }
    private String status;

    public String getStatus() {
        return status;
    }
    private String type;

    public String getType() {
        return type;
    }
}
