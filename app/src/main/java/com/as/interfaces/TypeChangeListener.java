package com.as.interfaces;

/**
 * Type change listener: told by the finance context when an item type is created or refused.
 */
public interface TypeChangeListener {
    /** An item type was created (the finance context's FlagRequest reply). */
    void TypeCreatedSuccessfully(com.as.common.messages.FlagRequest reply);

    /** Creating an item type failed (the finance context's FlagRequest reply). */
    void TypeCreatedFailed(com.as.common.messages.FlagRequest reply);
}
