/*
 * Builds the Fund Management branch of the menu tree and opens the matching screen when one of its
 * nodes is chosen. createNode adds Data Input, Reports and Controls groups depending on the access
 * type, with the entry nodes filled in by ReportMenuBuilder under parent code 5029. onNodeAction
 * then switches on the chosen node's code. Depending on the code, it opens the expense type
 * dialog, a report panel, a purchase, journal or voucher window, or sends a scheme request through
 * the shared FundMessageHandler.
 */
package com.as.FundMgnt;

import com.as.interfaces.ModuleMenuProvider;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.JournalInvoiceTopComponent;
import com.as.client.asui.common.PurchaseTopComponent;
import com.as.client.asui.common.ReportMenuBuilder;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.common.messages.RequestMessage;
import com.as.interfaces.cellRenderer.MenuNode;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeModel;

import org.openide.windows.TopComponent;

public final class FundModule implements ModuleMenuProvider {

    public static FundModule instance;
    /**
     * Shared handler used for requests sent directly from the menu.
     */
    private FundMessageHandler service = FundMessageHandler.getInstance();

    /**
     * Access type 0 gets all three groups, 2 gets only Data Input, 3 gets Reports and Controls,
     * and any other value gets the bare root node.
     */
    public final MenuNode createNode(String module, DefaultTreeModel dt, int accesstype) {
        MenuNode module_name = new MenuNode("Fund Management");
        module_name.setNodeType(5029L);
        module_name.setParentCode(5029);
        if (accesstype == 0 || accesstype == 2) {
            // Data Input entries are read-only exactly when the access type is 2.
            boolean readOnly = accesstype == 2;
            MenuNode fundManage = new MenuNode("Data Input");
            fundManage.setNodeType(85L);
            String templates[] = {
                "Scheme Payment Voucher", "Scheme Receipt Voucher", "Scheme Inventory Voucher", "Scheme Expense Voucher"
            };
            ReportMenuBuilder.getInstance().addListNodes(fundManage, templates, readOnly, 5029);
            module_name.add(fundManage);
        }
        if (accesstype == 0 || accesstype == 3) {
            MenuNode fundReport = new MenuNode("Reports");
            fundReport.setNodeType(85L);
            // The Reports group gets no entries here.
            module_name.add(fundReport);
        }
        if (accesstype == 0 || accesstype == 3) {
            boolean readOnly = accesstype == 1;
            MenuNode fundControls = new MenuNode("Controls");
            fundControls.setNodeType(85L);
            String controls[] = {
                "Expense Type", "Projects Report", "Agency Report", "Project Schemes Report", "Scheme Budget Allocation Report", "Departments Report", "Personal Report"
            };
            ReportMenuBuilder.getInstance().addListNodes(fundControls, controls, readOnly, 5029);
            module_name.add(fundControls);
        }
        return module_name;
    }

    public final void onNodeAction(MenuNode node) {
        // Each case handles one node code; codes with no case do nothing.
        switch (node.getNodeCode()) {
            case 600:
                // Users whose access level is 3 get no purchase window; for others the window is
                // opened later on the event dispatch thread.
                if (ClientDataCache.getInstance().getCurrentUser().getAccessLevel() != 3) {
                    SwingUtilities.invokeLater(() -> {
                        TopComponent win = PurchaseTopComponent.findInstance();
                        win.open();
                        win.requestActive();
                    });
                }
                break;
            case 601:
                JournalInvoiceTopComponent jou = JournalInvoiceTopComponent.findInstance();
                // The journal invoice window is given the key "PUR" before it opens.
                jou.setKey("PUR");
                if (jou == null) {
                    jou = new JournalInvoiceTopComponent();
                }
                jou.open();
                jou.requestActive();
                break;
            case 590:
                // Reuses the open expense type dialog if there is one, and centers it using the
                // size set by its pack call.
                ExpenseTypeDialog expensetype = ExpenseTypeDialog.getInstance(FundMessageHandler.getInstance());
                expensetype.setLocation(ClientUtils.centerInScreen(expensetype.getSize()));
                expensetype.setVisible(true);
                break;
            case 591:
                // Report panels are looked up in ClientDataCache by name; a new panel is created
                // with that report type when none is cached.
                AsuiReportPanelTopComponent projectsReport = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Projects Report");
                if (projectsReport == null) {
                    projectsReport = new AsuiReportPanelTopComponent();
                    projectsReport.setReportType("Projects Report");
                }
                projectsReport.open();
                projectsReport.requestActive();
                projectsReport.setVisible(true);
                break;
            case 592:
                // Same lookup-or-create pattern for the agency report.
                AsuiReportPanelTopComponent agenctReport = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Agency Report");
                if (agenctReport == null) {
                    agenctReport = new AsuiReportPanelTopComponent();
                    agenctReport.setReportType("Agency Report");
                }
                agenctReport.open();
                agenctReport.requestActive();
                agenctReport.setVisible(true);
                break;
            case 593:
                // Same lookup-or-create pattern, keyed by "Project Scheme Report".
                AsuiReportPanelTopComponent schemeReport = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Project Scheme Report");
                if (schemeReport == null) {
                    schemeReport = new AsuiReportPanelTopComponent();
                    schemeReport.setReportType("Project Scheme Report");
                }
                schemeReport.open();
                schemeReport.requestActive();
                schemeReport.setVisible(true);
                break;
            case 595:
                // Same lookup-or-create pattern for the departments report.
                AsuiReportPanelTopComponent departmentReport = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Departments Report");
                if (departmentReport == null) {
                    departmentReport = new AsuiReportPanelTopComponent();
                    departmentReport.setReportType("Departments Report");
                }
                departmentReport.open();
                departmentReport.requestActive();
                departmentReport.setVisible(true);
                break;
            case 594:
                // Opens no window here; it only sends a GET_ALL_SCHEME request for the FUND
                // module.
                RequestMessage accountSchemes = new RequestMessage();
                accountSchemes.setRequestType("GET_ALL_SCHEME");
                accountSchemes.setModuleName("FUND");
                service.sendMessage(accountSchemes);
                break;
            case 597:
                // Users whose access level is not "A" cannot open a receipt voucher until a cash
                // account is defined, meaning an id other than 0; the break skips the opening.
                if (!ClientDataCache.getInstance().getAccessLevel().equals("A") && ClientDataCache.getInstance().getAccountSettings().getCashAccountId() == 0) {
                    MessageDialogs.showWarning(null, "Please Define Cash Account first \n Please contact your Administrator");
                    break;
                }
                TopComponent receipt = SchemeReceiptVouTopComp.findInstance();
                // When findInstance returns null, nothing is opened.
                if (receipt != null) {
                    ((SchemeReceiptVouTopComp) receipt).setKey("Receipt");
                    receipt.open();
                    receipt.requestActive();
                    receipt.setVisible(true);
                }
                break;
            case 596:
                // Same cash account check as for receipt vouchers.
                if (!ClientDataCache.getInstance().getAccessLevel().equals("A") && ClientDataCache.getInstance().getAccountSettings().getCashAccountId() == 0) {
                    MessageDialogs.showWarning(null, "Please Define Cash Account first \n Please contact your Administrator");
                    break;
                }
                TopComponent payment = SchemePayemntVouTopComp.findInstance();
                if (payment != null) {
                    // closing cleared its voucher type (componentClosed): it opens again as a payment voucher
                    ((SchemePayemntVouTopComp) payment).setKey("Payment");
                    payment.open();
                    payment.requestActive();
                    payment.setVisible(true);
                }
                break;
            case 598:
                // Same lookup-or-create pattern for the personal report.
                AsuiReportPanelTopComponent pReport = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Personal Report");
                if (pReport == null) {
                    pReport = new AsuiReportPanelTopComponent();
                    pReport.setReportType("Personal Report");
                }
                pReport.open();
                pReport.requestActive();
                pReport.setVisible(true);
                break;

        }
    }

    /**
     * Messages passed to this module are not acted on.
     */
    public void onMessage(int type, String sourceID, String message) {
    }

    /**
     * Returns true exactly when the current user's access level is 1; the accesstype argument does
     * not affect the result.
     */
    public final boolean hasReport(int accesstype) {
        boolean hasAccess = false;
        if (ClientDataCache.getInstance().getCurrentUser().getAccessLevel() == 1) {
            hasAccess = true;
        }
        return hasAccess;
    }
}
