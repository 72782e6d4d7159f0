package com.as.client.asui.common;

/** EditPermissions under the name 004's journal invoice report calls: isAllowed = canModify (the user may open the invoice to modify or generate it). */
public final class InvoiceAccess extends EditPermissions {

    private InvoiceAccess() {
    }

    public static boolean isAllowed(Object invoice) {
        return canModify(invoice);
    }
}
