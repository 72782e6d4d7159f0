package com.as.interfaces;

/**
 * Listener: modify listener.
 */
public interface ModifyListener {

    /** Production callback (DataService); no-op unless the window overrides it. */
    default void prd_modify_sucessfully(boolean original, String name, long type, String oldName, long parentType) { }

    /** Production callback (DataService); no-op unless the window overrides it. */
    default void prd_modify_failed(boolean original, String name, int result, long type) { }
}
