/*
 * Shows the calls now in progress as a ten-column table, fetched over HTTP from an external call
 * service, and keeps the table current. onMessage fetches once, queues the table update on the
 * Swing event thread and starts a background thread that calls refreshTable once a minute while
 * the report component is showing. When flag 29 is on, each fetch sends a GET with Basic
 * authentication built from the cached company's API user and password. parseLiveCalls turns the
 * JSON reply into CallRecord rows, matching each caller number against the owner's customer map.
 * The liveCalls field is replaced only on the event thread, and the popup "Call History" action
 * asks the owner for the selected caller's history.
 */
package com.as.crm;

import com.as.interfaces.UiFiles.ReportTableModel;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.FeatureFlags;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.CallRecord;
import com.as.common.admin.CustomerAccount;
import com.as.common.messages.CrmEvent;
import com.as.common.utils.AppHelper;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.app.lib.utility.JsonConverter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

/**
 * Report for Live Calls.
 *
 */
public final class LiveCallTableModel implements ReportTableModel {

    /**
     * Supplies the customer map used to match caller numbers and sends the history request.
     */
    final CrmMessageHandler owner;
    /**
     * Rows behind getValueAt; parseLiveCalls replaces the whole vector rather than changing it in
     * place.
     */
    private Vector<Object> liveCalls = new Vector();
    AsuiReportPanelTopComponent reportView = null;

    public LiveCallTableModel(CrmMessageHandler owner, AsuiReportPanelTopComponent reportView) {
        this.owner = owner;
        this.reportView = reportView;
        // Installs this object as the model of the report's table panel.
        this.reportView.getTablePanel().setTableModel(this);
        this.reportView.getActionButton().setVisible(true);
        this.reportView.getActionButton().setText("Remove Verified");
        // historyListener is already set here because Java runs field initializers before the
        // constructor body, even for fields declared lower in the class. It is registered for the
        // table's popup menu under id 709.
        ToolbarRegistry.getInstance().registerActions(709, this.reportView.getTablePanel().getPopupMenu(), historyListener);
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
     * Loads the live calls and reloads them every minute while the report is showing.
     *
     * @param message not used.
     */
    @Override
    public void onMessage(Message message) {
        fetchLiveCalls();
        // The lambda reads liveCalls when it runs. When a reply was parsed off the event thread,
        // its assignment was queued before this, so the update sees the new rows.
        SwingUtilities.invokeLater(() -> updateTable(liveCalls));
        // Looks up the open report component by this model's title; the refresh loop below stops
        // as soon as that component is no longer showing.
        AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(this.getReportTitle());
        refreshThread = new Thread(() -> {
            while (component.isShowing()) {
                try {
                    // The flag is checked on each pass, so the loop keeps running without fetching
                    // while it is off and resumes fetching once it turns on.
                    if (FeatureFlags.isEnabled(29)) {
                        refreshTable();
                    }
                    System.out.println("<<<<<<<<<<<-------THREAD------->>>>>>>>>>> " + (refreshCount++));
                    // Waits 60000 ms, one minute, between passes. An interrupt or any other
                    // exception is only printed and the loop goes on, so the thread ends only when
                    // the component stops showing.
                    Thread.sleep(60000);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        refreshThread.start();
    }

    private void fetchLiveCalls() {
        try {
            // With flag 29 off, a message dialog appears on every direct fetch; the refresh
            // every minute skips the fetch.
            if (FeatureFlags.isEnabled(29)) {
                // The company's old name is sent, unencoded, as the authcode query parameter.
                String authCode = ClientDataCache.getInstance().getCompanyInfo().getOldName();
                String authUsername = ClientDataCache.getInstance().getCompanyInfo().getApiUsername();
                String authPassword = ClientDataCache.getInstance().getCompanyInfo().getApiPassword();
                // The CallService.URL system property can override the base address; the path is
                // appended to it.
                String apiUrl = System.getProperty("CallService.URL", "https://app.callerdesk.io") + "/api/live_call_v2?authcode=" + authCode;

                URL url = new URL(apiUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");

                String auth = authUsername + ":" + authPassword;
                // Basic credentials are user:password in Base64; getBytes uses the platform
                // default charset.
                String encodedAuth = Base64.getEncoder().encodeToString(auth.getBytes());
                String authHeader = "Basic " + encodedAuth;

                connection.setRequestProperty("Authorization", authHeader);

                try {
                // getResponseCode sends the request. An IOException goes to the outer catch after
                // the finally block disconnects.
                int responseCode = connection.getResponseCode();

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                    String inputLine;

                    StringBuilder builder = new StringBuilder();

                    while ((inputLine = in.readLine()) != null) {
                        builder.append(inputLine);
                    }
                    in.close();

                    // Lines are joined without separators, and the whole body is parsed at once.
                    parseLiveCalls(builder);
                    System.out.println("API Response: " + builder.toString());
                    }

                } else {
                    // On a non-200 reply parseLiveCalls is not called, so liveCalls keeps the rows
                    // of the previous fetch.
                    System.out.println("Failed to call the API. Response code: " + responseCode);
                }

                } finally {
                    connection.disconnect();
                }
            } else {
                MessageDialogs.showMessage(reportView, "This Feature is not available for this company.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The current liveCalls vector is passed; parseLiveCalls replaces it on the UI thread.
     */
    private void updateTable(Vector rows) {
        reportView.getTablePanel().setRows(rows);
    }

    @Override
    public boolean showTotalForColumn(int column) {
        // Only the serial-number column is marked for a total.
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
        // Column classes line up by index with getColumnNames; a column of 10 or more throws
        // ArrayIndexOutOfBoundsException.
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
        CallRecord call = (CallRecord) liveCalls.elementAt(row);

        switch (col) {
            case 0:
                // The serial number is one-based: row 0 shows 1, row 4 shows 5.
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
    public void 	refreshTable() {
        // The refresh thread calls this every minute, so fetchLiveCalls and parseLiveCalls run off
        // the event thread here and the table update is queued behind the row assignment.
        System.out.println("Refreshing Live Call...");
        fetchLiveCalls();
        SwingUtilities.invokeLater(() -> updateTable(liveCalls));
    }

    @Override
    public String getReportTitle() {
        return "Live Call Report";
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

    private void parseLiveCalls(StringBuilder builder) {
        Vector<Object> rows = new Vector();
        try {
            // Started empty before parsing, so a failure partway leaves only the rows added so far.
            // Missing "total_live_calls" or "type" keys end in a caught exception with an empty
            // table.
            HashMap result = (HashMap) JsonConverter.getInstance().parseJson(builder.toString());
            // total_live_calls is parsed from its string form, so a non-numeric value throws and
            // is caught below.
            int totalLiveCalls = Integer.parseInt(result.get("total_live_calls").toString());
            // Rows are built only for a success reply with at least one call; any other reply
            // falls through to the placeholder row.
            if (result.get("type").toString().equalsIgnoreCase("success") && totalLiveCalls > 0) {
                ArrayList list = (ArrayList) result.get("live_calls");
                for (int i = 0; i < list.size(); i++) {
                    CallRecord call = new CallRecord();
                    HashMap temp = (HashMap) list.get(i);
                    call.setCallDate(AppHelper.today());
                    // The time is the text after the first space of entrydate; a value without a
                    // space throws ArrayIndexOutOfBoundsException.
                    call.setCallTime(temp.get("entrydate").toString().split(" ")[1]);
                    call.setMobileNumber(temp.get("msisdn").toString());
                    // Keeps only the last ten characters of a longer number: the 13-character
                    // 0012345678901 becomes 2345678901, while 10 characters or fewer stay as they
                    // are.
                    call.setMobileNumber((call.getMobileNumber().length() > 10) ? call.getMobileNumber().substring(call.getMobileNumber().length() - 10) : call.getMobileNumber());
                    call.setMemberNumber(temp.get("member_num").toString());
                    call.setCallStatus(temp.get("callstatus").toString());
                    call.setMemberName(temp.get("member_name").toString());
                    call.setGroupName(temp.get("group_name").toString());
                    String number = call.getMobileNumber();
                    ClientDataCache.getInstance().getValueParser();
                    Long mobileNumber = ValueFormatter.parseLong(number);
                    // Numbers that parse to zero or less skip the lookup; the customer map is
                    // keyed by the parsed Long.
                    CustomerAccount admin = (mobileNumber > 0) ? owner.getUserMap().get(mobileNumber) : null;
                    // An unmatched number gets account id 0 and an empty code and name, and the
                    // Call History action later refuses such rows.
                    call.setAccountId((admin != null) ? admin.getId() : 0);
                    call.setAccountCode((admin != null) ? admin.getAccountCode() : "");
                    call.setCustomerName((admin != null) ? admin.getName() : "");
                    rows.add(call);
                }
                // The return still runs the finally block, so the built rows are assigned.
                return;
            }
            // no live call: show a single placeholder row
            CallRecord call = new CallRecord();
            call.setCallDate(AppHelper.today());
            call.setCallTime("N/A");
            call.setAccountCode("N/A");
            call.setCustomerName("N/A");
            call.setMobileNumber("N/A");
            call.setMemberNumber("N/A");
            call.setCallStatus("N/A");
            call.setMemberName("N/A");
            call.setGroupName("N/A");
            rows.add(call);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Replacing liveCalls on the event thread keeps the swap in step with getValueAt calls
            // made there. Off that thread, the swap is queued ahead of the table update that the
            // caller queues next.
            Runnable assign = () -> liveCalls = rows;
            if (SwingUtilities.isEventDispatchThread()) {
                assign.run();
            } else {
                SwingUtilities.invokeLater(assign);
            }
        }
    }

    /**
     * Handles the "Call History" popup command. It needs a selected row and takes the first
     * selected record. Only when that record has a real number and a matched account id above zero
     * does it send a GET_LIVE_CALLER_HISTORY CRM request, from the cached working date to today.
     */
    private ActionListener historyListener = new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() instanceof JMenuItem) {
                if (e.getActionCommand() != null && e.getActionCommand().trim().equalsIgnoreCase("Call History")) {
                    if (reportView.getTablePanel().getTable().getSelectedRow() < 0) {
                        MessageDialogs.showMessage(reportView, "Please select Atleast one row");
                    } else {
                        Vector selectedRows = reportView.getTablePanel().getSelectedRecords();
                        CallRecord call = (CallRecord) selectedRows.get(0);
                        if (call.getMobileNumber().equalsIgnoreCase("N/A") || call.getAccountId() <= 0) {
                            MessageDialogs.showMessage(reportView, "No Live Call");
                        } else {
                            CrmEvent callData = new CrmEvent();
                            callData.setRequestType("GET_LIVE_CALLER_HISTORY");
                            callData.setModuleName("CRM");

                            callData.setFromDate((java.sql.Date) ClientDataCache.getInstance().getWorkingDate());
                            ClientDataCache.getInstance().getValueParser();
                            callData.setToDate(ValueFormatter.toSqlDate(new Date()));
                            callData.setAccountId(call.getAccountId());
                            callData.setMobileNumber(((CallRecord) selectedRows.get(0)).getMobileNumber());
                            callData.setDataList(selectedRows);

                            owner.sendMessage(callData);
                        }
                    }
                }
            }

        }
    };
    
    /**
     * Counts refresh passes for the console log, starting at 1.
     */
    private int refreshCount = 1;
    
    /**
     * Holds the latest refresh thread started by onMessage.
     */
    private Thread refreshThread;

}
