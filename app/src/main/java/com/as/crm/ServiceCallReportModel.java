/*
 * Backs a report table of service calls. onMessage takes a CrmEvent response, keeps it as the
 * current request, builds a title from its request type, and populateRows copies its data list
 * into rows, skipping status-2 calls while the filter box is ticked. For GET_SERVICE_TICKET_ALL,
 * when FeatureFlags reports flag 29 enabled and the request asks for external calls, an HTTP call
 * list is fetched and parsed into apiRows before rows are built, then merged and regrouped by
 * date. getValueAt maps each row to 17 columns, getCellColor tints the status column, and a
 * popup-menu listener turns selected rows into new requests or dialogs.
 */
package com.as.crm;

import com.as.interfaces.UiFiles.ReportTableModel;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.RowActionDialog;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.FeatureFlags;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.TicketStatusData;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.admin.ContactDetail;
import com.as.common.messages.ColorLegendItem;
import com.as.common.messages.CrmEvent;
import com.as.common.messages.crm.CallDetail;
import com.as.common.messages.crm.ServiceCall;
import com.as.common.utils.AppHelper;
import com.as.common.utils.StringUtils;
import com.as.interfaces.ResponseListener;
import com.as.interfaces.UiFiles.TabularDataView;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.TextCellRenderer;
import com.as.interfaces.utilities.ColorPalette;
import com.app.lib.utility.JsonConverter;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.ActionListener;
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
import java.util.Comparator;
import java.util.HashMap;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.ComboBoxModel;

/**
 * Serves as the table's data source, its response listener and, through the AmountCellRenderer set
 * on column 10, its cell color source; the constructor registers the first two roles.
 */
public final class ServiceCallReportModel implements ReportTableModel, ResponseListener, com.as.interfaces.CellColorProvider {

    /**
     * Sends requests for the popup actions and refresh, and supplies account names and the contact
     * map used for external calls.
     */
    private CrmMessageHandler handler;
    private AsuiReportPanelTopComponent panel = null;
    /**
     * Rows currently shown; created once and then cleared and refilled, never replaced, by
     * populateRows and groupRowsByDate.
     */
    private Vector rows;
    private final ValueFormatter formatter;
    private String reportTitle;
    /**
     * Last CrmEvent received; null until the first response, and onToggle, refreshTable and
     * getVisibleColumnCount all read it.
     */
    private CrmEvent request = null;
    /**
     * Period of the last response, used in the titles and as the start and end dates of the
     * external call query.
     */
    private Date fromDate;
    private Date toDate;
    /**
     * External calls parsed from the HTTP response; set to null on every onMessage so a response
     * that does not fetch them merges none.
     */
    private Vector apiRows;
    /**
     * Dispatches popup commands by action command, ignoring case; most commands need a selection
     * and act only on its first row, while the dialogs receive the whole selection.
     */
    private final ActionListener actionListener = event -> {
        if (event.getActionCommand() == null) {
            return;
        }
        if (event.getActionCommand().equalsIgnoreCase("Service History")) {
            if (this.panel.getTable().getJTable().getSelectedRowCount() > 0) {
            	// The ticket detail request is keyed by the call id, with the call's company id as
            	// the reference.
            	ServiceCall row = (ServiceCall) panel.getTable().getSelectedRows().elementAt(0);
                final CrmEvent msg = new CrmEvent();
                msg.setRequestType("GET_SERVICE_TICKET_DETAIL");                

                msg.setRecordId(row.getId());
                msg.setReferenceId(row.getCompanyId());
                this.handler.sendMessage(msg);
                return;
            }else{
                MessageDialogs.showMessage(panel, "Please select Atleast one row");
            }
        } else if (event.getActionCommand().equalsIgnoreCase("Re-Service Ticket")) {
            if (this.panel.getTable().getJTable().getSelectedRowCount() > 0) {
            	ServiceCall row = (ServiceCall) panel.getTable().getSelectedRows().elementAt(0);
            	// Reopens the first selected call in the ticket entry dialog in "ReEnter" mode.
            	TicketEntryDialog.getInstance().openTicket(row, "ReEnter");
                return;
            } else {
                MessageDialogs.showMessage(panel, "Please select Atleast one row");
            }
        } else if (event.getActionCommand().equalsIgnoreCase("Modify Problem/Solution")) {
            if (this.panel.getTable().getJTable().getSelectedRowCount() > 0) {
                final Vector vector = this.panel.getTable().getSelectedRows();
                final ProblemSolutionDialog dialog = ProblemSolutionDialog.getInstance();
                dialog.setRecords(vector);
                dialog.openForAction("MODIFY_PROBLEM");
                return;
            } else {
                MessageDialogs.showMessage(panel, "Please select Atleast one row");
            }
        } else if (event.getActionCommand().equalsIgnoreCase("Add Contact")) {
            if (this.panel.getTable().getJTable().getSelectedRowCount() > 0) {
                final Vector vector = this.panel.getTable().getSelectedRows();
                final RowActionDialog dialog = RowActionDialog.getInstance();
                dialog.setSelectedRows(vector);
                dialog.open("ADD_CALLER_CONTACT");
                return;
            } else {
                MessageDialogs.showMessage(panel, "Please select Atleast one row");
            }
        } else if (event.getActionCommand().equalsIgnoreCase("Fetch Call Recording")) {
            if (this.panel.getTable().getJTable().getSelectedRowCount() > 0) {
            	// The record id carries the call's recording id and the reference carries the call
            	// id; the company's old name from the cache is attached too.
            	ServiceCall row = (ServiceCall) panel.getTable().getSelectedRows().elementAt(0);
                final CrmEvent msg = new CrmEvent();
                msg.setRecordId(row.getRecordingId());
                msg.setReferenceId(row.getId());
                msg.setModuleName("CRM");
                msg.setRequestType("CRM_FETCH_CALL_REC");
                msg.setOldName(ClientDataCache.getInstance().getCompanyInfo().getOldName());
                this.handler.sendMessage(msg);
                return;
            }else{
                MessageDialogs.showMessage(panel, "Please select Atleast one row");
            }
        }else if (event.getActionCommand().equalsIgnoreCase("Attach FAQ to Form")) {
            // No selection check here, so the dialog gets whatever getSelectedRows returns, even
            // an empty selection.
            final Vector vector = this.panel.getTable().getSelectedRows();
            final RowActionDialog dialog = RowActionDialog.getInstance();
            dialog.setSelectedRows(vector);
            dialog.open("ATTACH_FAQ_FORM_NO");
            return;
        } else if (event.getActionCommand().equalsIgnoreCase("Allocate Collection")) {
            
        	 // A negative selected index means no row is selected; the warning is shown and no
        	 // dialog opens.
        	 if(panel.getTable().getSelectedRowIndex() < 0){
        	  	MessageDialogs.showWarning(panel, "Please select atleast a row.");
        	  	return;
             }
        	 final RowActionDialog dialog = RowActionDialog.getInstance();
        	 dialog.setSelectedRows(panel.getTable().getSelectedRows());
        	 dialog.open("ALLOCATE_COLLECTION");
        }
    };

    /**
     * Also shows the filter check box labelled "Remove Verified", whose state populateRows reads
     * on every rebuild.
     */
    public ServiceCallReportModel(final CrmMessageHandler crmMessageHandler, final AsuiReportPanelTopComponent Panel) {
        this.handler = crmMessageHandler;
        this.formatter = ClientDataCache.getInstance().getValueParser();
        this.panel = Panel;
        this.panel.getTable().setDataSource(this);
        this.panel.getTable().setResponseListener((ResponseListener) this);
        this.panel.getFilterCheckBox().setVisible(true);
        this.panel.getFilterCheckBox().setText("Remove Verified");

    }

    public final void onIndexChanged(final int n) {
    }

    /**
     * Re-applies the filter to the last response's data without a new request; does nothing before
     * the first response or when its list is null.
     */
    public final void onToggle(final Boolean refresh) {
        if (this.request == null || this.request.getDataList() == null) {
            return;
        }
        this.populateRows(request.getDataList());
    }

    public final void onActivate() {
    }

    public final ComboBoxModel getComboBoxModel() {
        return null;
    }

    /**
     * Every CrmEvent replaces the request, clears apiRows and sets the period before the title is
     * chosen by request type.
     */
    public final void onMessage(final Message baseMessage) {
        if (baseMessage instanceof CrmEvent) {
            this.request = (CrmEvent) baseMessage;
            this.apiRows = null;
            this.fromDate = request.getFromDate();
            this.toDate = request.getToDate();
            if (this.request.getRequestType() != null && this.request.getRequestType().equals("GET_LIVE_CALLER_HISTORY")) {
                final Vector<ServiceCall> vector;
                if ((vector = this.request.getDataList()).size() > 0) {
                    // The title uses the mobile of the first call; an empty list leaves the
                    // previous title in place.
                    this.reportTitle = new StringBuilder("Service Call Report for : ").append(vector.get(0).getDetail().getMobile()).toString();
                }
            } else if (this.request.getRequestType() != null && this.request.getRequestType().equals("GET_SUPPORT_CALL_RECORD")) {
                // the report title is left unchanged for support call records
            } else if (this.request.getRequestType() != null && this.request.getRequestType().equals("GET_SERVICE_TICKET")) {
                // Each period title formats fromDate and toDate with the cached value parser.
                this.reportTitle = new StringBuilder("Service Call Report for the period : ").append(ClientDataCache.getInstance().getValueParser().formatDate(this.fromDate)).append(" to ").append(ClientDataCache.getInstance().getValueParser().formatDate(this.toDate)).toString();
            } else if (this.request.getRequestType() != null && this.request.getRequestType().equals("GET_SERVICE_TICKET_ALL")) 
            {
                this.reportTitle = new StringBuilder("Service Call Record All for the period : ").append(ClientDataCache.getInstance().getValueParser().formatDate(this.fromDate)).append(" to ").append(ClientDataCache.getInstance().getValueParser().formatDate(this.toDate)).toString();
                // The fetch runs inside onMessage, before populateRows below, so apiRows is
                // already filled when the rows are built.
                if(FeatureFlags.isEnabled(29) && request.isFetchExternalCalls()){
                	fetchCallerDeskCalls();
                }
            } else if (this.request.getRequestType() != null && this.request.getRequestType().equals("GET_PAYMENT_TICKET_ALL")) {
                this.reportTitle = new StringBuilder("Payment Call Record All for the period : ").append(ClientDataCache.getInstance().getValueParser().formatDate(this.fromDate)).append(" to ").append(ClientDataCache.getInstance().getValueParser().formatDate(this.toDate)).toString();
            } else {
                // Fallback for every other request type, including a null one.
                this.reportTitle = new StringBuilder("Service Call Record for Comp Id ").append(this.request.getCompanyId()).append(" for the period : ").append(ClientDataCache.getInstance().getValueParser().formatDate(this.fromDate)).append(" to ").append(ClientDataCache.getInstance().getValueParser().formatDate(this.toDate)).toString();
            }
            this.populateRows(this.request.getDataList());
        }

               // After the rows are set, loading is cleared and popup actions are registered, with
               // the toolbar id chosen by request type; any other type registers none.
               this.panel.getTable().setLoading(false);
        if (StringUtils.equalsAny(request.getRequestType(),new String[]{"GET_SERVICE_TICKET"})) {
			ToolbarRegistry.getInstance().registerActions(637, this.panel.getTable().getPopupMenu(), this.actionListener);
        }else if(StringUtils.equalsAny(request.getRequestType(),new String[]{"GET_SERVICE_TICKET_ALL","GET_LIVE_CALLER_HISTORY"})){
        	ToolbarRegistry.getInstance().registerActions(639, this.panel.getTable().getPopupMenu(), this.actionListener);
        }else if(StringUtils.equalsAny(request.getRequestType(),new String[]{"GET_PAYMENT_TICKET_ALL"})){
        	ToolbarRegistry.getInstance().registerActions(690, this.panel.getTable().getPopupMenu(), this.actionListener);
        }
    }

    @SuppressWarnings("unchecked")
    private void populateRows(Vector<ServiceCall> calls) {
    	if(rows == null){
    		rows = new Vector();
    	}else{
    		rows.clear();
    	}
    	for (ServiceCall call : calls) {
			// status 2 rows are hidden while the "Remove Verified" box is ticked
			if(panel.getFilterCheckBox().isSelected() && call.getDetail().getStatus() == 2){
				continue;
			}
			rows.add(call);
		}
      	
    	// The external rows are merged only when the same flag and request setting hold and a
    	// fetch produced apiRows; only then is the combined list regrouped by date, otherwise rows
    	// keep response order.
    	if(FeatureFlags.isEnabled(29) && request.isFetchExternalCalls() && apiRows != null){
    		rows.addAll(apiRows);
    		groupRowsByDate();
    	}
       
        // The title is set after the rows, so the panel shows the title chosen in onMessage.
        this.panel.getTable().setRows(this.rows);
        this.panel.setReportTitle(this.reportTitle);        
    }

    /**
     * Only column 0, the serial number, is totalled.
     */
    public final boolean showTotalForColumn(final int n) {
        if (n == 0) {
            return true;
        }
        return false;
    }

    public final boolean isCellEditable(final int n, final int n2) {
        return false;
    }

    public final int getVisibleColumnCount() {
    	// GET_SERVICE_TICKET shows 16 columns, which drops the last one (User Id, index 16). Every
    	// other action, and the table before the first response, shows all 17.
    	if (this.request != null && this.request.getRequestType() != null && this.request.getRequestType().equals("GET_SERVICE_TICKET")) {
    		return 16;
    	}else{
    		return 17;
    	}    	    
    }

    /**
     * Indices line up with getColumnNames; an index of 17 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    public final Class getcolumnClass(final int n) {
        final Class[] array;
        return (array = new Class[]{SerialNumberCellRenderer.class, java.util.Date.class, Integer.class, Long.class, java.util.Date.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, java.util.Date.class, String.class, Long.class, Long.class})[n];
    }

    public final String[] getColumnNames() {
        final String[] array;
        return array = new String[]{"S/No.", "Date", "Time", "Duration", "Upto time", "Company", "Customer", "Mobile", "Problem", "Solution", "Status", "Resolved by", "Remarks", "Creation Date", "Type", "Form", "User Id"};
    }

    /**
     * Column values are read from rows by model index; column 0 is the row index plus one, so row
     * 0 shows 1.
     */
    public final Object getValueAt(final int n, final int n2) {
        final ServiceCall call = (ServiceCall) this.rows.elementAt(n);
        switch (n2) {
            case 0: {
                return n + 1;
            }
            case 1: {
                return call.getDetail().getDate();
            }
            case 2: {
                return this.formatter.formatTime(Long.valueOf(call.getDetail().getTime()));
            }
            case 3: {
                return call.getDuration();
            }
            case 4: {
                // End time is the start time plus the duration, both taken in the same unit; start
                // 1000 with duration 200 formats 1200.
                return this.formatter.formatTime(Long.valueOf(call.getDetail().getTime() + call.getDuration()));
            }
            case 5: {
                return this.handler.getAccountName(call.getCompanyId());
            }
            case 6: {
                return call.getDetail().getCustomerName();
            }
            case 7: {
                return call.getDetail().getMobile();
            }
            case 8: {
                return call.getProblem();
            }
            case 9: {
                return call.getDetail().getSolution();
            }
            case 10: {
                // Negative statuses show "Missed"; any other value is named by TicketStatusData.
                if (call.getDetail().getStatus() < 0) {
                    return "Missed";
                }
                return TicketStatusData.getInstance().getStatusName(call.getDetail().getStatus());
            }
            case 11: {
                return CrmMessageHandler.resolveUserName(call.getDetail().getResolvedBy(),call.getDetail().getUserName());
            }
            case 12: {
                return call.getDetail().getRemarks();
            }
            case 13: {
                return call.getFy_from_date();
            }
            case 14: {
                // The call type indexes the call-type array directly, so a value outside its range
                // throws.
                CrmStatusHelper.getInstance();
                return CrmStatusHelper.getCallTypes()[call.getCallType()];
            }
            case 15: {
                return call.getFormNo();
            }
            case 16: {
                return call.getDetail().getUserId();
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Edits are ignored; isCellEditable returns false for every cell.
     */
    public final void setValueAt(final Object o, final int n, final int n2) {
    }

    /**
     * Reacts only to a left-button double click, showing the call's problem and solution in an
     * HTML table.
     */
    public final void tableMouseClickedAction(MouseEvent mouseEvent) {
        if (mouseEvent.getClickCount() != 2 || mouseEvent.getButton() != 1) {
            return;
        }
        // The call is taken from the table's rows at the selected index.
        final ServiceCall call = (ServiceCall) this.panel.getTable().getRows().elementAt(this.panel.getTable().getSelectedRowIndex());
        // shows problem and solution of the double-clicked call
        final Frame frame = ClientDataCache.getInstance().getFrame();
        final StringBuilder builder = new StringBuilder();
        builder.append("<html> <table border=1>");
        builder.append("<tr><td>Problem </td>");
        // Newlines become <br> so multi-line text keeps its breaks in the HTML dialog; a null
        // value shows as empty.
        builder.append("<b>").append(call.getProblem() != null ? call.getProblem().replaceAll("\n", "<br>") : "").append(" </b> <br></td></tr>");
        builder.append("<tr><td>Solution </td>");
        builder.append("<b> ").append(call.getDetail().getSolution() != null ? call.getDetail().getSolution().replaceAll("\n", "<br>") : "").append(" </b> <br></td></tr>");
        builder.append("</table></html>");
        MessageDialogs.showMessage(frame, builder.toString());
    }

    public final void setTableAttributes() {
        panel.getTable().setColumnRenderer(1, new TextCellRenderer());
        panel.getTable().setColumnRenderer(12, new TextCellRenderer());
        // Column 10 gets an AmountCellRenderer built with this model, which links getCellColor to
        // the status column.
        panel.getTable().setColumnRenderer(10, new AmountCellRenderer(this));
    }

    public final void refreshTable() {
        if (this.request != null) {
            // The data list is cleared before resending, so the request goes out without the
            // previous rows; nothing is sent before the first response.
            this.request.setDataList((Vector) null);
            this.handler.sendMessage(this.request);
        }
    }

    public final String getReportTitle() {
        return this.reportTitle;
    }

    public final String getParentName() {
        return this.getClass().getName();
    }

    public final void getAddBtnAction() {
        // The add button opens a new ticket entry in "Service_CALL" mode.
        TicketEntryDialog.getInstance().open("Service_CALL");
    }

    /**
     * Exceptions are caught and printed, so a failed fetch leaves apiRows null and the report
     * shows only the response's own rows.
     */
    private void fetchCallerDeskCalls() {
        try {
        	if(!FeatureFlags.isEnabled(29)){
        		MessageDialogs.showMessage(panel, "This Feature is not available for this company.");
        		return;        		
        	} 
            String secret_key = ClientDataCache.getInstance().getCompanyInfo().getOldName();
            ClientDataCache.getInstance().getCompanyInfo().getAdminId();
            ClientDataCache.getInstance().getCompanyInfo().getSupervisorId();
            // URLEncoder turns the space into a plus sign, giving "No+Answer".
            String encodededCallResult = URLEncoder.encode("No Answer", StandardCharsets.UTF_8.toString());

            // The java.sql.Date values are concatenated through toString, which yields the
            // yyyy-mm-dd form.
            String apiUrl = "https://app.callerdesk.io/api/call_list_v2?authcode=" + secret_key + "&start_date=" 
                + fromDate + "&end_date=" + toDate
                + "&per_page=1000&callresult="+encodededCallResult;
            URL url = new URL(apiUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
            connection.setRequestMethod("POST");

            int responseCode = connection.getResponseCode();
            // Only HTTP 200 is parsed. Any other code is logged, and no external calls are
            // merged.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                StringBuilder response = new StringBuilder();
                // Lines are joined without separators, which leaves a JSON body's meaning
                // unchanged.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                }
                parseCallList(response);
                System.out.println("API Response: " + response.toString());
            } else {
                System.out.println("Failed to call the API. Response code: " + responseCode);
            }
            } finally {
                // The connection is disconnected in finally, whether or not the response was read.
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @SuppressWarnings("unchecked")
    private void parseCallList(StringBuilder response){
    	try {
    		if(apiRows == null){
    			apiRows = new Vector();
    		}else{
    			apiRows.clear();
    		}
    		HashMap  callResult = (HashMap) JsonConverter.getInstance().parseJson(response.toString());
    		ArrayList<HashMap> resultList = (ArrayList<HashMap>) callResult.get("result");
    		
    		for (int i = 0; i < resultList.size(); i++) {
    			ServiceCall call = new ServiceCall();
    			call.setDetail(new CallDetail());
    			HashMap map = resultList.get(i);
    			java.util.Date utilDate;
    			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    			// startdatetime is split on its first space: the part before it is parsed as the
    			// date and the part after it as the time.
    			utilDate = AppHelper.parseDate(map.get("startdatetime").toString().split(" ")[0]);
    			call.getDetail().setDate(ValueFormatter.toSqlDate(utilDate));
    			call.getDetail().setTime(AppHelper.parseTime(map.get("startdatetime").toString().split(" ")[1]).getTime());
    			call.getDetail().setMobile(map.get("caller_num").toString());
    			// only the last 10 digits are used to look up the account
    			String callerNumber = call.getDetail().getMobile();
    			// Example: "919876543210" has 12 digits and becomes "9876543210".
    			if (callerNumber.length() > 10) {
    			    callerNumber = callerNumber.substring(callerNumber.length() - 10);
    			}
    			call.getDetail().setStatus(TicketStatusData.getInstance().parseStatus(map.get("callstatus").toString()));
    			ClientDataCache.getInstance().getValueParser();
    			Long accountId = ValueFormatter.toLong(callerNumber);
    		    // The last ten digits, read as a long, key the handler's contact map; zero or no
    		    // match leaves company id 0 and an empty customer name.
    		    ContactDetail contact = accountId.longValue() > 0L ? this.handler.getUserMap().get(accountId) : null;
    		    call.setCompanyId(contact != null ? contact.getId() : 0L);
    		    call.getDetail().setCustomerName(contact != null ? contact.getName() : "");
    		    apiRows.add(call);		    
			}
    		
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showWarning(panel, "Some external calls could not be read.");
        }
    }
    
    // groups the rows by call date and sorts each group by call time
    @SuppressWarnings("unchecked")
    private void groupRowsByDate(){
    	// nullsFirst lets calls without a date sort first instead of failing the date comparison.
    	TreeMap map = new TreeMap(Comparator.nullsFirst(Comparator.naturalOrder()));
    	for (ServiceCall call : (Vector<ServiceCall>) rows) {
			Vector vec;
			// Calls sharing a date collect in one Vector, which is stored back under that date.
			if((vec = (Vector)map.get(call.getDetail().getDate())) == null){
				vec = new Vector();
			}
			vec.add(call);
			map.put(call.getDetail().getDate(), vec);
		}
    	rows.clear();
    	Set<java.util.Date> keySet = map.keySet();
    	for (java.util.Date date : keySet) {
    		Vector vect;
    		(vect = (Vector) map.get(date)).sort(Comparator.comparing((ServiceCall item) -> item.getDetail().getTime()));
			rows.addAll(vect);
		}
    	
    }
    
    public final Color getCellColor(int row, int column) {
		// The view column is mapped to the model column, so a moved status column keeps its color.
		final int cn = panel.getTable().getJTable().convertColumnIndexToModel(column);
		final ServiceCall msg = (ServiceCall) panel.getTable().getRowData().elementAt(row);

		switch (cn) {
		case 10: {
			// Only model column 10 is colored: status 0 resolved, 1 pending, 2 verified, 3 yellow,
			// and any other value, negative ones included, the missed color.
			switch (msg.getDetail().getStatus()) {
			case 0:
				ClientUtils.getInstance();
				ColorPalette.getInstance();
				return ColorPalette.getResolvedColor();
			
			case 1:
				ClientUtils.getInstance();
				ColorPalette.getInstance();
				return ColorPalette.getPendingColor();
			
			case 2:
				ClientUtils.getInstance();
				ColorPalette.getInstance();
				return ColorPalette.getVerifiedColor();
			
			case 3:
				ClientUtils.getInstance();
				ColorPalette.getInstance();
				return Color.YELLOW;
			
			default:
				ClientUtils.getInstance();
				ColorPalette.getInstance();
				return ColorPalette.getMissedColor();
			}			
		}
		}
		// Every other column is white.
		return Color.white;
	}

	public final Vector getToolTipForColor() {
		// Builds the color legend for column 10, one entry for each color getCellColor returns,
		// with yellow labelled "Ticket Raised".
		final Vector v = new Vector();
		ClientUtils.getInstance();
		ClientUtils.getInstance();
		ColorPalette.getInstance();
		v.add(new ColorLegendItem(10, ClientUtils.toColorCode(ColorPalette.getMissedColor()), "Missed"));
		ClientUtils.getInstance();
		ClientUtils.getInstance();
		ColorPalette.getInstance();
		v.add(new ColorLegendItem(10, ClientUtils.toColorCode(ColorPalette.getResolvedColor()), "Resolved"));
		ClientUtils.getInstance();
		ClientUtils.getInstance();
		ColorPalette.getInstance();
		v.add(new ColorLegendItem(10, ClientUtils.toColorCode(Color.YELLOW), "Ticket Raised"));
		ClientUtils.getInstance();
		ClientUtils.getInstance();
		ColorPalette.getInstance();
		v.add(new ColorLegendItem(10, ClientUtils.toColorCode(ColorPalette.getVerifiedColor()), "Verified"));
		ClientUtils.getInstance();
		ClientUtils.getInstance();
		ColorPalette.getInstance();
		v.add(new ColorLegendItem(10, ClientUtils.toColorCode(ColorPalette.getPendingColor()), "Pending"));
		return v;
	}

}
