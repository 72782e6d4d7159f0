/*
 * Orders movement records by account id, highest first: for ids 5 and 3, compare returns -1, so 5
 * sorts first, and equal ids return 0, which Collections.sort leaves in their input order.
 */
package com.landetec;

import com.as.common.MovementRecord;

import java.util.Comparator;

/**
 * Sort the Movements by account id, highest first
 * 
 */

final class MovementComparator implements Comparator {

    MovementComparator(UnitMovementPrint outer) {
    }

    public final int compare(Object obj, Object obj1) {
        MovementRecord obj2 = (MovementRecord) obj;
        MovementRecord obj3 = (MovementRecord) obj1;
        if (obj2.getAccountId() == obj3.getAccountId()) {
            return 0;
        }
        return obj2.getAccountId() < obj3.getAccountId() ? 1 : -1;
    }
}
