package com.as.interfaces;

import com.as.common.BreakTime;

/**
 * Break listener, implemented by PersonnelInfoDialog: PayrollManager notifies the break listeners as
 * BreakTimeListener, and the dialog has no break callbacks of its own.
 */
public interface BreakListener extends BreakTimeListener {

    default void breakTimeAdded(BreakTime value) {
    }

    default void breakTimeAddFailed(BreakTime value) {
    }
}
