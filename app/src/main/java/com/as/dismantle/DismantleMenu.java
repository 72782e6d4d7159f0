/*
 * Builds the dismantling module's node in the explorer tree and acts on its leaf nodes. createNode
 * adds the data-input and report sections according to the mode. hasReport answers true for the
 * three node codes. onNodeAction opens the matching invoice window or prints the blank vehicle
 * data form.
 */
package com.as.dismantle;

import com.as.client.asui.common.ReportMenuBuilder;
import com.as.dismantleprint.VehicleDataFormPrinter;
import com.as.interfaces.ModuleMenuProvider;
import com.as.interfaces.cellRenderer.MenuNode;

import javax.swing.tree.DefaultTreeModel;

/**
 * The dismantling module's explorer branch (5012): the purchase invoice (287) and the sales invoice
 * (288) under Data Input, the blank vehicle data form (298) under Reports.
 */
public final class DismantleMenu implements ModuleMenuProvider {

    /**
     * Also used as the node type and parent code of the module node, and as the key Installer
     * registers the handler and menu under.
     */
    static final int MODULE_ID = 5012;
    private static final int PURCHASE = 287;
    private static final int INVOICE = 288;
    private static final int VEHICLE_FORM = 298;

    private static DismantleMenu instance;

    public static DismantleMenu getInstance() {
        if (instance == null) {
            instance = new DismantleMenu();
        }
        return instance;
    }

    // mode 0 builds every section, 2 only the data input, 3 only the reports
    @Override
    public final MenuNode createNode(String access, DefaultTreeModel treeModel, int mode) {
        MenuNode appNode = new MenuNode("Dismantle Module");
        appNode.setNodeType(MODULE_ID);
        appNode.setParentCode(MODULE_ID);
        if (mode == 0 || mode == 2) {
            MenuNode dataInput = new MenuNode("Data Input");
            dataInput.setNodeType(0x0055);
            String[] inputMenus = {"Dismantle Purchase", "Invoice"};
            // The boolean passed is true only in mode 2, when this section is built alone; mode 0
            // passes false.
            ReportMenuBuilder.getInstance().addSummaryNodes(dataInput, inputMenus, mode == 2, MODULE_ID);
            appNode.add(dataInput);
        }
        if (mode == 0 || mode == 3) {
            MenuNode reports = new MenuNode("Reports");
            reports.setNodeType(0x0055);
            String[] reportMenus = {"Vehicle Form"};
            // Likewise true only in mode 3; with mode 1 or any other value neither section is
            // added and the module node is returned empty.
            ReportMenuBuilder.getInstance().addListNodes(reports, reportMenus, mode == 3, MODULE_ID);
            appNode.add(reports);
        }
        return appNode;
    }

    @Override
    public final boolean hasReport(int nodeCode) {
        // Any other node code is reported as having no report.
        return nodeCode == PURCHASE || nodeCode == INVOICE || nodeCode == VEHICLE_FORM;
    }

    /** Opens the purchase or the sales invoice window, or prints the vehicle data form. */
    @Override
    public final void onNodeAction(MenuNode node) {
        if (node.getNodeCode() == PURCHASE) {
            // findInstance reuses the window already known to the window manager; open and then
            // requestActive show it and bring it to the front.
            Dis_PurchaseTopComponent window = Dis_PurchaseTopComponent.findInstance();
            window.open();
            window.requestActive();
        } else if (node.getNodeCode() == INVOICE) {
            Dis_SaleTopComponent window = Dis_SaleTopComponent.findInstance();
            window.open();
            window.requestActive();
        } else if (node.getNodeCode() == VEHICLE_FORM) {
            new VehicleDataFormPrinter().printVehicleDataForm();
        }
    }
}
