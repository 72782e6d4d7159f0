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
}
