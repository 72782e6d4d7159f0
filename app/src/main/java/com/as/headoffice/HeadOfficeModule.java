/*
 * Builds the head-office branch of the module menu tree and turns a chosen menu node into an
 * action. createNode returns a root holding up to three containers (controls, data input,
 * reports). ReportMenuBuilder fills those containers with leaves, and the modifiedBy argument
 * decides which containers appear. onNodeAction receives a selected node and dispatches on its
 * numeric code. Some codes send a RequestMessage through the shared MainApp, while others open
 * singleton report dialogs or an Excel import dialog with an action type. One instance is cached
 * in a static field and keeps the MainApp reference taken at construction.
 */
package com.as.headoffice;

import com.as.interfaces.ModuleMenuProvider;

import com.as.interfaces.cellRenderer.MenuNode;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ImportFromExcelDialog;
import com.as.client.asui.common.ReportMenuBuilder;
import com.as.client.asui.common.ServerRequests;
import com.as.client.asui.common.ClientUtils;
import com.as.common.messages.RequestMessage;

import java.util.Date;

import javax.swing.JOptionPane;
import javax.swing.tree.DefaultTreeModel;

public final class HeadOfficeModule implements ModuleMenuProvider {
    /**
     * Fetched once in the constructor, so MainApp.getInstance must already be usable when this
     * module is built; every request branch in onNodeAction goes through it.
     */
    private MainApp app;
    /**
     * Filled lazily by getInstance; because the constructor is public, objects made with new are
     * separate from this cached one.
     */
    private static HeadOfficeModule instance;

    public HeadOfficeModule(){
        app = MainApp.getInstance();
    }

    /**
     * Returns the cached module, creating it on the first call.
     */
    public static HeadOfficeModule getInstance(){
        if(instance == null){
            instance = new HeadOfficeModule();
        }
        return instance;
    }

    @Override
    public MenuNode createNode(String moduleName, DefaultTreeModel t, int modifiedBy) {
        MenuNode rootNode = new MenuNode("HeadOffice");
        rootNode.setNodeType(5015L);
        rootNode.setParentCode(5015);

        MenuNode containerNode;
        boolean onlySelected;

        // modifiedBy 0 builds all three containers, and 1, 2 or 3 builds only controls, data input
        // or reports respectively; any other value returns an empty root. The first test decides
        // whether to build the container, then the same flag is reused for the narrower test
        // below.
        onlySelected = (modifiedBy == 0 || modifiedBy == 1);
        if (onlySelected) {
            // The flag handed to the builder is true only when this container was asked for alone:
            // modifiedBy 1 gives true here, modifiedBy 0 gives false.
            onlySelected = (modifiedBy == 1);
            containerNode = new MenuNode("Controls");
            containerNode.setNodeType(85L);
            // Leaf names are passed in menu order, and the container is attached to the root only
            // after the builder has filled it.
            ReportMenuBuilder.getInstance().addListNodes(containerNode,
                new String[] {
                    "Configure Branch",
                    "New Part",
                    "Import Part List",
                    "Import Alternate Items",
                    "Import Block Parts",
                    "Import Parts MOQ"
                },
                onlySelected,
                5015);

            rootNode.add(containerNode);
        }

        // Data input uses the same two-step test: modifiedBy 2 builds it with the flag true,
        // modifiedBy 0 builds it with false, and modifiedBy 1 skips it.
        onlySelected = (modifiedBy == 0 || modifiedBy == 2);
        if (onlySelected) {

            onlySelected = (modifiedBy == 2);
            containerNode = new MenuNode("Data Input");
            containerNode.setNodeType(85L);

            ReportMenuBuilder.getInstance().addListNodes(containerNode,
                new String[] {
                    "Process Order",
                    "Price List",
                    "Process VOR Order",
                    "Process Invoice",
                    "Claim"
                },
                onlySelected,
                5015);

            rootNode.add(containerNode);
        }

        onlySelected = (modifiedBy == 0 || modifiedBy == 3);
        if (onlySelected) {

            onlySelected = (modifiedBy == 3);
            containerNode = new MenuNode("Reports");
            containerNode.setNodeType(85L);

            // The reports container is filled with addReportLeaves rather than addListNodes, with
            // the same flag and 5015 code as the other containers.
            ReportMenuBuilder.getInstance().addReportLeaves(containerNode, new String[] {
                "Partwise Ageing Report",
                "Partwise Order Summary",
                "HO Lost Sales Report",
                "HO FMS Analysis",
                "HO ABC Analysis",
                "Frozen Item Report",
                "Back Order Report",
                "Stockist Statement",
                "Bible of Stockist",
                "SMS Report",
                "TMS Report",
                "Transport Efficency Report",
                "Stockist Sales Report",
                "Dealer Data TMS Report",
                "Daily Track Sheet",
                "Partwise Tracking",
                "Pending Auto Purchase",
                "Fill Report",
                "Dealer Reservior",
                "Item Reservior"
               },
               onlySelected,
               5015);

            rootNode.add(containerNode);
        }

        // With modifiedBy 0 the root holds controls, data input and reports in that order.
        return rootNode;
    }

    /**
     * Dispatches on the selected node's code, and a code matching no branch does nothing. Most
     * branches follow one of a few patterns that differ only in a key string: a RequestMessage,
     * ReportDialog.open, HeadOfficeReportDialog.configure, or an Excel import dialog given an
     * action type.
     */
    public void onNodeAction(MenuNode selectedMenuItem) {
        if(selectedMenuItem.getNodeCode() == 221) {
            // Codes 221, 554 and 555 send a HEADOFFICE-module RequestMessage through MainApp and
            // differ only in the request type; 223 below sends its request without setting a
            // module name.
            RequestMessage e = new RequestMessage();
            e.setRequestType("GET_BRANCHES");
            e.setModuleName("HEADOFFICE");
            app.handleGetRequest(e);
        } else if (selectedMenuItem.getNodeCode() == 222) {
            // Codes 222 and 330 open the same pending-order dialog, told apart only by the key
            // passed to open.
            PendingOrderDialog po = PendingOrderDialog.getInstance();
            po.open("PENDING_ORDER");
        } else if (selectedMenuItem.getNodeCode() == 330) {
            PendingOrderDialog po = PendingOrderDialog.getInstance();
            po.open("PENDING_ORDER_VOR");
        } else if (selectedMenuItem.getNodeCode() == 223) {
            RequestMessage e = new RequestMessage();
            e.setRequestType("GET_ITEM_SCHEMA");
            app.handleGetRequest(e);
        } else if (selectedMenuItem.getNodeCode() == 224) {
            HeadOfficeReportDialog dialog = HeadOfficeReportDialog.getInstance();
            dialog.configure("PART_AGE_REP");
        } else if (selectedMenuItem.getNodeCode() == 227) {
            // Codes 227 and 228 take the analysis dialog from the helper, set FMSA or ABCA as its
            // type, centre it from its current size and only then show it.
            AnalysisDialog headOfficeAnalysis = app.getHelper().getAnalysisDialog(true);
            headOfficeAnalysis.setAnalysisType("FMSA");
            headOfficeAnalysis.setLocation(ClientUtils.centerInScreen(headOfficeAnalysis.getSize()));
            headOfficeAnalysis.setVisible(true);
        } else if (selectedMenuItem.getNodeCode() == 228) {
            AnalysisDialog headOfficeAnalysis = app.getHelper().getAnalysisDialog(true);
            headOfficeAnalysis.setAnalysisType("ABCA");
            headOfficeAnalysis.setLocation(ClientUtils.centerInScreen(headOfficeAnalysis.getSize()));
            headOfficeAnalysis.setVisible(true);
        } else if (selectedMenuItem.getNodeCode() == 229) {
            HeadOfficeReportDialog dialog = HeadOfficeReportDialog.getInstance();
            dialog.configure("FROZEN_REP");
            System.out.println("All Done: " + new Date());
        } else if (selectedMenuItem.getNodeCode() == 230) {
            HeadOfficeReportDialog dialog = HeadOfficeReportDialog.getInstance();
            dialog.configure("BACK_ORDER_REP");
        } else if (selectedMenuItem.getNodeCode() == 231) {
            // ReportDialog is shared by several codes, each passing its own key: 231 "A", 332
            // "SMS", 334 "SO_TMS", 343 "TER", 442 "DEALER_DATA_TMS" and 461 "PARTWISE_TRACKING".
            ReportDialog drcmd = ReportDialog.getInstance();
            drcmd.open("A");
        } else if (selectedMenuItem.getNodeCode() == 232) {
            HeadOfficeReportDialog dialog = HeadOfficeReportDialog.getInstance();
            dialog.configure("BIBLE_STOCKIST");
        } else if (selectedMenuItem.getNodeCode() == 501) {
            HeadOfficeReportDialog dialog = HeadOfficeReportDialog.getInstance();
            dialog.configure("FILL_REPORT");
        } else if (selectedMenuItem.getNodeCode() == 226) {
            // Codes 226 and 480 share the LostSalesClaimsReport singleton, and the string passed
            // selects which form layout configureForReport builds.
            LostSalesClaimsReport dialog = LostSalesClaimsReport.getInstance();
            dialog.configureForReport("Lost_Sales");
        } else if (selectedMenuItem.getNodeCode() == 225) {
            PartOrderSummaryReport dialog = PartOrderSummaryReport.getInstance();
            dialog.configureForReport("PART_ORDER_SUMMARY");
        } else if (selectedMenuItem.getNodeCode() == 332) {
            ReportDialog drcmd = ReportDialog.getInstance();
            drcmd.open("SMS");
        } else if (selectedMenuItem.getNodeCode() == 334) {
            ReportDialog drcmd = ReportDialog.getInstance();
            drcmd.open("SO_TMS");
        } else if (selectedMenuItem.getNodeCode() == 318) {
            // Create_New_Part is invoked by name through the client, with the arguments 65 and
            // 5001.
            String itemName = "Create_New_Part";
            long itemId = 0L;
            if (itemName.trim().length() > 0) {
                MainApp.getClient().invokeByName(itemName, 65, 5001);
            } else {
                MainApp.getClient().invokeById(itemId, 65, 5001);
            }
        } else if (selectedMenuItem.getNodeCode() == 335) {
            // The import branches (335, 455, 458, 456, 373) each fetch the import panel, set their
            // own action type string before the dialog is shown, centre it from its current size
            // and make it visible.
            ImportFromExcelDialog excelDialog = MainApp.getClient().getDialogFactory().getImportExcelPanel(true);
            excelDialog.setActionType("HO_ITEM");
            excelDialog.setLocation(ClientUtils.centerInScreen(excelDialog.getSize()));
            excelDialog.setVisible(true);
        } else if (selectedMenuItem.getNodeCode() == 455) {
            ImportFromExcelDialog excelDialog = MainApp.getClient().getDialogFactory().getImportExcelPanel(true);
            excelDialog.setActionType("IMPORT_ALTERNATE_ITEMS");
            excelDialog.setLocation(ClientUtils.centerInScreen(excelDialog.getSize()));
            excelDialog.setVisible(true);
        } else if (selectedMenuItem.getNodeCode() == 458) {
            ImportFromExcelDialog excelDialog = MainApp.getClient().getDialogFactory().getImportExcelPanel(true);
            excelDialog.setActionType("IMPORT_PARTS_MOQ");
            excelDialog.setLocation(ClientUtils.centerInScreen(excelDialog.getSize()));
            excelDialog.setVisible(true);
        } else if (selectedMenuItem.getNodeCode() == 456) {
            ImportFromExcelDialog m = MainApp.getClient().getDialogFactory().getImportExcelPanel(true);
            m.setActionType("IMPORT_BLOCK_PARTS");
            m.setLocation(ClientUtils.centerInScreen(m.getSize()));
            m.setVisible(true);
        } else if (selectedMenuItem.getNodeCode() == 343) {
            ReportDialog drcmd = ReportDialog.getInstance();
            drcmd.open("TER");
        } else if (selectedMenuItem.getNodeCode() == 356) {
            HeadOfficeReportDialog dialog = HeadOfficeReportDialog.getInstance();
            dialog.configure("STK_SALE_REPORT");
        } else if (selectedMenuItem.getNodeCode() == 373) {
            ImportFromExcelDialog m = MainApp.getClient().getDialogFactory().getImportExcelPanel(true);
            m.setActionType("Process Invoice Data");
            m.setLocation(ClientUtils.centerInScreen(m.getSize()));
            m.setVisible(true);
        } else if (selectedMenuItem.getNodeCode() == 480) {
            LostSalesClaimsReport dialog = LostSalesClaimsReport.getInstance();
            dialog.configureForReport("Claims");
        } else if (selectedMenuItem.getNodeCode() == 442) {
            ReportDialog drcmd = ReportDialog.getInstance();
            drcmd.open("DEALER_DATA_TMS");
        } else if (selectedMenuItem.getNodeCode() == 460) {
            HeadOfficeReportDialog dialog = HeadOfficeReportDialog.getInstance();
            dialog.configure("DAILY_TRACK_SHEET");
        } else if (selectedMenuItem.getNodeCode() == 461) {
            ReportDialog drcmd = ReportDialog.getInstance();
            drcmd.open("PARTWISE_TRACKING");
        } else if (selectedMenuItem.getNodeCode() == 475) {
            // The confirmation is shown over the cached frame, and only an OK_OPTION result sends
            // the pending-purchase request; any other returned value does nothing.
            int confirm = MessageDialogs.confirm(ClientDataCache.getInstance().getFrame(), "Do You Want to Get Pending Auto Purchase", "Confirm");
            if (confirm == JOptionPane.OK_OPTION) {
                ServerRequests.getInstance().requestHeadOfficeKey(false, "Pending_Invoice_Ho");
            }
        } else if (selectedMenuItem.getNodeCode() == 554) {
            RequestMessage e = new RequestMessage();
            e.setRequestType("GET_DEALER_RESERVIOR");
            e.setModuleName("HEADOFFICE");
            app.handleGetRequest(e);
        } else if (selectedMenuItem.getNodeCode() == 555) {
            RequestMessage e = new RequestMessage();
            e.setRequestType("GET_ITEM_RESERVIOR");
            e.setModuleName("HEADOFFICE");
            app.handleGetRequest(e);
        }
    }

    /**
     * Returns true for any object code without looking at the argument.
     */
    @Override
    public boolean hasReport(int object) {
        return true;
    }

    /**
     * Incoming messages are accepted and ignored; no state changes.
     */
    public void handleMessage(int recipient, String username, String messageText) {

    }

}
