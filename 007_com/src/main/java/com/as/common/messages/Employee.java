package com.as.common.messages;

import com.as.common.Message;

import java.math.BigDecimal;

/** An employee record of the payroll module. */
public class Employee extends Message {

    private static final long serialVersionUID = 1L;

    private String contact;
    private String departmentName;
    private String description;
    private String firstName;
    private String name;
    private BigDecimal wages;
    private Object mobile;
    private Object address;
    private Object allowedLeave;
    private java.math.BigDecimal basicSalary;
    private Object code;
    private Object companyId;
    private Object dateOfBirth;
    private int departmentId;
    private int designationId;
    private Object employeeCode;
    private long employeeId;
    private Long employeeNo;
    private Object employerAddress;
    private int esiPfId;
    private Object fatherName;
    private Object gender;
    private Long id;
    private Object joinDate;
    private long ledgerId;
    private Object maritalStatus;
    private Object mobileAttendance;
    private Object nextIncrementDate;
    private Object oldName;
    private java.math.BigDecimal overtimeRate;
    private Object permanentAddress;
    private int personId;
    private Object registrationId;
    private java.util.Date retirementDate;
    private int schemeId;
    private long shiftId;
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

    public Object getAddress() {
        return address;
    }

    public Object getAllowedLeave() {
        return allowedLeave;
    }

    public java.math.BigDecimal getBasicSalary() {
        return basicSalary;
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

    public int getDepartmentId() {
        return departmentId;
    }

    public int getDesignationId() {
        return designationId;
    }

    public Object getEmployeeCode() {
        return employeeCode;
    }

    public long getEmployeeId() {
        return employeeId;
    }

    public Long getEmployeeNo() {
        return employeeNo;
    }

    public Object getEmployerAddress() {
        return employerAddress;
    }

    public int getEsiPfId() {
        return esiPfId;
    }

    public Object getFatherName() {
        return fatherName;
    }

    public Object getGender() {
        return gender;
    }

    public Long getId() {
        return id;
    }

    public Object getJoinDate() {
        return joinDate;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public Object getMaritalStatus() {
        return maritalStatus;
    }

    public Object getMobileAttendance() {
        return mobileAttendance;
    }

    public Object getNextIncrementDate() {
        return nextIncrementDate;
    }

    public Object getOldName() {
        return oldName;
    }

    public java.math.BigDecimal getOvertimeRate() {
        return overtimeRate;
    }

    public Object getPermanentAddress() {
        return permanentAddress;
    }

    public int getPersonId() {
        return personId;
    }

    public Object getRegistrationId() {
        return registrationId;
    }

    public java.util.Date getRetirementDate() {
        return retirementDate;
    }

    public int getSchemeId() {
        return schemeId;
    }

    public long getShiftId() {
        return shiftId;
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
}
