/*
 * Drives one shared report form for two head-office reports, a lost-sales report and a claims
 * report. getInstance builds the object, and its constructor obtains the form from the helper,
 * passing itself as listener, and shows it centred. configureForReport stores the report name and
 * lays the form out for that report. submit validates the visible filters, packs them with the
 * dates into an AnalysisMessage sent through MainApp, and closes the form. The stored reportType
 * is the state every method branches on, so submit and refreshItemList do nothing until
 * configureForReport has set a known name.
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

public final class LostSalesClaimsReport implements com.as.interfaces.ReportFrameListener {
    private MainApp app;
    private LostSalesReportFrame reportFrame;
    private ValueFormatter formatter;
    private String reportType;
    /**
     * Created lazily by getInstance and cleared by reset.
     */
    private static LostSalesClaimsReport instance = null;

    public static LostSalesClaimsReport getInstance() {
        if (instance == null) {
            instance = new LostSalesClaimsReport(MainApp.getInstance());
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to create one; the form is shown here, before any
     * report layout is applied.
     */
    private LostSalesClaimsReport(MainApp app) {
        this.app = app;
        formatter = ClientDataCache.getInstance().getMenuState();
        this.reportFrame = app.getHelper().getSearchWindow(this);
        this.reportFrame.setLocation(ClientUtils.centerInScreen(reportFrame.getSize()));
        this.reportFrame.setVisible(true);
    }

    /**
     * The form is reset before it is restyled. A name other than Lost_Sales or Claims (compared
     * after trimming), or null, gets only the reset and the resizing at the end.
     */
    public void configureForReport(String reportName) {
        this.reportType = reportName;
        this.reportFrame.resetForm();
        if (this.reportType != null && this.reportType.trim().equals("Lost_Sales")) {
            // For lost sales the option and extra rows are hidden and five filters are filled:
            // branch, group, item, order type and reason.
            this.reportFrame.getOptionLabel().setVisible(false);
            this.reportFrame.getOptionField().setVisible(false);
            this.reportFrame.getExtraLabel().setVisible(false);
            this.reportFrame.getExtraField().setVisible(false);
            this.reportFrame.getBranchLabel().setText("Branch Code");
            this.reportFrame.getGroupLabel().setText("Group");
            this.reportFrame.getItemLabel().setText("Item");
            this.reportFrame.getOrderTypeLabel().setText("Order Type");
            this.reportFrame.getReasonLabel().setText("Reason");

            this.reportFrame.getBranchCombo().setItems(true, CompletionUiManager.getInstance().getBranchList(true));
            // the shared list provider is touched before each static list lookup
            CompletionUiManager.getInstance();
            this.reportFrame.getGroupCombo().setOptions(CompletionUiManager.getInstance().getItemGroups(true));
            // The item list starts unfiltered, with group id 0L; refreshItemList narrows it once a
            // group is chosen.
            this.reportFrame.getItemCombo().setItems(true, CompletionUiManager.getInstance().getItemList(0L, true));
            DropdownOptions.getInstance();
            this.reportFrame.getOrderTypeCombo().setOptions(DropdownOptions.getOrderTypes());
            DropdownOptions.getInstance();
            this.reportFrame.getReasonCombo().setOptions(DropdownOptions.getLostSaleReasons(true));

            // The defaults select every branch, group, item and reason with order type Sale, so
            // the form can be submitted without changes.
            this.reportFrame.getBranchCombo().setSelectedValue("All");
            this.reportFrame.getGroupCombo().setSelectedValue("All");
            this.reportFrame.getItemCombo().setSelectedValue("All");
            this.reportFrame.getOrderTypeCombo().setSelectedValue("Sale");
            this.reportFrame.getReasonCombo().setSelectedValue("All");
            this.reportFrame.setTitle("Lost Sales Report : www.vendor.example");
            
        } else if (this.reportType != null && this.reportType.trim().equals("Claims")) {
            // For claims every filter row is hidden, leaving only the date range, which is all
            // that submit reads for this report.
            this.reportFrame.getOptionLabel().setVisible(false);
            this.reportFrame.getOptionField().setVisible(false);
            this.reportFrame.getExtraLabel().setVisible(false);
            this.reportFrame.getExtraField().setVisible(false);
            this.reportFrame.getBranchLabel().setVisible(false);
            this.reportFrame.getGroupLabel().setVisible(false);
            this.reportFrame.getItemLabel().setVisible(false);
            this.reportFrame.getOrderTypeLabel().setVisible(false);
            this.reportFrame.getReasonLabel().setVisible(false);
            this.reportFrame.getBranchCombo().setVisible(false);
            this.reportFrame.getGroupCombo().setVisible(false);
            this.reportFrame.getItemCombo().setVisible(false);
            this.reportFrame.getOrderTypeCombo().setVisible(false);
            this.reportFrame.getReasonCombo().setVisible(false);
            this.reportFrame.setTitle("Claim Report : www.vendor.example");
        }
        // Both layouts end by sizing the frame to the main panel and packing, so the window fits
        // the rows left visible.
        this.reportFrame.setSize(this.reportFrame.getMainPanel().getSize());
        reportFrame.pack();
    }

    public void submit() {
        // Each filter is validated in screen order, and the first failure returns before a message
        // is built, leaving the form open.
        if (this.reportType != null && this.reportType.trim().equals("Lost_Sales")) {
            new FieldValidator();
            if (!FieldValidator.validateField(this.reportFrame.getBranchCombo(), "Branch Code"))
                return;
            if (!FieldValidator.validateField(this.reportFrame.getGroupCombo(), "Group"))
                return;
            if (!FieldValidator.validateField(this.reportFrame.getItemCombo(), "Item"))
                return;
            if (!FieldValidator.validateField(this.reportFrame.getOrderTypeCombo(), "Order Type"))
                return;
            if (!FieldValidator.validateField(this.reportFrame.getReasonCombo(), "Reason"))
                return;
            AnalysisMessage message = new AnalysisMessage();
            // MainApp turns the selections into lists: the branch value gives the branch ids, and
            // the group and item values together decide the item codes.
            message.setBranchIds(this.app.getDealerIds(this.reportFrame.getBranchCombo().getValue()));
            message.setItemCodes(this.app.getItemCodes(this.reportFrame.getGroupCombo().getValue(), this.reportFrame.getItemCombo().getValue(), false));
            // The reason text maps to a code: Out of stock 0, Purchased else where 1, No longer
            // required 2, Price too high 3, Sold part to another customer 4. Anything else, such
            // as All, gives -1.
            if (this.reportFrame.getReasonCombo().getSelectedValue().equals("Purchased else where")) {
                message.setReason(1L);
            } else if (this.reportFrame.getReasonCombo().getSelectedValue().equals("No longer required")) {
                message.setReason(2L);
            } else if (this.reportFrame.getReasonCombo().getSelectedValue().equals("Price too high")) {
                message.setReason(3L);
            } else if (this.reportFrame.getReasonCombo().getSelectedValue().equals("Sold part to another customer")) {
                message.setReason(4L);
            } else if (this.reportFrame.getReasonCombo().getSelectedValue().equals("Out of stock")) {
                message.setReason(0L);
            } else {
                message.setReason(-1L);
            }
            // Only the exact text Sale gives S; every other order type gives P.
            if (this.reportFrame.getOrderTypeCombo().getSelectedValue().equals("Sale")) {
                message.setOrderType("S");
            } else {
                message.setOrderType("P");
            }
            // The untrimmed reportType is sent, so the receiver sees the name exactly as it was
            // passed to configureForReport.
            message.setReportType(this.reportType);
            message.setFromDate(ValueFormatter.formatDate(this.reportFrame.getFromDatePicker().getDate()));
            message.setToDate(ValueFormatter.formatDate(this.reportFrame.getToDatePicker().getDate()));
            message.setModuleName("HEADOFFICE");
            app.sendAnalysisRequest(message);
            this.reportFrame.closeWindow();
        } else if (this.reportType != null && this.reportType.trim().equals("Claims")) {
            // Claims sends only the report type, the formatted dates and the module name; no
            // branch, item, reason or order type is set.
            AnalysisMessage message = new AnalysisMessage();
            message.setReportType(this.reportType);
            message.setFromDate(ValueFormatter.formatDate(this.reportFrame.getFromDatePicker().getDate()));
            message.setToDate(ValueFormatter.formatDate(this.reportFrame.getToDatePicker().getDate()));
            message.setModuleName("HEADOFFICE");
            app.sendAnalysisRequest(message);
            this.reportFrame.closeWindow();
        }
    }

    /**
     * Only drops the cached reference without closing the current form; the next getInstance
     * creates and shows a new one.
     */
    public void reset() {
        instance = null;
    }

    public void onClose() {
    }

    /**
     * Applies only to lost sales. With group All the full item list is loaded. Otherwise the group
     * is looked up by name, its id yields that group's vouchers, and the item list is rebuilt from
     * them. Every group other than All must resolve through getItemGroupByName, because getId is
     * called on the result directly.
     */
    public void refreshItemList() {
        if (this.reportType != null && this.reportType.trim().equals("Lost_Sales")) {
            if(this.reportFrame.getGroupCombo().getSelectedValue().equals("All")) {
                this.reportFrame.getItemCombo().setItems(true, CompletionUiManager.getInstance().getItemList(0L, true));
            }else {
                this.reportFrame.getItemCombo().setItems(true, CompletionUiManager.getInstance().getItemList(ClientDataCache.getInstance().getVouchersForGroup(this.app.getItemGroupByName(this.reportFrame.getGroupCombo().getValue()).getId()), true));
            }
        }
    }
}
