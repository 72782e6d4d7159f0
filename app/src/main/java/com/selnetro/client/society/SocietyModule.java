/*
 * Builds the menu tree for the society or association module and dispatches its menu and dialog
 * commands. createNode returns a root node whose Controls, Data Input and Reports sections depend
 * on a filter value and on ClientSettings.isAssociationMode. onNodeAction maps a clicked node's
 * code either to a request sent through ClientDataCache or to opening a window or dialog.
 * handleDialogCommand opens dialogs for named child panels. Both handlers use the
 * SocietyMessageHandler singleton, which is registered as a listener before the dialogs that
 * report back to it are shown.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.messages.ClientSettings;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ReportMenuBuilder;
import com.as.common.messages.BillRequest;
import com.as.common.messages.MasterListRequest;
import com.as.interfaces.AppartmentListener;
import com.as.interfaces.AppartmentTypeListener;
import com.as.interfaces.ConsumptionChartListener;
import com.as.interfaces.ModuleMenuProvider;
import com.as.interfaces.OccupationListener;
import com.as.interfaces.cellRenderer.MenuNode;

import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.tree.DefaultTreeModel;

public final class SocietyModule implements ModuleMenuProvider {
    /**
     * Fetched once when the module is built; every dialog helper, listener registration and lookup
     * below goes through this handler.
     */
    private final SocietyMessageHandler controller = SocietyMessageHandler.getInstance();

    private static SocietyModule instance;

    /**
     * The first call creates the instance, and each later call returns that same object.
     */
    public static SocietyModule getInstance() {
        if (instance == null) {
            instance = new SocietyModule();
        }
        return instance;
    }

    public final MenuNode createNode(final String rootName, final DefaultTreeModel mdl, final int filterValue) {
        final String societyModuleConstant = "Society Module".trim();
        final String COOPSocietyModuleConstant = "Association Module".trim();
        MenuNode root;
        (root = new MenuNode(ClientSettings.isAssociationMode() ? COOPSocietyModuleConstant : societyModuleConstant)).setNodeType(5005L);
        root.setParentCode(5005);
        boolean expand = false;
        String[] content;
        MenuNode umb;
        // filterValue 0 builds all three sections, each collapsed. Values 1, 2 and 3 build only
        // Controls, Data Input or Reports respectively, with that section expanded. Any other
        // value returns a root with no children. Example: filterValue 2 skips this block, sets
        // expand to true for Data Input, and skips Reports.
        if (filterValue == 0 || filterValue == 1) {
            expand = filterValue == 1;
            (umb = new MenuNode("Controls")).setNodeType(85L);
            // Association mode gets five membership controls; otherwise there are seven tower and
            // apartment controls. The order of this array is the order of the child nodes.
            if (ClientSettings.isAssociationMode())
                content = new String[] {"Membership Category", "Membership Type", "Members", "Consumption Chart", "Charges Master"};
            else
                content = new String[] {"Towers", "Appartment Type", "Appartment", "Vehicle", "Parking", "Consumption Chart", "Charges Master"};
            ReportMenuBuilder.getInstance().addListNodes(umb, content, expand, 5005);
            root.add(umb);
        }
        if (filterValue == 0 || filterValue == 2) {
            expand = filterValue == 2;
            (umb = new MenuNode("Data Input")).setNodeType(85L);
            content = new String[] {
                    "Generate Bill", "Enter Consumption", "Generate Penalty", "UpComing Meeting"};
            ReportMenuBuilder.getInstance().addListNodes(umb, content, expand, 5005);
            root.add(umb);
        }
        if (filterValue == 0 || filterValue == 3) {
            expand = filterValue == 3;
            (umb = new MenuNode("Reports")).setNodeType(85L);
            // Only the third report label depends on association mode; the other three labels are
            // fixed.
            content = new String[] {
                    "Generated Bill", "Personal Information",
                    ClientSettings.isAssociationMode() ? "Member Wise Report" : "Appartment Wise Report",
                    "Upcoming Meeting Report"};
            ReportMenuBuilder.getInstance().addListNodes(umb, content, expand, 5005);
            root.add(umb);
        }
        return root;
    }

    /**
     * Dispatches on the node code, and a code with no case here does nothing. Report panels are
     * looked up by name in ClientDataCache and created only when none is found, so repeated clicks
     * reuse the existing panel.
     */
    public final void onNodeAction(final MenuNode mutableEntity) {
        SocietyMasterReport chgMasterRep;
        switch (mutableEntity.getNodeCode()) {
            case 634:
                // Passes id 0 and the two codes straight to the cache's invokeById.
                ClientDataCache.getInstance().invokeById(0L, 634, 5028);
                break;

            case 309:
                // The window is opened on every click here, whereas case 304 checks isOpened
                // first.
                chgMasterRep = SocietyMasterReport.findInstance();
                chgMasterRep.open();
                chgMasterRep.requestActive();
                break;
            case 303:
                // Collects the ids of charge types whose old name equals "A" and sends them in a
                // bill request of type "SED" for module SOC. Charge types with a null old name are
                // skipped by the null check. If nothing matches, the id vector is empty and the
                // request is still sent.
                BillRequest mstr;
                (mstr = new BillRequest())
                        .setChargeIds(new Vector(this.controller.getChargeTypes().stream()
                                .filter(master -> master.getOldName() != null && master.getOldName().equals("A"))
                                .map(master -> master.getId()).collect(Collectors.toList())));

                mstr.setRequestType("SED");
                mstr.setModuleName("SOC");
                ClientDataCache.getInstance().sendRequest(mstr);
                break;

            case 304:
                final ConsumptionChartWindow consumptionChartWindow = ConsumptionChartWindow.findInstance();
                if (!consumptionChartWindow.isOpened())
                    consumptionChartWindow.open();
                consumptionChartWindow.requestActive();
                break;

            case 305:
                // Requests the VEHICLE master list for module SOC with master id 0. No window is
                // opened here; case 306 does the same for PARKING.
                final MasterListRequest mmb = new MasterListRequest();
                mmb.setMasterType("VEHICLE");
                mmb.setMasterId(0L);
                mmb.setModuleName("SOC");
                ClientDataCache.getInstance().sendRequest(mmb);
                break;

            case 306:
                final MasterListRequest mstbrRequest = new MasterListRequest();
                mstbrRequest.setMasterType("PARKING");
                mstbrRequest.setMasterId(0L);
                mstbrRequest.setModuleName("SOC");
                ClientDataCache.getInstance().sendRequest(mstbrRequest);
                break;

            case 307:
                final ConsumptionChartMasterDialog tcBcdHelperDialogObject = this.controller.getHelper().getGuildPanel(true);
                // The handler registers itself as the consumption chart listener under the key
                // Soc_Controller before the dialog becomes visible, so the registration exists
                // before the user can act in the dialog.
                this.controller.addConsumptionChartListener("Soc_Controller", (ConsumptionChartListener) this.controller);
                // ClientUtils.center takes the dialog's size and returns the location used to
                // place it.
                tcBcdHelperDialogObject.setLocation(ClientUtils.center(tcBcdHelperDialogObject.getSize()));
                tcBcdHelperDialogObject.setVisible(true);
                break;
            case 308: {
                AsuiReportPanelTopComponent chgRpt;
                // The assignment inside the condition both looks up the component and keeps it.
                // Only when the lookup returns null is a new panel created and given a report
                // type, and that type is the same name used for the lookup.
                if ((chgRpt = (AsuiReportPanelTopComponent) ClientDataCache.getInstance()
                        .findComponent("Charges Master")) == null) {
                    (chgRpt = new AsuiReportPanelTopComponent()).setReportType("Charges Master");
                }

                chgRpt.open();
                chgRpt.requestActive();
                chgRpt.setVisible(true);
                break;
            }
            case 399:
                // Codes 399, 463 and 635 only configure the shared BillReportController with a
                // report name; no window is handled in this class.
                BillReportController.getInstance().configureFor("Generated Bill");
                break;

            case 401:
                // Uses the same find-or-create pattern as case 308, keyed by "Towers List Report";
                // cases 400, 402 and 404 repeat it with their own report names.
                AsuiReportPanelTopComponent tRLR;
                if ((tRLR = (AsuiReportPanelTopComponent) ClientDataCache.getInstance()
                        .findComponent("Towers List Report")) == null) {
                    (tRLR = new AsuiReportPanelTopComponent()).setReportType("Towers List Report");
                }
                tRLR.open();
                tRLR.requestActive();
                tRLR.setVisible(true);
                break;
            case 400:
                AsuiReportPanelTopComponent aLR;
                if ((aLR = (AsuiReportPanelTopComponent) ClientDataCache.getInstance()
                        .findComponent("Appartment List Report")) == null) {
                    (aLR = new AsuiReportPanelTopComponent()).setReportType("Appartment List Report");
                }
                aLR.open();
                aLR.requestActive();
                aLR.setVisible(true);
                break;
            case 402:
                AsuiReportPanelTopComponent atLR;
                if ((atLR = (AsuiReportPanelTopComponent) ClientDataCache.getInstance()
                        .findComponent("Appartment Type List")) == null) {
                    (atLR = new AsuiReportPanelTopComponent()).setReportType("Appartment Type List");
                }
                atLR.open();
                atLR.requestActive();
                atLR.setVisible(true);
                break;
            case 404:
                AsuiReportPanelTopComponent piLR;
                if ((piLR = (AsuiReportPanelTopComponent) ClientDataCache.getInstance()
                        .findComponent("Personal Information Report")) == null) {
                    (piLR = new AsuiReportPanelTopComponent()).setReportType("Personal Information Report");
                }
                piLR.open();
                piLR.requestActive();
                piLR.setVisible(true);
                break;

            case 414:
                final GeneratePenaltyDialog gnPnltHelper = this.controller.getHelper().getGeneratePenaltyDialog(true);
                gnPnltHelper.setLocation(ClientUtils.center(gnPnltHelper.getSize()));
                gnPnltHelper.setVisible(true);
                break;
            case 463:
                BillReportController.getInstance().configureFor("Appartment Wise Bill");
                break;
            case 635:
                // This is the last case, so no break is needed; nothing follows it in the switch.
                BillReportController.getInstance().configureFor("UPCOM_MEET_REPORT");

        }
    }

    /**
     * ChildPanel is trimmed before the switch, so a null ChildPanel throws. Each case acts only
     * for one result_local value, 2 for ModifyAppartment and 1 for the others, and then returns.
     * Any other combination leaves the switch and does nothing. ativeTab carries the selected name
     * used by ModifyAppartment and PersonalDetail.
     */
    public final void handleDialogCommand(final int result_local, final String ativeTab, final String ChildPanel) {
        final String trimmer = ChildPanel.trim();

        switch (trimmer) {

            case "CreateAppartment":
                // CreateAppartment returns when the result is 1 and breaks for any other result;
                // either way nothing happens.
                if (result_local == 1) {
                    return;
                }
                break;

            case "ModifyAppartment":
                if (result_local == 2) {

                    final GuildDialog mfgdialog = this.controller.getHelper().getGuildDialog(true);
                    // The handler is registered as the apartment listener before the dialog is
                    // shown.
                    this.controller.addAppartmentListener((Object) "Soc_Controller", (AppartmentListener) this.controller);
                    mfgdialog.setLocation(ClientUtils.center(mfgdialog.getSize()));
                    // selectedName is assigned before loadSelected is called, and the dialog is
                    // shown only after loading.
                    mfgdialog.selectedName = ativeTab;
                    mfgdialog.loadSelected();
                    mfgdialog.setVisible(true);
                    return;
                }
                break;
            case "CreateOccupation":
                if (result_local == 1) {
                    final OccupationMasterDialog occupationMasterDialog = this.controller.getHelper().getOccupationMasterDialog(true);
                    this.controller.addOccupationListener((Object) "Soc_Controller", (OccupationListener) this.controller);

                    occupationMasterDialog.setLocation(ClientUtils.center(occupationMasterDialog.getSize()));
                    occupationMasterDialog.setVisible(true);
                    return;
                }
                break;
            case "AppartmentType":
                if (result_local == 1) {
                    final ApartmentMasterDialog apartmentMasterDialog = this.controller.getHelper().getApartmentMasterDialog(true);
                    this.controller.addAppartmentTypeListener("Soc_Controller", (AppartmentTypeListener) this.controller);
                    apartmentMasterDialog.setLocation(ClientUtils.center(apartmentMasterDialog.getSize()));
                    apartmentMasterDialog.setTitle("Appartment Type : www.vendor-site.example");

                    apartmentMasterDialog.setVisible(true);
                    return;
                }
                break;
            case "PersonalDetail":
                if (result_local == 1) {
                    final PersonalInfoDialog personalInfoDialog = this.controller.getHelper().getPersonalInfoDialog(true);
                    personalInfoDialog.setLocation(ClientUtils.center(personalInfoDialog.getSize()));
                    // getBillByName must return a bill for ativeTab, because getPersonalInfo is
                    // called on the result without a null check.
                    personalInfoDialog.showPersonalInfo(this.controller.getBillByName(ativeTab).getPersonalInfo());
                    personalInfoDialog.setVisible(true);
                    return;
                }
                break;
        }

    }

    /**
     * Returns true for every argument; the parameter is not read.
     */
    public final boolean hasReport(final int average_check) {
        return true;
    }

}
