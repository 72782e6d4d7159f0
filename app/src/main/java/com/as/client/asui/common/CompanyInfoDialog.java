package com.as.client.asui.common;

/**
 * The company details form as the finance context's company-update replies (82/83/84) reach it
 * (WindowRegistry.getCompanyInfoDialog): CompanyDetailsDialog editing the session's company.
 */
public interface CompanyInfoDialog {

    /** Re-enables the form's controls after the server's answer. */
    void setControlsEnabled(boolean enabled);

    void dispose();
}
