package com.as.client.asui.common;

import java.io.Serializable;
import java.util.Vector;

/** A wage of the payslip: the pay head it pays and whether it is out of use (029 EmployeePrinter). */
public class WageEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    private long payHeadId;
    private boolean inactive;

    public long getPayHeadId() {
        return payHeadId;
    }

    public boolean isInactive() {
        return inactive;
    }

    /** The wages of a list (the client's wage table), in order. */
    public static Vector<WageEntry> listOf(Vector wages) {
        Vector<WageEntry> list = new Vector<WageEntry>();
        for (Object wage : wages) {
            list.add((WageEntry) wage);
        }
        return list;
    }
}
