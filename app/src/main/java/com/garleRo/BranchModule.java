/*
 * Builds the Branch Accounting menu tree and carries out the action for each item in it.
 * createNode adds up to three groups under one root: data input, reports and controls.
 * ReportMenuBuilder fills each group. onNodeAction reads a clicked node's code and opens the
 * matching window: a report panel, a dialog, a module form, or one of the two singleton
 * controllers. Those controllers live until release() clears them, so repeated clicks reuse the
 * same controller and its form. hasReport turns the whole module on or off from the company's
 * branch mode.
 */
package com.garleRo;

import com.as.interfaces.cellRenderer.MenuNode;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ReportMenuBuilder;
import com.as.common.messages.WarehouseMessage;
import com.as.interfaces.ModuleMenuProvider;

import javax.swing.tree.DefaultTreeModel;

public final class BranchModule implements ModuleMenuProvider {
    public static BranchModule instance;
    /**
     * The shared message handler, fetched once in the constructor; case 629 reaches the
     * configuration dialog through its dialog manager.
     */
    private final BranchMessageHandler app;
    
    public BranchModule() {
        app = BranchMessageHandler.getInstance();
    }
    
    @Override
    public final MenuNode createNode(String module, DefaultTreeModel defaultTreeModel, int type) {
        MenuNode moduleNode;
        ( moduleNode = new MenuNode("Branch Accounting")).setNodeType(5031L);
        // The root uses 5031 as both node type and parent code, and the same 5031 goes to each
        // builder call below so the items stay tied to this module.
        moduleNode.setParentCode(5031);
        // Type 0 builds every group; types 2, 3 and 1 each build one group, and the flag passed
        // along is true only in that single-group case.
        if (type == 0 || type == 2) {
			final boolean bool = type == 2;
            MenuNode dataInputNode;
            (dataInputNode = new MenuNode("Data Input")).setNodeType(85L);
            // For type 2 only this group is built, with the flag true; for type 0 all three groups
            // are built, each with the flag false.
            ReportMenuBuilder.getInstance().addSummaryNodes(dataInputNode,new String[]{"Branch Transfer Slip"}, bool, 5031);
            moduleNode.add(dataInputNode);
        }
        if (type == 0 || type == 3) {
			final boolean bool = type == 3;
            MenuNode reportsNode;
            (reportsNode = new MenuNode("Reports")).setNodeType(85L);
            // These six names are added in this order, one leaf each.
            ReportMenuBuilder.getInstance().addReportLeaves(reportsNode,new String[]{"Branches List", "Branches Sale", "Branch Stock on Date", "Branch Transfer Issue", "Branch Outstanding Report", "Branch Transfer Received"}, bool, 5031);
            moduleNode.add(reportsNode);
        }
        if (type == 0 || type == 1) {
			final boolean bool = type == 1;
            MenuNode controlNode;
            (controlNode = new MenuNode("Controls")).setNodeType(85L);
            ReportMenuBuilder.getInstance().addListNodes(controlNode,new String[]{"Branch Configurations"}, bool, 5031);
            moduleNode.add(controlNode);
        }
        return moduleNode;
    }
    
    @Override
    public final void onNodeAction(MenuNode node) {
        // The action ids must match the ones the menu builder gives these items; an unknown id
        // does nothing.
        switch (node.getNodeCode()) {
            case 623:
                // Passes the "BRANCH" key and the two numbers as they stand to the cache, which
                // opens the matching form.
                ClientDataCache.getInstance().invokeByName("BRANCH", 74, 5001);
                break;
            case 624:
                // Asks the cache to open the warehouse form with a BRANCH_TRANSFER report type
                // first; the window check below runs only after that attempt.
                WarehouseMessage message;
                (message = new WarehouseMessage()).setModuleName("WH");
                message.setReportType("BRANCH_TRANSFER");
                ClientDataCache.getInstance().openModuleForm(message, 5003);
                // no module 5003 (the warehouse module) is in the build: the branch's own Branch Transfer Slip window opens
                if (ClientDataCache.getInstance().getWindow(5003) == null) {
                    BranchTransferTopComponent transferSlip = BranchTransferTopComponent.findInstance();
                    transferSlip.open();
                    transferSlip.requestActive();
                }
                break;
            case 626:
                BranchSaleController.getInstance().open("BRACH_SALE");
                break;
            case 625:
                AsuiReportPanelTopComponent reportPanel;
                // Reuses an open "Branches List" panel if one exists; otherwise a new one is
                // created.
                if ((reportPanel = (AsuiReportPanelTopComponent) (Object) ClientDataCache.getInstance().getComponent("Branches List")) == null) {
                    (reportPanel = new AsuiReportPanelTopComponent()).setReportType("Branches List");
                }
                // open() followed by requestActive() brings the panel to the front, whether it was
                // reused or just created.
                reportPanel.open();
                reportPanel.requestActive();
                break;
            case 627:
                BranchStockReportController.getInstance().open("BRANCH_STOCK_ON_DATE");
                break;
            case 628: {
                BranchStockReportController branchStockReportController;
                (branchStockReportController = BranchStockReportController.getInstance()).open("BRANCH_REG");
                branchStockReportController.show();
                break;
            }
            case 630:
                // This string selects the outstanding report layout and submit path in the sale
                // controller.
                BranchSaleController.getInstance().open("RecResBranch");
                break;
            case 631: {
                BranchStockReportController branchStockReportController;
                (branchStockReportController = BranchStockReportController.getInstance()).open("BRANCH_REC");
                branchStockReportController.show();
                break;
            }
            case 629: {
                BranchConfigDialog configDialog;
                (configDialog = app.getDialogManager().getSaleFrame(true)).setVisible(true);
                break;
            }
        }
    }
    
    /**
     * Ignores notifications; none of the three arguments is read.
     */
    public final void onNotify(final int n, final String s, final String s2) {
    }
    
    @Override
    public final boolean hasReport(final int n) {
        // The whole module is enabled only when the branch accounting setting equals 1; the
        // argument is not read.
        return ClientDataCache.getInstance().getCompanyInfo().isBranchMode();
    }
    
}
