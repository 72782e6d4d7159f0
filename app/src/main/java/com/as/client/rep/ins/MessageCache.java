/*
 * Shared lookup helper that report classes use to reach the client session cache and to fetch
 * ledger accounts, fee years, classes and students by id. Other classes in the package read its
 * session field directly.
 */
package com.as.client.rep.ins;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.FeeYear;
import com.as.common.messages.ClassInfo;
import com.as.common.messages.Student;

public final class MessageCache {

    ClientDataCache session = ClientDataCache.getInstance();

    private static MessageCache instance;

    /**
     * Creates the single instance on the first call and returns the same one after that.
     */
    public static MessageCache getInstance() {
        if (instance == null) {
            instance = new MessageCache();
        }
        return instance;
    }

    /**
     * Looks up the session's account map, which is keyed by id; the long argument is boxed to
     * Long.
     */
    public final LedgerAccount getRecord(long id) {

        return session.getLedgerAccountsById().get(id);
    }

    /**
     * Finds account of given id. Returns Null if not exists
     *
     * @param accId Account Id against which record is searched
     * @return Account if exists else Null
     */
    public final LedgerAccount findAccount(long accId) {
        // Linear scan of the session's account list that returns the first account with a matching
        // id.
        LedgerAccount acc;
        for (int i = 0; i < session.getAccountRecords().size(); i++) {
            acc = session.getAccountRecords().elementAt(i);
            if (acc.getId() == accId) {
                return acc;
            }
        }
        return null;
    }

    /**
     * Fetched through session.invokeById with fixed codes and cast to the expected type;
     * getClassRecord and getStudent follow the same pattern.
     */
    public final FeeYear getFeeRecord(long feeId) {
        return (FeeYear) session.invokeById(feeId, 48, 5008);
    }

    public final ClassInfo getClassRecord(long classId) {
        return (ClassInfo) session.invokeById(classId, 49, 5008);
    }

    public final Student getStudent(long stdId) {
        return (Student) session.invokeById(stdId, 15, 5008);
    }
}
