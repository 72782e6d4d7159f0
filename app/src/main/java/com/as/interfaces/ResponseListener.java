package com.as.interfaces;

/**
 * A window, dialog or model that a module handler hands its server replies to (registered under a key).
 */
public interface ResponseListener {

    /**
     * Offers a server reply to the listener; true when the listener took it as its own. A listener
     * that takes replies by other callbacks takes none here.
     */
    default boolean handleResponse(com.as.common.Message message) {
        return false;
    }
}
