package com.as.interfaces;

/**
 * Marker: return cause listener, implemented by EntryDialog.
 */
public interface ReturnCauseListener {

    /**
     * The return causes changed (AppCache2.getReturnCauses holds them). The finance context passes
     * null: the listener reads the current causes itself.
     */
    default void returnCausesChanged(java.util.Vector causes) {
    }

    /**
     * A clear reason was added or modified (the finance context's FlagRequest reply, ClearReason /
     * MOD_ClearReason, told to the reason listeners) = onClearReasonResponse.
     */
    default void onReturnCause(com.as.common.messages.FlagRequest reply) {
        onClearReasonResponse(reply);
    }

    /** The clear-reason reply (004 EntryDialog refreshes its reason list). */
    default void onClearReasonResponse(com.as.common.messages.FlagRequest reply) {
    }
}
