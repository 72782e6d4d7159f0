package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.AccountGroup;
import com.as.common.DropdownOption;
import com.as.common.ItemCategory;
import com.as.common.ItemStyle;
import com.as.common.LookupItem;
import com.as.common.Narration;
import com.as.common.SchemeRef;
import com.as.common.TaxRate;
import com.as.common.messages.AuxRecord;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.City;
import com.as.common.messages.CodeEntry;
import com.as.common.messages.CodeRecord;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.FormRecord;
import com.as.common.messages.GroupedEntry;
import com.as.common.messages.Item;
import com.as.common.messages.ItemScheme;
import com.as.common.messages.KeyedRecord;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.LinesPayload;
import com.as.common.messages.LinkRecord;
import com.as.common.messages.ListEntry;
import com.as.common.messages.ListRecord;
import com.as.common.messages.MasterEntry;
import com.as.common.messages.Notice;
import com.as.common.messages.PartyEntry;
import com.as.common.messages.PendingRequest;
import com.as.common.messages.Preferences;
import com.as.common.messages.ReferenceRecord;
import com.as.common.messages.ScheduleRecord;
import com.as.common.messages.TemplateRecord;
import com.as.common.messages.ValueEntry;
import com.as.common.utils.ModuleSettings;
import com.as.common.utils.SettingsStore;
import com.as.conn.ConnectionListener;
import com.as.conn.ConnectionListener2;
import com.as.interfaces.ChangeObserver;
import com.as.interfaces.UiFiles.UiSettings;
import com.as.lib.collections.DualKeyTable;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.ScheduledExecutorService;
import java.util.stream.Collectors;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.border.Border;

/**
 * Client-side cache of reference and master data for the UI. Most collections start as null and
 * are created on first access through their getter. Read through the getter rather than the field,
 * because direct field access can hit null before anything has loaded.
 */
public class ClientDataCache implements ConnectionListener, ConnectionListener2 {

	JDialog dialog;
	private String message = "";
	private static ClientDataCache instance;
	private WindowRegistry dialogFactory;
	private BranchInfo session;
	private ValueFormatter amountFormatter;
	private CompanyInfo companyInfo;
	private Preferences detailInfo;
	private PendingRequest pendingRequest;
	private ScheduledExecutorService scheduler;
	private int retryCount = 0;
	private boolean active = true;
	private String mode;
	private boolean loaded = false;
	private boolean ready;
	private boolean editing;
	private Date startDate;
	private Vector pendingItems = new Vector();
	private Date endDate;
	private ArrayList<String> cachedNames = null;
	private ArrayList<String> cachedGroupNames = null;
	private ArrayList<String> cachedOtherNames = null;
	private ArrayList<String> branchNames = null;
	private ArrayList<String> names = null;
	private ArrayList<String> recentNames = null;
	private Hashtable<Long, MasterEntry> masterEntriesById = null;
	private Hashtable<Long, CodeEntry> codeEntriesById = null;
	private Hashtable<String, MasterEntry> masterEntriesByName = null;
	private Hashtable<String, CodeEntry> codeEntriesByName = null;
	private Hashtable<String, SchemeRef> schemeRefsByName = null;
	private Hashtable<Long, SchemeRef> schemeRefsById = null;
	private Hashtable<Long, Long> idMap = null;
	private Vector miscRows = null;
	private Hashtable<Long, ValueEntry> valueEntriesById = null;
	public Hashtable<String, ValueEntry> valueEntriesByName = null;
	private Hashtable<Long, ValueEntry> secondaryValueEntriesById = null;
	private Hashtable<String, ValueEntry> secondaryValueEntriesByName = null;
	private Hashtable<Long, LookupItem> lookupItemsById = null;
	private Hashtable<String, LookupItem> lookupItemsByName = null;
	private Hashtable<String, ItemCategory> linesByCode = null;
	public Hashtable<Long, ItemCategory> linesById = null;
	private Hashtable<String, ItemStyle> groupsByCode = null;
	public Hashtable<Long, ItemStyle> groupsById = null;
	public Hashtable<Long, LedgerAccount> ledgerAccountsById = null;
	public Hashtable<String, LedgerAccount> ledgerAccountsByName = null;
	private Hashtable<Long, LedgerAccount> indexedLedgerAccounts = null;
	private Hashtable<Long, ItemScheme> schemeIndex = null;
	private Hashtable<Long, ItemScheme> schemeMap = null;
	private Hashtable<String, ItemScheme> schemesByName = null;
	private Hashtable<Long, TaxRate> detailsById = null;
	private Hashtable<String, TaxRate> detailsByName = null;
	private Hashtable<String, String> textByKey = new Hashtable<>();
	private Hashtable<Long, TemplateRecord> templatesById = null;
	private Hashtable<String, TemplateRecord> templatesByName = null;
	private Hashtable<Long, ListRecord> listRecordsById = null;
	private Hashtable<Long, FormRecord> formsById = null;
	private Hashtable<String, FormRecord> formsByCode = null;
	private Hashtable<String, KeyedRecord> keyedRecordsByName = null;
	private Hashtable<Long, ScheduleRecord> schedulesById = null;
	public Hashtable<String, ScheduleRecord> schedulesByName = null;
	private Hashtable<Long, LinkRecord> linkRecordsById = null;
	private Hashtable<Long, CodeRecord> codeRecordsById = null;
	private Hashtable<String, CodeRecord> codeRecordsByName = null;
	private Hashtable listenerMap = new Hashtable();
	private Hashtable observerMap = new Hashtable();
	public Vector<LedgerAccount> ledgerEntries = null;
	private Vector<ItemScheme> lineItems = null;
	private Vector<FormRecord> forms = null;
	private Vector<ScheduleRecord> schedules = null;
	private Vector<TaxRate> taxRateList = null;
	private Vector pendingQueue = new Vector();
	private Vector pendingRemoves = new Vector();
	public Vector notices = new Vector();
	private DualKeyTable<Long, String, LinkRecord> linkRecordTable = null;
	private Vector lineList = null;
	private Vector groupList = null;
	private Vector accountGroups = null;
	private Vector optionList = null;
	private Hashtable<Long, ReferenceRecord> referenceRecordsById = null;
	private Vector cityList;
	private Vector auxRecords;
	private Vector<ListEntry> listEntries;
	private Hashtable<Long, Vector<GroupedEntry>> groupedEntriesByGroup;
	private DualKeyTable<Long, String, City> cityTableA;
	private DualKeyTable<Long, String, City> cityTableB;
	private DualKeyTable<Long, String, City> cityTableC;
	private Hashtable<Long, City> citiesById;
	private Hashtable<String, City> citiesByName;
	private Hashtable sharedData;
	private Hashtable sessionData;
	private Hashtable extraData;
	private Hashtable rightsById;
	private Hashtable flagData;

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
				AppCache.getInstance().getNarrationList().add(p);
			}
		}
		if (companyInfo.getSelectionMode() == 1) {
			LedgerAccount ss;
			for (int i = 0; i < MasterDataCache.getInstance().getDebtorCreditors().size(); i++) {
				ss = (LedgerAccount) MasterDataCache.getInstance().getDebtorCreditors().elementAt(i);
				p = new Narration();
				p.setText(ss.getName());
				r2.add(p);
			}
		} else if (companyInfo.getSelectionMode() == 3) {
			PartyEntry entry;
			for (int i = 0; i < MasterDataCache.getInstance().getPartyEntries().size(); i++) {
				entry = (PartyEntry) MasterDataCache.getInstance().getPartyEntries().elementAt(i);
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
				ModuleSettings.applyList(u);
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
	public final void loadLinesAndGroups(LinesPayload payload) {
		if (payload.getCategories() != null) {
			for (ItemCategory l : (Vector<ItemCategory>) payload.getCategories()) {
				getLinesById().put(l.getId(), l);
				this.getLinesByCode().put(l.getCode(), l);
				this.getLineList().add(l);
			}
		}
		if (payload.getStyles() != null) {
			for (ItemStyle c : (Vector<ItemStyle>) payload.getStyles()) {
				this.getGroupsById().put(c.getId(), c);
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
		if (this.linesByCode == null) {
			this.linesByCode = new Hashtable<String, ItemCategory>();
		}
		return this.linesByCode;
	}

	public final Vector getGroupList() {
		if (this.groupList == null) {
			this.groupList = new Vector();
		}
		return this.groupList;
	}

	public final Hashtable<Long, ItemStyle> getGroupsById() {
		if (this.groupsById == null) {
			this.groupsById = new Hashtable<Long, ItemStyle>();
		}
		return this.groupsById;
	}

	public final Hashtable<String, ItemStyle> getGroupsByCode() {
		if (this.groupsByCode == null) {
			this.groupsByCode = new Hashtable<String, ItemStyle>();
		}
		return this.groupsByCode;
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
				TaxRate cd;
				cd = (TaxRate) deals.elementAt(i);

				// Every rate is registered and indexed by id and name. Only rates that GstUtils
				// accepts as valid entries reach getTaxRateList().
				GstUtils.getInstance().registerTaxRate(cd);
				this.getDetailsById().put(new Long(cd.getId()), cd);
				this.getDetailsByName().put(cd.getName(), cd);

				// The list is appended to and never cleared, so calling this twice with the same
				// rates lists them twice. The id and name maps simply overwrite the old entries.
				if (GstUtils.getInstance().isValidTaxRateEntry(cd)) {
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

	public final TaxRate findDetailById(long id) {
		// Reads the field directly, so this throws NullPointerException until storeDetails or
		// getDetailsById has created the map.
		return detailsById.get(new Long(id));
	}

	public final Hashtable<String, TaxRate> getDetailsByName() {
		if (this.detailsByName == null) {
			this.detailsByName = new Hashtable<String, TaxRate>();
		}
		return this.detailsByName;
	}

	public final Hashtable<Long, TaxRate> getDetailsById() {
		if (this.detailsById == null) {
			this.detailsById = new Hashtable<Long, TaxRate>();
		}
		return this.detailsById;
	}

	public final void setAccountGroups(Vector data) {
		this.accountGroups = data;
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
			for (AccountGroup t : (Vector<AccountGroup>) accountGroups) {
				if (t.getCode().equals(code)) {
					return t;
				}
			}
		}
		return null;
	}

	public final AccountGroup findAccountGroupById(long id) {
		// Ids of zero or below always return null without scanning the list.
		if (id > 0) {
			for (AccountGroup t : (Vector<AccountGroup>) accountGroups) {
				if (t.getId() == id) {
					return t;
				}
			}
		}
		return null;
	}

	public final Vector getAccountGroups() {
		if (accountGroups == null) {
			accountGroups = new Vector();
		}
		return accountGroups;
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
			cityTableB = new DualKeyTable<Long, String, City>();
		}
		for (int i = 0; i < cities.size(); i++) {
			City p = (City) cities.elementAt(i);
			cityTableB.put(p.getId(), p.getName(), p);

		}
	}

	public final void addToCityTableA(Vector cities) {
		if (cityTableA == null) {
			cityTableA = new DualKeyTable<Long, String, City>();
		}
		for (int i = 0; i < cities.size(); i++) {
			City p = (City) cities.elementAt(i);
			cityTableA.put(p.getId(), p.getName(), p);

		}
	}

	public final void addToCityTableC(Vector cities) {
		if (cityTableC == null) {
			cityTableC = new DualKeyTable<Long, String, City>();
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
		return getWindow(5001).lookup(key, -1);
	}

	public final boolean getSettingFlag(String key) {
		return (Boolean) getWindow(5001).lookup(key, -2);
	}

	/**
	 * The order matters: companyInfo must be set before its module config, module list and UI
	 * setting are read. This throws NullPointerException if amountFormatter is unset.
	 */
	public final void applySettings(CompanyInfo info) {
		this.companyInfo = info;
		amountFormatter.initDateFormat();
		ModuleSettings.apply(this.companyInfo.getModuleConfig());
		ModuleSettings.applyList(this.companyInfo.getModuleList());
		ModuleSettings.apply(info);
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
			getItemSchemesById().put(scheme.getId(), scheme);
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

	/**
	 * Keeps only items of type "I" and returns a new vector, leaving the source collection
	 * unchanged.
	 */
	public static Vector<Item> getInvoiceEntries() {
		MasterDataCache t = MasterDataCache.getInstance();
		Vector<Item> l = t.getItemCollection().getItems();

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

	public final Hashtable<Long, LedgerAccount> getIndexedLedgerAccounts() {
		if (indexedLedgerAccounts == null) {
			indexedLedgerAccounts = new Hashtable<Long, LedgerAccount>();
		}
		return indexedLedgerAccounts;
	}

	public final Hashtable<Long, SchemeRef> getSchemeRefsById() {
		if (schemeRefsById == null) {
			schemeRefsById = new Hashtable<Long, SchemeRef>();
		}
		return schemeRefsById;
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
			return schemeRefsById.get(new Long(id));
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
				formsById = new Hashtable<Long, FormRecord>();
			}
			if (formsByCode == null) {
				formsByCode = new Hashtable<String, FormRecord>();
			}
			if (forms == null) {
				forms = new Vector<FormRecord>();
			}
			for (int i = 0; i < newForms.size(); i++) {
				FormRecord form = (FormRecord) newForms.elementAt(i);
				formsById.put(new Long(form.getId()), form);
				formsByCode.put(form.getCode(), form);
				forms.add(form);
			}
		}
	}

	public final void storeSchedules(Vector newSchedules) {
		if (newSchedules != null) {
			if (schedulesById == null) {
				schedulesById = new Hashtable<Long, ScheduleRecord>();
			}
			if (schedulesByName == null) {
				schedulesByName = new Hashtable<String, ScheduleRecord>();
			}
			if (schedules == null) {
				schedules = new Vector<ScheduleRecord>();
			}
			for (int i = 0; i < newSchedules.size(); i++) {
				ScheduleRecord schedule = (ScheduleRecord) newSchedules.elementAt(i);
				schedulesById.put(new Long(schedule.getId()), schedule);
				// The name map is keyed by the schedule's code, not by its name.
				schedulesByName.put(schedule.getCode(), schedule);
				schedules.add(schedule);
			}
		}
	}
}
