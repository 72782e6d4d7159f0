/*
 * Shows the unanswered calls of a date range as a ten-column table, fetched over HTTP from an
 * external call service. onMessage takes the range from the received CrmEvent, and
 * fetchMissedCalls posts the request and hands the JSON reply to parseMissedCalls. That method
 * refills callRows in place with CallRecord rows matched against the owner's customer map, and the
 * report component is then opened and activated. A failed request or unreadable reply goes through
 * reportFetchFailure, which empties the rows, sets fetchFailed and warns, so onMessage can tell a
 * failure from an empty result.
 */
package com.as.crm;

import com.as.interfaces.UiFiles.ReportTableModel;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.FeatureFlags;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.CallRecord;
import com.as.common.admin.CustomerAccount;
import com.as.common.messages.CrmEvent;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.app.lib.utility.JsonConverter;

import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ComboBoxModel;

/**
 * Report for missed (unanswered) calls.
 *
 */
public final class MissedCallTableModel implements ReportTableModel {

    final CrmMessageHandler owner;
    private Vector<Object> callRows = new Vector();
    AsuiReportPanelTopComponent reportView = null;
    /**
     * Range of the last received report; refreshTable reuses it.
     */
    private Date startDate, endDate;
    /**
     * Reset at the start of each fetch and set only by reportFetchFailure.
     */
    private boolean fetchFailed = false;

    public MissedCallTableModel(CrmMessageHandler owner, AsuiReportPanelTopComponent reportView) {
        // the listener is created but not registered anywhere
        new CallHistoryListener(this);
        this.owner = owner;
        this.reportView = reportView;
        this.reportView.getTablePanel().setTableModel(this);
        this.reportView.getActionButton().setVisible(true);
        this.reportView.getActionButton().setText("Remove Verified");
    }

    @Override
    public void onIndexChanged(int index) {

    }

    @Override
    public void onToggle(Boolean isChecked) {
    }

    @Override
    public void onActivate() {
    }

    @Override
    public ComboBoxModel getComboBoxModel() {
        return null;
    }

    /**
     * Loads the missed calls for the period of the received report and shows them.
     *
     * @param message report received from server.
     */
    @Override
    public void onMessage(Message message) {
        // Messages other than CrmEvent are ignored.
        if (message instanceof CrmEvent) {
            CrmEvent report = (CrmEvent) message;
            // The dates are kept in fields because fetchMissedCalls builds its URL from them.
            startDate = report.getFromDate();
            endDate = report.getToDate();
            fetchMissedCalls();
            // callRows is cleared when a request or its reply fails, and that failure is reported
            // there. Otherwise an empty result shows the warning.
            if (callRows != null && callRows.size() > 0) {
                updateTable(callRows);
                // Opens the report by its fixed title only when there are rows to show.
                AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Missed Call Report");
                component.open();
                component.requestActive();
                component.setVisible(true);
            } else if (!fetchFailed) {
                MessageDialogs.showWarning(null, "No data to show");
            }

        }
    }

    private void fetchMissedCalls() {
        // Cleared first so a failure from an earlier fetch does not hide the "No data to show"
        // warning.
        fetchFailed = false;
        try {
            if (FeatureFlags.isEnabled(29)) {
                String authCode = ClientDataCache.getInstance().getCompanyInfo().getOldName();
                String authUsername = ClientDataCache.getInstance().getCompanyInfo().getApiUsername();
                String authPassword = ClientDataCache.getInstance().getCompanyInfo().getApiPassword();
                // URLEncoder turns the space into a plus sign, so the value sent is No+Answer.
                String callResult = URLEncoder.encode("No Answer", StandardCharsets.UTF_8.toString());
                // The dates are java.sql.Date values, whose toString gives the yyyy-mm-dd form. Up
                // to 1000 records are asked for, and no further pages are requested.
                String apiUrl = System.getProperty("CallService.URL", "https://app.callerdesk.io") + "/api/call_list_v2?authcode=" + authCode + "&start_date=" + startDate + "&end_date=" + endDate + "&per_page=" + 1000 + "&callresult=" + callResult;

                URL url = new URL(apiUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                try {
                // The request is a POST with every parameter in the query string and no body or
                // credentials header.
                connection.setRequestMethod("POST");

                int responseCode = connection.getResponseCode();

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                    String inputLine;

                    StringBuilder builder = new StringBuilder();

                    while ((inputLine = in.readLine()) != null) {
                        builder.append(inputLine);
                    }
                    in.close();

                    // parseMissedCalls catches and reports its own failures, so bad JSON does not
                    // reach the outer catch.
                    parseMissedCalls(builder);
                    System.out.println("API Response: " + builder.toString());
                    }

                } else {
                    System.out.println("Failed to call the API. Response code: " + responseCode);
                    // A non-200 reply empties the rows and warns, so onMessage shows no second
                    // warning.
                    reportFetchFailure("Unable to fetch missed calls");
                }

                } finally {
                    connection.disconnect();
                }
            } else {
                MessageDialogs.showMessage(reportView, "This Feature is not available for this company.");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // URL, connection and read errors all get this one message.
            reportFetchFailure("Unable to fetch missed calls");
        }

    }

    private void reportFetchFailure(String text) {
        // Clears the callRows vector in place rather than replacing it.
        callRows.clear();
        fetchFailed = true;
        // The warning has no parent component.
        MessageDialogs.showWarning(null, text);
    }

    private void updateTable(Vector rows) {
        reportView.getTablePanel().setRows(rows);
    }

    @Override
    public boolean showTotalForColumn(int column) {
        if (column == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isCellEditable(int i, int i1) {
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        return 10;
    }

    @Override
    public Class getcolumnClass(int column) {
        // Indexes line up with getColumnNames; a column of 10 or more throws.
        Class[] columnClass = {SerialNumberCellRenderer.class, java.util.Date.class, Integer.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class};
        return columnClass[column];
    }

    @Override
    public String[] getColumnNames() {
        String[] columnName = {"S/No.", "Date", "Time", "Cust Account", "Customer", "Customer No.", "Agent Mobile", "Status", "Picked by", "Group Name"};
        return columnName;
    }

    @Override
    public Object getValueAt(int row, int col) {
        // Reads callRows directly; parseMissedCalls refills it in place.
        CallRecord call = (CallRecord) callRows.elementAt(row);

        switch (col) {
            case 0:
                return row + 1;
            case 1:
                return call.getCallDate();
            case 2:
                return call.getCallTime();
            case 3:
                return call.getCustomerAccount();
            case 4:
                return call.getCustomerName();
            case 5:
                return call.getMobileNumber();
            case 6:
                return call.getMemberNumber();
            case 7:
                return call.getCallStatus();
            case 8:
                return call.getMemberName();
            case 9:
                return call.getGroupName();
            default:
                return null;

        }

    }

    @Override
    public void tableMouseClickedAction(MouseEvent e) {
    }

    @Override
    public void setTableAttributes() {
        reportView.getTablePanel().setColumnRenderer(1, new DateCellRenderer());
        reportView.getTablePanel().setColumnRenderer(12, new DateCellRenderer());
    }

    @Override
    public void refreshTable() {
        System.out.println("Refreshing Live Call...");
        fetchMissedCalls();
        // Runs the fetch synchronously, then hands callRows to the table; the dates are those of
        // the last onMessage.
        updateTable(callRows);
    }

    @Override
    public String getReportTitle() {
        return "Missed Call Report";
    }

    @Override
    public void setValueAt(Object o, int i, int i1) {
    }

    @Override
    public String getParentName() {
        return this.getClass().getName();
    }

    @Override
    public void getAddBtnAction() {
    }

    private void parseMissedCalls(StringBuilder builder) {
        try {
            // Cleared before parsing; a missing "result" list or a bad entry clears the rows
            // again and is reported.
            callRows.clear();
            // The reply must be a JSON object holding a list under "result", and each entry must
            // be a map.
            HashMap result = (HashMap) JsonConverter.getInstance().parseJson(builder.toString());
            ArrayList list = (ArrayList) result.get("result");
            for (int i = 0; i < list.size(); i++) {
                CallRecord call = new CallRecord();
                HashMap temp = (HashMap) list.get(i);
                // startdatetime is split at the first space. The part before it is parsed as
                // yyyy-MM-dd into the call date, and the part after it becomes the time text. A
                // value without a space throws and is reported.
                call.setCallDate((new SimpleDateFormat("yyyy-MM-dd")).parse(temp.get("startdatetime").toString().split(" ")[0]));
                call.setCallTime(temp.get("startdatetime").toString().split(" ")[1]);
                call.setMobileNumber(temp.get("caller_num").toString());
                // Longer numbers keep their last ten characters, so the 12-character 912345678901
                // becomes 2345678901.
                call.setMobileNumber((call.getMobileNumber().length() > 10) ? call.getMobileNumber().substring(call.getMobileNumber().length() - 10) : call.getMobileNumber());
                call.setMemberNumber(temp.get("member_num").toString());
                call.setCallStatus(temp.get("callstatus").toString());
                call.setMemberName(temp.get("member_name").toString());
                call.setGroupName(temp.get("group_name").toString());
                String number = call.getMobileNumber();
                ClientDataCache.getInstance().getValueParser();
                Long mobileNumber = ValueFormatter.parseLong(number);
                // Numbers that parse to zero or less skip the lookup in the owner's Long-keyed
                // customer map. Unmatched rows get account id 0 and an empty code and name.
                CustomerAccount admin = (mobileNumber > 0) ? owner.getUserMap().get(mobileNumber) : null;
                call.setAccountId((admin != null) ? admin.getId() : 0);
                call.setAccountCode((admin != null) ? admin.getAccountCode() : "");
                call.setCustomerName((admin != null) ? admin.getName() : "");
                callRows.add(call);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            reportFetchFailure("Unable to read missed calls");
        }
    }

}
