/*
 * Outcome of authorizeInvoice: the one-argument constructor marks success, and the two-argument
 * one records a failure with its error report, which may be null.
 */
package com.as.client.caplink.vo;

public final class AuthResult {

    private boolean success;
    private String errorReport;

    public AuthResult(String authCode) {
        this.success = true;
    }

    public AuthResult(boolean success, String errorReport) {
        this.success = false;
        this.errorReport = errorReport;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    public final String getErrorReport() {
        return this.errorReport;
    }
}
