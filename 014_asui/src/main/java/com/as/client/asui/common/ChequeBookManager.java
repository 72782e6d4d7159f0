package com.as.client.asui.common;

import com.as.common.messages.ChequeBook;

/**
 * The cheque books the client holds (AppCache2.getChequeBooks, filled from the server's reply),
 * found by the name the cheque book lookups show.
 */
public final class ChequeBookManager {

    private static ChequeBookManager instance;

    private ChequeBookManager() {
    }

    public static synchronized ChequeBookManager getInstance() {
        if (instance == null) {
            instance = new ChequeBookManager();
        }
        return instance;
    }

    /** The cheque book of that name, or null. */
    public static ChequeBook findChequeBook(String name) {
        for (Object row : AppCache2.getInstance().getChequeBooks()) {
            if (row instanceof ChequeBook && name != null && name.equals(String.valueOf(((ChequeBook) row).getName()))) {
                return (ChequeBook) row;
            }
        }
        return null;
    }
}
