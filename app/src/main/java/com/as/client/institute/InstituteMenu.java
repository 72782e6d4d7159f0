/*
 * Builds the institute module's branch of the explorer tree and acts on its nodes. createNode adds
 * masters, data-input entries and report leaves according to the requested type; hasReport says
 * whether a node code belongs to this module; onNodeAction opens the matching dialog or window,
 * asks the server for the Fees Master rows, or else opens a report panel under the name mapped
 * from the code.
 */
package com.as.client.institute;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ReportMenuBuilder;
import com.as.interfaces.ModuleMenuProvider;
import com.as.interfaces.cellRenderer.MenuNode;

import java.util.Hashtable;

import javax.swing.JDialog;
import javax.swing.tree.DefaultTreeModel;

/**
 * The institute module's part of the explorer tree (module id 5008): its masters, its entry
 * windows and its report leaves; a picked report opens in the report window, whose model comes
 * from InstituteHandler.createReport.
 */
public final class InstituteMenu implements ModuleMenuProvider {

    private static InstituteMenu instance;

    /** Report name of each tree code, as InstituteHandler.createReport knows it. */
    private final Hashtable<Integer, String> reports = new Hashtable<Integer, String>();

    /**
     * Node codes mapped to report names; in onNodeAction only these codes give a name to
     * openReport through the default case.
     */
    private InstituteMenu() {
        reports.put(187, "Student List");
        reports.put(190, "Staff List");
        reports.put(191, "Personal Charges Report");
        reports.put(193, "Fees Master Report");
        reports.put(195, "Late Fee Report");
        reports.put(196, "Ledger Status Report");
        reports.put(324, "Fees Defaulter Report");
        reports.put(338, "Allocate New Admission Report");
        reports.put(452, "Absent Student Report");
        reports.put(673, "Class Collection Report");
    }

    public static InstituteMenu getInstance() {
        if (instance == null) {
            instance = new InstituteMenu();
        }
        return instance;
    }

    /**
     * Codes onNodeAction handles as dialogs or windows; hasReport accepts these alongside the
     * report codes.
     */
    private static final int[] WINDOWS = { 169, 170, 171, 173, 174, 176, 177, 178, 179, 181, 182, 184, 186, 188, 451 };

    @Override
    public MenuNode createNode(String access, DefaultTreeModel treeModel, int type) {
        MenuNode root = new MenuNode("Institute Module");
        // 5008 is the module id Installer registers the handler and this menu under.
        root.setNodeType(5008L);
        root.setParentCode(5008);
        // type 0 is the full tree, 2 the entry windows only, 3 the reports only
        if (type == 0 || type == 2) {
            MenuNode masters = new MenuNode("Masters");
            masters.setNodeType(85L);
            String[] names = { "Quota", "Academic Year", "Relation", "Fee Elements", "Subject", "Term Master", "Class Master",
                "Section Master", "Class Subject Master", "Grade Master", "Lecturer Master" };
            // The flag passed on is true only for an entries-only tree (type 2).
            ReportMenuBuilder.getInstance().addSummaryNodes(masters, names, type == 2, 5008);
            root.add(masters);
            MenuNode entries = new MenuNode("Data Input");
            entries.setNodeType(85L);
            String[] windows = { "Allocate Students", "Fee Generation", "Batch List", "Attendance Student Dialog" };
            ReportMenuBuilder.getInstance().addSummaryNodes(entries, windows, type == 2, 5008);
            root.add(entries);
        }
        if (type == 0 || type == 3) {
            MenuNode node = new MenuNode("Institute Reports");
            node.setNodeType(85L);
            String[] names = { "Student List", "Staff List", "Personal Charges Report", "Fees Master Record",
                "Late Fees Report", "Ledger Status Report", "Fees Defaulter Report", "Allocate New Admissions",
                "Absent Student Report", "Classwise Collection Report" };
            // The flag passed on is true only for a reports-only tree (type 3).
            ReportMenuBuilder.getInstance().addReportLeaves(node, names, type == 3, 5008);
            root.add(node);
        }
        return root;
    }

    @Override
    public boolean hasReport(int nodeCode) {
        // A code belongs here if it is a report key or a window code: 324 matches the report map,
        // 188 the window list, and 172 neither.
        if (reports.containsKey(nodeCode)) {
            return true;
        }
        for (int code : WINDOWS) {
            if (code == nodeCode) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onNodeAction(MenuNode node) {
        InstituteHandler handler = InstituteHandler.getInstance();
        // Any code without a case falls to the default report path.
        switch (node.getNodeCode()) {
        case 169:
            InstituteHandler.openQuotaMaster();
            return;
        case 170: {
            AcademicYearDialog dialog = handler.getNavigator().getAcademicYearDialog(true);
            // Years are loaded before each showing, so the list is current every time the master
            // opens.
            dialog.loadAcademicYears();
            show(dialog);
            return;
        }
        case 171:
            InstituteHandler.openRelationMaster();
            return;
        case 173:
            InstituteHandler.openEntryDialog();
            return;
        case 174:
            InstituteHandler.openSubjectMaster();
            return;
        case 176:
            InstituteHandler.openTermMaster();
            return;
        case 178:
            InstituteHandler.openClassMaster();
            return;
        case 179:
            InstituteHandler.openSectionMaster();
            return;
        case 182:
            handler.openSubjectRelationDialog();
            return;
        case 177:
            show(handler.getNavigator().getGradeMasterDialog(true));
            return;
        case 181:
            show(handler.getNavigator().getLecturerDialog(true));
            return;
        case 184: {
            AllocateRollNoDialog dialog = handler.getNavigator().getBatchAllocationDialog(true);
            // a plain allocation: none of the dialog's modes (Modify, promote, Allocate_Student)
            dialog.setMode("");
            show(dialog);
            return;
        }
        case 186: {
            FeeGenerationDialog dialog = handler.getNavigator().getFeeMonthDialog(true);
            // The form is set up for a fee generation on each open, before it is shown.
            dialog.initForm("Fee_Generation");
            show(dialog);
            return;
        }
        case 188: {
            BatchListTopComponent window = BatchListTopComponent.findInstance();
            // Opened only the first time, then only activated.
            if (!window.isOpened()) {
                window.open();
            }
            window.requestActive();
            return;
        }
        case 451:
            show(handler.getNavigator().getAttendanceDialog(true));
            return;
        case 193: {
            // the Fees Master Record's model refreshes only a reply it holds (FeesMasterReport.refreshTable):
            // its rows are asked for by their report key, and their reply opens it (InstituteHandler.handleMessage)
            com.as.common.messages.FeeMonthMessage request = new com.as.common.messages.FeeMonthMessage();
            request.setRequestType("Fee_Generation_Master");
            request.setReportKey("Fee_Generation_Master");
            request.setCommand("Fee_Generation_Master");
            // Rows are asked for in the handler's current academic year.
            request.setAcademicYearId(handler.getCurrentYearId());
            request.setModuleName("INS");
            handler.sendMessage(request, false);
            return;
        }
        default:
            // A code with no mapped name gives null, which openReport ignores; e.g. 190 opens
            // "Staff List" and 172 does nothing.
            openReport(reports.get(node.getNodeCode()));
        }
    }

    private static void show(JDialog dialog) {
        // Centred on screen from its current size before it is made visible.
        dialog.setLocation(ClientUtils.getCenteredLocation(dialog.getSize()));
        dialog.setVisible(true);
    }

    private static void openReport(String name) {
        if (name == null) {
            return;
        }
        // A panel cached under the report name is reused; otherwise a new one is made and given
        // that name as its report type.
        AsuiReportPanelTopComponent panel = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(name);
        if (panel == null) {
            panel = new AsuiReportPanelTopComponent();
            panel.setReportType(name);
        }
        // Opened only when not yet open, then activated and shown either way.
        if (!panel.isOpened()) {
            panel.open();
        }
        panel.requestActive();
        panel.setVisible(true);
        // no reply yet: the report model is made and asks for its rows
        panel.setResponse(null);
    }
}
