package com.as.client.asui.common;

import com.as.common.messages.AccountMessage;
import com.as.common.messages.ChequeBook;
import com.as.common.messages.LedgerAccount;
import java.util.HashMap;
import java.util.Vector;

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

    /** True when a cheque book of that ledger account is held. */
    public final boolean hasChequeBook(long accountId, boolean namesOnly) {
        return !getChequeBooks(namesOnly, accountId).isEmpty();
    }

    /** The cheque books of the account (an account record or its id): their names, or the books. */
    public static Vector getChequeBooks(boolean namesOnly, Object account) {
        long accountId = accountIdOf(account);
        Vector books = new Vector();
        for (Object row : AppCache2.getInstance().getChequeBooks()) {
            if (row instanceof ChequeBook && ((ChequeBook) row).getAccountId() == accountId) {
                books.add(namesOnly ? String.valueOf(((ChequeBook) row).getName()) : row);
            }
        }
        return books;
    }

    /**
     * The cheque numbers the server sent for one issue of the account's book, by issue id; null when
     * none came.
     */
    public final HashMap<Long, Vector> getChequeIssueMap(Object chequeList, Object account, boolean namesOnly, Object issueId) {
        if (!(chequeList instanceof java.util.Collection) || ((java.util.Collection) chequeList).isEmpty()) {
            return null;
        }
        Vector numbers = new Vector();
        for (Object number : (java.util.Collection) chequeList) {
            if (number != null) {
                numbers.add(number.toString());
            }
        }
        HashMap<Long, Vector> map = new HashMap<Long, Vector>();
        map.put(issueId instanceof Number ? ((Number) issueId).longValue() : accountIdOf(issueId), numbers);
        return map;
    }

    /**
     * Asks the user for the cheque book of the ledger to take cheque numbers from (the action dialog's
     * cheque book selection, "Cheque_BookPay" / "Cheque_BookReceipt"); the chosen book's cheque issue
     * is then requested from the server.
     */
    public final void requestChequeBook(String action, LedgerAccount ledger) {
        com.as.client.asui.commonUI.ActionDialogController controller = com.as.client.asui.commonUI.ActionDialogController.getInstance();
        controller.setOptions(new java.util.ArrayList(getChequeBooks(true, ledger)));
        controller.setAction(action);
    }

    /**
     * The cheque numbers of a cheque issue reply, by cheque book id (the reply's "chequeBookId", else
     * the ledger's first held book); null when none came.
     */
    public final HashMap<Long, Vector> parseChequeBook(java.util.Collection numbers, LedgerAccount ledger, boolean namesOnly, java.util.Map<String, Object> extra) {
        Object bookId = extra == null ? null : extra.get("chequeBookId");
        if (!(bookId instanceof Number)) {
            Vector books = getChequeBooks(false, ledger);
            bookId = books.isEmpty() ? Long.valueOf(0L) : Long.valueOf(((ChequeBook) books.firstElement()).getId());
        }
        return getChequeIssueMap(numbers, ledger, namesOnly, bookId);
    }

    private static long accountIdOf(Object account) {
        if (account instanceof AccountMessage) {
            return ((AccountMessage) account).getId();
        }
        if (account instanceof LedgerAccount) {
            return ((LedgerAccount) account).getId();
        }
        if (account instanceof Number) {
            return ((Number) account).longValue();
        }
        return account == null ? 0L : Long.parseLong(account.toString().trim());
    }
}
