/*
 * Feeds a report table of contact records and turns the panel's row commands into dialogs and
 * server requests. The constructor binds this model to the panel's table, gives the table an empty
 * row vector and registers popup actions that go to a ContactDetailListener holding this model.
 * Each CrmEvent that arrives through onMessage replaces the rows, with account ids in the user
 * field swapped for account names, and getValueAt reads the cells from those rows. refreshTable
 * sends the last received event back as a new request, so it does nothing until one message has
 * come in.
 */
package com.as.crm;

import com.as.interfaces.UiFiles.ReportTableModel;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.commonUI.RowActionDialog;
import com.as.common.Message;
import com.as.common.admin.ContactDetail;
import com.as.common.messages.CrmEvent;
import com.as.common.messages.CrmAccount;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigInteger;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class ContactDetailModel implements ReportTableModel {

	CrmMessageHandler controller;
	/**
	 * Shared with the table: this one Vector is handed to setRows in the constructor and is only
	 * cleared and refilled in place by onMessage, so the table and this field point at the same
	 * list.
	 */
	private Vector rows;
	/**
	 * Last CrmEvent received; refreshTable reuses this object as its request, and it stays null
	 * until the first message.
	 */
	private CrmEvent report;
	AsuiReportPanelTopComponent reportPanel;
	private ActionListener actionListener = new ContactDetailListener(
			this);

	public ContactDetailModel(CrmMessageHandler controller,
			AsuiReportPanelTopComponent reportPanel) {
		this.controller = controller;
		ClientDataCache.getInstance().getValueParser();
		this.reportPanel = reportPanel;
		this.reportPanel.getTable().setTableModel(this);
		this.reportPanel.getTable().setRows(rows = new Vector());
		ToolbarRegistry.getInstance().registerActions(
				710,
				this.reportPanel.getTable().getPopupMenu(),
				actionListener);

	}

	@Override
	public void onIndexChanged(int index) {

	}

	@Override
	public void onToggle(Boolean flag) {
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
			if (rows != null) {
				rows.clear();
			}
			final Vector contactDetails = report.getDataList();
			Vector userStatus = controller.getAccountList();

			if (contactDetails != null) {
				// Each entry's user field holds an account id as text and is compared with
				// String.valueOf of each account's numeric id; the first match replaces it with
				// that account's name. For example a user of "12" and an account with id 12 take
				// that account's name, while a user with no matching id keeps its text.
				for (ContactDetail contactDetail : (Vector<ContactDetail>) contactDetails) {
					// newEntry is the same object as contactDetail, so setUser changes the record
					// inside the received event's data list too.
					ContactDetail newEntry = contactDetail;
					String accTag = contactDetail.getUser();
					for (int i = 0; i < userStatus.size(); i++) {
						if (String.valueOf(((CrmAccount) userStatus.get(i)).getAccountId()).equals(accTag)) {
							newEntry.setUser(((CrmAccount) userStatus.get(i)).getAccountName());
							break;
						}
					}
					rows.add(newEntry);
				}
			}

		}
		// This sits outside the type check, so the table is reset even for a message that is not a
		// CrmEvent.
		reportPanel.getTable().setRows(rows);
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
	public String[] getColumnNames() {
		String[] colNames = { "S.No", "Customer", "Mobile Number", "Comment",
				"Save Date", "Name", "Company", "Contact id" };
		return colNames;
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;

	}

	@Override
	public int getVisibleColumnCount() {
		// Users with a contact access level above zero get all eight columns; others get a count
		// of 6, two short of the eight names in getColumnNames.
		if(ClientDataCache.getInstance().getCurrentUser().getContactAccessLevel() > 0){
			return 8;
		}else {
			return 6;
		}
	}

	@Override
	public Class getcolumnClass(int columnIndex) {
		Class[] types = { SerialNumberCellRenderer.class, String.class, String.class,
				String.class, Date.class, String.class, String.class, BigInteger.class };
		return types[columnIndex];
	}

	@Override
	public Object getValueAt(int rowIndex, int colIndex) {
		// A row index outside the list yields an empty string instead of an exception, for example
		// index 0 on an empty table.
		if (rowIndex < 0 || rowIndex >= rows.size()) {
			return "";
		}
		ContactDetail comments = (ContactDetail) rows.elementAt(rowIndex);
		switch (colIndex) {

		case 0:
			return rowIndex + 1;
		case 1:
			return comments.getCustomer();
		case 2:
			return comments.getMobile();
		case 3:
					return (comments.getComment());
		case 4:
			return comments.getFy_from_date();
		case 5:
			String userName = comments.getUser();
			// A user value containing a semicolon is shown blank; for example "4;9" displays as
			// empty while a plain name displays as is.
			if(userName != null && userName.contains(";")){
				return "";
			}
			return comments.getUser();
		case 6:
			return comments.getCompany();
		case 7:
			return comments.getContactId();
		}
		return "";
	}

	@Override
	public void tableMouseClickedAction(MouseEvent mouseEvent) {

	}

	public void setTableAttributes() {
		reportPanel.getTable().setColumnWidth(0, 45, 60);
	}

	@Override
	public void setValueAt(Object aValue, int rowIndex, int colIndex) {

	}

	@Override
	public void getAddBtnAction() {

	}

	@Override
	public void refreshTable() {
		if (report != null) {
			// The data list is cleared and the request type reset on the stored event itself, so
			// it goes out as a CRM_CONTACT_DETAIL request without the rows it brought back.
			report.setDataList((Vector) null);
			report.setRequestType("CRM_CONTACT_DETAIL");
			report.setModuleName("CRM");

			controller.sendMessage(report);
		}

	}

	public String getReportTitle() {
		return "Contact Detail";
	}

	public String getParentName() {
		return ContactDetailModel.this.getClass().getName();
	}

	void handleContactAction(final String command) {
		if (reportPanel.getTable().getSelectedIndex() < 0) {
			MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),
					"Please select a row.");
			return;
		}
		final Vector selectedRows = reportPanel.getTable().getSelectedRows();
		final RowActionDialog actionDialog = RowActionDialog.getInstance();
		// The whole selection is handed to the shared dialog before the mode is chosen; a command
		// other than the three below sets the contacts but opens nothing.
		actionDialog.setContacts(selectedRows);
		if (command.equals("Attach User")) {
			actionDialog.open("ATTACH_USERNAME");
		} else if (command.equals("Attach Multi User")) {
			actionDialog.open("ATTACH_MULTI_USER");
		} else if (command.equals("Modify Comment")) {
			actionDialog.open("MODIFY_CALLER_COMMENT");
		}
	}

	void showLiveCallHistory() {
		if (reportPanel.getTable().getJTable().getSelectedRow() < 0) {
			MessageDialogs.showMessage(reportPanel, "Please select Atleast one row");
			return;
		}
		final Vector selectedRows = reportPanel.getTable().getSelectedRows();
		final ContactDetail contactDetail = (ContactDetail) selectedRows.get(0);
		// Only the first selected record decides whether a request is made: it needs a non-empty
		// mobile number and a caller id above zero, otherwise "No Live Call" is shown.
		if (!contactDetail.getMobile().equals("") && contactDetail.getCallerId() > 0L) {
			final CrmEvent request = new CrmEvent();
			request.setRequestType("GET_LIVE_CALLER_HISTORY");
			request.setModuleName("CRM");
			// The history window runs from the start of the current financial year to today, with
			// today converted through ValueFormatter.toSqlDate.
			request.setFromDate(ClientDataCache.getInstance().getFinancialYear().getStartDate());
			ClientDataCache.getInstance().getValueParser();
			request.setToDate(ValueFormatter.toSqlDate(new Date()));
			request.setCallerId(contactDetail.getCallerId());
			request.setMobileNumber(((ContactDetail) selectedRows.get(0)).getMobile());
			// The entire selection goes along as the data list, while the caller id and mobile
			// number come from the first record only.
			request.setDataList(selectedRows);
			controller.sendMessage(request);
			return;
		}
		MessageDialogs.showMessage(reportPanel, "No Live Call");
	}

}
