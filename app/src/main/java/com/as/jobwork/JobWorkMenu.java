package com.as.jobwork;

import com.as.client.asui.common.ReportMenuBuilder;
import com.as.interfaces.ModuleMenuProvider;
import com.as.interfaces.cellRenderer.MenuNode;

import javax.swing.tree.DefaultTreeModel;

/**
 * The job work module's explorer branch (5004, which ReportMenuBuilder adds for a company with
 * purchase): under Data Input a leaf for each job work form: JobWork Order (234, SalesOrderPanel),
 * Outsource Order (237, PurchaseOrderPanel), Outward Slip (238) and Jobwork Return Slip (240).
 */
public final class JobWorkMenu implements ModuleMenuProvider {

    static final int MODULE_ID = 5004;
    private static final int JOBWORK_ORDER = 234;
    private static final int OUTSOURCE_ORDER = 237;
    private static final int OUTWARD_SLIP = 238;
    private static final int RETURN_SLIP = 240;

    private static JobWorkMenu instance;

    public static JobWorkMenu getInstance() {
        if (instance == null) {
            instance = new JobWorkMenu();
        }
        return instance;
    }

    // mode 0 and 2 build the data input (mode 2 enabled), as the other modules' data input
    @Override
    public final MenuNode createNode(String access, DefaultTreeModel treeModel, int mode) {
        MenuNode appNode = new MenuNode("JobWork Module");
        appNode.setNodeType(MODULE_ID);
        appNode.setParentCode(MODULE_ID);
        if (mode == 0 || mode == 2) {
            MenuNode dataInput = new MenuNode("Data Input");
            dataInput.setNodeType(0x0055);
            String[] inputMenus = {"JobWork Order", "Outsource Order", "Outward Slip", "Jobwork Return Slip"};
            ReportMenuBuilder.getInstance().addSummaryNodes(dataInput, inputMenus, mode == 2, MODULE_ID);
            appNode.add(dataInput);
        }
        return appNode;
    }

    @Override
    public final boolean hasReport(int nodeCode) {
        return nodeCode == JOBWORK_ORDER || nodeCode == OUTSOURCE_ORDER || nodeCode == OUTWARD_SLIP || nodeCode == RETURN_SLIP;
    }

    /**
     * Opens the form's window. The order forms send module "JW": the job work order as order type
     * F (setJobWorkMode), the outsource order as type O (setOrderMode).
     */
    @Override
    public final void onNodeAction(MenuNode node) {
        if (node.getNodeCode() == JOBWORK_ORDER) {
            JW_SaleOrderTopComponent win = JW_SaleOrderTopComponent.findInstance();
            win.getOrderPanel().setJobWorkMode(true);
            show(win);
        } else if (node.getNodeCode() == OUTSOURCE_ORDER) {
            JW_PurchaseOrderTopComponent win = JW_PurchaseOrderTopComponent.findInstance();
            win.getOrderPanel().setOrderMode(true);
            show(win);
        } else if (node.getNodeCode() == OUTWARD_SLIP) {
            show(OutwardSlipTopComponent.findInstance());
        } else if (node.getNodeCode() == RETURN_SLIP) {
            show(JobWorkReturnSlipTopComponent.findInstance());
        }
    }

    private static void show(org.openide.windows.TopComponent win) {
        if (!win.isOpened()) {
            win.open();
        }
        win.requestActive();
    }
}
