/*
 * Drives one shared report dialog for three request kinds: a KOT report, a store issue report, and
 * assigning a qualification to ledgers. getInstance builds the dialog through the message
 * handler's dialog factory and shows it centered. configure must then be called with the report
 * type; it resets the fields, relabels them and fills the combos. submitRequest reads the same
 * fields back, maps the "All" choices to fixed ids, sends one request through the message handler
 * and closes the dialog. The report type, and for qualifications the ledgers given to
 * setSelectedItems, carry state from configuring to submitting.
 */
package com.restaurant;

import com.as.client.asui.common.AccountListProvider;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.Translator;
import com.as.client.asui.commonUI.ReportDialog;
import com.as.common.messages.LedgerUpdate;
import com.as.common.messages.Qualification;
import com.as.common.messages.RestaurantRequest;
import com.as.common.messages.ServiceAllocMessage;
import com.as.common.messages.StoreIssueReportRequest;
import com.as.common.utils.AppHelper;
import com.as.interfaces.ReportDialogHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

public final class ReportDialogController implements ReportDialogHandler {

    /**
     * Created lazily by getInstance. resetInstance clears it, so the next getInstance call builds
     * and shows a fresh dialog.
     */
    private static ReportDialogController instance = null;
    private ReportDialog dialog;
    private RestaurantMessageHandler frameManager;
    /**
     * Set by configure and trimmed before comparison with "KOTR", "HSIR" or "SET_QUALIFICATION".
     * It chooses both the dialog layout and the request that submitRequest builds.
     */
    private String reportType;
    /**
     * Ledgers attached to the SET_QUALIFICATION request. They are sent as given and are null until
     * setSelectedItems is called.
     */
    private Vector selectedItems;

    /**
     * The first call builds the controller, which also creates and shows the dialog. Later calls
     * return that same object until resetInstance runs.
     */
    public static ReportDialogController getInstance() {
        if (instance == null) {
            instance = new ReportDialogController(RestaurantMessageHandler.getInstance());
        }
        return instance;
    }

    /**
     * Registers this controller as the dialog's handler through the factory, centers the dialog
     * using its current size, and then shows it.
     */
    private ReportDialogController(RestaurantMessageHandler frameManager) {
        this.frameManager = frameManager;
        this.dialog = this.frameManager.getDialogFactory().createReportDialog(this);
        dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
        dialog.setVisible(true);
    }

    /**
     * Empties both combos and makes every field visible and editable before branching. Without
     * this reset, fields hidden by an earlier SET_QUALIFICATION layout would stay hidden for KOTR
     * or HSIR. Any other type keeps this generic layout under the header "Select Period for <".
     */
    public final void configure(String reportType) {
        this.reportType = reportType;
        dialog.getFirstCombo().setItems((ArrayList) null);
        dialog.getSecondCombo().setItems((ArrayList) null);

        dialog.getOptionCheckBox().setVisible(true);
        dialog.getFirstCombo().setVisible(true);
        dialog.getSecondCombo().setVisible(true);
        dialog.getFromDateField().setVisible(true);
        dialog.getToDateField().setVisible(true);
        dialog.getFirstComboLabel().setVisible(true);
        dialog.getSecondComboLabel().setVisible(true);
        dialog.getFromDateLabel().setVisible(true);
        dialog.getToDateLabel().setVisible(true);
        dialog.getHeaderLabel().setVisible(true);
        dialog.getFromDateField().setEditable(true);
        dialog.getToDateField().setEditable(true);

        // Each branch appends its own name to this header, and the period branches also close it
        // with ">". The from date defaults to today, formatted by AppHelper; the to date is left
        // untouched.
        dialog.getHeaderLabel().setText("Select Period for <");
        dialog.getFromDateField().setDateText(AppHelper.getInstance().formatDate(new Date()));
        dialog.requestFocus();

        // KOT report: a table combo and a steward combo, each ending in "All" with "All"
        // preselected; billed entries start excluded.
        if (this.reportType.trim().equals("KOTR")) {
            dialog.getHeaderLabel().setText(dialog.getHeaderLabel().getText() + Translator.getInstance().translate("KOT Report") + ">");
            dialog.setTitle(Translator.getInstance().translate("KOT Report") + " Dialog");
            dialog.getFirstComboLabel().setText(Translator.getInstance().translate("Table"));
            dialog.getSecondComboLabel().setText(Translator.getInstance().translate("Stewards"));
            dialog.getOptionCheckBox().setText("Include Billed Entries");
            dialog.getOptionCheckBox().setVisible(true);
            dialog.getOptionCheckBox().setSelected(false);
            dialog.getFirstCombo().setItems(buildTableList(true));
            dialog.getFirstCombo().selectItem("All");
            dialog.getSecondCombo().setItems(buildIssuedToList(true));
            dialog.getSecondCombo().selectItem("All");
            dialog.getFromDateField().textField.requestFocus();
            dialog.pack();
        } else if (reportType.trim().equals("HSIR")) {
            dialog.getHeaderLabel().setText(dialog.getHeaderLabel().getText() + "Store Issue Report>");
            dialog.setTitle("Store Issue Report Dialog");
            ArrayList issuedToList = frameManager.getItemList();
            issuedToList.add("All");
            dialog.getFirstCombo().setItems(issuedToList);
            dialog.getSecondCombo().setItemList(true, AccountListProvider.getInstance().getItemNames(0L, true));
            dialog.getFirstComboLabel().setText("Issued To");
            dialog.getSecondComboLabel().setText("Item");
            dialog.getFirstCombo().selectItem("All");
            dialog.getSecondCombo().selectItem("All");
            dialog.getOptionCheckBox().setVisible(true);
            dialog.getOptionCheckBox().setText("Show Cleared Entries");
            dialog.requestFocusInWindow();
            dialog.getFromDateField().textField.requestFocus();
            dialog.pack();
        } else if (reportType.trim().equals("SET_QUALIFICATION")) {
            // Only the qualification list is shown; period fields are hidden
            dialog.getOptionCheckBox().setVisible(false);
            dialog.getFromDateField().setVisible(false);
            dialog.getToDateField().setVisible(false);
            dialog.getFromDateLabel().setVisible(false);
            dialog.getToDateLabel().setVisible(false);
            dialog.getFirstComboLabel().setText("Enter Qualification www.samplevendor.example");
            dialog.getSecondComboLabel().setVisible(false);
            dialog.getFirstCombo().setItems(AppCache2.getInstance().getQualifications().getNames());
            dialog.getSecondCombo().setVisible(false);
            dialog.setTitle("Enter Qualification");
            dialog.getHeaderLabel().setText(dialog.getHeaderLabel().getText() + "Enter Qualification");
            // Sets the size from the content panel first; pack then recomputes the size from the
            // visible components.
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
        }
    }

    /**
     * Clears only the shared reference; the dialog is neither closed nor disposed here.
     */
    public final void resetInstance() {
        instance = null;
    }

    public final void onClosed() {
    }

    public final void onOpened() {
    }

    /**
     * Branches on the report type set by configure. Each branch that runs sends exactly one
     * request and then closes the dialog; any other type does nothing.
     */
    public final void submitRequest() {
        if (reportType != null && reportType.trim().equals("KOTR")) {
            RestaurantRequest report = new RestaurantRequest();
            // Both dates are parsed from the text fields with AppHelper.parseDate.
            report.setFromDate(com.as.common.utils.AppHelper.parseDate(dialog.getFromDateField().getDateText()));
            report.setToDate(com.as.common.utils.AppHelper.parseDate(dialog.getToDateField().getDateText()));

            // "All" is sent as table id 0L; any other name is resolved to an id through
            // getBookingByName. For example, choosing "All" tables and "All" stewards sends 0 for
            // both ids.
            if (!dialog.getFirstCombo().getSelectedText().trim().equals("All")) {
                report.setTableId(frameManager.getBookingByName(dialog.getFirstCombo().getSelectedText()).getId());
            } else {
                report.setTableId(0L);
            }
            if (!dialog.getSecondCombo().getSelectedText().equals("All")) {
                report.setStewardId(frameManager.getBookingByName(dialog.getSecondCombo().getSelectedText()).getId());
            } else {
                report.setStewardId(0L);
            }
            report.setIncludeBilled(dialog.getOptionCheckBox().isSelected());
            report.setModuleName("REST");
            report.setRequestType("REST_SERVICE_DATA");

            frameManager.sendRequest(report);
            dialog.closeDialog();
        } else if (reportType.trim().equals("HSIR")) {
            StoreIssueReportRequest report = new StoreIssueReportRequest();
            report.setFromDate(com.as.common.utils.AppHelper.parseDate(dialog.getFromDateField().getDateText()));
            report.setToDate(com.as.common.utils.AppHelper.parseDate(dialog.getToDateField().getDateText()));

            if (!dialog.getFirstCombo().getSelectedText().trim().equals("All")) {
                LedgerUpdate bookingByName;
                if ((bookingByName = frameManager.getBookingByName(dialog.getFirstCombo().getSelectedText().trim())) != null) {
                    report.setIssuedToId(bookingByName.getId());
                } else if (dialog.getFirstCombo().getSelectedText().trim().equals("Store")) {
                    report.setIssuedToId(0L);
                }
            } else {
                report.setIssuedToId(-1L);
            }
            // "All" items gives id 0L; otherwise the item id comes from getVisitorByName on the
            // trimmed name.
            if (dialog.getSecondCombo().getSelectedText().trim().equals("All")) {
                report.setItemId(0L);
            } else {
                report.setItemId(frameManager.getVisitorByName(dialog.getSecondCombo().getSelectedText().trim()).getId());
            }

            // showCleared is set only when the box is ticked, so an unticked box leaves the
            // request's default in place.
            if (dialog.getOptionCheckBox().isSelected()) {
                report.setShowCleared(dialog.getOptionCheckBox().isSelected());
            }

            // The trimmed-equal code itself, normally "HSIR", is sent as the report type.
            report.setReportType(reportType);
            frameManager.sendRequest(report);
            dialog.closeDialog();
        } else if (reportType != null && reportType.equals("SET_QUALIFICATION")) {
            ServiceAllocMessage serviceAllocMessage;
            (serviceAllocMessage = new ServiceAllocMessage()).setQualificationId(AppCache2.getInstance().getQualifications().get((Object) dialog.getFirstCombo().getSelectedText()).getId());
            serviceAllocMessage.setLedgers(selectedItems);
            serviceAllocMessage.setRequestType("SET_QUALIFICATION_LEDGER");
            serviceAllocMessage.setMsg_key("SET_QUALIFICATION");
            serviceAllocMessage.setModuleName("FIN");
            frameManager.sendRequest(serviceAllocMessage);
            dialog.closeDialog();
        }
    }

    /**
     * Collects, in list order, the names of bookings whose trimmed type is "G", then appends "All"
     * last. If the booking list is null, it returns an empty list with no "All" entry.
     */
    private ArrayList buildTableList(boolean bool) {
        ArrayList arrayList = new ArrayList();

        if (frameManager.getBookingList() != null) {
            for (int stAt = 0; stAt < frameManager.getBookingList().size(); ++stAt) {
                LedgerUpdate bookingAt;
                // only entries of type "G" are tables
                if ((bookingAt = (LedgerUpdate) frameManager.getBookingList().elementAt(stAt)).getType().trim().equals("G")) {
                    arrayList.add(bookingAt.getName());
                }
            }
            arrayList.add("All");
        }

        return arrayList;
    }

    /**
     * Copies each entry of getItemList, calling it again on every pass, and then appends "All".
     */
    private ArrayList buildIssuedToList(boolean bool) {
        ArrayList arrayList = new ArrayList();
        for (int c = 0; c < frameManager.getItemList().size(); ++c) {
            arrayList.add(frameManager.getItemList().get(c));
        }

        arrayList.add("All");
        return arrayList;
    }

    /**
     * Must be called before a SET_QUALIFICATION submit, which sends whatever vector was last
     * stored here.
     */
    public final void setSelectedItems(Vector selectedItems) {
        this.selectedItems = selectedItems;
    }
}
