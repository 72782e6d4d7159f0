package com.as.common;

import java.io.Serializable;

/**
 * A user of the company as the client holds it: the logged-in user (login id and password typed in
 * the login window, then name, type, branch and rights from the login reply) and the active users
 * and user contexts the server lists.
 */
public class BatchBuffer implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private String name;
    private String type;
    private String loginId;
    private String password;
    private long userId;
    private String userName;
    private String userType;
    private long branchId;
    /** The user's rights keyed by right code (ClientDataCache.hasRight looks the code up). */
    private java.util.Hashtable rights;
    private long companyId;
    private int region;
    private int taxMode;
    private Object actualName;
    private int count;
    private int date;
    private Object mobile;
    private java.util.Date period;
    private Object status;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /** The shown user (id, then the name from the profile). */
    public void setUserInfo(String userInfo) {
        this.userName = userInfo;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /** The login was accepted: the login reply (ClientDataCache, 978) sets the user's type. */
    public boolean isLoggedIn() {
        return userType != null;
    }

    public long getBranchId() {
        return branchId;
    }

    public void setBranchId(long branchId) {
        this.branchId = branchId;
    }

    public java.util.Hashtable getRights() {
        return rights;
    }

    public void setRights(java.util.Hashtable rights) {
        this.rights = rights;
    }

    public long getCompanyId() {
        return companyId;
    }

    public int getRegion() {
        return region;
    }

    public int getTaxMode() {
        return taxMode;
    }

    public Object getActualName() {
        return actualName;
    }

    public int getCount() {
        return count;
    }

    public int getDate() {
        return date;
    }

    public Object getMobile() {
        return mobile;
    }

    public java.util.Date getPeriod() {
        return period;
    }

    public Object getStatus() {
        return status;
    }

    /** The challan option name of a context without status (CompletionUiManager.getBatchListExcludingA). */
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
