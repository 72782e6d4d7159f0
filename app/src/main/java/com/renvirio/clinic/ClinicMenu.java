package com.renvirio.clinic;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ReportMenuBuilder;
import com.as.common.messages.AppointmentQuery;
import com.as.interfaces.ModuleMenuProvider;
import com.as.interfaces.cellRenderer.MenuNode;

import javax.swing.tree.DefaultTreeModel;

/**
 * Builds the clinic module's branch of the explorer tree (id 5009) and opens the screen of the
 * node the user picks.
 */
public final class ClinicMenu implements ModuleMenuProvider {

    private static ClinicMenu instance;
    private final ClientSession handler = ClientSession.getInstance();

    public static ClinicMenu getInstance() {
        if (instance == null) {
            instance = new ClinicMenu();
        }
        return instance;
    }

    /** Role 0 sees both groups disabled, role 2 the data input group and role 3 the reports. */
    @Override
    public MenuNode createNode(String access, DefaultTreeModel treeModel, int roleType) {
        MenuNode clinicMenu = new MenuNode("Clinic Module");
        clinicMenu.setNodeType(5009L);
        clinicMenu.setParentCode(5009);
        if (roleType == 0 || roleType == 2) {
            MenuNode dataEntryMenu = new MenuNode("Data Input");
            dataEntryMenu.setNodeType(85L);
            String[] names = {"Diseases", "Medicines", "Body Part", "Clinic Configuration"};
            ReportMenuBuilder.getInstance().addSummaryNodes(dataEntryMenu, names, roleType == 2, 5009);
            clinicMenu.add(dataEntryMenu);
        }
        if (roleType == 0 || roleType == 3) {
            MenuNode reportMenu = new MenuNode("Clinic Reports");
            reportMenu.setNodeType(85L);
            String[] names = {"New Body Part Report", "New Medicine Report", "New Diseases Report", "Lab Test Result", "Appointment Register"};
            ReportMenuBuilder.getInstance().addReportLeaves(reportMenu, names, roleType == 3, 5009);
            clinicMenu.add(reportMenu);
        }
        return clinicMenu;
    }

    @Override
    public boolean hasReport(int nodeCode) {
        switch (nodeCode) {
            case 487:
            case 488:
            case 490:
            case 493:
            case 492:
            case 510:
            case 511:
            case 680:
            case 486:
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onNodeAction(MenuNode node) {
        switch (node.getNodeCode()) {
            case 487:
                openList("Diseases");
                break;
            case 488:
                openList("Medicines");
                break;
            case 490:
                openList("Body Part");
                break;
            case 493:
                // the clinic's doctors (DoctorListReport registers its popup under 493)
                openList("Doctors List");
                break;
            case 492:
                request("NEW_BODYPART_REP", true);
                break;
            case 510:
                request("NEW_MEDI_REP", false);
                break;
            case 511:
                request("NEW_DISEASE_REP", false);
                break;
            case 680:
                // the period and item group of the lab result report; its reply opens the report
                ClinicDialog.getInstance().configure("LAB_TEST_RESULT");
                break;
            case 486:
                // the period of the appointment register; its reply opens the register
                ClinicDialog.getInstance().configure("APPT_REP");
                break;
            default:
                break;
        }
    }

    /** Opens a master list from the cache (its model asks the server on "Update"). */
    private void openList(String reportType) {
        AsuiReportPanelTopComponent view = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(reportType);
        if (view == null) {
            view = new AsuiReportPanelTopComponent();
            view.setReportType(reportType);
        }
        view.setResponse(null);
        view.open();
        view.requestActive();
    }

    /** Asks the server for a report; its reply opens the window. */
    private void request(String name, boolean asCommand) {
        AppointmentQuery query = new AppointmentQuery();
        if (asCommand) {
            query.setCommand(name);
        } else {
            query.setQueryName(name);
        }
        handler.send(query);
    }
}
