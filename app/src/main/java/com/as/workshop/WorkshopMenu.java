package com.as.workshop;

import com.as.client.asui.common.ReportMenuBuilder;
import com.as.interfaces.ModuleMenuProvider;
import com.as.interfaces.cellRenderer.MenuNode;

import javax.swing.tree.DefaultTreeModel;

/**
 * The workshop module's explorer branch (5014, which ReportMenuBuilder adds for a company with the
 * workshop): the work floor master (273) under Masters, the one workshop leaf whose form exists.
 */
public final class WorkshopMenu implements ModuleMenuProvider {

    static final int MODULE_ID = 5014;
    private static final int WORK_FLOOR = 273;

    private static WorkshopMenu instance;

    public static WorkshopMenu getInstance() {
        if (instance == null) {
            instance = new WorkshopMenu();
        }
        return instance;
    }

    // mode 0 and 2 build the masters (mode 2 enabled), as the other modules' data input
    @Override
    public final MenuNode createNode(String access, DefaultTreeModel treeModel, int mode) {
        MenuNode appNode = new MenuNode("Workshop Module");
        appNode.setNodeType(MODULE_ID);
        appNode.setParentCode(MODULE_ID);
        if (mode == 0 || mode == 2) {
            MenuNode masters = new MenuNode("Masters");
            masters.setNodeType(0x0055);
            ReportMenuBuilder.getInstance().addSummaryNodes(masters, new String[]{"Work Floor"}, mode == 2, MODULE_ID);
            appNode.add(masters);
        }
        return appNode;
    }

    @Override
    public final boolean hasReport(int nodeCode) {
        return nodeCode == WORK_FLOOR;
    }

    /** Opens the work floor master, which takes the WORKSHOP replies while open. */
    @Override
    public final void onNodeAction(MenuNode node) {
        if (node.getNodeCode() == WORK_FLOOR) {
            WorkFloorForm.getInstance().showWorkFloor("Work_Floor");
        }
    }
}
