package com.as.interfaces;

/**
 * The controller behind the payroll department form (commonUI.DepartmentDialog, 006
 * DepartmentMaster): Save checks and sends the form, closing lets the controller drop its form.
 */
public interface DepartmentFormHandler {

    void save();

    void clearInstance();
}
