package com.as.interfaces;

/**
 * Listener: slip listener.
 */
public interface SlipListener {

    /** Production callback (DataService); no-op unless the window overrides it. */
    default void Slip_Created_Successfully(com.as.common.messages.ListMessage message) { }

    /** Production callback (DataService); no-op unless the window overrides it. */
    default void Slip_Created_Failed(com.as.common.messages.ListMessage message) { }
}
