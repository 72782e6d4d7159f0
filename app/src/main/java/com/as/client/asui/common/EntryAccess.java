package com.as.client.asui.common;

/** EditPermissions under the name 004's day book calls it by (canModify/canDelete of an entry). */
public final class EntryAccess extends EditPermissions {
    private EntryAccess() {
    }
}
