/*
 * Drives one shared report form for two report types, "Stock_Detail" and "RJIR", and turns the
 * form's inputs into a request sent through the handler. The lazily created singleton builds and
 * shows the form once. open then resets the combos and makes every label and field visible, fills
 * them for the given type and stores that type. refreshItems reloads the stock-detail second combo
 * after the first one changes. generateReport checks the dates and selections, then sends an
 * AllocationSummaryRequest or an IssueReportRequest and closes the form. Any other report type
 * leaves the form in its reset state, and generateReport sends nothing for it.
 */
package com.as.jewlerry;

import com.as.client.asui.common.DateField;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.commonUI.ReportForm;
import com.as.common.StockEntry;
import com.as.common.messages.AllocationSummaryRequest;
import com.as.common.messages.IssueReportRequest;
import com.as.common.messages.LedgerAccount;
import com.as.common.utils.AppHelper;
import com.as.interfaces.ReportPresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

public final class ReportPresenterImpl implements ReportPresenter {

    private JewelMessageHandler context;
    private ReportForm dialog;
    private String reportType;
    /**
     * Kept across calls until clearInstance sets it back to null; the next getInstance then builds
     * and shows a new form.
     */
    private static ReportPresenterImpl instance = null;

    public static ReportPresenterImpl getInstance() {
        if (instance == null) {
            instance = new ReportPresenterImpl(JewelMessageHandler.getInstance());
        }
        return instance;
    }

    private ReportPresenterImpl(JewelMessageHandler ctx) {
        this.context = ctx;
        // The form is centred for its size and shown as soon as the singleton is built, before any
        // open call has set reportType.
        dialog = context.getWindowFactory().getReportForm(this);
        dialog.setLocation(ClientUtils.centerOnScreen(dialog.getSize()));
        dialog.setVisible(true);
    }

    @Override
    public void open(String reportType) {

        this.reportType = reportType;
        dialog.requestFocus();

        // Clearing both combos and making every control visible undoes what an earlier open for
        // the other type changed, such as the check box that Stock_Detail hides.
        dialog.getOptionCombo().setItemList((ArrayList) null);
        dialog.getBranchCombo().setItemList((ArrayList) null);

        dialog.getIncludeCheckBox().setVisible(true);
        dialog.getOptionCombo().setVisible(true);
        dialog.getBranchCombo().setVisible(true);
        dialog.getFromDateField().setVisible(true);
        dialog.getToDateField().setVisible(true);
        dialog.getOptionLabel().setVisible(true);
        dialog.getBranchLabel().setVisible(true);
        dialog.getFromDateLabel().setVisible(true);
        dialog.getToDateLabel().setVisible(true);
        dialog.getHeaderLabel().setVisible(true);
        dialog.getFromDateField().setEditable(true);
        dialog.getToDateField().setEditable(true);

        // The header is left open at "<", and each report branch appends its own name and a
        // closing ">".
        dialog.getHeaderLabel().setText("Select Period for <");

        DateField fPicker = dialog.getFromDateField();
        AppHelper.getInstance();
        // Only the from date is reset to today; the to date keeps whatever the field already
        // holds.
        fPicker.setDate(ClientUtils.toDateOnly(new Date()));

        if (reportType.trim().equals("Stock_Detail")) {
            dialog.setTitle("Stock Detail Report: www.vendor.example");
            dialog.setReportTitle("Stock Detail Report");
            dialog.getHeaderLabel().setText(dialog.getHeaderLabel().getText().concat("Stock Detail Report>"));

            dialog.getIncludeCheckBox().setVisible(false);
            dialog.getOptionLabel().setText("Item");
            dialog.getBranchLabel().setText("Alloc Item");

            // Both combos start at "All". The second combo is filled with the products of every
            // group, using getItemsByGroup("All").
            dialog.getOptionCombo().setItems(true, CompletionUiManager.getInstance().getItemList(0, true));
            dialog.getOptionCombo().setSelectedValue("All");

            dialog.getBranchCombo().setItems(true, CompletionUiManager.getInstance().getItemList(getItemsByGroup("All"), true));
            dialog.getBranchCombo().setSelectedValue("All");

            dialog.setSize(dialog.getMainPanel().getSize());
            dialog.pack();

        } else if (reportType.trim().equals("RJIR")) {
            dialog.getHeaderLabel().setText(dialog.getHeaderLabel().getText().concat("Repair Issue Report>"));

            // The list returned by getStockList gets "All" appended before it becomes the Issued
            // To choices.
            ArrayList list = context.getStockList();
            list.add("All");
            dialog.getOptionCombo().setItemList(list);

            dialog.getBranchCombo().setItems(true, CompletionUiManager.getInstance().getItemList(0, true));

            dialog.getOptionLabel().setText("Issued To");
            dialog.getBranchLabel().setText("Item");
            dialog.getOptionCombo().setSelectedValue("All");
            dialog.getBranchCombo().setSelectedValue("All");
            dialog.getIncludeCheckBox().setText("Show Cleared Entries");

            dialog.pack();
        }
    }

    @Override
    public void refreshItems() {
        // Only Stock_Detail filters again: the second combo is rebuilt from the products whose
        // entries belong to the group named by the first combo's text.
        if (reportType != null && reportType.trim().equals("Stock_Detail")) {
            dialog.getBranchCombo().setItemList((ArrayList) null);
            dialog.getBranchCombo().setItems(true, CompletionUiManager.getInstance().getItemList(getItemsByGroup(dialog.getOptionCombo().getSelectedText()), true));

        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void generateReport() {

        // Each type checks three things in order: the date order, then the first combo, then the
        // second. The first check that fails shows an error, focuses that field and returns
        // without sending anything.
        if (reportType.trim().equals("Stock_Detail")) {

            // Equal dates pass; only a from date later than the to date is rejected.
            if (dialog.getFromDateField().getDate().compareTo(dialog.getToDateField().getDate()) > 0) {
                MessageDialogs.showError(dialog, "From Date cannot be greater than To Date");
                dialog.getFromDateField().requestFocus();
                return;
            } else if (dialog.getOptionCombo().getSelectedText().trim().isEmpty()) {
                MessageDialogs.showError(dialog, "Please select item field.");
                dialog.getOptionCombo().requestFocus();
                return;
            } else if (dialog.getBranchCombo().getSelectedText().trim().isEmpty()) {
                MessageDialogs.showError(dialog, "Please select alloc item field.");
                dialog.getBranchCombo().requestFocus();
                return;
            }

            AllocationSummaryRequest request = new AllocationSummaryRequest();

            request.setFromDate(ClientUtils.asSqlDate(dialog.getFromDateField().getDate()));
            request.setToDate(ClientUtils.asSqlDate(dialog.getToDateField().getDate()));

            // "All" maps to id 0 for both the item and the alloc item; any other text is resolved
            // to an id through getProductByName.
            if (!dialog.getOptionCombo().getSelectedText().trim().equals("All")) {
                request.setItemId(context.getProductByName(dialog.getOptionCombo().getSelectedText()).getId());
            } else {
                request.setItemId(0);
            }

            if (!dialog.getBranchCombo().getSelectedText().trim().equals("All")) {
                request.setAllocItemId(context.getProductByName(dialog.getBranchCombo().getSelectedText()).getId());
            } else {
                request.setAllocItemId(0);
            }

            request.setDetailed(true);

            request.setMsgKey("JEWEL_STOCK_REPORT");
            request.setModuleName("JEWEL");
            context.sendMessage(request);
            dialog.closeForm();
        } else if (reportType.trim().equals("RJIR")) {

            if (dialog.getFromDateField().getDate().compareTo(dialog.getToDateField().getDate()) > 0) {
                MessageDialogs.showError(dialog, "From Date cannot be greater than To Date");
                dialog.getFromDateField().requestFocus();
                return;
            } else if (dialog.getOptionCombo().getSelectedText().trim().isEmpty()) {
                MessageDialogs.showError(dialog, "Please enter issued to field.");
                dialog.getOptionCombo().requestFocus();
                return;
            } else if (dialog.getBranchCombo().getSelectedText().trim().isEmpty()) {
                MessageDialogs.showError(dialog, "Please enter item field.");
                dialog.getBranchCombo().requestFocus();
                return;
            }


            IssueReportRequest issueRequest = new IssueReportRequest();

            issueRequest.setFromDate(ClientUtils.asSqlDate(dialog.getFromDateField().getDate()));
            issueRequest.setToDate(ClientUtils.asSqlDate(dialog.getToDateField().getDate()));

            // Issued-to id: "All" sends −1 and a known party sends its own id. An unknown name
            // sends 0 only when the item combo reads "Store"; otherwise the request's issued-to id
            // is left untouched.
            if (!dialog.getOptionCombo().getSelectedText().trim().equals("All")) {
                LedgerAccount account = context.getPartyByName(dialog.getOptionCombo().getSelectedText().trim());
                if (account != null) {
                    issueRequest.setIssuedToId(account.getId());
                } else {
                    if (dialog.getBranchCombo().getSelectedText().trim().equals("Store")) {
                        issueRequest.setIssuedToId(0);
                    }
                }
            }  else {
                issueRequest.setIssuedToId(-1);
            }

            if (dialog.getBranchCombo().getSelectedText().trim().equals("All")) {
                issueRequest.setAllocItemId(0);
            } else {
                issueRequest.setAllocItemId(context.getProductByName(dialog.getBranchCombo().getSelectedText().trim()).getId());
            }

            // Show-cleared is set only when the box is ticked; otherwise the request keeps its
            // default value.
            if (dialog.getIncludeCheckBox().isSelected()) {
                issueRequest.setShowCleared(dialog.getIncludeCheckBox().isSelected());
            }

            // The RJIR request carries the report type; unlike the stock request, no key or module
            // is set on it here.
            issueRequest.setReportType(reportType);

            context.sendMessage(issueRequest);
            dialog.closeForm();

        }

    }

    @Override
    public void clearInstance() {
        instance = null;
    }

    /**
     * Collects the distinct products referenced by the handler's item list, skipping entries whose
     * product has type id 21. The name "All" gives group id 0, which matches every entry. Any
     * other name is resolved to a product id, and only entries with that group id match. The
     * contains check removes duplicates, so the products keep the order in which they first
     * appear.
     */
    private Vector getItemsByGroup(String groupName) {

        Vector list = new Vector();
        long groupId = 0;

        if (!groupName.equals("All")) {
            groupId = context.getProductByName(groupName).getId();
        }

        for (int i = 0; i < context.getItemList().size(); i++) {

            StockEntry entry = (StockEntry) context.getItemList().elementAt(i);

            if (context.getProductById(entry.getItemId()).getTypeId() == 21) {
                continue;
            }


            if (entry.getGroupId() == groupId || groupId == 0) {
                context.getProductById(entry.getItemId());

                if (!list.contains(context.getProductById(entry.getItemId()))) {
                    list.add(context.getProductById(entry.getItemId()));
                }
            }


        }
        return list;
    }
}
