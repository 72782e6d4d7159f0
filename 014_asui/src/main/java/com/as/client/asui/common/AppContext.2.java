package com.as.client.asui.common;
import com.as.common.AdjustmentItem;
import com.as.common.BatchBuffer;
import com.as.common.Currency;
import com.as.common.ItemCategory;
import com.as.common.ItemStyle;
import com.as.common.Period;
import com.as.common.SchemeRef;
import com.as.common.TaxRate2;
import com.as.common.messages.AccountRecord;
import com.as.common.messages.Adjustment;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.ChequeFieldMessage;
import com.as.common.messages.ColumnConfig;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.ExpenseEntry;
import com.as.common.messages.Fee;
import com.as.common.messages.Form;
import com.as.common.messages.Grade;
import com.as.common.messages.Item;
import com.as.common.messages.ItemEntry;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.ItemRate;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.PendingRequest;
import com.as.common.messages.Preferences;
import com.as.common.messages.Shelf;
import com.as.conn.Connection;
import com.as.conn.ConnectionListener;
import com.as.conn.ConnectionListener2;
import com.as.interfaces.DataListener;
import com.as.interfaces.ModelListener;
import com.as.interfaces.RefreshListener;
import com.as.interfaces.SessionListener;
import com.as.interfaces.SettingsListener;
import com.as.interfaces.ShutdownListener;
import com.as.interfaces.StatusListener;
import com.as.interfaces.UpdateListener;
import com.as.lib.collections.DualKeyMap;
import java.awt.Frame;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import java.util.concurrent.ScheduledExecutorService;
import javax.swing.JDialog;
import org.openide.windows.TopComponent;

public class AppContext implements ConnectionListener, ConnectionListener2 {

    private String message = "";
    private static AppContext instance;
    private Frame frame;
    private Connection connection;
    private BranchInfo session;
    private ValueFormatter amountFormatter;
    private Period period;
    private CompanyInfo companyInfo;
    private Preferences detailInfo;
    private PendingRequest pendingRequest;
    private BatchBuffer batchBuffer = new BatchBuffer();
    private ScheduledExecutorService scheduler;
    private int retryCount = 0;
    private int counterB = 0;
    private boolean active = true;
    private String mode;
    private boolean loaded = false;
    private Vector pendingItems = new Vector<>();
    private Date dateB;
    private ArrayList<String> cachedNames = null;
    private ArrayList<String> cachedGroupNames = null;
    private ArrayList<String> cachedOtherNames = null;
    private ArrayList<String> branchNames = null;
    private ArrayList<String> names = null;
    private Hashtable<String, SchemeRef> schemesByName = null;
    private Vector entryList = null;
    public Hashtable<String, Item> itemsByName = null;
    private Hashtable<Long, Currency> currenciesById = null;
    private Hashtable<String, Currency> currenciesByName = null;
    private Hashtable<String, ItemCategory> categoriesByName = null;
    private Hashtable<String, ItemStyle> stylesByName = null;
    public Hashtable<Long, ItemStyle> stylesById = null;
    public Hashtable<String, LedgerAccount> ledgerAccountsByName = null;
    private Hashtable<Long, LedgerAccount> ledgerAccountsById = null;
    private Hashtable<Long, ItemGroup> itemGroupsById = null;
    private Hashtable<Long, ItemGroup> accountGroups = null;
    private Hashtable<String, ItemGroup> itemGroupsByName = null;
    private Hashtable<String, TaxRate2> taxRatesByName = null;
    private Hashtable<Long, Grade> gradesById = null;
    private Hashtable<String, Grade> balancesByCode = null;
    private Hashtable<Long, Adjustment> adjustmentsById = null;
    private Hashtable<String, Adjustment> adjustmentsByName = null;
    private Hashtable<Long, Form> formsById = null;
    private Hashtable<String, AccountRecord> accountRecordsByName = null;
    private Hashtable<String, ItemRate> ratesByName = null;
    private Hashtable<Long, ItemRate> ratesById = null;
    private Hashtable<Long, ItemRate> ratesByItemId = null;
    private Hashtable<Long, ItemRate> ledgerCache = null;
    private Hashtable<Long, ItemRate> indexedRatesById = null;
    private Hashtable<Long, ItemRate> lookupById = null;
    private Hashtable<Long, ChequeFieldMessage> chequeFieldsById = null;
    private Vector<Period> periods = null;
    private Vector<Grade> gradeList = null;
    public Vector items2 = new Vector<>();
    private Vector lookupVector;
    private Vector handlers = null;
    private DualKeyMap<Long, String, ItemRate> indexedLedgers = null;
    private Vector<ItemCategory> categoryList;
    private DualKeyMap<Long, String, Fee> lineItemIndex;
    private Hashtable<String, TopComponent> topComponents;
    private Hashtable<String, JDialog> dialogs;
    private Hashtable<Integer, CustomBarcodeTool> barcodeTools;
    private Hashtable generalCache;
    private Hashtable toolbarListeners;
    private Hashtable viewListeners;
    private Hashtable printListeners;
    private Hashtable saveListeners;
    private Hashtable formListeners;
    private Hashtable updateListeners;
    private Hashtable loadListeners;
    private Hashtable modelListeners;
    private Hashtable settingsListeners;
    private Hashtable refreshListeners;
    private Hashtable gridListeners;
    private Hashtable menuListeners;
    private Hashtable dataListeners;
    private Hashtable statusListeners;
    private Hashtable customerListeners;
    private Hashtable discountListeners;
    private Hashtable supplierListeners;
    private Hashtable stockListeners;
    private Hashtable orderListeners;
    private Hashtable invoiceListeners;
    private Hashtable paymentListeners;
    private Hashtable designationTable;
    private Hashtable receiptListeners;
    private Hashtable returnListeners;
    private Hashtable transferListeners;
    private Hashtable reportListeners;
    private Hashtable permissionCache;
    private Hashtable userListeners;
    private Hashtable branchListeners;
    private Hashtable companyListeners;
    private Hashtable accountListeners;
    private Hashtable ledgerListeners;
    private Hashtable journalListeners;
    private Hashtable voucherListeners;
    private Hashtable chequeListeners;
    private Hashtable bankListeners;
    private Hashtable expenseListeners;
    private Hashtable designationGroups;
    private Hashtable employeeListeners;
    private Hashtable salaryListeners;
    private Hashtable attendanceListeners;
    private Hashtable shiftListeners;
    private Vector<SessionListener> sessionListeners;
    private Vector<ShutdownListener> shutdownListeners;
    private Hashtable<Integer, ItemEntry> userEntries;
    private Vector<ItemEntry> sEntries;
    private Vector<ItemEntry> eEntries;
    private Hashtable<String, ItemEntry> entriesByKey;
    private DualKeyMap<Long, String, ChequeFieldMessage> jobEntries;
    private Hashtable<Integer, ItemEntry> indexedEntries;
    private Hashtable<String, Shelf> shelvesByName;
    private Hashtable<Long, Shelf> shelvesById;
    private Vector auxiliaryList;

    public final void addEntries(Vector entries) {
        for (int i = 0; i < entries.size(); i++) {
            Currency entry = (Currency) entries.elementAt(i);
            // The currency with id 21 is stored with an empty symbol. The change is made on the
            // passed-in object, so any other holder of that object sees it too.
            if (entry.getId() == 21) {
                entry.setSymbol("");
            }
            // The id, name and list views are filled together. A repeated id or name replaces the
            // earlier map value, but the list keeps both.
            entriesById().put(entry.getId(), entry);
            entriesByName().put(entry.getName(), entry);
            getUnitsList().add(entry);
        }
    }

    public final Hashtable<Long, Currency> entriesById() {
        if (currenciesById == null) {
            currenciesById = new Hashtable<Long, Currency>();
        }
        return currenciesById;
    }

    public final Hashtable<String, Currency> entriesByName() {
        if (currenciesByName == null) {
            currenciesByName = new Hashtable<String, Currency>();
        }
        return currenciesByName;
    }

    public final Vector<ItemCategory> getCategoryList() {
        if (categoryList == null) {
            categoryList = new Vector<ItemCategory>();
        }
        return categoryList;
    }

    /**
     * A name matches if its trimmed form is found as given, in upper case or in lower case. For "
     * Cash " the keys tried are "Cash", "CASH" and "cash", so a mixed-case key like "CaSh" is
     * found only when typed exactly. A null name throws, and false is returned while the map was
     * never built.
     */
    public final boolean hasLedgerAccount(String ft) {
        if (ledgerAccountsByName == null) {
            return false;
        } else if (ledgerAccountsByName.containsKey(ft.trim()) || ledgerAccountsByName.containsKey(ft.trim().toUpperCase()) || ledgerAccountsByName.containsKey(ft.trim().toLowerCase())) {
            return true;
        }
        return false;
    }

    /**
     * Tries the trimmed name as given, then in upper case, then in lower case, and returns false
     * until items are loaded.
     */
    public final boolean hasItem(String ft) {
        if (itemsByName == null) {
            return false;
        } else if (itemsByName.containsKey(ft.trim()) || itemsByName.containsKey(ft.trim().toUpperCase()) || itemsByName.containsKey(ft.trim().toLowerCase())) {
            return true;
        }
        return false;
    }

    /**
     * Same three-form lookup as the other has-checks. The lower-case form is tried before upper
     * case, which changes only the order of lookups, not the result.
     */
    public final boolean hasCategory(String ft) {
        if (categoriesByName == null) {
            return false;
        } else if (categoriesByName.containsKey(ft.trim()) || categoriesByName.containsKey(ft.trim().toLowerCase()) || categoriesByName.containsKey(ft.trim().toUpperCase())) {
            return true;
        }
        return false;
    }

    public final boolean hasStyle(String ft) {
        if (stylesByName == null) {
            return false;
        } else if (stylesByName.containsKey(ft.trim()) || stylesByName.containsKey(ft.trim().toLowerCase()) || stylesByName.containsKey(ft.trim().toUpperCase())) {
            return true;
        }
        return false;
    }

    public final boolean hasShelf(String ft) {
        if (shelvesByName == null) {
            return false;
        } else if (shelvesByName.containsKey(ft.trim()) || shelvesByName.containsKey(ft.trim().toLowerCase()) || shelvesByName.containsKey(ft.trim().toUpperCase())) {
            return true;
        }
        return false;
    }

    public final boolean hasTaxRate(String ft) {
        if (taxRatesByName == null) {
            return false;
        } else if (taxRatesByName.containsKey(ft.trim()) || taxRatesByName.containsKey(ft.trim().toLowerCase()) || taxRatesByName.containsKey(ft.trim().toUpperCase())) {
            return true;
        }
        return false;
    }

    public final boolean hasItemGroup(String ft) {
        if (itemGroupsByName == null) {
            return false;
        } else if (itemGroupsByName.containsKey(ft.trim()) || itemGroupsByName.containsKey(ft.trim().toLowerCase()) || itemGroupsByName.containsKey(ft.trim().toUpperCase())) {
            return true;
        }
        return false;
    }

    /**
     * getRatesByName creates the map when absent, so the null branch is never taken. An unloaded
     * table simply gives false.
     */
    public final boolean hasItemRate(String ft) {
        if (getRatesByName() == null) {
            return false;
        } else if (getRatesByName().containsKey(ft.trim()) || getRatesByName().containsKey(ft.trim().toUpperCase()) || getRatesByName().containsKey(ft.trim().toLowerCase())) {
            return true;
        }
        return false;
    }

    public final Vector<Period> getPeriods() {
        if (periods == null) {
            periods = new Vector<Period>();
        }
        return periods;
    }

    /**
     * Returns the first period with this id, or null when none match or no periods are loaded.
     */
    public final Period findPeriodById(long periodId) {
        for (Period item : getPeriods()) {
            if (item.getId() == periodId) {
                return item;
            }
        }
        return null;
    }

    /**
     * Compares against the formatted date range of each period, so the code must be written
     * exactly as that formatter writes it.
     */
    public final Period findPeriodByCode(String code) {
        for (Period item : getPeriods()) {
            if (DocumentPrintHelper.formatDateRange(item).equals(code)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Listeners are keyed by their owner object. Adding again for the same owner replaces the
     * earlier listener, and removal goes by owner.
     */
    public final void addRefreshListener(Object obj, RefreshListener listener) {
        getRefreshListeners().put(obj, listener);
    }

    public final Hashtable getRefreshListeners() {
        if (refreshListeners == null) {
            refreshListeners = new Hashtable();
        }
        return refreshListeners;
    }

    public final void removeRefreshListener(Object obj) {
        getRefreshListeners().remove(obj);
    }

    public final void addUpdateListener(Object obj, UpdateListener listener) {
        getUpdateListeners().put(obj, listener);
    }

    public final void removeUpdateListener(Object obj) {
        getUpdateListeners().remove(obj);
    }

    public final void addModelListener(Object obj, ModelListener listener) {
        getModelListeners().put(obj, listener);
    }

    public final void removeModelListener(Object obj) {
        getModelListeners().remove(obj);
    }

    /**
     * Unlike the hashtable listener sets, this list is not created on demand, so it must exist
     * before the first add.
     */
    public final void addSessionListener(SessionListener listener) {
        sessionListeners.add(listener);
    }

    public final void addShutdownListener(ShutdownListener listener) {
        shutdownListeners.add(listener);
    }

    public final Vector getSessionListeners() {
        return sessionListeners;
    }

    /**
     * The dialog and component tables have no lazy creation here either. They must be set up
     * before any put, get or remove.
     */
    public final void putDialog(String name, JDialog dialog) {
        dialogs.put(name, dialog);
    }

    public final void removeDialog(String name) {
        dialogs.remove(name);
    }

    public final JDialog getDialog(String name) {
        return dialogs.get(name);
    }

    public final void putComponent(String name, TopComponent comp) {
        topComponents.put(name, comp);
    }

    public final void removeComponent(String name) {
        topComponents.remove(name);
    }

    public final TopComponent getComponent(String name) {
        return topComponents.get(name);
    }

    public final Hashtable getUpdateListeners() {
        if (updateListeners == null) {
            updateListeners = new Hashtable();
        }
        return updateListeners;
    }

    public final Hashtable getViewListeners() {
        if (viewListeners == null) {
            viewListeners = new Hashtable();
        }
        return viewListeners;
    }

    public final Hashtable getFormListeners() {
        if (formListeners == null) {
            formListeners = new Hashtable();
        }
        return formListeners;
    }

    public final Hashtable getModelListeners() {
        if (modelListeners == null) {
            modelListeners = new Hashtable();
        }
        return modelListeners;
    }

    public final void addSettingsListener(Object obj, SettingsListener listener) {
        getSettingsListeners().put(obj, listener);
    }

    public final void removeSettingsListener(Object obj) {
        getSettingsListeners().remove(obj);
    }

    public final Hashtable getSettingsListeners() {
        if (settingsListeners == null) {
            settingsListeners = new Hashtable();
        }
        return settingsListeners;
    }

    public final Hashtable getGridListeners() {
        if (gridListeners == null) {
            gridListeners = new Hashtable();
        }
        return gridListeners;
    }

    public final Hashtable getMenuListeners() {
        if (menuListeners == null) {
            menuListeners = new Hashtable();
        }
        return menuListeners;
    }

    public final Hashtable getToolbarListeners() {
        if (toolbarListeners == null) {
            toolbarListeners = new Hashtable();
        }
        return toolbarListeners;
    }

    public final void addDataListener(Object obj, DataListener listener) {
        getDataListeners().put(obj, listener);
    }

    public final void removeDataListener(Object obj) {
        getDataListeners().remove(obj);
    }

    public final Hashtable getDataListeners() {
        if (dataListeners == null) {
            dataListeners = new Hashtable();
        }
        return dataListeners;
    }

    public final void addStatusListener(Object obj, StatusListener listener) {
        getStatusListeners().put(obj, listener);
    }

    public final void removeStatusListener(Object obj) {
        getStatusListeners().remove(obj);
    }

    public final Hashtable getStatusListeners() {
        if (statusListeners == null) {
            statusListeners = new Hashtable();
        }
        return statusListeners;
    }

    public final Connection getConnection() {
        return connection;
    }

    public final Vector getHandlers() {
        if (handlers == null) {
            handlers = new Vector();
        }
        return handlers;
    }

    public final void setHandlers(Vector handlers) {
        this.handlers = handlers;
    }

    /**
     * "Connected" is read from the loaded flag, not from the connection object.
     */
    public final boolean isConnected() {
        return loaded;
    }

    public final void setConnected(boolean yes) {
        loaded = yes;
    }

    // Files each entry by its code: special codes by key, "S" and "E" codes in their lists, the rest by user
    private void sortEntries(Vector entries) {
        for (int i = 0; i < entries.size(); i++) {
            ItemEntry each = (ItemEntry) entries.elementAt(i);
            // The checks run in this order, so a code starting with "S" or "E" is listed even when
            // it is also a special code. "AM", "PT" and "PC" are matched exactly and each keeps
            // only the last entry seen.
            if (each.getCode() != null && each.getCode().equals("AM")) {
                // entriesByKey has no lazy getter here, so it must be created before this method
                // runs or an "AM", "PT" or "PC" entry throws.
                entriesByKey.put("Account", each);
            } else if (each.getCode() != null && each.getCode().startsWith("S")) {
                getSEntries().add(each);
            } else if (each.getCode() != null && each.getCode().startsWith("E")) {
                getEEntries().add(each);
            } else if (each.getCode() != null && each.getCode().equals("PT")) {
                entriesByKey.put("Tax_Detail", each);
            } else if (each.getCode() != null && each.getCode().equals("PC")) {
                entriesByKey.put("Print_Comp_Detail", each);
            } else {
                // An entry with no special code goes to the user table only when its user id is
                // above zero. Otherwise it is dropped, and a repeated entry id overwrites the
                // earlier one.
                if (each.getUserId() > 0L) {
                    getUserEntries().put(each.getEntryId(), each);
                }
            }
        }
    }

    public final Hashtable<Integer, ItemEntry> getIndexedEntries() {
        if (indexedEntries == null) {
            indexedEntries = new Hashtable<Integer, ItemEntry>();
        }
        return indexedEntries;
    }

    public final Hashtable<Long, Shelf> getShelvesById() {
        if (shelvesById == null) {
            shelvesById = new Hashtable<Long, Shelf>();
        }
        return shelvesById;
    }

    public final Hashtable<String, Shelf> getShelvesByName() {
        if (shelvesByName == null) {
            shelvesByName = new Hashtable<String, Shelf>();
        }
        return shelvesByName;
    }

    public final Vector getAuxiliaryList() {
        if (auxiliaryList == null) {
            auxiliaryList = new Vector();
        }
        return auxiliaryList;
    }

    public final Hashtable<Integer, ItemEntry> getUserEntries() {
        if (userEntries == null) {
            userEntries = new Hashtable<Integer, ItemEntry>();
        }
        return userEntries;
    }

    public final Vector<ItemEntry> getSEntries() {
        if (sEntries == null) {
            // Created on first use, so the "S" list fills only once sortEntries or a caller asks
            // for it.
            sEntries = new Vector<ItemEntry>();
        }
        return sEntries;
    }

    public final Vector<ItemEntry> getEEntries() {
        if (eEntries == null) {
            eEntries = new Vector<ItemEntry>();
        }
        return eEntries;
    }

    public final Vector getLookupVector() {
        if (lookupVector == null) {
            // Loaded once from barcode tool 5005 and then kept. That tool must be registered
            // first, or this throws.
            lookupVector = (Vector) barcodeTools.get(5005).load(0L, 51);
        }
        return lookupVector;
    }

    public final void addItemRates(Vector vector) {
        if (vector != null) {
            // If handlers already exists, new rates are added to it, so loading the same rates
            // twice lists them twice.
            if (handlers == null) {
                handlers = new Vector();
            }
            // The name and id tables are reset only together with the ledger cache. If a caller
            // already supplied any of these tables through its setter, that table is kept.
            if (ledgerCache == null) {
                ratesByName = new Hashtable<String, ItemRate>();
                ledgerCache = new Hashtable<Long, ItemRate>();
                ratesById = new Hashtable<Long, ItemRate>();
            }
            for (Iterator it = vector.iterator(); it.hasNext();) {
                ItemRate rate = (ItemRate) it.next();
                getLedgerCache().put(rate.getRateId(), rate);
                getRatesByName().put(rate.getName(), rate);
                getRatesById().put(rate.getId(), rate);
                if (ratesByItemId == null) {
                    ratesByItemId = new Hashtable<Long, ItemRate>();
                }
                // Indexed by item id, so when several rates share an item only the last one stays.
                ratesByItemId.put(rate.getItemId(), rate);

                // handlers is the list that getRootRateNames scans, so rates must pass through
                // here to appear there.
                handlers.add(rate);
            }

        }
    }

    public final void addIndexedItemRates(Vector vector) {
        if (vector != null) {
            if (indexedLedgers == null) {
                indexedLedgers = new DualKeyMap<Long, String, ItemRate>();
            }
            if (indexedRatesById == null) {
                indexedRatesById = new Hashtable<Long, ItemRate>();
                lookupById = new Hashtable<Long, ItemRate>();
            }
            for (Iterator it = vector.iterator(); it.hasNext();) {
                ItemRate rate = (ItemRate) it.next();
                // Rates are also indexed by group id and code together, alongside the id and item
                // id tables below.
                indexedLedgers.put(rate.getGroupId(), rate.getCode(), rate);
                getIndexedRatesById().put(rate.getId(), rate);
                getLookupById().put(rate.getItemId(), rate);
                // A rate without an expense entry gets an empty one, so lookups by item id find a
                // value instead of null.
                getExpenseEntries().put(rate.getItemId(), rate.getExpenseEntry() == null ? new ExpenseEntry() : rate.getExpenseEntry());
                // For an id already present, the rate's own list is stored directly. For a new id,
                // a copy is stored, so later changes to the rate's list don't reach it.
                if (getEntriesById() != null && getEntriesById().containsKey(rate.getId())) {
                    getEntriesById().put(rate.getId(), rate.getExpenseItems());
                } else {
                    Vector exp = new Vector();
                    exp.addAll(rate.getExpenseItems());
                    getEntriesById().put(rate.getId(), exp);
                }
            }
        }
    }

    /**
     * Names are cached the first time this is called. Rates added after that are not included
     * until the cache is cleared. Only rates whose parent id is -1 count as roots.
     */
    public final ArrayList getRootRateNames() {
        if (cachedOtherNames == null) {
            cachedOtherNames = new ArrayList<String>();
            for (int i = 0; i < handlers.size(); i++) {
                ItemRate rate = (ItemRate) handlers.elementAt(i);
                if (rate.getParentId() == -1L) {
                    cachedOtherNames.add(rate.getName());
                }
            }
        }
        // Returns a sorted copy, so callers may change the result without touching the cache.
        return sortedCopy(cachedOtherNames);
    }

    public final Hashtable<String, ItemRate> getRatesByName() {
        if (ratesByName == null) {
            ratesByName = new Hashtable<String, ItemRate>();
        }

        return ratesByName;
    }

    public final void setRatesByName(Hashtable<String, ItemRate> ratesByName) {
        this.ratesByName = ratesByName;
    }

    public final Hashtable<Long, ItemRate> getRatesById() {
        if (ratesById == null) {
            ratesById = new Hashtable<Long, ItemRate>();
        }

        return ratesById;
    }

    public final DualKeyMap<Long, String, ItemRate> getIndexedLedgers() {
        if (indexedLedgers == null) {
            indexedLedgers = new DualKeyMap<Long, String, ItemRate>();
        }

        return indexedLedgers;
    }

    public final Hashtable<Long, ItemRate> getIndexedRatesById() {
        if (indexedRatesById == null) {
            indexedRatesById = new Hashtable<Long, ItemRate>();
        }

        return indexedRatesById;
    }

    public final Hashtable<Long, ItemRate> getLookupById() {
        if (lookupById == null) {
            lookupById = new Hashtable<Long, ItemRate>();
        }

        return lookupById;
    }

    public final void setRatesById(Hashtable<Long, ItemRate> ratesById) {
        this.ratesById = ratesById;
    }

    public final Hashtable<Long, ItemRate> getLedgerCache() {
        if (ledgerCache == null) {
            ledgerCache = new Hashtable<Long, ItemRate>();
        }
        return ledgerCache;
    }

    public final void setLedgerCache(Hashtable<Long, ItemRate> ledgerCache) {
        this.ledgerCache = ledgerCache;
    }

    public final Hashtable<Long, Grade> getGradesById() {
        if (gradesById == null) {
            gradesById = new Hashtable<Long, Grade>();
        }
        return gradesById;
    }

    /**
     * Unlike getGradesById, this reads the field directly and throws if no grades were ever added.
     */
    public final Grade findGrade(long id) {
        return gradesById.get(id);
    }

    public final Hashtable<String, Grade> getGradesByName() {
        if (balancesByCode == null) {
            balancesByCode = new Hashtable<String, Grade>();
        }
        return balancesByCode;
    }

    public final Vector<Grade> getGradeList() {
        if (gradeList == null) {
            gradeList = new Vector<Grade>();
        }
        return gradeList;
    }

    /**
     * Each grade goes into the list and both maps. Ids and names that repeat overwrite the map
     * entry, but the list keeps both.
     */
    public final void addGrades(Vector<Grade> vector) {
        for (int i = 0; i < vector.size(); i++) {
            Grade each = vector.elementAt(i);
            getGradeList().add(each);
            getGradesById().put(each.getId(), each);
            getGradesByName().put(each.getName(), each);
        }
    }

    private Hashtable<Long, Adjustment> getAdjustmentsById() {
        if (adjustmentsById == null) {
            adjustmentsById = new Hashtable<Long, Adjustment>();
        }
        return adjustmentsById;
    }

    private Hashtable<String, Adjustment> getAdjustmentsByName() {
        if (adjustmentsByName == null) {
            adjustmentsByName = new Hashtable<String, Adjustment>();
        }
        return adjustmentsByName;
    }

    public final void saveTableSettings(Vector vector) {
        try {
            TableSetting setting;
            Vector settings = new Vector();
            for (int i = 0; i < vector.size(); i++) {
                ColumnConfig column = (ColumnConfig) vector.elementAt(i);
                setting = new TableSetting(column);
                settings.add(setting);
            }
            // Settings are stored under the platform user directory given by the "netbeans.user"
            // property, in a "TableSetting" folder.
            File folder = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "TableSetting");
            if (!folder.exists()) {
                folder.mkdir();
            }
            // The file name is joined with a backslash instead of the separator used above, so the
            // path is laid out as intended only where "\" is the separator.
            File file = new File(folder.getAbsoluteFile() + "\\serial");
            FileOutputStream fos = new FileOutputStream(file);
            ObjectOutputStream os = new ObjectOutputStream(fos);
            os.writeObject(settings);
            os.flush();
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showError(frame, e.getMessage());
        }
    }

    /**
     * The connection is closed first and the frame is disposed before the final database write.
     */
    public final void shutdown() {
        connection.close();
        cleanupPrintJobs();
        frame.dispose();
        Bank.writeToDatabase();
    }

    public final ArrayList getChequeFieldNames() {
        ArrayList names = new ArrayList();
        for (int i = 0; i < getOpeningBalances().size(); i++) {
            ChequeFieldMessage field = (ChequeFieldMessage) getOpeningBalances().elementAt(i);
            names.add(field.getName());
        }
        return sortedCopy(names);
    }

    public final Hashtable getChequeFieldsById() {
        if (chequeFieldsById == null) {
            chequeFieldsById = new Hashtable<Long, ChequeFieldMessage>();
        }
        return chequeFieldsById;
    }

    public final Hashtable getChequeFieldsByName() {
        if (cjByName == null) {
            cjByName = new Hashtable<String, ChequeFieldMessage>();
        }
        return cjByName;
    }

    public final Vector getOpeningBalances() {
        if (openingBalances == null) {
            openingBalances = new Vector();
        }
        return openingBalances;
    }

    /**
     * Copies only items whose owner is the given id, and only when the id is above zero. An item
     * id missing from getItemsById makes item null here and throws.
     */
    public final Vector copyAdjustmentItems(long itemId) {
        Vector copy = new Vector();
        if (itemId > 0 && listeners != null && listeners.size() > 0) {
            for (int i = 0; i < listeners.size(); i++) {
                AdjustmentItem source = listeners.elementAt(i);
                if (itemId == source.getOwnerId()) {
                    AdjustmentItem copied = new AdjustmentItem();
                    copied.setItemId(source.getItemId());
                    copied.setOwnerId(source.getOwnerId());
                    // The unit type and item type are passed through typeWithDetail rather than
                    // copied as they are.
                    copied.setUnitType(ValueFormatter.typeWithDetail(source.getUnitType()));
                    copied.setQuantity(source.getQuantity());
                    copied.setRate(source.getRate());
                    Item item = (Item) getItemsById().get(Long.valueOf(copied.getItemId()));
                    copied.setItemType(ValueFormatter.typeWithDetail(item.getItemType()));
                    copy.add(copied);
                }
            }
        }
        return copy;
    }
}
