package com.as.client.asui.common;

import com.as.common.messages.FlagRequest;
import com.as.common.messages.ListEntry;

/**
 * Builds the clearing reason the client lists (ClientDataCache.getReasons) from a reason reply:
 * its id and its value as the name, as the finance context rebuilds a modified reason.
 */
public final class ReasonFactory {

    private ReasonFactory() {
    }

    public static ListEntry create(FlagRequest reply) {
        ListEntry reason = new ListEntry();
        reason.setId(reply.getId());
        reason.setName(reply.getValue());
        return reason;
    }
}
