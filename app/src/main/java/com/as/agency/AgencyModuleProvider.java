/*
 * Builds the agency module's menu tree and routes menu node actions to the matching screens.
 * createNode adds a Data Input group, a Reports group or both under one module node, depending on
 * the action code. onNodeAction dispatches on the node code to open the sale component, a report
 * panel or a report controller with an action string. The strings passed to AgencyDialogController
 * must match the ones its open and submitRequest compare against.
 */
package com.as.agency;

import com.as.interfaces.ModuleMenuProvider;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ReportMenuBuilder;
import com.as.interfaces.cellRenderer.MenuNode;

import javax.swing.tree.DefaultTreeModel;

/**
 * Agency Module UI is provided through this class. This class can be accessed
 * by calling AgencyModuleProvider.getInstance().
 */
final public class AgencyModuleProvider implements ModuleMenuProvider {

    private AgencyModule agency = AgencyModule.getInstance();
    private static AgencyModuleProvider instance = null;

    /**
     * Created lazily on the first call and reused; the agency field is taken from the module
     * singleton when the provider is built.
     */
    public static AgencyModuleProvider getInstance() {
        if (instance == null) {
            instance = new AgencyModuleProvider();
        }
        return instance;
    }

    @Override
    public boolean hasReport(int menuKey) {
        // Answers true for every menu key.
        return true;
    }

    public void onMessage(int messageID, String message, String additionalMessage) {
    }

    @Override
    public MenuNode createNode(String title, DefaultTreeModel handle, int action) {

        MenuNode moduleNode = new MenuNode("Agency Module");
        moduleNode.setNodeType(5017L);
        moduleNode.setParentCode(5017);

        boolean expand;
        String[] array;
        MenuNode group;

        // Action 0 builds both groups, neither expanded; 2 builds only Data Input, expanded; 3
        // builds only Reports, expanded. Any other value returns the module node with no groups.
        if (action == 0 || action == 2) { //2 Data Input
            expand = (action == 2);
            group = new MenuNode("Data Input");

            group.setNodeType(85L);
            array = new String[]{"Agency Sale"};
            ReportMenuBuilder.getInstance().addSummaryNodes(group, array, expand, 5017);
            moduleNode.add(group);
        }
        if (action == 0 || action == 3) { //3 Reports
            expand = (action == 3);
            group = new MenuNode("Reports");

            group.setNodeType(85L);
            array = new String[]{"Agency Supplier Detail", "Agency Balance Report", "Agency Register", "Agency Customer Detail"};
            // Report titles are added through addReportLeaves, while the Data Input titles are
            // added through addSummaryNodes.
            ReportMenuBuilder.getInstance().addReportLeaves(group, array, expand, 5017);
            moduleNode.add(group);
        }

        return moduleNode;
    }

    @Override
    public void onNodeAction(MenuNode node) {

        // Node codes not listed below are ignored.
        switch (node.getNodeCode()) {

            case 312: // Agency Discount Report
                String reportName = "Agency Discount Report";
                AsuiReportPanelTopComponent repPanelDiscount;
                // A panel already held in the cache under the report name is reused; otherwise a
                // new one is created and given the report type. Either way it is then opened,
                // activated and made visible.
                if ((repPanelDiscount = (AsuiReportPanelTopComponent) (Object) ClientDataCache.getInstance().getComponent(reportName)) == null) {
                    repPanelDiscount = new AsuiReportPanelTopComponent();
                    repPanelDiscount.setReportType("Agency Discount Report");
                }

                repPanelDiscount.open();
                repPanelDiscount.requestActive();
                repPanelDiscount.setVisible(true);
                break;

            case 313: // Agency Sale
                AgencySaleTopComponent topComponent;
                // The sale component is opened only if it is not already open, but it is activated
                // every time.
                if (!(topComponent = AgencySaleTopComponent.findInstance()).isOpened()) {
                    topComponent.open();
                }
                topComponent.requestActive();
                break;

            case 314: // Agency Supplier Detail
                // The report cases pass their own action string to a controller, which sets up and
                // shows its dialog for that string.
                AgencyDialogController controller = AgencyDialogController.getInstance();
                controller.open("Agency_Sup");
                break;

            case 323: // Agency Balance Report
                AgencyBalanceController controllerBAL = AgencyBalanceController.getInstance();
                controllerBAL.open("Agency_Bal");
                break;

            case 720: // Agency Customer Detail
                AgencyDialogController dialogCust = AgencyDialogController.getInstance();
                dialogCust.open("Agency_Cus");
                break;

            case 602: // Agency Register

                AgencyDialogController dialogRegister = AgencyDialogController.getInstance();
                dialogRegister.open("Agency_Register");
                break;
        }
    }
}
