package com.as.interfaces;

import com.as.common.messages.ChequeFieldMessage;

/** A window told when a reason (remark) master was created, so it refreshes its lists. */
public interface ReasonCreatedListener {

    void refreshDetails(ChequeFieldMessage message);
}
