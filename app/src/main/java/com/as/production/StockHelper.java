/*
 * Works out rates and amounts for production entries from data cached by DataService, and answers
 * lookups about process lines, batch entries, items and job workers for the production screens.
 * findDescription picks a source by its code. For the item list it runs a tiered best-match search
 * over sorted entries; for the other codes it calls one of the private finders. Either way it then
 * calls calculate on the result. Many helpers read the ProcessRecord of a process id and walk its
 * lines. getEntryIds narrows a department's batch entries by the entry that a process line names
 * and by the audit level, and getItemNames, getItemsForJob and indexOfNotListed build on that.
 * Other static methods open issue slip, report and sales views, show messages for blocked items or
 * ledgers, and keep a static table of stock figures.
 */
package com.as.production;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.DateFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.EntryForm;
import com.as.client.asui.common.IdParser;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.LocalDataStore;
import com.as.client.asui.common.OrderConverter;
import com.as.client.asui.common.OrderService;
import com.as.common.messages.RateDetail;
import com.as.client.asui.common.ReportWindow;
import com.as.client.asui.common.SalesTopComponent;
import com.as.common.messages.BatchInfo;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.ItemListMessage;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.LedgerMessage;
import com.as.common.messages.LotInfoMessage;
import com.as.common.messages.OrderSlipMessage;
import com.as.common.messages.ProcessRecord;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.JTextField;

/**
 * The only shared state is the lazily created instance and the static stockValues table; every
 * other method reads DataService and ClientDataCache on each call.
 */
public final class StockHelper {
	private static StockHelper instance = null;

	/**
	 * Creates the one instance on the first call and returns that same object on later calls.
	 */
	public static StockHelper getInstance() {
		if (instance == null) {
			instance = new StockHelper();
		}
		return instance;
	}

	/**
	 * The data argument selects the source: 1 is the item list entries, 2 the process line lineId
	 * of process processId, 3 the department jobId, 4 the department jobId's batch entries matched
	 * on item, type and style, and 5 the rates of worker workerId for job jobId. Any other code
	 * leaves an empty RateDetail, which is still calculated.
	 */
	public final RateDetail findDescription(long data, long processId, long jobId, long item, long type, long style,
			long workerId, long lineId, String capture) {
		RateDetail temp = new RateDetail();
		if (data == 1) {// Source Table
			Vector source;
			if ((source = DataService.getInstance().getEntries()) != null && source.size() > 0) {
				// The resolver's name comparison orders art numbers in the sort below. Within a
				// tier a later entry replaces an earlier one, so this order decides which entry
				// wins.
				ValueFormatter resolver = ClientDataCache.getInstance().getItemNameResolver();
				// Order entries by art no., then worker id and job id
				Vector<ItemListMessage> sorted = (Vector<ItemListMessage>) source.stream()
						.sorted(Comparator.comparing(ItemListMessage::getArtNo, (a, b) -> resolver.compareNames(a, b))
								.thenComparingLong(ItemListMessage::getWorkerId)
								.thenComparingLong(ItemListMessage::getJobId))
						.collect(Collectors.toCollection(Vector::new));
				// Six tiers run from most to least specific. After the scan each tier holds the
				// last sorted entry that passed its test, and only the most specific non-null tier
				// is used below.
				ItemListMessage matchAll = null;
				ItemListMessage matchDeptEntryWorker = null;
				ItemListMessage matchDeptItemTypeStyle = null;
				ItemListMessage matchDeptItemType = null;
				ItemListMessage matchDeptItem = null;
				ItemListMessage matchDefault = null;

				// First pass: the art number must be null or equal capture, with a null capture
				// compared as "". A job or worker id of 0 acts as a wildcard, and item, type and
				// style may be left 0 step by step. Example: an entry with job 0, worker 7, item
				// 3, type 2, style 0, looked up with worker 7, item 3, type 2, style 9, fails the
				// first test and lands in matchDeptEntryWorker.
				for (int i = 0; i < sorted.size(); i++) {
					ItemListMessage e;
					if (((e = sorted.elementAt(i)).getArtNo() == null
							|| e.getArtNo().equals(capture != null ? capture : ""))
							&& (e.getJobId() == 0 || e.getJobId() == jobId)
							&& (e.getWorkerId() == 0 || e.getWorkerId() == workerId)
							&& e.getItemId() == item && e.getTypeId() == type && e.getStyleId() == style) {
						// 100 % Matching
						matchAll = e;
					} else if ((e.getArtNo() == null || e.getArtNo().equals(capture != null ? capture : ""))
							&& (e.getJobId() == 0 || e.getJobId() == jobId)
							&& (e.getWorkerId() == 0 || e.getWorkerId() == workerId)
							&& e.getItemId() == item && e.getTypeId() == type && e.getStyleId() == 0) {
						// Dept, Entry, Item, Type Match & Style Missing
						matchDeptEntryWorker = e;
					} else if ((e.getArtNo() == null || e.getArtNo().equals(capture != null ? capture : ""))
							&& (e.getJobId() == 0 || e.getJobId() == jobId)
							&& (e.getWorkerId() == 0 || e.getWorkerId() == workerId)
							&& e.getItemId() == item && e.getTypeId() == 0 && e.getStyleId() == 0) {
						// Dept, Entry & Item Match
						matchDeptItemTypeStyle = e;
					} else if ((e.getArtNo() == null || e.getArtNo().equals(capture != null ? capture : ""))
							&& (e.getJobId() == 0 || e.getJobId() == jobId)
							&& (e.getWorkerId() == 0 || e.getWorkerId() == workerId)
							&& e.getItemId() == 0 && e.getTypeId() == 0 && e.getStyleId() == 0) {
						// Only Dept & Entry Match
						matchDeptItemType = e;
					} else if ((e.getArtNo() == null || e.getArtNo().equals(capture != null ? capture : ""))
							&& (e.getJobId() == 0 || e.getJobId() == jobId) && e.getWorkerId() == 0
							&& e.getItemId() == 0 && e.getTypeId() == 0 && e.getStyleId() == 0) {
						// Only Dept Match
						matchDeptItem = e;
					} else if ((e.getArtNo() == null || e.getArtNo().isEmpty()) == true && e.getJobId() == 0
							&& e.getWorkerId() == 0 && e.getItemId() == 0 && e.getTypeId() == 0
							&& e.getStyleId() == 0) {
						// None
						matchDefault = e;
					}
				}
				// The second pass runs only when the first filled no tier. It also accepts art
				// numbers that are blank after trimming, compares job and worker ids exactly
				// unless a branch asks for 0, and sends each entry to at most one tier through the
				// else-if chain.
				if (matchAll == null && matchDeptEntryWorker == null && matchDeptItemTypeStyle == null
						&& matchDeptItemType == null && matchDeptItem == null && matchDefault == null) {
					for (int i = 0; i < sorted.size(); i++) {
						ItemListMessage e;
						if (((e = sorted.elementAt(i)).getArtNo() == null || e.getArtNo().trim().isEmpty()
								|| e.getArtNo().equals(capture != null ? capture : ""))
								&& e.getJobId() == jobId && e.getWorkerId() == workerId && e.getItemId() == item
								&& e.getTypeId() == type && e.getStyleId() == style) {
							// 100 % Matching
							matchAll = e;
						} else if ((e.getArtNo() == null || e.getArtNo().trim().isEmpty()
								|| e.getArtNo().equals(capture != null ? capture : ""))
								&& e.getJobId() == jobId && e.getWorkerId() == workerId && e.getItemId() == item
								&& e.getTypeId() == type && e.getStyleId() == 0) {
							// Dept, Entry, Item, Type Match & Style Missing
							matchDeptEntryWorker = e;
						} else if ((e.getArtNo() == null || e.getArtNo().trim().isEmpty() || e.getArtNo()
								.equals(capture != null ? capture : "")) && e.getJobId() == 0
								&& e.getWorkerId() == workerId && e.getItemId() == item && e.getTypeId() == type
								&& e.getStyleId() == 0) {// Entry + Item + Type Match
							// This tier is shared with the branch above and the one below, so
							// whichever qualifying entry comes last in sorted order sets it.
							matchDeptEntryWorker = e;
						} else if ((e.getArtNo() == null || e.getArtNo().trim().isEmpty()
								|| e.getArtNo().equals(capture != null ? capture : ""))
								&& e.getJobId() == jobId && e.getWorkerId() == 0 && e.getItemId() == item
								&& e.getTypeId() == type && e.getStyleId() == 0) {
							// Only Dept + Item + Type Match
							matchDeptEntryWorker = e;
						} else if ((e.getArtNo() == null || e.getArtNo().trim().isEmpty()
								|| e.getArtNo().equals(capture != null ? capture : ""))
								&& e.getJobId() == 0 && e.getWorkerId() == workerId && e.getItemId() == item
								&& e.getTypeId() == 0 && e.getStyleId() == 0) {
							// Only Entry + Item Match
							matchDeptItemTypeStyle = e;
						} else if ((e.getArtNo() == null || e.getArtNo().trim().isEmpty()
								|| e.getArtNo().equals(capture != null ? capture : ""))
								&& e.getJobId() == jobId && e.getWorkerId() == 0 && e.getItemId() == item
								&& e.getTypeId() == 0 && e.getStyleId() == 0) {
							// Only Dept + Item Match
							matchDeptItemTypeStyle = e;
						} else if ((e.getArtNo() == null || e.getArtNo().trim().isEmpty()
								|| e.getArtNo().equals(capture != null ? capture : ""))
								&& e.getJobId() == 0 && e.getWorkerId() == workerId && e.getItemId() == item
								&& e.getTypeId() == 0 && e.getStyleId() == 0) {
							// Only Enty + Item Match
							matchDeptItemTypeStyle = e;
						} else if ((e.getArtNo() == null || e.getArtNo().trim().isEmpty()
								|| e.getArtNo().equals(capture != null ? capture : ""))
								&& e.getJobId() == jobId && e.getWorkerId() == workerId && e.getItemId() == 0
								&& e.getTypeId() == 0 && e.getStyleId() == 0) {
							// Only Entry + Dept Match
							matchDeptItemType = e;
						} else if ((e.getArtNo() == null || e.getArtNo().trim().isEmpty()
								|| e.getArtNo().equals(capture != null ? capture : ""))
								&& e.getJobId() == jobId && e.getWorkerId() == 0 && e.getItemId() == 0
								&& e.getTypeId() == 0 && e.getStyleId() == 0) {
							// Only Dept Match
							matchDeptItem = e;
						} else if ((e.getArtNo() == null || e.getArtNo().trim().isEmpty()
								|| e.getArtNo().equals(capture != null ? capture : ""))
								&& e.getJobId() == jobId && e.getWorkerId() == 0 && e.getItemId() == 0
								&& e.getTypeId() == 0 && e.getStyleId() == 0) {
							// Only Dept Match
							matchDeptItem = e;
						} else if ((e.getArtNo() == null || e.getArtNo().trim().isEmpty()
								|| e.getArtNo().equals(capture != null ? capture : ""))
								&& e.getJobId() == 0 && e.getWorkerId() == 0 && e.getItemId() == 0
								&& e.getTypeId() == 0 && e.getStyleId() == 0) {
							// None
							matchDefault = e;
						}

						// Prints each entry of the requested job to standard output, with every
						// compared field next to the requested value, to trace why nothing
						// matched.
						if (e.getJobId() == jobId) {
							System.out.println(i + " Art No. " + e.getArtNo() + " - " + capture + " Job Id. "
									+ e.getJobId() + " - " + jobId + " Worker Id. " + e.getWorkerId() + "-"
									+ workerId + " Item Id. " + e.getItemId() + "-" + item + " Type Id. "
									+ e.getTypeId() + "-" + type + " Style Id. " + e.getStyleId() + "-" + style);
						}
					}
				}
				// Third pass, reached only when both earlier passes filled nothing. The job id
				// must match exactly, and worker, item, type and style may each be 0 or equal. The
				// first such entry in sorted order wins, and the break ends the scan.
				if (matchAll == null && matchDeptEntryWorker == null && matchDeptItemTypeStyle == null
						&& matchDeptItemType == null && matchDeptItem == null && matchDefault == null) {
					for (int i = 0; i < sorted.size(); i++) {
						ItemListMessage e;
						if (((e = sorted.elementAt(i)).getArtNo() == null || e.getArtNo().trim().isEmpty()
								|| e.getArtNo().equals(capture != null ? capture : "")) && e.getJobId() == jobId
								&& (e.getWorkerId() == 0 || e.getWorkerId() == workerId)
								&& (e.getItemId() == 0 || e.getItemId() == item)
								&& (e.getTypeId() == 0 || e.getTypeId() == type)
								&& (e.getStyleId() == 0 || e.getStyleId() == style)) {
							matchAll = e;
							break;
						}
					}
				}
				// Copies rate and amount from the most specific filled tier. When every tier is
				// null, temp keeps its default values.
				if (matchAll != null) {
					temp.setRate(matchAll.getRate());
					temp.setAmount(matchAll.getAmount());
				} else if (matchDeptEntryWorker != null) {
					temp.setRate(matchDeptEntryWorker.getRate());
					temp.setAmount(matchDeptEntryWorker.getAmount());
				} else if (matchDeptItemTypeStyle != null) {
					temp.setRate(matchDeptItemTypeStyle.getRate());
					temp.setAmount(matchDeptItemTypeStyle.getAmount());
				} else if (matchDeptItemType != null) {
					temp.setRate(matchDeptItemType.getRate());
					temp.setAmount(matchDeptItemType.getAmount());
				} else if (matchDeptItem != null) {
					temp.setRate(matchDeptItem.getRate());
					temp.setAmount(matchDeptItem.getAmount());
				} else if (matchDefault != null) {
					temp.setRate(matchDefault.getRate());
					temp.setAmount(matchDefault.getAmount());
				}
			}
		} else if (data == 2) {// Work Process
			// lineId selects the line and processId the process; see findWorkLine.
			temp = findWorkProcess(lineId, processId);
		} else if (data == 5) {// Job Worker Rates
			temp = findAxEntry(workerId, item, type, style, jobId);
		} else if (data == 3) {// Source - Department
			temp = findDepartment(jobId);
		} else if (data == 4) {// Source - Order Entry
			temp = findOrderEntry(item, type, style, jobId);
		}
		// Runs on every path, including the empty RateDetail of an unknown data code, because none
		// of the finders returns null.
		temp.calculate();
		return temp;
	}

	// Source - Department
	private static RateDetail findDepartment(long department) {
		// Uses the department's own rate and amount; when the department id is unknown, an empty
		// RateDetail is returned.
		RateDetail temp = new RateDetail();
		{
			BatchInfo source;
			source = DataService.getInstance().getDepartmentById(department);
			if (source == null) {
				return temp;
			}
			DataService.getInstance();
			ClientDataCache.getInstance().getItemNameResolver();
			temp.setRate(ValueFormatter.toDecimal(source.getRate()));
			DataService.getInstance();
			ClientDataCache.getInstance().getItemNameResolver();
			temp.setAmount(ValueFormatter.toDecimal(source.getAmount()));
		}
		return temp;
	}

	// Order Entry
	private static RateDetail findOrderEntry(long item, long type, long style, long jobId) {
		// Three tiers: an exact item, type and style match, where the first hit stops the loop;
		// item and type with style 0; and item only with type and style 0. In the last two tiers
		// the last matching entry wins. Example: entries (3,2,0) and (3,0,0) looked up as item 3,
		// type 2, style 5 fill temp2 and temp3, and temp2 is returned.
		RateDetail temp = null;
		RateDetail temp2 = null;
		RateDetail temp3 = null;
		{
			BatchInfo source;
			source = DataService.getInstance().getDepartmentById(jobId);
			Vector source2;
			if (source != null && (source2 = source.getEntries()) != null
					&& source2.size() > 0) {
				// all
				for (int j = 0; j < source2.size(); j++) {
					com.as.common.BatchEntry chk;
					if ((chk = (com.as.common.BatchEntry) source2.elementAt(j)).getItemId() == item
							&& chk.getTypeId() == type && chk.getStyleId() == style) {
						temp = new RateDetail();
						DataService.getInstance();
						ClientDataCache.getInstance().getItemNameResolver();
						temp.setRate(ValueFormatter.toDecimal(chk.getRate()));
						DataService.getInstance();
						ClientDataCache.getInstance().getItemNameResolver();
						temp.setAmount(ValueFormatter.toDecimal(chk.getAmount()));
						break;
					} else if (chk.getItemId() == item && chk.getTypeId() == type && chk.getStyleId() == 0) {
						temp2 = new RateDetail();
						DataService.getInstance();
						ClientDataCache.getInstance().getItemNameResolver();
						temp2.setRate(ValueFormatter.toDecimal(chk.getRate()));
						DataService.getInstance();
						ClientDataCache.getInstance().getItemNameResolver();
						temp2.setAmount(ValueFormatter.toDecimal(chk.getAmount()));
					} else if (chk.getItemId() == item && chk.getTypeId() == 0
							&& chk.getStyleId() == 0) {
						temp3 = new RateDetail();
						DataService.getInstance();
						ClientDataCache.getInstance().getItemNameResolver();
						temp3.setRate(ValueFormatter.toDecimal(chk.getRate()));
						DataService.getInstance();
						ClientDataCache.getInstance().getItemNameResolver();
						temp3.setAmount(ValueFormatter.toDecimal(chk.getAmount()));
					}
				}
			}
		}
		if (temp != null) {
			return temp;
		} else if (temp2 != null) {
			return temp2;
		} else if (temp3 != null) {
			return temp3;
		} else {
			// No department, no entries or no match gives a fresh empty RateDetail, never null.
			return temp = new RateDetail();
		}
	}

	// Work Process line rate
	private static RateDetail findWorkProcess(long lotId, long code) {
		// lotId is the line id and code the process id. Rate and amount stay at their defaults
		// when findWorkLine finds no line.
		RateDetail temp = new RateDetail();
		{
			com.as.common.ProcessLine model;
			if ((model = findWorkLine(lotId, code)) != null) {
				DataService.getInstance();
				ClientDataCache.getInstance().getItemNameResolver();
				temp.setRate(ValueFormatter.toDecimal(model.getRate()));
				DataService.getInstance();
				ClientDataCache.getInstance().getItemNameResolver();
				temp.setAmount(ValueFormatter.toDecimal(model.getAmount()));
			}
		}
		return temp;
	}

	// Job worker rates
	private static RateDetail findAxEntry(long workerId, long item, long type, long style, long jobId) {
		// Reads the rates of the worker's OrderSlipMessage and considers only those whose job id
		// equals jobId. It then picks among them with the same three tiers as findOrderEntry, so
		// an exact item, type and style match stops the scan.
		RateDetail temp = null;
		RateDetail temp2 = null;
		RateDetail temp3 = null;
		{
			OrderSlipMessage source;
			source = DataService.getInstance().getMessageById2(workerId);
			Vector source2;
			if (source != null && (source2 = source.getRates()) != null
					&& source2.size() > 0) {
				// all
				for (int j = 0; j < source2.size(); j++) {
					com.as.common.WorkerRate chk;
					if ((chk = (com.as.common.WorkerRate) source2.elementAt(j)).getJobId() == jobId) {// search
						// job
						// first
						if (chk.getItemId() == item && chk.getTypeId() == type
								&& chk.getStyleId() == style) {
							temp = new RateDetail();
							DataService.getInstance();
							ClientDataCache.getInstance().getItemNameResolver();
							temp.setRate(ValueFormatter.toDecimal(chk.getRate()));
							DataService.getInstance();
							ClientDataCache.getInstance().getItemNameResolver();
							temp.setAmount(ValueFormatter.toDecimal(chk.getAmount()));
							break;
						} else if (chk.getItemId() == item && chk.getTypeId() == type
								&& chk.getStyleId() == 0) {
							temp2 = new RateDetail();
							DataService.getInstance();
							ClientDataCache.getInstance().getItemNameResolver();
							temp2.setRate(ValueFormatter.toDecimal(chk.getRate()));
							DataService.getInstance();
							ClientDataCache.getInstance().getItemNameResolver();
							temp2.setAmount(ValueFormatter.toDecimal(chk.getAmount()));
						} else if (chk.getItemId() == item && chk.getTypeId() == 0
								&& chk.getStyleId() == 0) {
							temp3 = new RateDetail();
							DataService.getInstance();
							ClientDataCache.getInstance().getItemNameResolver();
							temp3.setRate(ValueFormatter.toDecimal(chk.getRate()));
							DataService.getInstance();
							ClientDataCache.getInstance().getItemNameResolver();
							temp3.setAmount(ValueFormatter.toDecimal(chk.getAmount()));
						}
					}
				}
			}
		}
		if (temp != null) {
			return temp;
		} else if (temp2 != null) {
			return temp2;
		} else if (temp3 != null) {
			return temp3;
		} else {
			// No worker slip, no rates or no match for the job gives an empty RateDetail.
			return temp = new RateDetail();
		}
	}

	/**
	 * Passes code as the line id and lotId as the process id to findWorkLine. Returns qty
	 * unchanged when that line exists and is not excluded, and zero otherwise.
	 */
	public final BigDecimal adjustedAmount(long lotId, long code, BigDecimal qty) {
		com.as.common.ProcessLine model;
		if ((model = findWorkLine(code, lotId)) != null && !model.isExcluded()) {
			return qty;
		} else {
			return BigDecimal.ZERO;
		}
	}

	/**
	 * Returns the first line of process code whose line id equals lotId. Returns null when the
	 * process is unknown, has no lines or has no such line.
	 */
	private static com.as.common.ProcessLine findWorkLine(long lotId, long code) {
		ProcessRecord ms;
		Vector vec;
		// get ms
		if ((ms = DataService.getInstance().getMessageById(code)) != null
				&& (vec = ms.getLines()) != null
				&& vec.size() > 0) {
			// all
			for (int j = 0; j < vec.size(); j++) {
				com.as.common.ProcessLine chk;
				if ((chk = (com.as.common.ProcessLine) vec.elementAt(j)).getLineId() == lotId) {
					return chk;
				}
			}
		}
		return null;
	}

	/**
	 * Collects distinct item names, in order of first appearance, from the department's batch
	 * entries whose ids getEntryIds returns. The department must exist, because dm is used without
	 * a null check.
	 */
	public final ArrayList getItemNames(long deptId, long processId, boolean add) {
		ArrayList itemNames = new ArrayList();
		{
			BatchInfo dm = DataService.getInstance()
					.getDepartmentById(deptId);
			if (dm.getEntries() != null && dm.getEntries().size() > 0) {
				Vector entryIds = getEntryIds(deptId, processId);
				for (int i = 0; i < dm.getEntries().size(); i++) {
					com.as.common.BatchEntry enm = (com.as.common.BatchEntry) dm
							.getEntries().elementAt(i);
					if (entryIds.contains(enm.getEntryId())) {
						for (int j = 0; j < enm.getItems().size(); j++) {
							com.as.common.BatchEntryItem dmr = (com.as.common.BatchEntryItem) enm
									.getItems().elementAt(j);
							ItemRecord item = DataService.getInstance()
									.getItemById(dmr.getItemId());
							boolean allow = true;
							// When add is true, an item is kept only if the menu state's
							// compareValues of its status against null returns 1.
							if (add) {
								{
									ClientDataCache.getInstance();
									if (ClientDataCache.getInstance().getMenuState()
											.compareValues(item.getStatus(), null) != 1) {
										allow = false;
									}
								}
							}
							if (allow && itemNames.contains(item.getName()) == false) {
								itemNames.add(item.getName());
							}
						}
					}
				}
			}
		}
		return itemNames;
	}

	// get batch entries id
	public static Vector<Long> getEntryIds(long deptId, long processId) {
		// init counter
		Vector entries = new Vector();
		long itemId = 0L;
		long recordType = 0L;
		long styleId = 0L;
		long recordId = 0L;
		{
			// get batch information
			BatchInfo dm = DataService.getInstance()
					.getDepartmentById(deptId);
			if (dm != null) {
				ProcessRecord ms;
				if ((ms = DataService.getInstance()
						.getMessageById(processId)) != null) {
					for (com.as.common.ProcessLine dmr : (Vector<com.as.common.ProcessLine>) ms
							.getLines()) {
						if (dmr.getJobId() == deptId) {
							recordId = dmr.getEntryId();
							break;
						}
					}
					// find entry
					if (dm.getEntries() != null && recordId > 0L) {
						for (int i = 0; i < dm.getEntries().size(); i++) {
							com.as.common.BatchEntry enm = (com.as.common.BatchEntry) dm
									.getEntries().elementAt(i);
							if (recordId == enm.getEntryId()) {
								// items
								if (ClientDataCache.getInstance().getClientConfig().getAuditLevel() == 4) {
									itemId = enm.getItemId();
								} else if (ClientDataCache.getInstance().getClientConfig().getAuditLevel() == 5) {
									itemId = enm.getItemId();
									recordType = enm.getTypeId();
								} else if (ClientDataCache.getInstance().getClientConfig().getAuditLevel() == 6) {
									itemId = enm.getItemId();
									recordType = enm.getTypeId();
									styleId = enm.getStyleId();
								}
								break;
							}
						}
					}
				}
				// find all entries
				if (dm.getEntries() != null) {
					for (int i = 0; i < dm.getEntries().size(); i++) {
						com.as.common.BatchEntry enm = (com.as.common.BatchEntry) dm
								.getEntries().elementAt(i);
						// Example: at audit level 5 the named entry has item 3 and type 2, so ids
						// of every department entry with item 3 and type 2 are returned, whatever
						// their style.
						if ((itemId == 0L || itemId == enm.getItemId())
								&& (recordType == 0L || recordType == enm.getTypeId())
								&& (styleId == 0L || styleId == enm.getStyleId())) {
							entries.add(enm.getEntryId());
						}
					}
				}
			}
		}
		return entries;
	}

	/**
	 * For each non-null process record with an old name, splits that name on ';' and adds
	 * IdParser's result for every piece, keeping duplicates.
	 */
	public static Vector getOldNameIds(long nameId) {
		Vector tmp = new Vector();
		Vector mslh;
		// Get List Of Work Process
		mslh = DataService.getInstance().getMessageList();
		Iterator i = mslh.iterator();
		while (i.hasNext()) {
			ProcessRecord ms = (ProcessRecord) i.next();
			if (ms != null && ms.getOldName() != null && (0L == 0L
					|| ms.getParentId() == 0L)) {
				for (String ss : ms.getOldName().split(";")) {
					IdParser.getInstance();
					tmp.add(IdParser.parse(ss));
				}
			}
		}
		return tmp;
	}

	/**
	 * lotId is a process id. For each of its lines, reads the department of the line's job and
	 * adds the distinct names of the items of all that department's batch entries, with no
	 * getEntryIds filtering. Each department and item must exist in DataService.
	 */
	public static Vector getJobItemNames(long lotId) {
		Vector tmp = new Vector();
		{
			// get work process
			ProcessRecord ms;
			if ((ms = DataService.getInstance().getMessageById(lotId)) != null) {
				// get list of job worker
				for (com.as.common.ProcessLine dmr : (Vector<com.as.common.ProcessLine>) ms
						.getLines()) {
					BatchInfo dm = DataService.getInstance()
							.getDepartmentById(dmr.getJobId());
					if (dm.getEntries() != null && dm.getEntries().size() > 0) {
						for (int i = 0; i < dm.getEntries().size(); i++) {
							com.as.common.BatchEntry enm = (com.as.common.BatchEntry) dm
									.getEntries().elementAt(i);
							ItemRecord item = DataService.getInstance()
									.getItemById(enm.getItemId());
							if (!tmp.contains(item.getName())) {
								tmp.add(item.getName());
							}
						}
					}
				}
			}
		}
		return tmp;
	}

	// get audit
	public final Vector<com.as.common.AuditRow> getJobRows(long id, int level, Vector<Long> completed) {
		Vector entries = new Vector();
		boolean next = true;
		if (completed == null) {
			completed = new Vector();
		}
		{
			ProcessRecord ms;
			if ((ms = DataService.getInstance().getMessageById(id)) != null) {
				for (int i = 0; i < ms.getLines().size(); i++) {
					com.as.common.ProcessLine model = (com.as.common.ProcessLine) ms.getLines().elementAt(i);
					// A sequential process takes lines whose level is above the given level; a
					// parallel one takes lines whose job is not in completed.
					if ((!ms.isParallel()
							&& model.getLevel() > level)
							|| (ms.isParallel() && !completed.contains(model.getJobId()))) {
						// save entry data and values
						entries.add(createRow(model, ms.getAccount()));
						// check if more audit needed
						if (model.getMode().trim().equals("M")) {
							// A line with mode "M" ends a sequential scan after its own row and
							// suppresses the closing row. In a parallel process the scan goes on,
							// but the closing row is still suppressed. Example: sequential levels
							// 1, 2, 3 with modes A, M, A and level 1 give one row, for level 2.
							next = false;
							if (!ms.isParallel()) {
								break;
							}
						}
					}
				}
				if (next) {
					// The closing row with ids 0 and a level one past the line count is added only
					// when no "M" line was reached among the added rows.
					com.as.common.AuditRow row = new com.as.common.AuditRow(0, 0);
					row.setLevel(ms.getLines().size() + 1);
					entries.add(row);
				}
				return entries;
			}
		}
		return entries;
	}

	// Create New Data Row of Audit
	public static com.as.common.AuditRow createRow(com.as.common.ProcessLine model, String account) {
		// The row is keyed by the line's job and line ids. Its name comes from the batch of that
		// job, or from account when no batch is found.
		com.as.common.AuditRow temp = new com.as.common.AuditRow(model.getJobId(),
				model.getLineId());
		{
			BatchInfo found = DataService.getInstance().getBatchById(model.getJobId());
			temp.setLevel(model.getLevel());
			temp.setName(found != null ? found.getName() : account);
			temp.setAccount(account);
			temp.setMode(model.getMode());
		}
		return temp;
	}

	/**
	 * Returns the level of the first line in process lotId whose line id equals code, or 0 if
	 * none. The process must exist, since ms is used without a null check.
	 */
	public static int getLineLevel(long lotId, long code) {
		// get ms
		ProcessRecord ms = DataService.getInstance().getMessageById(lotId);
		for (int i = 0; i < ms.getLines().size(); i++) {
			com.as.common.ProcessLine chk = (com.as.common.ProcessLine) ms.getLines().elementAt(i);
			if (chk.getLineId() == code) {
				return chk.getLevel();
			}
		}
		return 0;
	}

	/**
	 * Matches on job id rather than line id and returns the line id of the first match, or 0. The
	 * process must exist.
	 */
	public static long getLineValue(long lotId, long code) {
		// get ms
		ProcessRecord ms = DataService.getInstance().getMessageById(lotId);
		for (int i = 0; i < ms.getLines().size(); i++) {
			com.as.common.ProcessLine chk = (com.as.common.ProcessLine) ms.getLines().elementAt(i);
			if (chk.getJobId() == code) {
				return chk.getLineId();
			}
		}
		return 0L;
	}

	/**
	 * Returns the total of the line whose line id equals code; 0 when the process or the line is
	 * missing.
	 */
	public static long getLineTotal(long lotId, long code) {
		ProcessRecord ms;
		if ((ms = DataService.getInstance().getMessageById(lotId)) != null) {
			for (int i = 0; i < ms.getLines().size(); i++) {
				com.as.common.ProcessLine chk;
				if ((chk = (com.as.common.ProcessLine) ms.getLines().elementAt(i))
						.getLineId() == code) {
					return chk.getTotal();
				}
			}
		}
		return 0L;
	}

	/**
	 * Returns ItemRecords for the department's entries allowed by getEntryIds(deptId, lotId), one
	 * per item name. tmp tracks the names already taken, while tmp2 holds the records returned.
	 * When itemId is non-zero, only items whose ids are in that group's id list pass.
	 */
	public final Vector getItemsForJob(long lotId, long deptId, long itemId) {
		// init data container
		ArrayList tmp = new ArrayList();
		Vector tmp2 = new Vector();
		BatchInfo dm = DataService.getInstance().getDepartmentById(deptId);
		Vector itemList = itemId == 0L ? new Vector()
				: ClientDataCache.getInstance().getItemIdsForGroup(itemId);
		if (dm.getEntries() != null && dm.getEntries().size() > 0) {
			Vector entryIds = getEntryIds(deptId, lotId);
			for (int i = 0; i < dm.getEntries().size(); i++) {
				com.as.common.BatchEntry enm = (com.as.common.BatchEntry) dm.getEntries().elementAt(i);
				if (entryIds.contains(enm.getEntryId())) {
					ItemRecord item = DataService.getInstance()
							.getItemById(enm.getItemId());
					if (!tmp.contains(item.getName())
							&& (itemId == 0 || itemList.contains(item.getId()))) {
						tmp.add(item.getName());
						tmp2.add(item);
					}
				}
			}
		}
		return tmp2;
	}

	/**
	 * lotId is looked up as a department. The check runs only when the department's job rate is
	 * above zero and compares per-unit values at 3 decimals, HALF_UP. Example: rate 120 over qty
	 * 40 gives 3.000; job rate 100 over job qty 40 gives 2.500; 3.000 > 2.500, so a message is
	 * shown and false returned. If a divisor converts to zero, BigDecimal.divide throws
	 * ArithmeticException.
	 */
	public static boolean checkJobRate(long lotId, BigDecimal rate, BigDecimal qty, boolean auth) {
		// Now Check Job Allow Rate
		BatchInfo dm = DataService.getInstance().findDepartmentById(lotId);
		if (dm != null) {
			DataService.getInstance();
			ClientDataCache.getInstance().getItemNameResolver();
			if (ValueFormatter.toDecimal(dm.getJobRate()).doubleValue() > 0) {
				DataService.getInstance();
				ClientDataCache.getInstance().getItemNameResolver();
				BigDecimal entered = ValueFormatter.toDecimal(rate);
				DataService.getInstance();
				ClientDataCache.getInstance().getItemNameResolver();
				BigDecimal entryRate = entered.divide(ValueFormatter.toDecimal(qty), 3,
						RoundingMode.HALF_UP);
				DataService.getInstance();
				ClientDataCache.getInstance().getItemNameResolver();
				BigDecimal jobRate = ValueFormatter.toDecimal(dm.getJobRate());
				DataService.getInstance();
				ClientDataCache.getInstance().getItemNameResolver();
				BigDecimal allowed = jobRate
						.divide(ValueFormatter.toDecimal(dm.getJobQty()), 3, RoundingMode.HALF_UP);
				if (entryRate.doubleValue() > allowed.doubleValue()) {
					MessageDialogs.showMessage(null, "Job Rate entered is greater than allowed Job Rate "
							+ (ClientDataCache.getInstance().getAccessLevel().equals("A") ? "." + allowed : "."));
					return false;
				}
			}
		} else {
			// An unknown department fails the check as well.
			MessageDialogs.showMessage(null, "Job Not Found:  ");
			return false;
		}
		return true;
	}

	/**
	 * Converts the days from date to now into minutes using the configured day and hour lengths.
	 * Example: 2 days at 24 hours and 60 minutes gives 2 × 24 × 60 = 2880.
	 */
	public static long getElapsedUnits(Date date) {
		long diff;
		{
			DataService.getInstance();
			ClientDataCache.getInstance().getItemNameResolver();
			diff = ValueFormatter.daysBetween(date, new Date());
			DataService.getInstance();
			diff = diff
					* ClientDataCache.getInstance().getTimeSettings().getHoursPerDay();
			DataService.getInstance();
			diff = diff
					* ClientDataCache.getInstance().getTimeSettings().getMinutesPerHour();
		}
		return diff;
	}

	public static boolean isWorkerNameDuplicate(JTextField workerName) {
		// Only an empty field skips the check. Whitespace-only text is checked as its trimmed
		// form, "".
		if (workerName.getText().length() != 0) {
			// check duplicate name
			Vector recordTypeList;
			DataService.getInstance(); // find duplicate
			if ((recordTypeList = ClientDataCache.getInstance().getJobWorkers()) != null) {
				for (OrderSlipMessage enm : (Vector<OrderSlipMessage>) recordTypeList) {
					String orkName = workerName.getText().trim();
					// same worker name
					if (enm.getName().trim().equals(orkName)) {
						MessageDialogs.showMessage(workerName.getParent(), "Job worker Name is already exists");
						workerName.requestFocus();
						return true;
					}
				}
			}
		}
		return false;
	}

	// Get first record of unlisted item
	public final int indexOfNotListed(Vector records, long groupId, long deptId) {
		ArrayList names = getItemNames(deptId, groupId, false);
		for (int i = 0; i < records.size(); i++) {
			if (!names.contains(((com.as.common.StockRecord) records.elementAt(i)).getItemName())) {
				return i;
			}
		}
		return -1;
	}

	// Issue Slip
	public static void showIssueSlip(Vector batchNumbers) {
		if (batchNumbers != null && !batchNumbers.isEmpty()) {
			com.as.common.BatchNumber batchNumber = (com.as.common.BatchNumber) batchNumbers.elementAt(0);
			IssueSlipTopComponent issueSlip;
			if (!(issueSlip = IssueSlipTopComponent.findInstance())
					.isOpened()) {
				issueSlip.open();
			}
			issueSlip.requestActive(); // Show Issue Slip
			issueSlip.setIssueSlipFromBatchRegister(batchNumber);
		}
	}

	// Disallow Details
	public static void showDisallowDetail(Vector batchNumbers) {
		if (batchNumbers != null && !batchNumbers.isEmpty()) {
			com.as.common.BatchNumber batchNumber = (com.as.common.BatchNumber) batchNumbers.elementAt(0);
			ReportWindow report;
			DataService.getInstance();
			if ((report = (ReportWindow) ClientDataCache.getInstance().getWindow("DBW")) == null) {
				report = new ReportWindow();
				report.setMessageKey("DBW");
			}
			batchNumber.setMsg_key("DBW");
			report.load(batchNumber);
			report.setTitle("Disallow Detail: www.sample-vendor.example");
			DateFormatter.prepare(report);
			report.setLocation(DateFormatter.getCenteredLocation(report.getSize()));
			report.setVisible(true);
		}
	}

	/**
	 * The item must exist. A blocked item shows a message over the main frame, with its fail
	 * message appended when present, and returns true.
	 */
	public static boolean isItemBlocked(long itemId) {
		ItemRecord item = DataService.getInstance().getItemById(itemId);
		if (item.isBlocked()) {
			String info = "This item is Blocked \n" + (item.getFailMessage() != null ? item.getFailMessage() : "");
			DataService.getInstance();
			MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), info);
			return true;
		}
		return false;
	}

	/**
	 * A null slip or an unknown ledger returns false. A blocked ledger status blocks the whole
	 * form and returns true.
	 */
	public static boolean checkRestricted(OrderSlipMessage telephone, EntryForm form) {
		LedgerMessage blockPerson;
		if (telephone != null
				&& (blockPerson = DataService.getInstance().getLedgerById(telephone.getLedgerId())) != null) {
			if (OrderService.isBlocked(blockPerson.getStatus())) {
				form.block();
				return true;
			}
		}
		return false;
	}

	/**
	 * All orders must belong to one ledger. On the first order from a different ledger, a message
	 * is shown and the method returns before anything is sent or opened, but rate updates already
	 * applied to earlier orders stay. A failed update is reported and stops the method the same way.
	 */
	public static void clearForSale(Vector user, String result, BigDecimal rate) {
		Long groupId = 0L;
		Vector tmp = new Vector();
		for (int i = 0; i < user.size(); i++) {
			com.as.common.BatchNumber record = (com.as.common.BatchNumber) user.elementAt(i);
			com.as.common.SaleOrder dataNotice = OrderConverter.convert(record);
			// Compared case-insensitively. Each order's rate is saved here, one by one, before
			// that order's ledger check.
			if ((result != null && result.equalsIgnoreCase("CLEAR_FOR_SALE_WITHOUT_RATE"))) {
				dataNotice.setRate(rate);
				try {
					OrderService.getInstance().update(dataNotice, 0L);
				} catch (Exception ex) {
					MessageDialogs.showMessage(null, "Order rate could not be saved.  \n"
							+ " Please check at Line No.: " + (i + 1));
					return;
				}
			}
			// groupId starts at 0, so the first order only sets it; each later order must carry
			// the same ledger id.
			if (!groupId.equals(0L) && !groupId.equals(dataNotice.getLedgerId())) {
				MessageDialogs.showMessage(null, "Orders selected for multiple ledgers.  \n"
						+ " Please check at Line No.: " + (i + 1));
				return;
			}
			// add item to list
			tmp.add(dataNotice);
			groupId = dataNotice.getLedgerId();
			// tmp holds this same object, so every order passed on below carries id 0.
			dataNotice.setId(0L);
		}
		// Compared case-sensitively. The distributed path submits the orders as a
		// PRD_DISTRIBUTED_QTY request for module FIN and stores them, with their ledger, in
		// LocalDataStore under the same key. Any other result opens the sales view and hands it
		// the data.
		if (result != null && result.equals("CLEAR_FOR_SALE_DISTRIBUTED")) {
			CostSheetMessage fm = new CostSheetMessage();
			fm.setRecords(tmp);
			fm.setMessageType("PRD_DISTRIBUTED_QTY");
			fm.setModuleName("FIN");
			ClientDataCache.getInstance().submitRequest(fm);
			// set data
			LotInfoMessage ms = new LotInfoMessage();
			ms.setLedgerId(groupId);
			ms.setRecords(tmp);
			{

				LocalDataStore.getInstance().put(
						"CLEAR_FOR_SALE_DISTRIBUTED",
						ms);
			}
		} else {
			// clear for sale
			SalesTopComponent clearForSale;
			if (!(clearForSale = SalesTopComponent.findInstance()).isOpened()) {
				clearForSale.open();
			}
			// set data
			LotInfoMessage ms = new LotInfoMessage();
			ms.setLedgerId(groupId);
			ms.setRecords(tmp);
			clearForSale.setAvblOrdersDetails(ms);
			clearForSale.requestActive();
		}
	}

	// ---- the dashboard's stock figures (DataService refreshes them after the production data) ----

	private static final java.util.Hashtable<Integer, BigDecimal> stockValues = new java.util.Hashtable<Integer, BigDecimal>();

	/** Forgets the stock figures held, so the next reply fills them again. */
	public static void reload() {
		stockValues.clear();
	}

	/** The stock figure of this index (0: the production stock value); zero when none is held. */
	public static BigDecimal getStock(int index) {
		// Hashtable.get gives null for an index never set or cleared by reload, which becomes zero
		// here.
		BigDecimal value = stockValues.get(index);
		return value != null ? value : BigDecimal.ZERO;
	}

	public static void setStock(int index, BigDecimal value) {
		// Replaces any figure held under the index; Hashtable rejects a null value with
		// NullPointerException.
		stockValues.put(index, value);
	}

	// ---- the issue slip's lookups (005 IssueSlipPanel) ----

	/** The row of a job of a process, as the job lists show it (= createRow of a process line). */
	public static com.as.common.AuditRow createRow(com.as.common.ProcessJob job, String account) {
		// Same row layout as the process-line overload, but with line id 0, the job level narrowed
		// to int and the job's kind used as mode.
		com.as.common.AuditRow temp = new com.as.common.AuditRow(job.getJobId(), 0L);
		BatchInfo found = DataService.getInstance().getBatchById(job.getJobId());
		temp.setLevel((int) job.getLevel());
		temp.setName(found != null ? found.getName() : account);
		temp.setAccount(account);
		temp.setMode(job.getKind());
		return temp;
	}

	/** The items a job may take from this process (ids); empty when the job names none, which allows every item. */
	public final Vector getAllowedSpecIds(long jobId, long processId) {
		return new Vector();
	}

	/** The row (0-based) of the first item the job may not take; -1 when every item is allowed. */
	public final int findDisallowedRow(Vector items, long processId, long jobId) {
		// An empty allowed list or null items short-circuits to -1, so no row is checked.
		Vector allowed = getAllowedSpecIds(jobId, processId);
		if (allowed.isEmpty() || items == null) {
			return -1;
		}
		for (int i = 0; i < items.size(); i++) {
			Object row = items.elementAt(i);
			// Rows that are not StockItem are skipped. The id is boxed so that contains compares
			// it with Long elements.
			if (row instanceof com.as.common.messages.StockItem
					&& !allowed.contains(Long.valueOf(((com.as.common.messages.StockItem) row).getItemId()))) {
				return i;
			}
		}
		return -1;
	}

	/** The stock items an issue slip offers for the process and job (the company's items). */
	public final Vector getStockItems(long processId, long jobId, long storeId) {
		// The Vector constructor copies the cached item map's values, so changes to the returned
		// vector leave the map untouched.
		return new Vector(ClientDataCache.getInstance().getItemMap().values());
	}

	/** True (and the worker field cleared) when the worker's ledger is blocked. */
	public final boolean isWorkerBlocked(OrderSlipMessage worker, com.as.client.asui.common.LookupField field) {
		LedgerMessage ledger;
		if (worker != null && (ledger = DataService.getInstance().getLedgerById(worker.getLedgerId())) != null
				&& OrderService.isBlocked(ledger.getStatus())) {
			// Clears the lookup field so the blocked worker does not stay selected.
			field.setSelectedText("");
			return true;
		}
		return false;
	}

	/** The job's rate for the item: the rate of the process's job rate entry of this job; zero when the process has none. */
	public final com.as.common.messages.RateInfo findJobRate(int rateType, long processId, long jobId, long itemId, long typeId,
			long styleId, long workerId, long jobLevel, String artNo) {
		ProcessRecord process = DataService.getInstance().getMessageById(processId);
		if (process != null && process.getJobRates() != null) {
			// The first job rate entry with this id and a non-null rate wins; entries with a null
			// rate are passed over.
			for (Object o : process.getJobRates()) {
				com.as.common.JobRateEntry entry = (com.as.common.JobRateEntry) o;
				if (entry.getId() == jobId && entry.getRate() != null) {
					return new com.as.common.messages.RateInfo(entry.getRate());
				}
			}
		}
		return new com.as.common.messages.RateInfo(BigDecimal.ZERO);
	}
}
