package com.as.client.asui.common;

import com.as.common.messages.ChequeBook;

/** The held cheque books by id (AppCache2.getChequeBooks; 004 cheque book detail). */
public final class ChequeBookCache {
    private static ChequeBookCache instance;

    private ChequeBookCache() {
    }

    public static ChequeBookCache getInstance() {
        if (instance == null) {
            instance = new ChequeBookCache();
        }
        return instance;
    }

    /** The cheque book with the id; null when none is held. */
    public ChequeBook getChequeBook(long id) {
        for (Object row : AppCache2.getInstance().getChequeBooks()) {
            if (row instanceof ChequeBook && ((ChequeBook) row).getId() == id) {
                return (ChequeBook) row;
            }
        }
        return null;
    }
}
