package com.as.client.asui.common;

import java.security.SecureRandom;

/**
 * New authentication tokens (MasterSettingsPanel2's "Token" password modes): a random secret in
 * Base32, the form an authenticator app reads from the otpauth QR code
 * (ItemLookupHelper.buildTotpUri).
 */
final class TokenGenerator {

    private static final char[] BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".toCharArray();
    private static final SecureRandom RANDOM = new SecureRandom();

    private TokenGenerator() {
    }

    /** 16 Base32 characters (80 random bits). */
    static String newToken() {
        StringBuilder token = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            token.append(BASE32[RANDOM.nextInt(BASE32.length)]);
        }
        return token.toString();
    }
}
