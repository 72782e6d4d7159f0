package com.as.client.asui.common;

/**
 * The token id this client works under: set when the server confirms a token id change (the
 * finance context's token id reply) and kept by ClientDataCache (getTokenId), which the
 * coordinator's forms read.
 */
public final class TokenManager {

    private static TokenManager instance;

    public static TokenManager getInstance() {
        if (instance == null) {
            instance = new TokenManager();
        }
        return instance;
    }

    private TokenManager() {
    }

    /** Keeps the confirmed token id (= ClientDataCache.setTokenId); the owner window, when given, is not needed for that. */
    public static void registerToken(long tokenId, Object owner) {
        ClientDataCache.getInstance().setTokenId(String.valueOf(tokenId));
    }
}
