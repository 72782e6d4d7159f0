package com.as.client.asui.common;
import com.as.client.asui.actions.KeyPadAction;
import com.as.client.asui.actions.QwertKeyboardAction;
import com.as.common.CacheRecord;
import com.as.common.ClientState;
import com.as.common.LookupEntry;
import com.as.common.ReferenceEntry;
import com.as.common.SchemeRef;
import com.as.common.TaxRate2;
import com.as.common.messages.Account;
import com.as.common.messages.AccountEntry;
import com.as.common.messages.BarCodeConfigMessage;
import com.as.common.messages.CategoryMessage;
import com.as.common.messages.ChargeEntry;
import com.as.common.messages.ChequeFieldMessage;
import com.as.common.messages.ClientConfig;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.ConfigField;
import com.as.common.messages.ExpenseEntry;
import com.as.common.messages.GroupMessage;
import com.as.common.messages.ItemRef;
import com.as.common.messages.LabelMessage;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.PriceRule;
import com.as.common.messages.ProductEntry;
import com.as.common.messages.SessionDraft;
import com.as.common.messages.SettingValue;
import com.as.common.messages.SmsRequest;
import com.as.common.messages.TemplateMessage;
import com.as.common.messages.TransferRecord;
import com.as.common.messages.UserRights;
import com.as.common.messages.UserSession;
import com.as.common.utils.ModuleSettings;
import com.as.common.utils.SettingsStore;
import com.as.conn.ConnectionListener;
import com.as.conn.ConnectionListener2;
import com.as.interfaces.ActionHandler;
import com.as.interfaces.EditorListener;
import com.as.interfaces.ItemHandler;
import com.as.interfaces.ValueHandler;
import com.as.interfaces.ViewListener;
import com.as.interfaces.cellRenderer.CellStyle;
import com.as.lib.collections.DualKeyTable;
import java.awt.Component;
import java.awt.Frame;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JDialog;
import org.openide.util.NbBundle;
import org.openide.util.actions.SystemAction;

/**
 * Client-side cache of session, company and lookup data; most collections start null and are
 * created on first access through their getters, so read them through the getters, not the fields.
 */
public class ClientDataCache implements
            ConnectionListener, ConnectionListener2 {
    JDialog dialog;
    private Frame frame;
    private UserSession session;
    private CompanyInfo companyInfo;
    private ClientConfig clientConfig;
    private UserRights pendingRequest;
    private ClientState state = new ClientState();
    private int retryCount = 0;
    private int counterB = 0;
    private String mode;
    private boolean active = false;
    private boolean ready;
    private Date lastDate;
    private ArrayList<String> cachedNames = null;
    private ArrayList<String> cachedCodes = null;
    private ArrayList<String> branchNames = null;
    private ArrayList<String> cachedLabels = null;
    private ArrayList<String> cachedTitles = null;
    private Hashtable<Long, Account> accountsById = null;
    private Hashtable<Long, AccountEntry> entriesById = null;
    private Hashtable<String, Account> accountsByCode = null;
    private Hashtable<String, AccountEntry> entriesByCode = null;
    private Hashtable<String, SchemeRef> itemsByName = null;
    private Hashtable<Long, SchemeRef> itemsById = null;
    private Hashtable<Long, Long> linkedIds = null;
    private Vector entryList = null;
    public Hashtable<String, SettingValue> settingValues = null;
    private Hashtable<String, LookupEntry> lookupEntries = null;
    private Hashtable<String, ReferenceEntry> referencesByName = null;
    public Hashtable<Long, CacheRecord> cacheRecords = null;
    private Hashtable<Long, CategoryMessage> categoriesById = null;
    private Hashtable<String, CategoryMessage> categoriesByName = null;
    private Hashtable<Long, TaxRate2> taxRatesById = null;
    private Hashtable<String, String> stringValues = new Hashtable<>();
    private Hashtable<Long, ChargeEntry> chargesById = null;
    private Hashtable<Long, GroupMessage> groupsById = null;
    private Hashtable<String, TemplateMessage> templatesByName = null;
    private Hashtable<Long, ExpenseEntry> ordersByRef = null;
    private Vector<AccountEntry> entries = null;
    private Vector<ItemRef> bankEntries = null;
    private Vector<BarCodeConfigMessage> bills = null;
    public Vector items = new Vector<>();
    private Vector recordList = null;
    private Vector bankAccounts = null;
    private Vector transfers = null;
    private Vector<TransferRecord> transferRecords;
    private Hashtable<String, ProductEntry> productEntriesByName;
    private Hashtable<Long, ProductEntry> productEntriesById;
    private Hashtable pendingMap;
    private Hashtable cacheMap;
    private Hashtable requestMap;
    private Hashtable responseMap;
    private Hashtable listenerMap;
    private Hashtable settingsMap;
    private Hashtable propertyMap;
    private Hashtable attributeMap;
    private Hashtable formatMap;
    private Hashtable keyMap;
    private Hashtable labelMap;
    private Hashtable columnMap;
    private Hashtable filterMap;
    private Hashtable itemHandlers;
    private Hashtable<String, CellStyle> cellStyles;
    private Hashtable valueHandlers;
    private Vector<EditorListener> editorListeners;
    private Vector<ActionHandler> actionHandlers;
    private Vector<ViewListener> listeners3;
    private Hashtable<Integer, LabelMessage> labelsById;
    private Vector<LabelMessage> labelList;
    private Vector<LabelMessage> extraLabels;
    private Hashtable<String, LabelMessage> labelsByName;
    private Vector pendingActions;
    private String brandName;
    private boolean refreshed;
    private DualKeyTable<Long, String, ChequeFieldMessage> jobEntries;
    private Vector<ChequeFieldMessage> selectedChequeFields;
    private Vector<ProductEntry> productEntries;
    private java.sql.Date serverDate;
    private Hashtable<Integer, LabelMessage> labelsByCode;
    private Hashtable<String, ConfigField> configFieldsByName;
    private Hashtable<Long, ConfigField> configFieldsById;
    private Vector miscItems;
  
    public final Vector<AccountEntry> getEntries() {
        if (entries == null) {
            entries = new Vector<AccountEntry>();
        }
        return entries;
    }

    public final Hashtable<Long, Account> getAccountsById() {
        if (accountsById == null) {
            accountsById = new Hashtable<Long, Account>();
        }
        return accountsById;
    }

    public final Hashtable<Long, AccountEntry> getEntryMapById() {
        if (entriesById == null) {
            entriesById = new Hashtable<Long, AccountEntry>();
        }
        return entriesById;
    }

    public final Hashtable<String, Account> getAccountsByCode() {
        if (accountsByCode == null) {
            accountsByCode = new Hashtable<String, Account>();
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
     * Built once from bankEntries, skipping blank h() values, and not rebuilt afterwards. Until
     * bankEntries is set it stays null and an empty list is returned.
     */
    public final ArrayList getNameList() {
        if (branchNames == null && bankEntries != null) {
            branchNames = new ArrayList<String>();
            for (int i = 0; i < bankEntries.size(); i++) {
                ItemRef e = bankEntries.elementAt(i);
                if (e.h() != null
                        && !e.h().trim().equals("")) {
                    branchNames.add(e.h());
                }
            }
        }
        // Returns a shallow copy, so callers can change the list without changing the cache.
        return copyList(branchNames);
    }

    /**
     * The width argument goes to the height attribute and the height argument to width. The file
     * path is joined with a backslash onto companyInfo.R(), so companyInfo must be set.
     */
    public final String buildImageTag(String file, int imageW, int imageH) {
        if (file != null) {
            return "<html><img src= \"file:"
                    + companyInfo.R()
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
        if (session.G()||session.H()||session.I()||session.B()){
           return true;
        }
        return false;
    }

    public final int getAccountType() {
        return session.ak();
    }

    /**
     * Names come back in the order of getTaxRates(); a null source gives an empty list.
     */
    public final ArrayList getTaxRateNames() {
        ArrayList list = new ArrayList();
        if (getTaxRates()!=null) {
        for (int i = 0; i < getTaxRates().size(); i++) {
            TaxRate2 tr = (TaxRate2) getTaxRates().elementAt(i);
            list.add(tr.f());
        }
        }
        return list;
    }

    /**
     * Throws if no ledger exists for the id, or if aq() is null.
     */
    public final boolean hasLedgerText(long id) {
        LedgerAccount ledger = (LedgerAccount) getSectionsById().get(id);
        if ((ledger.aq().i() != null)
                && (ledger.aq().i().trim().length() > 0)) {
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
        if (PermissionChecker.a(16)) {
            if (retryCount > 0 && retryCount < 10) {
                MessageBox.a(frame, "Eway Generation Limit Left: " + retryCount);
                return true;
            } else if (retryCount > 0) {
                return true;
            }
            MessageBox.c(frame, "Eway Generation Limit Exceed.");
        }
        return false;
    }

    /**
     * Same rule as checkEwayLimit, using permission 27 and counterB.
     */
    public final boolean checkEInvoiceLimit() {
        if (PermissionChecker.a(27)) {
            if (counterB > 0 && counterB < 10) {
                MessageBox.a(frame, "EInvoice Limit Left: " + counterB);
                return true;
            } else if (counterB > 0) {
                return true;
            }
            MessageBox.c(frame, "E Invoice Limit Exceed.");
        }
        return false;
    }

    /**
     * Returns true in the ModuleSettings.v() mode, or when session.k() holds and either ak() is 29
     * or ae() is above 0. The dialog shows only when k() holds and ae() is exactly 0; a negative
     * ae() returns false with no message.
     */
    public final boolean checkSmsAllowed() {
        if (ModuleSettings.v()) {
            return true;
        }
        if (session.k()) {
            if (session.ak() == 29) {
                return true;
            }
            if (session.ae() > 0) {
                return true;
            }
        }
        // Repeats the ae() > 0 test made above, so it never changes the result.
        if (session.k()) {
            if (session.ae() > 0) {
                return true;
            }
        }
        if (session.k()) {
            if (session.ae() == 0) {
                MessageBox.c(frame, "Balance not enough to send SMS. \n" + ((session.getFailMessage() != null) ? session.getFailMessage() : ""));
                return false;
            }
        }
        return false;
    }

    /**
     * In the ModuleSettings.v() mode nothing is sent; the message, recipients and balance are
     * shown in a dialog instead.
     */
    public final void sendSmsMessage(String msgBody, Vector phoneNumbers, long targetId) {
        if (ModuleSettings.v()) {
            MessageBox.a(frame, msgBody + "\n  To: " + phoneNumbers + "\n SMS Company : " + session.k() + "\n SMS Left : " + session.ae());
        } else {
            if (targetId > 0 && checkSmsAllowed()) {
                // A balance below 200 only warns; the send still goes ahead.
                if (session.ae() < 200) {
                    MessageBox.a(frame, "Your Sms Balance is " + session.ae() + " \n  Please  Re-Purchase");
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
                            sms.a((Vector) item);
                        } else if (item instanceof String) {
                            Vector numbers = new Vector();
                            numbers.add(item);
                            sms.a(numbers);
                        }
                        sms.a(msgBody);
                        sms.c(targetId);
                        // Uses the brandName field directly, which stays null until getBrandName()
                        // has been called once.
                        sms.setOldName(this.brandName);
                        sms.b("PAID_SMS");
                        sendRequest(sms, true);
                    }
                }
            }
        }
    }

    /**
     * Sends the deduction to the server and lowers the local ad() balance at once, without waiting
     * for a reply. Example: ad() = 500, amount = 20 gives a local 480.
     */
    public final void deductMailBalance(long amount) {
        SmsRequest sms2 = new SmsRequest();
        sms2.a(amount);
        sms2.b("UPDATE_MAIL_BAL");
        sendRequest(sms2, true);
        session.f(session.ad() - amount);
    }

    /**
     * In mode "A" the pendingRequest flag is skipped; otherwise pendingRequest.o() must also hold.
     * mode must not be null here.
     */
    public final boolean hasPositiveBalance() {
        boolean bal = mode.equals("A") ? true : pendingRequest.o();
        if (session.ad() > 0 && bal) {
            return true;
        }
        return false;
    }

    /**
     * @return the premium
     */
    public final boolean isPremium() {
        if (session.p()) {
            return true;
        }
        return false;
    }

    /**
     * null, empty or "NA" give 0. Any other name must be in getDetailsByName(), or the cast result
     * is null and k() throws.
     */
    public final long getTaxRateValue(String tax) {
        if (tax == null || tax.isEmpty() || tax.trim().equals("NA")) {
            return 0L;
        }
        return ((TaxRate2) getDetailsByName().get(tax)).k();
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
        QwertKeyboardAction action1 = (QwertKeyboardAction) SystemAction.get(QwertKeyboardAction.class);
        action1.getName();

        KeyPadAction action = (KeyPadAction) SystemAction.get(KeyPadAction.class);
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
      * a() equals currentAccountId; if one matches, every non-null draft is restored, not only the
      * matching ones.
      */
     public final void restoreSessions(long currentAccountId){
    File createSaleFile = null;
    File createPurchaseFile = null;
    File createSaleOrderFile = null;
    File createPurchaseOrderFile = null;
    File createPurchaseReturnFile = null;
     try{
       createSaleFile = SettingsStore.z("CreateSale");
       createPurchaseFile = SettingsStore.z("CreatePurchase");
       createSaleOrderFile = SettingsStore.z("CreateSaleOrder");
       createPurchaseOrderFile = SettingsStore.z("CreatePurchaseOrder");
       createPurchaseReturnFile = SettingsStore.z("CreatePurchaseReturnOnManual");
       
        SessionDraft createSale = (SessionDraft) ModuleSettings.a(createSaleFile);
        SessionDraft createPurchase = (SessionDraft) ModuleSettings.a(createPurchaseFile);
        SessionDraft createSaleOrder = (SessionDraft) ModuleSettings.a(createSaleOrderFile);
        SessionDraft createPurchaseOrder = (SessionDraft) ModuleSettings.a(createPurchaseOrderFile);
        SessionDraft createPurchaseReturn = (SessionDraft) ModuleSettings.a(createPurchaseReturnFile);

        //restore vlaue
        if( (createSale != null && createSale.a()==currentAccountId) || ( createPurchase != null && createPurchase.a()==currentAccountId)|| 
            (createSaleOrder != null && createSaleOrder.a()==currentAccountId) || (createPurchaseReturn!=null && createPurchaseReturn.a()==currentAccountId)
            || (createPurchaseOrder != null && createPurchaseOrder.a()==currentAccountId)){
            
            // Only a reply of 0 restores; any other choice, including closing the dialog, leaves
            // the drafts unrestored, and the finally block still deletes them.
            int restoreValue =  MessageBox.a((Component)frame,(Object)"Do you want to continue with your previous data.", "Restore Session");
            if(restoreValue==0){

            if(createSale!=null){
               SalesTopComponent util = SalesTopComponent.findInstance();
               if (util!=null&&!util.isOpened()){
                   util.open();
               }
               // readObject runs even when findInstance returned null, so a missing window throws
               // here; the catch below logs it and the later drafts in this block are skipped.
               util.readObject(createSale!=null?createSale.b():null);
            }
            if(createPurchase!=null){
                PurchaseTopComponent util = PurchaseTopComponent.findInstance();
                if (createPurchase!=null&&util!=null&&!util.isOpened()){
                    util.open();
                }
                util.readObject(createPurchase!=null?createPurchase.b():null);
            }
            if(createSaleOrder!=null){
                SaleOrderTopComponent util = SaleOrderTopComponent.findInstance();
               if (util!=null&&!util.isOpened()){
                   util.open();
               }
                util.readObject(createSaleOrder!=null?createSaleOrder.b():null);
            }
             if(createPurchaseOrder!=null){
                 PurchaseOrderTopComponent util = PurchaseOrderTopComponent.findInstance();
                if (createPurchaseOrder!=null&&util!=null&&!util.isOpened()){
                    util.open();
                }
                util.readObject(createPurchaseOrder!=null?createPurchaseOrder.b():null);
             }

             if(createPurchaseReturn!=null){
                 PurchaseReturnTopComponent util = PurchaseReturnTopComponent.findInstance();
                if (createPurchaseReturn!=null&&util!=null&&!util.isOpened()){
                    util.open();
                }
                util.readObject(createPurchaseReturn!=null?createPurchaseReturn.b():null);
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
                    this.itemsByName = new Hashtable<String, SchemeRef>();
                    this.itemsById = new Hashtable<Long, SchemeRef>();
                }
                getSchemeRefs().add(s);
                getItemsById2().put(s.m(), s);
                getItemsByCode2().put(s.az_(), s);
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
     * Indexes each field under both its c() id and its f() name; fields must not be null.
     */
    public final void addChequeFields(Vector<ChequeFieldMessage> fields) {
        for (ChequeFieldMessage field : fields) {
            getJobEntries().a(Long.valueOf(field.c()), field.f(), field);
        }
    }

    public final DualKeyTable<Long, String, ChequeFieldMessage> getJobEntries() {
        if (jobEntries == null) {
            jobEntries = new DualKeyTable<Long, String, ChequeFieldMessage>();
        }
        return this.jobEntries;
    }

    /**
     * Built once and then kept; later changes to mode, pendingRequest or the job entries do not
     * rebuild it. When neither mode "A" nor pendingRequest.I() holds, it stays empty.
     */
    public final Vector<ChequeFieldMessage> getSelectedChequeFields() {
        if (selectedChequeFields == null) {
            selectedChequeFields = new Vector<ChequeFieldMessage>();

            if (mode.equals("A") || pendingRequest.I()) {
                if (pendingRequest.U() != null) {

                    // U() holds ids separated by ';', for example "3;7" selects the fields with
                    // ids 3 and 7; ids with no matching entry are skipped.
                    String[] vals
                            = pendingRequest.U().split(";");
                    for (String val : vals) {
                        ChequeFieldMessage flag1
                                = (ChequeFieldMessage) getJobEntries().a(Long.valueOf(NumberUtil.c(val).longValue()));
                        if (flag1 != null) {
                            selectedChequeFields.add(flag1);
                        }
                    }
                } else {
                    // With no id list, the whole set from getJobEntries().b() is used instead of a
                    // filtered copy.
                    selectedChequeFields
                            = getJobEntries().b();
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
     * Keyed by e.a(), so a later entry with the same key replaces the earlier one.
     */
    public final void addExpenseEntries(Vector<ExpenseEntry> entryList) {
        if (entryList != null && !entryList.isEmpty()) {
            for (ExpenseEntry e : entryList) {
                getExpenseEntries().put(e.a(), e);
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
     * A duplicate d() or k() keeps the last entry in its index while the list keeps both.
     */
    public final void setProductEntries(Vector entries2) {
        this.productEntriesByName = new Hashtable<String, ProductEntry>();
        this.productEntriesById = new Hashtable<Long, ProductEntry>();
        this.productEntries = new Vector<ProductEntry>();
        for (int j = 0; j < entries2.size(); j++) {
            ProductEntry e
                    = (ProductEntry) entries2.elementAt(j);
            getProductEntriesByName().put(e.d(), e);
            getProductEntriesById().put(e.k(), e);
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
            getProductEntriesById().put(e.k(), e);
            getProductEntriesByName().put(e.d(), e);
        }
    }

    /**
     * Returns the live list, not a copy; changes made by the caller change the cache.
     */
    public final Vector<ProductEntry> getProductEntryView() {
        return getProductEntryList();
    }
    
}
