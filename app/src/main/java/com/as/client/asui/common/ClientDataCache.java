package com.as.client.asui.common;
import adcnumberformatter.AdcNumberFormatter;
import com.as.client.asui.EmailRegistrationDialog;
import com.as.client.asui.ItemKeyUtil;
import com.as.client.asui.ReconnectionStatusPanel;
import com.as.client.asui.actions.ChangePasswordAction;
import com.as.client.asui.actions.CreateCompanyModification;
import com.as.client.asui.actions.CurrentUsersInfoAction;
import com.as.client.asui.actions.KeyPadAction;
import com.as.client.asui.actions.LoginAction;
import com.as.client.asui.actions.MasterSettingAction;
import com.as.client.asui.actions.QwertKeyboardAction;
import com.as.client.asui.commonUI.BuddyStockTransferReport;
import com.as.common.messages.AccountGroup;
import com.as.common.Message;
import com.as.common.AdjustmentItem;
import com.as.common.BatchBuffer;
import com.as.common.CommonRecord;
import com.as.common.Currency;
import com.as.common.DropdownOption;
import com.as.common.FinancialYear;
import com.as.common.ItemCategory;
import com.as.common.ItemStyle;
import com.as.common.Narration;
import com.as.common.Period;
import com.as.common.RateLine;
import com.as.common.ReferenceRecord;
import com.as.common.RegexUtil;
import com.as.common.SchemeRef;
import com.as.common.TaxRate2;
import com.as.common.messages.LedgerAccount;
import com.as.common.AccountEntry;
import com.as.common.AccountRecord;
import com.as.common.messages.Address;
import com.as.common.Adjustment;
import com.as.common.messages.AuditExemptRequest;
import com.as.common.messages.AuxRecord;
import com.as.common.messages.BarCodeConfigMessage;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.Breakdown;
import com.as.common.messages.ChargeResponse;
import com.as.common.messages.ChequeFieldMessage;
import com.as.common.messages.City;
import com.as.common.messages.ClientStatusMessage;
import com.as.common.messages.ColumnConfig;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.Designation;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.EditableRequest;
import com.as.common.messages.EntriesMessage;
import com.as.common.messages.ExpenseEntry;
import com.as.common.messages.Fee;
import com.as.common.messages.FlaggedRequest;
import com.as.common.messages.ForceLoginRequest;
import com.as.common.messages.Form;
import com.as.common.messages.Grade;
import com.as.common.messages.GroupedEntry;
import com.as.common.messages.Invoice2;
import com.as.common.messages.Item;
import com.as.common.messages.ItemEntry;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.ItemRate;
import com.as.common.messages.RateEntry;
import com.as.common.messages.ItemRef;
import com.as.common.messages.ItemScheme;
import com.as.common.JournalEntry;
import com.as.common.JournalLine;
import com.as.common.messages.LedgerAccount;
import com.as.common.LedgerEntry;
import com.as.common.messages.ClientUpdateMessage;
import com.as.common.messages.ClientUpdateResponse;
import com.as.common.messages.ListEntry;
import com.as.common.messages.LoginResponse;
import com.as.common.messages.NewEntryRequest;
import com.as.common.messages.Notice;
import com.as.common.messages.Notice2;
import com.as.common.utils.PartyEntry;
import com.as.common.messages.PartyMaster;
import com.as.common.messages.PendingRequest;
import com.as.common.messages.Preferences;
import com.as.common.messages.PriceRule;
import com.as.common.messages.ProductEntry;
import com.as.common.messages.PulseMessage;
import com.as.common.messages.QuoteInformationMessage;
import com.as.common.messages.RateDetail;
import com.as.common.messages.RenameRequest;
import com.as.common.messages.ScheduleRecord;
import com.as.common.messages.SecuredRequest;
import com.as.common.messages.ServerResponse;
import com.as.common.messages.ServiceRequest;
import com.as.common.messages.ServiceResponse;
import com.as.common.messages.SessionDraft;
import com.as.common.messages.SessionMessage;
import com.as.common.messages.Shelf;
import com.as.common.messages.SmsRequest;
import com.as.common.messages.TaxDetails;
import com.as.common.messages.TransactionRecord;
import com.as.common.messages.TransferRecord;
import com.as.common.messages.UserAuthMessage;
import com.as.common.messages.UserRecord;
import com.as.common.messages.VoucherRequest;
import com.as.common.utils.AppHelper;
import com.as.common.utils.SettingsStore;
import com.app.lib.collections.BiKeyMap;
import com.as.conn.handlers.DebugLog;
import com.garvira.conn.ConnectionCallback;
import com.garvira.conn.ConnectionManager;
import com.as.interfaces.ActionHandler2;
import com.as.interfaces.AgListener;
import com.as.interfaces.AiListener;
import com.as.interfaces.AkListener;
import com.as.interfaces.AlListener;
import com.as.interfaces.AmListener;
import com.as.interfaces.AnListener;
import com.as.interfaces.AttributeHandler;
import com.as.interfaces.ByListener;
import com.as.interfaces.CdListener;
import com.as.interfaces.ChangeListener;
import com.as.interfaces.ChangeObserver;
import com.as.interfaces.CuListener;
import com.as.interfaces.DataListener;
import com.as.interfaces.DiscountListener;
import com.as.interfaces.DlListener;
import com.as.interfaces.DrListener;
import com.as.interfaces.DsListener;
import com.as.interfaces.DxListener;
import com.as.interfaces.EbListener;
import com.as.interfaces.EdListener;
import com.as.interfaces.EuListener;
import com.as.interfaces.GradeListener;
import com.as.interfaces.ItemHandler;
import com.as.interfaces.JListener;
import com.as.interfaces.ModelListener;
import com.as.interfaces.ModuleMenuProvider;
import com.as.interfaces.RefreshListener;
import com.as.interfaces.ResultListener;
import com.as.interfaces.SaleUiHandler;
import com.as.interfaces.SessionListener;
import com.as.interfaces.SettingsListener;
import com.as.interfaces.ShutdownListener;
import com.as.interfaces.StatusListener;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.UiFiles.UiSettings;
import com.as.interfaces.UpdateListener;
import com.as.interfaces.ValueHandler;
import com.as.interfaces.ViewListener;
import com.as.interfaces.cellRenderer.CellRenderer;
import com.as.mail.utils.MailUtil;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import org.openide.LifecycleManager;
import org.openide.awt.Toolbar;
import org.openide.awt.ToolbarPool;
import org.openide.util.NbBundle;
import org.openide.util.actions.SystemAction;
import org.openide.windows.Mode;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Process-wide cache of client-side lookup data, held as lazily built lists and id/name maps.
 * Obtain it through getInstance; the constructor is private. It registers itself as a connection
 * listener during construction.
 */
public class ClientDataCache implements ConnectionCallback {

    JDialog dialog;
    private String message = "";
    private static ClientDataCache instance;
    private Frame frame;
    private WindowRegistry dialogFactory;
    private ConnectionManager connection;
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
    private Hashtable<Long, LedgerAccount> accountsById = null;
    private Hashtable<Long, AccountEntry> accountEntriesById = null;
    private Hashtable<String, LedgerAccount> accountsByCode = null;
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
    public Vector<LedgerAccount> ledgers = new Vector<LedgerAccount>();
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

    private Vector<LedgerAccount> accountList = null;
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
    private BiKeyMap<Long, String, ItemRate> indexedLedgers = null;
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
    private BiKeyMap<Long, String, City> cityTableA;
    private BiKeyMap<Long, String, City> cityTableB;
    private BiKeyMap<Long, String, City> cityTableC;
    private Hashtable<Long, City> citiesById;
    private Hashtable<String, City> citiesByName;
    private Hashtable<String, com.as.common.messages.Designation> designationsByName;
    private Hashtable<Long, com.as.common.messages.Designation> designationsById;
    private Hashtable<String, ProductEntry> productEntriesByName;
    private Hashtable<Long, ProductEntry> productEntriesById;
    private BiKeyMap<Long, String, Fee> lineItemIndex;
    private Hashtable<Long, Vector> entriesById;
    private Hashtable<Long, Vector> expenseItemsByRate;
    private Hashtable<String, TopComponent> topComponents = new Hashtable<>();
    private Hashtable<String, JDialog> dialogs = new Hashtable<>();
    private Hashtable<Integer, ModuleHandler> barcodeToolsById = new Hashtable<>();
    private Hashtable<Integer, ModuleMenuProvider> panels = new Hashtable<>();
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
    private BiKeyMap<Long, String, ChequeFieldMessage> jobEntries;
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
    public final void editItem(Message item) {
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
        for (int index = 0; index < AppCache2.getInstance().getContactPersons().size(); index++) {
            ContactPerson item = AppCache2.getInstance().getContactPersons().elementAt(index);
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
        AppCache2.getInstance().clearCache(name);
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
        return copyList(recentList);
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
            return SettingsStore.getInstance().isEnabled("touchScreen");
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
            connection = ConnectionManager.getInstance();
            connection.setUiListener(this);
            lastSessionId = connection.getSessionId();
            AppHelper.setSessionId(lastSessionId);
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

    /** = getMenuState (018's ValueParser). */
    public final ValueFormatter getValueParser() {
        return getMenuState();
    }

    /** = getMenuState (005 DataService rounds ledger amounts with it). */
    public final ValueFormatter getDecimalUtil() {
        return getMenuState();
    }

    /** = getDecimalPlaces (005 DataService: the company's amount decimals). */
    public final int getScale() {
        return getDecimalPlaces();
    }

    /** = getFinancialYear (005 DataService: the period's start and end dates). */
    public final com.as.common.FinancialYear getFiscalPeriod() {
        return getFinancialYear();
    }

    // CRM session lists (018): users, sale cycles and follow-up cycles the server sends after login.
    private final Vector<com.as.common.messages.CrmUser> crmUsers = new Vector<>();
    private final Vector<com.as.common.messages.crm.CircleMessage> saleCycles = new Vector<>();
    private final Vector<com.as.common.messages.crm.CircleMessage> followUpCycles = new Vector<>();

    public final Vector<com.as.common.messages.CrmUser> getCrmUsers() {
        return crmUsers;
    }

    public final Vector<com.as.common.messages.crm.CircleMessage> getSaleCycles() {
        return saleCycles;
    }

    public final Vector<com.as.common.messages.crm.CircleMessage> getFollowUpCycles() {
        return followUpCycles;
    }

    /**
     * Stores the user in ModuleSettings as well as here and returns the same object. canView and
     * canEdit read pendingRequest, so they need this to have been called first.
     */
    public final PendingRequest setUserInfo(PendingRequest la) {
        AppHelper.setUser(la);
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

    /** OrderPrinter's and 039's names: show prints in the report viewer (isPrintDefault), its toolbar (canView) and side panel (canEdit). */
    public final boolean useReportViewer() {
        return isPrintDefault();
    }

    public final boolean getViewerOwner(String existing) {
        return canView(existing);
    }

    public final boolean getViewerOption(String existing) {
        return canEdit(existing);
    }

    public final String getAccessLevel() {
        return mode;
    }

    /** = getAccessLevel (004's cash book shows the operator column to level "A"). */
    public final String getUserRole() {
        return getAccessLevel();
    }

    public final java.awt.Frame getFrame() {
        return frame;
    }

    public final Date getDate() {
        return startDate;
    }



    public final void configure(BranchInfo info) {
        session = info;
        // Machine access is requested from the server whenever the branch reports none, null or
        // empty.
        if (session.getMachineAccess() == null || session.getMachineAccess().isEmpty()) {
                    ServerRequests.getInstance().requestMachineAccess();
        }
        AppHelper.setBranchCode(info.getBranchCode());
        AppHelper.setBranchInfo(info);
        AppHelper.setStore(info);
        setProfile(info.getSettings());
        // The decimal places of the branch become the global number format, so amounts formatted
        // before configure runs use whatever setting the formatter had before.
        AdcNumberFormatter.setNoOfDecPlaces(info.getDecimalPlaces()); 
    }
 //<--- End of configure() method

    public final byte[] getKeyBytes() {
        return keyBytes;
    }


    public final byte[] setKeyBytes(byte[] keyBytes) {
        this.keyBytes = keyBytes;
        return keyBytes;
    }


    public final String getHostAddress() {
        // Only URLs starting with "http" go through formatUrl; anything else, including null, is
        // returned unchanged. companyInfo must be set before this is called.
        if (companyInfo.getUrl() != null && companyInfo.getUrl().startsWith("http")) {
            return AppHelper.formatUrl(companyInfo.getUrl(), false);
        } else {
            return companyInfo.getUrl();
        }
    }


    public final String getWebsite() {
        // A null website is shown as "N.A."; a non-http value is returned as is.
        if (session.getWebsite() == null) {
            return "N.A.";
        } else if (!session.getWebsite().startsWith("http")) {
            return session.getWebsite();
        } else {
            return AppHelper.formatWebsite(session.getWebsite());
        }
    }

    // ---- lists and maps the finance handler (004 AppContext) keeps and reads ----
    /** The barcode sets: the same list as getDfList (the Barcode Set report's rows). */
    public final Vector getBarcodeSets() {
        return getDfList();
    }

    private Vector headerNames;

    public final Vector getHeaderNames() {
        if (headerNames == null) {
            headerNames = new Vector();
        }
        return headerNames;
    }

    private Vector reasons;

    public final Vector getReasons() {
        if (reasons == null) {
            reasons = new Vector();
        }
        return reasons;
    }

    private Vector rateAdjustments;

    public final Vector getRateAdjustments() {
        if (rateAdjustments == null) {
            rateAdjustments = new Vector();
        }
        return rateAdjustments;
    }

    private Vector statuses;

    public final Vector getStatuses() {
        if (statuses == null) {
            statuses = new Vector();
        }
        return statuses;
    }

    private Vector itemAllocations;

    public final Vector getItemAllocations() {
        if (itemAllocations == null) {
            itemAllocations = new Vector();
        }
        return itemAllocations;
    }

    private Vector parties;

    public final Vector getParties() {
        if (parties == null) {
            parties = new Vector();
        }
        return parties;
    }

    // Job-work (module JW) lookups by id, read by com.as.jobworkprint.RecordRegistry and its printers.
    private final Hashtable<Long, com.as.common.messages.Product> productMap = new Hashtable<Long, com.as.common.messages.Product>();
    private final Hashtable<Long, com.as.common.messages.Party> partyMap = new Hashtable<Long, com.as.common.messages.Party>();
    private final Hashtable<Long, com.as.common.messages.ProductInfo> productInfos = new Hashtable<Long, com.as.common.messages.ProductInfo>();
    private final Vector<com.as.common.messages.Company> companyList = new Vector<com.as.common.messages.Company>();
    /** Job-work companies by id; the seller is stored under -1. */
    public final Hashtable<Long, com.as.common.messages.Company> companies = new Hashtable<Long, com.as.common.messages.Company>();

    public final Hashtable<Long, com.as.common.messages.Product> getProductMap() {
        return productMap;
    }

    public final Hashtable<Long, com.as.common.messages.Party> getPartyMap() {
        return partyMap;
    }

    public final Hashtable<Long, com.as.common.messages.ProductInfo> getProductInfos() {
        return productInfos;
    }

    /** The code of the company with this id among the held companies, or null (004 PaymentPanel prefixes bill numbers with it). */
    public final Object getCompanyCode(Object companyId) {
        if (companyList != null && companyId != null) {
            for (com.as.common.messages.Company company : companyList) {
                if (company != null && String.valueOf(companyId).equals(String.valueOf(company.getCompId()))) {
                    return company.getCode();
                }
            }
        }
        return null;
    }

    public final Vector<com.as.common.messages.Company> getCompanyList() {
        return companyList;
    }

    private final Hashtable<Long, com.as.common.SizeRef> sizes = new Hashtable<Long, com.as.common.SizeRef>();
    private final Hashtable<Long, com.as.common.ExtraCharge> extraCharges = new Hashtable<Long, com.as.common.ExtraCharge>();

    public final Hashtable<Long, com.as.common.SizeRef> getSizes() {
        return sizes;
    }

    public final Hashtable<Long, com.as.common.ExtraCharge> getExtraCharges() {
        return extraCharges;
    }

    private Vector allocations;

    public final Vector getAllocations() {
        if (allocations == null) {
            allocations = new Vector();
        }
        return allocations;
    }

    private Vector bookList;

    public final Vector getBookList() {
        if (bookList == null) {
            bookList = new Vector();
        }
        return bookList;
    }

    private Vector schemeList;

    public final Vector getSchemeList() {
        if (schemeList == null) {
            schemeList = new Vector();
        }
        return schemeList;
    }

    /**
     * Drops the sale books, agents and party ledgers kept by AppCache2, so a sale panel opened next
     * builds its book, agent and ledger choices from the current accounts (SalesEntryPanel2).
     */
    public final void refreshCache() {
        AppCache2.getInstance().clearCache("Sale");
        AppCache2.getInstance().clearCache("agent");
        AppCache2.getInstance().clearCache("DebtorCreditor");
    }

    private Vector gradeRates;
    private Vector discountSchemes;
    private Vector discountDetails;

    /** Item rates per grade (GradeRate rows: grade, item, rate), read by SalesEntryPanel2's rate tool tip. */
    public final Vector getGradeRates() {
        if (gradeRates == null) {
            gradeRates = new Vector();
        }
        return gradeRates;
    }

    /** Discount schemes (Adjustment rows: party group, item, scheme id), read by SalesEntryPanel2. */
    public final Vector getDiscountSchemes() {
        if (discountSchemes == null) {
            discountSchemes = new Vector();
        }
        return discountSchemes;
    }

    /** Discounts of the schemes (Adjustment rows: scheme, item, amount or percent, rate), read by SalesEntryPanel2. */
    public final Vector getDiscountDetails() {
        if (discountDetails == null) {
            discountDetails = new Vector();
        }
        return discountDetails;
    }

    private Vector gradeSchemes;

    public final Vector getGradeSchemes() {
        if (gradeSchemes == null) {
            gradeSchemes = new Vector();
        }
        return gradeSchemes;
    }

    private Vector voucherList;

    public final Vector getVoucherList() {
        if (voucherList == null) {
            voucherList = new Vector();
        }
        return voucherList;
    }

    private Vector templateList;

    public final Vector getTemplateList() {
        if (templateList == null) {
            templateList = new Vector();
        }
        return templateList;
    }

    private Hashtable partyItemRates;

    public final Hashtable getPartyItemRates() {
        if (partyItemRates == null) {
            partyItemRates = new Hashtable();
        }
        return partyItemRates;
    }

    private Hashtable itemAttributeRelationsByRelation;

    public final Hashtable getItemAttributeRelationsByRelation() {
        if (itemAttributeRelationsByRelation == null) {
            itemAttributeRelationsByRelation = new Hashtable();
        }
        return itemAttributeRelationsByRelation;
    }

    private Hashtable schemesByName;

    public final Hashtable getSchemesByName() {
        if (schemesByName == null) {
            schemesByName = new Hashtable();
        }
        return schemesByName;
    }

    private Hashtable schemesById;

    public final Hashtable getSchemesById() {
        if (schemesById == null) {
            schemesById = new Hashtable();
        }
        return schemesById;
    }

    private Hashtable piTargets;

    public final Hashtable getPiTargets() {
        if (piTargets == null) {
            piTargets = new Hashtable();
        }
        return piTargets;
    }

    private Hashtable usersByName;

    public final Hashtable getUsersByName() {
        if (usersByName == null) {
            usersByName = new Hashtable();
        }
        return usersByName;
    }

    private Hashtable usersById;

    public final Hashtable getUsersById() {
        if (usersById == null) {
            usersById = new Hashtable();
        }
        return usersById;
    }

    private Hashtable bankDetailMap;

    public final Hashtable getBankDetailMap() {
        if (bankDetailMap == null) {
            bankDetailMap = new Hashtable();
        }
        return bankDetailMap;
    }

    private Hashtable taxesById;

    public final Hashtable getTaxesById() {
        if (taxesById == null) {
            taxesById = new Hashtable();
        }
        return taxesById;
    }

    private Hashtable typeListeners;

    public final Hashtable getTypeListeners() {
        if (typeListeners == null) {
            typeListeners = new Hashtable();
        }
        return typeListeners;
    }

    private Hashtable styleListeners;

    public final Hashtable getStyleListeners() {
        if (styleListeners == null) {
            styleListeners = new Hashtable();
        }
        return styleListeners;
    }

    private Hashtable gradeSchemeListeners;

    public final Hashtable getGradeSchemeListeners() {
        if (gradeSchemeListeners == null) {
            gradeSchemeListeners = new Hashtable();
        }
        return gradeSchemeListeners;
    }

    private Hashtable designationListeners;

    public final Hashtable getDesignationListeners() {
        if (designationListeners == null) {
            designationListeners = new Hashtable();
        }
        return designationListeners;
    }

    private Hashtable workerListeners;

    public final Hashtable getWorkerListeners() {
        if (workerListeners == null) {
            workerListeners = new Hashtable();
        }
        return workerListeners;
    }

    private Hashtable modifyListeners;

    public final Hashtable getModifyListeners() {
        if (modifyListeners == null) {
            modifyListeners = new Hashtable();
        }
        return modifyListeners;
    }

    private Hashtable agentModifyListeners;

    public final Hashtable getAgentModifyListeners() {
        if (agentModifyListeners == null) {
            agentModifyListeners = new Hashtable();
        }
        return agentModifyListeners;
    }

    private Hashtable agentCreateListeners;

    public final Hashtable getAgentCreateListeners() {
        if (agentCreateListeners == null) {
            agentCreateListeners = new Hashtable();
        }
        return agentCreateListeners;
    }

    /** The ledgers by their reference id (004 keeps it with the ledgers by id and by name). */
    private final Hashtable<Long, LedgerAccount> ledgersByReference = new Hashtable<Long, LedgerAccount>();

    public final Hashtable<Long, LedgerAccount> getLedgersByReference() {
        return ledgersByReference;
    }

    /** The decimal places of amounts: the company's setting (004 rounds balances with it). */
    public final int getAmountScale() {
        return getCompanyInfo().getDecimalPlaces();
    }

    public final BranchInfo getCompanyInfo(){
        return session;

    }


    /** = getCurrentUser2 (the institute dialogs read the signed-in user's id from it). */
    public final BatchBuffer getLoginSession() {
        return getCurrentUser2();
    }

    public final BatchBuffer getCurrentUser2() {
        return batchBuffer;
    }


    public final String getAddressText() {
        String str = "";
        // The address is built only when company detail 32 is set to be printed; otherwise the
        // result is empty.
        if (DocumentPrintHelper.isCompDetailPrinted(Integer.valueOf(32))) {
            // Country id 13 uses the shorter layout, with no pin code and no PAN line.
            if (session.getCountryId() == 13) {
                str += (session.getAddress() != null) ? session.getAddress() : "";
                str += "\n";

                str += (session.getCity() != null) ? (" " + session.getCity()) : "";
                str += (session.getState() != null) ? (" , " + session.getState()) : "";
                str += "\n";

                str += (session.getCountry() != null) ? (" " + session.getCountry().toUpperCase())
                        : "";

            } else {

                str += (session.getAddress() != null) ? session.getAddress() : "";
                str += "\n";
                str += (session.getCity() != null) ? (" " + session.getCity()) : "";
                str += (session.getPinCode() != null) ? (" - " + session.getPinCode()) : "";
                str += (session.getState() != null) ? (" , " + session.getState()) : "";
                str += (session.getCountry() != null) ? (" , " + session.getCountry().toUpperCase())
                        : "";

                // The PAN line needs tax details to be non-null on the session and detail 34 to be
                // printed as well.
                str += (session.getTaxDetails().getPanNumber() != null && DocumentPrintHelper.isCompDetailPrinted(Integer.valueOf(34))) ? ("\n Pan No: " + session.getTaxDetails().getPanNumber())
                        : "";
            }

            // Trimming removes the leading space and newline left when address parts are missing.
            return str.trim();

        } else {
            return "";
        }

    }


    /** The description of the ledger of this name, or "" (004 voucher forms show it under the account field). */
    public final String getLedgerDescription(String ledgerName) {
        LedgerAccount ledger = ledgerName == null ? null : getLedgerAccountsByName().get(ledgerName.trim());
        return ledger == null || ledger.getDescription() == null ? "" : ledger.getDescription();
    }

    /** = getLedgerDescription (004 ReceiptVoucherPanel, at the place its twin PaymentPanel reads getLedgerDescription for the chosen ledger). */
    public final String getAccountFilter(String ledgerName) {
        return getLedgerDescription(ledgerName);
    }

    public final String getCompanyName() {
        return session.getName().trim();
    }


    // Other names of the members above, as the print engine (039 ReportFacade.session/context)
    // calls them.
    public final BranchInfo getCompany() {
        return getCompanyInfo();
    }

    public final String getCompanyAddress() {
        return getAddressText();
    }

    public final String getAddress() {
        return getAddressText();
    }

    /** = getFormatter (004 ChallanEntryPanel's quantity, rate and amount arithmetic). */
    public final ValueFormatter getCalculator() {
        return getFormatter();
    }

    public final ValueFormatter getFormatter() {
        return getMenuState();
    }

    /** = getFormatter (005 AttachDialogController, JobItemRelationPanel). */
    public final ValueFormatter getResolver() {
        return getFormatter();
    }

    public final ValueFormatter getAmountFormatter() {
        return getMenuState();
    }

    public final ValueFormatter getDateFormatter() {
        return getMenuState();
    }

    public final java.awt.Frame getMainFrame() {
        return getFrame();
    }

    public final Date getCurrentDate() {
        return getDate();
    }

    public final java.awt.Frame getMainWindow() {
        return getFrame();
    }

    public final java.awt.Frame getParentWindow() {
        return getFrame();
    }

    /** The logo printed on reports is the company's website image ("N.A." when there is none). */
    public final String getLogo() {
        return getWebsite();
    }

    /** The report window being opened (004 agent commission names it before it opens its detail window). */
    private String activeReport;

    public final void setActiveReport(String reportName) {
        activeReport = reportName;
    }

    /** The company's settings (separator, logo/stamp printing, report terms ...). */
    public final CompanyInfo getSettings() {
        return getCompanyInfo().getSettings();
    }

    public final CompanyInfo getPrintSettings() {
        return getSettings();
    }

    public final CompanyInfo getPreferences() {
        return getSettings();
    }

    public final CompanyInfo getFormatSettings() {
        return getSettings();
    }

    public final CompanyInfo getCompanySettings() {
        return getSettings();
    }

    public final CompanyInfo getReportSettings() {
        return getSettings();
    }

    public final CompanyInfo getConfig() {
        return getSettings();
    }

    /** = getCompanyData: the company's configuration (module list and flags), as 004's StartupDialog reads it. */
    public final CompanyInfo getConfiguration() {
        return getCompanyData();
    }

    // Other names of the members above, as the clinic prints (017) call them.
    public final BranchInfo getClinic() {
        return getCompanyInfo();
    }

    public final String getLogoPath() {
        return getLogo();
    }

    public final CompanyInfo getReportOptions() {
        return getSettings();
    }

    /** The report viewer's toolbar switch (= canView of the right), as the clinic prints pass it. */
    public final boolean getWidth(String right) {
        return canView(right);
    }

    public final boolean getViewerWidth(String right) {
        return canView(right);
    }

    public final boolean getViewerParent(String right) {
        return canView(right);
    }

    /** The report viewer's side panel switch (= canEdit of the right), as the clinic prints pass it. */
    public final boolean getHeight(String right) {
        return canEdit(right);
    }

    public final boolean getViewerHeight(String right) {
        return canEdit(right);
    }

    public final boolean getPrinterSetting(String right) {
        return canView(right);
    }

    public final boolean getPageSetting(String right) {
        return canEdit(right);
    }

    /** The module handler of that id (= getWindow), as the clinic prints ask it for texts. */
    public final ModuleHandler getMessage(int moduleId) {
        return getWindow(moduleId);
    }

    public final ModuleHandler getMessages(int moduleId) {
        return getWindow(moduleId);
    }

    /** The date formatter of the prints (= getMenuState). */
    public final ValueFormatter getDateHelper() {
        return getMenuState();
    }

    /** The lab's test catalogue by item id (PatientCache). */
    public final Hashtable<Long, com.as.common.messages.TestCatalogItem> getTestItemMap() {
        return PatientCache.getInstance().getTestItemMap();
    }

    /** A titled border for a panel (bold blue title, as the clinic's forms show them). */
    public final javax.swing.border.Border titledBorder(String title) {
        return javax.swing.BorderFactory.createTitledBorder(null, title, javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12), new java.awt.Color(0, 0, 153));
    }

    /** The clinic lab's staff and outside reporters by id (PatientCache). */
    public final Hashtable<Integer, com.as.common.messages.LabStaff> getLabStaff() {
        return PatientCache.getInstance().getLabStaff();
    }

    public final Hashtable<Integer, com.as.common.messages.Reporter> getReporters() {
        return PatientCache.getInstance().getReporters();
    }

    /** The clinic's patient records by patient id (PatientCache.getAdmissions). */
    public final com.app.lib.collections.BiKeyMap<Long, String, com.as.common.messages.Admission> getPatients() {
        return PatientCache.getInstance().getAdmissions();
    }


    /**
     * The top-level dispatch routine to handle messages received from the
     * server.
     *
     * @param m Generic message transferred to correct handler object
     */
    public final void dispatchMessage(Message m) {

        // Server requests and pulse messages reaching the client are dropped before any other
        // check, so they never hit the ClientUpdate ordering guard or the handler loop.
        if (m instanceof ServiceRequest) {
            return;
        }
        if (m instanceof PulseMessage) {
            return;
        }

        // Only the session id is kept; later ForceLoginRequests copy lastSessionId, so a force
        // login sent before any SessionMessage carries 0.
        if (m instanceof SessionMessage) {
            SessionMessage x = (SessionMessage) m;
            lastSessionId = x.getSessionId();
            return;
        }
        
        

        if (m instanceof LoginResponse) {
            LoginResponse e = (LoginResponse) m;
            
            SystemAction.get(LoginAction.class).setEnabled(true);
            // The status code from the server selects the login outcome; any code not listed falls
            // to default, which shows the server text and reopens the login window.
            switch (e.getStatusCode()) {
                case 19:
                    Vector<BatchBuffer> transactions = e.getActiveUsers();
                    String users2 = "Some user is already working.\n - ";
                    boolean serverUserAvailable = false;
                    String admin2 = "";
                    // Collects the names of active users whose login id matches the one being
                    // used, comma separated, and notes whether any active user has type "A".
                    for (int i = 0; i < transactions.size(); i++) {
                        BatchBuffer tr = transactions.get(i);
                        if (ValueFormatter.textEqualsIgnoreCase(tr.getLoginId(), e.getLoginId())) {
                            if (admin2.length() > 1) {
                                admin2 += ",";
                            }
                            admin2 += tr.getUserName();
                        }
                        if (tr.getUserType() != null && tr.getUserType().trim().equals("A")) {
                            serverUserAvailable = true;
                        }

                    }

                    users2 += admin2;
                    users2 += "\n If you continue then the session of " + admin2 + " will be terminated.\n Do you wish to continue ?";

                    long users = MessageDialogs.confirmWithStyle((Component) this.frame, users2,
                            "Confirm Dialog");
                        // 0 is the "continue" answer of the confirm dialog; any other answer
                        // leaves the login pending with nothing sent.
                        if (users == 0) {
                        // When both this user and an active user are type "A", the force login
                        // also needs the super user password and is sent only if that dialog
                        // returns 1.
                        if (e.getUserType().trim().equals("A") && serverUserAvailable) {
                            SuperUserConfirmationDialog sud = new SuperUserConfirmationDialog(this.frame, true);
                            sud.setVisible(true);
                            if (sud.getResult() == 1) {
                                ForceLoginRequest h = new ForceLoginRequest();
                                h.setLoginId(this.batchBuffer.getLoginId());
                                h.setPassword(this.batchBuffer.getPassword());
                                h.setMessage(e.getMessage());
                                h.setSessionId(this.lastSessionId);
                                h.setSuperUserPassword(sud.getPassword());
                                h.setForceLogin(true);
                                submitRequest((Message) h);
                            }

                        } else {
                            ForceLoginRequest h = new ForceLoginRequest();
                            h.setLoginId(this.batchBuffer.getLoginId());
                            h.setPassword(this.batchBuffer.getPassword());
                            h.setSessionId(this.lastSessionId);
                            h.setMessage(e.getMessage());
                            h.setForceLogin(true);
                            submitRequest((Message) h);
                        }
                    }

                    break;

                case 130:
                    MessageDialogs.showFailure(this.frame, e.getMessage());
                    LoginWindow l2 = this.dialogFactory.getLoginWindow(true);
                    l2.setTitle("Login : Ledgerly.example");
                    l2.setVisible(true);
                    l2.requestFocus();
                    break;

                // Successful login. The user profile, privilege flag and connection credentials
                // are set before the company check, so they stay set even when the company id is 0
                // and the method returns early.
                case 978:
                    
                    this.mode = e.getUserType();
                    // setUserInfo and setUserType are each called twice, so the user name and user
                    // role from the profile overwrite the id and type set just before.
                    this.batchBuffer.setUserInfo(e.getUserProfile().getUserId());
                    this.batchBuffer.setUserType(e.getUserType());
                    this.batchBuffer.setUserInfo(e.getUserProfile().getUserName());
                    this.batchBuffer.setUserType(e.getUserProfile().getUserRole());
                    this.batchBuffer.setBranchId(e.getUserProfile().getBranchId());
                    this.batchBuffer.setRights(e.getUserProfile().getRights());
                    if (e.getUserType().trim().equals("A")) //Super User
                    {
                        
                        AppHelper.setPrivileged(true);
                        // The warning appears only while message is empty.
                        if (this.message.isEmpty()) {
                            MessageDialogs.showWarning(this.frame, " Your Security of Data is at risk.....\n Please Apply Token Id to your login credentials. \n \n YOUR SECURITY IS OUR TOP PRIORITY \n Thanks Team Ledgerly. ");
                        }
                    } else if (e.getUserType() != null && e.getUserProfile() != null && e.getUserProfile().getPendingRequest() != null) {
                        
                        AppHelper.setPrivileged(e.getUserProfile().getPendingRequest().isPrivileged());
                    }
                    this.pendingRequest = e.getUserProfile().getPendingRequest();
                    AppHelper.setUserProfile(e.getUserProfile());

                    AppHelper.setUserType(this.mode);

                    // When the server sends a time, the profile login date is used as the start
                    // date; otherwise the local clock is used.
                    if (e.getServerTime() != null) {
                        this.startDate = e.getUserProfile().getLoginDate();
                    } else {
                        this.startDate = new Date();
                    }
                    this.connection.setUserId(this.batchBuffer.getLoginId());
                    this.connection.setPassword(this.batchBuffer.getPassword());
                    this.connection.setClientKey(e.getSessionKey());
                    this.connection.setLoginPending();
                    SystemAction.get(LoginAction.class).setEnabled(false);
                    SystemAction.get(CreateCompanyModification.class).setEnabled(true);
                    if (e.getCompanyId() == 0) {
                        MessageDialogs.showSuccess(this.frame, "Error in Company Information..... \n Please Relogin");
                        return;
                    }
                    SystemAction.get(ChangePasswordAction.class).setEnabled(true);
                    SystemAction.get(MasterSettingAction.class).setEnabled(true);
                    SystemAction.get(CreateCompanyModification.class).setEnabled(false);
                    String workStartTime = e.getStartHour() + "." + e.getStartMinute();
                    String workEndTime = e.getEndHour() + "." + e.getEndMinute();
                    // Work-hour alarms apply only to users other than "A" whose hours are not the
                    // full day 0.0 to 23.59. Minutes are joined without padding, so 9:05 becomes
                    // "9.5".
                    if (!this.mode.trim().equals("A")) {
                        if (!workStartTime.trim().equals("0.0") || !workEndTime.trim().equals("23.59")) {
                            // The warning alarm fires 5 minutes before the end; with 12 minutes
                            // remaining it is set at 7. It is skipped when 5 or fewer minutes
                            // remain, but the end alarm is always created.
                            long lftime = e.getRemainingMinutes() - 5;
                            WorkTimeAlarm warning;
                            if (lftime > 0) {
                                warning = new WorkTimeAlarm(lftime, "You have five minute left for Working");
                            }
                            long lf = e.getRemainingMinutes();
                            WorkTimeAlarm alarm = new WorkTimeAlarm(lf);
                        }
                    }
                    // A positive connection count means this login is a reconnect, so the initial
                    // data request is not sent again.
                    if (this.session != null && this.session.getConnectionCount() > 0) {
                        MessageDialogs.showSuccess(this.frame, "Reconnected.....");
                        return;
                    } else {
                        ServiceRequest btrequest2 = new ServiceRequest();
                        // Mode "C" asks for request type 2007; every other mode asks for 2005.
                        if (this.mode != null && this.mode.equals("C")) {
                            btrequest2.setRequestType(2007);
                        } else {
                            btrequest2.setRequestType(2005);
                        }
                        submitRequest((Message) btrequest2);
                    }
                      
                    break;

                // Another session exists for this user; the force login is sent only on answer 0
                // and without a session id.
                case 980:
                    long brProperty = MessageDialogs.confirmWithStyle((Component) this.frame, "You already have a session running on some other computer.\nDo you want to terminate that session?",
                            "Login:");
                    if (brProperty == 0) {
                        ForceLoginRequest h = new ForceLoginRequest();
                        h.setLoginId(this.batchBuffer.getLoginId());
                        h.setPassword(this.batchBuffer.getPassword());
                        h.setForceLogin(true);
                        submitRequest((Message) h);
                    }
                    break;
                case 981:
                    MessageDialogs.showFailure(this.frame, "Login denied from unauthorised location.");
                    
                    LoginWindow l = this.dialogFactory.getLoginWindow(true);
                    l.setTitle("Login : Ledgerly.example");
                    l.setVisible(true);
                    l.requestFocus();
                    break;
                    
                case 982:
                    MessageDialogs.showFailure(this.frame, "The token entered is not valid. Please try again");
                    LoginWindow o = this.dialogFactory.getLoginWindow(true);
                    o.setTitle("Login : Ledgerly.example");
                    o.setVisible(true);
                    o.requestFocus();
                    break;
                case 983:
                    MessageDialogs.showFailure(this.frame, "No registered device found for this user.\nPlease contact our customer support for more information.");
                    LoginWindow r = this.dialogFactory.getLoginWindow(true);
                    r.setTitle("Login : Ledgerly.example");
                    r.setVisible(true);
                    r.requestFocus();
                    break;
                // An unregistered device ends the application instead of returning to the login
                // window.
                case 984:
                    MessageDialogs.showFailure(this.frame, "This computer is not a registered device.\nPlease contact our customer support for more information.");
                    exitApplication();
                    break;
                default:
                    MessageDialogs.showInfo(this.frame, e.getMessage());
                    LoginWindow t = this.dialogFactory.getLoginWindow(true);
                    t.setTitle("Login : Ledgerly.example");
                    t.setVisible(true);
                    t.requestFocus();
                    break;
            }
              return;
        }
        if (m instanceof ClientUpdateResponse) {           
            applyLoginResponse((ClientUpdateResponse) m);
            return;
        }
        // the branch session the server sends after a login; a company update's answer (FIN) goes to the finance context
        if (m instanceof BranchInfo && !"FIN".equals(m.getModuleName())) {
            configure((BranchInfo) m);
            return;
        }
        // Until dirty is set, any message other than a ClientUpdateMessage or ClientStatusMessage
        // that BillCalculator flags is shown as an error and dropped. LoginResponse and
        // LinesPayload return above this check, so the login flow is never blocked by it.
        if (!dirty  && !(m instanceof ClientUpdateMessage) && !(m instanceof ClientStatusMessage)) {
            if (BillCalculator.getInstance().isNotResetOtp(m)) {

                MessageDialogs.showError(this.frame, "Got Response Before ClientUpdate.....\n" + m.toString());
                return;
            }
        }
       
        // a finance save answer (module FIN: a voucher saved) goes to the module handlers below, as the finance context's other replies
        boolean financeReply = "FIN".equals(m.getModuleName());
        if (m instanceof ServerResponse && !financeReply) {            
            handleServerResponse((ServerResponse) m);
            return;
        }                
        if (m instanceof QuoteInformationMessage) {
            // Quote information is routed straight to the tool registered under 5016 and bypasses
            // the loop below; this requires that entry to exist in toolsById.
            barcodeToolsById.get(5016).handleMessage(m);
            return;
        }

        // A message with no module name cannot be routed further and is rejected with an error.
        if (m.getModuleName() == null) {
            MessageDialogs.showError(frame, "Module Name null \n" + m.toString());
            return;
        }

        // Every SERVICE-module message returns here whether or not its service name is recognised,
        // so it never reaches the generic tools.
        if (m.getModuleName() != null && m.getModuleName().equals("SERVICE")) {
            if (m instanceof ChargeResponse)
            {
                handleServerResponse((ChargeResponse) m);
            } else if (m instanceof ServiceResponse) {
                ServiceResponse response = (ServiceResponse) m;
                if (response.getServiceName() != null) {
                   if (response.getServiceName().equalsIgnoreCase("RELATION_INFO")) {
                        Vector<TransactionRecord> liResponse = response.getData();
                        if (liResponse != null && !liResponse.isEmpty()) {
                            this.addTransactions(liResponse);
                        }
                    }
                    else if (response.getServiceName().equalsIgnoreCase("GET_EWAY_LEFT")) {
                        
                         // The row count of the response is stored in retryCount as it stands.
                         this.retryCount = response.getRows();
                         
                    }
                }
            }
            return;
        }
        if (BillCalculator.getInstance().isNotResetOtp(m)) {
            
            PendingResponseTracker.clear();
        }
        boolean handled = false;
        // Every registered tool is offered the message, even after one has accepted it. A second
        // acceptance raises a "Duplicate Handling" error but does not stop the loop, and null
        // entries are skipped.
        for (Enumeration e = barcodeToolsById.elements(); e.hasMoreElements();) {
            ModuleHandler handler = (ModuleHandler) e.nextElement();
            if (handler == null) {
                continue;
            }
            boolean h = handler.handleMessage(m);
            if (h) {
                if (handled) {
                    // Duplicate handling
                    MessageDialogs.showError(frame, "Duplicate Handling \n" + m.toString());
                }
                handled = h;
            }
        }
        // A message no tool accepted is shown as an error; nothing else is done with it.
        if (!handled) {
            MessageDialogs.showError(frame, "Message not Handled \n" + m.toString());
            return;
        }

    }

    /**
     * Does nothing unless a reconnection dialog is showing; otherwise it reports the connection
     * established and releases the dialog so a later show creates a new one.
     */
    public final void hideConnectionPanel() {
        if (dialog != null) {
            ReconnectionStatusPanel.connectionEstablished();
            dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            dialog.dispose();
            dialog = null;
        }
    }


    public final void showConnectionPanel() {
        // Only one reconnection dialog exists at a time; the user cannot close it, only the
        // connection code can.
        if (dialog == null) {
            dialog = ConnectionDialogs.createReconnectionDialog("Ledgerly.example");

            dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            SwingUtilities.invokeLater(new 
            Runnable() {
                public void run() {
                }
            }
            );
        }
    }


    private static Properties loadProperties(File f) {
        Properties p = new Properties();
        try {
            // A missing file gives an empty Properties; on an I/O error the values loaded so far
            // are returned.
            if (f.exists()) {
                InputStream in = new FileInputStream(f);
                p.load(in);
                in.close();
            }
        } catch (IOException ie) {
            System.out.println("I/O Exception.");
            ie.printStackTrace();
        }
        return p;
    }


    /**
     * Lazy singleton with no locking, so this relies on being called from one thread.
     */
    public static ClientDataCache getInstance() {
        if (instance == null) {
            DebugLog.log("Client Controller created");
            instance = new ClientDataCache();
        }
        return instance;

    }

    
     public final void exitApplication()
    {
        // Print jobs are cleaned up and the connection is closed and shut down before module
        // settings, and the platform exit comes last.
        cleanupPrintJobs();
        connection.disconnect();
        connection.pauseConnection();
        AppHelper.saveAll();
        LifecycleManager.getDefault().exit();
    }

    private FinancialYear financialYear;
    private Date earliestYearStart;
    private Vector<FinancialYear> financialYears = null;
    private Vector<ReferenceRecord> referenceList;


    private void applyLoginResponse(ClientUpdateResponse reply) {
        dirty = true;

        // A session that already holds a positive login id has been set up before, so a repeated
        // login reply is ignored apart from marking the cache dirty.
        if (session != null && session.getLoginId() > 0L) {
            return;
        }
        applySettings(reply.getSettings());
        // hand the session on to the report part (031) and the renderers (022)
        com.as.common.utils.AppContext.setSettings(companyInfo, session != null ? session.getComId() : 0L);
        com.as.common.utils.AppSettings.setSession(mode, new com.as.common.utils.AppSettings.User(new com.as.common.utils.AppSettings.Permissions(pendingRequest != null && pendingRequest.isExportAllowed(), pendingRequest != null && pendingRequest.isExportAllowed())), companyInfo, pendingRequest != null && pendingRequest.isCanSendMail(), companyInfo.getName(), session != null ? session.getMobileNumber() : "", new Hashtable<String, com.as.common.messages.CustomerRecord>());

        if (reply.getContexts() != null) {
            Vector contextList = reply.getContexts();
            for (int i = 0; i < contextList.size(); i++) {
                BatchBuffer ctx = (BatchBuffer) contextList.elementAt(i);
                getContextsByName().put(ctx.getName(), ctx);
                getContextsById().put(ctx.getId(), ctx);
                getContextList().add(ctx);
            }
        }

        loadVoucherItems(reply.getItems());

        // earliestYearStart starts at the reply's own year and is lowered below by any earlier
        // year in the financial year list.
        earliestYearStart = reply.getFinancialYear().getStartDate();

        FinancialYear year = reply.getFinancialYear();

        // The end date is moved to the end of its day so that entries dated on the last day still
        // count as inside the year.
        year.setEndDate(
            ValueFormatter.toSqlDate(
                AppHelper.toEndOfDay(year.getEndDate())));

        earliestYearStart = year.getStartDate();
        financialYear = year;

        // This check runs after financialYear is assigned above, so it sees the year from this
        // reply.
        if (isOutsideFinancialYear()) {
            String message = "You are not working in current financial year. \n";
            message = message.concat(
                year.getFlagMessage() != null ? year.getFlagMessage() : "");
            MessageDialogs.showError(frame, message);
        }

        Vector auditList = reply.getFinancialYears();

        if (auditList != null) {
            financialYears = auditList;
            for (int i = 0; i < auditList.size(); i++) {
                FinancialYear audit = (FinancialYear) auditList.elementAt(i);

                // keep the earliest start date of all financial years
                if ((earliestYearStart.compareTo(audit.getStartDate()) == 1)) {
                    earliestYearStart = audit.getStartDate();
                }

                // Only the year whose id matches the pending login request becomes the module's
                // financial year; if none matches, ModuleSettings is left as it was.
                if (audit.getId()
                    == pendingRequest.getFinancialYearId()) {
                    AppHelper.setFinancialYear(audit);
                }
            }
        }

        // financialYear is assigned again from the reply, so it always ends up as the reply's
        // year, not the one picked from the list.
        financialYear = reply.getFinancialYear();
        ReconnectionStatusPanel.startTimer(reply.getSettings().getReconnectInterval());

        if (reply.getLbs() != null) {
            sortLbs(reply.getLbs());
        }

        // Each enabled module shows its toolbar and then calls invokeById, so the named toolbar
        // must exist in the pool or findToolbar's result is dereferenced as null.
        if (reply.getSettings().isJewelleryEnabled()) {
            Toolbar window =
                ToolbarPool.getDefault().findToolbar("Jewellery");
            window.setVisible(true);
            invokeById(0L, 69, 5007);
        }

        if (reply.getSettings().isHeadOfficeEnabled()) {
            Toolbar window =
                ToolbarPool.getDefault().findToolbar("HeadOffice");
            window.setVisible(true);
            invokeById(0L, 69, 5015);
        }

        if (reply.getSettings().isJobWorkEnabled()) {
            Toolbar window = ToolbarPool.getDefault().findToolbar("JobWork");
            window.setVisible(true);

            invokeById(0L, 69, 5004);
        }

        if (mode != null && mode.equals("A")
            && reply.getSettings().isRestaurantEnabled()) {
            Toolbar window =
                ToolbarPool.getDefault().findToolbar("Restaurant");
            window.setVisible(true);
            invokeById(0L, 69, 5011);
        }

        if (reply.getSettings().isBankerEnabled()) {
            Toolbar window = ToolbarPool.getDefault().findToolbar("Banker");
            window.setVisible(true);
            invokeById(0L, 69, 5018);
        }

        if (reply.getSettings().isAgencyEnabled()) {
            Toolbar window = ToolbarPool.getDefault().findToolbar("Agency");
            window.setVisible(true);
            invokeById(0L, 69, 5017);
        } else {
            Toolbar window = ToolbarPool.getDefault().findToolbar("Agency");
            window.setVisible(false);
        }

        // mode is dereferenced here without a null check, unlike the restaurant check above.
        if (session.isMultiUser()
            && mode.equals("A")) {

            CurrentUsersInfoAction usersinfoAction =
                SystemAction.get(CurrentUsersInfoAction.class);
            usersinfoAction.setEnabled(true);
        }

        if (reply.getPendingItems() != null) {
            // The pending items are cloned so that later changes to the reply's vector do not
            // reach the cached copy.
            pendingItems = (Vector) reply.getPendingItems().clone();
            AppHelper.setPending(pendingItems);
        }

        bankEntryList = reply.getBankEntries();
        bills = reply.getBills();
        referenceList = reply.getReferences();

        // The account maps are created lazily and then appended to, so a second reply adds to the
        // accounts already cached rather than replacing them.
        if (reply.getAccounts() != null) {
            if (accountList == null) {
                accountList = new Vector<>();

            if (accountsById == null) {
                accountsById = new Hashtable<>();
            }

                    if (accountsByCode == null) {
                        accountsByCode = new Hashtable<>();
            }
            }

            for (int i = 0; i < reply.getAccounts().size(); i++) {
                LedgerAccount account = (LedgerAccount) reply.getAccounts().elementAt(i);
                // one ledger under both names: the finance context's own where it holds it (its limit replies update that one)
                if (getLedgerAccountsById().get(account.getId()) != null) {
                    account = getLedgerAccountsById().get(account.getId());
                }
                accountsById.put(account.getId(), account);
                accountsByCode.put(account.getCode(), account);
                accountList.add(account);
            }
        }

    // Every open window gets the full login reply so it can refresh its own state.
    for (Enumeration e = barcodeToolsById.elements(); e.hasMoreElements();) {
            ModuleHandler dialog = (ModuleHandler) e.nextElement();
            if (dialog != null) {
                dialog.handleMessage(reply);
            }
        }

        ServerRequests.getInstance();
        // CRM data is fetched only in modes "A" and "C"; all three requests are sent as background
        // tasks under the CRM module name.
        if (getInstance().mode != null
            && (getInstance().mode.equals("A")
            || getInstance().mode.equals("C"))) {
             ServerRequests.requestCrmAccounts();

            EntriesMessage request = new EntriesMessage();
            // A positive coordinator id selects the coordinator's variant of the user list.
            if (getInstance().session.getCoordinatorId() > 0) {
                request.setCommand("GET_CRM_USERS_CORD");
            } else {
                request.setCommand("GET_CRM_USERS");
            }
            request.setModuleName("CRM");
            request.setBackgroundTask(true);
            getInstance().submitRequest(request);

            request = new EntriesMessage();
            request.setCommand("GET_SALE_CYCLE");
            request.setModuleName("CRM");
            request.setBackgroundTask(true);
            getInstance().submitRequest(request);

            request = new EntriesMessage();
            request.setCommand("GET_FOLLOW_UP_CYCLE");
            request.setModuleName("CRM");
            request.setBackgroundTask(true);
            getInstance().submitRequest(request);

            if (FeatureFlags.isEnabled(29)) {
                ServerRequests.sendContactDetailRequest();
            } 
        }

        if (getInstance().session.isAssetModuleEnabled()) {
            ServerRequests.getInstance();
            ServerRequests.requestAllAssets();
            ServerRequests.getInstance();
            ServerRequests.requestAssetAttributes();
        }

        MainExplorerTopComponent pl = MainExplorerTopComponent.findInstance();
        Mode mode1 =
            WindowManager.getDefault().findMode("explorer");

        if (mode1 != null) {
            mode1.dockInto(pl);
        }

        if (!pl.isOpened()) {
            pl.clientupdateRecieved(reply);
            pl.open();
        }

        pl.requestActive();
        ReconnectionStatusPanel.setFyDate();

        IdleTimer.reset();

        AppHelper.setTouchScreen(isTouchScreen());

        // Voucher items are loaded a second time here with the same list, after the window has
        // opened.
        loadVoucherItems(reply.getItems());

         if (reply.getSettings().getEmail() == null) {
            EmailRegistrationDialog email =
                new EmailRegistrationDialog(frame, true);
            email.setResizable(false);
            email.setTitle("Email www.vendor.example");
            email.setVisible(true);
        }
        // The periodic sync runs for every mode except "C": first after 30 seconds, then 900
        // seconds after each run ends.
        if (mode == null || !mode.equals("C")) {
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleWithFixedDelay(new PeriodicSyncTask(this), 30L, 900L, TimeUnit.SECONDS);
        }

    }


    // Closes running Acrobat Reader instances and deletes the generated print files.
    public final void cleanupPrintJobs() {

        // Cleanup runs only once the cache is no longer active.
        if (active) { return; }

        try {
            try {
                Process process = Runtime.getRuntime().exec("tasklist.exe /nh");
                BufferedReader input = new BufferedReader(new InputStreamReader(process
                                .getInputStream()));

                String line;

                while ((line = input.readLine()) != null) {
                // Each non-blank tasklist line is cut at its first space to get the image name; a
                // non-blank line without a space makes substring throw, and the outer catch ends
                // the process scan.
                if ((!line.trim().equals(""))
                && (line.substring(0, line.indexOf(" ")).trim().equals(
                                "AcroRd32.exe"))) {
                        Runtime.getRuntime().exec("taskkill.exe  /f /im AcroRd32.exe");
                        // The pause after taskkill gives the reader time to release its open print
                        // files before they are deleted below.
                        Thread.sleep(4000L);
                }
                }
                input.close();
            } catch (Exception err) {
                err.printStackTrace();
            }

            File file =
                new File(
                    System.getProperty("netbeans.user")
                    + System.getProperty("file.separator") + "prints");

            if (file.isDirectory()) {
                // Only files directly inside the prints folder are deleted; delete results are not
                // checked.
                File[] files = file.listFiles();

                for (int i = 0; i < files.length; i++) {
                    File tempFile = files[i];
                    tempFile.delete();
                }
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }


    /**
     * Sends a request after permission, audit and flag checks; any failed check shows a message
     * and the request is not sent.
     */
    public final void submitRequest(Message request) {

                if (request instanceof EditableRequest) {
            EditableRequest existingRequest =
                (EditableRequest) request;

            boolean authorised = false;

                        // New entries are always allowed. Modify and delete requests need mode
                        // "A", and deletions also need the deletion authorisation. Requests that
                        // are neither are allowed.
                        if (existingRequest instanceof NewEntryRequest) {
                authorised = true;

            } else if (existingRequest.isModifyRequest()
                    || existingRequest.isDeletionRequest()) {

                // modifications need an administrator, deletions also the deletion right
                boolean permitted = existingRequest.isModifyRequest();
                if (!permitted) {
                    BillCalculator.getInstance();
                    permitted = BillCalculator.checkDeletionAuthorization();
                }

                if (permitted && mode.equals("A")) {
                    authorised = true;
                }

            } else if (!existingRequest.isModifyRequest()
                    && !existingRequest.isDeletionRequest()) {
                authorised = true;
            }

            if (!authorised) {
                String message = ("Not authorised to "
                + (existingRequest.isDeletionRequest()
                ? "delete." : "modify. \n")).concat(((EditableRequest) request)
                .getFailMessage() != null
                ? ((EditableRequest) request).getFailMessage() : "");
                MessageDialogs.showError(frame, message);
                return;
            }

            // The audit lock is checked only when a session exists, and the head-office id is
            // stamped only then too.
            if (session != null && !checkAuditLock(request)) {
                return;
            }

                        if (session != null) {
                        EditableRequest modRequest =
                (EditableRequest) request;
                modRequest.setHo_id(session.getHo_id());
            }
        }

        if (request instanceof FlaggedRequest) {
                FlaggedRequest vb =
                    (FlaggedRequest) request;
        // Requests carrying one of these flags must also carry flag options; zero counts as none
        // given.
        if (vb.getFlag() != null
                    && ((vb.getFlag().equals("A")
                    || vb.getFlag().equals("IA")
                    || vb.getFlag().equals("MA_A")
                    || vb.getFlag().equals("JAS")))) {
            if (vb.getFlagOptions() == 0) {
                String message = "Request Invalid !  \n Flag Options not mentioned for the request. ";
                MessageDialogs.showError(frame, message);
                    return;
                }
            }
        }

        // Requests without a module name go out under "ADC".
        if (request.getModuleName() == null) {
            request.setModuleName("ADC");
        }

        // Every send counts as user activity and restarts the idle timer.
        IdleTimer.reset();
        RequestManager.getInstance().keep(request); // kept by message key for a report's refresh
          connection.send(request);
    }


        /**
         * When operate is false, only mode "A" may send. Deletions always need the deletion
         * authorisation, and the audit lock is checked whatever the session state.
         */
        public final void sendRequest(Message request,
            boolean operate) {

        if (!operate
            && !mode.equals("A")) {
            MessageDialogs.showInfo(frame, " Not Authorised.");
            return;
        }

                if (request instanceof EditableRequest
            && ((EditableRequest) request).isDeletionRequest()) {

                BillCalculator.getInstance();
                if (!BillCalculator.checkDeletionAuthorization()) {
                MessageDialogs.showInfo(frame, " Not Authorised.");
                return;
            }
        }

                if (!checkAuditLock(request)) {
            return;
        }

        if (request.getModuleName() == null) {
            request.setModuleName("ADC");
        }

        IdleTimer.reset();
        RequestManager.getInstance().keep(request); // kept by message key for a report's refresh
          connection.send(request);
    }


    public final void dispatchRequest(
        Message request, int windowId) {
        ModuleHandler dialog = getWindow(windowId);

        if (dialog != null) {
            dialog.handleMessage(request);
        }
    }


        // Blocks voucher changes once the financial year has been audited.
        private boolean checkAuditLock(Message request) {

                // Audit-exempt requests pass before the year is looked at.
                if (request instanceof AuditExemptRequest) {
            return true;
        }

                // With no financial year loaded every request passes, so the null branch just
                // below is never reached.
                if (financialYear == null) {
            return true;
        }

                if (financialYear == null) {
            MessageDialogs.showInfo(frame, " The Financial year Audit information not found. \nSo you can not create/modify/delete any voucher.");
            return false;

                } else if (request instanceof VoucherRequest) {

                        if (!financialYear.isAudited()) {
                return true;
                    } else {
                MessageDialogs.showInfo(frame, " The Financial year has been audited. \nSo you can not create/modify/delete any voucher.");
                return false;
            }

        } else if (request instanceof EditableRequest) {
                         EditableRequest existingRequest =
                        (EditableRequest) request;

            // Other editable requests are refused in an audited year only when they modify or
            // delete.
            if (existingRequest.isModifyRequest()
                || existingRequest.isDeletionRequest()) {

                        if (!financialYear.isAudited()) {
                return true;
                    } else {
                MessageDialogs.showInfo(frame, " The Financial year has been audited. \nSo you can not modify/delete any voucher.");
                return false;
            }
            }

        }

        return true;
    }


    public final void loadVoucherItems(Vector items) {

        // Items are skipped in mode "C", but the cart still loads below when the session enables
        // it.
        if (!mode.equals("C")) {
            for (int i = 0; i < items.size(); i++) {
                Item pc = (Item) items.elementAt(i);

                // Items in currency 21 start with zero quantities and amounts. All other items
                // take their currency's rate as the secondary amount, so their currency id must be
                // present in getCurrencies().
                if (pc.getCurrencyId() != 21L) {
                    pc.setSecondaryAmount(entriesById().get(pc.getCurrencyId()).getRate());
                } else {
                    pc.setSecondaryQuantity(BigDecimal.ZERO);
                    pc.setSecondaryAmount(BigDecimal.ZERO);
                    pc.setQuantity(BigDecimal.ZERO);
                    pc.setAmount(BigDecimal.ZERO);
                }

                pc.setCurrencySymbol(entriesById().get(pc.getCurrencyId())
                    .getSymbol());

                getItemsById().put(pc.getId(), pc);
                getItemsByCode().put(pc.getCode(), pc);
                getVoucherItems().add(pc);
            }
        }

        if (session.isCartEnabled()) {
            AppCache.getInstance();
            AppCache.loadCartItems();
        }

    }


    public final void applyTransactions(Vector transactions) {

        for (int i = 0; i < transactions.size(); i++) {
            RateLine line = (RateLine) transactions.elementAt(i);

                        // Users outside mode "A" see zero rates when the login settings hide
                        // rates.
                        if (!mode.equals("A")
                && pendingRequest.hideRatesForUsers()) {
                line.setRate(BigDecimal.ZERO);
            }

            if (line.getName() != null) {
                AppCache.getInstance().getRateLinesByName().put(
                    line.getName(), line);
            }

            Item pc =
                getItemsById().get(line.getItemId());

            // Lines for items that are not cached are still indexed by name above, but are not
            // added to any item.
            if (pc == null) {
                continue;
            }

            if (pc.getRateLines() == null) {
                pc.setRateLines(new Vector());
            }

            // Only stock entries in a currency other than 21 add to the item's totals and its
            // group's amount.
            if (line.isStockEntry() && pc.getCurrencyId() != 21L) {
                pc.getRateLines().add(line);

                pc.setQuantity(pc.getQuantity().add(
                        AdcNumberFormatter.getDefault().setAmount(line.getQuantity())));

                // The amount is added only when the quantity compares as non-zero against null.
                if (ValueFormatter.compareAmounts(line.getQuantity(), null) != 0) {
                    pc.setAmount(pc.getAmount().add(
                            ValueFormatter.formatAmount(line.getAmount())));
                }

                if (ValueFormatter.compareAmounts(line.getSecondaryQuantity(), null) != 0) {
                    pc.setSecondaryQuantity(pc.getSecondaryQuantity().add(
                            AdcNumberFormatter.getDefault().setAmount(line.getSecondaryQuantity())));
                    pc.setSecondaryAmount(pc.getSecondaryAmount().add(
                            ValueFormatter.formatAmount(line.getSecondaryAmount())));
            }

                ItemGroup group = itemGroupsById.get(pc.getGroupId());

                // A missing group is logged, and the next line then throws on the null group.
                if (group == null) {
                    System.err.println(" item Id : " + pc.getId() + "GRP : "
                            + group + "  GroupId :" + pc.getGroupId() + " item Id : "
                            + pc.getId());
                }

                group.setAmount(AdcNumberFormatter.getDefault().setAmount(group.getAmount()).add(
                        AdcNumberFormatter.getDefault().setAmount(line.getSecondaryAmount())));
            }
        }

        MainExplorerTopComponent pl =
            MainExplorerTopComponent.findInstance();

        // An empty payload is passed so that an open explorer refreshes from the updated cache.
        if (pl.isOpened()) {
            pl.clientupdateRecieved(new ClientUpdateResponse());
        }

    }


    /**
     * Returns the sorted group names, leaving out groups in categories 29, 30, 31, 60, 80 and 84
     * and any name whose group lookup is null.
     */
    public final ArrayList getReportKeys() {

        ArrayList keys = new ArrayList<>();

        for (Enumeration enumer = getGroupsByName().keys();
                enumer.hasMoreElements();) {
            String key = enumer.nextElement().toString();
            ItemGroup group =
                getGroupsByName().get(key);

            if (group != null && group.getCategoryId() != 29L
                    && group.getCategoryId() != 30L && group.getCategoryId() != 31L
                    && group.getCategoryId() != 60L && group.getCategoryId() != 84L
                    && group.getCategoryId() != 80L) {
                keys.add(key);
            }
        }

        keys = copyList(keys);

        return keys;
    }


    /**
     * The collection getters create an empty collection on first use, so they never return null.
     */
    public final Vector<Item> getVoucherItems() {

        if (items == null) {
            items = new Vector<>();
        }

        return items;
    }


        public final Hashtable<Long, Item> getItemsById() {

            if (itemsById2 == null) {
                itemsById2 = new Hashtable<>();
        }

        return itemsById2;
    }


            public final Hashtable<String, Item> getItemsByCode() {

        if (itemsByName == null) {
                itemsByName = new Hashtable<>();
        }

        return itemsByName;
        }


    public final Hashtable<Long, Item> getGroupItemsById() {

        if (groupItemsById == null) {
            groupItemsById = new Hashtable<>();
        }

        return groupItemsById;
        }


    public final Hashtable<String, Item> getGroupItemsByCode() {

                if (groupItemsByCode == null) {
            groupItemsByCode = new Hashtable<>();
                }

        return groupItemsByCode;
            }


      public final void setAttribute(Object key, AttributeHandler value) {
          if (attributes == null) {
              attributes = new Hashtable<>();
          }

          attributes.put(key, value);
        }


        /**
         * Returns null until the first setAttribute call.
         */
        public final Hashtable getAttributes() {
            return attributes;
        }

    private Hashtable<Long, LedgerAccount> indexedLedgerAccounts = null;
    private Hashtable<Long, ItemScheme> schemeIndex = null;
    private Hashtable<Long, TaxRate2> taxDetailsById = null;
    private Hashtable<String, TaxRate2> detailsByName = null;
    private Hashtable listenerMap = new Hashtable();
    private Hashtable observerMap = new Hashtable();
    private Vector<ItemScheme> lineItems = null;
    private Vector<TaxRate2> taxRateList = null;
    private Vector pendingQueue = new Vector();
    public Vector notices = new Vector();
    private Vector lineList = null;
    private Vector groupList = null;
    private Vector accountGroupList = null;
    private Vector optionList = null;
    private Vector cityList;
    private Vector auxRecords;
    private Vector<ListEntry> listEntries;
    private Hashtable<Long, Vector<GroupedEntry>> groupedEntriesByGroup;


	/**
	 * Splits the narrations by type. Null or "N" entries start the selection list, "S" entries go
	 * to the shared narration list, and any other type is dropped. Depending on the company's
	 * selection mode, names are then appended: mode 1 adds debtor/creditor names, mode 3 adds
	 * party names, and any other mode adds nothing.
	 */
	public final void collectSelections(Vector vratings) {
		Vector r2 = new Vector();
		Narration p;
		for (int i = 0; i < vratings.size(); i++) {
			p = (Narration) vratings.elementAt(i);
			// untyped and "N" entries are kept here, "S" entries go to the shared list
			if (p.getType() == null || p.getType().equals("N")) {
				r2.add(p);
			} else if (p.getType() != null && p.getType().equals("S")) {
				AppCache.getInstance().getNarrations().add(p);
			}
		}
		if (companyInfo.getSelectionMode() == 1) {
			LedgerAccount ss;
			for (int i = 0; i < AppCache2.getInstance().getDebtorCreditors().size(); i++) {
				ss = AppCache2.getInstance().getDebtorCreditors().elementAt(i);
				p = new Narration();
				p.setText(ss.getName());
				r2.add(p);
			}
		} else if (companyInfo.getSelectionMode() == 3) {
			PartyEntry entry;
			for (int i = 0; i < AppCache2.getInstance().getPartyEntries().size(); i++) {
				entry = (PartyEntry) AppCache2.getInstance().getPartyEntries().elementAt(i);
				p = new Narration();
				p.setText(entry.getName());
				r2.add(p);
			}
		}
		// Replaces the previous selection list rather than merging into it, then pushes the texts
		// to ModuleSettings.
		this.pendingRemoves = r2;
		persistRows();
	}


	/**
	 * Passes only the text of each narration to ModuleSettings.applyList. Nothing is pushed when
	 * the list is null or empty, so an empty selection keeps the earlier applied list.
	 */
	private void persistRows() {
		if (pendingRemoves != null) {
			if (!pendingRemoves.isEmpty()) {
				Vector u = new Vector();
				for (Narration n : (Vector<Narration>) pendingRemoves) {
					u.add(n.getText());
				}
				AppHelper.applyList(u);
			}
		}
	}


	public final Vector getSelectedRows() {
		if (this.pendingRemoves == null) {
			this.pendingRemoves = new Vector();
		}
		return this.pendingRemoves;
	}


	/**
	 * Appends without clearing. A repeated payload overwrites entries in the id and code maps but
	 * duplicates them in the line and group lists.
	 */
	public final void loadLinesAndGroups(ClientUpdateResponse payload) {
		if (payload.getCategories() != null) {
			for (ItemCategory l : (Vector<ItemCategory>) payload.getCategories()) {
				getLinesById().put(l.getId(), l);
				this.getLinesByCode().put(l.getCode(), l);
				this.getLineList().add(l);
			}
		}
		if (payload.getStyles() != null) {
			for (ItemStyle c : (Vector<ItemStyle>) payload.getStyles()) {
				this.getStylesById().put(c.getId(), c);
				this.getGroupsByCode().put(c.getCode(), c);
				this.getGroupList().add(c);
			}
		}
	}


	public final Vector getLineList() {
		if (this.lineList == null) {
			this.lineList = new Vector();
		}
		return this.lineList;
	}


	public final Hashtable<Long, ItemCategory> getLinesById() {
		if (this.linesById == null) {
			this.linesById = new Hashtable<Long, ItemCategory>();
		}
		return this.linesById;
	}


	public final Hashtable<String, ItemCategory> getLinesByCode() {
		if (this.itemCategoriesByName == null) {
			this.itemCategoriesByName = new Hashtable<String, ItemCategory>();
		}
		return this.itemCategoriesByName;
	}


	public final Vector getGroupList() {
		if (this.groupList == null) {
			this.groupList = new Vector();
		}
		return this.groupList;
	}


	public final Hashtable<Long, ItemStyle> getStylesById() {
		if (this.itemStylesById == null) {
			this.itemStylesById = new Hashtable<Long, ItemStyle>();
		}
		return this.itemStylesById;
	}

	public final Hashtable<String, ItemStyle> getGroupsByCode() {
		if (this.itemStylesByName == null) {
			this.itemStylesByName = new Hashtable<String, ItemStyle>();
		}
		return this.itemStylesByName;
	}


	public final void storeDetails(Vector deals) {
		if (deals != null) {
			// Sorting happens before the null check on deals can matter. A null deals skips the
			// sort but then throws in the loop, and the catch only prints that exception.
			Collections.sort(deals, new TaxRateComparator(this));
		}
		try {

			// An exception partway through leaves the earlier rates registered and indexed and the
			// later ones absent. The loop does not roll back.
			for (int i = 0; i < deals.size(); i++) {
				TaxRate2 cd;
				cd = (TaxRate2) deals.elementAt(i);

				// Every rate is registered and indexed by id and name. Only rates that GstUtils
				// accepts as valid entries reach getTaxRateList().
				TaxCalculator.getInstance().registerTaxRate(cd);
				this.getDetailsById().put(new Long(cd.getId()), cd);
				this.getDetailsByName().put(cd.getName(), cd);

				// The list is appended to and never cleared, so calling this twice with the same
				// rates lists them twice. The id and name maps simply overwrite the old entries.
				if (TaxCalculator.getInstance().isValidTaxRateEntry(cd)) {
					this.getTaxRateList().add(cd);
				}

			}
		} catch (java.lang.Exception e) {
			e.printStackTrace();
		}

	}


	public final Vector getTaxRateList() {
		if (this.taxRateList == null) {
			this.taxRateList = new Vector();
		}
		return this.taxRateList;
	}


	public final TaxRate2 findDetailById(long id) {
		// Reads the field directly, so this throws NullPointerException until storeDetails or
		// getDetailsById has created the map.
		return taxDetailsById.get(new Long(id));
	}


	public final Hashtable<String, TaxRate2> getDetailsByName() {
		if (this.detailsByName == null) {
			this.detailsByName = new Hashtable<String, TaxRate2>();
		}
		return this.detailsByName;
	}


	public final Hashtable<Long, TaxRate2> getDetailsById() {
		if (this.taxDetailsById == null) {
			this.taxDetailsById = new Hashtable<Long, TaxRate2>();
		}
		return this.taxDetailsById;
	}


	public final void setAccountGroups(Vector data) {
		this.accountGroupList = data;
	}


	public final void setOptionList(Vector data) {
		optionList = data;
	}


	public final Vector getOptionList() {
		if (optionList == null) {
			optionList = new Vector();
		}
		return optionList;
	}


	public final AccountGroup findAccountGroupByCode(String code) {
		if (code != null) {
			// Throws NullPointerException if setAccountGroups was never called or was given null,
			// because the field is read directly and not through getAccountGroups().
			for (AccountGroup t : (Vector<AccountGroup>) accountGroupList) {
				if (t.getCode().equals(code)) {
					return t;
				}
			}
		}
		return null;
	}


	/** The account group of this name (any letter case), null when none. */
	public final AccountGroup findAccountGroupByName(String name) {
		for (AccountGroup t : (Vector<AccountGroup>) getAccountGroups()) {
			if (t.getName() != null && t.getName().equalsIgnoreCase(name)) {
				return t;
			}
		}
		return null;
	}

	/** Whether a new payroll department's name is already an account group's (a department is kept as a group). */
	public final boolean isDepartmentIdentityTaken(String name) {
		return findAccountGroupByName(name) != null;
	}

	public final AccountGroup findAccountGroupById(long id) {
		// Ids of zero or below always return null without scanning the list.
		if (id > 0) {
			for (AccountGroup t : (Vector<AccountGroup>) accountGroupList) {
				if (t.getId() == id) {
					return t;
				}
			}
		}
		return null;
	}


	public final Vector getAccountGroups() {
		if (accountGroupList == null) {
			accountGroupList = new Vector();
		}
		return accountGroupList;
	}


	public final Vector getPendingQueue() {
		if (pendingQueue == null) {
			pendingQueue = new Vector();
		}
		return pendingQueue;
	}


	public final void addDropdownOptions(Vector dd) {
		for (int i = 0; i < dd.size(); i++) {
			DropdownOption rr = (DropdownOption) dd.elementAt(i);
			// An option with id 0 is relabelled in place as the placeholder entry. The caller's
			// object is mutated, not a copy.
			if (rr.getId() == 0) {
				rr.setLabel("Select option");
			}
			this.getPendingQueue().add(rr);
		}
	}


	public final void addNotices(Vector newNotices) {
		if (notices == null) {
			notices = new Vector();
		}
		for (int i = 0; i < newNotices.size(); i++) {
			Notice n = (Notice) newNotices.elementAt(i);
			notices.add(n);
		}
	}


	/**
	 * The three city tables are filled the same way, keyed by both id and name. A repeated id or
	 * name overwrites the earlier entry in that table.
	 */
	public final void addToCityTableB(Vector cities) {
		if (cityTableB == null) {
			cityTableB = new BiKeyMap<Long, String, City>();
		}
		for (int i = 0; i < cities.size(); i++) {
			City p = (City) cities.elementAt(i);
			cityTableB.put(p.getId(), p.getName(), p);

		}
	}


	public final void addToCityTableA(Vector cities) {
		if (cityTableA == null) {
			cityTableA = new BiKeyMap<Long, String, City>();
		}
		for (int i = 0; i < cities.size(); i++) {
			City p = (City) cities.elementAt(i);
			cityTableA.put(p.getId(), p.getName(), p);

		}
	}


	public final void addToCityTableC(Vector cities) {
		if (cityTableC == null) {
			cityTableC = new BiKeyMap<Long, String, City>();
		}
		for (int i = 0; i < cities.size(); i++) {
			City p = (City) cities.elementAt(i);
			cityTableC.put(p.getId(), p.getName(), p);

		}
	}


	public final void addListEntries(Vector entries) {
		for (int i = 0; i < entries.size(); i++) {
			ListEntry entry = (ListEntry) entries.elementAt(i);
			this.getListEntries().add(entry);
		}
	}


	public final Vector<ListEntry> getListEntries() {
		if (listEntries == null) {
			listEntries = new Vector<ListEntry>();
		}
		return listEntries;
	}


	/**
	 * Buckets entries by group id and keeps arrival order within each group.
	 */
	public final void addGroupedEntries(Vector entries) {
		for (int i = 0; i < entries.size(); i++) {
			GroupedEntry entry = (GroupedEntry) entries.elementAt(i);
			Vector v = getGroupedEntriesByGroup().get(entry.getGroupId());
			if (v == null) {
				v = new Vector();
				v.add(entry);
				getGroupedEntriesByGroup().put(entry.getGroupId(), v);
			} else {
				v.add(entry);
			}
		}
	}


	public final Hashtable<Long, Vector<GroupedEntry>> getGroupedEntriesByGroup() {
		if (groupedEntriesByGroup == null) {
			groupedEntriesByGroup = new Hashtable<Long, Vector<GroupedEntry>>();
		}
		return groupedEntriesByGroup;
	}


	/**
	 * Throws NullPointerException if session is unset and any city has a non-zero branch id. A
	 * null or empty input still creates the empty collections.
	 */
	public final void storeCities(Vector cities) {
		if (this.cityList == null)
			this.cityList = new Vector();
		if (this.citiesById == null)
			this.citiesById = new Hashtable<Long, City>();
		if (this.citiesByName == null)
			this.citiesByName = new Hashtable<String, City>();
		if (cities != null) {
			if (!cities.isEmpty()) {
				for (int i = 0; i < cities.size(); i++) {
					City c = (City) cities.elementAt(i);

					// entries bound to a branch are only kept for the current session's branch
					if (c.getBranchId() != 0) {
						if (c.getBranchId() != session.getId()) {
							continue;
						}
					}

					this.cityList.add(c);
					this.citiesById.put(c.getId(), c);
					this.citiesByName.put(c.getName(), c);
				}
			}
		}

	}


	public final Vector getCityList() {
		if (cityList == null)
			cityList = new Vector();
		return cityList;
	}


	public final City findCityById(long id) {
		if (citiesById == null)
			citiesById = new Hashtable<Long, City>();
		return citiesById.get(id);
	}


	// id type (identity document kind) of a contact person, from the list AppCache2 holds; null when not found
	public final com.as.common.messages.IdentityDocument findIdTypeById(int id) {
		for (com.as.common.messages.IdentityDocument doc : AppCache2.getInstance().getIdentityDocuments())
			if (doc.getId() == id)
				return doc;
		return null;
	}


	// id type of a witness by its name, from the same identity document list; null when not found
	public final com.as.common.messages.IdentityDocument findIdType(String name) {
		for (com.as.common.messages.IdentityDocument doc : AppCache2.getInstance().getIdentityDocuments())
			if (doc.getName() != null && doc.getName().equals(name))
				return doc;
		return null;
	}

	// the names of the identity document kinds, for id type selection lists
	public final Vector<String> getIdTypeNames() {
		Vector<String> names = new Vector<String>();
		for (com.as.common.messages.IdentityDocument doc : AppCache2.getInstance().getIdentityDocuments())
			names.add(doc.getName());
		return names;
	}

	public final City findCityByName(String name) {
		if (citiesByName == null)
			citiesByName = new Hashtable<String, City>();
		return citiesByName.get(name);
	}


	/**
	 * Throws NullPointerException if storeCities and getCityList have both not run yet, because
	 * the field is read directly.
	 */
	public final ArrayList listCityNames() {
		ArrayList ba = new ArrayList();
		City c;
		for (int i = 0; i < this.cityList.size(); i++) {
			c = (City) cityList.elementAt(i);
			ba.add(c.getName());
		}
		return ba;
	}


	public final Vector getNotices() {
		if (notices == null) {
			notices = new Vector();
		}
		return notices;
	}


	public static boolean hasStretchSetting() {
		return SettingsStore.getInstance().isEnabled("Stretch");

	}


	/**
	 * These accessors read the "ready" and "editing" fields under different names. The Stretch
	 * flag is held in ready, and read-only is held in editing.
	 */
	public final boolean isStretchEnabled() {
		return ready;
	}


	public final boolean isReadOnly() {
		return editing;
	}


	public final void setReadOnly(boolean b) {
		this.editing = b;
	}


	public final void setStretchEnabled(boolean b) {
		ready = b;
	}


	public final WindowRegistry getMainHandler() {
		return dialogFactory;
	}


	public final Vector getPendingItems() {
		if (pendingItems == null) {
			pendingItems = new Vector();
		}
		return pendingItems;
	}


	public static Border createTitledBorder(String label) {
		// The literal style 1 is Font.BOLD. The zero justification and position arguments select
		// the default title placement.
		return BorderFactory.createTitledBorder(null, label, 0, 0, new Font("Tahoma", 1, 14), new Color(0, 0, 102));
	}


	/**
	 * Registering twice under the same id replaces the earlier observer.
	 */
	public final void registerListener(Object id, ChangeObserver obs) {
		listenerMap.put(id, obs);
	}


	/** A window waiting for a reply under the key (CardSettlementDialog's "CCard_Receipt"); replaces an earlier one. */
	public final void registerListener(Object id, com.as.interfaces.ResponseListener listener) {
		listenerMap.put(id, listener);
	}

	/** Drops the listener registered under the key (= unregisterListener). */
	public final void removeListenersFor(String id) {
		unregisterListener(id);
	}

	/** Sends a voucher to the server (card settlement receipts); the reply comes as a VoucherResponse. */
	public final void sendVoucher(com.as.common.messages.JournalVoucher voucher) {
		submitRequest(voucher);
	}

	public final void unregisterListener(Object id) {
		listenerMap.remove(id);
	}


	public final Hashtable getListenerMap() {
		return listenerMap;
	}


	public final void registerObserver(Object key, ChangeObserver observer) {
		observerMap.put(key, observer);
	}


	public final void unregisterObserver(Object key) {
		observerMap.remove(key);
	}


	public final Hashtable getObserverMap() {
		return observerMap;
	}


	public final CompanyInfo getCompanyData() {
		return companyInfo;
	}


	/**
	 * The -1 and -2 arguments choose what lookup returns. getSettingFlag unboxes the result, so a
	 * null result or a non-Boolean value throws.
	 */
	public final Object getSettingString(String key) {
		return getWindow(5001).invokeByName(key, -1);
	}


	public final boolean getSettingFlag(String key) {
		return (Boolean) getWindow(5001).invokeByName(key, -2);
	}


	/**
	 * The order matters: companyInfo must be set before its module config, module list and UI
	 * setting are read. This throws NullPointerException if amountFormatter is unset.
	 */
	/** Sends the edited company settings (master settings panels); the reply reports the save. */
	public final void updateSettings(CompanyInfo settings) {
		submitRequest(settings);
	}

	/** Same as updateSettings (MasterSettingsPanel2). */
	public final void setCompanyInfo(CompanyInfo settings) {
		updateSettings(settings);
	}

	/** The account books of the company settings (ChequeFieldMessage rows, = getOpeningBalances). */
	@SuppressWarnings("unchecked")
	public final Vector<ChequeFieldMessage> getChequeFieldMessages() {
		return getOpeningBalances();
	}

	public final void applySettings(CompanyInfo info) {
		this.companyInfo = info;
		amountFormatter.initDateFormat();
		AppHelper.apply(this.companyInfo.getModuleConfig());
		AppHelper.applyList(this.companyInfo.getModuleList());
		AppHelper.apply(info);
		AdcNumberFormatter.setDisplayFigureInVoucher(info.getDisplayFigureInVoucher());
		AdcNumberFormatter.setDisplayFigureInReport(info.getDisplayFigureInReport());
		AdcNumberFormatter.setPrintFigureIn(info.getPrintFigureIn());
		UiSettings.apply(this.companyInfo.getUiSetting());
	}


	public final void setProfile(Preferences staffProfile) {
		this.detailInfo = staffProfile;
	}


	public final Preferences getProfile() {
		return detailInfo;
	}


	/**
	 * Throws NullPointerException while session is unset.
	 */
	public final int getSessionCode() {
		return session.getCode();
	}


	public final void addAuxRecords(Vector records) {
		for (int i = 0; i < records.size(); i++) {
			AuxRecord record = (AuxRecord) records.elementAt(i);
			getAuxRecords().add(record);
		}
	}


	public final Vector getAuxRecords() {
		if (auxRecords == null) {
			auxRecords = new Vector();
		}
		return auxRecords;
	}


	/**
	 * The name key is trimmed. Parent and group indexes only receive schemes with a positive
	 * parent id, or with group flag "Y" and parent id 0. Each index keeps the last scheme seen for
	 * a given key.
	 */
	public final void loadItemSchemes(Vector itemSchemes) {
		for (int i = 0; i < itemSchemes.size(); i++) {
			ItemScheme scheme = (ItemScheme) itemSchemes.elementAt(i);
			getSchemeIndex().put(scheme.getId(), scheme);
			getItemSchemesByName().put(scheme.getName().trim(), scheme);
			if (scheme.getParentId() > 0L) {
				getItemSchemesByParentId().put(scheme.getParentId(), scheme);
			}
			if (scheme.getGroupFlag() != null) {
				if (scheme.getGroupFlag().equals("Y")) {
					if (scheme.getParentId() == 0L) {
						getGroupSchemesByGroupId().put(scheme.getGroupId(), scheme);
					}
				}
			}
			getLineItems().add(scheme);
		}
	}


	public final Vector getLineItems() {
		if (lineItems == null) {
			lineItems = new Vector();
		}
		return lineItems;
	}


	public final Hashtable<Long, ItemScheme> getSchemeIndex() {
		if (schemeIndex == null) {
			schemeIndex = new Hashtable<Long, ItemScheme>();
		}
		return schemeIndex;
	}


	/**
	 * This method and getAccountRecords share the ledgerEntries field and return the same vector.
	 */
	public final Vector getCuentas() {
		if (ledgerEntries == null) {
			ledgerEntries = new Vector();
		}
		return ledgerEntries;
	}


	/**
	 * Throws NullPointerException if mode is still null. Any mode other than "A" needs the right's
	 * key in getRightsById(); mode "A" passes every check without a lookup.
	 */
	public final boolean hasRight(int right) {
		// mode "A" has every right
		if (!mode.equals("A") && !getRightsById().containsKey(right)) {
			return false;
		}
		return true;
	}

	/** A report/menu node code the user may open (the explorer tree and dashboard check) = hasRight. */
	public final boolean isSelectable(int nodeCode) {
		return hasRight(nodeCode);
	}

	/** DropdownOptions' name for getTaxRateList (the tax rate rows). */
	public final Vector getTaxRates() {
		return getTaxRateList();
	}

	/** The scheme/rate group of an id (getSchemeRefsById), null if unknown. */
	public final SchemeRef findItemById(long id) {
		return getSchemeRefsById().get(Long.valueOf(id));
	}

	/** = getBarCodeConfigs (004 and DropdownOptions spell it Barcode). */
	public final Vector<BarCodeConfigMessage> getBarcodeConfigs() {
		return getBarCodeConfigs();
	}

	/** The barcode configuration with that id, null when there is none. */
	public final BarCodeConfigMessage findBarcodeConfig(long id) {
		for (BarCodeConfigMessage config : getBarCodeConfigs()) {
			if (config.getId() == id) {
				return config;
			}
		}
		return null;
	}

	/** The bank list offered for selection (DropdownOptions.getBankNames) = getBankAccounts. */
	public final Vector getBanks() {
		return getBankAccounts();
	}

	/** The shelves as a list (CompletionUiManager.getMessageNames). */
	public final Vector getShelfList() {
		return new Vector(getShelvesById().values());
	}

	/** The narration rows the narration lookup (NarrationTableModel) lists = getSelectedRows. */
	public final Vector getNarrationData() {
		return getSelectedRows();
	}

	/** Ledger accounts of a group and the groups below it (CompletionUiManager.getItemSourceFlag) = getLedgerEntriesForGroup. */
	public final Vector getGroupAccounts(long groupId) {
		return getLedgerEntriesForGroup(groupId);
	}

	private Vector departments = null;

	/** The company's departments (014 lists, 005 production and 006 payroll add and remove rows). */
	public final Vector getDepartments() {
		if (departments == null) {
			departments = new Vector();
		}
		return departments;
	}

	public final void setDepartments(Vector departments) {
		this.departments = departments;
	}


	public final Vector<LedgerAccount> getAccountRecords() {
		if (ledgerEntries == null) {
			ledgerEntries = new Vector<LedgerAccount>();
		}
		return ledgerEntries;
	}


	public final Hashtable<Long, LedgerAccount> getLedgerAccountsById() {
		if (ledgerAccountsById == null) {
			ledgerAccountsById = new Hashtable<Long, LedgerAccount>();
		}
		return ledgerAccountsById;
	}

	/** The ledger with the id (as 004's AppContext.getMessageById). */
	public final LedgerAccount getMessageById(long id) {
		return getLedgerAccountsById().get(Long.valueOf(id));
	}


	/**
	 * Keeps only items of type "I" and returns a new vector, leaving the source collection
	 * unchanged.
	 */
	public static Vector<Item> getInvoiceEntries() {
		AppCache2 t = AppCache2.getInstance();
		Vector<Item> l = AppCache2.getItemsForGroup(0);

		return l.stream().filter(c -> {
			if (c.getType() != null && c.getType().equals("I")) {
				return true;
			}
			return false;
		}).collect(Collectors.toCollection(Vector::new));
	}


	public final Hashtable<String, LedgerAccount> getLedgerAccountsByName() {
		if (ledgerAccountsByName == null) {
			ledgerAccountsByName = new Hashtable<String, LedgerAccount>();
		}
		return ledgerAccountsByName;
	}

	/** The ledgers by name (= getLedgerAccountsByName). */
	public final Hashtable<String, LedgerAccount> getLedgersByName() {
		return getLedgerAccountsByName();
	}


	public final Hashtable<Long, LedgerAccount> getIndexedLedgerAccounts() {
		if (indexedLedgerAccounts == null) {
			indexedLedgerAccounts = new Hashtable<Long, LedgerAccount>();
		}
		return indexedLedgerAccounts;
	}


	public final Hashtable<Long, SchemeRef> getSchemeRefsById() {
		if (itemsById == null) {
			itemsById = new Hashtable<Long, SchemeRef>();
		}
		return itemsById;
	}


	public final Hashtable<String, SchemeRef> getSchemeRefsByName() {
		if (schemeRefsByName == null) {
			schemeRefsByName = new Hashtable<String, SchemeRef>();
		}
		return schemeRefsByName;
	}


	public final Hashtable<Long, Long> getIdMap() {
		if (idMap == null) {
			idMap = new Hashtable<Long, Long>();
		}
		return idMap;
	}


	public final SchemeRef findSchemeRefById(long id) {
		// Ids of zero or below return null. Otherwise this reads the field directly and throws
		// until getSchemeRefsById has created the map.
		if (id > 0) {
			return itemsById.get(new Long(id));
		} else {
			return null;
		}
	}


	public final SchemeRef findSchemeRefByName(String n) {
		return schemeRefsByName.get(n);
	}


	/**
	 * A null input does nothing. Otherwise forms are indexed by id and code and appended to the
	 * list, with duplicates repeated in the list.
	 */
	public final void storeForms(Vector newForms) {
		if (newForms != null) {
			if (formsById == null) {
				formsById = new Hashtable<Long, Form>();
			}
			if (formsByCode == null) {
				formsByCode = new Hashtable<String, Form>();
			}
			if (forms == null) {
				forms = new Vector<Form>();
			}
			for (int i = 0; i < newForms.size(); i++) {
				Form form = (Form) newForms.elementAt(i);
				formsById.put(new Long(form.getId()), form);
				formsByCode.put(form.getCode(), form);
				forms.add(form);
			}
		}
	}


	public final void storeSchedules(Vector newSchedules) {
		if (newSchedules != null) {
			if (scheduleRecordsById == null) {
				scheduleRecordsById = new Hashtable<Long, ScheduleRecord>();
			}
			if (scheduleRecordsByName == null) {
				scheduleRecordsByName = new Hashtable<String, ScheduleRecord>();
			}
			if (scheduleRecords == null) {
				scheduleRecords = new Vector<ScheduleRecord>();
			}
			for (int i = 0; i < newSchedules.size(); i++) {
				ScheduleRecord schedule = (ScheduleRecord) newSchedules.elementAt(i);
				scheduleRecordsById.put(new Long(schedule.getId()), schedule);
				// The name map is keyed by the schedule's code, not by its name.
				scheduleRecordsByName.put(schedule.getCode(), schedule);
				scheduleRecords.add(schedule);
			}
		}
	}

    private Vector designationList = null;


	/**
	 * Indexes each Designation by id and by name, and appends it to the list. A repeated id or
	 * name replaces the earlier map entry, but the list keeps both copies. A null argument does
	 * nothing.
	 */
	public final void addDefinitions(Vector definitions) {
		if(definitions == null)
			return;

		if(designationsById == null)
			designationsById = new Hashtable<Long, Designation>();

		if(designationsByName == null)
			designationsByName = new Hashtable<String, Designation>();

		if(designationList == null)
			designationList = new Vector<Designation>();

		for(int i=0; i<definitions.size(); i++) {
			Designation d = (Designation)definitions.elementAt(i);

			designationsById.put(new Long(d.getId()), d);
			designationsByName.put(d.getName(), d);

			designationList.add(d);
		}
	}


	public final Vector<Designation> getDesignationList() {
		if(designationList == null)
			designationList = new Vector<Designation>();

		return designationList;
	}


	public final Hashtable<Long, Designation> getDesignationsById() {
		if(designationsById == null)
			designationsById = new Hashtable<Long, Designation>();

		return designationsById;
	}


	public final Hashtable<String, Designation> getDesignationsByName() {
		if(designationsByName == null)
			designationsByName = new Hashtable<String, Designation>();

		return designationsByName;
	}


	public final Vector<ScheduleRecord> getScheduleList() {
		return scheduleRecords;
	}


	public final ScheduleRecord findScheduleById(Long id) {
		if(scheduleRecordsById == null)
			scheduleRecordsById = new Hashtable<Long,ScheduleRecord>();

		return scheduleRecordsById.get(id);
	}


	public final ScheduleRecord findScheduleByName(final String name) {
		if(scheduleRecordsByName == null)
			scheduleRecordsByName = new Hashtable<String,ScheduleRecord>();

		return scheduleRecordsByName.get(name);
	}


	public final Hashtable<Long, ScheduleRecord> getSchedulesById() {
		if(scheduleRecordsById == null)
			scheduleRecordsById = new Hashtable<Long,ScheduleRecord>();

		return scheduleRecordsById;
	}


	/**
	 * forms is only ever null in the code shown, so this relies on it having been created before
	 * the call.
	 */
	public final void addForm(Form f) {
		forms.add(f);
	}


	/**
	 * Loads ledgers into every index in turn and adds their balances to the group totals. Calling
	 * it twice with the same ledgers adds their balances to the group totals twice.
	 */
	public final void importLedgers(final Vector v) {

		LedgerAccount l = null;
		for(int i=0;i<v.size();i++){

			l = (LedgerAccount)v.elementAt(i);

			//check billable flag

			if(BillCalculator.isFlaggedBill(l.getBillingType()))
				AppCache2.getInstance().getBreakdownMap().put(Long.valueOf(l.getId()), new Breakdown(l.getId(), l.getBillingType(), null));

			// With feature 15 off, every imported ledger has its optional limit forced to 0,
			// whatever value it arrived with.
			if(!FeatureFlags.isEnabled(15))
				l.setOptionalLimit(0);

			if(l.getAddressLine() != null && !l.getAddressLine().isEmpty()){
				if(!AppCache2.getInstance().getVisited().contains(l.getAddressLine()))
					AppCache2.getInstance().getVisited().add(l.getAddressLine());
			}

			// Balances are zeroed before the group totals below are summed, so when mode is not
			// "A" and balances are hidden, the ledger adds nothing to its group's debit and credit
			// totals. mode and pendingRequest must be set before this runs, or trim() and
			// isBalanceVisible() throw.
			if((! mode.trim().equals("A") )  && (!pendingRequest.isBalanceVisible())){

				l.setDebitBalance(BigDecimal.ZERO);

				l.setCreditBalance(BigDecimal.ZERO);

			}

			getLedgerAccountsById().put(Long.valueOf(l.getId()), l);

			getLedgerAccountsByName().put(l.getName(), l);

			// Only positive alternate ids are indexed. getHoLedgerId and getLedgerIdForKey look
			// ledgers up through this table and return 0 when nothing matches.
			if(l.getAltId() > 0)
				getLedgersByAltId().put(l.getAltId(), l);
			// add the ledger's balances to its group totals
			final ItemGroup g = getGroupsById().get(l.getGroupId());
			// Ledgers whose group is not in getGroupsById are still indexed and listed; they just
			// add nothing to any group total.
			if(g != null) {
				final BigDecimal b1 = g.getDebitTotal();
				// Both sides go through setAmount before add, so the group total and the ledger
				// balance are normalised the same way before being summed. For example, a group
				// debit of 100.00 plus a ledger debit of 25.50 gives a debit total of 125.50.
				BigDecimal debitSum = AdcNumberFormatter.getDefault().setAmount(b1);
				final BigDecimal b2 = l.getDebitBalance();
				debitSum = debitSum.add(AdcNumberFormatter.getDefault().setAmount(b2));
				g.setDebitTotal(debitSum);
				final BigDecimal m1 = g.getCreditTotal();
				BigDecimal creditSum = AdcNumberFormatter.getDefault().setAmount(m1);
				final BigDecimal m2 = l.getCreditBalance();
				creditSum = creditSum.add(AdcNumberFormatter.getDefault().setAmount(m2));
				g.setCreditTotal(creditSum);
			}


			getAccountRecords().add(l);

			if(l.getEntries() != null)
				getEntriesById().put(Long.valueOf(l.getId()), l.getEntries());
		}
		// This runs once after the whole batch, not once per ledger, so the default ledgers and
		// groups are added after the imported ones are in place.
		if(!getInstance().mode.equals("C")){
			ValidationHelper.addLabTestGroups();
			ValidationHelper.addDefaultLedgers();
		}
	}


	public final long getHoLedgerId() {
		LedgerAccount lz = getLedgersByAltId().get(session.getHo_id());
		if(lz != null)
			return lz.getId();
		return 0;
	}


	public final long getLedgerIdForKey() {
		// The branch id is turned into a string and then parsed back as a Long key, so it must be
		// purely numeric or valueOf throws.
		LedgerAccount lz = getLedgersByAltId().get(Long.valueOf(FeatureFlags.getBranchId()+""));
		if(lz != null)
			return lz.getId();
		return 0;
	}



	public final Hashtable<Long, LedgerAccount> getLedgersByAltId() {
		if(ledgersByAltId == null)
			ledgersByAltId = new Hashtable<Long,LedgerAccount>();
		return ledgersByAltId;
	}


	/**
	 * Attaches tax details to ledgers that are already loaded and indexes them by their trimmed
	 * GSTIN. Ledgers whose GSTIN fails validation are gathered into one dialog, and can be sent as
	 * a print report if the user does not answer with option 0. Any exception ends the scan
	 * silently, and rows not yet processed are left untouched.
	 */
	public final void checkGstNumbers(Vector tax_details){
		LedgerAccount l;
		TaxDetails td;
		StringBuffer bf = new StringBuffer("<html> Following Ledgers have wrong GST Numbers: <br>");
		boolean show=false;
		Vector ledgers = new Vector();
		try{
			for(int i=0;i<tax_details.size();i++){
				td = (TaxDetails)tax_details.elementAt(i);
				l = getLedgerAccountsById().get(td.getLedgerId());
				if(l == null)
					continue;
				l.setTaxDetails(td);
				if(td.getGstin() != null && !td.getGstin().isEmpty()){
					// The GSTIN is trimmed for the key but validated untrimmed just below, so a
					// value with stray spaces is indexed yet still reported as wrong.
					AppCache2.getInstance().getLedgersByGstin().put(td.getGstin().trim(), l);
					if(!RegexUtil.isValidGstin(td.getGstin())){
						bf.append(l.getName()+"  (GSTN: "+td.getGstin()+")<br>");
						show = true;
						ledgers.add(l);
					}
				}
			}
			if(show){
				int i=MessageDialogs.confirmWithStyle((Component)frame, (Object)(bf.toString()+"</html>"),"Ledger Print");
				if(i != 0){
					EntriesMessage e = new EntriesMessage();
					e.setEntries(ledgers);
					e.setReportType("GSTIN_DETAIL_PRINT");
					e.setModuleName("FIN");
					submitRequest(e);
				}
			}
		}catch(Exception e){}
	}


	/**
	 * Does the same as checkGstNumbers but for contact mobile numbers, checked against the session
	 * country code. Each entry in the report is a fresh LedgerAccount that holds only the name and
	 * mobile, not the cached ledger itself.
	 */
	public final void checkContactNumbers(){
		Vector contact_persons = AppCache2.getInstance().getContactPersonCollection().getValues();

		if(contact_persons == null)
			return;
		LedgerAccount l;
		ContactPerson cp;
		StringBuffer bf = new StringBuffer("<html> Following Contact Numbers are Wrong: <br>");
		boolean show=false;
		Vector ledgers = new Vector();
		try{
			for(int i=0;i<contact_persons.size();i++){
				cp = (ContactPerson)contact_persons.elementAt(i);
				l = getLedgerAccountsById().get(cp.getLedgerId());
				if(l == null)
					continue;
				if(cp.getMobile() != null && !cp.getMobile().isEmpty()){
					if(!RegexUtil.isValidMobile(cp.getMobile(), session.getCountryCode())){
						bf.append(l.getName()+"  (Mob No.: "+cp.getMobile()+")<br>");
						LedgerAccount l1 = new LedgerAccount();
						l1.setName(l.getName());
						l1.getAddressDetails().setMobile(cp.getMobile());
						ledgers.add(l1);
						show = true;
					}
				}
			}
			if(show){
				int i=MessageDialogs.confirmWithStyle((Component)frame, (Object)(bf.toString()+"</html>"),"Ledger Print");
				if(i != 0){
					EntriesMessage e = new EntriesMessage();
					e.setEntries(ledgers);
					e.setReportType("CONTACT_DETAIL_PRINT");
					e.setModuleName("FIN");
					submitRequest(e);
				}
			}
		}catch(Exception e){}
	}


	/**
	 * Appends entries to each ledger's vector, creating it on first sight. It then points every
	 * known ledger at its vector and marks a lone entry as single. Entries for unknown ledgers
	 * stay in the map but are not attached to anything.
	 */
	public final void groupEntries(Vector entries) {
		for(int i=0; i<entries.size(); i++) {
			RateEntry e = (RateEntry)entries.elementAt(i);
			if(getEntriesById().containsKey(Long.valueOf(e.getLedgerId()))) {
				Vector gp = getEntriesById().get(Long.valueOf(e.getLedgerId()));
				gp.add(e);
			}
			else {
				Vector gp = new Vector();
				gp.add(e);
				getEntriesById().put(Long.valueOf(e.getLedgerId()), gp);
			}
		}

		Enumeration<Long> ids = getEntriesById().keys();
		while(ids.hasMoreElements()) {
			Long id = ids.nextElement();
			LedgerAccount ld = getLedgerAccountsById().get(id);

			if(ld == null)
				continue;

			Vector ent = getEntriesById().get(id);

			// The single flag is only ever set, never cleared, so after a later batch grows the
			// vector the first entry still says it is single.
			if(ent != null && ent.size() == 1) {
				RateEntry e = (RateEntry)ent.get(0);
				e.setSingle(true);
			}

			ld.setEntries(getEntriesById().get(id));
		}
	}


	public final Hashtable<Long, Vector> getEntriesById() {
		if(entriesById == null)
			entriesById = new Hashtable<Long, Vector>();

		return entriesById;
	}


	public final Vector getEntries(long ledgerId) {
		return getEntriesById().get(Long.valueOf(ledgerId));
	}


	/** Each item rate's expense items by rate id (addIndexedItemRates); apart from the ledgers' entries. */
	public final Hashtable<Long, Vector> getExpenseItemsByRate() {
		if(expenseItemsByRate == null)
			expenseItemsByRate = new Hashtable<Long, Vector>();

		return expenseItemsByRate;
	}


	public final ItemGroup getItemGroup(long id) {
		// the item groups the login's reply holds (loadMasterData keeps them in getGroupsById)
		return getGroupsById().get(Long.valueOf(id));
	}


	public final void addContacts(final Vector v) {
		ContactPerson p = null;
		LedgerAccount a = null;
		for(int i=0;i<v.size();i++){
			p = (ContactPerson)v.elementAt(i);

			AppCache2.getInstance().addVisited(p.getAddress());

			AppCache2.getInstance().addVisited(p.getAddressDetails().getStreet());

			// Contacts without a code get "#" plus their id, so the dual-key contact table always
			// has a non-null string key. For example, id 42 becomes "#42".
			if(p.getCode() == null)
				p.setCode( "#" + p.getId());

			a = getLedgerAccountsById().get(Long.valueOf(p.getLedgerId()));


			if(a != null) {
				if(a.getContacts() != null)
					a.getContacts().add(p);
				else{
					Vector vx = new Vector();
					vx.add(p);
					a.setContacts(vx);
				}
			}

			AppCache2.getInstance().getContactPersonCollection().put(Long.valueOf(p.getId()), p.getCode(), p);
			AppCache2.getInstance().getContactsByLedgerId().put(Long.valueOf(p.getLedgerId()), p);

		}
		// rebuild the name index once ledgers are loaded
		if(getAccountRecords().size() > 0)
			rebuildNameIndex();
	}


	/**
	 * Rebuilds the name index from the ledgers that carry an e-mail
	 * directly or through one of their contacts.
	 */
	public final void rebuildNameIndex() {

		if(ledgersByName == null)
			ledgersByName = new Hashtable<String, LedgerAccount>();
		else
			ledgersByName.clear();

		LedgerAccount a;

		// ledgers must already be set, since this method never creates it.
		Enumeration<LedgerAccount> e = ledgers.elements();

		while(e.hasMoreElements()) {
			a = e.nextElement();

			if(a.getEmail() != null && a.getEmail().length() > 0) {
				ledgersByName.put(a.getName(), a);
				continue;
			}

			if(a.getContacts() != null) {
				ContactPerson p;
				Vector persons = a.getContacts();

				for(ContactPerson temp : (Vector<ContactPerson>)persons) {
					p = temp;

					if(p.getEmail() != null && p.getEmail().length() > 0
							&& p.isEmailEnabled()) {
						ledgersByName.put(a.getName(), a);
						break;
					}
				}
			}
		}
		AppHelper.setEntries(ledgersByName);
	}


	public final Hashtable<Long, ItemGroup> getGroupsById2() {
		if(itemGroupsById == null)
			itemGroupsById = new Hashtable<Long, ItemGroup>();
		return itemGroupsById;
	}


	/**
	 * Returns an empty string for ids of zero or below and for unknown ids. Otherwise it returns
	 * the HTML for the name and address, with the organisation shown first only when showOrg is
	 * true.
	 */
	public final String getLedgerHtml(final long id, final boolean showOrg) {
		if(id > 0) {
			LedgerAccount a = getLedgerAccountsById().get(Long.valueOf(id));

			if(a == null)
				return "";

			final String out = "<html>"
					+ (showOrg ? (a.getOrganization() != null ? a.getOrganization() : "") : "")
					+ " <b> "
					+ a.getName() + (ValueFormatter.bracketedReference(id))
					+ "</b><br>"
					+ buildAddressHtml(a.getAddressDetails(), a.getCity(), a.getState(), a.getCountry())
					+ (a.getNotes() == null ? "" : "<br>" + a.getNotes()) + "</html>";

			return out;
		}
		return "";
	}


	public static String buildAddressHtml(Address a, String city, String state, String country)  {
		if(a == null)
			return "";
		String out = MessageDialogs.formatMessage(a.getStreet())
				+ "<b>"
				+ (AddressFormatter.getInstance().formatCity(a.getCity(), city == null ? "" : city))
				+ "</b>"
				+ (a.getPinCode() == null ? "" : " - " + a.getPinCode() + "<br>")
				+ (AddressFormatter.getInstance().formatState(a.getState(), state == null ? "" : state))
				+ ", "
				+ (AddressFormatter.getInstance().formatCountry(a.getCountry(), country == null ? "" : country))
				+ "<br>"
				+ (a.getMobile() == null ? "" : ", (M) " + a.getMobile());
		return out;
	}



	public final String getLedgerSummary(long id) {
		if(id > 0) {
			LedgerAccount a = getLedgerAccountsById().get(Long.valueOf(id));

			if(a == null)
				return "";

			final String out = "<html> <b> "
					+ amountFormatter.partyTitleName(id)
					+ "</b><br>"
					+ buildAddressHtml(a.getAddressDetails(), a.getCity(), a.getState(), a.getCountry())
					+ (a.getNotes() == null ? "" : "<br>" + a.getNotes()) + "</html>";

			return out;
		}
		return "";
	}


	public static String getContactHtml(long id, boolean showName) {
		if(id > 0) {
			String out = " ";
			ContactPerson p =AppCache2.getInstance().findContactPersonById(Long.valueOf(id));

			if(p != null) {
				out = 	"<html>"
						+ (showName ? "<b>" + p.getName() + "</b>" : "")
						+ " <br>"
						+ (p.getAddress() == null ? "" : MessageDialogs.formatMessage(p.getAddress()))
						+ (p.getCity() == null ? "" : "<br> <b>" + p.getCity())
						+ "</b>"
						+ (p.getPinCode() == null ? "" : " - " + p.getPinCode())
						+ (p.getState() == null ? "" : "<br>" + p.getState())
						+ (p.getCountry() == null ? "" : ", " + p.getCountry())
						+ "<br>"
						+ (p.getPhone() == null ? "" : p.getPhone() + ",")
						+ (p.getMobile() == null ? "" : " (M) " + p.getMobile())
						+ "</html>";

				return out;
			}
			else
				return "";
		}
		return "";
	}


	public final String getLedgerDetailHtml(long id, boolean taxFormat) {
		if(id > 0) {
			LedgerAccount a = getLedgerAccountsById().get(Long.valueOf(id));

			if(a == null)
				return "";

			if(taxFormat) {
				final String addr = (a.getAddressLine() == null ? " " : " "
						+ a.getAddressLine())
						+ "<br>"
						+ (a.getCity() == null ? " " :  " <b> " + a.getCity() + "</b>")
						+ (a.getPinCode() == null ? " " : " - " + a.getPinCode())
						+ (a.getStateId() > 0 ? " " + getSecondaryStateById(a.getStateId()).getName() : (a.getState() == null ? " " : "  " + a.getState()))
						+ ((a.getTaxDetails().getGstin() != null && DocumentPrintHelper.isTaxDetailListed(22)) ? " <br><b>GST No. </b>" + a.getTaxDetails().getGstin(): "")
						+ ((a.getTaxDetails().getPan() != null && DocumentPrintHelper.isTaxDetailListed(12)) ? "<br> <b>" + Translator.getInstance().getLabel("PAN No.")+"</b>" + a.getTaxDetails().getPan(): "")
						+ ((a.getTaxDetails().getGstProvisionalNo() != null && DocumentPrintHelper.isTaxDetailListed(29)) ? ",<b>  GST Prov No. </b> " + a.getTaxDetails().getGstProvisionalNo(): "")
						+ ((a.getTaxDetails().getCstNo() != null && DocumentPrintHelper.isTaxDetailListed(24)) ? " <b>" + Translator.getInstance().getLabel("CST No.") +"</b>" + a.getTaxDetails().getCstNo(): "")
						+ ((a.getTaxDetails().getTanNo() != null && DocumentPrintHelper.isTaxDetailListed(23)) ? " <b>" + Translator.getInstance().getLabel("Tan no.")+"</b>" + a.getTaxDetails().getTanNo(): "")
						+ ((a.getTaxDetails().getAadharNo() != null && DocumentPrintHelper.isTaxDetailListed(21)) ? "<b> Aadhar No. </b>" + a.getTaxDetails().getAadharNo(): "");

				final String out = addr;

				return out;
			}
			else {
				final String addr = (a.getAddressLine() == null ? " " : " "
						+ a.getAddressLine())
						+ (a.getCity() == null ? " " :  " <b> " + a.getCity() + "</b>")
						+ (a.getPinCode() == null ? " " : " - " + a.getPinCode())
						+ "<br>"
						+ (a.getStateId() > 0 ? " " + getSecondaryStateById(a.getStateId()).getName() : (a.getState() == null ? " " : "  " + a.getState()));

				final String out = addr;

				return out;
			}
		}
		return "";
	}



	public final String getPrefix(long gp) {

		String pre = " ";
		if(gp > 0) {
			Shelf sp = getShelvesById().get(Long.valueOf(gp));
			if(sp != null) {
				// Looks up the shelf owner's party record. p is dereferenced without a null check,
				// and "PREFIX" must be present whenever extra is non-empty.
				PartyMaster p = (PartyMaster)invokeById(Long.valueOf(sp.getOwnerId()), 1, Integer.valueOf(5003));
				if(p.getExtra() != null && p.getExtra().size() > 0) {
					final String pref = p.getExtra().get("PREFIX").toString();
					// The separator follows the prefix's own style: "/" if the prefix already
					// contains one, otherwise "-". For example, "AB/X" gives "AB/X/", and "INV"
					// gives "INV-".
					final String s = pref.contains("/") ? "/" : "-";
					pre = pref + s;
				}
			}
		}
		// The default " " trims to "", so a missing shelf or an empty extra map gives an empty
		// prefix.
		return pre.trim();
	}

    private Hashtable<Long, Vector> taxRatesByKey = null;
    private Vector<ItemRef> itemRefs = null;

/**
 * Builds the party prefix from the section's code, or from its parent's code when it has a parent,
 * followed by a separator. For code "AB" the result is "AB-", and for "AB/1" it is "AB/1/".
 * Returns "" when the id is not positive, the section is unknown, its status is neither "S" nor
 * "F", or the code is blank.
 */
final public String getPartyPrefix(long sectionId) {
        // A single space rather than "" so the final trim() yields "" on every path that never
        // assigns a prefix.
        String value = " ";
        if (sectionId > 0) {
            com.as.common.messages.LedgerAccount section = getLedgerAccountsById().get(sectionId);
            if (section != null) {
                String status = section.getType();
                // Only sections with status "S" or "F" get a prefix. Every other status falls
                // through to the empty result.
                if (status.trim().equals("S") || status.trim().equals("F")) {
                    if (section.getParentId() == 0) {
                        if (section.getCode() != null && section.getCode().trim().length() > 0) {
                            String piece = "-";
                            // A code that already contains "/" keeps "/" as its separator, so
                            // prefixed numbers stay in one style.
                            if (section.getCode().contains("/")) {
                                piece = "/";
                            }
                            value = section.getCode().trim() + piece;
                        }
                    } else {
                        // Sub-sections take their prefix from the parent's code, not their own.
                        com.as.common.messages.LedgerAccount parentSection = getLedgerAccountsById().get(section.getParentId());
                        if (parentSection.getCode() != null && parentSection.getCode().trim().length() > 0) {
                            String piece = "-";
                            if (parentSection.getCode().contains("/")) {
                                piece = "/";
                            }
                            value = parentSection.getCode().trim() + piece;
                        }
                    }
                }
            }
        }
        // The trim also strips padding from the status-gated default, so callers see "" rather
        // than " ".
        return value.trim();
    }

    
    // Hands the vector to the first registered listener that is not null.
    final public void dispatchVector(java.util.Vector vector) {
        for (ViewListener listener : this.listeners3) {
            if (listener != null) {
                listener.update(vector);
                return;
            }
        }
    }


    /**
     * Like dispatchVector, only the first non-null listener receives the update, here tagged with
     * the name.
     */
    final public void dispatchVectorWithName(java.util.Vector vector, String name) {
        for (ViewListener listener : this.listeners3) {
            if (listener != null) {
                listener.update(vector, name);
                return;
            }
        }
    }


final public java.util.Hashtable<Long,ItemGroup> getGroupsById() {
        if (this.itemGroupsById == null) {
            this.itemGroupsById = new java.util.Hashtable<>();
        }
        return this.itemGroupsById;
    }


    /** The items of the stock group (the clinic's lab reports ask results for a group's items). */
    public final Vector<Item> getGroupItems(long groupId) {
        Vector<Item> items = new Vector<>();
        for (Item item : getItemsById().values()) {
            if (item.getGroupId() == groupId) {
                items.add(item);
            }
        }
        return items;
    }

    final public java.util.Hashtable<String,ItemGroup> getGroupsByName() {
        if (this.itemGroupsByName == null) {
            this.itemGroupsByName = new java.util.Hashtable<>();
        }
        return this.itemGroupsByName;
    }

    final public Vector<Grade> getGradeList() {
        if (grades == null) {
            grades = new Vector<Grade>();
        }
        return grades;
    }


    final public java.util.Vector<Form> getStockGroups() {
        if (this.forms == null) {
            this.forms = new java.util.Vector<>();
        }
        return this.forms;
    }


    final public java.util.Hashtable<Long,Form> getStockGroupsById() {
        if (this.formsById == null) {
            this.formsById = new java.util.Hashtable<>();
        }
        return this.formsById;
    }


    final public java.util.Hashtable<String,Form> getStockGroupsByName() {
        if (this.formsByCode == null) {
            this.formsByCode = new java.util.Hashtable<>();
        }
        return this.formsByCode;
    }

    /** Same as invokeById (DocumentPrintHelper: the party record of a shelf, type 1, module 5003). */
    public final Object getCachedRecord(Object id, int invokeType, int module) {
        return invokeById(Long.valueOf(id instanceof Number ? ((Number) id).longValue() : 0L), invokeType, Integer.valueOf(module));
    }

    /** A city by id (the primary state table, as AddressFormatter.formatCity reads it). */
    public final City getCityById(long id) {
        return getPrimaryStateById(id);
    }

    public final City getCity(long id) {
        return getCityById(id);
    }

    /** The ledger accounts the login fills and the finance replies add to (039 balance sheet and annexures) = getAccountRecords. */
    public final Vector<LedgerAccount> getLedgers() {
        return getAccountRecords();
    }

    /** The sale ledgers with their amounts (AppCache2.getSaleAccounts), as the balance sheet reads them. */
    public final Vector getSaleBills() {
        return AppCache2.getInstance().getSaleAccounts();
    }

    /** Whether the company has the CRM module (company info's CRM status 1, as 018's CrmMenuHandler reads it). */
    public final boolean isCrmEnabled() {
        return getCompanyInfo().getCrmStatus() == 1;
    }

    /** Same as getStockGroupsByName (the forms are the transport records; TaxCalculator). */
    final public java.util.Hashtable<String,Form> getTransportsByName() {
        return getStockGroupsByName();
    }


    final public java.util.Hashtable<Long,ItemRef> getStockItemsById() {
        if (this.itemRefsById == null) {
            this.itemRefsById = new java.util.Hashtable<>();
        }
        return this.itemRefsById;
    }


    /**
     * Each item is added to the list and to both indexes. A repeated id or code replaces the
     * earlier index entry but stays duplicated in the list.
     */
    final public void addStockItems(Vector stockItems) {
        for (int i = 0; i < stockItems.size(); i++) {
            com.as.common.messages.ItemRef itemRef = (com.as.common.messages.ItemRef) stockItems.elementAt(i);
            getStockItems().add(itemRef);
            getStockItemsById().put(new Long(itemRef.getId()), itemRef);
            getStockItemsByName().put(itemRef.getCode(), itemRef);
        }
    }


    final public Vector<ItemRef> getStockItems() {
        if (this.itemRefs == null) {
            this.itemRefs = new Vector<>();
        }
        return this.itemRefs;
    }


    final public java.util.Hashtable<String,ItemRef> getStockItemsByName() {
        if (this.itemRefsByCode == null) {
            this.itemRefsByCode = new java.util.Hashtable<>();
        }
        return this.itemRefsByCode;
    }


    final public java.util.Hashtable<Long,Invoice2> getInvoicesById() {
        if (this.invoicesById == null) {
            this.invoicesById = new java.util.Hashtable<>();
        }
        return this.invoicesById;
    }


    final public java.util.Vector<Invoice2> getIssues() {
        if (this.invoices == null) {
            this.invoices = new java.util.Vector<>();
        }
        return this.invoices;
    }


    /**
     * Appends each tax rate to the list held under its key. A key seen for the first time gets a
     * new list. The put is repeated on every pass, but it stores the same list object.
     */
    final public void groupTaxRatesByKey(Vector entries) {
        for (int index = 0; index < entries.size(); index++) {
            TaxRate2 entry = (TaxRate2) entries.elementAt(index);
            java.util.Vector taxRates = getTaxRatesByKey().get(entry.getKey());
            if (taxRates == null) {
                taxRates = new java.util.Vector();
            }
            taxRates.add(entry);
            getTaxRatesByKey().put(entry.getKey(), taxRates);
        }
    }


    /**
     * Returns null when no rates were added for this id, not an empty vector.
     */
    final public Vector getTaxRates(long customerId) {
        return getTaxRatesByKey().get(customerId);
    }


    private Hashtable<Long,Vector> getTaxRatesByKey() {
        if (this.taxRatesByKey == null) {
            this.taxRatesByKey = new java.util.Hashtable<Long,Vector>();
        }
        return this.taxRatesByKey;
    }


    final public java.util.Vector<DocumentOptions> getOrders() {
        if (this.orders == null) {
            this.orders = new java.util.Vector<>();
        }
        return this.orders;
    }


    /**
     * Every order is kept in the list, but only some are indexed or acted on. An order with a
     * positive id is indexed by that id. A "PO" order without an id is stored under the fixed key
     * -1, so a later one replaces it. An "R" order without an id is not indexed and only sets the
     * busy flag. Any other type without an id is just listed.
     */
    final public void addOrders(java.util.Vector vector) {
        for (DocumentOptions order : (Vector<DocumentOptions>)vector) {
            getOrders().add(order);
            if (order.getId() > 0) {
                getOrdersById().put(order.getId(), order);
                continue;
            }
            if (order.getType().equals("PO")) {
                getOrdersById().put(-1L, order);
                continue;
            }
            if (!order.getType().equals("R")) {
                continue;
            }
            // Busy unless the mode is 8, so the last "R" order in the batch decides the flag.
            ClientUtils.getInstance().setBusy(order.getMode() != 8);
        }
    }


    /**
     * Returns null for a null or empty key, or for a key that containsAccount rejects. Otherwise
     * it looks up the order under the id that getAccountId maps the key to.
     */
    final public com.as.common.messages.DocumentOptions findOrder(String key) {
        if (key == null || key.isEmpty()) {
            return null;
        }
        if (hasLedgerAccount(key)) {
            return this.ordersById.get(getAccountId(key));
        }
        return null;
    }


    /** Voucher options by book ledger id (PurchaseTopComponent) = getOrdersById(). */
    public final java.util.Hashtable<Long, DocumentOptions> getDocumentOptionsByLedger() {
        return getOrdersById();
    }

    /** Every voucher option received = getOrders(). */
    public final java.util.Vector<DocumentOptions> getDocumentOptionsList() {
        return getOrders();
    }

    /** Last invoice (number, voucher, amount) entered per book ledger id, kept by PurchaseTopComponent. */
    private final Hashtable<Long, Adjustment> lastInvoicesByBook = new Hashtable<>();

    public final Hashtable<Long, Adjustment> getAdjustments() {
        return lastInvoicesByBook;
    }

    /** Import subsidiaries by id ("GET_IMPORT_SUBS"). */
    private final ImportSubscriptions importSubscriptions = new ImportSubscriptions();

    public final ImportSubscriptions getImportSubscriptions() {
        return importSubscriptions;
    }

    final public java.util.Hashtable<Long,DocumentOptions> getOrdersById() {
        if (this.ordersById == null) {
            this.ordersById = new java.util.Hashtable<>();
        }
        return this.ordersById;
    }


     final public Vector<FinancialYear> getFinancialYears() {
        if (this.financialYears == null) {
            this.financialYears = new Vector<FinancialYear>();
        }
        return this.financialYears;
    }

     final public com.as.common.FinancialYear getFinancialYear() {
        return this.financialYear;
    }


/**
 * Computed once and then cached, so "today" stays fixed for the life of this cache even across
 * midnight.
 */
final public java.sql.Date getTodayDate() {
        if (this.syncDate == null) {
            Date date = new Date();
            Calendar calendarPosition = Calendar.getInstance();
            // Unless full timestamps are enabled, HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND
            // (Calendar fields 11 to 14) are zeroed, so that date comparisons ignore the time of
            // day. With full timestamps the current instant is kept, since getInstance() already
            // holds it.
            if (!AppHelper.isFullTimestamp()) {
                calendarPosition.setTime(date);
                calendarPosition.set(11, 0);
                calendarPosition.set(12, 0);
                calendarPosition.set(13, 0);
                calendarPosition.set(14, 0);
            }
            this.syncDate = new java.sql.Date(calendarPosition.getTime().getTime());
        }
        return this.syncDate;
    }

   /**
    * True when today falls before the financial year's start or after its end. Both boundary days
    * count as inside.
    */
   final public boolean isOutsideFinancialYear() {
        java.sql.Date startDate = ClientDataCache.getInstance().financialYear.getStartDate();
        java.sql.Date endDate = ClientDataCache.getInstance().financialYear.getEndDate();
        java.sql.Date today = getTodayDate();

        // The comparison relies on java.util.Date.compareTo returning exactly -1, 0 or 1.
        return startDate.compareTo(today) == 1 || endDate.compareTo(today) == -1;
    }


   
    final public Vector getItems() {
        if (this.items == null) {
            this.items = new Vector<>();
        }
        return this.items;
    }


   

   /**
    * Reads the field directly, so it relies on contextsByName being set at construction, as its
    * initialiser does.
    */
   final public com.as.common.BatchBuffer findContext(String identifier) {
        return this.contextsByName.get(identifier);
    }


     final public java.util.Hashtable<String,BatchBuffer> getContextsByName() {
        if (this.contextsByName == null) {
            this.contextsByName = new java.util.Hashtable<>();
        }
        return this.contextsByName;
    }


    final public java.util.Hashtable<Long,BatchBuffer> getContextsById() {
        if (this.contextsById == null) {
            this.contextsById = new java.util.Hashtable<>();
        }
        return this.contextsById;
    }


     final public Vector<BatchBuffer> getContextList() {
        if (this.batches == null) {
            this.batches = new java.util.Vector<>();
        }
        return this.batches;
    }


    /**
     * True as soon as any batch has type "C". Batches with a null type are skipped.
     */
    final public boolean hasCashAccount() {
        Iterator<BatchBuffer> iterator = getContextList().iterator();
        do {
            BatchBuffer context;
            if (!iterator.hasNext()) break;
            if ((context = iterator.next()).getType() == null) continue;
            if (!context.getType().equals("C")) continue;
            return true;
        } while (true);
        return false;
    }


     final public Vector getUnitsList() {
        if (this.currencies == null) {
            this.currencies = new java.util.Vector<>();
        }
        return this.currencies;
    }


    /**
     * Returns 0 for a null, blank or unknown name. Because containsKey runs first, "All" yields -1
     * only when "All" is itself a key in the line table.
     */
    final public long lookupIdByName(String id) {
        if (id == null || id.trim().equals("") || !getLinesByCode().containsKey(id)) {
            return 0L;
        }
        if (id.trim().equals("All")) {
            return -1L;
        }
        return getLinesByCode().get(id).getId();
    }


     /**
      * Same rules as lookupIdByName, but against the group-by-code table.
      */
     final public long lookupStyleIdByName(String id) {
        if (id == null || id.trim().equals("") || !getGroupsByCode().containsKey(id)) {
            return 0L;
        }
        if (id.trim().equals("All")) {
            return -1L;
        }
        return getGroupsByCode().get(id).getId();
    }


    /**
     * The name list is built once from the line list and then kept. The caller always gets a copy
     * from copyList, so changes to the returned list do not touch the cache.
     */
    final public java.util.ArrayList getCachedNames() {
        if (this.cachedNames == null && getLineList() != null) {
            this.cachedNames = new java.util.ArrayList<>();
            for (int i = 0; i < getLineList().size(); i++) {
                com.as.common.ItemCategory category = (com.as.common.ItemCategory) getLineList().elementAt(i);
                this.cachedNames.add(category.getName());
            }
        }
        return copyList(this.cachedNames);
    }


    /**
     * Same build-once, return-a-copy pattern as getCachedNames, here for group names.
     */
    final public java.util.ArrayList getCachedGroupNames() {
        java.util.Vector groups;
        if (this.cachedGroupNames == null && (groups = getGroupList()) != null) {
            this.cachedGroupNames = new java.util.ArrayList<>();
            for (int i = 0; i < groups.size(); i++) {
                com.as.common.ItemStyle group = (com.as.common.ItemStyle) groups.elementAt(i);
                this.cachedGroupNames.add(group.getName());
            }
        }
        return copyList(this.cachedGroupNames);
    }


    
    /**
     * The frame is also published to LookupField's static field, so lookups opened later share
     * this owner window.
     */
    final public void setMainFrame(java.awt.Frame frame) {
        this.frame = frame;
        LookupField.frame = frame;
    }


     /**
      * Builds the tooltip-style HTML summary for the party with this code. Returns "" for an
      * unknown code. Each optional field is added only when it is non-null, or when its id is
      * positive.
      */
     final public String buildPartyHtml(String code) {
        com.as.common.messages.LedgerAccount section = getLedgerAccountsByName().get(code);
        if (section == null) {
            return "";
        }
        StringBuilder html = new StringBuilder("<html>");
        // The closing balance appears only in mode "A". State and country use the lookup tables
        // when their ids are positive, and otherwise fall back to the stored names. The TAN and
        // TIN lines are left out whenever the session hides tax details.
        html.append(this.mode.equals("A") ? new StringBuilder("<b> C/Bal </b>  ").append(this.amountFormatter.formatDrCr(section.getBalance())).toString() : "").append("<br><b> Group </b> ").append(getGroupsById().get(Long.valueOf(section.getGroupId())).getDisplayName()).append(section.getDescription() == null ? "" : new StringBuilder("<br><b> Desc </b> ").append(section.getDescription()).toString()).append(section.getAddress() == null ? "" : new StringBuilder("<br><b> Address </b>").append(section.getAddress()).toString()).append(section.getCity() == null ? "" : new StringBuilder("<br><b> City </b>").append(section.getCity()).toString()).append(section.getPostCode() == null ? "" : new StringBuilder("<br><b> PostCode </b>").append(section.getPostCode()).toString()).append(section.getStateId() > 0L ? new StringBuilder("<br><b> State </b>").append(getSecondaryStateById(section.getStateId()).getName()).toString() : section.getStateName() == null ? "" : new StringBuilder("<br><b> State </b>").append(section.getStateName()).toString()).append(section.getCountryId() > 0L ? new StringBuilder("<br><b> Country </b>").append(getTertiaryStateById(section.getCountryId()).getName()).toString() : section.getCountryName() == null ? "" : new StringBuilder("<br><b> Country </b>").append(section.getCountryName()).toString()).append(ValueFormatter.latLngText(section.getLatitude(), section.getLongitude()) == null ? "" : new StringBuilder("<br><b> Location </b>").append(ValueFormatter.latLngText(section.getLatitude(), section.getLongitude())).toString()).append(section.getContactPerson() == null ? "" : new StringBuilder("<br><b> Contact Person </b>").append(section.getContactPerson()).toString()).append(section.getContactNo() == null ? "" : new StringBuilder("<br><b> ").append(Translator.getInstance().translate("Contact No")).append(" </b>").append(section.getContactNo()).toString()).append(section.getMobileNo() == null ? "" : new StringBuilder("<br><b> Mobile No </b>").append(section.getMobileNo()).toString()).append(section.getTaxInfo().getPanNo() == null ? "" : new StringBuilder("<br><b> ").append(Translator.getInstance().translate("PAN No. ")).append("</b>").append(section.getTaxInfo().getPanNo()).toString()).append(this.session.isTaxHidden() ? "" : section.getTaxInfo().getTanNo() == null ? "" : new StringBuilder("<br><b> TAN No. </b>").append(section.getTaxInfo().getTanNo()).toString()).append(this.session.isTaxHidden() ? "" : section.getTaxInfo().getTinNo() == null ? "" : new StringBuilder("<br><b>TIN/TOT/VAT</b> ").append(section.getTaxInfo().getTinNo()).toString()).append(section.getTaxInfo().getCstNo() == null ? "" : new StringBuilder("<br><b> CST No. </b>").append(section.getTaxInfo().getCstNo()).toString()).append(section.getTaxInfo().getServiceTaxNo() == null ? "" : new StringBuilder("<br><b> Service Tax No. </b>").append(section.getTaxInfo().getServiceTaxNo()).toString()).append(section.getGradeId() == 0L ? "" : new StringBuilder("<br><b> Grade </b>").append(getGradesById().get(Long.valueOf(section.getGradeId())).getName()).toString());
        // Companies of type 5 also get a table of item group and grade pairs, filtered to this
        // party's ledger. Rows with no item group id show "N.A.".
        if (this.companyInfo.getType() == 5) {
            html.append("<table border=2><tr><th><b>Item Group <b></th> <th><b>Grade</b></th></tr>");
            if (getItemGroupList() != null && getItemGroupList().size() > 0) {
                for (int index = 0; index < getItemGroupList().size(); index++) {
                    Adjustment detail = getItemGroupList().elementAt(index);
                    if (section.getLedgerId() != detail.getLedgerId()) {
                        continue;
                    }
                    if (detail.getItemGroupId() > 0L) {
                        html.append("<tr><td>").append(getGroupsById().get(Long.valueOf(detail.getItemGroupId())).getDisplayName()).append("</td><td>").append(getGradesById().get(Long.valueOf(detail.getGradeId())).getName()).append("</td></tr>");
                        continue;
                    }
                    html.append("<tr><td>N.A. </td> <td>").append(getGradesById().get(Long.valueOf(detail.getGradeId())).getName()).append("</td></tr>");
                }
            }
            html.append("</table>");
        }
        html.append("</html>");
        return html.toString();
    }


     /**
      * Item summary in HTML. Returns "" for an unknown code. The balance is rounded half-up to the
      * decimal places of the item's currency.
      */
     final public String buildItemHtml(String code) {
        com.as.common.messages.Item item1 = getItemsByCode().get(code);
        if (item1 == null) {
            return "";
        }
        int unitPoints = getUnitCode(item1.getCurrencyId());
        StringBuilder html = new StringBuilder("<html><b> Group </b>");
        html.append(getGroupsById().get(Long.valueOf(item1.getGroupId())).getDisplayName()).append(item1.getCetshNo() == null ? "" : new StringBuilder("<br><b> Desc/CETSH No. </b> ").append(item1.getCetshNo()).toString()).append("<br><b> C/Bal </b>").append(this.amountFormatter.scaleHalfUp(unitPoints, item1.getBalance())).append(item1.getMeasureUnit() == null ? "" : new StringBuilder("<br><b> Measure In </b>").append(item1.getMeasureUnit()).toString());
        // The image path joins the company image folder and the file name with a backslash, as a
        // file: URL.
        html.append((BillCalculator.getInstance().lookupItemAmount(item1.getId(), 0L, 0L) == null ? "" : new StringBuilder("<br><b> Reorder Level </b>").append(BillCalculator.getInstance().lookupItemAmount(item1.getId(), 0L, 0L).toString()).toString()) + (item1.getMaximumLevel() == null ? "" : new StringBuilder("<br><b> Maximum Level </b>").append(item1.getMaximumLevel().toString()).toString()) + (item1.getComment() == null ? "" : new StringBuilder("<br><b> Comment </b>").append(item1.getComment()).toString()) + "<br>" + "<img src= \"" + "file:" + this.companyInfo.getImagePath() + "\\" + item1.getImageName() + "\" " + "width = 100 height = 100 > " + "<p>" + "</html>");

        return html.toString();
    }


    /**
     * Looks up the item by id and returns its currency's decimal places. An unknown item gets the
     * default of 3.
     */
    final public int getItemStatus(long code) {
        int points = 3;
        com.as.common.messages.Item item1 = getItemsById().get(code);
        if (item1 != null) {
            points = getUnitCode(item1.getCurrencyId());
        }
        return points;
    }


    /**
     * Returns the decimal places for a currency id. Ids of 0 or less, and unknown ids, get the
     * default of 3.
     */
    final public int getUnitCode(long code) {
        int points = 3;
        com.as.common.Currency unit;
        if (code > 0L && (unit = entriesById().get(code)) != null) {
            points = unit.getDecimalPlaces();
        }
        return points;
    }


    /**
     * The customer argument is not read. The returned list holds one display name per cached item.
     */
    final public java.util.ArrayList buildItemRows(int customer) {
        java.util.ArrayList rows = null;
        if (getItems() != null) {
            rows = new java.util.ArrayList();
            Vector itemsList = getItems();
            for (int i = 0; i < itemsList.size(); i++) {
                rows.add(ValueFormatter.itemNameOf((com.as.common.messages.Item) itemsList.elementAt(i)));
            }
        }
        return rows;
    }


    final public java.util.ArrayList getGradeNames() {
        java.util.ArrayList grades = new java.util.ArrayList();
        if (getGradeList() != null && getGradeList().size() > 0) {
            for (int i = 0; getGradeList().size() > i; i++) {
                grades.add(getGradeList().elementAt(i).getName().trim());
            }
        }
        return copyList(grades);
    }


    /**
     * Clearing the list forces getNonZeroParties to rebuild it straight away.
     */
    final public void resetParties() {
        this.bankEntryList = new java.util.Vector();
        getNonZeroParties();
    }


    /**
     * Rebuilds only when the list is null or empty. A rebuild that finds nothing leaves the list
     * empty, so every call then rebuilds again.
     */
    final public Vector getNonZeroParties() {
        if (this.bankEntryList == null || this.bankEntryList.isEmpty()) {
            Vector<com.as.common.messages.LedgerAccount> list = new java.util.Vector<>();
            if (this.items != null) {
                Iterator<com.as.common.messages.Item> itemIterator = this.items.iterator();
                while (itemIterator.hasNext()) {
                    com.as.common.messages.Item stockItem = itemIterator.next();
                    // Goes through the group object so the id used is the one held in the group
                    // table.
                    long groupId = getGroupsById().get(stockItem.getGroupId()).getId();
                    String name = stockItem.getName();
                    BigDecimal cost = stockItem.getCost();
                    // Cost and price are normalised through the default number formatter before
                    // being added to the group totals.
                    cost = AdcNumberFormatter.getDefault().setAmount(cost);
                    BigDecimal price = stockItem.getSellingPrice();
                    price = AdcNumberFormatter.getDefault().setAmount(price);
                    accumulateGroupTotal(list, groupId, name, cost, price);
                }
            }
            this.bankEntryList = new Vector();
            for (com.as.common.messages.LedgerAccount partyEntry : list) {
                // Entries whose opening balance and current balance are both zero are dropped.
                if (ValueFormatter.compareAmounts(partyEntry.getOpeningBalance(), BigDecimal.ZERO) == 0 && ValueFormatter.compareAmounts(partyEntry.getBalance(), BigDecimal.ZERO) == 0) {
                    continue;
                }
                this.bankEntryList.add(partyEntry);
            }
        }
        return this.bankEntryList;
    }

    private Hashtable aiListeners;


	
	

	/**
	 * Accumulates totals for ledger groups.
	 */
	private void accumulateGroupTotal(Vector<LedgerAccount> ledgerAccounts,
			long groupId, String categoryCode, BigDecimal balance, BigDecimal amount) {
		ItemGroup group = null;
		// A null category is treated as "M", so rows with and without a category merge under "M".
		if (categoryCode == null) {
			categoryCode = "M";
		}
		if (groupId == 30) {
			getInstance();
			group = findGroup("Finished Goods");
		} else if (groupId == 29) {
			getInstance();
			group = findGroup("Raw Material");
		} else if (groupId == 31) {
			getInstance();
			group = findGroup("Consumables & Stores");
		} else if (groupId == 60) {
			getInstance();
			group = findGroup("Others");
		}
	
		if (group != null) {
			boolean found = false;
			// Every row that matches both name and category is updated. If the list already holds
			// two matching rows, both receive the amounts.
			for (LedgerAccount javaBean : ledgerAccounts) {
				if (javaBean.getGroupName().equals(group.getName())
						&& javaBean.getCategoryCode().equals(categoryCode)) {
					found = true;
					BigDecimal balance2 = javaBean.getBalance();
					javaBean.setBalance(AdcNumberFormatter.getDefault().setAmount(balance2).add(balance));
					BigDecimal amount2 = javaBean.getAmount();
					javaBean.setAmount(AdcNumberFormatter.getDefault().setAmount(amount2).add(amount));
				}
			}
			// A new row stores the incoming groupId as its group type, while its group id comes
			// from the looked-up group.
			if (!found) {
				LedgerAccount javaBean = new LedgerAccount();
				javaBean.setGroupId(group.getId());
				javaBean.setGroupName(group.getName());
				javaBean.setBalance(AdcNumberFormatter.getDefault().setAmount(balance));
				javaBean.setAmount(AdcNumberFormatter.getDefault().setAmount(amount));
				javaBean.setGroupTypeId(groupId);
				javaBean.setCategoryCode(categoryCode);
				ledgerAccounts.add(javaBean);
			}
		}
	}

	
	/**
	 * True only when mode is exactly "A". A null mode counts as not accrual.
	 */
	public final boolean isAccrualMode() {
		return (mode != null && mode.equals("A"));
	}



	/**
	 * Returns the symbol of the given currency. For currency id 21 the
	 * company's currency symbol is returned, or an empty string if the
	 * company has none.
	 *
	 * @param currencyId currency id
	 * @return currency symbol
	 */
	public final String getCurrencySymbol(long currencyId) {
		// Id 21 takes the company's symbol, trimmed. Every other id is looked up through
		// entriesById.
		String symbol = "";
		if (currencyId != 21L) {
			Currency currency =  entriesById().get(currencyId);
			symbol = currency.getSymbol();
		} else {
		    symbol = (companyInfo.getCurrencySymbol()==null)?"":companyInfo.getCurrencySymbol().trim();
		}
		return symbol;
	}


	
	/**
	 * A positive group id filters to entries in that group or any group below it. Zero or a
	 * negative id returns the cached vector itself, not a copy, and this may be null. When
	 * filtering, the result is a new vector that is empty if nothing is cached.
	 */
	public final Vector getLedgerEntriesForGroup(long groupId) {
		if (groupId > 0) {
			Vector ids = getDescendantIds(groupId);
			ids.add(new Long(groupId));
			Vector elements = new Vector();
			if (ledgerEntries != null) {
				for (int i = 0; i < ledgerEntries.size(); i++) {
					LedgerAccount ledgerAccount = ledgerEntries
							.elementAt(i);
					// Matching relies on equals between the stored Long ids and the boxed group
					// id.
					boolean found = ids.contains(ledgerAccount.getGroupId());
					if (found) {
						elements.add(ledgerAccount);
					}
				}
			}
			return elements;
		} else {
			return ledgerEntries;
		}
	}

	
	/**
	 * Same rule as getLedgerEntriesForGroup, applied to the item list. A non-positive id returns
	 * the live items vector, which may be null.
	 */
	/** Codes of the cached items of that item group and its sub-groups (head office part lists). */
	public final ArrayList<String> getItemCodesOfGroup(long groupId) {
		ArrayList<String> codes = new ArrayList<String>();
		for (Object item : getVouchersForGroup(groupId)) {
			codes.add(((Item) item).getCode());
		}
		return codes;
	}

	public final Vector getVouchersForGroup(long groupId) {
		if (groupId > 0) {
			Vector ids = getDescendantIds(groupId);
			ids.add(new Long(groupId));
			Vector elements = new Vector();
			if (items != null) {
				for (int i = 0; i < items.size(); i++) {
					Item accountEntry = items.elementAt(i);
					boolean found = ids.contains(accountEntry.getGroupId());
					if (found) {
						elements.add(accountEntry);
					}
				}
			}
			return elements;
		} else {
			return items;
		}
	}



	/**
	 * Returns a list of group ids that are descendants of the specified
	 * group id we include the group id in the list.
	 */
	public final Vector<Long> getGroupIdsIncludingSelf(long groupId) {
		Vector ids = new Vector();
		collectDescendantIds(groupId, ids);
		ids.add(0, new Long(groupId));
		return ids;
	}


	/**
	 * Returns a list of group ids that are descendants of the specified
	 * group id we do not include the group id in the list.
	 */
	public final Vector<Long> getDescendantIds(long groupId) {
		Vector ids = new Vector();
		collectDescendantIds(groupId, ids);
		return ids;
	}

	
	/**
	 * Like collectDescendantIds, but it descends only into children whose include flag is "Y"
	 * (case-insensitive) or whose select flag is exactly "Y". An untagged child is skipped along
	 * with its whole subtree, even if that subtree holds tagged groups.
	 */
	public final void collectTaggedDescendantIds(long groupId, Vector<Long> ids) {
		for (int i = 0; i < getLineItems().size(); i++) {
			ItemGroup ig = (ItemGroup) getLineItems().elementAt(i);
			if (ig.getParentId() == groupId) {				
				if ((ig.getIncludeFlag() !=null && ig.getIncludeFlag().equalsIgnoreCase("Y")) || 
						(ig.getSelectFlag() != null && ig.getSelectFlag().equals("Y"))) {
					// don't add duplicates
					if (!ids.contains(ig.getId())) {
						ids.add(new Long(ig.getId()));
						collectTaggedDescendantIds(ig.getId(), ids);
					}
				}
			}
		}
	}


	/**
	 * Appends every group below groupId in depth-first order, with each child followed by its own
	 * descendants. There is no duplicate or cycle check, so a parent loop in the data would
	 * recurse without end. The scan walks the full line-item list once per visited node.
	 */
	public final void collectDescendantIds(long groupId, Vector<Long> ids) {
		for (int i = 0; i < getLineItems().size(); i++) {
			ItemGroup ig = (ItemGroup) getLineItems().elementAt(i);
			if (ig.getParentId() == groupId) {
				ids.add(new Long(ig.getId()));
				collectDescendantIds(ig.getId(), ids);
			}
		}
	}

	
	/**
	 * Adds the tax ids of the direct children of the given group, followed
	 * by the group ids below each child.
	 */
	public final void collectDescendantTaxIds(long taxId, Vector<Long> ids) {
		// The first level is matched on parent id like the other walks, but it adds the child's
		// tax id instead of its group id. Deeper levels add plain group ids, so the list mixes
		// both kinds of id.
		for (int i = 0; i < getLineItems().size(); i++) {
			ItemGroup ig = (ItemGroup) getLineItems().elementAt(i);
			if (ig.getParentId() == taxId) {
				ids.add(new Long(ig.getTaxId()));
				collectDescendantIds(ig.getId(), ids);
			}
		}
	}

	
	

	/**
	 * Returns the alias for an item.
	 */
	public final String getAlias(String aName) {
		return aliases.get(aName);
	}

	
	/**
	 * Returns the stored vector as is, or null when none has been set.
	 */
	public final Vector<Adjustment> getAccountItemGroups() {
		if (accountItemGroups != null) {
			return accountItemGroups;
		}
		return null;
	}


	public final void setAccountItemGroups(Vector<Adjustment> accountItemGroups) {
		this.accountItemGroups = accountItemGroups;
	}

	
	/**
	 * Each group is stored both by id and in the list. A repeated id overwrites the map entry but
	 * is still appended to the list again.
	 */
	public final void addItemGroups(Vector<Adjustment> aVector) {
		if (aVector != null) {
			for (int i = 0; i < aVector.size(); i++) {
				Adjustment aig = aVector.elementAt(i);
				if (detailsById == null) {
					detailsById = new Hashtable<Long, Adjustment>();
				}
				detailsById.put(aig.getId(), aig);
				getItemGroupList().add(aig);
			}
		}
	}

	
	public final Vector<Adjustment> getItemGroupList() {
		if (assignedGrades == null) {
			assignedGrades = new Vector<Adjustment>();
		}
		return assignedGrades;
	}


	public final void setSelectedGroups(Vector<Adjustment> elementAt) {
		this.detailList = elementAt;
	}


	/**
	 * Created on first read, so callers always get a vector they can add to.
	 */
	public final Vector<Adjustment> getSelectedGroups() {
		if (detailList == null) {
			detailList = new Vector<Adjustment>();
		}
		return detailList;
	}


	/**
	 * Appends each group to the vector kept for its parent id. Groups already indexed are not
	 * removed first, so indexing the same vector twice stores each group twice.
	 */
	public final void indexGroupsByParent(Vector<Adjustment> aVector) {
		if (aVector != null) {
			for (int i = 0; i < aVector.size(); i++) {
				Adjustment aig = aVector.elementAt(i);
				AppCache2.getInstance();
				Vector v = (Vector) getItemGroupsByParent().get(
						new Long(aig.getParentId()));
				// The lookup yields null for the first child of a parent, so a vector is obtained
				// here before adding.
				v = AppCache2.nonNull(v);
				v.add(aig);

				// The put is needed when a new vector was created for a parent not seen before.
				getItemGroupsByParent().put(new Long(aig.getParentId()), v);
			}
		}

	}


	public final Hashtable<Long, Vector<Adjustment>> getItemGroupsByParent() {
		if (detailsListById == null) {
			detailsListById = new Hashtable<Long, Vector<Adjustment>>();
		}
		return detailsListById;
	}


	/**
	 * Flattens all per-parent vectors into one new vector. The order follows the hashtable and is
	 * not stable.
	 */
	public final Vector<Adjustment> getAllItemGroups() {
		Vector ancestors = new Vector();
		for (Map.Entry entry : getItemGroupsByParent().entrySet()) {
			Vector children = (Vector) entry.getValue();
			ancestors.addAll(children);
		}
		return ancestors;
	}


	/**
	 * An unknown parent returns a fresh empty vector. Adding to it does not change the index.
	 */
	public final Vector<Adjustment> getChildItemGroups(long pgId) {
		Vector v = (Vector) getItemGroupsByParent().get(pgId);
		if (v == null) {
			v = new Vector();
		}
		return v;
	}

	
	/**
	 * Loads fee rows into the line-item index, keeping exactly one row per key built by
	 * ItemKeyUtil.buildKey. When two rows share a key, the one with the larger tran id stays
	 * indexed. The tran id of every losing row is collected and sent back as one deletion request.
	 * A null vector does nothing.
	 */
	public final void setAccountItemGroupTaxes(Vector<Fee> data) {
		
		if (data != null) {
			Vector duplicates = new Vector();
			System.err.println("com.as.client.asui.common.ClientController" +
					".setAccountItemGroupTaxesInfo() with size " + data.size());
			for (int i = 0; i < data.size(); i++) {
				Fee groupTaxRef = data.elementAt(i);
				if (i == 24000 || i == 23200) {
					System.err.println("for number : " + i);
				}
				String key = ItemKeyUtil.buildKey(groupTaxRef);
				Fee existing = getLineItemIndex().getByKey(key);
				if (existing != null) {
					// The incoming row has the larger tran id, so the indexed row is dropped and
					// its tran id becomes a deletion candidate. For example, with tran 12 already
					// indexed and tran 15 arriving under the same key, 15 is indexed and 12 is
					// queued.
					if (existing.getTranId() < groupTaxRef.getTranId()) {
						// replace the one with smaller id
						getLineItemIndex().removeByKey(key);
						indexLineItem(groupTaxRef);
						duplicates.add(new Long(existing.getTranId()));
					} else {
						AddressFormatter.getInstance();
						String accountName = AddressFormatter.getAccountName(groupTaxRef.getAccountId(), null);
						AddressFormatter.getInstance();
						System.out.println(accountName + " Item : " + AddressFormatter.getItemName(groupTaxRef.getItemId(), null) + " TRan: " + groupTaxRef.getTranId());
						duplicates.add(new Long(groupTaxRef.getTranId()));
					}
				} else {
					indexLineItem(groupTaxRef);
				}
			}
			System.err.println("duplicate " + duplicates.size());
			// Only one request is sent for the whole batch, and none is sent when no duplicates
			// were found.
			if (duplicates.size() > 0) {
				Adjustment agt = new Adjustment();
				agt.setIds(duplicates);
				agt.setEntityType("AcntItmGrpTax");
				agt.setDeletionRequest(true);
			    sendRequest(agt, true);
			}
			System.err.println("Done setAccountItemGroupTaxesInfo");
		}
		
		
	}

	
	/**
	 * Adds one fee to the index under both its tran id and its built key. The same key with the
	 * same tran id replaces the old entry. The same key with a different tran id shows a dialog
	 * and leaves the index unchanged. Null input is ignored.
	 */
	public final void indexLineItem(Fee data) {
		if (data != null) {
			String key = ItemKeyUtil.buildKey(data);
			Fee existing = getLineItemIndex().getByKey(key);
			if (existing != null) {
				if (existing.getTranId() == data.getTranId()) {
					getLineItemIndex().removeByKey(key);
				} else {
					MessageDialogs.showInfo(frame, "Duplicate Key " + key
							+ " for tran " + data.getTranId() + " against "
							+ existing.getTranId());
					return;
				}
			}
			getLineItemIndex().put(data.getTranId(), key, data);
		}
	}

	
	public final Fee findLineItemByKey(String key) {
		return  getLineItemIndex().getByKey(key);
	}

	
	/**
	 * Created lazily, so every index method can be called before any fees have been loaded.
	 */
	public final BiKeyMap<Long, String, Fee> getLineItemIndex() {
		if (lineItemIndex == null) {
			lineItemIndex = new BiKeyMap<Long, String, Fee>();
		}
		return lineItemIndex;
	}

	


	public final AccountRecord getProductById(Long id) {
		return productsById.get(id);
	}

	
	public final Vector getProducts() {
		if (products == null) {
			products = new Vector();
		}
		return products;
	}

	/**
	 * Appends to the product list and both lookup tables. A repeated id or code replaces the table
	 * entry but leaves the earlier object in the list. A null vector throws.
	 */
	public final void addProducts(Vector data) {
		if (productsById == null) {
			productsById = new Hashtable<Long, AccountRecord>();
		}
		if (productsByName == null) {
			productsByName = new Hashtable<String, AccountRecord>();
		}
		if (products == null) {
			products = new Vector();
		}
		for (int i = 0; i < data.size(); i++) {
			AccountRecord ji = (AccountRecord) data.elementAt(i);
			products.add(ji);
			productsById.put(ji.getId(), ji);
			productsByName.put(ji.getCode(), ji);
		}
	}

	
	public final Hashtable getProductsById() {
		if (productsById == null) {
			productsById = new Hashtable<Long,AccountRecord>();
		}
		return productsById;
	}

	
	public final Hashtable getProductsByCode() {
		if (productsByName == null) {
			productsByName = new Hashtable<String, AccountRecord>();
		}
		return productsByName;
	}

	
	/**
	 * Returns null when no products have been loaded, instead of creating the table.
	 */
	public final AccountRecord getProductByCode(String code) {
		if (productsByName == null) {
			return null;
		} else {
			return productsByName.get(code);
		}
		
	}

	
	
	/**
	 * Each record goes into both lookup tables and the list. A later record with the same id or
	 * key wins in its table, while the list keeps both.
	 */
	public final void addTransactions(Vector data) {
		for (int i = 0; i < data.size(); i++) {
			TransactionRecord tran = (TransactionRecord) data.elementAt(i);
			getTransactionsById().put(tran.getId(), tran);
			getTransactionsByKey().put(tran.getKey(), tran);
			getTransactionList().add(tran);
		}
	}

	/** Jewel item types by item id (024's item type list and its add/remove replies). */
	private Hashtable<Long, Long> itemTypes;

	public final Hashtable<Long, Long> getItemTypes() {
		if (itemTypes == null) {
			itemTypes = new Hashtable<Long, Long>();
		}
		return itemTypes;
	}

	public final void setItemTypes(Hashtable<Long, Long> itemTypes) {
		this.itemTypes = itemTypes;
	}

	public final Vector<TransactionRecord> getTransactionList() {
		if (transactions == null) {
			transactions = new Vector<TransactionRecord>();
		}
		return transactions;
	}

	
	public final Hashtable<Long, TransactionRecord> getTransactionsById() {
		if (transactionsById == null) {
			transactionsById = new Hashtable<Long, TransactionRecord>();
		}
		return transactionsById;
	}

	
	public final Hashtable<String, TransactionRecord> getTransactionsByKey() {
		if (transactionsByKey == null) {
			transactionsByKey = new Hashtable<String, TransactionRecord>();
		}
		return transactionsByKey;
	}

	
	public final TransactionRecord getTransactionById(Long id) {
		return getTransactionsById().get(id);
	}

	public final TransactionRecord getTransactionByKey(String key) {
		return getTransactionsByKey().get(key);
	}

	
	public final ModuleHandler getWindow(int key) {
		return barcodeToolsById.get(key);
	}

	
	public final void putWindow(int key, ModuleHandler po) {
		barcodeToolsById.put(key, po);
	}

	/** The alternate parts (part number and its alternate part number) the server's replies keep here. */
	public final Vector getAlternateParts() {
		if (alternateParts == null) {
			alternateParts = new Vector();
		}
		return alternateParts;
	}

	private Vector alternateParts;

	/** Every registered module (the tools of invokeById/invokeByName), for com.as.src.Resolver. */
	public final java.util.Collection<ModuleHandler> getModules() {
		return new java.util.ArrayList<ModuleHandler>(barcodeToolsById.values());
	}


	public final void putPanel(Integer key, ModuleMenuProvider panel) {
		panels.put(key, panel);
	}

	
	public final ModuleMenuProvider getPanel(int key) {
		return panels.get(key);
	}


    public final Hashtable<Integer, ModuleMenuProvider> getPanels() {
    	return panels;
    }


	/**
	 * Listeners are keyed by the caller's object. Registering twice with the same key replaces the
	 * earlier listener, and unregistering removes it.
	 */
	public final void registerByListener(Object key, ByListener listener) {
		getByListeners().put(key, listener);
	}

	
	public final Hashtable getByListeners() {
		if (byListeners == null) {
			byListeners = new Hashtable();
		}
		return byListeners;
	}


	public final void registerCdListener(Object key, CdListener listener) {
		getCdListeners2().put(key, listener);
	}


	public final Hashtable getCdListeners2() {
		if (cdListeners == null) {
			cdListeners = new Hashtable();
		}
		return cdListeners;
	}

	
	public final void unregisterCdListener(Object key) {
		getCdListeners2().remove(key);
	}



	public final void unregisterByListener(Object key) {
		getByListeners().remove(key);
	}



	public final void registerAkListener(Object key, AkListener listener) {
		getAkListeners().put(key, listener);
	}

	
	public final void unregisterAkListener(Object key) {
		getAkListeners().remove(key);
	}

	
	public final Hashtable getAkListeners() {
		if (akListeners == null) {
			akListeners = new Hashtable();
		}
		return akListeners;
	}

	
	
	public final void registerEuListener(Object key, EuListener listener) {
		getEuListeners().put(key, listener);
	}

	
	public final Hashtable getEuListeners() {
		if (euListeners == null) {
			euListeners = new Hashtable();
		}
		return euListeners;
	}

	
	public final void unregisterEuListener(Object key) {
		getEuListeners().remove(key);
	}

	
	public final void registerEuSecondaryListener(Object key, EuListener listener) {
		getEuSecondaryListeners().put(key, listener);
	}

	
	public final Hashtable getEuSecondaryListeners() {
		if (euSecondaryListeners == null) {
			euSecondaryListeners = new Hashtable();
		}
		return euSecondaryListeners;
	}

	
	public final void unregisterEuSecondaryListener(Object key) {
		getEuSecondaryListeners().remove(key);
	}

	
	public final void registerAgListener(Object key, AgListener listener) {
		getAgListeners().put(key, listener);
	}

	
	public final void unregisterAgListener(Object key) {
		getAgListeners().remove(key);
	}

	
	public final Hashtable getAgListeners() {
		if (agListeners == null) {
			agListeners = new Hashtable();
		}
		return agListeners;
	}

	
	public final void registerAiListener(Object key, AiListener listener) {
		getAiListeners().put(key, listener);
	}

	
	public final void unregisterAiListener(Object key) {
		getAiListeners().remove(key);
	}

	
	public final Hashtable getAiListeners() {
		if (aiListeners == null) {
			aiListeners = new Hashtable();
		}
		return aiListeners;
	}

	
	public final Hashtable getAiSecondaryListeners() {
		if (aiSecondaryListeners == null) {
			aiSecondaryListeners  = new Hashtable();
		}
		return aiSecondaryListeners;
	}

	
	public final void registerAiSecondaryListener(Object key, AiListener listener) {
		getAiSecondaryListeners().put(key, listener);		
	}

	
	public final void unregisterAiSecondaryListener(Object key) {
		getAiSecondaryListeners().remove(key);		
	}

	
	public final void registerAlListener(Object key, AlListener listener) {
		getAlListeners().put(key, listener);
	}

	
	public final void unregisterAlListener(Object key) {
		getAlListeners().remove(key);
	}

	
	public final Hashtable getAlListeners() {
		if (alListeners == null) {
			alListeners = new Hashtable();
		}
		return alListeners;
	}

	
	public final void registerAmListener(Object key, AmListener listener) {
		getAmListeners().put(key, listener);
	}

	
	public final void registerDxListener(Object key, DxListener listener) {
		getDxListeners().put(key, listener);
	}

	
	public final Hashtable getAmListeners() {
		if (amListeners == null) {
			amListeners = new Hashtable();
		}
		return amListeners;
	}

	
	public final Hashtable getDxListeners() {
		if (dxListeners == null) {
			dxListeners = new Hashtable();
		}
		return dxListeners;
	}

	
	public final void unregisterDxListener(Object key) {
		getDxListeners().remove(key);
	}

	
	public final void unregisterAmListener(Object key) {
		getAmListeners().remove(key);
	}

	
	public final void registerAnListener(Object key, AnListener listener) {
		getAnListeners().put(key, listener);	
	}

	
	public final void unregisterAnListener(Object key) {
		getAnListeners().remove(key);	
	}


	public final Hashtable getAnListeners() {
		if (anListeners == null) {
			anListeners = new Hashtable();
		}
		return anListeners;
	}

	
	public final void registerEbListener(Object key, EbListener listener) {
		getEbListeners().put(key, listener);
	}


	public final void unregisterEbListener(Object key) {
		getEbListeners().remove(key);
	}


	
	
	public final void registerJListener(Object key, JListener listener) {
		getJListeners().put(key, listener);
	}

	
	public final void unregisterJListener(Object key) {
		getJListeners().remove(key);
	}

	
	public final void registerSecondaryJListener(Object key, JListener listener) {
		getSecondaryJListeners().put(key, listener);
	}

	public final void unregisterSecondaryJListener(Object key) {
		getSecondaryJListeners().remove(key);
	}

	
	public final void registerCuListener(Object key, CuListener listener) {
		getCuListeners().put(key, listener);
	}

	
	public final void unregisterCuListener(Object key) {
		getCuListeners().remove(key);
	}

	
	public final Hashtable getCuListeners() {
		if (cuListeners == null) {
			cuListeners = new Hashtable();
		}
		return cuListeners;
	}

	
	
	public final void registerDlListener(Object key, DlListener listener) {
		getDlListeners().put(key, listener);
	}

	
	public final Hashtable getDlListeners() {
		if (discountListeners == null) {
			discountListeners = new Hashtable();
		}
		return discountListeners;
	}

	
	/**
	 * The table is created on first registration. getDsListeners also creates it on demand.
	 */
	public final void registerDsListener(Object key, DsListener listener) {
		if (dsListeners == null) {
			dsListeners = new Hashtable();
		}
		dsListeners.put(key, listener);
	}

	
	public final void unregisterDsListener(Object key) {
		dsListeners.remove(key);
	}

	
	public final Hashtable getDsListeners() {
		if (dsListeners == null) {
			dsListeners = new Hashtable();
		}
		return dsListeners;
	}

	
	public final void registerDrListener(Object key, DrListener listener) {
		if (drListeners == null) {
			drListeners = new Hashtable();
		}
		drListeners.put(key, listener);
	}

	
	public final void unregisterDrListener(Object key) {
		drListeners.remove(key);
	}

	
	public final Hashtable getDrListeners() {
		return drListeners;
	}

	
	public final void registerEdListener(Object key, EdListener listener) {
		edListeners.put(key, listener);
	}

	
	public final void unregisterEdListener(Object key) {
		edListeners.remove(key);
	}

	
	public final Hashtable getEdListeners() {
		return edListeners;
	}

    private Hashtable<String, ItemEntry> settingsByKey = new Hashtable<>();


	public final boolean isWithinLastDate(final Date date) {
		// compareTo on Date returns only -1, 0 or 1, so this is true when date is on or before
		// dateB; a null dateB or null date throws.
		if (date.compareTo(dateB) == 1)
			return false;
		else
			return true;
	}


	public final Date getLastDate() {
		return dateB;
	}


	/**
	 * The state tables are built lazily and then kept, so callers share and can change the same
	 * instance.
	 */
	public final BiKeyMap<Long, String, City> getPrimaryStates() {
		if (cityTableA == null) {
			cityTableA = new BiKeyMap<Long, String, City>();
		}
		return cityTableA;
	}


	public final Vector getPrimaryStateList() {
		return getPrimaryStates().getValues();
	}


	public final City getPrimaryStateById(long id) {
		final City city = getPrimaryStates().get(Long.valueOf(id));
		return city;
	}


	public final City getPrimaryStateByName(String name) {
		final City city = getPrimaryStates().get((Object) name);
		return city;
	}


	private BiKeyMap<Long, String, City> getSecondaryStates() {
		if (cityTableB == null) {
			cityTableB = new BiKeyMap<Long, String, City>();
		}
		return cityTableB;
	}


	public final Vector getSecondaryStateList() {
		return getSecondaryStates().getValues();
	}


	public final City getSecondaryStateById(long id) {
		final City city = getSecondaryStates().get(Long.valueOf(id));
		return city;
	}


	public final City getSecondaryStateByName(String name) {
		final City city = getSecondaryStates().get((Object) name);
		return city;
	}


	/** A state by its name (TaxCalculator: the party's state name). */
	public final City getCityByName(Object name) {
		return getSecondaryStates().get(name);
	}

	/** A state by name or id (TaxCalculator: the party's place of supply). */
	public final City getCityByKey(Object key) {
		return getSecondaryStates().get(key);
	}


	public final BiKeyMap<Long, String, City> getTertiaryStates() {
		if (cityTableC == null) {
			cityTableC = new BiKeyMap<Long, String, City>();
		}
		return cityTableC;
	}


	public final Vector getTertiaryStateList() {
		return getTertiaryStates().getValues();
	}


	public final City getTertiaryStateById(long id) {
		final City city = getTertiaryStates().get(Long.valueOf(id));
		return city;
	}


	public final City getTertiaryStateByName(String name) {
		final City city = getTertiaryStates().get((Object) name);
		return city;
	}


	public final long getPrimaryStateIdByName(String value) {
		long temp = 0;
		// A null value throws, and a name that is not cached gives a null city and then throws; an
		// empty string returns 0.
		if (value.length() > 0) {
			final City city = getPrimaryStates().get((Object) value);
			temp = city.getId();
		}
		return temp;
	}


	public final long getSecondaryStateIdByName(String value) {
		long temp = 0;
		// Matching here ignores case and goes through the list, unlike the exact key lookup for
		// primary states; 0 means no match or empty input.
		if (value != null) {
			if (value.length() > 0) {
				for (City city : getSecondaryStates().getValues()) {
					if (city.getName().equalsIgnoreCase(value)) {
						temp = city.getId();
						break;
					} else {
						continue;
					}
				}
			}
		}
		return temp;
	}


	public final long getTertiaryStateIdByName(String value) {
		long temp = 0;
		// Unlike the secondary version, a null value throws here.
		if (value.length() > 0) {
			for (City city : getTertiaryStates().getValues()) {
				if (city.getName().equalsIgnoreCase(value)) {
					temp = city.getId();
					break;
				} else {
					continue;
				}
			}
		}
		return temp;
	}


	public final ArrayList getSecondaryStateNames() {
		ArrayList list = new ArrayList();
		if (getSecondaryStates().getValues() != null) {
			for (int i = 0; i < getSecondaryStates().getValues().size(); i++) {
				City state = getSecondaryStates().getValues().elementAt(i);
				String name = state.getName();
				list.add(name);
			}
			// "All States" is appended after the real names, so it is always the last choice when
			// the table is not null.
			list.add("All States");
		}
		return list;
	}


	public final ArrayList getStateNamesForId(long countryId) {
		ArrayList list = new ArrayList();
		if (getSecondaryStates().getValues() != null) {
			for (int i = 0; i < getSecondaryStates().getValues().size(); i++) {
				City state = getSecondaryStates().getValues().elementAt(i);
				String name = state.getName();
				// This compares the state id with countryId, while the primary version compares
				// country ids.
				if (state.getStateId() == countryId) {
					list.add(name);
				} else {
					continue;
				}
			}
		}
		return list;
	}


	public final Vector getStatesForId(long countryId) {
		Vector list = new Vector();
		if (getSecondaryStates().getValues() != null) {
			for (int i = 0; i < getSecondaryStates().getValues().size(); i++) {
				City state = getSecondaryStates().getValues().elementAt(i);
				// A countryId of 0 or less returns every secondary state unfiltered.
				if (countryId > 0) {
					if (state.getStateId() == countryId) {
						list.add(state);
					} else {
						continue;
					}
				} else {
					list.add(state);
				}
			}
		}
		return list;
	}


	public final ArrayList getPrimaryStateNamesForId(long countryId) {
		ArrayList list = new ArrayList();
		if (getPrimaryStates().getValues() != null) {
			for (int i = 0; i < getPrimaryStates().getValues().size(); i++) {
				City state = getPrimaryStates().getValues().elementAt(i);
				String name = state.getName();
				if (state.getCountryId() == countryId) {
					list.add(name);
				} else {
					continue;
				}
			}
		}
		return list;
	}


	public final ArrayList getTertiaryStateNames() {
		ArrayList list = new ArrayList();
		if (getTertiaryStates().getValues() != null) {
			for (int i = 0; i < getTertiaryStates().getValues().size(); i++) {
				City state = getTertiaryStates().getValues().elementAt(i);
				String name = state.getName();
				list.add(name);
			}
		}
		return list;
	}


	public final ArrayList getDisplayNamesForId(long groupId) {
		ArrayList itemNames = new ArrayList();
		Vector items = getVouchersForGroup(groupId);
		if (items != null) {
			for (int i = 0; i < items.size(); i++) {
				Item item = (Item) items.elementAt(i);
				if (item.getName() != null
						&& !item.getName().trim().equals("")) {
					// refresh runs once per named item; unnamed or blank items are left out of the
					// list.
					companyInfo.refresh();
					itemNames.add(ValueFormatter.itemNameOf(item));
				}
			}
		}
		return copyList(itemNames);
	}


	public final void processAccountEntries(Vector entryList, Date startDate) {
		Date date = startDate;
		Vector requestItemIds = new Vector();
		for (RateLine entry : (Vector<RateLine>) entryList) {
			try {
				long itemId = entry.getItemId();
				// Entries whose item is not cached are not applied; their ids are collected and
				// sent in one request with template "NI" after the loop.
				if (getItemsById().containsKey(itemId)) {
					applyAccountEntry(entry, date);
				} else {
					requestItemIds.add(itemId);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (requestItemIds.size() > 0) {
			SmsRequest smsRequest = new SmsRequest();
			smsRequest.setRecipients(requestItemIds);
			smsRequest.setTemplateCode("NI");
			sendSms(smsRequest);
		}
	}


	public final void processBankEntries(Vector entryList, Date startDate) {
		// A null or empty list returns before any request is built, so no "NL" request goes out.
		if (entryList == null || entryList.size() == 0) {
			return;
		}
		Date date = startDate;
		Vector requestIds = new Vector();
		for (LedgerAccount entry : (Vector<LedgerAccount>) entryList) {
			try {
				// Unknown ledger ids are queued for one "NL" request and the entry is skipped.
				if (!getLedgerAccountsById().containsKey(entry.getId())) {
					requestIds.add(entry.getId());
					continue;
				}
				if (date != null) {
					LedgerAccount entry2 = entry;
					LedgerAccount bankEntry = getLedgerAccountsById()
							.get(entry2.getId());
					ItemGroup group = getGroupsById().get(
							bankEntry.getGroupId());
					Date startDate2 = financialYear.getStartDate();
					// Before the financial year start, a main group adds the credit to its debit;
					// any other group takes it off the debit of the ledger entry with id 4.
					if (startDate2.compareTo(date) == 1) {
						if (group.isMain()) {
							bankEntry.setDebit(amountFormatter.scaleHalfUp(
									session.getDecimalPlaces(), (ValueFormatter.nonNullAmount(bankEntry.getDebit()))
											.add(ValueFormatter.nonNullAmount(entry2.getCredit()))));
							group.setDebit(amountFormatter.scaleHalfUp(
									session.getDecimalPlaces(), ValueFormatter.nonNullAmount(group
											.getDebit()).add(ValueFormatter.nonNullAmount(entry2.getCredit()))));
						} else {
							LedgerAccount cashAccount = getLedgerAccountsById()
									.get(4L);
							// Unlike the lines above, this sum is not rounded to the session
							// decimal places, and a null debit on entry 4 throws.
							cashAccount.setDebit(cashAccount.getDebit().add(
									ValueFormatter.nonNullAmount(entry2.getCredit()).negate()));
						}
					}
					// On or before the year end, the credit is added to the account and its group
					// when the group is main or the date is inside the year; for a non-main group
					// it is also taken off the credit of entry 4.
					if (financialYear.getEndDate().compareTo(date) >= 0) {
						if (group.isMain() || (!(financialYear.getStartDate().compareTo(date) == 1))) {
							bankEntry.setCredit(amountFormatter.scaleHalfUp(
									session.getDecimalPlaces(), (ValueFormatter.nonNullAmount(bankEntry.getCredit()))
											.add(ValueFormatter.nonNullAmount(entry2.getCredit()))));
							group.setCredit(amountFormatter.scaleHalfUp(
									session.getDecimalPlaces(), (ValueFormatter.nonNullAmount(group.getCredit()))
											.add(ValueFormatter.nonNullAmount(entry2.getCredit()))));
							if (!group.isMain()) {
								LedgerAccount cashAccount = getLedgerAccountsById()
										.get(4L);
								cashAccount.setCredit(cashAccount
										.getCredit()
										.add(ValueFormatter.nonNullAmount(entry2.getCredit())
												.negate()));
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				continue;
			}
		}
		if (requestIds.size() > 0) {
			SmsRequest smsRequest = new SmsRequest();
			smsRequest.setRecipients(requestIds);
			smsRequest.setTemplateCode("NL");
			sendSms(smsRequest);
		}
	}


	private void applyAccountEntry(RateLine att, Date startDate) {
		Item item = getItemsById().get(att.getItemId());
		try {
			ItemGroup bankEntry = getGroupsById().get(
					item.getGroupId());
			if (startDate != null) {
				// compareTo returning 1 means the financial year starts after this date, so the
				// entry counts toward the opening side (debit) rather than the current-year side.
				if (financialYear.getStartDate().compareTo(startDate) == 1) {
					item.setDebit((ValueFormatter.nonNullAmount(item.getDebit())
							.add(ValueFormatter.nonNullAmount(att.getDebit()))));
					item.setCredit((ValueFormatter.nonNullAmount(item.getCredit())
							.add(ValueFormatter.nonNullAmount(att.getCredit()))));
					item.setBalance((ValueFormatter.nonNullAmount(item.getBalance())
							.add(ValueFormatter.nonNullAmount(att.getAmount()))));
					bankEntry.setDebit((ValueFormatter.nonNullAmount(bankEntry
							.getDebit()).add(ValueFormatter.nonNullAmount(att
							.getAmount()))));
					LedgerAccount cashAccount = getLedgerAccountsById()
							.get(4L);
					cashAccount.setDebit(cashAccount.getDebit().add(
							ValueFormatter.nonNullAmount(att.getAmount())));
				}
			}
			// startDate is dereferenced here without the null check above, so a null startDate
			// throws and the catch below skips every later step for this entry.
			if (financialYear.getEndDate().compareTo(startDate) == 1) {
				item.setDebit((ValueFormatter.nonNullAmount(item.getDebit())
						.add(ValueFormatter.nonNullAmount(att.getCredit()))));
				item.setOpening((ValueFormatter.nonNullAmount(item.getOpening())
						.add(ValueFormatter.nonNullAmount(att.getAmount()))));
				item.setClosing((ValueFormatter.nonNullAmount(item.getClosing())
						.add(ValueFormatter.nonNullAmount(att.getCredit()))));
				bankEntry.setCredit((ValueFormatter.nonNullAmount(bankEntry
						.getCredit()).add(ValueFormatter.nonNullAmount(att
						.getAmount()))));
				if (!(financialYear.getStartDate().compareTo(startDate) == 1)) {
					LedgerAccount cashAccount = getLedgerAccountsById()
							.get(4L);
					cashAccount.setCredit(cashAccount.getCredit().add(
							ValueFormatter.nonNullAmount(att.getAmount())));
				}
			}
			ItemGroup bankEntry2 = getGroupsById().get(
					item.getCategoryId());
			// Only ledger rows whose type id matches the item's category group get the amount; an
			// item with no type code matches rows coded "M", otherwise the codes must be equal.
			for (int i = 0; bankEntryList.size() > i; i++) {
				LedgerAccount ledgerAccount = (LedgerAccount) bankEntryList
						.elementAt(i);
				// A ledger row whose type code is null throws here when the item has no type code,
				// and that aborts the rest of this entry, including the rate line merge.
				if ((ledgerAccount.getTypeId()) == (bankEntry2.getId())
						&& ((item.getTypeCode() == null && ledgerAccount
								.getTypeCode().equals("M")) || (item
								.getTypeCode() != null && item
								.getTypeCode()
								.equals(ledgerAccount.getTypeCode())))) {
					if (financialYear.getStartDate().compareTo(startDate) == 1) {
						ledgerAccount.setDebit(amountFormatter
								.scaleHalfUp(session.getDecimalPlaces(),
										ledgerAccount.getDebit())
								.add(amountFormatter.scaleHalfUp(
										session.getDecimalPlaces(),
										att.getAmount())));
					}
					if (financialYear.getEndDate().compareTo(startDate) == 1) {
						ledgerAccount.setCredit(amountFormatter
								.scaleHalfUp(session.getDecimalPlaces(),
										ledgerAccount.getCredit())
								.add(amountFormatter.scaleHalfUp(
										session.getDecimalPlaces(),
										att.getAmount())));
					}
				}
			}
			// Merging by line type and kind: each matching existing line accumulates the incoming
			// amounts, so applying the same RateLine twice doubles its totals.
			if (item.getRateLines() != null && item.getRateLines().size() > 0) {
				Vector rateLines = item.getRateLines();
				Date date = startDate;
				Vector attributes = rateLines;
				RateLine att2 = att;
				boolean found = false;
				if (!(att2 == null)) {
					for (int i = 0; attributes.size() > i; i++) {
						RateLine attribute = (RateLine) attributes
								.elementAt(i);
						if ((attribute.getLineType() == att2
								.getLineType())
								&& (attribute.getLineKind() == att2
										.getLineKind())) {
							// The base amount is scaled with getItemStatus for this item while the
							// other fields use the session decimal places, so the two can round to
							// different scales.
							if (financialYear.getStartDate().compareTo(date) > 0) {
								attribute.setBaseAmount(amountFormatter
										.scaleHalfUp(
												getItemStatus(att2
														.getItemId()),
												attribute
														.getSourceAmount())
										.add(amountFormatter
												.scaleHalfUp(
														getItemStatus(att2
																.getItemId()),
														att2
																.getCredit())));
							}
							if (financialYear.getEndDate().compareTo(date) > 0) {
								// Scaling twice at the same precision gives the same value as
								// scaling once.
								attribute
										.setSourceAmount((amountFormatter
												.scaleHalfUp(
														session.getDecimalPlaces(),
														amountFormatter
																.scaleHalfUp(
																		session.getDecimalPlaces(),
																		attribute
																				.getAmount())))
												.add(amountFormatter
														.scaleHalfUp(
																session.getDecimalPlaces(),
																att2
																		.getAmount())));
								attribute
										.setCredit((amountFormatter
												.scaleHalfUp(
														session.getDecimalPlaces(),
														attribute
																.getCredit()))
												.add(amountFormatter
														.scaleHalfUp(
																session.getDecimalPlaces(),
																att2
																		.getCredit())));
							}
							// Quantity, price, discount, tax and cess are summed on every match,
							// whatever the date; the amounts above depend on the financial year
							// bounds.
							attribute.setQty(amountFormatter
									.scaleHalfUp(
											session.getDecimalPlaces(),
											attribute.getQty())
									.add(amountFormatter.scaleHalfUp(
											session.getDecimalPlaces(),
											att2.getQty())));
							attribute.setPrice((amountFormatter
									.scaleHalfUp(
											session.getDecimalPlaces(),
											attribute
													.getPrice()))
									.add(amountFormatter.scaleHalfUp(
											session.getDecimalPlaces(),
											att2.getPrice())));
							attribute.setDiscount((amountFormatter
									.scaleHalfUp(
											session.getDecimalPlaces(),
											attribute
													.getDiscount()))
									.add(amountFormatter.scaleHalfUp(
											session.getDecimalPlaces(),
											att2
													.getDiscount())));
							attribute.setTax((amountFormatter
									.scaleHalfUp(
											session.getDecimalPlaces(),
											attribute.getTax()))
									.add(amountFormatter.scaleHalfUp(
											session.getDecimalPlaces(),
											att2.getTax())));
							attribute.setCess((amountFormatter
									.scaleHalfUp(
											session.getDecimalPlaces(),
											attribute.getCess()))
									.add(amountFormatter.scaleHalfUp(
											session.getDecimalPlaces(),
											att2.getCess())));
							found = true;
						}
					}
					// The incoming line is appended only when no existing line shared its type and
					// kind; the same object is stored, so later changes to att show up in the
					// item.
					if (found == false) {
						attributes.add(att2);
					}
				}
			} else {
				// With no rate lines yet, the incoming line becomes the first one without any
				// scaling.
				item.setRateLines(new Vector());
				item.getRateLines().add(att);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	private void handleServerResponse(ItemEntry entry) {
		// Response 1142 adds a designation and 1144 removes it; both notify every handler with a
		// Designation carrying only the id.
		if (entry.getResponse_id() == 1142) {
			getDesignationTable().put(entry.getId(), entry);
			Designation designation = new Designation();
			designation.setId((long) entry.getId());
			for (Enumeration en = getItemHandlers().elements(); en
					.hasMoreElements();) {
				ItemHandler h = (ItemHandler) en.nextElement();
				h.designationEnterSuccessfully(designation);
			}
		} else if (entry.getResponse_id() == 1144) {
			// The add stores the raw id key but the remove boxes it as Integer, so the remove only
			// hits when getId returns an int.
			getDesignationTable().remove(Integer.valueOf(entry.getId()));
			Designation designation = new Designation();
			designation.setId((long) entry.getId());
			for (Enumeration en = getItemHandlers().elements(); en
					.hasMoreElements();) {
				ItemHandler h = (ItemHandler) en.nextElement();
				h.designationEnterSuccessfully(designation);
			}
		} else if (entry.isOriginalClient()) {
			if (entry.getResponse_id() == 797) {
				MessageDialogs.showSuccess(frame,
						"Permission change successfully");
				// For a permission change, the admin email and SMS codes rebuild the permission
				// cache from scratch, and the other codes store the entry under a fixed settings
				// key.
				if (entry.getCode().equals("MOD_ADMIN_EMAIL")
						|| entry.getCode().equals(
								"MOD_ADMIN_SMS")) {
					getPermissionCache().clear();
					updatePermissionItems(entry.getItems());
				} else if (entry.getCode().equals(
						"ACCOUNT_MANDATORY")) {
					settingsByKey.put("Account",
							entry);
				} else if (entry.getCode().equals(
						"ACCOUNT_TAX_PRINT"))

				{
					// Removing first then putting has the same effect as the put alone, since
					// Hashtable put replaces the old value.
					settingsByKey.remove("Tax_Detail");
					settingsByKey.put("Tax_Detail",
							entry);
				} else if (entry.getCode().equals(
						"PRINT_COMPANY_DETAIL"))

				{
					settingsByKey.remove("Print_Comp_Detail");
					settingsByKey.put("Print_Comp_Detail",
							entry);
				}
				else if (entry.getCode().equals(
						"PERSONAL_DETAIL_MANDATORY"))

				{
					settingsByKey.remove("Personal_Data");
					settingsByKey.put("Personal_Data",
							entry);
				}
			} else if (entry.getCode().equals("USER")) {

				// USER settings are applied to the dialog only when the entry carries items.
				if (entry.getItems() != null) {
					UserSettingsDialog u = dialogFactory.getUserSettingsPanel(true);
					u.applyEntry(entry);
				}
			}
		}
	}


	/**
	 * The keys are the fixed names stored above, such as "Account" or "Tax_Detail"; an unknown key
	 * returns null, and a null key throws from Hashtable.
	 */
	public final ItemEntry getStoredResponse(String value) {
		ItemEntry entry = settingsByKey.get(value);
		return entry;
	}



    /**
     * Applies one server response to the local caches and then tells registered listeners.
     * Response id 724 means success, and each branch below handles one request type and returns.
     * Any other id goes to the failure handling at the end of the method. Success messages are
     * shown only when this client sent the request, while every client still updates its cache.
     */
    public final void handleResponse(Adjustment response) {

        // success response
        if (response.getResponse_id() == 724) {

            // Only this first comparison checks for null and trims the request type. Every later
            // branch calls equals on getRequestType() directly, so a success response with a null
            // request type that is not handled here will throw.
            if ((response.getRequestType() != null)
                    && (response.getRequestType().trim()
                            .equals("AcntItmGrpTax"))) {
                if (response.isDeletionRequest()) {

                    if (response.isOriginalClient()) {
                        MessageDialogs.showSuccess(frame, "Deletion successfull.");
                    }

                    // For a deletion, the entries hold the Long ids to drop from the line item
                    // index. For an assignment, the entries hold whole Fee objects instead.
                    for (int i = 0; i < response.getEntries().size(); i++) {
                        Long id = (Long) response.getEntries().elementAt(i);
                        getLineItemIndex().remove(id);
                    }

                    // The report panel is refreshed only if it is currently open. getComponent
                    // returns null when it is not, and then the refresh is skipped.
                    AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) getComponent("Account Item Group Taxes Report");
                    if (component != null) {
                        component.setResponse(response);
                    }

                    return;
                } else {

                    if (response.isOriginalClient()) {
                        MessageDialogs.showSuccess(frame, "Taxes assigned successfully.");
                    }

                    for (int i = 0; i < response.getEntries().size(); i++) {
                        indexLineItem((Fee) response.getEntries().elementAt(i));
                    }

                    return;
                }


            } else if (response.getRequestType().equals("ADD_COMMISSION_RATE")) {
                for (int i = 0; i < response.getDetails().size(); i++) {
                    Adjustment entry = (Adjustment) response.getDetails().elementAt(i);
                    
                    AppCache2.getInstance().getAdList().add(entry);
                    
                }


                if (response.isOriginalClient()) {
                    MessageDialogs.showSuccess(frame, "Commission Rate added Successfully");
                }

                return;


            } else if (response.getRequestType().equals("DELETE_COMMISSION_RATE")) {

                // Only the first entry with a matching record id is removed. Any duplicates stay
                // in the list.
                Iterator iterator = AppCache2.getInstance().getAdList().iterator();

                while (iterator.hasNext()) {
                    Adjustment entry = (Adjustment) iterator.next();
                    if (response.getRecordId() == entry.getRecordId()) {
                        iterator.remove();
                        break;
                    }
                }



                if (response.isOriginalClient()) {
                    MessageDialogs.showError(frame, "Commission Rate Deleted Successfully");
                }

                return;
            } else if (response.getRequestType().equals("UPDATE_COMMISSION_RATE")) {

                // An update is applied as remove plus append, so the updated rate moves to the end
                // of the list. The response object itself is stored as the new entry.
                Iterator iterator = AppCache2.getInstance().getAdList().iterator();

                while (iterator.hasNext()) {
                    Adjustment entry = (Adjustment) iterator.next();
                    if (response.getRecordId() == entry.getRecordId()) {
                        iterator.remove();
                        break;
                    }
                }

                AppCache2.getInstance().getAdList().add(response);



                if (response.isOriginalClient()) {
                    MessageDialogs.showError(frame, "Commission Rate Updated Successfully");
                }

                return;

            }


            // "Grade_Item" counts as an account grade assignment only when it is not a deletion.
            // The deletion case is handled by the "Specify Item Grade" branch further down.
            if ((response.getRequestType().equals("Specify Account Grade"))
                    || (response.getRequestType().equals("Grade_Item") && !(response.isDeletionRequest()))) {

                if (response.isOriginalClient()) {
                    MessageDialogs.showSuccess(frame, "Grade assigned to Account(s) successfully!");
                }

                if (response.getRequestType().equals("Grade_Item")) {
                    Iterator iterator = response.getDetails().iterator();
                    while (iterator.hasNext()) {
                        ((Vector) getAccountItemGroups()).add(iterator.next());
                    }
                } else {
                    // for every section id, we need to add one record for each group in response
                    for (int i = 0; i < response.getEntries().size(); i++) {
                        for (int j = 0; j < response.getDetails().size(); j++) {
                            Adjustment entry = (Adjustment) response.getDetails().elementAt(j);
                            Adjustment record = new Adjustment();
                            record.setGroupId(entry.getGroupId());
                            record.setGradeId(entry.getGradeId());
                            record.setAccountId((Long) response.getEntries().elementAt(i));
                            getItemGroupList().add(record);
                        }
                    }

                }


                Enumeration enum1 = getGradeListeners().elements();
                while (enum1.hasMoreElements()) {
                    GradeListener listener = (GradeListener) enum1.nextElement();
                    listener.gradesChanged();
                }

                return;

            } else if ((response.getRequestType().equals("Modify Account Grade"))) {

                if ((response.isDeletionRequest()) || (response.isModifyRequest())) {
                    if (response.isOriginalClient()) {
                        if (response.isDeletionRequest()) {
                            MessageDialogs.showSuccess(frame, "Assigned Grade deleted successfully!");
                        } else {
                            MessageDialogs.showSuccess(frame, "Grade contents modified successfully!");
                        }
                    }
                }


                // This throws if the account id is not in the sections table, because
                // ledgerAccount is dereferenced inside the loop.
                LedgerAccount ledgerAccount = getLedgerAccountsById().get(response.getAccountId());

                // we need to remove the entry for this account from the list of group assignments
                for (int i = 0; i < getItemGroupList().size(); i++) {

                    Adjustment entry = getItemGroupList().elementAt(i);

                    if ((ledgerAccount.getId() == entry.getAccountId()) && (response.getGroupId() == entry.getGroupId()) && (response.getGradeId() == entry.getGradeId())) {
                        // we found it, we remove it
                        assignedGrades.removeElementAt(i);

                        // if this is just a modification, add a new entry
                        if (response.isModifyRequest()) {
                            // On a modification, the replacement is appended at the end and not
                            // put back at the same position.
                            Adjustment record = new Adjustment();
                            record.setAccountId(response.getAccountId());
                            record.setGroupId(response.getGroupId());
                            record.setGradeId(response.getGradeId());
                            assignedGrades.add(record);
                        }

                    }
                }

                Enumeration enum1 = getGradeListeners().elements();
                while (enum1.hasMoreElements()) {
                    GradeListener listener = (GradeListener) enum1.nextElement();
                    listener.gradesChanged();
                }

                return;

            }

            if ((response.getRequestType().equals("Specify Item Grade"))
                    || (response.getRequestType().equals("Grade_Item") && (response.isDeletionRequest()))) {

                // if this was a modification or deletion, then match and remove the original group
                // for deletion there could be multiple children

                if ((response.isDeletionRequest()) || (response.isModifyRequest())) {
                    if (response.isOriginalClient()) {
                        if (response.isDeletionRequest()) {
                            MessageDialogs.showSuccess(frame, "Assigned Grade deleted successfully!");
                        } else {
                            MessageDialogs.showSuccess(frame, "Grade contents modified successfully!");
                        }
                    }

                    // Here i is the group id and key is the grade id, and both are used for
                    // matching in the else branch.
                    long i = response.getGroupId();
                    long key = response.getGradeId();

                    // When a deletion lists child item ids, removal is by record id. Otherwise the
                    // entry is matched on the group and grade pair.
                    if (response.isDeletionRequest() && (response.getEntries().size() > 0)) {

                        // deletion by the listed child item ids
                        for (int j = 0; j < response.getEntries().size(); j++) {
                            long itemId = (Long) response.getEntries().elementAt(j);
                            // The size is read again on every pass, so removing inside the loop
                            // does not run past the end. However, the element that shifts into
                            // slot k is not checked.
                            for (int k = 0; k < getAccountItemGroups().size(); k++) {
                                if (itemId == getAccountItemGroups().elementAt(k).getRecordId()) {
                                    getAccountItemGroups().remove(k);
                                }
                            }
                        }

                    } else {

                        for (int j = 0; j < getAccountItemGroups().size(); j++) {

                            Adjustment entry = getAccountItemGroups().elementAt(j);

                            // The same shift applies here. If the response is added back on a
                            // modification, the loop may reach and match it again later, because
                            // the size is re-read.
                            if ((i == entry.getGroupId()) && (key == entry.getGradeId())) {
                                // we found it, we remove it
                                getAccountItemGroups().remove(j);
                                // if this is just a modification, add a new entry
                                if (response.isModifyRequest()) {
                                    getAccountItemGroups().add(response);
                                }
                            }
                        }

                    }

                    Enumeration enum1 = getGradeListeners().elements();
                    while (enum1.hasMoreElements()) {
                        GradeListener listener = (GradeListener) enum1.nextElement();
                        listener.gradesChanged();
                    }

                    return;

                } else {

                    if (response.isOriginalClient()) {
                        MessageDialogs.showSuccess(frame, "Grade assigned to Item(s) successfully!");
                    }

                    // for every item id, we need to add one record for each grade in response
                    for (int i = 0; i < response.getEntries().size(); i++) {
                        for (int j = 0; j < response.getDetails().size(); j++) {
                            Adjustment entry = (Adjustment) response.getDetails().elementAt(j);
                            Adjustment record = new Adjustment();
                            record.setGradeId(entry.getGradeId());
                            record.setGroupId((Long) response.getEntries().elementAt(i));
                            record.setRate(entry.getRate());
                            record.setValidTill(entry.getValidTill());
                            record.setLimit(entry.getLimit());
                            record.setAccountId(entry.getAccountId());
                            record.setLevel(entry.getLevel());
                            getAccountItemGroups().add(record);
                        }
                    }


                    Enumeration enum1 = getGradeListeners().elements();
                    while (enum1.hasMoreElements()) {
                        GradeListener listener = (GradeListener) enum1.nextElement();
                        listener.gradesChanged();
                    }

                    return;

                }


            } else if (response.getRequestType().equals("AccountDisc")) {

                if (response.isModifyRequest()) {

                    if (response.isOriginalClient()) {
                        MessageDialogs.showSuccess(frame, "Discount modified successfully!");
                    }

                    // Discounts are kept in lists keyed by the parent group id. A missing or empty
                    // list means there is nothing to modify.
                    Vector v = (Vector) getItemGroupsByParent().get(response.getGroupId());

                    if ((v != null) && (v.size() > 0)) {

                        for (int i = 0; i < v.size(); i++) {

                            Adjustment entry = (Adjustment) v.elementAt(i);
                            // Every entry with the matching grade id is updated, not only the
                            // first one.
                            if (response.getGradeId() == entry.getGradeId()) {
                                entry.setValidTill(response.getValidTill());
                                entry.setLimit(response.getLimit());
                            }

                        }

                    }

                    Enumeration enum1 = getDlListeners().elements();
                    while (enum1.hasMoreElements()) {
                        DiscountListener listener = (DiscountListener) enum1.nextElement();
                        listener.discountsChanged();
                    }
                    return;

                } else if (response.isDeletionRequest()) {

                    if (response.isOriginalClient()) {
                        MessageDialogs.showSuccess(frame, "Discount deleted successfully!");
                    }

                    // look up this discount and remove it
                    Vector v = (Vector) getItemGroupsByParent().get(response.getGroupId());

                    if ((v != null) && (v.size() > 0)) {

                        // Only the first entry with the matching grade is removed, and the break
                        // stops iteration right after the removal.
                        for (int i = 0; i < v.size(); i++) {

                            Adjustment entry = (Adjustment) v.elementAt(i);
                            if (response.getGradeId() == entry.getGradeId()) {
                                v.removeElementAt(i);

                                break;
                            }

                        }

                    }

                    Enumeration enum1 = getDlListeners().elements();
                    while (enum1.hasMoreElements()) {
                        DiscountListener listener = (DiscountListener) enum1.nextElement();
                        listener.discountsChanged();
                    }
                    return;

                } else {

                    if (response.isOriginalClient()) {
                        MessageDialogs.showSuccess(frame, "Discount entered successfully!");
                    }

                    for (int i = 0; i < response.getEntries().size(); i++) {
                        Long id = (Long) response.getEntries().elementAt(i);
                        Adjustment entry = new Adjustment();
                        entry.setGradeId(response.getGradeId());
                        entry.setGroupId(id);
                        entry.setValidTill(response.getValidTill());
                        entry.setLimit(response.getLimit());
                        entry.setRate(response.getExtraRate());
                        // This call has no effect on the result, and nonNull is reached statically
                        // on the next line.
                        AppCache2.getInstance();
                        // A list is created when the id has none yet. It is put back into the
                        // table so that a newly created list gets stored.
                        Vector v = AppCache2.nonNull((Vector) getItemGroupsByParent().get(id));
                        v.add(entry);
                        getItemGroupsByParent().put(id, v);

                    }

                    Enumeration enum1 = getDlListeners().elements();
                    while (enum1.hasMoreElements()) {
                        DiscountListener listener = (DiscountListener) enum1.nextElement();
                        listener.discountsChanged();
                    }
                    return;

                }

            } else if ((response.getRequestType().equals("AcntItmGrpTax_Tax1")) || (response.getRequestType().equals("AcntItmGrpTax_Tax2"))) {

                if (response.isOriginalClient()) {
                    MessageDialogs.showSuccess(frame, "Tax updated successfully.");
                }

                // values() is read again on every pass and indexed by position. This assumes the
                // returned collection supports elementAt, and that the index is not changed while
                // the loop runs.
                for (int i = 0; i < getLineItemIndex().size(); i++) {
                    Fee fee = getLineItemIndex().valueVector().elementAt(i);
                    if (!response.getEntries().contains(fee.getId())) {
                        continue;
                    }

                    // An account id of -1 tells the code to also apply the grade id. For any id,
                    // the account id is stored as the tax1 or tax2 id.
                    if (response.getAccountId() == -1) {
                        fee.setGradeId(response.getGradeId());
                    }

                    // set the tax
                    if (response.getRequestType().equals("AcntItmGrpTax_Tax1")) {
                        fee.setTax1Id(response.getAccountId());
                    } else if (response.getRequestType().equals("AcntItmGrpTax_Tax2")) {
                        fee.setTax2Id(response.getAccountId());
                    }

                }
                return;

            } else if (response.getRequestType().equals("AcntItmGrpTax_Comment")) {


                if (response.isOriginalClient()) {
                    MessageDialogs.showSuccess(frame, "Comment updated successfully.");
                }

                // The entries are the ids of the line items to update. Line items not listed are
                // left unchanged.
                getLineItemIndex().values().stream()
                        .forEach((group) -> {
                            if (response.getEntries().contains(group.getId())) {
                                group.setComment(response.getComment());
                            }

                        });

                return;

            } 
            else if (response.getRequestType().equals("MODIFY_ROUND_OFF")) {


                if (response.isOriginalClient()) {
                    MessageDialogs.showSuccess(frame, "Round Off updated successfully.");
                }

                getLineItemIndex().values().stream()
                        .forEach((group) -> {
                            if (response.getEntries().contains(group.getId())) {
                                group.setRows(response.getRows());
                            }

                        });

                return;

            } 
            else if (response.getRequestType().equals("MODIFY_BRANCH")) {


                if (response.isOriginalClient()) {
                    MessageDialogs.showSuccess(frame, "Branch updated successfully.");
                }

                getLineItemIndex().values().stream()
                        .forEach((group) -> {
                            if (response.getEntries().contains(group.getId())) {
                                // The branch id comes from the record id field of the response.
                                group.setBranchId(response.getRecordId());
                            }

                        });

                return;

            } 
            
            
            
            
            else if (response.getRequestType().equals("AcntItmGrpTax_Amt")) {

                if (response.isOriginalClient()) {
                    MessageDialogs.showSuccess(frame, "Tax updated successfully.");
                }

                for (int i = 0; i < getLineItemIndex().size(); i++) {
                    Fee fee = getLineItemIndex().valueVector().elementAt(i);
                    if (!response.getEntries().contains(fee.getId())) {
                        continue;
                    }

                    fee.setRate(response.getRate());
                    fee.setValidTill(response.getValidTill());
                    fee.setExtraRate(response.getExtraRate());


                }
                return;

            } else if (response.getRequestType().equals("AcntItmGrpTax_ToDate")) {

                if (response.isOriginalClient()) {
                    MessageDialogs.showSuccess(frame, "Information updated successfully.");
                }

                for (int i = 0; i < getLineItemIndex().size(); i++) {
                    Fee fee = getLineItemIndex().valueVector().elementAt(i);
                    if (!response.getEntries().contains(fee.getId())) {
                        continue;
                    }

                    // The new valid-till date comes from getFy_from_date().
                    fee.setValidTill(response.getFy_from_date());


                }
                return;

            } 
            else if (response.getRequestType().equals("AccountDisc_ToDate")) {

                if (response.isOriginalClient()) {
                    MessageDialogs.showSuccess(frame, "Information updated successfully.");
                }

                // For each listed record id, only the first matching discount is updated. Ids with
                // no match are skipped.
                Iterator iterator = response.getEntries().iterator();
                while (iterator.hasNext()) {
                    long l = (Long)iterator.next();
                    Adjustment entry = null;
                    Iterator discounts = getDiscountList().iterator();
                    while (discounts.hasNext()) {
                        Adjustment candidate = (Adjustment) discounts.next();
                        if (candidate.getRecordId() == l) {
                            entry = candidate;
                            break;
                        }
                    }
                    
                    if (entry != null) {
                            entry.setValidTill(response.getFy_from_date());
                        }
                }

                return;

            } else if (response.getRequestType().equals("AcntItmGrpTax_Multiple")) {

                if (response.isOriginalClient()) {
                    MessageDialogs.showSuccess(frame, "Taxes assigned successfully.");
                }

                // Both the details and the entries hold Fee objects here, and all of them are
                // indexed.
                for (int i = 0; i < response.getDetails().size(); i++) {
                    indexLineItem((Fee) response.getDetails().elementAt(i));
                }

                for (int i = 0; i < response.getEntries().size(); i++) {
                    indexLineItem((Fee) response.getEntries().elementAt(i));
                }


                return;

            }
            // else it is a grade, add it
            if (getGradesById() == null) {

                adjustmentsById
                        = new Hashtable<>();

            }
            if (getGradesByName() == null) {
                adjustmentsByName
                        = new Hashtable<>();
            }

            // add it
            getAdjustmentsById().put(response.getGradeId(), response);
            // A later grade with the same name replaces the earlier entry in the by-name map,
            // while the by-id entry for the earlier grade stays.
            getAdjustmentsByName().put(response.getName(), response);

            if (response.isOriginalClient()) {
                MessageDialogs.showSuccess(frame, "Grade created successfully!");
            }

            Enumeration enum1 = getGradeListeners().elements();
            while (enum1.hasMoreElements()) {
                GradeListener listener = (GradeListener) enum1.nextElement();
                listener.gradesChanged();
            }

            return;

        }
        // failure response


        if (response.isOriginalClient()) {
            // 725 marks a rejected request and 721 marks a duplicate. Any other id is shown
            // together with its code.
            if (response.getResponse_id() == 725) {

                if (response.getRequestType().equals("AcntItmGrpTax")) {

                    if (response.isDeletionRequest()) {
                        MessageDialogs.showFailure(frame, "Deletion Failed");
                    } else {
                        MessageDialogs.showFailure(frame, "Tax Assignment Failed");

                    }
                    return;
                } else if (response.getRequestType().equals("DELETE_COMMISSION_RATE")) {

                    String text = "Commission Rate Deletion Failed \n";
                    text += (response.getFailMessage() != null ? response.getFailMessage() : "");
                    MessageDialogs.showError(frame, text);
                    return;

                } else if (response.getRequestType().equals("ADD_COMMISSION_RATE")) {

                    String text = "Commission Rate Addition Failed \n";
                    text += (response.getFailMessage() != null ? response.getFailMessage() : "");
                    MessageDialogs.showError(frame, text);
                    return;

                } else if (response.getRequestType().equals("AcntItmGrpTax_Comment")) {

                    String text = "Comment Update Failed \n";
                    text += (response.getFailMessage() != null ? response.getFailMessage() : "");
                    MessageDialogs.showError(frame, text);
                    return;

                }


                if ((response.getRequestType() != null) && (response.getRequestType().equals("AccountDisc"))) {
                    // The entries are assumed to hold account ids, and at least one is expected.
                    // If the account is not found, this throws.
                    MessageDialogs.showInfo(frame, " Group Discount already added for " + getLedgerAccountsById().get(response.getEntries().elementAt(0)).getName());

                    return;

                }

                // This has no return, so the generic message on the following line is shown as
                // well.
                if ((response.getRequestType().equals("Specify Grade"))) {
                    MessageDialogs.showFailure(frame, "Grade assignment failed");
                }


                // Here the first entry is assumed to be a Fee. The account name is added only when
                // its account is in the table.
                MessageDialogs.showInfo(frame, " Group Discount already added \n" + (getLedgerAccountsById().get(((Fee) response.getEntries().elementAt(0)).getAccountId()) == null ? "" : ("for " + getLedgerAccountsById().get(((Fee) response.getEntries().elementAt(0)).getAccountId()).getName())));
            } else if (response.getResponse_id() == 721) {
                MessageDialogs.showFailure(frame, "Duplicate entry failed");
            } else {
                String s = "Error Code:" + response.getResponse_id() + "\n";
                s += (response.getFailMessage() != null ? response.getFailMessage() : "");
                MessageDialogs.showError(frame, s);
            }
        }


        // On any failure, every client refreshes its discount listeners and sends updateFailed to
        // its grade listeners, even when this client did not send the request.
        Enumeration enum2 = getDlListeners().elements();
        while (enum2.hasMoreElements()) {
            DiscountListener listener = (DiscountListener) enum2.nextElement();
            listener.discountsChanged();
        }

        Enumeration enum1 = getGradeListeners().elements();
        while (enum1.hasMoreElements()) {
            GradeListener listener = (GradeListener) enum1.nextElement();
            listener.updateFailed();
        }
    }



    /**
     * Creates the list on first call, so this never returns null.
     */
    public final Vector<LedgerAccount> getAccountList() {

        if (accountList == null) {
            accountList = new Vector<>();
        }
        return accountList;
    }

    private Hashtable itemHandlers;
    private Hashtable valueHandlers;
    private String brandName;
    private Vector<ChequeFieldMessage> selectedChequeFields;

  
    public final Vector<AccountEntry> getEntries() {
        if (entries == null) {
            entries = new Vector<AccountEntry>();
        }
        return entries;
    }


    public final Hashtable<Long, LedgerAccount> getAccountsById() {
        if (accountsById == null) {
            accountsById = new Hashtable<Long, LedgerAccount>();
        }
        return accountsById;
    }


    public final Hashtable<Long, AccountEntry> getEntryMapById() {
        if (accountEntriesById == null) {
            accountEntriesById = new Hashtable<Long, AccountEntry>();
        }
        return accountEntriesById;
    }


    public final Hashtable<String, LedgerAccount> getAccountsByCode() {
        if (accountsByCode == null) {
            accountsByCode = new Hashtable<String, LedgerAccount>();
        }
        return accountsByCode;
    }


    public final Hashtable<String, AccountEntry> getEntriesByCode() {
        if (entriesByCode == null) {
            entriesByCode = new Hashtable<String, AccountEntry>();
        }
        return entriesByCode;
    }


    /**
     * Built once from bankEntries, skipping blank getName() values, and not rebuilt afterwards. Until
     * bankEntries is set it stays null and an empty list is returned.
     */
    public final ArrayList getNameList() {
        if (branchNames == null && bankEntries != null) {
            branchNames = new ArrayList<String>();
            for (int i = 0; i < bankEntries.size(); i++) {
                ItemRef e = bankEntries.elementAt(i);
                if (e.getName() != null
                        && !e.getName().trim().equals("")) {
                    branchNames.add(e.getName());
                }
            }
        }
        // Returns a shallow copy, so callers can change the list without changing the cache.
        return copyList(branchNames);
    }


    /**
     * The width argument goes to the height attribute and the height argument to width. The file
     * path is joined with a backslash onto companyInfo.getImagePath(), so companyInfo must be set.
     */
    public final String buildImageTag(String file, int imageW, int imageH) {
        if (file != null) {
            return "<html><img src= \"file:"
                    + companyInfo.getImagePath()
                    + "\\"
                    + file + "\" width = " + imageH + " height = " + imageW
                    + " ><p></html>";
        }
        // A null file gives an empty string, not an empty image tag.
        return "";
    }


    public final void addViewListener(ViewListener l) {
        // listeners3 is never created in this class, so it must be set before the first listener
        // is added.
        this.listeners3.add(l);
    }


    public final void registerValueHandler(Object name, ValueHandler handler) {
        getValueHandlers().put(name, handler);
    }


    public final Hashtable getValueHandlers() {
        if (valueHandlers == null) {
            valueHandlers = new Hashtable<Object, ValueHandler>();
        }
        return valueHandlers;
    }


    /**
     * A null list gives a new empty list, so callers never get null.
     */
    private static ArrayList copyList(ArrayList list) {
        if (list == null) {
            return new ArrayList<String>();
        }
        return (ArrayList) list.clone();
    }


    /**
     * @return the brandName
     */
    public final String getBrandName() {
        // Loaded from the resource bundle once and then cached.
        if (brandName == null) {
            brandName = NbBundle.getMessage(ClientDataCache.class, "brand.name");
        }
        return brandName;
    }


    /**
     * Clamps negatives to 0; for example -5 gives 0 and 12 gives 12.
     */
    public final long positiveOrZero(long value) {
        if (value > 0) {
            return value;
        }
        return 0;
    }


    /**
     * True only for session types 2 and 5.
     */
    public final boolean isSpecialType() {
        if (session.l() == 2
                || session.l() == 5) {
            return true;
        }
        return false;
    }


    public final boolean hasAnyFlag(){
        if (session.isProductionEnabled()||session.H()||session.I()||session.B()){
           return true;
        }
        return false;
    }


    public final int getAccountType() {
        return session.getAccountType();
    }


    /**
     * Names come back in the order of getTaxRateList(); a null source gives an empty list.
     */
    public final ArrayList getTaxRateNames() {
        ArrayList list = new ArrayList();
        if (getTaxRateList()!=null) {
        for (int i = 0; i < getTaxRateList().size(); i++) {
            TaxRate2 tr = (TaxRate2) getTaxRateList().elementAt(i);
            list.add(tr.getName());
        }
        }
        return list;
    }


    /**
     * Throws if no ledger exists for the id, or if getTaxDetails() is null.
     */
    public final boolean hasLedgerText(long id) {
        LedgerAccount ledger = getLedgerAccountsById().get(id);
        if ((ledger.getTaxDetails().i() != null)
                && (ledger.getTaxDetails().i().trim().length() > 0)) {
            return true;
        }
        return false;
    }


    /**
     * With permission 16, a retryCount of 1 to 9 warns and allows, 10 or more allows silently, and
     * 0 or below shows the exceed message and returns false. Without the permission it returns
     * false with no message.
     */
    public final boolean checkEwayLimit() {
        if (FeatureFlags.isEnabled(16)) {
            if (retryCount > 0 && retryCount < 10) {
                MessageDialogs.showInfo(frame, "Eway Generation Limit Left: " + retryCount);
                return true;
            } else if (retryCount > 0) {
                return true;
            }
            MessageDialogs.showError(frame, "Eway Generation Limit Exceed.");
        }
        return false;
    }


    /**
     * Same rule as checkEwayLimit, using permission 27 and counterB.
     */
    public final boolean checkEInvoiceLimit() {
        if (FeatureFlags.isEnabled(27)) {
            if (counterB > 0 && counterB < 10) {
                MessageDialogs.showInfo(frame, "EInvoice Limit Left: " + counterB);
                return true;
            } else if (counterB > 0) {
                return true;
            }
            MessageDialogs.showError(frame, "E Invoice Limit Exceed.");
        }
        return false;
    }


    /**
     * Returns true in the AppHelper.isDebugMode() mode, or when session.isSendSms() holds and either getAccountType() is 29
     * or getSmsBalance() is above 0. The dialog shows only when isSendSms() holds and getSmsBalance() is exactly 0; a negative
     * getSmsBalance() returns false with no message.
     */
    public final boolean checkSmsAllowed() {
        if (AppHelper.isDebugMode()) {
            return true;
        }
        if (session.isSendSms()) {
            if (session.getAccountType() == 29) {
                return true;
            }
            if (session.getSmsBalance() > 0) {
                return true;
            }
        }
        // Repeats the getSmsBalance() > 0 test made above, so it never changes the result.
        if (session.isSendSms()) {
            if (session.getSmsBalance() > 0) {
                return true;
            }
        }
        if (session.isSendSms()) {
            if (session.getSmsBalance() == 0) {
                MessageDialogs.showError(frame, "Balance not enough to send SMS. \n" + ((session.getFailMessage() != null) ? session.getFailMessage() : ""));
                return false;
            }
        }
        return false;
    }


    /**
     * In the AppHelper.isDebugMode() mode nothing is sent; the message, recipients and balance are
     * shown in a dialog instead.
     */
    /** sendSmsMessage under the name NotificationMessages calls (text, recipient numbers, template/target id). */
    public final void sendToRecipients(String msgBody, Vector phoneNumbers, long targetId) {
        sendSmsMessage(msgBody, phoneNumbers, targetId);
    }

    /**
     * Whether SMS notices are built at all (NotificationMessages): the company's SMS flag (the
     * "SMS Company" value sendSmsMessage shows), always on in debug mode as in checkSmsAllowed.
     */
    public final boolean isMessagingEnabled() {
        return AppHelper.isDebugMode() || (session != null && session.isSendSms());
    }

    /** The first day of the current financial year. */
    public final java.sql.Date getFinancialYearStart() {
        return getFinancialYear().getStartDate();
    }

    /** The clinic's patients (PatientCache). */
    public final Vector<com.as.common.messages.Patient> getPatientList() {
        return PatientCache.getInstance().getPatients().getAll();
    }

    /** The logged-in user's profile (= getCurrentUser; its ledger is the user's own customer ledger). */
    public final PendingRequest getUserProfile() {
        return getCurrentUser();
    }

    /** The settings sales are made under (= getSettings). */
    public final CompanyInfo getSaleSettings() {
        return getSettings();
    }

    /** = getLedgerAddress (the cash customer's details on a service sale). */
    public final String getLedgerDetails(long accountId, boolean showOrg) {
        return getLedgerAddress(accountId, showOrg);
    }

    /** The currency with this id (0 = the company's own currency: AppHelper.getCurrencySettings()). */
    public final Object getCurrencySettings(long currencyId) {
        return currencyId > 0 ? entriesById().get(currencyId) : com.as.common.utils.AppHelper.getCurrencySettings();
    }

    /** The tax rates by name (= getDetailsByName). */
    public final Hashtable<String, TaxRate2> getTaxes() {
        return getDetailsByName();
    }

    /** The sale book (a sale ledger) with this name, null when there is none. */
    public final com.as.common.messages.BookDetails getBook(String name) {
        for (Object o : AppCache2.getInstance().getSaleAccounts()) {
            LedgerAccount book = (LedgerAccount) o;
            if (book.getName() != null && book.getName().equals(name)) {
                return new com.as.common.messages.BookDetails(book.getId(), book.getName());
            }
        }
        return null;
    }

    /** The lab's catalogue tests by id (PatientCache). */
    public final Hashtable<Long, com.as.common.messages.TestCatalogItem> getTestsById() {
        return PatientCache.getInstance().getTestItemMap();
    }

    /** The lab's catalogue tests by name. */
    public final Hashtable<String, com.as.common.messages.TestCatalogItem> getTestsByName() {
        Hashtable<String, com.as.common.messages.TestCatalogItem> byName = new Hashtable<>();
        for (com.as.common.messages.TestCatalogItem item : getTestsById().values()) {
            if (item.getName() != null) {
                byName.put(item.getName(), item);
            }
        }
        return byName;
    }

    /** The catalogue tests sold under the book: those of the item group the book's id names. */
    public final Vector<com.as.common.messages.TestCatalogItem> getBookTests(long bookId) {
        Vector<com.as.common.messages.TestCatalogItem> tests = new Vector<>();
        for (com.as.common.messages.TestCatalogItem item : getTestsById().values()) {
            if (item.getGroupId() == bookId) {
                tests.add(item);
            }
        }
        return tests;
    }

    /** Whether the clinic sends its diagnose SMS (= isMessagingEnabled). */
    public final boolean isDiagnoseEnabled() {
        return isMessagingEnabled();
    }

    /** Whether a new appointment's SMS box starts ticked (= isMessagingEnabled). */
    public final boolean isAppointmentSmsEnabled() {
        return isMessagingEnabled();
    }

    /** The name the clinic's messages sign with: the company's name. */
    public final String getSiteName() {
        return getCompanyInfo().getName();
    }

    public final void sendSmsMessage(String msgBody, Vector phoneNumbers, long targetId) {
        if (AppHelper.isDebugMode()) {
            MessageDialogs.showInfo(frame, msgBody + "\n  To: " + phoneNumbers + "\n SMS Company : " + session.isSendSms() + "\n SMS Left : " + session.getSmsBalance());
        } else {
            if (targetId > 0 && checkSmsAllowed()) {
                // A balance below 200 only warns; the send still goes ahead.
                if (session.getSmsBalance() < 200) {
                    MessageDialogs.showInfo(frame, "Your Sms Balance is " + session.getSmsBalance() + " \n  Please  Re-Purchase");
                }
                if (msgBody != null && msgBody.trim().length() > 0
                        && phoneNumbers != null && phoneNumbers.size() > 0) {
                    // Each element becomes its own request: a Vector element is sent as a
                    // recipient list and a String as a one-number list. Any other type still sends
                    // a request with no recipients set.
                    for (Iterator it = phoneNumbers.iterator(); it.hasNext();) {
                        Object item = it.next();
                        SmsRequest sms = new SmsRequest();

                        if (item instanceof Vector) {
                            sms.setRecipients((Vector) item);
                        } else if (item instanceof String) {
                            Vector numbers = new Vector();
                            numbers.add(item);
                            sms.setRecipients(numbers);
                        }
                        sms.setMsgBody(msgBody);
                        sms.setTargetId(targetId);
                        // Uses the brandName field directly, which stays null until getBrandName()
                        // has been called once.
                        sms.setOldName(this.brandName);
                        sms.setRequestType("PAID_SMS");
                        sendRequest(sms, true);
                    }
                }
            }
        }
    }


    /**
     * Sends the deduction to the server and lowers the local mail balance at once, without waiting
     * for a reply. Example: getMailBalance() = 500, amount = 20 gives a local 480.
     */
    public final void deductMailBalance(long amount) {
        SmsRequest sms2 = new SmsRequest();
        sms2.setAmount(amount);
        sms2.setRequestType("UPDATE_MAIL_BAL");
        sendRequest(sms2, true);
        session.setMailBalance(session.getMailBalance() - amount);
    }


    /**
     * In mode "A" the pendingRequest flag is skipped; otherwise pendingRequest.isBalanceVisible() must also hold.
     * mode must not be null here.
     */
    public final boolean hasPositiveBalance() {
        boolean bal = mode.equals("A") ? true : pendingRequest.isBalanceVisible();
        if (session.getMailBalance() > 0 && bal) {
            return true;
        }
        return false;
    }


    /**
     * @return the premium
     */
    public final boolean isPremium() {
        if (session.isPremium()) {
            return true;
        }
        return false;
    }


    /**
     * null, empty or "NA" give 0. Any other name must be in getDetailsByName(), or the cast result
     * is null and getId() throws.
     */
    public final long getTaxRateValue(String tax) {
        if (tax == null || tax.isEmpty() || tax.trim().equals("NA")) {
            return 0L;
        }
        return getDetailsByName().get(tax).getId();
    }


    public final Vector<BarCodeConfigMessage> getBarCodeConfigs() {
        if (bills == null) {
            bills = new Vector<BarCodeConfigMessage>();
        }
        return bills;
    }


    
    /**
     * Calling getName() on each action only makes SystemAction create and register both actions
     * early; the returned names are not used.
     */
    public static void initKeyboardActions() {
        QwertKeyboardAction action1 = SystemAction.get(QwertKeyboardAction.class);
        action1.getName();

        KeyPadAction action = SystemAction.get(KeyPadAction.class);
        action.getName();

    }


    /**
     * @return the bankAccounts
     */
    public final Vector getBankAccounts() {
        if (bankAccounts == null) {
            bankAccounts = new Vector();
        }
        return bankAccounts;
    }

    
     /**
      * Offers to reopen unsaved sale, purchase, order and return drafts when any stored draft's
      * getAccountId() equals currentAccountId; if one matches, every non-null draft is restored, not only the
      * matching ones.
      */
     public final void restoreSessions(long currentAccountId){
    File createSaleFile = null;
    File createPurchaseFile = null;
    File createSaleOrderFile = null;
    File createPurchaseOrderFile = null;
    File createPurchaseReturnFile = null;
     try{
       createSaleFile = SettingsStore.convertObjectFile("CreateSale");
       createPurchaseFile = SettingsStore.convertObjectFile("CreatePurchase");
       createSaleOrderFile = SettingsStore.convertObjectFile("CreateSaleOrder");
       createPurchaseOrderFile = SettingsStore.convertObjectFile("CreatePurchaseOrder");
       createPurchaseReturnFile = SettingsStore.convertObjectFile("CreatePurchaseReturnOnManual");
       
        SessionDraft createSale = (SessionDraft) AppHelper.loadObject(createSaleFile);
        SessionDraft createPurchase = (SessionDraft) AppHelper.loadObject(createPurchaseFile);
        SessionDraft createSaleOrder = (SessionDraft) AppHelper.loadObject(createSaleOrderFile);
        SessionDraft createPurchaseOrder = (SessionDraft) AppHelper.loadObject(createPurchaseOrderFile);
        SessionDraft createPurchaseReturn = (SessionDraft) AppHelper.loadObject(createPurchaseReturnFile);

        //restore vlaue
        if( (createSale != null && createSale.getAccountId()==currentAccountId) || ( createPurchase != null && createPurchase.getAccountId()==currentAccountId)|| 
            (createSaleOrder != null && createSaleOrder.getAccountId()==currentAccountId) || (createPurchaseReturn!=null && createPurchaseReturn.getAccountId()==currentAccountId)
            || (createPurchaseOrder != null && createPurchaseOrder.getAccountId()==currentAccountId)){
            
            // Only a reply of 0 restores; any other choice, including closing the dialog, leaves
            // the drafts unrestored, and the finally block still deletes them.
            int restoreValue =  MessageDialogs.confirmWithStyle((Component)frame,(Object)"Do you want to continue with your previous data.", "Restore Session");
            if(restoreValue==0){

            if(createSale!=null){
               SalesTopComponent util = SalesTopComponent.findInstance();
               if (util!=null&&!util.isOpened()){
                   util.open();
               }
               // readObject runs even when findInstance returned null, so a missing window throws
               // here; the catch below logs it and the later drafts in this block are skipped.
               util.readObject(createSale!=null?createSale.getDraft():null);
            }
            if(createPurchase!=null){
                PurchaseTopComponent util = PurchaseTopComponent.findInstance();
                if (createPurchase!=null&&util!=null&&!util.isOpened()){
                    util.open();
                }
                util.readObject(createPurchase!=null?createPurchase.getDraft():null);
            }
            if(createSaleOrder!=null){
                SaleOrderTopComponent util = SaleOrderTopComponent.findInstance();
               if (util!=null&&!util.isOpened()){
                   util.open();
               }
                util.readObject(createSaleOrder!=null?createSaleOrder.getDraft():null);
            }
             if(createPurchaseOrder!=null){
                 PurchaseOrderTopComponent util = PurchaseOrderTopComponent.findInstance();
                if (createPurchaseOrder!=null&&util!=null&&!util.isOpened()){
                    util.open();
                }
                util.readObject(createPurchaseOrder!=null?createPurchaseOrder.getDraft():null);
             }

             if(createPurchaseReturn!=null){
                 PurchaseReturnTopComponent util = PurchaseReturnTopComponent.findInstance();
                if (createPurchaseReturn!=null&&util!=null&&!util.isOpened()){
                    util.open();
                }
                util.readObject(createPurchaseReturn!=null?createPurchaseReturn.getDraft():null);
             }

            }
        }
    }catch(Exception ex){
        ex.printStackTrace();
    }finally{
        // Runs whether the user accepted, declined or an exception occurred, so each draft file is
        // offered at most once; after this no draft can be restored again.
        if (createSaleFile!=null && createSaleFile.exists()){
            createSaleFile.delete();
        }

        if (createPurchaseFile!=null && createPurchaseFile.exists()){
            createPurchaseFile.delete();
        }
        if (createSaleOrderFile!=null && createSaleOrderFile.exists()){
            createSaleOrderFile.delete();
        }
        if (createPurchaseOrderFile!=null && createPurchaseOrderFile.exists()){
            createPurchaseOrderFile.delete();
        }
        if (createPurchaseReturnFile!=null && createPurchaseReturnFile.exists()){
            createPurchaseReturnFile.delete();
        }
    }
    }


        /**
     * @return the pendingActions
     */
    public final Vector<Long> getPendingIds() {
        if (pendingActions == null) {
            pendingActions = new Vector<Long>();
        }
        return pendingActions;
    }


    /**
     * Replaces the list outright; passing null makes getPendingIds() create a new empty one.
     */
    public final void setPendingActions(Vector pendingActions) {
        this.pendingActions = pendingActions;
    }


    /**
     * The first element creates fresh list and index maps, but only when entryList is still null.
     * A later call appends and overwrites index entries that share an id or name.
     */
    public final void addSchemeRefs(Vector schemes) {
        if (schemes != null) {
            for (SchemeRef s : (Vector<SchemeRef>) schemes) {
                if (this.entryList == null) {
                    this.entryList = new Vector<SchemeRef>();
                    this.schemeRefsByName = new Hashtable<String, SchemeRef>();
                    this.itemsById = new Hashtable<Long, SchemeRef>();
                }
                getSchemeRefs().add(s);
                getSchemeRefsById().put(s.getSchemeId(), s);
                getSchemeRefsByName().put(s.getSchemeName(), s);
            }
        }
    }


    public final Vector<SchemeRef> getSchemeRefs() {
        if (this.entryList == null) {
            this.entryList = new Vector<SchemeRef>();
        }
        return this.entryList;
    }


  
    /**
     * Indexes each field under both its getId() and its getName(); fields must not be null.
     */
    public final void addChequeFields(Vector<ChequeFieldMessage> fields) {
        for (ChequeFieldMessage field : fields) {
            getJobEntries().put(Long.valueOf(field.getId()), field.getName(), field);
        }
    }


    /** The flags (by id and by name), as UserSettingsPanel lists and resolves them = getJobEntries. */
    public final BiKeyMap<Long, String, ChequeFieldMessage> getFlags() {
        return getJobEntries();
    }

    /** The financial year shown as this text (DocumentPrintHelper.formatDateRange), or null. */
    public final FinancialYear findFinancialYearByName(String name) {
        for (FinancialYear year : getFinancialYears()) {
            if (DocumentPrintHelper.formatDateRange(year).equals(name)) {
                return year;
            }
        }
        return null;
    }

    /** The financial year of this id, or null. */
    public final FinancialYear findFinancialYearById(long id) {
        for (FinancialYear year : getFinancialYears()) {
            if (year.getId() == id) {
                return year;
            }
        }
        return null;
    }

    /** Sends a user record (UserSettingsPanel save); modify marks it as a change of the existing user. */
    public final void submitUser(PendingRequest user, boolean modify) {
        user.setModifyRequest(modify);
        submitRequest(user);
    }

    public final BiKeyMap<Long, String, ChequeFieldMessage> getJobEntries() {
        if (jobEntries == null) {
            jobEntries = new BiKeyMap<Long, String, ChequeFieldMessage>();
        }
        return this.jobEntries;
    }


    /**
     * Built once and then kept; later changes to mode, pendingRequest or the job entries do not
     * rebuild it. When neither mode "A" nor pendingRequest.isCanFlag() holds, it stays empty.
     */
    public final Vector<ChequeFieldMessage> getSelectedChequeFields() {
        if (selectedChequeFields == null) {
            selectedChequeFields = new Vector<ChequeFieldMessage>();

            if (mode.equals("A") || pendingRequest.isCanFlag()) {
                if (pendingRequest.getFlagIds() != null) {

                    // getFlagIds() holds ids separated by ';', for example "3;7" selects the fields with
                    // ids 3 and 7; ids with no matching entry are skipped.
                    String[] vals
                            = pendingRequest.getFlagIds().split(";");
                    for (String val : vals) {
                        ChequeFieldMessage flag1
                                = getJobEntries().getById(Long.valueOf(ValueFormatter.parseDecimal(val).longValue()));
                        if (flag1 != null) {
                            selectedChequeFields.add(flag1);
                        }
                    }
                } else {
                    // With no id list, the whole set from getJobEntries().b() is used instead of a
                    // filtered copy.
                    selectedChequeFields
                            = getJobEntries().getValues();
                }
            }

        }

        return selectedChequeFields;
    }


    public final Vector getTransfers() {
        if (transfers == null) {
            transfers = new Vector();
        }
        return transfers;
    }


    /**
     * Every element must be a PriceRule or the cast throws; the rules are added to the transfers
     * list.
     */
    public final void addPriceRules(Vector rules) {
        for (int i = 0; i < rules.size(); i++) {
            PriceRule r = (PriceRule) rules.elementAt(i);
            getTransfers().add(r);

        }
    }


    public final Hashtable<Long, ExpenseEntry> getExpenseEntries() {
        if (ordersByRef == null) {
            ordersByRef = new Hashtable<Long, ExpenseEntry>();
        }
        return ordersByRef;
    }


    /**
     * Keyed by e.getId(), so a later entry with the same key replaces the earlier one.
     */
    public final void addExpenseEntries(Vector<ExpenseEntry> entryList) {
        if (entryList != null && !entryList.isEmpty()) {
            for (ExpenseEntry e : entryList) {
                getExpenseEntries().put(e.getId(), e);
            }
        }

    }


    public final Vector<TransferRecord> getTransferRecords() {
        if (transferRecords == null) {
            transferRecords = new Vector<TransferRecord>();
        }
        return transferRecords;
    }


    public final void addTransferRecords(Vector<TransferRecord> records) {
        if (records != null && !records.isEmpty()) {
            for (TransferRecord r : records) {
                getTransferRecords().add(r);
            }
        }

    }


    public final void registerItemHandler(String name, ItemHandler handler) {
        getItemHandlers().put(name, handler);
    }

    public final void unregisterItemHandler(String name) {
        getItemHandlers().remove(name);
    }


    public final Hashtable getItemHandlers() {
        if (itemHandlers == null) {
            itemHandlers = new Hashtable<String, ItemHandler>();

        }
        return itemHandlers;
    }


    /**
     * Removing a name that is not registered does nothing.
     */
    public final void removeItemHandler(Object name) {
        getItemHandlers().remove(name);
    }


    /**
     * Replaces all three product collections at once, so the list and both indexes start in step.
     * A duplicate getName() or getId() keeps the last entry in its index while the list keeps both.
     */
    public final void setProductEntries(Vector entries2) {
        this.productEntriesByName = new Hashtable<String, ProductEntry>();
        this.productEntriesById = new Hashtable<Long, ProductEntry>();
        this.productEntries = new Vector<ProductEntry>();
        for (int j = 0; j < entries2.size(); j++) {
            ProductEntry e
                    = (ProductEntry) entries2.elementAt(j);
            getProductEntriesByName().put(e.getName(), e);
            getProductEntriesById().put(e.getId(), e);
            getProductEntryList().add(e);
        }
    }


    public final Hashtable<Long, ProductEntry> getProductEntriesById() {
      if (productEntriesById == null) {
            productEntriesById = new Hashtable<Long, ProductEntry>();
            }
        return productEntriesById;
    }


    public final Hashtable<String, ProductEntry> getProductEntriesByName() {
        if (productEntriesByName == null) {
            productEntriesByName = new Hashtable<String, ProductEntry>();
        }
        return productEntriesByName;
    }


    public final Vector<ProductEntry> getProductEntryList() {
        if (productEntries == null) {
            productEntries = new Vector<ProductEntry>();
        }
        return productEntries;
    }


    /**
     * Appends to the existing collections instead of replacing them, so the same product added
     * twice appears twice in the list.
     */
    public final void addProductEntries(Vector entries2) {
        for (int k = 0; k < entries2.size(); k++) {
            ProductEntry e
                    = (ProductEntry) entries2.elementAt(k);
            getProductEntryList().add(e);
            getProductEntriesById().put(e.getId(), e);
            getProductEntriesByName().put(e.getName(), e);
        }
    }


    /**
     * Returns the live list, not a copy; changes made by the caller change the cache.
     */
    public final Vector<ProductEntry> getProductEntryView() {
        return getProductEntryList();
    }



	@SuppressWarnings("unchecked")
	public final ArrayList<String> getNames() {
		// Built lazily from the product entries on first call; an empty or null entry list leaves
		// an empty list cached until the next reset.
		if (names == null) {
			names = new ArrayList<String>();
			if (getProductEntryList() != null && getProductEntryList().size() > 0) {
				for (int i = 0; getProductEntryList().size() > i; i++) {
					ProductEntry productEntry = getProductEntryList().elementAt(i);
					names.add(productEntry.getName());
				}
			}

		}
		// The cache itself is never returned, so a caller's edits to the list cannot change the
		// cached names; they are rebuilt only after names is set back to null.
		return ((ArrayList<String>) names.clone());
	}


	/**
	 * Response 749 stores the entry; only the client that sent the request shows a dialog and
	 * notifies the result listeners. Response 750 shows an error only to that client and leaves
	 * the cache unchanged.
	 */
	private void handleChargeResponse(ProductEntry productEntry) {
		if (productEntry.getResponse_id() == 749) {
			if (productEntry.isModifyRequest() == true) {
				// Every entry with the same id is removed before the new one is added, so the list
				// and both lookup tables hold one entry per id. The list shrinks during the loop,
				// so an element that moves into a removed slot is skipped.
				for (int j = 0; j < getProductEntryList().size(); j++) {
					ProductEntry pe = getProductEntryList().elementAt(j);
					if (productEntry.getId() == pe.getId()) {
						getProductEntryList().removeElement(pe);
						getProductEntriesById().remove(pe.getId());
						getProductEntriesByName().remove(pe.getName());
					}
				}
				getProductEntryList().add(productEntry);
				getProductEntriesById().put(productEntry.getId(), productEntry);
				getProductEntriesByName().put(productEntry.getName(), productEntry);
			} else {
				getProductEntriesById().put(productEntry.getId(), productEntry);
				getProductEntriesByName().put(productEntry.getName(), productEntry);
				getProductEntryList().add(productEntry);
			}
			// Clearing the cached names makes the next getNames call rebuild them with the entry
			// just added or replaced.
			names = null;
			if (productEntry.isOriginalClient()) {
				if (productEntry.isModifyRequest()) {

					MessageDialogs.showSuccess(ClientDataCache.getInstance().frame,
							"Charge/Concession modified successfully!");

				} else {

					MessageDialogs.showSuccess(frame, "Charge/Concession created successfully!");

				}
				Enumeration elements = getResultListeners().elements();

				while (elements.hasMoreElements()) {

					ResultListener nextElement = (ResultListener) elements.nextElement();
					nextElement.onSuccess();

				}
			} else if (productEntry.getResponse_id() == 751) {

				if (productEntry.isOriginalClient()) {
					MessageDialogs.showFailure(frame, "Charge/Concession creation failed");
				}

				Enumeration elements = getResultListeners().elements();

				while (elements.hasMoreElements()) {

					ResultListener nextElement = (ResultListener) elements.nextElement();
					nextElement.onFailure();

				}

			}
		} // if response id 750 is true, then duplicate charge/consession not allowed
		// A fail message may be null, in which case the error shows only the fixed text.
		if (productEntry.getResponse_id() == 750) {
			if (productEntry.isOriginalClient()) {
				if (productEntry.isModifyRequest()) {

					MessageDialogs.showError(ClientDataCache.getInstance().frame,
							"Charge/Concession Duplicate not Allowed! \n"
									+ (productEntry.getFailMessage() != null ? productEntry.getFailMessage() : ""));
				} else {

					MessageDialogs.showError(frame,
							"Charge/Concession Duplicate not Allowed.! \n"
									+ (productEntry.getFailMessage() != null ? productEntry.getFailMessage() : ""));
				}
			}
		}
	}


	public final void addRenderer(String propertyName, CellRenderer cellRenderer) {
		getRenderers().put(propertyName, cellRenderer);
	}


	public final void removeRenderer(String propertyName) {
		getRenderers().remove(propertyName);

		// Dropping the empty table lets getRenderers create a new one on the next call.
		if (getRenderers().isEmpty()) {
			renderers = null;
		}
	}


	public final Hashtable<String, CellRenderer> getRenderers() {
		if (renderers == null) {
			renderers = new Hashtable<String, CellRenderer>();
		}

		return (renderers);
	}


	public final Hashtable<Long, Long> getIdMap2() {
		if (idMap2 == null) {
			idMap2 = new Hashtable<Long, Long>();
		}

		return (idMap2);
	}


	public final int getMode() {
		return (retryCount);
	}


	public final void setMode(int mode) {
		retryCount = mode;
	}


	public final int getDecimalPlaces() {
		return (counterB);
	}


	public final void setDecimalPlaces(int decimalPlaces) {
		// The warning is shown but does not block the change; the new value is still stored.
		if (session.getDecimalPlaces() > 2 && decimalPlaces > 0)
			MessageDialogs.showError(frame,
					"Change Company Decimal places = 2 from " + session.getDecimalPlaces() + "" + "for Einvoice proper generation.");
		this.counterB = decimalPlaces;
	}


	public final void setIdMap(Hashtable<Long, Long> idMap2) {
		this.idMap2 = idMap2;

	}


	public static String getUserName2(long userId) {

		// A user id with no match gives a new empty UserRecord, so the result is whatever name
		// that record holds rather than an exception.
		UserRecord userRecord = (UserRecord) AppCache.getInstance().getUserList().stream().filter(user -> {
			if (user.getUserId() == userId) {
				return true;
			}
			return false;
		}).findFirst().orElse(new UserRecord());

		return userRecord.getUserName();

	}


	public static void sendMail(String data) {
		MailUtil.getInstance().send(data);
	}


	/**
	 * Only configs whose status is -1 (pending) get their report compiled and saved; the rest are
	 * left as they are.
	 */
	public static void processPending() {

		BarcodeReportManager barcodeReportManager = BarcodeReportManager.getInstance();
		Vector<BarCodeConfigMessage> configs = ClientDataCache.getInstance().getBarCodeConfigs();
		for (BarCodeConfigMessage barCodeConfigMessage : configs) {
			if (barCodeConfigMessage.getStatus() == -1) {
				// pending

				barcodeReportManager.compileAndSaveReport(barCodeConfigMessage);

			}
		}

	}

    private Hashtable cmListenersAlt;
    private Hashtable evListeners;
    private Hashtable eqListeners;
    private Hashtable registryCP;
    private Hashtable cbListeners;
    private Hashtable nListeners;
    private Hashtable avListeners;
    private Hashtable acListeners;
    private Hashtable doListeners;
    private Hashtable exListeners;
    private Hashtable eyListeners;
    private Hashtable ehListeners;
    private Hashtable ahListeners;
    private Hashtable bzListeners;
    private Hashtable caListeners;
    private Hashtable btListeners;
    private Hashtable bxListeners;
    private Hashtable ccListeners;
    private Hashtable bwListeners;
    private Hashtable buListeners;
    private Hashtable erListeners;
    private Hashtable bvListeners;
    private Hashtable abListeners;
    private Hashtable cgListeners;
    private Hashtable cjListeners;
    private Hashtable ckListeners;
    private Hashtable zListeners;
    private Hashtable zListenersAlt;
    private Hashtable aeListenersAlt;
    private Hashtable aeListeners;
    private Hashtable aoListeners;
    private Hashtable apListeners;
    private Hashtable djListeners;
    private Hashtable emptyListeners;
    private Hashtable aqListeners;
    private Hashtable cnListeners;
    private Hashtable arListeners;
    private Hashtable efListeners;
    private Hashtable dwListeners;
    private Hashtable aaListeners;


    /**
     * All register methods use put, so registering a second listener under an existing id replaces
     * the first. Hashtable rejects null, so a null id or listener throws NullPointerException.
     */
    public final void registerCmListener(Object id, com.as.interfaces.CmListener listener) {
        getCmListeners().put(id, listener);
    }


    public final void unregisterCmListener(Object key) {
        getCmListeners().remove(key);
    }


    /**
     * Every listener table in this class is created lazily on first get or register, so callers
     * never receive null; the check-then-create step is not synchronized.
     */
    public final Hashtable getCmListeners() {
        if (registryCM == null) {
            registryCM = new Hashtable();
        }
        return registryCM;
    }


    public final void registerEvListener(Object id, com.as.interfaces.EvListener listener) {
        getEvListeners().put(id, listener);
    }


    public final Hashtable getEvListeners() {
        if (evListeners == null) {
            evListeners = new Hashtable();
        }
        return evListeners;
    }


    public final void registerEqListener(Object id, com.as.interfaces.EqListener listener) {
        getEqListeners().put(id, listener);
    }


    public final Hashtable getEqListeners() {
        if (eqListeners == null) {
            eqListeners = new Hashtable();
        }
        return eqListeners;
    }


    public final void registerDkListener(Object id, com.as.interfaces.DkListener listener) {
        getDkListeners().put(id, listener);
    }


    public final void unregisterDkListener(Object key) {
        getDkListeners().remove(key);
    }


    public final Hashtable getDkListeners() {
        if (registryCP == null) {
            registryCP = new Hashtable();
        }
        return registryCP;
    }


    public final void registerMListener(Object id, com.as.interfaces.MListener listener) {
        getMListeners().put(id, listener);
    }


    public final void unregisterMListener(Object key) {
        getMListeners().remove(key);
    }


    public final Hashtable getMListeners() {
        if (registryCQ == null) {
            registryCQ = new Hashtable();
        }
        return registryCQ;
    }


    public final void registerDyListener(Object id, com.as.interfaces.DyListener listener) {
        getDyListeners().put(id, listener);
    }


    public final void unregisterDyListener(Object key) {
        getDyListeners().remove(key);
    }

    public final Hashtable getDyListeners() {
        if (registryCN == null) {
            registryCN = new Hashtable();
        }
        return registryCN;
    }


    public final void registerCbListener(Object id, com.as.interfaces.CbListener listener) {
        getCbListeners().put(id, listener);
    }


    public final void unregisterCbListener(Object key) {
        getCbListeners().remove(key);
    }


    public final Hashtable getCbListeners() {
        if (cbListeners == null) {
            cbListeners = new Hashtable();
        }
        return cbListeners;
    }


    /**
     * N, Av and Ac tables are keyed by String, while the others accept any Object id.
     */
    public final void registerNListener(String key, com.as.interfaces.NListener listener) {
        getNListeners().put(key, listener);
    }


    public final void unregisterNListener(String key) {
        getNListeners().remove(key);
    }


    public final Hashtable getNListeners() {
        if (nListeners == null) {
            nListeners = new Hashtable();
        }
        return nListeners;
    }


    public final void registerAvListener(String key, com.as.interfaces.AvListener listener) {
        getAvListeners().put(key, listener);
    }


    public final void unregisterAvListener(String key) {
        getAvListeners().remove(key);
    }

    public final Hashtable getAvListeners() {
        if (avListeners == null) {
            avListeners = new Hashtable();
        }
        return avListeners;
    }


    public final void registerAcListener(String key, com.as.interfaces.AcListener listener) {
        getAcListeners().put(key, listener);
    }


    public final void unregisterAcListener(String key) {
        getAcListeners().remove(key);
    }


    public final Hashtable getAcListeners() {
        if (acListeners == null) {
            acListeners = new Hashtable();
        }
        return acListeners;
    }


    public final void registerDoListener(Object id, com.as.interfaces.DoListener listener) {
        getDoListeners().put(id, listener);
    }


    public final void unregisterDoListener(Object key) {
        getDoListeners().remove(key);
    }


    public final Hashtable getDoListeners() {
        if (doListeners == null) {
            doListeners = new Hashtable();
        }
        return doListeners;
    }


    public final void registerExListener(Object id, com.as.interfaces.ExListener listener) {
        getExListeners().put(id, listener);
    }


    public final void unregisterExListener(Object key) {
        getExListeners().remove(key);
    }

    
    public final Hashtable getExListeners() {
        if (exListeners == null) {
            exListeners = new Hashtable();
        }
        return exListeners;
    }


    public final void registerEyListener(Object id, com.as.interfaces.EyListener listener) {
        getEyListeners().put(id, listener);
    }


    public final void unregisterEyListener(Object key) {
        getEyListeners().remove(key);
    }


    public final Hashtable getEyListeners() {
        if (eyListeners == null) {
            eyListeners = new Hashtable();
        }
        return eyListeners;
    }


    public final void registerEhListener(Object id, com.as.interfaces.EhListener listener) {
        getEhListeners().put(id, listener);
    }


    public final void unregisterEhListener(Object key) {
        getEhListeners().remove(key);
    }


    public final Hashtable getEhListeners() {
        if (ehListeners == null) {
            ehListeners = new Hashtable();
        }
        return ehListeners;
    }


    public final void registerAhListener(Object id, com.as.interfaces.AhListener listener) {
        getAhListeners().put(id, listener);
    }


    public final void unregisterAhListener(Object key) {
        getAhListeners().remove(key);
    }


    public final Hashtable getAhListeners() {
        if (ahListeners == null) {
            ahListeners = new Hashtable();
        }
        return ahListeners;
    }

    public final Hashtable getCdListeners() {
        if (cdListeners == null) {
            cdListeners = new Hashtable();
        }
        return cdListeners;
    }


    /**
     * The alternate Cm table has no unregister method, so listeners added here stay registered.
     */
    public final void registerCmAltListener(Object id, com.as.interfaces.CmAltListener listener) {
        getCmListenersAlt().put(id, listener);
    }


    public final Hashtable getCmListenersAlt() {
        if (cmListenersAlt == null) {
            cmListenersAlt = new Hashtable();
        }
        return cmListenersAlt;
    }


    public final void registerBzListener(Object id, com.as.interfaces.BzListener listener) {
        getBzListeners().put(id, listener);
    }


    public final void unregisterBzListener(Object key) {
        getBzListeners().remove(key);
    }


    public final Hashtable getBzListeners() {
        if (bzListeners == null) {
            bzListeners = new Hashtable();
        }
        return bzListeners;
    }


    public final void registerCaListener(Object id, com.as.interfaces.CaListener listener) {
        getCaListeners().put(id, listener);
    }


    public final void unregisterCaListener(Object key) {
        getCaListeners().remove(key);
    }


    public final Hashtable getCaListeners() {
        if (caListeners == null) {
            caListeners = new Hashtable();
        }
        return caListeners;
    }


    public final void registerBtListener(Object id, com.as.interfaces.BtListener listener) {
        getBtListeners().put(id, listener);
    }


    public final void unregisterBtListener(Object key) {
        getBtListeners().remove(key);
    }


    public final Hashtable getBtListeners() {
        if (btListeners == null) {
            btListeners = new Hashtable();
        }
        return btListeners;
    }


    public final void registerBxListener(Object id, com.as.interfaces.BxListener listener) {
        getBxListeners().put(id, listener);
    }


    public final void unregisterBxListener(Object key) {
        getBxListeners().remove(key);
    }


    public final Hashtable getBxListeners() {
        if (bxListeners == null) {
            bxListeners = new Hashtable();
        }
        return bxListeners;
    }


    public final void registerCcListener(Object id, com.as.interfaces.CcListener listener) {
        getCcListeners().put(id, listener);
    }


    public final void unregisterCcListener(Object key) {
        getCcListeners().remove(key);
    }


    public final Hashtable getCcListeners() {
        if (ccListeners == null) {
            ccListeners = new Hashtable();
        }
        return ccListeners;
    }



    public final void registerBwListener(Object id, com.as.interfaces.BwListener listener) {
        getBwListeners().put(id, listener);
    }


    public final void unregisterBwListener(Object key) {
        getBwListeners().remove(key);
    }


    /**
     * This getter is private, so outside code can only add or remove Bw listeners by id.
     */
    private Hashtable getBwListeners() {
        if (bwListeners == null) {
            bwListeners = new Hashtable();
        }
        return bwListeners;
    }


    public final void registerBuListener(Object id, com.as.interfaces.BuListener listener) {
        getBuListeners().put(id, listener);
    }


    public final void unregisterBuListener(Object key) {
        getBuListeners().remove(key);
    }


    public final Hashtable getBuListeners() {
        if (buListeners == null) {
            buListeners = new Hashtable();
        }
        return buListeners;
    }


    public final void registerChListener(Object id, com.as.interfaces.ChListener listener) {
        getChListeners().put(id, listener);
    }


    public final void unregisterChListener(Object key) {
        getChListeners().remove(key);
    }


    /**
     * Private as well; Ch listeners are reachable from outside only through register and
     * unregister.
     */
    private Hashtable getChListeners() {
        if (settings == null) {
            settings = new Hashtable();
        }
        return settings;
    }


    public final void registerErListener(Object id, SaleUiHandler listener) {
        getErListeners().put(id, listener);
    }


    public final void unregisterErListener(Object key) {
        getErListeners().remove(key);
    }


    public final Hashtable getErListeners() {
        if (erListeners == null) {
            erListeners = new Hashtable();
        }
        return erListeners;
    }


    public final void registerBvListener(Object id, com.as.interfaces.BvListener listener) {
        getBvListeners().put(id, listener);
    }


    public final void unregisterBvListener(Object key) {
        getBvListeners().remove(key);
    }


    public final Hashtable getBvListeners() {
        if (bvListeners == null) {
            bvListeners = new Hashtable();
        }
        return bvListeners;
    }


    public final void registerAbListener(Object id, com.as.interfaces.AbListener listener) {
        getAbListeners().put(id, listener);
    }


    public final Hashtable getAbListeners() {
        if (abListeners == null) {
            abListeners = new Hashtable();
        }
        return abListeners;
    }


    public final void registerCgListener(Object id, com.as.interfaces.CgListener listener) {
        getCgListeners().put(id, listener);
    }


    public final Hashtable getCgListeners() {
        if (cgListeners == null) {
            cgListeners = new Hashtable();
        }
        return cgListeners;
    }


    /**
     * Writes to the same table as registerErListener, so this and the primary register share ids
     * and unregisterErListener removes entries added here.
     */
    public final void registerErSecondaryListener(Object id, SaleUiHandler listener) {
        if (erListeners == null) {
            erListeners = new Hashtable();
        }
        erListeners.put(id, listener);
    }


    public final void registerCjListener(Object id, com.as.interfaces.CjListener listener) {
        getCjListeners().put(id, listener);
    }


    public final void unregisterCjListener(Object key) {
        getCjListeners().remove(key);
    }

    public final Hashtable getCjListeners() {
        if (cjListeners == null) {
            cjListeners = new Hashtable();
        }
        return cjListeners;
    }


    public final void registerCkListener(Object id, com.as.interfaces.CkListener listener) {
        getCkListeners().put(id, listener);
    }


    public final void unregisterCkListener(Object key) {
        getCkListeners().remove(key);
    }


    public final Hashtable getCkListeners() {
        if (ckListeners == null) {
            ckListeners = new Hashtable();
        }
        return ckListeners;
    }


    public final void registerCeListener(Object id, com.as.interfaces.CeListener listener) {
        getCeListeners().put(id, listener);
    }


    public final void unregisterCeListener(Object key) {
        getCeListeners().remove(key);
    }


    public final Hashtable getCeListeners() {
        if (ceListeners == null) {
            ceListeners = new Hashtable();
        }
        return ceListeners;
    }


    public final void registerZListener(Object id, com.as.interfaces.ZListener listener) {
        getZListeners().put(id, listener);
    }


    public final void unregisterZListener(Object key) {
        getZListeners().remove(key);
    }


    public final Hashtable getZListeners() {
        if (zListeners == null) {
            zListeners = new Hashtable();
        }
        return zListeners;
    }


    /**
     * The secondary Z table is separate from the primary one, so the same id may be registered in
     * both without conflict.
     */
    public final void registerZSecondaryListener(Object id, com.as.interfaces.ZListener listener) {
        getZListenersAlt().put(id, listener);
    }


    public final void unregisterZSecondaryListener(Object key) {
        getZListenersAlt().remove(key);
    }


    public final Hashtable getZListenersAlt() {
        if (zListenersAlt == null) {
            zListenersAlt = new Hashtable();
        }
        return zListenersAlt;
    }


    public final void registerAeListener(Object id, com.as.interfaces.AeListener listener) {
        getAeListeners().put(id, listener);
    }


    /**
     * Unlike the Aa pair, the secondary Ae table is its own Hashtable, kept apart from the primary
     * one.
     */
    public final void registerAeSecondaryListener(Object id, com.as.interfaces.AeListener listener) {
        getAeListenersAlt().put(id, listener);
    }


    public final void unregisterAeListener(Object key) {
        getAeListeners().remove(key);
    }


    public final Hashtable getAeListeners() {
        if (aeListeners == null) {
            aeListeners = new Hashtable();
        }
        return aeListeners;
    }



    public final Hashtable getAeListenersAlt() {
        if (aeListenersAlt == null) {
            aeListenersAlt = new Hashtable();
        }
        return aeListenersAlt;
    }


    public final void registerAoListener(Object id, com.as.interfaces.AoListener listener) {
        getAoListeners().put(id, listener);
    }


    public final void unregisterAoListener(Object key) {
        getAoListeners().remove(key);
    }


    public final Hashtable getAoListeners() {
        if (aoListeners == null) {
            aoListeners = new Hashtable();
        }
        return aoListeners;
    }


    /**
     * There is no getter or unregister for this table; entries added here stay until the context
     * is discarded.
     */
    public final void registerApListener(Object id, com.as.interfaces.ApListener listener) {
        if (apListeners == null) {
            apListeners = new Hashtable();
        }
        apListeners.put(id, listener);
    }


    public final void registerDjListener(Object id, com.as.interfaces.DjListener listener) {
        getDjListeners().put(id, listener);
    }


    public final void unregisterDjListener(Object key) {
        getDjListeners().remove(key);
    }


    /**
     * Private; Dj listeners can be changed only through the register and unregister methods.
     */
    private Hashtable getDjListeners() {
        if (djListeners == null) {
            djListeners = new Hashtable();
        }
        return djListeners;
    }


    /**
     * No register method fills this table, so it stays empty unless a caller adds to the returned
     * Hashtable directly.
     */
    public final Hashtable getEmptyListeners() {
        if (emptyListeners == null) {
            emptyListeners = new Hashtable();
        }
        return emptyListeners;
    }


    public final void registerAqListener(Object id, com.as.interfaces.AqListener listener) {
        getAqListeners().put(id, listener);
    }


    public final void unregisterAqListener(Object key) {
        getAqListeners().remove(key);
    }

    public final Hashtable getAqListeners() {
        if (aqListeners == null) {
            aqListeners = new Hashtable();
        }
        return aqListeners;
    }


    public final void registerCnListener(Object id, com.as.interfaces.CnListener listener) {
        getCnListeners().put(id, listener);
    }


    public final void unregisterCnListener(Object key) {
        getCnListeners().remove(key);
    }

    public final Hashtable getCnListeners() {
        if (cnListeners == null) {
            cnListeners = new Hashtable();
        }
        return cnListeners;
    }


    public final void registerArListener(Object id, com.as.interfaces.ArListener listener) {
        getArListeners().put(id, listener);
    }


    public final void unregisterArListener(Object key) {
        getArListeners().remove(key);
    }

    public final Hashtable getArListeners() {
        if (arListeners == null) {
            arListeners = new Hashtable();
        }
        return arListeners;
    }


    public final void registerEfListener(Object id, com.as.interfaces.EfListener listener) {
        getEfListeners().put(id, listener);
    }


    public final Hashtable getEfListeners() {
        if (efListeners == null) {
            efListeners = new Hashtable();
        }
        return efListeners;
    }

    public final void unregisterEfListener(Object key) {
        getEfListeners().remove(key);
    }


    public final void registerDwListener(Object id, com.as.interfaces.DwListener listener) {
        getDwListeners().put(id, listener);
    }


    public final void unregisterDwListener(Object key) {
        getDwListeners().remove(key);
    }

    public final Hashtable getDwListeners() {
        if (dwListeners == null) {
            dwListeners = new Hashtable();
        }
        return dwListeners;
    }


    public final void registerAaListener(Object id, com.as.interfaces.AaListener listener) {
        getAaListeners().put(id, listener);
    }


    public final void unregisterAaListener(Object key) {
        getAaListeners().remove(key);
    }


    public final Hashtable getAaListeners() {
        if (aaListeners == null) {
            aaListeners = new Hashtable();
        }
        return aaListeners;
    }


    public final void registerAaSecondaryListener(Object id, com.as.interfaces.AaListener listener) {
        getAaListenersAlt().put(id, listener);
    }


    public final void unregisterAaSecondaryListener(Object key) {
        getAaListenersAlt().remove(key);
    }


    // Shares its table with getAaListeners()
    private Hashtable getAaListenersAlt() {
        if (aaListeners == null) {
            aaListeners = new Hashtable();
        }
        return aaListeners;
    }

    
    // "All" maps to -1, an unknown or empty name to 0
    public final long getAccountId(String name) {
        // A null or empty name is treated like an unknown account and returns 0 rather than
        // throwing.
        if (name == null || name.isEmpty()) {
            return 0;
        }
        // The "All" check also trims, so padded input still yields -1 rather than a lookup.
        if (name.trim().equals("All")) {
            return -1;
        }
        // Lookup uses the trimmed name, so " Cash " and "Cash" resolve to the same account; a name
        // that is only spaces is not empty, gets past the first check, and returns 0 here.
        LedgerAccount account = getLedgerAccountsByName().get(name.trim());
        if (account == null) {
            return 0;
        }
        return account.getId();
    }


    /**
     * The tool is chosen by the Integer id, not by number; with no tool registered under that id
     * the result is null, and nothing is invoked.
     */
    public final Object invokeById(Long number, int invokeType, Integer id) {
        // cqById is read without a null check, so a tool table must already exist before any
        // invoke call.
        ModuleHandler tool = barcodeToolsById.get(id);
        if (tool != null) {
            return tool.invokeById(number, invokeType);
        } else {
            return null;
        }
    }


    /**
     * andLogic is used only as the tool key, the same role id plays in invokeById.
     */
    public final Object invokeByName(String name, int invokeType, Integer andLogic) {
        // -3 is resolved directly instead of through a registered tool
        if (invokeType == -3) {
            return com.as.src.Resolver.resolve(name);
        }
        // Reached for every invokeType except -3; an id with no registered tool yields null.
        ModuleHandler tool = barcodeToolsById.get(andLogic);
        if (tool != null) {
            return tool.invokeByName(name, invokeType);
        } else {
            return null;
        }
    }


    /**
     * Built-in names are matched first and take priority over any registered tool with the same
     * name. The first four names are compared without trimming, the later three after trimming, so
     * padding only works for the later ones.
     */
    public final ReportTableModel createReport(String reportName, AsuiReportPanelTopComponent pane) {
        ReportTableModel report = null;
        if (reportName.equals("Reorder Report")) {
            report = new ReorderReport(this, pane);
        } else if (reportName.equals("Buddy Stock Transfer Report")) {
            report = new BuddyStockTransferReport(this, pane);
        } else if (reportName.equals("Fast Account") || reportName.equals("Slow Account")) {
            report = new AccountMovementReport(this, pane);
        } else if (reportName.equals("Fast Item") || reportName.equals("Slow Item")) {
            report = new ItemMovementReport(this, pane);
        } else if (reportName.trim().equals("Reminder Report")) {
            // The component is renamed only when the pane is already placed in a parent; otherwise
            // the report is still built with the component left as it was.
            if (pane.getParent() != null) {
                pane.getReportComponent().setName("Reminder Report");
                pane.getReportComponent().setToolTipText("This is a Reminder Report");
            }
            report = new ReminderReport(this, pane);
        } else if (reportName.trim().equals("Alternate Part")) {
            // With no dialog the title is left unchanged and the view is still created.
            if (pane.getDialog() != null) {
                pane.getDialog().setTitle("Alternate Part Dialog : www.ledgerapp.example");
            }
            report = new AlternatePartView(this, pane);
        } else if (reportName.trim().equals("Auto Purchase")) {
            // With a dialog, the dialog gets the title and name; without one, the report component
            // is named and given a tooltip instead, so exactly one of the two is labelled.
            if (pane.getDialog() != null) {
                pane.getDialog().setTitle("Auto Purchase Dialog : www.ledgerapp.example");
                pane.getDialog().setName("Auto Purchase");
            } else {
                pane.getReportComponent().setName("Pending Auto Purchase report");
                pane.getReportComponent().setToolTipText("This is Pending Auto Purchase  Report");
            }
            report = new AutoPurchaseView(this, pane);
        } else {
            // Let the registered tools try to build any other report
            Enumeration tools = barcodeToolsById.elements();

            while (tools.hasMoreElements()) {
                ModuleHandler tool = (ModuleHandler) tools.nextElement();

                // Hashtable never stores null values, so this check does not end the search under
                // normal use.
                if (tool == null) {
                    return null;
                }
                if ((report = tool.createReport(reportName, pane)) != null) {
                    return report;
                }
            }
        }
        // Null here means no built-in name matched and no tool produced a report.
        return report;
    }


    /**
     * Each element is cast to AdjustmentItem, so any other element type raises ClassCastException
     * partway through, leaving the earlier items already added.
     */
    public final void addAllK(Vector shipPackets) {
        for (int i = 0; i < shipPackets.size(); i++) {
            AdjustmentItem kmgtemp = (AdjustmentItem) shipPackets.elementAt(i);
            getPendingK().add(kmgtemp);
        }
    }


    /**
     * Created on first access, so callers always get a non-null Vector that later calls keep
     * appending to.
     */
    public final Vector<AdjustmentItem> getPendingK() {
        if (listeners == null) {
            listeners = new Vector<AdjustmentItem>();
        }
        return listeners;
    }

    private Hashtable<Long, ItemRate> ratesByItemId = null;
    private Hashtable<Long, ItemRate> indexedRatesById = null;
    private Vector<Period> periods = null;
    private Vector lookupVector;
    private Hashtable toolbarListeners;
    private Hashtable viewListeners;
    private Hashtable formListeners;
    private Hashtable updateListeners;
    private Hashtable modelListeners;
    private Hashtable settingsListeners;
    private Hashtable refreshListeners;
    private Hashtable gridListeners;
    private Hashtable menuListeners;
    private Hashtable dataListeners;
    private Hashtable statusListeners;
    private Vector<SessionListener> sessionListeners;
    private Vector<ShutdownListener> shutdownListeners;
    private Hashtable<Integer, ItemEntry> userEntries;
    private Vector<ItemEntry> sEntries;
    private Vector<ItemEntry> eEntries;
    private Hashtable<String, ItemEntry> entriesByKey;
    private Hashtable<Integer, ItemEntry> indexedEntries;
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


    /** Id of the unit (Currency row) of that name, 0 when there is none (SalesEntryPanel2's rate lines). */
    public final long getCurrencyKey(String name) {
        Currency unit = name == null ? null : entriesByName().get(name);
        return unit == null ? 0L : unit.getId();
    }

    public final Hashtable<String, Currency> entriesByName() {
        if (currenciesByName == null) {
            currenciesByName = new Hashtable<String, Currency>();
        }
        return currenciesByName;
    }


    public final Vector<ItemCategory> getCategoryList() {
        if (itemCategories == null) {
            itemCategories = new Vector<ItemCategory>();
        }
        return itemCategories;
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
        if (itemCategoriesByName == null) {
            return false;
        } else if (itemCategoriesByName.containsKey(ft.trim()) || itemCategoriesByName.containsKey(ft.trim().toLowerCase()) || itemCategoriesByName.containsKey(ft.trim().toUpperCase())) {
            return true;
        }
        return false;
    }


    public final boolean hasStyle(String ft) {
        if (itemStylesByName == null) {
            return false;
        } else if (itemStylesByName.containsKey(ft.trim()) || itemStylesByName.containsKey(ft.trim().toLowerCase()) || itemStylesByName.containsKey(ft.trim().toUpperCase())) {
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
        registeredForms.remove(name);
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


    private Vector printHandlers = new Vector();

    /**
     * Print modules (039 lanriza, 032 restprint) register their print service here at start-up;
     * getPrintHandlers hands them to the forms that print.
     */
    public final void register(Object printHandler) {
        printHandlers.add(printHandler);
    }

    public final Vector getPrintHandlers() {
        return printHandlers;
    }

    public final ConnectionManager getConnection() {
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


    /** The menu item entries by report code (the dashboard lists and opens them). */
    public final Hashtable<Integer, ItemEntry> getItemEntryMap() {
        if (itemEntriesById == null) {
            itemEntriesById = new Hashtable<Integer, ItemEntry>();
        }
        return itemEntriesById;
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
            lookupVector = (Vector) barcodeToolsById.get(5005).invokeById(0L, 51);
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
                itemRatesByName = new Hashtable<String, ItemRate>();
                ledgerCache = new Hashtable<Long, ItemRate>();
                itemRatesById = new Hashtable<Long, ItemRate>();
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
                indexedLedgers = new BiKeyMap<Long, String, ItemRate>();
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
                if (getExpenseItemsByRate().containsKey(rate.getId())) {
                    getExpenseItemsByRate().put(rate.getId(), rate.getExpenseItems());
                } else {
                    Vector exp = new Vector();
                    exp.addAll(rate.getExpenseItems());
                    getExpenseItemsByRate().put(rate.getId(), exp);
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
        return copyList(cachedOtherNames);
    }


    public final Hashtable<String, ItemRate> getRatesByName() {
        if (itemRatesByName == null) {
            itemRatesByName = new Hashtable<String, ItemRate>();
        }

        return itemRatesByName;
    }


    public final void setRatesByName(Hashtable<String, ItemRate> itemRatesByName) {
        this.itemRatesByName = itemRatesByName;
    }


    public final Hashtable<Long, ItemRate> getRatesById() {
        if (itemRatesById == null) {
            itemRatesById = new Hashtable<Long, ItemRate>();
        }

        return itemRatesById;
    }


    public final BiKeyMap<Long, String, ItemRate> getIndexedLedgers() {
        if (indexedLedgers == null) {
            indexedLedgers = new BiKeyMap<Long, String, ItemRate>();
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


    public final void setRatesById(Hashtable<Long, ItemRate> itemRatesById) {
        this.itemRatesById = itemRatesById;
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


    public final Hashtable<Long, Adjustment> getAdjustmentsById() {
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
        connection.disconnect();
        cleanupPrintJobs();
        frame.dispose();
        AppHelper.saveAll();
    }


    public final ArrayList getChequeFieldNames() {
        ArrayList names = new ArrayList();
        for (int i = 0; i < getOpeningBalances().size(); i++) {
            ChequeFieldMessage field = (ChequeFieldMessage) getOpeningBalances().elementAt(i);
            names.add(field.getName());
        }
        return copyList(names);
    }


    public final Hashtable getChequeFieldsById() {
        if (chequeFieldsById == null) {
            chequeFieldsById = new Hashtable<Long, ChequeFieldMessage>();
        }
        return chequeFieldsById;
    }


    public final Hashtable getChequeFieldsByName() {
        if (chequeFieldsByName == null) {
            chequeFieldsByName = new Hashtable<String, ChequeFieldMessage>();
        }
        return chequeFieldsByName;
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
                    // The unit type is the source's; the item type is the item master's.
                    copied.setUnitType(source.getUnitType());
                    copied.setQuantity(source.getQuantity());
                    copied.setRate(source.getRate());
                    Item item = getItemsById().get(Long.valueOf(copied.getItemId()));
                    copied.setItemType(item.getItemType());
                    copy.add(copied);
                }
            }
        }
        return copy;
    }

    private Hashtable ebListeners;
    private Hashtable secondaryJListeners;
    private Hashtable gradeListeners;
    private Hashtable resultListeners;
    private Hashtable<String, ItemScheme> itemSchemesByName;
    private Hashtable<Long, ItemScheme> itemSchemesByParentId;
    private Hashtable<Long, ItemScheme> groupSchemesByGroupId;

    public final Hashtable getDesignationTable() {
        if (designationTable == null) {
            designationTable = new Hashtable();
        }
        return designationTable;
    }

    /** The state with the id (secondary table). */
    public final City getState(long id) {
        return getSecondaryStateById(id);
    }

    /** The country with the id (tertiary table). */
    public final City getCountry(long id) {
        return getTertiaryStateById(id);
    }

    private byte[] signatureImage;
    private Vector sortedLbs;

    /** The company's signature image as served (null when there is none). */
    public final byte[] getSignatureImage() {
        return signatureImage;
    }

    public final void setSignatureImage(byte[] image) {
        this.signatureImage = image;
    }

    /** The list handed over under this key (ReportCache, where 017 IpdFileReport reads "PT_DISCHARGE_DATA"), null when none; getSettingString(key) is the file decryption (-1). */
    public final Vector getValues(String key) {
        Object value = ReportCache.getInstance().getValue(key);
        return value instanceof Vector ? (Vector) value : null;
    }

    /** E-invoicing is the company's feature 27. */
    public final boolean isEInvoiceEnabled() {
        return FeatureFlags.isEnabled(27);
    }

    /** Sends the SMS request when SMS sending is allowed for the company. */
    public final void sendSms(SmsRequest request) {
        if (checkSmsAllowed()) {
            submitRequest(request);
        }
    }

    /** Puts each item of the admin email/SMS module entry into the permission cache by its text. */
    public final void updatePermissionItems(Vector items) {
        if (items != null) {
            for (Object item : items) {
                if (item != null) {
                    getPermissionCache().put(item.toString(), item);
                }
            }
        }
    }

    /** Keeps the login reply's list sorted by its text. */
    public final void sortLbs(Vector lbs) {
        Vector copy = new Vector(lbs);
        copy.sort((a, b) -> String.valueOf(a).compareToIgnoreCase(String.valueOf(b)));
        this.sortedLbs = copy;
    }

    public final Vector getSortedLbs() {
        return sortedLbs;
    }

    /** The agents (scheme references of accounts). */
    public final Vector<SchemeRef> getAgents() {
        return getSchemeRefs();
    }

    public final SchemeRef findAgent(long id) {
        return findSchemeRefById(id);
    }

    public final Hashtable getPermissionCache() {
        if (permissionCache == null) {
            permissionCache = new Hashtable();
        }
        return permissionCache;
    }

    public final Hashtable getEbListeners() {
        if (ebListeners == null) {
            ebListeners = new Hashtable();
        }
        return ebListeners;
    }

    public final Hashtable getJListeners() {
        if (jListeners == null) {
            jListeners = new Hashtable();
        }
        return jListeners;
    }

    public final Hashtable getSecondaryJListeners() {
        if (secondaryJListeners == null) {
            secondaryJListeners = new Hashtable();
        }
        return secondaryJListeners;
    }

    public final Hashtable getGradeListeners() {
        if (gradeListeners == null) {
            gradeListeners = new Hashtable();
        }
        return gradeListeners;
    }

    /** Registers a grade listener (getGradeListeners) under the key; the institute grade master registers so. */
    public final void registerGradeListener(Object key, GradeListener listener) {
        getGradeListeners().put(key, listener);
    }

    /** The names of the grade schemes (getGradeSchemes), for the grade scheme choices. */
    public final ArrayList<String> getSchemeItems() {
        ArrayList<String> names = new ArrayList<String>();
        for (Object scheme : getGradeSchemes()) {
            names.add(((com.as.common.messages.GradeScheme) scheme).getName());
        }
        return names;
    }

    public final Hashtable getResultListeners() {
        if (resultListeners == null) {
            resultListeners = new Hashtable();
        }
        return resultListeners;
    }

    public final Hashtable<String, ItemScheme> getItemSchemesByName() {
        if (itemSchemesByName == null) {
            itemSchemesByName = new Hashtable<String, ItemScheme>();
        }
        return itemSchemesByName;
    }

    public final Hashtable<Long, ItemScheme> getItemSchemesByParentId() {
        if (itemSchemesByParentId == null) {
            itemSchemesByParentId = new Hashtable<Long, ItemScheme>();
        }
        return itemSchemesByParentId;
    }

    public final Hashtable<Long, ItemScheme> getGroupSchemesByGroupId() {
        if (groupSchemesByGroupId == null) {
            groupSchemesByGroupId = new Hashtable<Long, ItemScheme>();
        }
        return groupSchemesByGroupId;
    }

    /**
     * Discounts are held in lists keyed by parent group id (getItemGroupsByParent); this joins them.
     */
    public final Vector<Adjustment> getDiscountList() {
        Vector<Adjustment> all = new Vector<Adjustment>();
        for (Object v : getItemGroupsByParent().values()) {
            all.addAll((Vector<Adjustment>) v);
        }
        return all;
    }

    /**
     * The logged-in user's rights, as set at login through batchBuffer.setRights.
     */
    public final Hashtable getRightsById() {
        return batchBuffer.getRights();
    }

    /**
     * Values windows hand to each other by key (drafts, last invoice, user master settings ...):
     * the one keyed store that LocalDataStore and ReportCache also read and write.
     */
    public final void put(String key, Object value) {
        if (value == null) {
            ReportCache.getInstance().remove(key);
        } else {
            ReportCache.getInstance().put(key, value);
        }
    }

    /** The list stored under key, or null. */
    public final Vector get(String key) {
        return ReportCache.getInstance().get(key);
    }

    /** The value stored under key whatever its type, or null. */
    public final Object getCached(String key) {
        return ReportCache.getInstance().getValue(key);
    }

    public final void remove(String key) {
        ReportCache.getInstance().remove(key);
    }

    /**
     * Windows registered by kind and key to be told about the replies of their kind (purchase
     * saved, ledger changed, item updated ...). The dispatching code reads them through
     * get<Kind>Listeners(); registering again under a key replaces the earlier window.
     */
    private final Hashtable<String, Hashtable<Object, Object>> windowListeners = new Hashtable<String, Hashtable<Object, Object>>();

    private Hashtable<Object, Object> windowListenersOf(String kind) {
        Hashtable<Object, Object> table = windowListeners.get(kind);
        if (table == null) {
            table = new Hashtable<Object, Object>();
            windowListeners.put(kind, table);
        }
        return table;
    }

    public final void addAgentListener(Object key, com.as.interfaces.AgentListener listener) {
        windowListenersOf("Agent").put(key, listener);
    }

    public final void removeAgentListener(Object key) {
        windowListenersOf("Agent").remove(key);
    }

    public final Hashtable getAgentListeners() {
        return windowListenersOf("Agent");
    }

    public final void addClientUpdateListener(Object key, com.as.interfaces.ClientUpdateListener listener) {
        windowListenersOf("ClientUpdate").put(key, listener);
    }

    public final void removeClientUpdateListener(Object key) {
        windowListenersOf("ClientUpdate").remove(key);
    }

    public final void registerClientUpdateListener(Object key, com.as.interfaces.ClientUpdateListener listener) {
        windowListenersOf("ClientUpdate").put(key, listener);
    }

    public final void unregisterClientUpdateListener(Object key) {
        windowListenersOf("ClientUpdate").remove(key);
    }

    public final Hashtable getClientUpdateListeners() {
        return windowListenersOf("ClientUpdate");
    }

    public final void addLedgerListener(Object key, com.as.interfaces.LedgerListener listener) {
        windowListenersOf("Ledger").put(key, listener);
    }

    public final void removeLedgerListener(Object key) {
        windowListenersOf("Ledger").remove(key);
    }

    public final Hashtable getLedgerListeners() {
        return windowListenersOf("Ledger");
    }

    public final void addPurchaseEnteredListener(Object key, com.as.interfaces.PurchaseEnteredListener listener) {
        windowListenersOf("Purchase").put(key, listener);
    }

    public final void removePurchaseEnteredListener(Object key) {
        windowListenersOf("Purchase").remove(key);
    }

    public final void registerPurchaseEnteredListener(Object key, com.as.interfaces.PurchaseEnteredListener listener) {
        windowListenersOf("Purchase").put(key, listener);
    }

    public final void unregisterPurchaseEnteredListener(Object key) {
        windowListenersOf("Purchase").remove(key);
    }

    public final Hashtable getPurchaseEnteredListeners() {
        return windowListenersOf("Purchase");
    }

    // ---- (011) fund master and configuration records sent with the fund data (FundSyncMessage)
    private Object fundMasterRecords;
    private Object fundConfigRecords;

    public final Object getMasterRecords() {
        return fundMasterRecords;
    }

    public final void setMasterRecords(Object records) {
        this.fundMasterRecords = records;
    }

    public final Object getConfigRecords() {
        return fundConfigRecords;
    }

    public final void setConfigRecords(Object records) {
        this.fundConfigRecords = records;
    }

    // ---- (011 fund personnel, 001 institute) occupations and quotas of the personnel forms
    private Vector<com.as.common.messages.OccupationMessage> occupationMessages;
    private Vector<com.as.common.messages.QuotaMessage> quotaMessages;

    public final Vector<com.as.common.messages.OccupationMessage> getOccupations() {
        if (occupationMessages == null) {
            occupationMessages = new Vector<>();
        }
        return occupationMessages;
    }

    /** The occupation with this id, null when unknown. */
    public final com.as.common.messages.OccupationMessage getOccupation(long id) {
        for (com.as.common.messages.OccupationMessage o : getOccupations()) {
            if (o.getId() == id) {
                return o;
            }
        }
        return null;
    }

    /** The occupation with this name, null when unknown. */
    public final com.as.common.messages.OccupationMessage getOccupationByName(String name) {
        for (com.as.common.messages.OccupationMessage o : getOccupations()) {
            if (o.getOccupationName() != null && o.getOccupationName().equals(name)) {
                return o;
            }
        }
        return null;
    }

    public final Vector<com.as.common.messages.QuotaMessage> getQuotas() {
        return quotaMessages;
    }

    public final void setQuotas(Vector<com.as.common.messages.QuotaMessage> quotas) {
        this.quotaMessages = quotas;
    }

    /** The quota with this id, null when unknown or no quotas arrived. */
    public final com.as.common.messages.QuotaMessage getQuota(long id) {
        if (quotaMessages != null) {
            for (com.as.common.messages.QuotaMessage q : quotaMessages) {
                if (q.getId() != null && q.getId() == id) {
                    return q;
                }
            }
        }
        return null;
    }

    /** The occupation of this name, null when unknown (personnel form). */
    public final com.as.common.messages.OccupationMessage findOccupation(String name) {
        for (com.as.common.messages.OccupationMessage o : getOccupations()) {
            if (o.getName() != null && o.getName().equals(name)) {
                return o;
            }
        }
        return null;
    }

    /** The quota of this name, null when unknown or no quotas arrived. */
    public final com.as.common.messages.QuotaMessage findQuota(String name) {
        if (quotaMessages != null) {
            for (com.as.common.messages.QuotaMessage q : quotaMessages) {
                if (q.getName() != null && q.getName().equals(name)) {
                    return q;
                }
            }
        }
        return null;
    }

    private Hashtable<Long, Object> personnelGroups;

    /** The personnel groups by id (personnel forms' group choice: 011 GroupMessage, 042 GroupInfo rows). */
    public final Hashtable<Long, Object> getGroupMap() {
        if (personnelGroups == null) {
            personnelGroups = new Hashtable<>();
        }
        return personnelGroups;
    }

    // ---- (011) the fund personnel form's registrations under its window key
    public final void registerQuotaListener(Object key, com.as.interfaces.QuotaListener listener) {
        windowListenersOf("Quota").put(key, listener);
    }

    public final Hashtable getQuotaListeners() {
        return windowListenersOf("Quota");
    }

    public final void registerPersonnelListener(Object key, com.as.interfaces.PersonnelListener listener) {
        windowListenersOf("Personnel").put(key, listener);
    }

    public final Hashtable getPersonnelListeners() {
        return windowListenersOf("Personnel");
    }

    public final void registerOccupationListener(Object key, com.as.interfaces.OccupationListener listener) {
        addOccupationListener(key, listener);
    }

    /** The window of the key was closed: its quota, personnel and occupation registrations end. */
    public final void closeWindow(String key) {
        windowListenersOf("Quota").remove(key);
        windowListenersOf("Personnel").remove(key);
        removeOccupationListener(key);
    }

    /** Redraws the main window after the form of the key changed its lists. */
    public final void updateWindow(String key) {
        if (frame != null) {
            frame.revalidate();
            frame.repaint();
        }
    }

    /** = updateWindow. */
    public final void refreshWindow(String key) {
        updateWindow(key);
    }

    /** Fund voucher windows waiting for the result of their own save (011 scheme vouchers). */
    public final void addVoucherCreatedListener(Object key, com.as.interfaces.VoucherCreatedListener listener) {
        windowListenersOf("VoucherCreated").put(key, listener);
    }

    public final void removeVoucherCreatedListener(Object key) {
        windowListenersOf("VoucherCreated").remove(key);
    }

    public final Hashtable getVoucherCreateListeners() {
        return windowListenersOf("VoucherCreated");
    }

    public final void addVoucherUpdatedListener(Object key, com.as.interfaces.VoucherUpdatedListener listener) {
        windowListenersOf("VoucherUpdated").put(key, listener);
    }

    public final void removeVoucherUpdatedListener(Object key) {
        windowListenersOf("VoucherUpdated").remove(key);
    }

    public final Hashtable getVoucherUpdateListeners() {
        return windowListenersOf("VoucherUpdated");
    }

    public final void addPurchaseEventListener(Object key, com.as.interfaces.PurchaseEventListener listener) {
        windowListenersOf("PurchaseEvent").put(key, listener);
    }

    public final void removePurchaseEventListener(Object key) {
        windowListenersOf("PurchaseEvent").remove(key);
    }

    public final Hashtable getPurchaseEventListeners() {
        return windowListenersOf("PurchaseEvent");
    }

    public final void addPurchaseItemListener(Object key, com.as.interfaces.PurchaseItemListener listener) {
        windowListenersOf("PurchaseItem").put(key, listener);
    }

    public final void removePurchaseItemListener(Object key) {
        windowListenersOf("PurchaseItem").remove(key);
    }

    public final Hashtable getPurchaseItemListeners() {
        return windowListenersOf("PurchaseItem");
    }

    public final void addPurchaseListener(Object key, com.as.interfaces.PurchaseListener listener) {
        windowListenersOf("Purchase").put(key, listener);
    }

    public final void removePurchaseListener(Object key) {
        windowListenersOf("Purchase").remove(key);
    }

    public final Hashtable getPurchaseListeners() {
        return windowListenersOf("Purchase");
    }

    public final void addPurchaseUpdatedListener(Object key, com.as.interfaces.PurchaseUpdatedListener listener) {
        windowListenersOf("PurchaseUpdated").put(key, listener);
    }

    public final void removePurchaseUpdatedListener(Object key) {
        windowListenersOf("PurchaseUpdated").remove(key);
    }

    public final void registerPurchaseUpdatedListener(Object key, com.as.interfaces.PurchaseUpdatedListener listener) {
        windowListenersOf("PurchaseUpdated").put(key, listener);
    }

    public final void unregisterPurchaseUpdatedListener(Object key) {
        windowListenersOf("PurchaseUpdated").remove(key);
    }

    public final Hashtable getPurchaseUpdatedListeners() {
        return windowListenersOf("PurchaseUpdated");
    }

    public final void addSalesListener(Object key, com.as.interfaces.SalesListener listener) {
        windowListenersOf("Sales").put(key, listener);
    }

    public final void removeSalesListener(Object key) {
        windowListenersOf("Sales").remove(key);
    }

    public final Hashtable getSalesListeners() {
        return windowListenersOf("Sales");
    }

    public final void registerAgentUpdateListener(Object key, com.as.interfaces.AgentUpdateListener listener) {
        windowListenersOf("AgentUpdate").put(key, listener);
    }

    public final void unregisterAgentUpdateListener(Object key) {
        windowListenersOf("AgentUpdate").remove(key);
    }

    public final Hashtable getAgentUpdateListeners() {
        return windowListenersOf("AgentUpdate");
    }

    public final void registerClientDeleteListener(Object key, com.as.interfaces.ClientDeleteListener listener) {
        windowListenersOf("ClientDelete").put(key, listener);
    }

    public final void unregisterClientDeleteListener(Object key) {
        windowListenersOf("ClientDelete").remove(key);
    }

    public final Hashtable getClientDeleteListeners() {
        return windowListenersOf("ClientDelete");
    }

    public final void registerDataListener(Object key, com.as.interfaces.ClientDataListener listener) {
        windowListenersOf("ClientData").put(key, listener);
    }

    public final void unregisterDataListener(Object key) {
        windowListenersOf("ClientData").remove(key);
    }

    public final Hashtable getClientDataListeners() {
        return windowListenersOf("ClientData");
    }

    public final void registerItemUpdateListener(Object key, com.as.interfaces.ItemUpdateListener listener) {
        windowListenersOf("ItemUpdate").put(key, listener);
    }

    public final void unregisterItemUpdateListener(Object key) {
        windowListenersOf("ItemUpdate").remove(key);
    }

    public final Hashtable getItemUpdateListeners() {
        return windowListenersOf("ItemUpdate");
    }

    /** Windows told when an item was deleted (010 item reservoir), by key. */
    public final void registerItemDeleteListener(Object key, com.as.interfaces.ItemDeleteListener listener) {
        windowListenersOf("ItemDelete").put(key, listener);
    }

    public final Hashtable getItemDeleteListeners() {
        return windowListenersOf("ItemDelete");
    }

    /** Windows told when the item list was reloaded (010 item reservoir), by key. */
    public final void registerItemListListener(Object key, com.as.interfaces.ItemListListener listener) {
        windowListenersOf("ItemList").put(key, listener);
    }

    public final Hashtable getItemListListeners() {
        return windowListenersOf("ItemList");
    }

    public final void registerSecondaryItemUpdateListener(Object key, com.as.interfaces.ItemUpdateListener listener) {
        windowListenersOf("SecondaryItemUpdate").put(key, listener);
    }

    public final void unregisterSecondaryItemUpdateListener(Object key) {
        windowListenersOf("SecondaryItemUpdate").remove(key);
    }

    public final Hashtable getSecondaryItemUpdateListeners() {
        return windowListenersOf("SecondaryItemUpdate");
    }

    public final void registerLedgerUpdateListener(Object key, com.as.interfaces.LedgerUpdateListener listener) {
        windowListenersOf("LedgerUpdate").put(key, listener);
    }

    public final void unregisterLedgerUpdateListener(Object key) {
        windowListenersOf("LedgerUpdate").remove(key);
    }

    public final Hashtable getLedgerUpdateListeners() {
        return windowListenersOf("LedgerUpdate");
    }

    public final void registerSecondaryLedgerUpdateListener(Object key, com.as.interfaces.LedgerUpdateListener listener) {
        windowListenersOf("SecondaryLedgerUpdate").put(key, listener);
    }

    public final void unregisterSecondaryLedgerUpdateListener(Object key) {
        windowListenersOf("SecondaryLedgerUpdate").remove(key);
    }

    public final Hashtable getSecondaryLedgerUpdateListeners() {
        return windowListenersOf("SecondaryLedgerUpdate");
    }

    public final void registerTypeStyleListener(Object key, com.as.interfaces.TypeStyleListener listener) {
        windowListenersOf("TypeStyle").put(key, listener);
    }

    /** = registerTypeStyleListener (CompletionUiManager calls both names with the same key). */
    public final void addTypeStyleListener(Object key, com.as.interfaces.TypeStyleListener listener) {
        registerTypeStyleListener(key, listener);
    }

    public final void unregisterTypeStyleListener(Object key) {
        windowListenersOf("TypeStyle").remove(key);
    }

    public final Hashtable getTypeStyleListeners() {
        return windowListenersOf("TypeStyle");
    }

    public final void registerMasterDataListener(Object key, com.as.interfaces.MasterDataListener listener) {
        windowListenersOf("MasterData").put(key, listener);
    }

    public final void unregisterMasterDataListener(Object key) {
        windowListenersOf("MasterData").remove(key);
    }

    public final Hashtable getMasterDataListeners() {
        return windowListenersOf("MasterData");
    }

    public final void registerTransportListener(Object key, com.as.interfaces.TransportListener listener) {
        windowListenersOf("Transport").put(key, listener);
    }

    public final void unregisterTransportListener(Object key) {
        windowListenersOf("Transport").remove(key);
    }

    public final Hashtable getTransportListeners() {
        return windowListenersOf("Transport");
    }

    public final void registerNoticeListener(Object key, com.as.interfaces.ClientNoticeListener listener) {
        windowListenersOf("Notice").put(key, listener);
    }

    public final void unregisterNoticeListener(Object key) {
        windowListenersOf("Notice").remove(key);
    }

    public final Hashtable getNoticeListeners() {
        return windowListenersOf("Notice");
    }

    public final void registerPurchaseFailedListener(Object key, com.as.interfaces.PurchaseFailedListener listener) {
        windowListenersOf("PurchaseFailed").put(key, listener);
    }

    public final void unregisterPurchaseFailedListener(Object key) {
        windowListenersOf("PurchaseFailed").remove(key);
    }

    public final Hashtable getPurchaseFailedListeners() {
        return windowListenersOf("PurchaseFailed");
    }

    public final void registerReasonCreatedListener(Object key, com.as.interfaces.ReasonCreatedListener listener) {
        windowListenersOf("ReasonCreated").put(key, listener);
    }

    public final void unregisterReasonCreatedListener(Object key) {
        windowListenersOf("ReasonCreated").remove(key);
    }

    public final Hashtable getReasonCreatedListeners() {
        return windowListenersOf("ReasonCreated");
    }

    public final void registerSalePurchaseListener(Object key, com.as.interfaces.SalePurchaseListener listener) {
        windowListenersOf("Sales").put(key, listener);
    }

    public final void unregisterSalePurchaseListener(Object key) {
        windowListenersOf("Sales").remove(key);
    }

    public final Hashtable getSalePurchaseListeners() {
        return windowListenersOf("Sales");
    }

    public final void registerStyleUpdateListener(Object key, com.as.interfaces.StyleUpdateListener listener) {
        windowListenersOf("StyleUpdate").put(key, listener);
    }

    public final void unregisterStyleUpdateListener(Object key) {
        windowListenersOf("StyleUpdate").remove(key);
    }

    public final Hashtable getStyleUpdateListeners() {
        return windowListenersOf("StyleUpdate");
    }

    public final void registerTaxMasterListener(Object key, com.as.interfaces.TaxMasterListener listener) {
        windowListenersOf("TaxMaster").put(key, listener);
    }

    public final void unregisterTaxMasterListener(Object key) {
        windowListenersOf("TaxMaster").remove(key);
    }

    public final Hashtable getTaxMasterListeners() {
        return windowListenersOf("TaxMaster");
    }

    /** The detail lines of each rate adjustment, by its tax id: the finance context files them from the tax master reply. */
    private final Hashtable taxDetailLines = new Hashtable();

    public final Hashtable getTaxDetailTable() {
        return taxDetailLines;
    }

    /** The detail lines of one rate adjustment (the tax list's double click), null where it has none. */
    public final Vector getTaxDetails(long taxId) {
        return (Vector) taxDetailLines.get(taxId);
    }

    public final void registerTypeUpdateListener(Object key, com.as.interfaces.TypeUpdateListener listener) {
        windowListenersOf("TypeUpdate").put(key, listener);
    }

    public final void unregisterTypeUpdateListener(Object key) {
        windowListenersOf("TypeUpdate").remove(key);
    }

    public final Hashtable getTypeUpdateListeners() {
        return windowListenersOf("TypeUpdate");
    }

    /** The journal sale window registers its update callbacks as a client update listener. */
    public final void registerUpdateListener(Object key, com.as.interfaces.ClientUpdateListener listener) {
        registerClientUpdateListener(key, listener);
    }

    public final void unregisterUpdateListener(Object key) {
        unregisterClientUpdateListener(key);
    }

    /** The salesmen's tour charts (held by AppCache; 004's tour chart replies update them here). */
    public final com.app.lib.collections.BiKeyMap<Long, String, com.as.common.messages.TourChart> getTourCharts() {
        return AppCache.getInstance().getTourChartStore();
    }

    /** The rounding set up for a currency (its currency record; 0 = the base currency), or null. */
    public final Currency getRoundingConfig(long currencyId) {
        return entriesById().get(currencyId);
    }

    /** The item of that name, or null. */
    public static Item findItem(String name) {
        return name == null ? null : getInstance().getItemsByCode().get(name);
    }

    public final Item findItemByName(String name) {
        return findItem(name);
    }

    /** The ledger of that name, or null. */
    public final LedgerAccount findLedger(String name) {
        return name == null ? null : getLedgerAccountsByName().get(name);
    }

    public static LedgerAccount getLedgerByName(String name) {
        return getInstance().findLedger(name);
    }

    /** The ledger of that name within the given list (a trial balance, ...), or null. */
    public static LedgerAccount findLedgerIn(String name, Vector ledgers) {
        if (name == null || ledgers == null) {
            return null;
        }
        for (Object o : ledgers) {
            if (o instanceof LedgerAccount && name.equals(((LedgerAccount) o).getName())) {
                return (LedgerAccount) o;
            }
        }
        return null;
    }

    /** The account group of that name, or null. */
    public final ItemGroup findGroup(String name) {
        return name == null ? null : getGroupsByName().get(name);
    }

    /** Drops the keyed value cached under that key (e.g. an item code no longer in the item list). */
    public final void invalidate(Object key) {
        remove(com.as.common.utils.StringUtils.toText(key));
    }

    /** The id of the shelf of that name, 0 when there is none (SaleInvoicePanel6). */
    public static long getShelfId(String name) {
        Shelf shelf = name == null ? null : getInstance().getShelvesByName().get(name.trim());
        return shelf == null ? 0L : shelf.getId();
    }

    /**
     * Whether the text names a cached item (SaleInvoicePanel6's item field, which then reads the item by
     * that name); when not and showError, says so. The alternate key (SalesTopComponent.getAlternateKey) is not read.
     */
    public final boolean validateItem(String itemName, Object alternateKey, boolean showError) {
        if (itemName != null && getItemsByName().get(itemName) != null) {
            return true;
        }
        if (showError) {
            MessageDialogs.showError(getFrame(), "Item does not exist");
        }
        return false;
    }

    /** The state of that name, null when there is none (AccountExcelImporter). */
    public final City findState(String name) {
        if (name == null) {
            return null;
        }
        City state = getPrimaryStateByName(name.trim());
        return state != null ? state : getSecondaryStateByName(name.trim());
    }

    /**
     * The group names of the list that are not groups yet (blank names left out), which the account
     * import asks the server to create (request 815) under the parent group, of the account type
     * given, before creating the accounts.
     */
    public final Vector filterByGroup(Vector names, String parentGroup, String accountType) {
        Vector missing = new Vector();
        for (Object name : names) {
            if (name != null && name.toString().trim().length() > 0 && findGroup(name.toString()) == null
                    && !missing.contains(name)) {
                missing.add(name);
            }
        }
        return missing;
    }

    /** The rate of the master tax rate matching the typed value; zero when no master rate has it. */
    public static BigDecimal findTaxRate(String value) {
        BigDecimal rate = ValueFormatter.parseDecimal(value);
        return TaxCalculator.findTaxRateByValue(rate) == null ? BigDecimal.ZERO : rate;
    }

    // Other names of members above, as the print engine (039 ReportFacade.session) calls them.
    public final Hashtable<Long, LedgerAccount> getAccountMap() {
        return getAccountsById();
    }

    /** Ids of the group's sub-groups (ClientUtils: ledgers under groups 16 and 71). */
    public final Vector<Long> getChildLedgerIds(long groupId) {
        return getDescendantIds(groupId);
    }

    public final Vector<Long> getSubGroupIds(long groupId) {
        return getDescendantIds(groupId);
    }

    // Members ValueFormatter, ClientUtils and TaxCalculator call on the context.
    private CodeFormats codeFormats;
    private Hashtable<Long, com.as.common.AreaInfo> areasById;
    private com.as.common.ServerConfig serverConfig;

    /** Item entries by party and category (ValueFormatter's SMS category check). */
    public final Vector<ItemEntry> getItemEntries() {
        if (itemEntryList == null) {
            itemEntryList = new Vector<ItemEntry>();
        }
        return itemEntryList;
    }

    public final CodeFormats getCodeFormats() {
        if (codeFormats == null) {
            codeFormats = new CodeFormats();
        }
        return codeFormats;
    }

    /** Code of the document book (order options) with this id, "" if none (ValueFormatter.formatCodeAndValue). */
    public final String getCodeText(long bookId) {
        DocumentOptions book = getOrdersById().get(bookId);
        return book == null || book.getCode() == null ? "" : book.getCode().toString();
    }

    /** The voucher number with its series prefix, as ValueFormatter.concatOrTrim (TaxCalculator). */
    public final String formatVoucherNo(long seriesId, long number) {
        return ValueFormatter.concatOrTrim(seriesId, number);
    }

    private Hashtable<Long, com.as.common.messages.FlagRequest> flagsById;
    private Hashtable<Object, com.as.common.messages.FlagRequest> flagsByName;
    private Vector<com.as.common.messages.FlagRequest> flagList;

    /** Flags sent at login (004 FinanceMessageHandler2 fills them), by id. */
    public final Hashtable<Long, com.as.common.messages.FlagRequest> getFlagsById() {
        if (flagsById == null) {
            flagsById = new Hashtable<Long, com.as.common.messages.FlagRequest>();
        }
        return flagsById;
    }

    /** The flags by name. */
    public final Hashtable<Object, com.as.common.messages.FlagRequest> getFlagsByName() {
        if (flagsByName == null) {
            flagsByName = new Hashtable<Object, com.as.common.messages.FlagRequest>();
        }
        return flagsByName;
    }

    /** The flags in the order received. */
    public final Vector<com.as.common.messages.FlagRequest> getFlagList() {
        if (flagList == null) {
            flagList = new Vector<com.as.common.messages.FlagRequest>();
        }
        return flagList;
    }

    /** The holder of the flags (004 AppContext's flag replies 668/669): these flags here. */
    public final ClientDataCache getFlagManager() {
        return this;
    }

    /** A created flag (reply 668): held by id, by name and in the list. */
    public final void addFlag(Long id, String name, com.as.common.messages.FlagRequest flag) {
        getFlagsById().put(id, flag);
        getFlagsByName().put(name, flag);
        getFlagList().add(flag);
    }

    /** A modified flag (reply 669): replaces the flag held under the id, also under its old name. */
    public final void updateFlag(Long id, String name, com.as.common.messages.FlagRequest flag) {
        com.as.common.messages.FlagRequest old = getFlagsById().get(id);
        if (old != null) {
            getFlagsByName().values().remove(old);
            getFlagList().remove(old);
        }
        addFlag(id, name, flag);
    }

    /** Voucher prefix of the shelf (getPrefix), for ValueFormatter.concatOrTrim. */
    public final String getPrefixText(long id) {
        return getPrefix(id);
    }

    public final Hashtable<Long, com.as.common.AreaInfo> getAreasById() {
        if (areasById == null) {
            areasById = new Hashtable<Long, com.as.common.AreaInfo>();
        }
        return areasById;
    }

    /** Server deployment (mode 2 = files are uploaded to getServerPath()/upload, ClientUtils.uploadFile). */
    public final com.as.common.ServerConfig getServerConfig() {
        if (serverConfig == null) {
            serverConfig = new com.as.common.ServerConfig();
        }
        return serverConfig;
    }

    public final void setServerConfig(com.as.common.ServerConfig serverConfig) {
        this.serverConfig = serverConfig;
    }

    public final int compareAmounts(BigDecimal x, BigDecimal y) {
        return ValueFormatter.compareAmounts(x, y);
    }

    public final boolean isSameText(String a, String b) {
        return ValueFormatter.textEquals(a, b);
    }

    /** Adds the ids of the account groups (getAccountGroups) below the given group, at every depth. */
    public final void collectChildIds(long groupId, Vector ids) {
        for (Object o : getAccountGroups()) {
            AccountGroup group = (AccountGroup) o;
            if (group.getParentId() == groupId && group.getId() != groupId) {
                ids.add(Long.valueOf(group.getId()));
                collectChildIds(group.getId(), ids);
            }
        }
    }

    /** The account groups (setAccountGroups) by id; 039 reads primary and secondary groups from it. */
    public final Hashtable<Long, AccountGroup> getPrimaryGroupMap() {
        Hashtable<Long, AccountGroup> groups = new Hashtable<>();
        for (Object o : getAccountGroups()) {
            groups.put(((AccountGroup) o).getId(), (AccountGroup) o);
        }
        return groups;
    }

    public final Hashtable<Long, AccountGroup> getSecondaryGroupMap() {
        return getPrimaryGroupMap();
    }

    /** The ledger accounts by id. */
    public final Hashtable getLedgerMap() {
        return getLedgerAccountsById();
    }

    public final Hashtable<String, LedgerAccount> getAccountNameMap() {
        return getLedgerAccountsByName();
    }

    public final Hashtable getItemMasterMap() {
        return getItemsById();
    }

    /** Decimal places of the item's unit. */
    public final int getDocumentCount(long itemId) {
        return getItemStatus(itemId);
    }

    /** Decimal places of the unit. */
    public final int getUnitCount(long unitId) {
        return getUnitCode(unitId);
    }

    /** The document number prefix of the shelf (book). */
    public final String getCode(long shelfId) {
        return getPrefix(shelfId);
    }

    public final String getAddressById(long accountId, boolean showOrg) {
        return getLedgerHtml(accountId, showOrg);
    }

    public final String getNameById(long accountId, boolean taxFormat) {
        return getLedgerDetailHtml(accountId, taxFormat);
    }

    /** A lookup through the module handler registered under moduleId (as getPrefix does with 5003). */
    public final Object getCachedValue(long entityId, int entityType, int moduleId) {
        return invokeById(Long.valueOf(entityId), entityType, Integer.valueOf(moduleId));
    }

    public final Vector<DocumentOptions> getVoucherConfigs() {
        return getOrders();
    }

    private final Hashtable<Long, Vector<com.as.common.SubItem>> subItemsByItem = new Hashtable<>();

    /** The sub items kept for an item (empty when none were put). */
    public final Vector<com.as.common.SubItem> getSubItems(long itemId) {
        Vector<com.as.common.SubItem> v = subItemsByItem.get(itemId);
        return v == null ? new Vector<>() : v;
    }

    public final void putSubItems(long itemId, Vector<com.as.common.SubItem> subItems) {
        subItemsByItem.put(itemId, subItems);
    }

    // More 039 printer names: accounts, items and styles by id, the company record.
    /** The sale books (sale ledgers) by name, as the item sale picks them (one held BookMap, which also keeps the 004 book configurations by id). */
    private final BookMap bookMap = new BookMap();

    public final BookMap getBookMap() {
        BookMap books = bookMap;
        books.clear();
        for (Object o : AppCache2.getInstance().getSaleAccounts()) {
            LedgerAccount book = (LedgerAccount) o;
            if (book.getName() != null) {
                books.put(book.getName(), new com.as.common.messages.BookInfo(book.getId(), book.getName()));
            }
        }
        return books;
    }

    /**
     * The item list (getItems: the StockItems the item creation reply 28 appends), typed as the
     * finance context's item flag reply (target type 23) walks it to replace a flagged item.
     */
    @SuppressWarnings("unchecked")
    public final Vector<com.as.common.messages.StockItem> getItemList() {
        return (Vector<com.as.common.messages.StockItem>) getItems();
    }

    /** The sale items of a book: the session's items (they are not kept per book). */
    public final com.as.common.messages.ItemList getItemList(String bookName) {
        com.as.common.messages.ItemList list = new com.as.common.messages.ItemList();
        list.setItems(com.as.common.messages.SessionInfo.getInstance().getItems(0L, false));
        return list;
    }

    /** The institute's student status codes (InstituteCache; 001's student list). */
    public final Hashtable getStatusesById() {
        return InstituteCache.getInstance().getStatusesById();
    }

    public final Hashtable getAccounts() {
        return getAccountsById();
    }

    public final Hashtable getItemMap() {
        return getItemsById();
    }

    public final Hashtable getStyles() {
        return getStylesById();
    }

    /** The item types (categories) as a list (MasterWindow). */
    public final Vector<ItemCategory> getTypes() {
        return getCategoryList();
    }

    public final Hashtable getStyleTable() {
        return getStylesById();
    }

    public final BranchInfo getCompanyProfile() {
        return getCompanyInfo();
    }

    // members the sale/purchase entry windows and their helpers call.

    private Vector<com.as.common.Branch> branches = null;

    /**
     * The company's branches. Unless set, they are the branch ledgers of group 70 (a created branch is
     * a ledger whose account id is the branch id: 037 BranchMessageHandler CREATE_BRANCH,
     * BranchSaleController's getBranchesById(branch account id)), read afresh each time.
     */
    public final Vector<com.as.common.Branch> getBranches() {
        if (branches == null) {
            Vector<com.as.common.Branch> rows = new Vector<com.as.common.Branch>();
            for (Object row : getLedgerEntriesForGroup(70L)) {
                com.as.common.Branch branch = new com.as.common.Branch();
                branch.setId(((LedgerAccount) row).getId());
                branch.setName(((LedgerAccount) row).getName());
                rows.add(branch);
            }
            return rows;
        }
        return branches;
    }

    public final void setBranches(Vector<com.as.common.Branch> branches) {
        this.branches = branches;
    }

    /** The item group of that name (findGroup), as ValidationHelper calls it. */
    public final ItemGroup findGroupByName(String name) {
        return findGroup(name);
    }

    /** The ledger of that name (findLedger), as ValidationHelper calls it. */
    public final LedgerAccount findLedgerByName(String name) {
        return findLedger(name);
    }

    /** A request creating the item group under the parent group, with the type code (e.g. "I"). */
    public final com.as.common.messages.GroupMessage createItemGroup(String name, String parentName, String typeCode) {
        com.as.common.messages.GroupMessage group = new com.as.common.messages.GroupMessage();
        group.setName(name);
        group.setGroupName(parentName);
        ItemGroup parent = findGroup(parentName);
        if (parent != null) {
            group.setGroupId(parent.getId());
        }
        group.setTypeCode(typeCode);
        return group;
    }

    /** Whether the group or one of its parents has the code (ValueFormatter.hasMatchingCode). */
    public final boolean hasMatchingCode(long groupId, long code) {
        return ValueFormatter.hasMatchingCode(groupId, code);
    }

    /** ValueFormatter.nonNullAmount (zero for null). */
    public final java.math.BigDecimal nonNullAmount(java.math.BigDecimal amount) {
        return ValueFormatter.nonNullAmount(amount);
    }

    /** ValueFormatter.toDecimal of a typed amount. */
    public final java.math.BigDecimal toDecimal(String amount) {
        return ValueFormatter.toDecimal(amount);
    }

    /** The ledger's name and address as HTML (= getAddressById). */
    public final String getAddress(long accountId, boolean showOrg) {
        return getAddressById(accountId, showOrg);
    }

    /** Days from a to b (ValueFormatter.daysBetween). */
    public final long daysBetween(java.util.Date a, java.util.Date b) {
        return ValueFormatter.daysBetween(a, b);
    }

    /** The opening stock adjustment lines (getPendingK). */
    public final Vector<AdjustmentItem> getAdjustmentItems() {
        return getPendingK();
    }

    /** Keeps a group's header rows (the mandatory-field rows of the account master). */
    public final void addHeaderRows(Object rows) {
        if (headerRows == null) {
            headerRows = new Vector();
        }
        if (rows instanceof java.util.Collection) {
            headerRows.addAll((java.util.Collection) rows);
        } else if (rows != null) {
            headerRows.add(rows);
        }
    }

    /** The tax rate with that id (getDetailsById), or null. */
    public final TaxRate2 getDetailById(long id) {
        return getDetailsById().get(Long.valueOf(id));
    }

    /** The date as a java.sql.Date (AppHelper.toSqlDate). */
    public final java.sql.Date toSqlDate(java.util.Date date) {
        return AppHelper.toSqlDate(date);
    }

    /** The barcode configurations (getBarCodeConfigs), as ItemLookupHelper reads them. */
    public final Vector<BarCodeConfigMessage> getConfigMessages() {
        return getBarCodeConfigs();
    }

    /** Barcode lookup of scanned codes runs only once barcode configurations are defined. */
    public final boolean isLookupEnabled() {
        return !getBarCodeConfigs().isEmpty();
    }

    /** The barcode sets (config type 8), matched by name when a set code is scanned. */
    public final Vector<com.as.common.messages.NamedEntry> getDfList() {
        if (dfList == null) {
            dfList = new Vector<com.as.common.messages.NamedEntry>();
        }
        return dfList;
    }

    // The session record (same object as getCompanyInfo), as 004 and 042 call it.
    public final BranchInfo getSession() {
        return session;
    }

    /** One-argument send, as module handlers call it: the same checks as submitRequest. */
    public final void sendRequest(Message request) {
        submitRequest(request);
    }

    /** The top component registered under that name (see putComponent), or null. */
    public final TopComponent findComponent(String name) {
        return getComponent(name);
    }

    // Society module (042) data: the society record sent at login and the cached appartments.
    private Object societyInfo;
    private Vector<com.as.common.messages.ChargeItem> appartments;
    private Hashtable<Long, com.as.common.messages.ChargeItem> appartmentsById;
    private Hashtable<String, com.as.common.messages.ChargeItem> appartmentsByName;
    private Hashtable<Long, com.as.common.SocietyRecord> societyRecords;
    private Hashtable<Long, com.as.common.messages.NamedRecord> namedRecordsById;
    private Hashtable<String, com.as.common.messages.NamedRecord> namedRecordsByName;

    private Vector societies;

    /** The society members' personal records, as the society module lists and adds them. */
    public final Vector getSocieties() {
        if (societies == null) {
            societies = new Vector();
        }
        return societies;
    }

    public final void setSocietyInfo(Object societyInfo) {
        this.societyInfo = societyInfo;
    }

    public final Object getSocietyInfo() {
        return societyInfo;
    }

    public final Vector<com.as.common.messages.ChargeItem> getAppartments() {
        if (appartments == null) {
            appartments = new Vector<>();
        }
        return appartments;
    }

    /** The same list as getAppartments, as the appartment update reply replaces entries in it. */
    public final Vector<com.as.common.messages.ChargeItem> getAppartmentCache() {
        return getAppartments();
    }

    public final Hashtable<Long, com.as.common.messages.ChargeItem> getAppartmentsById() {
        if (appartmentsById == null) {
            appartmentsById = new Hashtable<>();
        }
        return appartmentsById;
    }

    public final Hashtable<String, com.as.common.messages.ChargeItem> getAppartmentsByName() {
        if (appartmentsByName == null) {
            appartmentsByName = new Hashtable<>();
        }
        return appartmentsByName;
    }

    /** An apartment the server answered as entered (SOC ChargeItem, action 7): kept in the lists the society forms read, replacing one of the same id. */
    public final void putAppartment(com.as.common.messages.ChargeItem apartment) {
        // a charge's own ledger (type other than T, its chargeId the ChargeType): by id only, as the bill lines and
        // ChargeTableModel:128 look it up (getBillById of a BillLine's billId / a charge's billId); the lists hold apartments
        if (apartment.getType() != null && !apartment.getType().equals("T")) {
            getAppartmentsById().put(apartment.getId(), apartment);
            return;
        }
        getAppartments().removeIf(a -> a.getId() == apartment.getId());
        getAppartments().add(apartment);
        getAppartmentsById().put(apartment.getId(), apartment);
        getAppartmentsByName().put(apartment.getName(), apartment);
    }

    public final Hashtable<Long, com.as.common.SocietyRecord> getSocietyRecords() {
        if (societyRecords == null) {
            societyRecords = new Hashtable<>();
        }
        return societyRecords;
    }

    public final Hashtable<Long, com.as.common.messages.NamedRecord> getNamedRecordsById() {
        if (namedRecordsById == null) {
            namedRecordsById = new Hashtable<>();
        }
        return namedRecordsById;
    }

    public final Hashtable<String, com.as.common.messages.NamedRecord> getNamedRecordsByName() {
        if (namedRecordsByName == null) {
            namedRecordsByName = new Hashtable<>();
        }
        return namedRecordsByName;
    }

    // Society listener registries, keyed by the registering window (one listener per key).
    private Hashtable<Object, com.as.interfaces.SocietyEventListener> societyEventListeners2;

    public final Hashtable<Object, com.as.interfaces.SocietyEventListener> getSocietyEventListeners() {
        if (societyEventListeners2 == null) {
            societyEventListeners2 = new Hashtable<>();
        }
        return societyEventListeners2;
    }

    public final void addSocietyEventListener(Object key, com.as.interfaces.SocietyEventListener listener) {
        getSocietyEventListeners().put(key, listener);
    }

    public final void removeSocietyEventListener(Object key) {
        getSocietyEventListeners().remove(key);
    }

    private Hashtable<Object, com.as.interfaces.OccupationListener> occupationListeners2;

    public final Hashtable<Object, com.as.interfaces.OccupationListener> getOccupationListeners() {
        if (occupationListeners2 == null) {
            occupationListeners2 = new Hashtable<>();
        }
        return occupationListeners2;
    }

    public final void addOccupationListener(Object key, com.as.interfaces.OccupationListener listener) {
        getOccupationListeners().put(key, listener);
    }

    public final void removeOccupationListener(Object key) {
        getOccupationListeners().remove(key);
    }

    private Hashtable<Object, com.as.interfaces.VehicleListener> vehicleListeners2;

    public final Hashtable<Object, com.as.interfaces.VehicleListener> getVehicleListeners() {
        if (vehicleListeners2 == null) {
            vehicleListeners2 = new Hashtable<>();
        }
        return vehicleListeners2;
    }

    public final void addVehicleListener(Object key, com.as.interfaces.VehicleListener listener) {
        getVehicleListeners().put(key, listener);
    }

    public final void removeVehicleListener(Object key) {
        getVehicleListeners().remove(key);
    }

    private Hashtable<Object, com.as.interfaces.ParkingListener> parkingListeners2;

    public final Hashtable<Object, com.as.interfaces.ParkingListener> getParkingListeners() {
        if (parkingListeners2 == null) {
            parkingListeners2 = new Hashtable<>();
        }
        return parkingListeners2;
    }

    public final void addParkingListener(Object key, com.as.interfaces.ParkingListener listener) {
        getParkingListeners().put(key, listener);
    }

    public final void removeParkingListener(Object key) {
        getParkingListeners().remove(key);
    }

    private Hashtable<Object, com.as.interfaces.AppartmentListener> appartmentListeners2;

    public final Hashtable<Object, com.as.interfaces.AppartmentListener> getAppartmentListeners() {
        if (appartmentListeners2 == null) {
            appartmentListeners2 = new Hashtable<>();
        }
        return appartmentListeners2;
    }

    public final void addAppartmentListener(Object key, com.as.interfaces.AppartmentListener listener) {
        getAppartmentListeners().put(key, listener);
    }

    public final void removeAppartmentListener(Object key) {
        getAppartmentListeners().remove(key);
    }

    private Hashtable<Object, com.as.interfaces.RelationListener> relationListeners2;

    public final Hashtable<Object, com.as.interfaces.RelationListener> getRelationListeners() {
        if (relationListeners2 == null) {
            relationListeners2 = new Hashtable<>();
        }
        return relationListeners2;
    }

    public final void addRelationListener(Object key, com.as.interfaces.RelationListener listener) {
        getRelationListeners().put(key, listener);
    }

    public final void removeRelationListener(Object key) {
        getRelationListeners().remove(key);
    }

    private Hashtable<Object, com.as.interfaces.AppartmentTypeListener> appartmentTypeListeners2;

    public final Hashtable<Object, com.as.interfaces.AppartmentTypeListener> getAppartmentTypeListeners() {
        if (appartmentTypeListeners2 == null) {
            appartmentTypeListeners2 = new Hashtable<>();
        }
        return appartmentTypeListeners2;
    }

    public final void addAppartmentTypeListener(Object key, com.as.interfaces.AppartmentTypeListener listener) {
        getAppartmentTypeListeners().put(key, listener);
    }

    public final void removeAppartmentTypeListener(Object key) {
        getAppartmentTypeListeners().remove(key);
    }

    private Hashtable<Object, com.as.interfaces.ConsumptionChartListener> consumptionChartListeners2;

    public final Hashtable<Object, com.as.interfaces.ConsumptionChartListener> getConsumptionChartListeners() {
        if (consumptionChartListeners2 == null) {
            consumptionChartListeners2 = new Hashtable<>();
        }
        return consumptionChartListeners2;
    }

    public final void addConsumptionChartListener(Object key, com.as.interfaces.ConsumptionChartListener listener) {
        getConsumptionChartListeners().put(key, listener);
    }

    public final void removeConsumptionChartListener(Object key) {
        getConsumptionChartListeners().remove(key);
    }

    private Hashtable<Object, com.as.interfaces.ChargeListener> chargeListeners2;

    public final Hashtable<Object, com.as.interfaces.ChargeListener> getChargeListeners() {
        if (chargeListeners2 == null) {
            chargeListeners2 = new Hashtable<>();
        }
        return chargeListeners2;
    }

    public final void addChargeListener(Object key, com.as.interfaces.ChargeListener listener) {
        getChargeListeners().put(key, listener);
    }

    public final void removeChargeListener(Object key) {
        getChargeListeners().remove(key);
    }

    private Hashtable<Object, com.as.interfaces.TimerEventListener> timerEventListeners2;

    public final Hashtable<Object, com.as.interfaces.TimerEventListener> getTimerEventListeners() {
        if (timerEventListeners2 == null) {
            timerEventListeners2 = new Hashtable<>();
        }
        return timerEventListeners2;
    }

    public final void addTimerEventListener(Object key, com.as.interfaces.TimerEventListener listener) {
        getTimerEventListeners().put(key, listener);
    }

    public final void removeTimerEventListener(Object key) {
        getTimerEventListeners().remove(key);
    }

    private Hashtable<Object, com.as.interfaces.PersonalDetailListener> personalDetailListeners;

    public final Hashtable<Object, com.as.interfaces.PersonalDetailListener> getPersonalDetailListeners() {
        if (personalDetailListeners == null) {
            personalDetailListeners = new Hashtable<>();
        }
        return personalDetailListeners;
    }

    public final void addPersonalDetailListener(Object key, com.as.interfaces.PersonalDetailListener listener) {
        getPersonalDetailListeners().put(key, listener);
    }

    public final void removePersonalDetailListener(Object key) {
        getPersonalDetailListeners().remove(key);
    }

    private Hashtable<Object, com.as.interfaces.LogListener> logListeners;

    public final Hashtable<Object, com.as.interfaces.LogListener> getLogListeners() {
        if (logListeners == null) {
            logListeners = new Hashtable<>();
        }
        return logListeners;
    }

    public final void addLogListener(Object key, com.as.interfaces.LogListener listener) {
        getLogListeners().put(key, listener);
    }

    public final void removeLogListener(Object key) {
        getLogListeners().remove(key);
    }

    /** 1 for an administrator (access level "A"), else 0 (ImportFromExcelDialog offers the opening/closing stock imports above 0). */
    public final int getAdminLevel() {
        return "A".equals(mode) ? 1 : 0;
    }

    private final Hashtable<String, javax.swing.JComponent> componentPanels = new Hashtable<>();

    /** A panel registered under a name (ServiceInvoicePanel as "JInvoice"), beside the top components. */
    public final void putComponent(String name, javax.swing.JComponent comp) {
        componentPanels.put(name, comp);
    }

    public final javax.swing.JComponent getComponentPanel(String name) {
        return componentPanels.get(name);
    }

    /** Remarks offered by the service invoice's remarks field (the narration rows, as SaleInvoicePanel6's remarks). */
    public final Vector getRemarkSuggestions() {
        return getSelectedRows();
    }

    /** Sends a modified invoice; outside the user's modify period it is not sent. */
    public final void processInvoice(Message invoice, boolean dateAllowed) {
        if (!dateAllowed) {
            MessageDialogs.showWarning(getFrame(), "Modification period is over");
            return;
        }
        submitRequest(invoice);
    }

    /** The name of the ledger account called text as it is stored (ImportBankStatementDialog), or text when there is none. */
    public final String lookupLedgerName(String text) {
        Object ledger = text == null ? null : getLedgerAccountsByName().get(text.trim());
        return ledger instanceof LedgerAccount ? ((LedgerAccount) ledger).getName() : text;
    }

    private Hashtable<Long, Vector> chargesByGroup;

    /** The charges (messages.ChargeRecord rows) of each price group, by price group id (SalesEntryPanel.applyPriceSummary). */
    public final Hashtable<Long, Vector> getChargesByGroup() {
        if (chargesByGroup == null) {
            chargesByGroup = new Hashtable<>();
        }
        return chargesByGroup;
    }

    private Hashtable<Long, Vector> taxComponentsByGroup;

    /** Tax components (messages.TaxComponent rows) of each item group, by group id (InvoicePrintParamsBuilder's line tax text). */
    public final Hashtable<Long, Vector> getTaxComponentsByGroup() {
        if (taxComponentsByGroup == null) {
            taxComponentsByGroup = new Hashtable<>();
        }
        return taxComponentsByGroup;
    }

    // ---- PurchaseInvoicePanel5 ----

    /** = getRemarksList (004 stock issue form's remarks and notes fields). */
    public final Vector<Object> getRemarkList() {
        return getRemarksList();
    }

    /** The remark texts offered by the entry panels' remark fields (the shared "S" narrations). */
    public final Vector<Object> getRemarksList() {
        Vector<Object> texts = new Vector<>();
        for (Narration narration : AppCache.getInstance().getNarrations()) {
            if (narration != null && narration.getText() != null) {
                texts.add(narration.getText());
            }
        }
        return texts;
    }

    public final String getLedgerAddress(long accountId, boolean showOrg) {
        return getAddressById(accountId, showOrg);
    }

    private final Hashtable<String, com.as.common.messages.BookSettings> bookSettingsByName = new Hashtable<>();

    /** The settings kept for a book by name (null when none were put). */
    public final com.as.common.messages.BookSettings getBookSettings(String bookName) {
        return bookName == null ? null : bookSettingsByName.get(bookName);
    }

    public final void putBookSettings(String bookName, com.as.common.messages.BookSettings settings) {
        bookSettingsByName.put(bookName, settings);
    }

    /** The department of getDepartments() with this id (null when not loaded). */
    public final com.as.common.DepartmentInfo getDepartment(long id) {
        for (Object o : getDepartments()) {
            if (o instanceof com.as.common.DepartmentInfo && id == ((com.as.common.DepartmentInfo) o).getId()) {
                return (com.as.common.DepartmentInfo) o;
            }
        }
        return null;
    }

    public final TaxRate2 getTax(long id) {
        return findDetailById(id);
    }

    /** The invoice change listeners (told when an entry panel's invoice changes). */
    public final Vector<ChangeListener> getInvoiceListeners() {
        return changeListeners;
    }

    /** The entry panel border titled with the next invoice number of the book. */
    public static Border createInvoiceBorder(String title) {
        return createTitledBorder(title);
    }

    /** The ledger's details shown as the ledger field's tool tip. */
    public final String getLedgerInfo(String ledgerName) {
        LedgerAccount ledger = ledgerName == null ? null : getLedgerAccountsByName().get(ledgerName);
        return ledger == null ? "" : getLedgerDetailHtml(ledger.getId(), false);
    }

    /** The item's description shown as the item field's tool tip. */
    public final String getItemInfo(String itemCode) {
        Item item = itemCode == null ? null : getItemsByCode().get(itemCode.trim());
        return item == null ? "" : ValueFormatter.itemNameOf(item);
    }

    /** = getItemInfo of the stock item with this name (004 ChallanEntryPanel's item field, which holds names). */
    public final String getItemDetails(String itemName) {
        ItemRef item = itemName == null ? null : getStockItemsByName().get(itemName.trim());
        return item == null ? "" : getItemInfo(item.getCode());
    }

    private long autoPurchaseLedgerId;

    /** The ledger whose purchases come as pending invoices of the head office (0 = none). */
    public final long getAutoPurchaseLedgerId() {
        return autoPurchaseLedgerId;
    }

    public final void setAutoPurchaseLedgerId(long ledgerId) {
        this.autoPurchaseLedgerId = ledgerId;
    }

    private Vector ledgerRates = new Vector();
    private Vector rateList = new Vector();
    private Vector subItemTemplates = new Vector();

    /** Ledger-linked rate entries (RateEntry, getLinkId = ledger) used by rate modes 5 and 12. */
    public final Vector getLedgerRates() {
        return ledgerRates;
    }

    public final void setLedgerRates(Vector rates) {
        this.ledgerRates = rates == null ? new Vector() : rates;
    }

    /** Item rate entries by grade (RateEntry). */
    public final Vector getRateList() {
        return rateList;
    }

    public final void setRateList(Vector rates) {
        this.rateList = rates == null ? new Vector() : rates;
    }

    /** The sub-item templates of all items (AdjustmentItem: item id, sub item id). */
    public final Vector getSubItems() {
        return subItemTemplates;
    }

    public final void setSubItems(Vector templates) {
        this.subItemTemplates = templates == null ? new Vector() : templates;
    }

    /** Sends a modified invoice as a modify request. */
    public final void sendModifyRequest(com.as.common.messages.InvoiceDocument invoice, Date modifiedOn) {
        invoice.setModifyRequest(true);
        submitRequest(invoice);
    }

    /** Sends a modified order (PurchaseOrderPanel) as a modify request. */
    public final void sendModifyRequest(com.as.common.messages.Invoice invoice, Date modifiedOn) {
        invoice.setModifyRequest(true);
        submitRequest(invoice);
    }

    /** Item group ids a supplier with a group may not be sent orders for (PurchaseOrderPanel's line check); none until set. */
    private Vector<Long> restrictedItemGroups = new Vector<>();

    public final Vector<Long> getRestrictedItemGroups() {
        return restrictedItemGroups;
    }

    public final void setRestrictedItemGroups(Vector<Long> groupIds) {
        this.restrictedItemGroups = groupIds == null ? new Vector<>() : groupIds;
    }

    /** The item's description as a tool tip (= getItemInfo; PurchaseOrderPanel, 004 ItemListReport). */
    public final String getItemToolTip(String itemCode) {
        return getItemInfo(itemCode);
    }

    /** The id of the tax of that name, 0 when there is none (AccountExcelImporter). */
    public final long getTaxIdByName(String name) {
        TaxRate2 tax = name == null ? null : getDetailsByName().get(name);
        return tax == null ? 0L : tax.getId();
    }

    /** Other name of submitRequest for a ledger account (AccountExcelImporter's agent links). */
    public final void submitAccount(LedgerAccount account) {
        submitRequest(account);
    }

    // ---- MasterWindow ----

    /** MasterWindow's style master registration, under its key (removeStyleObserver releases it). */
    public final void registerStyleObserver(Object key, com.as.interfaces.StyleMasterListener listener) {
        windowListenersOf("StyleMaster").put(key, listener);
    }

    public final void removeStyleObserver(Object key) {
        windowListenersOf("StyleMaster").remove(key);
    }

    /** Releases the type master registered with registerObserver (MasterWindow) = unregisterObserver. */
    public final void removeTypeObserver(Object key) {
        unregisterObserver(key);
    }

    private Vector contactNumbers;

    /** The contact number masters (ChequeFieldMessage rows of MasterWindow's ContactNo mode). */
    public final Vector getContactNumbers() {
        if (contactNumbers == null) {
            contactNumbers = new Vector();
        }
        return contactNumbers;
    }

    /** Remarks offered by MasterWindow's remarks field = getRemarksList. */
    public final Vector getRemarksSuggestions() {
        return getRemarksList();
    }

    /** Hands the message to the module window of that id (MasterWindow's table attributes screen) = dispatchRequest. */
    public final void openScreen(Message message, int windowId) {
        dispatchRequest(message, windowId);
    }

    // ---- SaleInvoicePanel6: name checks, discount contracts, collection boys ----

    /** Live view of getLedgerAccountsByName (SaleInvoicePanel6 checks ledgerNames.containsKey(name)). */
    public final java.util.Map<String, LedgerAccount> ledgerNames = new java.util.AbstractMap<String, LedgerAccount>() {
        @Override
        public java.util.Set<java.util.Map.Entry<String, LedgerAccount>> entrySet() {
            return getLedgerAccountsByName().entrySet();
        }

        @Override
        public boolean containsKey(Object key) {
            return key != null && getLedgerAccountsByName().containsKey(key);
        }
    };

    /** Live view of getItemsByName (items by name). */
    public final java.util.Map<String, Item> itemNames = new java.util.AbstractMap<String, Item>() {
        @Override
        public java.util.Set<java.util.Map.Entry<String, Item>> entrySet() {
            return getItemsByName().entrySet();
        }

        @Override
        public boolean containsKey(Object key) {
            return key != null && getItemsByName().containsKey(key);
        }
    };

    /**
     * The items by name, as the sale entry's item field names them (SaleInvoicePanel6); getItemsByCode keys
     * the login's items by their code (loadVoucherItems).
     */
    public final Hashtable<String, Item> getItemsByName() {
        Hashtable<String, Item> byName = new Hashtable<>();
        for (Item item : getItemsById().values()) {
            if (item.getName() != null) {
                byName.put(item.getName(), item);
            }
        }
        return byName;
    }

    private Vector itemDiscounts;
    private Vector ledgerDiscounts;
    private Hashtable<Long, Vector> rateContractsByLedger;
    private Hashtable<Long, Object> collectionBoysById;
    private Hashtable<String, Object> collectionBoysByName;

    /** Item discount contracts (com.as.common.messages.RateContract rows, item and group). */
    public final Vector getItemDiscounts() {
        if (itemDiscounts == null) {
            itemDiscounts = new Vector();
        }
        return itemDiscounts;
    }

    /** Agency discount masters (DiscountMaster rows: in and out rates with their periods), kept by 012's handler. */
    public final Vector getDiscountMasters() {
        if (discountMasters == null) {
            discountMasters = new Vector();
        }
        return discountMasters;
    }

    private Vector discountMasters;

    /** Stock items with their agency balances and sale details, by item id (012's handler adds to them). */
    public final Hashtable<Long, com.as.common.messages.StockItem> getAgencyStockItems() {
        return agencyStockItems;
    }

    private final Hashtable<Long, com.as.common.messages.StockItem> agencyStockItems = new Hashtable<>();

    /** Ledger discount contracts (RateContract rows, primary ref = ledger id). */
    public final Vector getLedgerDiscounts() {
        if (ledgerDiscounts == null) {
            ledgerDiscounts = new Vector();
        }
        return ledgerDiscounts;
    }

    /** Per-ledger rate contracts by ledger id (RateContract rows by item group). */
    public final Hashtable<Long, Vector> getLedgerItemRates() {
        if (rateContractsByLedger == null) {
            rateContractsByLedger = new Hashtable<>();
        }
        return rateContractsByLedger;
    }

    /** The ledger's rate contracts; empty when none. */
    public final Vector getRateContracts(long ledgerId) {
        Vector v = getLedgerItemRates().get(ledgerId);
        return v == null ? new Vector() : v;
    }

    /** Collection boys (com.as.common.messages.ItemRate rows: id, name) by id. */
    public final Hashtable<Long, Object> getCollectionBoysById() {
        if (collectionBoysById == null) {
            collectionBoysById = new Hashtable<>();
        }
        return collectionBoysById;
    }

    /** Other name of getCollectionBoysByName (commonUI.ActionDialogController: ItemRate rows by display name). */
    public final Hashtable<String, Object> getCollectionBoys() {
        return getCollectionBoysByName();
    }

    /** The users (AppCache.getUserList: UserRecord rows), as commonUI.ActionDialogController lists them. */
    public final Vector<com.as.common.messages.UserInfo> getUsers() {
        return AppCache.getInstance().getUserList();
    }

    /** The items the "Replace Item" lookup offers (every cached item). */
    public final Vector getLinkedItemIds() {
        return new Vector(getItemsById().values());
    }

    /** Collection boys by name. */
    public final Hashtable<String, Object> getCollectionBoysByName() {
        if (collectionBoysByName == null) {
            collectionBoysByName = new Hashtable<>();
        }
        return collectionBoysByName;
    }

    /** A titled border (the sale panel's title with the next invoice number). */
    public static javax.swing.border.TitledBorder createTitleBorder(String title) {
        return javax.swing.BorderFactory.createTitledBorder(title);
    }

    // Entry windows (PurchaseReturnTopComponent) register under their key for the form callbacks and the
    // answers to the sale (purchase return) they entered or modified.
    public final void registerVoucherFormListener(Object key, com.as.interfaces.VoucherFormListener listener) {
        windowListenersOf("VoucherForm").put(key, listener);
    }

    public final void unregisterVoucherFormListener(Object key) {
        windowListenersOf("VoucherForm").remove(key);
    }

    public final Hashtable getVoucherFormListeners() {
        return windowListenersOf("VoucherForm");
    }

    public final void registerEntryFormListener(Object key, com.as.interfaces.EntryFormListener listener) {
        windowListenersOf("EntryForm").put(key, listener);
    }

    public final void unregisterEntryFormListener(Object key) {
        windowListenersOf("EntryForm").remove(key);
    }

    public final Hashtable getEntryFormListeners() {
        return windowListenersOf("EntryForm");
    }

    public final void registerStockFormListener(Object key, com.as.interfaces.StockFormListener listener) {
        windowListenersOf("StockForm").put(key, listener);
    }

    public final void unregisterStockFormListener(Object key) {
        windowListenersOf("StockForm").remove(key);
    }

    public final Hashtable getStockFormListeners() {
        return windowListenersOf("StockForm");
    }

    public final void registerInvoiceFormListener(Object key, com.as.interfaces.InvoiceFormListener listener) {
        windowListenersOf("InvoiceForm").put(key, listener);
    }

    public final void unregisterInvoiceFormListener(Object key) {
        windowListenersOf("InvoiceForm").remove(key);
    }

    public final Hashtable getInvoiceFormListeners() {
        return windowListenersOf("InvoiceForm");
    }

    public final void registerReasonListener(Object key, com.as.interfaces.ReasonListener listener) {
        windowListenersOf("Reason").put(key, listener);
    }

    public final void unregisterReasonListener(Object key) {
        windowListenersOf("Reason").remove(key);
    }

    public final Hashtable getReasonListeners() {
        return windowListenersOf("Reason");
    }

    /** The "Sales" set the finance replies tell (AppContext reads getSalesListeners). */
    public final void registerSalesEntryListener(Object key, com.as.interfaces.SalesEntryListener listener) {
        windowListenersOf("Sales").put(key, listener);
    }

    public final void unregisterSalesEntryListener(Object key) {
        windowListenersOf("Sales").remove(key);
    }

    public final Hashtable getSalesEntryListeners() {
        return windowListenersOf("Sales");
    }

    public final void registerSalesUpdateListener(Object key, com.as.interfaces.SalesUpdateListener listener) {
        windowListenersOf("SalesUpdate").put(key, listener);
    }

    public final void unregisterSalesUpdateListener(Object key) {
        windowListenersOf("SalesUpdate").remove(key);
    }

    public final Hashtable getSalesUpdateListeners() {
        return windowListenersOf("SalesUpdate");
    }

    /** Asks the server for the batches of an item (the reply comes back to the StockFormListeners' setBatchInfo). */
    public final void submitBatchEvent(com.as.common.messages.BatchEvent event) {
        submitRequest(event);
    }

    private Vector workers;
    private Hashtable workersById;
    private Hashtable workersByName;
    private Hashtable workersByLedger;

    /** The job workers (null until the first worker list or new worker arrives; AppContext.8 creates the four together). */
    public final Vector getWorkers() {
        return workers;
    }

    public final void setWorkers(Vector workers) {
        this.workers = workers;
    }

    public final Hashtable getWorkersById() {
        return workersById;
    }

    public final void setWorkersById(Hashtable workersById) {
        this.workersById = workersById;
    }

    public final Hashtable getWorkersByName() {
        return workersByName;
    }

    public final void setWorkersByName(Hashtable workersByName) {
        this.workersByName = workersByName;
    }

    /** 030 pool members are looked up by name. */
    public final Hashtable getWorkerMap() {
        return getWorkersByName();
    }

    /** The worker id a member text stands for (030 group member lists): a worker's name, else the id itself. */
    public final long resolveWorkerId(String text) {
        Object named = getWorkersByName() == null ? null : getWorkersByName().get(text);
        if (named instanceof com.as.common.messages.Worker) {
            return ((com.as.common.messages.Worker) named).getId();
        }
        return ValueFormatter.parseLong(text);
    }

    /** Contacts (030 winners' pick-up persons, 011's accounts) by id and by name: the ledgers (a LedgerAccount is a ContactMessage). */
    public final Hashtable getContactsById() {
        return getLedgerAccountsById();
    }

    public final Hashtable getContactsByName() {
        return getLedgerAccountsByName();
    }

    public final Hashtable getWorkersByLedger() {
        return workersByLedger;
    }

    public final void setWorkersByLedger(Hashtable workersByLedger) {
        this.workersByLedger = workersByLedger;
    }

    /** Entry forms registered under a name (sale panels, institute dialogs); removeDialog(name) drops them too. */
    private final Hashtable<String, Object> registeredForms = new Hashtable<>();

    public final void registerDialog(String name, Object form) {
        registeredForms.put(name, form);
    }

    private final LookupStore lookups = new LookupStore();

    /** The company's lookup values (tax types and the like). */
    public final LookupStore getLookups() {
        return lookups;
    }

    /** Personnel categories by id (006 PersonnelInfoDialog; a holder nothing fills yet). */
    public final java.util.Hashtable<Long, Object> getCategories() {
        return categoriesById;
    }

    /** = getOccupationByName. */
    public final com.as.common.messages.OccupationMessage findOccupationByName(String name) {
        return getOccupationByName(name);
    }

    /** = findQuota. */
    public final com.as.common.messages.QuotaMessage findQuotaByName(String name) {
        return findQuota(name);
    }

    /** The latest birth date a person entered on a form may have: the working date (born before it). */
    public final Date getMinBirthDate() {
        return getWorkingDate();
    }

    /** Drops a listener from the ledger, employee record and AppCache2 listeners, whatever keys it was registered under. */
    public final void removeListener(Object listener) {
        getLedgerListeners().values().removeIf(registered -> registered == listener);
        getEmployeeRecordListeners().values().removeIf(registered -> registered == listener);
        AppCache2.getInstance().getListeners().values().removeIf(registered -> registered == listener);
        // A key: the item list listener registered under it (004 PartImportDialog removes itself by its key).
        getItemListListeners().remove(listener);
    }

    private final Hashtable<String, Boolean> pendingRefresh = new Hashtable<>();

    /** Marks the data of a form key as changed, so the form refreshes it. */
    public final void notifyPersonalDetail(String key) {
        pendingRefresh.put(key, Boolean.TRUE);
    }

    /** Marks the data of a form key as refreshed. */
    public final void markRefreshed(String key) {
        pendingRefresh.put(key, Boolean.FALSE);
    }

    /** Forgets the state of a form key. */
    public final void clearPending(String key) {
        pendingRefresh.remove(key);
    }

    /** Whether the data of a form key changed since it was last refreshed. */
    public final boolean isPending(String key) {
        return Boolean.TRUE.equals(pendingRefresh.get(key));
    }

    /** The forms and components registered by name (registerDialog). */
    public final Hashtable<String, Object> getRegisteredComponents() {
        return registeredForms;
    }

    private final Hashtable<Integer, com.as.common.messages.ModuleItem> moduleItems = new Hashtable<>();

    /** The menu items of the modules' trees by node code (node and parent name), as the modules register them. */
    public final Hashtable<Integer, com.as.common.messages.ModuleItem> getModuleItems() {
        return moduleItems;
    }

    /** = registerErListener (SaleInvoicePanel6 registers itself as the "SaleUi" handler). */
    public final void registerSaleUiListener(Object id, SaleUiHandler listener) {
        registerErListener(id, listener);
    }

    /** Whether the name is one of the agents the agent field offers (AppCache2.getAgentAccounts). */
    public final boolean agentExists(String name) {
        for (Object agent : AppCache2.getInstance().getAgentAccounts()) {
            if (agent instanceof LedgerAccount && ((LedgerAccount) agent).getName() != null
                    && ((LedgerAccount) agent).getName().trim().equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    /** A new sale invoice goes out as SalesEntryPanel sends it (submitRequest). */
    public final void saveInvoice(com.as.common.messages.Invoice invoice) {
        submitRequest(invoice);
    }

    /** A modified sale invoice goes out as SalesEntryPanel sends it (sendRequest(msg, operate)). */
    public final void updateInvoice(com.as.common.messages.Invoice invoice, boolean operate) {
        sendRequest(invoice, operate);
    }

    /** The sale book (ledger) of that name, null when none. */
    public final LedgerAccount findBook(String name) {
        return name == null ? null : getLedgerAccountsByName().get(name);
    }

    /** Decimal places of the item's unit quantity (getUnitCode of its unit; 3 for an unknown item). */
    public final int getQuantityDecimals(long itemId) {
        Item item = getItemsById().get(itemId);
        return item == null ? 3 : getUnitCode(item.getUnitId());
    }

    // ---- (032 restaurant print context) branch by id, unit name, voucher numbers, locations
    /** The branch with that id among getBranches(), null when none. */
    public final com.as.common.Branch findBranchById(long id) {
        for (com.as.common.Branch branch : getBranches()) {
            if (branch.getId() == id) {
                return branch;
            }
        }
        return null;
    }

    /** getBranches() by id (037, 005). */
    public final Hashtable<Long, com.as.common.Branch> getBranchesById() {
        Hashtable<Long, com.as.common.Branch> byId = new Hashtable<Long, com.as.common.Branch>();
        for (com.as.common.Branch branch : getBranches()) {
            byId.put(branch.getId(), branch);
        }
        return byId;
    }

    /** getBranches() by name (037, 005). */
    public final Hashtable<String, com.as.common.Branch> getBranchesByName() {
        Hashtable<String, com.as.common.Branch> byName = new Hashtable<String, com.as.common.Branch>();
        for (com.as.common.Branch branch : getBranches()) {
            if (branch.getName() != null) {
                byName.put(branch.getName().toString(), branch);
            }
        }
        return byName;
    }

    /** Names of getBranches(), sorted (037 branch choices). */
    public final ArrayList getBranchNames() {
        ArrayList names = new ArrayList(getBranchesByName().keySet());
        java.util.Collections.sort(names);
        return names;
    }

    private Vector warehouseList = null;
    private Hashtable warehouseDeletionListeners = null;

    /** The warehouses (WarehouseMessage) of the warehouse module; 037 removes a deleted branch's one. */
    public final Vector getWarehouseList() {
        if (warehouseList == null) {
            warehouseList = new Vector();
        }
        return warehouseList;
    }

    /** Listeners told of warehouse deletion replies, by key (037 branch list: "Branch"). */
    public final void addWarehouseDeletionListener(Object key, com.as.interfaces.WarehouseDeletionListener listener) {
        getWarehouseDeletionListeners().put(key, listener);
    }

    public final Hashtable getWarehouseDeletionListeners() {
        if (warehouseDeletionListeners == null) {
            warehouseDeletionListeners = new Hashtable();
        }
        return warehouseDeletionListeners;
    }

    /** The name of the unit with that id (entriesById), "" when unknown. */
    public final String getUnitName(long unitId) {
        Currency unit = entriesById().get(unitId);
        return unit == null ? "" : unit.getName();
    }

    private int voucherNo;

    /** The next number of the vouchers printed in this session, from 1 (032 stock summary takes one per report). */
    public final synchronized int getNextVoucherNo() {
        return ++voucherNo;
    }

    private Hashtable<Long, com.as.common.Lot> locations;

    /** Stock lots by id (032 invoice print: a line's lot name); nothing fills it yet. */
    public final Hashtable<Long, com.as.common.Lot> getLocations() {
        if (locations == null) {
            locations = new Hashtable<>();
        }
        return locations;
    }

    // ---- DocumentPrintHelper / ServerRequests / DropdownOptions ----

    /** The ids under the group, the group itself left out (DocumentPrintHelper.findOwnerGroup/findOwnerId) = getDescendantIds. */
    public final Vector getGroupMembers(long groupId) {
        return getDescendantIds(groupId);
    }

    private Hashtable<Long, Vector> taxComponentsByTax;

    /** Tax components (messages.TaxComponent rows: name, rate, share) of each tax rate, by tax rate id. */
    public final Hashtable<Long, Vector> getTaxComponentsByTax() {
        if (taxComponentsByTax == null) {
            taxComponentsByTax = new Hashtable<>();
        }
        return taxComponentsByTax;
    }

    /** The components of the tax rate (DocumentPrintHelper prints one row each); null when it has none. */
    public final Vector getTaxComponents(long taxId) {
        return getTaxComponentsByTax().get(taxId);
    }

    /** SalePrinter's name for getTaxComponents: the surcharge rates printed under a tax row. */
    public final Vector getCtList(long taxId) {
        return getTaxComponents(taxId);
    }

    /**
     * The ledger's address as DocumentPrintHelper.formatAddress writes it; with lineBreaks the parts
     * go on separate HTML lines (the printed address blocks are HTML).
     */
    public final String formatLedgerAddress(com.as.common.messages.Address address, boolean lineBreaks) {
        String text = DocumentPrintHelper.formatAddress(address);
        return lineBreaks ? text.replace(", ", ",<br>") : text;
    }

    /** Whether the company uses barcode sets (= getCompanyInfo().isBarcodeEnabled()). */
    public final boolean isBarcodeEnabled() {
        return getCompanyInfo().isBarcodeEnabled();
    }

    private Hashtable<Long, ItemGroup> systemGroups;

    /** The system groups by their system number (DropdownOptions reads number 10, the production items' group). */
    public final Hashtable<Long, ItemGroup> getSystemGroups() {
        if (systemGroups == null) {
            systemGroups = new Hashtable<>();
        }
        return systemGroups;
    }

    private Vector cashBankRates;

    /** The cash and bank rows (ItemRate: display name) DropdownOptions.getCashNames lists. */
    public final Vector getCashBankRates() {
        if (cashBankRates == null) {
            cashBankRates = new Vector();
        }
        return cashBankRates;
    }

    private Vector registerModules;

    /** The register modules (ChequeFieldMessage rows: name) DropdownOptions.getRegisterNamesFromModules lists. */
    public final Vector getRegisterModules() {
        if (registerModules == null) {
            registerModules = new Vector();
        }
        return registerModules;
    }

    private Hashtable<Long, ChequeFieldMessage> contactFieldTypesById;

    /** The contact person field types (ChequeFieldMessage masters: name) by id. */
    public final Hashtable<Long, ChequeFieldMessage> getContactFieldTypesById() {
        if (contactFieldTypesById == null) {
            contactFieldTypesById = new Hashtable<>();
        }
        return contactFieldTypesById;
    }

    /** The type of a contact person's field (DocumentPrintHelper prints its name); an unnamed one when unknown. */
    public final ChequeFieldMessage getContactFieldType(long fieldId) {
        ChequeFieldMessage type = getContactFieldTypesById().get(fieldId);
        return type == null ? new ChequeFieldMessage() : type;
    }

    /** Makes sure the city tables exist before a city list model reads them (CompletionUiManager.getNarrationSource). */
    public final void loadDefaults() {
        getPrimaryStates();
        getTertiaryStates();
    }

    /** The party ledger's rate entries (restaurant/hotel printers' party rates) = getEntries; null when none. */
    public final Vector getLedgerEntries(long ledgerId) {
        return getEntries(ledgerId);
    }

    /** The value formatter under the production module's name (005: ItemNameResolver = ValueFormatter). */
    public final ValueFormatter getItemNameResolver() {
        return getMenuState();
    }

    /** The user's access level A/M/C (006 PayrollMenuProvider) = getAccessLevel. */
    public final String getRole() {
        return getAccessLevel();
    }

    // ---- (003 restaurant) session info message, login name, module flags, dialog factory alias
    /** The SessionInfo message last received from the server (004 AppContext, 003 handler); SessionInfo.getInstance() holds it. */
    public final com.as.common.messages.SessionInfo getSessionInfo() {
        return com.as.common.messages.SessionInfo.getInstance();
    }

    public final void setSessionInfo(com.as.common.messages.SessionInfo sessionInfo) {
        com.as.common.messages.SessionInfo.setInstance(sessionInfo);
    }

    /** The login id the user signed in with. */
    public final String getLoginName() {
        return batchBuffer.getLoginId();
    }

    /** The restaurant/spa module flags, held by AppCache2. */
    public final com.as.common.messages.MessageBroker getMessageBroker() {
        return AppCache2.getInstance().getMessageBroker();
    }

    /** = isConnected. */
    public final boolean isOnline() {
        return isConnected();
    }

    /** = getMainHandler (the window/dialog factory). */
    public final WindowRegistry getDialogFactory() {
        return getMainHandler();
    }

    private final java.util.Hashtable<Long, Object> categoriesById = new java.util.Hashtable<Long, Object>();

    /** The accounts a DMS document is filed under (CategoryMessage: its "Ac Name") = the ledger accounts by name. */
    public final Hashtable<String, LedgerAccount> getCategoriesByName() {
        return getLedgerAccountsByName();
    }

    /** = getLedgerAccountsById (the DMS document's account id; 005 DataService.getCategoryById). */
    public final Hashtable<Long, LedgerAccount> getCategoriesById() {
        return getLedgerAccountsById();
    }

    /** The products of DMS documents (CatalogMessage: its "Product") = the items by id. */
    public final Hashtable<Long, Item> getCatalogById() {
        return getItemsById();
    }

    /** = getItemsByName. */
    public final Hashtable<String, Item> getCatalogByName() {
        return getItemsByName();
    }

    /** A table cell's tool tip: the text as HTML, its line breaks kept (021 document report's account name). */
    public final String buildToolTip(String text) {
        if (text == null) {
            return null;
        }
        return "<html>" + text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>") + "</html>";
    }

    // ---- (033 shopping cart) payment gateways, item set rates and the cart's record tables
    private final Hashtable<Long, com.as.common.messages.cart.PaymentGatewayMessage> paymentGateways = new Hashtable<>();
    private final Vector<com.as.common.messages.cart.ItemSetRateMessage> itemSetRates = new Vector<>();
    private final Hashtable<Long, Object> gatewayRecords = new Hashtable<>();

    /** The payment gateways by gateway id. */
    public final Hashtable<Long, com.as.common.messages.cart.PaymentGatewayMessage> getPaymentGateways() {
        return paymentGateways;
    }

    public final Vector<com.as.common.messages.cart.ItemSetRateMessage> getItemSetRates() {
        return itemSetRates;
    }

    /** Replaces the item set rates with the ItemSetRateMessage rows of a GET_ITEM_SET_RATE reply. */
    public final void loadItemSetRates(java.util.List<?> data) {
        itemSetRates.clear();
        com.app.lib.utility.ReflectHelper.filterInstances(data, com.as.common.messages.cart.ItemSetRateMessage.class).forEach(itemSetRates::add);
    }

    public final Hashtable<Long, Object> getGatewayRecords() {
        return gatewayRecords;
    }

    /** Other name of getAmountFormatter (011 FundMessageHandler: getAmountParser().toDecimal). */
    public final ValueFormatter getAmountParser() {
        return getAmountFormatter();
    }

    /**
     * Sends the message on to the server under the module name it now carries, as the finance context's own
     * forwardMessage does (AppContext: submitRequest): 011 sends a created fund voucher on as FIN FUND_UPDATE, whose
     * reply the finance takes as a ServerResponse (handleResponse: FUND_UPDATE goes to postSale).
     */
    public final void forwardMessage(Message m) {
        submitRequest(m);
    }

    /** Other name of getDepartments (011 FundMessageHandler keeps its departments there). */
    public final Vector getDepartmentList() {
        return getDepartments();
    }

    private Hashtable<Long, Object> departmentsById;
    private Hashtable<String, Object> departmentsByName;

    /** The departments of getDepartmentList by id (011 FundMessageHandler fills both maps with the list). */
    public final Hashtable<Long, Object> getDepartmentsById() {
        if (departmentsById == null) {
            departmentsById = new Hashtable<>();
        }
        return departmentsById;
    }

    /** The departments of getDepartmentList by name. */
    public final Hashtable<String, Object> getDepartmentsByName() {
        if (departmentsByName == null) {
            departmentsByName = new Hashtable<>();
        }
        return departmentsByName;
    }

    /** The signed-in user's rights (UserRights = the PendingRequest user record, as getCurrentUser). */
    public final PendingRequest getUserRights() {
        return pendingRequest;
    }

    // ---- 006 payroll callers ----

    /** = getInstance() (006 PayrollUtils: ClientDataCache.current()). */
    public static ClientDataCache current() {
        return getInstance();
    }

    /** The value formatter under the payroll name (006: asui.common DateUtils = ValueFormatter). */
    public final ValueFormatter getDateUtils() {
        return getMenuState();
    }

    /** = getComponent(name) (005/006: the open report window of that name, or null). */
    public final TopComponent findWindow(String name) {
        return getComponent(name);
    }

    public final TopComponent findDetailWindow(String name) {
        return getComponent(name);
    }

    /** = getDate() (006: the working / financial year start date). */
    public final Date getStartDate() {
        return getDate();
    }

    public final Date getWorkingDate() {
        return getDate();
    }

    private BiKeyMap<Long, String, com.as.common.messages.EmployeeLedgerRecord> employeeLedgers;
    private final Hashtable<Long, com.as.common.messages.EmployeeLedgerRecord> employeesByLedgerId = new Hashtable<>();
    private final Hashtable<Long, com.as.common.messages.EmployeeLedgerRecord> employeesByPersonId = new Hashtable<>();

    /** The employee accounts (EmployeeLedgerRecord) by id and name (006 PayrollManager fills it from SyncMessage and replies). */
    public final BiKeyMap<Long, String, com.as.common.messages.EmployeeLedgerRecord> getEmployeeLedgerCache() {
        if (employeeLedgers == null) {
            employeeLedgers = new BiKeyMap<>();
        }
        return employeeLedgers;
    }

    /** The employee accounts by their ledger id. */
    public final Hashtable<Long, com.as.common.messages.EmployeeLedgerRecord> getEmployeesByLedgerId() {
        return employeesByLedgerId;
    }

    /** The employee accounts by their person id. */
    public final Hashtable<Long, com.as.common.messages.EmployeeLedgerRecord> getEmployeesByPersonId() {
        return employeesByPersonId;
    }

    /** Puts the employee accounts into the three tables above. */
    public final void addEmployeeLedgers(Vector ledgers) {
        if (ledgers == null) {
            return;
        }
        for (Object o : ledgers) {
            com.as.common.messages.EmployeeLedgerRecord r = (com.as.common.messages.EmployeeLedgerRecord) o;
            getEmployeeLedgerCache().put(r.getId(), r.getName(), r);
            employeesByLedgerId.put(r.getLedgerId(), r);
            employeesByPersonId.put(Long.valueOf(r.getPersonId()), r);
        }
    }

    /** The employee record listeners (006: windows told of new or changed employees). */
    public final Hashtable<Object, Object> getEmployeeRecordListeners() {
        return windowListenersOf("EmployeeRecord");
    }

    private final Hashtable jobWorkerListeners = new Hashtable();

    /** The windows told when an employee (job worker) is created (JobWorkerListener values; 005, 006). */
    public final Hashtable getJobWorkerListeners() {
        return jobWorkerListeners;
    }

    /** The ESI/PF listeners (006). */
    public final Hashtable<Object, Object> getEsiPfListeners() {
        return windowListenersOf("EsiPf");
    }

    private final Hashtable<Long, Object> esiPfDetails = new Hashtable<>();

    /** The employees' ESI/PF details by id (006 PayrollManager, 029 EmployeePrinter). */
    public final Hashtable<Long, Object> getEsiPfDetails() {
        return esiPfDetails;
    }

    private final Vector<com.as.common.messages.ChargeRecord> charges = new Vector<>();
    private final Hashtable<Long, com.as.common.messages.ChargeRecord> chargesById = new Hashtable<>();
    private final Hashtable<String, com.as.common.messages.ChargeRecord> chargesByCode = new Hashtable<>();

    /** The payroll allowances/deductions (ChargeRecord) as a list, by id and by code (006). */
    public final Vector<com.as.common.messages.ChargeRecord> getCharges() {
        return charges;
    }

    public final Hashtable<Long, com.as.common.messages.ChargeRecord> getChargesById() {
        return chargesById;
    }

    public final Hashtable<String, com.as.common.messages.ChargeRecord> getChargesByCode() {
        return chargesByCode;
    }

    /** The payroll allowances/deductions (ChargeRecord) of a sync reply, added to the list and by id and code. */
    public final void loadChargeData(Vector data) {
        for (Object o : data) {
            com.as.common.messages.ChargeRecord charge = (com.as.common.messages.ChargeRecord) o;
            charges.add(charge);
            chargesById.put(charge.getId(), charge);
            chargesByCode.put(charge.getCode(), charge);
        }
    }

    /** The payroll settings (SettingRecord) of a sync reply, kept in AppCache2's settings by their db name. */
    public final void loadSettingData(Vector data) {
        for (Object o : data) {
            com.as.common.messages.SettingRecord setting = (com.as.common.messages.SettingRecord) o;
            AppCache2.getInstance().getSettings().put(setting.getDbName(), setting);
        }
    }

    /** The departments (department groups) of a sync reply, added to the department list, by id and by name
     * (also as the stores the user form's department names and ids are converted by, EntityConverter.toStoreIds). */
    public final void loadGroupData(Vector data) {
        for (Object o : data) {
            com.as.common.DataItem department = (com.as.common.DataItem) o;
            getDepartments().add(department);
            getDepartmentsById().put(department.getId(), department);
            getDepartmentsByName().put(department.getName(), department);
            getSchemeRefsById().put(department.getId(), department);
            getSchemeRefsByName().put(department.getName(), department);
        }
    }

    /** The designations of a payroll sync or navigation reply, added to the designation list, by id and by name. */
    public final void loadNavigationData(Vector data) {
        for (Object o : data) {
            Designation designation = (Designation) o;
            getDesignationList().add(designation);
            getDesignationsById().put(designation.getId(), designation);
            getDesignationsByName().put(designation.getName(), designation);
        }
    }

    private final Hashtable<Long, com.as.common.messages.EmploymentRecord> employmentRecords = new Hashtable<>();
    private final Vector wages = new Vector();
    private final Hashtable<Long, com.as.common.messages.PayHead> payHeads = new Hashtable<>();

    /** The employees' employment records (registration, department, designation) by id (029 payroll prints). */
    public final Hashtable<Long, com.as.common.messages.EmploymentRecord> getEmploymentRecords() {
        return employmentRecords;
    }

    /** The wage heads of the payslip (029 EmployeePrinter: one payslip row per active wage). */
    public final Vector getWages() {
        return wages;
    }

    /** The pay heads (earnings and deductions) by id (029 EmployeePrinter). */
    public final Hashtable<Long, com.as.common.messages.PayHead> getPayHeads() {
        return payHeads;
    }

    /** = getDesignationsById (029 payroll prints). */
    public final Hashtable<Long, Designation> getDesignations() {
        return getDesignationsById();
    }

    private final Vector<com.as.common.messages.SalaryRange> salaryRanges = new Vector<>();
    private final Hashtable<Long, com.as.common.messages.StatusRecord> statusRecords = new Hashtable<>();

    /** The payroll salary ranges (minimum and maximum salary per salary code) (006 PayrollUtils.validateSalary). */
    public final Vector<com.as.common.messages.SalaryRange> getSalaryRanges() {
        return salaryRanges;
    }

    /** The payroll employee status records by code (006 PayrollUtils.getStatusName). */
    public final Hashtable<Long, com.as.common.messages.StatusRecord> getStatusRecords() {
        return statusRecords;
    }

    private final Hashtable<Long, com.as.common.messages.PayrollRecord> payrollRecords = new Hashtable<>();

    /** The payroll record of a ledger (null when none is loaded). */
    public final com.as.common.messages.PayrollRecord getPayrollRecord(Long ledgerId) {
        return ledgerId == null ? null : payrollRecords.get(ledgerId);
    }

    public final Hashtable<Long, com.as.common.messages.PayrollRecord> getPayrollRecords() {
        return payrollRecords;
    }

    // ---- 004 finance actions (M1): other names of the session/user getters ----
    /** The logged-in user's profile (user type "A" = administrator), = getCurrentUser2. */
    public final BatchBuffer userProfile() {
        return getCurrentUser2();
    }

    /** The user's rights record (isAdmin), = getUserRights. */
    public final PendingRequest permissions() {
        return getUserRights();
    }

    /** The signed-in user (004 EwayBillByDateAction), = getCurrentUser2. */
    public final BatchBuffer currentUser() {
        return getCurrentUser2();
    }

    /** = getFrame. */
    public final java.awt.Frame mainWindow() {
        return getFrame();
    }

    /** The logged-in user's record (= getUser; 011 FundModule reads its cash account there). */
    public final PendingRequest getAccountSettings() {
        return getUser();
    }

    /** Same as getAccountSettings (011 SchemeVoucherPanel). */
    public final PendingRequest getUserDetails() {
        return getUser();
    }

    /** Hands a message to the module handler registered under that id (putWindow), if any (037 branch replies for modules 5001/5003). */
    public final void forwardMessage(Message m, int moduleId) {
        ModuleHandler handler = getWindow(moduleId);
        if (handler != null) {
            handler.handleMessage(m);
        }
    }

    /** Same as forwardMessage(m, moduleId): the module opens the form the message names (037 branch transfer, module 5003). */
    public final void openModuleForm(Message m, int moduleId) {
        forwardMessage(m, moduleId);
    }

    /** The window registry (= getMainHandler), as 004 AppContext calls it. */
    /** The window registry as the finance context's pad factory (getPad: the journal invoice pad of a "G" invoice info reply). */
    public final WindowRegistry getPadFactory() {
        return getDialogs();
    }

    public final WindowRegistry getDialogs() {
        return getMainHandler();
    }

    public final WindowRegistry getBusyHost() {
        return getMainHandler();
    }

    /** The identity document type with that id (= findIdTypeById; invoice print "ID" line). */
    public final com.as.common.messages.IdentityDocument getIdType(int id) {
        return findIdTypeById(id);
    }

    /** The ITC availability text for a purchase ledger's print name (= getAlias, as SalePrinter reads "itc_available"). */
    public final String getItcAvailability(String name) {
        return getAlias(name);
    }

    /** Whether a ledger with that print name carries an ITC availability text (job-work invoice "itc_available"). */
    public final boolean isItcAvailable(String name) {
        String text = getItcAvailability(name);
        return text != null && !text.trim().isEmpty();
    }

    /** Employees by id and name (invoice print FOE / reported-by names, payroll printers' findById): the employee ledgers the payroll sync hands in (addEmployeeLedgers). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final BiKeyMap<Long, String, com.as.common.messages.Employee> getEmployees() {
        return (BiKeyMap) getEmployeeLedgerCache();
    }

    private Hashtable<Long, Object> itemExtrasById;

    /** Extra item data by item id (the invoice print only reads it); nothing fills it yet. */
    public final Hashtable<Long, Object> getItemExtrasById() {
        if (itemExtrasById == null) {
            itemExtrasById = new Hashtable<>();
        }
        return itemExtrasById;
    }

    /** The tax rates stored for a ledger (= getTaxRates), or null when none were added. */
    public final Vector getTaxRateList(long ledgerId) {
        return getTaxRates(ledgerId);
    }

    /** The tax percent of the tax with that id (an item's tax group id), or null when unknown. */
    public final BigDecimal getTaxAmount(Object taxId) {
        TaxRate2 tax = taxId == null ? null : getDetailsById().get(Long.valueOf(String.valueOf(taxId)));
        return tax != null ? tax.getTaxPercent() : null;
    }

    /** ActionDialogController's name for sendSmsMessage (OTP messages). */
    public final void sendSms(String msgBody, Vector phoneNumbers, long targetId) {
        sendSmsMessage(msgBody, phoneNumbers, targetId);
    }

    /** Units by id (= entriesById, 028's name). */
    public final Hashtable getUnitMap() {
        return entriesById();
    }

    /** Item types by id (= getLinesById, 028's name). */
    public final Hashtable getTypesById() {
        return getLinesById();
    }

    /** Item types by the lookup's key, the id (= getLinesById, 028). */
    public final Hashtable getTypesByKey() {
        return getLinesById();
    }

    /** Item styles by the lookup's key, the id (= getStylesById, 028). */
    public final Hashtable getStylesByKey() {
        return getStylesById();
    }

    private final Vector itemPackList = new Vector();

    /** The item packs (messages.PackEntry: an item sold in packs of another item, pack quantity and rate); holder. */
    public final Vector getItemPackList() {
        return itemPackList;
    }

    /** The item packs by pack id (getItemPackList). */
    public final Hashtable<Long, com.as.common.messages.PackEntry> getPackMap() {
        Hashtable<Long, com.as.common.messages.PackEntry> packs = new Hashtable<>();
        for (Object o : itemPackList) {
            com.as.common.messages.PackEntry pack = (com.as.common.messages.PackEntry) o;
            packs.put(pack.getPackId(), pack);
        }
        return packs;
    }

    private Vector packagingEntries;

    /** The packaging entries (messages.PackagingEntry) shown by 028's alternate unit dialog and report (holder). */
    public final Vector getPackagingEntries() {
        if (packagingEntries == null) {
            packagingEntries = new Vector();
        }
        return packagingEntries;
    }

    /** The company's chosen print formats (com.as.common.PrintFormat, by type/code); null until received. */
    public Vector printFormats;

    private final Vector slipConfigs = new Vector();

    /** The company's production slip print configurations (messages.SlipConfig; 038 IssueSlipReport picks one by slip type). */
    public final Vector getSlipConfigs() {
        return slipConfigs;
    }

    // print engine session members: copy headings, preview switch, item descriptors.
    private Vector<com.as.common.messages.ReportHeading> headings;

    /** The copy headings (ReportHeading) of the print formats, in the order received. */
    public final Vector<com.as.common.messages.ReportHeading> getHeadings() {
        if (headings == null) {
            headings = new Vector<>();
        }
        return headings;
    }

    public final void setHeadings(Vector<com.as.common.messages.ReportHeading> headings) {
        this.headings = headings;
    }

    private boolean previewMode = true;

    /** True when prints open in the report viewer; false sends them straight to a PDF under prints. */
    public final boolean isPreviewMode() {
        return previewMode;
    }

    public final boolean isPreviewEnabled() {
        return isPreviewMode();
    }

    public final void setPreviewMode(boolean previewMode) {
        this.previewMode = previewMode;
    }

    private final Hashtable<Long, com.as.common.messages.ItemDescriptor> descriptorsById = new Hashtable<>();

    /** Item descriptors by id (holder; the sale print shows the descriptor name after the item). */
    public final Hashtable<Long, com.as.common.messages.ItemDescriptor> getDescriptors() {
        return descriptorsById;
    }

    // Dismantling (module 5012) records by id, read by com.as.dismantleprint.DismantleContext and its printers.
    private final Hashtable<Long, com.as.common.messages.PartRecord> dismantleParts = new Hashtable<>();
    private final Hashtable<Long, com.as.common.DealerRecord> dealers = new Hashtable<>();
    private final Hashtable<Long, com.as.common.messages.IdTypeRecord> idTypes = new Hashtable<>();
    private final Hashtable<Long, com.as.common.PartQualifier> partQualifiers = new Hashtable<>();
    private final Hashtable<Long, com.as.common.PartSubQualifier> partSubQualifiers = new Hashtable<>();
    /** Dismantling print settings by id; the company's own under -1. */
    public final Hashtable<Long, com.as.common.messages.CompanySettings> companySettingsCache = new Hashtable<>();

    public final Hashtable<Long, com.as.common.messages.PartRecord> getParts() {
        return dismantleParts;
    }

    public final Hashtable<Long, com.as.common.DealerRecord> getDealers() {
        return dealers;
    }

    public final Hashtable<Long, com.as.common.messages.IdTypeRecord> getIdTypes() {
        return idTypes;
    }

    public final Hashtable<Long, com.as.common.PartQualifier> getPartQualifiers() {
        return partQualifiers;
    }

    public final Hashtable<Long, com.as.common.PartSubQualifier> getPartSubQualifiers() {
        return partSubQualifiers;
    }

    private final Hashtable<Long, Vector<com.as.common.SubTax>> subTaxesByLedger = new Hashtable<>();

    /** The sub taxes kept for a tax ledger (empty when none were put). */
    public final Vector<com.as.common.SubTax> getSubTaxes(long ledgerId) {
        Vector<com.as.common.SubTax> v = subTaxesByLedger.get(ledgerId);
        return v == null ? new Vector<>() : v;
    }

    public final void putSubTaxes(long ledgerId, Vector<com.as.common.SubTax> subTaxes) {
        subTaxesByLedger.put(ledgerId, subTaxes);
    }

    // ---- finance part of the login reply (004 FinanceMessageHandler2.handleClientUpdate): each
    // setter fills the cache its readers use; data no other cache holds is kept as received ----
    private Vector ledgerGroupTypes;
    private Vector bankDetailList;
    private Vector ledgerTaxDetails;
    private Vector ledgerBalances;
    private Vector headOfficeAccounts;
    private Vector ledgerLimits;
    private Vector taxClasses;
    private Vector vatInfo;
    private Vector openingStock;
    private Vector openingStockDetails;
    private Vector schemeMasters;
    private Vector typeStyles;
    private Vector accountItemGradeInfo;
    private Vector accountItemDiscountInfo;
    private Vector copyHeaders;
    private Vector zoneInfo;
    private Vector districtInfo;
    private Vector settingEntries;
    private Vector additionalSettings;
    private boolean latestData;
    private Vector productList;
    private Hashtable productsByProductName;
    private Hashtable<Long, com.as.common.messages.OccupationMessage> occupationsById;
    /** Occupations by name (FinanceMessageHandler2 creates and fills it). */
    public Hashtable<Object, com.as.common.messages.OccupationMessage> occupationsByName;
    private BiKeyMap<Integer, String, com.as.common.VoucherHeading> inventoryHeadCache;

    public final void setLedgerGroupTypes(Vector v) {
        ledgerGroupTypes = v;
    }

    public final Vector getLedgerGroupTypes() {
        return ledgerGroupTypes;
    }

    /**
     * The stock accounts of the session: the accounts whose category is a stock category
     * (M manufacturing; T, G and N trading), as the final accounts read them.
     */
    public final Vector<LedgerAccount> getStockAccounts() {
        Vector<LedgerAccount> stockAccounts = new Vector<>();
        for (LedgerAccount account : getAccountList()) {
            String category = account.getCategory() == null ? "" : account.getCategory().trim();
            if (category.equals("M") || category.equals("T") || category.equals("G") || category.equals("N")) {
                stockAccounts.add(account);
            }
        }
        return stockAccounts;
    }

    /** The ledger groups = the account groups (setAccountGroups). */
    public final void setLedgerGroups(Vector v) {
        setAccountGroups(v);
    }

    /** The items of the login reply, loaded as loadVoucherItems does. */
    public final void setItemInfo(Vector v) {
        loadVoucherItems(v);
    }

    /** The ledger accounts: listed and indexed by id and by name, as the finance replies keep them. */
    public final void setAccountInfo(Vector v) {
        for (int i = 0; i < v.size(); i++) {
            LedgerAccount account = (LedgerAccount) v.elementAt(i);
            // one ledger under both names: the company reply's own where it came first (see the accounts of that reply)
            if (getAccountsById().get(account.getId()) != null) {
                account = getAccountsById().get(account.getId());
            }
            getAccountRecords().add(account);
            getLedgerAccountsById().put(account.getId(), account);
            if (account.getName() != null) {
                getLedgerAccountsByName().put(account.getName(), account);
            }
        }
    }

    public final void setContactDetails(Vector v) {
        addContacts(v);
    }

    public final void setBankDetails(Vector v) {
        bankDetailList = v;
    }

    public final Vector getBankDetailList() {
        return bankDetailList;
    }

    public final void setLedgerTaxDetails(Vector v) {
        ledgerTaxDetails = v;
    }

    public final Vector getLedgerTaxDetails() {
        return ledgerTaxDetails;
    }

    public final void setLedgerBalances(Vector v) {
        ledgerBalances = v;
    }

    public final Vector getLedgerBalances() {
        return ledgerBalances;
    }

    /** The head office accounts of a branch company. */
    public final void setHeadOfficeInfo(Vector v) {
        headOfficeAccounts = v;
    }

    public final Vector getHeadOfficeAccounts() {
        return headOfficeAccounts;
    }

    public final void setLedgerLimits(Vector v) {
        ledgerLimits = v;
    }

    public final Vector getLedgerLimits() {
        return ledgerLimits;
    }

    /** The login's tax classes; its LookupRecords are also the tax lookups (getLookups) the personnel form lists. */
    public final void setTaxClasses(Vector v) {
        taxClasses = v;
        for (Object o : v) {
            if (o instanceof com.as.common.messages.LookupRecord) {
                lookups.put((com.as.common.messages.LookupRecord) o);
            }
        }
    }

    public final Vector getTaxClasses() {
        return taxClasses;
    }

    public final void setVatInfo(Vector v) {
        vatInfo = v;
    }

    public final Vector getVatInfo() {
        return vatInfo;
    }

    public final void setOpeningStock(Vector v) {
        openingStock = v;
    }

    public final Vector getOpeningStock() {
        return openingStock;
    }

    public final void setOpeningStockDetails(Vector v) {
        openingStockDetails = v;
    }

    public final Vector getOpeningStockDetails() {
        return openingStockDetails;
    }

    /** Lists the opening stock entries (AccountEntry) as the cached entries, indexed by item id. */
    public final void refreshOpeningStock() {
        if (openingStock == null) {
            return;
        }
        for (int i = 0; i < openingStock.size(); i++) {
            if (openingStock.elementAt(i) instanceof AccountEntry) {
                AccountEntry entry = (AccountEntry) openingStock.elementAt(i);
                getEntries().add(entry);
                getEntryMapById().put(entry.getItemId(), entry);
            }
        }
    }

    /** The item schemes (loadItemSchemes). */
    public final void setSchemes(Vector v) {
        loadItemSchemes(v);
    }

    public final void setSchemeMasters(Vector v) {
        schemeMasters = v;
    }

    public final Vector getSchemeMasters() {
        return schemeMasters;
    }

    public final void setTypeStyles(Vector v) {
        typeStyles = v;
    }

    public final Vector getTypeStyles() {
        return typeStyles;
    }

    /** The item types and styles of the login reply (loadLinesAndGroups). */
    public final void applyTypeStyleUpdate(ClientUpdateResponse reply) {
        loadLinesAndGroups(reply);
    }

    /** The item grades (addGrades). */
    public final void setItemGradeInfo(Vector v) {
        addGrades(v);
    }

    public final void setGradeSchemes(Vector v) {
        getGradeSchemes().addAll(v);
    }

    public final void setAccountItemGradeInfo(Vector v) {
        accountItemGradeInfo = v;
    }

    public final Vector getAccountItemGradeInfo() {
        return accountItemGradeInfo;
    }

    public final void setAccountItemDiscountInfo(Vector v) {
        accountItemDiscountInfo = v;
    }

    public final Vector getAccountItemDiscountInfo() {
        return accountItemDiscountInfo;
    }

    /** The group taxes of accounts and items (setAccountItemGroupTaxes). */
    public final void setAccountItemGroupTaxesInfo(Vector v) {
        setAccountItemGroupTaxes(v);
    }

    public final void setCopyHeaders(Vector v) {
        copyHeaders = v;
    }

    public final Vector getCopyHeaders() {
        return copyHeaders;
    }

    /**
     * Cities go to the city list (storeCities) and the primary table (getCityById), states to the
     * secondary table (getState), countries to the tertiary table (getCountry).
     */
    public final void setCityInfo(Vector v) {
        storeCities(v);
        addToCityTableA(v);
    }

    public final void setStateInfo(Vector v) {
        addToCityTableB(v);
    }

    public final void setDistrictInfo(Vector v) {
        districtInfo = v;
    }

    public final Vector getDistrictInfo() {
        return districtInfo;
    }

    public final void setCountryInfo(Vector v) {
        addToCityTableC(v);
    }

    /** The areas, by id (getAreasById). */
    public final void setAreaInfo(Vector v) {
        for (int i = 0; i < v.size(); i++) {
            com.as.common.AreaInfo area = (com.as.common.AreaInfo) v.elementAt(i);
            getAreasById().put(area.getId(), area);
        }
    }

    public final void setZoneInfo(Vector v) {
        zoneInfo = v;
    }

    public final Vector getZoneInfo() {
        return zoneInfo;
    }

    public final void setSettingEntries(Vector v) {
        settingEntries = v;
    }

    public final Vector getSettingEntries() {
        return settingEntries;
    }

    public final void setAdditionalSettings(Vector v) {
        additionalSettings = v;
    }

    public final Vector getAdditionalSettings() {
        return additionalSettings;
    }

    /** Whether the login reply carried the latest data. */
    public final void setLatestData(boolean latestData) {
        this.latestData = latestData;
    }

    public final boolean isLatestData() {
        return latestData;
    }

    /** The products of the login reply (ProductInfo) in the order received. */
    public final Vector getProductList() {
        if (productList == null) {
            productList = new Vector();
        }
        return productList;
    }

    public final Hashtable getProductsByName() {
        if (productsByProductName == null) {
            productsByProductName = new Hashtable();
        }
        return productsByProductName;
    }

    public final Hashtable<Long, com.as.common.messages.OccupationMessage> getOccupationsById() {
        if (occupationsById == null) {
            occupationsById = new Hashtable<>();
        }
        return occupationsById;
    }

    /** The occupations in the order received (getOccupations). */
    public final Vector<com.as.common.messages.OccupationMessage> getOccupationList() {
        return getOccupations();
    }

    /** Inventory heads by id and description: the invoice headings (AppCache.getVoucherHeadingStore). */
    public final BiKeyMap<Integer, String, com.as.common.VoucherHeading> getInventoryHeadCache() {
        if (inventoryHeadCache == null) {
            inventoryHeadCache = new BiKeyMap<Integer, String, com.as.common.VoucherHeading>();
        }
        return inventoryHeadCache;
    }

    /** Asks module moduleId's handler to run the action (invokeByName). */
    public final Object sendRequest(String name, int type, Integer moduleId) {
        return invokeByName(name, type, moduleId);
    }

    // ---- 025 job work panels ----

    /** Decimal places of amounts: the company's (BranchInfo) decimal places. */
    public final int getAmountDecimals() {
        return getSession().getDecimalPlaces();
    }

    /** Decimal places of rates (= getAmountDecimals). */
    public final int getRateDecimalPlaces() {
        return getAmountDecimals();
    }

    /** Names of the item types, sorted (= AccountListProvider.getTypeNames). */
    public final java.util.ArrayList getTypeNames() {
        return AccountListProvider.getInstance().getTypeNames();
    }

    /** Names of the item styles, sorted (= AccountListProvider.getStyleNames). */
    public final java.util.ArrayList getStyleNames() {
        return AccountListProvider.getInstance().getStyleNames();
    }

    private String defaultQuantity;

    /** The quantity a job work return line starts with when not auto-filled (null = none set). */
    public final String getDefaultQuantity() {
        return defaultQuantity;
    }

    public final void setDefaultQuantity(String defaultQuantity) {
        this.defaultQuantity = defaultQuantity;
    }

    // ---- other names of members above, as 004 AppContext calls them ----
    /** Tax rates by id (getDetailsById). */
    public final Hashtable<Long, TaxRate2> getTaxRatesById() {
        return getDetailsById();
    }

    /** Tax rates by name (getDetailsByName). */
    public final Hashtable<String, TaxRate2> getTaxRatesByName() {
        return getDetailsByName();
    }

    /** Item types (categories) by name (getLinesByCode). */
    public final Hashtable<String, ItemCategory> getTypesByName() {
        return getLinesByCode();
    }

    /** Item styles by name (getGroupsByCode). */
    public final Hashtable<String, ItemStyle> getStylesByName() {
        return getGroupsByCode();
    }

    /** = getTypesByName (SalesEntryPanel). */
    public final Hashtable<String, ItemCategory> getTypeMap() {
        return getTypesByName();
    }

    /** = getStylesByName (SalesEntryPanel). */
    public final Hashtable<String, ItemStyle> getStyleMap() {
        return getStylesByName();
    }

    /** Id of the item type with that name; 0 when there is none. */
    public final long findType(String name) {
        ItemCategory type = name == null ? null : getTypesByName().get(name);
        return type == null ? 0L : type.getId();
    }

    /** Id of the item style with that name; 0 when there is none. */
    public final long findStyle(String name) {
        ItemStyle style = name == null ? null : getStylesByName().get(name);
        return style == null ? 0L : style.getId();
    }

    /** = findType (SalesEntryPanel's order lines). */
    public final long findSaleType(String name) {
        return findType(name);
    }

    /** = findStyle (SalesEntryPanel's order lines). */
    public final long findSaleStyle(String name) {
        return findStyle(name);
    }

    /** The ledger accounts in the order received (getAccountRecords). */
    public final Vector<LedgerAccount> getLedgerAccountList() {
        return getAccountRecords();
    }

    private Hashtable gradeSchemesById;
    private Hashtable gradeSchemesByName;
    private BiKeyMap<Long, String, com.as.common.messages.BarcodePrintResponse> barcodePrintSettings;

    /** Grade schemes by id (kept beside getGradeSchemes). */
    public final Hashtable getGradeSchemesById() {
        if (gradeSchemesById == null) {
            gradeSchemesById = new Hashtable();
        }
        return gradeSchemesById;
    }

    /** Grade schemes by name (kept beside getGradeSchemes). */
    public final Hashtable getGradeSchemesByName() {
        if (gradeSchemesByName == null) {
            gradeSchemesByName = new Hashtable();
        }
        return gradeSchemesByName;
    }

    /** Custom barcode print settings by id and sub key. */
    public final BiKeyMap<Long, String, com.as.common.messages.BarcodePrintResponse> getBarcodePrintSettings() {
        if (barcodePrintSettings == null) {
            barcodePrintSettings = new BiKeyMap<Long, String, com.as.common.messages.BarcodePrintResponse>();
        }
        return barcodePrintSettings;
    }

    /** The bank details kept for a person in the bank detail map (an empty list, kept, when none yet). */
    public final Vector getBankDetails(long personId) {
        Vector v = (Vector) getBankDetailMap().get(personId);
        if (v == null) {
            v = new Vector();
            getBankDetailMap().put(personId, v);
        }
        return v;
    }

    // ---- more other names of members above (004 finance callers) ----
    /** The ledger accounts (getAccountRecords). */
    public final Vector<LedgerAccount> getLedgerList() {
        return getAccountRecords();
    }

    /** The cities (getCityList). */
    public final Vector getCities() {
        return getCityList();
    }

    /** A list kept under a key (get), as the finance windows keep their recent entries. */
    public final Vector load(String key) {
        return get(key);
    }

    /** Keeps a list under a key (put). */
    public final void save(String key, Vector value) {
        put(key, value);
    }

    /** The narrations (AppCache.getNarrations). */
    public final Vector getNarrations() {
        return AppCache.getInstance().getNarrations();
    }

    /** A state by id (getState: the secondary table). */
    public final City getStateById(long id) {
        return getState(id);
    }

    /** A country by id (getCountry: the tertiary table). */
    public final City getCountryById(long id) {
        return getCountry(id);
    }

    /**
     * The units as the finance context holds them: ItemGroup rows (004 ActionDialog.buildUnitList reads them so, its
     * new unit is added so, AppContext.handleUnitMessage 31; getUnitsByName), one per unit of getUnitsList (the login's
     * Currency rows, which the sale forms read as Currency) with its id, name, symbol and decimals, then those created since.
     */
    private final Vector unitGroups = new Vector();

    public final Vector getUnits() {
        java.util.Set<Long> ids = new java.util.HashSet<Long>();
        for (Object o : unitGroups) {
            ids.add(((ItemGroup) o).getId());
        }
        for (Object o : getUnitsList()) {
            if (o instanceof Currency && ids.add(((Currency) o).getId())) {
                Currency unit = (Currency) o;
                ItemGroup row = new ItemGroup();
                row.setId(unit.getId());
                row.setName(unit.getName());
                row.setDisplayName(unit.getDisplayName() == null ? unit.getName() : String.valueOf(unit.getDisplayName()));
                row.setSymbol(unit.getSymbol());
                row.setDecimals(unit.getDecimals());
                row.setDecimalPlaces(unit.getDecimalPlaces());
                unitGroups.add(row);
            }
        }
        return unitGroups;
    }

    // ---- coordinator (CORD, 5020) data
    /** The professionals the coordinator lists (its handler fills them from the server's batches). */
    private final Vector professionals = new Vector();

    public final Vector getProfessionals() {
        return professionals;
    }

    /** = getProfessionals (the professionals are caller contacts; 008 ProfessionalsReport). */
    public final Vector getCallerContacts() {
        return professionals;
    }

    /** The qualifications the coordinator keeps, by id and name. */
    private final BiKeyMap<Long, String, Object> qualifications = new BiKeyMap<Long, String, Object>();

    public final BiKeyMap<Long, String, Object> getQualifications() {
        return qualifications;
    }

    /** Windows that show tax/qualification lists and reload them when one is added, keyed by the window. */
    private final Hashtable<Object, com.as.interfaces.TaxInfoListener> taxInfoListeners = new Hashtable<Object, com.as.interfaces.TaxInfoListener>();

    public final Hashtable<Object, com.as.interfaces.TaxInfoListener> getTaxInfoListeners() {
        return taxInfoListeners;
    }

    /** The token id the user last entered for coordinator requests. */
    private String tokenId;

    public final String getTokenId() {
        return tokenId;
    }

    public final void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    /** A request was refused for an invalid token (982): the stored token is dropped so the next request asks for it again. */
    public final void handleInvalidAccess(Message reply) {
        tokenId = null;
    }

    /** = titledBorder (008 report panels' heading border). */
    public final javax.swing.border.Border getTitledBorder(String title) {
        return titledBorder(title);
    }

    /** = getLoginName (the logged-in user's name the coordinator sends with its requests). */
    public final String getUserName() {
        return getLoginName();
    }

    /** Start of the current financial year (the working date when none is set). */
    public final java.util.Date getFromDate() {
        return getFinancialYear() != null ? getFinancialYear().getStartDate() : getDate();
    }

    /** End of the current financial year (the working date when none is set). */
    public final java.util.Date getToDate() {
        return getFinancialYear() != null ? getFinancialYear().getEndDate() : getDate();
    }

    /** The state record of a head office id (008 company list's State column) = getStateById. */
    public final City getBranch(int headOfficeId) {
        return getStateById(headOfficeId);
    }

    /** Holds the coordinator's feedback dialog. */
    public final FeedbackManager getFeedbackManager() {
        return FeedbackManager.getInstance();
    }

    // ---- the names 004's finance context (AppContext, ResponseDispatcher, DialogFactory) calls
    /** The window that owns the finance dialogs (DialogFactory: chart, service, ticker dialogs) = the main frame. */
    public static java.awt.Frame getOwnerWindow() {
        return getInstance().getFrame();
    }

    /** Decimal places of amounts (AppContext rounds group balances with it) = getAmountScale. */
    public final int getAmountFormat() {
        return getAmountScale();
    }

    /** The working financial year (getFromDate/getToDate of its period) = getFinancialYear. */
    public final FinancialYear getFinancialPeriod() {
        return getFinancialYear();
    }

    /** = getFinancialPeriod (the company's current year: getStartDate/getEndDate). */
    public final FinancialYear getCompanyPeriod() {
        return getFinancialYear();
    }

    /** The session is over (terminated by the administrator or by a login elsewhere): the program closes = exitApplication. */
    public final void logout() {
        exitApplication();
    }

    /** The connection to the server = getConnection. */
    public final ConnectionManager getConnectionManager() {
        return getConnection();
    }

    /** The job workers (ResponseDispatcher: party accounts of the workers) = the workers held by getWorkers. */
    public final Vector getJobWorkers() {
        return getWorkers();
    }

    public final void setJobWorkers(Vector workers) {
        setWorkers(workers);
    }

    public final Hashtable getJobWorkersById() {
        return getWorkersById();
    }

    public final void setJobWorkersById(Hashtable workers) {
        setWorkersById(workers);
    }

    public final Hashtable getJobWorkersByLedger() {
        return getWorkersByLedger();
    }

    public final void setJobWorkersByLedger(Hashtable workers) {
        setWorkersByLedger(workers);
    }

    /** The job workers by their code (trimmed). */
    private Hashtable jobWorkersByCode = new Hashtable();

    public final Hashtable getJobWorkersByCode() {
        return jobWorkersByCode;
    }

    public final void setJobWorkersByCode(Hashtable workers) {
        jobWorkersByCode = workers;
    }

    /** The shelves by id = getShelvesById. */
    public final Hashtable<Long, Shelf> getShelves() {
        return getShelvesById();
    }

    /** The users by id (004 ActionDialog reads AppSession rows by user id) = getUsersById. */
    public final Hashtable getUserMap() {
        return getUsersById();
    }

    /** Units by id (AppContext adds a created unit) = getUnitMap. */
    public final Hashtable getUnitsById() {
        return getUnitMap();
    }

    // ---- production module (005 DataService, StockHelper): its lists, records and listeners ----

    private final Hashtable<Object, Object> deleteListeners = new Hashtable<Object, Object>();
    private final Hashtable<Object, Object> departmentListeners = new Hashtable<Object, Object>();
    private final Hashtable<Object, Object> deptGroupListeners = new Hashtable<Object, Object>();
    private final Hashtable<Object, Object> jobListeners = new Hashtable<Object, Object>();
    private final Hashtable<Object, Object> productModifyListeners = new Hashtable<Object, Object>();
    private final Hashtable<Object, Object> productionListeners = new Hashtable<Object, Object>();
    private final Hashtable<Object, Object> slipListeners = new Hashtable<Object, Object>();
    private final Hashtable<Object, Object> changeSubscribers = new Hashtable<Object, Object>();
    private final Hashtable<Object, Object> entryListeners = new Hashtable<Object, Object>();
    private final Hashtable<Object, Object> groupListeners = new Hashtable<Object, Object>();
    private final Hashtable<Object, Object> orderListeners = new Hashtable<Object, Object>();
    private final Hashtable<Object, Object> recordListeners = new Hashtable<Object, Object>();
    private final Hashtable<Object, Object> departmentsByCode = new Hashtable<Object, Object>();
    private final Hashtable<Object, Object> ledgersById = new Hashtable<Object, Object>();
    private final Hashtable<Object, Object> allLedgersById = new Hashtable<Object, Object>();
    private final Hashtable<Object, Object> lotsById = new Hashtable<Object, Object>();
    private final Hashtable<Object, Object> lotsByName = new Hashtable<Object, Object>();
    private final Hashtable<Object, Object> orderSlipsById = new Hashtable<Object, Object>();
    private final Hashtable<Object, Object> orderSlipsByKey = new Hashtable<Object, Object>();
    private final Hashtable<Object, Object> orderSlipsByName = new Hashtable<Object, Object>();
    private final Vector<Object> orderSlips = new Vector<Object>();
    private final Vector<Object> orderSlipLines = new Vector<Object>();
    private final Hashtable<Object, Object> slipsById = new Hashtable<Object, Object>();
    private final Hashtable<Object, Object> slipsByName = new Hashtable<Object, Object>();
    private final Hashtable<Object, Object> slipsByAccountId = new Hashtable<Object, Object>();
    private final Hashtable<Object, Object> recordsById = new Hashtable<Object, Object>();
    private final Hashtable<Object, Object> recordsByName = new Hashtable<Object, Object>();
    private final Hashtable<Object, Object> costSheetsByLot = new Hashtable<Object, Object>();
    private final Hashtable<Object, Object> categoriesByAltId = new Hashtable<Object, Object>();
    private final Hashtable<Object, Object> knownAccounts = new Hashtable<Object, Object>();
    private final Vector<Long> checkedBatches = new Vector<Long>();
    private final Vector<Long> sisBatches = new Vector<Long>();
    private Hashtable workersByLedgerId = new Hashtable();
    private Vector productionSettings;
    /** The production ledgers (workers' accounts) as the production lists add them. */
    public final Vector allLedgers = new Vector();

    public final Hashtable<Object, Object> getDeleteListeners() { return deleteListeners; }
    public final Hashtable<Object, Object> getDepartmentListeners() { return departmentListeners; }
    public final Hashtable<Object, Object> getDeptGroupListeners() { return deptGroupListeners; }
    public final Hashtable<Object, Object> getJobListeners() { return jobListeners; }
    public final Hashtable<Object, Object> getProductModifyListeners() { return productModifyListeners; }
    public final Hashtable<Object, Object> getProductionListeners() { return productionListeners; }
    public final Hashtable<Object, Object> getSlipListeners() { return slipListeners; }
    public final void addChangeSubscriber(Object key, com.as.interfaces.ChangeSubscriber l) { changeSubscribers.put(key, l); }
    public final void removeChangeSubscriber(Object key, com.as.interfaces.ChangeSubscriber l) { changeSubscribers.remove(key); }
    public final void addDepartmentListener(Object key, com.as.interfaces.DepartmentListener l) { departmentListeners.put(key, l); }
    public final void addEntryListener(Object key, com.as.interfaces.EntryListener l) { entryListeners.put(key, l); }
    public final void addGroupListener(Object key, com.as.interfaces.GroupListener l) { groupListeners.put(key, l); }
    public final void addOrderListener(Object key, com.as.interfaces.OrderListener l) { orderListeners.put(key, l); }
    public final void addProductModifyListener(Object key, com.as.interfaces.ProductModifyListener l) { productModifyListeners.put(key, l); }
    public final void addRecordListener(Object key, com.as.interfaces.RecordListener l) { recordListeners.put(key, l); }
    public final Hashtable<Object, Object> getDepartmentsByCode() { return departmentsByCode; }
    public final Hashtable<Object, Object> getLedgersById() { return ledgersById; }
    public final Hashtable<Object, Object> getAllLedgersById() { return allLedgersById; }
    /** Lots by id (getLots is the same table). */
    public final Hashtable<Object, Object> getLots() { return lotsById; }
    public final Hashtable<Object, Object> getLotsById() { return lotsById; }
    public final Hashtable<Object, Object> getLotsByName() { return lotsByName; }
    public final Vector<Object> getOrderSlips() { return orderSlips; }
    /** The job workers (OrderSlipMessage, each tied to its job by refId: DataService.filterLines lists a job's workers), once the worker replies hold them (getWorkers). */
    public final Vector<Object> getOrderSlipLines() { return getWorkers() != null ? (Vector<Object>) getWorkers() : orderSlipLines; }
    public final Hashtable<Object, Object> getOrderSlipsById() { return orderSlipsById; }
    /** = getOrderSlipsById (005 UnclearStockReportTable). */
    public final Hashtable<Object, Object> getOrderSlipMap() { return getOrderSlipsById(); }
    /** = getDepartmentsById (005 UnclearStockReportTable). */
    public final Hashtable<Long, Object> getDepartmentMap() { return getDepartmentsById(); }
    public final Hashtable<Object, Object> getOrderSlipsByKey() { return orderSlipsByKey; }
    public final Hashtable<Object, Object> getOrderSlipsByName() { return orderSlipsByName; }
    public final Hashtable<Object, Object> getSlipsById() { return slipsById; }
    public final Hashtable<Object, Object> getSlipsByName() { return slipsByName; }
    public final Hashtable<Object, Object> getSlipsByAccountId() { return slipsByAccountId; }
    public final Hashtable<Object, Object> getRecordsById() { return recordsById; }
    public final Hashtable<Object, Object> getRecordsByName() { return recordsByName; }
    public final Hashtable<Object, Object> getCostSheetsByLot() { return costSheetsByLot; }

    private final Hashtable<Object, Object> costSheetsById = new Hashtable<Object, Object>();

    /** The cost sheets (com.as.common.CostSheet) by id, as 005's item in production and batch slip read them. */
    public final Hashtable<Object, Object> getCostSheets() { return costSheetsById; }
    public final Hashtable<Object, Object> getCategoriesByAltId() { return categoriesByAltId; }
    /** Accounts whose records are held (by account id). */
    public final Hashtable<Object, Object> getKnownAccounts() { return knownAccounts; }
    /** The item records by id (= getItemMap). */
    public final Hashtable getItemTable() { return getItemMap(); }
    public final Hashtable getWorkersByLedgerId() { return workersByLedgerId; }
    public final void setWorkersByLedgerId(Hashtable workers) { workersByLedgerId = workers; }
    /** The permission table (= getUserRights). */
    public final PendingRequest getPermissions() { return getUserRights(); }
    /** hasRight under the production module's name. */
    public final boolean isAllowed(int right) { return hasRight(right); }
    /** The report window of this report name (= findComponent). */
    public final TopComponent findReportPanel(String name) { return findComponent(name); }
    /** Marks a batch as checked. */
    public final void setCheckedCounter(Long batchId) { if (!checkedBatches.contains(batchId)) checkedBatches.add(batchId); }
    /** Marks a batch as one of this branch's (SIS) batches. */
    public final void registerSisBatch(Long batchId) { if (!sisBatches.contains(batchId)) sisBatches.add(batchId); }
    /** The production settings of the login data. */
    /** The production settings of the production data; its slip print configurations are the slip configs (getSlipConfigs). */
    public final void updateProductionSettings(Vector settings) {
        productionSettings = settings;
        slipConfigs.clear();
        for (Object setting : settings) {
            if (setting instanceof com.as.common.messages.SlipConfig) {
                slipConfigs.add(setting);
            }
        }
    }
    /** Sends the message (the flag: the reply goes to this client only; the stand-in answers the sender anyway). */
    public final void send(Message message, boolean originalOnly) { submitRequest(message); }
    /** refreshList under the production module's name. */
    public final void refreshView(String name) { refreshList(name); }
    private Vector accountLinks;
    /** The account links (AccountLink) of the production data. */
    public final Vector getAccountLinks() { return accountLinks; }
    public final void setAccountLinks(Vector links) { accountLinks = links; }
    private int precision = 2;
    /** Decimal places of production amounts. */
    public final int getPrecision() { return precision; }
    /** The items of the item group (ids), from the item map. */
    public final Vector getItemIdsForGroup(long groupId) {
        Vector ids = new Vector();
        for (Object o : getItemMap().values()) {
            if (o instanceof com.as.common.messages.Item && ((com.as.common.messages.Item) o).getGroupId() == groupId) {
                ids.add(((com.as.common.messages.Item) o).getId());
            }
        }
        return ids;
    }
    private final com.as.common.messages.ProductionSettings productionConfig = new com.as.common.messages.ProductionSettings();
    /** The production module's settings (client mode, audit level, working day). */
    public final com.as.common.messages.ProductionSettings getClientConfig() { return productionConfig; }
    /** The production settings read for the working day (= getClientConfig). */
    public final com.as.common.messages.ProductionSettings getTimeSettings() { return productionConfig; }
    private Object cachedList;
    private Object cachedData;
    /** The production list and data the module handler hands out by type (27, 30). */
    public final Object getCachedList() { return cachedList; }
    public final void setCachedList(Object list) { cachedList = list; }
    public final Object getCachedData() { return cachedData; }
    public final void setCachedData(Object data) { cachedData = data; }
    /** The window registry under the production module's name (= getMainHandler). */
    public final WindowRegistry getWindowFactory() { return getMainHandler(); }
    /** The dialog registered under this name (= getDialog), as the production prints look it up. */
    public final JDialog getWindow(String name) { return getDialog(name); }

    /** The bank details held per ledger (= getBankDetailMap: ledger id -> its bank detail rows; 004's customer bank detail report lists them). */
    public final Hashtable<Long, Vector<com.as.common.messages.BankDetail>> getLedgerEntries() {
        return (Hashtable<Long, Vector<com.as.common.messages.BankDetail>>) getBankDetailMap();
    }
    private final Hashtable<Object, Object> workerProfiles = new Hashtable<Object, Object>();
    /** The production workers' profiles by id. */
    public final Hashtable<Object, Object> getWorkerProfiles() { return workerProfiles; }
    /** True when a production worker of this name is held. */
    public final boolean isWorker(String name) { return name != null && getWorkersByName() != null && getWorkersByName().containsKey(name.trim()); }
    /** True when an item type of this name is held. */
    public final boolean isType(String name) { return name != null && getLinesByCode().containsKey(name.trim()); }
    /** True when an item style of this name is held (General, the default every form starts with, is id 0). */
    public final boolean isStyle(String name) { return name != null && getGroupsByCode().containsKey(name.trim()); }
    /** The name the production forms round quantities by when no item is picked (none: quantities stay as entered). */
    public final String getDefaultItemName() { return ""; }

    // Members the finance context (004 AppContext, ResponseDispatcher and their windows) calls.
    /** refreshList under the finance replies' names (drops the cached name list of "Flag", "typesList", "stylesList", "CollectionWorker"). */
    public final void refresh(String name) { refreshList(name); }
    /** refreshList: the list is rebuilt on its next read. */
    public final void markListChanged(String name) { refreshList(name); }
    /** refreshList (ResponseDispatcher after the collection workers' reply). */
    public final void resetCache(String name) { refreshList(name); }
    /** Custom barcode prints by id and barcode (= getBarcodePrintSettings). */
    public final BiKeyMap getBarcodePrints() { return getBarcodePrintSettings(); }
    /** Ledger accounts by name (= getLedgerAccountsByName; AppContext asks whether an account name is known). */
    public final Hashtable<String, LedgerAccount> getAccountNames() { return getLedgerAccountsByName(); }
    /** Tax rates by name (= getTaxes / getDetailsByName, the name map the tax master replies update). */
    public final Hashtable<String, TaxRate2> getTaxesByName() { return getDetailsByName(); }
    /** The tax info listeners (= getTaxInfoListeners). */
    public final Hashtable getTaxListeners() { return getTaxInfoListeners(); }
    /** The item list listeners (= getItemListListeners). */
    public final Hashtable getItemListeners() { return getItemListListeners(); }
    /** The group listeners (addGroupListener) told of group updates. */
    public final Hashtable getGroupUpdateListeners() { return groupListeners; }
    /** The group listeners (addGroupListener) told of group renames. */
    public final Hashtable getGroupRenameListeners() { return groupListeners; }

    // Statuses (843 replies: the status list getStatuses by id and by value).
    private final Hashtable statusById = new Hashtable();
    private final Hashtable statusByName = new Hashtable();
    public final Hashtable getStatusById() { return statusById; }
    public final Hashtable getStatusByName() { return statusByName; }

    // Logs and tables the finance context keeps.
    private final Hashtable accountEntryLogs = new Hashtable();
    private final Hashtable channelLogs = new Hashtable();
    private final Hashtable partyDetailLogs = new Hashtable();
    private final Hashtable reconciliationLogs = new Hashtable();
    private final Hashtable rejectedLogs = new Hashtable();
    private final Hashtable rtgsLogs = new Hashtable();
    private final Hashtable altParameters = new Hashtable();
    private final Hashtable displayNames = new Hashtable();
    private final Hashtable parameterTable = new Hashtable();
    private final Hashtable primaryTable = new Hashtable();
    private final Hashtable headerTable = new Hashtable();
    private final Hashtable settingsTable = new Hashtable();
    public final Hashtable getAccountEntryLogs() { return accountEntryLogs; }
    public final Hashtable getChannelLogs() { return channelLogs; }
    public final Hashtable getPartyDetailLogs() { return partyDetailLogs; }
    public final Hashtable getReconciliationLogs() { return reconciliationLogs; }
    public final Hashtable getRejectedLogs() { return rejectedLogs; }
    public final Hashtable getRtgsLogs() { return rtgsLogs; }
    public final Hashtable getAltParameters() { return altParameters; }
    public final Hashtable getDisplayNames() { return displayNames; }
    public final Hashtable getParameterTable() { return parameterTable; }
    public final Hashtable getPrimaryTable() { return primaryTable; }
    public final Hashtable getHeaderTable() { return headerTable; }
    public final Hashtable getSettingsTable() { return settingsTable; }

    // Listener tables of the finance context (filled by AppContext's register members).
    private final Hashtable accountCreationListeners = new Hashtable();
    private final Hashtable contactListeners = new Hashtable();
    private final Hashtable contextListeners = new Hashtable();
    private final Hashtable ledgerListListeners = new Hashtable();
    private final Hashtable masterSettingListeners = new Hashtable();
    private final Hashtable namedListeners = new Hashtable();
    private final Hashtable schemeAddedListeners = new Hashtable();
    private final Hashtable schemeModifiedListeners = new Hashtable();
    private final Hashtable unitListeners = new Hashtable();
    private final Hashtable taxesListeners = new Hashtable();
    public final Hashtable getAccountCreationListeners() { return accountCreationListeners; }
    public final Hashtable getContactListeners() { return contactListeners; }
    public final Hashtable getContextListeners() { return contextListeners; }
    public final Hashtable getLedgerListListeners() { return ledgerListListeners; }
    public final Hashtable getMasterSettingListeners() { return masterSettingListeners; }
    public final Hashtable getNamedListeners() { return namedListeners; }
    public final Hashtable getSchemeAddedListeners() { return schemeAddedListeners; }
    public final Hashtable getSchemeModifiedListeners() { return schemeModifiedListeners; }
    public final Hashtable getUnitListeners() { return unitListeners; }
    public final Hashtable getTaxesListeners() { return taxesListeners; }

    // Delivery records (list, by id, by name).
    private final Vector deliveryRecords = new Vector();
    private final Hashtable deliveryRecordsById = new Hashtable();
    private final Hashtable deliveryRecordsByName = new Hashtable();
    public final Vector getDeliveryRecords() { return deliveryRecords; }
    public final Hashtable getDeliveryRecordsById() { return deliveryRecordsById; }
    public final Hashtable getDeliveryRecordsByName() { return deliveryRecordsByName; }

    // Party accounts (the list is getParties) by id, ledger name, ledger id and party code.
    private final Hashtable partiesById = new Hashtable();
    private final Hashtable partiesByName = new Hashtable();
    private final Hashtable partiesByLedgerId = new Hashtable();
    private final Hashtable partiesByCode = new Hashtable();
    public final Hashtable getPartiesById() { return partiesById; }
    public final Hashtable getPartiesByName() { return partiesByName; }
    public final Hashtable getPartiesByLedgerId() { return partiesByLedgerId; }
    public final Hashtable getPartiesByCode() { return partiesByCode; }

    private final Vector transportRecords = new Vector();
    /** The transport records (1057 replies add to it). */
    public final Vector getTransportRecords() { return transportRecords; }
    private final Vector<Narration> symptoms = new Vector<Narration>();
    /** The symptoms (narration rows created/deleted with detail "createSymptoms"/"deleteSymptoms"). */
    public final Vector<Narration> getSymptoms() { return symptoms; }
    /** The item attribute relations (ItemAttribute rows) the relation replies 1242 rename/relink/delete (= AppCache2.getAttributeRelations, loaded by GET_ITEM_ATTRIB_REL). */
    public final Vector getRelationList() { return AppCache2.getInstance().getAttributeRelations(); }
    /** The item attribute relations as a list and by id (= AppCache2's; getItemAttributeRelationsByRelation groups them by relation). */
    public final Vector getItemAttributeRelationList() { return AppCache2.getInstance().getAttributeRelations(); }
    public final Hashtable getItemAttributeRelationMap() { return AppCache2.getInstance().getAttributeRelationsById(); }
    /** The foreign currency attributes by id (= AppCache2.getForeignCurrencies) and by linked currency id (= AppCache2.getCurrencyMap). */
    public final Hashtable getForeignCurrencyMap() { return AppCache2.getInstance().getForeignCurrencies(); }
    public final com.app.lib.collections.ListMultiMap getForeignCurrenciesByCurrency() { return AppCache2.getInstance().getCurrencyMap(); }
    private final Hashtable discountSchemeDetails = new Hashtable();
    /** The discount scheme detail rows by scheme id. */
    public final Hashtable getDiscountSchemeDetails() { return discountSchemeDetails; }
    /** The alternate unit relations (= getPackagingEntries, the one list 028's alternate unit dialog and report show; AlternateUnitRelation is a PackagingEntry). */
    public final Vector getAlternateUnitRelations() { return getPackagingEntries(); }
    private final Vector hoReasons = new Vector();
    /** The head office reasons of the reasons reply. */
    public final Vector getHoReasons() { return hoReasons; }
    private final Hashtable saleInvoices = new Hashtable();
    private final Hashtable purchaseInvoices = new Hashtable();
    private final Hashtable saleReturnInvoices = new Hashtable();
    /** Invoice summaries by invoice number (sale / purchase); the sale return result by company code. */
    public final Hashtable getSaleInvoices() { return saleInvoices; }
    public final Hashtable getPurchaseInvoices() { return purchaseInvoices; }
    public final Hashtable getSaleReturnInvoices() { return saleReturnInvoices; }
    private final Hashtable dashboardItems = new Hashtable();
    /** The dashboard items by key. */
    public final Hashtable getDashboardItems() { return dashboardItems; }
    private final Hashtable addressPrintById = new Hashtable();
    private final Hashtable addressPrintByKey = new Hashtable();
    private final Vector addressPrintList = new Vector();
    /** The address print settings (SettingMessage) by id, by key and as a list. */
    public final Hashtable getAddressPrintById() { return addressPrintById; }
    public final Hashtable getAddressPrintByKey() { return addressPrintByKey; }
    public final Vector getAddressPrintList() { return addressPrintList; }
    /** The ids of the groups below a ledger group (004 ClearingStatementPanel) = getDescendantIds. */
    public final Vector<Long> getChildGroupIds(long groupId) { return getDescendantIds(groupId); }
    /** = getLedgerAccountsById (004 ClearingStatementView: the state of a row's account). */
    public final Hashtable<Long, LedgerAccount> getLedgerAccountMap() { return getLedgerAccountsById(); }
    /**
     * The company's voucher settings the receipt form reads (= getCompanyInfo().getSettings(),
     * as its twin PaymentPanel reads them); the book configurations are getBookList.
     */
    public final com.as.common.messages.CompanyInfo getVoucherSettings() { return getCompanyInfo().getSettings(); }
    public final Vector<com.as.common.VoucherEntry> getVoucherEntries() { return (Vector<com.as.common.VoucherEntry>) getBookList(); }
    /** The book configurations (getBookList) by book id. */
    public final Hashtable getVoucherTable() {
        Hashtable table = new Hashtable();
        for (Object o : getBookList()) {
            if (o instanceof com.as.common.VoucherEntry) {
                table.put(((com.as.common.VoucherEntry) o).getBookId(), o);
            }
        }
        return table;
    }
    public final Hashtable getVoucherTypeMap() { return getVoucherTable(); }
    /** The module tools' lookups and notices by id, name and module (= invokeById / invokeByName). */
    public final Object getValueById(Long id, int invokeType, Integer module) { return invokeById(id, invokeType, module); }
    public final Object getValueByName(String name, int invokeType, Integer module) { return invokeByName(name, invokeType, module); }
    public final Object lookup(Long id, int invokeType, Integer module) { return invokeById(id, invokeType, module); }
    /** = invokeById (004 AppContext: a created lab test item is handed to the clinic module, 5027). */
    public final Object openScreen(Long id, int invokeType, Integer module) { return invokeById(id, invokeType, module); }
    public final Object navigate(long id, int invokeType, int module) { return invokeById(Long.valueOf(id), invokeType, Integer.valueOf(module)); }
    public final Object notifyListeners(long id, int invokeType, int module) { return invokeById(Long.valueOf(id), invokeType, Integer.valueOf(module)); }
    public final Object requestRefresh(long id, int invokeType, int module) { return invokeById(Long.valueOf(id), invokeType, Integer.valueOf(module)); }
    public final Object requestDetails(long id, int invokeType, int module) { return invokeById(Long.valueOf(id), invokeType, Integer.valueOf(module)); }
    /**
     * Hands a reply on to the module handlers under the module name it now carries (AppContext's REST and
     * CLINIC forwards of a finance answer already shown); not through dispatchMessage, whose ServerResponse
     * branch is the settings answers' (handleServerResponse). A forward no module takes is dropped.
     */
    public final void forwardResponse(Message response) {
        for (Enumeration e = barcodeToolsById.elements(); e.hasMoreElements();) {
            ModuleHandler handler = (ModuleHandler) e.nextElement();
            if (handler != null) {
                handler.handleMessage(response);
            }
        }
    }
    /** Sends the message (= send(message, flag)). */
    public final void sendMessageWithFlag(Message message, boolean originalOnly) { send(message, originalOnly); }
    /** The report window of this name (= findComponent). */
    public final TopComponent getTopComponent(String name) { return findComponent(name); }
    /** A list kept under a key (= get). */
    public final Vector getVector(String key) { return get(key); }
    /** The window registry under the finance context's names (= getMainHandler). */
    public final WindowRegistry getWindowManager() { return getMainHandler(); }
    public final WindowRegistry getWindows() { return getMainHandler(); }
    public final WindowRegistry getUserDialogs() { return getMainHandler(); }
    /** The formatter under the finance context's names (= getMenuState). */
    public final ValueFormatter getLookup() { return getMenuState(); }
    public final ValueFormatter getNumberParser2() { return getMenuState(); }
    /** The book prefix of a book (= AppCache2.getBookPrefix). */
    public final String getBookPrefix(long bookId) { return AppCache2.getInstance().getBookPrefix(bookId); }
    /** The company's settings read by the finance windows. */
    public final BranchInfo getUserSettings() { return getCompanyInfo(); }
    public final String getCurrencyCode() { return getCompanyInfo().getCurrencyCode(); }
    public final boolean isEwayBillEnabled() { return getSettings().isEwayBillEnabled(); }
    public final boolean isEWayBillEnabled() { return getSettings().isEwayBillEnabled(); }
    public final int getDefaultDecimalPlaces() { return getAmountDecimals(); }
    /** The grades by id (= getGradesById). */
    public final Hashtable<Long, Grade> getGrades() { return getGradesById(); }
    /** The id type with this id (getIdTypes), or null. */
    public final com.as.common.messages.IdTypeRecord getIdTypeById(long id) { return getIdTypes().get(id); }
    /** Tax rates by name (= getDetailsByName). */
    public final Hashtable<String, TaxRate2> getTaxRateByNameMap() { return getDetailsByName(); }
    /** The tax rates keyed by both id and name (from getDetailsById). */
    public final BiKeyMap<Long, String, TaxRate2> getTaxRateMap() {
        BiKeyMap<Long, String, TaxRate2> map = new BiKeyMap<Long, String, TaxRate2>();
        for (TaxRate2 rate : getDetailsById().values()) {
            if (rate.getName() != null) {
                map.forcePut(rate.getId(), rate.getName(), rate);
            }
        }
        return map;
    }
    /** Ledger accounts by name (= getLedgerAccountsByName). */
    public final Hashtable<String, LedgerAccount> getAccountsByName() { return getLedgerAccountsByName(); }

    // The logged-in user's session, application info and client settings.
    private com.as.common.AppSession appSession = new com.as.common.AppSession();
    private final com.as.common.AppInfo appInfo = new com.as.common.AppInfo();
    private final com.as.common.messages.ClientSettings clientSettings = new com.as.common.messages.ClientSettings();
    private int displayMode;
    public final com.as.common.AppSession getAppSession() { return appSession; }
    public final void setAppSession(com.as.common.AppSession session) { appSession = session; }
    /** The session token of the user's session. */
    public final String getSessionToken() { return appSession.getSessionToken(); }
    public final com.as.common.AppInfo getAppInfo() { return appInfo; }
    public final com.as.common.messages.ClientSettings getClientSettings() { return clientSettings; }
    public final int getDisplayMode() { return displayMode; }
    private static String postmanAuth;
    /** The collection (postman) authentication value of its reply. */
    public static final void setPostmanAuth(String auth) { postmanAuth = auth; }
    public static final String getPostmanAuth() { return postmanAuth; }
    private com.as.common.messages.MasterSetting masterSetting;
    /** The master settings of reply 348. */
    public final void setMasterSetting(com.as.common.messages.MasterSetting setting) { masterSetting = setting; }
    public final com.as.common.messages.MasterSetting getMasterSetting() { return masterSetting; }
    private com.as.common.messages.FinancialYearResponse pendingYearResponse;
    /** The financial year reply refused for its super user password (982), kept to be handled again. */
    public final void storeResponse(com.as.common.messages.FinancialYearResponse response) { pendingYearResponse = response; }
    public final com.as.common.messages.FinancialYearResponse getStoredResponse() { return pendingYearResponse; }

    // Further lists and tables of the finance context.
    private final Vector sessionList = new Vector();
    private final Hashtable sessionsById = new Hashtable();
    private final Hashtable sessionsByName = new Hashtable();
    public final Vector getSessionList() { return sessionList; }
    public final Hashtable getSessionsById() { return sessionsById; }
    public final Hashtable getSessionsByName() { return sessionsByName; }
    private final Hashtable taxLedgersById = new Hashtable();
    private final Hashtable taxLedgersByName = new Hashtable();
    /** The tax ledgers (TaxLedger) by tax id and by name. */
    public final Hashtable getTaxLedgersById() { return taxLedgersById; }
    public final Hashtable getTaxLedgersByName() { return taxLedgersByName; }
    private final Hashtable<Long, LedgerAccount> defaultLedgers = new Hashtable<Long, LedgerAccount>();
    /** The default accounts by key. */
    public final Hashtable<Long, LedgerAccount> getDefaultLedgers() { return defaultLedgers; }
    /**
     * The book configurations (AppContext.getBookConfigs): the VoucherEntry rows of getBookList
     * the 307 reply keeps, each a BookConfig (book id, running invoice number the 1188 reset changes).
     */
    @SuppressWarnings("unchecked")
    public final Vector<com.as.common.messages.BookConfig> getCachedGroups() { return (Vector<com.as.common.messages.BookConfig>) getBookList(); }
    private final Hashtable chequePrintLayouts = new Hashtable();
    /** The cheque print layouts by name. */
    public final Hashtable getChequePrintLayouts() { return chequePrintLayouts; }
    private final Vector messageFilters = new Vector();
    public final Vector getMessageFilters() { return messageFilters; }
    private final Vector recordItems = new Vector();
    private final Vector orderList = new Vector();
    public final Vector getRecordItems() { return recordItems; }
    public final Vector getOrderList() { return orderList; }
    private final Vector<com.as.common.messages.StockItem> stockItemList = new Vector<com.as.common.messages.StockItem>();
    public final Vector<com.as.common.messages.StockItem> getStockItemList() { return stockItemList; }
    private final Vector gradeAssignments = new Vector();
    private final Vector itemGradeLinks = new Vector();
    /** The grade assignments (GradeAssignment) and the item grade links (ItemGradeLink). */
    public final Vector getGradeAssignments() { return gradeAssignments; }
    public final Vector getItemGradeLinks() { return itemGradeLinks; }
    private final Vector<com.as.common.messages.SupplierEntry> suppliers = new Vector<com.as.common.messages.SupplierEntry>();
    /**
     * The item suppliers, one per held ledger (its id as the row's id and supplier id, its name): no message
     * carries item-supplier rows, and the Item List's Add Supplier (ActionDialog Modify_Supplier_Item) takes the row
     * of the chosen ledger's id as its target while the list's Supplier column finds the item's supplier id here.
     */
    public final Vector<com.as.common.messages.SupplierEntry> getSuppliers() {
        suppliers.clear();
        for (LedgerAccount ledger : getAccountRecords()) {
            com.as.common.messages.SupplierEntry supplier = new com.as.common.messages.SupplierEntry();
            supplier.setId(ledger.getId());
            supplier.setSupplierId(ledger.getId());
            supplier.setName(ledger.getName());
            suppliers.add(supplier);
        }
        return suppliers;
    }
    private final Vector codeRecords = new Vector();
    private final Hashtable codeRecordMap = new Hashtable();
    private final Hashtable sizeRecordMap = new Hashtable();
    /** The code records (list, by name), the size records by name and the tax records by id (the tax rates of the login, getDetailsById). */
    public final Vector getCodeRecords() { return codeRecords; }
    public final Hashtable getCodeRecordMap() { return codeRecordMap; }
    public final Hashtable getSizeRecordMap() { return sizeRecordMap; }
    public final Hashtable getTaxRecords() { return getDetailsById(); }
    private final Vector importSubstitutes = new Vector();
    /** The import substitutes of their reply. */
    public final void addImportSubstitute(com.as.common.messages.ImportSubstitute substitute) { importSubstitutes.add(substitute); }
    public final Vector getImportSubstitutes() { return importSubstitutes; }
    private com.as.common.messages.AttribRelRequest userBranches;
    /** The user's branches reply. */
    public final void setUserBranches(com.as.common.messages.AttribRelRequest branches) { userBranches = branches; }
    public final com.as.common.messages.AttribRelRequest getUserBranches() { return userBranches; }
    private final com.app.lib.collections.Table<Object, Object, Object> voucherPrintConfigs = new com.app.lib.collections.Table<Object, Object, Object>();
    /** The voucher printing configurations (VoucherConfigResponse) by transaction code and transaction value. */
    public final com.app.lib.collections.Table<Object, Object, Object> getVoucherPrintConfigs() { return voucherPrintConfigs; }
    public final com.app.lib.collections.Table<Object, Object, Object> getNestedMap() { return voucherPrintConfigs; }
    /** Loads the configurations of the list reply, keyed as the 1284 add reply keys them. */
    public final void setVoucherPrintConfig(Vector configs) {
        for (Object o : configs) {
            com.as.common.messages.VoucherConfigResponse config = (com.as.common.messages.VoucherConfigResponse) o;
            voucherPrintConfigs.put(Integer.valueOf(config.getTransactionCode()), config.getTransactionValue(), config);
        }
    }

    /** The country names (the tertiary table; 004 ContactPersonDialog's country box). */
    public final ArrayList getCountryNames() { return getTertiaryStateNames(); }
    /** The states (secondary table rows) of the country (tertiary table) with the name. */
    public final Vector getStatesOfCountry(String countryName) {
        Vector states = new Vector();
        long countryId = getTertiaryStateIdByName(countryName);
        if (getSecondaryStates().getValues() != null) {
            for (Object o : getSecondaryStates().getValues()) {
                if (((City) o).getCountryId() == countryId) {
                    states.add(o);
                }
            }
        }
        return states;
    }
    /** = getSecondaryStateIdByName (the state table). */
    public final long getStateIdByName(String name) { return getSecondaryStateIdByName(name); }
    /** The e-way bill / e-invoice generations left (the counts checkEwayLimit / checkEInvoiceLimit report). */
    public final int getEwayGenCount() { return retryCount; }
    public final void setEwayGenCount(int count) { retryCount = count; }
    public final int getEinvGenCount() { return counterB; }
    public final void setEinvGenCount(int count) { counterB = count; }
    /** Applies the import substitute update reply (1191) to the import substitutes by id (getImportSubscriptions). */
    public final void updateImportSubscription(com.as.common.messages.ImportSubsResponse message) { getImportSubscriptions().put(message.getId(), message); }
    /** The display name of an account (= getNameById). */
    public final String getDisplayName(long id, boolean taxFormat) { return getNameById(id, taxFormat); }
    /** Party accounts by ledger id (= getPartiesByLedgerId). */
    public final Hashtable getPartyAccounts() { return getPartiesByLedgerId(); }
    private final Vector ledgerDetails = new Vector();
    private final Hashtable ledgerDetailsByKey = new Hashtable();
    /** The ledgers' details (a ledger reply's getDetail) as a list and by key. */
    public final Vector getDetails() { return ledgerDetails; }
    public final Hashtable getDetailsByKey() { return ledgerDetailsByKey; }
    private final BiKeyMap<Long, String, com.as.common.messages.PartyAccount> workerIndex = new BiKeyMap<Long, String, com.as.common.messages.PartyAccount>();
    /** The workers (PartyAccount rows of type E/W) by worker id and code. */
    public final BiKeyMap<Long, String, com.as.common.messages.PartyAccount> getWorkerIndex() { return workerIndex; }
    /** The products (ProductInfo rows of the login data) by name (= getProductsByName) and by id (= getProductsById). */
    public final Hashtable getProductInfoMap() { return getProductsByName(); }
    public final Hashtable getStoreMap() { return getProductsByName(); }
    public final Hashtable getBranchMap() { return getProductsById(); }
    /** The main frame (= getFrame). */
    public final java.awt.Frame frame() { return getFrame(); }
    /** The client utilities (= ClientUtils.getInstance). */
    public final ClientUtils getUtils() { return ClientUtils.getInstance(); }
    /** The name of the party's ledger (= getNameById). */
    public final String getPartyName(long partyId) { return getNameById(partyId, false); }
    /** The invoice prefix of a sale book (series), null when it has none (= AppCache2.getBookPrefix). */
    public final String getInvoicePrefix(Object seriesId) { return AppCache2.getInstance().getBookPrefix(seriesId instanceof Number ? ((Number) seriesId).longValue() : 0L); }
    /** The ledger's details as a tool tip (= getLedgerInfo). */
    public final String getTooltip(String ledgerName) { return getLedgerInfo(ledgerName); }
    /** The company's code masks (= getCodeFormats). */
    public final CodeFormats getCodeSettings() { return getCodeFormats(); }
    /** The units (ItemGroup rows of getUnits) by name. */
    public final Hashtable getUnitsByName() {
        Hashtable units = new Hashtable();
        for (Object o : getUnits()) {
            if (o instanceof ItemGroup && ((ItemGroup) o).getName() != null) {
                units.put(((ItemGroup) o).getName(), o);
            }
        }
        return units;
    }
    /** Drops the group listener registered under this key. */
    public final void removeGroupListener(String key) { groupListeners.remove(key); }
    /** The merged item list of the items reply: held under "LocalItems", as ServerRequests.requestItems holds the stored one. */
    public final void setItems(Vector items) { put("LocalItems", items); }
    /** The merged item openings of their reply: held under "LocalItmOpening", as ServerRequests holds the stored ones. */
    public final void setItemOpenings(Vector openings) { put("LocalItmOpening", openings); }
    /** The barcode sets of the BARCODE_SET reply (getBarcodeSets). */
    public final void setBarcodeSettings(Vector sets) { dfList = sets; }
    /** The ledger address formats a book configuration offers (BookConfigPanel saves them as codes 1-12, 922, 1330). */
    public final ArrayList<String> addressOptions() {
        return new ArrayList<String>(java.util.Arrays.asList("Nothing", "Full Address", "Only City", "Only Address",
                "Full Address With Mobile No.", "Full Address With Tax Detail", "Full Address With Mobile No. And Tax Detail",
                "Full Address With Mobile No. And Tax Detail Old", "Full Address With Tax Detail And Contact Detail",
                "City And Contact Detail", "Full Address With Mobile No With Comments", "City Mobile No. With Remarks",
                "City With Remarks", "Contact Details With Remarks"));
    }
    /**
     * The after-save actions a book configuration offers (BookConfigPanel saves them as codes 0-6); the purchase
     * forms ("PUR": purchase, excise challan, purchase order) also get the item barcode prints (5, 6).
     */
    public final ArrayList<String> actionOptions(String formGroup) {
        ArrayList<String> actions = new ArrayList<String>(java.util.Arrays.asList("Confirm display message action",
                "No message clear form", "Print directly", "Print Perview", "Confirm display message action and same in updation"));
        if ("PUR".equals(formGroup)) {
            actions.add("Print Item Barcodes");
            actions.add("Print Item Dialog");
        }
        return actions;
    }
    /** A book's numbering restart choices (= DropdownOptions.getAllCircleOptions; BookConfigPanel saves getCircleCode, 0 = none matched). */
    public final ArrayList restartOptions() { return DropdownOptions.getInstance().getAllCircleOptions(); }
    public final String restartName(long mode) { return DropdownOptions.getCircleName(mode); }
    public final int restartCode(String text) { return DropdownOptions.getCircleCode(text); }
    /** A production book's own numbering restart choices, "Every Year" and "Forever" (= DropdownOptions.getLongCircleOptions, the long part of restartOptions; saved through restartCode as 4/5). */
    public final ArrayList productionRestartOptions() { return DropdownOptions.getLongCircleOptions(); }
    /** A book's amount unit choices (= DropdownOptions.getAmountUnitOptions/Name/Code; unknown codes read as "Units"). */
    public final ArrayList unitOptions() { return DropdownOptions.getAmountUnitOptions(); }
    public final String unitName(Object code) { return DropdownOptions.getAmountUnitName(code instanceof Number ? ((Number) code).intValue() : 0); }
    public final int unitCode(String text) { return DropdownOptions.getAmountUnitCode(text); }
    /** Applies the company update reply (83): the branch info becomes the session's (= configure). */
    public final void applyCompanyUpdate(BranchInfo info) { configure(info); }
    /** = getCompanyInfo (004 PurchaseOrderTableModel: the head office id of the company logged in). */
    public final BranchInfo getCurrentCompany() { return getCompanyInfo(); }

    // The item groups with balances (ItemBalance rows, which are ItemGroup rows): the list the finance
    // context adds to / removes from (getGroups), walks and looks up by id or name (getItemBalances), and the
    // group tables by id and name (getGroupsById / getGroupsByName) under the finance context's names.
    private final ItemBalanceList itemBalanceList = new ItemBalanceList();
    private final Vector activeGroups = new Vector();
    public final ItemBalanceList getGroups() { return itemBalanceList; }
    public final ItemBalanceList getItemBalances() { return itemBalanceList; }
    /** The active groups (a deleted group is taken off them). */
    public final Vector getActiveGroups() { return activeGroups; }
    public final Hashtable<Long, ItemGroup> getItemBalancesById() { return getGroupsById(); }
    public final Hashtable<String, ItemGroup> getItemBalancesByName() { return getGroupsByName(); }
    /** The group rows carry the balances the ledger replies adjust (= getGroupsById). */
    public final Hashtable<Long, ItemGroup> getGroupBalances() { return getGroupsById(); }
    public final Hashtable<Long, ItemGroup> getItemBalanceSummaryById() { return getGroupsById(); }
    /** Drops the cached group list (as the group rename reply does), so it is rebuilt from the groups held. */
    public final void refreshGroups() { refreshList("FinancialItemsGroupList"); }
    /** The name of the print format with this id in the format list BookConfigPanel offers for the form type, "" when none. */
    public final String formatName(Object formType, int formatId) {
        AppCache2 cache = AppCache2.getInstance();
        Vector<com.as.common.PrintFormat> formats;
        switch (String.valueOf(formType)) {
            case "Receipt": case "Payment": case "Receipt Voucher":
                formats = cache.receiptFormats();
                break;
            case "Journal": case "Contra":
                formats = cache.journalFormats();
                break;
            case "Purchase Order": case "PO":
                formats = cache.purchaseOrderFormats();
                break;
            case "Production": case "Excise Challan":
                formats = cache.productionFormats();
                break;
            default:
                formats = cache.defaultFormats();
                break;
        }
        for (com.as.common.PrintFormat format : formats) {
            if (format.getId() == formatId) {
                return format.getName();
            }
        }
        return "";
    }

    /** The accounts the customer list report walks (= AppCache2.getAccounts, the list it indexes alongside). */
    public final Vector getCustomerList() { return AppCache2.getInstance().getAccounts(); }
    /** The items by code (= getItemsByCode; 004 EntryDialog resolves an item's id from its key). */
    public final Hashtable<String, Item> getStockItemMap() { return getItemsByCode(); }
    /** The items by id (= getItemsById). */
    public final Hashtable<Long, Item> getItemMapById() { return getItemsById(); }
    /** The company's settings the rate windows read the rate mode and rate unit from (= getSettings). */
    public final CompanyInfo getBookConfig() { return getSettings(); }
    private final Vector activeAccounts = new Vector();
    /** The active accounts (a deleted ledger is taken off them). */
    public final Vector getActiveAccounts() { return activeAccounts; }
    /** The item names by item id (from getItemsById). */
    public final Hashtable<Long, String> getItemNameMap() {
        Hashtable<Long, String> names = new Hashtable<Long, String>();
        for (Item item : getItemsById().values()) {
            if (item.getName() != null) {
                names.put(item.getId(), item.getName());
            }
        }
        return names;
    }
    /** Adds the items of the items reply to the item tables and list (= loadVoucherItems). */
    public final void addItems(Vector items) { loadVoucherItems(items); }
    /** Drops the form listener registered under this key (getFormListeners). */
    public final void removeForm(Object key) { getFormListeners().remove(key); }
    private final Hashtable<Object, Object> itemGroupListeners = new Hashtable<Object, Object>();
    /** The item group listeners (the item group windows register under their action name). */
    public final void addItemGroupListener(Object key, Object listener) { itemGroupListeners.put(key, listener); }
    public final void removeItemGroupListener(String key) { itemGroupListeners.remove(key); }
    public final Hashtable<Object, Object> getItemGroupListeners() { return itemGroupListeners; }

    private final Vector<com.as.common.TaxType> taxTypes = new Vector<com.as.common.TaxType>();
    private final Vector taxExceptions = new Vector();
    /** The tax types (TaxType rows; 004 TaxDiscountTable names a tax's type from them). */
    public final Vector<com.as.common.TaxType> getTaxTypes() { return taxTypes; }
    /** The tax exceptions (004 TaxDiscountTable names a tax's exception from them). */
    public final Vector getTaxExceptions() { return taxExceptions; }
    private final Vector<com.as.common.messages.TdsRate> tdsRates = new Vector<com.as.common.messages.TdsRate>();
    /** The TDS rates (TdsRate rows by account and group). */
    public final Vector<com.as.common.messages.TdsRate> getTdsRateList() { return tdsRates; }
    /** The TDS rates of the account (its rows of getTdsRateList). */
    public final Vector getTdsRates(long accountId) {
        Vector rates = new Vector();
        for (com.as.common.messages.TdsRate rate : tdsRates) {
            if (rate.getAccountId() == accountId) {
                rates.add(rate);
            }
        }
        return rates;
    }
    /** The city of this name (storeCities' cities by name), null when none. */
    public final City findCity(String name) {
        if (name == null || citiesByName == null) {
            return null;
        }
        return citiesByName.get(name.trim());
    }
    /** The country of this name (the tertiary table, as getCountryNames lists them), null when none. */
    public final City findCountry(String name) {
        return name == null ? null : getTertiaryStateByName(name.trim());
    }
    /** The city whose name is the district's (any letter case; a GST portal address gives the district), null when none. */
    public final City findCityByDistrict(String district) {
        if (district != null) {
            for (Object o : getCityList()) {
                if (((City) o).getName() != null && ((City) o).getName().trim().equalsIgnoreCase(district.trim())) {
                    return (City) o;
                }
            }
        }
        return null;
    }
    /** A setting kept by id (getSettingsTable). */
    public final Object getSettingById(long id) { return getSettingsTable().get(Long.valueOf(id)); }
    /** The company's current settings (= getSettings). */
    public final CompanyInfo getCurrentSettings() { return getSettings(); }
    private boolean batchMode;
    /** Whether replies are being handled as a batch (no dialog per failed entry). */
    public final boolean isBatchMode() { return batchMode; }
    public final void setBatchMode(boolean batchMode) { this.batchMode = batchMode; }

    /** The ledger group names a book configuration's group list offers (= getReportKeys, as the user settings' ledger group list). */
    public final ArrayList ledgerGroups() { return getReportKeys(); }
    /** The group names BookConfigPanel's group box offers (sorted), after "All" (saved as group 0) when asked. */
    public final ArrayList<String> groupOptions(boolean withAll) {
        ArrayList<String> names = new ArrayList<String>(getGroupsByName().keySet());
        java.util.Collections.sort(names);
        if (withAll) {
            names.add(0, "All");
        }
        return names;
    }

    /** The held companies (= getCompanyList). */
    public final Vector<com.as.common.messages.Company> getCompanies() { return getCompanyList(); }

    // ---- members 004's ResponseDispatcher calls ----
    /**
     * After a batch of address replies changed the addresses held on ledgers and support
     * executives: drops the party lists AppCache2 builds from the ledgers (refreshCache), so they
     * are built again with the current addresses.
     */
    public final void refreshAddresses() {
        refreshCache();
    }

    private final Hashtable barcodeListeners = new Hashtable();

    /** The windows told when the custom barcode print settings change (BarcodeListener values). */
    public final Hashtable getBarcodeListeners() {
        return barcodeListeners;
    }

    /** Tells the barcode listeners that the barcode print settings (getBarcodePrints) were reloaded. */
    public final void refreshBarcodePrints() {
        java.util.Enumeration en = barcodeListeners.elements();
        while (en.hasMoreElements()) {
            ((com.as.interfaces.BarcodeListener) en.nextElement()).barcodeSettingsChanged();
        }
    }

    /**
     * Stores a list held under its key (get) for the current company and financial year, where
     * ServerRequests reads it back at the next start: "LocalItems" the items, "LocalItmOpening"
     * the item openings.
     */
    public final void save(String key) {
        Vector value = get(key);
        if (value == null) {
            return;
        }
        long comId = getCompanyInfo().getComId();
        long finId = getFinancialYear().getId();
        if ("LocalItems".equals(key)) {
            com.as.common.utils.SettingsStore.getInstance().saveItdVector(value, comId, finId);
        } else if ("LocalItmOpening".equals(key)) {
            com.as.common.utils.SettingsStore.getInstance().saveItoVector(value, comId, finId);
        }
    }

    /** Indexes the items held under "LocalItems" (setItems) by id and by code. */
    public final void refreshItems() {
        Vector items = get("LocalItems");
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.elementAt(i) instanceof Item) {
                Item item = (Item) items.elementAt(i);
                Item old = getItemsById().put(item.getId(), item);
                // the item list holds the same record (an item rename takes the list's record of the id out by identity)
                if (old != null && old != item && getItems().indexOf(old) >= 0) {
                    getItems().set(getItems().indexOf(old), item);
                }
                getItemsByCode().put(item.getCode(), item);
                // and by name, as the finance context files a new item (AppContext:9756) and the entry windows look it up by their item field's text
                getItemsByCode().put(item.getName(), item);
            }
        }
    }

    /**
     * Takes the item openings held under "LocalItmOpening" (setItemOpenings) as the opening stock
     * of the financial year and lists them (refreshOpeningStock). Openings of another year than
     * the one held are not loaded.
     */
    public final void loadOpeningStock(long financialYearId) {
        if (getFinancialYear() == null || getFinancialYear().getId() != financialYearId) {
            return;
        }
        Vector openings = get("LocalItmOpening");
        if (openings != null) {
            setOpeningStock(openings);
            refreshOpeningStock();
        }
    }

    /** Replaces the salesmen's tour charts (getTourCharts) with a reply's charts. */
    public final void setTourCharts(BiKeyMap charts) {
        AppCache.getInstance().setTourChartStore(charts);
    }

    /** The company settings that carry the voucher register mode (getRegisterType; 004 day book). */
    public final CompanyInfo getRegister() {
        return getSettings();
    }

    /** The area of this name (getAreasById; 004 ContactPersonDialog), null when none. */
    public final com.as.common.AreaInfo findArea(String name) {
        if (name != null) {
            for (com.as.common.AreaInfo area : getAreasById().values()) {
                if (area.getName() != null && area.getName().equals(name.trim())) {
                    return area;
                }
            }
        }
        return null;
    }

    private final Vector returnCauseListeners = new Vector();

    /** Windows told when a return cause is added (com.as.interfaces.ReturnCauseListener). */
    public final Vector getReturnCauseListeners() {
        return returnCauseListeners;
    }

    /** Drops the listener registered under this key (AppCache2.addListener) if it is the one registered there. */
    public final void removeListener(Object key, Object listener) {
        AppCache2.getInstance().getListeners().remove(key, listener);
    }

    /** = AppCache2.addListener (the finance context's item-ledger windows register through here). */
    public final void addAltListener(Object key, com.as.interfaces.CacheListener listener) {
        AppCache2.getInstance().addListener(key, listener);
    }

    /** = lookupIdByName: the id of the item line (category) of this code, 0 when unknown. */
    public final long getIdByName(String name) {
        return lookupIdByName(name);
    }

    /** The item name lookups (the ValueFormatter, getMenuState), as 004's dispatcher names it. */
    public final ValueFormatter getItemLookup() {
        return getMenuState();
    }

    /** = getRemarksList (004 ChallanEntryPanel's remarks fields; the stock issue form's same fields read getRemarkList). */
    public final Vector<Object> getFileContext() {
        return getRemarksList();
    }

    /** The ledger discount contracts of every ledger (= getLedgerDiscounts; 004 group account discount report). */
    public final Vector getAllDiscountAllocations() {
        return getLedgerDiscounts();
    }

    /** The ledger discount contracts of one ledger (RateContract rows whose primary ref is the ledger). */
    public final Vector getDiscountAllocations(long ledgerId) {
        Vector rows = new Vector();
        for (Object o : getLedgerDiscounts()) {
            if (((com.as.common.messages.RateContract) o).getPrimaryRef() == ledgerId) {
                rows.add(o);
            }
        }
        return rows;
    }

    /** The recent entries a voucher form keeps under this key ("Journal_entries", "payment_entries", ...) = get(key). */
    public final Vector getEntries(String key) {
        return get(key);
    }

    /** The branch the user works in (getCompanyInfo; 004 reads its head office id). */
    public final BranchInfo getBranch() {
        return getCompanyInfo();
    }

    /** A configuration update reply of the finance module: ConfigUpdate carries no field the client reads, so nothing is applied. */
    public final void applyConfigUpdate(com.as.common.messages.ConfigUpdate update) {
    }

    private ValueConverter valueConverter;

    /** The value converter of the session's formatter (004 cheque book detail). */
    public final ValueConverter getValueConverter() {
        if (valueConverter == null) {
            valueConverter = new ValueConverter(getMenuState());
        }
        return valueConverter;
    }

    private final CityTable cityTable = new CityTable();

    /** The session's cities (getCityList, and by id and name) as one table the finance context adds a created city to. */
    public final CityTable getCityTable() {
        return cityTable;
    }

    /** The city list with its id and name indexes (as storeCities fills them). */
    public final class CityTable {

        /** Adds a city (a 606 city reply) to the city list; a full City record also goes into the id and name indexes. */
        public void addEntry(long id, String name, com.as.common.messages.CityRecord city) {
            getCityList().add(city);
            if (city instanceof City) {
                if (citiesById == null) {
                    citiesById = new Hashtable<Long, City>();
                }
                if (citiesByName == null) {
                    citiesByName = new Hashtable<String, City>();
                }
                citiesById.put(Long.valueOf(id), (City) city);
                if (name != null) {
                    citiesByName.put(name, (City) city);
                }
            }
        }
    }

    /** The details (address) of the ledger with this name (004 ChallanEntryPanel's party and agent fields show them); null for no such ledger. */
    public final String getLedgerDetails(String ledgerName) {
        com.as.common.messages.LedgerAccount ledger = ledgerName == null ? null : getLedgerAccountsByName().get(ledgerName);
        return ledger == null ? null : getLedgerDetails(ledger.getId(), false);
    }

    /** The company's settings the amounts are shown by (= getSettings; 004 journal invoice report). */
    public final CompanyInfo getSystemProfile() {
        return getSettings();
    }

    // ---- the saved group tax relation rows (004 GroupTaxRelationDialog) ----

    /**
     * The saved group tax relation rows: the GroupTaxEntry rows of the line-item index (the saved
     * "AcntItmGrpTax" rows are Fees, GroupTaxEntry is a Fee), as a request holding them; never null.
     */
    public final com.as.common.messages.GroupTaxRequest getGroupTaxData() {
        Vector rows = new Vector();
        for (Fee fee : getLineItemIndex().values()) {
            if (fee instanceof com.as.common.messages.GroupTaxEntry) {
                rows.add(fee);
            }
        }
        com.as.common.messages.GroupTaxRequest data = new com.as.common.messages.GroupTaxRequest();
        data.setEntries(rows);
        return data;
    }

    /** The saved group tax row with this key (com.as.client.asui.EntryKeys.keyOf = the index key), or null. */
    public final com.as.common.messages.GroupTaxEntry findGroupTax(String key) {
        Fee fee = key == null ? null : findLineItemByKey(key);
        return fee instanceof com.as.common.messages.GroupTaxEntry ? (com.as.common.messages.GroupTaxEntry) fee : null;
    }

    // ---- finance context (004 AppContext) members ----
    private final LocationSettings locationSettings = new LocationSettings();

    /** The company's locations and their mapping (replaced by the admin reply "MODIFY_COMP_LOCATION"). */
    public final LocationSettings getLocationSettings() {
        return locationSettings;
    }

    /**
     * A saved modification of account/item group taxes (table "AcntItmGrpTax", reply 724): its rows
     * replace the indexed ones of the same tran id, as an assignment reply's rows are indexed.
     */
    public final void updateGroupTax(com.as.common.messages.GroupTaxMessage groupTax) {
        if (groupTax.getEntries() != null) {
            for (Object row : groupTax.getEntries()) {
                indexLineItem((Fee) row);
            }
        }
    }

    /** The item names of the session (the formatter's item descriptions: describeItem(item, type, style)). */
    public final ValueFormatter getItemCatalog() {
        return getMenuState();
    }

    /** The saved user master settings of the logged-in user replace its cached record (reply 553). */
    public final void applyUserMaster(PendingRequest settings) {
        setUserInfo(settings);
    }

    /** The item natures an item is set to (the names ClientUtils.toCategoryCode codes: M, G, N, T). */
    public final java.util.ArrayList<String> getItemNatures() {
        return new java.util.ArrayList<String>(java.util.Arrays.asList("Manufacturing", "Genuine", "Non Genuine", "Trading"));
    }

    /**
     * The input types an item is set to (004 ActionDialog "INPUT_TYPE", flag 1327: the chosen text
     * is sent as the items' input type). An item's input type is one character, M or A
     * (ValidationHelper: "Input Type Only M/A"; A items are checked for stock at sale).
     */
    public final java.util.ArrayList<String> getInputTypes() {
        return new java.util.ArrayList<String>(java.util.Arrays.asList("M", "A"));
    }

    // ---- 004 BookConfigPanel's option boxes, VoucherPrintingConfigDialog, AnnexureTableModel ----
    /**
     * The report and party option choices of a book configuration (its two boxes share the list; saved as
     * codes): DropdownOptions' action options, whose name/code pair is read nowhere else (what is done on
     * invoice generation, delivery mode, acceptance; 1 = "No Action", the default for unknown text).
     */
    public final ArrayList printOptions() { return DropdownOptions.getActionOptions(); }
    public final String optionName(Object code) { return DropdownOptions.getActionName(code instanceof Number ? ((Number) code).intValue() : 1); }
    public final int optionCode(String text) { return DropdownOptions.getActionCode(text == null ? "" : text.trim()); }
    /**
     * A book configuration's count choices: 0 to 5 (the same count choices as the voucher printing
     * configuration's "No of Prints"); the code is the number, an unknown text counts 0.
     */
    public final ArrayList<String> countOptions() {
        ArrayList<String> counts = new ArrayList<String>();
        for (int i = 0; i <= 5; i++) {
            counts.add(String.valueOf(i));
        }
        return counts;
    }
    public final String countName(Object code) { return String.valueOf(code instanceof Number ? ((Number) code).intValue() : 0); }
    public final int countCode(String text) {
        try {
            return text == null ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    /** A book configuration's state choices: the state names (the secondary table), "All States" last (saved as 0; see BarcodeGenerator.stateCode/stateName). */
    public final ArrayList stateOptions() { return getSecondaryStateNames(); }

    /**
     * Drops the account lists the panels build from the cached ledgers (= refreshCache), so a window
     * opened next builds them from the current accounts (004 VoucherPrintingConfigDialog on opening).
     */
    public final void refresh() { refreshCache(); }

    private long selectedGroupId;
    /** The item group whose items a balance sheet annexure opens next (004 AnnexureTableModel); returns it (null when not held). */
    public final ItemGroup selectGroup(long groupId) {
        selectedGroupId = groupId;
        return getGroupsById().get(Long.valueOf(groupId));
    }
    /** The item group last selected with selectGroup (0 when none). */
    public final long getSelectedGroupId() { return selectedGroupId; }

    // ---- 004 ActionDialog's "Screen_Notes" choices ----
    private final java.util.ArrayList<String> screenNotes = new java.util.ArrayList<String>();

    /** The screen-note texts held to choose from (004 ActionDialog "Screen_Notes"; refilled through setScreenNotes). */
    public final java.util.ArrayList<String> getScreenNotes() { return screenNotes; }

    /** Replaces the held screen-note texts (blank ones and repeats left out). */
    public final void setScreenNotes(java.util.Collection<?> notes) {
        screenNotes.clear();
        if (notes != null) {
            for (Object note : notes) {
                if (note != null && !note.toString().trim().isEmpty() && !screenNotes.contains(note.toString().trim())) {
                    screenNotes.add(note.toString().trim());
                }
            }
        }
    }

    // ---- members the finance context (004 AppContext) reads ----
    /** The company's closed period: locked up to the end of the latest audited financial year (getFinancialYears). */
    public final DateLimits getDateLimits() { return new DateLimits(getFinancialYears()); }

    /** The unit (Currency row of entriesById) of the id, null when not held; a unit is a UnitRecord. */
    public final Currency getUnit(long id) { return entriesById().get(Long.valueOf(id)); }

    /**
     * The company's master lists (reply 621, its data list), each record handed to the loader of its
     * kind as the login reply's lists are loaded: units (Currency) to addEntries, account groups
     * (AccountGroup) to the account groups, item groups (ItemGroup) to the group tables (by id, by name
     * and the list, as a group reply adds one), ledger accounts and parties (LedgerAccount) to
     * setAccountInfo, items (Item) to loadVoucherItems. Units go first (an item reads its unit's rate),
     * then groups, accounts and items. A record that is itself a list is walked the same way.
     */
    public final void loadMasterData(Vector data) {
        Vector units = new Vector();
        Vector accountGroups = new Vector();
        Vector itemGroups = new Vector();
        Vector accounts = new Vector();
        Vector items = new Vector();
        Vector taxRates = new Vector();
        Vector transports = new Vector();
        java.util.Deque<Object> pending = new java.util.ArrayDeque<Object>();
        if (data != null) {
            pending.addAll(data);
        }
        while (!pending.isEmpty()) {
            Object o = pending.poll();
            if (o instanceof java.util.Collection) {
                pending.addAll((java.util.Collection) o);
            } else if (o instanceof Shelf) {
                getShelvesById().put(Long.valueOf(((Shelf) o).getId()), (Shelf) o); // the company's shelves (stores)
                getShelvesByName().put(((Shelf) o).getName(), (Shelf) o);
            } else if (o instanceof com.as.common.messages.WarehouseMessage) {
                // the company's warehouses (module 5003's list, which the first commit lacks); a branch's own is filed by its branch id (037 Branches List, Delete Branch)
                com.as.common.messages.WarehouseMessage warehouse = (com.as.common.messages.WarehouseMessage) o;
                getWarehouseList().add(warehouse);
                if (warehouse.getBranchId() > 0L) {
                    BranchRegistry.getInstance().getWarehouses().put(Long.valueOf(warehouse.getBranchId()), warehouse);
                }
            } else if (o instanceof Currency) {
                units.add(o);
            } else if (o instanceof AccountGroup) {
                accountGroups.add(o);
            } else if (o instanceof ItemGroup) {
                itemGroups.add(o);
            } else if (o instanceof LedgerAccount) {
                accounts.add(o);
            } else if (o instanceof Item) {
                items.add(o);
            } else if (o instanceof TaxRate2) {
                taxRates.add(o); // the company's tax rates
            } else if (o instanceof Form) {
                transports.add(o); // the company's transports (getTransportsByName, AppCache2.getTransports)
            }
        }
        addEntries(units);
        getAccountGroups().addAll(accountGroups);
        for (Object o : itemGroups) {
            ItemGroup group = (ItemGroup) o;
            ItemGroup old = getGroupsById().put(Long.valueOf(group.getId()), group);
            if (old != null) {
                getGroups().remove(old);
            }
            if (group.getName() != null) {
                getGroupsByName().put(group.getName(), group);
            }
            getGroups().addElement(group);
        }
        setAccountInfo(accounts);
        // a ledger's group (getAccountGroup, JournalInvoiceTopComponent.reverseChargeEntery) is the held group of its groupId
        for (LedgerAccount account : getLedgerAccountsById().values()) {
            if (account.getAccountGroup() == null) {
                account.setAccountGroup(getGroupsById().get(Long.valueOf(account.getGroupId())));
            }
        }
        storeDetails(taxRates); // taken in as the first commit's storeDetails does (by id, by name, the tax list); after the ledgers: registerTaxRate puts the CGST ledger on GST rates
        loadVoucherItems(items);
        storeForms(transports);
    }

    private final Vector<com.as.common.messages.FileResponse> fileList = new Vector<com.as.common.messages.FileResponse>();
    /** The client's file list (the finance context's getFileList). */
    public final Vector<com.as.common.messages.FileResponse> getFileList() { return fileList; }

    private final Hashtable<Long, com.as.common.messages.EntryDetail> entryDetails = new Hashtable<Long, com.as.common.messages.EntryDetail>();
    /** The detail of the entry of the id, null when not held (the finance context's getEntryDetail). */
    public final com.as.common.messages.EntryDetail getEntryDetail(long id) { return entryDetails.get(Long.valueOf(id)); }

    private final Hashtable<Long, Vector<com.as.common.messages.ChildRecord>> styleTables = new Hashtable<Long, Vector<com.as.common.messages.ChildRecord>>();
    /** The style tables: the rows under each table id (the finance context's getStyleTables). */
    public final Hashtable<Long, Vector<com.as.common.messages.ChildRecord>> getStyleTables() { return styleTables; }

    /** Whether a contact person must carry tax/id information: the company setting (getCompanyInfo().getSettings()). */
    public final boolean isTaxIdRequired() {
        return getCompanyInfo().getSettings() != null && getCompanyInfo().getSettings().isTaxIdRequired();
    }

    /**
     * The modules of this client as one bit each (ActionDialog's group and nature flag
     * requests carry it in their mask, combined with the flag type by Amounts.combineItemMask /
     * combineLedgerMask): bit n for module id 5001 + n, for each module handler registered here
     * (putWindow: 5001 finance, 5002, ... 5032), ids outside 5001..5064 left out.
     */
    public final long getModuleMask() {
        long mask = 0L;
        for (Integer id : barcodeToolsById.keySet()) {
            int bit = id.intValue() - 5001;
            if (bit >= 0 && bit < 64) {
                mask |= 1L << bit;
            }
        }
        return mask;
    }

    private com.as.common.messages.PrintConfig printConfig;

    /**
     * The client's print configuration (004 ResponseDispatcher prints the exclude-tax report
     * with its default copies); an empty one until setPrintConfig keeps one.
     */
    public final com.as.common.messages.PrintConfig getPrintConfig() {
        if (printConfig == null) {
            printConfig = new com.as.common.messages.PrintConfig();
        }
        return printConfig;
    }

    public final void setPrintConfig(com.as.common.messages.PrintConfig printConfig) {
        this.printConfig = printConfig;
    }
    /**
     * The company's statement print type (004 sale register "Print" -> 039 SaleStatementPrinter):
     * the report type of the company's settings, the setting 039 ReportModel reads to choose its
     * statement layout.
     */
    public final int getStatementPrintType() {
        return getSettings().getReportType();
    }
}
