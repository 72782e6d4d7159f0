package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;
import com.as.client.asui.ItemKeyUtil;
import com.as.common.AdjustmentItem;
import com.as.common.BatchBuffer;
import com.as.common.Currency;
import com.as.common.ItemStyle;
import com.as.common.SchemeRef;
import com.as.common.TaxRate2;
import com.as.common.messages.AccountEntry;
import com.as.common.messages.AccountRecord;
import com.as.common.messages.Adjustment;
import com.as.common.messages.BarCodeConfigMessage;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.Fee;
import com.as.common.messages.Form;
import com.as.common.messages.Invoice2;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.ItemRef;
import com.as.common.messages.JnRecord;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ScheduleRecord;
import com.as.conn.Connection;
import com.as.conn.ConnectionListener;
import com.as.conn.ConnectionListener2;
import com.as.interfaces.AgListener;
import com.as.interfaces.AiListener;
import com.as.interfaces.AkListener;
import com.as.interfaces.AlListener;
import com.as.interfaces.AmListener;
import com.as.interfaces.AnListener;
import com.as.interfaces.ByListener;
import com.as.interfaces.CdListener;
import com.as.interfaces.CuListener;
import com.as.interfaces.DlListener;
import com.as.interfaces.DrListener;
import com.as.interfaces.DsListener;
import com.as.interfaces.DxListener;
import com.as.interfaces.EbListener;
import com.as.interfaces.EdListener;
import com.as.interfaces.EuListener;
import com.as.interfaces.JListener;
import com.as.interfaces.Panel;
import com.as.lib.collections.DualKeyTable;
import java.awt.Frame;
import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;
import javax.swing.JDialog;

public class ClientDataCache implements ConnectionListener, ConnectionListener2 {
	JDialog dialog;

	private String message = "";
	private static ClientDataCache instance;

	private Frame frame;

	private WindowRegistry dialogFactory;

	private Connection connection;

	private CompanyInfo companyInfo;

	private BatchBuffer batchBuffer = new BatchBuffer();

	private java.util.concurrent.ScheduledExecutorService scheduler;

	private int retryCount = 0;

	private boolean active = true;
	
	private String mode;
	
	private Hashtable<Long, AccountEntry> accountEntriesById = null;
	private Hashtable<String, AccountEntry> entriesByCode = null;
	
	
	private Hashtable<String, SchemeRef> schemeRefsByName = null;
	public Hashtable<String, Item> itemsByName = null;
	private Hashtable<String, ItemStyle> itemStylesByName = null;
	public Hashtable<Long, ItemStyle> itemStylesById = null;
	private Hashtable<String, String> aliases = new Hashtable<String, String>();
	
	private Hashtable<Long, Form> formsById = null;

	private Hashtable<Long, AccountRecord> productsById = null;
	private Hashtable<String, AccountRecord> productsByCode = null;
	private Hashtable<Long, Adjustment> detailsById = null;
    private Hashtable<Long, Vector<Adjustment>> detailsListById = null;
	
	public Vector<LedgerAccount> ledgerEntries = null;
	private Vector<Item> items = null;
	private Vector<Adjustment> assignedGrades = null;
	private Vector<Adjustment> detailList = null;
	private Vector<AccountRecord> products = null;
	private Vector<ScheduleRecord> scheduleRecords = null;
	
	private Vector<TaxRate2> accountGrades = null;
	private Vector<ItemRef> bankEntries = null;
	
	private Vector<Currency> currencies = new Vector<Currency>();

	private boolean loaded = false;
	
	private boolean ready;
	private Vector<BatchBuffer> batches = null;
	private Vector<AdjustmentItem> listeners = new Vector<AdjustmentItem>();
	private Vector<Adjustment> accountItemGroups = null;
	private Vector<Invoice2> invoices = null;
	private Vector<BarCodeConfigMessage> bills = null;
	private Vector auxiliaryRows = null;
	private Vector listeners2 = new Vector();
	private Vector pendingRemoves = new Vector();
	public Vector items2 = new Vector();
	private Vector cachedRows;

	private Vector handlers = null;
	private Vector openingBalances = null;
	private Vector bankAccounts = null;
	private Vector bankEntryList = null;
	private Vector dispatchRows = null;
	private Vector accountEntryList = null;
	private Vector adjustments = null;
	private Vector transfers = null;
	private Vector extraRows = null;
	private Hashtable<Long, JnRecord> transactionsById = null;
	private Hashtable<String, JnRecord> transactionsByKey = null;
	private Hashtable<Long, Long> idMap = null;
	private Vector<JnRecord> transactions = null;
	
	private DualKeyTable<Long, String, Fee> lineItemIndex;
	private Hashtable<Integer, CustomBarcodeTool> barcodeToolsById;
	private Hashtable<Integer, Panel> panels;
	private Hashtable akListeners;
	private Hashtable euListeners;
	private Hashtable euSecondaryListeners;
	private Hashtable agListeners;
	private Hashtable alListeners;
	private Hashtable aiListeners;
	private Hashtable aiSecondaryListeners;
	private Hashtable amListeners;
	private Hashtable dxListeners;
	private Hashtable anListeners;
	private Hashtable currenciesById;
	private Hashtable byListeners;
	private Hashtable cdListeners;
	private Hashtable auxiliaryTable;
	private Hashtable jListeners;
	private Hashtable secondaryJListeners;
	private Hashtable cuListeners;
	private Hashtable discountListeners;
	private Hashtable dsListeners;
	private Hashtable drListeners;
	private Hashtable edListeners;
	
	private Hashtable<Integer, Long> idIndex;

	
	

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
			CacheStore.getInstance();
			group = CacheStore.findGroup("Finished Goods");
		} else if (groupId == 29) {
			CacheStore.getInstance();
			group = CacheStore.findGroup("Raw Material");
		} else if (groupId == 31) {
			CacheStore.getInstance();
			group = CacheStore.findGroup("Consumables & Stores");
		} else if (groupId == 60) {
			CacheStore.getInstance();
			group = CacheStore.findGroup("Others");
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
					LedgerAccount ledgerAccount = (LedgerAccount) ledgerEntries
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
	public final Vector getVouchersForGroup(long groupId) {
		if (groupId > 0) {
			Vector ids = getDescendantIds(groupId);
			ids.add(new Long(groupId));
			Vector elements = new Vector();
			if (items != null) {
				for (int i = 0; i < items.size(); i++) {
					Item accountEntry = (Item) items.elementAt(i);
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
		return (String) aliases.get(aName);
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
				Adjustment aig = (Adjustment) aVector.elementAt(i);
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
				Adjustment aig = (Adjustment) aVector.elementAt(i);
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
				Fee groupTaxRef = (Fee) data.elementAt(i);
				if (i == 24000 || i == 23200) {
					System.err.println("for number : " + i);
				}
				String key = ItemKeyUtil.buildKey(groupTaxRef);
				Fee existing = (Fee) getLineItemIndex().getByKey(key);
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
			Fee existing = (Fee) getLineItemIndex().getByKey(key);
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
		return  (Fee) getLineItemIndex().getByKey(key);
	}
	
	/**
	 * Created lazily, so every index method can be called before any fees have been loaded.
	 */
	public final DualKeyTable<Long, String, Fee> getLineItemIndex() {
		if (lineItemIndex == null) {
			lineItemIndex = new DualKeyTable<Long, String, Fee>();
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
		if (productsByCode == null) {
			productsByCode = new Hashtable<String, AccountRecord>();
		}
		if (products == null) {
			products = new Vector();
		}
		for (int i = 0; i < data.size(); i++) {
			AccountRecord ji = (AccountRecord) data.elementAt(i);
			products.add(ji);
			productsById.put(ji.getId(), ji);
			productsByCode.put(ji.getCode(), ji);
		}
	}
	
	public final Hashtable getProductsById() {
		if (productsById == null) {
			productsById = new Hashtable<Long,AccountRecord>();
		}
		return productsById;
	}
	
	public final Hashtable getProductsByCode() {
		if (productsByCode == null) {
			productsByCode = new Hashtable<String, AccountRecord>();
		}
		return productsByCode;
	}
	
	/**
	 * Returns null when no products have been loaded, instead of creating the table.
	 */
	public final AccountRecord getProductByCode(String code) {
		if (productsByCode == null) {
			return null;
		} else {
			return (AccountRecord) productsByCode.get(code);
		}
		
	}
	
	
	/**
	 * Each record goes into both lookup tables and the list. A later record with the same id or
	 * key wins in its table, while the list keeps both.
	 */
	public final void addTransactions(Vector data) {
		for (int i = 0; i < data.size(); i++) {
			JnRecord tran = (JnRecord) data.elementAt(i);
			getTransactionsById().put(tran.getId(), tran);
			getTransactionsByKey().put(tran.getKey(), tran);
			getTransactionList().add(tran);
		}
	}
	public final Vector<JnRecord> getTransactionList() {
		if (transactions == null) {
			transactions = new Vector<JnRecord>();
		}
		return transactions;
	}
	
	public final Hashtable<Long, JnRecord> getTransactionsById() {
		if (transactionsById == null) {
			transactionsById = new Hashtable<Long, JnRecord>();
		}
		return transactionsById;
	}
	
	public final Hashtable<String, JnRecord> getTransactionsByKey() {
		if (transactionsByKey == null) {
			transactionsByKey = new Hashtable<String, JnRecord>();
		}
		return transactionsByKey;
	}
	
	public final JnRecord getTransactionById(Long id) {
		return (JnRecord) getTransactionsById().get(id);
	}
	public final JnRecord getTransactionByKey(String key) {
		return (JnRecord) getTransactionsByKey().get(key);
	}
	
	public final CustomBarcodeTool getWindow(int key) {
		return (CustomBarcodeTool) barcodeToolsById.get(key);
	}
	
	public final void putWindow(int key, CustomBarcodeTool po) {
		barcodeToolsById.put(key, po);
	}

	public final void putPanel(Integer key, Panel panel) {
		panels.put(key, panel);
	}
	
	public final Panel getPanel(int key) {
		return (Panel) panels.get(key);
	}

    public final Hashtable<Integer, Panel> getPanels() {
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

}
