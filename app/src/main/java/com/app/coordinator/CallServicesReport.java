/*
 * Supplies the rows, columns and cell values for the call-services configuration table shown in an
 * AsuiReportPanelTopComponent. refreshTable sends a new request through the
 * CoordinatorMessageHandler. onMessage takes the data list from the ReportRequest reply and hands
 * it to the table, which then reads cells back through getValueAt. Each row is a
 * CallServiceConfig, shown as eight columns with a serial number first.
 */
package com.app.coordinator;

import com.as.interfaces.UiFiles.ReportTableModel;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ConfigLauncher;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.ReportLookup;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.CallServiceConfig;
import com.as.common.Message;
import com.as.common.messages.ReportRequest;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class CallServicesReport implements ReportTableModel {
	private  Vector rows;
	private CoordinatorMessageHandler controller;
	private AsuiReportPanelTopComponent view;
	private  ReportRequest request;
	private ActionListener listener;

	/**
	 * The table is given this model before its row vector, and the popup menu is registered with
	 * ToolbarRegistry under 711 with a CallServicesListener.
	 */
	public CallServicesReport(CoordinatorMessageHandler controller, AsuiReportPanelTopComponent view) {
		this.listener = new CallServicesListener(this);
		this.controller = controller;
		this.view = view;
		this.view.getTable().setDataSource(this);
		this.rows = new Vector();
		this.view.getTable().setRows(this.rows);
		ToolbarRegistry.getInstance().register(711, this.view.getTable().getPopupMenu(), this.listener);
	}

	@Override
	public void refreshTable() {
		// A fresh request is built on every refresh, so nothing depends on an earlier reply having
		// arrived.
		ReportRequest request = new ReportRequest();
		request.setAction("GET_CALL_SERVICES_CONFIG_DETAILS");
		request.setModuleName("CORD");
		controller.sendMessage(request);
	}

	@Override
	public String getReportTitle() {
		return "Call Services Configuration Report";
	}

	@Override
	public void setValueAt(Object value, int r, int col) {


	}

	@Override
	public void onIndexChanged(int action) {


	}

	@Override
	public String getParentName() {
		return CallServicesReport.this.getClass().getName();
	}

	@Override
	public void onToggle(Boolean dataIsSelected) {

	}

	@Override
	public void getAddBtnAction() {
		ConfigLauncher launcher = ConfigLauncher.getInstance(ClientDataCache.getInstance());
		launcher.open("CALL_SERVICES_CONFIG");
	}

	@Override
	public ComboBoxModel getComboBoxModel() {

		return null;
	}

	@Override
	public void onWindowClosed() {

	}

	@Override
	public void onMessage(Message response) {
		// The old vector is emptied before the field moves to the reply's list. Messages of other
		// types skip this and simply hand the current rows to the table again.
		if (response instanceof ReportRequest) {
			this.request = ((ReportRequest) response);
			if (this.rows != null) {
				this.rows.clear();
			}
			this.rows =  this.request .getDataList();
		}
		this.view.getTable().setRows(this.rows);
	}

	@Override
	public boolean showTotalForColumn(int Col) {
		if (Col == 0) {
			return true;
		}
		return false;
	}


	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {

		return false;
	}

	@Override
	public int getVisibleColumnCount() {
		return 8;
	}

	@Override
	public String[] getColumnNames() {
		return new String[] {"S.No.", "User Name", "Password", "Comp Name",  "Creation Date", "Valid Date", "Id", "Return Type"};
	}

	@Override
	public Class getcolumnClass(int col) {
		return new Class[] {SerialNumberCellRenderer.class, String.class, String.class, String.class, Date.class, Date.class,
		              Long.class, String.class}[col];
	}

	@Override
	public Object getValueAt(int r, int col) {

		// Indexes outside the row range give an empty string rather than an exception. Column 0 is
		// the row index plus one, so row 0 shows 1.
		if (r >= 0 && r < this.rows.size()) {
			CallServiceConfig reports = (CallServiceConfig) this.rows.elementAt(r);


			switch (col) {
			case 0: {
				return r + 1;
			}

			case 1: {
				return reports.getUserName();
			}
			case 2: {
				// The password is shown masked, never as the string the entry returns.
				return reports.getPassword() == null ? "" : "********";
			}
			case 3: {
				return reports.getCompanyName();
			}
			case 4: {
				return reports.getCreationDate();
			}

			case 5: {
				return reports.getValidDate();
			}

			case 6: {
				return reports.getId();
			}

			case 7: {
				// The return type name is looked up in ReportLookup from the entry's getRows
				// value.
				return ReportLookup.getInstance().getReturnTypeName(reports.getRows());
			}

			default:{
				return "";
			}
			}

		} else {
			return "";
		}
	}



	@Override
	public void tableMouseClickedAction(MouseEvent me) {
	}

	@Override
	public void setTableAttributes() {
		// Column 0 is sized between 45 and 60, and the two date columns, creation date and valid
		// date, get date renderers.
		this.view.getTable().setColumnWidth(0, 45, 60);
		this.view.getTable().setColumnRenderer(4, new DateCellRenderer());
		this.view.getTable().setColumnRenderer(5, new DateCellRenderer());

	}
}
