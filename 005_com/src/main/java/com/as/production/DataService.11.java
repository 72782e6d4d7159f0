package com.as.production;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.DataProvider;
import com.as.client.asui.common.DateFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.AccountRecord;
import com.as.common.BatchRecord;
import com.as.common.OrderSlipLine;
import com.as.common.messages.OrderSlipMessage;
import com.as.common.messages.BatchDeleteMessage;
import com.as.common.messages.CategoryMessage;
import com.as.common.DepartmentRecord;
import com.as.common.messages.JobMessage;
import com.as.common.messages.JobWorkerMessage;
import com.as.common.messages.LotMessage;
import com.as.common.messages.ProcessMessage;
import com.as.common.messages.ProductRecord;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import org.openide.windows.TopComponent;

public final class DataService implements DataProvider {
	private BigDecimal amount;
	public String label = "";
	public Hashtable<Long, ProcessMessage> itemsById = new Hashtable<Long, ProcessMessage>();
	public Hashtable<String, ProcessMessage> itemsByName = new Hashtable<String, ProcessMessage>();
	private Vector<ProcessMessage> pendingMessages = null;
	private Hashtable pendingRequests;
	private Hashtable cachedPanelsB;
	private Hashtable accountsByName;
	private Vector entryList;
	private ArrayList<String> jobNames;
	private ArrayList<String> jobKeys;
	private Hashtable<Long,JobMessage>itemsById3;
	private Hashtable<String,JobMessage>itemsByCode;
	private Vector lotList;
	public Hashtable<Long, DepartmentRecord> itemsById2;                 
	private Hashtable<String, DepartmentRecord> departmentsByName;
	private Vector pendingList;
	private Hashtable<String,com.as.interfaces.cellRenderer.ColumnRenderer> renderersByName;
	private ReportFactory reportFactory;
	private static DataService instance;

	// True when the job-work department holds an entry with the given id that has a selected line
	public final boolean hasMatchingEntry(long departmentId, String lotName, String materialName, long id) {
		DepartmentRecord department = lookupDepartmentById(departmentId);
		// Only departments of type "J" are searched; the type is trimmed first, so a padded code
		// still matches. Any other type returns false without looking at the entries.
		if (department.getType().trim().equals("J")) {
			for (int ii = 0; ii < department.getEntries().size(); ii++) {
				OrderSlipMessage message = (OrderSlipMessage) department.getEntries().elementAt(ii);
				if (message.getAccountId() > 0L && getAccountById(message.getAccountId()) != null
						&& getAccountById(message.getAccountId()).getName().equals(lotName)
						&& message.getPartyId() > 0L) {
					getPartyById(message.getPartyId()).getName().equals(materialName);
				}
				// The method returns true as soon as the entry with this id has any selected line.
				// If no entry has this id, or none of its lines are selected, it falls through to
				// false.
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
	 * A code is found if it is stored exactly as trimmed, all lower case, or all upper case. A
	 * stored mixed-case code is found only by an exact match. Before the map exists the answer is
	 * always false.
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
	 * The same three case forms are tried against department names. Before the map exists the
	 * answer is always false.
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
	public final TopComponent getTopComponent(String name) {
		return ClientDataCache.getInstance()
				.getComponent(name);
	}
	// Resolves a lookup by name or opens the dialog belonging to the request type
	public final Object getByKey(String key, int type) {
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
		// The dialog is centred on its own size before it is made visible.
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
			// The report type is set before the sale order is passed in.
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
	 * Types 47 and 54 open a window or dialog and return true. Type 93 and unknown types return
	 * null.
	 */
	public final Object getByIdKey(Long key, int type) {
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
		case 47: {
			JobItemTopComponent tc = JobItemTopComponent
					.findInstance();
			// Both branches set the job id. The window is opened and activated only when it is not
			// already showing.
			if (tc.isOpened()) {
				tc.setJobId(key);
			} else {
				tc.setJobId(key);
				tc.open();
				tc.requestActive();
			}
		}
			return true;
		case 54: {
			final JobWorkerMessage jobMessage = getMessageByKey(key.longValue());
			final JobWorkerDialog dialog = reportFactory
					.createJobWorkerDialog(true);
			// The job and worker ids come from the stored message, and modification mode is set
			// before the dialog is shown.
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
	 * Each name maps to one report, built with this service and the panel. Some branches compare
	 * the trimmed name and others compare it exactly, so " Wages Register" with a leading space
	 * finds no report.
	 */
	public final com.as.interfaces.UiFiles.ReportTableModel createReport(String name,
			AsuiReportPanelTopComponent panel) {
		if (name.trim().equals("Item In Production Report")) {
			panel.getTitleComponent().setName("Item In Production Report");
			panel.getTitleComponent().setToolTipText(
					"This is a Item In Production Report");
			return (new ItemInProductionReport(getInstance(), panel));
		} else if (name.trim().equals("Print Job Card Detail")) {
			panel.getWindow().setTitle("Print Job Card Detail");
			return (new PrintJobCardDetailReport(getInstance(), panel));
		} else if (name.trim().equals("Supply Report")) {
			panel.getTitleComponent().setName("Supply Report");
			panel.getTitleComponent().setToolTipText("This is a Supply Report");
			return (new SupplyReport(getInstance(), panel));
		} else if (name.trim().equals("Work Production")) {
			panel.getTitleComponent().setName("Work Production");
			panel.getTitleComponent().setToolTipText(
					"This is a Work Production Report");
			return (new WorkProductionReport(getInstance(), panel));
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
			return (new LotInformationReport(getInstance(), panel));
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
			return (new WorkerAccountReport(panel));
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
			return (new IssueRegisterReport(getInstance(), panel));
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
			return (new UnclearStockReport(getInstance(), panel));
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
		// A name with no match returns null, and the panel is left unchanged.
		return null;
	}
	public final void openJobEditor(String jobName) {
		DepartmentRecord dept = findDepartmentByName(jobName);
		if (dept != null) {
			// Only job-type departments open the editor; an unknown name or another type does
			// nothing.
			if (dept.getType().trim().equals("J")) {
				JobItemDialog dialog = reportFactory
						.createJobItemDialog(true);
				// The dialog is filled with the existing department and switched out of add mode,
				// so it edits rather than creates.
				dialog.setModificationInfo(true, dept);
				dialog.setAddMode(false);
				dialog.setLocation(DateFormatter.getCenteredLocation(dialog
						.getSize()));
				dialog.setVisible(true);
			}
		}
	}
	public final void openJobViewer(String jobName) {
		DepartmentRecord dept = findDepartmentByName(jobName);
		if (dept != null) {
			if (dept.getType().trim().equals("J")) {
				JobRateDialog dialog = reportFactory
						.createJobRateDialog(true);
				// The rates are cleared before the department id is set, so the dialog starts with
				// no rates for that department.
				dialog.setRates((Vector) null);
				dialog.setDepartmentId(dept.getId());
				dialog.setLocation(DateFormatter.getCenteredLocation(dialog
						.getSize()));
				dialog.setVisible(true);
			}
		}
	}
	/**
	 * Result code 325 is handled as success and 324 as failure in the "WH" and issue-slip
	 * branches. Any other code there takes no action and shows nothing.
	 */
	private void handleDeleteResponse(BatchDeleteMessage bdmsg) {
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
			if (bdmsg.getResultCode() == 325L) {
				reloadBatch(bdmsg.getBatchId(),
						bdmsg.getFy_from_date());
				// Every client reloads the batch on success, but only the client that sent the
				// delete sees the dialog.
				if (bdmsg.isOriginalClient()) {
					MessageDialogs.showMessage(ClientDataCache.getInstance()
							.getFrame(), "Deletion Success");
					return;
				}
			} else if (bdmsg.getResultCode() == 324L) {
				if (bdmsg.isOriginalClient()) {
					// A null fail message adds nothing, so the text is just "Deletion Failed ".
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
			// Only messages whose trimmed response type is "Response" are acted on here.
			if (bdmsg.getResponseType().trim().equals("Response")) {
				// On success the register is reloaded before the batch and the ledger entries, so
				// the register is current when the top component is told of the result.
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
					// In this branch any code other than 325 counts as a failure, not just 324.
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
	public final void openBatch(String batchName) {
		BatchRecord batch = null;
		// The assignment inside the condition keeps the looked-up batch for the editor. A null
		// name skips the lookup, and a batch with id 0 is not opened.
		if ((batchName != null)
				&& ((batch = getBatchByName(batchName.trim()))
						.getId() != 0L)) {
			final BatchEditor tc2 = BatchEditor.getInstance();
			// The status text is cleared before the batch is loaded, so no message from an earlier
			// batch stays shown.
			tc2.setStatusText("");
			tc2.setModificationInfo(true, batch);
		}
	}
	public static void openProcessMaster(ProcessMessage message,
			boolean editFlag) {
		if (message != null) {
			final Process_MasterTopComponent tc1 = Process_MasterTopComponent
					.findInstance();
			// When the window is already open it is only refilled and focused. Otherwise it is
			// opened first, then filled, then focused.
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
		// A non-positive id, or an id with no job-worker, returns the given name unchanged, which
		// may be null.
		if (departmentId > 0) {
			JobWorkerMessage jobMessage = getMessageById2(departmentId);
			if (jobMessage != null) {
				BatchRecord batch = getBatchById(jobMessage.getBatchId());
				// With the prefix setting on, the batch name is preferred and the given name is
				// the fallback. For example, batch "B1" and worker "Weaver" give "{ B1 } Weaver".
				// A blank given name adds no braces.
				if (AppCache2.getInstance().getSettings()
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

	public final String describeJobWithItem(long departmentId, long itemId,
			String departmentName) {
		// A positive item id adds the item name in brackets. For example, "{ B1 } Weaver" and item
		// "Cotton" give "{ B1 } Weaver [ Cotton ]".
		if (itemId > 0) {
			return (describeJob(departmentId, departmentName) + " [ "
					+ getUpdateById(itemId).getName() + " ]");
		}
		return describeJob(departmentId, departmentName);
	}
	public final String describeJobAndItem(long departmentId, long itemId,
			String departmentName) {
		// Both lookups run before the ids are checked, so non-positive ids are still looked up.
		JobWorkerMessage jobMessage = getMessageById2(departmentId);
		JobMessage uiFile = getUpdateById(itemId);
		// With both records found the batch prefix is never added, giving "Weaver [ Cotton ]".
		// Without the item it falls back to the prefixed form.
		if (departmentId > 0 && jobMessage != null) {
			if (itemId > 0 && uiFile != null) {
				return (jobMessage.getName() + " [ " + uiFile.getName() + " ]");
			} else {
				return describeJob(departmentId, departmentName);
			}
		}
		return departmentName;
	}
	/**
	 * These lookups read the shared client maps and cast the stored value. A key with no entry
	 * gives null.
	 */
	public final LotMessage getLotById(long lotId) {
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
}
