/*
 * Shows the track history of a sales query or a follow-up query in one table and lets the user add
 * remarks to a track entry. Which kind is shown is decided in onMessage from the report panel's
 * component name, and that choice, kept in reportType, later picks how the circle column is named
 * and which mode the remarks dialog opens in. Each CrmEvent becomes the current report, sets the
 * title and supplies the rows, and refreshTable sends that event again. Double-clicking a row
 * shows its remarks in a dialog, and popup actions go to a ModifyRemarksListener holding this
 * model.
 */
package com.as.crm;

import com.as.interfaces.UiFiles.ReportTableModel;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.RemarksDialog;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.messages.CrmEvent;
import com.as.common.messages.crm.QueryTrack;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class QueryTrackModel implements ReportTableModel {

	final CrmMessageHandler controller;
	private final ValueFormatter helper;
	AsuiReportPanelTopComponent reportPanel = null;
	private String reportTitle;
	private CrmEvent report = null;
	/**
	 * Either "Sales" or "Follow"; it starts as "Sales" and keeps its last value when a message
	 * comes from a panel with neither known name.
	 */
	String reportType = "Sales";
	/**
	 * Not set by the constructor; it stays null until the first CrmEvent, where it is replaced by
	 * the event's data list.
	 */
	private Vector<QueryTrack> rows;
	private ActionListener actionListener = new ModifyRemarksListener(this);

	public QueryTrackModel(CrmMessageHandler controller,
			AsuiReportPanelTopComponent reportPanel) {
		this.controller = controller;
		helper = ClientDataCache.getInstance().getValueParser();
		this.reportPanel = reportPanel;
		this.reportPanel.getTable().setTableModel(this);
		ToolbarRegistry.getInstance().registerActions(
				642,
				this.reportPanel.getTable().getPopupMenu(),
				actionListener);

	}

	@Override
	public void onIndexChanged(int index) {

	}

	@Override
	public void onToggle(Boolean flag) {
		// No need to Implement
	}

	@Override
	public void onActivate() {
	}

	@Override
	public ComboBoxModel getComboBoxModel() {
		return null;
	}

	@Override
	public void onMessage(final Message msg) {
		if (msg instanceof CrmEvent) {
			this.report = (CrmEvent) msg;
			// The panel's component name, not the request, chooses the report kind. A date-wise
			// request adds the event's from and to dates, in their string form, to the title,
			// while other request types keep the bare title.
			if (reportPanel.getReportComponent().getName().equals("Sale Query Track Report")) {
				this.reportTitle = "Sale Query Track Report";
				if (((CrmEvent) msg).getRequestType().equalsIgnoreCase(
						"GET_SALE_QUERY_TRACK_DATEWISE")) {
					this.reportTitle += " for the period: "
							+ ((CrmEvent) msg).getFromDate() + " to "+ ((CrmEvent) msg).getToDate();
				}
				reportType = "Sales";

			}

			if (reportPanel.getReportComponent().getName().equals("Follow Up Query Track Report")) {
				this.reportTitle = "Follow Up Query Track Report";
				if (((CrmEvent) msg).getRequestType().equalsIgnoreCase(
						"GET_FOLLOW_UP_QUERY_TRACK_DATEWISE")) {
					this.reportTitle += " for the period: "
							+ ((CrmEvent) msg).getFromDate() + " to "+ ((CrmEvent) msg).getToDate();
				}
				reportType = "Follow";

			}

			final Vector rows = report.getDataList();
			if (this.rows == null) {
				this.rows = new Vector<QueryTrack>();
			} else {
				this.rows.clear();
			}
			// The cleared list is dropped and the field now refers to the event's own data list,
			// which the table is given as its rows.
			this.rows = rows;
			reportPanel.getTable().setRows(this.rows);
			reportPanel.setReportTitle(reportTitle);
		}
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
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;

	}

	@Override
	public int getVisibleColumnCount() {
		return 10;
	}

	@Override
	public Class getcolumnClass(int columnIndex) {
		// Index order must match getColumnNames and getValueAt. Column 0 is typed SerialNumberCellRenderer but
		// holds the serial number.
		Class[] types = { SerialNumberCellRenderer.class, Date.class, String.class,
				String.class, String.class, String.class, String.class,
				Long.class, Long.class, Date.class };
		return types[columnIndex];
	}

	@Override
	public String[] getColumnNames() {
		final String[] colNames = { "S/No.", "Track Date", "Track Time",
				"Assignee", "Current Circle", "Remarks", "Done Remarks", "Age",
				"Entry Age", "Entry Date" };

		return colNames;
	}

	@Override
	public Object getValueAt(int rowIndex, int colIndex) {
		final QueryTrack serviceTicket = rows.elementAt(rowIndex);
		switch (colIndex) {
		case 0:
			return rowIndex + 1;
		case 1:
			return serviceTicket.getTrackDate();
		case 2:
			return helper.formatTime(serviceTicket.getTrackTime());
		case 3:
			// The assignee name comes from a static lookup by id on CrmMessageHandler.
			return CrmMessageHandler.findUserById(serviceTicket.getAssigneeId()).getDisplayName();
		case 4:
			// Sales reports name the circle id as a stage, follow-up reports as a status, both
			// through CrmStatusHelper.
			if (reportType.equals("Sales")) {
				return CrmStatusHelper.getInstance().getStageName(
						serviceTicket.getCircleId());
			} else {
				return CrmStatusHelper.getInstance().getStatusName(
						serviceTicket.getCircleId());
			}
		case 5:
			return serviceTicket.getRemarks();
		case 6:
			return serviceTicket.getDoneRemarks();

		case 7:
			// Age counts days from the track date to the current date, while Entry Age in case 8
			// counts days from the entry date to the track date; both use
			// ValueFormatter.daysBetween.
			return ValueFormatter.daysBetween(
					serviceTicket.getTrackDate(), new java.util.Date());
		case 8:
			return ValueFormatter.daysBetween(serviceTicket.getFy_from_date(),
					serviceTicket.getTrackDate());
		case 9:
			return serviceTicket.getFy_from_date();

		default:
			return null;
		}

	}
	
	public void tableMouseClickedAction(MouseEvent me) {
		// Only a double click with the first mouse button reacts, and the row shown is the one at
		// the table's selected index.
		if (me.getClickCount()==2 &&me.getButton() ==1) {
			final QueryTrack serviceTicket = (QueryTrack) reportPanel.getTable().getRows().elementAt(reportPanel.getTable().getSelectedIndex());
			// Nothing is shown when both remarks are null; otherwise a null remark becomes empty
			// text and newlines become <br> so that remarks on several lines keep their breaks in
			// the HTML dialog.
			if (serviceTicket.getRemarks() != null
					|| serviceTicket.getDoneRemarks() != null) {
				MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),
								 "<html> <table border=1>"+

								   "<tr>"+
								   "<td>Remarks </td>"+
								   "<b>"+ (serviceTicket.getRemarks() != null? serviceTicket.getRemarks()
												.replaceAll("\n", "<br>"): "") +" </b> <br>"+
								   "</td>"+
								  "</tr>"+

								  "<tr>"+
								  "<td>Done Remarks </td>"+
								  "<b> "+  (serviceTicket.getDoneRemarks() != null ?  serviceTicket.getDoneRemarks()
											.replaceAll("\n", "<br>") : "") + " </b> <br>"+
								  "</td>"+

								"</tr>"+
								"</table></html>"

								);

			}
		}

	}

	@Override
	public void setTableAttributes() {
		reportPanel.getTable().setColumnWidth(0, 45, 45);
		reportPanel.getTable().setColumnRenderer(1,new DateCellRenderer());
		reportPanel.getTable().setColumnRenderer(9, new DateCellRenderer());
	}

	@Override
	public void setValueAt(Object aValue, int rowIndex, int colIndex) {
	}

	@Override
	public void getAddBtnAction() {
	}

	@Override
	public void refreshTable() {
		controller.sendMessage(report);
	}

	@Override
	public String getReportTitle() {
		return reportTitle;
	}

	@Override
	public String getParentName() {
		return QueryTrackModel.this.getClass().getName();
	}

	void addRemarks() {
		if (reportPanel.getTable().getSelectedIndex() < 0) {
			MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),
					"Please select at least One row");
			return;
		}
		final QueryTrack serviceTicket = (QueryTrack) reportPanel.getTable()
				.getSelectedRows().elementAt(0);
		final RemarksDialog remarksDialog = RemarksDialog.getInstance();
		// reportType picks the dialog mode, so the remark goes to the sales or the follow-up track
		// according to the last message handled.
		if (reportType.equals("Sales")) {
			remarksDialog.setMode("ADD_REMARKS_SALES_QUERY_TRACK");
		} else {
			remarksDialog.setMode("ADD_REMARKS_FOLLOW_UP_QUERY_TRACK");
		}
		// The dialog is opened with the first selected entry's id as text; with no selection the
		// method has already stopped at the message above.
		remarksDialog.open(String.valueOf(serviceTicket.getId()));
	}

}
