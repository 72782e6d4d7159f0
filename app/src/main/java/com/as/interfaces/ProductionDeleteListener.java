package com.as.interfaces;

/** Listener of the production module told when a production record (process, job, worker, item) is deleted. */
public interface ProductionDeleteListener {

    default void prd_deleted_sucessfully(boolean original, String name, long type) { }

    default void prd_deleted_failed(boolean original, String name, int result, long type) { }
}
