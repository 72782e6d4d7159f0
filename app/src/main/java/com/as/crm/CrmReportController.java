/*
 * Drives a report dialog for the CRM module: the constructor builds and shows a ReportDialog,
 * configureView records the report type and lays out the dialog for it, and submitRequest later
 * reads the dialog's fields for that same type. For most types it sends a ReportRequest through
 * the shared ClientDataCache and closes the dialog. For the MODIFY_COLL_* types it instead edits
 * the first CollectionRecord given to setRecords and sends a CollectionUpdateRequest. The
 * reportType and records fields carry state between these calls, so setRecords must come before
 * configureView for those types, and configureView must come before submitRequest.
 */
package com.as.crm;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.FeatureFlags;
import com.as.client.asui.common.TicketStatusData;
import com.as.client.asui.commonUI.ReportDialog;
import com.as.common.CollectionRecord;
import com.as.common.messages.ReportRequest;
import com.as.common.messages.CrmUser;
import com.as.common.messages.crm.CollectionUpdateRequest;
import com.as.interfaces.ReportDialogHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * Acts as the dialog's handler: the ReportDialog is given this controller in the constructor and
 * calls back into submitRequest and the lifecycle methods.
 */
public final class CrmReportController implements ReportDialogHandler {
    /**
     * Static reference to the most recent controller; getInstance and resetInstance both clear it.
     */
    private static CrmReportController instance = null;
    private final ValueFormatter formatter;
    private final ClientDataCache app;
    private final ReportDialog view;
    /**
     * Selects the branch in both configureView and submitRequest; while it is null, submitRequest
     * does nothing and configureView only resets, focuses and resizes the dialog.
     */
    private String reportType;
    /**
     * Starts empty; only element 0 is ever read, so a MODIFY_COLL_* type with an empty vector
     * throws ArrayIndexOutOfBoundsException in configureView or submitRequest.
     */
    private Vector<CollectionRecord> records = new Vector<>();

    // Discards any previous controller, so every call opens a new dialog.
    public static CrmReportController getInstance() {
        instance = null;
        if (null == instance) {
            // Every controller is bound to the shared ClientDataCache singleton, which supplies
            // the value formatter and sends the requests.
            instance = new CrmReportController(ClientDataCache.getInstance());
        }
        return instance;
    }

    /**
     * Initializes the theme before the dialog is created, then shows the dialog at once, so the
     * dialog appears before configureView has set its labels and visibility.
     */
    private CrmReportController(ClientDataCache app) {
        ClientUtils.initTheme();
        this.app = app;
        formatter = app.getValueParser();
        view = new ReportDialog(this);
        // Centers the dialog using its size at construction time; configureView later resizes it,
        // and the location is not recomputed.
        view.setLocation(ClientUtils.getCenteredLocation(view.getSize()));
        view.setVisible(true);
    }

    @Override
    public void submitRequest() {
        if (reportType != null && (reportType.trim().equals("GET_SERVICE_TICKET") || reportType.trim().equals("GET_SERVICE_TICKET_ALL") || reportType.trim().equals("PAYMENT_TICKET_ALL"))) {
            ReportRequest request = new ReportRequest();
            // Both dates are converted with ValueFormatter.toDate; the from-date and to-date
            // fields are read the same way in every report branch.
            request.setFromDate(ValueFormatter.toDate(view.getFromDateField().getDate()));
            request.setToDate(ValueFormatter.toDate(view.getToDateField().getDate()));
            // GET_SERVICE_TICKET keeps its own key and sets no ticket mode, PAYMENT_TICKET_ALL
            // becomes GET_PAYMENT_TICKET_ALL with mode 1, and GET_SERVICE_TICKET_ALL falls to the
            // else with mode 0.
            if (reportType.trim().equals("GET_SERVICE_TICKET")) {
                request.setReportKey("GET_SERVICE_TICKET");
            } else if (reportType.trim().equals("PAYMENT_TICKET_ALL")) {
                request.setReportKey("GET_PAYMENT_TICKET_ALL");
                request.setTicketMode(1);
            } else {
                request.setReportKey("GET_SERVICE_TICKET_ALL");
                request.setTicketMode(0);
            }
            // "All" is sent as status id -1L; any other combo text is looked up by name, so
            // choosing a status name sends that status's id from TicketStatusData.
            if (!view.getOptionCombo().getSelectedText().equals("All")) {
                request.setStatusId(TicketStatusData.getInstance().getStatusId(view.getOptionCombo().getSelectedText()));
            } else {
                request.setStatusId(-1L);
            }
            // Checks the same feature flag configureView uses to show the "Include Missed Calls"
            // checkbox. The missed-call fields and the old company name are only set when that
            // checkbox could have been shown.
            if (FeatureFlags.isEnabled(29)) {
                request.setMissedCallEnabled(true);
                request.setOldName(ClientDataCache.getInstance().getCompanyInfo().getOldName());
                request.setIncludeMissedCalls(view.getOptionCheckBox().isSelected());
            }
            request.setModuleName("CRM");
            app.sendRequest(request);
            view.closeDialog();
        } else if (reportType != null && (reportType.trim().equals("GET_SALE_QUERY") || reportType.trim().equals("GET_SALE_QUERY_ALL"))) {
            ReportRequest request = new ReportRequest();
            request.setFromDate(ValueFormatter.toDate(view.getFromDateField().getDate()));
            request.setToDate(ValueFormatter.toDate(view.getToDateField().getDate()));
            // The key is the report type as it was passed in, untrimmed, so sale query and
            // follow-up query requests carry their own type name as the key.
            request.setReportKey(reportType);
            // The checkbox labeled "On Action Date" by configureView decides how the date range is
            // applied.
            request.setOnActionDate(view.getOptionCheckBox().isSelected());
            request.setModuleName("CRM");
            app.sendRequest(request);
            view.closeDialog();
        } else if (reportType != null && reportType.trim().equals("GET_TRACK_REPORT_ALL")) {
            ReportRequest request = new ReportRequest();
            request.setFromDate(ValueFormatter.toDate(view.getFromDateField().getDate()));
            request.setToDate(ValueFormatter.toDate(view.getToDateField().getDate()));
            // "Follow" maps to the follow-up track key; any other selection, including "Query",
            // maps to the sale query track key.
            String action = view.getOptionCombo().getSelectedText().trim();
            if (action != null && action.equals("Follow")) {
                request.setReportKey("GET_FOLLOW_UP_QUERY_TRACK_DATEWISE");
            } else {
                request.setReportKey("GET_SALE_QUERY_TRACK_DATEWISE");
            }
            request.setModuleName("CRM");
            app.sendRequest(request);
            view.closeDialog();
        } else if (reportType != null && reportType.trim().equals("MISSED_CALL")) {
            // Only the date range and a fixed key are sent, because configureView hides every
            // other input for this type.
            ReportRequest request = new ReportRequest();
            request.setFromDate(ValueFormatter.toDate(view.getFromDateField().getDate()));
            request.setToDate(ValueFormatter.toDate(view.getToDateField().getDate()));
            request.setReportKey("MISSED_CALL");            
            request.setModuleName("CRM");
            app.submitRequest(request);
            view.closeDialog();
        } else if (reportType != null && (reportType.trim().equals("GET_FOLLOW_UP_QUERY") || reportType.trim().equals("GET_FOLLOW_UP_QUERY_ALL"))) {
            ReportRequest request = new ReportRequest();
            request.setFromDate(ValueFormatter.toDate(view.getFromDateField().getDate()));
            request.setToDate(ValueFormatter.toDate(view.getToDateField().getDate()));
            request.setReportKey(reportType);
            request.setOnActionDate(view.getOptionCheckBox().isSelected());
            request.setModuleName("CRM");
            app.sendRequest(request);
            view.closeDialog();
        } else if (reportType != null && reportType.trim().equals("FEEDBACK_REPORT")) {
            ReportRequest request = new ReportRequest();
            request.setFromDate(ValueFormatter.toDate(view.getFromDateField().getDate()));
            request.setToDate(ValueFormatter.toDate(view.getToDateField().getDate()));
            // The feedback report needs nothing but the date range and its own type as key.
            request.setReportKey(reportType);
            request.setModuleName("CRM");
            app.sendRequest(request);
            view.closeDialog();
        } else if (reportType != null && reportType.trim().equals("GET_COLLECTION_ALLOCATION")) {
            ReportRequest request = new ReportRequest();
            request.setFromDate(ValueFormatter.toDate(view.getFromDateField().getDate()));
            request.setToDate(ValueFormatter.toDate(view.getToDateField().getDate()));
            request.setReportKey(reportType);
            // The combo holds the fixed list "All", "Resolved" and "Pending" from configureView;
            // every choice, "All" included, is looked up by name through TicketStatusData rather
            // than mapped to -1L as in the ticket branch.
            request.setStatusId(TicketStatusData.getInstance().getStatusId(view.getOptionCombo().getSelectedText()));
            request.setModuleName("CRM");
            app.sendRequest(request);
            view.closeDialog();
        } else if (reportType != null && (reportType.trim().equals("MODIFY_COLL_BOY") 
                || reportType.trim().equals("MODIFY_COLL_DATE") || reportType.trim().equals("MODIFY_COLL_UTR")
                || reportType.trim().equals("MODIFY_COLL_AMOUNT"))) {             
            // The update targets only the first record given to setRecords; its id becomes the
            // allocation id, whichever field is being changed.
            CollectionRecord collectionAlloc = records.get(0);
            CollectionUpdateRequest request = new CollectionUpdateRequest();
            request.setAllocationId(collectionAlloc.getId());
            // This switch matches the exact reportType string, while the enclosing condition
            // matched the trimmed one.
            switch (reportType) {
                case "MODIFY_COLL_DATE":
                    request.setCollectionDate(ValueFormatter.toDate(view.getFromDateField().getDate()));
                    break;
                case "MODIFY_COLL_BOY":
                    // The user is looked up by the trimmed combo text. If no user matches, an
                    // error is shown and the method returns before anything is sent, leaving the
                    // dialog open for another try.
                    CrmUser u = CrmMessageHandler.getInstance().findUserByName(view.getOptionCombo().getSelectedText().trim());
                    if (u == null) {
                        MessageDialogs.showError(view, "Invalid Input!");
                        return;
                    }
                    request.setCollectionBoyId(u.getUserId());
                    // The remarks text goes in the value field of the same request as the new
                    // collection boy id.
                    request.setValue(view.getInputField().getText().trim());
                    break;
                case "MODIFY_COLL_UTR":
                    // Input is trimmed before the check, so an entry of only spaces is rejected
                    // just like an empty one.
                    if (view.getInputField().getText().trim().isEmpty()) {
                        MessageDialogs.showError(view, "Invalid Input!");
                        return;
                    }
                    request.setValue(view.getInputField().getText().trim());
                    break;
                case "MODIFY_COLL_AMOUNT":
                    try {
                        // Only checks that the input parses as a number.
                        new BigDecimal(view.getInputField().getText().trim());
                    } catch (NumberFormatException ne) {
                        MessageDialogs.showError(view, "Invalid Amount!");
                        return;
                    }
                    // The trimmed text is sent, not the parsed BigDecimal. For example, "12.50"
                    // and "1e3" both parse and are sent as typed, while "12,50" fails to parse and
                    // shows "Invalid Amount!".
                    request.setValue(view.getInputField().getText().trim());
                    break;
            }
            request.setModuleName("CRM");
            // The message key carries the report type so the receiver can tell which single field
            // of the allocation the value applies to.
            request.setMsg_key(reportType);
            app.sendRequest(request);
            view.closeDialog();
        } 
    }

    @Override
    public void resetInstance() {
        // Clearing the static reference has no effect on this dialog; a later getInstance builds a
        // new controller either way.
        instance = null;
    }

    /**
     * The activate, deactivate and dispose callbacks need no work here and are left empty.
     */
    @Override
    public void onActivate() {
    }

    @Override
    public void onDeactivate() {
    }

    @Override
    public void onDispose() {
    }

    /**
     * Stores the type, clears the dialog's previous values and focuses the from-date editor. It
     * then shows or hides each label, combo, checkbox and input for the type, fills combos and
     * sets title and heading. Finally it resizes the dialog to its content. For MODIFY_COLL_*
     * types it reads records, so setRecords must already have been called.
     */
    public void configureView(String reportType) {
        this.reportType = reportType;
        view.resetFields();
        view.requestFocus();
        view.getFromDateField().editor.requestFocus();
        if (reportType != null && (reportType.trim().equals("GET_SERVICE_TICKET") || reportType.trim().equals("GET_SERVICE_TICKET_ALL") || reportType.trim().equals("PAYMENT_TICKET_ALL"))) {
            view.getFromDateLabel().setText("From Date");
            view.getToDateLabel().setText("To Date");
            view.getInputField().setVisible(false);
            view.getOptionLabel().setVisible(true);
            view.getOptionLabel().setText("Status");
            view.getSecondOptionLabel().setVisible(false);
            view.getThirdOptionLabel().setVisible(false);
            view.getInputLabel().setVisible(false);
            view.getOptionCombo().setVisible(true);
            view.getSecondOptionCombo().setVisible(false);
            view.getThirdOptionCombo().setVisible(false);
            // Must stay in step with the same flag check in submitRequest, which reads this
            // checkbox only when the flag is on.
            if (FeatureFlags.isEnabled(29)) {
                view.getOptionCheckBox().setVisible(true);
                view.getOptionCheckBox().setText("Include Missed Calls");
            } else {
                view.getOptionCheckBox().setVisible(false);
            }           
            // "All" is appended after the status names and selected by default, which
            // submitRequest sends as -1L.
            ArrayList<String> list = TicketStatusData.getInstance().getStatusNames();
            list.add("All");
            view.getOptionCombo().setItems(list);
            view.getOptionCombo().setSelectedText("All");
            if (reportType.trim().equals("GET_SERVICE_TICKET")) {
                view.setTitle("Service call Report");
            } else if (reportType.trim().equals("PAYMENT_TICKET_ALL")) {
                view.setTitle("Payment Call Report");
            } else {
                view.setTitle("Service call Record All");
            }            
        } else if (reportType != null && reportType.trim().equals("GET_COLLECTION_ALLOCATION")) {
            view.getFromDateLabel().setText("From Date");
            view.getToDateLabel().setText("To Date");
            view.getInputField().setVisible(false);
            view.getOptionLabel().setVisible(true);
            view.getOptionLabel().setText("Status");
            view.getSecondOptionLabel().setVisible(false);
            view.getThirdOptionLabel().setVisible(false);
            view.getInputLabel().setVisible(false);
            view.getOptionCombo().setVisible(true);
            view.getSecondOptionCombo().setVisible(false);
            view.getThirdOptionCombo().setVisible(false);
            view.getOptionCheckBox().setVisible(false);
            // The fixed-size list from Arrays.asList is copied into an ArrayList before being
            // handed to the combo.
            List<String> status = Arrays.asList(new String[] {"All", "Resolved", "Pending"});
            ArrayList<String> statusList = new ArrayList<>(status);
            view.getOptionCombo().setItems(statusList);
            view.getOptionCombo().setSelectedText("All");
            view.setHeading("Collection Allocation");
            view.setTitle("www.ledgerapp.example");
        } else if (reportType != null && (reportType.trim().equals("MODIFY_COLL_BOY")
                || reportType.trim().equals("MODIFY_COLL_DATE") || reportType.trim().equals("MODIFY_COLL_UTR")
                || reportType.trim().equals("MODIFY_COLL_AMOUNT"))) {
            
            // The first record supplies the current values that each case below writes into the
            // dialog for editing.
            CollectionRecord collectionAlloc = records.get(0);
            // Every input is hidden first, and each switch case then shows only the controls its
            // field needs.
            view.getFromDateLabel().setVisible(false);
            view.getToDateLabel().setVisible(false);
            view.getFromDateField().setVisible(false);
            view.getToDateField().setVisible(false);            
            view.getOptionLabel().setVisible(false);
            view.getSecondOptionLabel().setVisible(false);
            view.getThirdOptionLabel().setVisible(false);
            view.getInputLabel().setVisible(true);
            view.getInputField().setVisible(true);
            view.getOptionCombo().setVisible(false);
            view.getSecondOptionCombo().setVisible(false);
            view.getThirdOptionCombo().setVisible(false);
            view.getOptionCheckBox().setVisible(false);
            view.setTitle("www.ledgerapp.example");
            switch (reportType) {
                case "MODIFY_COLL_DATE":
                    // For a date change, the from-date field is reused and relabeled "Date",
                    // because submitRequest reads the new date from that field.
                    view.getFromDateField().setVisible(true);
                    view.getFromDateField().setDate(collectionAlloc.getCollectionDate());
                    view.getFromDateLabel().setVisible(true);
                    view.getFromDateLabel().setText("Date"); 
                    view.getInputLabel().setVisible(false);
                    view.getInputField().setVisible(false);                    
                    // Every heading in this switch ends with the allocation id formatted by
                    // ValueFormatter, in parentheses.
                    view.setHeading("Collection Date (" + ValueFormatter.format(collectionAlloc.getId()) + ")");
                    break;
                case "MODIFY_COLL_BOY":
                    view.getOptionLabel().setVisible(true);
                    view.getOptionLabel().setText("Boy");
                    view.getOptionCombo().setItems(CrmMessageHandler.getInstance().getUserNames());
                    // A current collection boy is preselected only when his id is positive;
                    // otherwise the combo is left as setItems filled it.
                    if (collectionAlloc.getBoyId() > 0) {
                        view.getOptionCombo().setSelectedText(CrmMessageHandler.getInstance().findUserById(collectionAlloc.getBoyId()).getUserName());                    
                    }                    
                    view.getOptionCombo().setVisible(true);
                    view.getInputLabel().setText("Remarks");
                    // The existing remarks prefill the input, which submitRequest sends back as
                    // the value along with the chosen boy.
                    view.getInputField().setText(collectionAlloc.getRemarks());
                    view.setHeading("Collection Boy (" + ValueFormatter.format(collectionAlloc.getId()) + ")");
                    break;
                case "MODIFY_COLL_UTR":                    
                    view.getInputLabel().setText("UTR No.");
                    view.getInputField().setText(collectionAlloc.getUtrNo());
                    view.setHeading("Collection UTR (" + ValueFormatter.format(collectionAlloc.getId()) + ")");
                    break;
                case "MODIFY_COLL_AMOUNT":
                    view.getInputLabel().setText("Amount");
                    // The amount is shown as the string form of formatter.toAmount's result, and
                    // submitRequest checks that whatever the user leaves there parses as a
                    // BigDecimal.
                    view.getInputField().setText(formatter.toAmount(collectionAlloc.getAmount()).toString());
                    view.setHeading("Collection Amount (" + ValueFormatter.format(collectionAlloc.getId()) + ")");
                    break;
            } 
            
        } else if (reportType != null && (reportType.trim().equals("GET_SALE_QUERY") || reportType.trim().equals("GET_SALE_QUERY_ALL"))) {
            view.getFromDateLabel().setText("From Date");
            view.getToDateLabel().setText("To Date");
            view.getInputField().setVisible(false);
            view.getOptionLabel().setVisible(false);
            view.getSecondOptionLabel().setVisible(false);
            view.getThirdOptionLabel().setVisible(false);
            view.getInputLabel().setVisible(false);
            view.getOptionCombo().setVisible(false);
            view.getSecondOptionCombo().setVisible(false);
            view.getThirdOptionCombo().setVisible(false);
            // The checkbox is reused as "On Action Date" here, and submitRequest reads it into
            // setOnActionDate.
            view.getOptionCheckBox().setVisible(true);
            view.getOptionCheckBox().setText("On Action Date");
            view.setTitle("Sale Query Report");
            view.setHeading("Select : Sale Query Report");
        } else if (reportType != null && (reportType.trim().equals("GET_FOLLOW_UP_QUERY") || reportType.trim().equals("GET_FOLLOW_UP_QUERY_ALL"))) {
            view.getFromDateLabel().setText("From Date");
            view.getToDateLabel().setText("To Date");
            view.getInputField().setVisible(false);
            view.getOptionLabel().setVisible(false);
            view.getSecondOptionLabel().setVisible(false);
            view.getThirdOptionLabel().setVisible(false);
            view.getInputLabel().setVisible(false);
            view.getOptionCombo().setVisible(false);
            view.getSecondOptionCombo().setVisible(false);
            view.getThirdOptionCombo().setVisible(false);
            view.getOptionCheckBox().setVisible(true);
            view.getOptionCheckBox().setText("On Action Date"); 
            view.setTitle("Follow Up Query Report");
            view.setHeading("Select : Follow Up Query Report");
        } else if (reportType != null && reportType.trim().equals("GET_TRACK_REPORT_ALL")) {
            view.getFromDateLabel().setText("From Date");
            view.getToDateLabel().setText("To Date");
            view.getInputField().setVisible(false);
            view.getOptionLabel().setVisible(true);
            view.getOptionLabel().setText("Type");
            view.getSecondOptionLabel().setVisible(false);
            view.getThirdOptionLabel().setVisible(false);
            view.getInputLabel().setVisible(false);
            view.getOptionCombo().setVisible(true);
            // "Follow" is listed first and "Query" second; submitRequest only checks for the text
            // "Follow".
            ArrayList<String> list = new ArrayList<>();
            list.add("Follow");
            list.add("Query");
            view.getOptionCombo().setItems(list);
            view.getSecondOptionCombo().setVisible(false);
            view.getThirdOptionCombo().setVisible(false);
            view.getOptionCheckBox().setVisible(false);
            view.setTitle("Track Report All");
        } else if (reportType != null && reportType.trim().equals("MISSED_CALL")) {
            view.getFromDateLabel().setText("From Date");
            view.getToDateLabel().setText("To Date");
            view.getInputField().setVisible(false);
            view.getOptionLabel().setVisible(false);
            view.getOptionLabel().setText("Type");
            view.getSecondOptionLabel().setVisible(false);
            view.getThirdOptionLabel().setVisible(false);
            view.getInputLabel().setVisible(false);
            view.getOptionCombo().setVisible(false);
            view.getSecondOptionCombo().setVisible(false);
            view.getThirdOptionCombo().setVisible(false);
            view.getOptionCheckBox().setVisible(false);
            view.setTitle("Missed Call Report");
        } else if (reportType != null && reportType.trim().equals("FEEDBACK_REPORT")) {
            view.getFromDateLabel().setText("From Date");
            view.getToDateLabel().setText("To Date");
            view.getInputField().setVisible(false);
            view.getOptionLabel().setVisible(false);
            view.getSecondOptionLabel().setVisible(false);
            view.getThirdOptionLabel().setVisible(false);
            view.getInputLabel().setVisible(false);
            view.getOptionCombo().setVisible(false);
            view.getSecondOptionCombo().setVisible(false);
            view.getThirdOptionCombo().setVisible(false);
            view.getOptionCheckBox().setVisible(false);
            view.setTitle("FeedBack Report");
            view.setHeading("Select : FeedBack Report");
        }        
        // Sets the size to the content panel, then pack resizes the dialog to its preferred size
        // so the controls shown or hidden above fit.
        view.setSize(view.getContentPanel().getSize());
        view.pack();
    }
    
    /**
     * Keeps the caller's vector itself rather than a copy, so configureView and submitRequest read
     * whatever element 0 holds at the time they run.
     */
    public void setRecords(Vector<CollectionRecord> records) {
        this.records = records;
    }
}
