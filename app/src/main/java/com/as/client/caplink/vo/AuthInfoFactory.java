/*
 * Copies the account id from an account message; production is true only for a flag of exactly 1,
 * so 2 or 0 give false.
 */
package com.as.client.caplink.vo;

import com.as.common.messages.AccountMessage;

public final class AuthInfoFactory {

    public static AuthInfo create(AccountMessage activation) {
        AuthInfo authInfo = new AuthInfo();
        authInfo.setAccountId(activation.getAccountId());
        authInfo.setProduction(activation.getProductionFlag() == 1L);
        return authInfo;
    }
}
