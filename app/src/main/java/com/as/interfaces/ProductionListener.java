package com.as.interfaces;

/**
 * Listener: production listener.
 */
public interface ProductionListener {

    /** Production callback (DataService); no-op unless the window overrides it. */
    default void prd_modify_sucessfully(boolean original, String name, long type, String oldName, long parentType) { }

    /** Production callback (DataService); no-op unless the window overrides it. */
    default void prd_modify_failed(boolean original, String name, Object result, long type) { }

    /** Production callback (DataService); no-op unless the window overrides it. */
    default void prd_renamed_sucessfully(boolean original, String newName, long type, String oldName, long parentType) { }

    /** Production callback (DataService); no-op unless the window overrides it. */
    default void prd_renamed_failed(boolean original, String newName, Object result, long type) { }
}
