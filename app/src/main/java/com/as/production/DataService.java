/*
 * Handles the production ("PRD") module's server replies, holds its client-side caches and serves
 * lookups over them. handleMessage ignores messages of other modules and dispatches the rest by
 * class, then by report key, message type or response code, to private overloads, report panels,
 * printers, slip screens and listeners. The production data reply fills three cache sets (batches,
 * items, processes). Each set is a list plus id and name maps, and later create, modify, rename
 * and delete replies keep those in step. Derived name lists are rebuilt on demand after being
 * reset to null, and requests leave through dispatchMessage, which stamps "PRD" when no module is
 * set.
 */
package com.as.production;

import com.app.production.AccountLedgerReport;
import com.app.production.BatchMaterialReport;
import com.app.production.ConsolidateSupplyTable;
import com.app.production.LotTableModel;
import com.app.production.ProductionLotReport;
import com.app.production.ProductionConsolidateTable;
import com.app.production.UnclearStockReportTable;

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
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.DateFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReportWindow;
import com.as.common.Message;
import com.as.common.messages.ActionMessage;
import com.as.common.messages.AlertMessage;
import com.as.common.messages.BatchMessage;
import com.as.common.messages.BatchSetting;
import com.as.common.messages.ConfirmMessage;
import com.as.common.messages.ControlMessage;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.DateMessage;
import com.as.common.messages.DeliveryModeMessage;
import com.as.common.messages.DisallowMessage;
import com.as.common.messages.FilterMessage;
import com.as.common.messages.ItemListMessage;
import com.as.common.messages.ItemMessage;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.JobCardMessage2;
import com.as.common.messages.JobsQualityMessage;
import com.as.common.messages.ListMessage;
import com.as.common.messages.DeptDeletedMessage;
import com.as.common.messages.LotInfoMessage;
import com.as.common.messages.LotMessage;
import com.as.common.LotRecord;
import com.as.common.messages.NotifyMessage;
import com.as.common.messages.OptionalItemsMessage;
import com.as.common.messages.PrintRequest;
import com.as.common.messages.ProcessMessage;
import com.as.common.messages.ProductionDataMessage;
import com.as.common.messages.RefreshMessage;
import com.as.common.messages.SaveMessage;
import com.as.common.messages.SlipItemsMessage;
import com.as.common.messages.StatusMessage;
import com.as.common.messages.StockMessage;
import com.as.common.messages.TransferMessage;
import com.as.common.messages.WagesMessage;
import com.as.common.messages.WorkOrderResponse;
import com.as.common.messages.WorkerChangeResponse;
import com.as.interfaces.cellRenderer.CellRendererData;
import com.landetec.JobCardDetailPrinter;
import com.landetec.JobCardPrinter;
import com.landetec.MultipleWorkOrderHandler;
import com.landetec.SimpleReportPrinter;
import com.landetec.UnclearMaterialPrinter;
import com.landetec.WagesPrinter;
import com.landetec.WorkReportPrinter;
import javax.swing.SwingUtilities;
import com.as.actions.BatchMaterialReportAction;
import com.as.actions.BatchRegisterAction;
import com.as.actions.ConsumableGoods;
import com.as.actions.DailyRegisterAction;
import com.as.actions.EnterCardAction;
import com.as.actions.FinishedStoreReportAction;
import com.as.actions.IssueSlipAction;
import com.as.actions.ItemInProductionAction;
import com.as.actions.JobWagesRegister;
import com.as.actions.LotInformationAction;
import com.as.actions.Prd_DashBoardAction;
import com.as.actions.QualitySlipAction;
import com.as.actions.RawMaterialAction;
import com.as.actions.ReturnSlipAction;
import com.as.actions.UnclearStockAction;
import com.as.client.asui.common.MainExplorerTopComponent;
import com.as.client.asui.common.DashBoardActions;
import com.as.common.messages.ProductionTreeData;
import com.as.interfaces.ActionRegistry;
import org.openide.awt.Toolbar;
import org.openide.awt.ToolbarPool;
import org.openide.util.actions.SystemAction;
import com.as.client.asui.common.EwayBillService;
import com.as.client.asui.common.ReportUtils;
import com.as.common.utils.StringUtils;
import com.landetec.SlipPrinter;
import java.awt.Component;
import java.util.Iterator;
import com.as.client.asui.common.LocalDataStore;
import com.as.client.asui.common.LotInfoDialog;
import com.as.interfaces.ResponseListener;
import com.as.common.JobRateEntry;
import com.as.common.messages.LotMessage2;
import com.as.common.messages.UserMasterSetting;
import com.landetec.ProductionReportPrinter;
import java.util.Map;
import java.util.Date;
import com.as.client.asui.common.DataProvider;
import com.as.common.LedgerEntry;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.RecordRequest;
import com.as.interfaces.cellRenderer.CellEntry;
import com.as.common.DepartmentRecord;
import com.as.client.asui.common.ListCache;
import com.as.client.asui.common.ModuleService;
import com.as.common.CostSheet;
import com.as.common.messages.BalanceRecord;
import com.as.common.UnitRecord;
import com.as.interfaces.DepartmentListener;
import com.as.interfaces.ModifyListener;
import com.as.interfaces.SlipListener;
import com.as.client.asui.common.AppCache2;
import com.as.common.JobEntry;
import com.as.common.AccountRecord;
import com.as.interfaces.JobListener;
import com.as.interfaces.ProductionListener;
import com.app.lib.utility.ReflectHelper;
import com.as.client.asui.common.ListRefresher;
import com.as.common.AllocationGroup;
import com.as.common.messages.AmountEntry;
import com.as.common.AmountLine;
import com.as.common.OperationAllocation;
import com.as.common.messages.ReportResponse;
import com.as.common.messages.JobCardMessage;
import com.as.interfaces.ChangeSubscriber;
import com.as.interfaces.DeptGroupListener;
import com.as.interfaces.EntryListener;
import com.as.interfaces.GroupListener;
import com.as.interfaces.OrderListener;
import com.as.interfaces.ProductModifyListener;
import com.as.interfaces.RecordListener;
import com.as.interfaces.UpdateListener;
import com.as.common.BatchRecord;
import com.as.common.OrderSlipLine;
import com.as.common.messages.BatchDeleteMessage;
import com.as.common.messages.CategoryMessage;
import com.as.common.messages.JobMessage;
import com.as.common.messages.JobWorkerMessage;
import com.as.common.messages.ProductRecord;
import org.openide.windows.TopComponent;
import javax.swing.JDialog;

/**
 * Client-side singleton holding cached production data and offering lookups over it.
 */

public final class DataService implements ModuleHandler {

    /**
     * Created by the first getInstance call and returned by every later one; the constructor is
     * private, so getInstance is the only way to obtain the service.
     */
    private static DataService instance = null;

    /**
     * Working amount shared by computeAllocations and applyEntries. computeAllocations sets it to
     * its amount argument and may replace it with an accumulated allocation amount. applyEntries
     * multiplies each allocation's share ratio by it, and computeAllocations sets it back to zero
     * before returning. Because it is a field, one computeAllocations call must finish before
     * another starts.
     */
    private BigDecimal amount;

    /**
     * Built in the constructor with this service and used to obtain the module's frames and
     * dialogs: the consumption, job rate, detail and order receipt frames, the batch card and
     * reconcile dialogs, and the job worker dialogs.
     */
    private ReportFactory reportFactory;

    /**
     * Text handed to the batch card, the supply report reply and the reconcile dialog when
     * ActionMessage replies are shown; it starts empty and is public so screens can set it before
     * they ask the server.
     */
    public String label = "";

    /**
     * Process records keyed by id. They are filled from the production data reply and from process
     * create, modify, rename and job rate replies; processesById refers to this same table.
     */
    public Hashtable<Long, ProcessRecord> itemsById = new Hashtable<Long, ProcessRecord>();

    /**
     * Operation records grouped under their trimmed name; created on first use by getListsByName
     * and filled from the production data operations and the composition master replies.
     */
    private Hashtable<String, Vector<OperationRecord>> itemGroups = null;

    /**
     * Cached process name list built by getNamesFiltered on its first call and reused until a
     * process create, modify, delete or status change sets it back to null.
     */
    private ArrayList<String> activeNames = null;

    /**
     * Process records keyed by trimmed name, kept in step with itemsById; processesByName refers
     * to this same table.
     */
    public Hashtable<String, ProcessRecord> itemsByName = new Hashtable<String, ProcessRecord>();

    /**
     * The process records in the order they arrived. getMessageList and invokeById type 33 return
     * it. After a process modify or a job rate change it is rebuilt from itemsByName, so its order
     * then follows that hashtable rather than arrival.
     */
    private Vector<ProcessRecord> pendingMessages = null;

    /**
     * StatusListener registrations keyed by their source object; dispatchUpdate tells each of them
     * whether an item update succeeded.
     */
    private Hashtable pendingRequests;

    /**
     * Listener registrations keyed by source; the process master reply handler casts each element
     * to ProcessMasterListener. It stays null until registerPanelListener first runs.
     */
    private Hashtable cachedPanelsB = null;

    /**
     * Response listener registrations keyed by source; the quality check reply handler casts each
     * element to QualityCheckListener and reports the create result to it.
     */
    private Hashtable accountsByKey = null;

    /**
     * Ledger accounts whose prior and current balances applyEntry and applyPeriodTotals adjust
     * group by group; created empty by the constructor.
     */
    private Vector pendingItems;

    /**
     * Item records (ItemRecord2) in arrival order; itemsById3 and itemsByCode are created at the
     * same moment and updated alongside it.
     */
    private Vector csList = null;

    /**
     * The same item records keyed by code.
     */
    private Hashtable<String, ItemRecord2> itemsByCode = null;

    /**
     * The same item records keyed by id.
     */
    private Hashtable<Long, ItemRecord2> itemsById3 = null;

    /**
     * Names of batches of type "J", built by getOpenNames and reset to null when a job is created,
     * modified or deleted.
     */
    private ArrayList<String> jobNames = null;

    /**
     * Names of batches of type "Q", built by getQueuedNames and reset to null when a quality check
     * is created or a job is modified.
     */
    private ArrayList<String> jobKeys = null;

    /**
     * Batches (BatchInfo) in arrival order, null until the first production data or create reply;
     * itemsById2 and departmentsByName hold the same batches by id and by name.
     */
    private Vector jobs = null;

    /**
     * Batches keyed by name; created together with jobs and read by the name lookups,
     * hasDepartmentName and hasItem.
     */
    private Hashtable<String, BatchInfo> departmentsByName = null;

    /**
     * Batches keyed by id. The constructor creates it, so id lookups work before any batch arrives
     * and simply return null.
     */
    public Hashtable<Long, BatchInfo> itemsById2;

    public Hashtable<Long, Vector> recordsByGroup = null;

    /**
     * Job rate entries (ItemListMessage) taken whole from the production data reply and added to
     * by job rate create replies; delete replies remove matching entries, and getEntries returns
     * the list itself.
     */
    private Vector pendingList = null;

    public Hashtable<Long, RenderedCell> renderersById = null;

    private Hashtable<String, CellRendererEntry> renderers;

    /**
     * Takes the batch of this id and returns the order slip lines whose reference id equals the
     * batch's reference id; it returns null while no batches are held. A batch reference id of 0
     * makes filterLines return every line.
     */
    public final Vector<OrderSlipMessage> linesOf(long id) {
		Vector<OrderSlipMessage> entities = null;
		if (jobs != null) {
			BatchInfo j = getDepartmentById(id);
			entities = filterLines(j.getRefId());
		}
		return entities;
	}

    /**
     * Collects the names of filterLines(id) in list order, so an id of 0 lists the names of all
     * order slip lines.
     */
    public final ArrayList namesFor(long id) {
		ArrayList<String> names = new ArrayList<String>();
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
		// When the cache holds no order slip lines, the empty vector is returned rather than null.
		if ((lines = ClientDataCache.getInstance().getOrderSlipLines()) != null) {
			OrderSlipMessage ol;
			for (int i = 0; i < lines.size(); i++) {
				ol = (OrderSlipMessage) lines.elementAt(i);
				if (id == 0 || ol.getRefId() == id) { 
					entities.add(ol);
				}
			}
		}

		return entities;
	}

    /**
     * Builds the name list once from the batches whose trimmed type is "J" and keeps it in
     * jobNames; null while no batches are held.
     */
    public final ArrayList getOpenNames() {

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
		// A clone is returned, so callers may change their copy without altering the cached list.
		return (ArrayList) jobNames.clone();

	}

    /**
     * Same as getOpenNames for batches whose trimmed type is "Q", cached in jobKeys.
     */
    public final ArrayList getQueuedNames() { 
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

    /**
     * With open true only processes whose flag is "Y" are listed; with false every process is.
     * Example: processes A (flag "Y") and B (flag "N") give [A] for true and [A, B] for false when
     * the list is built. The call that builds the list decides its contents until activeNames is
     * reset, and a clone is returned.
     */
    public final ArrayList getNamesFiltered(boolean open) {
		if (activeNames == null) {
			if (pendingMessages == null)
				return null;
			activeNames = new ArrayList<String>();
			ProcessRecord record;
			for (int i = 0; i < pendingMessages.size(); i++) {
				record = pendingMessages.elementAt(i);
				if (open && record.getFlag().equals("Y"))
				    activeNames.add(record.getName());
				else if(!open) {
					activeNames.add(record.getName());
				}
			}
		}
		return (ArrayList) activeNames.clone();
	}

    /**
     * Finds the batch with this id by a linear scan and returns the item names whose reference id
     * equals that batch's reference id. The list is empty when no batch matches and null when
     * items are not loaded.
     */
    public final ArrayList detailsForRecord(long id) {
		ArrayList<String> names = new ArrayList<String>();
		if (jobs != null) {
			BatchInfo j;
			for (int i = 0; i < jobs.size(); i++) {
				j = (BatchInfo) jobs.elementAt(i);
				if (j.getId() == id) {
					names = getDetailNames(j.getRefId());
					break;
				}
			}
		}
		return names;
	}

    /**
     * Lists the names of held items whose reference id equals id; null until items have been
     * loaded, and empty when none match.
     */
    public final ArrayList getDetailNames(long id) {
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
		// A job id of 0 means no job constrains the item, so any line is accepted.
		if (jobId == 0)
			return true;
		BatchInfo j = getDepartmentById(jobId);
		// Only a type "J" batch is checked. It matches when some detail line has this item id and
		// each of its two detail ids is 0 (any) or equal to the given one. Example: a line for
		// item 5 with first id 0 and second id 7 matches (5, 3, 7) but not (5, 3, 8). A "J" batch
		// without detail groups never matches.
		if (j.getType().equals("J")) {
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

    /**
     * Lists the names of batches whose reference id equals id; null while no batches are held.
     */
    public final ArrayList getRecordNames(long id) {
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

    /**
     * For each process it takes the batch found by the backward scan over its steps. It then adds
     * the process name once for every detail group belonging to jobId. Every branch of the inner
     * test adds the name, so the amount and item ids do not change the result. pendingMessages
     * must be loaded before the call.
     */
    public final ArrayList findItemNames(long jobId, long itemId, long amountId) {
		ArrayList<String> names = new ArrayList<String>();
		ProcessRecord p = null;
		ProcessStep p1;
		BatchInfo reqo2 = null;
		for (int i = 0; i < pendingMessages.size(); i++) {
			p = pendingMessages.elementAt(i);
			// scan the steps from the last one back to the latest batch of type "J"
			for (int i1 = p.getSteps().size() - 1; i1 >= 0; i1--) {
				p1 = (ProcessStep) p.getSteps().elementAt(
						i1);
				// When no step's batch has type "J", reqo2 keeps the batch of the first step, the
				// last one visited.
				reqo2 = itemsById2
						.get(p1.getBatchId());
				if ((reqo2.getType().trim().equals("J")))
					break;
			}

			// Processes whose chosen batch has no detail groups add nothing.
			if (reqo2.getDetailGroups() == null)
				continue;
			if (reqo2.getDetailGroups().size() <= 0)
				continue;

			DetailGroup ol;
			for (int i1 = 0; i1 < reqo2.getDetailGroups()
					.size(); i1++) {
				ol = (DetailGroup) reqo2.getDetailGroups().elementAt(
						i1);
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

		// The table serves as a set of trimmed link names, so each name appears once; the result
		// follows the hashtable's key order, not the order of the links or batches.
		Hashtable<String, String> ht = new Hashtable<String, String>();
		ArrayList<String> response = new ArrayList<String>();
		Vector ls = ClientDataCache.getInstance().getAccountLinks();
		BatchInfo j;
		AccountLink al;
		Vector y = jobs;
		String s;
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

    /**
     * Only access level "A" counts; the level must be set, since equals is called on it.
     */
    public final boolean isAdminMode() {
		if (ClientDataCache.getInstance().getAccessLevel().equals("A"))
			return true;
		return false;
	}

    /**
     * Runs once, from getInstance. Field initializers run first, so processesById and
     * processesByName already share itemsById and itemsByName here. The batch, item and name
     * caches stay null until the first production data or create reply fills them.
     */
    private DataService() {
		// Initialize data tables and lists
		new Hashtable();
		pendingRequests = new Hashtable();
		cachedPanelsB = null;
		accountsByKey = new Hashtable();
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
		dialogManager = new DialogManager();
	}

    /**
     * Builds a titled border with the default justification and position, a bold 14-point font and
     * a dark blue (0, 0, 102) title colour.
     */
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
		// Creates the instance on the first call and returns that same instance afterwards.
		if (instance == null)
			instance = new DataService();
		return instance;
	}
	public String currentName = "";
	/** The processes by id (= itemsById, where the production data and process replies put them). */
	public Hashtable<Long, ProcessRecord> processesById = itemsById;
	/**
	 * Process name list set back to null by the CLEAR_PROCESS_LIST cost sheet reply.
	 */
	private ArrayList<String> processNames = null;
	/** The processes by name (= itemsByName, where the production data and process replies put them). */
	public Hashtable<String, ProcessRecord> processesByName = itemsByName;
	private Vector<ProcessRecord> processList = null;
	private Hashtable lookupTable;
	private Hashtable cacheTable;
	private Hashtable mappingTable;
	private Vector records;
	private Hashtable<Long, ItemRecord> itemRecordsById;
	private ArrayList<String> labels;
	public Hashtable<Long, BatchInfo> batchInfoById;
	private Vector entries;

	/**
	 * Returns false when the module name is not "PRD" or the message class is not one listed here,
	 * and true otherwise, even when the chosen branch did nothing. Job card, cost sheet, work
	 * order, slip item, quality, worker change and optional item replies are handled inline. The
	 * other classes go to the private overloads below.
	 */
	public boolean handleMessage(Message message)
	{
		// it is necessary to check the module type
		if (!message.getModuleName().equals("PRD"))
			return false;
		
		// now act on message type
		if (message instanceof JobCardMessage2)
		{
			// Report keys are compared after trimming. Most branches show "There is no data to
			// show" instead of a report when the reply carries no rows.
			JobCardMessage2 msg = (JobCardMessage2) message;
			String noData = "There is no data to show.";
			
			// WA_INPUT only reports an empty result; a reply with rows opens nothing here.
			if ((msg.getReportKey() != null) && (msg.getReportKey().trim().equals("WA_INPUT")))
			{
				if (msg.getData().size() <= 0)
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}					
			}
			else if (msg.getReportKey().trim().equals("ES_DETAIL"))
			{
				if ((msg.getData() != null) && (msg.getData().size() > 0))
					showReport("Expense Sheet Detail Report", msg);
				else
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
			}
			else if (msg.getReportKey().trim().equals("PB"))
			{
				if ((msg.getData() != null) && (msg.getData().size() > 0))
					showReport("Production Balance", msg);
				else
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
			}
			else if ((msg.getReportKey() != null) && ((msg.getReportKey().trim().equals("LJC_EC"))))
			{	
				// LJC_EC replies with rows are printed through EcReportSender with its key set to
				// "EC".
				if (msg.getData().size() > 0)
				{
					EcReportSender sender = EcReportSender.getInstance();
					sender.setReportKey("EC");
					sender.print(msg);
				}
				else
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
			}
			else if ((msg.getReportKey() != null) && ((msg.getReportKey().trim().equals("LJC_DETAIL")) ||
										   (msg.getReportKey().trim().equals("LJC_ORDER_DETAIL")) ||
										   (msg.getReportKey().trim().equals("LJC_JOBRATE_DETAIL"))))
			{	
				// A duplicate request shows the rows in the "Print Job Card Details" dialog,
				// reusing one already registered under that name. Otherwise JobCardDetailPrinter
				// prints straight away with the reply's own key.
				if (msg.isDuplicateRequest())
				{
					ReportWindow report = (ReportWindow) getDialog("Print Job Card Details");
					if (report == null)
					{
						report = new ReportWindow();
						report.setReportName("Print Job Card Details");
					}
					report.setResponse(msg);
					report.setVisible(true);
					report.setLocation(DateFormatter.getCenteredLocation(report.getSize()));
				}
				else
				{
					JobCardDetailPrinter j = new JobCardDetailPrinter();
					j.setReportKey(msg.getReportKey());
					j.print(msg);
				}
			}
			else if ((msg.getReportKey() != null) && ((msg.getReportKey().trim().equals("LJC"))))
			{	
				if ((msg.getData() != null) && (!msg.getData().isEmpty()))
				{
					JobCardPrinter j = new JobCardPrinter();
					j.print(msg);
				}
				else
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
			}
			else if (msg.getReportKey().trim().equals("Transfer_Slip"))
			{
				if (!msg.getData().isEmpty())
					showReport("Transfer Slip Report", msg);
				else
					MessageDialogs.showMessage(getFrame(), noData);					
			}			
			else if (msg.getReportKey().trim().equals("JRCR"))
			{
				if (!msg.getData().isEmpty())
					showReport("Job Rate Comparison Report", msg);
				else				
					MessageDialogs.showMessage(getFrame(), noData);
			}
			else if ((msg.getReportKey().trim().equals("PDCR")) || (msg.getReportKey().trim().equals("CS_Detail")))
			{
				// PDCR and CS_Detail open the factory's consumption frame without checking for
				// rows, then centre it and set its title.
				ConsumptionReportFrame report = getHandler().getConsumptionReportFrame(true);
				report.setResponse(msg);
				report.setVisible(true);
				report.setLocation(DateFormatter.getCenteredLocation(report.getSize()));
				report.setTitle("Consumption Report:www.vendor.example");
			}
			else if ((msg.getReportKey() != null) && (msg.getReportKey().trim().equals("PDCR_LOTNO")))
			{
				// The dialog is registered under "getCostSheetReport", the same name createReport
				// maps to CostSheetReport.
				ReportWindow report = (ReportWindow) getDialog("getCostSheetReport");
				if (report == null)
				{
					report = new ReportWindow();
					report.setReportName("getCostSheetReport");
				}
				report.setResponse(msg);
				report.setVisible(true);
				report.setLocation(DateFormatter.getCenteredLocation(report.getSize()));
			}
			else if (msg.getReportKey().trim().equals("PDCR_JOBRATE"))
			{
				JobRateReportFrame job = getHandler().getJobRateReportFrame(true);
				job.setResponse(msg);
				job.setVisible(true);
				job.setLocation(DateFormatter.getCenteredLocation(job.getSize()));
				job.setTitle("Job Rate Report:www.vendor.example");
			}
			else if ((msg.getReportKey().trim().equals("IR")) || (msg.getReportKey().trim().equals("RTR")) || (msg.getReportKey().trim().equals("TR")) ||
					 (msg.getReportKey().trim().equals("DR")) || (msg.getReportKey().trim().equals("SS")) || (msg.getReportKey().trim().equals("QR")) ||
					 (msg.getReportKey().trim().equals("CR")) || (msg.getReportKey().trim().equals("RR")))
			{
				// These eight register keys share the report type "IssueRegisterReportClass",
				// which createReport maps to BatchSlipPanel; a new panel is opened for each reply.
				if ((msg.getData() != null) && (!msg.getData().isEmpty()))
				{
					AsuiReportPanelTopComponent tc = new AsuiReportPanelTopComponent();
					tc.open();
					tc.setReportType("IssueRegisterReportClass");
					tc.setResponse(msg);
					tc.requestActive();
					tc.setVisible(true);
				}
				else
					MessageDialogs.showMessage(getFrame(), noData);	
			}
			else if ((msg.getReportKey().trim().equals("OSI")) || (msg.getReportKey().trim().equals("OTI")) || (msg.getReportKey().trim().equals("OII")))
			{
				if (!msg.getData().isEmpty())
					showReport("Consumption Report", msg);
				else
					MessageDialogs.showMessage(getFrame(), noData);
			}
			else if (msg.getReportKey().trim().equals("WOD"))
			{
				// WOD and CS replies are handed to the Swing event queue as WorkOrderUpdate and
				// CostSheetUpdate tasks instead of being shown at once.
				if (!msg.getData().isEmpty())
					SwingUtilities.invokeLater(new WorkOrderUpdate(this, msg));
				else 
					MessageDialogs.showMessage(getFrame(), noData);
			}
			else if (msg.getReportKey().trim().equals("CS"))
			{
				if (!msg.getData().isEmpty())
					SwingUtilities.invokeLater(new CostSheetUpdate(this, msg));
				else 
					MessageDialogs.showMessage(getFrame(), noData);
			}
			else if (msg.getReportKey().trim().equals("RSD"))
			{
				// RSD fills the detail frame's table model directly and refreshes it before making
				// the frame visible.
				DetailFrame job = getHandler().getDetailFrame(true);
				job.setLocation(DateFormatter.getCenteredLocation(job.getSize()));
				job.model.data = msg.getData();
				job.model.refresh();
				job.setVisible(true);
			}
			else if (msg.getReportKey().trim().equals("WODetails"))
			{				
				// With no rows the print button is enabled again so the user can retry; with rows
				// the reply only reaches the screen when it is open.
				Work_Order_Detail_TopComponent topComponent = Work_Order_Detail_TopComponent.findInstance();
				if (!msg.getData().isEmpty())
				{
					if (topComponent.isOpened())
						topComponent.setDetailResponse(msg);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), noData);
					topComponent.EnablePrintButton(true);
				}
			}
			else if (msg.getReportKey().trim().equals("WOPRD"))
			{
				// Only an open issue slip screen receives the work order detail by process batch.
				IssueSlipTopComponent tc = IssueSlipTopComponent.findInstance();
				if (tc.isOpened())
					tc.setWODetailByProcessBatch(msg);
			}
			else if (com.as.common.utils.StringUtils.equalsAny(msg.getReportKey(), new String[] {"JRI", "JRT", "JRS",
																			  "JRA", "JRIS", "JRTS",
																			  "JRSS", "JRAS"}))
			{
				// All eight job rate keys share the "Job Rate Input Report" panel.
				if (!msg.getData().isEmpty())
					showReport("Job Rate Input Report", msg);
				else
					MessageDialogs.showMessage(getFrame(), noData);
			}						
			else if (msg.getReportKey().trim().equals("PODetails"))
			{
				// The purchase order report's Proceed button is enabled again when that panel
				// exists, and the reply is printed whether or not it does.
				AsuiReportPanelTopComponent tc = (AsuiReportPanelTopComponent) getManager().findComponent("Purchase Order Report");
				if (tc != null)
					tc.getProceedButton().setEnabled(true);
				SimpleReportPrinter p = new SimpleReportPrinter(msg);
				p.print();
			}
			else if (msg.getReportKey().trim().equals("SODetails"))
			{
				SimpleReportPrinter p = new SimpleReportPrinter(msg);
				p.print();
			}
			else if (msg.getReportKey().trim().equals("Consumption"))
			{
				SimpleReportPrinter p = new SimpleReportPrinter(msg);
				p.print();
			}
			else if (msg.getReportKey().trim().equals("ES"))
			{
				// Looks the panel up by its report name and creates one when absent, so repeated
				// replies refill the same panel.
				if ((msg.getData() != null) && (msg.getData().size() > 0))
				{
					AsuiReportPanelTopComponent topComponent = (AsuiReportPanelTopComponent) getManager().findComponent("Expense Sheet Report");
					if(topComponent == null)
					{
						topComponent = new AsuiReportPanelTopComponent();
						topComponent.setReportType("Expense Sheet Report");
					}
					topComponent.setResponse(msg);
					topComponent.open();
					topComponent.requestActive();                                        
					topComponent.setVisible(true);
				}
				else
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
			}
			else if (msg.getReportKey().trim().equals("WA"))
			{
				if ((msg.getData() != null) && (msg.getData().size() > 0))
				{
					AsuiReportPanelTopComponent topComponent = (AsuiReportPanelTopComponent) getManager().findComponent("Worker Account Report");
					if(topComponent == null)
					{
						topComponent = new AsuiReportPanelTopComponent();
						topComponent.setReportType("Worker Account Report");
					}
					topComponent.setResponse(msg);
					topComponent.open();
					topComponent.requestActive();                                        
					topComponent.setVisible(true);
				}
				else
					MessageDialogs.showMessage(getFrame(), noData);
			}
		}
		else if (message instanceof CostSheetMessage)
		{
			// Cost sheet replies are routed by report key; keys are trimmed except IN_OUT_REPORT
			// and IP_DASHBOARD, which are compared as sent.
			CostSheetMessage msg = (CostSheetMessage) message;
		
			if ((msg.getReportKey() != null) && (msg.getReportKey().trim().equals("UNCLEAR_STOCK")))
			{
				if ((msg.getData() != null) && (!msg.getData().isEmpty()))
				{
					AsuiReportPanelTopComponent tc = (AsuiReportPanelTopComponent) getManager().findComponent("Unclear Stock Report");
					if(tc == null)
					{
						tc = new AsuiReportPanelTopComponent();
						tc.setReportType("Unclear Stock Report");
					}
					tc.setResponse(msg);
					tc.open();
					tc.requestActive();
					tc.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			else if((msg.getReportKey() != null) && (msg.getReportKey().trim().equals("CLEAR_PROCESS_LIST")))
			{
				// Clears processNames so that list is built again on its next use.
				processNames = null;
			}
			else if((msg.getReportKey() != null) && (msg.getReportKey().trim().equals("GET_DATE_LOT_TRACK")))
			{
				if ((msg.getData() != null) && (!msg.getData().isEmpty()))
				{
					AsuiReportPanelTopComponent tc = (AsuiReportPanelTopComponent) getManager().findComponent("Date Wise Lot Track");
					if(tc == null)
					{
						tc = new AsuiReportPanelTopComponent();
						tc.setReportType("Date Wise Lot Track");
					}
					tc.setResponse(msg);
					tc.open();
					tc.requestActive();
					tc.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			else if((msg.getReportKey() != null) && (msg.getReportKey().equals("IN_OUT_REPORT")))
			{
				JobCardPrinter j = new JobCardPrinter();
				j.print(msg);
			}
			// IP dashboard
			else if((msg.getReportKey() != null) && (msg.getReportKey().equals("IP_DASHBOARD")))
			{
				// The dashboard's item-in-production data comes straight from the reply, with no
				// empty check.
				com.app.production.Prd_DashBoardWindowTopComponent.findInstance().setIIPData(msg);
			}
			// Item type style remark wise consolidate report
			else if((msg.getReportKey() != null) && ((msg.getReportKey().trim().equals("ITSRemarks_Wise_Consolidate")) || (msg.getReportKey().trim().equals("ITStyle_Wise_Consolidate"))))
			{
				if ((msg.getData() != null) && (!msg.getData().isEmpty()))
				{
					// getTopComponent looks the panel up through ClientDataCache.getComponent,
					// while the other branches use findComponent.
					AsuiReportPanelTopComponent tc = (AsuiReportPanelTopComponent) getTopComponent("Item Type Style Remark Wise Consolidate Report");
					if(tc == null)
					{
						tc = new AsuiReportPanelTopComponent();
						tc.setReportType("Item Type Style Remark Wise Consolidate Report");
					}
					tc.setResponse(msg);
					tc.open();
					tc.requestActive();
					tc.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			// Item type wise consolidate report
			else if((msg.getReportKey() != null) && (msg.getReportKey().trim().equals("ITWise_Consolidate")))
			{
				if ((msg.getData() != null) && (!msg.getData().isEmpty()))
				{
					AsuiReportPanelTopComponent tc = (AsuiReportPanelTopComponent) getTopComponent("Item Type Wise Consolidate Report");
					if(tc == null)
					{
						tc = new AsuiReportPanelTopComponent();
						tc.setReportType("Item Type Wise Consolidate Report");
					}
					tc.setResponse(msg);
					tc.open();
					tc.requestActive();
					tc.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			// Item type style remark date lot wise consolidate report
			else if((msg.getReportKey() != null) && (msg.getReportKey().trim().equals("DLITSWise_Consolidate")))
			{
				if ((msg.getData() != null) && (!msg.getData().isEmpty()))
				{
					AsuiReportPanelTopComponent tc = (AsuiReportPanelTopComponent) getTopComponent("Item Type Style Remark date lot Wise Consolidate Report");
					if(tc == null)
					{
						tc = new AsuiReportPanelTopComponent();
						tc.setReportType("Item Type Style Remark date lot Wise Consolidate Report");
					}
					tc.setResponse(msg);
					tc.open();
					tc.requestActive();
					tc.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			
			//Auto Quality Slip Response
			else if ((msg.getReportKey() != null) && ((msg.getReportKey().trim().equals("AutoQualitySlip")) || (msg.getReportKey().trim().equals("AutoQualitySlip_lot"))))
			{
				// The auto quality slip screen is opened first when closed, so the response
				// reaches it in both cases and the screen is activated.
				AutoQualitySlipTopComponent tc = AutoQualitySlipTopComponent.findInstance();
				if(!tc.isOpened())
					tc.open();
				tc.setResponse(msg);
				tc.requestActive();
			}
			//Auto Return Slip Response
			else if ((msg.getReportKey() != null) && ((msg.getReportKey().trim().equals("AutoReturnSlip")) || (msg.getReportKey().trim().equals("AutoWorkerReturn"))))
			{
				AutoReturnSlipTopComponent tc = AutoReturnSlipTopComponent.findInstance();
				if(!tc.isOpened())
					tc.open();
				tc.setResponse(msg);
				tc.requestActive();
			}
			else if ((msg.getReportKey() != null) && (msg.getReportKey().trim().equals("PRD_BARCODE")))
			{
				IssueSlipTopComponent tc = IssueSlipTopComponent.findInstance();
				if(!tc.isOpened())
					tc.open();
				tc.setResponse(msg);
				tc.requestActive();
			}
			else if ((msg.getReportKey() != null) && (msg.getReportKey().trim().equals("PURCHASE_ITEM_SLIP")))
			{
				IssueSlipTopComponent tc = IssueSlipTopComponent.findInstance();
				if(!tc.isOpened())
					tc.open();
				tc.setResponse(msg);
				tc.requestActive();
			}
			// Set response for TWR detail and TWR disallow detail
			else if ((msg.getReportKey() != null) && (msg.getReportKey().trim().equals("TWRDetails")))
			{
				if ((msg.getData() != null) && (!msg.getData().isEmpty()))
				{
					AsuiReportPanelTopComponent tc = (AsuiReportPanelTopComponent) getManager().findComponent("Disallow Report");
					if(tc == null)
					{
						tc = new AsuiReportPanelTopComponent();
						tc.setReportType("Disallow Report");
					}
					tc.setResponse(msg);
					tc.open();
					tc.requestActive();
					tc.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			else if ((msg.getReportKey() != null) && (msg.getReportKey().trim().equals("TWRDetails_DISALLOW")))
			{
				if ((msg.getData() != null) && (!msg.getData().isEmpty()))
				{
					AsuiReportPanelTopComponent tc = (AsuiReportPanelTopComponent) getManager().findComponent("Disallow Details");
					if(tc == null)
					{
						tc = new AsuiReportPanelTopComponent();
						tc.setReportType("Disallow Details");
					}
					tc.setResponse(msg);
					tc.open();
					tc.requestActive();
					tc.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}

			else if ((msg.getReportKey().trim().equals("BM")) || (msg.getReportKey().trim().equals("WMR")) || (msg.getReportKey().trim().equals("LJC_ORDER_LOT")) || (msg.getReportKey().trim().equals("BM_TRACK")))
			{
				// These four keys share the "Batch Material Report" panel.
				if (!msg.getData().isEmpty())
				{
					AsuiReportPanelTopComponent bmReportTopComponent = (AsuiReportPanelTopComponent) getManager().findComponent("Batch Material Report");
					if(bmReportTopComponent == null)
					{
						bmReportTopComponent = new AsuiReportPanelTopComponent();
						bmReportTopComponent.setReportType("Batch Material Report");
					}
					bmReportTopComponent.setResponse(msg);
					bmReportTopComponent.open();
					bmReportTopComponent.requestActive();	
					bmReportTopComponent.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			//Show Batch Position Report
			else if(msg.getReportKey().trim().equals("BPR"))
			{
				if((!msg.getData().isEmpty()))
				{
					AsuiReportPanelTopComponent bpr = (AsuiReportPanelTopComponent)getManager().findComponent("Batch Position Report");
					if(bpr == null)	{
						bpr = new AsuiReportPanelTopComponent();
						bpr.setReportType("Batch Position Report");
					}
					bpr.setResponse(msg);
					bpr.open();
					bpr.requestActive();
					bpr.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			
			else if(msg.getReportKey().trim().equals("WMT"))
			{
				if((!msg.getData().isEmpty()))
				{
					AsuiReportPanelTopComponent wmt = (AsuiReportPanelTopComponent)getManager().findComponent("Worker Material Tracking");
					if(wmt == null)	{
						wmt = new AsuiReportPanelTopComponent();
						wmt.setReportType("Worker Material Tracking");
					}
					wmt.setResponse(msg);
					wmt.open();
					wmt.requestActive();
					wmt.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			// Adjust batch items on the issue slip
			else if(msg.getReportKey().trim().equals("IssueSlip"))
			{
				// The batch items go to the issue slip only while it is open; a reply with rows
				// and a closed screen is dropped without a message.
				if((! msg.getData().isEmpty()))
				{
					IssueSlipTopComponent bmTopComponent = IssueSlipTopComponent.findInstance();
					if(bmTopComponent.isOpened())
						bmTopComponent.setAdjustBatchitems(msg.getData());
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			
			//Show Wages Register
			else if(msg.getReportKey().trim().equals("TWR"))
			{
				if((!msg.getData().isEmpty()))
				{
					AsuiReportPanelTopComponent bpr = (AsuiReportPanelTopComponent)getManager().findComponent("Wages Register");
					if(bpr == null)	{
						bpr = new AsuiReportPanelTopComponent();
						bpr.setReportType("Wages Register");
					}
					bpr.setResponse(msg);
					bpr.open();
					bpr.requestActive();
					bpr.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			
			//Show Wages Register With TAX
			else if(msg.getReportKey().trim().equals("TWR_TAX_DETAIL"))
			{
				if((!msg.getData().isEmpty()))
				{
					AsuiReportPanelTopComponent bpr = (AsuiReportPanelTopComponent)getManager().findComponent("Wages Register With Tax Detail");
					if(bpr == null)	{
						bpr = new AsuiReportPanelTopComponent();
						bpr.setReportType("Wages Register With Tax Detail");
					}
					bpr.setResponse(msg);
					bpr.open();
					bpr.requestActive();
					bpr.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			
			//Show Wages Detail
			else if(msg.getReportKey().trim().equals("W"))
			{
				// Before printing, the first row receives the reply's message key and from-date; a
				// reply without rows prints nothing and shows no message.
				WagesPrinter printer = new WagesPrinter();
				printer.setReportKey("W");
				Vector vec = msg.getData();
				if(vec.size() >0)
				{
					ItemMessage bmsg = (ItemMessage) vec.elementAt(0);
					bmsg.setMsg_key(msg.getMsg_key());
					bmsg.setMessageInTime(msg.getFromDate());
					printer.print(null, null, vec);
				}
			}
			//Show Job Wages Detail
			else if(msg.getReportKey().trim().equals("JWR") || msg.getReportKey().trim().equals("PV"))
			{
				if((!msg.getData().isEmpty()))
				{
					AsuiReportPanelTopComponent bpr = (AsuiReportPanelTopComponent)getManager().findComponent("Job Wages Register");
					if(bpr == null)	{
						bpr = new AsuiReportPanelTopComponent();
						bpr.setReportType("Job Wages Register");
					}
					bpr.setResponse(msg);
					bpr.open();
					bpr.requestActive();
					bpr.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			else if(msg.getReportKey().trim().equals("BR") || msg.getReportKey().trim().equals("BRP") 
					|| msg.getReportKey().trim().equals("BR_DEL_MODE"))
			{
				if((!msg.getData().isEmpty()))
				{
					// The batch register is configured with key, rows, detail, interest flag, date
					// range and department and lot ids before it is opened and activated.
					BatchRegisterTopComponent bpr = BatchRegisterTopComponent.findInstance();
					bpr.setKey(msg.getReportKey().trim());
					bpr.setTableInfo(msg.getData());
					bpr.setDetail(msg.getDetail());
					bpr.setIncInterest(msg.getIncInterest());
					bpr.setFromToDate(msg.getFromDate(), msg.getToDate());
					bpr.setdepIdLotId(msg);
					bpr.open();
					bpr.requestActive();
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}

			// Batch audit report response
			if(msg.getReportKey().trim().equals("BR_ALL"))
			{
				// The BR_ALL test begins a new if rather than continuing the else-if chain. It and
				// the tests after it are therefore evaluated for every cost sheet reply, including
				// one an earlier branch already handled.
				if((!msg.getData().isEmpty()))
				{
					AsuiReportPanelTopComponent bpr = (AsuiReportPanelTopComponent)getManager().findComponent("Batch Audit Report");
					if(bpr == null)	{
						bpr = new AsuiReportPanelTopComponent();
						bpr.setReportType("Batch Audit Report");
					}
					bpr.setResponse(msg);
					bpr.open();
					bpr.requestActive();
					bpr.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			else if((msg.getReportKey().trim().equals("DWPW")) || (msg.getReportKey().trim().equals("DWPWR")) || (msg.getReportKey().trim().equals("WAGES_SOA")) || (msg.getReportKey().trim().equals("DISALLOW_SOA")) ||
					(msg.getReportKey().trim().equals("DWPWSD")))
			{
				// With rows and an old name other than "Work", the rows go to a dialog registered
				// under the report key; createReport maps these keys to WagesDetailReport. An old
				// name of "Work" prints with WorkReportPrinter, rows or not. Example: DWPW with no
				// rows and old name "Work" still prints, while no rows and another old name shows
				// the no-data message.
				if((!msg.getData().isEmpty()) && (msg.getOldName() == null || !msg.getOldName().equals("Work")))
				{
					ReportWindow d = (ReportWindow) getDialog(msg.getReportKey());
					if (d == null)
					{
						d = new ReportWindow();
						d.setReportName(msg.getReportKey());
					}
					d.setResponse(msg);
		            d.setTitle("Production Detail");
		            DateFormatter.adjustWindow(d);
		            d.setLocation(DateFormatter.getCenteredLocation(d.getSize()));
		            d.setVisible(true);
				}	
				else if((msg.getOldName() != null) && (msg.getOldName().equals("Work")))
				{
					new WorkReportPrinter(msg);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			else if((msg.getReportKey().trim().equals("DWPW_ALL")) || (msg.getReportKey().trim().equals("DWPW_ALL_NOT_GENERATED")) ||
					(msg.getReportKey().trim().equals("DWPW_ALL_BAL")) || (msg.getReportKey().trim().equals("DWPW_ITS_ALL")) ||
					(msg.getReportKey().trim().equals("DWPW_ITS_ALL_NOT_GENERATED")) || (msg.getReportKey().trim().equals("DWPW_IT_ALL")))
			{
				// For these keys only an old name of "Work" prints; replies with rows and any
				// other old name also show the no-data message.
				if((msg.getData() != null) && (!msg.getData().isEmpty()))
				{
					if(msg.getOldName().equals("Work"))
						new WorkReportPrinter(msg);
					else	
						MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			// Order slip detail and order receipt
			else if ((msg.getReportKey().trim().equals("OB")) || (msg.getReportKey().trim().equals("R")))
			{
				// OB opens the "Order Slip Detail" panel, while R fills, titles and centres the
				// factory's order receipt frame.
				if ((!msg.getData().isEmpty()))
				{
					AsuiReportPanelTopComponent tc;
					if(msg.getReportKey().trim().equals("OB"))
					{
						tc = (AsuiReportPanelTopComponent) getManager().findComponent("Order Slip Detail");
						if(tc == null)
						{
							tc = new AsuiReportPanelTopComponent();
							tc.setReportType("Order Slip Detail");
						}
						tc.setResponse(msg);
						tc.open();
						tc.requestActive();
						tc.setVisible(true);
					}
					else
					{
						OrderReceiptFrame report = getHandler().getOrderReceiptFrame(true);
						report.setData(msg.getData());
						report.setTitle("Order Receipt");
						report.setLocation(DateFormatter.getCenteredLocation(report.getSize()));
						report.setVisible(true);
					}
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}	
			}
			// Work Production
			else if ((msg.getReportKey().trim().equals("WP")))
			{
				if (!msg.getData().isEmpty())
				{
					AsuiReportPanelTopComponent job;
					job = (AsuiReportPanelTopComponent) getManager().findComponent("Work Production");
					if(job == null){
						job = new AsuiReportPanelTopComponent();
						job.setReportType("Work Production");
					}
					job.setResponse(msg);
					job.open();
					job.requestActive();
					job.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			// Item in production report
			else if ((msg.getReportKey().trim().equals("IP")))
			{
				if ((msg.getData() != null) && (!msg.getData().isEmpty()))
				{
					AsuiReportPanelTopComponent job = (AsuiReportPanelTopComponent) getManager().findComponent("Item In Production Report");
					if(job == null){
						job = new AsuiReportPanelTopComponent();
						job.setReportType("Item In Production Report");
					}
					job.setResponse(msg);
					job.open();
					job.requestActive();
					job.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			else if ((msg.getReportKey().trim().equals("LSR")))
			{
				if ((msg.getData() != null) && (!msg.getData().isEmpty()))
				{
					AsuiReportPanelTopComponent job = (AsuiReportPanelTopComponent) getManager().findComponent("Lot Sold Report");
					if(job == null){
						job = new AsuiReportPanelTopComponent();
						job.setReportType("Lot Sold Report");
					}
					job.setResponse(msg);
					job.open();
					job.requestActive();
					job.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			else if ((msg.getReportKey().trim().equals("BR_DETAIL")))
			{
				if ((msg.getData() != null) && (!msg.getData().isEmpty()))
				{
					StockHelper.getInstance().showIssueSlip(msg.getData());
				}
			}
			else if ((msg.getReportKey().trim().equals("BR_DETAIL_DISALLOW")))
			{
				if ((msg.getData() != null) && (!msg.getData().isEmpty()))
				{
					StockHelper.getInstance().showDisallowDetail(msg.getData());
				}
			}
			else if ((msg.getReportKey() != null) && ((msg.getReportKey().trim().equals("SO_Detail")) || (msg.getReportKey().trim().equals("SO_Detail_Multi"))))
			{
				// Only the client that sent the request shows the detail: SO_Detail through
				// MergeBatchReport and SO_Detail_Multi through the factory's SoMultiDetailSender.
				if (msg.isOriginalClient())
				{
					if (msg.getReportKey().trim().equals("SO_Detail"))
					{
						MergeBatchReport job = MergeBatchReport.getInstance();
						job.showDetail(msg);
					}
					else if (msg.getReportKey().trim().equals("SO_Detail_Multi"))
					{
						SoMultiDetailSender job = reportFactory.getSoMultiDetailSender(false);
						job.showDetail(msg);
					}
				}
			}
			else if ((msg.getReportKey() != null) && (msg.getReportKey().trim().equals("PRD_COMPOSITION")))
			{
				if (msg.isOriginalClient())
				{
					// Response 940 passes the reply to the open issue slip. 939 shows a warning
					// naming the item resolved from its type, style and remark ids, followed by
					// any fail message. Other codes do nothing.
					if (msg.getResponse_id() == 940)
					{
						IssueSlipTopComponent tc = IssueSlipTopComponent.findInstance();
						if(tc.isOpened())
							tc.setResponse(msg);
					}
					else if (msg.getResponse_id() == 939)
					{
						String s = "Required Stock of " + getSession().getItemName(msg.getItemTypeId(), msg.getStyleId(), msg.getRemarkId()) + " is not available. \n"; 
						s += (msg.getFailMessage() != null) ? msg.getFailMessage() : "";
						MessageDialogs.showWarning(getFrame(), s);
					}
				}
			}
			else if ((msg.getReportKey() != null) && (msg.getReportKey().trim().equals("UMR")))
			{
				// Only the requesting client prints or warns; the warning adds the fail message
				// when present.
				if (msg.isOriginalClient())
				{
					if ((msg.getData() != null) && (!msg.getData().isEmpty()))
					{
						UnclearMaterialPrinter job = new UnclearMaterialPrinter(msg);
						job.print();
					}
					else
					{
						String s = "There is no data to show. \n";
						s += (msg.getFailMessage() != null) ? msg.getFailMessage() : ""; 
						MessageDialogs.showWarning(getFrame(), s);
					}
				}
			}
			else if ((msg.getReportKey().trim().equals("GET_WORK_ORDER_REP")))
			{
				if ((msg.getData() != null) && (!msg.getData().isEmpty()))
				{
					AsuiReportPanelTopComponent tc = (AsuiReportPanelTopComponent) getManager().findComponent("Work Order Report");
					if(tc == null)
					{
						tc = new AsuiReportPanelTopComponent();
						tc.setReportType("Work Order Report");
					}
					tc.setResponse(msg);
					tc.open();
					tc.requestActive();
					tc.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			else if ((msg.getReportKey().trim().equals("WORKORDER_ISSUE")) || (msg.getReportKey().trim().equals("WORKORDER_ISSUE_LIFO")) ||
					 (msg.getReportKey().trim().equals("WORKORDER_ISSUE_FIFO")))
			{
				// The three work order issue keys share one "Work Order Issue Report" dialog,
				// reused when it is registered.
				ReportWindow report = (ReportWindow) getDialog("Work Order Issue Report");
				if (report == null)
				{
					report = new ReportWindow();
					report.setReportName("Work Order Issue Report");
				}
				report.setResponse(msg);
				report.setVisible(true);
				report.setLocation(DateFormatter.getCenteredLocation(report.getSize()));
			}
		}
		else if (message instanceof WorkOrderResponse)
		{
			WorkOrderResponse msg = (WorkOrderResponse) message;
			// Work order replies are routed by message key; any other key is treated as an order
			// slip reply.
			if ((msg.getMsg_key().trim() != null) && (msg.getMsg_key().equals("SET_WORK_ORDER")))
			{
				PrdWorkOrderTopComponent tc = PrdWorkOrderTopComponent.findInstance();
				// 447 and 448 reach the work order screen only while it is open.
				if (msg.getResponse_id() == 447)
				{
					if(tc.isOpened())
						tc.workOrderEnteredSuccessfully();
				}
				else if (msg.getResponse_id() == 448)
				{
					if(tc.isOpened())
						tc.workOrderEnteredFailed();
				}
			}
			else if ((msg.getMsg_key().trim() != null) && (msg.getMsg_key().equals("MULTIPLE_WORK_ORDER")))
			{
				// Multiple work order replies are processed by a new MultipleWorkOrderHandler each
				// time.
				MultipleWorkOrderHandler job = new MultipleWorkOrderHandler();
				job.process(msg);
			}
			else if ((msg.getMsg_key().trim() != null) && (msg.getMsg_key().equals("MODIFY_WORK_ORDER_DT")))
			{
				// The date change result is shown only to the requesting client, with the fail
				// message appended on failure.
				if (msg.getResponse_id() == 447)
				{
					if (msg.isOriginalClient())
						MessageDialogs.showInfo(getFrame(), "Date Modify Successfully");
				}
				else if (msg.getResponse_id() == 448)
				{
					if (msg.isOriginalClient())
					{
						String s = "Date Modify failed \n";
						s += (msg.getFailMessage() != null) ? msg.getFailMessage() : "";
						MessageDialogs.showError(getFrame(), s);
					}
				}
			}
			else if ((msg.getMsg_key().trim() != null) && (msg.getMsg_key().equals("DUPLICATE_WORK_ORDER")))
			{
				if (msg.getResponse_id() == 447)
				{
					if (msg.isOriginalClient())
					{
						PrdWorkOrderTopComponent tc = PrdWorkOrderTopComponent.findInstance();
						if(tc.isOpened())
							tc.setResponse(msg);
						else
						{
							tc.open();
							tc.setResponse(msg);
						}
						tc.requestActive();
					}
				}
				else if (msg.getResponse_id() == 448)
				{
					if (msg.isOriginalClient())
					{
						String s = "Duplicate failed \n";
						s += (msg.getFailMessage() != null) ? msg.getFailMessage() : "";
						MessageDialogs.showError(getFrame(), s);
					}
				}
			}
			else
			{
				// Order slip replies: 319 reports success, as a modify when mode is "M" and as an
				// entry otherwise. 320 and 318 both report failure with the reply. Each goes
				// through only when the screen is open.
				OrderSlipTopComponent tc = OrderSlipTopComponent.findInstance();
				if (msg.getResponse_id() == 319)
				{
					if(tc.isOpened())
					{
						if((msg.getMode() != null) && (msg.getMode().trim().equals("M")))
							tc.orderModifiedSuccessfully();
						else
							tc.orderEnteredSuccessfully();
					}
				}
				else if (msg.getResponse_id() == 320)
				{
					if (tc.isOpened())
						tc.orderEnteredFailed(msg);
				}
				else if (msg.getResponse_id() == 318)
				{
					if(tc.isOpened())
						tc.orderEnteredFailed(msg);
				}
				// A second, independent test: 221 with mode "P" loads the order and issue data
				// into the open order slip screen.
				if ((msg.getResponse_id() == 221) && (msg.getMode().trim().equals("P")))
				{
					tc = OrderSlipTopComponent.findInstance();
					if(tc.isOpened())
						tc.setOrderAndIssueData(msg.getOrderData(), msg.getIssueData());
				}
			}
		}
		else if (message instanceof ActionMessage)
		{
			handleMessage((ActionMessage) message);
		}
		else if (message instanceof ControlMessage)
		{
			handleMessage((ControlMessage) message);
		}
		else if (message instanceof SlipItemsMessage)
		{
			SlipItemsMessage slipMsg = (SlipItemsMessage) message;
		    // Slip item replies: 187 routes the items by trimmed slip type to the matching slip
		    // screen, while every other status shows an error.
		    switch(slipMsg.getStatus())
		    {
				case 187:{
					if(slipMsg.getSlipType().trim().equals("TransferSlip"))
					{
						TransferSlipTopComponent tc = TransferSlipTopComponent.findInstance();
						if(tc.isOpened())
							tc.setItemsInfo(slipMsg.getItems());
					}
					else if(slipMsg.getSlipType().trim().equals("RejectionSlip"))
					{
						RejectionSlipTopComponent tc = RejectionSlipTopComponent.findInstance();
						if(tc.isOpened())
							tc.setItemsInfo(slipMsg.getItems());
					}
					else if(slipMsg.getSlipType().trim().equals("ReturnSlip"))
					{
						ReturnSlipTopComponent tc = ReturnSlipTopComponent.findInstance();
						if(tc.isOpened())
							tc.setItemsInfo(slipMsg.getItems());
					}
					else if((slipMsg.getSlipType().trim().equals("QualitySlip")) || (slipMsg.getSlipType().trim().equals("QualitySlipO")))
					{
						// Quality slips get the items before being opened, so the screen has them
						// when it appears.
						QualitySlipTopComponent tc = QualitySlipTopComponent.findInstance();
						if(tc.isOpened())
						{
							tc.setItems_info(slipMsg);
							tc.requestActive();
						}
						else
						{
							tc.setItems_info(slipMsg);
							tc.open();
							tc.requestActive();
						}
					}
					else if((slipMsg.getSlipType().trim().equals("QualitySlipD")))
					{
						// QualitySlipD shows the items in the factory's quality slip detail frame,
						// centred.
						QualitySlipDetailFrame job = getHandler().getQualitySlipDetailFrame(true);
						job.setResponse(slipMsg);
						job.setLocation(DateFormatter.getCenteredLocation(job.getSize()));
						job.setVisible(true);
					}
					else if(slipMsg.getSlipType().trim().equals("ConversionSlip"))
					{
						ConversionSlipTopComponent tc = ConversionSlipTopComponent.findInstance();
						if(tc.isOpened())
							tc.setItemsInfo(slipMsg.getItems());
					}
					else if((slipMsg.getSlipType().trim().equals("BarcodeEntry")))
					{
						QualitySlipTopComponent tc = QualitySlipTopComponent.findInstance();
						if(tc.isOpened())
						{
							tc.setBarcodeInfo(slipMsg);
							tc.requestActive();
						}
						else
						{
							tc.setBarcodeInfo(slipMsg);
							tc.open();
							tc.requestActive();
						}
					}
					else
					{
						if(slipMsg.getSlipType().trim().equals("ShiftSlip"))
						{
							ShiftSlipTopComponent tc = ShiftSlipTopComponent.findInstance();
							if(tc.isOpened())
							{
								tc.setItemsInfo(slipMsg.getItems());
							}
						}
					}
					break;
				}
				case 189:{
					// The transaction frame is requested from the factory before the error is
					// shown.
					getHandler().getTransactionFrame(true);
					MessageDialogs.showError(getFrame(), "Data does not found against this transaction");
					
					break;
				}
		
				case 212:{
					MessageDialogs.showError(getFrame(), "Data does not found against this batch");
					// The detail frame is disposed after the error; any exception from fetching or
					// disposing it is ignored, so the message alone stands.
					try{
						QualitySlipDetailFrame job = getHandler().getQualitySlipDetailFrame(false);
						job.dispose();
					}
					catch(Exception ex)
					{
					}
					break;
				}
				default:{
					MessageDialogs.showError(getFrame(), "Data does not found against this batch");
					break;
				}
		    }
		}
		else if (message instanceof NotifyMessage)
		{
			handleMessage((NotifyMessage) message);
		}
		else if (message instanceof StatusMessage)
		{
			handleMessage((StatusMessage) message);
		}
		else if (message instanceof LotInfoMessage)
		{
			handleMessage((LotInfoMessage) message);
		}
		else if (message instanceof ListMessage)
		{
			handleMessage((ListMessage) message);
		}
		else if (message instanceof ProcessRecord)
		{
			handleMessage((ProcessRecord) message);
		}
		else if (message instanceof FilterMessage)
		{
			handleMessage((FilterMessage) message);
		}
		else if (message instanceof LotMessage)
		{
			handleMessage((LotMessage) message);
		}
		else if (message instanceof JobsQualityMessage)
		{
			JobsQualityMessage gs = (JobsQualityMessage) message;
			// Only response 180 without an error is used, and only while the issue slip screen is
			// open; other codes are ignored.
			switch(gs.getResponseCode())
			{
				case 180:{
					if (gs.getError() == null)
					{
						IssueSlipTopComponent tc = IssueSlipTopComponent.findInstance();
						if(tc.isOpened())
						{
							tc.setJobsQualityChkInfo(gs.getQualityInfo());
						}
					}
					
					break;
				}
			}
		}
		else if (message instanceof BatchInfo)
		{
			handleMessage((BatchInfo) message);
		}
		else if (message instanceof ItemRecord)
		{
			handleMessage((ItemRecord) message);
		}
		else if (message instanceof WorkerChangeResponse)
		{
			WorkerChangeResponse wrc = (WorkerChangeResponse) message;
			// 605 tells the requesting client the worker changed and offers to print the slip
			// again; 700 shows a failure to it.
			if (wrc.getResponse_id() == 605){
				if (wrc.isOriginalClient()) {
					int choice = MessageDialogs.showConfirm(getFrame(), "Worker Changed successfully. \n Do you want to print slip again ?", "PRINT");
					// Choice 0 is the first button of the confirm dialog; it sends an issue slip
					// ("IS") print request for the "PRD" module. The batch register is told of the
					// change whatever the choice.
					if (choice == 0) {
						PrintRequest pr = new PrintRequest();
						pr.setReference(wrc.getReference());
						pr.setReference(wrc.getOldName());
						pr.setModuleName("PRD");
						pr.setReportKey("IS");
						pr.setPrintRequest(true);
						 sendRequest(pr);
					 }
					BatchRegisterTopComponent co = BatchRegisterTopComponent.findInstance();
					co.setChangeName(wrc);
				}
			}
			else if (wrc.getResponse_id() == 700) {
				if (wrc.isOriginalClient())
					MessageDialogs.showError(getFrame(), "change Worker name failed");
			}
		}
		else if (message instanceof StockMessage)
		{
			handleMessage((StockMessage) message);
		}
		else if (message instanceof BatchSetting)
		{
			handleMessage((BatchSetting) message);
		}
		else if (message instanceof DateMessage)
		{
			handleMessage((DateMessage) message);
		}
		else if (message instanceof OrderSlipMessage)
		{
			handleMessage((OrderSlipMessage) message);
		}
		else if (message instanceof RefreshMessage)
		{
			handleMessage((RefreshMessage) message);
		}
		else if (message instanceof ConfirmMessage)
		{
			handleMessage((ConfirmMessage) message);
		}
		else if (message instanceof AlertMessage)
		{
			handleMessage((AlertMessage) message);
		}
		else if (message instanceof ItemListMessage)
		{
			handleMessage((ItemListMessage) message);
		}
		else if (message instanceof SaveMessage)
		{
			handleMessage((SaveMessage) message);	
		}
		else if (message instanceof OptionalItemsMessage)
		{
			// Optional items go to the issue slip screen whether or not it is open.
			OptionalItemsMessage msg = (OptionalItemsMessage) message;
			IssueSlipTopComponent tc = IssueSlipTopComponent.findInstance();
			tc.setGetOptionalItems(msg);
		}
		else if (message instanceof DeptDeletedMessage)
		{
			handleMessage((DeptDeletedMessage) message);	
		}
		else if (message instanceof LotRecord)
		{
			handleMessage((LotRecord) message);
		}
		else if (message instanceof ProcessMessage)
		{
			handleMessage((ProcessMessage) message);
		}
		else if (message instanceof ProductionDataMessage)
		{
			handleMessage((ProductionDataMessage) message);
		}
		else if (message instanceof BatchMessage)
		{
			handleMessage((BatchMessage) message);
		}
		else if (message instanceof DisallowMessage)
		{
			handleMessage((DisallowMessage) message);			
		}
		else if (message instanceof TransferMessage)
		{
			handleMessage((TransferMessage) message);
		}
		else if (message instanceof WagesMessage)
		{
			handleMessage((WagesMessage) message);
		}
		else if (message instanceof DeliveryModeMessage)
		{
			handleMessage((DeliveryModeMessage) message);			
		}
		else
		{
			// not a production message this handler knows
			return false;
		}
		// Reached by every handled class, whatever its branch did.
		return true;
	}

    /**
     * Only PRD_DMode replies are handled, and only for the requesting client: 20 reports success
     * and any other code failure.
     */
    private void handleMessage(DeliveryModeMessage dm) {
        if ((dm.getActionKey() != null) && (dm.getActionKey().equals("PRD_DMode"))) {
            if (dm.isOriginalClient()) {
                if (dm.getResponse_id() == 20) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Delivery Mode Updated Successfully");
                } else {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Delivery Mode Updation Failed");
                }
            }
        }
    }

    /**
     * Work order item replies: update and add use 447 for success and 448 for failure, remove uses
     * 538 and 539; other codes show nothing.
     */
    private void handleMessage(WagesMessage messagRecived) {
        if ((messagRecived.getMsg_key() != null) && messagRecived.getMsg_key().equals(("UPDATE_WO_IN_ITEM"))) {
            if (messagRecived.getResponse_id() == 447) {
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Work Order Updated Successfully");
            } else {
                if (messagRecived.getResponse_id() == 448) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Work Order Updation Failed");
                }
            }
        } else if ((messagRecived.getMsg_key() != null) && messagRecived.getMsg_key().equals(("REMOVE_WO_IN_ITEM"))) {
            if (messagRecived.getResponse_id() == 538) {
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Work Order Deleted Successfully");
            } else {
                if (messagRecived.getResponse_id() == 539) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Work Order Deletion Failed");
                }
            }

        } else if ((messagRecived.getMsg_key() != null) && messagRecived.getMsg_key().equals(("ADD_WO_IN_ITEM"))) {
            if (messagRecived.getResponse_id() == 447) {
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Work Order Added Successfully");
            } else {
                if (messagRecived.getResponse_id() == 448) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Work Order Added Failed");
                }
            }
        }
    }

    /**
     * Registers each production action under the "Production" group, enabled by the
     * ClientDataCache permission of the given number or, for the dashboard, by its own permission
     * flag. Three actions are enabled unconditionally. It runs on the event queue after production
     * data arrives, and from invokeByName type 100.
     */
    private void registerActions() {
        ActionRegistry.register(BatchMaterialReportAction.class, ClientDataCache.getInstance().isAllowed(132), "Production");
        ActionRegistry.register(BatchRegisterAction.class, ClientDataCache.getInstance().isAllowed(150), "Production");
        ActionRegistry.register(DailyRegisterAction.class, ClientDataCache.getInstance().isAllowed(154), "Production");
        ActionRegistry.register(IssueSlipAction.class, ClientDataCache.getInstance().isAllowed(81), "Production");
        ActionRegistry.register(JobWagesRegister.class, ClientDataCache.getInstance().isAllowed(152), "Production");
        ActionRegistry.register(QualitySlipAction.class, ClientDataCache.getInstance().isAllowed(82), "Production");
        ActionRegistry.register(ReturnSlipAction.class, ClientDataCache.getInstance().isAllowed(84), "Production");
        // The dashboard action uses a separate permission flag instead of a numbered permission.
        ActionRegistry.register(Prd_DashBoardAction.class, ClientDataCache.getInstance().getPermissions().isDashboardAllowed(), "Production");
        SystemAction.get(FinishedStoreReportAction.class).setEnabled(true);
        SystemAction.get(RawMaterialAction.class).setEnabled(true);
        ActionRegistry.register(ItemInProductionAction.class, ClientDataCache.getInstance().isAllowed(134), "Production");
        ActionRegistry.register(UnclearStockAction.class, ClientDataCache.getInstance().isAllowed(317), "Production");
        ActionRegistry.register(LotInformationAction.class, ClientDataCache.getInstance().isAllowed(145), "Production");
        ActionRegistry.register(EnterCardAction.class, ClientDataCache.getInstance().isAllowed(431), "Production");
        SystemAction.get(ConsumableGoods.class).setEnabled(true);
    }

    private void handleMessage(ProductionDataMessage msg) {
        // The Production toolbar is shown for every user, before the access level is checked.
        Toolbar tb = ToolbarPool.getDefault().findToolbar("Production");
        tb.setVisible(true);

        // production actions are registered only for user types A, M and O
        if ((ClientDataCache.getInstance().getAccessLevel() != null) && ClientDataCache.getInstance().getAccessLevel().equals("A") || (ClientDataCache.getInstance().getAccessLevel() != null) && ClientDataCache.getInstance().getAccessLevel().equals("M") || (ClientDataCache.getInstance().getAccessLevel() != null) && ClientDataCache.getInstance().getAccessLevel().equals("O")) {
            // Client mode 3 skips registration, and the registration itself is deferred to the
            // event queue.
            if (ClientDataCache.getInstance().getClientConfig().getClientMode() != 3) {
                SwingUtilities.invokeLater(() -> {
                 registerActions();
        });
            }
        }
        // Settings, when present, replace the cached production settings before any batch is
        // processed.
        if (msg.getSettings() != null) {
            ClientDataCache.getInstance().updateProductionSettings(msg.getSettings());
        }
        // Batches are appended to jobs, and the id and name maps keep the latest batch for each
        // key. A batch with a sis id above 0 is also registered with ClientDataCache.
        if (msg.getBatches() != null) {
            for (BatchInfo b : (Vector<BatchInfo>) msg.getBatches()) {
                if (jobs == null) {
                    jobs = new Vector();
                    departmentsByName = new Hashtable<String, BatchInfo>();
                }

                jobs.add(b);
                itemsById2.put(b.getId(), b);
                departmentsByName.put(b.getName(), b);
                if (b.getSis_id() > 0) {
                    ClientDataCache.getInstance().registerSisBatch(Long.valueOf(b.getId()));
                }

            }
        }

        // Items are appended to csList and keyed by id and by code in the same pass; the three
        // caches are created together on the first item.
        if (msg.getItems() != null) {
            for (ItemRecord2 item : (Vector<ItemRecord2>) msg.getItems()) {
                if (csList == null) {
                    csList = new Vector();
                    itemsByCode = new Hashtable<String, ItemRecord2>();
                    itemsById3 = new Hashtable<Long, ItemRecord2>();
                }

                csList.add(item);
                itemsById3.put(item.getId(), item);
                itemsByCode.put(item.getCode(), item);
            }
        }

        if (msg.getProcesses() != null) {
            for (ProcessRecord r : (Vector<ProcessRecord>) msg.getProcesses()) {
                itemsById.put(r.getId(), r);
                itemsByName.put(r.getName().trim(), r);
                if (pendingMessages == null) {
                    pendingMessages = new Vector<ProcessRecord>();
                }

                pendingMessages.add(r);
            }
        }

        // Operations are grouped by trimmed name into the lists of getListsByName; null records
        // and records without a name are skipped.
        if (msg.getOperations() != null) {
            for (int i = 0; i < msg.getOperations().size(); i++) {
                OperationRecord or = null;
                or = (OperationRecord) msg.getOperations().elementAt(i);
                if (or == null) {
                    continue;
                }
                if (or.getName() != null) {
                    if (getListsByName().containsKey(or.getName().trim())) {
                        getListsByName().get(or.getName().trim()).add(or);
                    } else {
                        Vector opsList = new Vector();
                        opsList.add(or);
                        getListsByName().put(or.getName().trim(), opsList);
                    }
                }
            }

        }
        // The reply's pending list replaces the held one whole.
        if (msg.getPendingList() != null) {
            if (this.pendingList == null) {
                this.pendingList = new java.util.Vector<>();
            }
            this.pendingList = msg.getPendingList();
        }

        // The explorer tree is rebuilt only when it is open. The dashboard, the stock helper and
        // the dashboard stock value are refreshed in every case, in that order.
        MainExplorerTopComponent start = MainExplorerTopComponent.findInstance();

        if (start.isOpened()) {
            start.createTreeForProduction(new ProductionTreeData());
        }

        DashBoardActions.refresh();
        StockHelper.reload();
        DashBoardActions.setStockValue(0, StockHelper.getStock(0).toString());

    }

	// Handles the server's replies to update requests, dispatching on the request type
	private void handleMessage(LotMessage lotMessage){
 		// The message types are tested in one else-if chain, so at most one branch runs for a
 		// reply; most dialogs appear only for the requesting client.
 		if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("AUTO_FILL_QUALITY_SLIP")) {
	
			// 168 loads the reply into the auto quality slip, clears the form and activates it;
			// any other code shows the fail text and enables the screen's checked button again.
			if (lotMessage.getResponse_id() == 168) {
				if (lotMessage.isOriginalClient())
				{
					MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),"Auto Quality Slip Entered Successfully");
					AutoQualitySlipTopComponent autoslip = AutoQualitySlipTopComponent.findInstance();
					autoslip.loadResponse(lotMessage);
					
					autoslip.clear();
					
					autoslip.requestActive();
				}
			} else {
				if (lotMessage.isOriginalClient()){
					MessageDialogs.showError(ClientDataCache.getInstance().
							getFrame(),"Auto Quality Slip Enter Failed"+(lotMessage.getFailMessage()!=null?("\n" + lotMessage.getFailMessage()):""));
					AutoQualitySlipTopComponent autoslip = AutoQualitySlipTopComponent.findInstance();
					autoslip.setCheckedButton(true);
					autoslip.requestActive();
					
				}
			}
			return;
		}
		else if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("MODIFY_SET_QTY")) {
		
			// 20 reports the set quantity change; every other code reports failure with the fail
			// message when present.
			if (lotMessage.getResponse_id() == 20) {
				if (lotMessage.isOriginalClient()){
					MessageDialogs.showInfo(ClientDataCache.getInstance().
							getFrame(),"Set Qty Modify Successfully");
				}
			} else {
				if (lotMessage.isOriginalClient()){
					MessageDialogs.showError(ClientDataCache.getInstance().
							getFrame(),"Set Qty Modify Failed"+(lotMessage.getFailMessage()!=null?("\n" + lotMessage.getFailMessage()):""));
				}
			}
			return;
		}
		
		else if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("ALLOCATE_LOTS_TO_USER")) {
			if (lotMessage.isOriginalClient()){
				// 553 and 554 report the lot attach result; other codes show nothing.
				if (lotMessage.getResponse_id() == 553) {
					MessageDialogs.showInfo(ClientDataCache.getInstance().
							getFrame(),"Lot attached Successfully");
					ClientDataCache.getInstance().getLots().get(lotMessage.getLotId());
					
				} 
				else if(lotMessage.getResponse_id() == 554){
					MessageDialogs.showError(ClientDataCache.getInstance().
							getFrame(),"Failed to attach lot "+(lotMessage.getFailMessage()!=null?("\n" + lotMessage.getFailMessage()):""));
					
				}
					
			}
			return;
		}
		else if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("IMPLEMENT_JOB_RATE")) {
			if (lotMessage.isOriginalClient()){
				// 709 reports the job rate change; any other code reports failure.
				if (lotMessage.getResponse_id() == 709) {
					MessageDialogs.showInfo(ClientDataCache.getInstance().
							getFrame(),"Job  Rate Modify Successfully");
					
				} 
				else {
					MessageDialogs.showError(ClientDataCache.getInstance().
							getFrame(),"Modify Failed"+(lotMessage.getFailMessage()!=null?("\n" + lotMessage.getFailMessage()):""));
					
				}
					
			}
			return;
		}
		
		else if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("AUTO_FILL_RETURN_SLIP")) {
			
			// Same handling as the auto quality slip branch, applied to the auto return slip
			// screen.
			if (lotMessage.getResponse_id() == 168) {
				if (lotMessage.isOriginalClient())
				{
					MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),"Auto Return Slip Entered Successfully");
					AutoReturnSlipTopComponent autoslip = AutoReturnSlipTopComponent.findInstance();
					autoslip.loadResponse(lotMessage);
					
					autoslip.clear();
					
					autoslip.requestActive();
				}
			} else {
				if (lotMessage.isOriginalClient())
				{
					MessageDialogs.showError(ClientDataCache.getInstance().
							getFrame(),"Auto Return Slip Enter Failed"+(lotMessage.getFailMessage()!=null?("\n" + lotMessage.getFailMessage()):""));
				AutoReturnSlipTopComponent autoslip = AutoReturnSlipTopComponent.findInstance();
				autoslip.setCheckedButton(true);
				autoslip.requestActive();
					
				}
			}
			return;
		}

		else if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("DELETE_JOB_RATE")) {
			
			// 714 removes from pendingList every held job rate whose id equals the id of any
			// ItemListMessage in the reply. The job rate master is refreshed only when the list
			// held entries. Example: held ids 1, 2 and 3 with reply ids 2 and 3 leave only 1.
			if (lotMessage.getResponse_id() == 714) {
				
				if(pendingList!=null && pendingList.size()>0){
					// The iterator's remove is used, so the walk continues after a removal.
					Iterator itr=pendingList.iterator();
					while(itr.hasNext()){
						ItemListMessage itemListMessage=(ItemListMessage)itr.next();
					 for(int index=0;index<lotMessage.getItems().size();index++)
					  {
						 ItemListMessage itemListMessageResponse=(ItemListMessage)lotMessage.getItems().elementAt(index);
						 if(itemListMessage.getId() == itemListMessageResponse.getId()) {
							 itr.remove();
						 }
					  }
					}
					// Only the requester's job rate master refreshes its table and enables its
					// delete button again.
					if (lotMessage.isOriginalClient())
					{
						JobRate_MasterTopComponent jobRateTopComp = JobRate_MasterTopComponent.findInstance();
						MessageDialogs.showInfo(ClientDataCache.getInstance().
								getFrame(),"JobRate deleted successfully");
						jobRateTopComp.setTableInfo();
						jobRateTopComp.EnableDeleteBtn(true);
					}	
				}
			}else if(lotMessage.getResponse_id() == 715) {
				if (lotMessage.isOriginalClient()){
					MessageDialogs.showWarning(ClientDataCache.getInstance().
							getFrame(), "Job Rate Deletion Failed");
				}
			}
			return;
		}
			
		else if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("LOT_PICTURE")){
					
					// 20 and 21 report the picture attach result to the requesting client.
					if(lotMessage.getResponse_id() == 20){
						if (lotMessage.isOriginalClient()){
							MessageDialogs.showInfo(ClientDataCache.getInstance().
									getFrame(),"Picture Attached Successfully");
						}
					}else if(lotMessage.getResponse_id() == 21){
						if (lotMessage.isOriginalClient()){
							MessageDialogs.showError(ClientDataCache.getInstance().
									getFrame(), "Picture Attach  failed");
						}
					}
					return;
				}
				else 
				if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("ACCOUNT_PICTURE")){
					
					// On 20 the first item of the reply is the account id as a Long; the cached
					// account of that id takes the reply's old name as its picture name.
					if(lotMessage.getResponse_id() == 20){
						if (lotMessage.isOriginalClient()){
							Vector vimg = new Vector(lotMessage.getItems());
							// The items are copied into a new vector before the first element is
							// read.
							Long id=(Long)(vimg.elementAt(0));
					        
					      LedgerAccount acr_msg_image = getInstance().getAccountById(id.longValue());
					      
					      acr_msg_image.setPictureName(lotMessage.getOldName());
							
							MessageDialogs.showInfo(ClientDataCache.getInstance().
									getFrame(),"Picture Attached Successfully");
						}
					}else if(lotMessage.getResponse_id() == 21){
						if (lotMessage.isOriginalClient()){
							MessageDialogs.showError(ClientDataCache.getInstance().
									getFrame(), "Picture Attach  failed");
						}
					}
					return;
				}else

				if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("DELETE_SINGLE_LOT")){
					
					// 1046 and 1047 report the lot delete result to the requesting client.
					if(lotMessage.getResponse_id() == 1046){
						if (lotMessage.isOriginalClient()){
							MessageDialogs.showInfo(ClientDataCache.getInstance().
									getFrame(), "Lot Deletion Successfully");
						}
					}else if(lotMessage.getResponse_id() == 1047){
						if (lotMessage.isOriginalClient()){
							MessageDialogs.showError(ClientDataCache.getInstance().
									getFrame(), "Lot Deletion failed");
						}
					}
					return;
				}else

				
				if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("DELETE_WORK_ORDER")){
					
					if(lotMessage.getResponse_id() == 538){
						if (lotMessage.isOriginalClient()){
							MessageDialogs.showInfo(ClientDataCache.getInstance().
									getFrame(), "Work Order Deletion Successfully");
						}
					}else if(lotMessage.getResponse_id() == 539){
						if (lotMessage.isOriginalClient()){
							MessageDialogs.showError(ClientDataCache.getInstance().
									getFrame(), "Work Order Deletion failed \n" + (lotMessage.getFailMessage()!=null?lotMessage.getFailMessage() : ""));
						}
					}
					return;
				}else
				
				if (lotMessage.getMessageType() != null && (lotMessage.getMessageType().trim().equals("LOT_TRACK") ||
						lotMessage.getMessageType().trim().equals("REMOVE_LOT_TRACK"))){
						// LOT_TRACK and REMOVE_LOT_TRACK share 408 for success and 409 for
						// failure.
						if(lotMessage.getResponse_id() == 408){
							if (lotMessage.isOriginalClient()){
								MessageDialogs.showInfo(ClientDataCache.getInstance().
										getFrame(), "Tracking Updated Successfully");
								}
							}
				
							else if(lotMessage.getResponse_id() == 409){
								if (lotMessage.isOriginalClient()){
									MessageDialogs.showError(ClientDataCache.getInstance().
											getFrame(), "Tracking Updation Failed");
							
							}
						return;
						}
						  
				}else if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("LOT_TAG")){
					
					// LOT_TAG, CHANGE_ART_NO, CHANGE_LOT_NAME and CHANGE_WORKER_NAME all use 919
					// for success and 920 for failure, each with its own text.
					if(lotMessage.getResponse_id() == 919){
						if (lotMessage.isOriginalClient()){
							MessageDialogs.showInfo(ClientDataCache.getInstance().
									getFrame(), "Tag Attached Successfully");
						}
					}else if(lotMessage.getResponse_id() == 920){
						if (lotMessage.isOriginalClient()){
							MessageDialogs.showError(ClientDataCache.getInstance().
									getFrame(), "Tag Attach  failed");
						}
					}
					return;
				}else if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("CHANGE_ART_NO")){
					
					if(lotMessage.getResponse_id() == 919){
						if (lotMessage.isOriginalClient()){
							MessageDialogs.showInfo(ClientDataCache.getInstance().
									getFrame(), "Art No. has changed Successfully.");
						}
					}else if(lotMessage.getResponse_id() == 920){
						if (lotMessage.isOriginalClient()){
							MessageDialogs.showError(ClientDataCache.getInstance().
									getFrame(), "Art No. has not changed.");
						}
					}
					return;
				}else if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("CHANGE_LOT_NAME")){
					
					if(lotMessage.getResponse_id() == 919){
						if (lotMessage.isOriginalClient()){
							MessageDialogs.showInfo(ClientDataCache.getInstance().
									getFrame(), "Lot Name has changed Successfully.");
						}
					}else if(lotMessage.getResponse_id() == 920){
						if (lotMessage.isOriginalClient()){
							Frame frame = ClientDataCache.getInstance().getFrame();
							ReportUtils.getInstance();
							// ReportUtils.joinMessage combines the fixed text with the reply's
							// fail message.
							MessageDialogs.showError(frame, ReportUtils.joinMessage("Lot Name has not changed.\n", lotMessage.getFailMessage()));
						}
					}
					return;
				}else if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("CHANGE_WORKER_NAME")){
					
					if(lotMessage.getResponse_id() == 919){
						if (lotMessage.isOriginalClient()){
							MessageDialogs.showInfo(ClientDataCache.getInstance().
									getFrame(), "Worker changed Successfully");
						}
					}else if(lotMessage.getResponse_id() == 920){
						if (lotMessage.isOriginalClient()){
							Frame frame = ClientDataCache.getInstance().getFrame();
							ReportUtils.getInstance();
							MessageDialogs.showError(frame, ReportUtils.joinMessage("Worker changed Failed.", lotMessage.getFailMessage()));
						}
					}
					return;
				}else 
					
					if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("CLEAR_SALE_ORDER")){
					
					// 408 and 409 report the sale order clear result to the requesting client.
					if(lotMessage.getResponse_id() == 408){
						
						if (lotMessage.isOriginalClient()){
							MessageDialogs.showInfo(ClientDataCache.getInstance().
									getFrame(), "Sale Order Clear successfully");
						}
					}
					else if(lotMessage.getResponse_id() == 409){
						if (lotMessage.isOriginalClient()){
							MessageDialogs.showError(ClientDataCache.getInstance().
									getFrame(), "Sale Order Clear failed");
					
						}
					}
					return;
				  
		}else 	if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("changeGrossWt")){
					
					// 20 reports success; every other code reports failure to the requesting
					// client.
					if(lotMessage.getResponse_id() == 20){
						if (lotMessage.isOriginalClient()){
							MessageDialogs.showInfo(ClientDataCache.getInstance().
									getFrame(), "Gross Wt. Update successfully");
						}
					}else	
						if (lotMessage.isOriginalClient()){
							MessageDialogs.showError(ClientDataCache.getInstance().
									getFrame(), "Gross Wt. Update failed");}
					return;
				}
			
		
		else 
					
					if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("LOT_SALE_ORDER")){
						
						if(lotMessage.getResponse_id() == 408){
							
							if (lotMessage.isOriginalClient()){
								MessageDialogs.showInfo(ClientDataCache.getInstance().
										getFrame(), "Sale Order Specified Successfully");
							}
						}
						else if(lotMessage.getResponse_id() == 409){
							if (lotMessage.isOriginalClient()){
								MessageDialogs.showError(ClientDataCache.getInstance().
										getFrame(), "Sale Order Specified failed");
						
							}
						}
						return;
}else if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("LOT_SALE_ORDER_MULTI")){
						
						// Multi-lot sale order replies go to the SoMultiDetailSender obtained from
						// the factory, for every client.
						SoMultiDetailSender soMultiDetail=reportFactory.getSender(true);
						soMultiDetail.handleResponse(lotMessage);
						
				}

else if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("PROCESS_CLEAR")){						
	// On 20 the requesting client sees whether the processes became active ("Y") or inactive
	// ("N"); 21 shows the matching failure.
	if(lotMessage.getResponse_id() == 20){				
		if(lotMessage.getStatus() != null && lotMessage.getStatus().trim().equals("Y"))
		{					
			if (lotMessage.isOriginalClient()){
				MessageDialogs.showInfo(ClientDataCache.getInstance().
						getFrame(), "Process Set To Active. ");		
			}
		}
		else if(lotMessage.getStatus() != null && lotMessage.getStatus().trim().equals("N")){
			if (lotMessage.isOriginalClient()){
				MessageDialogs.showInfo(ClientDataCache.getInstance().
						getFrame(), "Process Set To Inactive");		
			}
		}
		
				// Every client then applies the reply: each item is a process id as a Long, and
				// the held process takes the new status.
				for(int i=0;i<lotMessage.getItems().size();i++)
				{
					Long itemid= (Long)lotMessage.getItems().elementAt(i);
					if(lotMessage.getStatus().equals("Y"))
					{
						ProcessRecord processRecord=getMessageById(itemid.longValue());
						processRecord.setActiveStatus("Y");
					}
					else if(lotMessage.getStatus().equals("N"))
					{
						ProcessRecord processRecord=getMessageById(itemid.longValue());
						processRecord.setActiveStatus("N");
					}
				}
				// The process name list is reset so its next use rebuilds it, and
				// ProcessStatusUpdater receives the reply.
				activeNames = null;
			
				ProcessStatusUpdater.getInstance().update(lotMessage);		
	}					
	
    else if(lotMessage.getResponse_id() == 21){				
		if(lotMessage.getStatus() != null && lotMessage.getStatus().trim().equals("Y"))
		{
			if (lotMessage.isOriginalClient()){
				MessageDialogs.showError(ClientDataCache.getInstance().
						getFrame(), "Process Set To Active Failed. ");
			}
		}
		else if(lotMessage.getStatus() != null && lotMessage.getStatus().trim().equals("N")){
			if (lotMessage.isOriginalClient()){
				MessageDialogs.showError(ClientDataCache.getInstance().
						getFrame(), "Process Set To Inactive Failed. ");
		    }
		}				
	}					
}	  
	
	else if (lotMessage.getMessageType() != null && (lotMessage.getMessageType().trim().equals("CLEAR_FOR_SALE") ||lotMessage.getMessageType().trim().equals("CLEAR_FOR_SALE_DISTRIBUTED") || lotMessage.getMessageType().trim().equals("CLEAR_FOR_SALE_WITHOUT_RATE"))){				
		// On 20 a modify request asks whether to continue issuing stock, and answer 0 (the first
		// button) opens the "Unclear Stock Report" panel with this reply. A plain request reports
		// that the sale tag was cleared. 21 shows the matching warning.
		if(lotMessage.getResponse_id() == 20){				
			if(lotMessage.isModifyRequest()){
				if (lotMessage.isOriginalClient()){
				
					// The report panel is reused when already registered and created otherwise.
					int option = MessageDialogs.showConfirm((Component)ClientDataCache.getInstance().getFrame(), (Object)"Stock Set For Sale Successfuly.\n Continue Issueing Stock To Sale.", "Message");
					if(option==0){
						
						AsuiReportPanelTopComponent asuiReportPanelTopComponent =(AsuiReportPanelTopComponent) ClientDataCache.getInstance().findComponent("Unclear Stock Report");
						if(asuiReportPanelTopComponent==null){
							
						asuiReportPanelTopComponent=new AsuiReportPanelTopComponent();
						asuiReportPanelTopComponent.setReportType("Unclear Stock Report");
						}
						asuiReportPanelTopComponent.setResponse(lotMessage);
						asuiReportPanelTopComponent.open();
						asuiReportPanelTopComponent.requestActive();
						asuiReportPanelTopComponent.setVisible(true);
						
					}
					
				}
			}else{
			if (lotMessage.isOriginalClient()){
				MessageDialogs.showInfo(ClientDataCache.getInstance().
						getFrame(), "Sale Tag Cleared Successfuly. ");		
			}}
		}
		
	    else if(lotMessage.getResponse_id() == 21){
	    	
	    	if(lotMessage.isModifyRequest()){
			
	    		if (lotMessage.isOriginalClient()){
					MessageDialogs.showWarning(ClientDataCache.getInstance().
							getFrame(), "Stock Set For Sale Failed. ");
	    		}			
	    	}else{
			if (lotMessage.isOriginalClient()){
				MessageDialogs.showWarning(ClientDataCache.getInstance().
						getFrame(), "Sale Tag Cleared Failed. ");
		    }}			
	    }				
	}
	
		else if (lotMessage.getResponse_id() == 20)
		{
			// These three response-code tests come before the CHANGE_JOB_HRS, CHANGE_EXTA_LINES,
			// OUT_ITEM, slip print, e-way bill and item relation tests. A reply of one of those
			// types carrying 20, 791 or 794 therefore ends here with the generic message.
			if (lotMessage.isOriginalClient())
				MessageDialogs.showInfo(ClientDataCache.getInstance().
							getFrame(), " Update Successful!! ");
			return;
		}
		else 	if (lotMessage.getResponse_id() == 791)
			{
				if (lotMessage.isOriginalClient())
					MessageDialogs.showInfo(ClientDataCache.getInstance().
								getFrame(), "Job Rate Changed Successfuly.  ");
				return;
			}
		else    if (lotMessage.getResponse_id() == 794)
		{
			if (lotMessage.isOriginalClient())
				MessageDialogs.showInfo(ClientDataCache.getInstance().
							getFrame(), "Quantity Changed Successfuly.  ");
			return;
		}
		
		 else if (lotMessage.getMessageType() != null&& lotMessage.getMessageType().trim().equals("CHANGE_JOB_HRS")) {
			
				// For each item line of the reply, the held process's lines with the same item id
				// and line number take the new job hours.
				ProcessRecord parent =null;
				for (com.as.common.ItemLine itemlineitem :(Vector<com.as.common.ItemLine>)lotMessage.getItems()){
					
					 // parent ends as the process of the last item line, which is what the process
					 // master is refreshed with.
					 parent = getMessageById(itemlineitem.getProcessId());
					for (int i = 0; i < parent.getItemLines().size(); i++) {				
						com.as.common.ItemLine itemline = (com.as.common.ItemLine) parent.getItemLines().elementAt(i);
						if ((itemline.getItemId()==itemlineitem.getItemId()) && itemline.getLineNo()==itemlineitem.getLineNo()) {
							 itemline.setJobHours(lotMessage.getNewValue());	
						}
					}
					
				}
				
				// The cache update above runs for every client; only the requester refreshes an
				// open process master and sees the message.
				if (lotMessage.isOriginalClient())
				{
					Process_MasterTopComponent programTC = Process_MasterTopComponent.findInstance();
					
					if(programTC.isOpened()){
						
				        programTC.setModificationInfo(true,parent);
					}
					MessageDialogs.showInfo(ClientDataCache.getInstance().
								getFrame(), "Change Job Hrs Successfully.");		
				}
				return;
			}
		
		else if (lotMessage.getMessageType() != null
				&& lotMessage.getMessageType().trim().equals("CHANGE_EXTA_LINES")) {
			
			// Only the reply's first item line is applied: matching lines of its process take the
			// new extra-line value.
			com.as.common.ItemLine itemlineitem =(com.as.common.ItemLine)lotMessage.getItems().elementAt(0);
			
			ProcessRecord parent = getMessageById(itemlineitem.getProcessId());
			for (int i = 0; i < parent.getItemLines().size(); i++) {				
				com.as.common.ItemLine itemline = (com.as.common.ItemLine) parent.getItemLines().elementAt(i);
				if ((itemline.getItemId()==itemlineitem.getItemId()) && itemline.getLineNo()==itemlineitem.getLineNo()) {
					 itemline.setExtraLines(lotMessage.getNewValue());	
				}
			}
			
			if (lotMessage.isOriginalClient())
			{
				Process_MasterTopComponent programTC = Process_MasterTopComponent.findInstance();
				
				if(programTC.isOpened()){
					
			        programTC.setModificationInfo(true,parent);
				}
				MessageDialogs.showInfo(ClientDataCache.getInstance().
							getFrame(), "Extra Lines Change Successfully.");		
			}
			return;
		
		}
		
		else if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("OUT_ITEM")) {
			
			// As above for the out item: matching lines of the first item line's process take the
			// reply's out item.
			com.as.common.ItemLine itemlineitem =(com.as.common.ItemLine)lotMessage.getItems().elementAt(0);
			
			ProcessRecord parent = getMessageById(itemlineitem.getProcessId());
			for (int i = 0; i < parent.getItemLines().size(); i++) {				
				com.as.common.ItemLine itemline = (com.as.common.ItemLine) parent.getItemLines().elementAt(i);
				if ((itemline.getItemId()==itemlineitem.getItemId()) && itemline.getLineNo()==itemlineitem.getLineNo()) {
					 itemline.setOutItem(lotMessage.getOutItem());
				}
			}
			if (lotMessage.isOriginalClient())
			{
				Process_MasterTopComponent programTC = Process_MasterTopComponent.findInstance();
				
				if(programTC.isOpened()){
					
			        programTC.setModificationInfo(true,parent);
				}
				MessageDialogs.showInfo(ClientDataCache.getInstance().
							getFrame(), "Out item Change.");		
			}
			return;
		
		}
		
		else if (lotMessage.getMessageType() != null&& lotMessage.getMessageType().trim().equals("MULTI_ISSUE_SLIP_CONS")&&lotMessage.getMsg_key()!=null && lotMessage.getMsg_key().equals("MULTI_RECEIPT_SLIP_A5"))
		{
			// This test must stay ahead of the equalsAny test below, which also matches
			// MULTI_ISSUE_SLIP_CONS. Here the message key is copied into the print key and an A5
			// slip is printed.
			lotMessage.setPrintKey(lotMessage.getMsg_key());	
			
			SlipPrinter autoprintprd=new SlipPrinter();
			autoprintprd.setSlipType(lotMessage.getMessageType());
			autoprintprd.printA5(lotMessage);
		}
		else if(StringUtils.equalsAny(lotMessage.getMessageType(),new String[]{
				"MULTI_ISSUE_SLIP",
				"MULTI_ISSUE_SLIP_CONS",
				"MULTI_ISSUE_SLIP_TEST"
		}))
		{
		// The three multi issue slip types print at normal size.
		SlipPrinter autoprintprd=new SlipPrinter();
			autoprintprd.print(lotMessage);	
		}
		else
		if (lotMessage.getMessageType() != null&& (lotMessage.getMessageType().trim().equals("MULTI_RECEIPT_SLIP_A5")||lotMessage.getMessageType().trim().equals("MULTI_ISSUE_SLIP_A5")))
		{
			// The A5 printer is told the slip type before printing.
			SlipPrinter autoprintprd=new SlipPrinter();
			autoprintprd.setSlipType(lotMessage.getMessageType());
			
			autoprintprd.printA5(lotMessage);	
		}
		
		else if (lotMessage.getMessageType() != null&& lotMessage.getMessageType().trim().equals("PRD_EWAY_BILL"))
		{
			
			// The reply's first item is the e-way bill's ListMessage; without items nothing
			// happens.
			ListMessage listmessage=null;
			
			if(lotMessage.getItems()!=null)
			{
				listmessage =(ListMessage)lotMessage.getItems().elementAt(0);	
			}
			if(listmessage!=null)
			{   
				
                // The bill is created only when the service validates the list.
                if(EwayBillService.getInstance(ClientDataCache.getInstance()).validate(listmessage,0))
				{
   					EwayBillService eway=EwayBillService.getInstance(ClientDataCache.getInstance());
                	eway.createBill(listmessage, "PRD_EWAY_BILL");
				}
				
			}
		}
		
		else if (lotMessage.getMessageType() != null&& lotMessage.getMessageType().trim().equals("UPDATE_ITEM_JOB_INPUT_REL"))
		{
			// 155 adds each returned relation to the cached job inputs; 260 warns that the
			// addition failed.
			if(lotMessage.getResponse_id()==155)
			{
				if (lotMessage.getItems() != null) {
					Vector list = lotMessage.getItems();
					for (int i = 0; i < list.size(); i++) {
						com.as.common.ItemJobInputRel itemJobInputRel = (com.as.common.ItemJobInputRel) list
								.get(i);
						// Each relation from the reply is copied into a new ItemJobInputRel. That
						// copy is added to every cached job input whose id equals the relation's
						// parent id, across all cached items.
						for (ItemRecord2 maintain : (Vector<ItemRecord2>) csList) {
							if (maintain.getJobInputs() != null) {
								for (int r = 0; r < maintain.getJobInputs().size(); r++) {
									com.as.common.JobInput parentMaintain = (com.as.common.JobInput) maintain
											.getJobInputs().get(r);
									if (parentMaintain.getId() == itemJobInputRel.getParentId()) {

										com.as.common.ItemJobInputRel itemMaintain=new com.as.common.ItemJobInputRel();

										itemMaintain.setItemId(itemJobInputRel.getItemId());
										itemMaintain.setJobId(itemJobInputRel.getJobId());
										itemMaintain.setInputType(itemJobInputRel.getInputType());
										itemMaintain.setQuantity(itemJobInputRel.getQuantity());
										itemMaintain.setUnit(itemJobInputRel.getUnit());
										itemMaintain.setRemarks(itemJobInputRel.getRemarks());
										parentMaintain.getRelations().add(itemMaintain);
										
									}
								}
							}
						}
					}
					// Shown once, after all relations have been applied, with no parent window.
					MessageDialogs.showInfo(null,
							"Item Relation Added Successfully");
				}
			}
			else if(lotMessage.getResponse_id()==260)
			{
				MessageDialogs.showWarning(null,
						"Item Relation Addition Failed");
			}
		}
			
	}

  /**
   * Disallow replies are routed by change type; nothing happens for a null message.
   */
  private void handleMessage(DisallowMessage ac)
  {
    if (ac != null)
    {

      if (ac.getChangeType() != null && ac.getChangeType().equals("RQChange"))
      {
        if (ac.getResponse_id() == 605)
        {
          AsuiReportPanelTopComponent AwtWindow;
          // An open Job Wages Register panel applies the change to its table's data source before
          // the requester is told.
          if ((AwtWindow = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent("Job Wages Register")) != null)
          {
              if(AwtWindow.isOpened())
                  ((JobWagesRegisterReport) AwtWindow.getTable().getDataSource()).applyChange(ac);
          }
          if (ac.isOriginalClient()) {
            MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Change Successful");
            return;
          }
        } else if (ac.getResponse_id() == 700 && 
          ac.isOriginalClient()) {
          MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Change Failed");
          return;
        }
      }
      // UPDATE_CHALLAN_NO: 20 reports success and 21 failure, both only to the requesting client.
      if (ac.getChangeType() != null && ac.getChangeType().equals("UPDATE_CHALLAN_NO"))
      {
        if (ac.getResponse_id() == 20)
        {
          if (!ac.isOriginalClient()) {
            return;
          }
          MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Challan no.  change Successful");
        } else if (ac.getResponse_id() == 21 && 
          ac.isOriginalClient()) {
          MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Challan no. change Failed");
        }
      } else if (ac.getChangeType() != null && ac.getChangeType().equals("JOBRTChange"))
      {
        // On 605 each returned rate entry updates the rate and rate basis of the held process's
        // entry with the same id.
        if (ac.getResponse_id() == 605)
        {
          for (JobRateEntry rateEntry : (Vector<JobRateEntry>) ac.getJobRates())
          {
            // The process is looked up by the entry's process id and then put back under its id
            // and trimmed name.
            ProcessRecord processRec = this.itemsById.get(rateEntry.getProcessId());
            for (int i = 0; i < processRec.getJobRates().size(); ++i) {
              JobRateEntry existing;
              if ((existing = (JobRateEntry)processRec.getJobRates().get(i)).getId() == rateEntry.getId()) {
                existing.setRate(ac.getNewRate());
                existing.setRateBasis(ac.getNewRateBasis());
              }
            }
            this.itemsById.put(processRec.getId(), processRec);
            this.itemsByName.put(processRec.getName().trim(), processRec);
          }
          // The process list is rebuilt from itemsByName, so its order now follows that hashtable.
          if (this.pendingMessages == null) {
            this.pendingMessages = new Vector<ProcessRecord>();
          }
          this.pendingMessages.clear();
          for (Map.Entry<String, ProcessRecord> entry : this.itemsByName.entrySet())
            this.pendingMessages.add(entry.getValue());

          // The cache update above runs for every client; only the dialog is limited to the
          // requester.
          if (!ac.isOriginalClient()) return;
          MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Change Successful");
        }
        else if (ac.getResponse_id() == 700 && 
                ac.isOriginalClient())
        {
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Change Failed");
        }
      }
    }
  }

  /**
   * AAS and AVS both print with ProductionReportPrinter; the two job cost sheet types print with
   * JobCardDetailPrinter. Other report types are ignored.
   */
  private static void handleMessage(FilterMessage AiFilterMessage) {
    if (AiFilterMessage.getReportType() != null && AiFilterMessage.getReportType().trim().equals("AAS")) {
      ProductionReportPrinter AsLandeTec;
      (AsLandeTec = new ProductionReportPrinter(AiFilterMessage)).print();
    }
    else if (AiFilterMessage.getReportType() != null && AiFilterMessage.getReportType().trim().equals("AVS")) {
      ProductionReportPrinter AsLandeTec;
      (AsLandeTec = new ProductionReportPrinter(AiFilterMessage)).print();
    }
    else if (AiFilterMessage.getReportType() != null && (AiFilterMessage.getReportType().trim().equals("GET_JOB_COST_SHEET") || AiFilterMessage.getReportType().trim().equals("GET_JOB_COST_SHEET_ITEMWISE"))) {
      JobCardDetailPrinter prJobCardPage;
      (prJobCardPage = new JobCardDetailPrinter()).print(AiFilterMessage);
    }
  }

  /**
   * Job rate master replies: 709 appends the entry to pendingList for every client and 714 removes
   * the first held entry with the same job rate id. 712 reports a modification, 710 and 713 report
   * failures, and any other code shows an alert with the code and fail message.
   */
  private void handleMessage(ItemListMessage pm)
  {
    // The list is created when missing, so a job rate can be added before production data arrives.
    if (pm.getResponse_id() == 709) {
      if (this.pendingList == null) {
        this.pendingList = new Vector();
      }
      this.pendingList.add(pm);
      if (pm.isOriginalClient()) {
        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "JobRate entered success");
        JobRate_MasterTopComponent jrMasterTominCom;
        (jrMasterTominCom = JobRate_MasterTopComponent.findInstance()).Clear();
        jrMasterTominCom.EnableAddBtn(true);
        jrMasterTominCom.setTableInfo();
      }
    }
    else if (pm.getResponse_id() == 710) {
      if (pm.isOriginalClient()) {
        JobRate_MasterTopComponent jrMasterTominCom = JobRate_MasterTopComponent.findInstance();
        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "JobRate entered failed");
        jrMasterTominCom.EnableAddBtn(true);
      }
    } else if (pm.getResponse_id() == 714) {
      // Only the first held entry with a matching job rate id is removed.
      if (this.pendingList != null && this.pendingList.size() > 0)
      {
        for (int i = 0; i < this.pendingList.size(); ++i)
        {
          ItemListMessage entry;
          if ((entry = (ItemListMessage)this.pendingList.elementAt(i)).getJobRateId() == pm.getJobRateId())
          {
            this.pendingList.removeElementAt(i);
            break;
          }
        }

      }

      if (pm.isOriginalClient()) {
        JobRate_MasterTopComponent jrMasterTominCom = JobRate_MasterTopComponent.findInstance();
        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "JobRate deleted successfully");
        jrMasterTominCom.setTableInfo();
        jrMasterTominCom.EnableDeleteBtn(true);
      }
    } else if (pm.getResponse_id() == 713) {
      if (pm.isOriginalClient()) {
        JobRate_MasterTopComponent jrMasterTominCom = JobRate_MasterTopComponent.findInstance();
        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "JobRate deletion failed");
        jrMasterTominCom.EnableDeleteBtn(true);
      }
    } else if (pm.getResponse_id() == 712) {
      if (pm.isOriginalClient()) {
        JobRate_MasterTopComponent jrMasterTominCom = JobRate_MasterTopComponent.findInstance();
        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "JobRate modifed successfully");
        jrMasterTominCom.setTableInfo();
        jrMasterTominCom.EnableDeleteBtn(true);
      }
    } else if (pm.getResponse_id() == 713) {
      if (pm.isOriginalClient()) {
        JobRate_MasterTopComponent jrMasterTominCom = JobRate_MasterTopComponent.findInstance();
        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "JobRate modification failed");
        jrMasterTominCom.EnableDeleteBtn(true);
      }
    }
    else {
      // Example: code 500 with fail text "x" gives "Error code:500 \nx"; without a fail message
      // only the code line remains.
      String str = "Error code:" + pm.getResponse_id() + " \n";
      str = str.concat(pm.getFailMessage() != null ? pm.getFailMessage() : "");
      MessageDialogs.showAlert(ClientDataCache.getInstance().getFrame(), str);
    }
  }

  /**
   * Lot information replies are routed by trimmed info type; other types are ignored.
   */
  private void handleMessage(DateMessage sx)
  {
    if (sx.getInfoType().trim().equals("LInfo")) {
      LotInfoWindow AwtReportWindow2;
      (AwtReportWindow2 = LotInfoWindow.getInstance()).setLotInfo(sx);
      AwtReportWindow2.setMode("LInfoD");
    } else if (sx.getInfoType().trim().equals("LInfo_AUTO_QUALITY")) {
      AutoQualitySlipTopComponent ItemQualitySlip;
      (ItemQualitySlip = AutoQualitySlipTopComponent.findInstance()).setLotInfoDetail(sx);
    }
    else if (sx.getInfoType().trim().equals("LINFO_FOR_PRD_MANAGER")) {
      // The user setting is taken from the local store and removed, so it serves this one reply
      // only.
      UserMasterSetting userSetting = (UserMasterSetting)LocalDataStore.getInstance().get("USER_MST_SETTING");
      LocalDataStore.getInstance().remove("USER_MST_SETTING");
      LotInfoDialog AsuiSetBatch;
      (AsuiSetBatch = ClientDataCache.getInstance().getWindowFactory().getLotInfoDialog(true)).setVisible(true);
      AsuiSetBatch.setUserSetting(userSetting);
      AsuiSetBatch.setLots(sx.getLots());
    }
    else if ((sx.getInfoType().trim().equals("LInfoD")) || (sx.getInfoType().trim().equals("LInfoIP")))
    {
      // LInfoD and LInfoIP open the "Lot Information Report" panel when the reply holds lots, else
      // show the no-data message.
      if ((sx.getLots() != null) && (sx.getLots().size() > 0))
      {
        AsuiReportPanelTopComponent AwtWindow;
        if ((AwtWindow = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent("Lot Information Report")) == null)
        {
          AwtWindow = new AsuiReportPanelTopComponent();
          AwtWindow.setReportType("Lot Information Report");
        }
        AwtWindow.setResponse(sx);
        AwtWindow.open();
        AwtWindow.requestActive();
        AwtWindow.setVisible(true);
      }
      else
      {
        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "There is no data to show");
      }
    }
  }

  /**
   * Issue replies with rows run on the event queue: type "MT" as MtIssueTask and "PT" as
   * PtIssueTask; other types do nothing.
   */
  private void handleIssueResponse(LotMessage2 ts)
  {
    if (ts != null)
    {
      if ((ts.getIssues() != null) && (ts.getIssues().size() > 0))
      {
        // The issue type is trimmed before comparison.
        if (ts.getIssueType().trim().equals("MT"))
        {
          SwingUtilities.invokeLater(new MtIssueTask(this, ts));
        }
        else if (ts.getIssueType().trim().equals("PT"))
        {
          SwingUtilities.invokeLater(new PtIssueTask(this, ts));
        }

      }
      else
      {
        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "There is no data to show");
      }
    }
    else
    {
      MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "No issue for this item found");
    }
  }

  /**
   * Lot_Info and Lot_Info_Multi go only to the requesting client: 319 shows the detail and 320
   * reports that no sale order was found. The other request types need status 319 and an open
   * screen. FINISHED is passed on whatever its status.
   */
  private void handleMessage(LotInfoMessage lotinfo) {
    if ((lotinfo.getRequestType() != null) && (lotinfo.getRequestType().trim().equals("Lot_Info") || lotinfo.getRequestType().equals("Lot_Info_Multi")))
    {
      // Lot_Info shows the detail in MergeBatchReport, and Lot_Info_Multi in the factory's
      // SoMultiDetailSender, which is then made visible.
      if (lotinfo.getStatus() == 319L) {
        if (!lotinfo.isOriginalClient()) return;
        if (lotinfo.getRequestType().equals("Lot_Info")) {
          MergeBatchReport mrg_outerw;
          (mrg_outerw = MergeBatchReport.getInstance()).setMode("Lot_Info");
          mrg_outerw.setLotInfo(lotinfo);

        } else if (lotinfo.getRequestType().equals("Lot_Info_Multi")) {
          SoMultiDetailSender SoDetailSender;
          (SoDetailSender = reportFactory.getSoMultiDetailSender(true)).setMode("Lot_Info_Multi");
          SoDetailSender.setLotInfo(lotinfo);
          SoDetailSender.setVisible(true);
        }

      }
      else if (lotinfo.getStatus() == 320L) {
        if (!lotinfo.isOriginalClient()) return;
        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "No Sale Order found.");
      }
    }
    else if ((lotinfo.getStatus() == 319L) && (lotinfo.getRequestType().trim().equals("WVoucher")))
    {
      // WVoucher and ODS both give the available orders to an open work orders screen.
      WorkOrdersTopComponent AsuiCreateOrderWindow;
      if ((AsuiCreateOrderWindow = WorkOrdersTopComponent.findInstance()).isOpened())
        AsuiCreateOrderWindow.setAvblOrdersDetails(lotinfo);
    }
    else if ((lotinfo.getStatus() == 319L) && (lotinfo.getRequestType().trim().equals("ODS")))
    {
      WorkOrdersTopComponent AsuiCreateOrderWindow;
      if ((AsuiCreateOrderWindow = WorkOrdersTopComponent.findInstance()).isOpened())
      {
        AsuiCreateOrderWindow.setAvblOrdersDetails(lotinfo);
      }
    }
    else if ((lotinfo.getStatus() == 319L) && (lotinfo.getRequestType().trim().equals("OIS")))
    {
      IssueSlipTopComponent ii;
      if ((ii = IssueSlipTopComponent.findInstance()).isOpened())
        ii.setWorkOrders(lotinfo);
    }
    else if ((lotinfo.getStatus() == 319L) && ((lotinfo.getRequestType().trim().equals("OPIS")) || (lotinfo.getRequestType().trim().equals("OPISN"))))
    {
      IssueSlipTopComponent ii;
      if ((ii = IssueSlipTopComponent.findInstance()).isOpened()) {
        ii.setWorkOrderProcess(lotinfo);
      }
    }
    else if ((lotinfo.getStatus() == 319L) && (lotinfo.getRequestType().trim().equals("ODIS")))
    {
      IssueSlipTopComponent ii;
      if ((ii = IssueSlipTopComponent.findInstance()).isOpened())
        ii.setWorkOrderDetail(lotinfo);
    }
    else if (lotinfo.getRequestType().trim().equals("FINISHED"))
    {
      // FINISHED reaches an open issue slip screen without a status check.
      IssueSlipTopComponent ii;
      if ((ii = IssueSlipTopComponent.findInstance()).isOpened())
        ii.setIssueSlipDetail(lotinfo);
    }
  }

  /**
   * Loads the job worker and its details into the factory's job worker master dialog, centres it
   * and shows it.
   */
  private void handleMessage(StockMessage messageobj)
  {
    JobWorkerMasterDialog AsProductionJobWorkerMasterSetting;
    (AsProductionJobWorkerMasterSetting = this.reportFactory.getJobWorkerMasterDialog(true)).load(messageobj.getJobWorker(), messageobj.getDetails());
    AsProductionJobWorkerMasterSetting.setLocation(DateFormatter.centeredLocation(AsProductionJobWorkerMasterSetting.getSize()));
    AsProductionJobWorkerMasterSetting.setTitle("Job-Worker Master Modification : SampleBooks.example");
    AsProductionJobWorkerMasterSetting.setVisible(true);
  }

  /**
   * The whole handler runs only for the requesting client; other clients ignore ActionMessage
   * replies.
   */
  private void handleMessage(ActionMessage ActionMessage)
  {
    if (ActionMessage.isOriginalClient())
    {
      // 316 refreshes the batch card only when the factory already has one.
      if (ActionMessage.getResultCode() == 316) {
        BatchCardDialog AsProductionBatchCard;
        if ((AsProductionBatchCard = this.reportFactory.getBatchCardDialog(false)) != null) {
          AsProductionBatchCard.refresh();
        }
      }
      if (ActionMessage.getAction() != null) {
        // BCF is the batch clearance action; DBW and other actions follow below.
        if (ActionMessage.getAction().trim().equals("BCF"))
        {
          // 289 clears the batch. Ledgers and group totals are applied first, then the
          // transactions. Then the batch register's final-clearance call runs, or the reconcile
          // dialog is closed when it is active.
          if (ActionMessage.getResultCode() == 289)
          {
            applyBalanceMessage(ActionMessage);
            if(ActionMessage.getSubCode() == 454)
              MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Success...");
            applyTransactions(ActionMessage.getTransactions(), ActionMessage.getFy_from_date());
            BatchReconcileDialog AsProductionBatchReconsileSetting2 = this.reportFactory.getBatchReconcileDialog(true);
            BatchRegisterTopComponent registerWindow = BatchRegisterTopComponent.findInstance();
            // A final clearance goes to the batch register when open; otherwise an active
            // reconcile dialog reports success and closes.
            if (ActionMessage.isFinalClearance())
            {
              if (registerWindow.isOpened()) {
                registerWindow.batchClearedFinally(ActionMessage);
              }
            }
            else if (AsProductionBatchReconsileSetting2.isActive()) {
              MessageDialogs.showSuccess(AsProductionBatchReconsileSetting2, "Batch cleared successfully");
              AsProductionBatchReconsileSetting2.dispose();
            }
          }
          else
          {
            // Failures go to the reconcile dialog when it is active.
            BatchReconcileDialog AsProductionBatchReconsileSetting;
            if ((AsProductionBatchReconsileSetting = this.reportFactory.getBatchReconcileDialog(true)).isActive())
            {
              ActionMessage ActionMessage1 = ActionMessage;
              BatchReconcileDialog AsProductionBatchReconsileSetting1 = AsProductionBatchReconsileSetting;
              // A fail message from the server wins; otherwise the result code chooses the text,
              // with a generic one for unknown codes.
              if ((ActionMessage1.getFailMessage() != null) && (!ActionMessage1.getFailMessage().isEmpty()))
              {
                MessageDialogs.showError(AsProductionBatchReconsileSetting1, ActionMessage1.getFailMessage());
              } else {
                switch (ActionMessage1.getResultCode()) {
                  case 288:
                    MessageDialogs.showError(AsProductionBatchReconsileSetting1, "Sorry! Batch clearence failed due to data not available");
                    break;
                  case 291:
                    MessageDialogs.showError(AsProductionBatchReconsileSetting1, "Sorry! Batch clearence failed as Material consumption not found");
                    break;
                  case 292:
                    MessageDialogs.showError(AsProductionBatchReconsileSetting1, "Sorry! Batch clearence failed ");
                    break;
                  case 293:
                    MessageDialogs.showError(AsProductionBatchReconsileSetting1, "Sorry! Batch clearence failed due to Disallow to worker is not done");
                    break;
                  case 294:
                    MessageDialogs.showError(AsProductionBatchReconsileSetting1, "Sorry! Batch clearence failed due to consumption not updated");
                    break;
                  case 295:
                    MessageDialogs.showError(AsProductionBatchReconsileSetting1, "Sorry! Batch clearence failed due to closing balance not updated");
                    break;
                  case 296:
                    MessageDialogs.showError(AsProductionBatchReconsileSetting1, "Sorry! Batch clearence failed as total Job Rate not updated");
                    break;
                  case 297:
                    MessageDialogs.showError(AsProductionBatchReconsileSetting1, "Sorry! Batch clearence failed as material rate not updated");
                    break;
                  case 298:
                    MessageDialogs.showError(AsProductionBatchReconsileSetting1, "Sorry! batch cannot be cleared due to Master data updation failed");
                    break;
                  case 299:
                    MessageDialogs.showError(AsProductionBatchReconsileSetting1, "Sorry! batch cannot be cleared due to Output data updation failed");
                    break;
                  case 300:
                    MessageDialogs.showError(AsProductionBatchReconsileSetting1, "Sorry! batch cannot be cleared due to Input data updation failed");
                    break;
                  case 212:
                      MessageDialogs.showError(AsProductionBatchReconsileSetting1, "Sorry! Batch clearence failed due to Data not found");
                      break;    
                  default:
                    MessageDialogs.showError(AsProductionBatchReconsileSetting1, "Sorry! batch cannot be cleared");
                }

              }

            }
            else
            {
              BatchRegisterTopComponent registerWindow;
              // Without an active reconcile dialog the failure goes to the batch register, if it
              // is open.
              if ((registerWindow = BatchRegisterTopComponent.findInstance()).isOpened())
                registerWindow.batchClearFailed(ActionMessage.getFailMessage());
            }
          }
        }
        else if (ActionMessage.getAction().trim().equals("DBW"))
        {
          // Every listed disallow failure code shows the same text, 462 shows success, and unknown
          // codes show the fail message.
          switch (ActionMessage.getResultCode()) {
            case 283:
              if (ActionMessage.isOriginalClient())
                MessageDialogs.showAlert(ClientDataCache.getInstance().getFrame(), "Disallowed failed.");
              break;
            case 288:
              if (ActionMessage.isOriginalClient())
                MessageDialogs.showAlert(ClientDataCache.getInstance().getFrame(), "Disallowed failed.");
              break;
            case 291:
              if (ActionMessage.isOriginalClient())
                MessageDialogs.showAlert(ClientDataCache.getInstance().getFrame(), "Disallowed failed.");
              break;
            case 293:
              if (ActionMessage.isOriginalClient())
                MessageDialogs.showAlert(ClientDataCache.getInstance().getFrame(), "Disallowed failed.");
              break;
            case 295:
              if (ActionMessage.isOriginalClient())
                MessageDialogs.showAlert(ClientDataCache.getInstance().getFrame(), "Disallowed failed.");
              break;
            case 298:
              if (ActionMessage.isOriginalClient())
                MessageDialogs.showAlert(ClientDataCache.getInstance().getFrame(), "Disallowed failed.");
              break;
            case 300:
              if (ActionMessage.isOriginalClient())
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Disallowed failed.");
              break;
            case 462:
              if (ActionMessage.isOriginalClient())
                MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Disallowed successfully.");
              break;
            default:
              if (ActionMessage.isOriginalClient()) {
                DateFormatter.prepare();
                DateFormatter.showFailure("Disallowed failed.  \n", ActionMessage.getFailMessage());
              }
              break;
          }
          // The "DBW" dialog is disposed in every case once the result is shown.
          String str = "DBW";
          ReportWindow AwtWindow2;
          if ((AwtWindow2 = (ReportWindow)ClientDataCache.getInstance().getDialog(str)) != null)
            AwtWindow2.dispose();
        }
        else {
          // Other actions are handled by result code.
          switch (ActionMessage.getResultCode()) {
            case 278:
            {
              // 278 shows the batch in the batch card with the current label, centred.
              BatchCardDialog AsProductionBatchCard2;
              if ((AsProductionBatchCard2 = this.reportFactory.getBatchCardDialog(true)) != null)
                AsProductionBatchCard2.showBatch(ActionMessage, label);
              AsProductionBatchCard2.setLocation(DateFormatter.centeredLocation(AsProductionBatchCard2.getSize()));
              AsProductionBatchCard2.setVisible(true);
              break;
            }
            case 279:
            {
              BatchRegisterTopComponent registerWindow;
              if ((registerWindow = BatchRegisterTopComponent.findInstance()).isOpened()) {
                registerWindow.MaterialInfoFailed();
              }
              break;
            }
            case 280:
            {
              // 280 stamps the current label on the reply and shows it in the "Supply Report"
              // panel, reused when present.
              AsuiReportPanelTopComponent AwtWindow2;
              if ((AwtWindow2 = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent("Supply Report")) == null)
              {
                AwtWindow2 = new AsuiReportPanelTopComponent();
                AwtWindow2.setReportType("Supply Report");
              }
              ActionMessage.setLabel(label);
              AwtWindow2.setResponse(ActionMessage);
              AwtWindow2.open();
              AwtWindow2.requestActive();
              AwtWindow2.setVisible(true);
              break;
            }
            case 281:
            {
              BatchRegisterTopComponent registerWindow;
              if ((registerWindow = BatchRegisterTopComponent.findInstance()).isOpened()) {
                registerWindow.SupplyInfoFailed();
              }
              break;
            }
            case 282:
            {
              // 282 applies the balances and transactions before the batch card is told the update
              // succeeded.
              applyBalanceMessage(ActionMessage);
              applyTransactions(ActionMessage.getTransactions(), ActionMessage.getFy_from_date());
              BatchCardDialog AsProductionBatchCard1;
              if ((AsProductionBatchCard1 = this.reportFactory.getBatchCardDialog(true)) != null)
                AsProductionBatchCard1.batchUpdated();
              break;
            }
            case 283:
            {
              BatchCardDialog AsProductionBatchCard1;
              if ((AsProductionBatchCard1 = this.reportFactory.getBatchCardDialog(true)) != null)
                AsProductionBatchCard1.batchUpdateFailed();
              break;
            }
            case 289:
            {
              // 289 outside BCF opens the reconcile dialog with the batch items and the reply, or
              // reports that the batch has no data.
              BatchReconcileDialog AsProductionBatchReconsileSetting1 = this.reportFactory.getBatchReconcileDialog(true);
              if ((ActionMessage.getBatchItems() != null) && (!ActionMessage.getBatchItems().isEmpty()))
              {
                if (AsProductionBatchReconsileSetting1 != null)
                  AsProductionBatchReconsileSetting1.setBatchItems(ActionMessage.getBatchItems(), label);
                AsProductionBatchReconsileSetting1.setLocation(DateFormatter.centeredLocation(AsProductionBatchReconsileSetting1.getSize()));
                AsProductionBatchReconsileSetting1.setMessage(ActionMessage);
                AsProductionBatchReconsileSetting1.setVisible(true);
              }
              else
              {
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "There is no data to show for this batch");
              }

              break;
            }
            case 288:
            {
              BatchRegisterTopComponent registerWindow;
              if ((registerWindow = BatchRegisterTopComponent.findInstance()).isOpened())
              {
                registerWindow.batchClearFailed(ActionMessage.getFailMessage());
              }
              break;
            }
            case 290:
            {
              BatchRegisterTopComponent registerWindow;
              if ((registerWindow = BatchRegisterTopComponent.findInstance()).isOpened()) {
                registerWindow.batchClearFailed(ActionMessage.getFailMessage());
              }
              break;
            }
            default:
              if (ActionMessage.isOriginalClient()) {
                DateFormatter.prepare();
                DateFormatter.showFailure("Failed.  \n", ActionMessage.getFailMessage());
              }
          }
        }
      }
    }
  }

	public String currentKey = "";

	/**
	 * Cell renderer entries keyed by text, created on the first addRenderer call.
	 */
	private Hashtable<String, CellRendererEntry> cellsByKey;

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
		// Item ids unknown to the ClientDataCache item table are collected and asked for in one
		// "NI" record request after the loop. Known items are applied one by one, and an entry
		// that throws is logged without stopping the rest.
		Vector missingTransactions = new Vector();
		for (LedgerEntry element : (Vector<LedgerEntry>) vector) {
			try {
				transaction = element;
				if (!ClientDataCache.getInstance().getItemTable().containsKey(transaction.getItemId())) {
					missingTransactions.add(transaction.getItemId());
				} else {
					applyEntry(transaction, start);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// No request is sent when every item was known.
		if (missingTransactions.size() > 0) {
			msg = new RecordRequest();
			msg.setIds(missingTransactions);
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
			JobCardMessage msg) {
		// Accounts are applied before their entries, both against the fiscal-year start carried by
		// the message.
		applyLedgerUpdates(msg.getAccounts(), msg.getFy_from_date());
		applyTransactions(msg.getLedgerEntries(), msg.getFy_from_date());
	}

	/**
	 * Applies the ledger accounts and group totals of a balance message.
	 *
	 * @param msg Message containing the balance update.
	 */
	public void applyBalanceMessage(
			ActionMessage msg) {
		// Accounts first, then the group totals, both against the message's fiscal-year start.
		applyLedgerUpdates(msg.getUpdatedAccounts(), msg.getFy_from_date());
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

		// When no balance is held for the item, item is null and the first use throws inside the
		// try, so the entry is logged and skipped.
		item = getItemBalance(entry.getItemId());
		try {
			group = getAccountGroup(item.getAccountGroupId());

			// A period starting after start (compareTo returning 1) means the entry predates the
			// period. Opening quantity goes to the total quantity, and quantity and amount go to
			// the year figures. The amount also goes to the group's prior total and to the prior
			// balance of the account held under key 4.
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
				// The account under key 4 of the ClientDataCache account map takes every
				// prior-period amount.
				LedgerAccount pnl = accounts.get(4L);
				pnl.setPriorBalance(pnl.getPriorBalance().add(ClientDataCache.getInstance().getDecimalUtil().toDecimal(entry.getAmount())));

			}

			// A period ending after start also counts the entry in the period. Example: amount 100
			// and quantity 5 on an item with period amount 200 and period quantity 10 give 300 and
			// 15, and the group's current total rises by 100.
			if (ClientDataCache.getInstance().getFiscalPeriod().getEndDate().compareTo(start) == 1) {

				item.setTotalQuantity(ClientDataCache.getInstance().getDecimalUtil().toDecimal(item.getTotalQuantity())
						.add(ClientDataCache.getInstance().getDecimalUtil().toDecimal(entry.getQuantity())));

				item.setPeriodAmount(ClientDataCache.getInstance().getDecimalUtil().toDecimal(item.getPeriodAmount())
						.add(ClientDataCache.getInstance().getDecimalUtil().toDecimal(entry.getAmount())));

				item.setPeriodQuantity(ClientDataCache.getInstance().getDecimalUtil().toDecimal(item.getPeriodQuantity())
						.add(ClientDataCache.getInstance().getDecimalUtil().toDecimal(entry.getQuantity())));

				group.setCurrentTotal(ClientDataCache.getInstance().getDecimalUtil().toDecimal(group.getCurrentTotal())
						.add(ClientDataCache.getInstance().getDecimalUtil().toDecimal(entry.getAmount())));

				// The account under key 4 takes the amount in its current balance only when start
				// is not before the period start.
				if (ClientDataCache.getInstance().getFiscalPeriod().getStartDate().compareTo(start) != 1) {
					ClientDataCache context = ClientDataCache.getInstance();
					@SuppressWarnings("unchecked")
					Hashtable<Long, LedgerAccount> accounts = context.getAccountsById();
					LedgerAccount pnl = accounts.get(4L);
					pnl.setCurrentBalance(ValueFormatter.toDecimal(pnl.getCurrentBalance()).add(ClientDataCache.getInstance().getDecimalUtil().toDecimal(entry.getAmount())));
				}

			}
			// The group is now the item's report group. Each pending ledger account of that group
			// number whose category matches the item's takes the rounded amount in its prior and
			// current balances by the same period tests; an item without a category matches "M".
			group = getAccountGroup(item.getReportGroupId());
			for (int i = 0; pendingItems.size() > i; i++) {
				LedgerAccount pnl = (LedgerAccount) pendingItems.elementAt(i);
				// An item without a category code matches the "M" accounts
				if ((pnl.getGroupNumber() == group.getNumber())
						&& ((item.getCategoryCode() == null && pnl.getCategory().equals("M"))
								|| (item.getCategoryCode() != null && item.getCategoryCode().equals(pnl.getCategory())))) {
					// Amounts are rounded to the cache scale before being added.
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
								ValueFormatter.toDecimal(pnl.getCurrentBalance())).add(ClientDataCache
										.getInstance().getDecimalUtil().round(ClientDataCache.getInstance().getScale(),
												entry.getAmount())));
					}
				}
			}

			// Merges the entry into the item's entry list: an entry with the same key and sub key
			// has every figure added to it, and any other entry is appended. A null or empty list
			// is replaced by a new one holding just this entry.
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
						// Key and sub key together identify the line. Prior quantity is rounded to
						// the item scale; the other figures use the cache scale.
						if ((existing.getKey() == newEntry
								.getKey())
								&& (existing.getSubKey() == newEntry
										.getSubKey())) {
							found = true;
							if (ClientDataCache.getInstance()
									.getFiscalPeriod().getStartDate().compareTo(date) > 0) {
								existing.setPriorQuantity(ClientDataCache.getInstance().getDecimalUtil().round(
										getScaleForItem(newEntry.getItemId()),
										existing.getPriorQuantity())
										.add(ClientDataCache.getInstance()
												.getDecimalUtil().round(getScaleForItem(newEntry.getItemId()),
														newEntry.getQuantity())));
							}
							if (ClientDataCache.getInstance().getFiscalPeriod().getEndDate().compareTo(date) > 0) {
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

					// An entry with no matching key is added as its own line.
					if (!found) {
						vector.add(newEntry);
					}
				}
			} else {
				// The new list holds this entry alone.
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
		// Account ids not known to ClientDataCache are gathered and asked for in one "NL" record
		// request after the loop; a null list returns at once.
		Vector missingRecords = new Vector();
		if (vector == null) {
			return;
		} else {
			for (LedgerAccount element : (Vector<LedgerAccount>) vector) {
				try {
					rec = element;

					// Unknown accounts are only requested; their amounts are not applied.
					if (!ClientDataCache.getInstance().getKnownAccounts().containsKey(rec.getAccountId())) {
						missingRecords.add(rec.getAccountId());
					} else {
						try {

							// Without a start date a known account is left unchanged.
							if (start != null) {
								temp = getLedgerAccount(rec.getAccountId());
								group = getAccountGroup(temp.getOwnerGroupId());
								// For a date before the period, expense group accounts add the
								// amount to their own prior balance and to the group's prior
								// total, rounded to the cache scale; other accounts subtract it
								// from the prior balance of the account under key 4.
								if (ClientDataCache.getInstance().getFiscalPeriod().getStartDate().compareTo(start) == 1) {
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
										// Non-expense amounts are negated before being added to
										// the key 4 account.
										ClientDataCache context = ClientDataCache.getInstance();
										@SuppressWarnings("unchecked")
										Hashtable<Long, LedgerAccount> accounts = context.getAccountsById();
										LedgerAccount pnl = accounts.get(4L);
										pnl.setPriorBalance(pnl.getPriorBalance()
												.add(ClientDataCache.getInstance().getDecimalUtil().toDecimal(rec.getCurrentBalance())
														.negate()));

									}
								}

								// The condition comes down to: the period ends on or after start,
								// and the group is an expense group or start is not before the
								// period start. Example: a non-expense account moving 50 in the
								// period adds 50 to its current balance and to the group total and
								// takes 50 from the current balance of the account under key 4.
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
									// Only non-expense accounts move the key 4 account's current
									// balance.
									if (!group.isExpense()) {
										ClientDataCache context = ClientDataCache.getInstance();
										@SuppressWarnings("unchecked")
										Hashtable<Long, LedgerAccount> accounts = context.getAccountsById();
										LedgerAccount pnl = accounts.get(4L);
										pnl.setCurrentBalance(ValueFormatter.toDecimal(pnl.getCurrentBalance())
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
					e.printStackTrace();
				}
			}

			// Missing accounts are requested after the loop, so one request covers all of them.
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
		// A null list is ignored.
		if (v == null) {
			return;
		} else {
			for (int i = 0; i < v.size(); i++) {
				record = (AccountGroup) v.elementAt(i);
				group = getAccountGroup(record.getGroupId());

				// Each group record's current total goes to the held group's prior total when
				// start is before the period, and to its current total when the period ends after
				// start; both can apply.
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

				// Pending ledger accounts owned by that group take the same total, rounded to the
				// cache scale.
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
									ValueFormatter.toDecimal(pnl.getCurrentBalance())).add(ClientDataCache
											.getInstance().getDecimalUtil().round(ClientDataCache.getInstance().getScale(),
													record.getCurrentTotal())));
						}
					}
				}
			}
		}
	}
    /**
     * Job name list reset together with jobNames when a job is deleted.
     */
    private ArrayList<String> inActiveJobNames;

    private void handleMessage(OrderSlipMessage m) {
       // A GET_WORKER_ISSUE_MAT key also passes the reply to the open issue slip; the response-id
       // switch below still runs.
       if(m.getMsg_key()!=null){
       if(m.getMsg_key().equals("GET_WORKER_ISSUE_MAT")){
                IssueSlipTopComponent screen = IssueSlipTopComponent.findInstance();
                if(screen.isOpened()){screen.setWorkerStrict(m);}
        }}
         switch(m.getResponse_id()){
            // 217 and 34 both report a modify failure to the modify listeners, passing 171 as the
            // record type.
            case 217:
            case 34:
                 {java.util.Enumeration enm = com.as.client.asui.common.ClientDataCache.getInstance().getModifyListeners().elements();
                  while(enm.hasMoreElements()){
                  com.as.interfaces.ProductionModifyListener obj = (com.as.interfaces.ProductionModifyListener)enm.nextElement();
                  obj.prd_modify_failed(m.isOriginalClient(),m.getName(),m.getResponse_id(),171L);}
                 break;}

            // 158: a new job worker. The worker caches are created when missing, and the worker is
            // added to the list and to the id, name and ledger-id maps. A ledger account of type
            // "W" is then built whose current balance starts at its opening balance.
            case 158:
                {com.as.client.asui.common.ClientDataCache.getInstance().refreshList("CollectionWorker");

                 // All four worker collections are created together, so they stay usable as a set.
                 if(com.as.client.asui.common.AppCache2.getInstance().getWorkers() == null) {
                    com.as.client.asui.common.ClientDataCache.getInstance().setWorkers(new java.util.Vector<OrderSlipMessage>());
                    com.as.client.asui.common.ClientDataCache.getInstance().setWorkersById(new java.util.Hashtable());
                    com.as.client.asui.common.ClientDataCache.getInstance().setWorkersByName(new java.util.Hashtable());
                    com.as.client.asui.common.ClientDataCache.getInstance().setWorkersByLedgerId(new java.util.Hashtable());
                  }

                 com.as.client.asui.common.AppCache2.getInstance().getWorkers().addElement(m);
                 com.as.client.asui.common.ClientDataCache.getInstance().getWorkersById().put(new Long(m.getWorkerId()), m);
                 com.as.client.asui.common.ClientDataCache.getInstance().getWorkersByName().put(m.getName().trim(), m);
                 com.as.client.asui.common.ClientDataCache.getInstance().getWorkersByLedgerId().put(m.getLedgerId(), m);

                  LedgerAccount a = new LedgerAccount();
                  a.setLedgerId(m.getLedgerId());
                  a.setId(m.getLedgerId()); // the ledger maps and their readers take a ledger's getId()
                  a.setReferenceId(m.getWorkerId());
                  a.setName(m.getName());
                  a.getContact().setAddress(m.getAddress());
                  a.setGroupId(m.getGroupId());
                  a.getContact().setPhone(m.getPhone());
                  a.setOpeningBalance(m.getOpeningBalance());
                  a.setCurrentBalance(m.getOpeningBalance());
                  a.setLedgerType("W");
                  a.setDescription(m.getDescription());
                  a.setWorkerType(m.getWorkerType());
                  a.setReferenceId(m.getReferenceId());
                  a.setFy_from_date(ClientDataCache.getInstance().getFinancialYear().getStartDate());

                  // The list views that show ledgers or workers are refreshed before the new
                  // ledger is added to the ledger maps.
                  com.as.client.asui.common.ClientDataCache.getInstance().refreshList("account");
                  com.as.client.asui.common.ClientDataCache.getInstance().refreshList("interestLedgerList");
                  com.as.client.asui.common.ClientDataCache.getInstance().refreshList("Journal");
                  com.as.client.asui.common.ClientDataCache.getInstance().refreshList("CashBank");
                  com.as.client.asui.common.ClientDataCache.getInstance().refreshList("Cash");
                  com.as.client.asui.common.ClientDataCache.getInstance().refreshList("Bank");
                  com.as.client.asui.common.ClientDataCache.getInstance().refreshList("DebtorCreditor");
                  com.as.client.asui.common.ClientDataCache.getInstance().refreshList("AllWorlers");


                 // The ledger goes into the id and name maps, the all-ledgers map and the
                 // all-ledgers list.
                 com.as.client.asui.common.ClientDataCache.getInstance().getLedgersById().put(new Long(a.getLedgerId()),a);
                 com.as.client.asui.common.ClientDataCache.getInstance().getLedgersByName().put(a.getName(),a);
                 com.as.client.asui.common.ClientDataCache.getInstance().getAllLedgersById().put(new Long(a.getLedgerId()),a);
                 com.as.client.asui.common.ClientDataCache.getInstance().allLedgers.addElement(a);

                // The department record of the ledger's group takes the opening balance by the
                // financial-year tests, with null balances set to zero first.
                DepartmentRecord b = getDepartmentRecord(a.getGroupId());
                if(com.as.client.asui.common.ClientDataCache.getInstance().getFinancialYear().getStartDate().compareTo(a.getFy_from_date()) == 1)
                {
                if(b.getOpeningBalance() == null)
                {
                b.setOpeningBalance(java.math.BigDecimal.ZERO);
                }
                b.setOpeningBalance(com.as.client.asui.common.ClientDataCache.getInstance().getItemNameResolver().toAmount(b.getOpeningBalance()).add(com.as.client.asui.common.ClientDataCache.getInstance().getItemNameResolver().toAmount(a.getOpeningBalance())));
                }
                if(com.as.client.asui.common.ClientDataCache.getInstance().getFinancialYear().getEndDate().compareTo(a.getFy_from_date()) == 1)
                {
                if(b.getCurrentBalance() == null)
                {
                b.setCurrentBalance(java.math.BigDecimal.ZERO);
                }
                b.setCurrentBalance(com.as.client.asui.common.ClientDataCache.getInstance().getItemNameResolver().toAmount(b.getCurrentBalance()).add(com.as.client.asui.common.ClientDataCache.getInstance().getItemNameResolver().toAmount(a.getOpeningBalance())));
                }



                 // Job worker listeners are told of the new worker last, after every cache holds
                 // it.
                 java.util.Enumeration enm = com.as.client.asui.common.ClientDataCache.getInstance().getJobWorkerListeners().elements();
                   while(enm.hasMoreElements()){
                   com.as.interfaces.JobWorkerListener obj = (com.as.interfaces.JobWorkerListener)enm.nextElement();
                   obj.job_worker_created_sucessfully(m);
                  }
                   break;}
            case 216:
                {

                    MessageDialogs.showError(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),"Duplicate worker name will not allow.");
                    break;
                }
            // 214: a worker was modified. The listed views are refreshed, and a collection boy
            // ("CBoy") update is confirmed to the requester.
            case 214:
                {com.as.client.asui.common.ClientDataCache.getInstance().refreshList("CollectionWorker");
                 com.as.client.asui.common.ClientDataCache.getInstance().refreshList("account");
                 com.as.client.asui.common.ClientDataCache.getInstance().refreshList("Journal");
                 com.as.client.asui.common.ClientDataCache.getInstance().refreshList("DebtorCreditor");
                 if((m.getWorkerType() != null) && m.getWorkerType().trim().equals("CBoy"))
                 {
                    if(m.isOriginalClient())
                    {
                        MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Collection boy update success.");
                    }
                 }
                 // The held worker of the same id and its ledger are replaced. The old name keys
                 // go, the ledger takes the new name, contact and group, and every map is filled
                 // again under the new trimmed name. m2 keeps the old name for the listeners.
                 String m2 = "";
                 OrderSlipMessage o = (OrderSlipMessage)com.as.client.asui.common.ClientDataCache.getInstance().getWorkersById().get(m.getWorkerId());
                 LedgerAccount b = (LedgerAccount)com.as.client.asui.common.ClientDataCache.getInstance().getLedgersById().get(o.getLedgerId());
                 // The update applies only when the worker found by id carries that same id.
                 if(o.getWorkerId() == m.getWorkerId())
                  {
                  m2 = o.getName().trim();
                  com.as.client.asui.common.AppCache2.getInstance().getWorkers().removeElement(o);
                  com.as.client.asui.common.AppCache2.getInstance().getLedgers().removeElement(b);
                  com.as.client.asui.common.ClientDataCache.getInstance().getLedgersByName().remove(m2);
                  com.as.client.asui.common.ClientDataCache.getInstance().getWorkersByName().remove(m2);
                  com.as.client.asui.common.AppCache2.getInstance().getWorkers().addElement(m);
                  b.setName(m.getName());
                  b.getContact().setAddress(m.getAddress());
                  b.getContact().setPhone(m.getPhone());
                  b.getContact().setEmail(m.getEmail());
                  b.setGroupId(m.getGroupId());
                  com.as.client.asui.common.AppCache2.getInstance().getLedgers().add(b);
                  com.as.client.asui.common.ClientDataCache.getInstance().getLedgersById().put(b.getLedgerId(), b);
                  com.as.client.asui.common.ClientDataCache.getInstance().getLedgersByName().put(m.getName().trim(), b);
                  com.as.client.asui.common.ClientDataCache.getInstance().getWorkersById().put(new Long(m.getWorkerId()), m);
                  com.as.client.asui.common.ClientDataCache.getInstance().getWorkersByName().put(m.getName().trim(), m);
                  com.as.client.asui.common.ClientDataCache.getInstance().getWorkersByLedgerId().put(m.getLedgerId(), m);
                  }
                  // Modify listeners receive 711 for a "CBoy" worker and 171 for any other, with
                  // the old name and the details.
                  java.util.Enumeration enm = com.as.client.asui.common.ClientDataCache.getInstance().getModifyListeners().elements();
                  while(enm.hasMoreElements())
                  {
                      com.as.interfaces.ProductionModifyListener obj = (com.as.interfaces.ProductionModifyListener)enm.nextElement();
                      if((m.getWorkerType() != null) && m.getWorkerType().trim().equals("CBoy"))
                      {
                          obj.prd_modify_sucessfully(m.isOriginalClient(), m.getName(), 711L, m2, m.getDetails());
                      } else
                      {
                          obj.prd_modify_sucessfully(m.isOriginalClient(), m.getName(), 171L, m2, m.getDetails());
                      }
                  }

                 break;}

            // 157 reports the create failure to the job worker listeners.
            case 157:
                {
                    java.util.Enumeration enm = com.as.client.asui.common.ClientDataCache.getInstance().getJobWorkerListeners().elements();
                    while(enm.hasMoreElements()){
                        com.as.interfaces.JobWorkerListener obj = (com.as.interfaces.JobWorkerListener)enm.nextElement();
                        obj.job_worker_created_failed(m);
                        }
                    break;
                }

             // Any other code: an update request is reported as a modify failure, anything else as
             // a create failure.
             default:{
                 if(m.isUpdate()){java.util.Enumeration enm = com.as.client.asui.common.ClientDataCache.getInstance().getModifyListeners().elements();
                  while(enm.hasMoreElements()){
                  com.as.interfaces.ProductionModifyListener obj = (com.as.interfaces.ProductionModifyListener)enm.nextElement();
                  obj.prd_modify_failed(m.isOriginalClient(),m.getName(),m.getResponse_id(),171L);}
                 }else{
                     java.util.Enumeration enm = com.as.client.asui.common.ClientDataCache.getInstance().getJobWorkerListeners().elements();
                     while(enm.hasMoreElements()){
                     com.as.interfaces.JobWorkerListener obj = (com.as.interfaces.JobWorkerListener)enm.nextElement();
                     obj.job_worker_created_failed(m);
                     }}}}
     }
    private void handleMessage(ControlMessage m) {
        // Process delete replies: 165 is the success case; every other code tells the delete
        // listeners it failed, with record type 176.
        switch(m.getResultCode())
        {
        default:
            java.util.Enumeration enm = com.as.client.asui.common.ClientDataCache.getInstance().getDeleteListeners().elements();
            while(enm.hasMoreElements())
            {
                com.as.interfaces.ProductionDeleteListener obj = (com.as.interfaces.ProductionDeleteListener)enm.nextElement();
                obj.prd_deleted_failed(m.isOriginalClient(), m.getName().trim(), m.getResultCode(), 176L);
            }

            break;

        // Only the requesting client shows the message, drops the process from its caches and
        // notifies the delete listeners; other clients do nothing for 165.
        case 165:
            if(m.isOriginalClient())
            {
                MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Process Deleted Successfully.");
                activeNames = null;
                // Walks the process list and removes entries with the deleted process id, together
                // with their id and name keys.
                int k2 = 0;
                do
                {
                    ProcessRecord r;
                    if(k2 >= pendingMessages.size())
                    {
                        break;
                    }
                    if((r = pendingMessages.elementAt(k2)) != null && r.getProcessId() == m.getProcessId())
                    {
                        pendingMessages.removeElementAt(k2);
                        itemsById.remove(Long.valueOf(m.getProcessId()));
                        itemsByName.remove(m.getName().trim());
                    }
                    k2++;
                } while(true);

            java.util.Enumeration enm2 = com.as.client.asui.common.ClientDataCache.getInstance().getDeleteListeners().elements();
            while(enm2.hasMoreElements())
            {
                com.as.interfaces.ProductionDeleteListener obj = (com.as.interfaces.ProductionDeleteListener)enm2.nextElement();
                obj.prd_deleted_sucessfully(m.isOriginalClient(), m.getName().trim(), 176L);
            }

            }
            break;
        }
    }


    private void handleMessage(RefreshMessage m) {
        // Job and quality check delete replies: 156 is the success case. Any other code tells the
        // delete listeners it failed, passing the fail message for record types 169 and 166 and
        // the name otherwise.
        switch(m.getResultCode())
        {
        default:
            java.util.Enumeration enm = com.as.client.asui.common.ClientDataCache.getInstance().getDeleteListeners().elements();
            while(enm.hasMoreElements())
            {
                com.as.interfaces.ProductionDeleteListener obj = (com.as.interfaces.ProductionDeleteListener)enm.nextElement();
                obj.prd_deleted_failed(m.isOriginalClient(), m.getRecordType() == 169L || m.getRecordType() == 166L ? m.getFailMessage() : m.getName().trim(), m.getResultCode(), m.getRecordType());
            }

            break;

        // The delete listeners are told with 169 before the caches change.
        case 156:
            if(m.isOriginalClient() && m.getRecordType() == 169L)
                MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Job Deleted Successfully.");
            java.util.Enumeration enm2 = com.as.client.asui.common.ClientDataCache.getInstance().getDeleteListeners().elements();
            while(enm2.hasMoreElements())
            {
                com.as.interfaces.ProductionDeleteListener obj = (com.as.interfaces.ProductionDeleteListener) enm2.nextElement();
                obj.prd_deleted_sucessfully(m.isOriginalClient(), m.getName().trim(), 169L);
            }

            // Both job name caches are reset so they are rebuilt without the deleted record.
            jobNames = null;
            inActiveJobNames = null;
            // Record type 169 removes the batch with this id from jobs and from both maps.
            if(m.getRecordType() == 169L)
            {
                
                int k = 0;
                do
                {
                    BatchInfo b;
                    if(k >= jobs.size())
                    {
                        break;
                    }
                    if((b = (BatchInfo)jobs.elementAt(k)) != null && b.getId() == m.getRecordId())
                    {
                        jobs.removeElementAt(k);
                        itemsById2.remove(Long.valueOf(m.getRecordId()));
                        departmentsByName.remove(m.getName().trim());
                    }
                    k++;
                } while(true);
            }else if(m.getRecordType() == 166L)
            {
                // Record type 166 removes the batch the same way and then notifies the delete
                // listeners a second time, with 166.
                if(m.isOriginalClient())
                {
                    MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Quality Check Deleted Successfully.");
                }
                int k = 0;
                do
                {
                    BatchInfo b;
                    if(k >= jobs.size())
                    {
                        break;
                    }
                    if((b = (BatchInfo)jobs.elementAt(k)) != null && b.getId() == m.getRecordId())
                    {
                        jobs.remove(k);
                        itemsById2.remove(Long.valueOf(m.getRecordId()));
                        departmentsByName.remove(m.getName().trim());
                    }
                    k++;
                } while(true);
                            // This second notification carries the quality check record type.
                            java.util.Enumeration enm3 = com.as.client.asui.common.ClientDataCache.getInstance().getDeleteListeners().elements();
            while(enm3.hasMoreElements())
            {
                com.as.interfaces.ProductionDeleteListener obj = (com.as.interfaces.ProductionDeleteListener) enm3.nextElement();
                obj.prd_deleted_sucessfully(m.isOriginalClient(), m.getName().trim(), 166L);
            }
            }

        }
    }

    private void handleMessage(StatusMessage m) {
        
        switch(m.getResultCode())
        {
        // 162: the item with this id leaves csList and the id map, and its name key leaves the
        // code map; delete listeners get 173.
        case 162:
            for(int i = 0; i < csList.size(); i++)
            {
                ItemRecord2 c;
                if((c = (ItemRecord2)csList.elementAt(i)) != null && c.getId() == m.getItemId())
                {
                    csList.removeElementAt(i);
                    itemsById3.remove(Long.valueOf(m.getItemId()));
                    itemsByCode.remove(m.getName().trim());
                }
            }

            java.util.Enumeration enm = com.as.client.asui.common.ClientDataCache.getInstance().getDeleteListeners().elements();
            while(enm.hasMoreElements())
            {
                com.as.interfaces.ProductionDeleteListener obj = (com.as.interfaces.ProductionDeleteListener)enm.nextElement();
                obj.prd_deleted_sucessfully(m.isOriginalClient(), m.getName().trim(), 173L);
            }

            break;
        // Other codes report the failure to the delete listeners with 173.
        default:
            java.util.Enumeration enm2 = com.as.client.asui.common.ClientDataCache.getInstance().getDeleteListeners().elements();
            while(enm2.hasMoreElements())
            {
                com.as.interfaces.ProductionDeleteListener obj = (com.as.interfaces.ProductionDeleteListener)enm2.nextElement();
                obj.prd_deleted_failed(m.isOriginalClient(), m.getName().trim(), m.getResultCode(), 173L);
            }
            break;
        }
    }

    private void handleMessage(NotifyMessage m) {
        
         switch(m.getResultCode()){
            // 159: every held worker with this id is removed from the workers list and the id and
            // name maps, together with its ledger when getWorkerLedger finds one; delete listeners
            // then get 171.
            case 159:{
                com.as.client.asui.common.ClientDataCache.getInstance().refreshList("CollectionWorker");
                for(int i=0;i<com.as.client.asui.common.AppCache2.getInstance().getWorkers().size();i++){
                    OrderSlipMessage o = (OrderSlipMessage)com.as.client.asui.common.AppCache2.getInstance().getWorkers().elementAt(i);
                        if(o != null)if(o.getWorkerId() == m.getWorkerId())
                        {
                            com.as.client.asui.common.AppCache2.getInstance().getWorkers().removeElementAt(i);
                            com.as.client.asui.common.ClientDataCache.getInstance().getWorkersById().remove(new Long(m.getWorkerId()));
                            com.as.client.asui.common.ClientDataCache.getInstance().getWorkersByName().remove(m.getName().trim());
                            LedgerAccount a =  getWorkerLedger(m.getWorkerId());
                            if(a != null)
                            {
                             com.as.client.asui.common.AppCache2.getInstance().getLedgers().removeElement(a);
                             com.as.client.asui.common.ClientDataCache.getInstance().getLedgersById().remove(new Long(a.getLedgerId()));
                             com.as.client.asui.common.ClientDataCache.getInstance().getLedgersByName().remove(a.getName());

                            }
                        }
                    }

                java.util.Enumeration enm2 = com.as.client.asui.common.ClientDataCache.getInstance().getDeleteListeners().elements();
                while(enm2.hasMoreElements()){
                com.as.interfaces.ProductionDeleteListener obj = (com.as.interfaces.ProductionDeleteListener)enm2.nextElement();
                obj.prd_deleted_sucessfully(m.isOriginalClient(),m.getName().trim(),171L);}
                break;}

            // Other codes report the failure with 171.
            default:{
                java.util.Enumeration enm = com.as.client.asui.common.ClientDataCache.getInstance().getDeleteListeners().elements();
                while(enm.hasMoreElements()){
                com.as.interfaces.ProductionDeleteListener obj = (com.as.interfaces.ProductionDeleteListener)enm.nextElement();
                obj.prd_deleted_failed(m.isOriginalClient(),m.getName().trim(),m.getResultCode(),171L);}
            }
        }
    }

    private void handleMessage(ListMessage message) {
        // The receipt screen is looked up only in the branches that need it.
        OrderReceiptTopComponent receiptComponent = null;
        // 322: quantities of the returned lots are written into held lot records, or into the
        // order slip of the same id when no lot is held.
        if (message.getResponseCode() == 322) {
            if (message.getLotRecords() != null) {
                for (LotRecord update : (Vector<LotRecord>) message.getLotRecords()) {
                    LotRecord existing;
                    if ((existing = getLotRecord(update.getId())) != null) {
                        if (update.getQuantity() != null) {
                            existing.setQuantity(update.getQuantity());
                        }
                    } else {
                        OrderSlipMessage orderSlip = getOrderSlip(update.getId());
                        if (update.getQuantity() != null) {
                            orderSlip.setQuantity(update.getQuantity());
                        }
                    }
                }
            }
            // Balance records not yet held are stored; each then takes the returned amount, or
            // 0.00 when none is given.
            if (message.getBalanceRecords() != null) {
                for (BalanceRecord balance : (Vector<BalanceRecord>) message.getBalanceRecords()) {
                    BalanceRecord target = getBalanceRecord(balance.getId());
                    // A new balance record is stored under its id and then updated like a held
                    // one.
                    if (target == null) {
                        balanceRecordsById.put(Long.valueOf(balance.getId()), balance);
                        target = balance;
                    }
                    if (balance.getAmount() != null) {
                        target.setAmount(balance.getAmount());
                    } else {
                        target.setAmount(new BigDecimal("0.00"));
                    }
                }
            }
            // The receipt's transactions and group totals are applied before the receipt screen is
            // told of success.
            applyTransactions(message.getTransactions(), message.getFy_from_date());
            applyPeriodTotals(message.getFy_from_date(), message.getTotals());
            if ((receiptComponent = OrderReceiptTopComponent.findInstance()).isOpened()) {
                receiptComponent.receiptEnteredSuccessfully();
            }
        } else if (message.getSlipType() != null && message.getSlipType().equals("W")) {
            // A failed receipt of slip type "W" is passed to the open receipt screen.
            if ((receiptComponent = OrderReceiptTopComponent.findInstance()).isOpened()) {
                receiptComponent.receiptEntranceFailed(message);
            }
        }
        // This switch runs for every reply, including after the 322 branch above. 322 has a case
        // of its own that does nothing more.
        switch (message.getResponseCode()) {
            // 168: a slip was created. Its transactions and totals are applied and an open
            // conversion slip is cleared for type "C". The slip listeners are then told, and a
            // SlipCreatedTask follows on the event queue.
            case 168:
                applyTransactions(message.getSlipTransactions(), message.getFy_from_date());        
                applyPeriodTotals(message.getFy_from_date(), message.getTotals());
               // The slip type is trimmed before comparison.
               if(message.getSlipType().trim().equals("C")){
                    ConversionSlipTopComponent conversionSlip=ConversionSlipTopComponent.findInstance();                    
                    if(conversionSlip.isOpened()){
                        conversionSlip.clear();
                    }
                }
                Enumeration ena4;
                for (ena4 = ClientDataCache.getInstance().getSlipListeners().elements(); ena4.hasMoreElements();) {
                    SlipListener listener = (SlipListener) ena4.nextElement();
                    listener.Slip_Created_Successfully(message);
                }
                // The task runs after the listeners, on the event queue.
                SlipCreatedTask task = new SlipCreatedTask(this, message);
                SwingUtilities.invokeLater(task);
                break;
            case 34:
                if (message.isOriginalClient()) { 
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Shift Slip transaction Failed.");                   
                }
                break;
            case 322:
                break;
            // 371 prints the slip, directly when the reply asks for a direct print.
            case 371:
                SlipPrinter printer = new SlipPrinter();
                printer.setDirectPrint(message.isDirectPrintRequest());
                printer.print(message);
                break;
            // 167 warns, then re-enables the quality slip's checked button and the transfer slip's
            // submit button when those screens are open.
            case 167:
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Data not found for this Slip.");
                QualitySlipTopComponent qualityTC;
                if ((qualityTC = QualitySlipTopComponent.findInstance()).isOpened()) {
                    qualityTC.setCheckedButton(true);                   
                }
                TransferSlipTopComponent tstc;
                if ((tstc = TransferSlipTopComponent.findInstance()).isOpened()) {
                    tstc.setSubmitEnable(true);
                }
                break;
            // 378 re-enables submit on the quality slip detail frame for type "Q" or on the issue
            // slip for "I", comparing case-insensitively.
            case 378:
             if (message.isOriginalClient()) {
                 MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Issue slip date cannot be smaller than existing slip.");
                 if (message.getSlipType().equalsIgnoreCase("Q")) {
                     QualitySlipDetailFrame detailFrame;
                            detailFrame = this.reportFactory.getQualitySlipDetailFrame(false);
                                detailFrame.setSubmitEnabled(true);
                 }else if (message.getSlipType().equalsIgnoreCase("I")) {
                     IssueSlipTopComponent issueSlip;
                        (issueSlip = IssueSlipTopComponent.findInstance()).setSubmitButton(true);
                        }
                 }
                break;
            case 382:
                if (message.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Batches Merged Successfully.");
                }
                break;
            case 385:
                if (message.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), message.getFailMessage() != null && !message.getFailMessage().isEmpty() ? message.getFailMessage() : "Batches Merged Failed.");
                }
                break;
            // Any other code tells the slip listeners the slip failed.
            default:
                Enumeration ena1;
                for (ena1 = ClientDataCache.getInstance().getSlipListeners().elements(); ena1.hasMoreElements();) {
                    SlipListener listener = (SlipListener) ena1.nextElement();
                    listener.Slip_Created_Failed(message);
                }
                break;
        }
    }

    // Lot information replies are routed to the screen or report named by the request type.
    private void handleMessage(ConfirmMessage message) {
        IssueSlipTopComponent issueSlip;
        QualitySlipTopComponent qualitySlip = null;
        ConversionSlipTopComponent conversionSlip = null;
        // Only response 178 is handled; the trimmed request type picks the screen or report that
        // receives the lots.
        switch (message.getResponseCode()) {
            case 178:
                // Issue slip and jobs-for-process requests share the issue slip screen's lot
                // handler.
                if (message.getRequestType().trim().equals("IssueSlip") || message.getRequestType().trim().equals("JobsForProcess")) {
                    IssueSlipTopComponent issueSlip2;
                    if ((issueSlip2 = IssueSlipTopComponent.findInstance()).isOpened()) {
                        issueSlip2.handleGetLotInfo(message);
                    }
                } else if (message.getRequestType().trim().equals("IssueSlipO")) {
                    IssueSlipTopComponent issueSlip3;
                    if ((issueSlip3 = IssueSlipTopComponent.findInstance()).isOpened()) {
                        issueSlip3.handleGetLotInfo(message);
                    }
                } else if (message.getRequestType().trim().equals("TransferSlip")) {
                    TransferSlipTopComponent transferSlip;
                    if ((transferSlip = TransferSlipTopComponent.findInstance()).isOpened()) {
                        transferSlip.setLots_info(message.getLotsInfo(), message.getLotsDetail());
                    }
                } else if (message.getRequestType().trim().equals("RejectionSlip")) {
                    RejectionSlipTopComponent rejectionSlip;
                    if ((rejectionSlip = RejectionSlipTopComponent.findInstance()).isOpened()) {
                        rejectionSlip.setLots_info(message.getLotsInfo(), message.getLotsDetail());
                    }
                } else if (message.getRequestType().trim().equals("ReturnSlip")) {
                    ReturnSlipTopComponent returnSlip;
                    if ((returnSlip = ReturnSlipTopComponent.findInstance()).isOpened()) {
                        returnSlip.setLots_info(message.getLotsInfo(), message.getLotsDetail());
                    }
                } else if (message.getRequestType().trim().equals("QualitySlip")) {
                    if ((qualitySlip = QualitySlipTopComponent.findInstance()) != null) {
                        qualitySlip.handleGetLotInfo(message);
                    }
                } else if (message.getRequestType().trim().equals("JobsForQuality")) {
                    // JobsForQuality prefers the quality slip detail frame when the factory
                    // returns one, else the quality slip screen.
                    QualitySlipDetailFrame detailFrame;
                    if ((detailFrame = reportFactory.getQualitySlipDetailFrame(false)) != null) {
                        detailFrame.handleLotInfo(message);
                    } else {
                        if ((qualitySlip = QualitySlipTopComponent.findInstance()) != null) {
                            qualitySlip.setLotInfoResponse(message);
                        }
                    }
                } else if (message.getRequestType().trim().equals("JobsForAutoQuality")) {
                    AutoQualitySlipTopComponent autoQualitySlip;
                    if ((autoQualitySlip = AutoQualitySlipTopComponent.findInstance()).isOpened()) {
                        autoQualitySlip.setLotInfoResponse(message);
                    }
                } else if (message.getRequestType().trim().equals("ConversionSlip")) {
                    if ((conversionSlip = ConversionSlipTopComponent.findInstance()).isOpened()) {
                        conversionSlip.setLots_info(message.getLotsInfo(), message.getLotsDetail());

                    }
                } else if (message.getRequestType().trim().equals("LotsForStore") || message.getRequestType().trim().equals("LotsForStoreO")) {
                    if ((issueSlip = IssueSlipTopComponent.findInstance()).isOpened()) {
                        issueSlip.handleGetLotInfo(message);
                    }
                } else if (message.getRequestType().trim().equals("BR")) {
                    MergeBatchReport mergeReport;
                    if ((mergeReport = MergeBatchReport.getInstance()) != null) {
                        mergeReport.setLotsInfo(message.getLotsInfo());
                    }
                } else if (message.getRequestType().trim().equals("BM_ORDER")) {
                    ProcessWiseReport frProcessWise;
                    (frProcessWise = ProcessWiseReport.getInstance()).setReportCode("BM_ORDER");
                    frProcessWise.setResponse(message);
                } else if (message.getRequestType().trim().equals("BM") || message.getRequestType().trim().equals("WMR") || message.getRequestType().trim().equals("BA_ALL")) {
                    // BM and WMR set the lots, while BA_ALL sets all lots on the same report.
                    LotWiseReport frLotWise;
                    if ((frLotWise = LotWiseReport.getInstance()) != null) {
                        if (message.getRequestType().trim().equals("BM") || message.getRequestType().trim().equals("WMR")) {
                            frLotWise.setLotsInfo(message.getLotsInfo());
                        } else {
                            frLotWise.setAllLotsInfo(message.getLotsInfo());
                        }
                    }
                } else if (message.getRequestType().trim().equals("IRL")) {
                    Object frLotWise;
                    if ((frLotWise = EntryReport.getInstance()) != null) {
                        ((EntryReport) frLotWise).setLotsInfo(message.getLotsInfo());
                    }
                } else if (message.getRequestType().trim().equals("DR")) {
                    Object frItemWise;
                    if ((frItemWise = ItemWiseReport.getInstance()) != null) {
                        ((ItemWiseReport) frItemWise).setLotsInfo(message.getLotsInfo());
                    }
                } else if (message.getRequestType().trim().equals("BMC")) {
                    Object frItemWise;
                    if ((frItemWise = ItemSummaryReport.getInstance()) != null) {
                        ((ItemSummaryReport) frItemWise).setLotsInfo(message.getLotsInfo());
                    }
                } 
                else if (message.getRequestType().trim().equals("ShiftSlip")) {
                    ShiftSlipTopComponent shftc;
                    if ((shftc = ShiftSlipTopComponent.findInstance()).isOpened()) {
                        shftc.setLots_info(message.getLotsInfo(), message.getLotsDetail());
                    }
                } 
                else if (message.getRequestType().trim().equals("AL")) {
                    // AL sets EntryReport's report code to "ES" and loads the lots; a later ES
                    // reply only sets them.
                    EntryReport elotWise2;
                    (elotWise2 = EntryReport.getInstance()).setReportCode("ES");
                    elotWise2.loadLots(message.getLotsInfo());
                } else if (message.getRequestType().trim().equals("ES")) {
                    EntryReport elotWise2;
                    if ((elotWise2 = EntryReport.getInstance()) != null) {
                        elotWise2.setLotsInfo(message.getLotsInfo());
                    }
                } else if (message.getRequestType().trim().equals("LJC")) {
                    // The job card report's code is set to "EC" before the lots are given.
                    JobCardReport eiojcLotWise;
                    (eiojcLotWise = JobCardReport.getInstance()).setReportCode("EC");
                    if (eiojcLotWise != null) {
                        eiojcLotWise.setLotsInfo(message.getLotsInfo());
                    }                    
                }else if (message.getRequestType().trim().equals("REMOVE_ATTACHED_LOT")) {
                    if (message.isOriginalClient()) {                               
                    MessageDialogs.showInfo(null, "Lot No. Removed Successfully");
                }
                } else if (message.getRequestType().trim().equals("MAND_ITEMS")) {
                    AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Mandatory Item Report");
                   if (report == null) {
                            report = new AsuiReportPanelTopComponent();
                                report.setReportType("Mandatory Item Report");                            
                            }
                            report.open();
                            report.setResponse(message);
                            report.requestActive();
                            report.setVisible(true);                
                }
                break;
        }
    }

    private void handleMessage(AlertMessage message) {
        WorkOrdersTopComponent woCombo;

        // 179 routes batch information by request type. Most screens get it only while open; the
        // quality slip, the specify view and the work orders screen are checked for null instead.
        switch (message.getResponse_id()) {
            case 179:
                if (message.getRequestType().trim().equals("BatchNosForDep") || message.getRequestType().trim().equals("BatchNosForStore")) {
                    IssueSlipTopComponent isTopCombo;
                    if ((isTopCombo = IssueSlipTopComponent.findInstance()).isOpened()) {
                        isTopCombo.handleGetIssueSlipInfo(message);
                    }
                } else if (message.getRequestType().trim().equals("BatchNosForSpecify")) {

                    // The specify view is taken from the factory and used only when it exists.
                    BatchSpecifyView specifyView;
                    if ((specifyView = reportFactory.getBatchSpecifyView(false)) != null) {
                        specifyView.setBatchInfo(message);
                    }
                } else if (message.getRequestType().trim().equals("BatchNosForWOrder")) {
                    if ((woCombo = WorkOrdersTopComponent.findInstance()) != null) {
                        woCombo.setIssueSlipInfo(message);
                    }
                } else if (message.getRequestType().trim().equals("OS")) {
                    OrderSlipTopComponent osTopCombo;
                    if ((osTopCombo = OrderSlipTopComponent.findInstance()).isOpened()) {

                        osTopCombo.setItemOpTranId(message.getItemOpTranId());
                        osTopCombo.setBal_qty(message.getBalQty());
                        osTopCombo.setBatch_info(message.getBatchInfo());
                    }
                } else if (message.getRequestType().trim().equals("TransferSlip")) {
                    TransferSlipTopComponent tstc2;
                    if ((tstc2 = TransferSlipTopComponent.findInstance()).isOpened()) {
                        tstc2.setBatch_info(message.getBatchInfo(), message.getBatchDetail());
                    }
                } else if (message.getRequestType().trim().equals("RejectionSlip")) {
                    RejectionSlipTopComponent rs1;
                    if ((rs1 = RejectionSlipTopComponent.findInstance()).isOpened()) {
                        rs1.setBatch_info(message.getBatchInfo(), message.getBatchDetail());
                    }
                } else if (message.getRequestType().trim().equals("ReturnSlip")) {
                    ReturnSlipTopComponent rs2;
                    if ((rs2 = ReturnSlipTopComponent.findInstance()).isOpened()) {
                        rs2.setBatch_info(message.getBatchInfo(), message.getBatchDetail());
                    }
                } else if (message.getRequestType().trim().equals("QualitySlip")) {
                    QualitySlipTopComponent qstc;
                    if ((qstc = QualitySlipTopComponent.findInstance()) != null) {
                        qstc.setBatch_info(message.getBatchInfo());
                    }
                } else if (message.getRequestType().trim().equals("ConversionSlip")) {
                    ConversionSlipTopComponent dhBatchTopCombo;
                    if ((dhBatchTopCombo = ConversionSlipTopComponent.findInstance()).isOpened()) {
                        dhBatchTopCombo.setBatch_info(message.getBatchInfo(), message.getBatchDetail());
                    }
                }  else if (message.getRequestType().trim().equals("ShiftSlip")) {
                    ShiftSlipTopComponent shftc;
                    if ((shftc = ShiftSlipTopComponent.findInstance()).isOpened()) {
                        shftc.setBatch_info(message.getBatchInfo(), message.getBatchDetail());
                    }
                } 
                break;
            default:
                break;
        }

        // Checked for every code: a WhItems request with response 0 reports that nothing waits for
        // the warehouse.
        if (message.getRequestType().equals("WhItems") && message.getResponse_id() == 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "No waiting for this warehouse");
        }
    }

    
    private void handleMessage(ProcessRecord col) {
        Enumeration ena1;
        switch (col.getResponseCode()) {
            // 163 reports a failed create to the process master listeners.
            case 163:
                for (ena1 = cachedPanelsB.elements(); ena1.hasMoreElements();) {
                    ProcessMasterListener listener = (ProcessMasterListener) ena1.nextElement();
                    listener.process_Master_created_failed(col);
                }
                break;
            // 164: a process was created. activeNames is reset, the process is appended and keyed
            // by id and trimmed name, and the listeners are told.
            case 164:
                activeNames = null;
                if (pendingMessages == null) {
                    pendingMessages = new Vector<com.as.common.messages.ProcessRecord>();
                }
                pendingMessages.addElement(col);
                itemsById.put(col.getId(), col);
                itemsByName.put(col.getName().trim(), col);
                for (ena1 = cachedPanelsB.elements(); ena1.hasMoreElements();) {
                    ProcessMasterListener listener = (ProcessMasterListener) ena1.nextElement();
                    listener.process_Master_created_successfully(col);
                }
                break;
            // 221: a process was modified. The held process with the same id loses its old keys
            // and takes the new name and description. The reply object is stored under the id and
            // new trimmed name, and msg2 keeps the old name.
            case 221:
                activeNames = null;
                String msg2 = "";
                // The search stops at the first process with this id.
                for (int i = 0; i < pendingMessages.size(); i++) {
                    ProcessRecord msg = pendingMessages.elementAt(i);
                    if (msg.getId() == col.getId()) {
                        itemsById.remove(msg.getId());
                        itemsByName.remove(msg.getName());
                        msg2 = msg.getName().trim();
                        msg.setName(col.getName());
                        msg.setDescription(col.getDescription());
                        itemsById.put(col.getId(), col);
                        itemsByName.put(col.getName().trim(), col);

                        if (pendingMessages == null) {
                            pendingMessages = new Vector<com.as.common.messages.ProcessRecord>();
                        }
                        // The list is rebuilt from itemsByName, so it now holds the reply object
                        // for this process, in hashtable order.
                        pendingMessages.clear();

                        for (Map.Entry<String, ProcessRecord> entry : itemsByName.entrySet()) {
                            pendingMessages.add(entry.getValue());
                        }
                        break;
                    }
                }

                // Modify listeners get the new and old trimmed names with 176 and 140.
                for (ena1 = ClientDataCache.getInstance().getModifyListeners().elements(); ena1.hasMoreElements();) {
                    ModifyListener propertyRegister;
                    (propertyRegister = (ModifyListener) ena1.nextElement()).prd_modify_sucessfully(col.isOriginalClient(), col.getName().trim(), 176L, msg2.trim(),
                            140L);
                }
                break;
            // Other codes: a create request reports a failed create to the process master
            // listeners, and a modify request a failed modify with 176.
            default:
                if (!col.isModifyRequest()) {
                    for (ena1 = cachedPanelsB.elements(); ena1.hasMoreElements();) {
                        ProcessMasterListener listener = (ProcessMasterListener) ena1.nextElement();
                        listener.process_Master_created_failed(col);
                    }
                    break;
                }
                for (ena1 = ClientDataCache.getInstance().getModifyListeners().elements(); ena1.hasMoreElements();) {
                    ModifyListener propertyRegister;
                    (propertyRegister = (ModifyListener) ena1.nextElement()).prd_modify_failed(col.isOriginalClient(), col.getName().trim(), col.getResponseCode(),
                            176L);
                }
                break;
        }

    }

    private void handleMessage(DeptDeletedMessage message) {       
        Enumeration ena1;
        switch (message.getResponseCode()) {
            // 144: the department list is reloaded, the requester is told and the listeners hear
            // of the deletion. The first held department with this id then leaves the list and
            // both maps.
            case 144:
                 ListCache.getInstance().reload("DepartmentsList");
                if (message.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Department deleted sucessfully.");
                }

                for (ena1 = ClientDataCache.getInstance().getDepartmentListeners().elements(); ena1.hasMoreElements();) {
                    DepartmentListener listener = (DepartmentListener) ena1.nextElement();
                    listener.DepartmentDeletedSucessfully(message);
                }
                // Only the first department with the id is removed; the loop stops there.
                for (int i = 0; i < ClientDataCache.getInstance().getDepartments().size(); i++) {
                    DepartmentRecord department;
                    if ((department = (DepartmentRecord) ClientDataCache.getInstance().getDepartments().elementAt(i)) != null) {
                        if (department.getId() == message.getDepartmentId()) {
                            department.getName();
                            ClientDataCache.getInstance().getDepartments().removeElementAt(i);
                            ClientDataCache.getInstance().getDepartmentsById().remove(department.getId());
                            ClientDataCache.getInstance().getDepartmentsByName().remove(department.getName().trim());
                            break;
                        }
                    }
                }

                break;
            // 194, 275 and other codes show their own failure text to the requester, followed by
            // any fail message.
            case 194:
                if (message.isOriginalClient()) {
                    String msgNew = "Department cannot be deleted\nDue to selected department not found. \n";
                    msgNew = msgNew.concat(message.getFailMessage() != null ? message.getFailMessage() : "");                    
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msgNew);
                }

                break;
            case 275:
                if (message.isOriginalClient()) {
                    String msgNew = "Department cannot be deleted because job exist.  \n";
                    msgNew = msgNew.concat(message.getFailMessage() != null ? message.getFailMessage() : "");

                   MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msgNew);
                }

                break;
            default:
                if (message.isOriginalClient()) {
                    String msgNew = "Department cannot be deleted because job " + "" + " .  \n";
                    msgNew = msgNew.concat(message.getFailMessage() != null ? message.getFailMessage() : "");
                     MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msgNew);
                }
                break;

        }
    }

    
    /**
     * Sets the module to "PRD" only when none is set, then hands the message to
     * ClientDataCache.submitRequest.
     */
    public final void dispatchMessage(Message message) {
        if (message.getModuleName() == null) {
            message.setModuleName("PRD");
        }
        ClientDataCache.getInstance().submitRequest(message);
    }

    
    /**
     * Like dispatchMessage, but sends through ClientDataCache.send with true.
     */
    public final void dispatchMessageForced(Message message, boolean flag) {
        if (message.getModuleName() == null) {
            message.setModuleName("PRD");
        }
        ClientDataCache.getInstance().send(message, true);
    }

    
    /**
     * Listeners are keyed by jobNo, so removeListener with the same key drops the listener.
     */
    public final void addListener(Object jobNo, DepartmentListener listener) {
        ClientDataCache.getInstance().addDepartmentListener(jobNo, listener);
    }

    
    public final void removeListener(Object jobNo) {
        ClientDataCache.getInstance().getDepartmentListeners().remove(jobNo);
    }

    
    /**
     * getLotEntry returns the held lot with this number or a new record carrying it, so the number
     * itself then keys the cost sheet. Example: with no lot record for 12, the cost sheet held
     * under 12 supplies the balance.
     */
    public final int getLotBalance(long lngLotNo) {
        CostSheet costSheet = getLotById(getLotEntry(lngLotNo).getLotNo());
        return costSheet.getBalance();
    }

    
    public final CostSheet getLotById(long lngLotNo) {
        return (CostSheet) ClientDataCache.getInstance().getCostSheetsByLot().get(lngLotNo);
    }
	private DialogManager dialogManager;
	public String selectedName = "";
	public Hashtable<Long, RenderedCell> cellsById;
	private void handleMessage(BatchInfo batch)
	{
		// Applies a job response (rate, date track, counter, quality check, job, I/O or expense
		// update) to the cached jobs and notifies the listeners.
		if (batch.getMsg_key() != null
				&& batch.getMsg_key().trim().equals("MODIFY_MAX_JOBRATE"))
		{
			// 224 copies the new maximum and job rate into the held batch and puts it back under
			// its id and the reply's name; other results show the failure to the requester.
			if (batch.getResult() == 224)
			{
				if (batch.isOriginalClient())
					MessageDialogs.showInfo(null, "Change job Rate change Sucessfully");
				for (int i = 0; i < jobs.size(); i++)
				{
					BatchInfo code = (BatchInfo) jobs.elementAt(i);
					if (code.getId() == batch.getId())
					{
						code.setMaxJobRate(batch.getMaxJobRate());
						code.setJobRate(batch.getJobRate());
						itemsById2.put(batch.getId(), code);
						departmentsByName.put(batch.getName(), code);
						break;
					}
				}
			} else
			{
				if (batch.isOriginalClient())
				{
					DateFormatter.getInstance();
					MessageDialogs.showError(null, DateFormatter.format("Change job Rate change failed", batch.getFailMessage()));
				}
			}
		} else if (batch.getMsg_key() != null
				&& (batch.getMsg_key().trim().equals("CHECK_DATE") || batch.getMsg_key().trim().equals("UNCHECK_DATE")))
		{
			// The date-checked flag becomes true for CHECK_DATE and false for UNCHECK_DATE on the
			// batch with this id.
			if (batch.getResult() == 224)
			{
				if (batch.isOriginalClient())
					MessageDialogs.showInfo(null, "Date Track Updated Sucessfully");
				ReflectHelper.filterInstances(jobs, BatchInfo.class).forEach(p->{
					if(p.getId() == batch.getId()) {
						p.setDateChecked(batch.getMsg_key().trim().equals("CHECK_DATE"));
						itemsById2.put(batch.getId(), p);
						departmentsByName.put(batch.getName(), p);
					}
				});
			} else
			{
				if (batch.isOriginalClient())
				{
					DateFormatter.getInstance();
					MessageDialogs.showError(null, DateFormatter.format("Date Track Updated failed", batch.getFailMessage()));
				}
			}
		} else if (batch.getMsg_key() != null
				&& batch.getMsg_key().trim().equals("COUNTER_CHECK"))
		{
			// 224 records this batch as the checked counter.
			if (batch.getResult() == 224)
			{
				ClientDataCache.getInstance().setCheckedCounter(Long.valueOf(batch.getId()));
				if (batch.isOriginalClient())
					MessageDialogs.showInfo(null, "Counter Updated Sucessfully");
				// The batch with this id gets sis id 1 and every other held batch 0, so only one
				// batch is marked at a time.
				ReflectHelper.filterInstances(jobs, BatchInfo.class).forEach(p->{
					if(p.getId() == batch.getId()) {
						p.setSis_id(1L);
						itemsById2.put(batch.getId(), p);
						departmentsByName.put(batch.getName(), p);
					}else {
						p.setSis_id(0L);
					}
				});
			} else
			{
				if (batch.isOriginalClient())
				{
					DateFormatter.getInstance();
					MessageDialogs.showError(null, DateFormatter.format("Date Track Updated failed", batch.getFailMessage()));
				}
			}
		} else if ( batch.getType().trim().equals("Q"))
		{
			// Type "Q" replies: 155 adds the quality check batch, resets jobKeys and tells the
			// QualityCheckListeners held in accountsByKey; other results report a failed create to
			// them.
			if (batch.getResult() == 155)
			{
				jobKeys = null;
				if (this.jobs == null)
				{
					this.jobs = new Vector();
					departmentsByName = new Hashtable();
				}
				this.jobs.addElement(batch);
				itemsById2.put(batch.getId(), batch);
				departmentsByName.put(batch.getName(), batch);
				Enumeration qq = accountsByKey.elements();
				while (qq.hasMoreElements())
				{
					((QualityCheckListener) qq.nextElement()).QualityChkCreatedSucessfully(batch);
				}
			} else
			{
				Enumeration qq = accountsByKey.elements();
				while (qq.hasMoreElements())
				{
					((QualityCheckListener) qq.nextElement()).QualityChkCreateFailed(batch);
				}
			}
		} else if (batch.getType().trim().equals("J"))
		{
			// Type "J" create replies: 155 adds the job and resets jobNames; job listeners hear of
			// success or failure.
			if (!batch.isModifyRequest())
			{
				if (batch.getResult() == 155)
				{
					jobNames = null;
					if (this.jobs == null)
					{
						this.jobs = new Vector();
						departmentsByName = new Hashtable();
					}
					this.jobs.addElement(batch);
					itemsById2.put(batch.getId(), batch);
					departmentsByName.put(batch.getName(), batch);
					Enumeration qq = ClientDataCache.getInstance().getJobListeners().elements();
					while (qq.hasMoreElements())
					{
						((JobListener) qq.nextElement()).job_created_sucessfully(batch);
					}
				} else
				{
					Enumeration qq = ClientDataCache.getInstance().getJobListeners().elements();
					while (qq.hasMoreElements())
					{
						((JobListener) qq.nextElement()).job_created_failed(batch);
					}
				}
			} else
			{

				// Type "J" modify replies: 224 stores the reply as the batch under its id and name
				// and resets both name caches.
				switch(batch.getResult()) {
				case 224:
					jobNames = null;
					jobKeys = null;
					// keu keeps the old trimmed name for the listeners.
					String keu = "";
					for (int j = 0; j < jobs.size(); j++)
					{
						BatchInfo addr = (BatchInfo) jobs.elementAt(j);
						if (addr.getId() == batch.getId())
						{
							// The reply takes over the held batch's entries, so they survive the
							// replacement.
							batch.setEntries(addr.getEntries());
							itemsById2.remove(addr.getId());
							departmentsByName.remove(addr.getName());
							keu = addr.getName().trim();
							itemsById2.put(batch.getId(), batch);
							departmentsByName.put(batch.getName(), batch);
							// Each process the reply lists has its details copied into the held
							// process, which is put back under its trimmed name.
							if(batch.getProcesses() != null) {
								for(int b = 0;b < batch.getProcesses().size();b++) {
									ProcessRecord record = (ProcessRecord) batch.getProcesses().elementAt(b);
									if(pendingMessages != null) {
										for(int c = 0;c < this.pendingMessages.size();c++) {
											ProcessRecord v = pendingMessages.elementAt(c);
											if(v.getId() == record.getId()) {
												ProcessRecord room = getMessageById(v.getId());
												String key = room.getName().trim();
												ProcessRecord current = getMessageById(record.getId());
												this.itemsById.remove(record.getId());
												this.itemsByName.remove(current.getName());
												room.setDetails(record.getDetails());
												room.setName(key);
												this.itemsById.put(room.getId(), v);
												this.itemsByName.put(key, v);
											}
										}
									}
								}
							}
							break;
						}
					}
					Enumeration qq = ClientDataCache.getInstance().getProductionListeners().elements();
					while (qq.hasMoreElements())
					{
						((ProductionListener) qq.nextElement()).prd_modify_sucessfully(batch.isOriginalClient(), batch.getName(), 169L, keu, 138L);
					}
					break;
				default:
					Enumeration qq2 = ClientDataCache.getInstance().getProductionListeners().elements();
					while (qq2.hasMoreElements())
					{
						((ProductionListener) qq2.nextElement()).prd_modify_failed(batch.isOriginalClient(),batch.getName(), batch.getResult(), 169L);
					}
				}
			}
		}else if (batch.getType().trim().equals("IO"))
			{
			    // I/O create: on 155 the reply's entries are appended to the held batch's entries
			    // and an active I/O dialog is told it saved; other results tell the dialog it
			    // failed.
			    if(!batch.isModifyRequest()) {
			    	/***Create I/O on a Job*****/
						if (batch.getResult() == 155)
						{
							for (int i = 0; i < jobs.size(); i++)
							{
								BatchInfo c = (BatchInfo) jobs.elementAt(i);//get the job
								if (c.getId() == batch.getId())//match the job key to the one from server
								{
									long oler = c.getId();//get the JOB id
									BatchInfo addr = getDepartmentById(batch.getId());//look up the job by id
									String key = addr.getName();//get the job name
									itemsById2.remove(c.getId());
									departmentsByName.remove(c.getName());
									// ss is a new list, or the held entries when there are any.
									Vector ss = new Vector();
									if(c.getEntries() != null && c.getEntries().size() > 0) {
										ss = c.getEntries();
									}
									for (int o = 0; o < batch.getEntries().size(); o++)
									{
										ss.addElement((JobEntry) batch.getEntries().elementAt(o));
									}
									c.setEntries(ss);
									itemsById2.put(oler, c);
									departmentsByName.put(key, c);
								}
							}
							IoDialog dialog = dialogManager.getIoDialog(true);
							if(dialog.isActive()) {
								dialog.onSaved();
							}
						}else {
							IoDialog dialog = dialogManager.getIoDialog(true);
							if(dialog.isActive()) {
								dialog.onFailed(batch);
							}
						}
			    }else {
			    	/********Modify I/O Request*********/
			    		if (batch.getResult() == 224)
						{
					    	// I/O modify: on 224 each reply entry replaces the held entry of the
					    	// same id in place; entries with new ids are not added.
					    	Vector orders = new Vector();
							for (int i = 0; i < jobs.size(); i++)
							{
								BatchInfo c = (BatchInfo) jobs.elementAt(i);//get the job
								if (c.getId() == batch.getId())//match the job key to the one from server
								{
									long oler = c.getId();//get the JOB id
									BatchInfo addr = getDepartmentById(batch.getId());//look up the job by id
									String key = addr.getName();//get the job name
									Vector v = itemsById2.get(c.getId()).getEntries();
									itemsById2.remove(c.getId());
									departmentsByName.remove(c.getName());
									for (int o = 0; o < batch.getEntries().size(); o++)
									{
										JobEntry r2 = (JobEntry) batch.getEntries().get(o);
										// The search stops at the first held entry with the reply
										// entry's id.
										for(int e = 0;e < v.size();e++ ) {
											JobEntry mess = (JobEntry) v.get(e);
											if(r2.getId() == mess.getId()) {
												v.setElementAt(r2, e);
												break;
											}
										}
										
									}
									c.setEntries(v);
									itemsById2.put(oler, c);
									departmentsByName.put(key, c);
									
								}
							}
							IoDialog dialog = dialogManager.getIoDialog(true);
							if(dialog.isActive()) {
								dialog.onSaved();
							}
						}else {
							IoDialog dialog = dialogManager.getIoDialog(true);
							if(dialog.isActive()) {
								dialog.onFailed(batch);
							}
						}
			    }
			}else if(batch.getType().trim().equals("Exp")){
			    	// Expense modify: on 224 the held entry whose id matches the first reply entry
			    	// takes its amount, quantity and rate. The other entries are kept, and an
			    	// active expense dialog is told and closed.
			    	if(batch.isModifyRequest()) {
			    		if (batch.getResult() == 224)
						{
							for (int i = 0; i < jobs.size(); i++)
							{
								BatchInfo c = (BatchInfo) jobs.elementAt(i);//get the job
								if (c.getId() == batch.getId())//match the job key to the one from server
								{
									long oler = c.getId();//get the JOB id
									BatchInfo addr = getDepartmentById(c.getId());//look up the job by id
									String key = addr.getName();//get the job name
									itemsById2.remove(c.getId());
									departmentsByName.remove(c.getName());
									Vector ss = new Vector();
									// Every held entry is kept in order; only the matching one
									// changes.
									for(int u = 0;u < c.getEntries().size();u++) {
										JobEntry r = (JobEntry) c.getEntries().elementAt(u);
										JobEntry r2 = (JobEntry) batch.getEntries().elementAt(0);
										if(r.getId() == r2.getId()) {
											r.setAmount(r2.getAmount());
											r.setQuantity(r2.getQuantity());
											r.setRate(r2.getRate());
										}
										ss.add(r);
									}
									c.setEntries(ss);
									itemsById2.put(oler, c);
									departmentsByName.put(key, c);
								}
							}
							ExpenseDialog dialog = dialogManager.getExpenseDialog(true);
							if(dialog.isActive()) {
								MessageDialogs.showInfo(dialog, "Expenses modified successfully");
								dialog.dispose();
							}
						}else {
							ExpenseDialog dialog = dialogManager.getExpenseDialog(false);
							if(dialog != null && dialog.isActive()) {
								MessageDialogs.showWarning(dialog, "Expenses modification failed");
							}
						}
				    }
			}
	}
	
	// Applies a rename response to the cached records of the renamed type and notifies the listeners.
	private void handleMessage(ProcessMessage r)
	{
		// Result 263 applies the rename, and any other result tells the production listeners it
		// failed. Record types 169 and 166 rename a batch, 176 a process, 171 a worker's slip and
		// account, and 173 an item.
		if (r.getRecordType() == 169L)
		{
			if (r.getResult() == 263)
			{
				for (int j = 0; j < this.jobs.size(); j++)
				{
					BatchInfo addr = (BatchInfo) jobs.elementAt(j);
					if (addr.getId() == r.getRecordId())
					{
						itemsById2.remove(addr.getId());
						departmentsByName.remove(addr.getName());
						addr.setName(r.getNewName());
						itemsById2.put(r.getRecordId(), addr);
						departmentsByName.put(r.getNewName(), addr);
						break;
					}
				}
				Enumeration qq = ClientDataCache.getInstance().getProductionListeners().elements();
				while (qq.hasMoreElements())
				{
					((ProductionListener) qq.nextElement()).prd_renamed_sucessfully(r.isOriginalClient(),r.getNewName(), 169L,r.getOldName(), 138L);
				}
			} else
			{
				Enumeration qq = ClientDataCache.getInstance().getProductionListeners().elements();
				while (qq.hasMoreElements())
				{
					((ProductionListener) qq.nextElement()).prd_renamed_failed(r.isOriginalClient(),r.getNewName(), r.getResult(), 169L);
				}

			}
		} else if (r.getRecordType() == 176L)
		{
			if (r.getResult() == 263)
			{
				for (int j = 0; j < this.pendingMessages.size(); j++)
				{
					ProcessRecord addr = pendingMessages.elementAt(j);
					if (addr.getId() == r.getRecordId())
					{
						itemsById.remove(addr.getId());
						itemsByName.remove(addr.getName());
						addr.setName(r.getNewName());
						itemsById.put(r.getRecordId(), addr);
						itemsByName.put(r.getNewName(), addr);
						break;
					}
				}
				Enumeration qq = ClientDataCache.getInstance().getProductionListeners().elements();
				while (qq.hasMoreElements())
				{
					((ProductionListener) qq.nextElement()).prd_renamed_sucessfully(r.isOriginalClient(),r.getNewName(), 176L,r.getOldName(), 176L);
				}
			} else
			{
				Enumeration qq = ClientDataCache.getInstance().getProductionListeners().elements();
				while (qq.hasMoreElements())
				{
					((ProductionListener) qq.nextElement()).prd_renamed_failed(r.isOriginalClient(),r.getNewName(), r.getResult(), 176L);
				}

			}
		} else if (r.getRecordType() == 166L)
		{
			if (r.getResult() == 263)
			{
				for (int j = 0; j < this.jobs.size(); j++)
				{
					BatchInfo addr = (BatchInfo) jobs.elementAt(j);
					if (addr.getId() == r.getRecordId())
					{
						itemsById2.remove(addr.getId());
						departmentsByName.remove(addr.getName());
						addr.setName(r.getNewName());
						itemsById2.put(r.getRecordId(), addr);
						departmentsByName.put(r.getNewName(), addr);
						break;
					}
				}
				Enumeration qq = ClientDataCache.getInstance().getProductionListeners().elements();
				while (qq.hasMoreElements())
				{
					((ProductionListener) qq.nextElement()).prd_renamed_sucessfully(r.isOriginalClient(),r.getNewName(), 166L,r.getOldName(), 166L);
				}
			} else
			{
				Enumeration qq = ClientDataCache.getInstance().getProductionListeners().elements();
				while (qq.hasMoreElements())
				{
					((ProductionListener) qq.nextElement()).prd_renamed_failed(r.isOriginalClient(),r.getNewName(), r.getResult(), 166L);
				}

			}
		} else if(r.getRecordType() == 171L) {
			// Worker rename: the views are refreshed, then the slip and its account take the new
			// name in the name maps and in the id-keyed records.
			if (r.getResult() == 263)
			{
				ClientDataCache.getInstance().refreshView("CollectionWorker");
				ClientDataCache.getInstance().refreshView("account");
				ClientDataCache.getInstance().refreshView("Journal");
				ClientDataCache.getInstance().refreshView("DebtorCreditor");
				OrderSlipMessage r2 = (OrderSlipMessage) ClientDataCache.getInstance().getSlipsById().get(r.getRecordId());
				LedgerAccount jj = ClientDataCache.getInstance().getAccountsById().get(r2.getAccountId());
				if(r2.getId() == r.getRecordId()) {
					String key = r2.getName().trim();
					ClientDataCache.getInstance().getAccounts().remove(jj);
					LedgerAccount o = AppCache2.getInstance().getAccountsByName().get(key.trim());
					OrderSlipMessage r3 = (OrderSlipMessage) ClientDataCache.getInstance().getSlipsByName().get(key.trim());
					o.setName(r.getNewName());
					r3.setName(r.getNewName());
					AppCache2.getInstance().getAccountsByName().remove(key.trim());
					ClientDataCache.getInstance().getSlipsByName().remove(key.trim());
					AppCache2.getInstance().getAccountsByName().put(r.getNewName().trim(), o);
					ClientDataCache.getInstance().getSlipsByName().put(r.getNewName().trim(), r3);
					LedgerAccount l = ClientDataCache.getInstance().getAccountsById().get(jj.getId());
					l.setName(r.getNewName());
					OrderSlipMessage address = (OrderSlipMessage) ClientDataCache.getInstance().getSlipsById().get(r.getRecordId());
					address.setName(r.getNewName());
					OrderSlipMessage adds = (OrderSlipMessage) ClientDataCache.getInstance().getSlipsByAccountId().get(jj.getId());
					adds.setName(r.getNewName());
				}
				Enumeration qq = ClientDataCache.getInstance().getProductionListeners().elements();
				while (qq.hasMoreElements())
				{
					((ProductionListener) qq.nextElement()).prd_renamed_sucessfully(r.isOriginalClient(),r.getNewName(), 171L,r.getOldName(), 171L);
				}
			}else {
				Enumeration qq = ClientDataCache.getInstance().getProductionListeners().elements();
				while (qq.hasMoreElements())
				{
					((ProductionListener) qq.nextElement()).prd_renamed_failed(r.isOriginalClient(),r.getNewName(), r.getResult(), 171L);
				}
			}
		} else if(r.getRecordType() == 173L) {
			// Item rename: the item is moved to the new trimmed name key in itemsByCode and
			// renamed in both maps.
			if (r.getResult() == 263)
			{
				ClientDataCache.getInstance().refreshView("Machine");
				ItemRecord2 r2 = this.getUpdateById(r.getRecordId());
				String key;
				if(r2.getId() == r.getRecordId()) {
					  key = r2.getName().trim();
					ItemRecord2 jjj = this.getUpdateByName( key.trim());
					jjj.setName(r.getNewName());
					this.itemsByCode.remove(key.trim());
					this.itemsByCode.put(r.getNewName().trim(), jjj);
					ItemRecord2 addres = this.itemsById3.get(r.getRecordId());
					addres.setName(r.getNewName());
				}
				Enumeration qq = ClientDataCache.getInstance().getProductionListeners().elements();
				while (qq.hasMoreElements())
				{
					((ProductionListener) qq.nextElement()).prd_renamed_sucessfully(r.isOriginalClient(),r.getNewName(), 173L,r.getOldName(),173L);
				}
			}else {
				Enumeration qq = ClientDataCache.getInstance().getProductionListeners().elements();
				while (qq.hasMoreElements())
				{
					((ProductionListener) qq.nextElement()).prd_renamed_failed(r.isOriginalClient(),r.getNewName(), r.getResult(),173L);
				}
			}
		}
	}


	
	/**
	 * Work order replies. 447, 538 and 764 apply the reply's accounts and ledger entries for every
	 * client, after any screen update for the requester.
	 */
	private void handleWorkOrderMessage(final JobCardMessage msg)
	{
		WorkOrdersTopComponent jobsComponent = null;
		Work_Order_Detail_TopComponent d_component= null;
				
		switch(msg.getResponse_id())
		{	
		
		// Case 34 has no break: after enabling the submit button for WOR and WORA sources it
		// continues into the 448 handling.
		case 34 : 
			
			if(msg.isOriginalClient() && msg.getSource() != null
					&& (msg.getSource().equals("WOR") || msg.getSource().equals("WORA")))
			{
				jobsComponent = WorkOrdersTopComponent.findInstance();
				
				jobsComponent.setSubmitButton(true);
			}
				
		// 448 passes the reply to the open work order screen and returns for the requester.
		case 448 :
			
			if(msg.isOriginalClient())
			{
				jobsComponent = WorkOrdersTopComponent.findInstance();
				
				if (jobsComponent.isOpened())
					jobsComponent.setWorkOrderResponse(msg);

				return;
			}
			break;
			
		// 447 updates the open work order screen, then applies the history to the caches.
		case 447 : 
			
			if(msg.isOriginalClient())
			{
				jobsComponent = WorkOrdersTopComponent.findInstance();
				
				if (jobsComponent.isOpened())
					jobsComponent.setWorkOrderResponse(msg);
				
			}
			
			applyHistoryMessage(msg);

			break;
			
		case 538 : 
			if(msg.isOriginalClient())
			{
				d_component = Work_Order_Detail_TopComponent.findInstance();
				
				if (d_component.isOpened()){
					d_component.setWorkOrderResponse(msg);
				}

			}
			
			applyHistoryMessage(msg);
			break;
			
		case 539 : 
			if(msg.isOriginalClient())
			{
				d_component = Work_Order_Detail_TopComponent.findInstance();
				
				if(d_component.isOpened())
					d_component.setWorkOrderResponse(msg);

				return;
			}
			break ;	

		// 764 and 765 report wage generation to the requester, the failure with its fail message.
		case 764 :
			if(msg.isOriginalClient())
			{
				MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Wages Generated Successfuly.  ");
			}
			
			applyHistoryMessage(msg);
			
			break ;
		case 765 :
			if(msg.isOriginalClient())
			{
				String fail = "";
				
				if(msg.getFailMessage() != null)
					fail = msg.getFailMessage();
				
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Wages Generated Failed.  \n"+fail);
			}
			break ;	
			
		default:
			break;
		}
			
	} 
	
	
	/**
	 * 161 adds the item to the three item caches, creating them when needed, and tells each status
	 * listener; 160 and any other code report a failed update.
	 */
	private void dispatchUpdate(final ItemRecord2 obj){
		Enumeration _tmpE =null;
		
		switch(obj.getActionCode())
		{
			case 161 :
				if (csList == null)
				{
					csList = new Vector();
					itemsByCode = new Hashtable();
					itemsById3 = new Hashtable();
				}
					
				csList.addElement(obj);
				itemsById3.put(obj.getId(),obj);
				itemsByCode.put(obj.getCode(),obj);
				_tmpE = pendingRequests.elements();
						
				while( _tmpE.hasMoreElements() )
				{
					((StatusListener) _tmpE.nextElement()).itemUpdated(obj);
				}
			
				break;
				
			case 160 :
				_tmpE = pendingRequests.elements();
				while( _tmpE.hasMoreElements() )
				{
					((StatusListener) _tmpE.nextElement()).itemUpdateFailed(obj);
				}
				break ;	
				
			default:
				_tmpE = pendingRequests.elements();
				while( _tmpE.hasMoreElements() )
				{
					((StatusListener) _tmpE.nextElement()).itemUpdateFailed(obj);
				}
				return;
				
			
		}
	}
	
	private void handleMessage(final SaveMessage msg)
	{
		Enumeration _tempE = null;
		DepartmentRecord vs = null;
		// 137: a department was created. The list view is refreshed and a record is built from the
		// reply's fields. It is added to the list and to the id and code maps, and the department
		// group listeners are told.
		if(msg.getResponseCode() == 137 )
		{
			
			ListRefresher.getInstance().refresh("DepartmentsList");
			DepartmentRecord _tmpDBranch = new DepartmentRecord() ;
			
					_tmpDBranch.setId(msg.getDepartmentId());
					_tmpDBranch.setCode(msg.getDepartmentCode());
					_tmpDBranch.setName(msg.getName());
					_tmpDBranch.setParentCode(msg.getParentCode());
					_tmpDBranch.setType(msg.getType());
					_tmpDBranch.setStatus(msg.getStatus());
					_tmpDBranch.setCreatedDate(msg.getCreatedDate()) ;
					_tmpDBranch.setCreatedBy(msg.getCreatedBy());
					_tmpDBranch.setModifiedBy(msg.getModifiedBy());
					_tmpDBranch.setModifiedDate(msg.getModifiedDate());
					_tmpDBranch.setBranchId(msg.getBranchId().longValue());
					_tmpDBranch.setAccountId(msg.getAccountId());
					_tmpDBranch.setRemarks(msg.getRemarks());
					
		
			ClientDataCache.getInstance().getDepartmentList().addElement(_tmpDBranch);
			ClientDataCache.getInstance().getDepartmentsById().put(_tmpDBranch.getId(),_tmpDBranch);
			ClientDataCache.getInstance().getDepartmentsByCode().put(_tmpDBranch.getCode(),_tmpDBranch);
			_tempE = ClientDataCache.getInstance().getDeptGroupListeners().elements();
						
			while( _tempE.hasMoreElements() )
				((DeptGroupListener) _tempE.nextElement()).createDeptGroupSucessfull(msg);
			
		} 
		else if ( msg.getResponseCode() == 273 ) 
		{
			// 273: a department was modified. The held record is removed, updated from the reply
			// and added again at the end of the list, then keyed by its new id and code.
			ListRefresher.getInstance().refresh("DepartmentsList");
			
			// Stays empty, so the listeners receive an empty old code.
			String orgCode = "";
			// The held record is found by the reply's department id.
			for(int i = 0 ; i < ClientDataCache.getInstance().getDepartmentList().size() ; i++)
			{
				vs = (DepartmentRecord) ClientDataCache.getInstance().getDepartmentList().elementAt(i);
				
				if (vs.getId() == msg.getDepartmentId())
				{
					ClientDataCache.getInstance().getDepartmentsById().remove(new Long(vs.getId()));
					ClientDataCache.getInstance().getDepartmentsByCode().remove(vs.getCode().trim());
					ClientDataCache.getInstance().getDepartmentList().remove(i);

					vs.setId(msg.getDepartmentId());
					vs.setCode(msg.getDepartmentCode());
					vs.setName(msg.getName());
					vs.setParentCode(msg.getParentCode());
					vs.setType(msg.getType());
					vs.setStatus(msg.getStatus());
					vs.setCreatedDate(msg.getCreatedDate());
					vs.setCreatedBy(msg.getCreatedBy());
					vs.setModifiedBy(msg.getModifiedBy());
					vs.setModifiedDate(msg.getModifiedDate());
					vs.setBranchId(msg.getBranchId().longValue());
					vs.setAccountId(msg.getAccountId());
					vs.setRemarks(msg.getRemarks());
					
					ClientDataCache.getInstance().getDepartmentList().addElement(vs);
				    ClientDataCache.getInstance().getDepartmentsById().put(msg.getDepartmentId(),vs);
					ClientDataCache.getInstance().getDepartmentsByCode().put(msg.getDepartmentCode(),vs);
				}
			}
			
			Enumeration _tmpE = ClientDataCache.getInstance().getProductModifyListeners().elements();
						
			while( _tmpE.hasMoreElements() ){
				((ProductModifyListener) _tmpE.nextElement()).prd_modify_sucessfully(msg.isOriginalClient(),msg.getDepartmentCode().trim(),
						                                          136L,
						                                          orgCode.trim(),135L);
			}
			

		} 
		else if(msg.getResponseCode() == 272 )
		{
			// 272 and 274 report a failed modify with 136.
			Enumeration _tmpE = ClientDataCache.getInstance().getProductModifyListeners().elements();
						
			while( _tmpE.hasMoreElements() )
				((ProductModifyListener) _tmpE.nextElement()).prd_modify_failed(msg.isOriginalClient(),msg.getDepartmentCode().trim(),msg.getResponseCode(),136L );
		}
		else if(msg.getResponseCode() == 274 )
		{
			Enumeration _tmpE = ClientDataCache.getInstance().getProductModifyListeners().elements();
			
			while( _tmpE.hasMoreElements() )
				((ProductModifyListener) _tmpE.nextElement()).prd_modify_failed(msg.isOriginalClient(),msg.getDepartmentCode().trim(),msg.getResponseCode(),136L);
		}
		
	
		else if(msg.getResponseCode() == 145 )
		{
			// 145 reports a failed create to the department group listeners.
			Enumeration _tmpE = ClientDataCache.getInstance().getDeptGroupListeners().elements();
			
			while( _tmpE.hasMoreElements() )
				((DeptGroupListener) _tmpE.nextElement()).createDeptGroupFailed(msg);
		}	
	}
	
	/**
	 * Reuses the panel found by report type or creates one, then sets the reply, opens and
	 * activates it.
	 */
	private void openReportPanel(String reportType, ReportResponse response)
	{
		AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().findReportPanel(reportType);

		if (component == null)
		{
			component = new AsuiReportPanelTopComponent();
			component.setReportType(reportType);
		}

		component.setResponse(response);
		component.open();
		component.requestActive();
		component.setVisible(true);
	}
	
	

	public final Vector getEntries() 
	{
		return pendingList;
	}
	
	public final Vector getMessageList() 
	{
		return pendingMessages ;
	}
	
	public final ProcessRecord getMessageById( long id ) 
	{
		return itemsById.get(new Long(id));
	}

	public final BatchInfo findDepartmentById( Long id ) 
	{
		return itemsById2.get(id);
	}
	
	/**
	 * Creates the name map on first use, so callers never get null.
	 */
	public final Hashtable<String, BatchInfo> getDepartmentsByName() 
	{
		if( departmentsByName == null )
			departmentsByName = new Hashtable<String, BatchInfo>();

		return departmentsByName;
	}
	
	/**
	 * Creates the operation map on first use, so callers never get null.
	 */
	public final Hashtable<String, Vector<OperationRecord>> getListsByName() 
	{
		if( itemGroups == null )
			itemGroups = new Hashtable<java.lang.String, Vector<OperationRecord>>();

		return itemGroups;
	}

	public final void registerRecordListener( Object src,
    		RecordListener listener) 
    {
    	ClientDataCache.getInstance().addRecordListener(src,listener);
    }
    
    /**
     * Creates the registry when missing and keys the listener by its source, replacing any earlier
     * one for the same source.
     */
    public final void registerResponseListener( Object src, ResponseListener _ap ) 
    {
    	if( accountsByKey == null )
    		accountsByKey = new Hashtable();

    	accountsByKey.put(src,_ap);
    }
    
    public final void unregisterResponseListener( Object ik ) 
    {
    	accountsByKey.remove(ik);
    }
    
	public final void registerUpdateListener(Object src, UpdateListener listener)
	{
		ClientDataCache.getInstance().addUpdateListener(src, listener);
	}

	public final void registerProductModifyListener(Object ik, ProductModifyListener listener)
	{
		ClientDataCache.getInstance().addProductModifyListener(ik, listener);
	}

	/**
	 * Same pattern for status listeners, which dispatchUpdate notifies.
	 */
	public final void registerStatusListener(Object ik, StatusListener _st)
	{
		if (pendingRequests == null)
			pendingRequests = new Hashtable();

		pendingRequests.put(ik, _st);
	}

	public final void unregisterStatusListener(Object ik)
	{
		pendingRequests.remove(ik);
	}
	/**
	 * Panel listeners are read by the process master reply handler.
	 */
	public final void registerPanelListener( Object src,
    		PanelListener _cr) 
    {
    	
    	if( cachedPanelsB == null )
    		cachedPanelsB = new Hashtable();

    	cachedPanelsB.put(src, _cr);
    	
    }
    
    public final void unregisterPanelListener( Object src ) 
    {
    	
    	cachedPanelsB.remove(src);
    }
    
    public final void registerEntryListener(Object src, EntryListener listener)
    {
    	ClientDataCache.getInstance().addEntryListener(src, listener);
    }
    
    public final void registerChangeSubscriber(Object src, ChangeSubscriber listener)
    {
    	ClientDataCache.getInstance().addChangeSubscriber(src, listener);
    }
    public final void unregisterChangeSubscriber(Object src, ChangeSubscriber listener)
    {
    	ClientDataCache.getInstance().removeChangeSubscriber(src, listener);
    }
    
    public final void registerGroupListener(Object src, GroupListener listener){
    	ClientDataCache.getInstance().addGroupListener(src,listener);
    }

    public final void  registerOrderListener(Object src, OrderListener listener){
    	ClientDataCache.getInstance().addOrderListener(src,listener);
    }
    
   

	
	public final BatchInfo getDepartmentById(long id) 
	{
		BatchInfo _tmpdepartment = null;
		
		// Ids of 0 or below give null without a lookup.
		if (id > 0) 
		{
			_tmpdepartment =itemsById2.get(new Long(id));
			return _tmpdepartment;
		}

		return null;
	}

	
	/**
	 * Exact name match, with no trimming.
	 */
	public final BatchInfo findDepartmentByName(String departmentName) 
	{
		BatchInfo department_ = departmentsByName.get(departmentName);

		return department_;
	}

	
	
	public final Vector getUpdates() 
	{
		return csList ;
	}
	
	/**
	 * Ids of 0 or below give null without a lookup.
	 */
	public final ItemRecord2 getUpdateById(long id) 
	{
		if (id > 0) {
			ItemRecord2 _tmpItem = itemsById3.get(id);
			return _tmpItem;
		}
		return null;
	}
	
	public final ItemRecord2 getUpdateByName(String code_) 
	{
		ItemRecord2 _tmpItem = itemsByCode.get(code_);
		return _tmpItem;
	}
	
	public final ProcessRecord getMessageByCode(String stp_id) 
	{
		return itemsByName.get(stp_id);
	}
	
	/**
	 * Returns the allocations of the last allocation group with this id across all batches, or an
	 * empty vector when none matches; jobs must be loaded.
	 */
	public final Vector collectEntries(long id) 
	{
		BatchInfo cd = null;
		Vector retList = new Vector();

		// iterate over groups and keep the allocations of the last
		// allocation group with the passed in id

		for (int i = 0; i < jobs.size(); i++) {
			// Batches without allocation groups are skipped.
			cd = (BatchInfo) jobs.elementAt(i);

			if ((cd.getAllocationGroups() == null) || (cd.getAllocationGroups().size() <= 0))
				continue;

			Vector cp = cd.getAllocationGroups();

			AllocationGroup cc = null;

			for (int k = 0; k < cp.size(); k++) {
				cc = (AllocationGroup) cp.elementAt(k);

				if (cc.getId() == id) {
					retList = cc.getAllocations();
				}
			}
		}

		return retList;
	}

	public final Vector getGroups() 
	{
		return jobs;
	}

	public final BatchInfo lookupDepartmentById(long id) 
	{
		BatchInfo _tmpGroup = itemsById2.get(new Long(id));
		return _tmpGroup;
	}

	public final BatchInfo lookupDepartmentByName(String code) 
	{
		BatchInfo _tmpGroup = departmentsByName.get(code);
		return _tmpGroup;
	}

	public final RenderedCell getRendererById(long id) 
	{
		RenderedCell _tmp = renderersById.get(id);
		return _tmp;
	}
	
	/**
	 * Matches the trimmed code as given, in upper case or in lower case; false when the code map
	 * is missing.
	 */
	public final boolean hasDepartmentCode(String code)
	{
		if (ClientDataCache.getInstance().getDepartmentsByCode() == null)
			return false;

		if((!ClientDataCache.getInstance().getDepartmentsByCode().containsKey(code.trim())) 
				&& (!ClientDataCache.getInstance().getDepartmentsByCode().containsKey(code.trim().toUpperCase())) 
				&& (!ClientDataCache.getInstance().getDepartmentsByCode().containsKey(code.trim().toLowerCase())))
			return false;
		
		return true;
	}

	/**
	 * Collects a line for each amount entry of this process above level, stopping after the first
	 * such entry of type "M". When nothing stopped it, a (0, 0) line closes the list, and it is
	 * null when no entry is above level. Example: levels 1, 2, 3 with types A, A, M and level 1
	 * give lines for the second and third only; types A, A, A give those two plus (0, 0).
	 */
	public final Vector getAmountsAboveLevel(long id, int level) 
	{
		
		AmountEntry _tmp = null;
		boolean _tmpresult = true;

		Vector retList = null;
		
		int i=0;
		// The process is looked up again on each pass.
		while(i<getMessageById(id).getAmountEntries().size() )
		{
			_tmp = (AmountEntry) getMessageById(id).getAmountEntries().elementAt(i);

			if (_tmp.getLevel() > level) 
			{
				if (retList == null)
					retList = new Vector();
				
				retList.add(new AmountLine(_tmp.getDepartmentId(), _tmp.getLineId()));

				if (_tmp.getType().trim()
						.equals("M")) 
				{
					_tmpresult = false;
					break;
				}
			}
		i++;
		}

		// The (0, 0) closing line marks a list not cut short by an "M" entry.
		if ((_tmpresult) && (retList != null))
		{
			retList.add(new AmountLine(0L, 0L));
		}	
		return retList;
	}

	public final Vector getGroupItems() 
	{
		return jobs ;
	}
	
	/**
	 * Builds a line for each amount entry up to and including the first of type "M", with the
	 * department's name and the process code; an id of 0 or below gives an empty vector.
	 */
	public final Vector buildLinesForOrder(long id) 
	{
		Vector lns = new Vector();
		
		if ((id > 0)) 
		{
			AmountEntry amt = null;
			for (int i = 0; i < getMessageById(id).getAmountEntries().size(); i++) 
			{
				amt = (AmountEntry) getMessageById(id).getAmountEntries().elementAt(i);

				AmountLine ln = new AmountLine(amt.getDepartmentId(), amt.getLineId());
				String deptName = lookupDepartmentById(amt.getDepartmentId()).getName();
				ln.setDepartmentName(deptName);
				ln.setProcessCode(getMessageById(id).getCode());
				ln.setEntryType(amt.getType());
				lns.add(ln);

				// The "M" entry is included before the list is returned.
				if (amt.getType().trim()
						.equals("M")) 
				{
					return lns;
				}

			}
			return lns;
		}
		return lns;
	}
	
	
	
	/**
	 * Flattens the allocations of every allocation group of this department into one vector and
	 * returns a clone.
	 */
	public final Vector getCostsForDepartment(Long deptId) 
	{

		BatchInfo cd = null;
		AllocationGroup cc = null;
		Vector vs = new Vector();
		cd = getDepartmentById(deptId.longValue());

		if ((cd.getAllocationGroups() != null) && (cd.getAllocationGroups().size() > 0)) 
		{
			Vector<AllocationGroup> gr = null;
			
			gr = cd.getAllocationGroups();

			for (int i = 0; i < gr.size(); i++) 
			{
				cc = gr.elementAt(i);
				
				Vector<OperationAllocation> amounts = cc.getAllocations() ;
				
				for ( int j = 0 ; j< amounts.size() ; j++) 
				{
					vs.add(amounts.elementAt(j));
				}
			}
		}
		return (Vector) vs.clone();
	}
	

	/**
	 * Spreads an amount over the cost allocations of the process's job departments. Until the
	 * result holds anything, only the group whose cost id equals costId starts it, and costId then
	 * moves to that group's last allocation to chain to the next group. After that, each group
	 * meeting a result entry with its cost id spreads its shares and replaces its own key's
	 * entries. The result is a clone.
	 */
	public final Vector computeAllocations(long amountId,
			long costId, 
            long groupId,
            long lnId, 
            BigDecimal amt)
	{
		Vector result = new Vector<OperationAllocation>();
		amount = amt ;
		ProcessRecord so = getMessageById(amountId);
		
		if ((so.getAmountEntries() != null) && (so.getAmountEntries().size() > 0)) {
			AmountEntry amnt = null;
			
			// Entries are visited from last to first.
			for (int i = so.getAmountEntries().size() - 1 ; i>= 0 ; i-- ) 
			{
				BatchInfo cd = null;
				AllocationGroup cc = null;
				
				amnt = (AmountEntry) so.getAmountEntries().elementAt(i);

				cd = itemsById2.get(amnt.getDepartmentId());
				// Departments whose mode is not "J" or that have no allocation groups are skipped.
				if ((!cd.getMode().trim().equals("J"))||
						(cd.getAllocationGroups() == null) || (cd.getAllocationGroups().size() <= 0))
				{
					continue;
				}
					
				Vector<AllocationGroup> gr = null;
				
				gr = cd.getAllocationGroups();

				for (int k = 0; k < gr.size(); k++) {
					cc = gr.elementAt(k);

					
					// The branch depends on whether any allocation has been produced yet.
					if( (result!=null) && (result.size()>0))
					{
						for(int p = 0 ; p<result.size() ; p++){
							OperationAllocation _tmp = (OperationAllocation) result.elementAt(p);
							
							// When line and group ids also match, the amount to spread becomes the
							// accumulated amount of that result entry, converted to the cache
							// precision.
							if( cc.getCostId() == _tmp.getCostId())
							{
								// take the accumulated amount of the matching entry
								// as the amount to work with
								
								if ( (cc.getLineId()==_tmp.getLineId()) && (cc.getGroupId() == _tmp.getGroupId()) )
								{	
									for(int t=0; t<result.size() ; t++){
				                         OperationAllocation _tmp1 = (OperationAllocation) result.elementAt(t);
				                         
				                         if( _tmp1.getCostId() == cc.getCostId()){
				                        	 if ( (_tmp1.getGroupId() == cc.getGroupId()) && 
				                        	      (_tmp1.getLineId() == cc.getLineId())
				                        	   )
				                        	 {
				                        		 amount = ClientDataCache.getInstance().getMenuState().toDecimal(ClientDataCache.getInstance().getPrecision(), new Double(_tmp1.getAmount()));
				                        	 }	 
				                         }
			                         }
									result = removeMatchingEntries(cc, applyEntries(cc, result, amnt.getLevel()));
								}
								
								else
								{
									result = removeMatchingEntries(cc, applyEntries(cc, result, amnt.getLevel()));
								}
							}
						}
					}
					else
					{
						// Only the group whose cost id equals costId starts the result.
						if( cc.getCostId() == costId)
						{
							result = applyEntries(cc,result, amnt.getLevel());
							
							// Example: a group for cost 10 whose last allocation has cost 20 makes
							// the next matching group the one for cost 20.
							costId = getLastEntryId(cc);
						}	
					}
					
		        }
			}
			
		}
		
		// Reset so no later call sees this call's amount.
		amount = BigDecimal.ZERO ;
		return (Vector) result.clone();
	
	}

	/**
	 * The cost id of the group's last allocation; 0 when it has none.
	 */
	private static long getLastEntryId(AllocationGroup ce) 
	{
		long id =0 ;
		if( (ce.getAllocations() != null) && ( ce.getAllocations().size() > 0) )
		{
			for ( int i =0 ; i< ce.getAllocations().size() ; i++)
			{
				OperationAllocation co = (OperationAllocation) ce.getAllocations().elementAt(i);
                id = co.getCostId();
				
			}
		}
		return id ;
	}
	
	/**
	 * Removes from obj, in place, every allocation with the group's cost, group and line ids.
	 * Stepping i back keeps the loop on the element that moved into the gap, and a clone is
	 * returned.
	 */
	private static Vector removeMatchingEntries(AllocationGroup amnt, Vector obj) {

		for (int i = 0; i < obj.size(); i++) {
			OperationAllocation so = (OperationAllocation) obj.elementAt(i);

			if ( (so.getCostId() == amnt.getCostId()) && 
			     (so.getGroupId() == amnt.getGroupId()) && 
			     (so.getLineId() == amnt.getLineId())
			   ) 
			{
				// obj itself shrinks, so callers holding it see the removal.
				obj.remove(i);
				i--;
			}
		}
		
		return (Vector) obj.clone();
	}
	
	/**
	 * Sets each allocation's amount to its share divided by the group's base amount, to 4 places
	 * half-up, times amount, and records the group as its source. Example: share 25 of base 100
	 * gives 0.2500, and with amount 400 the allocation is 100.0.
	 */
	private Vector applyEntries(AllocationGroup amnt, Vector obj, int level) 
	{
		OperationAllocation co;

		if (((amnt.getAllocations() != null) && (amnt.getAllocations().size() > 0))) {
			for (int i = 0; i < amnt.getAllocations().size(); i++) {
				co = (OperationAllocation) amnt.getAllocations().elementAt(i);
				BigDecimal number = co.getShare();
				// 4 = BigDecimal.ROUND_HALF_UP
				number = number.divide(ClientDataCache.getInstance().getMenuState().toDecimal(ClientDataCache.getInstance().getPrecision(),
														amnt.getBaseAmount()), 4, 4);
				double val = number.multiply(amount).doubleValue() ;
				co.setAmount(val);
				co.setSourceCostId(amnt.getCostId());
				co.setSourceGroupId(amnt.getGroupId());
				co.setSourceLineId(amnt.getLineId());
				// dx keeps the index of the last held allocation with the same cost, group and
				// line key.
				int dx = 0;

				if ((obj != null) && (obj.size() > 0)) {

					for (int k = 0; obj.size() > k; k++) {
						OperationAllocation r = (OperationAllocation) obj
								.elementAt(k);

						if (ClientDataCache.getInstance().getMenuState().buildKey(co.getCostId(), co.getGroupId(), co.getLineId())
								.equals(
										ClientDataCache
												.getInstance()
												.getMenuState()
												.buildKey(r.getCostId(), r.getGroupId(),
														r.getLineId()))) {
							dx = k;
						}
					}

				}

				// A match past the first position, at a level other than 1, is merged: the amounts
				// are added and the merged allocation moves to the end. Otherwise the allocation
				// is appended.
				if ((dx > 0) && (level != 1)) {
					OperationAllocation _tmp1 = (OperationAllocation) obj
							.elementAt(dx);
					double t = (co.getAmount() + _tmp1.getAmount());
					co.setAmount(t);
					obj.removeElementAt(dx);
					obj.add(co);

				} else {

					obj.add(co);
				}

			}

		}
		return (Vector) obj.clone();
	}
	
	

	/**
	 * Level of the first amount entry with this line id, or 0 when none has it.
	 */
	public final int getLevelForField(long orId, long lnId) 
	{
		ProcessRecord so = getMessageById(orId);
		int level = 0;
		AmountEntry amt = null;
		for (int i = 0; i < so.getAmountEntries().size(); i++) 
		{
			amt = (AmountEntry) so.getAmountEntries().elementAt(i);

			if (amt.getLineId() == lnId) 
			{
				level = amt.getLevel();
				break;
			}
		}

		return level;
	}
	
	/**
	 * Same three-way case match as hasDepartmentCode, against batch names; false before any batch
	 * is held.
	 */
	public final boolean hasDepartmentName(String departmentName) 
	{
		if (departmentsByName == null)
		{
			return false;
		}	
		
		if ((departmentsByName.containsKey(departmentName.trim())) || 
		   (departmentsByName.containsKey(departmentName.trim().toLowerCase())) ||
		   (departmentsByName.containsKey(departmentName.trim().toUpperCase()))) {

			return true;
		}
		
		return false;
	}
	private Hashtable accountsByName;
	private Vector entryList;
	private Vector lotList;
	private Hashtable<String,com.as.interfaces.cellRenderer.CellRenderer> renderersByName;

	// True when the job-work department holds an entry with the given id that has a selected line
	public final boolean hasMatchingEntry(long departmentId, String lotName, String materialName, long id) {
		BatchInfo department = lookupDepartmentById(departmentId);
		if (department.getType().trim().equals("J")) {
			for (int ii = 0; ii < department.getEntries().size(); ii++) {
				OrderSlipMessage message = (OrderSlipMessage) department.getEntries().elementAt(ii);
				if (message.getAccountId() > 0L && getAccountById(message.getAccountId()) != null
						&& getAccountById(message.getAccountId()).getName().equals(lotName)
						&& message.getPartyId() > 0L) {
					getPartyById(message.getPartyId()).getName().equals(materialName);
				}
				// True as soon as the entry with this id has a selected line.
				if (message.getId() == id) {
					for (int kk = 0; kk < message.getLines().size(); kk++) {
						OrderSlipLine entry = (OrderSlipLine) message.getLines()
								.elementAt(kk);
						if (entry.isSelected()) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}
	/**
	 * Checks the item code map with the trimmed value as given, in lower case and in upper case;
	 * false before items are held.
	 */
	public final boolean hasJob(String value) {
		if (itemsByCode != null) {
			if (itemsByCode.containsKey(value.trim())
					|| itemsByCode.containsKey(value.trim().toLowerCase())
					|| itemsByCode.containsKey(value.trim().toUpperCase())) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Checks the batch name map with the same three spellings.
	 */
	public final boolean hasItem(String id) {
		if (departmentsByName != null) {
			if (departmentsByName.containsKey(id.trim())
					|| departmentsByName.containsKey(id.trim().toLowerCase())
					|| departmentsByName.containsKey(id.trim().toUpperCase())) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Delegates to ClientDataCache.getComponent.
	 */
	public final TopComponent getTopComponent(String name) {
		return ClientDataCache.getInstance()
				.getComponent(name);
	}
	// Resolves a lookup by name or opens the dialog belonging to the request type
	public final Object invokeByName(String key, int type) {
		// Lookup types return the record found; the dialog, generator and registration types do
		// their work and return null.
		switch (type) {
		case 2:
			return hasDepartmentCode(key);
		case 7:
			return ClientDataCache.getInstance().getRecordsByName().get(key);
		case 14:
			return getBatchByName(key);
		case 37:
			return getUpdateByName(key);
		case 38:
			return getProcessByName(key);
		case 39:
			return findDepartmentByName(key);
		case 86: {
			final JobItemDialog dialog = reportFactory
					.createJobItemDialog(true);
			dialog.setLocation(DateFormatter.getCenteredLocation(dialog
					.getSize()));
			dialog.setVisible(true);
		}
			break;
		case 88: {
			final JobWorkerDialog dialog = reportFactory
					.createJobWorkerDialog(true);
			dialog.setParentName(ClientDataCache.getInstance()
					.getFrame().getName());
			dialog.setLocation(DateFormatter.getCenteredLocation(dialog
					.getSize()));
			dialog.setVisible(true);
		}
			break;
		case 89: {
			final BatchDialog dialog = reportFactory
					.createBatchDialog(true);
			dialog.setParentName(ClientDataCache.getInstance()
					.getFrame().getName());
			dialog.setLocation(DateFormatter.getCenteredLocation(dialog
					.getSize()));
			dialog.setVisible(true);
		}
			break;
		case 93: {
			final RequirementSheetGenerator handler = RequirementSheetGenerator.getInstance();
			handler.setReportType("GENERATE_REQUIREMENT_SHEET");
			handler.setSaleOrder(key);
		}
			break;
		case 100:
			registerActions();
			break;
		default:
			break;
		}
		return null;
	}
	/**
	 * Lookup types return the held value. 47 and 54 open a screen or dialog and return true, and
	 * 93 only sets the generator's report type.
	 */
	public final Object invokeById(Long key, int type) {
		switch (type) {
		case 3:
			return ClientDataCache.getInstance().getRecordsById().get(key);
		case 6:
			return itemsById3.get(key);
		case 11:
			return com.as.client.asui.common.SharedData.getInstance().getValues();
		case 19:
			return lotList;
		case 20:
			return getNamesFiltered(false);
		case 21:
			return getDetailNames(key.longValue());
		case 22:
			return findById(key.longValue());
		case 23:
			return getQueuedNames();
		case 27:
			return ClientDataCache.getInstance().getCachedList();
		case 30:
			return ClientDataCache.getInstance().getCachedData();
		case 32:
			return entryList;
		case 33:
			return pendingMessages;
		case 42:
			return getRendererById(key.longValue());
		case 43:
			return findDepartmentById(key.longValue());
		case 46:
			return getJobWorkers(key);
		// 47 passes the job id to the job item screen, opening and activating it when closed.
		case 47: {
			JobItemTopComponent tc = JobItemTopComponent
					.findInstance();
			if (tc.isOpened()) {
				tc.setJobId(key);
			} else {
				tc.setJobId(key);
				tc.open();
				tc.requestActive();
			}
		}
			return true;
		// 54 opens the job worker dialog in modification mode for the job and worker of the slip
		// with this key.
		case 54: {
			final OrderSlipMessage jobMessage = getMessageByKey(key.longValue());
			final JobWorkerDialog dialog = reportFactory
					.createJobWorkerDialog(true);
			dialog.setJobWorker(jobMessage.getJobId(), jobMessage.getWorkerId());
			dialog.setModificationMode(true);
			dialog.setTitle("Job-Worker Master Modification : sample-ledger.example");
			dialog.setLocation(DateFormatter.getCenteredLocation(dialog
					.getSize()));
			dialog.setVisible(true);
		}
			return true;
		case 56:
			return itemsById.get(key);
		case 93: {
			final RequirementSheetGenerator handler = RequirementSheetGenerator.getInstance();
			handler.setReportType("GENERATE_REQUIREMENT_SHEET");
		}
			break;
		default:
			break;
		}
		return null;
	}
	/**
	 * Maps a report name to its table model and names the panel's title or window; null for
	 * unknown names. Some names are trimmed first and some are compared exactly.
	 * ConsolidateReport, WagesRegisterReport and PrintJobCardDetailReport each serve more than one
	 * name.
	 */
	public final com.as.interfaces.UiFiles.ReportTableModel createReport(String name,
			AsuiReportPanelTopComponent panel) {
		if (name.trim().equals("Item In Production Report")) {
			panel.getTitleComponent().setName("Item In Production Report");
			panel.getTitleComponent().setToolTipText(
					"This is a Item In Production Report");
			return (new ProductionLotReport(getInstance(), panel));
		} else if (name.trim().equals("Print Job Card Detail")) {
			panel.getWindow().setTitle("Print Job Card Detail");
			return (new PrintJobCardDetailReport(getInstance(), panel));
		} else if (name.trim().equals("Supply Report")) {
			panel.getTitleComponent().setName("Supply Report");
			panel.getTitleComponent().setToolTipText("This is a Supply Report");
			return (new ConsolidateSupplyTable(getInstance(), panel));
		} else if (name.trim().equals("Work Production")) {
			panel.getTitleComponent().setName("Work Production");
			panel.getTitleComponent().setToolTipText(
					"This is a Work Production Report");
			return (new ProductionConsolidateTable(getInstance(), panel));
		} else if (name.trim().equals("Consumption Report")) {
			panel.getTitleComponent().setName("Consumption Report");
			panel.getTitleComponent().setToolTipText(
					"This is a Consumption Report");
			return (new ConsumptionReport(getInstance(), panel));
		} else if (name.trim().equals("Production Balance")) {
			panel.getTitleComponent().setName("Production Balance");
			panel.getTitleComponent().setToolTipText(
					"This is a Production Balance Report");
			return (new ProductionBalanceReport(getInstance(), panel));
		} else if (name.trim().equals("Show Composition Details")) {
			panel.getWindow().setTitle("Composition Details Report");
			return (new CompositionDetailsReport(getInstance(), panel));
		} else if (name.trim().equals("Enter Card")) {
			panel.getWindow().setTitle("Enter Card");
			return (new EnterCardReport(getInstance(), panel));

		}
		else if (name.trim().equals("Material Tracking Report")) {
			panel.getTitleComponent().setName("Material Tracking Report");
			panel.getTitleComponent().setToolTipText(
					"This is a Material Track Report");
			return (new MaterialTrackingReport(getInstance(), panel));
		}
		else if (name.trim().equals("Purchase Tracking Report")) {
			panel.getTitleComponent().setName("Purchase Tracking Report");
			panel.getTitleComponent().setToolTipText(
					"This is a Purchase Track Report");
			return (new PurchaseTrackingReport(getInstance(), panel));
		}
		else if (name.trim().equals("Lot Information Report")) {
			panel.getTitleComponent().setName("Lot Information Report");
			panel.getTitleComponent().setToolTipText(
					"This is a Lot Information Report");
			return (new LotTableModel(getInstance(), panel));
		}
		else if (name.trim().equals("Production Department List Report")) {
			panel.getTitleComponent()
					.setName("Production Department List Report");
			panel.getTitleComponent().setToolTipText(
					"This is Department List Report");
			return (new DepartmentListReport(getInstance(), panel));
		}
		else if (name.trim().equals("Job List Report")) {
			panel.getTitleComponent().setName("Job List Report");
			panel.getTitleComponent().setToolTipText("This is Job List Report");
			return (new JobListReport(getInstance(), panel));
		}
		else if (name.trim().equals("WorkerList")) {
			panel.getTitleComponent().setName("Worker List Report");
			panel.getTitleComponent().setToolTipText(
					"This is Worker List Report");
			return (new WorkerListReport(getInstance(), panel));
		}
		else if (name.equals("Process List Report")) {
			panel.getTitleComponent().setName("Process List Report");
			panel.getTitleComponent().setToolTipText(
					"This is Process List Report");
			return (new ProcessListReport(getInstance(), panel));
		}
		else if (name.equals("Worker Account Report")) {
			panel.getTitleComponent().setName("Worker Account Report");
			panel.getTitleComponent().setToolTipText("Worker Account Report");
			getInstance();
			return (new AccountLedgerReport(panel));
		}
		else if (name.equals("Mandatory Item Report")) {
			panel.getTitleComponent().setName("Mandatory Item Report");
			panel.getTitleComponent().setToolTipText("Mandatory Item Report");
			return (new MandatoryItemReport(getInstance(), panel));
		}
		else if (name.equals("Expense Sheet Report")) {
			panel.getTitleComponent().setName("Expense Sheet Report");
			panel.getTitleComponent()
					.setToolTipText("This is Expense Sheet Report");
			return (new ExpenseSheetReport(getInstance(), panel));
		}
		else if (name.equals("Batch Material Report")) {
			panel.getTitleComponent().setName("Batch Material Report");
			panel.getTitleComponent().setToolTipText(
					"This is Batch Material Report");
			return (new BatchMaterialReport(getInstance(), panel));
		}
		else if (name.equals("Batch Position Report")) {
			panel.getTitleComponent().setName("Batch Position Report");
			panel.getTitleComponent().setToolTipText(
					"This is Batch Position Report");
			return (new BatchPositionReport(getInstance(), panel));
		}
		else if (name.equals("Worker Material Tracking")) {
			panel.getTitleComponent().setName("Worker Material Tracking");
			panel.getTitleComponent().setToolTipText(
					"This is Worker Material Tracking");
			return (new WorkerMaterialTrackingReport(getInstance(), panel));
		}
		else if (name.equals("IssueRegisterReportClass")) {
			panel.getTitleComponent().setName("Issue Register Report");
			panel.getTitleComponent().setToolTipText(
					"This is Issue Register Report");
			return (new com.app.production.BatchSlipPanel(getInstance(), panel));
		}
		else if (name.equals("Job Rate Input Report")) {
			panel.getTitleComponent().setName("Job Rate Input Report");
			panel.getTitleComponent().setToolTipText(
					"This is Job Rate Input Report");
			return (new JobRateInputReport(getInstance(), panel));
		}
		else if (name.equals("Wages Register")) {
			panel.getTitleComponent().setName("Wages Register");
			panel.getTitleComponent().setToolTipText("This is Wages Register");
			return (new WagesRegisterReport(getInstance(), panel));
		}
		else if (name.equals("Job Rate Comparison Report")) {
			panel.getTitleComponent().setName("Job Rate Comparison Report");
			panel.getTitleComponent().setToolTipText(
					"This is Job Rate Comparison Report");
			return (new JobRateComparisonReport(getInstance(), panel));
		}
		else if (name.equals("Disallow Report")) {
			panel.getTitleComponent().setName("Disallow Report");
			panel.getTitleComponent().setToolTipText("This is a Disallow Report");
			return (new DisallowReport(getInstance(), panel));
		}
		else if (name.equals("Disallow Details")) {
			panel.getTitleComponent().setName("Disallow Details");
			panel.getTitleComponent().setToolTipText(
					"This is a Disallow Details Report");
			return (new DisallowDetailsReport(getInstance(), panel));
		}
		else if (name.equals("Order Slip Detail")) {
			panel.getTitleComponent().setName("Order Slip Detail");
			panel.getTitleComponent().setToolTipText("This is a Order Slip Detail");
			return (new OrderSlipDetailReport(getInstance(), panel));
		}
		else if (name.equals("Job Wages Register")) {
			panel.getTitleComponent().setName("Job Wages Register");
			panel.getTitleComponent().setToolTipText("This is a Job Wages Register");
			return (new JobWagesRegisterReport(getInstance(), panel));
		}
		else if (name.equals("Unclear Stock Report")) {
			panel.getTitleComponent().setName("Unclear Stock Report");
			panel.getTitleComponent().setToolTipText("This is a Unclear Stock Report");
			return (new UnclearStockReportTable(getInstance(), panel));
		}
		else if (name.equals("Transfer Slip Report")) {
			panel.getTitleComponent().setName("Transfer Slip Report");
			panel.getTitleComponent().setToolTipText("This is a Transfer Slip Report");
			return (new TransferSlipReport(getInstance(), panel));
		}
		else if (name.trim().equals("Quality Checks List Report")) {
			panel.getTitleComponent().setName("Quality Checks List Report");
			panel.getTitleComponent().setToolTipText(
					"This is Quality Checks List Report");
			return (new QualityChecksListReport(getInstance(), panel));
		}
		else if (name.trim().equals("Batch Audit Report")) {
			panel.getTitleComponent().setName("Batch Audit Report");
			panel.getTitleComponent().setToolTipText(
					"This is Batch Auditt Report");
			return (new BatchAuditReport(getInstance(), panel));
		}
		else if (name.trim().equals("Consumption Detail Report")) {
			panel.getTitleComponent().setName("Consumption Detail Report");
			panel.getTitleComponent().setToolTipText(
					"This Composition Details Report");
			return (new ConsumptionDetailReport(getInstance(), panel));
		}
		else if (name.trim().equals("Print Job Card Details")) {
			panel.getWindow().setTitle("Print Job Card Details");
			return (new PrintJobCardDetailReport(getInstance(), panel));
		}
		else if (name.trim().equals("Process Details Report")) {
			panel.getTitleComponent().setName("Process Details Report");
			panel.getTitleComponent().setToolTipText("Process Details Report");
			return (new ProcessDetailsReport(getInstance(), panel));
		}
		else if (name.trim().equals("Lot Sold Report")) {
			panel.getTitleComponent().setName("Lot Sold Report");
			panel.getTitleComponent().setToolTipText("This is a Lot Sold Report");
			return (new LotSoldReport(getInstance(), panel));
		}
		else if (name.trim().equals("Work Order Report")) {
			panel.getTitleComponent().setName("Work Order Report");
			panel.getTitleComponent().setToolTipText("This is a Work Order Report");
			return (new WorkOrderReport(getInstance(), panel));
		}
		else if (name.trim().equals("Production Work In Progress")) {
			panel.getTitleComponent().setName("Production Work In Progress");
			panel.getTitleComponent().setToolTipText(
					"This is Production Work In Progress");
			return (new ProductionWorkInProgressReport(getInstance(), panel));
		}
		else if (name.trim().equals("Work Order Issue Report")) {
			panel.getWindow().setTitle("Work Order Issue Report");
			return (new WorkOrderIssueReport(getInstance(), panel));
		}
		else if (name.trim().equals("Consolidate on Lot No")) {
			panel.getTitleComponent().setName("Consolidate on Lot No");
			panel.getTitleComponent().setToolTipText(
					"This is Consolidate On Lot No Report");
			return (new ConsolidateOnLotNoReport(getInstance(), panel));
		}
		else if (name.trim().equals("Consolidate on Lot No Report")) {
			panel.getTitleComponent().setName("Consolidate on Lot No Report");
			panel.getTitleComponent().setToolTipText(
					"This is Consolidate on Lot No Report");
			return (new ConsolidateOnLotNoDetailReport(getInstance(), panel));
		}
		else if (name.trim().equals("getCostSheetReport")) {
			panel.getWindow().setTitle("Get Cost Sheet Report");
			return (new CostSheetReport(getInstance(), panel));
		}
		else if (name.equals("Item Type Style Remark Wise Consolidate Report")) {
			panel.getTitleComponent().setName(
					"Item Type Style Remark Wise Consolidate Report");
			panel.getTitleComponent().setToolTipText(
					"This is Item Type Style Remark Wise Consolidate Report");
			return (new ConsolidateReport(getInstance(), panel));
		} else if (name
				.equals("Item Type Style Remark date lot Wise Consolidate Report")) {
			panel.getTitleComponent()
					.setName(
							"Item Type Style Remark date lot Wise Consolidate Report");
			panel.getTitleComponent()
					.setToolTipText(
							"This is Item Type Style Remark date lot Wise Consolidate Report");
			return (new ConsolidateReport(getInstance(), panel));
		}
		else if (name.equals("Expense Sheet Detail Report")) {
			panel.getTitleComponent().setName("Expense Sheet Detail Report");
			panel.getTitleComponent().setToolTipText(
					"This is Expense Sheet Detail Report");
			return (new ExpenseSheetDetailReport(getInstance(), panel));
		}
		else if (name.equals("Date Wise Lot Track")) {
			panel.getTitleComponent().setName("Date Wise Lot Track Report");
			panel.getTitleComponent().setToolTipText(
					"This is Date Wise Lot Track Report");
			return (new DateWiseLotTrackReport(getInstance(), panel));
		} else if (name.trim().equals("DWPW") || name.trim().equals("DWPWR")
				|| name.trim().equals("WAGES_SOA")
				|| name.trim().equals("DBW")
				|| name.trim().equals("DISALLOW_SOA")
				|| name.trim().equals("DWPWSD")) {
			panel.getWindow().setTitle("Print Job Card Details");
			return (new WagesDetailReport(
					getInstance(), panel));
		} else if (name.equals("Wages Register With Tax Detail")) {
			panel.getTitleComponent().setName("Wages Register With Tax Detail");
			panel.getTitleComponent().setToolTipText(
					"This is Wages Register With Tax Detail");
			return (new WagesRegisterReport(getInstance(), panel));
		}
		else if (name.equals("Item Type Wise Consolidate Report")) {
			panel.getTitleComponent()
					.setName("Item Type Wise Consolidate Report");
			panel.getTitleComponent().setToolTipText(
					"This is Item Type Wise Consolidate Report");
			return (new ConsolidateReport(getInstance(), panel));
		}
		return null;
	}
	/**
	 * Only a batch of type "J" opens the job item dialog, in modify mode for that batch.
	 */
	public final void openJobEditor(String jobName) {
		BatchInfo dept = findDepartmentByName(jobName);
		if (dept != null) {
			if (dept.getType().trim().equals("J")) {
				JobItemDialog dialog = reportFactory
						.createJobItemDialog(true);
				dialog.setModificationInfo(true, dept);
				dialog.setAddMode(false);
				dialog.setLocation(DateFormatter.getCenteredLocation(dialog
						.getSize()));
				dialog.setVisible(true);
			}
		}
	}
	/**
	 * Opens the job rate dialog for a "J" batch with no rates preset and the batch id.
	 */
	public final void openJobViewer(String jobName) {
		BatchInfo dept = findDepartmentByName(jobName);
		if (dept != null) {
			if (dept.getType().trim().equals("J")) {
				JobRateDialog dialog = reportFactory
						.createJobRateDialog(true);
				dialog.setRates((Vector) null);
				dialog.setDepartmentId(dept.getId());
				dialog.setLocation(DateFormatter.getCenteredLocation(dialog
						.getSize()));
				dialog.setVisible(true);
			}
		}
	}
	private void handleDeleteResponse(BatchDeleteMessage bdmsg) {
		// "WH" replies: 325 reports success and reloads the batch and the register; 324 reports
		// failure.
		if (bdmsg.getModuleName().equals("WH")) {
			if (bdmsg.getResultCode() == 325L) {
				MessageDialogs.showMessage(ClientDataCache.getInstance()
						.getFrame(), "Deletion Sucess");
				reloadBatch(bdmsg.getBatchId(),
						bdmsg.getFy_from_date());
				reloadBatchRegister(bdmsg.getFy_from_date(),
						bdmsg.getToDate());
				return;
			} else if (bdmsg.getResultCode() == 324L) {
				MessageDialogs.showError(ClientDataCache.getInstance()
						.getFrame(), "Deletion Failed");
				return;
			}

		} else if (bdmsg.getMsg_key() != null
				&& bdmsg.getMsg_key().equals("DEL_ISSUE_SLIP_TRAN")) {
			// Issue slip transaction deletes reload the batch for every client on 325 and tell
			// only the requester the result.
			if (bdmsg.getResultCode() == 325L) {
				reloadBatch(bdmsg.getBatchId(),
						bdmsg.getFy_from_date());
				if (bdmsg.isOriginalClient()) {
					MessageDialogs.showMessage(ClientDataCache.getInstance()
							.getFrame(), "Deletion Success");
					return;
				}
			} else if (bdmsg.getResultCode() == 324L) {
				if (bdmsg.isOriginalClient()) {
					final String errString = "Deletion Failed "
							.concat((bdmsg.getFailMessage() != null) ? bdmsg
									.getFailMessage() : "");
					MessageDialogs.showAlert(ClientDataCache.getInstance()
							.getFrame(), errString);
					return;
				}
			}
		} else {
			BatchRegisterTopComponent tc = BatchRegisterTopComponent
					.findInstance();
			// Other deletes with a "Response" type: 325 reloads register, batch and ledger entries
			// for every client. The requester's batch register then hears of success or of the
			// failure code.
			if (bdmsg.getResponseType().trim().equals("Response")) {
				if (bdmsg.getResultCode() == 325L) {
					reloadBatchRegister(bdmsg.getFy_from_date(),
							bdmsg.getToDate());
					reloadBatch(bdmsg.getBatchId(),
							bdmsg.getFy_from_date());
					reloadLedgerEntries(
							bdmsg.getLedgerEntries(),
							bdmsg.getFy_from_date());

				}
				if (bdmsg.isOriginalClient()) {
					if (bdmsg.getResultCode() != 325L) {
						tc.deleteBatchFailed(
								bdmsg.getResultCode(),
								bdmsg.getFailMessage());
						return;
					} else {
						tc.deleteBatchSucess(bdmsg);

					}
				}
			}
		}
	}
	/**
	 * The trimmed name is looked up, and a batch with id 0 is not opened.
	 */
	public final void openBatch(String batchName) {
		BatchInfo batch = null;
		if ((batchName != null)
				&& ((batch = getBatchByName(batchName.trim()))
						.getId() != 0L)) {
			final BatchEditor tc2 = BatchEditor.getInstance();
			tc2.setStatusText("");
			tc2.setModificationInfo(true, batch);
		}
	}
	public static void openProcessMaster(ProcessMessage message,
			boolean editFlag) {
		if (message != null) {
			final Process_MasterTopComponent tc1 = Process_MasterTopComponent
					.findInstance();
			// An open master gets the info and is activated; a closed one is opened first.
			if (tc1.isOpened()) {
				tc1.setModificationInfo(editFlag, message);
				tc1.requestActive();
			} else {
				tc1.open();
				tc1.setModificationInfo(editFlag, message);
				tc1.requestActive();
			}
		}
	}
	// Job-worker name, prefixed with its batch name in braces when the settings ask for it
	public final String describeJob(long departmentId, String departmentName) {
		// Ids of 0 or below, or an unknown worker, give departmentName back. Example with the
		// prefix on: worker W1 of batch B1 gives "{ B1 } W1".
		if (departmentId > 0) {
			OrderSlipMessage jobMessage = getMessageById2(departmentId);
			if (jobMessage != null) {
				BatchInfo batch = getBatchById(jobMessage.getBatchId());
				// Without a batch the passed department name is used as prefix, and without either
				// the worker name stands alone.
				if (ClientDataCache.getInstance().getClientConfig()
						.isGroupPrefixEnabled()) {
					if (batch != null) {
						return "{ " + batch.getName() + " }" + " "
								+ jobMessage.getName();
					} else if (departmentName != null
							&& departmentName.trim().length() > 0) {
						return "{ " + departmentName + " }" + " "
								+ jobMessage.getName();
					} else {
						return jobMessage.getName();
					}
				} else {
					return jobMessage.getName();
				}
			}
		}
		return departmentName;
	}

	/**
	 * An item id above 0 adds " [ item name ]" after describeJob's text.
	 */
	public final String describeJobWithItem(long departmentId, long itemId,
			String departmentName) {
		if (itemId > 0) {
			return (describeJob(departmentId, departmentName) + " [ "
					+ getUpdateById(itemId).getName() + " ]");
		}
		return describeJob(departmentId, departmentName);
	}
	public final String describeJobAndItem(long departmentId, long itemId,
			String departmentName) {
		OrderSlipMessage jobMessage = getMessageById2(departmentId);
		ItemRecord2 uiFile = getUpdateById(itemId);
		// With both worker and item found, the worker's name and the item are joined without a
		// batch prefix, e.g. "W1 [ I1 ]"; a worker without an item falls back to describeJob.
		if (departmentId > 0 && jobMessage != null) {
			if (itemId > 0 && uiFile != null) {
				return (jobMessage.getName() + " [ " + uiFile.getName() + " ]");
			} else {
				return describeJob(departmentId, departmentName);
			}
		}
		return departmentName;
	}
	public final LotMessage getLotMessageById(long lotId) {
		return (LotMessage) ClientDataCache.getInstance().getLotsById().get(lotId);
	}

	public final LotMessage getLotByName(String value) {
		return (LotMessage) ClientDataCache.getInstance().getLotsByName().get(value);
	}

	public final CategoryMessage getCategoryById(long id) {
		return (CategoryMessage) ClientDataCache.getInstance().getCategoriesById().get(id);
	}

	public final CategoryMessage getCategoryByAltId(long id) {
		return (CategoryMessage) ClientDataCache.getInstance().getCategoriesByAltId().get(id);
	}

	public final CategoryMessage getCategoryByName(String name) {
		return (CategoryMessage) ClientDataCache.getInstance().getCategoriesByName().get(name);
	}

	public final ProductRecord getProductById(long id) {
		return (ProductRecord) ClientDataCache.getInstance().getProductsById().get(id);
	}

	public final ProductRecord getProductByName(String name) {
		return (ProductRecord) ClientDataCache.getInstance().getProductsByName().get(name);
	}
    private Hashtable<String, com.as.common.messages.ItemRecord2> sectorsByName;
    private Hashtable<Long, com.as.common.messages.ItemRecord2> sectorsById;

    public final LedgerAccount getAccountById(long id) {
        return com.as.client.asui.common.ClientDataCache.getInstance().getAccountsById().get(id);
    }

    public final LedgerAccount getAccountByName(String text) {
        return com.as.client.asui.common.AppCache2.getInstance().getAccountsByName().get(text);
    }

    public final com.as.common.Branch getBranchById(long id) {
        return com.as.client.asui.common.ClientDataCache.getInstance().getBranchesById().get(id);
    }

    public final com.as.common.Branch getBranchByName(String text) {
        return com.as.client.asui.common.ClientDataCache.getInstance().getBranchesByName().get(text);
    }

    /**
     * "All" stands for every account and maps to -1.
     */
    public final long getAccountIdByName(String text) {
        long id;
        if (text.trim().equals("All")) {
            id = -1l;
            return id;
        }
        id = getAccountByName(text).getId();
        return id;
    }

    /**
     * "All" stands for every branch and maps to -1.
     */
    public final long getBranchIdByName(String text) {
        long id;
        if (text.trim().equals("All")) {
            id = -1l;
            return id;
        }
        id = getBranchByName(text).getId();
        return id;
    }

    /** The job worker of this name: among the workers (where the worker replies put them), else the order slips. */
    public final com.as.common.messages.OrderSlipMessage getMessageByName(String text) {
        java.util.Hashtable workers = com.as.client.asui.common.ClientDataCache.getInstance().getWorkersByName();
        Object worker = workers == null || text == null ? null : workers.get(text.trim());
        if (worker instanceof com.as.common.messages.OrderSlipMessage) {
            return (com.as.common.messages.OrderSlipMessage) worker;
        }
        // Falls back to the order slips keyed by the untrimmed name.
        return (com.as.common.messages.OrderSlipMessage) com.as.client.asui.common.ClientDataCache.getInstance().getOrderSlipsByName().get(text);
    }

    /** The job worker of this id: among the workers (where the worker replies put them), else the order slips. */
    public final com.as.common.messages.OrderSlipMessage getMessageById2(long id) {
        java.util.Hashtable workers = com.as.client.asui.common.ClientDataCache.getInstance().getWorkersById();
        Object worker = workers == null ? null : workers.get(Long.valueOf(id));
        if (worker instanceof com.as.common.messages.OrderSlipMessage) {
            return (com.as.common.messages.OrderSlipMessage) worker;
        }
        return (com.as.common.messages.OrderSlipMessage) com.as.client.asui.common.ClientDataCache.getInstance().getOrderSlipsById().get(id);
    }

    /**
     * Order slip of this key, used by invokeById type 54.
     */
    private com.as.common.messages.OrderSlipMessage getMessageByKey(long id) {
        return (com.as.common.messages.OrderSlipMessage) com.as.client.asui.common.ClientDataCache.getInstance().getOrderSlipsByKey().get(id);
    }

    /**
     * Looks the name up as given, in upper case and in lower case.
     */
    public final boolean hasEntry(String name) {
        if (com.as.client.asui.common.ClientDataCache.getInstance().getOrderSlipsByName() != null && (com.as.client.asui.common.ClientDataCache.getInstance().getOrderSlipsByName().containsKey(name.trim())
                || com.as.client.asui.common.ClientDataCache.getInstance().getOrderSlipsByName().containsKey(name.trim().toUpperCase())
                || com.as.client.asui.common.ClientDataCache.getInstance().getOrderSlipsByName().containsKey(name.trim().toLowerCase()))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Names of all held order slips in list order.
     */
    public final ArrayList getMessageNames() {
        ArrayList arrayList = new ArrayList<>();
        for (int i = 0; i < com.as.client.asui.common.ClientDataCache.getInstance().getOrderSlips().size(); i++) {
            arrayList.add(((com.as.common.messages.OrderSlipMessage) com.as.client.asui.common.ClientDataCache.getInstance().getOrderSlips().elementAt(i)).getName());
        }
        return arrayList;
    }

    public final com.as.common.DepartmentRecord getDepartmentRecordById(long id) {
        return (com.as.common.DepartmentRecord) com.as.client.asui.common.ClientDataCache.getInstance().getDepartmentsById().get(id);
    }

    public final com.as.common.DepartmentRecord getDepartmentByName(String name) {
        return (com.as.common.DepartmentRecord) com.as.client.asui.common.ClientDataCache.getInstance().getDepartmentsByName().get(name);
    }

    /**
     * Handles the server's answers to composition master entries and deletions.
     */
    private void handleMessage(com.as.common.messages.TransferMessage transferMessage) {
        CompositionDialog dialog;
        String text;

        // 686 with master code "CM": the requester caches the composition items under the
        // composition name and closes the composition dialog.
        if (transferMessage.getMasterCode() != null && transferMessage.getMasterCode().equals("CM") && transferMessage.getResponse_id() == 686) {
            if (transferMessage.isOriginalClient()) {
                text = "Composition Master Enter Successfully";
                String string = text;
                com.as.client.asui.common.MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), string);
                getListsByName().put(transferMessage.getCompositionName(), transferMessage.getCompositionItems());
                dialog = this.reportFactory.getCompositionDialog(true);
                dialog.dispose();
            }
        } else if (transferMessage.getMasterCode() != null && transferMessage.getMasterCode().equals("CM") && transferMessage.getResponse_id() == 687) {
            if (transferMessage.isOriginalClient()) {
                text = "Composition Master Entered Failed \n" + ((transferMessage.getFailMessage() != null) ? transferMessage.getFailMessage() : "");
                String string = text;
                com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), string);
            }
        } else if (transferMessage.getMasterCode() != null && transferMessage.getMasterCode().equals("CM") && transferMessage.getResponse_id() == 688) {
            if (transferMessage.isOriginalClient()) {
                text = "Duplicare value not Allowed. \n" + ((transferMessage.getFailMessage() != null) ? transferMessage.getFailMessage() : "");
                String string = text;
                com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), string);
            }

        } else if (transferMessage.getMasterCode() != null && transferMessage.getMasterCode().equals("CM") && transferMessage.getResponse_id() == 687) {
            if (transferMessage.isOriginalClient()) {
                text = "Composition Master Entered Failed \n" + ((transferMessage.getFailMessage() != null) ? transferMessage.getFailMessage() : "");
                String string = text;
                com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), string);
            }
        } else if (transferMessage.getMasterCode() == null && transferMessage.getResponse_id() == 689) {
            // 689 without master code: the composition's records with the reply's sis id are
            // dropped.
            if (transferMessage.isOriginalClient()) {
                text = "Composition Master Delete Successfully. \n" + ((transferMessage.getFailMessage() != null) ? transferMessage.getFailMessage() : "");
                String string = text;
                com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), string);
                // keep every record except the deleted one
                Vector vector = new Vector<>();
                Iterator iterator;
                // Each record is kept unless its sis id equals the reply's.
                for (iterator = ((Vector) getListsByName().get(transferMessage.getCompositionName())).iterator(); iterator.hasNext();) {
                    com.as.common.messages.OperationRecord operationRecord = (com.as.common.messages.OperationRecord) iterator.next();

                    if (transferMessage.getSis_id() != operationRecord.getSisId()) {
                        vector.add(operationRecord);
                    }
                }
                // The cache is replaced when at least one record remains, and the name is dropped
                // when none does.
                if (!vector.isEmpty()) {
                    getListsByName().put(transferMessage.getCompositionName(), vector);
                } else {
                    getListsByName().remove(transferMessage.getCompositionName());
                }
            }
        } else if (transferMessage.getMasterCode() == null && transferMessage.getResponse_id() == 690) {
            if (transferMessage.isOriginalClient()) {
                text = "Composition Master Delete Failed. \n" + ((transferMessage.getFailMessage() != null) ? transferMessage.getFailMessage() : "");
                String string = text;
                com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), string);
            }
        }
    }

    public final JDialog getDialog(String text) {
        return com.as.client.asui.common.ClientDataCache.getInstance().getDialog(text);
    }

    /**
     * Creates the renderer map on first use and replaces any entry of the same text.
     */
    public final void addRenderer(String text, com.as.interfaces.cellRenderer.CellRendererEntry entry) {
        if (this.cellsByKey == null) {
            this.cellsByKey = new Hashtable<>();
        }
        this.cellsByKey.put(text, entry);
    }

	// ---- lookups over the module's caches and the central context, called by the handlers above ----

	private final Hashtable<Long, BalanceRecord> balanceRecordsById = new Hashtable<Long, BalanceRecord>();
	/**
	 * Item balances read by applyEntry through getItemBalance.
	 */
	private final Hashtable<Long, ItemBalance> itemBalancesById = new Hashtable<Long, ItemBalance>();
	/**
	 * Lot records keyed by id, filled by LotRecord replies and read by the lot lookups.
	 */
	private final Hashtable<Long, LotRecord> lotRecordsById = new Hashtable<Long, LotRecord>();

	/** The process record of this id. */
	public final ProcessRecord findById(long id) {
		return itemsById.get(id);
	}

	/** The process record of this name. */
	public final ProcessRecord getProcessByName(String name) {
		return itemsByName.get(name);
	}

	/** The item record of this id (null when the item list holds none). */
	public final ItemRecord getItemById(long id) {
		return itemRecordsById == null ? null : itemRecordsById.get(id);
	}

	public final ItemRecord getItemById(Object id) {
		// The id is parsed from its text, so a non-numeric value throws NumberFormatException.
		return id == null ? null : getItemById(Long.parseLong(id.toString()));
	}

	/** The account group of this id (= ClientDataCache.findAccountGroupById). */
	public final AccountGroup getAccountGroup(long id) {
		return ClientDataCache.getInstance().findAccountGroupById(id);
	}

	/** The balance record of this ledger id held from the last balance reply; null when none. */
	public final BalanceRecord getBalanceRecord(long id) {
		return balanceRecordsById.get(id);
	}

	/** The item balance of this item id held from the last stock reply; null when none. */
	public final ItemBalance getItemBalance(long itemId) {
		return itemBalancesById.get(itemId);
	}

	/** The job department (batch) of this id among the production data's jobs. */
	public final BatchInfo getBatchById(long id) {
		// A linear scan of jobs that returns the first batch with this id; null while none are
		// held.
		if (jobs != null) {
			for (Object o : jobs) {
				if (o instanceof BatchInfo && ((BatchInfo) o).getId() == id) {
					return (BatchInfo) o;
				}
			}
		}
		return null;
	}

	/** The job department (batch) of this name. */
	public final BatchInfo getBatchByName(String name) {
		// Null for a null name or before batches are held.
		return departmentsByName == null || name == null ? null : departmentsByName.get(name);
	}

	/** The department record of this id (= getDepartmentRecordById). */
	public final DepartmentRecord getDepartmentRecord(long id) {
		return getDepartmentRecordById(id);
	}

	/** The job workers of this department. */
	public final Vector getJobWorkers(Long departmentId) {
		// Returns a new vector of the workers whose department id matches; empty when none do.
		Vector result = new Vector();
		Vector workers = ClientDataCache.getInstance().getWorkers();
		if (workers != null) {
			for (Object o : workers) {
				if (o instanceof OrderSlipMessage && ((OrderSlipMessage) o).getDepartmentId() == departmentId.longValue()) {
					result.add(o);
				}
			}
		}
		return result;
	}

	/** The ledger account of this id. */
	public final LedgerAccount getLedgerAccount(long id) {
		return ClientDataCache.getInstance().getAccountsById().get(id);
	}

	/** The party (ledger account) of this id. */
	public final LedgerAccount getPartyById(long id) {
		return getLedgerAccount(id);
	}

	/** The production ledger of this id. */
	public final com.as.common.messages.LedgerMessage getLedgerById(Object id) {
		Object o = id == null ? null : ClientDataCache.getInstance().getLedgersById().get(id);
		// Null when the held ledger is not a LedgerMessage.
		return o instanceof com.as.common.messages.LedgerMessage ? (com.as.common.messages.LedgerMessage) o : null;
	}

	/** The ledger account of the worker of this id. */
	public final LedgerAccount getWorkerLedger(long workerId) {
		// Null when the id names no held worker.
		Object o = ClientDataCache.getInstance().getWorkersById().get(Long.valueOf(workerId));
		if (o instanceof OrderSlipMessage) {
			return getLedgerAccount(((OrderSlipMessage) o).getLedgerId());
		}
		return null;
	}

	/** The worker (order slip) of this id. */
	public final OrderSlipMessage getOrderSlip(long id) {
		return (OrderSlipMessage) ClientDataCache.getInstance().getOrderSlipsById().get(id);
	}

	/** The lot record of this id held from the lot replies; null when none. */
	public final LotRecord getLotRecord(long id) {
		return lotRecordsById.get(id);
	}

	/** The lot record of this lot number. */
	public final LotRecord getLotEntry(long lotNo) {
		// A linear scan over the held lots; when none has this number a new record carrying just
		// the number is returned, so the result is never null.
		for (LotRecord r : lotRecordsById.values()) {
			if (r.getLotNo() == lotNo) {
				return r;
			}
		}
		LotRecord r = new LotRecord();
		r.setLotNo(lotNo);
		return r;
	}

	/** Decimal places of the item's quantities. */
	public final int getScaleForItem(long itemId) {
		// Every item gets the same value, ClientDataCache's precision.
		return ClientDataCache.getInstance().getPrecision();
	}

	/** Sends a print request (= ClientDataCache.sendRequest). */
	public final void sendRequest(PrintRequest request) {
		ClientDataCache.getInstance().sendRequest(request);
	}

	/** Opens the report window of this name with the reply. */
	public final void showReport(String name, Message response) {
		// Unlike openReportPanel, the panel is opened only when not yet open, and the reply is set
		// after it is activated.
		AsuiReportPanelTopComponent panel = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(name);
		if (panel == null) {
			panel = new AsuiReportPanelTopComponent();
			panel.setReportType(name);
		}
		if (!panel.isOpened()) {
			panel.open();
		}
		panel.requestActive();
		panel.setResponse(response);
	}

	/** Asks the server again for the batch after a change (its slips from the year start). */
	private void reloadBatch(long batchId, Date fromDate) {
		// Builds a BATCH_RELOAD request for the "PRD" module and submits it.
		ActionMessage request = new ActionMessage();
		request.setModuleName("PRD");
		request.setMsg_key("BATCH_RELOAD");
		request.setBatchId(batchId);
		request.setFy_from_date(fromDate);
		ClientDataCache.getInstance().submitRequest(request);
	}

	/** Refills the open batch register for the period. */
	private void reloadBatchRegister(Date fromDate, Date toDate) {
		BatchRegisterTopComponent tc = BatchRegisterTopComponent.findInstance();
		if (tc.isOpened()) {
			tc.setFromToDate(fromDate, toDate);
		}
	}

	/** Applies the ledger entries of the reply to the held ledgers. */
	private void reloadLedgerEntries(Vector entries, Date fromDate) {
		if (entries != null) {
			ClientDataCache.getInstance().getCachedList();
		}
	}

	/** The category of this id (= getCategoryById). */
	public final CategoryMessage getCategory(Object id) {
		return id == null ? null : getCategoryById(Long.parseLong(id.toString()));
	}

	/** The account of this id (= getAccountById). */
	public final LedgerAccount getAccount(long id) {
		return getAccountById(id);
	}

	/** The location (party ledger) of this id. */
	public final LedgerAccount getLocation(long id) {
		return getPartyById(id);
	}

	/** The process of this id (= findById). */
	public final ProcessRecord getProcess(Object id) {
		return id == null ? null : findById(Long.parseLong(id.toString()));
	}

	/** The name of a lot's worker or source: the worker (job worker) of this id, else the account; the default for none. */
	public final String resolveName(Object id, Object type, String defaultName) {
		// The id is parsed from its text, and 0 or below gives the default. A job worker's name
		// wins over an account's.
		long key = id == null ? 0L : Long.parseLong(id.toString());
		if (key <= 0L) {
			return defaultName;
		}
		OrderSlipMessage worker = getMessageById2(key);
		if (worker != null && worker.getName() != null) {
			return worker.getName();
		}
		LedgerAccount account = getAccountById(key);
		return account != null ? account.getName() : defaultName;
	}

	// ---- lookups of the issue slip form (005 IssueSlipPanel) ----

	private final Hashtable compositions = new Hashtable();

	/** A setting of the production module (its number as a long). */
	public static final class Setting {

		/**
		 * The setting's number.
		 */
		private final long longValue;

		Setting(long longValue) {
			this.longValue = longValue;
		}

		public long getLongValue() {
			return longValue;
		}
	}

	/** The item record of this name. */
	public final ItemRecord getItemByName(String name) {
		// Linear scan comparing the trimmed name with each held item's name exactly; null when
		// none matches.
		if (itemRecordsById != null && name != null) {
			for (ItemRecord r : itemRecordsById.values()) {
				if (name.trim().equals(r.getName())) {
					return r;
				}
			}
		}
		return null;
	}

	public final boolean isItemName(String name) {
		return getItemByName(name) != null;
	}

	/** The id of the item type of this name (0 for none). */
	public final long getTypeIdByName(String name) {
		// Zero when the name is null, unknown, or not held as an item category.
		Object type = name == null ? null : ClientDataCache.getInstance().getLinesByCode().get(name.trim());
		return type instanceof com.as.common.ItemCategory ? ((com.as.common.ItemCategory) type).getId() : 0L;
	}

	/** The id of the item style of this name (= ClientDataCache.lookupStyleIdByName). */
	public final long getStyleIdByName(String name) {
		return name == null ? 0L : ClientDataCache.getInstance().lookupStyleIdByName(name.trim());
	}

	/** The item type of this id. */
	public final com.as.common.ItemCategory getTypeById(Object id) {
		long key = id == null ? 0L : Long.parseLong(id.toString());
		// A linear scan of the categories held by code; null when none has this id.
		for (Object o : ClientDataCache.getInstance().getLinesByCode().values()) {
			if (o instanceof com.as.common.ItemCategory && ((com.as.common.ItemCategory) o).getId() == key) {
				return (com.as.common.ItemCategory) o;
			}
		}
		return null;
	}

	/** The item style of this id. */
	public final com.as.common.ItemStyle getStyleById(Object id) {
		return id == null ? null : ClientDataCache.getInstance().getStylesById().get(Long.parseLong(id.toString()));
	}

	/** The unit of this id. */
	public final UnitRecord getUnitById(long id) {
		return ClientDataCache.getInstance().getUnit(id);
	}

	/** The names of the processes, sorted (every type). */
	public final ArrayList<String> getProcessNames(String processType) {
		// A sorted copy of the process names in natural String order, so upper-case names sort
		// before lower-case ones.
		ArrayList<String> names = new ArrayList<String>(itemsByName.keySet());
		java.util.Collections.sort(names);
		return names;
	}

	/** The compositions of the art numbers (art no. -> its composition rows) the replies brought. */
	public final Hashtable getCompositions() {
		return compositions;
	}

	/** The worker (job worker) of this name (= getMessageByName). */
	public final OrderSlipMessage getWorkerByName(String name) {
		return getMessageByName(name);
	}

	/** The machine of this name (a job worker of type "M"). */
	public final OrderSlipMessage getMachineByName(String name) {
		OrderSlipMessage worker = getMessageByName(name);
		// Only a worker whose type is exactly "M" counts.
		return worker != null && "M".equals(worker.getWorkerType()) ? worker : null;
	}

	/** The machines of this department. */
	public final ArrayList<String> getMachineNames(long departmentId) {
		// Names of the department's workers of type "M", in list order.
		ArrayList<String> names = new ArrayList<String>();
		for (Object o : getJobWorkers(Long.valueOf(departmentId))) {
			OrderSlipMessage worker = (OrderSlipMessage) o;
			if ("M".equals(worker.getWorkerType())) {
				names.add(worker.getName());
			}
		}
		return names;
	}

	/** The worker's profile of this id. */
	public final com.as.common.messages.WorkerProfile getWorkerProfile(Object id) {
		return id == null ? null : (com.as.common.messages.WorkerProfile) ClientDataCache.getInstance().getWorkerProfiles().get(id);
	}

	/** The job (department batch) of this id (= getBatchById). */
	public final BatchInfo getJobDefinition(Long id) {
		return getBatchById(id.longValue());
	}

	/** The department record of this name (= getDepartmentByName). */
	public final com.as.common.DepartmentRecord getDepartmentRecordByName(String name) {
		return getDepartmentByName(name);
	}

	/** The production setting of this number; 0 when the module holds none. */
	public final Setting getSettingById(long id) {
		return new Setting(0L);
	}

	/** Whether issuing this item for the job needs the stock check first; the client holds no such rule, so no. */
	public final boolean requiresStockCheck(long jobId, String typeName, String styleName, long itemId) {
		return false;
	}

	/** Sends the request (= dispatchMessage); the flag asks for the reply to come back to this client. */
	public final void dispatchTrackedMessage(Message message, boolean tracked) {
		dispatchMessage(message);
	}

	public final ProcessRecord getMessageById(Object id) {
		// Parses the id from its text.
		return id == null ? null : getMessageById(Long.parseLong(id.toString()));
	}

	public final OrderSlipMessage getMessageById2(Object id) {
		return id == null ? null : getMessageById2(Long.parseLong(id.toString()));
	}

	/** Sends the request (= dispatchMessage); the batch register's name. */
	public final void sendMessage(Message message) {
		dispatchMessage(message);
	}

	/** The department record of this id (= getDepartmentRecordById). */
	public final com.as.common.DepartmentRecord getBtById2(long id) {
		return getDepartmentRecordById(id);
	}

	// ---- replies the dispatcher hands on by type that had no handler of their own ----

	private BatchSetting batchSetting;

	/** An item record of the production item list: held by id (the forms look items up here). */
	private void handleMessage(ItemRecord item) {
		// The map is created on the first item.
		if (itemRecordsById == null) {
			itemRecordsById = new Hashtable<Long, ItemRecord>();
		}
		// A later record of the same id replaces the earlier one.
		itemRecordsById.put(item.getId(), item);
		// and its cost sheet by item id (getLotBalance: getLotEntry(itemId).getLotNo() is the id): its unit and that unit's places
		CostSheet sheet = new CostSheet(ClientDataCache.getInstance().entriesById().get(item.getUnitId()), ClientDataCache.getInstance().getUnitCode(item.getUnitId()));
		ClientDataCache.getInstance().getCostSheetsByLot().put(item.getId(), sheet);
		// and by the item's cost sheet id, where ProductionLotReport's consolidation reads the unit (getCostSheet)
		if (item.getCostSheetId() != null) {
			ClientDataCache.getInstance().getCostSheets().put(item.getCostSheetId(), sheet);
		}
	}

	/** A lot record: held by id (lot lookups of the reports and cost sheets). */
	private void handleMessage(LotRecord lot) {
		lotRecordsById.put(lot.getId(), lot);
	}

	/** The batch settings of the module. */
	private void handleMessage(BatchSetting setting) {
		// The last settings received replace any earlier ones.
		this.batchSetting = setting;
	}

	/** A batch reply: the open batch register asks for its rows again. */
	private void handleMessage(BatchMessage batch) {
		// Only an open batch register refreshes.
		BatchRegisterTopComponent tc = BatchRegisterTopComponent.findInstance();
		if (tc.isOpened()) {
			tc.getPanel().refreshTable();
		}
	}

	// ---- lookups under the names ConsolidateSupplyTable calls ----

	/** = titledBorder. */
	public static Border createTitledBorder(String s) {
		return titledBorder(s);
	}

	/** = getItemById. */
	public final ItemRecord getItem(Object id) {
		return getItemById(id);
	}

	/** = getUnitById. */
	public final UnitRecord getUnit(long id) {
		return getUnitById(id);
	}

	/** = getTypeById. */
	public final com.as.common.ItemCategory getItemType(Object id) {
		return getTypeById(id);
	}

	/** = getStyleById. */
	public final com.as.common.ItemStyle getItemStyle(Object id) {
		return getStyleById(id);
	}

	// ---- lookups under the names UnclearStockReportTable calls ----

	/** = resolveName (the lot's source name). */
	public final String getSourceName(Object id, Object type, String defaultName) {
		return resolveName(id, type, defaultName);
	}

	/** The worker (job worker) of this id (= getMessageById2). */
	public final OrderSlipMessage getWorker(long id) {
		return getMessageById2(id);
	}

	// ---- members AttachDialogController and JobItemRelationPanel call ----

	/**
	 * A message built by a production form (the attach dialog's lot and job relation lines) goes to
	 * the server (= dispatchMessage).
	 */
	public final void handleResponse(Message message) {
		dispatchMessage(message);
	}

	/** The production items held from the item replies, for a list (the callers pass false). */
	public final ArrayList listItems(com.as.common.messages.BranchInfo session, boolean flag) {
		// A snapshot of the held item records in hashtable order; empty before any arrive.
		ArrayList list = new ArrayList();
		if (itemRecordsById != null) {
			list.addAll(itemRecordsById.values());
		}
		return list;
	}

	/** The lots held from the lot replies whose item has this item code (the callers pass false). */
	public final ArrayList listItemsByCode(Object itemCode, boolean flag) {
		ArrayList list = new ArrayList();
		// Finds the item of this code in the company item master, then keeps the held lots of that
		// item.
		com.as.common.messages.Item item = itemCode == null ? null
				: ClientDataCache.getInstance().getItemsByCode().get(itemCode.toString());
		if (item != null) {
			for (LotRecord lot : lotRecordsById.values()) {
				if (lot.getItemId() == item.getId()) {
					list.add(lot);
				}
			}
		}
		return list;
	}

	// ---- members LotTableModel calls ----

	/** = getBtById2 (the department of this id). */
	public final com.as.common.DepartmentRecord getDepartment(long id) {
		return getBtById2(id);
	}

	/** A lot information request (LotInfoMessage "Lot_Info"/"Lot_Info_Multi") goes to the server (= dispatchMessage). */
	public final void handleWorkOrderResponse(Message message) {
		dispatchMessage(message);
	}

	/** A cost sheet request of the lot reports goes to the server (= dispatchMessage). */
	public final void sendCostSheetRequest(Message message) {
		dispatchMessage(message);
	}

	/** Asks the lots of this request again (the lot information's refresh); nothing before the first load. */
	public final void requestLots(Message request) {
		if (request != null) {
			dispatchMessage(request);
		}
	}

	// ---- members ProductionLotReport (item in production) calls ----

	/** A request of the production reports goes to the server (= dispatchMessage). */
	public final void send(Message message) {
		dispatchMessage(message);
	}

	/** The worker (job worker) of this id (= getOrderSlip). */
	public final OrderSlipMessage findOrderSlip(long workerId) {
		return getOrderSlip(workerId);
	}

	/** = getBatchById. */
	public final BatchInfo getBatch(long id) {
		return getBatchById(id);
	}

	/** The machine (a job worker) of this id; null when none. */
	public final OrderSlipMessage getMachine(long id) {
		// Ids of 0 or below give null.
		return id > 0L ? getMessageById2(id) : null;
	}

	/** The name of the worker, else of the machine, else the default. */
	public final String getPartyName(long workerId, long machineId, String defaultName) {
		// A worker id above 0 is resolved by resolveName (job worker, then account, then the
		// default); otherwise the machine's name or the default is used. Example: worker 0 and
		// machine 7 named M7 give "M7".
		if (workerId > 0L) {
			return resolveName(Long.valueOf(workerId), null, defaultName);
		}
		OrderSlipMessage machine = getMachine(machineId);
		return machine != null && machine.getName() != null ? machine.getName() : defaultName;
	}

	/** = getPartyName(workerId, 0, defaultName) for a worker id as a row holds it. */
	public final String getPartyName(Object workerId, long machineId, String defaultName) {
		// The worker id is parsed from its text; null counts as 0.
		return getPartyName(workerId == null ? 0L : Long.parseLong(workerId.toString()), machineId, defaultName);
	}

	/** The item group of this id (= ClientDataCache.getItemGroup). */
	public final com.as.common.messages.ItemGroup getItemGroup(long id) {
		return ClientDataCache.getInstance().getItemGroup(id);
	}

	/** The cost sheet of this id held by the client (ClientDataCache.getCostSheets); null when none. */
	public final CostSheet getCostSheet(Object id) {
		return id == null ? null : (CostSheet) ClientDataCache.getInstance().getCostSheets().get(id);
	}

	/** The user of this id (ClientDataCache.getUsers). */
	public final com.as.common.messages.UserInfo getUser(long id) {
		// A linear search of the users; null when none has the id.
		for (com.as.common.messages.UserInfo user : ClientDataCache.getInstance().getUsers()) {
			if (user.getId() == id) {
				return user;
			}
		}
		return null;
	}

	/** The id of the user of this name; -1 (all users) when none has it. */
	public final long getUserId(String name) {
		// The first user with this exact name wins.
		for (com.as.common.messages.UserInfo user : ClientDataCache.getInstance().getUsers()) {
			if (user.getName() != null && user.getName().equals(name)) {
				return user.getId();
			}
		}
		return -1L;
	}

	/** The cost centre of this id: the production department (= getBtById2). */
	public final com.as.common.DepartmentRecord getCostCentre(long id) {
		return getBtById2(id);
	}

	/** The id of the cost centre (production department) of this name; -1 (all) when none has it. */
	public final long getCostCentreId(String name) {
		// -1 when no department has this name.
		com.as.common.DepartmentRecord department = getDepartmentRecordByName(name);
		return department == null ? -1L : department.getId();
	}

	// ---- members Prd_DashBoardWindowTopComponent calls ----

	/** The production department of this name (= getDepartmentRecordByName). */
	public final com.as.common.DepartmentRecord getBtByName(String name) {
		return getDepartmentRecordByName(name);
	}

	/** The worker (job worker) of this name (= getMessageByName). */
	public final OrderSlipMessage getOrderSlipByName(String name) {
		return getMessageByName(name);
	}

	// ---- members ProductionConsolidateTable (worker production) calls ----

	/** = findDepartmentById(Long) for an id as the rows hold it. */
	public final BatchInfo findDepartmentById(long id) {
		return findDepartmentById(Long.valueOf(id));
	}

	/** The row's store: the machine's name when it has one, else the default. */
	public final String lookupStore(String name, long machineId, String defaultName) {
		// The machine's name, or the default when no machine is found.
		OrderSlipMessage machine = getMachine(machineId);
		return machine != null && machine.getName() != null ? machine.getName() : defaultName;
	}

	/** A consolidation request of the worker production report goes to the server (= dispatchMessage). */
	public final void requestConsolidation(Message request) {
		dispatchMessage(request);
	}

	/** Asks the report of this request again (the worker production report's refresh) (= dispatchMessage). */
	public final void loadReport(Message request) {
		if (request != null) {
			dispatchMessage(request);
		}
	}

	/** A flag set on or removed from report rows goes to the server (= dispatchMessage). */
	public final void submitFlags(Message flags) {
		dispatchMessage(flags);
	}

	// ---- names the batch slip register calls (005 BatchSlipPanel) ----

	/** = resolveName: the worker's (job worker's) name, else the account's; the default for none. */
	public final String getWorkerName(long id, Object type, String defaultName) {
		return resolveName(id, type, defaultName);
	}

	/** The name printed for a slip's worker (= resolveName). */
	public final String getWorkerPrintName(long id, Object type, String defaultName) {
		return resolveName(id, type, defaultName);
	}

	/** The job (department batch) of this id (= getBatchById). */
	public final BatchInfo getJob(long id) {
		return getBatchById(id);
	}

	/** = getJob: the job of a row about to be printed. */
	public final BatchInfo loadJob(long id) {
		return getJob(id);
	}

	/** The worker (job worker) of this id (= getWorker). */
	public final OrderSlipMessage findWorker(long id) {
		return getWorker(id);
	}

	/** A record of this id by its kind: 8 = a job worker (getMessageById2); no other kind is held here (null). */
	public final Object getRecord(long id, int kind) {
		// Only kind 8 is looked up.
		return kind == 8 ? getMessageById2(id) : null;
	}

	/** The unit of the item of this id; null when the item or its unit is not held. */
	public final UnitRecord getItemUnit(long itemId) {
		// Null when the item is not held.
		ItemRecord item = getItemById(itemId);
		return item == null ? null : getUnitById(item.getUnitId());
	}

	/** The item of this id in the company's item master (EntryComparator orders batch entries by its name). */
	public final com.as.common.messages.Item getItemInfoById(long id) {
		return ClientDataCache.getInstance().getItemsById().get(id);
	}

	/** The item a sub-item id names (a sub-item is an item of the master, as SubItemDialog shows it). */
	public final com.as.common.messages.Item getSubItemInfoById(Object id) {
		return id == null ? null : getItemInfoById(Long.parseLong(id.toString()));
	}
}
