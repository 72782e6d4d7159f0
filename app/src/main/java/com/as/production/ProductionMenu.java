package com.as.production;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DateFormatter;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.DateMessage;
import com.as.common.messages.JobCardMessage2;
import com.as.client.asui.common.ReportMenuBuilder;
import com.as.interfaces.ModuleMenuProvider;
import com.as.interfaces.cellRenderer.MenuNode;
import java.util.Hashtable;
import javax.swing.tree.DefaultTreeModel;
import org.openide.windows.TopComponent;

/**
 * The production module's part of the explorer tree (module id 5002): its report leaves, and the
 * report window a picked leaf opens (the report model comes from DataService.createReport).
 */
public final class ProductionMenu implements ModuleMenuProvider {

    private static ProductionMenu instance;

    /** Report name of each tree code this module owns, as DataService.createReport knows it. */
    private final Hashtable<Integer, String> reports = new Hashtable<Integer, String>();

    private ProductionMenu() {
        reports.put(132, "Batch Material Report");
        reports.put(134, "Item In Production Report");
        reports.put(136, "Material Tracking Report");
        reports.put(137, "Purchase Tracking Report");
        reports.put(141, "Consumption Report");
        reports.put(145, "Lot Information Report");
        reports.put(146, "Expense Sheet Report");
        reports.put(147, "Worker Account Report");
        reports.put(148, "Job Rate Comparison Report");
        reports.put(151, "Wages Register");
        reports.put(152, "Job Wages Register");
        reports.put(317, "Unclear Stock Report");
        reports.put(702, "Batch Position Report");
        // finance report leaves that ReportMenuBuilder.remapNodeCode hands to this module
        reports.put(50, "Item Rate List");
        reports.put(89, "Excise Challan Report");
        reports.put(90, "Group List");
        reports.put(154, "IssueRegisterReportClass");
        reports.put(431, "Enter Card");
        windows.put(81, "Issue Slip");
        windows.put(82, "Quality Slip");
        windows.put(83, "Conversion Slip");
        windows.put(84, "Return Slip");
        windows.put(150, "Batch Register");
        requestKeys.put(132, "BM");
        requestKeys.put(134, "IP");
        requestKeys.put(317, "UNCLEAR_STOCK");
    }

    /** Report key (CostSheetMessage request type) DataService's reply handler opens the report of, per tree code. */
    private final Hashtable<Integer, String> requestKeys = new Hashtable<Integer, String>();

    /** Input form of each tree code this module owns (its window). */
    private final Hashtable<Integer, String> windows = new Hashtable<Integer, String>();

    public static ProductionMenu getInstance() {
        if (instance == null) {
            instance = new ProductionMenu();
        }
        return instance;
    }

    @Override
    public MenuNode createNode(String access, DefaultTreeModel treeModel, int type) {
        MenuNode root = new MenuNode("Production Module");
        root.setNodeType(5002L);
        root.setParentCode(5002);
        // type 0 is the full tree, 2 the input forms only, 3 the reports only
        if (type == 0 || type == 2) {
            MenuNode node = new MenuNode("Input Forms");
            node.setNodeType(85L);
            String[] names = {"Issue Slip", "Quality Slip", "Conversion Slip", "Return Slip", "Batch Register"};
            ReportMenuBuilder.getInstance().addSummaryNodes(node, names, type == 2, 5002);
            root.add(node);
        }
        if (type == 0 || type == 3) {
            MenuNode node = new MenuNode("Reports");
            node.setNodeType(85L);
            String[] names = {"Batch Material Report", "Item in Production", "Material Tracking",
                "Purchase Tracking", "Consumption Report", "Lot Information", "Expense Sheet",
                "Worker Account", "Wages Register", "Job-Wages Register", "Unclear Stock",
                "Batch Position Report", "Daily Register"};
            ReportMenuBuilder.getInstance().addReportLeaves(node, names, type == 3, 5002);
            root.add(node);
        }
        return root;
    }

    @Override
    public boolean hasReport(int nodeCode) {
        return reports.containsKey(nodeCode) || windows.containsKey(nodeCode);
    }

    @Override
    public void onNodeAction(MenuNode node) {
        TopComponent window = window(node.getNodeCode());
        if (window != null) {
            if (!window.isOpened()) {
                window.open();
            }
            window.requestActive();
            return;
        }
        if (node.getNodeCode() == 154) {
            // the register is built from a reply (BatchSlipPanel keeps the reply's filter): today's
            // daily register is asked for, and DataService's reply handler opens it
            JobCardMessage2 request = new JobCardMessage2();
            request.setModuleName("PRD");
            request.setRequestType("DR");
            request.setSlipCode("DR");
            request.setBatchIds("");
            request.setFromDate(DateFormatter.toSqlDate(new java.util.Date()));
            request.setToDate(request.getFromDate());
            DataService.getInstance().dispatchMessage(request);
            return;
        }
        if (node.getNodeCode() == 147 || node.getNodeCode() == 148) {
            // the worker account (AccountLedgerReport) only re-sends a reply's request
            // (refreshTable): today's account is asked for (report key WA), and DataService's WA
            // reply opens it ("There is no data to show" where it holds no rows); Audit Tools >
            // Job Rate Comparison Report (148, JobRateComparisonReport only shows a reply's rows) is asked the
            // same way under its report key JRCR, which DataService's JRCR branch opens
            JobCardMessage2 request = new JobCardMessage2();
            request.setModuleName("PRD");
            request.setRequestType(node.getNodeCode() == 147 ? "WA" : "JRCR");
            request.setFromDate(DateFormatter.toSqlDate(new java.util.Date()));
            request.setToDate(request.getFromDate());
            DataService.getInstance().dispatchMessage(request);
            return;
        }
        if (node.getNodeCode() == 145) {
            // the lot report (LotTableModel) only refreshes a reply's request: the lots are asked
            // for (info type LInfoD, no lot no: every lot), and DataService's reply handler opens it
            DateMessage request = new DateMessage();
            request.setModuleName("PRD");
            request.setRequestType("LInfoD");
            DataService.getInstance().dispatchMessage(request);
            return;
        }
        String key = requestKeys.get(node.getNodeCode());
        if (key != null) {
            // these report models only refresh a reply's request: the report is asked for (today's
            // period, all users and cost centres), and DataService's CostSheetMessage reply of this
            // report key opens it ("There is no data to show" where the reply holds no rows)
            CostSheetMessage request = new CostSheetMessage();
            request.setModuleName("PRD");
            request.setRequestType(key);
            request.setFromDate(DateFormatter.toSqlDate(new java.util.Date()));
            request.setToDate(request.getFromDate());
            request.setUserId(-1L);
            request.setCostCentreId(-1L);
            request.setNotes("");
            DataService.getInstance().dispatchMessage(request);
            return;
        }
        String name = reports.get(node.getNodeCode());
        if (name == null) {
            return;
        }
        AsuiReportPanelTopComponent panel = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(name);
        if (panel == null) {
            panel = new AsuiReportPanelTopComponent();
            panel.setReportType(name);
        }
        if (!panel.isOpened()) {
            panel.open();
        }
        panel.requestActive();
        panel.setVisible(true);
        // no reply yet: the module's report model (DataService.createReport) is made and asks for its data
        panel.setResponse(null);
    }

    /** The input form window of this code (null for a report code). */
    private TopComponent window(int code) {
        switch (code) {
            case 81:
                return IssueSlipTopComponent.findInstance();
            case 82:
                return QualitySlipTopComponent.findInstance();
            case 83:
                return ConversionSlipTopComponent.findInstance();
            case 84:
                return ReturnSlipTopComponent.findInstance();
            case 150:
                return BatchRegisterTopComponent.findInstance();
            default:
                return null;
        }
    }
}
