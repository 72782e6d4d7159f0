package com.as.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ReportMenuBuilder;
import com.as.interfaces.ModuleMenuProvider;
import com.as.interfaces.cellRenderer.MenuNode;

import javax.swing.tree.DefaultTreeModel;

/**
 * The finance part's branch of the explorer tree (module 5001, always the first module node that
 * ReportMenuBuilder adds): the reports that ReportDialogFactory builds. The MIS, audit and tax
 * groups that ReportMenuBuilder adds under module 5001 are finance reports too, so every code is
 * owned here.
 */
public final class FinanceMenu implements ModuleMenuProvider {

	private static FinanceMenu instance;

	public static FinanceMenu getInstance() {
		if (instance == null) {
			instance = new FinanceMenu();
		}
		return instance;
	}

	// mode 0 builds every section, 3 only the reports; other modes give the bare module node.
	@Override
	public final MenuNode createNode(String access, DefaultTreeModel tree, int mode) {
		MenuNode appNode = new MenuNode("Finance");
		appNode.setNodeType(5001L);
		appNode.setParentCode(5001);
		if ((mode == 0) || (mode == 3)) {
			MenuNode reports = new MenuNode("Reports");
			reports.setNodeType(85L);
			String[] reportMenus = {
				"Account Directory", "Account Statement", "Account Transaction Summary", "Action Track",
				"Actual Amount Report", "Ageing Report", "Agent Statement", "Barcode Set", "Bugs Report",
				"Cheque Book List", "Cheque Clearing List", "Clear Invoice Report", "Clear Order Report",
				"Commission Rate Report", "Comparison Stock List", "Consolidate Flow Analysis", "Contribution Report",
				"Cost Sheet", "Credit Limit Report", "Daily Summary Report", "Dishonour Cheque Report",
				"Execution Report", "First Fill Report", "Foreign Currency Report", "Group Balance Report", "Group List",
				"Group Summary Report", "HSN Code Report", "ITS Mismatch", "Import Substitute", "Item Allocation Report",
				"Item Attributes Relation Report", "Item Movement Report", "Item Rate List", "Item Type Style List",
				"Last Transaction", "Ledger Import", "Letter Template", "Material Holding Report",
				"Mobile Access Report", "No Tax Report", "Order Relation Report", "Order Report", "Over Quoted Report",
				"PDC Report", "Payment Planning", "Periodical Voucher Audit", "Printer Configuration", "Purchase Order Report",
				"Rate Relation", "SMS Log Report", "Sale Agent Allocation Report", "Stock Audit Report",
				"Summary Detail", "Transport Rate Report", "Trial Balance", "UnAdjusted Voucher", "VOR Order Report"
			};
			ReportMenuBuilder.getInstance().addReportLeaves(reports, reportMenus, mode == 3, 5001);
			appNode.add(reports);
		}
		return appNode;
	}

	@Override
	public final boolean hasReport(int nodeCode) {
		return true;
	}

	/** A report leaf opens its report window by name, reusing an open one. */
	@Override
	public final void onNodeAction(MenuNode node) {
		if (node.getNodeCode() <= 0) {
			return;
		}
		String name = node.toString();
		// two Tax Reporting leaves stand under other names: "GST Returns" (code 530) is the GST
		// menu's GstReturnsAction (StartupDialog enables it by right 530); "GST Reverse" (318) is the
		// period dialog ReportDialogController2 "GSTREVERSE", whose GET_REVERSE_TAX_REP reply
		// ResponseDispatcher shows in "GST Reverse Charges".
		if (name.equals("GST Returns")) {
			org.openide.util.actions.SystemAction.get(com.as.finance.action.GstReturnsAction.class).performAction();
			return;
		}
		// MIS Reporting's "Group Wise Clearing Statement" is MIS > GroupWise Clearing Report (the clearing statement in
		// its group mode GWACS)
		// Financial Auditing's "Current Trail Balance" (code 616) is the factory's "Current Trial Balance"
		if (name.equals("Current Trail Balance")) {
			name = "Current Trial Balance";
		}
		// "Ageing Report" (Finance > Reports, MIS Reporting) is asked as the MIS menu's AgeingReportAction asks it
		if (name.equals("Ageing Report")) {
			org.openide.util.actions.SystemAction.get(com.as.finance.action.AgeingReportAction.class).performAction();
			return;
		}
		if (name.equals("Group Wise Clearing Statement")) {
			org.openide.util.actions.SystemAction.get(com.as.finance.action.GroupWiseClearingReportAction.class).performAction();
			return;
		}
		// Tax Reporting's "Eway Generated" is Reports > E-Way Generated (getewaybillbydate: the "E-Way Generated Bills" list)
		if (name.equals("Eway Generated")) {
			org.openide.util.actions.SystemAction.get(com.as.finance.action.EwayBillByDateAction.class).performAction();
			return;
		}
		if (name.equals("GST Reverse")) {
			com.daltavo.finance.ReportDialogController2.getInstance().configureDialog("GSTREVERSE");
			return;
		}
		// "Account Statement" (35) is asked in the statement's period dialog ReportDialogController2 "A", as the Reports
		// menu's Statement of Account; opened bare, AccountStatement.refreshTable has no account to ask for
		if (name.equals("Account Statement")) {
			com.daltavo.finance.ReportDialogController2.getInstance().configureDialog("A");
			return;
		}
		// MIS Reporting's "Cash Flow Report" and "E-Way Bill Log Report" are ReportDialogController2's period dialogs
		// "Cash_Flow" (CASH_FLOW: the cash book reply, msg key CASH_FLOW, fills "CashBook") and "EWAY_LOG_REPORT"
		// (EWAY_LOG: ResponseDispatcher's "EWAY Bill Log Report")
		if (name.equals("Cash Flow Report") || name.equals("E-Way Bill Log Report")) {
			com.daltavo.finance.ReportDialogController2.getInstance().configureDialog(name.startsWith("Cash") ? "Cash_Flow" : "EWAY_LOG_REPORT");
			return;
		}
		// the audit leaves asked in ReportDialogController2's dialogs: DISHONOUR_CHEQUE (GET_CHQ_DISHON), PVA
		// (GET_PERIODIC_VOU), Adjustment_discre (GET_ADJ_DISE); ResponseDispatcher opens their windows
		// "Comparison Group Balance" is MIS > Comparison Group Balance's GB, "Account Transaction Summary" is ACCTS
		// (GET_ACCOUNT_TRANSACTION_SUM -> ResponseDispatcher's "Account Transaction Summary")
		// "Payment Planning" (605, ReportMenuBuilder) is PAYMENT_PLANNING (GET_PAYMENT_PLANNING -> ResponseDispatcher's "Payment Planning Report")
		// "Item Movement Report" is ITEM_MOVEMENT (item, as-on date: a ResponseMessage ITEM_MOVEMENT whose reply
		// FinanceMessageHandler2.handleResponse shows in "Item Movement Report"; opened bare, ItemMovementReport.refreshTable
		// repeats a reply it does not hold: NullPointerException at ItemMovementReport:429)
		String auditKey = name.equals("Dishonour Cheque Report") ? "DISHONOUR_CHEQUE" : name.equals("Periodical Voucher Audit") ? "PVA"
				: name.equals("Adjustment Discrepancy") ? "Adjustment_discre" : name.equals("Comparison Group Balance") ? "GB"
				: name.equals("Account Transaction Summary") ? "ACCTS" : name.equals("Payment Planning") ? "PAYMENT_PLANNING"
				: name.equals("Item Movement Report") ? "ITEM_MOVEMENT" : null;
		if (auditKey != null) {
			com.daltavo.finance.ReportDialogController2.getInstance().configureDialog(auditKey);
			return;
		}
		// leaves that are first asked in ReportDialogController's period dialog under its key: "Agent Statement"
		// AS (agent, book type; reply ASRecRes/ASPayRes -> FinanceMessageHandler2's "Agent Statement"), "ITS Mismatch"
		// ITS_MISMATCH (GET_ITS_MISMATCH -> ResponseDispatcher's "ITS Mismatch"), "Purchase Order Report" PO (party,
		// item; PO/PO_DEL -> ResponseDispatcher's "Purchase Order Report"), "VOR Order Report" VOR_PO (order type; VOR_PO/VOR_SO), "Target Report" Target_Report (basis, target kind; ResponseDispatcher's
		// "Target_Report"), "Stock Audit Report" STOCK_AUDIT_REPORT (store; GET_STOCK_AUDIT_DETAIL), "Order Relation Report"
		// Order_Rel (item group, item; Order_Rel), "Clear Order Report" Lost_Sales (reason, sale or purchase; Lost_Sales /
		// Lost_Pur), "Audit GST Invoices" Audit_Gst_Invoices (AUDIT_GST_INV -> FinanceMessageHandler2's "Sale Detail
		// Report"). Opened bare, their models' refreshTable
		// repeats a reply they do not hold (NPE).
		String dialogKey = name.equals("Agent Statement") ? "AS" : name.equals("ITS Mismatch") ? "ITS_MISMATCH"
				: name.equals("Purchase Order Report") ? "PO" : name.equals("VOR Order Report") ? "VOR_PO"
				: name.equals("Order Report") ? "OrderReport" : name.equals("Target Report") ? "Target_Report"
				: name.equals("Stock Audit Report") ? "STOCK_AUDIT_REPORT" : name.equals("Order Relation Report") ? "Order_Rel"
				: name.equals("Clear Order Report") ? "Lost_Sales" : name.equals("Audit GST Invoices") ? "Audit_Gst_Invoices" : null; // "Order Report": order type, ledger, period; SOM/POM -> ResponseDispatcher's "Order Report"
		// MIS Reporting's "Depriciation Chart" (code 51) is the chart ReportDialogController asks as "Depreciation"
		// (DepreciationRequest; the reply opens "Depreciation Chart Report")
		if (name.equals("Depriciation Chart")) {
			dialogKey = "Depreciation";
		}
		if (dialogKey != null) {
			com.daltavo.finance.ReportDialogController.getInstance().showReport(dialogKey);
			return;
		}
		// "Ledger Import" is a dialog report (ReportDialogFactory titles its dialog, as ResponseDispatcher's LEDGER_IMPORT
		// reply opens it in an AsuiDialog); in a window getDialog() is null (NullPointerException at ReportDialogFactory:926)
		if (name.equals("Ledger Import")) {
			com.as.client.asui.common.AsuiDialog dialog = (com.as.client.asui.common.AsuiDialog) ClientDataCache.getInstance().getDialog(name);
			if (dialog == null) {
				dialog = new com.as.client.asui.common.AsuiDialog();
				dialog.setDialogType(name);
				dialog.setResponse(null);
			}
			dialog.setVisible(true);
			return;
		}
		// leaves asked with the request the code sends for their data, or whose window has another name
		if (FinanceReportLeaves.open(name)) {
			return;
		}
		// MIS Reporting's "Flow Analysis" is MIS > Flow Analysis (FlowAnalysisAction's "FlowAnalysis" window, where
		// AppContext shows the AccountSale reply)
		if (name.equals("Flow Analysis")) {
			org.openide.util.actions.SystemAction.get(com.as.finance.action.FlowAnalysisAction.class).performAction();
			return;
		}
		AsuiReportPanelTopComponent comp = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(name);
		if (comp == null) {
			comp = new AsuiReportPanelTopComponent();
			comp.setReportType(name);
		}
		comp.open();
		comp.requestActive();
		comp.setVisible(true);
	}
}
