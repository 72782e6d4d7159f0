/*
 * Presents log properties as an editable key/value table inside a dialog and sends the edits back.
 * onMessage takes the PropertyEntry list from a ReportRequest reply, gives it to ReportLookup and
 * shows it. setValueAt writes Value edits into those same PropertyEntry objects. onIndexChanged
 * with action 0 sends the whole edited list as UPDATE_LOG_PROP and closes the dialog.
 */
package com.app.coordinator;

import com.as.interfaces.UiFiles.ReportTableModel;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ReportLookup;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.messages.PropertyEntry;
import com.as.common.messages.ReportRequest;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

public final class LogPropertyDialog implements ReportTableModel {

		private ReportRequest request;
		private Vector rows;
		private final CoordinatorMessageHandler controller;
		private final AsuiReportPanelTopComponent view;


		public LogPropertyDialog(CoordinatorMessageHandler controller,AsuiReportPanelTopComponent view) {
			
			this.controller = controller;		
			ClientDataCache.getInstance().getDateFormatter();
			this.view = view;

			this.view.getTable().setDataSource(this);
			// The submit button is relabelled Submit, matching the single entry of the combo model
			// below.
			this.view.getSubmitButton().setText("Submit");

		}

		@Override
		public void refreshTable() {

			// Resends the request kept from the last reply; no new request is built here.
			controller.sendMessage(request);
		}

		@Override
		public String getReportTitle() {
			return null;
		}

		@Override
		public void setValueAt(Object value, int r, int col) {

			// Edits change the PropertyEntry in place, so the rows vector itself is what later
			// gets submitted. Only column 2 is written.
			PropertyEntry propEntry = (PropertyEntry) this.rows.elementAt(r);
			switch (col) {
			case 2: {
				propEntry.setValue(value.toString());
			}
			break;
			}

		}

		@Override
		public void onIndexChanged(int action) {

			switch (action) {
			case 0: {
				ReportRequest request = new ReportRequest();
				// The request carries the rows vector holding the edited entries, and the dialog
				// is disposed right after sending.
				request.setDataList(rows);
				request.setAction("UPDATE_LOG_PROP");
				controller.sendMessage(request);
				this.view.getDialog().dispose();
			}
			break;

			default:
				break;
			}
		}

		@Override
		public String getParentName() {
			return LogPropertyDialog.this.getClass().getName();
		}

		@Override
		public void onToggle(Boolean dataIsSelected) {

		}

		@Override
		public void getAddBtnAction() {

		}

		@Override
		public ComboBoxModel getComboBoxModel() {

			return new DefaultComboBoxModel<String>(new String[] { "Submit" });
		}

		@Override
		public void onWindowClosed() {

		}

		@Override
		public void onMessage(Message response) {

			if (response instanceof ReportRequest) {
				this.request = (ReportRequest) response;

				if (this.rows == null) {
					this.rows = new Vector();
				} else {
					this.rows.clear();
				}

				this.rows = ((ReportRequest) response).getDataList();
				// The tax calendar reports read PropertyEntry data from
				// ReportLookup.getPropertyEntries to fill their Return From and Return To columns.
				ReportLookup.getInstance().setPropertyEntries(this.rows);
				this.view.getTable().setRows(this.rows);
				this.view.setHeading("Log Property Report");
			}

		}

		@Override
		public boolean showTotalForColumn(int i) {
			if (i == 0) {
				return true;
			}
			return false;
		}

		@Override
		public String[] getColumnNames() {
			return new String[] { "S.No", "Key", "Value" };
		}

		@Override
		public boolean isCellEditable(int rowIndex, int columnIndex) {
			// Only the Value column accepts edits, which is the one column setValueAt handles.
			if(columnIndex == 2){
				return true;
			}
			return false;
		}

		@Override
		public int getVisibleColumnCount() {
			return 3;
		}

		@Override
		public Class getcolumnClass(int col) {

			return new Class[] { SerialNumberCellRenderer.class, String.class, String.class }[col];
		}

		@Override
		public Object getValueAt(int r, int col) {

			// Rows outside the range give an empty string, while an unknown column gives null.
			if (r >= 0 && r < this.rows.size()) {
				PropertyEntry propEntry = (PropertyEntry) this.rows.elementAt(r);
				switch (col) {
				case 0:
					return r + 1;
				case 1:
					return propEntry.getKey();
				case 2:
					return propEntry.getValue();

				default:
					return null;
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
			view.getTable().setColumnWidth(0, 45, 45);

		}

	}
