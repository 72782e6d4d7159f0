package com.as.poolmoney;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ReportMenuRegistry;
import com.as.client.asui.common.SmsDialog;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.messages.Meeting;
import com.as.common.messages.MeetingGroup;
import com.as.common.messages.UpcomingMeetingReport;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Vector;

import javax.swing.ComboBoxModel;

/**
 * Feeds the upcoming-meeting report table with meetings sorted by date. It also adds a Send SMS
 * menu action for the selected meeting.
 */
public final class UpcomingMeetingReportModel implements ReportTableModel {

	private com.as.client.asui.common.AsuiReportPanelTopComponent table;
	private String reportTitle;
	private PoolMoneyManager settings;
	private final ValueFormatter formatter;
	private Vector meetings;
	private UpcomingMeetingReport report = null;

	public UpcomingMeetingReportModel(PoolMoneyManager settings, com.as.client.asui.common.AsuiReportPanelTopComponent panelGroup){
		this.settings = settings;
		table = panelGroup;
		formatter = ClientDataCache.getInstance().getMenuState();
		table.getTable().setEditingEnabled(false);
		// smsAction is declared below, but field initializers run before the constructor body, so
		// it is already set here.
		ReportMenuRegistry.getInstance().register(635, table.getTable().getMenuTarget(), smsAction);
		table.getTable().setReportSource(this);
	}

	private final ActionListener smsAction = e -> {
		if (e.getActionCommand() != null) {
			if(e.getActionCommand().equalsIgnoreCase(
					"Send SMS")) {
				if(this.table.getTable().getSelectedRowIndex() >= 0){
					// When several rows are selected, only the first one is used.
					Meeting selectedMeeting = (Meeting) this.table.getTable().getSelectedRowObjects().elementAt(0);
					// The group is looked up by the meeting's group id. Its mobile numbers are
					// split on ';', so "a;b" gives two recipients.
					MeetingGroup group = ((MeetingGroup)this.settings.getGroups().get(
							selectedMeeting.getGroupId()));
					SmsDialog.getInstance().open(selectedMeeting, group
							.getMobileNumbers().split(";"),
							(int) group.getSenderCode(),
							false);
					return;
				}else{
					MessageDialogs.showMessage(this.table, "Please Select atleast one row");
				}
			}
		}
	};

	@Override
	public void onRowChanged(int row) {
	}

	@Override
	public void onLoadingChanged(Boolean loading) {
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public ComboBoxModel getComboBoxModel() {
		return null;
	}

	@Override
	public boolean showTotalForColumn(int col) {
		// Only the serial number column shows a total.
		if(col == 0){
			return true;
		}
		return false;
	}

	@Override
	public boolean isCellEditable(int row, int col) {
		return false;
	}

	@Override
	public int getVisibleColumnCount() {
		return 6;
	}

	@Override
	public Class getcolumnClass(int col) {
		return new Class[] {SerialNumberCellRenderer.class, String.class , String.class,
				String.class, String.class, String.class}[col];
	}

	@Override
	public String[] getColumnNames() {
		return new String[] {"S.No", "Date", "Group Name", "Place", "Time", "Punctuality Time"};
	}

	@Override
	public void onReportLoaded(Message aReport) {
		if (aReport instanceof UpcomingMeetingReport) {
			report = (UpcomingMeetingReport) aReport;
			if (report != null) {
				Vector gfMeetings = report.getMeetings();
				// The same Vector is kept and cleared on reload, so the table keeps a single row
				// list across refreshes.
				if (this.meetings == null) {
					this.meetings = new Vector();
				} else {
					this.meetings.clear();
				}
				// Sorts the report's own meeting list in place, earliest date first, before
				// copying it into the table rows.
				Collections.sort(gfMeetings, (gfMeeting1, gfMeeting2) -> ((Meeting) gfMeeting1).getDate()
						.compareTo(((Meeting) gfMeeting2).getDate()));
				this.meetings.addAll(gfMeetings);
				table.getTable().setRows(this.meetings);
				// Produces a title such as "Upcoming Meeting Report <from> to <to>", with both
				// dates in the client formatter's date format.
				StringBuilder builder = new StringBuilder("Upcoming Meeting Report ");
				builder.append(ClientDataCache.getInstance().getMenuState().formatDate(report.getFromDate()))
				.append(" to ")
				.append(ClientDataCache.getInstance().getMenuState().formatDate(report.getToDate()));
				reportTitle = builder.toString();
				table.setReportTitle(reportTitle);
			}
		}
	}

	@Override
	public Object getValueAt(int row, int col) {
		// Relies on onReportLoaded having filled the meeting list; row must lie within it.
		Meeting meeting = (Meeting) meetings
				.elementAt(row);
		switch(col){
		case 0:
			return row+1;
		case 1:
			return formatter.formatDate(meeting.getDate());
		case 2:
			// A group id of 0 or less shows a blank group name.
			if(meeting.getGroupId() > 0){
				return ((MeetingGroup)settings.getGroups()
						.get(meeting.getGroupId())).getName();
			}
			return "";
		case 3:
			return meeting.getPlace();
		case 4:
			return formatter.formatTime(meeting.getTime());
		case 5:
			return formatter.formatTime(meeting.getPunctualityTime());
		}
		return "";
	}

	@Override
	public void tableMouseClickedAction(MouseEvent e) {
	}

	@Override
	public void setTableAttributes() {
		table.getTable().setColumnWidth(0, 40, 40);
	}

	@Override
	public void refreshTable() {
		// Refresh resends the last loaded report message to fetch current data.
		settings.sendMessage(report);
	}

	@Override
	public String getReportTitle() {
		return reportTitle;
	}

	@Override
	public void setValueAt(Object aValue, int row, int column) {
	}

	@Override
	public String getParentName() {
		return getClass().getName();
	}

	@Override
	public void getAddBtnAction() {
		// The add button opens the upcoming-meeting dialog.
		UpcomingMeetingDialog.getInstance(settings);
	}
}
