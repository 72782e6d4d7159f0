package com.as.client.asui.common;

/**
 * The company registration form as the finance context's company-creation replies reach it
 * (WindowRegistry.getCompanyDialog): CompanyDetailsDialog for a new company.
 */
public interface CompanyDialog {

    /** Re-enables the form's submit after a failed creation. */
    void setSubmitEnabled(boolean enabled);

    void dispose();
}
