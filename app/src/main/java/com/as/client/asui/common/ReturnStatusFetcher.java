package com.as.client.asui.common;

import com.as.common.messages.AttribRelRequest;

/**
 * Asks for the GSTN filing status of the company's returns for a whole financial year (004
 * ReturnStatusReport's "Get Status"). The answer is the GET_GSTN_FILE_TRACK reply, which 004
 * ResponseDispatcher shows in the "Returns Status Report" window (its due and filed returns).
 */
public final class ReturnStatusFetcher {

    private static ReturnStatusFetcher instance;

    private ReturnStatusFetcher() {
    }

    public static synchronized ReturnStatusFetcher getInstance() {
        if (instance == null) {
            instance = new ReturnStatusFetcher();
        }
        return instance;
    }

    /** Sends the status request for the financial year ("2023-24") under module FIN. */
    public void fetchStatus(String financialYear) {
        AttribRelRequest request = new AttribRelRequest();
        request.setRequestType("GET_GSTN_FILE_TRACK");
        request.setFinancialYear(financialYear);
        request.setModuleName("FIN");
        ClientDataCache.getInstance().sendRequest(request);
    }
}
