package com.as.interfaces;

/**
 * An entry form (invoice panel or window) registered by its key with the client context.
 */
public interface EntryFormListener {
}
