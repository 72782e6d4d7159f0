/*
 * Builds the Banker Module branch of the client menu tree for a given role and turns clicks on its
 * nodes into dialogs or report windows. createNode attaches a Data Input branch for roles 0 and 2
 * and a Banker Reports branch for roles 0 and 3, and leaves the root empty for any other role.
 * onNodeAction matches the clicked node's code against fixed values. Entry dialogs come from the
 * windows of the shared BankerHandler, and reports go through ReportDialogController under a
 * report-type string. A single shared instance is handed out through getInstance.
 */
package com.as.banker;

import com.as.interfaces.cellRenderer.MenuNode;

import com.as.client.asui.common.ReportMenuBuilder;
import com.as.client.asui.common.ClientUtils;
import com.as.interfaces.ModuleMenuProvider;

import javax.swing.tree.DefaultTreeModel;

public final class BankerModuleMenu implements ModuleMenuProvider {

    /**
     * Taken from the BankerHandler singleton when the instance is built; every entry dialog opened
     * in onNodeAction is fetched from its windows.
     */
    private BankerHandler formManager = BankerHandler.getInstance();
    private static  BankerModuleMenu instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards; the null
     * check uses no locking.
     */
    public static BankerModuleMenu getInstance(){
        if(instance == null ){
            instance = new BankerModuleMenu();
        }
        return instance;
    }

    /**
     * Each branch is enabled only for its own role: role 2 gets an enabled Data Input branch, role
     * 3 an enabled Reports branch, and role 0 gets both branches disabled.
     */
    @Override
    public  MenuNode createNode(String rootNodeName , DefaultTreeModel treeModel, int roleType){
        MenuNode bankerWindowsMenu;
        (bankerWindowsMenu = new MenuNode("Banker Module")).setNodeType(5018L);
        bankerWindowsMenu.setParentCode(5018);
        if(roleType == 0 || roleType == 2){
            // For example, roleType 2 gives true and roleType 0 gives false.
            boolean windowEnabled = roleType == 2;
            MenuNode  dataEntryMenu;
            (dataEntryMenu = new MenuNode("Data Input")).setNodeType(85L);
            String [] menuFormName = {"New Transaction","Cheque Collection","Cash Entry","Recovery Form"};
            ReportMenuBuilder.getInstance().addSummaryNodes(dataEntryMenu, menuFormName, windowEnabled, 5018);
            bankerWindowsMenu.add(dataEntryMenu);
        }

        if(roleType == 0 || roleType == 3) {
            boolean windowEnabled = roleType == 3;
            MenuNode dataEntryMenu;
            (dataEntryMenu = new MenuNode("Banker Reports")).setNodeType(85L);
            String[] menuFormName = {"Cheque Collection Report","Transaction Report","Interest Report","Recovery Report"};
            // Report names are added through addReportLeaves, while the data-input names above go
            // through addSummaryNodes.
            ReportMenuBuilder.getInstance().addReportLeaves(dataEntryMenu, menuFormName, windowEnabled, 5018);
            bankerWindowsMenu.add(dataEntryMenu);
        }
        return bankerWindowsMenu;
    }

    /**
     * Codes 319, 320 and 478 open entry dialogs from the handler, and 321, 322, 327 and 479 open
     * reports. Code 325 is checked after the chain, so any other code does nothing. Each dialog is
     * centred from its current size before it is made visible.
     */
    @Override
    public  void onNodeAction(MenuNode  menuItem) {
        if (menuItem.getNodeCode() == 319){
            NewTransactionDialog jFrame;
            (jFrame = formManager.getWindows().getAssignDialog(true)).setMode("New_Transaction");
            jFrame.setTitle( "New Transaction: www.bookkeeper.example" );
            jFrame.setLocation(ClientUtils.centerInScreen(jFrame.getSize()));
            jFrame.setVisible(true);
        } else if (menuItem.getNodeCode() == 320){
            ChequeEntryDialog jFrame;
            (jFrame = formManager.getWindows().getEditDialog(true)).setMode("ENTER_DOCUMENTS");
            jFrame.setTitle( "Cheque Collection: www.bookkeeper.example" );
            jFrame.setLocation(ClientUtils.centerInScreen(jFrame.getSize()));
            jFrame.setVisible(true);
        } else if (menuItem.getNodeCode() == 321){
            // The report code selects the type string passed to open: 321 gives CHEQUE, 322
            // PRINCIPAL, 327 INTEREST and 479 RECOVERY.
            ReportDialogController reportDialogController;
            (reportDialogController = ReportDialogController.getInstance()).open("CHEQUE");
        } else if (menuItem.getNodeCode() == 322){
            ReportDialogController reportDialogController;
            (reportDialogController = ReportDialogController.getInstance()).open("PRINCIPAL");
        } else if (menuItem.getNodeCode() == 327){
            ReportDialogController reportDialogController;
            (reportDialogController = ReportDialogController.getInstance()).open("INTEREST");
        } else if (menuItem.getNodeCode() == 479){
            ReportDialogController reportDialogController;
            (reportDialogController = ReportDialogController.getInstance()).open("RECOVERY");
        } else if(menuItem.getNodeCode() == 478) {
            ListDialog listDialog;
            (listDialog = formManager.getWindows().getListDialog(true)).setTitle("New recovery: www.bookkeeper.example");
            listDialog.setLocation(ClientUtils.centerInScreen(listDialog.getSize()));
            listDialog.setVisible(true);
        }
        // Data Input > Cash Entry (node 325, ReportMenuBuilder) opens the cash entry dialog whose replies BankerHandler takes
        if (menuItem.getNodeCode() == 325) {
            CashEntryDialog jFrame = formManager.getWindows().getMainDialog();
            jFrame.setLocation(ClientUtils.centerInScreen(jFrame.getSize()));
            jFrame.setVisible(true);
        }
    }

    /**
     * Reports true for every window id.
     */
    @Override
    public boolean hasReport(int winId) {
        return true;
    }

    public void handleEvent(int code, String eventName,String from) {

    }
}
