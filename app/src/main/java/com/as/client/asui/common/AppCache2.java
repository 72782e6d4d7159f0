/*
 * Keeps one shared, process-wide store of the lists, maps and lookups that the client windows
 * read. Most members are created empty on first read and replaced by setters as server replies
 * arrive. Many ledger and item lists are derived by filtering the ClientDataCache session records
 * by group id, account type or the logged-in user's settings. Those lists are computed once, kept
 * in fields and handed out as clones, and clearCache nulls a field so its next read recomputes
 * from the session. The constructor reads ClientDataCache, so that cache must exist before the
 * first getInstance call. Static helpers merge invoice and issue lines into dispatch lines and
 * build default voucher configurations and currencies.
 */
package com.as.client.asui.common;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.stream.Collectors;

import com.as.common.DispatchLine;
import com.as.common.FollowUpContext;
import com.as.common.InwardLine;
import com.as.common.IssueLine;
import com.as.common.MealPlan;
import com.as.common.OutwardLine;
import com.as.common.PrintFormat;
import com.as.common.messages.RateEntry;
import com.as.common.SchemeRef;
import com.as.common.admin.AdminUser;
import com.as.common.messages.BodyPart;
import com.as.common.Branch;
import com.as.common.messages.Breakdown;
import com.as.common.messages.ChequeFieldMessage;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.DashBoardItem;
import com.as.common.messages.DiseaseDetail;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.FormRecord;
import com.as.common.messages.GeneralEntry;
import com.as.common.messages.HistoryRecord;
import com.as.common.messages.HsnCode;
import com.as.common.messages.IdentityDocument;
import com.as.common.messages.Invoice;
import com.as.common.messages.InvoiceDocument;
import com.as.common.messages.InvoiceView;
import com.as.common.messages.IssueSlip;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.ItemTag;
import com.as.common.messages.JobLine;
import com.as.common.messages.JobLink;
import com.as.common.messages.LabourRate;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.MachineUnit;
import com.as.common.messages.MachineWork;
import com.as.common.messages.PendingRequest;
import com.as.common.messages.Qualification;
import com.as.common.messages.QueueRecord;
import com.as.common.messages.Shelf;
import com.as.common.messages.StatusMaster;
import com.as.common.messages.Worker;
import com.as.common.messages.crm.FaqEntry;
import com.as.common.utils.HsnChapters;
import com.as.common.utils.SettingsStore;
import com.as.interfaces.CacheListener;
import com.app.lib.collections.BiKeyMap;
import com.app.lib.collections.ListMultiMap;
import com.app.lib.utility.JsonConverter;
import com.app.lib.utility.ReflectHelper;

/**
 * Reached through getInstance; its state lives in instance fields, so every caller that goes
 * through getInstance sees the same lists and maps.
 */
public final class AppCache2 {
	
	/**
	 * Set by the first getInstance call and never replaced; getInstance does no locking, so the
	 * first caller builds it.
	 */
	private static AppCache2 instance;
    
    /**
     * Backs getChequeFieldList, which creates it empty on first read; nothing in this class fills
     * it, so callers add to the returned vector directly.
     */
    private Vector<ChequeFieldMessage> chequeFieldList;
    /**
     * The full cheque field list given to setAllChequeFields; the by-id and by-name groupings are
     * rebuilt from it whenever it is set.
     */
    private Vector<ChequeFieldMessage>  allChequeFields;
    /**
     * Has no lazy creation, so getSharedList returns null until setSharedList has been called.
     */
    private Vector sharedList;
    
    private Vector<Breakdown> filteredBreakdowns;
 
    /**
     * Public and created eagerly; getJobLinksById only recreates it if a caller has assigned null
     * to the field. getChequeFieldNameByJob reads a job's cheque field id from here.
     */
    public Hashtable<Long, JobLink> jobLinksById = 
    		new Hashtable<Long, JobLink>();  
    
    /**
     * Filled through putChequeFieldByName; both the getter and the put method create the table
     * when it is still null, so either may be called first.
     */
    private Hashtable<String, ChequeFieldMessage> chequeFieldsByName;
    private Hashtable<Long, ChequeFieldMessage> chequeFieldsById;
    /**
     * Replaced wholesale by setAllChequeFields with a grouping of the full list by id; each vector
     * holds every field that shares that id.
     */
    private Map<Long, Vector<ChequeFieldMessage>>  chequeFieldGroupsById;
    /**
     * Same grouping as the by-id map but keyed by field name; getChequeFieldNames lists its keys
     * and getChequeFieldIdByName takes the first field of a group.
     */
    private Map<String, Vector<ChequeFieldMessage>> chequeFieldGroupsByName;
    
    private Hashtable<Long, Breakdown> breakdownsById;
    
    /**
     * Both of these Long-keyed tables start null and are created by their getters; the class
     * itself never puts anything into them.
     */
    private Hashtable<Long,Vector> vectorsByLong;
    private Hashtable<Long,Vector> vectorsByKey;
    
    private Vector<HistoryRecord> historyRecords;
    
    
    /**
     * When no history has been set, a new empty vector is returned but not stored, so adding to it
     * changes nothing held here; setHistoryRecords is the way to fill the list.
     */
    public final Vector<HistoryRecord> getHistoryRecords() {
    	if(historyRecords == null) {
    		return new Vector<HistoryRecord>();
    	}
		return historyRecords;
	}
    
    public final void setHistoryRecords(Vector<HistoryRecord> historyRecords) {
		this.historyRecords = historyRecords;
	}

    /**
     * Captures the ClientDataCache instance as the session that every derived list reads, and
     * takes its menu state as the ValueFormatter used by getRateFor. Both are read once here and
     * never refreshed.
     */
    public AppCache2() {
		numberConverter = ClientDataCache.getInstance().getMenuState();
		session = ClientDataCache.getInstance();
	}
    
    public static AppCache2 getInstance() {
		// No locking here: the first caller creates the instance and every later call returns that
		// same object.
		if(instance == null) {
			instance = new AppCache2();
		}
		return instance;
	}
    
    
    /**
     * Splits the user's account group id text on ";" and parses each trimmed piece with
     * ValueFormatter.parseDecimal. For example "3; 7" gives [3, 7]. A user with no such text gets
     * an empty vector, and getAccountsForUserGroups then falls back to every account.
     */
    public final Vector<Long> getConfiguredIds() {
    	Vector<Long> longs = new Vector<>();
    	if(session.getUser().getAccountGroupIds() != null) {
    	String[] keys = session.getUser().getAccountGroupIds().split(";");
      	 for(String key : keys) {
      		if(key != null) {
       	   longs.add(ValueFormatter.parseDecimal(key.trim()).longValue());
      	 }
       	  }
      	}
    	  
		return longs;
    }
    
    public final BiKeyMap<Long, String, FormRecord> getFormRecordCollection() {
    	// Created empty on first read and kept; getFormRecords, getFormRecordsForCompany and
    	// getMedicineList all read this same map.
    	if(formRecordCollection == null) {
    		formRecordCollection = new BiKeyMap();
    	}
    	return formRecordCollection;
    }
    
    /**
     * Buckets the item groups by their category, keeping each bucket in getItemGroups order.
     * Example: groups A and B with category "X" and C with no category give {"X": [A, B]}, so
     * groups without a category are left out.
     */
    public final Hashtable<String, Vector<ItemGroup>> groupItemsByKey(){
		Hashtable<String, Vector<ItemGroup>> mapped = new Hashtable<String, Vector<ItemGroup>>();
		for( ItemGroup group : (Vector<ItemGroup>) getItemGroups()) {
			if(group.getCategory() != null) {
				Vector<ItemGroup> groups = mapped.get(group.getCategory());
				if(groups == null) {
					groups = new Vector<ItemGroup>();
				}
				groups.add(group);
				// The put is needed on the first group of a category, because the new vector is
				// not yet in the map; later puts store the same vector again.
				mapped.put(group.getCategory(), groups);
			}
		}
		return mapped;
	} 
    
	/**
	 * Built once from the session's voucher items by looking up each item's group id in
	 * getGroupsById. contains keeps each group once, in the order its first item appears.
	 * clearCache has no key for this list, so it stays as first built.
	 */
	public final Vector getItemGroups() {
		if (itemGroups == null) {
			itemGroups = new Vector();
			Vector<Item> items = session.getVoucherItems();
			for (Item item : items) {
				ItemGroup group = (ItemGroup) session
						.getGroupsById().get(item.getGroupId());
				if (!itemGroups.contains(group)) {
					itemGroups.add(group);
				}

			}
		}
		return itemGroups;
	}

	/**
	 * Looks up group 10 in getGroupsById2 and asks the session for the descendant ids of that
	 * group's id. The result is cached, so later group changes are not reflected here.
	 */
	public final Vector getDefaultGroupDescendants() {
		if (defaultGroupDescendants == null) {
			defaultGroupDescendants = ClientDataCache.getInstance()
					.getDescendantIds(
							((ItemGroup) ClientDataCache.getInstance().getGroupsById2()
									.get(10L)).getId());
		}
		return defaultGroupDescendants;
	}
	
	
	private Vector queueRecords;
	
	public final Vector<QueueRecord> getQueueRecords() {
   		if(queueRecords == null) {
   			queueRecords = new Vector<QueueRecord>();
   		}
   		return queueRecords;
   	   }
   	   
   	   /**
   	    * Scans getQueueRecords in order and returns the first record whose id equals code, or null
   	    * when none matches. code must not be null, since it is unboxed for the comparison.
   	    */
   	   public final QueueRecord findQueueRecordById(Long code) {
   		   return getQueueRecords().stream().filter(record -> {
   		   		if(record.getId() == code.longValue()) {
   		   			return true;
   		   		}
   		   		return false;
   		   	}).findFirst().orElse(null);
   	   }
    
	// The company's GST return, e-way bill and e-invoice portal logins (user name, return type), as
	// the GST configuration dialog shows them; filled from the server's configuration replies.
	private final com.as.common.messages.GstConfigMessage gstConfig = new com.as.common.messages.GstConfigMessage();
	/**
	 * These config objects are final and created eagerly, so their getters never return null. The
	 * handle*Config methods write into these same objects, so a reader holding one sees later
	 * replies without fetching it again.
	 */
	private final com.as.common.messages.GstConfigMessage ewayBillConfig = new com.as.common.messages.GstConfigMessage();
	private final com.as.common.messages.GstConfigMessage eInvoiceConfig = new com.as.common.messages.GstConfigMessage();

	public final com.as.common.messages.GstConfigMessage getGstConfig() {
		return gstConfig;
	}

	public final com.as.common.messages.GstConfigMessage getEwayBillConfig() {
		return ewayBillConfig;
	}

	public final com.as.common.messages.GstConfigMessage getEInvoiceConfig() {
		return eInvoiceConfig;
	}

	// ---- lists and maps the finance handler (004 AppContext / ResponseDispatcher) keeps ----
	private Vector rateRelations;

	/**
	 * Created empty on first read; getRateRelationId, findRateRelation and getRateRelationNames
	 * all read whatever list is held here.
	 */
	public final Vector getRateRelations() {
		if (rateRelations == null) {
			rateRelations = new Vector();
		}
		return rateRelations;
	}

	/**
	 * Replaces the whole list; passing null makes the next getRateRelations create a fresh empty
	 * list.
	 */
	public final void setRateRelations(Vector rateRelations) {
		this.rateRelations = rateRelations;
	}

	private Vector periodicVouchers;

	public final Vector getPeriodicVouchers() {
		if (periodicVouchers == null) {
			periodicVouchers = new Vector();
		}
		return periodicVouchers;
	}

	public final void setPeriodicVouchers(Vector periodicVouchers) {
		this.periodicVouchers = periodicVouchers;
	}

	private Vector attributeRelations;

	public final Vector getAttributeRelations() {
		if (attributeRelations == null) {
			attributeRelations = new Vector();
		}
		return attributeRelations;
	}

	public final void setAttributeRelations(Vector attributeRelations) {
		this.attributeRelations = attributeRelations;
	}

	private Vector returnCauses;

	/**
	 * There is no setter for return causes, so callers fill the vector this returns in place.
	 */
	public final Vector getReturnCauses() {
		if (returnCauses == null) {
			returnCauses = new Vector();
		}
		return returnCauses;
	}

	private Vector offlineWorkings;

	public final Vector getOfflineWorkings() {
		if (offlineWorkings == null) {
			offlineWorkings = new Vector();
		}
		return offlineWorkings;
	}

	/**
	 * The setter is named differently from its getter but writes the same field that
	 * getOfflineWorkings reads.
	 */
	public final void setOfflineWorkingDetails(Vector offlineWorkings) {
		this.offlineWorkings = offlineWorkings;
	}

	private Vector invalidMobileEntries;

	public final Vector getInvalidMobileEntries() {
		if (invalidMobileEntries == null) {
			invalidMobileEntries = new Vector();
		}
		return invalidMobileEntries;
	}

	public final void setInvalidMobiles(Vector invalidMobileEntries) {
		this.invalidMobileEntries = invalidMobileEntries;
	}

	private Vector passbookEntries;

	public final Vector getPassbookEntries() {
		if (passbookEntries == null) {
			passbookEntries = new Vector();
		}
		return passbookEntries;
	}

	public final void setPassbooks(Vector passbookEntries) {
		this.passbookEntries = passbookEntries;
	}

	private BiKeyMap<Long, String, ContactPerson> contactIndex;

	/** The contact persons by id and by admission number (the finance context keeps it as contact replies arrive). */
	public final BiKeyMap<Long, String, ContactPerson> getContactIndex() {
		// This index is separate from the contact person collection: findContactPersonById and
		// findContactPersonByName read getContactPersonCollection, not this map.
		if (contactIndex == null) {
			contactIndex = new BiKeyMap<Long, String, ContactPerson>();
		}
		return contactIndex;
	}

	private Hashtable itemAttributesById;

	/**
	 * Filled by putAttribute and also returned by getAttributesById, so both names reach the same
	 * table.
	 */
	public final Hashtable getItemAttributesById() {
		if (itemAttributesById == null) {
			itemAttributesById = new Hashtable();
		}
		return itemAttributesById;
	}

	private Hashtable itemAttributesByName;

	/**
	 * Filled by putAttributeByName, keyed by the attribute code passed there.
	 */
	public final Hashtable getItemAttributesByName() {
		if (itemAttributesByName == null) {
			itemAttributesByName = new Hashtable();
		}
		return itemAttributesByName;
	}

	private Hashtable accountTranslations;

	public final Hashtable getAccountTranslations() {
		if (accountTranslations == null) {
			accountTranslations = new Hashtable();
		}
		return accountTranslations;
	}

	private Hashtable relationsByGroup;

	public final Hashtable getRelationsByGroup() {
		if (relationsByGroup == null) {
			relationsByGroup = new Hashtable();
		}
		return relationsByGroup;
	}

	private Hashtable relationsByItem;

	public final Hashtable getRelationsByItem() {
		if (relationsByItem == null) {
			relationsByItem = new Hashtable();
		}
		return relationsByItem;
	}

	private Hashtable foreignCurrencies;

	public final Hashtable getForeignCurrencies() {
		if (foreignCurrencies == null) {
			foreignCurrencies = new Hashtable();
		}
		return foreignCurrencies;
	}

	// The caller desk (telephony) login, filled from its configuration reply like the GST ones (004).
	private final com.as.common.messages.GstConfigMessage callerDeskConfig = new com.as.common.messages.GstConfigMessage();

	/**
	 * Filled by handleCallerConfig, which copies the login, settings and rows of the caller desk
	 * reply into this object.
	 */
	public final com.as.common.messages.GstConfigMessage getCallerDeskConfig() {
		return callerDeskConfig;
	}

	// Orders by id and by order key (004 keeps each order's flag here as flag replies arrive).
	private final BiKeyMap<Long, String, Object> orderCache = new BiKeyMap<Long, String, Object>();

	/**
	 * Final and created eagerly, so it is never null and every caller shares this one map.
	 */
	public final BiKeyMap<Long, String, Object> getOrderCache() {
		return orderCache;
	}

	/**
	 * Always starts with a "Home" entry, then one CATEGORY entry per name from getCategoryNames.
	 * Example: names ["A", "B"] give Home, A, B. A new vector is built on each call, but the names
	 * themselves are cached.
	 */
	public final Vector getCategoryList() {
		Vector categories = new Vector();
		categories.add(new DashBoardItem(DashBoardItem.CATEGORY,
				"Home"));

		for (int i = 0; i < getCategoryNames().size(); i++) {
			categories.add(new DashBoardItem(
					DashBoardItem.CATEGORY, getCategoryNames().elementAt(i).toString()));
		}
		return categories;
	}

	/**
	 * Cached on first use: keeps the names of item groups whose visibility is exactly "N". Each
	 * group's visibility must be non-null, since equals is called on it, and clearCache has no key
	 * that rebuilds this list.
	 */
	private Vector getCategoryNames() {
		if (categoryNames == null) {
			Vector items = AppCache2.getInstance().getItemGroups();
			categoryNames = new Vector();
			for (Iterator iterator = items.iterator(); iterator.hasNext();) {
				ItemGroup group = (ItemGroup) iterator
						.next();
				String visible = group.getVisibility();
				if (visible.equals("N")) {
					categoryNames.add(group.getName());
				}
			}
		}
		return categoryNames;
	}
	
    public final Hashtable getListeners() {
    	// The field is already created at declaration; this check only matters if the field were
    	// reset to null. addListener writes to the field directly.
    	if(listeners == null) {
    		listeners = new Hashtable();
    	}
    	return listeners;
    }
    
    private BiKeyMap<Long,String,FollowUpContext> followUpCollection;
    
    /**
     * Private: callers go through getFollowUps, addFollowUp and the two find methods, which all
     * share this map.
     */
    private  BiKeyMap<Long,String, FollowUpContext> getFollowUpCollection(){
    	if(followUpCollection == null) {
    		followUpCollection = new BiKeyMap<>();
    	}
    	return followUpCollection;
    }
    
    public final Vector<FollowUpContext> getFollowUps(){
    	// Returns the values held in the follow-up map, by way of BiKeyMap.valueVector.
    	return getFollowUpCollection().valueVector();
    }

    public final void addFollowUp(Long code,String name,FollowUpContext followUp) {
    	// Stores the follow-up under both keys, so findFollowUpById and findFollowUpByName can
    	// each reach it.
    	getFollowUpCollection().add(code, name, followUp);
    }
    
    public final FollowUpContext findFollowUpByName(String name){
    	return (FollowUpContext) getFollowUpCollection().findByName((Object) name);
    }
    
    public final FollowUpContext findFollowUpById(Long code) {
    	return (FollowUpContext) getFollowUpCollection().findById(code);
    }
    
public final Vector getHsnCodes() {
    	
    	// Loading happens before reading, so a first call can load the codes from the local
    	// settings store or show the loading warning.
    	ensureHsnCodesLoaded();
      	return getHsnCodeCollection().valueVector();
    }
    
    private BiKeyMap<Long,String,HsnCode> hsnCodeCollection;
    
    private  BiKeyMap<Long,String, HsnCode> getHsnCodeCollection(){
    	if(hsnCodeCollection == null) {
    		hsnCodeCollection = new BiKeyMap<>();
    	}
    	return hsnCodeCollection;
    }
    
    /**
     * Codes whose description is null, empty or one character after trimming get their chapter
     * name: the first two characters of the code are parsed as the chapter. Example: code "0401"
     * with a blank description takes HsnChapters.getChapterName(4). A chapter outside 1 to 99
     * skips the code entirely, so it is never stored. Each code must be at least two characters
     * long for substring.
     */
    public final void loadHsnCodes(Vector items) {
    	for(int i = 0;i < items.size();i++) {
    		HsnCode hsnCode = (HsnCode) items.elementAt(i);
    		if(hsnCode.getDescription() == null ||
    				hsnCode.getDescription().isEmpty() || hsnCode.getDescription().trim().length() == 1) {
    			 long chapter = ValueFormatter.parseDecimal(hsnCode.getCode().substring(0, 2)).longValue();
    			 // codes without a valid two-digit chapter are skipped
    			 if(chapter <= 0 || chapter >= 100 ) {
    				 continue;
    			 }
    			 hsnCode.setDescription(HsnChapters.getChapterName(chapter));
    		}
    		// Every stored code goes in under its id and its code text, which the id and code
    		// lookups rely on.
    		getHsnCodeCollection().put(hsnCode.getId(), hsnCode.getCode(), hsnCode);
    	}
      	
    }
    
    /** HSN code by code text, or null. */
    public final HsnCode findFrByName(String code) {
        // Trims the text and reads the map directly through getByKey. Unlike findHsnCodeByCode it
        // does not trigger loading, so it returns null until the codes are loaded.
        return code == null ? null : getHsnCodeCollection().getByKey(code.trim());
    }

    /** HSN code by id (ValueFormatter's item labels). */
    public final HsnCode findFrById(long id) {
        // Goes through findHsnCodeById, so unlike findFrByName it loads the codes first when none
        // are held.
        return findHsnCodeById(id);
    }

    /**
     * This token field is separate from uploadToken, which setUploadToken and getUploadToken use.
     */
    private String token;

    /** Upload token sent with ClientUtils.uploadFile; not set anywhere in the first commit. */
    public final String getToken() {
        return token;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    /**
     * Loads the codes when none are held, then looks the id up; returns null for an unknown id.
     */
    public final HsnCode findHsnCodeById(long code) {
    	
    	ensureHsnCodesLoaded();
    	
    	return (HsnCode) getHsnCodeCollection().findById(code);
    }
    
    public final HsnCode findHsnCodeByCode(String name) {
    	// The name is passed as given, without the trim that findFrByName applies, so padded text
    	// finds nothing here.
    	ensureHsnCodesLoaded();
    	return (HsnCode) getHsnCodeCollection().findByName((Object) name);
    }

    /** The HSN master's entry for the code (GstReturnValidator checks it), or null. */
    public final HsnCode validateHsn(String code) {
    	return findHsnCodeByCode(code);
    }
    
    /**
     * Runs only while no codes are held. For company country id 99 it reads the "HsnCodes" vector
     * from the settings store. When that vector is missing or empty it shows a warning and keeps
     * nothing, so the check and the warning repeat on every later lookup. Any other country gets
     * an empty map.
     */
    private void ensureHsnCodesLoaded() {
    	if (hsnCodeCollection == null || hsnCodeCollection.size() == 0) {		
    		if(session.getCompanyInfo().getCountryId() == 99L) {
    			
    			Vector codes = SettingsStore.getInstance().loadVectorFrom("HsnCodes");
        		if (codes != null && codes.size() > 0) {
        			loadHsnCodes(codes);
        		}else {
        			MessageDialogs.showWarning(null, "HSN Code is loading. \n Please Try After Sometime.");
        		}
    		}else {
    			hsnCodeCollection = new BiKeyMap<>();
    		}
    		      		
		}
    	
    }
    
    /**
     * Lists the code text of every held code in the collection's value order, then adds "N/A" at
     * the end when isAll is set. Example: codes 0401 and 0402 with isAll give [0401, 0402, N/A].
     */
    public final ArrayList<String>  getHsnCodeNames(boolean isAll){
    	
    	ArrayList<String> codeNames = new ArrayList<String>();
    	
    	Vector<HsnCode> items =	getHsnCodes();
    	if(items != null) {
    		for(int i = 0; i < items.size();i++) {
    			HsnCode hsnCode = items.elementAt(i);
    			codeNames.add(hsnCode.getCode());
    		}
    	}
    	if(isAll) {
    		codeNames.add("N/A");
    	}
    	return codeNames;
    }
    
    public final void addListener(Object classname,CacheListener panel) {
		// Keyed by the object passed in, so registering again under the same key replaces the
		// earlier listener; removeListener drops it by that key.
		listeners.put(classname, panel);
	}

    /** Drops the listener registered by addListener under this key. */
    public final void removeListener(Object classname) {
		listeners.remove(classname);
	}
    
    /**
     * Built once from the session items that have a non-blank name. Items whose positive HSN id
     * fails TaxCalculator.isValidHsn are still included, but their names are gathered into one
     * info dialog shown when the list is built. Callers get a clone; clearCache("itemsList") makes
     * the next call rebuild the list and show the dialog again.
     */
    public final Vector<Item> getHsnValidItems() {
    	
		if (itemsList == null) {
			itemsList = new Vector<Item>();
			
			String invalid = "";

			for (int i = 0; i < session.getItems().size(); i++) {

				Item item = (Item) session.getItems()
						.elementAt(i);
				if (item.getName() != null && !(item.getName().trim().equals(""))) {

					if(item.getHsnId() > 0) {
						TaxCalculator.getInstance();
						if(!TaxCalculator.isValidHsn(item.getHsnId())) {
							// Each bad name is prefixed with " , ", so items X and Y give " , X ,
							// Y" after the dialog's text.
							invalid += " , " + item.getName() ;
						} 
					}			
					itemsList.add(item);
				}
			}
			
			if(!invalid.isEmpty()) {
				MessageDialogs.showInfo(null, "These items have invalid HSN Codes (not available on GST Portal ) \n "
						+ invalid);
			} 
		}
		return cloneOrEmpty(itemsList);
	}
		 
	/**
	 * Returns the first labour rate that matches all four ids, scanning in list order; null when
	 * none matches.
	 */
	public final LabourRate findLabourRate(long empId, long lotTypeId, long slabId, long jobId) {
		for(LabourRate rec : getLabourRates()) {
		if(rec.getEmployeeId() == empId && rec.getLotTypeId()  == lotTypeId
				&& rec.getSlabId() == slabId && rec.getJobId() == jobId) {
			return rec;
		}
		}
		return null;
	}
	
	/**
	 * Created empty on first read; setLabourRates replaces it, and findLabourRate scans whichever
	 * list is held.
	 */
	public final Vector<LabourRate> getLabourRates() {
		if(labourRates == null) {
			labourRates = new Vector<LabourRate>();
		}
		return labourRates;
	       
	    }
	    
	    public final void setLabourRates(Vector labourRates) {
	        this.labourRates = labourRates;
		}
	    
	  public final Vector<JobLine> getJobLines()
	{
		// Created empty on first read; setJobLines replaces the list.
		if (jobLines == null) {
			jobLines = new Vector();
		}
		return jobLines;
	}
	    
	    public final void setJobLines(Vector jobLines) {
	        this.jobLines = jobLines;
		}  
	    
	    public final BiKeyMap<Long,String,Qualification> getQualificationCollection(){
	    	// The qualification lookups getQualificationCache, getQualifications,
	    	// getQualificationStore and getQualificationMap all return this same map.
	    	if(qualificationCollection == null) {
	    		qualificationCollection = new BiKeyMap();
	    	}
	    	return qualificationCollection;
	    }
	    
	    public final Vector<InvoiceView> getInvoiceViews(){
	    	if(invoiceViews == null) {
				invoiceViews = new Vector<InvoiceView>();
			}
			return invoiceViews;
		}
	    
	    public final void setInvoiceViews(Vector<InvoiceView> invoiceViews) {
	        this.invoiceViews = invoiceViews;
		}
	         
	    public final Vector<IdentityDocument> getIdentityDocuments(){
	    	if(identityDocuments == null) {
				identityDocuments = new Vector<IdentityDocument>();
			}
			return identityDocuments;
		}
	    
	    public final void setIdentityDocuments(Vector identityDocuments) {
	        this.identityDocuments = identityDocuments;
		}
		 
	    public final ContactPerson findContactPersonById(Long code){
	    	// Reads the contact person collection, not getContactIndex or getContactPersonsById,
	    	// which are separate maps.
	    	return (ContactPerson) getContactPersonCollection().findById(code);
	    }
	    
	    /** = findContactPersonByName (004 challan form, with the global contact list on). */
	    public final ContactPerson getContactPerson(String name){
	    	// Looks the contact up by name in the contact person collection; the long overload of
	    	// this method instead returns a name string.
	    	return findContactPersonByName(name);
	    }

	    public final ContactPerson findContactPersonByName(String name){
	    	return (ContactPerson) getContactPersonCollection().findByName((Object) name);
	    }
	    
	    public final Hashtable<Long, ContactPerson> getContactPersonsById(){
	    	// A separate table from the contact person collection; nothing in this class fills it.
	    	if(contactPersonsById == null) {
	    		contactPersonsById = new Hashtable<Long, ContactPerson>();
	    	}
	    	return contactPersonsById;
	    }
	    
	    public final BiKeyMap<Long, 
	    			String,ContactPerson> getContactPersonCollection(){
	    	if(contactPersonCollection == null) {
	    		contactPersonCollection  = new BiKeyMap<>();
	    	}
	    	return contactPersonCollection;
	    }
	    
	    public final Vector<ContactPerson> getContactPersons(){
	    	// Returns the values of the contact person collection through BiKeyMap.valueVector.
	    	return getContactPersonCollection().valueVector();
	    }
	    
	   

	/**
	 * Returns branch ids. Access level "A" gets the id of every session branch; any other user
	 * gets only the branch whose id equals the user's branch id. Example: branches 1, 2 and 3 with
	 * a type "B" user of branch 2 give [2].
	 */
	public final Vector getVisibleAccountIds() {
		Vector visibleAccountIds = new Vector();

		Vector<Branch> branches = session.getBranches();
		branches.forEach(branch -> {
			if (session.getAccessLevel().equals("A")) {
				visibleAccountIds.add(branch.getId());
			} else {
				if (session.getUser().getBranchId() == branch.getId()) {
					visibleAccountIds.add(branch.getId());
				}
			}
		});

		return visibleAccountIds;
	}

	private Vector chequeBooks;
	private Vector returnReasons;

	/** Cheque books (ChequeBook rows) as the server sends them (004 ResponseDispatcher adds to it). */
	public final Vector getChequeBooks() {
		// Created empty on first read and filled by callers; getChequeBookMessage scans it.
		if (chequeBooks == null) {
			chequeBooks = new Vector();
		}
		return chequeBooks;
	}

	/** The held cheque book record (MqResponse row) with this id, or null (004 PaymentPanel: the book of a voucher loaded for modify). */
	public final com.as.common.messages.MqResponse getChequeBookMessage(Long id) {
		// Only rows that are MqResponse objects are compared; a null id returns null without a
		// match.
		for (Object row : getChequeBooks()) {
			if (row instanceof com.as.common.messages.MqResponse && id != null && ((com.as.common.messages.MqResponse) row).getId() == id.longValue()) {
				return (com.as.common.messages.MqResponse) row;
			}
		}
		return null;
	}

	/** The accounts a voucher of this type may post to (004 PaymentPanel, type "P"): the disabled (blocked) ones left out. */
	public final Vector<LedgerAccount> filterAccounts(String voucherType, Vector<LedgerAccount> accounts) {
		// Keeps the non-null accounts that are not disabled, in input order, in a new vector; the
		// input vector is left unchanged.
		Vector<LedgerAccount> allowed = new Vector<>();
		for (LedgerAccount account : accounts) {
			if (account != null && !account.isDisabled()) {
				allowed.add(account);
			}
		}
		return allowed;
	}

	/** The ledger names, sorted (= AccountListProvider.getAccountNames; 004 stock issue form's "Issued to"). */
	public final java.util.ArrayList getLedgerNames(boolean allOption) {
		// Forwards to AccountListProvider, so the order and the "All" option are decided there.
		return AccountListProvider.getInstance().getAccountNames(allOption);
	}

	/** = filterAccounts (004 ReceiptVoucherPanel: the accounts a receipt, type "R", may post to). */
	public final Vector<LedgerAccount> getCriteria(String voucherType, Vector<LedgerAccount> accounts) {
		return filterAccounts(voucherType, accounts);
	}

	/** = getAllAccounts (004 ReceiptVoucherPanel's party field). */
	public final Vector<LedgerAccount> getAccountCriteria() {
		return getAllAccounts();
	}

	/** = getCashBankAccounts (004 ReceiptVoucherPanel: the cash and bank accounts a receipt is received in). */
	public final Vector<LedgerAccount> getReceiptModeCriteria() {
		return getCashBankAccounts();
	}

	/** Every ledger account (004 PaymentPanel's party field) = getAllAccountsForGroup(0). */
	public final Vector<LedgerAccount> getAllAccounts() {
		// Group id 0 makes getAllAccountsForGroup return the session's own account vector, not a
		// copy, so changes a caller makes to it reach the session list.
		return getAllAccountsForGroup(0L);
	}

	/** = getAllAccounts (004 PaymentPanel). */
	public final Vector<LedgerAccount> getLedgerAccounts() {
		return getAllAccounts();
	}

	/** Every ledger account, the party groups included (004 PaymentPanel looks its party ledgers up here) = getAllAccounts. */
	public final Vector<LedgerAccount> getLedgers() {
		// Same vector as getAllAccounts: the session's own account records.
		return getAllAccounts();
	}

	/** Sale return reasons (ReasonMessage rows). */
	public final Vector getReturnReasons() {
		if (returnReasons == null) {
			returnReasons = new Vector();
		}
		return returnReasons;
	}

	/** Names of the collection boys, with "All" at the end when asked (shape of DropdownOptions.getCashNames). */
	public final java.util.ArrayList getBoyNames(boolean allOption) {
		// Names come from the key set of the collection boys map, so their order follows that map;
		// "All" is added last when asked.
		java.util.ArrayList names = new java.util.ArrayList(ClientDataCache.getInstance().getCollectionBoysByName().keySet());
		if (allOption) {
			names.add("All");
		}
		return names;
	}

	/** The user's branch ids (all for type "A"); first commit's AppSession.getBranchIds(). */
	public final Vector getBranchIds() {
		// Same result as getVisibleAccountIds: branch ids, every branch for access level "A",
		// otherwise the user's own branch.
		return getVisibleAccountIds();
	}

	/**
	 * For access level "A" this collects the account ids of every SchemeRef among the session
	 * agents. For other users it collects the trimmed pieces of the user's ";"-separated agent id
	 * text, which stay as strings. So callers must expect Long-style ids in one case and String
	 * ids in the other.
	 */
	public final Vector getUserScopeIds() {
		Vector scopeIds = new Vector();

		if (session.getAccessLevel().equals("A")) {
			Vector userScope = session.getAgents();
			if (userScope != null) {
				ReflectHelper.filterInstances(userScope, SchemeRef.class).forEach(r -> {
					scopeIds.add(r.getAccountId());
				});
			}
		} else {
			PendingRequest user = session.getUser();
			if (user.getAgentIds() != null) {
				String[] keys = user.getAgentIds().split(";");
				if (keys != null) {
					for (String key : keys) {
						scopeIds.add(key.trim());
					}
				}
			}
		}

		return scopeIds;

	}

	/**
	 * Parses each ";"-separated agent id of the user and adds whatever session.findAgent returns
	 * for it; getAgentAccounts uses this for users below access level "A" in agent mode.
	 */
	private Vector getConfiguredAgents() {
		Vector ledgers = new Vector();
		PendingRequest user = session.getUser();
		if (user.getAgentIds() != null) {
			String[] keys = user.getAgentIds().split(";");
			if (keys != null) {
				for (String key : keys) {
					ledgers.add(
							session.findAgent(ValueFormatter.parseDecimal(key.trim()).longValue()));
				}
			}
		}
		return ledgers;
	}

	/**
	 * Collects the rate entries of every session item whose rate or amount compares above zero, or
	 * that is flagged fixed. Example: rate 0 and amount 5 is kept; rate 0, amount 0 and not fixed
	 * is dropped. A new vector is built on each call.
	 */
	public final Vector<RateEntry> getNonZeroAmounts() {
		Vector newRecords2 = new Vector();
		if (session.getItems() != null && !session.getItems().isEmpty()) {
			for (int i = 0; i < session.getItems().size(); i++) {
				Item item = (Item) session.getItems().elementAt(i);
				if (item.getRates() != null && !item.getRates().isEmpty()) {
					for (int k = 0; k < item.getRates().size(); k++) {

						RateEntry rt = (RateEntry) item.getRates()
								.elementAt(k);

						// keeps entries with a positive rate or amount, or flagged ones
						if (ValueFormatter.compareAmounts(rt.getRate(),
								BigDecimal.ZERO) == 1
								|| ValueFormatter.compareAmounts(rt.getAmount(),
										BigDecimal.ZERO) == 1) {
							newRecords2.addElement(rt);
						} else if (rt.isFixed()) {
							newRecords2.addElement(rt);
						}
					}
				}
			}
		}
		return newRecords2;
	}

	/**
	 * A positive group id returns the session's items for that group; 0 or a negative id returns
	 * every session item.
	 */
	public static Vector<Item> getItemsForGroup(long groupId) {
		return  (groupId > 0 ? ClientDataCache.getInstance()
						.getVouchersForGroup(groupId) :
							ClientDataCache.getInstance()
								.getItems());
	}
	
	public final Vector getItemsForVoucher( String voucherCode ) {
		// A blank code or a code with no matching order falls back to every item; otherwise the
		// order's item group selects the items. findOrder is called twice on the found path.
		if(voucherCode == null || voucherCode.trim().length() == 0
				|| session.findOrder(voucherCode) == null) {
			return getItemsForGroup(0);
		}else {
			return getItemsForGroup(session.findOrder(voucherCode).getItemGroupId());
		}
		
	}

	/**
	 * Returns null when the code is blank or no order matches. Otherwise the order's ";"-separated
	 * account group text, when longer than two characters after trimming, is split into a set and
	 * the accounts of each positive group are gathered. Example: "7;11" gives the accounts under 7
	 * and under 11. A short text such as "5;" falls back to every debtor and creditor account.
	 */
	public final Vector getAccountsForVoucher(String voucherCode) {
		Vector lockedTaxes = new Vector();
		HashSet tax_set = new HashSet();
		DocumentOptions ac = null;
		if(voucherCode != null && voucherCode.trim().length() > 0
				&&(ac = session.findOrder(voucherCode)) != null) {
			
			if(ac.getAccountGroups() != null && ac.getAccountGroups().trim().length() > 2) {
				String str[] = ac.getAccountGroups().split(";");
				
				for (String key :str) {
					tax_set.add(key.trim());
				}
				// The ids come from a HashSet, so duplicate group ids are dropped but the groups
				// are visited in no set order.
				for ( Iterator itr = tax_set.iterator(); itr.hasNext(); ) {
					String key = (String)itr.next();
					long keyid = ValueFormatter.parseDecimal(key).longValue();
					if(keyid > 0) {
						lockedTaxes.addAll(getAccountsForGroup(keyid));
					}
				}
				return lockedTaxes;
			}
			return getAccountsForGroup(0);

		}
		return null;

	}

	/** The accounts a voucher code offers (= getAccountsForVoucher; the return windows' ledger lookups). */
	public final Vector getAcTaxIds(String voucherCode) {
		// Forwards to getAccountsForVoucher, including its null result for a blank or unknown
		// code.
		return getAccountsForVoucher(voucherCode);
	}

	public final Vector getOsItems() {
			// Uses the fixed order code "OS" and no fallback list, so with no such order every
			// debtor and creditor account is returned.
			return getMatchingItems("OS", null);
		
	}
	
	/**
	 * With an order whose account group text is set, each group id in it adds its accounts from
	 * getAccountsForGroup. A group id of 0 returns allItems as is when allItems is given. Without
	 * such an order, allItems is returned when given, else every debtor and creditor account.
	 */
	public final Vector getMatchingItems(String edit,Vector allItems) {
		Vector matching_items = new Vector();
		HashSet groupset = new HashSet();
		BillCalculator.getInstance();
		DocumentOptions ac = session.findOrder(edit);
		if(ac != null && ac.getAccountGroups() != null) {
			String tmp[] = ac.getAccountGroups().split(";");
			for ( String group_key : tmp) {
				groupset.add(group_key.trim());
			}
			for (Iterator itr= groupset.iterator(); itr.hasNext(); ) {
				 String groupId = (String)itr.next();
				 long grId = ValueFormatter.parseDecimal(groupId).longValue();
				 if(allItems != null && grId == 0) {
					 return allItems;
				 }
				 matching_items.addAll(getAccountsForGroup(grId));
			}
		}else if(allItems != null) {
			return allItems;
		}else {
			matching_items = getAccountsForGroup(0);
		}	
		return matching_items;
	}
	
	/**
	 * Works on getDebtorCreditors, so only party accounts are considered. A positive group id
	 * keeps the accounts whose group is that group or any of its descendants; 0 or a negative id
	 * returns the whole debtor and creditor clone.
	 */
	public final Vector<LedgerAccount> getAccountsForGroup(long groupId){
   		Vector source = getDebtorCreditors();
   		Vector filtered = new Vector();
   			if(groupId > 0) {
   				Vector branches = session.getDescendantIds(groupId);
     				// The group itself is added to its descendant ids, so accounts sitting
     				// directly in the requested group are kept too.
     				branches.add(groupId);
     				
     				for (Iterator iterator = source.iterator(); iterator.hasNext();) {
	 						LedgerAccount account = (LedgerAccount) iterator
	 								.next();
	 						if(branches.contains(account.getGroupId())){
	 							filtered.add(account);
	 						}
     				}
     				return filtered;
   			}
   			return source;
   	       
	}
	
	/** The first voucher numbers of a new company (CompanyDetailsDialog): every series (challan, contra, invoice, payment, receipt, journal) starts at 1. */
	public final java.util.Hashtable<String, Long> buildDefaultVoucherNumbers() {
		java.util.Hashtable<String, Long> numbers = new java.util.Hashtable<String, Long>();
		for (String series : new String[] {"ChallanNo", "Contra", "Invoice", "Payment", "Receipt", "Journal"}) {
			numbers.put(series, 1L);
		}
		return numbers;
	}

	/** Ledgers of a group and its descendants, all ledgers for 0 (UserSettingsPanel's billing account list) = getAllAccountsForGroup. */
	public final Vector<LedgerAccount> getLedgersByGroup(long groupId) {
		// Same as getAllAccountsForGroup: group 0 returns the session's own account vector.
		return getAllAccountsForGroup(groupId);
	}

	/** Every shelf as the "id;" entry a user's shelf list stores (UserSettingsPanel: empty list = all shelves). */
	public final Vector getAllShelves() {
		// Builds "id;" entries from the shelf map's keys, in key set order. Example: shelves 3 and
		// 8 give ["3;", "8;"].
		Vector all = new Vector();
		for (Object id : session.getShelvesById().keySet()) {
			all.add(id + ";");
		}
		return all;
	}

	/**
	 * Same filter as getAccountsForGroup but over every session account, not just parties. For 0
	 * or a negative id it returns the session vector itself rather than a copy.
	 */
	public final Vector<LedgerAccount> getAllAccountsForGroup(long groupId){
   		Vector source = session.getAccountRecords();
   		Vector filtered = new Vector();
   			if(groupId > 0) {
   				Vector branches = session.getDescendantIds(groupId);
     				branches.add(groupId);
     				
     				for (Iterator iterator = source.iterator(); iterator.hasNext();) {
	 						LedgerAccount account = (LedgerAccount) iterator
	 								.next();
	 						if(branches.contains(account.getGroupId())){
	 							filtered.add(account);
	 						}
     				}
     				return filtered;
   			}
   			return source;
   	       
	}
	
	/**
	 * Asks the session for the group and its sub-groups, then adds the ids of the accounts sitting
	 * directly in each one. Example: group 5 with child 6 gives the ids of group 5's accounts
	 * followed by those of group 6.
	 */
	public final Vector getAccountIdsForGroupTree(long groupId) { 
   		Vector filtered = new Vector();
   		Vector groups = session.getGroupIdsIncludingSelf(groupId);
   		for (int i = 0; i < groups.size(); i++) {
   			filtered.addAll(getAccountIdsForGroup(((Long) groups.elementAt(i)).longValue()));
   		}
   		return filtered;
	}
	
	/**
	 * Exact group match only, with no descendants; 0 or a negative id gives an empty vector.
	 */
	private Vector getAccountIdsForGroup(long groupId) {
		Vector source = session.getAccountRecords();
   		Vector filtered = new Vector();
   			if(groupId > 0) {
   				for (Iterator iterator = source.iterator(); iterator.hasNext();) {
							LedgerAccount account = (LedgerAccount) iterator
									.next();
							if (groupId == account.getGroupId()) {
								filtered.add(account.getId());
							}
				}
   				
   			}
   			return filtered;
	}
	/** All ledger accounts of the session (the central ledger vector). */
	public final Vector getAccounts() {
		// The session's own vector is returned, not a copy.
		return session.getAccountRecords();
	}

	/**
	 * For each configured positive group id, gathers that group's account tree and skips accounts
	 * already gathered. With no configured ids at all, every session account is returned. If ids
	 * are configured but none is positive, the result is empty.
	 */
	public final Vector getAccountsForUserGroups( ) {
	   	Vector resultant = getInstance().getConfiguredIds();
	   	Vector<LedgerAccount> combined = new Vector<>();
	   	
		if(resultant.size() > 0) {
		 resultant.forEach(groupId -> {
			 if((long)groupId > 0) {
				 Vector v1 =  AppCache2.getInstance().getAllAccountsForGroup((long) groupId);
		   		 // Each account is added only if it is not already collected. Example: group 1
		   		 // holds accounts {1,2} and group 2 holds {2,3}, so account 2 is added once and
		   		 // account 3 is added too.
		   		 for (Object a : v1) {
		   		 if(!containsSameAccount(new Vector(Collections.singletonList(a)), combined)) {
		   			 combined.add((LedgerAccount) a);
		   		  }
		   		 }
			 }
			
		 });
		 }else {
			 combined.addAll(session.getAccountRecords());
		   }
   		
		return combined;	
	}
	
	
	/**
	 * Compares accounts by id, not by equals, and stops at the first shared id; two empty vectors
	 * give false.
	 */
	private static boolean containsSameAccount(Vector v1, Vector items) {
		boolean is_present = false;
		for (int i = 0; i < v1.size(); i++) {
			LedgerAccount account1 = (LedgerAccount) v1.elementAt(i);
			for (int j = 0; j < items.size(); j++) {
				LedgerAccount account = (LedgerAccount) items.elementAt(j);
				if (account.getId() == account1.getId()) {
					is_present = true;
					return is_present;
				}
			}
		}
		return is_present;
	}
	
	/**
	 * Takes the accounts of group btg_id and its descendants. With edit 0 every id is returned;
	 * otherwise only accounts whose parent id equals edit are kept. Example: edit 9 keeps just the
	 * children of account 9 within that group tree.
	 */
	public static Vector<Long> getAccountIdsForParent(long edit, long btg_id) {
		Vector accounts = AppCache2.getInstance().getAllAccountsForGroup(btg_id);
		Vector<Long> ids = new Vector<Long>();
		for (Iterator<LedgerAccount> itr = accounts.iterator(); itr.hasNext();) {
			LedgerAccount account = itr.next();
			if (edit != 0 && account.getParentId() != edit) // filter parent
				continue;

			ids.add(account.getId());
		}
		return ids;
	}

	private Vector<LedgerAccount> journalAccounts;
	/**
	 * Built once from the session accounts, leaving out those of groups 14, 12 and 46 and any
	 * group in DropdownOptions.getExcludedGroupIds. Callers get a clone, and clearCache("Journal")
	 * forces a rebuild.
	 */
	public final Vector<LedgerAccount> getJournalAccounts(){
	
   	  	if(journalAccounts == null) {
   	  		journalAccounts = new Vector<LedgerAccount>();
   	        Vector acV = session.getAccountRecords();
   	        for (int i = 0; i < acV.size(); i++) {
   	        	LedgerAccount ac = (LedgerAccount) acV.elementAt(i);
   	        	if(!ValueFormatter.isSameId(ac.getGroupId(), 14L)
	        			   && !ValueFormatter.isSameId(ac.getGroupId(), 12L)
	        			   && !ValueFormatter.isSameId(ac.getGroupId(), 46L)) {
   	        		
   	        		DropdownOptions.getInstance();
   	        		if(!DropdownOptions.getExcludedGroupIds().contains(ac.getGroupId())){
   	        			journalAccounts.add(ac);
   	        		}
   	        	}
   	        }
   	  	}
   		return cloneOrEmpty(journalAccounts); 
	}
	
	private Vector<LedgerAccount> debtorCreditors;
	
	/**
	 * Built once in session order from the accounts of groups 11, 7, 70 and 82, plus accounts of
	 * type "A" whose credit flag is "Y". Callers get a clone; clearCache("DebtorCreditor")
	 * rebuilds it along with the bank, other and cash-bank lists.
	 */
	public final Vector<LedgerAccount> getDebtorCreditors(){
		
	    if (debtorCreditors == null) {
	         debtorCreditors = new Vector<LedgerAccount>();
	        
	        
	        Vector acV = session.getAccountRecords();
	        for (int i = 0; i < acV.size(); i++) {
	        	LedgerAccount ac = (LedgerAccount) acV.elementAt(i);
	        	if(ValueFormatter.isSameId(ac.getGroupId(), 11L)) {
	        		debtorCreditors.add(ac);
	        	}
	        	
	        	if(ValueFormatter.isSameId(ac.getGroupId(), 7L)) {
	        		debtorCreditors.add(ac);
	        	}
	        	
	        	if(ValueFormatter.isSameId(ac.getGroupId(), 70L)) {
	        		debtorCreditors.add(ac);
	        	}
	        	if(ValueFormatter.isSameId(ac.getGroupId(), 82L)) {
	        		debtorCreditors.add(ac);
	        	}
	        	// An account that matches one of the groups above and is also type "A" with credit
	        	// flag "Y" is added only once.
	        	if ( !debtorCreditors.contains(ac) && ac.getAccountType() != null  
	   					   && ac.getAccountType().equals("A") && ac.getCreditFlag() != null && ac.getCreditFlag().equals("Y") ) {
	   				debtorCreditors.add(ac);

	   			}
	        }
	    }
	    return cloneOrEmpty(debtorCreditors);
	}
	
	private Vector bankAccounts;
	
	/**
	 * Built once from the accounts of group 24 and returned as a clone; it is cleared together
	 * with the debtor and creditor list.
	 */
	public final Vector<LedgerAccount> getBankAccounts(){
		
	    if (bankAccounts == null) {
	         bankAccounts = new Vector<LedgerAccount>();
	        
	        Vector acV = session.getAccountRecords();
	        for (int i = 0; i < acV.size(); i++) {
	        	LedgerAccount ac = (LedgerAccount) acV.elementAt(i);
	        	if(ValueFormatter.isSameId(ac.getGroupId(), 24L)) {
	        		bankAccounts.add(ac);
	        	}
	        	
	        }
	    }
	    return cloneOrEmpty(bankAccounts);
	}
	
	private Vector otherAccounts;
	
	/**
	 * Keeps every account outside groups 7 and 11, so accounts of groups 70 and 82 and the credit
	 * type "A" accounts appear here as well as among the debtors and creditors.
	 */
	public final Vector<LedgerAccount> getOtherAccounts(){
		
	    if (otherAccounts == null) {
	         otherAccounts = new Vector<LedgerAccount>();
	      
	        
	        Vector acV = session.getAccountRecords();
	        for (int i = 0; i < acV.size(); i++) {
	        	LedgerAccount ac = (LedgerAccount) acV.elementAt(i);
	        	if(!ValueFormatter.isSameId(ac.getGroupId(), 7L) && !ValueFormatter.isSameId(ac.getGroupId(), 11L)) {
	        		otherAccounts.add(ac);
	        	}
	        	
	        }
	    }
	    return cloneOrEmpty(otherAccounts);
	}
	
	
	
	/**
	 * Starts from getJournalAccounts and drops the party groups 7, 11, 82 and 70. allLedgers keeps
	 * the rest; otherwise only accounts of type "L" remain. Example: an expense ledger of type "L"
	 * is kept either way, while a type "E" account is kept only when allLedgers is true.
	 */
	public final Vector<LedgerAccount> getLedgers(boolean allLedgers) {
		Vector filtered = new Vector();

		Iterator p = getJournalAccounts().iterator();
		while (p.hasNext()) {
			LedgerAccount account = (LedgerAccount) p.next();
			if (ValueFormatter.isSameId(account.getGroupId(), 7L) || ValueFormatter.isSameId(account.getGroupId(), 11L)
					|| ValueFormatter.isSameId(account.getGroupId(), 82L)
					|| ValueFormatter.isSameId(account.getGroupId(), 70L))
				continue;
			if (allLedgers || (account.getAccountType() != null && account.getAccountType().equals("L"))) {
				filtered.add(account);
			}
		}
		return filtered;

	}
	
	private Vector agentAccounts;

	/** Same as getAgentAccounts (PurchaseOrderPanel's agent field). */
	public final Vector<LedgerAccount> getAgents() {
		// Forwards to getAgentAccounts, so it returns that method's clone.
		return getAgentAccounts();
	}

	/**
	 * Built once. In agent mode, access level "A" takes every session agent and other users take
	 * their configured agents. Otherwise the accounts of groups 8 and 85 are used. Callers get a
	 * clone; clearCache("agent") forces a rebuild.
	 */
	public final Vector<LedgerAccount> getAgentAccounts(){
		
	    if (agentAccounts == null) {
	         agentAccounts = new Vector<LedgerAccount>();
	        
	         if(ClientDataCache.getInstance().getCompanyInfo().isAgentMode()) {
	        	 if(ClientDataCache.getInstance().getAccessLevel().equals("A")) {
	        		 agentAccounts.addAll(ClientDataCache.getInstance().getAgents());
	        	 }else {
	        		 agentAccounts.addAll(AppCache2.getInstance().getConfiguredAgents());
	        	 }
	        	
	        }else {
		        Vector acV = session.getAccountRecords();
		        for (int i = 0; i < acV.size(); i++) {
		        	LedgerAccount ac = (LedgerAccount) acV.elementAt(i);
		        	if(ValueFormatter.isSameId(ac.getGroupId(), 8L)
		        			|| ValueFormatter.isSameId(ac.getGroupId(), 85L)) {
		        		agentAccounts.add(ac);
		        	}
		        	
		        }
	        }
	    }
	    
	    return cloneOrEmpty(agentAccounts);
	}
	
    
    /**
     * Cache behind getHsnValidItems, dropped by the clearCache keys "itemsList" and
     * "financialItemsList".
     */
    private Vector itemsList;
    
	private Vector agentItems;
	
	/**
	 * Built once from group 8 alone, unlike getAgentAccounts, which also takes group 85; it is
	 * cleared by the "agent" key.
	 */
	public final Vector<LedgerAccount> getAgentItems(){
		
	    if (agentItems == null) {
	         agentItems = new Vector<LedgerAccount>();
	        Vector acV = session.getAccountRecords();
	        for (int i = 0; i < acV.size(); i++) {
	        	LedgerAccount ac = (LedgerAccount) acV.elementAt(i);
	        	if(ValueFormatter.isSameId(ac.getGroupId(), 8L)) {
	        		agentItems.add(ac);
	        	}
	        	
	        }
	    }
	    return cloneOrEmpty(agentItems);
	}
	
	/**
	 * Recomputed on each call: drops groups 22, 20, 21 and 71 and every group in
	 * DropdownOptions.getExcludedGroupIds, keeping the rest in session order.
	 */
	public final Vector<LedgerAccount> getNonCashAccounts() {
	    	Vector a = new Vector<LedgerAccount>();
	        Vector s = session.getAccountRecords();
	        for (int i = 0; i < s.size(); i++) {
	        	LedgerAccount ac = (LedgerAccount) s.elementAt(i);
	        	if(ValueFormatter.isSameId(ac.getGroupId(), 22L)) {
	        		continue;
	        	}
	        	if(ValueFormatter.isSameId(ac.getGroupId(), 20L)) {
	        		continue;
	        	}
	        	if(ValueFormatter.isSameId(ac.getGroupId(), 21L)) {
	        		continue;
	        	}
	        	DropdownOptions.getInstance();
	        	if(DropdownOptions.getExcludedGroupIds().contains(ac.getGroupId())){
	        		continue;
	        	}
	        	if(ValueFormatter.isSameId(ac.getGroupId(), 71L)) {
	        		continue;
	        	}
	        	a.add(ac);
	        }
		return a;
				
	}
	
	/**
	 * Concatenates the debtor and creditor clone, the user's cash ledgers and the accounts of
	 * groups 22 and 20, in that order, into a new vector.
	 */
	public final Vector<LedgerAccount> getCombinedAccounts() {
		Vector allAc = new Vector();
		allAc.addAll(getDebtorCreditors());
		allAc.addAll(getCashLedgers());
		Vector<LedgerAccount> accounts = session.getAccountRecords();
		allAc.addAll(new Vector(accounts.stream()
        		.filter(p -> ValueFormatter.isSameId(p.getGroupId(), 
    					22L) ||
    					ValueFormatter.isSameId(p.getGroupId(), 20L))
        		.collect(Collectors.toList())));
		return allAc;
	}
	
	
	/**
	 * Same filter as getNonCashAccounts except that accounts of group 71 are kept.
	 */
	public final Vector<LedgerAccount> getAccountsExcludingCash() {
    	Vector a = new Vector<LedgerAccount>();
        Vector s = session.getAccountRecords();
        for (int i = 0; i < s.size(); i++) {
        	LedgerAccount ac = (LedgerAccount) s.elementAt(i);
        	if(ValueFormatter.isSameId(ac.getGroupId(), 22L)) {
        		continue;
        	}
        	if(ValueFormatter.isSameId(ac.getGroupId(), 20L)) {
        		continue;
        	}
        	if(ValueFormatter.isSameId(ac.getGroupId(), 21L)) {
        		continue;
        	}
        	DropdownOptions.getInstance();
        	if(DropdownOptions.getExcludedGroupIds().contains(ac.getGroupId())){
        		continue;
        	}
        	a.add(ac);
        }
        return a;
	}
	
	private Vector cashBankLedgers;
	/**
	 * Built once from groups 14 and 46. Unlike the public lists it returns the cached vector
	 * itself, so getAllCash callers with access level "A" share it; it is cleared with the
	 * "DebtorCreditor" key.
	 */
	private Vector<LedgerAccount> getCashBankLedgers(){
		
	    if (cashBankLedgers == null) {
	         cashBankLedgers = new Vector();
	        
	        Vector acV = session.getAccountRecords();
	        for (int i = 0; i < acV.size(); i++) {
	        	LedgerAccount ac = (LedgerAccount) acV.elementAt(i);
	        	if(ValueFormatter.isSameId(ac.getGroupId(), 14L)) {
	        		cashBankLedgers.add(ac);
	        	}else if(ValueFormatter.isSameId(ac.getGroupId(), 46L)) {
	        		cashBankLedgers.add(ac);
	        	}
	        	
	        }
	    }
	    return cashBankLedgers;
	}
	
	
	
	/**
	 * A new vector on each call; the elements added are account names (String), not LedgerAccount
	 * objects.
	 */
	public final Vector<LedgerAccount> getLinkedIds() {
	    	Vector ids = new Vector();
	        Vector s = session.getAccountRecords();
	        for (int i = 0; i < s.size(); i++) {
	        	LedgerAccount ac = (LedgerAccount) s.elementAt(i);
	        	if(ac.isLinked() && ValueFormatter.isSameId(ac.getGroupId(), 14L)
	        			|| ValueFormatter.isSameId(ac.getGroupId(), 46L)) {
	                ids.add(ac.getName());
	        	}
	        	
	        }
	      
		return ids;
	}
		
	private Vector cashAccounts;
	/**
	 * Built once from group 12 and returned as a clone; clearCache("Cash") forces a rebuild.
	 */
	public Vector<LedgerAccount> getCashAccounts(){
		    
		if (cashAccounts == null) {
			cashAccounts = new Vector();

			Vector acV = session.getAccountRecords();
			for (int i = 0; i < acV.size(); i++) {
				LedgerAccount ac = (LedgerAccount) acV.elementAt(i);
				if (ValueFormatter.isSameId(ac.getGroupId(), 12L)) {
					cashAccounts.add(ac);
				}
			}
		}
	    return cloneOrEmpty(cashAccounts);
	}
	
	private Vector cashBankAccounts;
	/**
	 * Built once from groups 14, 12 and 46 in session order and returned as a clone;
	 * clearCache("CashBank") forces a rebuild.
	 */
	public final Vector<LedgerAccount> getCashBankAccounts() {
		if (cashBankAccounts == null) {
			cashBankAccounts = new Vector();

			Vector acV = session.getAccountRecords();
			for (Iterator i = acV.iterator(); i.hasNext();) {
				LedgerAccount ac = (LedgerAccount) i.next();
				if (ValueFormatter.isSameId(ac.getGroupId(), 14L)) {
					cashBankAccounts.add(ac);
				} else if (ValueFormatter.isSameId(ac.getGroupId(), 12L)) {
					cashBankAccounts.add(ac);
				} else if (ValueFormatter.isSameId(ac.getGroupId(), 46L)) {
					cashBankAccounts.add(ac);
				}
			}
		}
		return cloneOrEmpty(cashBankAccounts);
	}
	
	/**
	 * Parses the user's ";"-separated mapped account ids with Long.valueOf and keeps the accounts
	 * found in the session map. Unknown ids are skipped, and each piece must be numeric after
	 * trimming or parsing throws.
	 */
	public final Vector<LedgerAccount> getMappedAccounts(){
	    	
	    	Vector ac = new Vector();
	    	
	    	if(session.getUser().getMappedAccountIds() != null) {
	    		String[] keys = session.getUser().getMappedAccountIds().split(";");
	        	for(String key : keys ) {
	        		LedgerAccount account = session.getLedgerAccountsById().get(Long.valueOf(key.trim()));
	        		 
	        		if(account != null) {
	        			ac.add(account);
	        		 }
	        		 }
	    		}
		return cloneOrEmpty(ac);
	    	       
	}
	
	/**
	 * The ledgers a card settlement's cash balance is received in: for type "A" all cash and bank
	 * accounts, else the user's mapped accounts among them (CardSettlementDialog).
	 */
	public final Vector<LedgerAccount> getCardLedgers(){
		// A user below access level "A" with no mapped accounts gets an empty list here, whereas
		// getCashLedgers falls back to every cash account.
		if(session.getAccessLevel().equals("A")) {
			return getCashBankAccounts();
		}
		Vector<LedgerAccount> acv = new Vector<LedgerAccount>();
		for (LedgerAccount ac : getMappedAccounts()) {
			if (ValueFormatter.isSameId(ac.getGroupId(), 12L) || ValueFormatter.isSameId(ac.getGroupId(), 14L)
					|| ValueFormatter.isSameId(ac.getGroupId(), 46L)) {
				acv.add(ac);
			}
		}
		return acv;
	}

	/**
	 * Access level "A" gets every group 12 account. Other users get their mapped accounts of group
	 * 12, or every group 12 account when they have no mapped accounts at all. A user whose mapped
	 * accounts include no group 12 account gets an empty vector.
	 */
	public final Vector<LedgerAccount> getCashLedgers(){
   	
      	if(session.getAccessLevel().equals("A")) {
      		return getCashAccounts();
      	}
      	Vector acv = new Vector();
      	Vector mac = getMappedAccounts();
      	if(!mac.isEmpty()) {
      		for (Iterator iterator = mac.iterator(); iterator.hasNext();) {
				LedgerAccount  ac = (LedgerAccount ) iterator.next();
				if(ValueFormatter.isSameId(ac.getGroupId(), 12L)) {
					acv.add(ac);
				}
			}
			
           
        }else {
        	return getCashAccounts();
        }
      	
		return acv;
       	      
	}
	
	/**
	 * Same pattern as getCashLedgers for groups 14 and 46, falling back to getCashBankLedgers,
	 * which is the shared cached vector, not a clone.
	 */
	public final Vector<LedgerAccount> getAllCash() {
   	
      	if(session.getAccessLevel().equals("A")) {
      		return getCashBankLedgers();
      	}
      	Vector acv = new Vector();
      	Vector mac = getMappedAccounts();
      	if(!mac.isEmpty()) {
      		for (Iterator iterator = mac.iterator(); iterator.hasNext();) {
				LedgerAccount  ac = (LedgerAccount ) iterator.next();
				if(ValueFormatter.isSameId(ac.getGroupId(), 14L) || ValueFormatter.isSameId(ac.getGroupId(), 46L)) {
					acv.add(ac);
				}
			}
			
           
        }else {
        	return getCashBankLedgers();
        }
      	
		return acv;
       	      
	}

     
	/**
	 * Cash ledgers first, then the group 14 and 46 ledgers, each following the access level and
	 * mapping rules of its own method.
	 */
	public final Vector<LedgerAccount> getCashBankLedgersMapped() {
		Vector<LedgerAccount> accounts = new Vector<>();
		accounts.addAll(getCashLedgers());
		accounts.addAll(getAllCash());
		return accounts;
	}
    
 public final Vector<LedgerAccount> getDefaultAccounts(){
    	
    	// Access level "A" or a user with no mapped accounts gets every cash and bank account;
    	// otherwise the user's mapped accounts are used.
    	if(session.getAccessLevel().equals("A") || getMappedAccounts().isEmpty()) {
	      	return getCashBankAccounts(); 
	    }else {
			return  getMappedAccounts();
	    }

	}

 /**
  * Parses the user's ";"-separated purchase account ids after removing commas inside each piece,
  * so "1,234;56" gives [1234, 56]. Null text or exactly "0" gives an empty vector.
  */
 public final Vector<Long> getSuppressedIds() {
 	
     ArrayList<Long> ids = new ArrayList<Long>();
    
  	if(session.getUser().getPurchaseAccountIds() != null) {
	     if(!session.getUser().getPurchaseAccountIds().equals("0")) {
		   	 String[] keys = session.getUser().getPurchaseAccountIds().split(";");
		      	 for(String key : keys) {
		       		if(key != null  && key.contains(",")) {
		       			key =  key.replace(",", "");
		       		}
		       	   ids.add(Long.valueOf(key.trim()));
		      	 }
	     }
  	}
  	return new Vector(ids);
 }
	
	/**
	 * Same parsing as getSuppressedIds but on the user's sale account id text; "0" or null means
	 * no restriction.
	 */
	public final Vector<Long> getSelectedIds() {
	    	
	        ArrayList<Long> ids = new ArrayList<Long>();
	      	if(session.getUser().getSaleAccountIds() != null) {
	    	     if(!session.getUser().getSaleAccountIds().equals("0")) {
	    		   	 String[] keys = session.getUser().getSaleAccountIds().split(";");
	    		      	 for(String key : keys) {
	    		       		if(key != null  && key.contains(",")) {
	    		       			key =  key.replace(",", "");
	    		       		}
	    		       	   ids.add(Long.valueOf(key.trim()));
	    		      	 }
	    	     }
	      	}
	    	return new Vector(ids);
	 }	
 	  
	private Vector purchaseAccounts;
	/**
	 * Built once from type "P" accounts that are not disabled. Users below access level "A" who
	 * have purchase ids listed keep only those accounts; everyone else keeps all of them. Example:
	 * ids [5] keep account 5 alone. Callers get a clone, and clearCache("Purchase") forces a
	 * rebuild.
	 */
	public final Vector getPurchaseAccounts() {
		if (purchaseAccounts == null) {
			purchaseAccounts = new Vector();
			for (int i = 0; i < session.getAccountRecords().size(); i++) {
				LedgerAccount account = session.getAccountRecords()
						.elementAt(i);
				if (account.getAccountType() != null && account.getAccountType().equals("P")) {
					if (!(account.isDisabled())) {
						if (!session.getAccessLevel().equals("A") && !getSuppressedIds().isEmpty()) {
							if (!getSuppressedIds().isEmpty()) {
								getSuppressedIds().forEach(id -> {
									if (id.longValue() == account.getId()) {
										purchaseAccounts.add(account);
									}
								});
							}
						} else {
							purchaseAccounts.add(account);
						}
					}
				}
			}

		}
		return cloneOrEmpty(purchaseAccounts);
	}
	 	
	 	private Vector saleAccounts;
	 	
	 	/**
	 	 * Built once from type "S" accounts that are not disabled; the type must be non-null since
	 	 * it is trimmed. Access level "A" or an empty id list keeps all of them, otherwise only
	 	 * the listed ids. If the session has no account vector, the field stays null and the next
	 	 * call tries again.
	 	 */
	 	public final Vector getSaleAccounts() {
	 		
	 		if(saleAccounts == null) {
	 			Vector all_accounts = session.getAccountRecords();
	 			Vector selected_ids = getSelectedIds();
	 			if(all_accounts != null) {
					saleAccounts = new Vector();
					for (int i = 0; i < all_accounts.size(); i++) {
				LedgerAccount account = (LedgerAccount) all_accounts.elementAt(i);
				if (account.getAccountType().trim().equals("S") && !account.isDisabled()) {					
					if (session.getAccessLevel().equals("A") || selected_ids.isEmpty()) {
							saleAccounts.add(account);
					}else if(selected_ids.contains(account.getId())){
						saleAccounts.add(account);			
					}
				}
			}
	      }	
		}
		return cloneOrEmpty(saleAccounts);
	}	 
		
	private ArrayList<String> workerNames;
	
	/**
	 * Cached from the session workers. If the session has no worker list, the cache stays null and
	 * the result is null. Each call returns a new copy, so adding "All" never changes the cached
	 * names.
	 */
	public final ArrayList getWorkerNames(boolean isAll) {
    	if(workerNames == null) {
	    	Vector wlist = ClientDataCache.getInstance().getWorkers();
	   		if(wlist != null) {
	   			workerNames = new ArrayList();
	   			for(int i=0; i < wlist.size(); i++) {
	   				Worker worker = (Worker) wlist.elementAt(i);
	   				workerNames.add(worker.getName());
	   			}
	   		}
    		
	    	return withAll(workerNames, isAll);
    	}else {
    		return withAll(workerNames, isAll);
    	}
    }

	/**
	 * Copies the names so the caller's list and the cached list stay separate; null input passes
	 * through as null.
	 */
	private static ArrayList withAll(ArrayList names, boolean isAll) {
		if (names == null) {
			return null;
		}
		ArrayList copy = new ArrayList(names);
		if (isAll) {
			copy.add("All");
		}
		return copy;
	}
	
	
    /**
     * Collects accounts of type "O". A user below access level "A" with a non-zero owner account
     * id gets only that account, returned at its first match, or an empty vector if it is not
     * found. Otherwise every type "O" account is returned.
     */
    public final Vector getSingleOwner() {
    	
    	Vector single_owner = new Vector(); 
    	
       	Vector all_accounts = session.getAccountRecords();
       		if(all_accounts != null) {
   				for (int i = 0; i < all_accounts.size(); i++) {
             		LedgerAccount ac = (LedgerAccount) all_accounts.elementAt(i);
	             	if (ac.getAccountType().trim().equals("O")) {
	             		if(!session.getAccessLevel().equals("A") && session.getUser().getOwnerAccountId() != 0) {
		             		if(session.getUser().getOwnerAccountId() == ac.getId()) {
		             			single_owner.add(ac);
		             			return single_owner;
		             		}
	             		}else {
	             			single_owner.add(ac);
	             		}   			
	            	}
               }
  	     }	
       	
		return single_owner;
    
    }
    
    /**
     * Keeps the session items whose item type matches "Ser" under ValueFormatter.textEquals, in a
     * new vector.
     */
    public final Vector<Item> getServiceItems(){
    	List<Item> items = session.getItems();
    		return  new Vector<>(items.stream()
    				.filter(p -> ValueFormatter.textEquals(p.getItemType(),"Ser"))
    				.collect(Collectors.toList()));
    }
    
			/**
			 * Type must be non-null for every account, since it is trimmed before the "F"
			 * comparison.
			 */
			public final Vector getFixedAccounts() {
				Vector fixedAccounts = new Vector();
				Vector acv = session.getAccountRecords();
				if (acv != null) {
					for (int i = 0; i < acv.size(); i++) {
						LedgerAccount ac = (LedgerAccount) acv.elementAt(i);
						if (ac.getAccountType().trim().equals("F")) {
							fixedAccounts.add(ac);
						}

					}

				}
				return fixedAccounts;
			}
	
    public final Vector getWorkers() {
    	return session.getWorkers();
    }
    
    /**
     * The id must be present in the session's id map, because isDisabled is called on the lookup
     * result.
     */
    public final boolean isAccountDisabled(long accountId) {
    	return session.getLedgerAccountsById().get(accountId).isDisabled();
    }
    
    /**
     * Checks the disabled flag through the session's id map rather than on the record in the list,
     * so both must hold the account.
     */
    public final Vector getDisabledPurchaseAccounts() {
    	Vector disabled = new Vector();
    	Vector acv = session.getAccountRecords();
    	if (acv != null) {
    		for (int i = 0; i < acv.size(); i++) {
    			LedgerAccount ac = (LedgerAccount) acv.elementAt(i);
    			if (ac.getAccountType() != null && ac.getAccountType().equals("P")
    					&& isAccountDisabled(ac.getId())) {
    				disabled.add(ac);
    			}
    		}
    	}
    	return disabled;
    }
    
    public final Vector getDisabledSaleAccounts() {
    	Vector disabled = new Vector();
    	Vector acv = session.getAccountRecords();
    	if (acv != null) {
    		for (int i = 0; i < acv.size(); i++) {
    			LedgerAccount ac = (LedgerAccount) acv.elementAt(i);
    			if (ac.getAccountType() != null && ac.getAccountType().equals("S")
    					&& isAccountDisabled(ac.getId())) {
    				disabled.add(ac);
    			}
    		}
    	}
    	return disabled;
    }
    
    /**
     * Keeps named items whose linked id is below 1, that is items not linked to another item.
     */
    public final Vector<Item> getRootItems() {
    	Vector roots = new Vector();
    	for (int i = 0; i < session.getItems().size(); i++) {
    		Item item = (Item) session.getItems().elementAt(i);
    		if (item.getName() != null && item.getLinkedId() < 1L) {
    			roots.add(item);
    		}
    	}
    	return roots;
    }
    
    /** Same as findContactPersonById (print builders). */
    public final ContactPerson getContact(long id) {
        // Forwards to findContactPersonById, so it also returns null for an unknown id.
        return findContactPersonById(id);
    }

    /** = getContact (OrderPrinter looks the order's contact person up before it builds the print). */
    public final ContactPerson loadContactPerson(long id) {
        return getContact(id);
    }

    /** The hotel meal plans (same list as getRoomPlans). */
    public final Vector<MealPlan> getMealPlans() {
        return getRoomPlans();
    }

    private Hashtable<String, LedgerAccount> ledgersByGstin;
    private Hashtable<Long, ContactPerson> contactsByLedgerId;

    /** Ledgers by their (trimmed) GSTIN, filled by ClientDataCache when tax details arrive. */
    public final Hashtable<String, LedgerAccount> getLedgersByGstin() {
        // Created empty on first read; this class never fills it.
        if (ledgersByGstin == null) {
            ledgersByGstin = new Hashtable<>();
        }
        return ledgersByGstin;
    }

    /** The contact person of each ledger, by ledger id (the last one loaded). */
    public final Hashtable<Long, ContactPerson> getContactsByLedgerId() {
        if (contactsByLedgerId == null) {
            contactsByLedgerId = new Hashtable<>();
        }
        return contactsByLedgerId;
    }

    private Vector adList;
    private Vector partyEntries;

    /** The Adjustment rows of the ADD/UPDATE/DELETE_COMMISSION_RATE replies (the slabs are getCommissionRates). */
    public final Vector getAdList() {
        // Created empty on first read and filled by callers.
        if (adList == null) {
            adList = new Vector();
        }
        return adList;
    }

    private Vector commissionRates;

    /** The commission rates (RateEntry rows: item, slab group, percentage or amount per unit) of the last GET_COMMISSION_RATE reply. */
    public final Vector getCommissionRates() {
        // Created empty on first read; setCommissionRates replaces the list.
        if (commissionRates == null) {
            commissionRates = new Vector();
        }
        return commissionRates;
    }

    public final void setCommissionRates(Vector rates) {
        commissionRates = rates;
    }

    /** The party entries offered as narrations in selection mode 3. */
    public final Vector getPartyEntries() {
        if (partyEntries == null) {
            partyEntries = new Vector();
        }
        return partyEntries;
    }

    public final void setPartyEntries(Vector entries) {
        partyEntries = entries;
    }

    // drops the cached list that belongs to the given key
    public final void clearCache(String key) {
    	// Matches the trimmed key exactly and ignores unknown keys, while a null key throws.
    	// "DebtorCreditor" also drops the bank, other and cash-bank lists, so all four re-read the
    	// session accounts on their next read. Item groups, category names and the print format
    	// lists have no key and stay as first built.
    	switch (key.trim()) {
    		case "itemsList":
    		case "financialItemsList":
    			itemsList = null;
    			return;
    		case "agent":
    			agentAccounts = null;
    			agentItems = null;
    			return;
    		case "Journal":
    			journalAccounts = null;
    			return;
    		case "CashBank":
    			cashBankAccounts = null;
    			return;
    		case "Cash":
    			cashAccounts = null;
    			return;
    		case "DebtorCreditor":
    			debtorCreditors = null;
    			bankAccounts = null;
    			otherAccounts = null;
    			cashBankLedgers = null;
    			return;
    		case "Purchase":
    			purchaseAccounts = null;
    			return;
    		case "Sale":
    			saleAccounts = null;
    			return;
    		case "AllWorlers":
    			workerNames = null;
    			return;
    		case "bodyPartdata":
    			bodyParts = null;
    			return;
    		case "DiseaseDetail":
    			diseaseDetails = null;
    			return;
    		case "CollectionWorker":
    			workerNames = null;
    			break;
    		default:
    			break;
    	}
    }
    
    /** The same for the values of a map (a new vector; null becomes an empty vector). */
    private static Vector cloneOrEmpty(java.util.Collection values) {
        return values == null ? new Vector() : new Vector(values);
    }

    /**
     * A shallow clone: adding or removing in the copy leaves the cache unchanged, but the element
     * objects are shared with it.
     */
    private static Vector cloneOrEmpty(Vector vector) {
    	if (vector == null) {
    		return new Vector();
    	}
    	return (Vector) vector.clone();
    }
	
	/**
	 * The ValueFormatter taken from ClientDataCache's menu state in the constructor; getRateFor
	 * formats its rates with it.
	 */
	private ValueFormatter numberConverter;
	/**
	 * The ClientDataCache captured at construction; every session-derived list here reads it.
	 */
	private ClientDataCache session;
	
	private Vector  identityDocuments;
	private Vector<InvoiceView> invoiceViews;
	private Vector labourRates;
	 private Vector jobLines;
	private Vector<Breakdown> breakdowns;
    
    private Vector<GeneralEntry> generalEntries;
    
    private Vector roomPlans;
    private Vector<ItemTag> itemTags;
    private Vector<ChequeFieldMessage> chequeFieldRecords;
    private Hashtable<Long, ContactPerson> contactPersonsById;
    private BiKeyMap<Long, String, ContactPerson> contactPersonCollection;
    private BiKeyMap<Long,String,Qualification> qualificationCollection;
    /**
     * Created eagerly, unlike most other maps, so addListener can write to it without a null
     * check.
     */
    private Hashtable listeners = new Hashtable();
    private Hashtable<Long,BodyPart> bodyPartsById;
    private Hashtable<String,BodyPart> bodyPartsByName;
    private Vector bodyParts;
    private Hashtable<Long,DiseaseDetail> diseaseDetailsById;
    private Hashtable<String,DiseaseDetail> diseaseDetailsByName;
    private Vector diseaseDetails;
   
    private Hashtable<String,LedgerAccount> accountsByName;
   
    /**
     * Replaced by loadSettings and created empty by getSettings; getRateFor, buildCurrencies and
     * getSettings(String) read it.
     */
    private SettingsMap settings;
    
    private BiKeyMap<Long,String,FormRecord> formRecordCollection;
    private BiKeyMap<Long,String,MachineWork> machineWorkCollection = null;
    private BiKeyMap<Long,String,MachineUnit> machineUnitCollection = null;
    
    private Vector<AdminUser> adminUsers;
    
    private Vector extraList;
    
    private Vector auxiliaryList;
    
    private Vector itemGroups;
    
    private Vector categoryNames;
    
    private Vector defaultGroupDescendants;
    
    private String label;
    
    private Date date = null;
    
    private String dateText = null;
    
    private Vector visited = null;
    
    private BiKeyMap<Long,String,
    			Vector<FaqEntry>> crmCollection;

	private Hashtable<Long, Breakdown> breakdownMap;
    
	private ListMultiMap<Long, Breakdown> breakdownTable;
	
	/**
	 * No lazy creation here, so this returns null until setGeneralEntries is called.
	 */
	public final Vector<GeneralEntry> getGeneralEntries() {
		return generalEntries;
	}
    
    public final void setGeneralEntries(Vector<GeneralEntry> generalEntries) {
    	this.generalEntries = generalEntries;
	}
    private ChequeFieldMessage mainChequeField;
    public final ChequeFieldMessage getMainChequeField(){
    	if(mainChequeField == null) {
    		mainChequeField = new  ChequeFieldMessage();
    	}
    	return mainChequeField;
    }
    
    /**
     * Only this setter calls initialize on the new field; the alternate, extra and third cheque
     * field setters store their value as given.
     */
    public final void setMainChequeField(ChequeFieldMessage mainChequeField) {
		this.mainChequeField = mainChequeField;
		 if(mainChequeField != null) {
	    	 mainChequeField.initialize();
	     }
	}
    
    private ChequeFieldMessage altChequeField;
    
    public final ChequeFieldMessage getAltChequeField(){
    	if(altChequeField == null) {
    		altChequeField = new ChequeFieldMessage();
    	}
    	return altChequeField;
    }
    
    public final void setAltChequeField(ChequeFieldMessage altChequeField) {
		this.altChequeField = altChequeField;
	}
    
    /**
     * Four fixed plans, ids 1 to 4, built once. The same vector is returned each time, so a caller
     * changing it changes it for everyone, including getMealPlans.
     */
    public final Vector<MealPlan> getRoomPlans(){
    	if(roomPlans == null) {
    		roomPlans = new Vector<MealPlan>();
    		roomPlans.add(new MealPlan(1,"European Plan","Room Only","EP"));
    		roomPlans.add(new MealPlan(2,"Continental Plan","Break Fast","CP"));
    		roomPlans.add(new MealPlan(3,"Modified American Plan","Break Fast with Lunch or Dinner","MAP"));
    		roomPlans.add(new MealPlan(4,"American Plan","Break Fast with Lunch and Dinner","AP"));	
    	}
    	return roomPlans;
    }
    
  
    
    private Vector<PrintFormat> receiptFormats;
    
    /**
     * A fixed list built once, each entry holding a name, a paper size and a numeric format code.
     * The vector itself is returned, so callers share it.
     */
    public final Vector<PrintFormat> getReceiptFormats(){
    	if(receiptFormats == null) {
    		receiptFormats = new Vector<PrintFormat>();
    		receiptFormats.add(new PrintFormat("Horizontal Receipt","A5",17));
    		receiptFormats.add(new PrintFormat("Horizontal Receipt Payment","A5",26));
    		receiptFormats.add(new PrintFormat("Detail Receipt","A4",19));
    		receiptFormats.add(new PrintFormat("Vertical Receipt","A5",20));
    		receiptFormats.add(new PrintFormat("Dual Vouchar","A5",22));
    		receiptFormats.add(new PrintFormat("Cheque Deposite Slip","A5",23));
    		receiptFormats.add(new PrintFormat("Cheque Printing","CHQ",24));
    		receiptFormats.add(new PrintFormat("Multi-Purpose Printing Slip","A5",25));
    		receiptFormats.add(new PrintFormat("Horizontal Slip With Address","A5",27));
    		receiptFormats.add(new PrintFormat("POS Receipt Format","Long",208));
    		
    	}
    	
    	return receiptFormats;
    }
    
    private Vector<PrintFormat> voucherFormats;

    /**
     * Two fixed entries built once; journalFormats returns this same list.
     */
    public final Vector<PrintFormat> getVoucherFormats(){
    	if(voucherFormats == null) {
    		voucherFormats = new Vector<PrintFormat>();
    		voucherFormats.add(new PrintFormat("Dual Vouchar","A5",22));
    		voucherFormats.add(new PrintFormat("Detail Vouchar","A4",21));
    	}    	
    	return voucherFormats;
    }
 
    
    private Vector <PrintFormat>challanFormats;

    /**
     * A fixed list built once and shared by every caller; productionFormats returns it too.
     */
    public final Vector<PrintFormat> getChallanFormats(){
    	
    	if(challanFormats == null) {
    		challanFormats = new Vector<PrintFormat>();
    		
    		challanFormats.add(new PrintFormat("Delivery Challan","A4",2));
    		challanFormats.add(new PrintFormat("Delivery Challan Item Wise","A4",63));
    		challanFormats.add(new PrintFormat("Delivery Challan Notes","A4",47));
    		challanFormats.add(new PrintFormat("Dual Vouchar","A4",22));
    		challanFormats.add(new PrintFormat("Tabular Print","A4",31));
    		challanFormats.add(new PrintFormat("Small Delivery Challan","A4",33));
    		challanFormats.add(new PrintFormat("Dual Amount Voucher","A4",39));
    		challanFormats.add(new PrintFormat("Swatch Challan","A4",73));
    		challanFormats.add(new PrintFormat("Column Qty Challan","A4",74));
    		challanFormats.add(new PrintFormat("Type style Challan","A4",76));
    		challanFormats.add(new PrintFormat("Delivery Challan Title","A4",78));
    		challanFormats.add(new PrintFormat("Dual Amount Image","A4",84));
    		challanFormats.add(new PrintFormat("Amount Challan","A4",85));
    		challanFormats.add(new PrintFormat("Multiple Lot Challan","A4",87));
    		challanFormats.add(new PrintFormat("Delivery Challan Item Wise Job","A4",1085));
    		challanFormats.add(new PrintFormat("Invoice Format","A4",97));
    		challanFormats.add(new PrintFormat("Simple Order Format Excise","A4",105));
    		challanFormats.add(new PrintFormat("Delivery Challan With Image","A4",121));
    		challanFormats.add(new PrintFormat("GST In Out Inv","A4",132));
    		challanFormats.add(new PrintFormat("GST In Out Inv Qty","A4",142));
    		challanFormats.add(new PrintFormat("Packing Slip","A4",6));
    		challanFormats.add(new PrintFormat("Dual Amt Voucher Single Side Supplier","A5",143));
    		challanFormats.add(new PrintFormat("Delivery Challan With Multiple Check","A4",150));
    		challanFormats.add(new PrintFormat("Delivery Challan With Multi Check and Consumption","A4",153));
    		challanFormats.add(new PrintFormat("GST Issue Format","A5",170));
    		challanFormats.add(new PrintFormat("GST Issue Format Lot Details","A5",252));
    		challanFormats.add(new PrintFormat("Delivery Challan With Sale Order","A4",180));
    		challanFormats.add(new PrintFormat("Issue Slip","A5",199));
    		challanFormats.add(new PrintFormat("Receipt Slip","A5",200));
    		challanFormats.add(new PrintFormat("PRD POS Format 1","Long",202));
    		challanFormats.add(new PrintFormat("GST Issue Swatch Format","A5",246));
    		challanFormats.add(new PrintFormat("Delivery Challan ArtNO","A4",250));
    		challanFormats.add(new PrintFormat("Issue Slip With Packs","A5",265));
    	}
		return challanFormats;
    }
    
    private Vector<PrintFormat> salesFormats;
   
    
    /**
     * Six numbered formats; codes 1 to 4 use A4 paper and 5 and 6 use A5.
     */
    public final Vector<PrintFormat> getSalesFormats(){
    	if(salesFormats == null) {
    		salesFormats = new Vector<PrintFormat>();
    		salesFormats.add(new PrintFormat("Format-1","A4",1));
    		salesFormats.add(new PrintFormat("Format-2","A4",2));
    		salesFormats.add(new PrintFormat("Format-3","A4",3));
    		salesFormats.add(new PrintFormat("Format-4","A4",4));
    		salesFormats.add(new PrintFormat("Format-5","A5",5));
    		salesFormats.add(new PrintFormat("Format-6","A5",6));
    	}
    	return salesFormats;
    }
    
    private Vector<PrintFormat> slipFormats;
    
    /**
     * A fixed list built once; purchaseOrderFormats returns it.
     */
    public final Vector<PrintFormat> getSlipFormats(){
    	if(slipFormats == null) {
    		slipFormats = new Vector<PrintFormat>();
    	    slipFormats.add(new PrintFormat("Hotel Slip Invoice Long With Packs","A5",228));
    		slipFormats.add(new PrintFormat("Invoice","A4",1));
    		slipFormats.add(new PrintFormat("Despatch Form","A4",80));
    		slipFormats.add(new PrintFormat("Quotation Form","A4",81));
    		slipFormats.add(new PrintFormat("Simple Order Form","A4",82));
    		slipFormats.add(new PrintFormat("Packing Slip A5","A5",77));
    		slipFormats.add(new PrintFormat("Horizontal Amount Detail Slip","A4",88));
    		slipFormats.add(new PrintFormat("Horizontal Detail Pick Slip","A4",89));
    		slipFormats.add(new PrintFormat("Back Order Details","A4",91));
    		slipFormats.add(new PrintFormat("Simple Order Format With Image","A4",119));
    		slipFormats.add(new PrintFormat("GST Invoice Vertical","A4",113));
    		slipFormats.add(new PrintFormat("GST MultiTax Invoice","A4",110));
    		slipFormats.add(new PrintFormat("Simple Order Type Image Long","A4",138));
    		slipFormats.add(new PrintFormat("Simple Order Format Long","A4",139));
    		slipFormats.add(new PrintFormat("Packing Slip A5 With Remarks","A5",152));
    		slipFormats.add(new PrintFormat("Hotel Invoice Format 2","A4",160));
    		slipFormats.add(new PrintFormat("Hotel Invoice Format 3","A4",239));
    		slipFormats.add(new PrintFormat("Hotel Slip Invoice","A5",44));
    		slipFormats.add(new PrintFormat("Hotel Slip Invoice With Packs","A5",266));
    		slipFormats.add(new PrintFormat("Hotel Slip Delivery Date","A5",166));
    		slipFormats.add(new PrintFormat("Simple Order Format With Image Shelf Qty","A4",176));
    		slipFormats.add(new PrintFormat("Hotel Slip Invoice Long","A5",157));
    		slipFormats.add(new PrintFormat("Horizontal Amount Detail Slip With Delivery Days","A4",179));
    		slipFormats.add(new PrintFormat("Simple Order Form Without Amt","A4",182));
    		slipFormats.add(new PrintFormat("Order Acknowledge Qty Print","A4",190));
    		slipFormats.add(new PrintFormat("Item Type Qty Crosstab","A4",188));
    		slipFormats.add(new PrintFormat("GST Single Tax Invoice MRP","A4",224));
    		slipFormats.add(new PrintFormat("Packing Slip","A4",6));
    		slipFormats.add(new PrintFormat("Hotel Slip Invoice Long 33 With Packs and Size Packing Slip","A5",206));
    		slipFormats.add(new PrintFormat("Hotel Slip Invoice Qty Amt","A5",247));
    		slipFormats.add(new PrintFormat("Quantiy Gross Amount","A5",260));
    		slipFormats.add(new PrintFormat("Discount Without Amt Tax-1 Net Rate(F)","A4",95));    		
    
    		
    	}
    	return slipFormats;
    }
   
    private Vector<PrintFormat> invoiceFormats;
   
    public final Vector<PrintFormat> getInvoiceFormats(){
    	
    			// A fixed list built once and returned as the shared vector; defaultFormats
    			// returns it. The last entry, "NA", has empty paper and code 0.
    			if(invoiceFormats == null) {
    				invoiceFormats = new Vector<PrintFormat>();
    				invoiceFormats.add(new PrintFormat("Invoice","A4",1));
    		    		invoiceFormats.add(new PrintFormat("Remark Line Invoice","A4",12));
    		    		invoiceFormats.add(new PrintFormat("Tax Invoice","A4",3));
    		    		invoiceFormats.add(new PrintFormat("VAT Invoice","A4",7));
    		    		invoiceFormats.add(new PrintFormat("VAT Invoice Long","A4",14));
    		    		invoiceFormats.add(new PrintFormat("VAT Invoice 31","A4",41));
    		    		invoiceFormats.add(new PrintFormat("VAT Invoice 31(A)","A4",57));
    		    		invoiceFormats.add(new PrintFormat("VAT Invoice 31(A)(MRP)","A4",72));
    		    		invoiceFormats.add(new PrintFormat("VAT Invoice 31(packs)","A4",62));
    		    		invoiceFormats.add(new PrintFormat("Horizontal Slip","A4",4));
    		    		invoiceFormats.add(new PrintFormat("Slip Invoice","A4",13));
    		    		invoiceFormats.add(new PrintFormat("Packing Slip","A4",6));
    		    		invoiceFormats.add(new PrintFormat("Package Invoice","A4",5));
    		    		invoiceFormats.add(new PrintFormat("Delivery Challan","A4",2));
    		    		invoiceFormats.add(new PrintFormat("Group Summary Challan","A4",16));
    		    		invoiceFormats.add(new PrintFormat("Group Summary Challan A5","A5",71));    		    		
    		    		invoiceFormats.add(new PrintFormat("Group Summary Challan(MRP)","A4",45));
    		    		invoiceFormats.add(new PrintFormat("Group Summary Disc Challan","A4",17));
    		    		invoiceFormats.add(new PrintFormat("Flexible Package Invoice","A4",8));
    		    		invoiceFormats.add(new PrintFormat("Flexible Itemwise Invoice","A4",46));
    		    		invoiceFormats.add(new PrintFormat("Flexible Itemwise Invoice With Pack","A5",256));
    		    		invoiceFormats.add(new PrintFormat("Flexible Itemwise Invoice(SR.NO.)","A4",48));
    		    		invoiceFormats.add(new PrintFormat("Small Package Invoice","A4",18));
    		    		invoiceFormats.add(new PrintFormat("Small Package Invoice(Border)","A4",66));
    		    		invoiceFormats.add(new PrintFormat("Retail Invoice Format","A4",9));
    		    		invoiceFormats.add(new PrintFormat("Retail Invoice Format2","A4",38));
    		    		invoiceFormats.add(new PrintFormat("Retail Excise Format","A4",26));
    		    		invoiceFormats.add(new PrintFormat("Retail Invoice Format Long","A4",15));
    		    		invoiceFormats.add(new PrintFormat("Flexible Itemised Invoice","A4",10));
    		    		invoiceFormats.add(new PrintFormat("Disc Delivery Challan","A4",11));
    		    		invoiceFormats.add(new PrintFormat("Disc Amount Delivery Challan","A4",34));
    		    		invoiceFormats.add(new PrintFormat("Group Disc Delivery Challan","A4",19));
    		    		invoiceFormats.add(new PrintFormat("Group Summary Disc MRP Challan","A4",37));
    		    		invoiceFormats.add(new PrintFormat("Jwellery Invoice","A4",20));
    		    		invoiceFormats.add(new PrintFormat("Export Invoice","A4",27));
    		    		invoiceFormats.add(new PrintFormat("Outward Challan Slip","A4",30));
    		    		invoiceFormats.add(new PrintFormat("Simple Challan Slip","A4",23));
    		    		invoiceFormats.add(new PrintFormat("Retail Invoice Jewellery","A4",21));
    		    		invoiceFormats.add(new PrintFormat("Excise Invoice Format","A4",25));
    		    		invoiceFormats.add(new PrintFormat("Excise Rate Invoice Format","A4",94));
    		    		invoiceFormats.add(new PrintFormat("Hotel Invoice Format","A4",29));
    		    		invoiceFormats.add(new PrintFormat("Retail Excise Long Format","A4",28));
    		    		invoiceFormats.add(new PrintFormat("Excise Challan Slip","A4",24));
    		    		invoiceFormats.add(new PrintFormat("GST Export Invoice","A4",35));
    		    		invoiceFormats.add(new PrintFormat("GST Export Invoice 2","A4",254));
    		    		invoiceFormats.add(new PrintFormat("Export Custom Invoice","A4",258));
    		    		invoiceFormats.add(new PrintFormat("Export Custom Packing Slip","A4",261));
    		    		invoiceFormats.add(new PrintFormat("GST With Discount","A4",240));
    		    		invoiceFormats.add(new PrintFormat("Hospital Bill","A4",269));
    		    		invoiceFormats.add(new PrintFormat("Slip Invoice Long Format","A4",36));
    		    		invoiceFormats.add(new PrintFormat("Hotel Invoice 40 Format","A4",40));
    		    		invoiceFormats.add(new PrintFormat("POS Format","Long",42));
    		    		invoiceFormats.add(new PrintFormat("POS Format1","Long",43));
    		    		invoiceFormats.add(new PrintFormat("POS Format2","Long",61));
    		    		invoiceFormats.add(new PrintFormat("POS Format3","Long",64));
    		    		invoiceFormats.add(new PrintFormat("POS Format4","Long",68));
    		    		invoiceFormats.add(new PrintFormat("POS Format5","Long",69));
    		    		invoiceFormats.add(new PrintFormat("Hotel Slip Invoice","A5",44));
    		    		invoiceFormats.add(new PrintFormat("Hotel Slip Invoice With Packs","A5",266));
    		    		invoiceFormats.add(new PrintFormat("Hotel Slip Invoice Qty Amt","A5",247));
    		    		invoiceFormats.add(new PrintFormat("Quantiy Gross Amount","A5",260));
    		    		invoiceFormats.add(new PrintFormat("Disc Amount Delivery Mrp Challan","A4",51));
    		    		invoiceFormats.add(new PrintFormat("Slip Invoice Long 34 Format","A4",52));
    		    		invoiceFormats.add(new PrintFormat("Slip Invoice Long 34 Format(A)","A4",58));
    		    		invoiceFormats.add(new PrintFormat("Discount Amount Taxes Challan","A4",53));
    		    		invoiceFormats.add(new PrintFormat("Discount Amount Taxes Challan(F)","A4",54));
    		    		invoiceFormats.add(new PrintFormat("Discount Amount Taxes Challan(F)(Amount)","A4",60));
    		    		invoiceFormats.add(new PrintFormat("Discount Amount Rate Scheme Challan","A4",59));
    		    		invoiceFormats.add(new PrintFormat("VAT Invoice Long(A)","A4",55));
    		    		invoiceFormats.add(new PrintFormat("Flexible Package Invoice(Qty)","A4",49));
    		    		invoiceFormats.add(new PrintFormat("FlexibleItemWiseFormat(Only Qty)","A4",50));
    		    		invoiceFormats.add(new PrintFormat("Item Type Rate CrossTab Format","A4",56));
    		    		invoiceFormats.add(new PrintFormat("Small Package Invoice(Only Amount)","A4",67));
    		    		invoiceFormats.add(new PrintFormat("Border Slip","A4",70));
    		    		invoiceFormats.add(new PrintFormat("Qty Column Item Wise","A4",75));
    		    		invoiceFormats.add(new PrintFormat("Packing Slip A5","A5",77));
    		    		invoiceFormats.add(new PrintFormat("Delivery Challan Title","A4",78));
    		    		invoiceFormats.add(new PrintFormat("Discount Delivery Retail Challan","A4",79));
    		    		invoiceFormats.add(new PrintFormat("Acknowledge30_85","A4",83));
    		    		invoiceFormats.add(new PrintFormat("Disc Amt Delivery Bundle Challan","A5",86));
    		    		invoiceFormats.add(new PrintFormat("Package Purchase Sale Invoice","A4",1077));
    		    		invoiceFormats.add(new PrintFormat("Group Summary Challan A5 Bundle Wise","A5",1078));
    		    		invoiceFormats.add(new PrintFormat("Group Summary Challan A5 Bundle Wise Page With Packs","A5",259));
    		    		invoiceFormats.add(new PrintFormat("VAT Invoice 31 Multilines","A4",1088));
    		    		invoiceFormats.add(new PrintFormat("Horizontal Amount Detail Slip","A4",88));
    		    		invoiceFormats.add(new PrintFormat("Horizontal Detail Pick Slip","A4",89));
    		    		invoiceFormats.add(new PrintFormat("Flexible Group Wise","A4",90));
    		    		invoiceFormats.add(new PrintFormat("Discount Amount Taxes Net Rate Challan(F)","A4",92));
    		    		invoiceFormats.add(new PrintFormat("Tax Invoice Multiple Tax Format","A4",93));
    		    		invoiceFormats.add(new PrintFormat("Discount Without Amt Tax-1 Net Rate(F)","A4",95));
    		    		invoiceFormats.add(new PrintFormat("Slip Invoice Small","A4",96));
    		    		invoiceFormats.add(new PrintFormat("Vat Invoice 31(A)(MRP) With ITS Cross Tab","A4",98));
    		    		invoiceFormats.add(new PrintFormat("Department KOT Print","Long",99));
    		    		invoiceFormats.add(new PrintFormat("Department wise Single KOT Print","Long",147));
    		    		invoiceFormats.add(new PrintFormat("Disc Amount Delivery Challan A5","A5",100));
    		    		invoiceFormats.add(new PrintFormat("POS Format6","Long",101));
    		    		invoiceFormats.add(new PrintFormat("Simple Order Format","A4",102));
    		    		invoiceFormats.add(new PrintFormat("VAT Invoice 31 Adjustments","A4",103));
    		    		invoiceFormats.add(new PrintFormat("POS Format6 With Discount","Long",104));
    		    		invoiceFormats.add(new PrintFormat("Group Wise Item Summary Challan","A4",106));
    		    		invoiceFormats.add(new PrintFormat("VAT Invoice 31 With Border","A4",107));
    		    		invoiceFormats.add(new PrintFormat("VAT Invoice 31 Units","A4",108));
    		    		invoiceFormats.add(new PrintFormat("Flexible Group Wise Discount A5","A5",109));
    		    		invoiceFormats.add(new PrintFormat("GST MultiTax Invoice","A4",110));
    		    		invoiceFormats.add(new PrintFormat("GST Single Tax Invoice","A4",111));
    		    		invoiceFormats.add(new PrintFormat("GST Single Tax Invoice With Packs","A4",255));
    		    		invoiceFormats.add(new PrintFormat("Outward Column Challan","A4",112));
    		    		invoiceFormats.add(new PrintFormat("GST Invoice Vertical","A4",113));
    		    		invoiceFormats.add(new PrintFormat("GST Invoice Vertical With Out Discount","A4",115));
    		    		invoiceFormats.add(new PrintFormat("GST Invoice Horizontal","A4",117));
    		    		invoiceFormats.add(new PrintFormat("Hotel Invoice 2 Format","A4",120));
    		    		invoiceFormats.add(new PrintFormat("Discount Amount Taxes Challan Multiplier","A4",122));
    		    		invoiceFormats.add(new PrintFormat("GST Invoice Vertical Multilines","A4",123));
    		    		invoiceFormats.add(new PrintFormat("HSN Packing List","A4",125));
    		    		invoiceFormats.add(new PrintFormat("GST Transport Detail","A4",127));
    		    		invoiceFormats.add(new PrintFormat("GST Transport Detail With Multiline","A4",267));
    		    		invoiceFormats.add(new PrintFormat("POS Format7","Long",129));
    		    		invoiceFormats.add(new PrintFormat("Hotel Invoice GST","A4",131));
    		    		invoiceFormats.add(new PrintFormat("Tabular Print","A4",31));
    		    		invoiceFormats.add(new PrintFormat("Transport Invoice","A4",133));
    		    		invoiceFormats.add(new PrintFormat("GST Invoice Vertical Retail","A4",134));
    		    		invoiceFormats.add(new PrintFormat("Group Summary Challan Qty","A4",136));
    		    		invoiceFormats.add(new PrintFormat("Export Invoice With INR","A4",137));
    		    		invoiceFormats.add(new PrintFormat("GST Invoice With HSN Summary","A4",140));
    		    		invoiceFormats.add(new PrintFormat("GST Invoice - MRP Inclusive","A4",262));
    		    		invoiceFormats.add(new PrintFormat("GST Invoice With Taxes Summary","A4",148));
    		    		invoiceFormats.add(new PrintFormat("POS Format3 With Our Balance","Long",151));
    		    		invoiceFormats.add(new PrintFormat("Packing Slip A5 With Remarks","A5",152));
    		    		invoiceFormats.add(new PrintFormat("GST Invoice Horizontal With Shipping Detail","A4",154));
    		    		invoiceFormats.add(new PrintFormat("Type Image Format","A5",156));
    		    		invoiceFormats.add(new PrintFormat("Hotel Slip Invoice Long","A5",157));
    		    		invoiceFormats.add(new PrintFormat("GST In Out Inv","A4",132));
    		    		invoiceFormats.add(new PrintFormat("GST Invoice Vertical 2","A4",158));
    		    		invoiceFormats.add(new PrintFormat("Hotel Invoice Format 2","A4",160));
    		    		invoiceFormats.add(new PrintFormat("Hotel Invoice Format 3","A4",239));
    		    		invoiceFormats.add(new PrintFormat("POS Format8","Long",161));
    		    		invoiceFormats.add(new PrintFormat("Group Disc Delivery Challan A5","A5",162));
    		    		invoiceFormats.add(new PrintFormat("Item Group Disc Delivery Challan A5","A5",257));
    		    		invoiceFormats.add(new PrintFormat("GST Single Tax Invoice With HSN Summary","A4",163));
    		    		invoiceFormats.add(new PrintFormat("Invoice with Mfg Date","A5",164));
    		    		invoiceFormats.add(new PrintFormat("GST MultiTax Invoice With MRP","A4",165));
    		    		invoiceFormats.add(new PrintFormat("Hotel Slip Delivery Date","A5",166));
    		    		invoiceFormats.add(new PrintFormat("Cart Summary","A4",167));
    		    		invoiceFormats.add(new PrintFormat("Cart Summary Detail","A4",168));
    		    		invoiceFormats.add(new PrintFormat("Packing Slip A5 With Packs","A5",169));
    		    		invoiceFormats.add(new PrintFormat("GST Invoice Vertical Flexible","A4",171));
    		    		invoiceFormats.add(new PrintFormat("Hotel Slip Invoice MRP","A5",173));
    		    		invoiceFormats.add(new PrintFormat("Disc Amount Delivery Challan A5 F","A5",174));
    		    		invoiceFormats.add(new PrintFormat("Disc Amount Delivery Challan A5 Only Amt F","A5",175));
    		    		invoiceFormats.add(new PrintFormat("Print Summary","A5",177));
    		    		invoiceFormats.add(new PrintFormat("GST MultiTax Invoice Without ITC","A4",110));
    		    		invoiceFormats.add(new PrintFormat("GST Single Tax Invoice Agent","A4",181));
    		    		invoiceFormats.add(new PrintFormat("GST Invoice Horizontal With Shipping Detail(Amt)","A4",183));
    		    		invoiceFormats.add(new PrintFormat("HSN Desc Wise Packing List","A4",185));
    		    		invoiceFormats.add(new PrintFormat("Hotel Slip Invoice Long 2","A5",187));
    		    		invoiceFormats.add(new PrintFormat("Item Type Qty Crosstab","A4",188));
    		    		invoiceFormats.add(new PrintFormat("Hotel Slip Invoice Long 33","A5",189));
    		    		invoiceFormats.add(new PrintFormat("GST Invoice Vertical Separate Disc","A4",191));
    		    		invoiceFormats.add(new PrintFormat("Dispatch Slip","A4",192));
    		    		invoiceFormats.add(new PrintFormat("Discount Amount Taxes Challan Bundle","A4",193));
    		    		invoiceFormats.add(new PrintFormat("Packing Slip A5 23 Line","A5",194));
    		    		invoiceFormats.add(new PrintFormat("Hotel Slip Invoice Long 33 With Packs","A5",195));
    		    		invoiceFormats.add(new PrintFormat("POS Format9","Long",196));
    		    		invoiceFormats.add(new PrintFormat("Hotel Slip Invoice Long 33 With Packs and Size","A5",197));
    		    		invoiceFormats.add(new PrintFormat("GST Invoice Vertical Separate Disc With Packs and Size","A4",198));
    		    		invoiceFormats.add(new PrintFormat("GST HSN Summary Without Disc","A4",201));
    		    		invoiceFormats.add(new PrintFormat("Disc Amount Delivery Challan A5 Only Amt F Horizontal","A5",203));
    		    		invoiceFormats.add(new PrintFormat("Hotel Slip Invoice Long Net Rate","A5",204));
    		    		invoiceFormats.add(new PrintFormat("Retail Slip","A5",270));
    		    		invoiceFormats.add(new PrintFormat("Packing Slip A5 Without Delivery Detail","A5",205));
    		    		invoiceFormats.add(new PrintFormat("Packing Slip A6 Without Delivery Detail","A6",253));
    		    		invoiceFormats.add(new PrintFormat("Hotel Slip Invoice Long 33 With Packs and Size Packing Slip","A5",206));
    		    		invoiceFormats.add(new PrintFormat("GST Invoice Vertical With Glass","A4",207));
    		    		invoiceFormats.add(new PrintFormat("Packing Slip A5 WithOut Del Terms","A5",209));
    		    		invoiceFormats.add(new PrintFormat("Qty Column Item Wise Vertical","A4",210));
    		    		invoiceFormats.add(new PrintFormat("Hotel Slip Invoice Long Excise Notes","A5",211));
    		    		invoiceFormats.add(new PrintFormat("Kot Qty","A6",212));
    		    		invoiceFormats.add(new PrintFormat("GST Invoice Vertical Single Disc","A4",213));
    		    		invoiceFormats.add(new PrintFormat("Hotel Slip Invoice MRP Agent","A5",214));
    		    		invoiceFormats.add(new PrintFormat("MRP Multiplier Format","A5",215));
    		    		invoiceFormats.add(new PrintFormat("Hotel Slip Invoice Long Agency","A5",216));
    		    		invoiceFormats.add(new PrintFormat("MRP Multiplier Format Amt Only","A5",217));
    		    		invoiceFormats.add(new PrintFormat("Hotel Slip Invoice Long Clinic","A5",218));
    		    		invoiceFormats.add(new PrintFormat("GST HSN Summary Without Disc MRP","A4",223));
    		    		invoiceFormats.add(new PrintFormat("GST Single Tax Invoice MRP","A4",224));
    		    		invoiceFormats.add(new PrintFormat("Medical Format Horizontal","A4",225));
    		    		invoiceFormats.add(new PrintFormat("Disc Amount Delivery Challan A5 Qty","A5",226));
    		    		invoiceFormats.add(new PrintFormat("Group Summary Challan A5 Packing Bundle Wise","A5",227));
    		    		invoiceFormats.add(new PrintFormat("Hotel Slip Invoice Long With Packs","A5",228));
    		    		invoiceFormats.add(new PrintFormat("Hotel Slip Invoice Long With Packs Packing Slip","A5",229));
    		    		invoiceFormats.add(new PrintFormat("Packing Slip A5 23 Line Type Style","A5",230));
    		    		invoiceFormats.add(new PrintFormat("Hotel Slip Invoice Long 33 With Item Desc","A5",231));
    		    		invoiceFormats.add(new PrintFormat("GST MultiTax Invoice Auto Mobile","A4",232));
    		    		invoiceFormats.add(new PrintFormat("POS Format8 with HSN","Long",233));
    		    		invoiceFormats.add(new PrintFormat("Group Disc Delivery Challan A5 (F)","A5",234));
    		    		invoiceFormats.add(new PrintFormat("Hotel Invoice Slip Nett Amt","A5",235));
    		    		invoiceFormats.add(new PrintFormat("Group Summary Challan A5 Bundle Wise Page","A5",237));
    		    		invoiceFormats.add(new PrintFormat("Hotel Slip Invoice Long 33 With Packs and Style","A5",241));
    		    		invoiceFormats.add(new PrintFormat("Type Image Format","A5",156));
    		    		invoiceFormats.add(new PrintFormat("Image Print Item","A4",242));
    		    		invoiceFormats.add(new PrintFormat("Image Print Type","A4",243));
    		    		invoiceFormats.add(new PrintFormat("Image Print Style","A4",244));
    		    		invoiceFormats.add(new PrintFormat("Hotel Invoice Slip Packing Slip","A5",245));
    		    		invoiceFormats.add(new PrintFormat("GST Transport Detail Ship From","A4",248));
    		    		invoiceFormats.add(new PrintFormat("GST Single Tax With HSN Summary And Shipping Detail","A4",251));
    		    		invoiceFormats.add(new PrintFormat("NA","",0));
    		    		
    		    	}
    			
    			return invoiceFormats;
    }
    
    private Vector<StatusMaster> statusMasters;
    
	  public final Vector<StatusMaster> getStatusMasters(){
	    	// Created empty on first read and filled by callers; getStatusMasterName scans it.
	    	if(statusMasters == null) {
	    		statusMasters = new Vector<StatusMaster>();
	    	}
	    	return statusMasters;
	    }
	    
	  public final Vector<Breakdown> getBreakdowns(){
		  if(breakdowns == null) {
	    		breakdowns = new Vector<Breakdown>();
	    	}
	    	return breakdowns;
	    }
	    
	  public final void setBreakdowns(Vector breakdowns){
	    	this.breakdowns = breakdowns;
	    }
	  
	  /**
	   * Returns -1 when no breakdowns are held, the shared id when every breakdown has the same
	   * id, and 0 as soon as two differ. Example: ids [4, 4] give 4 and [4, 5] give 0. It reads
	   * the field directly, so a null field gives -1.
	   */
	  public final long getCommonBreakdownId(){
		  long breakdown_id = -1;
		  if(breakdowns != null && !breakdowns.isEmpty()) {
		  Iterator<Breakdown> itr = breakdowns.iterator();
		  while(itr.hasNext()) {
			  Breakdown  breakdown = itr.next();
			  if(breakdown_id == -1) {
				  breakdown_id = breakdown.getId();
			  }else if(breakdown_id != breakdown.getId()) {
				  return 0;
			  }
		  }
		  }else {
			  return -1;
		  }
		  return breakdown_id;
	  }
	  
	   /**
	    * Linear scan by id; an unknown id gives "".
	    */
	   public final String getStatusMasterName(long masterId){
	   	Iterator<StatusMaster> itr = getStatusMasters().iterator();
	   	while(itr.hasNext()) {
	   		StatusMaster master = itr.next();
	   		if(master.getId() == masterId) {
	   			return master.getName();
	   		}
	   	}
	   	return "";
	   } 
	    
	   /**
	    * Distinct names in first-seen order. It reads the field directly, so getBreakdowns or
	    * setBreakdowns must have set it first.
	    */
	   public final ArrayList getBreakdownNames(){
	    	
	   	ArrayList breakdownNames = new ArrayList();
	   	
	   	Iterator<Breakdown> itr = breakdowns.iterator();
	   	while(itr.hasNext()) {
	   		Breakdown breakdown = itr.next();
	   		if(!breakdownNames.contains(breakdown.getName())) {
	   			breakdownNames.add(breakdown.getName());
	   		}
	   	}
	   	return breakdownNames;
	    }
	   
	   /**
	    * Returns the id of the first breakdown with that name, or 0 when none matches; name must
	    * be non-null.
	    */
	   public final long getBreakdownIdByName(String name){
	   	Iterator<Breakdown> itr = breakdowns.iterator();
	   	while(itr.hasNext()) {
	   		Breakdown breakdown = itr.next();
	   		if(name.equals(breakdown.getName())) {
	   			return breakdown.getId();
	   		}
	   	}
	   	return 0;
	    } 
	   
	   
	  /**
	   * Returns the name of the first breakdown with that id, or "" when none matches.
	   */
	  public final String getBreakdownNameById(long id){
	   	String name = "";
	   	Iterator<Breakdown> itr = breakdowns.iterator();
	   	while(itr.hasNext()) {
	   		Breakdown breakdown = itr.next();
	   		if(id == breakdown.getId()) {
	   			return breakdown.getName();
	   		}
	   	}
	   	return name;
	    } 
	   
	 /**
	  * Names of session accounts whose link id is 0, in session order.
	  */
	 public final ArrayList getUnlinkedAccountNames(){
		   	ArrayList<String> account_names = new ArrayList<String>();
		   	Vector<LedgerAccount> accounts = session.getAccountRecords();
		   	for(int i=0; i < accounts.size() ; i++) {
		   		LedgerAccount ac =  accounts.elementAt(i);
		   		if(ac.getLinkId() == 0) {
		   			account_names.add(ac.getName());
		   		}
		   	}
		    return account_names;
		} 
		    
		    
	   public final Vector getItemTags(){
		   	// Created empty on first read; setItemTags replaces the vector.
		   	if(itemTags == null) {
		   		itemTags = new Vector<ItemTag>();
		   	}
		   	return itemTags;
		   }
		    
		 public final void setItemTags(Vector itemTags){
		    	this.itemTags = itemTags;
		 }
		    
	/**
	 * Merges inward lines that share item, design, size and lot into one dispatch line, keeping
	 * the order in which each key first appears. Example: two lines for the same key with
	 * quantities 4 and 6 give one line of 10. The merge writes the summed quantity into a copy of
	 * the first InwardLine object, so the invoice passed in keeps its own quantities.
	 */
	public static Vector<DispatchLine> buildInwardDispatchLines(InvoiceDocument inv) {
		
		// Only a merge sets po_exists: the kept entry must carry an order id above zero when a
		// second line with the same key arrives. A single line with an order id leaves the order
		// unsorted.
		Vector<DispatchLine> lines = new Vector<>();
		boolean po_exists = false;
		Map<String, InwardLine> uniqueEntries = new LinkedHashMap<>();
		
		for(int i =0; i < inv.getInwardLines().size(); i ++) {
			InwardLine inward = (InwardLine)inv.getInwardLines().elementAt(i);
			
			String unique_key = inward.getItemId() + "#" 
					+ inward.getDesignId() + "#" + 
					inward.getSizeId() + "#"	+
					inward.getLotId();
			
			// when an order entry exists, a different sorting is required
			
			InwardLine existingEntry = uniqueEntries.get(unique_key);
		     if (existingEntry == null) {
		         // The clone is stored so that the quantity sums below are written into the copy,
		         // not into the invoice's own line.
		         uniqueEntries.put(unique_key, ClientUtils.cloneObject(inward));
		     } else {
		         // Sum up quantities for duplicate entries
		         existingEntry.setQuantity(inward.getQuantity().add(existingEntry.getQuantity()));
		         if(existingEntry.getOrderId() > 0) {
		        	 po_exists = true;
		         }
		     }
		}
		
		// The merged lines are mapped in key first-appearance order, and each dispatch line takes
		// the invoice's reference.
		uniqueEntries.entrySet().stream().map(e -> e.getValue()).map(e -> {
			return DispatchLineMapper.fromInwardLine(e);
        }).map(e -> {
        	e.setReference(inv.getReference());
        	return e;
        }).forEachOrdered(e -> {
        lines.add(e);
        });	
			       
		
		if(po_exists) {
			// Collections.sort is stable, so lines with the same order id keep their
			// first-appearance order. Example: order ids [3, 0, 3] become [0, 3, 3].
			Collections.sort(lines, (p1,p2) ->{
				
				return Long.compare(p1.getOrderId(),p2.getOrderId());
				
			});
		}
		
		return lines; 
	}
	
	/**
	 * Keeps only the first issue line for each item, design and size key; later lines with that
	 * key are dropped without summing. Example: quantities 4 and 6 for one key give a single line
	 * mapped from the line of 4.
	 */
	public static Vector buildIssueDispatchLines(IssueSlip issueSlip) {
		Vector lines = new Vector();
		Set<String> uniqueEntries = new HashSet();
		
		for(int i =0; i < issueSlip.getIssueLines().size(); i ++) {
			IssueLine issueLine = (IssueLine)issueSlip.getIssueLines().elementAt(i);
			
			String unique_key = issueLine.getItemId()  + "#" 
					+ issueLine.getDesignId() + "#" + 
					issueLine.getSizeId() ;
			
			if(!uniqueEntries.contains(unique_key)) {
				uniqueEntries.add(unique_key);
				 DispatchLine line = DispatchLineMapper.fromIssueLine(issueLine);
			    	 lines.add(line);	    
			}
		    
		}
		return lines; 
	}

	/**
	 * Same merge as the inward version, but the key leaves out the lot. Lines that differ only by
	 * lot are summed together, and the sum is written into a copy of the first OutwardLine of the invoice.
	 */
	public static Vector<DispatchLine> buildOutwardDispatchLines(Invoice inv) {
		// Same flow as the inward merge: first-appearance order, the invoice reference on every
		// line, and sorting by order id only after a merge with an ordered entry.
		Vector<DispatchLine> lines = new Vector<>();
		boolean po_exists = false;
		Map<String, OutwardLine> uniqueEntries = new LinkedHashMap<>();
		
		for(int i =0; i < inv.getOutwardLines().size(); i ++) {
			OutwardLine outward = (OutwardLine)inv.getOutwardLines().elementAt(i);
			
			String unique_key = outward.getItemId()  + "#" 
					+ outward.getDesignId() + "#" + 
					outward.getSizeId() ;
			
			// when an order entry exists, a different sorting is required
			
			OutwardLine existingEntry = uniqueEntries.get(unique_key);
		     if (existingEntry == null) {
		         uniqueEntries.put(unique_key, ClientUtils.cloneObject(outward));
		     } else {
		         // Sum up quantities for duplicate entries
		         existingEntry.setQuantity(outward.getQuantity().add(existingEntry.getQuantity()));
		         if(existingEntry.getOrderId() > 0) {
		        	 po_exists = true;
		         }
		     }
		}
		
		
		uniqueEntries.entrySet().stream().map(e -> e.getValue()).map(e -> {
			return DispatchLineMapper.fromOutwardLine(e);
        }).map(e -> {
        	e.setReference(inv.getReference());
        	return e;
        }).forEachOrdered(e -> {
        lines.add(e);
        });	
			       
		
		if(po_exists) {
			Collections.sort(lines, (p1,p2) ->{
				
				return Long.compare(p1.getOrderId(),p2.getOrderId());
				
			});
		}
		
		return lines; 
	}
	public final Vector getSharedList() {
		// Has no lazy creation, so this returns null until setSharedList is called.
		return sharedList;
	}

	public final void setSharedList(Vector sharedList) {
		this.sharedList = sharedList;
	}
	
	public final Hashtable<Long, BodyPart> getBodyPartsById(){
    	if(bodyPartsById == null) {
    		bodyPartsById = new Hashtable<Long, BodyPart>();
    	}
    	return bodyPartsById;
    }
    
    public final Hashtable<String, BodyPart> getBodyPartsByName(){
    	if(bodyPartsByName == null) {
    		bodyPartsByName = new Hashtable<String, BodyPart>();
    	}
    	return bodyPartsByName;
    }
    
    /**
     * Built once from the values of the by-id table, so its order is the table's iteration order.
     * If built before the table is filled it stays empty until clearCache("bodyPartdata"). Callers
     * get a clone.
     */
    public final Vector getBodyParts() {
    	if (bodyParts == null) {
			bodyParts = new Vector();

			for (BodyPart part : getBodyPartsById().values()) {
				bodyParts.add(part);
			}
		}
    	return cloneOrEmpty(bodyParts);
    }
    
    public final Hashtable<Long, DiseaseDetail> getDiseaseDetailsById(){
    	if(diseaseDetailsById == null) {
    		diseaseDetailsById = new  Hashtable<Long, DiseaseDetail>();
    	}
    	return diseaseDetailsById;
    }
    
    public final Hashtable<String, DiseaseDetail> getDiseaseDetailsByName(){
    	if(diseaseDetailsByName == null) {
    		diseaseDetailsByName = new  Hashtable<String, DiseaseDetail>();
    	}
    	return diseaseDetailsByName;
    }
    
    /**
     * Same pattern as getBodyParts, over the disease table; clearCache("DiseaseDetail") forces a
     * rebuild.
     */
    public final Vector getDiseaseDetails() {
    	if (diseaseDetails == null) {
			diseaseDetails = new Vector();
			getDiseaseDetailsById().values().forEach( dp -> diseaseDetails.add(dp));
		}
    	return cloneOrEmpty(diseaseDetails);
    }
    
    
    /**
     * Keeps the FormRecord values whose company id, parsed with ValueFormatter.parseDecimal,
     * equals compId, in a new vector.
     */
    public final Vector<FormRecord> getFormRecordsForCompany(long compId){
    	return new Vector(ReflectHelper.filterInstances(new java.util.ArrayList<>(getFormRecordCollection().values()), FormRecord.class)
    			.filter(record -> ValueFormatter.parseDecimal(record.getCompanyId()).longValue() == compId)
    				.collect(Collectors.toList()));
    }
    
    public final Vector<FormRecord> getFormRecords(){
    	// A new vector of the form record values, so adding to it does not change the map.
    	return cloneOrEmpty(getFormRecordCollection().values());
    }
    
   private ChequeFieldMessage extraChequeField;
    
    public final ChequeFieldMessage getExtraChequeField(){
    	if(extraChequeField == null) {
    		extraChequeField = new ChequeFieldMessage();
    	}
    	return extraChequeField;
    }
    
    public final void setExtraChequeField(ChequeFieldMessage extraChequeField) {
		this.extraChequeField = extraChequeField;
	}
    
    private ChequeFieldMessage thirdChequeField;
    
    public final ChequeFieldMessage getThirdChequeField(){
    	if(thirdChequeField == null) {
    		thirdChequeField = new ChequeFieldMessage();
    	}
    	return thirdChequeField;
    }
    
    public final void setThirdChequeField(ChequeFieldMessage thirdChequeField) {
		this.thirdChequeField = thirdChequeField;
	}
    
    /**
     * Formats "name ( code)" when the contact has a code, and the name followed by one space when
     * it does not. Example: "Desk" with code "C7" gives "Desk ( C7)". An id of 0 or less, or an
     * unknown id, gives "".
     */
    public final String getContactPersonDisplayName(long edit) {
		String empName = "";
		if(edit > 0) {
		ContactPerson person = findContactPersonById(edit);
		if(person != null) {
			empName = person.getName() +
					(person.getCode() != null ? " ( " + person.getCode() + ")" : " ");
		}
		}
		return empName;
	}
    
    /**
     * Exact group match only, as in the private getAccountIdsForGroup; 0 or a negative id gives an
     * empty vector.
     */
    public final Vector<Long> getAccountIdsOfGroup(long groupId){
    	Vector
 		   source = session.getAccountRecords();
    		Vector filtered = new Vector();
    			if(groupId > 0) {
    				for (Iterator iterator = source.iterator(); iterator.hasNext();) {
 							LedgerAccount account = (LedgerAccount) iterator
 									.next();
 							if(groupId == account.getGroupId()) {
 								filtered.add(account.getId());
 							}
 				}
    				
    			}
    			return filtered;				       
 	}
    
    public final Hashtable<String,ChequeFieldMessage> getChequeFieldsByName(){
    	if(chequeFieldsByName == null) {
    		chequeFieldsByName = new Hashtable<String,ChequeFieldMessage>();
    	}
    	return chequeFieldsByName;
    }
    
    
    /**
     * Creates the table when still null, so this may be called before getChequeFieldsByName.
     */
    public final void putChequeFieldByName(String name,ChequeFieldMessage chequeField) {
    	if(chequeFieldsByName == null) {
    		chequeFieldsByName = new Hashtable<String,ChequeFieldMessage>();
    	}
    	chequeFieldsByName.put(name, chequeField);
    }
    
    public final Hashtable<Long,ChequeFieldMessage> getChequeFieldsById(){
    	if(chequeFieldsById == null) {
    		chequeFieldsById = new Hashtable<Long,ChequeFieldMessage>();
    	}
    	return chequeFieldsById;
    }
    
    /**
     * Same lazy creation as the by-name put.
     */
    public final void putChequeFieldById(Long id,ChequeFieldMessage chequeField) {
    	if(chequeFieldsById == null) {
    		chequeFieldsById = new Hashtable<Long,ChequeFieldMessage>();
    	}
    	chequeFieldsById.put(id, chequeField);
    }
    
    
    
    public final Hashtable<Long,Breakdown> getBreakdownsById(){
    	if(breakdownsById == null) {
    		breakdownsById = new Hashtable<Long,Breakdown>();
    	}
    	return breakdownsById;
    }
    
    /**
     * Creates the table when still null, then stores the breakdown under the id, replacing any
     * earlier one.
     */
    public final void putBreakdownById(Long id,Breakdown breakdown) {
    	if(breakdownsById == null) {
    		breakdownsById = new Hashtable<Long,Breakdown>();
    	}
    	breakdownsById.put(id, breakdown);
    }
    
    public final Hashtable<Long,Vector> getVectorsByLong(){
    	if(vectorsByLong == null) {
    		vectorsByLong = new Hashtable<Long,Vector>();
    	}
    	return vectorsByLong;
    }
    
    
    public final Hashtable<Long,Vector>  getVectorsByKey(){
    	if(vectorsByKey == null) {
    		vectorsByKey = new Hashtable<Long,Vector>();
    	}
    	return vectorsByKey;
    }
     
    /**
     * On first call this adopts the ledger-by-name map of ClientDataCache and then keeps that same
     * object.
     */
    public final Hashtable<String,LedgerAccount> getAccountsByName(){
    	if(accountsByName == null) {
    		accountsByName = ClientDataCache.getInstance().getLedgerAccountsByName(); // the ledgers by name the login fills (nothing filled a map of its own)
    	}
    	return accountsByName;
    }
    
    public final Vector getChequeFieldRecords() {
    	// Created empty on first read; setChequeFieldRecords replaces the vector.
    	if(chequeFieldRecords == null) {
    		chequeFieldRecords = new Vector();
    	}
    	return chequeFieldRecords;
	}
	 
	 public final void setChequeFieldRecords(Vector chequeFieldRecords) {
	        this.chequeFieldRecords = chequeFieldRecords;
	 }
	 
	 public final Vector getFilteredBreakdowns() {
		// Created empty on first read; setFilteredBreakdowns replaces the vector.
		if(filteredBreakdowns == null) {
			filteredBreakdowns = new Vector();
		}
		return filteredBreakdowns;
	  }
	
	  public final void setFilteredBreakdowns(Vector filteredBreakdowns) {
	        this.filteredBreakdowns = filteredBreakdowns;
	   }
	    
	  public final Vector getAuxiliaryList() {
		// Created empty on first read; setAuxiliaryList replaces the vector.
		if(auxiliaryList == null) {
	 	   auxiliaryList = new Vector();
	    }
	 	return auxiliaryList;
	}
	 	
	 public final void setAuxiliaryList(Vector auxiliaryList) {
	 	this.auxiliaryList = auxiliaryList;
	 }
	 public final Hashtable<Long,Breakdown> getBreakdownMap(){
	    	if(breakdownMap == null) {
	    		breakdownMap = new Hashtable<Long,Breakdown>();
	    	}
	    	return breakdownMap;
	   }
	 
	 public final ListMultiMap<Long,Breakdown> getBreakdownTable(){
		 // Created empty on first read and filled by callers, each id key holding a list of
		 // breakdowns.
		 if(breakdownTable == null) {
			 breakdownTable = new ListMultiMap();
		 }
		 return breakdownTable;
	 }
    
    /**
     * The parsed JSON map replaces whatever settings were held, so keys missing from the new text
     * are gone afterwards.
     */
    public final void loadSettings(String str) {
    	if(settings == null) {
    		settings = new SettingsMap();
    	}
    	settings = new SettingsMap((HashMap<String, Object>) JsonConverter.getInstance().parseJson(str));
    	
    }
    
    public final SettingsMap getSettings(){
    	// Creates an empty settings map when none has been loaded, so getRateFor and
    	// buildCurrencies always get a map to read.
    	if(settings == null) {
    		settings = new SettingsMap();
    	}
    	return settings;
    	
    }
    
    // shifts the seconds value back by 19800 s (5h30m) before converting to milliseconds
    public final void setDate(long date) {
        this.date = new Date((date - 19800) * 1000L);
    }
    
    public final Date getDate() {
		return date;
	}
    
    public final String getDateText() {
		return dateText;
	}
    
    public final void setDateText(String dateText) {
		this.dateText = dateText;
	}
    
    /**
     * Splits on commas and appends the name of each id's primary state followed by ";". Example:
     * "1, 2" gives "A;B;". Each piece must be numeric after trimming, and a null name is skipped.
     */
    public final String getItemNames(String ids) {
		if (ids == null) {
			return "";
		}
		String[] items = ids.split(",");
		if(items == null || items.length == 0) {
			return "";
		}
		
		StringBuilder names = new StringBuilder();
		for (String id : items) {
			String name = session
					.getPrimaryStateById(Long.valueOf(id.trim())
							.longValue()).getName();
			if (name != null) {
				names.append(name);
				names.append(";");
			}
		}
		return names.toString();
	}
    
    /**
     * Appends the AddressFormatter name of each comma-separated id, plus ";", even when that name
     * is null.
     */
    public static String getAddressNames(String ids) {
		if (ids == null) {
			return "";
		}
		String[] items = ids.split(",");
		if(items == null || items.length == 0) {
			return "";
		}
		
		StringBuilder names = new StringBuilder();
		for (String id : items) {
			AddressFormatter.getInstance();
			names.append(AddressFormatter.getName(
					Long.valueOf(id.trim()).longValue(),
					id));
			names.append(";");
		}
		return names.toString();
	}
    
    /**
     * Each id is parsed as an int and its DropdownOptions name is appended followed by ";".
     */
    public static String getDropdownNames(String ids) {
		if (ids == null) {
			return "";
		}
		String[] items = ids.split(",");
		if(items == null || items.length == 0) {
			return "";
		}
		
		StringBuilder names = new StringBuilder();
		for (String id : items) {
			DropdownOptions.getInstance();
			names.append(DropdownOptions
					.getName(Integer.valueOf(id.trim())
							.intValue()));
			names.append(";");
		}
		return names.toString();
	}
    
    /**
     * Entries are ";"-separated. With is_code they are group names mapped to ids; without it they
     * are ids mapped to names. Example: "3;5" without is_code gives "North;South;". Every entry
     * must name an existing group, since the found group is used directly.
     */
    public final String getGroupNames(String ids,boolean is_code) {
		if (ids == null) {
			return "";
		}
		String[] items = ids.split(";");
		if(items == null || items.length == 0) {
			return "";
		}
		String id = "";
		ItemGroup group = null;
		StringBuilder names = new StringBuilder();
		for (String edit : items) {
			 id = "";
			if(is_code) {
				group = (ItemGroup) session
						.getGroupsByName().get(edit.trim());
				id = String.valueOf(group.getId());
			}else {
				group = (ItemGroup) session
						.getGroupsById().get(Long.valueOf(edit.trim()));
				id = group.getName();
			}
				
			if (id != null) {
				names.append(id);
				names.append(";");
			}
		}
		return names.toString();
	}
    
    /** Raw: its readers take the entries as TransportEntry (TransportModelSource) and ChequeFieldMessage (DropdownOptions). */
    public final Vector getAdminUsers() {
        // Created empty on first read and filled by callers.
        if(adminUsers == null) {
        	adminUsers = new Vector<AdminUser>();
        }
		return adminUsers;
	}
    
    public final Vector getExtraList() {
        if(extraList == null) {
        	extraList = new Vector();
        }
        return extraList;
    }
    
    public final void setExtraList(Vector extraList) {
        this.extraList = extraList;
    }
    
    /**
     * Builds ten default configs, one per counter value 0 to 9. Each gets a voucher type, a copy
     * count and a format id. Every config also gets branch 1, year 1 and Long.MAX_VALUE as its
     * maximum number. Only type "A" gets a copy count of 4; all the others get 1.
     */
    public static Vector buildDefaultVoucherConfigs() {
		int counter = 0;
		Vector items = new Vector();

		while (counter <= 9) {
			DocumentOptions ac = new DocumentOptions();
			switch (counter) {
			case 0:
				ac.setVoucherType("P");
				ac.setCopyCount(1L);
				ac.setFormatId(19);
				break;
			case 1:
				ac.setVoucherType("S");
				ac.setCopyCount(1L);
				ac.setFormatId(1);
				break;
			case 2:
				ac.setVoucherType("C");
				ac.setCopyCount(1L);
				ac.setFormatId(22);
				break;
			case 3:
				ac.setVoucherType("J");
				ac.setCopyCount(1L);
				ac.setFormatId(22);
				break;
			case 4:
				ac.setVoucherType("R");
				ac.setCopyCount(1L);
				ac.setFormatId(17);
				break;
			case 5:
				ac.setVoucherType("H");
				ac.setCopyCount(1L);
				ac.setFormatId(1);
				break;
			case 6:
				ac.setVoucherType("I");
				ac.setCopyCount(1L);
				ac.setFormatId(1);
				break;
			case 7:
				ac.setVoucherType("PO");
				ac.setCopyCount(1L);
				ac.setFormatId(1);
				break;
			case 8:
				ac.setVoucherType("G");
				ac.setCopyCount(1L);
				ac.setFormatId(1);
				break;
			case 9:
				ac.setVoucherType("A");
				ac.setCopyCount(4L);
				ac.setFormatId(1);
				break;
			default:
				break;
			}
			
			ac.setBranchId(1L);
			ac.setYearId(1L);
			ac.setMaxNumber(Long.MAX_VALUE);

			items.add(ac);
			counter++;
		}
		return items;
	}
    
    public final String getLabel() {
		return label;
	}
    
    public final void setLabel(String label) {
		this.label = label;
	}
    
    /**
     * The base is the settings value for the company currency code when that value is a Double,
     * else 1. The rate is base divided by the settings value for bv, which may be a Double or an
     * Integer. Example: base 80.0 and bv value 0.5 give 160, formatted by numberConverter. Null is
     * returned when bv is null, missing or of another type.
     */
    public final BigDecimal getRateFor(String bv) {
		BigDecimal rate = null;
		ClientDataCache.getInstance();
		Double base = ValueFormatter.parseDecimal("1")
				.doubleValue();
		HashMap<String, Object> settings= getSettings();
		
		if(settings != null) {
			String code =  ClientDataCache
					.getInstance()
					.getCompanyInfo()
					.getCurrencyCode();
		
			if(code != null && settings.get(code) != null && (settings.get(code) instanceof Double)) {
				base = (Double)settings.get(code);
			}
			
			if (bv != null &&  settings.get(bv) != null) {
			if((settings.get(bv) instanceof Double)) {
			Double hv = (Double)settings.get(bv);
			rate = numberConverter
					.formatDoubleAmount(Double
							.valueOf(base / hv));
			}else if(settings.get(bv) instanceof Integer) {
				int iv = (Integer)settings.get(bv);
				rate = numberConverter.formatDoubleAmount(Double
						.valueOf(base / iv));
			}
		}
		}
		return rate;
	}
	
	  /**
	   * Makes one LedgerAccount per settings entry, with the key as code and the numeric value as
	   * rate. The account is marked shown when its code appears in the stored "showCurrency" list.
	   * Name, symbol and currency name come from the catalog entry when there is one. Any
	   * exception gives an empty vector.
	   */
	  public static Vector buildCurrencies() {
		HashMap currenciesMap;
		Vector currencies = new Vector();
		try {
			currenciesMap = (HashMap) CurrencyCatalog.getInstance().getCurrencies();
			HashMap settings = getInstance().getSettings();

		    Double rate = 0.0;
		    Integer intValue =0;
			
			for (Iterator<Map.Entry<String,Object>> iterator = settings.entrySet().iterator(); iterator.hasNext();) {
	    		 Map.Entry<String,Object> next = iterator.next();
	    		 if(next.getValue() instanceof  Double ) {
	    			 rate= (Double)next.getValue();
	    		 }else if(next.getValue() instanceof  Integer ) {
	    			 intValue= (Integer)next.getValue();
	    			 rate = intValue.doubleValue();
	    		 }	    	
	    		      		 
	    		Map map = (Map)currenciesMap.get(next.getKey());
	    		LedgerAccount ac = new LedgerAccount();
					ac.setCode((String) next.getKey());
				  
				  ac.setRate(rate.doubleValue());
				  Vector relevance = SettingsStore.getInstance().loadVectorFrom("showCurrency");
				  if(relevance != null) {
						for(int i=0; i < relevance.size(); i ++) {
							LedgerAccount cr = (LedgerAccount)relevance.elementAt(i);
							if(cr.getCode().equals(ac.getCode())) {
							ac.setShown(true);
							}
						}
					}
					if(map != null) {
				ac.setName(map.get("name")
						.toString());
				ac.setSymbol(map.get("currencySymbol") == null ? ""
						: map.get("currencySymbol").toString());
				ac.setCurrencyName(map.get("currencyName")
						.toString());
					}
				currencies.add(ac);
				

	    	}
		} catch (Exception e1) {
			return new Vector();
		}
		    	
		return currencies;
	}
	
	
	
	/**
	 * Returns a deep clone of the first entry that matches item, group and slab, so editing the
	 * result leaves the list unchanged; null when none matches or the list is null.
	 */
	public static  RateEntry findRateEntry(Vector<RateEntry> list,long btId, long btgId,long slabId) {
		if(list != null) {
			for(int i=0; i < list.size(); i++) {
				RateEntry rt = list.elementAt(i);
				if(rt.getItemId() == btId && rt.getGroupId() == btgId && rt.getSlabId() == slabId) {
					return new com.rits.cloning.Cloner().deepClone(rt);
				}
			}
		}
		return null;
	}
	
	public final BiKeyMap<Long, 
					String, MachineWork> getMachineWorkCollection() {
		// Created empty on first read and kept.
		if (machineWorkCollection == null) {
			machineWorkCollection = new BiKeyMap<>();
		}
		return machineWorkCollection;
	}
	
	public final BiKeyMap<Long,String,MachineUnit> getMachineUnitCollection(){
		if(machineUnitCollection == null) {
			machineUnitCollection = new BiKeyMap<>();
		}
		return machineUnitCollection;
	}
	
	public final Vector<ChequeFieldMessage> getChequeFieldList(){
		if(chequeFieldList == null) {
			chequeFieldList = new Vector<ChequeFieldMessage>();
		}
		return chequeFieldList;
	}

	public static Vector<String> getShelfNames() {
		// Names come from the shelf map's values with ";" appended, in that map's iteration order.
		Vector sh = new Vector(ClientDataCache.getInstance().getShelvesById().values());
		Vector items = new Vector();
		if (sh != null) {
			for (int i = 0; i < sh.size(); i++) {
				Shelf shelf = (Shelf) sh
						.elementAt(i);
				String name = shelf.getName() + ";";
				items.add(name);
			}
		}
		return items;
	}

	private ArrayList<PrintFormat> timeFormats;
	/**
	 * Five fixed time formats built once; getTimeCode and getTimeName search this list.
	 */
	public final ArrayList<PrintFormat> getTimeFormats(){
		if(timeFormats == null) {
			timeFormats = new ArrayList<PrintFormat>();
			timeFormats.add(new PrintFormat("FIx Time","A5",219));
			timeFormats.add(new PrintFormat("Detailed","A5",238));
			timeFormats.add(new PrintFormat("Fix Time With Chemist","A5",220));
			timeFormats.add(new PrintFormat("Manual Time","A5",221));
			timeFormats.add(new PrintFormat("Manual Time With Chemist","A5",222));
		}
		return timeFormats;
	}
	
	/**
	 * A null or unknown name gives 219, the code of the first entry, "FIx Time".
	 */
	public final int getTimeCode(String name) {
		if(name == null) {
			return 219;
		}
		PrintFormat matched = getTimeFormats()
					.stream().filter(p -> p.getName()
						.equals(name)).findFirst().orElse(null);
	if(matched != null) {
			return matched.getCode();
		}
		return 219;
	}
	
	/**
	 * An unknown code gives "FIx Time", the name of the first entry.
	 */
	public final String getTimeName(int code) {
		PrintFormat matched = getTimeFormats()
					.stream().filter(p -> {
						if(p.getCode() == code) {
							return true;
						}
						return false;
					}).findFirst().orElse(null);
	if(matched != null) {
			return matched.getName();
		}
		return "FIx Time";
	}

	/**
	 * Removes every square bracket from the list's toString, including any inside elements.
	 * Example: [a, b] gives "a, b", and null gives "".
	 */
	public static String joinList(List items) {
		String joined = "";
		if (items != null) {
			String t = items.toString();
			t = t.replaceAll("\\[", "");
			joined = t.replaceAll("\\]", "");
		}
		return joined;
	}
	
	/**
	 * Returns the same vector when it is non-null, so no copy is made.
	 */
	public static Vector nonNull(Vector v) {
		if(v == null){
			return new Vector();
		}
		return v;
	}
	
	public final Vector getVisited() {
		if(visited == null) {
			visited = new Vector();
		}
		return visited;
	}
	
	/**
	 * Ignores null keys and keys already present, so each key is held once, in first-visit order.
	 */
	public final void addVisited(String key) {
		if(key != null && !getVisited().contains(key)) {
			getVisited().add(key);
		}
	}
	
	public final BiKeyMap<Long, String, Vector<FaqEntry>> getCrmCollection(){
		if(crmCollection == null) {
			crmCollection = new BiKeyMap<>();
		}
		return crmCollection;
	}
	
	public final Vector<Object> getCrmKeys(){
	  // A new vector of the map's keys.
	  return new Vector(getCrmCollection().keys());
	}
	
	public final Vector<FaqEntry> getCrmByKey(String key){
		// Looks the FAQ entries up by the string key; the BiKeyMap decides what happens for an
		// unknown key.
		return getCrmCollection().findByName((Object) key);
	}
	
	public final Vector<ChequeFieldMessage> getAllChequeFields(){
		if(allChequeFields == null) {
			allChequeFields = new Vector<ChequeFieldMessage>();
		}
		return allChequeFields;
	}
	
	/**
	 * Lists the keys of the by-name grouping, so the order is that map's iteration order.
	 */
	public final ArrayList getChequeFieldNames() {
		return new ArrayList(getChequeFieldGroupsByName().keySet());
	}
	
	/**
	 * The id of the first field in the named group, or 0 when the name is unknown or its group is
	 * empty.
	 */
	public final long getChequeFieldIdByName(String name) {
		Vector sub = getChequeFieldGroupsByName().get(name);
		if(sub != null && !sub.isEmpty()) {
			return ((ChequeFieldMessage)sub.get(0)).getId();
		}
		return 0;
	}
	
	/**
	 * The name of the first field in the id's group, or "" when none is held.
	 */
	public final String getChequeFieldNameById(long id) {
		Vector sub = getChequeFieldGroupsById().get(id);
		if(sub != null && !sub.isEmpty()) {
			return ((ChequeFieldMessage)sub.get(0)).getName();
		}
		return "";
	}
	
	/**
	 * Goes through the job's link to its cheque field id; a missing link or an id of 0 or less
	 * gives "".
	 */
	public final String getChequeFieldNameByJob(long jobId) {
		JobLink link = AppCache2.getInstance().getJobLinksById().get(jobId);
		long chequeFieldId = 0;
		if(link != null) {
			chequeFieldId = link.getChequeFieldId();
		}
		if(chequeFieldId > 0) {
			return getChequeFieldNameById(chequeFieldId);
		}
		return "";
	}
	
	
	public final Map<Long,Vector<ChequeFieldMessage>> getChequeFieldGroupsById(){
    	if(chequeFieldGroupsById == null) {
    		chequeFieldGroupsById = new Hashtable<Long,Vector<ChequeFieldMessage>>();
    	}
    	return chequeFieldGroupsById;
    }
    
	public final Map<String,Vector<ChequeFieldMessage>> getChequeFieldGroupsByName(){
		if(chequeFieldGroupsByName == null) {
    		chequeFieldGroupsByName = new Hashtable<String,Vector<ChequeFieldMessage>>();
    	}
		return chequeFieldGroupsByName;
	}
	
	/**
	 * Both groupings are rebuilt from the new list and replace the lazily created tables. The list
	 * must be non-null, and groupingBy rejects a null key, so every field needs a name.
	 */
	public final void setAllChequeFields(Vector<ChequeFieldMessage> allChequeFields) {
		this.allChequeFields = allChequeFields;
		chequeFieldGroupsById = allChequeFields.stream().collect(
		        Collectors.groupingBy(ChequeFieldMessage::getId,
		                Collectors.toCollection(Vector::new)));
		
		chequeFieldGroupsByName =  allChequeFields.stream().collect(
		        Collectors.groupingBy(ChequeFieldMessage::getName,
		                Collectors.toCollection(Vector::new)));
	}
	
	public final Hashtable<Long, JobLink> getJobLinksById() {
		// The field is created at declaration, so this check only matters if the public field was
		// set to null.
		if(jobLinksById == null) {
			jobLinksById =  new Hashtable<Long, JobLink>();
		}
		return jobLinksById;
	}

    /** HSN codes for a selector, "N/A" last when isAll is set (= getHsnCodeNames). */
    public final ArrayList<String> getHsnItems(boolean isAll) {
        return getHsnCodeNames(isAll);
    }

    /** Party accounts offered by the service invoice (= getNonCashAccounts). */
    public final Vector<LedgerAccount> getFilteredAccounts() {
        return getNonCashAccounts();
    }

	/** Accounts of the group and its sub-groups, over all accounts (CompletionUiManager: the user's allowed groups). */
	public final Vector<LedgerAccount> getFilteredAccounts(long groupId) {
		return getAllAccountsForGroup(groupId);
	}

	/** Other name of getAllAccountsForGroup (CompletionUiManager). */
	public final Vector<LedgerAccount> getAccounts(long groupId) {
		return getAllAccountsForGroup(groupId);
	}

	/** Other name of getFilteredAccounts (ImportBankStatementDialog). */
	public final Vector getFilteredLedgers() {
		return getFilteredAccounts();
	}

    /** The HSN code by id (= findHsnCodeById). */
    public final HsnCode getHsn(Long id) {
        return findHsnCodeById(id);
    }

    /** Attribute rows (length, breadth, pcs, rate ...) of an item, by item id (PurchaseTopComponent). */
    private final Hashtable<Long, Vector> attributesByItem = new Hashtable<>();

    public final Hashtable<Long, Vector> getAttributesByItem() {
        return attributesByItem;
    }

    /** Attribute rows of an item group, by group id: used when the item has none of its own. */
    private final Hashtable<Long, Vector> groupAttributes = new Hashtable<>();

    public final Hashtable<Long, Vector> getGroupAttributes() {
        return groupAttributes;
    }

    /** The rate line of item/type/style among the rate lines a voucher reply carried (null when none). */
    public static com.as.common.RateLine findVoucherRateLine(Vector voucherData, long itemId, long typeId, long styleId) {
        // Skips rows that are not RateLine and returns the first line that matches all three ids;
        // null when none matches.
        if (voucherData == null) {
            return null;
        }
        for (Object o : voucherData) {
            if (o instanceof com.as.common.RateLine) {
                com.as.common.RateLine rl = (com.as.common.RateLine) o;
                if (rl.getItemId() == itemId && rl.getTypeId() == typeId && rl.getStyleId() == styleId) {
                    return rl;
                }
            }
        }
        return null;
    }

    /** The invoice's lines as barcode labels (EntityConverter.toBarcodeItem). */
    public final Vector getBarcodeLines(InvoiceDocument invoice) {
        // Every line of the invoice must be an InvoiceLine; each becomes one label in line order.
        Vector labels = new Vector();
        if (invoice.getLines() != null) {
            for (Object line : invoice.getLines()) {
                labels.add(EntityConverter.toBarcodeItem((com.as.common.InvoiceLine) line));
            }
        }
        return labels;
    }

    private Vector itemAttributes;

    /** The item attribute masters (ChequeFieldMessage rows of Item_Attributes). */
    public final Vector getItemAttributes() {
        // Created empty on first read; setAttributes replaces it.
        if (itemAttributes == null) {
            itemAttributes = new Vector();
        }
        return itemAttributes;
    }

    private Vector applicationPurposes;

    /** The application purpose masters (rows of MasterWindow's App_Purpose). */
    public final Vector getApplicationPurposes() {
        if (applicationPurposes == null) {
            applicationPurposes = new Vector();
        }
        return applicationPurposes;
    }

    private EntryCollection entryCollection;

    /** The item entries by group key and item key (AppCache.loadItems fills their sis ids). */
    public final EntryCollection getEntryCollection() {
        // Created empty on first read and kept.
        if (entryCollection == null) {
            entryCollection = new EntryCollection();
        }
        return entryCollection;
    }

    private BiKeyMap<Long, String, com.as.common.messages.TaxGroup> taxGroupCache;

    /** The tax groups (type -2 tax rates: their member taxes) by tax rate code (DocumentPrintHelper.appendTaxBreakup). */
    public final BiKeyMap<Long, String, com.as.common.messages.TaxGroup> getTaxGroupCache() {
        // Created empty on first read and kept.
        if (taxGroupCache == null) {
            taxGroupCache = new BiKeyMap<>();
        }
        return taxGroupCache;
    }

    private Vector<com.as.common.CodeNameEntry> gstRateEntries;

    /** The GST rate entries (code, name) whose names DocumentPrintHelper.getGstRateLabel prints. */
    public final Vector<com.as.common.CodeNameEntry> getGstRateEntries() {
        // Created empty on first read and filled by callers.
        if (gstRateEntries == null) {
            gstRateEntries = new Vector<>();
        }
        return gstRateEntries;
    }

    private EntryCollection iwCollection;

    /** The entries ServerRequests checks before asking for the personal document info (asked only when it holds some). */
    public final EntryCollection getIwCollection() {
        // Created empty on first read and kept.
        if (iwCollection == null) {
            iwCollection = new EntryCollection();
        }
        return iwCollection;
    }

    private Hashtable<Long, Vector<com.as.common.messages.BranchEntry>> branchEntriesByGroup;

    /** The branch entries (item ids) of each group, by group id. */
    public final Hashtable<Long, Vector<com.as.common.messages.BranchEntry>> getBranchEntriesByGroup() {
        // Created empty on first read; getBranchBvs reads it.
        if (branchEntriesByGroup == null) {
            branchEntriesByGroup = new Hashtable<>();
        }
        return branchEntriesByGroup;
    }

    /** The branch entries of the group (ServerRequests.sendReportRequest filters by their item ids); empty when none. */
    public final Vector<com.as.common.messages.BranchEntry> getBranchBvs(long groupId) {
        // Returns the stored vector itself when there is one, so callers share it; an unknown
        // group gives a new empty vector.
        Vector<com.as.common.messages.BranchEntry> entries = getBranchEntriesByGroup().get(groupId);
        return entries == null ? new Vector<>() : entries;
    }

    private Vector printRequests;

    /** The print requests (PrintRequest rows) held by the client (DropdownOptions.getDirectPrintVouchers). */
    public final Vector getPrintRequests() {
        // Created empty on first read and filled by callers.
        if (printRequests == null) {
            printRequests = new Vector();
        }
        return printRequests;
    }

    /**
     * The fund controlling officers, by id and by name: the fund personnel (getPersonalInfoStore), as the
     * scheme budget's controlling officer is the personnel picked in its authority field (AddButtonListener).
     */
    public final BiKeyMap<Long, String, com.as.common.messages.fund.OfficerMessage> getOfficerCache() {
        // A new map is built from the personnel store on every call, copying only id and name;
        // nothing is cached.
        BiKeyMap<Long, String, com.as.common.messages.fund.OfficerMessage> officers = new BiKeyMap<>();
        for (com.as.common.messages.ReferenceMessage personnel : getPersonalInfoStore().getValues()) {
            com.as.common.messages.fund.OfficerMessage officer = new com.as.common.messages.fund.OfficerMessage();
            officer.setId(personnel.getId());
            officer.setName(personnel.getName());
            officers.put(personnel.getId(), personnel.getName(), officer);
        }
        return officers;
    }

    private BiKeyMap<Long, String, com.as.common.messages.ReferenceMessage> personalInfoStore;
    private Hashtable<String, com.as.common.messages.ReferenceMessage> personalInfoMap;

    /** The fund personnel records (011 FundSyncMessage), by id and by UID. */
    public final BiKeyMap<Long, String, com.as.common.messages.ReferenceMessage> getPersonalInfoStore() {
        // Created empty on first read; getPersonnelCache and findReference use this same map.
        if (personalInfoStore == null) {
            personalInfoStore = new BiKeyMap<>();
        }
        return personalInfoStore;
    }

    /** = getPersonalInfoStore (011 personnel form and report). */
    public final BiKeyMap<Long, String, com.as.common.messages.ReferenceMessage> getPersonnelCache() {
        return getPersonalInfoStore();
    }

    /** The named fund personnel records by registration number. */
    public final Hashtable<String, com.as.common.messages.ReferenceMessage> getPersonalInfoMap() {
        // Created empty on first read and filled by callers.
        if (personalInfoMap == null) {
            personalInfoMap = new Hashtable<>();
        }
        return personalInfoMap;
    }

    /** The personnel record with this id (scheme budget authority), null when unknown. */
    public final com.as.common.messages.ReferenceMessage findReference(Long id) {
        // A null id returns null without touching the store.
        return id == null ? null : getPersonalInfoStore().getById(id);
    }

    private Vector<String> reservedNames;

    /** The spouse occupation names (personnel form choices). */
    public final ArrayList getSpouseOccupationNames() {
        // Rebuilds the occupation map on each call, then copies its names into a new list.
        return new ArrayList(getSpouseOccupationCache().getNames());
    }

    /** Names a new personnel record may not take. */
    public final Vector<String> getReservedNames() {
        // Created empty on first read and filled by callers.
        if (reservedNames == null) {
            reservedNames = new Vector<>();
        }
        return reservedNames;
    }

    /**
     * Spouse occupations of the fund personnel form, by id and by name: the held occupations
     * (ClientDataCache.getOccupations), which the other personnel forms offer as the spouse's.
     */
    public final BiKeyMap<Long, String, com.as.common.messages.SpouseOccupationMessage> getSpouseOccupationCache() {
        // Rebuilt from ClientDataCache's occupations on each call, keyed by id and name.
        BiKeyMap<Long, String, com.as.common.messages.SpouseOccupationMessage> occupations = new BiKeyMap<>();
        for (com.as.common.messages.OccupationMessage occupation : ClientDataCache.getInstance().getOccupations()) {
            occupations.put(occupation.getId(), occupation.getName(), occupation);
        }
        return occupations;
    }

    /** Name of the officer with this id (ProjectTableModel's controlling officer column), "" when unknown. */
    public final String getOfficerName(Object officerId) {
        // Rebuilds the whole officer map on every call before the lookup; a null or unknown id
        // gives "".
        com.as.common.messages.fund.OfficerMessage officer = officerId == null ? null : getOfficerCache().find(officerId);
        return officer == null ? "" : officer.getName();
    }

    /** The body parts (= getBodyParts; CompletionUiManager refreshes the body-part model with it). */
    public final Vector getBodyPartList() {
        return getBodyParts();
    }

    /** The diseases (= getDiseaseDetails). */
    public final Vector getDiseaseList() {
        return getDiseaseDetails();
    }

    /** The medicine forms (FormRecord rows of MedicineTableModel) = getFormRecordCollection's values. */
    public final Vector getMedicineList() {
        return getFormRecordCollection().getValues();
    }

    // ---- restaurant module (003 RestaurantMessageHandler): table bookings, visitors, services,
    // combos, tax info, voucher books, module flags and the module's listener tables.
    public final Hashtable<Long, com.as.common.messages.LedgerUpdate> bookingsById = new Hashtable<>();
    private final Hashtable<String, com.as.common.messages.LedgerUpdate> bookingsByName = new Hashtable<>();
    private final Vector<com.as.common.messages.LedgerUpdate> bookingList = new Vector<>();
    private final Vector restaurantTables = new Vector();
    private final Hashtable<Long, com.as.common.TaxDefinition> taxDefinitions = new Hashtable<>();
    private final Hashtable<Long, com.as.common.messages.ItemRecord> taxGroupsById = new Hashtable<>();
    private final Hashtable<String, com.as.common.messages.ItemRecord> taxGroupsByName = new Hashtable<>();
    private final Hashtable<Long, com.as.common.messages.StockItem> visitorsById = new Hashtable<>();
    private final Hashtable<String, com.as.common.messages.StockItem> visitorsByName = new Hashtable<>();
    private final ArrayList restaurantItems = new ArrayList();
    private final Hashtable<String, com.as.common.messages.ServiceRecord> servicesByName = new Hashtable<>();
    private final Hashtable<Long, com.as.common.messages.ServiceRecord> servicesById = new Hashtable<>();
    private final Hashtable<Long, com.as.common.TaxInfo> taxInfoById = new Hashtable<>();
    private final Hashtable<Long, com.as.common.messages.Combo> combosById = new Hashtable<>();
    private final Hashtable<String, com.as.common.messages.Combo> combosByName = new Hashtable<>();
    private final ArrayList combos = new ArrayList();
    private final Vector staffList = new Vector();
    private final Vector<com.as.common.messages.VoucherBook> voucherBooks = new Vector<>();
    private final Hashtable<Long, com.as.common.messages.VoucherBook> voucherBooksById = new Hashtable<>();
    private com.as.common.messages.MessageBroker messageBroker = new com.as.common.messages.MessageBroker();
    private final Hashtable<Object, com.as.interfaces.UpdateListener> updateListeners = new Hashtable<>();
    private final Hashtable<Object, com.as.interfaces.RefreshListener> refreshListeners = new Hashtable<>();
    private final Hashtable<Object, com.as.interfaces.ResponseListener> responseListeners = new Hashtable<>();
    private final Hashtable<Object, com.as.interfaces.DataChangeListener> dataChangeListeners = new Hashtable<>();

    /** The tables, and the stewards (job workers) under their own ledgers: the KOT sends a steward's id from here, its report names it from here. */
    public final Hashtable<Long, com.as.common.messages.LedgerUpdate> getBookingMap() {
        // Loads the tables first, so a table and a steward with the same id keep the table.
        // Stewards are workers that are OrderSlipMessage with a positive ledger id. They enter the
        // id map only, not the booking list.
        getBookingList();
        if (ClientDataCache.getInstance().getWorkers() != null) {
            for (Object worker : ClientDataCache.getInstance().getWorkers()) {
                if (worker instanceof com.as.common.messages.OrderSlipMessage && ((com.as.common.messages.OrderSlipMessage) worker).getLedgerId() > 0
                        && !bookingsById.containsKey(((com.as.common.messages.OrderSlipMessage) worker).getLedgerId())) {
                    com.as.common.messages.LedgerUpdate steward = new com.as.common.messages.LedgerUpdate();
                    steward.setId(((com.as.common.messages.OrderSlipMessage) worker).getLedgerId());
                    steward.setName(((com.as.common.messages.OrderSlipMessage) worker).getName());
                    bookingsById.put(steward.getId(), steward);
                }
            }
        }
        return bookingsById;
    }

    /** getBookingMap's records by name. */
    public final Hashtable<String, com.as.common.messages.LedgerUpdate> getBookingNameMap() {
        // Entries only accumulate: a record whose name changes stays under its old name too, and a
        // later record with the same name replaces the earlier one.
        for (com.as.common.messages.LedgerUpdate booking : getBookingMap().values()) {
            bookingsByName.put(booking.getName(), booking);
        }
        return bookingsByName;
    }

    /** The tables: a record per company ledger of type G (the finance context files a saved table as one, AppContext "Table created successfully."), its floor the ledger's group. */
    public final Vector<com.as.common.messages.LedgerUpdate> getBookingList() {
        // Adds a table record for each type "G" ledger whose id is not yet held. A record is made
        // once and not refreshed when its ledger changes later. The floor name is the name of the
        // group record with the ledger's group id.
        for (Object ledger : ClientDataCache.getInstance().getLedgers()) {
            if (ledger instanceof LedgerAccount && "G".equals(((LedgerAccount) ledger).getType())
                    && !bookingsById.containsKey(((LedgerAccount) ledger).getId())) {
                com.as.common.messages.LedgerUpdate table = new com.as.common.messages.LedgerUpdate();
                table.setId(((LedgerAccount) ledger).getId());
                table.setName(((LedgerAccount) ledger).getName());
                table.setDescription(((LedgerAccount) ledger).getDescription());
                table.setGroupType("G");
                table.setFloorId(((LedgerAccount) ledger).getGroupId());
                com.as.common.messages.ItemRecord floor = getTaxGroupIdMap().get(table.getFloorId());
                table.setTableName(floor == null ? null : floor.getName());
                if (((LedgerAccount) ledger).getTableSettings() != null) {
                    table.setSettings(((LedgerAccount) ledger).getTableSettings());
                }
                bookingsById.put(table.getId(), table);
                bookingList.add(table);
            }
        }
        return bookingList;
    }

    /** The floors a table is put on: the groups under the group "Building" (a floor is saved there, GroupMasterController), as getTaxGroupIdMap's records. */
    public final Vector getTableList() {
        // Cleared and rebuilt on every call, so callers holding the returned vector see it change.
        // There is no "Building" group, the result is empty.
        restaurantTables.clear();
        ItemGroup building = ClientDataCache.getInstance().getGroupsByName().get("Building");
        for (ItemGroup group : ClientDataCache.getInstance().getGroupsByName().values()) {
            if (building != null && group.getParentId() == building.getId()) {
                restaurantTables.add(getTaxGroupIdMap().get(group.getId()));
            }
        }
        return restaurantTables;
    }

    public final Hashtable<Long, com.as.common.TaxDefinition> getTaxDefinitions() {
        return taxDefinitions;
    }

    /** The restaurant's item groups by id (the KOT's Filter and an item's group): a record per company item group, whose names the Filter list offers. */
    public final Hashtable<Long, com.as.common.messages.ItemRecord> getTaxGroupIdMap() {
        // Adds a record for each group id not yet held, named by its map key; records already
        // present are not renamed.
        for (java.util.Map.Entry<String, ItemGroup> group : ClientDataCache.getInstance().getGroupsByName().entrySet()) {
            if (!taxGroupsById.containsKey(group.getValue().getId())) {
                com.as.common.messages.ItemRecord record = new com.as.common.messages.ItemRecord();
                record.setId(group.getValue().getId());
                record.setName(group.getKey());
                // a group's code is its id (the table master files a table under its floor's code)
                record.setCode(String.valueOf(group.getValue().getId()));
                taxGroupsById.put(record.getId(), record);
            }
        }
        return taxGroupsById;
    }

    /** The restaurant's item groups by name (getTaxGroupIdMap's). */
    public final Hashtable<String, com.as.common.messages.ItemRecord> getTaxGroupMap() {
        // Accumulates like getBookingNameMap: each record is put under its current name, and old
        // names stay.
        for (com.as.common.messages.ItemRecord record : getTaxGroupIdMap().values()) {
            taxGroupsByName.put(record.getName(), record);
        }
        return taxGroupsByName;
    }

    /** The restaurant's items by id: the company's stock items, whose names the KOT and Store Issue item lists offer. */
    public final Hashtable<Long, com.as.common.messages.StockItem> getVisitorMap() {
        // Re-puts every session item that is a StockItem on each call; items removed from the
        // session stay in the map.
        for (Object item : ClientDataCache.getInstance().getItems()) {
            if (item instanceof com.as.common.messages.StockItem) {
                visitorsById.put(((com.as.common.messages.StockItem) item).getId(), (com.as.common.messages.StockItem) item);
            }
        }
        return visitorsById;
    }

    /** The restaurant's items by name (getVisitorMap's). */
    public final Hashtable<String, com.as.common.messages.StockItem> getVisitorNameMap() {
        // Same accumulation by name as the other name maps.
        for (com.as.common.messages.StockItem item : getVisitorMap().values()) {
            visitorsByName.put(item.getName(), item);
        }
        return visitorsByName;
    }

    /** The steward / issued-to names: the job workers (the Steward master saves a worker; its reply refreshes this list). A new list each call (callers add "All"). */
    public final ArrayList getItemList() {
        // Returns a new list on each call, so a caller adding "All" does not change what later
        // callers get.
        ArrayList names = new ArrayList(restaurantItems);
        if (ClientDataCache.getInstance().getWorkers() != null) {
            names.addAll(AccountListProvider.getInstance().toNames(ClientDataCache.getInstance().getWorkers()));
        }
        return names;
    }

    public final Hashtable<String, com.as.common.messages.ServiceRecord> getServiceNameMap() {
        return servicesByName;
    }

    /** The issued-to records by ledger id (Store Issue Report's Issued To): a record per job worker, under its own ledger's id, which the Store Issue sends as its party. */
    public final Hashtable<Long, com.as.common.messages.ServiceRecord> getServiceIdMap() {
        // Puts a new record under the ledger id of each qualifying worker on every call, replacing
        // the earlier record.
        if (ClientDataCache.getInstance().getWorkers() != null) {
            for (Object worker : ClientDataCache.getInstance().getWorkers()) {
                if (worker instanceof com.as.common.messages.OrderSlipMessage && ((com.as.common.messages.OrderSlipMessage) worker).getLedgerId() > 0) {
                    com.as.common.messages.ServiceRecord record = new com.as.common.messages.ServiceRecord();
                    record.setName(((com.as.common.messages.OrderSlipMessage) worker).getName());
                    servicesById.put(((com.as.common.messages.OrderSlipMessage) worker).getLedgerId(), record);
                }
            }
        }
        return servicesById;
    }

    /** The tax groups' rates by id (the restaurant's getTaxPercent of an item's tax group): the company's tax rates. */
    public final Hashtable<Long, com.as.common.TaxInfo> getTaxInfoMap() {
        // Recomputes every entry on each call, and the rate is cut to an int. Example: 12.5
        // becomes 12, and a null rate becomes 0.
        for (com.as.common.TaxRate2 rate : ClientDataCache.getInstance().getDetailsById().values()) {
            com.as.common.TaxInfo info = new com.as.common.TaxInfo();
            info.setId(rate.getId());
            info.setName(rate.getName());
            info.setRate(rate.getRate() == null ? 0 : rate.getRate().intValue());
            taxInfoById.put(rate.getId(), info);
        }
        return taxInfoById;
    }

    public final Hashtable<Long, com.as.common.messages.Combo> getCombMapById() {
        return combosById;
    }

    public final Hashtable<String, com.as.common.messages.Combo> getCombMapByName() {
        return combosByName;
    }

    public final ArrayList getCombList() {
        return combos;
    }

    public final Vector getStaffList() {
        return staffList;
    }

    /** The print settings (KOTTopComponent takes the one of type "E"): the company's book configurations, by type code, where the finance windows read theirs (AppContext.getPrintSettings). */
    public final Vector<com.as.common.messages.VoucherBook> getVoucherBooks() {
        // Cleared and rebuilt on every call from the book list, skipping entries without a type
        // code; each book takes its type and print option.
        voucherBooks.clear();
        for (Object entry : ClientDataCache.getInstance().getBookList()) {
            if (entry instanceof com.as.common.VoucherEntry && ((com.as.common.VoucherEntry) entry).getTypeCode() != null) {
                com.as.common.messages.VoucherBook book = new com.as.common.messages.VoucherBook();
                book.setType(((com.as.common.VoucherEntry) entry).getTypeCode());
                book.setPrintOption(((com.as.common.VoucherEntry) entry).getPrintOption());
                voucherBooks.add(book);
            }
        }
        return voucherBooks;
    }

    public final Hashtable<Long, com.as.common.messages.VoucherBook> getVoucherBookMap() {
        return voucherBooksById;
    }

    /** The restaurant/spa module flags (dock/table mode, steward, allocation...); restaurant = the branch session's restaurant mode. */
    public final com.as.common.messages.MessageBroker getMessageBroker() {
        // The restaurant flag is refreshed from the company info on every call, so it also
        // overrides the flag of an object set by setMessageBroker.
        com.as.common.messages.BranchInfo branch = ClientDataCache.getInstance().getCompanyInfo();
        messageBroker.setRestaurant(branch != null && branch.isRestaurantMode());
        return messageBroker;
    }

    public final void setMessageBroker(com.as.common.messages.MessageBroker messageBroker) {
        this.messageBroker = messageBroker;
    }

    public final void addUpdateListener(Object domain, com.as.interfaces.UpdateListener listener) {
        updateListeners.put(domain, listener);
    }

    public final void removeUpdateListener(Object domain) {
        updateListeners.remove(domain);
    }

    // KOT window listeners (003 KOTTopComponent), kept per key.
    private final Hashtable<Object, com.as.interfaces.KotEntryListener> kotEntryListeners = new Hashtable<>();
    /**
     * Like the KOT entry listeners, these tables are final and keyed by the caller's key, so
     * registering again under a key replaces the earlier listener.
     */
    private final Hashtable<Object, com.as.interfaces.ClientGroupListener> clientGroupListeners = new Hashtable<>();
    private final Hashtable<Object, Object> kotFormListeners = new Hashtable<>();

    public final void addKotEntryListener(Object key, com.as.interfaces.KotEntryListener listener) {
        kotEntryListeners.put(key, listener);
    }

    public final void removeKotEntryListener(Object key) {
        kotEntryListeners.remove(key);
    }

    public final Hashtable<Object, com.as.interfaces.KotEntryListener> getKotEntryListeners() {
        return kotEntryListeners;
    }

    public final void addClientGroupListener(Object key, com.as.interfaces.ClientGroupListener listener) {
        clientGroupListeners.put(key, listener);
    }

    public final void removeClientGroupListener(Object key) {
        clientGroupListeners.remove(key);
    }

    public final Hashtable<Object, com.as.interfaces.ClientGroupListener> getClientGroupListeners() {
        return clientGroupListeners;
    }

    public final void addFormListener(Object key, Object listener) {
        kotFormListeners.put(key, listener);
    }

    public final void removeFormListener(Object key) {
        kotFormListeners.remove(key);
    }

    public final Hashtable<Object, com.as.interfaces.UpdateListener> getUpdateListeners() {
        return updateListeners;
    }

    public final void addRefreshListener(Object domain, com.as.interfaces.RefreshListener listener) {
        refreshListeners.put(domain, listener);
    }

    public final void removeRefreshListener(Object domain) {
        refreshListeners.remove(domain);
    }

    public final Hashtable<Object, com.as.interfaces.RefreshListener> getRefreshListeners() {
        return refreshListeners;
    }

    public final void addResponseListener(Object domain, com.as.interfaces.ResponseListener listener) {
        responseListeners.put(domain, listener);
    }

    public final void removeResponseListener(Object domain) {
        responseListeners.remove(domain);
    }

    public final Hashtable<Object, com.as.interfaces.ResponseListener> getResponseListeners() {
        return responseListeners;
    }

    public final void addDataChangeListener(Object domain, com.as.interfaces.DataChangeListener listener) {
        dataChangeListeners.put(domain, listener);
    }

    public final void removeDataChangeListener(Object domain) {
        dataChangeListeners.remove(domain);
    }

    public final Hashtable<Object, com.as.interfaces.DataChangeListener> getDataChangeListeners() {
        return dataChangeListeners;
    }

    // ---- (003) StockLookup's visitor store: one store under its three names
    private final VisitorStore visitorStore = new VisitorStore();

    public final VisitorStore getVisitorStore() {
        return visitorStore;
    }

    public final VisitorStore getVisitorCache() {
        return visitorStore;
    }

    public final VisitorStore getVisitorData() {
        return visitorStore;
    }

    // ---- (003) StockLookup's qualification tables = the qualification collection
    public final BiKeyMap<Long,String,Qualification> getQualificationCache() {
        return getQualificationCollection();
    }

    public final BiKeyMap<Long,String,Qualification> getQualifications() {
        return getQualificationCollection();
    }

    public final BiKeyMap<Long,String,Qualification> getQualificationStore() {
        return getQualificationCollection();
    }

    /**
     * Nothing in this class puts entries into this map.
     */
    private final Hashtable<Long, String> msNames = new Hashtable<>();

    /** The name of the ms entry with that id (invoice print remarks "[ name ]"); nothing fills the map yet, so null. */
    public final String getMsName(long id) {
        return msNames.get(Long.valueOf(id));
    }

    /** The HSN code with that id (= findHsnCodeById). */
    public final HsnCode findHsn(Long id) {
        return findHsnCodeById(id);
    }

    /** The company's signature image file (image folder + signature file), null when none is set. */
    public final String getSignaturePath() {
        // Needs the company info, its signature file and its image path all set; the path is the
        // image folder joined with the file name.
        com.as.common.messages.CompanyInfo info = ClientDataCache.getInstance().getCompanyData();
        if (info == null || info.getSignatureFile() == null || info.getImagePath() == null) {
            return null;
        }
        return new java.io.File(info.getImagePath(), info.getSignatureFile()).getPath();
    }

    /** The bytes of a file, null when there is no path or it cannot be read. */
    public final Object loadBytes(String path) {
        // Returns the file's byte array typed as Object; a null path or an IOException gives null.
        try {
            return path == null ? null : java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path));
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** The state id of the ledger account (party or location) with this id, 0 when unknown. */
    public final long getStateId(long accountId) {
        // An unknown account id gives 0.
        com.as.common.messages.LedgerAccount account = ClientDataCache.getInstance().getLedgerAccountsById().get(accountId);
        return account == null ? 0L : account.getStateId();
    }

    /**
     * Filled by putFlag and read by findFlag, keyed by flag id.
     */
    private final Hashtable<Long, com.as.common.messages.FlagRecord> flagRecordsById = new Hashtable<>();

    /** The flag (colour marker of ledger rows) with this id, null when none is held. */
    public final com.as.common.messages.FlagRecord findFlag(long flagId) {
        return flagRecordsById.get(flagId);
    }

    public final void putFlag(long flagId, com.as.common.messages.FlagRecord flag) {
        flagRecordsById.put(flagId, flag);
    }

    /**
     * The postal address of a ledger account as lines: street, city - pin code, state, country
     * (blank parts left out), joined by "<br>" when html, else by new lines; "" for an unknown id.
     */
    public final String buildAddress(long accountId, boolean html) {
        // Prefers the account's address details over its plain address, and each part falls back
        // to the account's own field. Example: a blank street, city "C" and pin "P" give the
        // single line "C - P". Blank parts are left out.
        com.as.common.messages.LedgerAccount a = ClientDataCache.getInstance().getLedgerAccountsById().get(accountId);
        if (a == null) {
            return "";
        }
        com.as.common.messages.Address ad = a.getAddressDetails() != null ? a.getAddressDetails() : a.getAddress();
        Vector<String> lines = new Vector<>();
        if (ad != null && ad.getStreet() != null && !ad.getStreet().trim().isEmpty()) {
            lines.add(ad.getStreet().trim());
        }
        String city = AddressFormatter.formatCity(ad == null ? null : ad.getCity(), a.getCity() == null ? "" : a.getCity());
        String pin = ad != null && ad.getPinCode() != null ? ad.getPinCode() : a.getPinCode();
        String cityLine = (city == null ? "" : city) + (pin == null || pin.isEmpty() ? "" : " - " + pin);
        if (!cityLine.trim().isEmpty()) {
            lines.add(cityLine.trim());
        }
        String state = AddressFormatter.formatState(ad == null ? null : ad.getState(), a.getState() == null ? "" : a.getState());
        if (state != null && !state.trim().isEmpty()) {
            lines.add(state.trim());
        }
        String country = AddressFormatter.getInstance().formatCountry(ad == null ? null : ad.getCountry(), a.getCountry() == null ? "" : a.getCountry());
        if (country != null && !country.trim().isEmpty()) {
            lines.add(country.trim());
        }
        return String.join(html ? "<br>" : "\n", lines);
    }

    /** The postal address of a ledger account as new-line separated text (buildAddress). */
    public final String getAddress(long accountId) {
        return buildAddress(accountId, false);
    }

    /**
     * A contact's address for html prints: its address lines (street), city - pin code, state and
     * country (blank parts left out), joined by "<br>".
     */
    public final String formatAddress(com.as.common.messages.ContactPerson contact, String city, String state, String country) {
        // The address lines and the pin come from the contact; city, state and country come from
        // the arguments. The city line gets " - pin" only when the pin is non-blank.
        Vector<String> lines = new Vector<>();
        String pin = null;
        if (contact != null) {
            for (Object line : new Object[] {contact.getAddress1(), contact.getAddress2(),
                    contact.getAddressDetails() == null ? null : contact.getAddressDetails().getStreet()}) {
                if (line != null && !line.toString().trim().isEmpty()) {
                    lines.add(line.toString().trim());
                }
            }
            pin = contact.getPincode();
        }
        String cityLine = (city == null ? "" : city.trim()) + (pin == null || pin.trim().isEmpty() ? "" : " - " + pin.trim());
        for (String part : new String[] {cityLine, state, country}) {
            if (part != null && !part.trim().isEmpty()) {
                lines.add(part.trim());
            }
        }
        return String.join("<br>", lines);
    }

    private Vector addressSlipLayouts;

    /** The company's address slip layouts (messages.AddressSlipLayout), null when none are held. */
    public final Vector getAddressSlipLayouts() {
        // Has no lazy creation, so this returns null until the field is set.
        return addressSlipLayouts;
    }

    /** The transport records by id (the forms, as ClientDataCache.getTransportsByName). */
    public final Hashtable<Long, com.as.common.messages.Form> getTransports() {
        // Returns ClientDataCache's stock groups by id map itself.
        return ClientDataCache.getInstance().getStockGroupsById();
    }

    /** The company's signature image (getSignaturePath), null when none is set or it cannot be read. */
    public final java.awt.Image getSignImage() {
        // Null when there is no signature path or the bytes cannot be read; ImageIO.read also
        // returns null when no reader accepts the bytes.
        Object bytes = loadBytes(getSignaturePath());
        if (bytes == null) {
            return null;
        }
        try {
            return javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream((byte[]) bytes));
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** The prefix of a sale book's invoice numbers (003 sale reply) = ClientDataCache.getPrefix. */
    public final String getBookPrefix(long bookId) {
        // Forwards to the session's prefix lookup for the book id.
        return session.getPrefix(bookId);
    }

    /** The book type of sale books ("S"; AccountListProvider.getBookNames(type) lists them). */
    public final String getSaleBookType() {
        return "S";
    }

    /**
     * A ledger the server sent back after a sale (003): replaces the held copy by id and by name,
     * unless its balances are of a financial year before the current one.
     */
    public final void refreshLedger(LedgerAccount ledger, java.util.Date fyFromDate) {
        // A null ledger is ignored. When both dates are known, a ledger whose year starts before
        // the current year's start is dropped. Otherwise it replaces the held copy by id, and by
        // name when it has a name.
        if (ledger == null) {
            return;
        }
        com.as.common.FinancialYear year = session.getFinancialYear();
        if (fyFromDate != null && year != null && year.getFromDate() != null && fyFromDate.before(year.getFromDate())) {
            return;
        }
        session.getLedgerAccountsById().put(Long.valueOf(ledger.getId()), ledger);
        if (ledger.getName() != null) {
            session.getLedgerAccountsByName().put(ledger.getName(), ledger);
        }
    }

    /** The sale's counter ledger (cash or sale book) sent back with it: held as refreshLedger does. */
    public final void refreshCounterLedger(LedgerAccount ledger, java.util.Date fyFromDate) {
        // Same rules as refreshLedger: the counter ledger is stored only when its year is not
        // earlier than the current one.
        refreshLedger(ledger, fyFromDate);
    }

    /**
     * Final and created eagerly, so getCategoryMap always returns this same table.
     */
    private final Hashtable<Long, com.as.common.messages.Category> visitorCategories = new Hashtable<Long, com.as.common.messages.Category>();

    /** The visitor categories (003 visitor form) by id (holder). */
    public final Hashtable<Long, com.as.common.messages.Category> getCategoryMap() {
        return visitorCategories;
    }

    /**
     * Created empty on first read by getInterestPolicies.
     */
    private BiKeyMap<Long, String, com.as.common.messages.InterestPolicyResponse> interestPolicies;

    /** Interest policies by id and sub key (004 AppContext adds and updates them). */
    /** The account groups by id (ClientDataCache.getPrimaryGroupMap). */
    public final Hashtable<Long, com.as.common.messages.AccountGroup> getGroups() {
        // Returns ClientDataCache's primary group map itself, not a copy.
        return ClientDataCache.getInstance().getPrimaryGroupMap();
    }

    /** The account groups by name. */
    public final Hashtable<String, com.as.common.messages.AccountGroup> getGroupsByName() {
        // A new map on each call; groups without a name are left out, and a later group with the
        // same name replaces an earlier one.
        Hashtable<String, com.as.common.messages.AccountGroup> groups = new Hashtable<>();
        for (com.as.common.messages.AccountGroup group : ClientDataCache.getInstance().getPrimaryGroupMap().values()) {
            if (group.getName() != null) {
                groups.put(group.getName(), group);
            }
        }
        return groups;
    }

    public final BiKeyMap<Long, String, com.as.common.messages.InterestPolicyResponse> getInterestPolicies() {
        // Created empty on first read and kept.
        if (interestPolicies == null) {
            interestPolicies = new BiKeyMap<Long, String, com.as.common.messages.InterestPolicyResponse>();
        }
        return interestPolicies;
    }

	/** The name of the contact person of this id, empty when none (004's transaction report contact column). */
	public final String getContactPerson(long id) {
		// Unlike the String overload, which returns the contact object, this returns the name, or
		// "" when the contact or its name is missing.
		ContactPerson person = findContactPersonById(Long.valueOf(id));
		return person != null && person.getName() != null ? person.getName() : "";
	}

	/** The ledger accounts that carry an interest rate (interest, debit or credit rate above zero; 004's interest calculation dialog). */
	public final Vector getInterestAccounts() {
		// Keeps session accounts where any of the interest, debit interest or credit interest rate
		// is above zero, in session order.
		Vector accounts = new Vector();
		for (Object o : getAccounts()) {
			LedgerAccount a = (LedgerAccount) o;
			if (ValueFormatter.nonNullAmount(a.getInterestRate()).signum() > 0
					|| ValueFormatter.nonNullAmount(a.getDebitInterestRate()).signum() > 0
					|| ValueFormatter.nonNullAmount(a.getCreditInterestRate()).signum() > 0) {
				accounts.add(a);
			}
		}
		return accounts;
	}

	/** The ids of the ledger accounts of a group and the groups below it (004's account transaction summary). */
	public final Vector getGroupAccountIds(long groupId) {
		// Takes the session's accounts for the group and keeps only their ids, boxed as Long.
		Vector ids = new Vector();
		for (Object o : session.getGroupAccounts(groupId)) {
			ids.add(Long.valueOf(((LedgerAccount) o).getId()));
		}
		return ids;
	}

	/** The names of the company's account groups (ClientDataCache.getAccountGroups; 004's group balance dialog lists them, "All" added by the caller). */
	public final java.util.ArrayList getGroupNames() {
		// Names of the session's account groups in their order; "All" is not added here.
		java.util.ArrayList names = new java.util.ArrayList();
		for (Object o : session.getAccountGroups()) {
			names.add(((com.as.common.messages.AccountGroup) o).getName());
		}
		return names;
	}

    // Members the finance context (004 AppContext, ResponseDispatcher and their windows) calls.
    private Hashtable attributeRelationsById;
    /** The item attribute relations (ItemAttribute rows of getAttributeRelations) by id. */
    public final Hashtable getAttributeRelationsById() {
        // Created empty on first read; putAttributeRelation stores into it.
        if (attributeRelationsById == null) {
            attributeRelationsById = new Hashtable();
        }
        return attributeRelationsById;
    }
    /**
     * Replaces any relation already held under that id.
     */
    public final void putAttributeRelation(Long id, com.as.common.messages.ItemAttribute relation) { getAttributeRelationsById().put(id, relation); }
    /** The item attributes (FlagRequest rows of GET_ITEM_ATTRIB): the list getItemAttributes, by id and by code. */
    public final void setAttributes(Vector attributes) { itemAttributes = attributes; }
    public final void putAttribute(Long id, com.as.common.messages.FlagRequest attribute) { getItemAttributesById().put(id, attribute); }
    public final void putAttributeByName(Object code, com.as.common.messages.FlagRequest attribute) { getItemAttributesByName().put(code, attribute); }
    public final Hashtable getAttributesById() { return getItemAttributesById(); }
    /** The print format lists the book configuration offers per form type. */
    public final Vector<PrintFormat> receiptFormats() { return getReceiptFormats(); }
    public final Vector<PrintFormat> journalFormats() { return getVoucherFormats(); }
    public final Vector<PrintFormat> salesFormats() { return getSalesFormats(); }
    public final Vector<PrintFormat> defaultFormats() { return getInvoiceFormats(); }
    public final Vector<PrintFormat> purchaseOrderFormats() { return getSlipFormats(); }
    /** The sale / purchase books (the sale and purchase ledgers). */
    public final Vector getSaleBooks() { return getSaleAccounts(); }
    public final Vector getPurchaseBooks() { return getPurchaseAccounts(); }
    /** The agents (= getAgentAccounts). */
    public final Vector<LedgerAccount> getAgentData() { return getAgentAccounts(); }
    /** The qualifications by id and name (= getQualifications). */
    public final BiKeyMap<Long, String, Qualification> getQualificationMap() { return getQualifications(); }
    /** A contact person's name, "" when unknown (= getContactPerson). */
    public final String getContactName(Object contactId) { return getContactPerson(contactId instanceof Number ? ((Number) contactId).longValue() : 0L); }
    /**
     * Ids that are not numbers count as 0, so they give "".
     */
    public final String formatValue(Object contactId) { return getContactName(contactId); }
    /** Loads the HSN codes of the HSN reply (= loadHsnCodes). */
    public final void setHsnCodes(Vector codes) { loadHsnCodes(codes); }

    // Support executives (contact persons with addresses and documents) by id and code/name.
    private final BiKeyMap<Long, Object, com.as.common.messages.SupportExecutive> supportExecutiveIndex = new BiKeyMap<Long, Object, com.as.common.messages.SupportExecutive>();
    /**
     * Read by getSupportExecutive only when the index has no entry for the id.
     */
    private final Hashtable<Long, com.as.common.messages.SupportExecutive> supportExecutiveMap = new Hashtable<Long, com.as.common.messages.SupportExecutive>();
    public final BiKeyMap<Long, Object, com.as.common.messages.SupportExecutive> getSupportExecutiveIndex() { return supportExecutiveIndex; }
    public final BiKeyMap<Long, Object, com.as.common.messages.SupportExecutive> getExecutiveMap() { return supportExecutiveIndex; }
    public final BiKeyMap<Long, Object, com.as.common.messages.SupportExecutive> getContactPersonCache() { return supportExecutiveIndex; }
    public final Hashtable<Long, com.as.common.messages.SupportExecutive> getSupportExecutiveMap() { return supportExecutiveMap; }
    /** The support executive with this id (index first, then the id map), or null. */
    public final com.as.common.messages.SupportExecutive getSupportExecutive(long id) {
        com.as.common.messages.SupportExecutive executive = supportExecutiveIndex.getById(id);
        return executive != null ? executive : supportExecutiveMap.get(id);
    }
    /**
     * Both are final and created eagerly; callers fill them in place.
     */
    private final Hashtable contactsByKey = new Hashtable();
    private final Vector pendingContacts = new Vector();
    /** Contacts by key and the contacts still pending (contact replies). */
    public final Hashtable getContactsByKey() { return contactsByKey; }
    public final Vector getPendingContacts() { return pendingContacts; }
    private final Vector<com.as.common.messages.Passbook> mobilePassbooks = new Vector<com.as.common.messages.Passbook>();
    /** The mobile passbook settings (SET_MOBILE_PASSBOOK replies). */
    public final Vector<com.as.common.messages.Passbook> getMobilePassbooks() { return mobilePassbooks; }
    private final BiKeyMap designationMappings = new BiKeyMap();
    /** The designation mappings by id and name. */
    public final BiKeyMap getDesignationMappings() { return designationMappings; }
    private final BiKeyMap taxPolicies = new BiKeyMap();
    /** The tax policies by id and code. */
    public final BiKeyMap getTaxPolicies() { return taxPolicies; }
    /**
     * Created eagerly but replaceable by their setters, which may store null.
     */
    private Vector transportRates = new Vector();
    private Vector mrpTaxRelations = new Vector();
    private Vector personalDocs = new Vector();
    /** The transport rates, MRP tax relations and personal documents of their replies. */
    public final void setTransportRates(Vector rates) { transportRates = rates; }
    public final Vector getTransportRates() { return transportRates; }
    public final void setMrpTaxRelations(Vector relations) { mrpTaxRelations = relations; }
    public final Vector getMrpTaxRelations() { return mrpTaxRelations; }
    public final void setPersonalDocs(Vector docs) { personalDocs = docs; }
    public final Vector getPersonalDocs() { return personalDocs; }
    /**
     * This field is separate from uploadToken and token; each has its own getter and setter.
     */
    private String bugKey;
    private String uploadToken;
    /** The bug report key (GET_BUG_KEY) and the upload token of the upload token reply. */
    public final void setBugKey(String key) { bugKey = key; }
    public final String getBugKey() { return bugKey; }
    public final void setUploadToken(String token) { uploadToken = token; }
    public final String getUploadToken() { return uploadToken; }
    /**
     * Final and created eagerly; callers fill it in place.
     */
    private final com.app.lib.collections.ListMultiMap currencyMap = new com.app.lib.collections.ListMultiMap();
    /** The foreign currency attributes (getForeignCurrencies) by their linked currency / attribute id. */
    public final com.app.lib.collections.ListMultiMap getCurrencyMap() { return currencyMap; }

    // Members the finance windows call.
    /** The print formats BookConfigPanel offers for production and excise challan books (= getChallanFormats). */
    public final Vector<PrintFormat> productionFormats() { return getChallanFormats(); }

    /** The sale and purchase books (their book accounts; 004 agency supplier detail's book choice). */
    public final Vector getBooks() {
        // Sale books come first, then purchase books, each following its own access and id
        // filters; the result is a new vector.
        Vector books = new Vector(getSaleAccounts());
        books.addAll(getPurchaseAccounts());
        return books;
    }

    /** The list of settings kept under this key in the settings map (e.g. "Direct_Cheque": the cheque print settings); null when there is none. */
    public final Vector getSettings(String key) {
        // Returns null when the key is missing or its value is not a Vector.
        Object value = getSettings().get(key);
        return value instanceof Vector ? (Vector) value : null;
    }

    /**
     * The rate relation a tax of id -1 stands for (004 "Modify Tax-1/2"): the id of the only rate
     * relation held; 0 when there are several to choose from; -1 when none is defined.
     */
    public final long getRateRelationId() {
        // The first element must be a RateRelation, since it is cast without a type check.
        Vector relations = getRateRelations();
        if (relations.isEmpty()) {
            return -1L;
        }
        return relations.size() == 1 ? ((com.as.common.messages.RateRelation) relations.firstElement()).getId() : 0L;
    }

    // ---- rate relations as 004 GroupTaxRelationDialog / ActionDialog name them ----

    /** = getRateRelationId (the relation a tax of id -1 stands for on a new group tax row). */
    public final long getRelationId() {
        // Same values as getRateRelationId: -1 when none is held, the single id when one is held,
        // 0 when there are several.
        return getRateRelationId();
    }

    /** The name of the rate relation with this id; "" when none is held. */
    public final String getRelationName(long relationId) {
        // An unknown id, or a relation without a name, gives "".
        com.as.common.messages.RateRelation relation = findRateRelation(relationId);
        return relation == null || relation.getName() == null ? "" : relation.getName();
    }

    /** The held rate relation with this id, or null. */
    public final com.as.common.messages.RateRelation findRateRelation(long relationId) {
        // Rows that are not RateRelation are skipped; returns the first match by id.
        for (Object o : getRateRelations()) {
            if (o instanceof com.as.common.messages.RateRelation && ((com.as.common.messages.RateRelation) o).getId() == relationId) {
                return (com.as.common.messages.RateRelation) o;
            }
        }
        return null;
    }

    /** The held rate relation of this name, or null. */
    public final com.as.common.messages.RateRelation findRateRelation(String name) {
        // The name is trimmed before the exact comparison; a null name matches nothing.
        for (Object o : getRateRelations()) {
            if (o instanceof com.as.common.messages.RateRelation && name != null
                    && name.trim().equals(((com.as.common.messages.RateRelation) o).getName())) {
                return (com.as.common.messages.RateRelation) o;
            }
        }
        return null;
    }

    /** The names of the held rate relations, in their order. */
    public final java.util.ArrayList getRateRelationNames() {
        // Rows that are not RateRelation are skipped; a relation with a null name adds null.
        java.util.ArrayList names = new java.util.ArrayList();
        for (Object o : getRateRelations()) {
            if (o instanceof com.as.common.messages.RateRelation) {
                names.add(((com.as.common.messages.RateRelation) o).getName());
            }
        }
        return names;
    }

    /** The ledgers a group tax row can be set for: the parties (= getDebtorCreditors). */
    public final Vector<LedgerAccount> getLedgerFilter() {
        // Returns the debtor and creditor clone, so edits to it leave the cache unchanged.
        return getDebtorCreditors();
    }

    /** The session's cheque-dishonour ledger group (004 GstReverseChargeDialog lists its ledgers). */
    public final long getDishonourGroup() {
        // Reads the dishonour group from the session info on every call.
        return ClientDataCache.getInstance().getSessionInfo().getDishonourGroup();
    }

    // The configuration replies (004 AppContext: GET_GST_CONFIG, GET_CALLER_CONFIG,
    // GET_EINVOICE_CONFIG, GET_EWAY_CONFIG, sent at login by ServerRequests and by 004
    // Gstr1ReportModel): each reply's login is kept in the config its readers look at
    // (GstConfigurationDialog, Gstr1ReportModel), as the context's save confirmations do.
    public final void handleGstConfig(com.as.common.messages.FlagRequest msg) {
        // The GST config alone also takes the reply's config entries; the caller desk takes rows,
        // and the e-invoice and e-way configs take only the login and settings.
        copyConfig(msg, gstConfig);
        gstConfig.setRows(msg.getRows());
        gstConfig.setConfigEntries(msg.getConfigEntries());
    }

    public final void handleCallerConfig(com.as.common.messages.FlagRequest msg) {
        copyConfig(msg, callerDeskConfig);
        callerDeskConfig.setRows(msg.getRows());
    }

    public final void handleEinvoiceConfig(com.as.common.messages.FlagRequest msg) {
        copyConfig(msg, eInvoiceConfig);
    }

    public final void handleEwayConfig(com.as.common.messages.FlagRequest msg) {
        copyConfig(msg, ewayBillConfig);
    }

    /**
     * Overwrites user name, password and settings with the reply's values, including nulls, so an
     * empty field in a reply clears what was held.
     */
    private static void copyConfig(com.as.common.messages.FlagRequest msg, com.as.common.messages.GstConfigMessage config) {
        config.setUserName(msg.getUserName());
        config.setPassword(msg.getPassword());
        config.setSettings(msg.getSettings());
    }

    /** The book (sale book ledger) of this id is marked "For Agency Sale" (its profile's agency flag, as SalesBookDialog saves it); false for an unknown book (004 SaleInvoiceTable's despatch mode check). */
    public final boolean isAgencyBook(long bookId) {
        // An unknown book, or one without a profile, gives false.
        com.as.common.messages.LedgerAccount book = ClientDataCache.getInstance().getLedgerAccountsById().get(Long.valueOf(bookId));
        return book != null && book.getProfile() != null && book.getProfile().isAgencyBook();
    }
}
