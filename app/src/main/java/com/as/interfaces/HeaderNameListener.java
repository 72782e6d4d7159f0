package com.as.interfaces;

/**
 * Header name listener: told by the finance context when the header names change.
 */
public interface HeaderNameListener {
    /** The header names changed (the finance context's header name reply). */
    void onHeaderNamesChanged();
}
