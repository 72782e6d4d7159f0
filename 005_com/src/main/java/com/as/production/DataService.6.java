package com.as.production;
import com.as.client.asui.common.ClientDataCache;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import com.as.client.asui.common.DataProvider;
import com.as.common.LedgerEntry;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.BalanceMessage;
import com.as.common.messages.BatchInfo;
import com.as.common.messages.HistoryMessage;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.ItemRecord2;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ProcessRecord;
import com.as.common.messages.RecordRequest;
import com.as.interfaces.cellRenderer.CellEntry;
import com.as.interfaces.cellRenderer.RenderedCell;

/**
 * Caches item, batch, renderer and ledger data on the client and folds incoming ledger entries,
 * account balances and group totals into those cached figures.
 */
public final class DataService implements DataProvider {

	/** Single static instance of DataService. */
	private static DataService instance;

	private BigDecimal amount;

	private ReportFactory reportFactory;

	public String currentKey = "";

	/** Items keyed by id. */
	public Hashtable<Long, ProcessRecord> itemsById = new Hashtable<>();

	/** Items keyed by name. */
	public Hashtable<String, ProcessRecord> itemsByName = new Hashtable<>();

	private Vector<ProcessRecord> pendingMessages = null;

	private Hashtable pendingRequests;

	private Hashtable cachedPanelsB;

	private Hashtable accountsByKey;

	/**
	 * Ledger accounts that receive the amounts of incoming entries
	 * and group totals.
	 */
	private Vector pendingItems;

	/**
	 * Directory of ItemRecord2 objects keyed by id.
	 */
	private Hashtable<Long, ItemRecord2> itemsById3;

	private ArrayList<String> jobNames;

	/**
	 * Directory of batches keyed by id.
	 */
	public Hashtable<Long, BatchInfo> itemsById2;

	/**
	 * Directory of cell renderers keyed by id.
	 */
	public Hashtable<Long, RenderedCell> renderersById;

	private Hashtable<String, CellEntry> cellsByKey;

	/**
	 * Applies entries to the cached item balances and requests the
	 * items that are not known yet.
	 *
	 * @param vector Collection of entries to apply.
	 * @param start      Date from which the entries apply.
	 */
	private void applyTransactions(Vector vector,
			Date start) {
		LedgerEntry transaction;
		RecordRequest msg;
		Vector missingTransactions = new Vector();
		for (LedgerEntry element : (Vector<LedgerEntry>) vector) {
			try {
				transaction = (LedgerEntry) element;
				// Entries for items not in the client item table are left unapplied and their item
				// ids collected, so all missing items can be requested in one message after the
				// loop.
				if (!ClientDataCache.getInstance().getItemTable().containsKey(transaction.getItemId())) {
					missingTransactions.add(transaction.getItemId());
				} else {
					applyEntry(transaction, start);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (missingTransactions.size() > 0) {
			msg = new RecordRequest();
			msg.setIds(missingTransactions);
			// "NI" marks the request as one for item ids; the accounts method sends "NL" for
			// ledger accounts.
			msg.setType("NI");
			ClientDataCache.getInstance().sendRequest(msg);
		}
	}

	/**
	 * Applies the ledger accounts and entries of a history message.
	 *
	 * @param msg Message containing the accounts and entries.
	 */
	private void applyHistoryMessage(
			HistoryMessage msg) {
		// Accounts are applied before entries, and both use the same fiscal start date.
		applyLedgerUpdates(msg.getAccounts(), msg.getFy_from_date());
		applyTransactions(msg.getLedgerEntries(), msg.getFy_from_date());
	}

	/**
	 * Applies the ledger accounts and group totals of a balance message.
	 *
	 * @param msg Message containing the balance update.
	 */
	private void applyBalanceMessage(
			BalanceMessage msg) {
		applyLedgerUpdates(msg.getUpdatedAccounts(), msg.getFy_from_date());
		// Group totals are added after the account balances for the same date.
		applyPeriodTotals(msg.getFy_from_date(), msg.getGroups());
	}

	/**
	 * Update item amounts
	 *
	 * @param entry Transaction entry to apply.
	 * @param start To what point in time the amount should be updated.
	 */
	private void applyEntry(LedgerEntry entry, Date start) {
		ItemBalance item;
		AccountGroup group;

		item = (ItemBalance) getItemBalance(entry.getItemId());
		try {
			group = (AccountGroup) getAccountGroup(item.getAccountGroupId());

			// compareTo(...) == 1 relies on the date comparison returning exactly 1 when the
			// period starts after the given date; the dated parts below are skipped when start is
			// null, but the end-date test further down is not.
			if (start != null && ClientDataCache.getInstance().getFiscalPeriod().getStartDate().compareTo(start) == 1) {
				item.setTotalQuantity(ClientDataCache.getInstance().getDecimalUtil().toDecimal(item.getTotalQuantity())
						.add(ClientDataCache.getInstance().getDecimalUtil().toDecimal(entry.getOpeningQuantity())));

				item.setYearQuantity(ClientDataCache.getInstance().getDecimalUtil().toDecimal(item.getYearQuantity())
						.add(ClientDataCache.getInstance().getDecimalUtil().toDecimal(entry.getQuantity())));

				item.setYearAmount(ClientDataCache.getInstance().getDecimalUtil().toDecimal(item.getYearAmount())
						.add(ClientDataCache.getInstance().getDecimalUtil().toDecimal(entry.getAmount())));

				group.setPriorTotal(ClientDataCache.getInstance().getDecimalUtil().toDecimal(group.getPriorTotal())
						.add(ClientDataCache.getInstance().getDecimalUtil().toDecimal(entry.getAmount())));

				ClientDataCache context = ClientDataCache.getInstance();
				@SuppressWarnings("unchecked")
				Hashtable<Long, LedgerAccount> accounts = context.getAccountsById();
				// Account id 4 receives every amount that is added to a prior or current total
				// here; if it is absent from the map, the NullPointerException is caught below and
				// the rest of this entry is not applied.
				LedgerAccount pnl = accounts.get(4L);
				pnl.setPriorBalance(pnl.getPriorBalance().add(ClientDataCache.getInstance().getDecimalUtil().toDecimal(entry.getAmount())));

			}

			// Unlike the test above, this one has no null guard, so a null start throws here after
			// the prior figures may already have been added.
			if (ClientDataCache.getInstance().getFiscalPeriod().getEndDate().compareTo(start) == 1) {

				item.setTotalQuantity(ClientDataCache.getInstance().getDecimalUtil().toDecimal(item.getTotalQuantity())
						.add(ClientDataCache.getInstance().getDecimalUtil().toDecimal(entry.getQuantity())));

				item.setPeriodAmount(ClientDataCache.getInstance().getDecimalUtil().toDecimal(item.getPeriodAmount())
						.add(ClientDataCache.getInstance().getDecimalUtil().toDecimal(entry.getAmount())));

				item.setPeriodQuantity(ClientDataCache.getInstance().getDecimalUtil().toDecimal(item.getPeriodQuantity())
						.add(ClientDataCache.getInstance().getDecimalUtil().toDecimal(entry.getQuantity())));

				group.setCurrentTotal(ClientDataCache.getInstance().getDecimalUtil().toDecimal(group.getCurrentTotal())
						.add(ClientDataCache.getInstance().getDecimalUtil().toDecimal(entry.getAmount())));

				// Account 4 takes a current amount only when the start is not before the period
				// start, so an entry counted as prior is not counted twice in that account.
				if (ClientDataCache.getInstance().getFiscalPeriod().getStartDate().compareTo(start) != 1) {
					ClientDataCache context = ClientDataCache.getInstance();
					@SuppressWarnings("unchecked")
					Hashtable<Long, LedgerAccount> accounts = context.getAccountsById();
					LedgerAccount pnl = accounts.get(4L);
					pnl.setCurrentBalance(pnl.getCurrentBalance().add(ClientDataCache.getInstance().getDecimalUtil().toDecimal(entry.getAmount())));
				}

			}
			// From here the group is the report group, not the account group used above; the
			// pending ledger accounts are matched against its number.
			group = (AccountGroup) getAccountGroup(item.getReportGroupId());
			// One entry can add to several pending accounts if more than one matches both the
			// group number and the category.
			for (int i = 0; pendingItems.size() > i; i++) {
				LedgerAccount pnl = (LedgerAccount) pendingItems.elementAt(i);
				// An item without a category code matches the "M" accounts
				if ((pnl.getGroupNumber() == group.getNumber())
						&& ((item.getCategoryCode() == null && pnl.getCategory().equals("M"))
								|| (item.getCategoryCode() != null && item.getCategoryCode().equals(pnl.getCategory())))) {
					if (ClientDataCache.getInstance().getFiscalPeriod().getStartDate().compareTo(start) == 1) {
						pnl.setPriorBalance(ClientDataCache.getInstance().getDecimalUtil().round(
								ClientDataCache.getInstance().getScale(),
								pnl.getPriorBalance())
								.add(ClientDataCache.getInstance()
										.getDecimalUtil().round(ClientDataCache.getInstance().getScale(),
												entry.getAmount())));
					}
					if (ClientDataCache.getInstance().getFiscalPeriod().getEndDate().compareTo(start) == 1) {
						pnl.setCurrentBalance(ClientDataCache.getInstance().getDecimalUtil().round(
								ClientDataCache.getInstance().getScale(),
								pnl.getCurrentBalance()).add(ClientDataCache
										.getInstance().getDecimalUtil().round(ClientDataCache.getInstance().getScale(),
												entry.getAmount())));
					}
				}
			}

			// Entries are merged on key and subKey. A match adds the new figures to the existing
			// entry; no match appends the entry, so each key pair stays unique within the item.
			if ((item.getEntries()) != null && item.getEntries().size() > 0) {
				boolean found = false;
				@SuppressWarnings("unchecked")
				Vector<LedgerEntry> entries = item.getEntries();
				Vector<LedgerEntry> vector = entries;
				Date date = start;
				LedgerEntry newEntry = entry;
				LedgerEntry existing;
				if (newEntry != null) {
					for (int i = 0; vector.size() > i; i++) {
						existing = vector.elementAt(i);
						// The keys are compared with ==. For primitive keys this compares values;
						// if they are boxed, only the same object counts as a match.
						if ((existing.getKey() == newEntry
								.getKey())
								&& (existing.getSubKey() == newEntry
										.getSubKey())) {
							found = true;
							if (ClientDataCache.getInstance()
									.getFiscalPeriod().getStartDate().compareTo(date) > 0) {
								// Prior quantity is rounded to the item's own scale, while the
								// other figures use the global scale.
								existing.setPriorQuantity(ClientDataCache.getInstance().getDecimalUtil().round(
										getScaleForItem(newEntry.getItemId()),
										existing.getPriorQuantity())
										.add(ClientDataCache.getInstance()
												.getDecimalUtil().round(getScaleForItem(newEntry.getItemId()),
														newEntry.getQuantity())));
							}
							if (ClientDataCache.getInstance().getFiscalPeriod().getEndDate().compareTo(date) > 0) {
								// The existing amount is rounded twice to the same scale before
								// the add, which gives the same result as rounding once.
								existing.setAmount(ClientDataCache.getInstance().getDecimalUtil().round(
										ClientDataCache.getInstance().getScale(),
										ClientDataCache.getInstance().getDecimalUtil().round(
												ClientDataCache.getInstance().getScale(),
												existing.getAmount()))
										.add(ClientDataCache.getInstance().getDecimalUtil().round(
												ClientDataCache.getInstance().getScale(),
												newEntry.getAmount())));
								existing.setQuantity(ClientDataCache.getInstance().getDecimalUtil().round(
										ClientDataCache.getInstance().getScale(),
										existing.getQuantity())
										.add(ClientDataCache.getInstance().getDecimalUtil().round(
												ClientDataCache.getInstance().getScale(),
												newEntry.getQuantity())));
							}
							// Total, debit, credit, opening and closing amounts are added whatever
							// the date, unlike the prior and period figures above.
							existing.setTotalAmount(ClientDataCache.getInstance().getDecimalUtil().round(
									ClientDataCache.getInstance().getScale(),
									existing.getTotalAmount())
									.add(ClientDataCache.getInstance().getDecimalUtil().round(
											ClientDataCache.getInstance().getScale(),
											newEntry.getTotalAmount())));
							existing.setDebitAmount(ClientDataCache.getInstance().getDecimalUtil().round(
									ClientDataCache.getInstance().getScale(),
									existing.getDebitAmount())
									.add(ClientDataCache.getInstance().getDecimalUtil().round(
											ClientDataCache.getInstance().getScale(),
											newEntry.getDebitAmount())));
							existing.setCreditAmount(ClientDataCache.getInstance().getDecimalUtil().round(
									ClientDataCache.getInstance().getScale(),
									existing.getCreditAmount())
									.add(ClientDataCache.getInstance().getDecimalUtil().round(
											ClientDataCache.getInstance().getScale(),
											newEntry.getCreditAmount())));
							existing.setOpeningAmount(ClientDataCache.getInstance().getDecimalUtil().round(
									ClientDataCache.getInstance().getScale(),
									existing.getOpeningAmount())
									.add(ClientDataCache.getInstance().getDecimalUtil().round(
											ClientDataCache.getInstance().getScale(),
											newEntry.getOpeningAmount())));
							existing.setClosingAmount(ClientDataCache.getInstance().getDecimalUtil().round(
									ClientDataCache.getInstance().getScale(),
									existing.getClosingAmount())
									.add(ClientDataCache.getInstance().getDecimalUtil().round(
											ClientDataCache.getInstance().getScale(),
											newEntry.getClosingAmount())));
						}
					}

					if (!found) {
						vector.add(newEntry);
					}
				}
			} else {
				// An empty or null list of entries is replaced by a new list that holds only this
				// entry.
				item.setEntries(new Vector());
				item.getEntries()
						.add(entry);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Applies ledger account amounts and requests the accounts that are
	 * not known yet.
	 *
	 * @param vector Collection of ledger accounts.
	 * @param start      Date from which the amounts apply.
	 */
	private void applyLedgerUpdates(Vector vector,
			Date start) {
		LedgerAccount rec;
		AccountGroup group;
		LedgerAccount temp;
		Vector missingRecords = new Vector();
		// A null list applies nothing and sends no request.
		if (vector == null) {
			return;
		} else {
			for (LedgerAccount element : (Vector<LedgerAccount>) vector) {
				try {
					rec = (LedgerAccount) element;

					if (!ClientDataCache.getInstance().getKnownAccounts().containsKey(rec.getAccountId())) {
						missingRecords.add(rec.getAccountId());
					} else {
						try {

							// A null start skips the balance update, but the account is still
							// counted as known.
							if (start != null) {
								temp = (LedgerAccount) getLedgerAccount(rec.getAccountId());
								group = (AccountGroup) getAccountGroup(temp.getOwnerGroupId());
								if (ClientDataCache.getInstance().getFiscalPeriod().getStartDate().compareTo(start) == 1) {
									// For expense groups the amount is added to the account and
									// the group prior total. For other groups only account 4's
									// prior balance changes, by the negated amount, so the two
									// sides offset.
									if (group.isExpense())
									{
										temp.setPriorBalance(ClientDataCache.getInstance().getDecimalUtil()
												.round(ClientDataCache.getInstance()
														.getScale(),
														ClientDataCache.getInstance().getDecimalUtil()
																.toDecimal(temp.getPriorBalance())
																.add(ClientDataCache.getInstance().getDecimalUtil()
																		.toDecimal(rec.getCurrentBalance()))));
										group.setPriorTotal(ClientDataCache.getInstance().getDecimalUtil()
												.round(ClientDataCache.getInstance()
														.getScale(),
														ClientDataCache.getInstance().getDecimalUtil().toDecimal(group.getPriorTotal())
																.add(ClientDataCache.getInstance().getDecimalUtil()
																		.toDecimal(rec.getCurrentBalance()))));
									} else {
										ClientDataCache context = ClientDataCache.getInstance();
										@SuppressWarnings("unchecked")
										Hashtable<Long, LedgerAccount> accounts = context.getAccountsById();
										LedgerAccount pnl = accounts.get(4L);
										pnl.setPriorBalance(pnl.getPriorBalance()
												.add(ClientDataCache.getInstance().getDecimalUtil().toDecimal(rec.getCurrentBalance())
														.negate()));

									}
								}

								// The condition repeats its two parts twice. It reduces to: the
								// period end is on or after start, and either the group is an
								// expense group or start is not before the period start. The end
								// test uses >= here, while the other methods use == 1.
								if ((ClientDataCache.getInstance().getFiscalPeriod().getEndDate().compareTo(start) >= 0)
										&& ((group.isExpense()) || ((!group.isExpense())
												&& (ClientDataCache.getInstance().getFiscalPeriod().getStartDate()
														.compareTo(start) != 1)))
										&& ((ClientDataCache.getInstance().getFiscalPeriod().getEndDate()
												.compareTo(start) >= 0))
										&& ((group.isExpense())
												|| ((!group.isExpense())
														&& (ClientDataCache.getInstance().getFiscalPeriod().getStartDate()
																.compareTo(start) != 1)))) {
									temp.setCurrentBalance(ClientDataCache.getInstance().getDecimalUtil().round(
											ClientDataCache.getInstance().getScale(),
											ClientDataCache.getInstance().getDecimalUtil().toDecimal(temp.getCurrentBalance())
													.add(ClientDataCache.getInstance().getDecimalUtil().toDecimal(rec.getCurrentBalance()))));

									group.setCurrentTotal(ClientDataCache.getInstance().getDecimalUtil().round(
											ClientDataCache.getInstance().getScale(),
											ClientDataCache.getInstance().getDecimalUtil().toDecimal(group.getCurrentTotal())
													.add(ClientDataCache.getInstance().getDecimalUtil().toDecimal(rec.getCurrentBalance()))));
									// For groups that are not expense groups, the same amount is
									// also taken off account 4's current balance.
									if (!group.isExpense()) {
										ClientDataCache context = ClientDataCache.getInstance();
										@SuppressWarnings("unchecked")
										Hashtable<Long, LedgerAccount> accounts = context.getAccountsById();
										LedgerAccount pnl = accounts.get(4L);
										pnl.setCurrentBalance(pnl.getCurrentBalance()
												.add(ClientDataCache.getInstance().getDecimalUtil().toDecimal(rec.getCurrentBalance())
														.negate()));
									}
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} catch (Exception e) {
					// Failures for one account are logged and the loop goes on; the inner catch
					// covers the same work a second time.
					e.printStackTrace();
				}
			}

			if (missingRecords.size() > 0) {
				RecordRequest msg = new RecordRequest();
				msg.setIds(missingRecords);
				msg.setType("NL");
				ClientDataCache.getInstance().sendRequest(msg);
			}
		}
	}

	/**
	 * Adds group totals to the cached groups and their ledger accounts.
	 *
	 * @param start Date from which the totals apply.
	 * @param v         Collection of group records.
	 */
	private void applyPeriodTotals(Date start,
			Vector v) {
		AccountGroup record,
				group;
		// A null list of groups changes nothing.
		if (v == null) {
			return;
		} else {
			for (int i = 0; i < v.size(); i++) {
				record = (AccountGroup) v.elementAt(i);
				// The cached group is found by the record's group id, and the record's current
				// total is added to it, not the record's prior total.
				group = (AccountGroup) getAccountGroup(record.getGroupId());

				// A start before the period start adds to the prior totals; a start before the
				// period end adds to the current totals. Both can apply to the same record.
				if (ClientDataCache.getInstance().getFiscalPeriod().getStartDate().compareTo(start) == 1) {
					group.setPriorTotal(
							ClientDataCache.getInstance().getDecimalUtil().toDecimal(group.getPriorTotal())
									.add(ClientDataCache.getInstance().getDecimalUtil().toDecimal(record.getCurrentTotal())));
				}

				if (ClientDataCache.getInstance().getFiscalPeriod().getEndDate().compareTo(start) == 1) {
					group.setCurrentTotal(
							ClientDataCache.getInstance().getDecimalUtil().toDecimal(group.getCurrentTotal())
									.add(ClientDataCache.getInstance().getDecimalUtil().toDecimal(record.getCurrentTotal())));
				}

				// Every pending ledger account owned by the group receives the same total as the
				// group itself.
				for (int j = 0; pendingItems.size() > j; j++) {
					LedgerAccount pnl = (LedgerAccount) pendingItems.elementAt(j);
					if (pnl.getOwnerGroupId() == record.getGroupId()) {
						if (ClientDataCache.getInstance().getFiscalPeriod().getStartDate().compareTo(start) == 1) {
							pnl.setPriorBalance(ClientDataCache.getInstance().getDecimalUtil().round(
									ClientDataCache.getInstance().getScale(),
									pnl.getPriorBalance())
									.add(ClientDataCache.getInstance()
											.getDecimalUtil().round(ClientDataCache.getInstance().getScale(),
													record.getCurrentTotal())));
						}
						if (ClientDataCache.getInstance().getFiscalPeriod().getEndDate().compareTo(start) == 1) {
							pnl.setCurrentBalance(ClientDataCache.getInstance().getDecimalUtil().round(
									ClientDataCache.getInstance().getScale(),
									pnl.getCurrentBalance()).add(ClientDataCache
											.getInstance().getDecimalUtil().round(ClientDataCache.getInstance().getScale(),
													record.getCurrentTotal())));
						}
					}
				}
			}
		}
	}

}
