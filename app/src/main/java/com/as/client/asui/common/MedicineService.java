package com.as.client.asui.common;

import com.as.common.messages.ItemTrackRequest;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.PeriodRequest;

import java.util.Date;

/**
 * Opens the finance views that the 004 reports jump to from a selected row: the account statement
 * of an account over a period (group balance, account list, period dialog) and the item track of an
 * item (the shelf LBH period dialog). The statement is asked of the server with a PeriodRequest for
 * the account and period, filled as AccountStatement fills its own (party id and name, the statement
 * kind as title); its reply (ItemRateResponse) opens the "Account Statement" report window
 * (FinanceMessageHandler2.handleReportResponse). The item track is asked with an ItemTrackRequest,
 * whose reply opens the tracker window.
 */
public final class MedicineService {
    private static MedicineService instance;

    private MedicineService() {
    }

    public static MedicineService getInstance() {
        if (instance == null) {
            instance = new MedicineService();
        }
        return instance;
    }

    /** The statement of the account named (account list: "Account Statement"), for the financial year so far. */
    public void showAccountStatement(String accountName) {
        LedgerAccount account = ClientDataCache.getInstance().findLedger(accountName);
        openStatement(accountName, account == null ? 0L : account.getId(), ClientDataCache.getInstance().getFromDate(),
                ClientDataCache.getInstance().getCurrentDate(), "A");
    }

    /** = showAccountStatement (the annexure report's ledger rows). */
    public void showLedger(String accountName) {
        showAccountStatement(accountName);
    }

    /**
     * The statement of the account with the code (group balance) or name (AccountStatement's Refresh)
     * over the period, of the statement type ("A" = account).
     */
    public static int showStatement(Object accountCode, Date fromDate, Date toDate, String type) {
        String key = accountCode == null ? "" : accountCode.toString();
        LedgerAccount account = ClientDataCache.getInstance().findLedger(key);
        if (account == null) {
            for (Object o : ClientDataCache.getInstance().getLedgerAccountsById().values()) {
                if (o instanceof LedgerAccount && key.equals(String.valueOf(((LedgerAccount) o).getAccountCode()))) {
                    account = (LedgerAccount) o;
                }
            }
        }
        return account == null ? openStatement(key, 0L, fromDate, toDate, type)
                : openStatement(account.getName(), account.getId(), fromDate, toDate, type);
    }

    /** The statement of the account with the id (-1 = all accounts) over the period; 1 when it was asked. */
    public static int showStatement(long accountId, Date fromDate, Date toDate, String type) {
        Object account = accountId > 0 ? ClientDataCache.getInstance().getLedgerAccountsById().get(accountId) : null;
        String name = account instanceof LedgerAccount ? ((LedgerAccount) account).getAccountName() : "All";
        return openStatement(name, accountId, fromDate, toDate, type);
    }

    private static int openStatement(String account, long accountId, Date fromDate, Date toDate, String type) {
        PeriodRequest request = new PeriodRequest();
        request.setModuleName("FIN");
        request.setPartyName(account);
        request.setPartyId(accountId);
        request.setTitle(type);
        request.setFromDate(fromDate);
        request.setToDate(toDate);
        ClientDataCache.getInstance().submitRequest(request);
        return 1;
    }

    /**
     * The item's track over the period, for the shelf and slot the dialog was opened on (its length,
     * breadth, height and quantity go with the request).
     */
    public void openItemTrack(long itemId, Date fromDate, Date toDate, Object shelfName, long shelfId,
            long slotId, String reportType, String length, String breadth, String height, String quantity) {
        ItemTrackRequest request = new ItemTrackRequest();
        request.setModuleName("FIN");
        request.setItemId(itemId);
        request.setFromDate(fromDate);
        request.setToDate(toDate);
        request.setCode(reportType);
        java.util.Hashtable<String, Object> extra = request.getExtra(true);
        extra.put("shelfName", shelfName == null ? "" : shelfName);
        extra.put("shelfId", Long.valueOf(shelfId));
        extra.put("slotId", Long.valueOf(slotId));
        extra.put("length", length);
        extra.put("breadth", breadth);
        extra.put("height", height);
        extra.put("quantity", quantity);
        ClientDataCache.getInstance().submitRequest(request);
    }

    /**
     * The item created for a clinic medicine ("ITEM_WITH_MEDICINE", the finance context's item
     * created reply) is linked to it: the medicine held in the clinic cache (PatientCache) carries the
     * item's id as its sis_id, so the medicine list shows the item and no longer offers the medicine
     * for item creation. A medicine the cache does not hold is left alone.
     */
    public void linkItem(long medicineId, long itemId) {
        com.as.common.messages.Medicine medicine = PatientCache.getInstance().getMedicineCache().getById(Long.valueOf(medicineId));
        if (medicine != null) {
            medicine.setSis_id(itemId);
        }
    }

    /**
     * = linkItem for the items created in one go (finance context reply 817 in pharmacy mode):
     * the created item carries the medicine's id as its sis_id.
     */
    public void register(long medicineId, long itemId) {
        linkItem(medicineId, itemId);
    }

    /** Shows the account's statement for the period, as {@link #showStatement(Object, Date, Date, String)} (AccountStatement's Refresh of a period statement). */
    public void showAccountStatement(String account, Date fromDate, Date toDate, Object type) {
        showStatement(account, fromDate, toDate, type == null ? null : type.toString());
    }
}
