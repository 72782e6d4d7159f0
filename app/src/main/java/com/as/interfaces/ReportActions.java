package com.as.interfaces;

import com.as.common.Message;
import com.as.common.messages.LedgerLimitRequest;

/**
 * Callbacks of the report actions, implemented by GoldLimitReport.
 */
public interface ReportActions {

    LedgerLimitRequest getRequest();

    void onSelectionChanged(Message message);

    void sendLimitUpdate(LedgerLimitRequest request);

    void setRowIndex(int index);
}
