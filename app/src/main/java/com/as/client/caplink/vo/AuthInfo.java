/*
 * Mutable account id and production flag, defaulting to 0 and false, that the service reads when
 * building requests and documents.
 */
package com.as.client.caplink.vo;

public final class AuthInfo {

    private long accountId;
    private boolean production;

    public AuthInfo() {
    }

    public final boolean isProduction()
    {
        return this.production;
    }

    public final void setProduction(boolean production) {
        this.production = production;
    }

    public final long getAccountId() {
        return this.accountId;
    }

    public final void setAccountId(long accountId) {
        this.accountId = accountId;
    }
}
