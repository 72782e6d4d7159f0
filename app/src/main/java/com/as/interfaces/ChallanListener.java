package com.as.interfaces;

/**
 * Challan listener: told by the finance context (AppContext) that a challan was saved (message 68)
 * or updated (message 118). Implemented by 004's ChallanTopComponent.
 */
public interface ChallanListener {

    default void challanenteredsucessfullreceived(com.as.common.messages.ResponseMessage2 response) { }

    default void challanUpdatedsucessfullreceived(com.as.common.messages.ServerResponse response) { }
}
