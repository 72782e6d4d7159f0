package com.as.client.asui.common;
import com.as.common.BatchBuffer;
import com.as.common.CommonRecord;
import com.as.common.Currency;
import com.as.common.ItemCategory;
import com.as.common.ItemStyle;
import com.as.common.SchemeRef;
import com.as.common.AdjustmentBase;
import com.as.common.messages.Account;
import com.as.common.messages.AccountEntry;
import com.as.common.messages.AccountRecord;
import com.as.common.messages.Adjustment;
import com.as.common.messages.BarCodeConfigMessage;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.ChequeFieldMessage;
import com.as.common.messages.City;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.EntriesMessage;
import com.as.common.messages.ExpenseEntry;
import com.as.common.messages.Fee;
import com.as.common.messages.Form;
import com.as.common.messages.Grade;
import com.as.common.messages.Invoice2;
import com.as.common.messages.Item;
import com.as.common.messages.ItemEntry;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.ItemRate;
import com.as.common.messages.ItemRef;
import com.as.common.messages.JournalEntry;
import com.as.common.messages.JournalLine;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.Notice2;
import com.as.common.messages.PendingRequest;
import com.as.common.messages.Preferences;
import com.as.common.messages.ProductEntry;
import com.as.common.messages.RateDetail;
import com.as.common.messages.RenameRequest;
import com.as.common.messages.ScheduleRecord;
import com.as.common.messages.SecuredRequest;
import com.as.common.messages.Shelf;
import com.as.common.messages.TransactionRecord;
import com.as.common.messages.TransferRecord;
import com.as.common.messages.UserAuthMessage;
import com.as.common.utils.ModuleSettings;
import com.as.common.utils.SettingsStore;
import com.as.conn.Connection;
import com.as.conn.ConnectionListener;
import com.as.conn.ConnectionListener2;
import com.as.interfaces.ActionHandler2;
import com.as.interfaces.ChangeListener;
import com.as.interfaces.Panel;
import com.as.interfaces.ViewListener;
import com.as.interfaces.cellRenderer.CellRenderer;
import com.as.lib.collections.DualKeyTable;
import java.awt.Frame;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.ScheduledExecutorService;
import javax.swing.JDialog;
import org.openide.windows.TopComponent;

/**
 * Process-wide cache of client-side lookup data, held as lazily built lists and id/name maps.
 * Obtain it through getInstance; the constructor is private. It registers itself as a connection
 * listener during construction.
 */
public class ClientDataCache implements ConnectionListener, ConnectionListener2 {

    JDialog dialog;
    private String message = "";
    private static ClientDataCache instance;
    private Frame frame;
    private WindowRegistry dialogFactory;
    private Connection connection;
    private BranchInfo session;
    private ValueFormatter amountFormatter;
    private CommonRecord commonRecord;
    private CompanyInfo companyInfo;
    private Preferences detailInfo;
    private PendingRequest pendingRequest;
    /**
     * Created up front, so it is never null at construction.
     */
    private BatchBuffer batchBuffer = new BatchBuffer();
    private ScheduledExecutorService scheduler;
    long lastSessionId;
    private long currentId = 0;
    private byte[] keyBytes = null;
    private int retryCount = 0;
    private int counterB = 0;
    private boolean active = true;
    private String mode;
    private boolean loaded = false;
    private boolean ready;
    private boolean editing;
    private boolean dirty = false;
    private Date startDate;
    private Vector pendingItems = new Vector();
    private Date dateB;
    private ArrayList<String> cachedNames = null;
    private ArrayList<String> cachedGroupNames = null;
    private ArrayList<String> cachedOtherNames = null;
    private ArrayList<String> branchNames = null;
    private ArrayList<String> names = null;
    private ArrayList<String> recentList = null;
    private Hashtable<Long, Account> accountsById = null;
    private Hashtable<Long, AccountEntry> accountEntriesById = null;
    private Hashtable<String, Account> accountsByCode = null;
    private Hashtable<String, AccountEntry> entriesByCode = null;
    private Hashtable<String, SchemeRef> schemeRefsByName = null;
    private Hashtable<Long, SchemeRef> itemsById = null;
    private Hashtable<Long, Long> idMap = null;
    private Vector entryList = null;
    private Hashtable<Long, Item> itemsById2 = null;
    public Hashtable<String, Item> itemsByName = null;
    private Hashtable<Long, Item> groupItemsById = null;
    private Hashtable<String, Item> groupItemsByCode = null;
    private Hashtable<Long, Currency> currencyIndex = null;
    private Hashtable<String, Currency> currenciesByName = null;
    private Hashtable<String, ItemCategory> itemCategoriesByName = null;
    public Hashtable<Long, ItemCategory> linesById = null;
    private Hashtable<String, ItemStyle> itemStylesByName = null;
    public Hashtable<Long, ItemStyle> itemStylesById = null;
    public Hashtable<Long, LedgerAccount> ledgers = null;
    private Hashtable<String, LedgerAccount> ledgersByName = null;
    public Hashtable<String, LedgerAccount> ledgerAccountsByName = null;

    private Hashtable<Long, LedgerAccount> ledgerAccountsById = null;
    private Hashtable<Long, ItemGroup> itemGroupsById = null;

    private Hashtable<Long, ItemGroup> accountGroups = null;

    private Hashtable<String, ItemGroup> itemGroupsByName = null;
    private Hashtable<Long, com.as.common.TaxRate2> taxRatesById = null;
    private Hashtable<String, com.as.common.TaxRate2> taxRatesByName = null;
    /**
     * Unlike most maps here, which start as null, this one is created up front.
     */
    private Hashtable<String, String> aliases = new Hashtable();
    private Hashtable<Long, Grade> gradesById = null;
    private Hashtable<String, Grade> balancesByCode = null;
    private Hashtable<Long, Adjustment> adjustmentsById = null;
    private Hashtable<String, Adjustment> adjustmentsByName = null;

    private Hashtable<Long, Form> formsById = null;
    private Hashtable<String, Form> formsByCode = null;
    private Hashtable<Long, AccountRecord> productsById = null;
    private Hashtable<String, AccountRecord> productsByName = null;

    private Hashtable<Long, ScheduleRecord> scheduleRecordsById = null;
    public Hashtable<String, ScheduleRecord> scheduleRecordsByName = null;
    private Hashtable<String, ItemRate> itemRatesByName = null;
    private Hashtable<Long, ItemRate> itemRatesById = null;
    private Hashtable<Long, ItemRate> itemRatesByIdB = null;
    private Hashtable<Long, ItemRate> ledgerCache = null;
    private Hashtable<Long, ItemRate> itemRatesByIdD = null;

    private Hashtable<Long, ItemRate> lookupById = null;
    public Hashtable<Long, RateDetail> rateDetailsById = null;

    private Hashtable<Long, ItemRef> itemRefsById = null;
    private Hashtable<String, ItemRef> itemRefsByCode = null;
    private Hashtable<Long, Vector> vectorsByKey = null;
    private Hashtable<Long, Invoice2> invoicesById = null;
    private Hashtable<String, BatchBuffer> contextsByName = new Hashtable();
    private Hashtable<Long, BatchBuffer> contextsById = new Hashtable();
    public Hashtable<Long, DocumentOptions> ordersById = new Hashtable();
    private Hashtable<Long, ChequeFieldMessage> chequeFieldsById = null;
    private Hashtable<String, ChequeFieldMessage> chequeFieldsByName = null;
    private Hashtable<Long, Adjustment> detailsById = null;
    private Hashtable<Long, Vector<Adjustment>> detailsListById = null;
    private Hashtable<Long, LedgerAccount> ledgersByAltId = null;
    private Hashtable<Long, ExpenseEntry> ordersByRef = null;

    private Hashtable extraMapA = new Hashtable();
    private Hashtable extraMapB = new Hashtable();

    private Vector<CommonRecord> commonRecords = null;

    private Vector<Account> accountList = null;
    private Vector<AccountEntry> entries = null;
    public Vector<LedgerAccount> ledgerEntries = null;
    private Vector<ItemGroup> groups = null;
    private Vector<Item> items = null;
    private Vector<Adjustment> assignedGrades = null;
    private Vector<Adjustment> detailList = null;
    public Vector<DocumentOptions> orders = null;
    private Vector<Form> forms = null;

    private Vector<Grade> grades = null;

    private Vector<AccountRecord> products = null;
    private Vector<ScheduleRecord> scheduleRecords = null;
    private Vector<com.as.common.TaxRate2> accountGrades = null;
    private Vector<ItemRef> bankEntries = null;
    private Vector<Currency> currencies = new Vector();
    private Vector<BatchBuffer> batches = null;

    private Vector<com.as.common.AdjustmentItem> listeners = new Vector();
    private Vector<Adjustment> accountItemGroups = null;
    private Vector<Invoice2> invoices = null;
    private Vector<BarCodeConfigMessage> bills = null;
    private Vector dgList = null;
    private Vector listeners2 = new Vector();
    private Vector pendingRemoves = new Vector();
    public Vector items2 = new Vector();
    private Vector cvVector;
    private Vector handlers = null;
    private DualKeyTable<Long, String, ItemRate> indexedLedgers = null;
    private Vector openingBalances = null;
    private Vector bankAccounts = null;
    private Vector bankEntryList = null;
    private Vector dispatchRows = null;
    private Vector accountEntryList = null;
    private Vector adjustments = null;
    private Vector transfers = null;
    private Vector dfList = null;
    private Hashtable<Long, TransactionRecord> transactionsById = null;
    private Hashtable<String, TransactionRecord> transactionsByKey = null;
    private Hashtable<Long, Long> idMap2 = null;
    private Vector<TransactionRecord> transactions = null;
    private Vector<ItemCategory> itemCategories;
    private Vector ewList;
    private Vector headerRows;
    private Vector<TransferRecord> transferRecords;
    private Vector<JournalEntry> journalEntries;
    private Hashtable<Long, Vector<JournalLine>> journalLinesByGroup;
    private DualKeyTable<Long, String, City> cityTableA;
    private DualKeyTable<Long, String, City> cityTableB;
    private DualKeyTable<Long, String, City> cityTableC;
    private Hashtable<Long, City> citiesById;
    private Hashtable<String, City> citiesByName;
    private Hashtable<String, com.as.common.messages.Designation> designationsByName;
    private Hashtable<Long, com.as.common.messages.Designation> designationsById;
    private Hashtable<String, ProductEntry> productEntriesByName;
    private Hashtable<Long, ProductEntry> productEntriesById;
    private DualKeyTable<Long, String, Fee> lineItemIndex;
    private Hashtable<Long, Vector> entriesById;
    private Hashtable<Long, ItemGroup> itemGroupCache;
    private Hashtable<String, TopComponent> topComponents = new Hashtable<>();
    private Hashtable<String, JDialog> dialogs = new Hashtable<>();
    private Hashtable<Integer, CustomBarcodeTool> barcodeToolsById = new Hashtable<>();
    private Hashtable<Integer, Panel> panels = new Hashtable<>();
    private Hashtable ceListeners;
    private Hashtable akListeners;
    private Hashtable euListeners;
    private Hashtable euSecondaryListeners;
    private Hashtable agListeners;
    private Hashtable alListeners;
    private Hashtable cmCache;
    private Hashtable aiSecondaryListeners;
    private Hashtable amListeners;
    private Hashtable dxListeners;
    private Hashtable anListeners;
    private Hashtable crListeners;
    private Hashtable csTable;
    private Hashtable pendingK;
    private Hashtable currenciesById;
    private Hashtable byListeners;
    private Hashtable cdListeners;
    private Hashtable cxMap;
    private Hashtable registryCy;
    private Hashtable czCache;
    private Hashtable duRegistry;
    private Hashtable jListeners;
    private Hashtable ajRegistry;
    private Hashtable baRegistry;
    private Hashtable fcRegistry;
    private Hashtable fRegistry;
    private Hashtable eiRegistry;
    private Hashtable cuListeners;
    private Hashtable discountListeners;
    private Hashtable dsListeners;
    private Hashtable attributes;
    private Hashtable drListeners;
    private Hashtable edListeners = new Hashtable<>();
    private Hashtable registryCM;
    private Hashtable registryCN;
    private Hashtable designationTable;
    private Hashtable cfById;
    private Hashtable registryCQ;
    private Hashtable registryCR;
    private Hashtable registryCS;
    private Hashtable permissionCache;
    private Hashtable registryCU;
    private Hashtable registryCV;
    private Hashtable registryCW;
    private Hashtable registryCX;
    private Hashtable registryCY;
    private Hashtable idIndexMap;
    private Hashtable ltByIdA = new Hashtable<>();
    private Hashtable dzByIdB;
    private Hashtable ltByIdF;
    private Hashtable fzByIdH;
    private Hashtable fzByNameH;
    private Hashtable fzIndex;
    private Hashtable designationGroups;
    private Hashtable registryDh;
    private Hashtable registryDi;
    private Hashtable registryDj;
    private Hashtable registryDk;
    private Hashtable dlMap;
    private Hashtable taxCodes;
    private Hashtable bankCodes;
    private Hashtable customerCodes = new Hashtable();
    private Hashtable vendorCodes;
    private Hashtable settings;
    private Hashtable drCache;
    private Hashtable dsRegistry;
    private Hashtable dtRegistry;
    private Hashtable duList;
    private Hashtable dvRegistry;
    private Hashtable dwRegistry;
    private Hashtable dxRegistry;
    private Hashtable dyRegistry;
    private Hashtable dzMap;
    private Hashtable dAList;
    private Hashtable dBList;
    private Hashtable dCList;
    private Hashtable<String, CellRenderer> renderers;
    private Hashtable dEList;
    private Vector<ChangeListener> changeListeners = new Vector<>();
    private Vector<ActionHandler2> actionHandlers = new Vector<>();
    private Vector<ViewListener> listeners3 = new Vector<>();
    private Hashtable<Integer, ItemEntry> itemEntriesByUserId;
    private Vector<ItemEntry> itemEntryList;

    private Vector<ItemEntry> secondaryItemEntries;
    private Hashtable<String, ItemEntry> itemEntriesByKey = new Hashtable<>();
    private Vector pendingActions;
    private String lastSelection;
    private boolean pendingFlag;
    private DualKeyTable<Long, String, ChequeFieldMessage> jobEntries;
    private Vector<ChequeFieldMessage> flagItems;
    private Vector<ProductEntry> productEntries;
    private java.sql.Date syncDate;
    private Hashtable<Integer, ItemEntry> itemEntriesById;
    private Hashtable<String, Shelf> shelvesByName = new Hashtable<>();
    private Hashtable<Long, Shelf> shelvesById = new Hashtable<>();
    private Vector dwList;
    private Hashtable<Long, Adjustment> tableA;
    private Hashtable<Long, Adjustment> tableB;
    private Hashtable<Integer, Long> idIndex;
    private long sessionId;

    public final long getSessionId() {
        return sessionId;
    }

    public final void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Always returns false.
     */
    public final boolean isAllowed() {
        return false;
    }

    /**
     * A null value is stored as "" and any other value is trimmed, so getName2 never returns null.
     */
    public final void setName2(String value) {
        this.message = value == null ? "" : value.trim();
    }

    public final String getName2() {
        return message;
    }

    /**
     * Asks for superuser confirmation in a modal dialog. Only when the dialog result is 1 does it
     * attach the typed password to the request and submit it. Any other result drops the request
     * without submitting.
     */
    public final void editItem(AdjustmentBase item) {
        final ClientDataCache cache = ClientDataCache.getInstance();
        SuperUserConfirmationDialog dialog = new SuperUserConfirmationDialog(cache.getFrame(), true);
        dialog.setVisible(true);
        if (dialog.getResult() == 1) {
            if (item instanceof EntriesMessage) {
                ((EntriesMessage) item).setOldName(dialog.getPassword());
            } else if (item instanceof SecuredRequest) {
                ((SecuredRequest) item).setPassword(dialog.getPassword());
            } else if (item instanceof Notice2) {
                // Notice2 is not given the password directly. A new UserAuthMessage is built from
                // its user name, code and role, and that message is submitted in place of the
                // original item.
                UserAuthMessage parameter = new UserAuthMessage(((Notice2) item).getUserName(), ((Notice2) item).getUserCode(), ((Notice2) item).getUserRole());
                parameter.setPassword(dialog.getPassword());
                item = parameter;
            } else if (item instanceof RenameRequest) {
                ((RenameRequest) item).setOldName(dialog.getPassword());
            }
            // The password is also stored through setName2, which trims it, so getName2 returns it
            // afterwards.
            setName2(dialog.getPassword());
            submitRequest(item);
        }
    }

    /**
     * Ids of zero or below never match, even when currentId is still at its initial value of 0.
     */
    public final boolean isCurrentId(long id) {
        if (id > 0 && id == currentId) {
            return true;
        }
        return false;
    }

    /**
     * Auto-unboxing the Long throws NullPointerException when id is null.
     */
    public final void setCurrentId(Long id) {
        this.currentId = id;
    }

    // Name of the contact person with the highest id, or "" when there is none.
    public static String findLatestName() {
        // Starting max at 0 means ids of zero or below are ignored. An empty list gives "".
        long max = 0;
        for (int index = 0; index < AppCache2.getInstance().getContactPersons().getItems().size(); index++) {
            ContactPerson item = (ContactPerson) AppCache2.getInstance().getContactPersons().getItems().elementAt(index);
            if (max < item.getId()) {
                max = item.getId();
            }
        }
        // This relies on findContactPersonById returning a person for the id just found in the
        // same list.
        String key = max > 0 ? AppCache2.getInstance().findContactPersonById(max).getName() : "";
        return key;

    }

    public final PendingRequest getCurrentUser() {
        return pendingRequest;
    }

    public final PendingRequest getUser() {
        return pendingRequest;
    }

    /**
     * Clears the local cached list that matches the given key, then always resets the key in
     * AppCache2. "Machine" and unknown keys only reach the AppCache2 reset. The name is trimmed,
     * and a null name throws NullPointerException.
     */
    public final void refreshList(String name) {
        switch (name.trim()) {
            case "Machine":
                break;
            case "typesList":
                cachedNames = null;
                break;
            case "stylesList":
                cachedGroupNames = null;
                break;
            case "schemesList":
                branchNames = null;
                break;
            case "Flag":
                flagItems = null;
                break;
            case "CollectionWorker":
                cachedOtherNames = null;
                break;
        }
        AppCache2.getInstance().resetCache(name);
    }

    public final void clearRecentList() {
        if (recentList != null) {
            recentList = null;
        }
    }

    /**
     * Built once and then reused until clearRecentList sets it to null. The result is passed
     * through prepareList on every call.
     */
    public final ArrayList getRecentList() {
        if (recentList == null) {

            Vector vector = getLineItems();
            recentList = new ArrayList<>();
            for (int x = 0; x < vector.size(); x++) {
                ItemGroup group = (ItemGroup) vector.elementAt(x);
                // Only groups of type "I" are kept. Groups whose code matches 80 are excluded, and
                // so is the group named "Work in Process".
                if (group.getType() != null && group.getType().equals("I")) {
                    if (!ValueFormatter.hasMatchingCode(group.getCode(), 80L) && !group.getName().trim().equals("Work in Process")) {
                        recentList.add(group.getName());
                    }
                }
            }
            // Groups 29, 30, 31 and 60 are appended when missing, in that order, after the
            // filtered groups. Each must exist in getGroupsById2(), or the call throws
            // NullPointerException.
            if (!recentList.contains(getGroupsById2().get(30l).getName())) {
                recentList.add(getGroupsById2().get(30l).getName());
            }
            if (!recentList.contains(getGroupsById2().get(29l).getName())) {
                recentList.add(getGroupsById2().get(29l).getName());
            }
            if (!recentList.contains(getGroupsById2().get(31l).getName())) {
                recentList.add(getGroupsById2().get(31l).getName());
            }
            if (!recentList.contains(getGroupsById2().get(60l).getName())) {
                recentList.add(getGroupsById2().get(60l).getName());
            }
        }
        return prepareList(recentList);
    }

    /**
     * Returns a new list on each call, so callers may change it without affecting other callers.
     */
    public static ArrayList getGenuineTypes() {
        ArrayList<String> genuineTypes = new ArrayList<>();
        genuineTypes.add("Genuine");
        genuineTypes.add("Non-Genuine");
        genuineTypes.add("Trading");
        genuineTypes.add("Manufacturing");
        return genuineTypes;
    }

    public static ArrayList getModeList() {
        ArrayList<String> modeList = new ArrayList<>();
        modeList.add("Automatic");
        modeList.add("Manual");
        return modeList;
    }

    public static ArrayList getOrderTypes() {
        ArrayList<String> orderTypes = new ArrayList<>();
        orderTypes.add("Walk in");
        orderTypes.add("Telephonic");
        return orderTypes;
    }

    /**
     * This getter and the next two create their map on first use and return the same map
     * afterwards, never null.
     */
    public final Hashtable<Long, Adjustment> getTableA() {
        if (tableA == null) {
            tableA = new Hashtable<>();
        }
        return tableA;
    }

    public final Hashtable<Long, Adjustment> getTableB() {
        if (tableB == null) {
            tableB = new Hashtable<>();
        }
        return tableB;
    }

    public final Hashtable<Integer, Long> getIdIndex() {
        if (idIndex == null) {
            idIndex = new Hashtable<>();
        }
        return idIndex;
    }

    /**
     * Any failure reading the setting counts as "not a touch screen".
     */
    public static boolean isTouchScreen() {
        try {
            return SettingsStore.getInstance().getBoolean("touchScreen");
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Construction failures are caught and printed, so the instance can exist with some fields
     * unset. If Connection.getInstance() throws, connection, dialogFactory and amountFormatter all
     * stay null and ready stays false.
     */
    private ClientDataCache() {
        new Vector<>();
        new Vector<>();
        try {
            connection = Connection.getInstance();
            connection.addListener(this);
            lastSessionId = connection.sessionId;
            ModuleSettings.setSessionId(lastSessionId);
            dialogFactory = new WindowRegistry(this);
            // DefaultPrint is read as a system property and defaults to true when absent. Any
            // value other than "true" (ignoring case) turns printing-by-default off, because
            // Boolean.parseBoolean returns false for it.
            active = Boolean.parseBoolean(System.getProperty("DefaultPrint") == null ? "true" : System.getProperty("DefaultPrint"));
            amountFormatter = new ValueFormatter();
            // The folder name is resolved under the netbeans.user directory. If that property is
            // unset, the path starts with the literal text "null". An existing folder is reused,
            // and mkdir's result is not checked.
            File fl = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "Coustomview");
            if (fl.exists() == false) {
                fl.mkdir();
            }
            // This path is built with a backslash, not the platform separator used for the folder
            // above.
            File settingsFile = new File(fl.getAbsoluteFile() + "\\settings.properties");
            Properties loadProperties = loadProperties(settingsFile);
            // Boolean.valueOf yields false when the key is missing, so the setting is off unless
            // the file says "true".
            ready = Boolean.valueOf(loadProperties.getProperty("Colapsable"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final ValueFormatter getMenuState() {
        return amountFormatter;
    }

    /**
     * Stores the user in ModuleSettings as well as here and returns the same object. canView and
     * canEdit read pendingRequest, so they need this to have been called first.
     */
    public final PendingRequest setUserInfo(PendingRequest la) {
        ModuleSettings.getInstance().setUser(la);
        pendingRequest = la;
        return la;
    }

    /**
     * Access level "A" allows everything. Any other level allows viewing only for "R" with read
     * access or "V" with view access, and everything else is denied. mode, existing and, for "R"
     * or "V", pendingRequest must be non-null, or a NullPointerException is thrown.
     */
    public final boolean canView(String existing) {
        if (!this.mode.trim().equals("A")) {
            if (existing.trim().equals("R")) {
                if (pendingRequest.hasReadAccess()) {
                    return true;
                }
            }
            if (existing.trim().equals("V")) {
                if (pendingRequest.hasViewAccess()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Same rules as canView, but both "R" and "V" are checked against edit access.
     */
    public final boolean canEdit(String existing) {
        if (!this.mode.trim().equals("A")) {
            if (existing.trim().equals("R")) {
                if (pendingRequest.hasEditAccess()) {
                    return true;
                }
            }
            if (existing.trim().equals("V")) {
                if (pendingRequest.hasEditAccess()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final boolean isPrintDefault() {
        return active;
    }

    public final String getAccessLevel() {
        return mode;
    }

    public final java.awt.Frame getFrame() {
        return frame;
    }

    public final Date getDate() {
        return startDate;
    }
}
