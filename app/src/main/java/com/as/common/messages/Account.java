/*
 * Holds one account's data: branch, company, address, group, balances, credit terms, contact and
 * tax fields. Each accessor only stores or returns its field, with no checks, conversions or links
 * between fields. Related values such as name and account name, or balance and opening balance,
 * are therefore independent, and each must be set on its own. Setters cover eighteen fields; every
 * other field has only a getter, so on an object filled through this class it keeps its Java
 * default of null, 0 or false.
 */
package com.as.common.messages;

import com.as.common.Message;

/** A ledger account of the company (party, agent, delivery person ...). */
public class Account extends Message {

    private static final long serialVersionUID = 1L;

    private String name;
    /**
     * branchId and branchName are typed Object, so the writer chooses the type and a reader must
     * cast to match; nothing checks that they refer to the same branch.
     */
    private Object branchId;
    private Object branchName;
    /**
     * state is an Object held apart from the int stateId and the Object stateCode declared below;
     * none is derived from another.
     */
    private Object state;
    /**
     * companyId is a primitive long and reads 0 until setCompanyId runs.
     */
    private long companyId;
    private String city;
    private String branchAddress;
    private String recordType;
    private String groupName;
    /**
     * dealerId is a long while agentId is an int, so moving one into the other needs a narrowing
     * cast that silently truncates ids above Integer.MAX_VALUE.
     */
    private long dealerId;
    /**
     * debit and credit are separate amounts and no net is derived from them; for example,
     * setDebit(500) and setCredit(200) leave getBalance null until setBalance is called.
     */
    private java.math.BigDecimal debit;
    private java.math.BigDecimal credit;
    private String accountName;
    /**
     * setName never copies the current name into oldName, so a caller recording a rename must set
     * both.
     */
    private String oldName;
    private Object receiptDate;
    /**
     * rootGroupId, groupId and accountGroupId are three separate longs; only rootGroupId has a
     * setter.
     */
    private long rootGroupId;
    private java.math.BigDecimal balance;
    /**
     * blocked and smsEnabled are primitive booleans with getters only, so they read false on any
     * object whose fields were set only through this class's methods.
     */
    private boolean blocked;
    private boolean smsEnabled;
    private Object accountGroup;
    private long accountGroupId;
    /**
     * accountId and id are unrelated longs, and each getter returns only its own field.
     */
    private long accountId;
    private Object accountType;
    private Object address;
    private long addressId;
    private Object addressInfo;
    private int agentId;
    private String alias;
    private java.math.BigDecimal amount;
    private Object annotation;
    /**
     * balanceAmount, balanceRate, currentBalance and the two opening fields are separate from
     * balance; currentBalance is an Object while the others are BigDecimal, so a reader cannot
     * assume one type for all balances.
     */
    private java.math.BigDecimal balanceAmount;
    private java.math.BigDecimal balanceRate;
    private Object branchCode;
    private Object category;
    private String code;
    private Object comment;
    private Object contact;
    private Object contactInfo;
    private Object contactNo;
    private Object contactPerson;
    private Object country;
    /**
     * creditDays and creditorDays are longs defaulting to 0, while creditDaysAdvance and
     * creditDaysIn are Object, so day counts come in two shapes.
     */
    private long creditDays;
    private Object creditDaysAdvance;
    private Object creditDaysIn;
    /**
     * Only creditInterestRate and interestRate are BigDecimal; debitInterestRate and overdueRate
     * are Object, so comparing rates needs a conversion first.
     */
    private java.math.BigDecimal creditInterestRate;
    private Object creditTerms;
    private long creditorDays;
    private Object currentBalance;
    private Object customer;
    private Object customerNo;
    private Object debitInterestRate;
    private Object description;
    private String displayName;
    private Object effectiveDate;
    private Object email;
    private String flagMessage;
    private long groupId;
    private long id;
    private Object impact;
    private java.math.BigDecimal interestRate;
    private Object invoiceOrder;
    private long itemId;
    private Object mark;
    private Object mobile;
    private Object note;
    private long numericId;
    private java.math.BigDecimal opening;
    private java.math.BigDecimal openingBalance;
    /**
     * openingDate and openingDueDate are java.util.Date, whereas effectiveDate and receiptDate are
     * plain Object.
     */
    private java.util.Date openingDate;
    private java.util.Date openingDueDate;
    private Object order;
    private Object overdueRate;
    /**
     * parentId and stateId are ints while groupId, itemId and primaryItemId are longs.
     */
    private int parentId;
    private Object partyCode;
    private Object partyName;
    private Object phone;
    private Object pincode;
    private long primaryItemId;
    private Object printName;
    private Object sortKey;
    private Object stateCode;
    private int stateId;
    private Object supplier;
    /**
     * taxDetails is the only typed tax field; taxInfo, taxNumbers and taxRegistration are Object
     * and must be cast by the reader.
     */
    private com.as.common.messages.TaxDetails taxDetails;
    private Object taxInfo;
    private Object taxNumbers;
    private Object taxRegistration;
    private String title;
    private Object transportId;
    private String userName;
    private java.math.BigDecimal valueRate;

    public String getName() {
        return name;
    }

    public void setBranchId(Object branchId) {
        this.branchId = branchId;
    }

    public void setBranchName(Object branchName) {
        this.branchName = branchName;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setBranchAddress(String branchAddress) {
        this.branchAddress = branchAddress;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setDealerId(long dealerId) {
        this.dealerId = dealerId;
    }

    /**
     * Stores only this field; getAccountName, getDisplayName and getOldName are left as they were.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setDebit(java.math.BigDecimal debit) {
        this.debit = debit;
    }

    public void setCredit(java.math.BigDecimal credit) {
        this.credit = credit;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public void setReceiptDate(Object receiptDate) {
        this.receiptDate = receiptDate;
    }

    public void setRootGroupId(long rootGroupId) {
        this.rootGroupId = rootGroupId;
    }

    /**
     * The value is stored as given, with no rounding or scale change, so 10.5 and 10.50 stay
     * unequal under BigDecimal.equals.
     */
    public void setBalance(java.math.BigDecimal balance) {
        this.balance = balance;
    }

    /**
     * Returns null until setAccountName runs, even if setName was called.
     */
    public String getAccountName() {
        return accountName;
    }

    public java.math.BigDecimal getBalance() {
        return balance;
    }

    public Object getBranchId() {
        return branchId;
    }

    public Object getBranchName() {
        return branchName;
    }

    public String getCity() {
        return city;
    }

    public java.math.BigDecimal getCredit() {
        return credit;
    }

    public long getDealerId() {
        return dealerId;
    }

    public java.math.BigDecimal getDebit() {
        return debit;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getOldName() {
        return oldName;
    }

    public Object getReceiptDate() {
        return receiptDate;
    }

    public long getRootGroupId() {
        return rootGroupId;
    }

    public Object getState() {
        return state;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean isSmsEnabled() {
        return smsEnabled;
    }

    public Object getAccountGroup() {
        return accountGroup;
    }

    public long getAccountGroupId() {
        return accountGroupId;
    }

    public long getAccountId() {
        return accountId;
    }

    public Object getAccountType() {
        return accountType;
    }

    public Object getAddress() {
        return address;
    }

    public long getAddressId() {
        return addressId;
    }

    public Object getAddressInfo() {
        return addressInfo;
    }

    public int getAgentId() {
        return agentId;
    }

    public String getAlias() {
        return alias;
    }

    public java.math.BigDecimal getAmount() {
        return amount;
    }

    public Object getAnnotation() {
        return annotation;
    }

    public java.math.BigDecimal getBalanceAmount() {
        return balanceAmount;
    }

    public java.math.BigDecimal getBalanceRate() {
        return balanceRate;
    }

    public Object getBranchCode() {
        return branchCode;
    }

    public Object getCategory() {
        return category;
    }

    public String getCode() {
        return code;
    }

    public Object getComment() {
        return comment;
    }

    public Object getContact() {
        return contact;
    }

    public Object getContactInfo() {
        return contactInfo;
    }

    public Object getContactNo() {
        return contactNo;
    }

    public Object getContactPerson() {
        return contactPerson;
    }

    public Object getCountry() {
        return country;
    }

    public long getCreditDays() {
        return creditDays;
    }

    public Object getCreditDaysAdvance() {
        return creditDaysAdvance;
    }

    public Object getCreditDaysIn() {
        return creditDaysIn;
    }

    public java.math.BigDecimal getCreditInterestRate() {
        return creditInterestRate;
    }

    public Object getCreditTerms() {
        return creditTerms;
    }

    public long getCreditorDays() {
        return creditorDays;
    }

    public Object getCurrentBalance() {
        return currentBalance;
    }

    public Object getCustomer() {
        return customer;
    }

    public Object getCustomerNo() {
        return customerNo;
    }

    public Object getDebitInterestRate() {
        return debitInterestRate;
    }

    public Object getDescription() {
        return description;
    }

    /**
     * Returns the displayName field alone and gives null when it is unset, with no fallback to
     * name.
     */
    public String getDisplayName() {
        return displayName;
    }

    public Object getEffectiveDate() {
        return effectiveDate;
    }

    public Object getEmail() {
        return email;
    }

    public String getFlagMessage() {
        return flagMessage;
    }

    public long getGroupId() {
        return groupId;
    }

    /**
     * Being a primitive long, the id reads 0 on an object whose field was never filled.
     */
    public long getId() {
        return id;
    }

    public Object getImpact() {
        return impact;
    }

    public java.math.BigDecimal getInterestRate() {
        return interestRate;
    }

    public Object getInvoiceOrder() {
        return invoiceOrder;
    }

    public long getItemId() {
        return itemId;
    }

    public Object getMark() {
        return mark;
    }

    public Object getMobile() {
        return mobile;
    }

    public Object getNote() {
        return note;
    }

    public long getNumericId() {
        return numericId;
    }

    public java.math.BigDecimal getOpening() {
        return opening;
    }

    public java.math.BigDecimal getOpeningBalance() {
        return openingBalance;
    }

    public java.util.Date getOpeningDate() {
        return openingDate;
    }

    public java.util.Date getOpeningDueDate() {
        return openingDueDate;
    }

    public Object getOrder() {
        return order;
    }

    public Object getOverdueRate() {
        return overdueRate;
    }

    public int getParentId() {
        return parentId;
    }

    public Object getPartyCode() {
        return partyCode;
    }

    public Object getPartyName() {
        return partyName;
    }

    public Object getPhone() {
        return phone;
    }

    public Object getPincode() {
        return pincode;
    }

    public long getPrimaryItemId() {
        return primaryItemId;
    }

    public Object getPrintName() {
        return printName;
    }

    public Object getSortKey() {
        return sortKey;
    }

    public Object getStateCode() {
        return stateCode;
    }

    public int getStateId() {
        return stateId;
    }

    public Object getSupplier() {
        return supplier;
    }

    public com.as.common.messages.TaxDetails getTaxDetails() {
        return taxDetails;
    }

    public Object getTaxInfo() {
        return taxInfo;
    }

    public Object getTaxNumbers() {
        return taxNumbers;
    }

    public Object getTaxRegistration() {
        return taxRegistration;
    }

    public String getTitle() {
        return title;
    }

    public Object getTransportId() {
        return transportId;
    }

    public String getUserName() {
        return userName;
    }

    public java.math.BigDecimal getValueRate() {
        return valueRate;
    }

    /**
     * Accepts any Object, and getDescription returns that same reference, so the reader must cast
     * to whatever type the writer used.
     */
    public void setDescription(Object description) {
        this.description = description;
    }
}
