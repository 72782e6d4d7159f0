package com.as.interfaces;

/**
 * Callbacks of a user listener (windows the finance context tells of its replies).
 */
public interface UserListener {

    /** The user list changed (response 127): reload it. */
    void refresh();

    /** A user was updated (response 131). */
    void applyUpdate(com.as.common.messages.ResponseMessage2 response);

    /** A user was removed (response 132). */
    void applyRemoval(com.as.common.messages.ResponseMessage2 response);
}
