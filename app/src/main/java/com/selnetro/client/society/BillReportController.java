/*
 * Drives one period-selection dialog that serves several society requests, picked by a report-type
 * string: two bill reports, upcoming meetings, changing the joining date of selected items and
 * changing their responsible agent. configureFor must run first: it stores the type and shows or
 * hides dialog controls to suit it. setSelectedItems supplies the items that the two modify modes
 * change, and for the type BRDATA it also sets the earliest allowed start date. submit reads the
 * dialog, builds the matching message, hands it to ClientDataCache.submitRequest and then closes
 * the dialog.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.commonUI.PeriodSelectionDialog;
import com.as.common.DatedRecord;
import com.as.common.messages.ApartmentUpdateRequest;
import com.as.common.messages.BillReportRequest;
import com.as.common.messages.ChargeItem;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.MeetingRequest;
import com.as.interfaces.SelectionController;

import java.util.Date;
import java.util.Vector;

public final class BillReportController implements SelectionController {
    /**
     * Shared instance; after releaseInstance clears it, the next getInstance builds and shows a
     * fresh dialog.
     */
    private static BillReportController instance;
    /**
     * Mode key written by configureFor and read by submit and setSelectedItems; while it is null,
     * submit sends nothing.
     */
    private String reportType;
    private final PeriodSelectionDialog view;
    private final SocietyMessageHandler client;
    /**
     * The dateModify and AgentModify branches of submit read these items, so setSelectedItems must
     * be called before submitting in those modes.
     */
    private Vector selectedItems;

    public static BillReportController getInstance() {
        if (instance == null) {
            instance = new BillReportController(SocietyMessageHandler.getInstance());
        }

        return instance;
    }

    /**
     * The dialog comes from the handler's helper with this controller as its callback target, and
     * it is centred and shown at once, before any mode is configured.
     */
    private BillReportController(SocietyMessageHandler cl) {
        ClientDataCache.getInstance();
        this.client = cl;
        view = client.getHelper().getSettingsDialog(this);
        view.setLocation(ClientUtils.centerLocation(view.getSize()));
        view.setVisible(true);
    }

    /**
     * Every control is first restored to the full layout, so settings from an earlier mode do not
     * carry over into a reused dialog; each branch then hides what its mode does not use. An
     * unrecognised type keeps the full layout and leaves the title unchanged.
     */
    public final void configureFor(String reportType) {
        this.reportType = reportType;
        view.requestFocus();
        view.getFromDateChooser().dateEditor.requestFocus();
        view.getOptionsPanel().setVisible(true); 
        view.getToDateChooser().setVisible(true);
        view.getSelectionField().setVisible(true);
        view.getPeriodLabel().setVisible(true);
        view.getToLabel().setVisible(true);
        view.getFromLabel().setVisible(true);
        view.getFromDateChooser().setVisible(true);
        view.getFromDateChooser().setEditable(true);
        view.getSelectionLabel().setText("Selection");
        view.getPeriodLabel().setText("Select Period for ");
        // Every mode starts with the start date set to the cache's date.
        view.getFromDateChooser().setDate(ClientDataCache.getInstance().getDate());
        if (reportType.equals("Generated Bill") || reportType.equals("Appartment Wise Bill")) {
            view.setTitle(reportType);
            view.getPeriodLabel().setText(view.getPeriodLabel().getText() + reportType);
            view.getSelectionField().setVisible(false);
            view.getSelectionLabel().setVisible(false);
            view.getOptionsPanel().setVisible(false);
            view.setSize(view.getContentPanel().getSize());
            // pack re-fits the window to the controls that are still visible.
            view.pack();
        } else if (reportType.equals("dateModify")) {
            view.setTitle("Date Modify ");
            view.getPeriodLabel().setText(view.getPeriodLabel().getText() + "Date Modify");
            view.getSelectionField().setVisible(false);
            view.getSelectionLabel().setText("Joining Date");
            view.getSelectionLabel().setVisible(false);
            view.getToLabel().setVisible(false);
            view.getToDateChooser().setVisible(false);
            view.getOptionsPanel().setVisible(false);
            // The start chooser stays on screen with editing turned off, and its date becomes the
            // new joining date in submit.
            view.getFromDateChooser().setEditable(false);
            view.setSize(view.getContentPanel().getSize());
            view.pack();
        } else if (reportType.equals("AgentModify")) {
            view.setTitle("Responsible Modify ");
            view.getPeriodLabel().setText(view.getPeriodLabel().getText() + "Responsible Modify");
            view.getSelectionField().setVisible(false);
            view.getSelectionLabel().setVisible(true);
            view.getSelectionLabel().setText("Responsible");
            view.getFromLabel().setVisible(false);
            view.getToLabel().setVisible(false);
            view.getToDateChooser().setVisible(false);
            view.getOptionsPanel().setVisible(false);
            // Both date choosers are hidden. Only the responsible list is offered, filled with
            // the agents the current user may see.
            view.getFromDateChooser().setEditable(false);
            view.getFromDateChooser().setVisible(false);
            view.getSelectionField().setVisible(true);
            view.getSelectionField().setItems(CompletionUiManager.getInstance().getAgentNames(AppCache2.getInstance().getAgents(), false));
            view.setSize(view.getContentPanel().getSize());
            view.pack();
		
        } 
		else if(reportType.equals("UPCOM_MEET_REPORT"))
        {
            view.setTitle("Upcoming Meeting report"); 
            view.getPeriodLabel().setText(view.getPeriodLabel().getText() + " Upcoming Meeting report");
            view.getSelectionField().setVisible(false);
            view.getSelectionLabel().setVisible(false);
            view.getOptionsPanel().setVisible(false);
            view.setSize(view.getContentPanel().getSize());
            view.pack();
            view.setVisible(true);
        }
    }

    /**
     * Sends at most one request, chosen by reportType; when no branch matches, nothing is sent and
     * the dialog stays open.
     */
    public final void submit() {
        if (reportType != null && reportType.equals("Generated Bill")) {
            BillReportRequest generatedbills = new BillReportRequest();
            generatedbills.setFromDate(ClientUtils.toMessageDate(view.getFromDateChooser().getDate()));
            generatedbills.setToDate(ClientUtils.toMessageDate(view.getToDateChooser().getDate()));
            // "Generated Bill" asks for GENERATED_BILL_MASTER, while "Appartment Wise Bill" below
            // asks for GENERATED_BILL; both use reference id 0 and the SOC module.
            generatedbills.setReportType("GENERATED_BILL_MASTER");
            generatedbills.setReferenceId(0L);
            generatedbills.setModuleName("SOC");
            ClientDataCache.getInstance().submitRequest(generatedbills);
            view.closeDialog();
        } else if (reportType != null && reportType.equals("Appartment Wise Bill")) {
            BillReportRequest generatedbills = new BillReportRequest();
            generatedbills.setFromDate(ClientUtils.toMessageDate(view.getFromDateChooser().getDate()));
            generatedbills.setToDate(ClientUtils.toMessageDate(view.getToDateChooser().getDate()));
            generatedbills.setReportType("GENERATED_BILL");
            generatedbills.setReferenceId(0L);
            generatedbills.setModuleName("SOC");
            ClientDataCache.getInstance().submitRequest(generatedbills);
            view.closeDialog();
        } 
		else if (reportType != null && reportType.equals("dateModify")) {
            ChargeItem modifyDate;
            // Each item is cast to ChargeItem and takes the start date as its joining date, then
            // the whole vector is sent as one UPDATE_APPART request.
            for (int i = 0; i < selectedItems.size(); i++) {
                modifyDate = ((ChargeItem) selectedItems.elementAt(i));
                modifyDate.setJoiningDate(ClientUtils.toMessageDate(view.getFromDateChooser().getDate()));
            }
            ApartmentUpdateRequest appartUpdateToServer = new ApartmentUpdateRequest();
            appartUpdateToServer.setRequestType("UPDATE_APPART");
            appartUpdateToServer.setItems(selectedItems);
            appartUpdateToServer.setModuleName("SOC");
            ClientDataCache.getInstance().submitRequest(appartUpdateToServer);
            view.closeDialog();
        } else if (reportType != null && reportType.equals("AgentModify")) {
            // Any answer other than 1 continues with the empty name.
            if (view.getSelectionField().getSelectedText().isEmpty()) {
                int yesno = MessageDialogs.confirm(view,"Entering the Empty Agent will remove the Existing Agent"+"\n Do you want to continue","Modify Agent");
                // 1 is the "No" answer
                if(yesno==1)
                    return;
            }
            ChargeItem modDate;
            // The ledger is looked up by the selected name; when none is found, the request is
            // sent without a responsible id being set.
            LedgerAccount responsibleId=ClientDataCache.getInstance().findLedger(view.getSelectionField().getSelectedText());
            modDate = new ChargeItem();
            // A single new ChargeItem wraps the request, carrying the selected items, entity type
            // Appart and operation agent.
            modDate.setItems(selectedItems);
            modDate.setEntityType("Appart");
            
            if(responsibleId!=null)
            modDate.setResponsibleId(responsibleId.getId());            
            modDate.setOperation("agent");            
            ClientDataCache.getInstance().submitRequest(modDate);
            view.closeDialog();

        }
		else if (reportType != null && reportType.trim().equals("UPCOM_MEET_REPORT")) {
            MeetingRequest upmeetreq = new MeetingRequest();
            ClientDataCache.getInstance();
            upmeetreq.setFromDate(ClientUtils.toMessageDate(view.getFromDateChooser().getDate()));
            ClientDataCache.getInstance();
            upmeetreq.setToDate(ClientUtils.toMessageDate(view.getToDateChooser().getDate()));
            upmeetreq.setRequestType("GET_UPCOMING_MEETINGS");
            upmeetreq.setModuleName("SOC");			
            ClientDataCache.getInstance().submitRequest(upmeetreq);
			view.dispose();
        } 
    }

    public final void reset() {
    }

    public final void releaseInstance() {
        // Only the shared reference is dropped here; the dialog that is already open is left as it
        // is.
        instance = null;
    }

    public final void setSelectedItems(Vector items) {
        this.selectedItems = items;
        if (reportType != null && reportType.equals("BRDATA")) {
            Date from = ClientDataCache.getInstance().getDate();
            // the earliest selectable date is the latest record date after the application date
            for (DatedRecord rd : (Vector<DatedRecord>) items) {
                // Example: if the cache date is day 10 and the records fall on days 8 and 12, the
                // minimum becomes day 12; an empty vector leaves it at day 10.
                if (rd.getDate().compareTo(from) == 1) {
                    from = rd.getDate();
                }
            }
            view.getFromDateChooser().setMinimumDate(from);
        }
    }
}
