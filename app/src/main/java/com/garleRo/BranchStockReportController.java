/*
 * Drives one report form for three warehouse reports picked by a report-type string: branch stock
 * on a date ("BRANCH_STOCK_ON_DATE") and the branch transfer issue and received registers
 * ("BRANCH_REG", "BRANCH_REC"). open stores the type and restores every widget to visible and
 * editable with default texts, then hides or relabels widgets for that type. submit reads the
 * stored type, fills a WarehouseMessage with module "WH" and sends it through the
 * BranchMessageHandler before closing the form. The to-date label text is captured once, so a
 * later open can undo the "As On" label that the stock-on-date layout sets.
 */
package com.garleRo;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.BranchRegistry;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.commonUI.ReportForm;
import com.as.common.Branch;
import com.as.common.messages.WarehouseMessage;
import com.as.common.utils.AppHelper;
import com.as.interfaces.ReportFormListener;

import java.util.ArrayList;
import java.util.Date;

public final class BranchStockReportController implements ReportFormListener {
    private final BranchMessageHandler app;
    private static BranchStockReportController instance = null;
    private final ReportForm window;
    private final FieldValidator validator = new FieldValidator(); 
    private String reportType;
    /**
     * Static, so it outlives release; it holds the to-date label text of the first form built, and
     * open restores that text each time.
     */
    private static String toDateLabelText = null;

    
    /**
     * Builds the controller, and with it the visible report form, on the first call or on the
     * first call after release.
     */
    public static BranchStockReportController getInstance() {
        if (instance == null) {
            instance = new BranchStockReportController(BranchMessageHandler.getInstance());
        }
        return instance;
    }

    
    private BranchStockReportController(BranchMessageHandler app) {
        this.app = app;
        ClientDataCache.getInstance().getSession();
        window = app.getDialogManager().getReportFrame(this);
        if (toDateLabelText == null) {
            toDateLabelText = window.getToDateLabel().getText();
        }
        window.setLocation(ClientUtils.centerInScreen(window.getSize()));
        window.setVisible(true);
    }

    
    public final void open(String reportType) {
        this.reportType = reportType;
        window.requestFocus();
        // Both combos are emptied and every widget is made visible and editable again, so nothing
        // hidden or relabelled by an earlier type carries over.
        window.getBranchCombo().setItems((ArrayList) null);
        window.getOptionCombo().setItems((ArrayList) null);
        window.getIncludeCheckBox().setVisible(true);
        window.getBranchCombo().setVisible(true);
        window.getOptionCombo().setVisible(true);
        window.getFromDateField().setVisible(true);
        window.getToDateField().setVisible(true);
        window.getBranchLabel().setVisible(true);
        window.getOptionLabel().setVisible(true);
        window.getFromDateLabel().setVisible(true);
        window.getToDateLabel().setVisible(true);
        window.getHeaderLabel().setVisible(true);
        window.getFromDateField().setEditable(true);
        window.getToDateField().setEditable(true);
        window.getToDateLabel().setText(toDateLabelText);
        // The register types append to this prefix; stock-on-date replaces it.
        window.getHeaderLabel().setText("Select Period for <");
        DateField periodField = window.getFromDateField();
        AppHelper.getInstance();
        // The from date defaults to the start of the current month; the register types later
        // replace it with today.
        periodField.setDate(AppHelper.getMonthStart(new Date()));
        // Matched exactly, while the register types below are matched after trim.
        if (reportType.equals("BRANCH_STOCK_ON_DATE")) {
            window.getHeaderLabel().setText("Branch Stock On Date");
            window.getFromDateLabel().setVisible(false);
            window.getOptionLabel().setVisible(false);
            window.getOptionCombo().setVisible(false);
            window.getIncludeCheckBox().setVisible(false);
            window.getFromDateField().setVisible(false);
            window.getBranchLabel().setText("Selection");
            window.getToDateLabel().setText("As On");
            ArrayList list;
            (list = ClientDataCache.getInstance().getBranchNames()).add("All");
            window.getBranchCombo().setItems(list);
            window.getBranchCombo().setSelectedText("All");
            window.setTitle("Branch Stock On Date");
            window.setSize(window.getMainPanel().getSize());
            window.pack();
        } else if (reportType.trim().equals("BRANCH_REG") || reportType.trim().equals("BRANCH_REC")) {
            ArrayList list;
            (list = ClientDataCache.getInstance().getBranchNames()).add("All");
            if (reportType.trim().equals("BRANCH_REG")) {
                // For example, the header becomes "Select Period for <Branch Transfer Issue>".
                window.getHeaderLabel().setText(window.getHeaderLabel().getText().concat("Branch Transfer Issue>"));
                window.getBranchLabel().setText("Issue Branch");
            } else {
                window.getHeaderLabel().setText(window.getHeaderLabel().getText().concat("Branch Transfer Received>"));
                window.getBranchLabel().setText("Received Branch");
            }
            window.getBranchCombo().setItems(list);
            window.getOptionCombo().setVisible(false);
            window.getOptionLabel().setVisible(false);
            window.getFromDateField().setDate(new Date());
            window.getIncludeCheckBox().setVisible(true);
            window.getIncludeCheckBox().setText("Received Entries");
            window.setSize(window.getMainPanel().getSize());
            window.pack();
        }
    }

    
    @Override
    public final void submit() {
        WarehouseMessage message;
        if (reportType != null && reportType.equals("BRANCH_STOCK_ON_DATE")) {
            message = new WarehouseMessage ();
            // No validation runs here. A named branch is sent as "(id)", for example "(12)". An
            // empty selection or "All" sends "-1" for access level "A", and otherwise sends the
            // user's allowed branches as formatted by BranchRegistry.
            if (!window.getBranchCombo().getSelectedText().isEmpty() && !window.getBranchCombo().getSelectedText().equals("All")) {
                Branch branchInfo = ClientDataCache.getInstance().getBranchesByName().get(window.getBranchCombo().getSelectedText());
                message.setOldName("(" + branchInfo.getId() + ")");
            } else {
                message.setOldName(((ClientDataCache.getInstance().getAccessLevel().equals("A")) ? "-1" : BranchRegistry.formatBranchIds(ClientDataCache.getInstance().getCurrentUser().getAllowedBranches())));
            }
            message.setToDate(window.getToDateField().getDate());
            message.setReportType("BRANCH_STOCK_ON_DATE");
        } else if (reportType.trim().equals("BRANCH_REG") || reportType.trim().equals("BRANCH_REC")) {
            message = new WarehouseMessage();
            if (!FieldValidator.validateSelection(window.getBranchCombo(), "Branch")) {
                return;
            }
            // "All" sends branch id 0; an unknown name leaves the branch id unset.
            if (!window.getBranchCombo().getSelectedText().trim().equals("All")) {
                Branch branchInfo;
                if ((branchInfo = ClientDataCache.getInstance().getBranchesByName().get(window.getBranchCombo().getSelectedText())) != null) {
                    message.setBranchId(branchInfo.getId());
                }
            } else {
                message.setBranchId(0L);
            }
            message.setToDate(window.getToDateField().getDate());
            message.setFromDate(window.getFromDateField().getDate());
            // The checkbox adds the _INC suffix: BRANCH_REG maps to BWHIR or BWHIR_INC, and
            // BRANCH_REC maps to BWHRR or BWHRR_INC.
            if (window.getIncludeCheckBox().isSelected()) {
                if (reportType.trim().equals("BRANCH_REG")) {
                    message.setReportType("BWHIR_INC");
                } else {
                    message.setReportType("BWHRR_INC");
                }
            } else {
                if (reportType.trim().equals("BRANCH_REG")) {
                    message.setReportType("BWHIR");
                } else {
                    message.setReportType("BWHRR");
                }
            }
        } else {
            // Any other type sends nothing and leaves the form open.
            return;
        }
        message.setModuleName("WH");
        app.sendMessage(message);
        window.closeForm();
    }

     
    @Override
    public final void release() {
        // Only the singleton reference is cleared; toDateLabelText is kept.
        instance = null;
    }

     
    @Override
    public final void show() {
        Boolean visible = true;
        window.setVisible(visible);
    }

     
    @Override
    public final void hide() {
    }

     
    @Override
    public final void dispose() {
    }
}
