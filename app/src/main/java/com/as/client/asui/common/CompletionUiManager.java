/*
 * Builds the lookup list models (AdjustmentListModel) that completion fields read, taking their
 * rows from the client caches ClientDataCache, AppCache and AppCache2. One shared instance comes
 * from getInstance. On its first call, getInstance registers that instance with ClientDataCache
 * under the key "CompletionUi" for type/style, master-data, value, item and transport callbacks.
 * Some getters build their model once, keep it in a field and return that same object afterwards.
 * The callbacks refresh those kept models from the cache only when they already exist, and the
 * clear methods set them to null so the next getter rebuilds; all other getters build a new model
 * on each call. Static helpers turn cached tax rates, shelves and item groups into name lists, and
 * add or drop a leading "All" row.
 */
package com.as.client.asui.common;

import com.as.common.BatchBuffer;
import com.as.common.BatchDetailRow;
import com.as.common.ItemBatch;
import com.as.common.Job;
import com.as.common.LedgerEntry;
import com.as.common.TaxRate2;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.Breakdown;
import com.as.common.messages.ChequeFieldMessage;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.Designation;
import com.as.common.messages.Employee;
import com.as.common.messages.Form;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.Shelf;
import com.as.common.messages.StockMessage;
import com.as.common.messages.StyleCreatedMessage;
import com.as.common.messages.StyleDeletedMessage;
import com.as.common.messages.TypeDeletedMessage;
import com.as.common.messages.crm.CrmRecord;
import com.as.interfaces.AdjustmentListModel;
import com.as.interfaces.ContactChangeListener;
import com.as.interfaces.ItemHandler;
import com.as.interfaces.MasterDataListener;
import com.as.interfaces.SaleUiHandler;
import com.as.interfaces.TransportListener;
import com.as.interfaces.TypeStyleListener;
import com.as.interfaces.ValueHandler;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Acts as the target for several cache listener interfaces: its callbacks either refresh a kept
 * model when its field is set, or set kept fields to null so their getters rebuild, and a few do
 * nothing.
 */
public final class CompletionUiManager implements MasterDataListener, ContactChangeListener, ValueHandler, ItemHandler, TransportListener, SaleUiHandler, TypeStyleListener {

    /**
     * Set by the first getInstance call and never replaced, so every caller shares the same kept
     * models.
     */
    private static CompletionUiManager instance;

    /**
     * Line-list model kept by getTypeList; TypeCreatedSuccessfully, TypeCreatedFailed and
     * TypeDeletedSuccessfully refresh it with the cache's current line list.
     */
    private AdjustmentListModel typeList = null;    
    /**
     * Kept by getStyleList; the style created, deleted and delete-failed callbacks refresh it with
     * the cache's group list.
     */
    private AdjustmentListModel styleList = null;    
    /**
     * Contact model kept by getDesignationList. ContactCreatedSuccessfully refreshes it with all
     * contacts, and clearContactList and onContactUpdated set it back to null so the next call
     * rebuilds it for the current user type.
     */
    private AdjustmentListModel contactList = null;    
    private AdjustmentListModel defaultList = null;    
    private AdjustmentListModel unusedSource = null;    
    /**
     * Cash-ledger model kept by getLedgerList and refreshed by updateLedgerList.
     */
    private AdjustmentListModel ledgerList = null;
    /**
     * Kept by getReceiptList over the sale accounts, as paymentList is over the purchase accounts;
     * clearReceiptLists drops both together.
     */
    private AdjustmentListModel receiptList = null;
    private AdjustmentListModel paymentList = null;
    /**
     * Transport model kept by getSimpleSource; onItemUpdated refreshes it with the cache's stock
     * groups.
     */
    private AdjustmentListModel simpleList = null;
    /**
     * Kept by getNarrationSource; nothing in this class refreshes or clears it, so it lasts as
     * long as the instance.
     */
    private AdjustmentListModel narrationSource = null;
    /**
     * Kept by getNarrationData and refreshed by setNarrationData.
     */
    private AdjustmentListModel narrationList = null;
    /**
     * Kept by getContactSource; only onContactUpdated resets it.
     */
    private AdjustmentListModel contactHolder = null;
    /**
     * Kept by getPartySource and neither refreshed nor reset in this class.
     */
    private AdjustmentListModel partyList = null;
    /**
     * Kept by getJoinedSource from the rows of its first call; designationEnterSuccessfully does
     * not refresh it.
     */
    private AdjustmentListModel itemList = null;
    /**
     * Body-part model kept by getItemSource; designationEnterSuccessfully refreshes it with the
     * body-part list.
     */
    private AdjustmentListModel designationList = null;
    /**
     * Disease model kept by getVectorSource and refreshed with the disease list by
     * designationEnterSuccessfully.
     */
    private AdjustmentListModel designationPrimary = null;
    /**
     * Medicine model kept by getKeyedSource and refreshed with the medicine list by
     * designationEnterSuccessfully.
     */
    private AdjustmentListModel designationSecondary = null;
    /**
     * Type-5 contact model kept by getContactList; clearContactList and onContactUpdated reset it.
     */
    private AdjustmentListModel contactTypeList = null;

    /**
     * The first call creates the instance and then registers it with ClientDataCache; later calls
     * return it without registering again. The field is assigned before the registration calls, so
     * a getInstance call made from inside one of them returns this instance instead of creating
     * another.
     */
    public static CompletionUiManager getInstance() {
        if (instance == null) {
            instance = new CompletionUiManager();
            ClientDataCache.getInstance().addTypeStyleListener("CompletionUi", instance);
            ClientDataCache.getInstance().registerTypeStyleListener("CompletionUi", instance);
            ClientDataCache.getInstance().registerMasterDataListener("CompletionUi", instance);
            ClientDataCache.getInstance().registerValueHandler("CompletionUi", instance);
            ClientDataCache.getInstance().registerItemHandler("CompletionUi", instance);
            ClientDataCache.getInstance().registerTransportListener("CompletionUi", instance);

        }
        return instance;
    }

    public final AdjustmentListModel getTypeList() {
        // Built from a clone of the line list, so the model receives its own Vector rather than
        // the cache's object.
        if (typeList == null) {
            typeList = getTypeSource((Vector) ClientDataCache.getInstance().getLineList().clone(), false);
        }
        return typeList;
    }

    public final AdjustmentListModel getStyleList() {
        // Built on the first call only; the style callbacks keep it current afterwards.
        if (styleList == null) {
            styleList = new StyleModelSource(this);
        }
        return styleList;
    }

    public final AdjustmentListModel getLedgerList() {
        // Built once over the cash ledgers with the flag false; only updateLedgerList changes its
        // rows later.
        if (ledgerList == null) {
            ledgerList = this.getFlaggedSource( AppCache2.getInstance().getCashLedgers(), false);
        }
        return ledgerList;
    }

    public final AdjustmentListModel getDefaultList() {
        return getSourceList(false);
    }

    /**
     * Builds a new FlaggedSourceModel over the debtors and creditors on every call and passes
     * isBank as the model's inStore flag; unlike getReceiptList, nothing is kept.
     */
    public final AdjustmentListModel getSourceList(boolean isBank) {
            return getFlaggedSource(AppCache2.getInstance().getDebtorCreditors(), isBank);
    }

    public final AdjustmentListModel getReceiptList() {
        // Built once from the sale accounts; accounts added later appear only after
        // clearReceiptLists makes the next call rebuild.
        if (receiptList == null) {
            receiptList = getBookSource(AppCache2.getInstance()
                    .getSaleAccounts());
        }
        return receiptList;
    }

    /**
     * Afterwards getReceiptList and getPaymentList read the account lists again; models already
     * handed out are not touched.
     */
    public final void clearReceiptLists() {
        this.paymentList = null;
        this.receiptList = null;
    }
    
    /**
     * Drops the two contact models but not contactHolder, which only onContactUpdated resets.
     */
    public final void clearContactList() {
        this.contactList = null;
        this.contactTypeList = null;
    }

    
    public final AdjustmentListModel getPaymentList() {
        // Built once from the purchase accounts and kept until clearReceiptLists.
        if (paymentList == null) {
            paymentList = getBookSource( AppCache2.getInstance().getPurchaseAccounts());
        }
        return paymentList;
    }
    
   
    public final AdjustmentListModel getSimpleList() {
        return getItemListFor(false);
    }

    /**
     * Restricted users get a DepartmentTableModel over the agent accounts, and storeAccount is not
     * used; all other users get a FlaggedSourceModel with storeAccount as its flag. A new model is
     * built on each call.
     */
    public final AdjustmentListModel getItemListFor(boolean storeAccount) {
        if(ClientDataCache.getInstance().getCompanyInfo().isRestrictedUser())
            return getDepartmentSource(AppCache2.getInstance().getAgentAccounts());
        
        return getFlaggedSource( AppCache2.getInstance().getAgentAccounts(), storeAccount);
    }
    
    /** The agent list of these accounts (PurchaseOrderPanel; as getItemListFor over AppCache2.getAgentAccounts). */
    public final AdjustmentListModel getAgentNames(Vector accounts, boolean storeAccount) {
        // As in getItemListFor, a restricted user's model ignores storeAccount.
        if (ClientDataCache.getInstance().getCompanyInfo().isRestrictedUser())
            return getDepartmentSource(accounts);
        return getFlaggedSource(accounts, storeAccount);
    }

    /** The contact person list (PurchaseOrderPanel's name of getDesignationList, as SalesEntryPanel's contact field). */
    public final AdjustmentListModel getContactPersons() {
        return getDesignationList();
    }

    public final AdjustmentListModel getSimpleSource() {
        // getTransportSource builds a new model each time, so this is the only place a transport
        // model is kept.
        if (simpleList == null) {
            simpleList = getTransportSource();
        }
        return simpleList;
    }
    
    public final AdjustmentListModel getNarrationSource() {
        // loadDefaults runs only on this first call, before the cache is handed to the
        // CityTableModel; later calls return the kept model without loading again.
        if (narrationSource == null) {
            ClientDataCache appContext = ClientDataCache.getInstance();
            appContext.loadDefaults();
            narrationSource = new CityTableModel(this, appContext);
        }
        return narrationSource;
    }

    public final AdjustmentListModel getNarrationData() {
        if (narrationList == null) {
            narrationList = new NarrationTableModel(this);
        }
        return narrationList;
    }

    public final AdjustmentListModel getContactSource() {
        if (contactHolder == null) {
            contactHolder = new PersonSummaryTableModel(this);
        }
        return contactHolder;
    }

    public final AdjustmentListModel getPartySource() {
        if (partyList == null) {
            partyList = new RoomPlanTableModel(this);
        }
        return partyList;
    }

    public final AdjustmentListModel getVectorSource(Vector data) {
        // The data argument is used only on the first call. Later calls return the first model
        // whatever Vector they pass, and designationEnterSuccessfully refreshes it with the
        // disease list instead.
        if (designationPrimary == null) {
            designationPrimary = new DiseaseTableModel(this,data);
        }
        return designationPrimary;
    }
        
    public final AdjustmentListModel getKeyedSource(Vector data) {
        // The same rule as getVectorSource applies: only the first call's data reaches the
        // medicine model.
        if (designationSecondary == null) {
            designationSecondary = getMedicineSource(data);
        }
        return designationSecondary;
    }
    
    public final AdjustmentListModel getJoinedSource(Vector data) {
        // Only the first call's values build the model; later calls return it unchanged, because
        // nothing refreshes itemList.
        if (itemList == null) {
            itemList = getBodyPartSystemSource(data);
        }
        return itemList;
    }
    
    public final AdjustmentListModel getItemSource(Vector data) {
        // Uses the first call's data only; designationEnterSuccessfully later replaces the rows
        // with the body-part list.
        if (designationList == null) {
            designationList = new BodyPartTableModel(this,data);
        }
        return designationList;
    }
    
     public final AdjustmentListModel createLedgerSource(Vector data) {
        // Unlike the kept getters above, builds a new model on every call.
        return new LedgerTableModel(this,data);
    }
    
    public final AdjustmentListModel getCachedList(long description) {
        // StateTableModel keyed by description with the flag false; newStateSource passes a
        // country id resolved from the country's name.
        return getLongSource(description, false);
    }

    public final AdjustmentListModel getCachedListFor(long description, boolean isBank) {
        // Neither argument reaches the model: it is always built with key 0 and flag true.
        return getLongSource(0L, true);
    }

    /**
     * Caches its model in the contactList field. getContactList keeps its own type-5 model
     * separately.
     */
    public final AdjustmentListModel getDesignationList() {
        if (contactList == null) {
            
        // Restricted and agent users get every contact directly from the contact collection. Other
        // users get getVectorForType(0), which also holds every contact but in a new Vector, and
        // is empty when the collection is null.
        if (ClientDataCache.getInstance().getCompanyInfo().isRestrictedUser() 
                || ClientDataCache.getInstance().getCompanyInfo().isAgentUser()) {
            AppCache2 cache = AppCache2.getInstance();
            contactList = getPrivateSource(cache.getContactPersonCollection().getAll(), false);
        } else {
            contactList = getPrivateSource(CompletionUiManager.getVectorForType(0), false);
        }
        }
        return contactList;
    }

  
    public final AdjustmentListModel getResponseList() {
        Vector data = AppCache.getInstance().getFundEntries().getValues();
        // A null list is replaced by an empty Vector, so the model receives a list with zero rows.
        // The request, department and settings lists below use the same guard, and each builds a
        // new model per call.
        if (data == null) {
            data = new Vector();
        }
        return new ProjectTableModel(this, data);
    }

    public final AdjustmentListModel getRequestList() {
        Vector data = AppCache.getInstance().getFundDeposits().getValues();
        if (data == null) {
            data = new Vector();
        }
        return new ExpenseTypeTableModel(this, data);
    }
    
    /** The expense heads of a fund scheme (its SchemeBudgetMessage rows), for the scheme vouchers. */
    public final AdjustmentListModel getExpenseHeadList(Vector expenses) {
        return new ExpenseHeadTableModel(this, expenses);
    }

    /** The fund personnel (references and authorities of the scheme budget forms); a fresh model each call. */
    public final AdjustmentListModel getPersonnelList() {
        return new PersonnelTableModel(this, AppCache2.getInstance().getPersonalInfoStore().getValues());
    }

    public final AdjustmentListModel getDepartmentList() {
        Vector data = ClientDataCache.getInstance().getDepartments();
        if (data == null) {
            data = new Vector();
        }
        return getDepartmentSource(data);
    }
    
    public final AdjustmentListModel getSettingsList() {
        Vector data = AppCache.getInstance().getFundBalances().getValues();
        if (data == null) {
            data = new Vector();
        }
        return new ProjectSchemeTableModel(this, data);
    }
    
    /**
     * Holds only contacts of type 5. The model is cached in its own field, apart from the one
     * getDesignationList builds.
     */
    public final AdjustmentListModel getContactList() {
        if (contactTypeList == null) {
            // Kept after the first build; type-5 contacts added later show through
            // ContactCreatedSuccessfully's refresh or after a reset.
            contactTypeList = getPrivateSource(CompletionUiManager.getVectorForType(5), false);
        }
        return contactTypeList;
    }

    public final AdjustmentListModel getBatchListExcludingA() {
        // Only buffers whose status is set and is not "A" reach the model. Buffers with a null
        // status are left out, but as a side effect their code is filled from the challan option
        // that the menu state resolves for their id. Example: statuses null, "A" and "P" give a
        // one-row model holding the "P" buffer, and the null one gains a code.
        Vector data = ClientDataCache.getInstance().getContextList();
        Vector pending = new  Vector();
        for( BatchBuffer buf: (Vector<BatchBuffer>)data ) {
            if (buf.getStatus() == null) {
                // The id is turned into a String by concatenation before resolveCode reads it.
                buf.setCode(DropdownOptions.getChallanOptionCode(
                        ClientDataCache.getInstance().getMenuState().resolveCode(""+buf.getId())).getName());
            } else if (!buf.getStatus().equals("A") ) {
                pending.add(buf);
            } 
               
        }
        return getAppUserSource(pending);
    }
 
    /** The lookup model of a ledger list (UserSettingsPanel's out-source owners) = getFlaggedSource(items, false). */
    public final AdjustmentListModel buildOptions(Vector items) {
        return getFlaggedSource(items, false);
    }

    /** The lookup model of a ledger list (CardSettlementDialog's accounts) = getFlaggedSource(items, false). */
    public final AdjustmentListModel getLedgerSource(Vector items) {
        return getFlaggedSource(items, false);
    }

    /**
     * Builds the same model as buildOptions and getLedgerSource: a new FlaggedSourceModel with the
     * flag false.
     */
    public final AdjustmentListModel getSourceFor(Vector items) {
        return getFlaggedSource(items, false);
    }
    
    /**
     * Most flagged lookups in this class go through this method; getFlaggedList builds the same
     * model the same way, and both build a new one on each call.
     */
    public final AdjustmentListModel getFlaggedSource(Vector items, boolean inStore) {
        ClientDataCache appContext = ClientDataCache.getInstance();
        return new FlaggedSourceModel(this,items, inStore, appContext);
    }
    public final AdjustmentListModel getFlaggedList(Vector items, boolean inStore) {
        ClientDataCache appContext = ClientDataCache.getInstance();
        return new FlaggedSourceModel(this,items,inStore, appContext);
    }
    
    public final AdjustmentListModel getItemTableSource(Vector items, boolean inStore) {
        ClientDataCache appContext = ClientDataCache.getInstance();
        // The inStore argument is not passed on; the model always gets false, as does
        // getBranchSource's model.
        return new ItemTableModel(this,items,false, appContext);
    }
    
    public final AdjustmentListModel getBranchSource(Vector items, boolean inStore) {
        ClientDataCache appContext = ClientDataCache.getInstance();
        return new BranchTableModel(this,items,false, appContext);
    }
    
    /**
     * For each breakdown of each batch, scales "Pcs" amounts and "Box" pack counts by the batch
     * quantity over the breakdown's divisor. It then records every breakdown's final amount in
     * packSpecs under the batch's item id and unit name. The batches are changed in place, and
     * packSpecs is added to rather than replaced, so callers pass in the map they want filled.
     */
    public static void applyBatchPricing(Vector<ItemBatch> items, HashMap<Long, HashMap<String, BigDecimal>> packSpecs) {
        ClientDataCache ctx = ClientDataCache.getInstance();
        for (int k=0; k<items.size(); k++) {
           ItemBatch batch = items.elementAt(k);
           Vector<Breakdown> breakdowns = batch.getBreakdowns();
           for (int i=0; i<breakdowns.size(); i++) {
                Breakdown breakdown = breakdowns.elementAt(i);
                // The unit name of the breakdown id picks the branches below; names other than
                // "Pcs" and "Box" change nothing and only have their amount recorded.
                String code = BillCalculator.getInstance().getUnitName(breakdown.getId());
                // For "Pcs", the amount becomes amount × quantity ÷ divisor, rounded to scale 0
                // with HALF_UP. Example: 12 × 5 ÷ 6 = 10. A null
                // amount counts as zero.
                if (code.equals("Pcs") && breakdown.getDivisor() != null)
                breakdown.setAmount(ValueFormatter.nonNullAmount(breakdown.getAmount()).multiply(batch.getQuantity()).divide( ValueFormatter.roundedAmount(breakdown.getDivisor()), 0, RoundingMode.HALF_UP));
                
                // For "Box" the pack count becomes packCount × quantity ÷ divisor, rounded up; a
                // quantity equal to the divisor leaves it alone. Example: pack count 3, quantity
                // 10 and divisor 4 give 30 ÷ 4 = 7.5, rounded up to 8.
                if (code.equals("Box") && breakdown.getDivisor() != null && ValueFormatter.compareAmounts(batch.getQuantity(), ValueFormatter.roundedAmount(breakdown.getDivisor())) != 0) {
                     // The pack count is read through its text form so that it can be multiplied
                     // as a BigDecimal.
                     BigDecimal packCount = ValueFormatter.parseDecimal(batch.getPackCount() + "");
                     batch.setPackCount((packCount.multiply(batch.getQuantity())).divide( ValueFormatter.roundedAmount(breakdown.getDivisor()), 0, RoundingMode.CEILING).longValue());
                    
                }
                // Fetches or creates the item's map and puts it back, so a newly created map is
                // stored. A later breakdown of the same item with the same unit name overwrites
                // the earlier amount, and the "Pcs" amount stored is the scaled one.
                HashMap<String, BigDecimal> brkList = packSpecs.get(batch.getItemId());
                if (brkList == null) brkList = new HashMap<String, BigDecimal>();
                brkList.put(code, breakdown.getAmount());
                packSpecs.put(batch.getItemId(), brkList);
           }
        }
    }
    
   public final AdjustmentListModel getLotSource(Vector<Job> jobs, boolean inStore) {
        // A new lot model over the jobs on each call, with inStore passed through.
        ClientDataCache appContext = ClientDataCache.getInstance();
        return new LotInfoTableModel(this, jobs,inStore, appContext);
    }
    public final AdjustmentListModel getTransportSource() {
        return new TransportTableModel(this);
    }
    
    public final AdjustmentListModel getTransportModelSource() {
        return new TransportModelSource(this);
    }
    
    public final AdjustmentListModel getTypeSource(Vector payees, boolean inStore) {
        // The inStore argument is ignored and the model gets false; getTransportRateSource
        // likewise ignores isBank.
        return new TypeModelSource(this, payees, false);
    }
    
    public final AdjustmentListModel getTransportRateSource(Vector rates, boolean isBank) {
        return new TransportRateListModelSource(this, rates, false);
    }
    
    public static Vector getMessageNames() {
        // One name per shelf, in the cache's shelf order.
        Vector names = new Vector();
        Vector lines = ClientDataCache.getInstance().getShelfList();
        for (int i = 0; i < lines.size(); i++) {
            Shelf line = (Shelf) lines.elementAt(i);
            names.add(line.getName());
        }
        
        return names;
    }
    
    public final AdjustmentListModel getBookSource(Vector transactions) {
        return new BookModelSource( this, transactions);
    }
    
    public final AdjustmentListModel getJobSource(Vector jobs) {
        return new JobTableModel(this, jobs);
    }  
    
    public final AdjustmentListModel getAltSource(Vector salesmen) {
        return getNamedSource(salesmen, null);
    }
        
    public final AdjustmentListModel getNamedSource(Vector salesmen, String altName) {
        return new PrintFormatTableModel(this, altName, salesmen);
    }

    public final AdjustmentListModel getEmployeeSource(Vector<Employee> users, boolean b) {
        return new EmployeeTableModel2(this, users, b);
    }
    
    private AdjustmentListModel getPrivateSource(Vector debtors, boolean isBank) {
        return new PersonTableModel(this, debtors, isBank);
    }
    
    private AdjustmentListModel getLongSource(long description, boolean inStore) {
        return new StateTableModel(this, description, inStore);
    }
    
    public final AdjustmentListModel getMedicineSource(Vector names) {
        return new MedicineTableModel(this,names);
    }
    
    public final AdjustmentListModel getBodyPartSystemSource(Vector values) {
        return new BodyPartSystemTableModel(this, values);
    }

    /**
     * Keeps each tax rate of type 1 plus every rate of category 0, in cache order. Example: rates
     * (type 1, category 3), (type 5, category 0) and (type 14, category 2) give the first two
     * names. The debit, credit, group, account and party lists below follow the same rule with
     * types 5, 10, 14, 12 and 13, so category-0 rates appear in all of them.
     */
    public static ArrayList getLedgerNames() {
        ArrayList list = new ArrayList();
        TaxRate2 rate;
        for (int i = 0; i < ClientDataCache.getInstance().getTaxRates().size(); i++) {
            rate = (TaxRate2)ClientDataCache.getInstance().getTaxRates().elementAt(i);
            if (rate.getType() == 1L || rate.getCategory() == 0L) {
                list.add(rate.getName());
            }
        }
        return list;
    }

    public static ArrayList getDebitNames() {
        ArrayList list = new ArrayList();
        TaxRate2 rate;
        for (int i = 0; i < ClientDataCache.getInstance().getTaxRates().size(); i++) {
            rate = (TaxRate2)ClientDataCache.getInstance().getTaxRates().elementAt(i);
            if (rate.getType() == 5L || rate.getCategory() == 0L) {
                list.add(rate.getName());
            }
        }
        return list;
    }

    public static ArrayList getCreditNames() {
        ArrayList list = new ArrayList();
        TaxRate2 rate;
        for (int i = 0; i < ClientDataCache.getInstance().getTaxRates().size(); i++) {
            rate = (TaxRate2)ClientDataCache.getInstance().getTaxRates().elementAt(i);
            if (rate.getType() == 10L || rate.getCategory() == 0L) {
                list.add(rate.getName());
            }
        }
        return list;
    }

    public static ArrayList getGroupNames() {
        ArrayList list = new ArrayList();
        TaxRate2 rate;
        for (int i = 0; i < ClientDataCache.getInstance().getTaxRates().size(); i++) {
            rate = (TaxRate2)ClientDataCache.getInstance().getTaxRates().elementAt(i);
            if (rate.getType() == 14L || rate.getCategory() == 0L) {
                list.add(rate.getName());
            }
        }
        return list;
    }

    /** Names of the given ledger accounts, in their order (TaxModifyController's account choice). */
    public static ArrayList getAccountNames(Vector accounts) {
        ArrayList list = new ArrayList();
        for (Object account : accounts) {
            // Each element is cast to LedgerAccount, so a list holding another row type throws
            // ClassCastException.
            list.add(((LedgerAccount) account).getName());
        }
        return list;
    }

    public static ArrayList getAccountNames() {
        ArrayList list = new ArrayList();
        TaxRate2 rate;
        for (int i = 0; i < ClientDataCache.getInstance().getTaxRates().size(); i++) {
            rate = (TaxRate2)ClientDataCache.getInstance().getTaxRates().elementAt(i);
            if (rate.getType() == 12L || rate.getCategory() == 0L) {
                list.add(rate.getName());
            }
        }
        return list;
    }

    public static ArrayList getPartyNames() {
        ArrayList list = new ArrayList();
        TaxRate2 rate;
        for (int i = 0; i < ClientDataCache.getInstance().getTaxRates().size(); i++) {
            rate = (TaxRate2)ClientDataCache.getInstance().getTaxRates().elementAt(i);
            if (rate.getType() == 13L || rate.getCategory() == 0L) {
                list.add(rate.getName());
            }
        }
        return list;
    }



    /**
     * Looks up each name other than "All" in the cache's items-by-code map and builds a flagged
     * model over the results; a null or empty list gives the model an empty Vector.
     */
    public final AdjustmentListModel getNamedNamesSource(ArrayList list,boolean inStore) {
        String name = "";
        Vector newList = new Vector();
        if (list != null && !list.isEmpty()) {
            Iterator iter = list.iterator();
            while (iter.hasNext()) {
                name = (String) iter.next();
                if (!name.equals("All")) {
                    newList.add(ClientDataCache.getInstance().getItemsByCode().get(name));
                }
            }
        }
        return getFlaggedList(newList, inStore);
    }

    /** getNamedItemsSource of a Vector (getLongListFor's group ledgers: the ledger lookup over them; or all items: the item lookup). */
    public final AdjustmentListModel getNamedItemsSource(List list, boolean inStore) {
        // Only the first element decides the model. A LedgerAccount gives the flagged ledger
        // lookup; any other value except a LedgerEntry gives the item lookup; a LedgerEntry first
        // row, an empty list or null goes on to the ArrayList overload.
        if (list != null && !list.isEmpty() && list.get(0) instanceof LedgerAccount) {
            return getFlaggedSource(new Vector(list), inStore);
        }
        if (list != null && !list.isEmpty() && !(list.get(0) instanceof LedgerEntry)) {
            return getItemList(new Vector(list), false);
        }
        // The conditional's type is ArrayList, so this calls the ArrayList overload rather than
        // this method again; there a null list gives an empty model.
        return getNamedItemsSource(list == null ? null : new ArrayList(list), inStore);
    }

    /**
     * Every element is cast to LedgerEntry. The VoucherTableModel is always built with the flag
     * false, so inStore does not reach it.
     */
    public final AdjustmentListModel getNamedItemsSource(ArrayList list, boolean inStore) {
        LedgerEntry account = null;
        Vector newList = new Vector();
        if (list != null && !list.isEmpty()) {
            Iterator iter = list.iterator();
            while (iter.hasNext()) {
                account = (LedgerEntry) iter.next();
                if (!account.equals("All")) {
                    newList.add(account);
                }
            }
        }
        return new VoucherTableModel(this, newList, false, ClientDataCache.getInstance());
    }

    public final AdjustmentListModel getLongListFor(long description, boolean isDebtor) {
        // A positive group id lists that group's ledger entries, and 0 or less lists all items.
        // The rows then go through getNamedItemsSource, which picks the model by the first row's
        // type, with isDebtor as the flag.
        return getNamedItemsSource(description > 0
                ? ClientDataCache.getInstance().getLedgerEntriesForGroup(description)
                : ClientDataCache.getInstance().getItems(), isDebtor);
    }

    public final AdjustmentListModel getFilteredItems(Vector filterSet) {
        return getPrivateSource(filterSet, false);
    }
    
    public final AdjustmentListModel getPrivateSourceOf(Vector debtors, boolean isBank) {
        return getPrivateSource(debtors, isBank);
    }
 
     public final AdjustmentListModel getInvoiceSource(Vector invoices) {
        return new InvoiceTableModel(this, invoices, false);
    }
  
    /**
     * Users with allowed ids ignore code: each ";"-separated id, trimmed, must parse as a long,
     * and the accounts filtered by it are added in that order, followed by the mapped accounts.
     * Example: "3; 7" adds the accounts for 3 and then those for 7. Without allowed ids, a
     * positive code gives that code's accounts, and 0 or less gives all account records.
     */
    private static Vector collectGroupsFor(long code) {
        Vector returnList = new Vector();
        if (ClientDataCache.getInstance().getUser().getAllowedIds() != null) {
            String[] allowedCodes = ClientDataCache.getInstance().getUser().getAllowedIds().split(";");
            for (String code1 : allowedCodes) {
                if (code1 != null) {
                    returnList.addAll(AppCache2.getInstance().getFilteredAccounts(Long.valueOf(code1.trim()).longValue()));
                }
            }
            if (!AppCache2.getInstance().getMappedAccounts().isEmpty()) {
                returnList.addAll(AppCache2.getInstance().getMappedAccounts());
            }
        } else {
            if (code > 0) {
                returnList = AppCache2.getInstance().getAccounts(code);
            } else {
                returnList = ClientDataCache.getInstance().getAccountRecords();
            }
        }
        return returnList;
    }

    public final AdjustmentListModel getLongList(long code) {
        return getFlaggedSource(collectGroupsFor(code), false);
    }

    public final AdjustmentListModel getDefaultLongList(long code, boolean isDebtor) {
        // Both arguments are ignored: the accounts are collected as for code 0, and the model gets
        // the flag true.
        return getFlaggedSource(collectGroupsFor(0), true);
    }

    /** Head office branch lookup: the accounts of the branches' group (70), "All" first when asked. */
    public final AdjustmentListModel getBranchList(boolean withAll) {
        // Reads the accounts of the group stored under key 70 in the cache's groups-by-id map and
        // passes withAll on to the model.
        Vector branches = ClientDataCache.getInstance().getGroupAccounts(ClientDataCache.getInstance().getGroupsById().get(70L).getId());
        return new BranchLedgerTableModel(this, branches, withAll, ClientDataCache.getInstance());
    }

    /** Item lookup of an item group's items (all items for group 0 or less). */
    public final AdjustmentListModel getItemList(long groupId, boolean withAll) {
        return getItemList(ClientDataCache.getInstance().getVouchersForGroup(groupId), withAll);
    }

    /** Item lookup over the given items; the field adds the "All" row when asked. */
    public final AdjustmentListModel getItemList(Vector items, boolean withAll) {
        // withAll is not passed on; the rows are set on the model after it is built.
        ItemListModel model = new ItemListModel(this);
        model.setRows(items);
        return model;
    }

    public final AdjustmentListModel getItemSourceFlag(boolean inStore) {
        // The same group-70 accounts as getBranchList, but in a FlaggedSourceModel with inStore as
        // its flag.
        Vector parties = ClientDataCache.getInstance().getGroupAccounts(ClientDataCache.getInstance().getGroupsById().get(70L).getId());
        return new FlaggedSourceModel(this, parties, inStore, ClientDataCache.getInstance());
    }

     public final void TypeCreatedSuccessfully(ChequeFieldMessage utilityMessage) {
       // A created type and a failed one both refresh the kept type model, here with the cache's
       // own line list rather than a clone. A null typeList is left alone, because getTypeList
       // reads the current list when it builds.
       if (typeList != null) {
           typeList.refresh(ClientDataCache.getInstance().getLineList());
       }
    }

    public final void TypeCreatedFailed(ChequeFieldMessage utilityMessage) {
         if (typeList != null) {
           typeList.refresh(ClientDataCache.getInstance().getLineList());
       }
    }

    public final void TypeDeletedSuccessfully(TypeDeletedMessage utilityMessage) {
         if (typeList != null) {
           typeList.refresh(ClientDataCache.getInstance().getLineList());
       }
    }

    public final void TypeDeletedfailed(TypeDeletedMessage utilityMessage) {
    }

    public final void StyleCreatedSuccessfully(StyleCreatedMessage styleCreatedMessage) {
        if (styleList != null) {
           styleList.refresh(ClientDataCache.getInstance().getGroupList());
       }
    }

    /**
     * A failed style creation refreshes nothing, whereas a failed style deletion does refresh the
     * kept style model.
     */
    public final void StyleCreatedFailed(StyleCreatedMessage styleCreatedMessage) {
    }

    public final void StyleDeletedSuccessfully(StyleDeletedMessage styleDeletedMessage) {
        if (styleList != null) {
            styleList.refresh(ClientDataCache.getInstance().getGroupList());
        }
    }

    public final void StyleDeletedfailed(StyleDeletedMessage styleDeletedMessage) {
        if (styleList != null) {
            styleList.refresh(ClientDataCache.getInstance().getGroupList());
        }
    }

    public final void updateLedgerList(LedgerAccount ledgerAccount) {
         // The ledger account passed in is not read; the whole cash-ledger list is read again.
         if (ledgerList != null) {
            ledgerList.refresh(AppCache2.getInstance().getCashLedgers());
        }
    }

    public final void onItemUpdated(Form itemx) {
        // Refreshes the kept transport model with stock groups; the Form argument is not read.
        if (simpleList != null) {
            simpleList.refresh(ClientDataCache.getInstance().getStockGroups());
        }
    }

    public final void setNarrationData() {
        if (narrationList != null) {
            narrationList.refresh(ClientDataCache.getInstance().getNarrationData());
        }
    }

    public final void onEmpty() {
    }

    /**
     * Category 0 copies every contact, and any other value keeps only contacts whose contact type
     * equals it. A null or empty collection gives an empty Vector, never null. Example: contact
     * types 5, 2 and 5 with category 5 give two contacts.
     */
    public static Vector getVectorForType(int category) {
        AppCache2 cache = AppCache2.getInstance();
        Vector orig = cache.getContactPersonCollection().getAll();
        Vector modified = new Vector();
        if( orig != null && orig.size() > 0) {
            for (int i = 0; orig.size() > i; i++) {
                ContactPerson pref = (ContactPerson) orig.elementAt(i);
                if (category == 0) {
                    modified.add(pref);
                } else if (pref.getContactType() == category) {
                    modified.add(pref);
                }
            }
        }
        return modified;
    }

    /**
     * Refreshes the designation model with every contact and the type-5 model with type-5
     * contacts only.
     */
    public final void ContactCreatedSuccessfully(LedgerAccount ledgerAccount) {
          // Each model is refreshed only if it has been built; the ledger account passed in is not
          // read.
          if (contactList != null) {
              AppCache2 cache = AppCache2.getInstance();
              contactList.refresh(cache.getContactPersonCollection().getAll());
          }
          if (contactTypeList != null) {
              contactTypeList.refresh(CompletionUiManager.getVectorForType(5));
          }
    }

    @Override
    public final void designationEnterSuccessfully(Designation utilityMessage) {
        // Each of the three models is refreshed only when built; itemList from getJoinedSource is
        // left as it is, and the Designation passed in is not read.
        if( designationList != null  ) {
            AppCache2 cache = AppCache2.getInstance();
            designationList.refresh(cache.getBodyPartList());
        }
        if( designationPrimary != null  ) {
            AppCache2 cache = AppCache2.getInstance();
            designationPrimary.refresh(cache.getDiseaseList());
        }
        if( designationSecondary != null  ) {
            AppCache2 cache = AppCache2.getInstance();
            designationSecondary.refresh(cache.getMedicineList());
        }
    }

    public final void designationEnterFailed(Designation utilityMessage) {
    }

    
    public final AdjustmentListModel getAccountSource(Vector groups) {
        return new AccountTableModel(this, groups);
    }
    
    /**
     * Used by getItemListFor and getAgentNames for restricted users, and by getDepartmentList.
     */
    private AdjustmentListModel getDepartmentSource(Vector accounts) {
        return new DepartmentTableModel(this, accounts);
    }
    
   public final AdjustmentListModel getSchemeExpenseSource(Vector entries) {
        return new SchemeExpenseTableModel(this, entries);
    }
   
   public final AdjustmentListModel getLocationSource(Vector entries) {
        return new LocationTableModel(this, entries);
    }
   
   public final AdjustmentListModel getSupportSource(Vector entries) {
       return new SupportTableModel(this, entries);
   }
   
   public final AdjustmentListModel getItemListSource() {
        // The model starts without rows here, unlike getItemList, which calls setRows.
        return new ItemListModel(this);
    }
   
   public final AdjustmentListModel getCurrencySource(Vector accounts) {
        return new CurrencyTableModel(this, accounts);
    }
   
    public final AdjustmentListModel getMonthsSource(Vector<ChequeFieldMessage> accounts) {
        return new MonthsTableModel(this, accounts);
    }

   public final AdjustmentListModel getRowsSource(Vector<StockMessage> accounts) {
        return new RowsTableModel(this, accounts);
    }
   
   public final AdjustmentListModel getOnlinePaymentSource(Vector<ChequeFieldMessage> fields, boolean b) {
        return new OnlinePaymentTableModel(this, fields, b);
    }

   public final AdjustmentListModel getCrmCycleSource(Vector<CrmRecord> records) {
        return new CrmCycleTableModel(this, records);
    }

   
    public final AdjustmentListModel getCrmUserSource(Vector contacts) {
        return new CrmUserTableModel(this, contacts);
    }

    public final AdjustmentListModel getAppUserSource(Vector users) {
        return new AppUserTableModel(this, users);
     }

    public final AdjustmentListModel getEmployeeListSource(Vector designations) {
       return new EmployeeTableModel(this, designations);
    }
    
   public final AdjustmentListModel getDesignationSource(Vector types) {
        return new DesignationTableModel(this, types);
    }
   
   public final AdjustmentListModel getQualificationSource(Vector objs) {
        return new QualificationTableModel(this, objs);
    }

    public final AdjustmentListModel getBatchDetailSource(Vector<BatchDetailRow> rows) {
        // Rows are rewritten only when feature 25 is enabled; otherwise they reach the model
        // unchanged.
        if (FeatureFlags.isEnabled(25)) {
            ClientDataCache.getInstance();
        
        for (int i=0; i< rows.size(); i++) {
            BatchDetailRow row = rows.elementAt(i);
            // Each row's quantity starts at 1, so a "Pcs" pair with a pack size yields value ÷
            // pack size. Example: value 24 with pack size 6 gives 24 × 1 ÷ 6 = 4, rounded HALF_UP
            // to scale 0.
            row.setQuantity(BigDecimal.ONE);
            if (row.getOldName() != null ) {
                 // getOldName holds comma-separated "unitId:value" pairs; each pair needs a colon
                 // and a value, or vals[1] throws ArrayIndexOutOfBoundsException.
                 String[] breakdowns = row.getOldName().split(",");
                 if (breakdowns != null) {
                     for (String pair: breakdowns) {
                         if( pair != null) {
                             String[] vals = pair.split(":");
                             if (vals != null) {
                                 // The unit id is parsed as a decimal and narrowed to long to look
                                 // up the unit name; names other than "Pcs", "Length" and
                                 // "Breadth" are skipped.
                                 String code = BillCalculator.getInstance().getUnitName(ValueFormatter.parseDecimal(vals[0]).longValue());
                                 switch (code) {
                                     case "Pcs":
                                         if (row.getPackSize() != null) {
                                            row.setQuantity(ValueFormatter.parseDecimal(vals[1]).multiply(ValueFormatter.nonNullAmount(row.getQuantity())).divide(ValueFormatter.nonNullAmount(row.getPackSize()),0, RoundingMode.HALF_UP));
                                         } else {
                                            // Without a pack size, the value itself becomes the
                                            // quantity.
                                            row.setQuantity(ValueFormatter.parseDecimal(vals[1]));
                                         }
                                         break;
                                     case "Length":
                                         row.setLength(ValueFormatter.parseDecimal(vals[1]));
                                         break;
                                     case "Breadth":
                                         row.setBreadth(ValueFormatter.parseDecimal(vals[1]));
                                         break;
                                 }
                                 
                             }
                         }
                     }
                 }
            }
        }
        }
        
        return new BatchDetailTableModel(this, rows);
    }  

    public final AdjustmentListModel getChequeFieldSource(List<String> options) {
        // Each name becomes a ChequeFieldMessage of type "D", in list order; a new model is built
        // on each call.
        Vector<ChequeFieldMessage> optList = new Vector<>();
        for (String name: options) {
            ChequeFieldMessage opt = new ChequeFieldMessage();
            opt.setName(name);
            opt.setType("D");
            optList.add(opt);
        }
        return new BarcodeDetailTableModel(this, optList);
    }

    /** The password modes' lookup (MasterSettingsPanel2) = getSimpleList. */
    public final AdjustmentListModel getNamesForMode(Vector<ChequeFieldMessage> modes) {
        // Calls the Vector overload of getSimpleList, not the parameterless one, so the modes
        // themselves become the rows.
        return getSimpleList(modes);
    }

    /** A lookup of ChequeFieldMessage rows (id, name), e.g. the CRM user list of commonUI.ActionDialogController. */
    public final AdjustmentListModel getSimpleList(Vector rows) {
        return new BarcodeDetailTableModel(this, rows);
    }

    /** The book lookup of the given accounts (as getReceiptList() over the sale accounts), not cached. */
    public final AdjustmentListModel getReceiptList(Vector accounts) {
        return getBookSource(accounts);
    }

    /** The rows themselves as options (matched by their text), e.g. sale return reasons. */
    public final java.util.ArrayList getStatusOptions(Vector rows) {
        // A new ArrayList holding the same row objects; adding or removing entries in it does not
        // change the Vector.
        return new java.util.ArrayList(rows);
    }

    public final AdjustmentListModel getFieldSource(Vector fields) {
        return new BarcodeDetailTableModel(this, fields);
    }

    public final AdjustmentListModel getClassSource(Vector types) {
        return new ClassListModel(this, types);
    }

     public final void onContactUpdated(ContactPerson contact) {
        // Drops all three kept contact models so that the next getters rebuild them. Models
        // already handed out are not refreshed, and the contact passed in is not read.
        contactHolder = null;
        contactList = null;
        contactTypeList = null;
    }
    
    public final void onContactChanged(ContactPerson contact) {
    }

    // Adds or removes the leading "All" entry depending on includeAll; returns a copy when it changes the list.
    static Vector applyAllOption(CompletionUiManager manager, Vector values, boolean includeAll) {
        // A null list gives a new Vector that holds only "All" when includeAll is set, and is
        // empty otherwise.
        if (values == null) {
            Vector result = new Vector();
            if (includeAll) {
                result.add("All");
            }
            return result;
        }
        if (includeAll) {
            // Only the first element is checked. Changes are made on a clone, so the caller's
            // Vector is left intact, and when nothing changes the same Vector is returned.
            // Example: ["A", "B"] with includeAll gives a new ["All", "A", "B"]; ["All", "A"]
            // without it gives ["A"].
            if (values.size() == 0 || !values.get(0).equals("All")) {
                Vector result = (Vector) values.clone();
                result.add(0, "All");
                return result;
            }
        } else if (values.size() > 0 && values.get(0).equals("All")) {
            Vector result = (Vector) values.clone();
            result.removeElementAt(0);
            return result;
        }
        return values;
    }

    /** The list models' call for applyAllOption: the rows with or without the leading "All". */
    static Vector getFlaggedSource(CompletionUiManager manager, Vector values, boolean includeAll) {
        return applyAllOption(manager, values, includeAll);
    }
    
 
    /** Delivery modes offered by the service invoice: the transport masters (= getTransportSource). */
    public final AdjustmentListModel getDeliveryModes() {
        return getTransportSource();
    }

    /** Other name of getFlaggedSource (ImportBankStatementDialog's ledger lookups). */
    public final AdjustmentListModel createListModel(Vector accounts, boolean inStore) {
        return getFlaggedSource(accounts, inStore);
    }

   /** The fund scheme lookup of the purchase panel's order field (= getSchemeExpenseSource). */
   public final AdjustmentListModel getSchemeNames(Vector entries) {
        return getSchemeExpenseSource(entries);
   }

    // Names SalePurchaseOtherDetailsDialog uses for the sources above.
    /** Ledger accounts of the group code, all accounts for 0 (= getLongList). */
    public final AdjustmentListModel newLedgerSource(long code) {
        return getLongList(code);
    }

    /** Lookup model of the given entries (= getSourceFor). */
    public final AdjustmentListModel newEcSource(Vector entries) {
        return getSourceFor(entries);
    }

    /** The party accounts, debtors and creditors (= getSourceList(false)). */
    public final AdjustmentListModel newPartySource() {
        return getSourceList(false);
    }

    /** States of the named country (= getCachedList of the country's id, as CompanyDetailsDialog does). */
    public final AdjustmentListModel newStateSource(String country) {
        // The country name is resolved to its id through the cache before the state model is built
        // with the flag false.
        return getCachedList(ClientDataCache.getInstance().getTertiaryStateIdByName(country));
    }

    /** The rows with or without the leading "All", as the payment list calls it (= applyAllOption). */
    public final Vector getModifiedRows(Vector values, boolean includeAll) {
        return applyAllOption(this, values, includeAll);
    }

    /** The batch lists' name for applyAllOption. */
    static Vector filterRows(CompletionUiManager manager, Vector values, boolean includeAll) {
        return applyAllOption(manager, values, includeAll);
    }

    /** Names of the cached item groups in name order, "All" first when asked (033 cart set rates). */
    public final Vector getItemGroups(boolean includeAll) {
        // Takes the group names from the keys of the groups-by-name map, sorts them in natural
        // order, then puts "All" first when includeAll is set.
        Vector names = new Vector(ClientDataCache.getInstance().getGroupsByName().keySet());
        java.util.Collections.sort(names);
        return applyAllOption(this, names, includeAll);
    }

    /** = getItemList of a long group id (041 LabTestDialog's item lookup). */
    public final AdjustmentListModel getItems(long description, boolean isDebtor) {
        return getItemList(description, isDebtor);
    }

    /** 028's item lookup = getItemList (0 = all items; not getLongListFor, whose rows are cast to LedgerEntry). */
    public final AdjustmentListModel getItems(int description, boolean isDebtor) {
        // The int widens to long, so this call reaches getItemList(long, boolean), where 0 lists
        // all items.
        return getItemList(description, isDebtor);
    }

    /** 028's name for getTypeList. */
    public final AdjustmentListModel getTypes() {
        return getTypeList();
    }

    /** 028's name for getStyleList. */
    public final AdjustmentListModel getStyles() {
        return getStyleList();
    }

    // ---- the clinic's lookup lists (041 ClinicDialog and the clinic windows) ----

    /** Patients (a BiKeyMap's values or a list) by name and mobile; the field asks for the "All" row itself. */
    public final AdjustmentListModel patientItems(Object patients, boolean withAll) {
        // A BiKeyMap gives its getAll rows, any other Collection is copied, and anything else,
        // null included, gives no rows. withAll is not passed to the model, and each column lambda
        // casts its row to Patient.
        Vector rows = patients instanceof com.app.lib.collections.BiKeyMap ? ((com.app.lib.collections.BiKeyMap) patients).getAll()
                : patients instanceof java.util.Collection ? new Vector((java.util.Collection) patients) : new Vector();
        return new ClinicListModel(this, "Patient Model", new String[] {"Patient", "Mobile"}, rows,
                p -> ((com.as.common.messages.Patient) p).getName(), p -> ((com.as.common.messages.Patient) p).getMobile());
    }

    /** = patientItems. */
    public final AdjustmentListModel toPatientItems(Object patients, boolean withAll) {
        return patientItems(patients, withAll);
    }

    /** Departments, sub departments or services (a list, or a map's values) by name and description. */
    public final AdjustmentListModel toServiceItems(Object items) {
        // A Map gives its values and a Collection is copied; anything else, null included, gives
        // an empty row list.
        Vector rows = items instanceof java.util.Map ? new Vector(((java.util.Map) items).values())
                : items instanceof java.util.Collection ? new Vector((java.util.Collection) items) : new Vector();
        return new ClinicListModel(this, "Service Model", new String[] {"Name", "Description"}, rows,
                s -> ((com.as.common.messages.ServiceItem) s).getName(), s -> ((com.as.common.messages.ServiceItem) s).getDescription());
    }

    /** Sale books (ledgers) by name and alias. */
    public final AdjustmentListModel getBookList(Vector books) {
        return new ClinicListModel(this, "Book Model", new String[] {"Book", "Alias"}, books,
                b -> ((com.as.common.messages.LedgerAccount) b).getName(), b -> ((com.as.common.messages.LedgerAccount) b).getAlias());
    }

    /** Customer ledgers by name and alias. */
    public final AdjustmentListModel getCustomerList(Vector customers) {
        return new ClinicListModel(this, "Customer Model", new String[] {"Customer", "Alias"}, customers,
                c -> ((com.as.common.messages.LedgerAccount) c).getName(), c -> ((com.as.common.messages.LedgerAccount) c).getAlias());
    }

    /** Doctors as "code # name" with their specialty. */
    public final AdjustmentListModel toDoctorItems(Vector<com.as.common.messages.Doctor> doctors) {
        // The first column joins code and name with " # ", so code 12 shows as "12 # " followed by
        // the name.
        return new ClinicListModel(this, "Doctor Model", new String[] {"Doctor", "Specialty"}, doctors,
                d -> ((com.as.common.messages.Doctor) d).getCode() + " # " + ((com.as.common.messages.Doctor) d).getName(),
                d -> ((com.as.common.messages.Doctor) d).getSpecialty());
    }

    /** Medicines by name and description (the medicine lookup model). */
    public final AdjustmentListModel medicineItems(Vector medicines) {
        // Builds a new medicine model on each call, unlike getKeyedSource, which keeps its first
        // one.
        return getMedicineSource(medicines);
    }

    /** Diseases (problems) by name and description. */
    public final AdjustmentListModel problemItems(Vector problems) {
        // Builds a new model on each call, unlike getVectorSource, which keeps its first
        // DiseaseTableModel.
        return new DiseaseTableModel(this, problems);
    }

    /** Body parts by name (the body-part lookup model, built afresh). */
    public final AdjustmentListModel bodyPartItems(Vector bodyParts) {
        // Builds a new model on each call, unlike getItemSource, which keeps its first one.
        return new BodyPartTableModel(this, bodyParts);
    }

    /** Body-part groups by name and detail. */
    public final AdjustmentListModel groupItems(java.util.Map groups) {
        // groups must not be null, because its values are copied into the row Vector.
        return new ClinicListModel(this, "Group Model", new String[] {"Group", "Detail"}, new Vector(groups.values()),
                g -> ((com.as.common.messages.StdItem) g).getName(), g -> ((com.as.common.messages.StdItem) g).getDetail());
    }

    /** Lab results by id. */
    public final AdjustmentListModel resultItems(Vector results) {
        // The second column has an empty header and shows an empty string for every row.
        return new ClinicListModel(this, "Result Model", new String[] {"Result", ""}, results,
                r -> ((com.as.common.RecordEntry) r).getId(), r -> "");
    }

    /**
     * Item lookup whose rows are the items as ItemRecord, the record the jewellery windows read the
     * picked item as (JewelItemAddListener, the repair slip's submit): each cached item of the group
     * (all for 0 or less) copied by its properties, as BarcodeItemMapper copies a stock item; the
     * field adds the "All" row when asked.
     */
    public final AdjustmentListModel getItemRecordList(long groupId, boolean withAll) {
        Vector records = new Vector();
        // A null item list gives an empty model; withAll is not passed on.
        Vector items = ClientDataCache.getInstance().getVouchersForGroup(groupId);
        if (items != null) {
            for (Object item : items) {
                com.as.common.messages.ItemRecord record = new com.as.common.messages.ItemRecord();
                // Each item is copied into a new ItemRecord because the column lambdas cast rows
                // to ItemRecord; the cached item objects themselves are not put in the model.
                RequestFactory.copyProperties(item, record);
                records.add(record);
            }
        }
        return new ClinicListModel(this, "Item List", new String[] {"Item", "Code"}, records,
                r -> ((com.as.common.messages.ItemRecord) r).getName(), r -> ((com.as.common.messages.ItemRecord) r).getCode());
    }
}
