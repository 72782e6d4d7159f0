/*
 * Builds the restaurant or spa subtree of the navigator and reacts when its nodes are activated.
 * createNode makes a root with Controls, Data Input and Reports branches chosen by the broker's
 * mode and the requested section, keeping only branches that end up with children. onNodeAction
 * dispatches on node code under parent code 5011, opening windows or dialogs or sending requests
 * through the shared message handler. handleLedgerModify opens the table editor for an existing
 * table found by name.
 */
package com.restaurant;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.MainExplorerTopComponent;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ReportMenuBuilder;
import com.as.client.asui.commonUI.ActionDialogController;
import com.as.common.messages.FinanceReportRequest;
import com.as.common.messages.ReportRequest;
import com.as.common.messages.RestaurantRequest;
import com.as.common.messages.ServiceMessage;
import com.as.interfaces.ModuleMenuProvider;

import java.util.Date;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeModel;

import org.openide.windows.TopComponent;

public final class RestaurantTreeProvider implements ModuleMenuProvider {
    private RestaurantMessageHandler messageHandler;
    /**
     * Created on the first getInstance call; the public constructor also allows other instances,
     * each bound to the handler singleton when built.
     */
    private static RestaurantTreeProvider instance;

    public static RestaurantTreeProvider getInstance() {
        if (instance == null) {
            instance = new RestaurantTreeProvider();
        }
        return instance;
    }

    public RestaurantTreeProvider() {
        this.messageHandler = RestaurantMessageHandler.getInstance();
    }

    @Override
    public final boolean hasReport(int section) {
        // Every section reports having content, whatever the broker mode.
        return true;
    }

    @Override
    public final com.as.interfaces.cellRenderer.MenuNode createNode(String filter, DefaultTreeModel model, int section) {
        // The root caption defaults to "Restaurant"; restaurant and spa modes rebuild it with node
        // type and parent code 5011, which onNodeAction uses to accept nodes and to trigger a
        // refresh on the root.
        com.as.interfaces.cellRenderer.MenuNode root = new com.as.interfaces.cellRenderer.MenuNode("Restaurant");
        boolean nodesAdded = false;
        if (this.messageHandler.getMessageBroker().isRestaurant()) {
            root = new com.as.interfaces.cellRenderer.MenuNode("Restaurant");
            root.setNodeType(5011L);
            root.setParentCode(5011);
        } else if (this.messageHandler.getMessageBroker().isSpa()) {
            root = new com.as.interfaces.cellRenderer.MenuNode("SPA");
            root.setNodeType(5011L);
            root.setParentCode(5011);
        }

        String[] captions;
        RestaurantTreeProvider provider;
        // Section 0 builds all three branches and 1, 2 or 3 build only Controls, Data Input or
        // Reports; sectionOnly is true only in the single-branch case, and any other section
        // builds none.
        if (section == 0 || section == 1) {
            boolean sectionOnly = section == 1;
            provider = this;
            com.as.interfaces.cellRenderer.MenuNode controls;
            (controls = new com.as.interfaces.cellRenderer.MenuNode("Controls")).setNodeType(85L);
            // Captions depend on the mode: spa lists docks and therapists, restaurant tables and
            // stewards; with neither mode the branch stays empty and is dropped.
            if (provider.messageHandler.getMessageBroker().isSpa()) {
                captions = new String[]{"Dock", "Therapist"};
                ReportMenuBuilder.getInstance().addListNodes(controls, captions, sectionOnly, 5011);
            } else if (provider.messageHandler.getMessageBroker().isRestaurant()) {
                captions = new String[]{"Table", "Stewards"};
                ReportMenuBuilder.getInstance().addListNodes(controls, captions, sectionOnly, 5011);
            }

            // A branch is attached, and nodesAdded set, only when getIfHasChildren returns
            // non-null for it.
            if (ReportMenuBuilder.getInstance().getIfHasChildren(controls) != null) {
                nodesAdded = true;
                root.add(controls);
            }
        }

        if (section == 0 || section == 2) {
            boolean sectionOnly = section == 2;
            provider = this;
            com.as.interfaces.cellRenderer.MenuNode dataInput;
            (dataInput = new com.as.interfaces.cellRenderer.MenuNode("Data Input")).setNodeType(85L);
            if (provider.messageHandler.getMessageBroker().isSpa()) {
                String[] spaInputs = new String[]{"Service", "Store Issue"};
                ReportMenuBuilder.getInstance().addListNodes(dataInput, spaInputs, sectionOnly, 5011);
            } else if (provider.messageHandler.getMessageBroker().isRestaurant()) {
                String[] restaurantInputs = new String[]{"KOT", "Store Issue"};
                ReportMenuBuilder.getInstance().addListNodes(dataInput, restaurantInputs, sectionOnly, 5011);
            }

            if (ReportMenuBuilder.getInstance().getIfHasChildren(dataInput) != null) {
                nodesAdded = true;
                root.add(dataInput);
            }
        }

        if (section == 0 || section == 3) {
            boolean sectionOnly = section == 3;
            provider = this;
            com.as.interfaces.cellRenderer.MenuNode reports;
            (reports = new com.as.interfaces.cellRenderer.MenuNode("Reports")).setNodeType(85L);
            if (provider.messageHandler.getMessageBroker().isSpa()) {
                captions = new String[]{"Dock Report", "Service Report", "Sales Report", "Store Issue Report"};
                ReportMenuBuilder.getInstance().addReportLeaves(reports, captions, sectionOnly, 5011);
            } else if (provider.messageHandler.getMessageBroker().isRestaurant()) {
                // The Reports branch uses addReportLeaves instead of addListNodes, and restaurant
                // mode lists six reports to the spa's four.
                captions = new String[]{"Table Report", "KOT Report", "Sales Report", "Store Issue Report", "Upcoming Anvy/DOB", "Visitor List Report"};
                ReportMenuBuilder.getInstance().addReportLeaves(reports, captions, sectionOnly, 5011);
            }

            if (ReportMenuBuilder.getInstance().getIfHasChildren(reports) != null) {
                nodesAdded = true;
                root.add(reports);
            }
        }

        // When anything was attached, a repaint of the navigator is queued on the Swing event
        // thread instead of running during this call.
        if (nodesAdded) {
            SwingUtilities.invokeLater(new RestaurantRefreshTask(this));
        }

        // Returns whatever getIfHasChildren yields for the root, so a root with no attached branch
        // is reported through that method's result.
        return ReportMenuBuilder.getInstance().getIfHasChildren(root);
    }

    @Override
    public final void onNodeAction(com.as.interfaces.cellRenderer.MenuNode node) {
        if (node.getParentCode() == 5011) {
            // Code 202 opens the store issue window keyed "Rest_Issue" and activates it.
            if (node.getNodeCode() == 202) {
                StoreIssueTopComponent storeIssue;
                (storeIssue = StoreIssueTopComponent.findInstance()).setKey("Rest_Issue");
                storeIssue.open();
                storeIssue.requestActive();
                return;
            }

            // Code 201 opens the KOT window only when it is not open yet, then activates it in
            // either case.
            if (node.getNodeCode() == 201) {
                TopComponent kotComponent;
                if ((kotComponent = KOTTopComponent.findInstance()).isOpened()) {
                    kotComponent.requestActive();
                } else {
                    kotComponent.open();
                    kotComponent.requestActive();
                }

                return;
            }

            // Code 203 sends a REST_OCCUPANCY request for module "REST"; no reply is read here.
            if (node.getNodeCode() == 203) {
                RestaurantRequest occupancyRequest;
                (occupancyRequest = new RestaurantRequest()).setModuleName("REST");
                occupancyRequest.setRequestType("REST_OCCUPANCY");
                this.messageHandler.sendRequest(occupancyRequest);
                return;
            }

            if (node.getNodeCode() == 205) {
                // For login name "O", code 205 requests finance report "SD" from module "FIN"
                // covering today only, with ledger and account 0; other users get the sale details
                // dialog set up with "BD".
                if (this.messageHandler.getLoginName().equals("O")) {
                    FinanceReportRequest financeRequest;
                    (financeRequest = new FinanceReportRequest()).setLedgerId(0L);
                    financeRequest.setAccountId(0L);
                    financeRequest.setReportCode("SD");
                    financeRequest.setFromDate(ClientUtils.asSqlDate(new Date()));
                    financeRequest.setToDate(ClientUtils.asSqlDate(new Date()));
                    financeRequest.setModuleName("FIN");
                    this.messageHandler.sendRequest(financeRequest);
                    return;
                }

                (SaleDetailsDialogController.getInstance()).setup("BD");
                return;
            }

            if (node.getNodeCode() == 204) {
                // For login "O", code 204 asks for today's REST_SERVICE_DATA with ledger and guest
                // 0 and closed records excluded; other users get the report dialog configured with
                // "KOTR".
                if (this.messageHandler.getLoginName().equals("O")) {
                    ServiceMessage serviceRequest;
                    (serviceRequest = new ReportRequest()).setFromDate(ClientUtils.asSqlDate(new Date()));
                    serviceRequest.setToDate(ClientUtils.asSqlDate(new Date()));
                    serviceRequest.setLedgerId(0L);
                    serviceRequest.setGuestId(0L);
                    serviceRequest.setIncludeClosed(false);
                    serviceRequest.setModuleName("REST");
                    serviceRequest.setRequestType("REST_SERVICE_DATA");
                    this.messageHandler.sendRequest(serviceRequest);
                    return;
                }

                (ReportDialogController.getInstance()).configure("KOTR");
                return;
            }

            if (node.getNodeCode() == 206) {
                (ReportDialogController.getInstance()).configure("HSIR");
                return;
            }

            KOTTopComponent kotTopComponent;
            if (node.getNodeCode() == 201) {
                if (!(kotTopComponent = KOTTopComponent.findInstance()).isOpened()) {
                    kotTopComponent.open();
                }

                kotTopComponent.setDataList();
                kotTopComponent.requestActive();
                return;
            }

            // A node of type 5011, which is the root built by createNode, triggers a main explorer
            // update instead of opening anything.
            if (node.getNodeType() == 5011L) {
                MainExplorerTopComponent.findInstance().clientupdateRecieved(null);
                return;
            }

            if (node.getNodeCode() == 199) {
                AsuiReportPanelTopComponent reportPanel;
                // A "Table Report" window found by name is reused; otherwise a new one is created
                // with that report type, then opened and activated.
                if ((reportPanel = (AsuiReportPanelTopComponent)(Object)this.messageHandler.findTopComponent("Table Report")) == null) {
                    reportPanel = new AsuiReportPanelTopComponent();
                    reportPanel.setReportType("Table Report");
                }

                reportPanel.open();
                reportPanel.setVisible(true);
                reportPanel.requestActive();
                return;
            }

            // Code 200 opens worker entry titled "Stewards".
            if (node.getNodeCode() == 200) {
                (WorkerEntryController.getInstance()).applyRoleTitle("Stewards");
                return;
            }

            // Code 503 opens the action dialog "UPCADOB".
            if (node.getNodeCode() == 503) {
                (ActionDialogController.getInstance()).open("UPCADOB");
                return;
            }

            if (node.getNodeCode() == 506) {
                // Code 506 stops with a message when the cached visitor entries are null or empty;
                // otherwise the visitor report is reused or created and its response cleared with
                // null before it opens.
                if (com.as.client.asui.common.AppCache2.getInstance().getVisitorData().getEntries() == null || com.as.client.asui.common.AppCache2.getInstance().getVisitorData().getEntries().size() <= 0) {
                    MessageDialogs.showMessage(this.messageHandler.getParentFrame(), "There is no data to show");
                    return;
                }

                AsuiReportPanelTopComponent visitorReport = (AsuiReportPanelTopComponent)(Object)this.messageHandler.findTopComponent("Visitor List Report");
                if (visitorReport == null) {
                    visitorReport = new AsuiReportPanelTopComponent();
                    visitorReport.setReportType("Visitor List Report");
                }

                visitorReport.setResponse(null);
                visitorReport.open();
                visitorReport.setVisible(true);
                visitorReport.requestActive();
            }
        }

    }

    /**
     * Acts only when the trimmed action is "Modify_Ledger" and mode is 2, loading the booking with
     * the given name into the table dialog before showing it; other combinations do nothing.
     */
    public final void handleLedgerModify(int mode, String name, String action) {
        if (action.trim().equals("Modify_Ledger")) {
            if (mode == 2) {
                TableMasterDialog tableDialog = this.messageHandler.getDialogFactory().getTableWindow(true);
                tableDialog.setFormType("Table");
                tableDialog.loadRecord(this.messageHandler.getBookingByName(name));
                tableDialog.setLocation(ClientUtils.centerOnScreen(tableDialog.getSize()));
                tableDialog.setVisible(true);
            }
        }
    }
}
