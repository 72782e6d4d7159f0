package com.as.interfaces;

/**
 * Listener: dept group listener.
 */
public interface DeptGroupListener {

    /** Production callback (DataService); no-op unless the window overrides it. */
    default void createDeptGroupSucessfull(com.as.common.messages.SaveMessage message) { }

    /** Production callback (DataService); no-op unless the window overrides it. */
    default void createDeptGroupFailed(com.as.common.messages.SaveMessage message) { }
}
