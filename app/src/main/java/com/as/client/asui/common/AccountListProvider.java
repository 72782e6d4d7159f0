package com.as.client.asui.common;

import java.util.ArrayList;
import java.util.Vector;
import java.util.Collections;

/** Ledger account names for name choices (030 ReportFilterDialog: the picked name is looked up in
 * AppCache2.getAccountsByName); "All" first when asked for. 004's AccountLookup.
 * The finance context tells it of deleted item types and styles as a ClientEventListener:
 * its name lists are read from the cache on each call, so a deletion needs nothing here. */
public class AccountListProvider implements com.as.interfaces.ClientEventListener {

    private static AccountListProvider instance;

    protected AccountListProvider() {
    }

    public static AccountListProvider getInstance() {
        if (instance == null) {
            instance = new AccountListProvider();
        }
        return instance;
    }

    public final ArrayList getAccountNames(boolean allOption) {
        // the ledgers by name as the login's data fills them (ClientDataCache; AppCache2's map of that name is filled by nothing)
        ArrayList names = new ArrayList(ClientDataCache.getInstance().getAccountsByName().keySet());
        Collections.sort(names);
        if (allOption) {
            names.add(0, "All");
        }
        return names;
    }

    /** Names of the sale and purchase books (ledgers of book type S or P), sorted; "All" first when asked. */
    public final ArrayList getBookNames(boolean allOption) {
        ArrayList names = new ArrayList();
        for (com.as.common.messages.LedgerAccount ledger : ClientDataCache.getInstance().getLedgerAccountsByName().values()) {
            String type = ledger.getBookType() == null ? "" : ledger.getBookType().trim();
            if (type.equals("S") || type.equals("P")) {
                names.add(ledger.getName());
            }
        }
        Collections.sort(names);
        if (allOption) {
            names.add(0, "All");
        }
        return names;
    }

    /** Names of the books of a type (S sale, P purchase), sorted. */
    public final ArrayList getBookNames(String bookType) {
        ArrayList names = new ArrayList();
        for (com.as.common.messages.LedgerAccount ledger : ClientDataCache.getInstance().getLedgerAccountsByName().values()) {
            if (ledger.getBookType() != null && ledger.getBookType().trim().equals(bookType)) {
                names.add(ledger.getName());
            }
        }
        Collections.sort(names);
        return names;
    }

    /** Names of the items of a group (all items for 0), sorted. */
    public final ArrayList getItemNames(long groupId) {
        ArrayList names = new ArrayList();
        for (com.as.common.messages.Item item : AppCache2.getItemsForGroup(groupId)) {
            names.add(item.getName());
        }
        Collections.sort(names);
        return names;
    }

    /** Names of the items of a group (all items for 0), sorted; "All" first when asked (004 report dialogs). */
    public final ArrayList getItemNames(long groupId, boolean allOption) {
        ArrayList names = getItemNames(groupId);
        if (allOption) {
            names.add(0, "All");
        }
        return names;
    }

    /** Names (getName()) of the given records, in their order (004's account lists: bank, cash, interest accounts ...). */
    public final ArrayList toNames(java.util.Collection records) {
        ArrayList names = new ArrayList();
        if (records != null) {
            for (Object record : records) {
                names.add(nameOf(record));
            }
        }
        return names;
    }

    /** As toNames, with "All" first when asked. */
    public final ArrayList toNameList(java.util.Collection records, boolean allOption) {
        ArrayList names = toNames(records);
        if (allOption) {
            names.add(0, "All");
        }
        return names;
    }

    /** Other names of toNames / toNameList (004 callers). */
    public final ArrayList getNames(java.util.Collection records) {
        return toNames(records);
    }

    /** The names of the given books (= toNames; 004 EntryDialog: the sale books). */
    public final ArrayList getBookNames(java.util.Vector books) {
        return toNames(books);
    }

    public final ArrayList getNames(java.util.Collection records, boolean allOption) {
        return toNameList(records, allOption);
    }

    /** Names of the item types (categories), sorted. */
    public final ArrayList getTypeNames() {
        ArrayList names = new ArrayList(ClientDataCache.getInstance().getLinesByCode().keySet());
        Collections.sort(names);
        return names;
    }

    /** Names of the item styles, sorted. */
    public final ArrayList getStyleNames() {
        ArrayList names = new ArrayList(ClientDataCache.getInstance().getGroupsByCode().keySet());
        Collections.sort(names);
        return names;
    }

    /** The record's getName(), or its text when it has none. */
    private static Object nameOf(Object record) {
        if (record == null) {
            return null;
        }
        try {
            return record.getClass().getMethod("getName").invoke(record);
        } catch (ReflectiveOperationException e) {
            return record.toString();
        }
    }

    /** Names of the ledgers of a group and its sub-groups, sorted. */
    public final ArrayList getLedgerNames(long groupId) {
        ArrayList names = new ArrayList();
        for (com.as.common.messages.LedgerAccount ledger : AppCache2.getInstance().getLedgersByGroup(groupId)) {
            names.add(ledger.getName());
        }
        Collections.sort(names);
        return names;
    }

    /** The restaurant/spa guests (Guest rows of AppCache2's visitor store), for a guest choice. */
    public final ArrayList getGuests() {
        ArrayList guests = new ArrayList();
        for (Object visitor : AppCache2.getInstance().getVisitorStore().getVisitors()) {
            if (visitor instanceof com.as.common.messages.Guest) {
                guests.add(visitor);
            }
        }
        return guests;
    }

    /** The lookup list of these ledgers (004 PaymentPanel's account fields): shows their names, gives the LedgerAccount chosen. */
    public final com.as.interfaces.AdjustmentListModel buildSuggestions(java.util.Vector accounts) {
        return CompletionUiManager.getInstance().getLedgerSource(accounts);
    }

    /** The names of the global contact persons (AppCache2.getContactPersons; 004 challan form). */
    public final ArrayList getContactPersons() {
        return toNames(AppCache2.getInstance().getContactPersons());
    }

    /** = toNames (004 challan form: the names of the agent accounts). */
    public final ArrayList getAgentNames(java.util.Vector accounts) {
        return toNames(accounts);
    }

    /** = buildSuggestions (004 ReceiptVoucherPanel's account fields). */
    public final com.as.interfaces.AdjustmentListModel getAccounts(java.util.Vector accounts) {
        return buildSuggestions(accounts);
    }

    /** = getAccountNames(false) (004 EntryDialog's account choice). */
    public final ArrayList getAccountNames() {
        return getAccountNames(false);
    }

    /** The branch names (ClientDataCache.getBranchNames). */
    public final ArrayList getBranchNames() {
        return ClientDataCache.getInstance().getBranchNames();
    }

    /** Names of the quantity-clearing reasons (ClientDataCache.getReasons, kept by the finance context's
     * ClearReason replies); "All" first when asked. */
    public final ArrayList getClearReasons(boolean allOption) {
        ArrayList names = new ArrayList();
        for (Object reason : ClientDataCache.getInstance().getReasons()) {
            names.add(((com.as.common.messages.ListEntry) reason).getName());
        }
        if (allOption) {
            names.add(0, "All");
        }
        return names;
    }

    /** The id of the clearing reason with the name, 0 when there is none. */
    public final long getClearReasonId(String name) {
        for (Object reason : ClientDataCache.getInstance().getReasons()) {
            if (((com.as.common.messages.ListEntry) reason).getName() != null && ((com.as.common.messages.ListEntry) reason).getName().equals(name)) {
                return ((com.as.common.messages.ListEntry) reason).getId();
            }
        }
        return 0L;
    }

    /** The name of the clearing reason with the id, "" when there is none. */
    public final String getClearReasonName(long id) {
        for (Object reason : ClientDataCache.getInstance().getReasons()) {
            if (((com.as.common.messages.ListEntry) reason).getId() == id) {
                return ((com.as.common.messages.ListEntry) reason).getName();
            }
        }
        return "";
    }

    /** The area names (ClientDataCache.getAreasById), sorted (004 ContactPersonDialog's area field). */
    public final ArrayList getAreaNames() {
        ArrayList names = new ArrayList();
        for (Object area : ClientDataCache.getInstance().getAreasById().values()) {
            names.add(((com.as.common.AreaInfo) area).getName());
        }
        Collections.sort(names);
        return names;
    }

    /** = toNames: the names of the print formats (004 BookConfigPanel's format choice). */
    public final ArrayList formatList(java.util.Collection formats) {
        return toNames(formats);
    }

    /**
     * The group's ledgers themselves, sorted by name (a lookup lists them by name): 004 ActionDialog reads the
     * chosen one as a LedgerAccount (Modify_Supplier_Item :1099, MODIFY_BANK_ACCOUNT :1164); the other lookups read
     * its name.
     */
    public final ArrayList getAccountsByGroup(long groupId) {
        ArrayList ledgers = new ArrayList(AppCache2.getInstance().getLedgersByGroup(groupId));
        ledgers.sort(java.util.Comparator.comparing(String::valueOf));
        return ledgers;
    }

    /** The shelf names (ClientDataCache.getShelvesByName), sorted (004 EntryDialog's shelf choice). */
    public final ArrayList getShelfNames() {
        ArrayList names = new ArrayList(ClientDataCache.getInstance().getShelvesByName().keySet());
        Collections.sort(names);
        return names;
    }

    /** The target options themselves, shown by name (004 target report: its Submit reads the chosen FlagRequest). */
    public ArrayList getTargetOptionNames(Vector<com.as.common.messages.FlagRequest> options) {
        return new ArrayList(options);
    }

    /** The users as list rows, shown by name (UserInfo.toString); the list hands the chosen UserInfo back (004 visit report). */
    public ArrayList getUserNames(Vector<com.as.common.messages.UserInfo> users) {
        return users == null ? new ArrayList() : new ArrayList(users);
    }

    /** The round-off choices (= RoundOffHelper.getRoundOffOptions; 004 EntryDialog's MODIFY_ROUND_OFF). */
    public final ArrayList getRoundOffOptions(boolean manual) {
        return RoundOffHelper.getRoundOffOptions(manual);
    }

    /** The step value of a round-off choice (= RoundOffHelper.toRoundOffValue). */
    public final Double getRoundOffValue(String choice) {
        return RoundOffHelper.toRoundOffValue(choice);
    }

    /** The names of the ledgers of this account type, sorted (004 GstReverseChargeDialog's ledger choice). */
    public final ArrayList getAccountsByType(long accountType) {
        ArrayList names = new ArrayList();
        for (com.as.common.messages.LedgerAccount ledger : ClientDataCache.getInstance().getLedgerAccountsByName().values()) {
            if (ValueFormatter.matches(ledger.getAccountType(), accountType)) {
                names.add(ledger.getName());
            }
        }
        Collections.sort(names);
        return names;
    }

    /** The barcode settings of a barcode type (= DropdownOptions.getBarcodeOptions: 004 EntryDialog's "Generate Barcode" setting box, as MasterFormController's same form offers them). */
    public final ArrayList getBarcodeSettings(int type) {
        return DropdownOptions.getBarcodeOptions(type);
    }

    /** The city names, sorted (ClientDataCache.getCityList; 004 EntryDialog's Modify_City choice). */
    public final ArrayList getCityNames() {
        ArrayList names = toNames(ClientDataCache.getInstance().getCityList());
        Collections.sort(names);
        return names;
    }

    /** The voucher heading names (AppCache.getVoucherHeadingStore; 004 BookConfigPanel's voucher heading box). */
    public final ArrayList headingList() {
        return toNames(AppCache.getInstance().getVoucherHeadingStore().getValues());
    }

    /** The cities' lookup list (CompletionUiManager's city rows; the finance context reloads it from ClientDataCache.getCityList). */
    public final com.as.interfaces.AdjustmentListModel getCityList() {
        return CompletionUiManager.getInstance().getNarrationSource();
    }

    /** = getAccountNames(false): every account's name (004 ActionDialog's account choice). */
    public final ArrayList getAccounts() {
        return getAccountNames(false);
    }

    /** = getItemNames(groupId, allOption) (004 ActionDialog's replacing item: group 0 = all items). */
    public final ArrayList getItems(long groupId, boolean allOption) {
        return getItemNames(groupId, allOption);
    }

    /**
     * The items of a group (all items for 0) themselves, sorted by name, "All" first when asked: a field
     * listing them shows their names and gives the chosen item as its value (004 GroupTaxRelationDialog's item,
     * whose pick reads the item's MRP).
     */
    public final ArrayList getItemRecords(long groupId, boolean allOption) {
        ArrayList items = new ArrayList(AppCache2.getItemsForGroup(groupId));
        items.sort(java.util.Comparator.comparing(Object::toString));
        if (allOption) {
            items.add(0, "All");
        }
        return items;
    }

    /** The code record names, sorted (ClientDataCache.getCodeRecordMap, by name; 004 EntryDialog's MODIFY_SUBS "T" choice, which resolveId reads back there). */
    public final ArrayList getCodeNames() {
        ArrayList names = new ArrayList(ClientDataCache.getInstance().getCodeRecordMap().keySet());
        Collections.sort(names);
        return names;
    }

    /** The size record names, sorted (ClientDataCache.getSizeRecordMap, by name; 004 EntryDialog's MODIFY_SUBS "S" choice). */
    public final ArrayList getSizeNames() {
        ArrayList names = new ArrayList(ClientDataCache.getInstance().getSizeRecordMap().keySet());
        Collections.sort(names);
        return names;
    }

    /** The names of these ledgers, once each, sorted when asked (004 GroupTaxRelationDialog: the party ledgers, "All" added by the field). */
    public final ArrayList getLedgerNames(java.util.Collection ledgers, boolean sorted) {
        ArrayList names = new ArrayList(new java.util.LinkedHashSet(toNames(ledgers)));
        names.removeIf(java.util.Objects::isNull);
        if (sorted) {
            Collections.sort(names);
        }
        return names;
    }

    /** The users' sessions as a lookup list, each shown by its name (004 ActionDialog's "Users List"). */
    public final com.as.interfaces.ComboModel createUserModel(java.util.Vector sessions) {
        return new ListModelFactory.RecordModel(sessions);
    }

    /** The names as offered in a lookup: blank ones and repeats left out, in their order (004 MasterFormController's barcode settings). */
    public final ArrayList filter(java.util.Collection names) {
        ArrayList filtered = new ArrayList();
        if (names != null) {
            for (Object name : names) {
                if (name != null && !name.toString().trim().isEmpty() && !filtered.contains(name)) {
                    filtered.add(name);
                }
            }
        }
        return filtered;
    }

    /**
     * The tax rate names (ClientDataCache.getTaxRateList, as DropdownOptions.getNonEmptyLedgerNames
     * lists them): 004 SalesBookDialog's excise tax choice (tax mode 7) and discount choice (tax mode
     * 8), whose pick is sent as the book's first tax. The first commit has two lists here; no file shows
     * which tax rates are excise and which discounts, so both list the tax rates.
     */
    public final ArrayList getTaxNames() {
        return DropdownOptions.getNonEmptyLedgerNames();
    }
}
