package com.as.interfaces;

/**
 * The records a lookup field offers (production items, jobs, workers, types, styles): the records
 * and the name shown for each.
 */
public interface ComboModel {

    /** The records (all = also the ones not enabled). */
    java.util.Vector getItems(boolean all);

    /** The names shown, in record order. */
    java.util.Vector<String> getNames();
}
