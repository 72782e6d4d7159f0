/*
 * Holds an employee as the payroll module reads it, on top of the fields inherited through
 * EmployeeProfile. Most fields here have a getter but no setter; only mobile, mobileAttendance,
 * schemeId and statusChangeDate can be set in this class. getAllowedLeave forwards to the
 * inherited getAllowedLeaves rather than reading a field of its own. EmployeeLedgerRecord extends
 * this class and declares its own address field and getAddress, which hides this one on those
 * objects.
 */
package com.as.common.messages;

import com.as.common.Message;

import java.math.BigDecimal;

/** An employee record of the payroll module. */
public class Employee extends EmployeeProfile {

    private static final long serialVersionUID = 1L;
    /**
     * Has a setter but no getter in this class.
     */
    private java.util.Date statusChangeDate;

    private String contact;
    private String departmentName;
    private String description;
    private String firstName;
    private String name;
    private BigDecimal wages;
    /**
     * Typed Object, so setMobile accepts any value and getMobile hands it back unchanged, with no
     * conversion to a phone string.
     */
    private Object mobile;
    /**
     * On an EmployeeLedgerRecord, getAddress returns that subclass's own address field, not this
     * one.
     */
    private Address address;
    private Object code;
    private Object companyId;
    private Object dateOfBirth;
    private Object employeeCode;
    private Long employeeNo;
    private Object employerAddress;
    private long esiPfId;
    private Object fatherName;
    private String gender;
    /**
     * A boxed Long, so getId returns null when the id is unset, while personId, userId and esiPfId
     * default to 0.
     */
    private Long id;
    /**
     * A plain int, so an unset marital status reads as 0.
     */
    private int maritalStatus;
    private Object mobileAttendance;
    private Object oldName;
    private java.math.BigDecimal overtimeRate;
    private Address permanentAddress;
    private long personId;
    private Object registrationId;
    private long schemeId;
    private int status;
    private long userId;
    private Object workingDays;

    public String getContact() {
        return contact;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDescription() {
        return description;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getWages() {
        return wages;
    }

    public void setMobile(Object mobile) {
        this.mobile = mobile;
    }

    public Object getMobile() {
        return mobile;
    }

    public Address getAddress() {
        return address;
    }

    /** The Employee List's name for the allowed leaves the request carries ({@link #getAllowedLeaves()}). */
    public Object getAllowedLeave() {
        // Returns whatever the inherited getter returns, null included, with no conversion.
        return getAllowedLeaves();
    }

    public Object getCode() {
        return code;
    }

    public Object getCompanyId() {
        return companyId;
    }

    public Object getDateOfBirth() {
        return dateOfBirth;
    }

    public Object getEmployeeCode() {
        return employeeCode;
    }

    public Long getEmployeeNo() {
        return employeeNo;
    }

    public Object getEmployerAddress() {
        return employerAddress;
    }

    public long getEsiPfId() {
        return esiPfId;
    }

    public Object getFatherName() {
        return fatherName;
    }

    public String getGender() {
        return gender;
    }

    public Long getId() {
        return id;
    }

    public int getMaritalStatus() {
        return maritalStatus;
    }

    public Object getMobileAttendance() {
        return mobileAttendance;
    }

    public Object getOldName() {
        return oldName;
    }

    public java.math.BigDecimal getOvertimeRate() {
        return overtimeRate;
    }

    public Address getPermanentAddress() {
        return permanentAddress;
    }

    public long getPersonId() {
        return personId;
    }

    public Object getRegistrationId() {
        return registrationId;
    }

    public long getSchemeId() {
        return schemeId;
    }

    public int getStatus() {
        return status;
    }

    public long getUserId() {
        return userId;
    }

    public Object getWorkingDays() {
        return workingDays;
    }

    public void setMobileAttendance(Object mobileAttendance) {
        this.mobileAttendance = mobileAttendance;
    }

    public void setSchemeId(long schemeId) {
        this.schemeId = schemeId;
    }

    public void setStatusChangeDate(java.util.Date statusChangeDate) {
        // Keeps the caller's mutable Date object, so later changes the caller makes to it also
        // change this record.
        this.statusChangeDate = statusChangeDate;
    }

}
