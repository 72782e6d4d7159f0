package com.restaurant;

import java.io.Serializable;

/**
 * Serialization hook: readResolve replaces the deserialised instance with
 * the shared StoreIssueTopComponent returned by getDefault().
 */
final class StoreIssueResolver implements Serializable {

    private static final long serialVersionUID = 1L;

    public final Object readResolve() {
        return StoreIssueTopComponent.getDefault();
    }
}
