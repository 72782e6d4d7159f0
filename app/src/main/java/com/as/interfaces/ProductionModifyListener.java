package com.as.interfaces;

import java.util.Vector;

/** Listener of the production module told when a production record is modified. */
public interface ProductionModifyListener {

    default void prd_modify_sucessfully(boolean original, String name, long type, String oldName, Vector details) { }

    default void prd_modify_failed(boolean original, String name, int result, long type) { }
}
