package com.as.client.asui.common;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import com.as.common.BatchBuffer;
import com.as.common.FinancialYear;
import com.as.common.ItemStyle;
import com.as.common.RateLine;
import com.as.common.SchemeRef;
import com.as.common.TaxRate2;
import com.as.common.messages.Account;
import com.as.common.messages.AccountRecord;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.ChequeFieldMessage;
import com.as.common.messages.City;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.Designation;
import com.as.common.messages.Form;
import com.as.common.messages.Item;
import com.as.common.messages.ItemEntry;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.ItemRef;
import com.as.common.messages.JournalRecord;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.PendingRequest;
import com.as.common.messages.SmsRequest;
import com.as.conn.Connection;
import com.as.conn.ConnectionListener;
import com.as.interfaces.ItemHandler;
import com.as.lib.collections.DualKeyTable;

/**
 * Use this class to get and set data between other UI components.
 */
public class ClientDataCache implements ConnectionListener, com.as.conn.ConnectionListener2 {
	private static ClientDataCache instance;
	private Frame frame;
	private SubmitAction dialogFactory;
	private Connection connection;
	private BranchInfo session;
	private NumberUtil amountFormatter;
	private FinancialYear financialYear;
	private CompanyInfo companyInfo;
	private PendingRequest pendingRequest;
	private boolean ready;
	private Date startDate;
	private BatchBuffer batchBuffer = new BatchBuffer();
	private Vector pendingItems = new Vector();
	private Date dateB;
	private ArrayList<String> cachedNames = null;
	private ArrayList<String> cachedGroupNames = null;
	private ArrayList<String> names = null;
	private Hashtable<Long, Account> accountsById = null;
	private Hashtable<String, SchemeRef> schemesByName = null;
	private Hashtable<Long, SchemeRef> itemsById = null;
	private Vector entryList = null;
	public Hashtable<String, Item> itemsByName = null;
	public Hashtable<Long, ItemStyle> itemStylesById = null;
	private boolean loaded = false;
	private Hashtable<Long, ItemGroup> accountGroups = null;
	private Hashtable<String, TaxRate2> taxRatesByName = null;
	private Hashtable<String, String> aliases = new Hashtable<String, String>();
	private Hashtable<Long, Form> formsById = null;
	private Hashtable<String, AccountRecord> accountRecordsByName = null;
	private Hashtable<Long, ItemRef> itemRefsById = null;
	private Vector<TaxRate2> accountGrades = null;
	

	private Vector bankEntryList = null;
	private Vector accountEntryList = null;
	private Hashtable<Long, JournalRecord> journalRecordsById = null;
	private DualKeyTable<Long, String, City> primaryStates;
	private DualKeyTable<Long, String, City> secondaryStates;
	private DualKeyTable<Long, String, City> tertiaryStates;
	private String message = "";

	private Hashtable generalCache;

	private Hashtable designationTable;

	private Hashtable permissionCache;

	private Hashtable designationGroups;

	private Hashtable lookupTable;

	private Hashtable taxCodes;

	private Hashtable bankCodes;

	private Hashtable customerCodes;

	private Hashtable vendorCodes;

	private Hashtable<String, ItemEntry> settingsByKey;

	private DualKeyTable<Long, String, ChequeFieldMessage> jobEntries;

	private java.sql.Date syncDate;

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
	public final DualKeyTable<Long, String, City> getPrimaryStates() {
		if (primaryStates == null) {
			primaryStates = new DualKeyTable<Long, String, City>();
		}
		return primaryStates;
	}

	public final Vector getPrimaryStateList() {
		return getPrimaryStates().getValues();
	}

	public final City getPrimaryStateById(long id) {
		final City city = (City) getPrimaryStates().get(Long.valueOf(id));
		return city;
	}

	public final City getPrimaryStateByName(String name) {
		final City city = (City) getPrimaryStates().get((Object) name);
		return city;
	}

	private DualKeyTable<Long, String, City> getSecondaryStates() {
		if (secondaryStates == null) {
			secondaryStates = new DualKeyTable<Long, String, City>();
		}
		return secondaryStates;
	}

	public final Vector getSecondaryStateList() {
		return getSecondaryStates().getValues();
	}

	public final City getSecondaryStateById(long id) {
		final City city = (City) getSecondaryStates().get(Long.valueOf(id));
		return city;
	}

	public final City getSecondaryStateByName(String name) {
		final City city = (City) getSecondaryStates().get((Object) name);
		return city;
	}

	private DualKeyTable<Long, String, City> getTertiaryStates() {
		if (tertiaryStates == null) {
			tertiaryStates = new DualKeyTable<Long, String, City>();
		}
		return tertiaryStates;
	}

	public final Vector getTertiaryStateList() {
		return getTertiaryStates().getValues();
	}

	public final City getTertiaryStateById(long id) {
		final City city = (City) getTertiaryStates().get(Long.valueOf(id));
		return city;
	}

	public final City getTertiaryStateByName(String name) {
		final City city = (City) getTertiaryStates().get((Object) name);
		return city;
	}

	public final long getPrimaryStateIdByName(String value) {
		long temp = 0;
		// A null value throws, and a name that is not cached gives a null city and then throws; an
		// empty string returns 0.
		if (value.length() > 0) {
			final City city = (City) getPrimaryStates().get((Object) value);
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
				for (City city : (Vector<City>) getSecondaryStates().getValues()) {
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
			for (City city : (Vector<City>) getTertiaryStates().getValues()) {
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
				City state = (City) getSecondaryStates().getValues().elementAt(i);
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
				City state = (City) getSecondaryStates().getValues().elementAt(i);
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
				City state = (City) getSecondaryStates().getValues().elementAt(i);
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
				City state = (City) getPrimaryStates().getValues().elementAt(i);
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
				City state = (City) getTertiaryStates().getValues().elementAt(i);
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
					itemNames.add(NumberUtil.itemNameOf(item));
				}
			}
		}
		return sortList(itemNames);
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
				if (!getSectionsById().containsKey(entry.getId())) {
					requestIds.add(entry.getId());
					continue;
				}
				if (date != null) {
					LedgerAccount entry2 = entry;
					LedgerAccount bankEntry = (LedgerAccount) getSectionsById()
							.get(entry2.getId());
					ItemGroup group = (ItemGroup) getItemGroupsById().get(
							bankEntry.getGroupId());
					Date startDate2 = financialYear.getStartDate();
					// Before the financial year start, a main group adds the credit to its debit;
					// any other group takes it off the debit of the ledger entry with id 4.
					if (startDate2.compareTo(date) == 1) {
						if (group.isMain()) {
							bankEntry.setDebit(amountFormatter.scaleHalfUp(
									session.getDecimalPlaces(), (NumberUtil.nonNullAmount(bankEntry.getDebit()))
											.add(NumberUtil.nonNullAmount(entry2.getCredit()))));
							group.setDebit(amountFormatter.scaleHalfUp(
									session.getDecimalPlaces(), NumberUtil.nonNullAmount(group
											.getDebit()).add(NumberUtil.nonNullAmount(entry2.getCredit()))));
						} else {
							LedgerAccount cashAccount = (LedgerAccount) getEntriesById()
									.get(4L);
							// Unlike the lines above, this sum is not rounded to the session
							// decimal places, and a null debit on entry 4 throws.
							cashAccount.setDebit(cashAccount.getDebit().add(
									NumberUtil.nonNullAmount(entry2.getCredit()).negate()));
						}
					}
					// On or before the year end, the credit is added to the account and its group
					// when the group is main or the date is inside the year; for a non-main group
					// it is also taken off the credit of entry 4.
					if (financialYear.getEndDate().compareTo(date) >= 0) {
						if (group.isMain() || (!(financialYear.getStartDate().compareTo(date) == 1))) {
							bankEntry.setCredit(amountFormatter.scaleHalfUp(
									session.getDecimalPlaces(), (NumberUtil.nonNullAmount(bankEntry.getCredit()))
											.add(NumberUtil.nonNullAmount(entry2.getCredit()))));
							group.setCredit(amountFormatter.scaleHalfUp(
									session.getDecimalPlaces(), (NumberUtil.nonNullAmount(group.getCredit()))
											.add(NumberUtil.nonNullAmount(entry2.getCredit()))));
							if (!group.isMain()) {
								LedgerAccount cashAccount = (LedgerAccount) getEntriesById()
										.get(4L);
								cashAccount.setCredit(cashAccount
										.getCredit()
										.add(NumberUtil.nonNullAmount(entry2.getCredit())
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
		Item item = (Item) getItemsById().get(att.getItemId());
		try {
			ItemGroup bankEntry = (ItemGroup) getItemGroupsById().get(
					item.getGroupId());
			if (startDate != null) {
				// compareTo returning 1 means the financial year starts after this date, so the
				// entry counts toward the opening side (debit) rather than the current-year side.
				if (financialYear.getStartDate().compareTo(startDate) == 1) {
					item.setDebit((NumberUtil.nonNullAmount(item.getDebit())
							.add(NumberUtil.nonNullAmount(att.getDebit()))));
					item.setCredit((NumberUtil.nonNullAmount(item.getCredit())
							.add(NumberUtil.nonNullAmount(att.getCredit()))));
					item.setBalance((NumberUtil.nonNullAmount(item.getBalance())
							.add(NumberUtil.nonNullAmount(att.getAmount()))));
					bankEntry.setDebit((NumberUtil.nonNullAmount(bankEntry
							.getDebit()).add(NumberUtil.nonNullAmount(att
							.getAmount()))));
					LedgerAccount cashAccount = (LedgerAccount) getEntriesById()
							.get(4L);
					cashAccount.setDebit(cashAccount.getDebit().add(
							NumberUtil.nonNullAmount(att.getAmount())));
				}
			}
			// startDate is dereferenced here without the null check above, so a null startDate
			// throws and the catch below skips every later step for this entry.
			if (financialYear.getEndDate().compareTo(startDate) == 1) {
				item.setDebit((NumberUtil.nonNullAmount(item.getDebit())
						.add(NumberUtil.nonNullAmount(att.getCredit()))));
				item.setOpening((NumberUtil.nonNullAmount(item.getOpening())
						.add(NumberUtil.nonNullAmount(att.getAmount()))));
				item.setClosing((NumberUtil.nonNullAmount(item.getClosing())
						.add(NumberUtil.nonNullAmount(att.getCredit()))));
				bankEntry.setCredit((NumberUtil.nonNullAmount(bankEntry
						.getCredit()).add(NumberUtil.nonNullAmount(att
						.getAmount()))));
				if (!(financialYear.getStartDate().compareTo(startDate) == 1)) {
					LedgerAccount cashAccount = (LedgerAccount) getEntriesById()
							.get(4L);
					cashAccount.setCredit(cashAccount.getCredit().add(
							NumberUtil.nonNullAmount(att.getAmount())));
				}
			}
			ItemGroup bankEntry2 = (ItemGroup) getItemGroupsById().get(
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
			for (Enumeration en = getDesignationHandlers().elements(); en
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
			for (Enumeration en = getDesignationHandlers().elements(); en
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
					UserSettingsDialog u = dialogFactory.getUserSettingsDialog(true);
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

}
