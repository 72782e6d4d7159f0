package com.as.client.asui.common;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Status of a CRM service call (018) by code, as the service call report colours and names them:
 * 0 resolved, 1 pending, 2 verified, 3 ticket raised; any other code (negative) is a missed call.
 * Also known to its callers as StatusLookup and StatusDirectory.
 */
public final class TicketStatusData {

    private static final String[] NAMES = {"Resolved", "Pending", "Verified", "Ticket Raised"};

    private static TicketStatusData instance;

    public static TicketStatusData getInstance() {
        if (instance == null) {
            instance = new TicketStatusData();
        }
        return instance;
    }

    /** The status names in code order (missed calls are asked for apart); a new list on each call. */
    public ArrayList<String> getStatusNames() {
        return new ArrayList<>(Arrays.asList(NAMES));
    }

    /** The code of a status name (case ignored), -1 for a name that is none. */
    public long getStatusId(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equalsIgnoreCase(name == null ? "" : name.trim())) {
                return i;
            }
        }
        return -1L;
    }

    /** The name of a status code; a code outside the list is a missed call, as the report shows it. */
    public String getStatusName(int status) {
        return status >= 0 && status < NAMES.length ? NAMES[status] : "Missed";
    }

    /** The code of a status text from the call service; text naming no status is a missed call (-1). */
    public int parseStatus(String status) {
        return (int) getStatusId(status);
    }
}
