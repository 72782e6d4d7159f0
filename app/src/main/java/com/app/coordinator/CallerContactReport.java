/*
 * Backs the caller-contact table, where each row is a CallerContact shown with a serial number,
 * name, number, comment, company, save date and user id. onMessage stores the ReportRequest reply
 * and its data list, and refreshTable resends that same stored request, so the report can refresh
 * only after a first reply has arrived. The view and controller fields are package-visible, and
 * AttachUserListener reads the table's selection through view.
 */
package com.app.coordinator;

import com.as.interfaces.UiFiles.ReportTableModel;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.admin.CallerContact;
import com.as.common.messages.ReportRequest;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class CallerContactReport implements ReportTableModel {

		private  Vector rows;
		CoordinatorMessageHandler controller;
		AsuiReportPanelTopComponent view;
		private  ReportRequest request;
		private ActionListener attachListener;

		public CallerContactReport(CoordinatorMessageHandler controller,AsuiReportPanelTopComponent view) {
			this.attachListener = new AttachUserListener(this);
			this.controller = controller;
			ClientDataCache.getInstance().getDateFormatter();
			
			this.view = view;
			this.view.getTable().setDataSource(this);
			this.rows = new Vector();
			this.view.getTable().setRows(this.rows);
			// AttachUserListener is registered for the table's popup menu under 704, which lets
			// its Attach User action reach this report's selected rows.
			ToolbarRegistry.getInstance().register(704, this.view.getTable().getPopupMenu(), this.attachListener);



		}

		@Override
		public void refreshTable() {
			// Before resending, the stored request's data list is set to null and its module set
			// to CORD, so the request goes out without the rows it last carried.
			if (this.request != null) {
				this.request.setDataList(null);
				this.request.setModuleName("CORD");
				controller.sendMessage(this.request);
			}
		}

		@Override
		public String getReportTitle() {
			return "Caller COntact Report";
		}

		@Override
		public void setValueAt(Object value, int r, int col) {





		}

		@Override
		public void onIndexChanged(int action) {





		}

		@Override
		public String getParentName() {
			return CallerContactReport.this.getClass().getName();
		}

		@Override
		public void onToggle(Boolean dataIsSelected) {

		}

		@Override
		public void getAddBtnAction() {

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
			// Only ReportRequest replies replace the rows, and the previous vector is emptied
			// first. Every message ends by handing the current rows to the table.
			if (response instanceof ReportRequest) {
				this.request = ((ReportRequest) response);
				if (this.rows != null) {
					this.rows.clear();
				}

				this.rows =  ((ReportRequest) response).getDataList();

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
		public String[] getColumnNames() {
			return new String[] { "S.No", "Name", "Number","Comment","Company","Save Date" ,"User_name","Contact-id"};
		}

		@Override
		public boolean isCellEditable(int rowIndex, int columnIndex) {

			return false;
		}

		@Override
		public int getVisibleColumnCount() {
			// Seven of the eight column names are counted as visible.
			return 7;
		}

		@Override
		public Class getcolumnClass(int col) {

			return new Class[] { SerialNumberCellRenderer.class,String.class, Long.class , String.class,String.class, Date.class, String.class}[col];
		}

		@Override
		public Object getValueAt(int r, int col) {

			// Rows out of range yield an empty string. Column 0 numbers the rows from 1.
			if (r >= 0 && r < this.rows.size()) {
				CallerContact contact = (CallerContact) this.rows.elementAt(r);
				switch (col) {
				case 0:
					return r + 1;
				case 1:
					return contact.getName();
				case 2:
					return contact.getNumber();
				case 3:
					return contact.getComment();
				case 4:
					return contact.getCompany();
				case 5:
					return contact.getFy_from_date();
				case 6:
					return contact.getUserId();
				case 7:
					return contact.getContactId();

				default:
					return "";
				}
			} 
			return "";
		}



		@Override
		public void tableMouseClickedAction(MouseEvent me) {

		}

		@Override
		public void setTableAttributes() {
			// Only the serial-number column is sized; the save date column gets no date renderer.
			this.view.getTable().setColumnWidth(0, 45, 60);

		}
	}
