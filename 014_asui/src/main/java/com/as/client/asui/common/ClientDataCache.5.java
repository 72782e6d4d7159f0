package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;
import com.as.common.AppRecord;
import com.as.common.BatchBuffer;
import com.as.common.ItemStyle;
import com.as.common.RegexUtil;
import com.as.common.SchemeRef;
import com.as.common.TaxRate2;
import com.as.common.messages.Account;
import com.as.common.messages.AccountEntry;
import com.as.common.messages.AccountRecord;
import com.as.common.messages.Address;
import com.as.common.messages.Adjustment;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.Breakdown;
import com.as.common.messages.ChequeFieldMessage;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.Designation;
import com.as.common.messages.EntriesMessage;
import com.as.common.messages.Form;
import com.as.common.messages.Grade;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.ItemRate;
import com.as.common.messages.JournalRecord;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.LedgerEntry;
import com.as.common.messages.PartyMaster;
import com.as.common.messages.PendingRequest;
import com.as.common.messages.ScheduleRecord;
import com.as.common.messages.Shelf;
import com.as.common.messages.TaxDetails;
import com.as.common.utils.ModuleSettings;
import com.as.conn.Connection;
import com.as.conn.ConnectionListener;
import com.as.conn.ConnectionListener2;
import com.as.lib.collections.DualKeyTable;
import java.awt.Component;
import java.awt.Frame;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Manage Data cache on client side...
 *
 */
public class ClientDataCache implements ConnectionListener,ConnectionListener2{

	private static ClientDataCache instance;

	private Frame frame;

	private WindowRegistry dialogFactory;

	private Connection connection;

	private BranchInfo session;

	private ValueFormatter amountFormatter;

	private AppRecord appRecord;

	private PendingRequest pendingRequest;

	private  BatchBuffer batchBuffer = new BatchBuffer();

	private boolean active = true;

	private String mode;

	private boolean  ready;

	private Date startDate,dateB;

	private ArrayList<String> cachedNames = null,cachedLabels = null;

	private Hashtable<Long,Account>accountsById = null;

	private Hashtable<Long, AccountEntry> accountEntriesById = null;
	
	private Hashtable<String, Account> accountsByCode = null;

	private Hashtable<String, SchemeRef> schemeRefsByName =null;
	
	public Hashtable<String, Item> itemsByName = null;
	
	public Hashtable<Long, ItemStyle> itemStylesById = null;
	
	public Hashtable<Long, LedgerAccount> ledgers = null;

	private Hashtable<String, LedgerAccount> ledgersByName = null;

	private Hashtable<Long, ItemGroup> itemGroupsById = null;

	private Hashtable<Long, ItemGroup> accountGroups = null;

	private Hashtable<Long, TaxRate2> taxRatesById = null;

	private Hashtable<String, TaxRate2> taxRatesByName = null;

	private Hashtable<Long, Grade> gradesById = null;

	private Hashtable<Long, Adjustment> adjustmentsById = null;

	private Hashtable<String, Adjustment> adjustmentsByName = null;

	private Hashtable<Long, Form> formsById = null;

	private Hashtable<String, Form> formsByCode = null;

	private Hashtable<String, AccountRecord> accountRecordsByName = null;

	private Hashtable<Long,ScheduleRecord> schedulesById = null;

	public Hashtable<String,ScheduleRecord> schedulesByName = null;

	private Hashtable<String,ItemRate> itemRatesByName = null;

	private Hashtable<Long,ItemRate> itemRatesById = null, itemRatesByIdB = null;

	private Hashtable<Long,ItemRate> ledgerCache = null, itemRatesByIdD = null;

	private Hashtable<Long,ItemRate> lookupById = null ;

	private Hashtable<Long,ChequeFieldMessage> chequeFieldsById = null;

	private Hashtable<Long,LedgerAccount> ledgersByAltId = null;

	private Vector<Form> forms =	null;

	private Vector<ScheduleRecord> scheduleList = null;

	private Vector designationList = null;

	public Vector items2 = new Vector();

	private DualKeyTable<Long, String, ItemRate> indexedLedgers = null;

	private Vector bankEntryList = null;

	private Hashtable<Long, JournalRecord> journalRecordsById = null;
	private Hashtable<String, Designation> designationsByName;
	private Hashtable<Long, Designation> designationsById;
	private Hashtable<Long, Vector> entriesById;
	private Hashtable<Long, ItemGroup> itemGroupCache;
	private Hashtable miscCache;
	private Hashtable shelvesById;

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

	public final Vector getDesignationList() {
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
		return scheduleList;
	}

	public final ScheduleRecord findScheduleById(Long id) {
		if(schedulesById == null)
			schedulesById = new Hashtable<Long,ScheduleRecord>();

		return schedulesById.get(id);
	}

	public final ScheduleRecord findScheduleByName(final String name) {
		if(schedulesByName == null)
			schedulesByName = new Hashtable<String,ScheduleRecord>();

		return schedulesByName.get(name);
	}

	public final Hashtable<Long, ScheduleRecord> getSchedulesById() {
		if(schedulesById == null)
			schedulesById = new Hashtable<Long,ScheduleRecord>();

		return schedulesById;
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
				AppCache2.getInstance().getBreakdowns().put(Long.valueOf(l.getId()), new Breakdown(l.getId(), l.getBillingType(), null));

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

			getSectionsById().put(Long.valueOf(l.getId()), l);

			getSectionsByCode().put(l.getName(), l);
			getSectionsByKey().put(l.getKey(), l);

			// Only positive alternate ids are indexed. getHoLedgerId and getLedgerIdForKey look
			// ledgers up through this table and return 0 when nothing matches.
			if(l.getAltId() > 0)
				getLedgersByAltId().put(l.getAltId(), l);
			// add the ledger's balances to its group totals
			final ItemGroup g = accountGroups.get(l.getGroupId());
			// Ledgers whose group is not in accountGroups are still indexed and listed; they just
			// add nothing to any group total. accountGroups itself must be filled beforehand,
			// since it is never created here.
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


			getSections().add(l);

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
		LedgerAccount lz = (LedgerAccount)getLedgersByAltId().get(session.getHo_id());
		if(lz != null)
			return lz.getId();
		return 0;
	}

	public final long getLedgerIdForKey() {
		// The branch id is turned into a string and then parsed back as a Long key, so it must be
		// purely numeric or valueOf throws.
		LedgerAccount lz = (LedgerAccount)getLedgersByAltId().get(Long.valueOf(FeatureFlags.getBranchId()+""));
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
				l = (LedgerAccount)getSectionsById().get(td.getLedgerId());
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
					sendEntriesMessage(e);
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
		Vector contact_persons = AppCache2.getInstance().getContactCollection().getValues();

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
				l = (LedgerAccount)getSectionsById().get(cp.getLedgerId());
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
					sendEntriesMessage(e);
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
			LedgerEntry e = (LedgerEntry)entries.elementAt(i);
			if(getEntriesById().containsKey(Long.valueOf(e.getLedgerId()))) {
				Vector gp = (Vector)getEntriesById().get(Long.valueOf(e.getLedgerId()));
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
			LedgerAccount ld = (LedgerAccount)getSectionsById().get(id);

			if(ld == null)
				continue;

			Vector ent = (Vector)getEntriesById().get(id);

			// The single flag is only ever set, never cleared, so after a later batch grows the
			// vector the first entry still says it is single.
			if(ent != null && ent.size() == 1) {
				LedgerEntry e = (LedgerEntry)ent.get(0);
				e.setSingle(true);
			}

			ld.setEntries((Vector)getEntriesById().get(id));
		}
	}

	public final Hashtable<Long, Vector> getEntriesById() {
		if(entriesById == null)
			entriesById = new Hashtable<Long, Vector>();

		return entriesById;
	}

	public final Vector getEntries(long ledgerId) {
		return (Vector)getEntriesById().get(Long.valueOf(ledgerId));
	}

	public final Hashtable<Long, ItemGroup> getItemGroupCache() {
		if(itemGroupCache == null)
			itemGroupCache = new Hashtable<Long, ItemGroup>();

		return itemGroupCache;
	}

	public final ItemGroup getItemGroup(long id) {
		return (ItemGroup)getItemGroupCache().get(Long.valueOf(id));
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

			a = (LedgerAccount)getSectionsById().get(Long.valueOf(p.getLedgerId()));


			if(a != null) {
				if(a.getContacts() != null)
					a.getContacts().add(p);
				else{
					Vector vx = new Vector();
					vx.add(p);
					a.setContacts(vx);
				}
			}

			AppCache2.getInstance().getContactCollection().put(Long.valueOf(p.getId()), p.getCode(), p);
			AppCache2.getInstance().getContactsByLedgerId().put(Long.valueOf(p.getLedgerId()), p);

		}
		// rebuild the name index once ledgers are loaded
		if(getSections().size() > 0)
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
			a = (LedgerAccount)e.nextElement();

			if(a.getEmail() != null && a.getEmail().length() > 0) {
				ledgersByName.put(a.getName(), a);
				continue;
			}

			if(a.getContacts() != null) {
				ContactPerson p;
				Vector persons = (Vector)a.getContacts();

				for(ContactPerson temp : (Vector<ContactPerson>)persons) {
					p = (ContactPerson)temp;

					if(p.getEmail() != null && p.getEmail().length() > 0
							&& p.isEmailEnabled()) {
						ledgersByName.put(a.getName(), a);
						break;
					}
				}
			}
		}
		ModuleSettings.setLedgerNameIndex(ledgersByName);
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
			LedgerAccount a = (LedgerAccount)getSectionsById().get(Long.valueOf(id));

			if(a == null)
				return "";

			final String out = "<html>"
					+ (showOrg ? (a.getOrganization() != null ? a.getOrganization() : "") : "")
					+ " <b> "
					+ a.getName() + (ValueFormatter.nameSuffix(id))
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
			LedgerAccount a = (LedgerAccount)getSectionsById().get(Long.valueOf(id));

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
			ContactPerson p =(ContactPerson)AppCache2.getInstance().findContactById(Long.valueOf(id));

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
			LedgerAccount a = (LedgerAccount)getSectionsById().get(Long.valueOf(id));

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
						+ ((a.getTaxDetails().getPan() != null && DocumentPrintHelper.isTaxDetailListed(12)) ? "<br> <b>" + LabelBundle.getInstance().getLabel("PAN No.")+"</b>" + a.getTaxDetails().getPan(): "")
						+ ((a.getTaxDetails().getGstProvisionalNo() != null && DocumentPrintHelper.isTaxDetailListed(29)) ? ",<b>  GST Prov No. </b> " + a.getTaxDetails().getGstProvisionalNo(): "")
						+ ((a.getTaxDetails().getCstNo() != null && DocumentPrintHelper.isTaxDetailListed(24)) ? " <b>" + LabelBundle.getInstance().getLabel("CST No.") +"</b>" + a.getTaxDetails().getCstNo(): "")
						+ ((a.getTaxDetails().getTanNo() != null && DocumentPrintHelper.isTaxDetailListed(23)) ? " <b>" + LabelBundle.getInstance().getLabel("Tan no.")+"</b>" + a.getTaxDetails().getTanNo(): "")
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
			Shelf sp = (Shelf)getShelvesById().get(Long.valueOf(gp));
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

}
