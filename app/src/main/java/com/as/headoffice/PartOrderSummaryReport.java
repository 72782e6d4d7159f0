/*
 * Runs the partwise order summary through the shared report form, obtained as a summary window.
 * The constructor, reached through getInstance, gets the form with this object as listener and
 * shows it centred. configureForReport stores the report name and, for PART_ORDER_SUMMARY, fills
 * the branch, group, item and order-type filters. submit validates those filters, builds an
 * AnalysisMessage with dates, branch ids, item codes and order type, sends it through MainApp and
 * closes the form. refreshItemList narrows the items to the chosen group, and any other stored
 * report name makes submit and refreshItemList do nothing.
 */
package com.as.headoffice;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.DropdownOptions;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.commonUI.LostSalesReportFrame;
import com.as.common.messages.AnalysisMessage;
import com.as.interfaces.SummaryReportListener;

public final class PartOrderSummaryReport implements SummaryReportListener{
    private MainApp app;
    private LostSalesReportFrame reportFrame;
    private String reportType;
    /**
     * Cleared by reset, so the next getInstance builds a new object and a new form.
     */
    private static PartOrderSummaryReport instance = null;
    public static PartOrderSummaryReport getInstance(){
        if( instance == null){
            instance = new PartOrderSummaryReport(MainApp.getInstance());
        }
        return instance;
    }

    private PartOrderSummaryReport(MainApp app){
        this.app = app;
        this.reportFrame = app.getHelper().getSummaryWindow(this);
        reportFrame.setLocation(ClientUtils.centerInScreen(reportFrame.getSize()));
        reportFrame.setVisible(true);
    }

    /**
     * The form is reset first. A name other than PART_ORDER_SUMMARY after trimming, or null,
     * leaves the reset form and only resizes it.
     */
    public void configureForReport(String reportName){
        this.reportType = reportName;
        reportFrame.resetForm();
        if (this.reportType != null && this.reportType.trim().equals("PART_ORDER_SUMMARY")) {
            reportFrame.getOptionLabel().setVisible(false);
            reportFrame.getOptionField().setVisible(false);
            reportFrame.getExtraLabel().setVisible(false);
            reportFrame.getBranchLabel().setText("Branch Code");
            reportFrame.getGroupLabel().setText("Group");
            reportFrame.getItemLabel().setText("Item");
            reportFrame.getOrderTypeLabel().setText("Order Type");
			  reportFrame.getBranchCombo().setItems(true, CompletionUiManager.getInstance().getBranchList(true));
            // the shared list provider is touched before each static list lookup
            CompletionUiManager.getInstance();
            reportFrame.getGroupCombo().setOptions(CompletionUiManager.getInstance().getItemGroups(true));
            reportFrame.getItemCombo().setItems(true, CompletionUiManager.getInstance().getItemList(0L, true));
            DropdownOptions.getInstance();
            reportFrame.getOrderTypeCombo().setOptions(DropdownOptions.getOrderTypes());
            // The defaults choose all branches, groups and items with order type Sale, so submit
            // passes validation without changes.
            reportFrame.getBranchCombo().setSelectedValue("All");
            reportFrame.getGroupCombo().setSelectedValue("All");
            reportFrame.getItemCombo().setSelectedValue("All");
            reportFrame.getOrderTypeCombo().setSelectedValue("Sale");
            reportFrame.setTitle("Partwise Order Summary : www.vendor.example");
        }
        this.reportFrame.setSize(reportFrame.getMainPanel().getSize());
        reportFrame.pack();
    }

    public void submit() {
        if(reportType != null && reportType.trim().equals("PART_ORDER_SUMMARY")){
            AnalysisMessage message;
            new FieldValidator();
            // The first failed check returns before anything is sent, leaving the form open for
            // correction.
            if(!FieldValidator.validateField(reportFrame.getBranchCombo(), "Branch Code")) return;
            if(!FieldValidator.validateField(reportFrame.getGroupCombo(), "Group")) return;
            if(!FieldValidator.validateField(reportFrame.getItemCombo(), "Item")) return;
            if(!FieldValidator.validateField(reportFrame.getOrderTypeCombo(), "Order Type")) return;
            message = new AnalysisMessage();
            ClientDataCache.getInstance().getMenuState();
    	    message.setFromDate(ValueFormatter.formatDate(reportFrame.getFromDatePicker().getDate()));
            ClientDataCache.getInstance().getMenuState();
            message.setToDate(ValueFormatter.formatDate(reportFrame.getToDatePicker().getDate()));
            // MainApp converts the branch value into ids, and the group and item values together
            // into item codes.
            message.setBranchIds(app.getDealerIds(reportFrame.getBranchCombo().getValue()));
            message.setItemCodes(app.getItemCodes(reportFrame.getGroupCombo().getValue(), reportFrame.getItemCombo().getValue(), false));
            // Sale gives S; any other order type gives P.
            if(reportFrame.getOrderTypeCombo().getSelectedValue().equals("Sale")){
                message.setOrderType("S");
            }else {
                message.setOrderType("P");
            }
            message.setReportType(reportType);
            message.setModuleName("HEADOFFICE");
            app.sendAnalysisRequest(message);
            reportFrame.closeWindow();
        }
    }

    /**
     * The open, close and cancel callbacks take no action here.
     */
    public void onOpen() {
    }

    public void reset() {
        instance =  null;
    }

    public void onClose() {
    }

    public void onCancel() {
    }

//  refresh item list
    public void refreshItemList() {
        // Group All restores the full item list (0L). Any other group is looked up by name, and
        // its vouchers decide which items are offered.
        if (this.reportType != null && this.reportType.trim().equals("PART_ORDER_SUMMARY")) {
            if(this.reportFrame.getGroupCombo().getSelectedValue().equals("All")) {
                this.reportFrame.getItemCombo().setItems(true, CompletionUiManager.getInstance().getItemList(0L, true));
            }else {
                this.reportFrame.getItemCombo().setItems(true, CompletionUiManager.getInstance().getItemList(ClientDataCache.getInstance().getVouchersForGroup(this.app.getItemGroupByName(this.reportFrame.getGroupCombo().getValue()).getId()), true));
            }
        } 
	}	
}
