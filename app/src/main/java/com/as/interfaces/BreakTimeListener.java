package com.as.interfaces;

import com.as.common.BreakTime;

/**
 * Callbacks of the break time listener.
 */
public interface BreakTimeListener {

    void breakTimeAdded(BreakTime value);

    void breakTimeAddFailed(BreakTime value);
}
