package com.as.production;

import com.as.client.asui.common.ClientDataCache;
import java.awt.Frame;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import com.as.client.asui.common.ClientService;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.AccountLink;
import com.as.common.DetailGroup;
import com.as.common.DetailLine;
import com.as.common.ProcessStep;
import com.as.common.messages.BatchInfo;
import com.as.common.messages.ItemRecord2;
import com.as.common.messages.OperationRecord;
import com.as.common.messages.OrderSlipMessage;
import com.as.common.messages.ProcessRecord;
import com.as.interfaces.cellRenderer.CellRendererEntry;
import com.as.interfaces.cellRenderer.RenderedCell;

/**
 * Client-side singleton holding cached production data and offering lookups over it.
 */
public final class DataService implements ClientService {

    private static DataService instance = null;

    private BigDecimal amount;

    private ReportFactory reportFactory;

    public String label = "";

    public Hashtable<Long, ProcessRecord> itemsById = new Hashtable<Long, ProcessRecord>();

    private Hashtable<String, Vector<OperationRecord>> itemGroups = null;

    private ArrayList<String> activeNames = null;

    public Hashtable<String, ProcessRecord> itemsByName = new Hashtable<String, ProcessRecord>();

    private Vector<ProcessRecord> pendingMessages = null;

    private Hashtable pendingRequests;

    private Hashtable cachedPanelsB = null;

    private Hashtable accountsByKey = null;

    private Vector pendingItems;

    private Vector csList = null;

    private Hashtable<String, ItemRecord2> itemsByCode = null;

    private Hashtable<Long, ItemRecord2> itemsById3 = null;

    private ArrayList<String> jobNames = null;

    private ArrayList<String> jobKeys = null;

    private Vector jobs = null;

    private Hashtable<String, BatchInfo> departmentsByName = null;

    public Hashtable<Long, BatchInfo> itemsById2;

    public Hashtable<Long, Vector> recordsByGroup = null;

    private Vector pendingList = null;

    public Hashtable<Long, RenderedCell> renderersById = null;

    private Hashtable<String, CellRendererEntry> renderers;

    public final Vector<OrderSlipMessage> linesOf(long id) {
		Vector<OrderSlipMessage> entities = null;
		if (jobs != null) {
			// This assumes the id names a known batch; the lookup result is used without a null
			// check.
			BatchInfo j = getDepartmentById(id);
			entities = filterLines(j.getRefId());
		}
		return entities;
	}

    public final ArrayList namesFor(long id) {
		ArrayList<String> names = new ArrayList<String>();
		// With an id of 0, every order slip line's name is returned.
		Vector<OrderSlipMessage> vo = filterLines(id);
		for (OrderSlipMessage ol : vo) {
			names.add(ol.getName());
		}
		return names;
	}

    /** Returns the order slip lines with the given reference id, or all of them when the id is 0. */
    public final Vector<OrderSlipMessage> filterLines(long id) {
		Vector<OrderSlipMessage> entities = new Vector<OrderSlipMessage>();

		Vector lines = null;
		if ((lines = ClientDataCache.getInstance().getOrderSlipLines()) != null) {
			OrderSlipMessage ol;
			for (int i = 0; i < lines.size(); i++) {
				ol = (OrderSlipMessage) lines.elementAt(i);
				// An id of 0 selects every line.
				if (id == 0 || ol.getRefId() == id) { 
					entities.add(ol);
				}
			}
		}

		return entities;
	}

    public final ArrayList getOpenNames() {

		// A null return means jobs has not been loaded yet. An empty list means no batches of type
		// "J".
		if (jobNames == null) {
			if (jobs == null)
				return null;
			jobNames = new ArrayList<String>();
			BatchInfo record;
			for (int i = 0; i < jobs.size(); i++) {
				if ((record = (BatchInfo) jobs.elementAt(i)).getType().trim()
						.equals("J"))
					jobNames.add(record.getName());
			}
		}
		// The cache is built once from jobs and then reused, so it does not reflect later changes
		// to jobs. Callers get a clone and cannot change the cache.
		return (ArrayList) jobNames.clone();

	}

    public final ArrayList getQueuedNames() { 
		// This is the same caching pattern as getOpenNames, but for batches of type "Q".
		if (jobKeys == null) {
			if (jobs == null)
				return null;
			jobKeys = new ArrayList<String>();
			BatchInfo record;
			for (int i = 0; i < jobs.size(); i++) {
				if ((record = (BatchInfo) jobs.elementAt(i)).getType().trim()
						.equals("Q"))
					jobKeys.add(record.getName());
			}
		}
		return (ArrayList) jobKeys.clone();
	}

    public final ArrayList getNames() { return  getNamesFiltered(false); }

    public final ArrayList getNamesFiltered(boolean open) {
		// The list is cached on the first call whatever the value of open is. A later call with
		// the other flag gets the first call's result.
		if (activeNames == null) {
			if (pendingMessages == null)
				return null;
			activeNames = new ArrayList<String>();
			ProcessRecord record;
			for (int i = 0; i < pendingMessages.size(); i++) {
				record = (ProcessRecord) pendingMessages.elementAt(i);
				// Only records flagged "Y" are kept when open is true.
				if (open && record.getFlag().equals("Y"))
				    activeNames.add(record.getName());
				else if(!open) {
					activeNames.add(record.getName());
				}
			}
		}
		return (ArrayList) activeNames.clone();
	}

    public final ArrayList detailsForRecord(long id) {
		ArrayList<String> names = new ArrayList<String>();
		if (jobs != null) {
			BatchInfo j;
			for (int i = 0; i < jobs.size(); i++) {
				j = (BatchInfo) jobs.elementAt(i);
				if (j.getId() == id) {
					// Only the first batch with the id is used. If none matches, the result stays
					// an empty list, not null.
					names = getDetailNames(j.getRefId());
					break;
				}
			}
		}
		return names;
	}

    public final ArrayList getDetailNames(long id) {
		// This returns null when csList is not loaded, and an empty list when nothing matches.
		ArrayList<String> names = null;
		if (csList != null) {
			names = new ArrayList<String>();
			ItemRecord2 d;
			for (int i = 0; i < csList.size(); i++) {
				d = (ItemRecord2) csList.elementAt(i);
				if (d.getRefId() == id)
					names.add(d.getName());
			}
		}
		return names;
	}

    /** Only batches of type "J" are checked against their detail lines; any other batch matches. */
    public final boolean hasMatchingLine(long jobId, long itemId, long detailA, long detailB) {
		// A job id of 0 matches everything.
		if (jobId == 0)
			return true;
		BatchInfo j = getDepartmentById(jobId);
		// Unlike the other type checks, this type is compared without trimming.
		if (j.getType().equals("J")) {
			// A "J" batch with no detail groups, or an empty set of them, can never match.
			if (j.getDetailGroups() == null)
				return false;
			if (j.getDetailGroups().size() <= 0)
				return false;

			DetailGroup ol;
			DetailLine il;
			for (int i = 0; i < j.getDetailGroups().size(); i++) {
				ol = (DetailGroup) j.getDetailGroups().elementAt(
						i);
				for (int i1 = 0; i1 < ol.getLines().size(); i1++) {
					if ((il = (DetailLine) ol.getLines()
							.elementAt(i1)).getItemId() == itemId) {
						// A detail id of 0 on the line acts as a wildcard and matches any
						// requested value. 0 in both fields accepts any detail pair for that item.
						if ((il.getFirstDetailId() == 0) || (il.getFirstDetailId() == detailA)) {
							if ((il.getSecondDetailId() == 0)
									|| (il.getSecondDetailId() == detailB)) {
								return true;
							}
						}
					}
				}

			}
			return false;

		}
		return true;
	}

    public final ArrayList getRecordNames(long id) {
		// This returns null when jobs is not loaded, unlike detailsForRecord, which returns an
		// empty list.
		ArrayList<String> names = null;
		if (jobs != null) {
			names = new ArrayList<String>();
			BatchInfo r;
			for (int i = 0; i < jobs.size(); i++) {
				r = (BatchInfo) jobs.elementAt(i);
				if (r.getRefId() == id)
					names.add(r.getName());
			}
		}
		return names;

	}

    public final ArrayList findItemNames(long jobId, long itemId, long amountId) {
		ArrayList<String> names = new ArrayList<String>();
		ProcessRecord p = null;
		ProcessStep p1;
		BatchInfo reqo2 = null;
		// pendingMessages must already be loaded, because it is not null-checked here.
		for (int i = 0; i < pendingMessages.size(); i++) {
			p = (ProcessRecord) pendingMessages.elementAt(i);
			// scan the steps from the last one back to the latest batch of type "J"
			for (int i1 = p.getSteps().size() - 1; i1 >= 0; i1--) {
				p1 = (ProcessStep) p.getSteps().elementAt(
						i1);
				// itemsById2 must hold every batch id referenced by a step, because the result is
				// dereferenced right away.
				reqo2 = (BatchInfo) itemsById2
						.get(p1.getBatchId());
				if ((reqo2.getType().trim().equals("J")))
					break;
			}

			if (reqo2.getDetailGroups() == null)
				continue;
			if (reqo2.getDetailGroups().size() <= 0)
				continue;

			DetailGroup ol;
			for (int i1 = 0; i1 < reqo2.getDetailGroups()
					.size(); i1++) {
				ol = (DetailGroup) reqo2.getDetailGroups().elementAt(
						i1);
				// Every branch below adds the same name, so any detail group with a matching job
				// id includes the record whatever its amount and item ids are. The contains check
				// keeps each record name once.
				if (ol.getJobId() == jobId) {
					if ((ol.getAmountId() == amountId)
							&& (ol.getItemId() == itemId)) {
						if (!names.contains(p.getName()))
							names.add(p.getName());
					} else if ((ol.getAmountId() == amountId)) {
						if (!names.contains(p.getName()))
							names.add(p.getName()); 
					} else if ((ol.getItemId() == itemId)) {
						if (!names.contains(p.getName()))
							names.add(p.getName()); 
					} else {
						if (!names.contains(p.getName()))
							names.add(p.getName()); 
					}
				}
			}

		}

		return names;

	}

    /** Returns the distinct names of the account links that refer to a loaded batch. */
    public final ArrayList getLinkedNames() {

		// Names are trimmed and used as keys, so duplicates collapse. The hashtable's key order
		// means the result has no defined ordering.
		Hashtable<String, String> ht = new Hashtable<String, String>();
		ArrayList<String> response = new ArrayList<String>();
		Vector ls = ClientDataCache.getInstance().getAccountLinks();
		BatchInfo j;
		AccountLink al;
		Vector y = jobs;
		String s;
		// If either the links or the batches are missing, the result is an empty list.
		if (ls != null && y != null) {

			for (int i = 0; i < y.size(); i++) {
				j = (BatchInfo) y.elementAt(i);
				if (j != null) {
					for (int i1 = 0; i1 < ls.size(); i1++) {
						al = (AccountLink) ls.elementAt(i1);
						if (al != null) {
							if (j.getRefId() == al.getRefId()) {
								s = al.getName().trim();
								ht.put(s, s);
							}
						}
					}
				}
			}

		}
		Enumeration e = ht.keys();
		while (e.hasMoreElements()) {
			response.add(String.valueOf(e.nextElement()));
		}
		return response;
	}

    public final boolean isAdminMode() {
		// Mode "A" is the only value treated as admin.
		if (ClientDataCache.getInstance().getMode().equals("A"))
			return true;
		return false;
	}

    /**
     * Most caches start as null and are filled elsewhere. The getters treat null as not yet
     * loaded.
     */
    private DataService() {
		// Initialize data tables and lists
		new Hashtable();
		pendingRequests = new Hashtable();
		cachedPanelsB = null;
		accountsByKey = null;
		new Hashtable();
		new Hashtable();
		pendingItems = new Vector();
		csList = null;
		itemsByCode = null;
		itemsById3 = null;
		jobNames = null;
		jobKeys = null;
		jobs = null;
		departmentsByName = null;
		itemsById2 = new Hashtable<Long, BatchInfo>();
		recordsByGroup = null;
		pendingList = null;

		renderersById = null;
		renderers = null;
		// Initialize render handler
		reportFactory = new ReportFactory(this);
	}

    public static Border titledBorder(String s) {
		return
		 BorderFactory.createTitledBorder(null, s, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font(
					"Tahoma", 1, 14), new java.awt.Color(0, 0, 102));
	}

    /**
     * Returns the ValueFormatter instance from the ClientContext.
     *
     * @return the ValueFormatter instance
     */
    public final ValueFormatter getSession() {
		return ClientDataCache.getInstance().getItemNameResolver();
	}

    /**
     * Returns the singleton instance of the ClientContext.
     *
     * @return the ClientContext singleton instance
     */
    public static ClientDataCache getManager() {
		return ClientDataCache.getInstance();
	}

    /**
     * Returns the current application frame from the ClientContext.
     *
     * @return the current Frame instance
     */
    public final Frame getFrame() {
		return ClientDataCache.getInstance().getFrame();
	}

    /**
     * Returns the ReportFactory handler instance.
     *
     * @return the ReportFactory instance
     */
    public final ReportFactory getHandler() {
		return reportFactory;
	}

    /**
     * Returns the singleton instance of DataService.
     * Creates a new instance if one doesn't already exist.
     *
     * @return the DataService singleton instance
     */
    public static DataService getInstance() {
		// Lazy creation is not synchronized, so the first call must not race across threads.
		if (instance == null)
			instance = new DataService();
		return instance;
	}

}
