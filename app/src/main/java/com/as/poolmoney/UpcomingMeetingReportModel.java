/*
 * Supplies rows, columns and a title for a report panel that lists upcoming meetings. onMessage
 * takes a PoolMoneyMessage, sorts its Meeting rows by date, copies them into meetings and pushes
 * them to the panel's table. It also builds the report title from the message's date range.
 * getValueAt formats each meeting's date, group name, place and times for display, and
 * refreshTable sends the last received message through PoolMoneyManager again. A popup action
 * registered in the constructor opens SmsDialog for the members of the selected meeting's group.
 */
package com.as.poolmoney;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.SmsDialog;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.messages.Meeting;
import com.as.common.messages.PoolGroup;
import com.as.common.messages.PoolMoneyMessage;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class UpcomingMeetingReportModel implements ReportTableModel {

	private com.as.client.asui.common.AsuiReportPanelTopComponent table;
	private String reportTitle;
	private PoolMoneyManager settings;
	private final ValueFormatter formatter;
	private Vector meetings;
	/**
	 * Last message received; refreshTable reuses it as the message to send again.
	 */
	private PoolMoneyMessage report = null;

	public UpcomingMeetingReportModel(PoolMoneyManager settings, com.as.client.asui.common.AsuiReportPanelTopComponent panelGroup){
		this.settings = settings;
		table = panelGroup;
		formatter = ClientDataCache.getInstance().getMenuState();
		// Cells are read-only both here and through isCellEditable.
		table.getTable().setEditable(false);
		// Hooks smsAction into the table's popup menu through ToolbarRegistry.
		ToolbarRegistry.getInstance().register(635, table.getTable().getPopupMenu(), smsAction);
		table.getTable().setDataSource(this);
	}

	/**
	 * Field initializers run before the constructor body, so this listener already exists when the
	 * constructor registers it.
	 */
	private final ActionListener smsAction = e -> {
		// Only the command text "Send SMS" is acted on, matched without regard to case; other
		// commands are ignored.
		if (e.getActionCommand() != null) {
			if(e.getActionCommand().equalsIgnoreCase(
					"Send SMS")) {
				if(this.table.getTable().getSelectedRowIndex() >= 0){
					// Only the first selected row is used, even when several are selected.
					Meeting selectedMeeting = (Meeting) this.table.getTable().getSelectedRowObjects().elementAt(0);
					PoolGroup group = this.settings.getGroupsById().get(
							selectedMeeting.getGroupId());
					// Member ids are held as one semicolon-separated string, so "4;9;12" becomes
					// three ids.
					SmsDialog.getInstance().open(selectedMeeting, group
							.getMemberIds().split(";"),
							group.getGroupType(),
							false);
					return;
				}else{
					MessageDialogs.showMessage(this.table, "Please Select atleast one row");
				}
			}
		}
	};

	@Override
	public void onIndexChanged(int row) {
	}

	@Override
	public void onRefreshFlag(Boolean loading) {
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
		// Only the serial-number column asks for a total.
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
		// Six classes, matching getVisibleColumnCount and the six column names; column 0 uses the
		// serial-number renderer class.
		return new Class[] {SerialNumberCellRenderer.class, String.class , String.class,
				String.class, String.class, String.class}[col];
	}

	@Override
	public String[] getColumnNames() {
		return new String[] {"S.No", "Date", "Group Name", "Place", "Time", "Punctuality Time"};
	}

	@Override
	public void onMessage(Message aReport) {
		// Messages of any other type are ignored, and the current rows stay in place.
		if (aReport instanceof PoolMoneyMessage) {
			report = (PoolMoneyMessage) aReport;
			if (report != null) {
				Vector gfMeetings = report.getResultRows();
				// One vector is kept across messages and is cleared and refilled, so the table's
				// row source stays the same object.
				if (this.meetings == null) {
					this.meetings = new Vector();
				} else {
					this.meetings.clear();
				}
				// Sorts the received rows by Meeting date, earliest first, before they are copied
				// into meetings.
				Collections.sort(gfMeetings, (gfMeeting1, gfMeeting2) -> ((Meeting) gfMeeting1).getDate()
						.compareTo(((Meeting) gfMeeting2).getDate()));
				this.meetings.addAll(gfMeetings);
				table.getTable().setRows(this.meetings);
				// Produces a title such as "Upcoming Meeting Report <from> to <to>", with both
				// dates formatted by the cached formatter.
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
		// There is no bounds check here: onMessage must already have filled meetings, and row must
		// lie within it.
		Meeting meeting = (Meeting) meetings
				.elementAt(row);
		switch(col){
		case 0:
			// Serial numbers are 1-based.
			return row+1;
		case 1:
			return formatter.formatDate(meeting.getDate());
		case 2:
			// A group id of zero or less shows a blank group name.
			if(meeting.getGroupId() > 0){
				return settings.getGroupsById()
						.get(meeting.getGroupId()).getName();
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

	/**
	 * Sends the stored report message through PoolMoneyManager again.
	 */
	@Override
	public void refreshTable() {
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
		// Returns this class's own fully qualified name.
		return getClass().getName();
	}

	@Override
	public void getAddBtnAction() {
		// The add action opens UpcomingMeetingDialog through its getInstance, using this model's
		// manager.
		UpcomingMeetingDialog.getInstance(settings);
	}
}
