/*
 * Shows meetings from a MeetingReportMessage in a read-only five-column table and opens an
 * attendance report for a chosen meeting. The constructor makes this model the table's data
 * source, hides the add button and puts the attendance action on the popup menu. onMessage
 * replaces the rows with the message's meetings sorted by date and builds the title from the
 * message's date range. getValueAt then formats each row on demand. refreshTable sends back the
 * last message received, so it depends on onMessage having run first.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.Message;
import com.as.common.messages.MeetingInfo;
import com.as.common.messages.MeetingReportMessage;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class MeetingReportModel implements ReportTableModel {

	private final SocietyMessageHandler context;
	/**
	 * Meeting rows in date order. The Vector is created on the first report message and cleared
	 * and refilled on later ones. It is null until then, so getValueAt needs a message first.
	 */
	private Vector rows ;
	private final ValueFormatter formatter;
	private final AsuiReportPanelTopComponent view;
	private final ActionListener attendanceAction;
	private String reportTitle;
	/**
	 * The last report message received. refreshTable sends it as the request, and it is null
	 * before any message arrives.
	 */
	private MeetingReportMessage meetingReport = null;

	public MeetingReportModel(final SocietyMessageHandler context , final AsuiReportPanelTopComponent view) {
		this.context = context;
		this.view= view;
		this.formatter =  ClientDataCache.getInstance().getMenuState();
		this.view.getTable().setDataSource(this);
		// Acts only on the command "Attendance", in any letter case, and warns when no row is
		// selected. It reuses the panel registered as "Enter Attendance Report" when one exists
		// and otherwise builds one with that report type. It then opens the panel, gives it the
		// selected meeting and activates it.
		this.attendanceAction = new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent ae) {
				if(ae.getActionCommand() != null && ae.getActionCommand().equalsIgnoreCase("Attendance")){
					if(view.getTable().getSelectedRowIndex()<0){
						MessageDialogs.showWarning(view, "Please Select atleast one row");
						return;
					}
					// When several rows are selected, only the first one is used.
					MeetingInfo response = (MeetingInfo)view.getTable().getSelectedRows().elementAt(0);
					AsuiReportPanelTopComponent asuiReportPanel = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent("Enter Attendance Report");
					if(asuiReportPanel == null){
						asuiReportPanel = new AsuiReportPanelTopComponent();
						asuiReportPanel.setReportType("Enter Attendance Report");
					}
					asuiReportPanel.open();
					asuiReportPanel.setResponse(response);
					asuiReportPanel.requestActive();
					asuiReportPanel.setVisible(true);
				}
			}
		};

		this.view.getTable().getAddButton().setVisible(false);
		// Attaches the attendance action to the table popup menu under action id 635.
		ToolbarRegistry.getInstance().register(635, this.view.getTable().getPopupMenu(), attendanceAction);
	}

	@Override
	public void onIndexChanged(final int index) {

	}

	@Override
	public void onToggle(final Boolean enable) {

	}

	@Override
	public void onRefresh() {}

	@Override
	public ComboBoxModel getComboBoxModel() {
		return null;
	}

	@Override
	public void onMessage(Message evt) {

		if(evt instanceof MeetingReportMessage){
			meetingReport =(MeetingReportMessage)evt;
			if(meetingReport != null){
				Vector MeetingReports = meetingReport.getMeetings();
				if(rows == null){
					rows = new Vector();
				}else{
					rows.clear();
				}
				// Sorts the message's own meeting list in place in ascending order of getDate; for
				// example, meetings on the 5th and the 2nd become 2nd, 5th.
				Collections.sort(MeetingReports, new Comparator() {

					public int compare(final Object o1, final Object o2) {
						final MeetingInfo s1 = (MeetingInfo) o1;
						final MeetingInfo s2 = (MeetingInfo) o2;
						return s1.getDate().compareTo(s2.getDate())  ;
					}
				});
				rows.addAll(MeetingReports);
				view.getTable().setRows(rows);
			}
			// Gives a title such as "Upcoming Meeting Report <from> to <to>", with both dates
			// formatted by the menu-state formatter.
			reportTitle = "Upcoming Meeting Report "+ClientDataCache.getInstance().getMenuState().formatDate(meetingReport.getFromDate())+" to "+ClientDataCache.getInstance().getMenuState().formatDate(meetingReport.getToDate());
			view.setReportTitle(reportTitle);
		}
	}

	@Override
	public boolean showTotalForColumn(int col) {
		// Only the serial-number column shows a total.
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
		return 5;
	}

	@Override
	public Class getcolumnClass(final int iSubscript) {
		// Column 0 uses the serial-number renderer type and the other four columns are String; an
		// index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
		return new Class[] { SerialNumberCellRenderer.class, String.class, String.class,String.class,String.class}[iSubscript];
	}

	@Override
	public String[] getColumnNames() {
		return new String[] {"S.No", "Date", "Place" , "Time","Punctuality Time"};
	}

	@Override
	public Object getValueAt(int row, int col) {
		MeetingInfo meetData = (MeetingInfo)rows.elementAt(row);
		// Any column outside 0 to 4 shows an empty string.
		Object retVal = "";
		switch(col){
			// Serial numbers start at 1, so row 0 shows 1 and row 4 shows 5.
			case 0: retVal = row+1;
			break;

			case 1: retVal = formatter.formatDate(meetData.getDate());
			break;

			case 2: retVal = meetData.getPlace();
			break;

			case 3: retVal = formatter.formatTime(meetData.getTime());
			break;

			case 4: retVal = formatter.formatTime(meetData.getPunctualityTime());
			break;

		}
		return retVal;
	}

	@Override
	public void tableMouseClickedAction(MouseEvent e) {
	}

	@Override
	public void setTableAttributes() {
		// Sets both width arguments of the serial column to 40.
		view.getTable().setColumnWidth(0,40,40);

	}

	@Override
	public void refreshTable() {
		// Resends the last report message as a request; before the first message this passes null.
		ClientDataCache.getInstance().sendRequest(meetingReport);
	}

	@Override
	public String getReportTitle() {
		return reportTitle;
	}

	@Override
	public void setValueAt(Object convertValueToClass, int row, int column) {
	}

	@Override
	public String getParentName() {
		return this.getClass().getName();
	}

	@Override
	public void getAddBtnAction() {
		// Invokes the fixed id triple 0L, 634, 5028; the constructor hides the add button that
		// would normally trigger it.
		ClientDataCache.getInstance().invokeById(0L, 634, 5028);
	}

}
