package com.as.client.asui.common;

/**
 * EditPermissions under the name AccountStatement uses: a(entry) before a row is opened for
 * modification, b(entry) before rows are deleted (the day book's delete makes the same checks).
 */
public class EntryValidator extends EditPermissions {

    protected EntryValidator() {
    }
}
