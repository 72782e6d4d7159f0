package com.as.common.utils;

import com.as.common.messages.payroll.AttendanceStatus;

/** Names of attendance states (006 attendance report filters on "APPROVE_OUT"). */
public final class StatusNames {

    private StatusNames() {
    }

    /** The state's name; "" when there is none. */
    public static String toName(AttendanceStatus status) {
        return status == null || status.getName() == null ? "" : status.getName();
    }
}
