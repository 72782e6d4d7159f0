/*
 * Table model for the personal info report. It lists every PersonalInfo in SocietyMessageHandler's
 * society list, one row per record, and maps each of its 23 columns to a field, resolving
 * apartment, occupation and relation ids into names. The constructor binds the model as the
 * table's data source, loads the rows and registers a popup menu listener: Edit Details opens the
 * personnel form for the selected row, and Print dispatches the first selected record as a print
 * request. performAction and removeFlag gather the ids of the selected rows into a FlagRequest
 * that either sets a flag or deletes one.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache;
import com.as.client.asui.common.DropdownOptions;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.TableEvent;
import com.as.common.messages.FlagFolder;
import com.as.common.messages.FlagRequest;
import com.as.common.messages.PersonalInfo;
import com.as.interfaces.FlagHandler;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JMenuItem;

public final class PersonalInfoTableModel implements ReportTableModel, FlagHandler {
	/**
	 * Supplies the apartment names and the relation map that getValueAt uses to turn ids into
	 * names.
	 */
	private final SocietyMessageHandler controller;
	private AsuiReportPanelTopComponent table;
	/**
	 * Acts only on menu item events and picks the branch by action command; any other command does
	 * nothing.
	 */
	private final ActionListener menuListener = (ActionEvent evt) -> {
		if (evt.getSource() instanceof JMenuItem) {
			if (evt.getActionCommand() != null && evt.getActionCommand().equals("Edit Details")) {
				// A negative selected row means nothing is selected, so editing stops with a
				// warning.
				if (table.getTable().getSelectedRow() < 0) {
					MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
					return;
				}
				// The record is read from the table's displayed rows at the selected index, not
				// from this.rows.
				PersonalInfo selection = (PersonalInfo) table.getTable().getDisplayedRows()
						.elementAt(table.getTable().getSelectedRow());
				PersonnelInfoForm form = PersonnelInfoForm.getInstance();
				form.show("MODIFY", selection.getUid());
			} else if (evt.getActionCommand() != null && evt.getActionCommand().equals("Print")) {
				Vector selectedAccounts = this.table.getTable().getSelectedRows();
				if (selectedAccounts == null || selectedAccounts.isEmpty()) {
					MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
					return;
				}
				// Only the first selected row is printed
				PersonalInfo accountReport = (PersonalInfo) selectedAccounts.elementAt(0);
				accountReport.setMsg_key("PRINT_PERSONAL_DETAIL_SOCITY");
				accountReport.setModuleName("HOTEL");
				ClientDataCache.getInstance().dispatchRequest(accountReport, 5006);
			}
		}
	};

	public PersonalInfoTableModel(SocietyMessageHandler controller,
			AsuiReportPanelTopComponent table) {
		this.controller = controller;
		ClientDataCache.getInstance();
		this.table = table;
		// Binds this model to the table before reloadRows hands rows to that table.
		this.table.getTable().setDataSource(this);
		reloadRows();
		// Attaches menuListener to the table's popup menu through the toolbar registry under id
		// 404.
		ToolbarRegistry.getInstance().register(404,
				this.table.getTable().getPopupMenu(), this.menuListener);
	}

	@Override
	public final void updateState(Boolean obj) {
		// Dummy implementation
	}

	@Override
	public final boolean showTotalForColumn(int column) {
		// Only the serial number column asks the table for a total.
		if (column == 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final String[] getColumnNames() {
		return new String[] { "S.no.", "Name", "Contact No", "D.O.B", "Mobile No", "Gender", "Office no", "Appartment",
				"Occupation", "Relation", "Nationality", "Marital Status", "Address", "Office Address", "Status",
				"State", "Pin code", "Email Address", "Pan No", "Tan No", "Licence No", "Disability", "UID" };
	}

	public final boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	@Override
	public final int getVisibleColumnCount() {
		// Matches the 23 names in getColumnNames and the cases 0 to 22 in getValueAt.
		return 23;
	}

	@Override
	public final Class getcolumnClass(int columnIndex) {
		// Entry i gives the class of column i; column 0 reports the serial number renderer class
		// and column 3 reports Date.
		Class[] columnClasses = new Class[] { SerialNumberCellRenderer.class, String.class, String.class, Date.class,
				String.class, String.class, String.class, String.class, String.class, String.class, String.class,
				String.class, String.class, String.class, String.class, String.class, String.class, String.class,
				String.class, String.class, String.class, String.class, String.class, String.class, String.class };
		return columnClasses[columnIndex];
	}

	@Override
	public final Object getValueAt(int rowIndex, int colIndex) {
		Object value = "";
		// A row index outside this.rows yields an empty string rather than an exception.
		if (rowIndex < 0 || rowIndex >= this.rows.size()) {
			return value;
		}
		PersonalInfo row = (PersonalInfo) this.rows.elementAt(rowIndex);

		switch (colIndex) {
		case 0:
			// Serial numbers start at 1, so row index 0 shows 1.
			value = rowIndex + 1;
			break;
		case 1:
			value = row.getName();
			break;
		case 2:
			// Only the contact number turns null into an empty string; the other plain columns
			// return their getter's value as is.
			if (row.getContactNo() == null) {
				value = "";
			} else {
				value = row.getContactNo();
			}
			break;
		case 3:
			value = row.getDateOfBirth();
			break;
		case 4:
			value = row.getMobileNo();
			break;
		case 5:
			value = AppCache.genderName(row.getGender());
			break;

		case 6:
			value = row.getOfficeNo();
			break;
		case 7:
			// An id of 0 or less means no apartment and shows as empty; a positive id is turned
			// into a name through the controller.
			if (row.getApartmentId() > 0) {
				value = this.controller.getBillById(row.getApartmentId()).getName();
			} else {
				value = "";
			}
			break;
		case 8:
			// A positive occupation id is resolved to its name through the client data cache.
			if (row.getOccupationId() > 0) {
				long occuId = row.getOccupationId();
				value = ClientDataCache.getInstance().getOccupation(occuId).getOccupationName();
			} else {
				value = "";
			}
			break;
		case 9:
			if (row.getRelationId() > 0) {
				// A positive relation id is looked up in the controller's relationsById map.
				value = this.controller.relationsById.get(row.getRelationId()).getRelationName();
			} else {
				value = "";
			}
			break;
		case 10:
			value = row.getNationality();
			break;
		case 11:
			value = DropdownOptions.getMaritalStatusName(row.getMaritalStatus());
			break;
		case 12:
			value = row.getAddress();
			break;
		case 13:
			value = row.getOfficeAddress();
			break;
		case 14:
			value = row.getStatus();
			break;
		case 15:
			value = row.getState();
			break;
		case 16:
			value = row.getPinCode();
			break;
		case 17:
			value = row.getEmail();
			break;
		case 18:
			value = row.getPanNo();
			break;
		case 19:
			value = row.getTanNo();
			break;
		case 20:
			value = row.getLicenceNo();
			break;
		case 21:
			value = row.getDisability();
			break;
		case 22:
			value = row.getUid();
			break;
		default:
			// Column indexes beyond 22 yield null.
			value = null;
		}
		return value;

	}

	@Override
	public final void setValueAt(Object value, int rowIndex, int columnIndex) {
		// Cells are not editable
	}

	/**
	 * Sets the width of the serial number column and the renderer of the date
	 * of birth column.
	 */
	@Override
	public final void setTableAttributes() {
		// Fixes the serial column at 45 for both width arguments and draws date of birth with
		// DateCellRenderer.
		this.table.getTable().setColumnWidth(0, 45, 45);
		this.table.getTable().setColumnRenderer(3, new DateCellRenderer());
	}

	@Override
	public final void refreshTable() {
		this.reloadRows();

	}

	public final String getReportTitle() {
		return "Personal Info List";
	}

	@Override
	public final String getParentName() {
		return this.getClass().getName();
	}

	@Override
	public final void handleReportRequest() {
		// Not used
	}

	public final void handleMenuAction(int r) {
		// Dummy method
	}

	@Override
	public final void getAddBtnAction() {
		PersonnelInfoForm form = PersonnelInfoForm.getInstance();
		// Opens the shared personnel form in PERSONAL_INFO mode with an empty id, for a new entry.
		form.show("PERSONAL_INFO", "");

	}

	@Override
	public final ComboBoxModel getComboBoxModel() {
		return null;
	}

	/**
	 * Reloads the rows from the society list.
	 */
	private void reloadRows() {
		// After the first load the same Vector is cleared and refilled, so the table keeps one
		// rows object across refreshes.
		if (this.rows == null) {
			this.rows = new Vector();
		} else {
			this.rows.clear();
		}
		// Rows follow the order of the society list.
		this.rows.addAll(SocietyMessageHandler.getSocietyList());
		this.table.getTable().setRows(this.rows);
	}

	@Override
	public final void handleTableEvent(TableEvent evt) {
	}

	public final void tableMouseClickedAction(MouseEvent evt) {
	}

	private Vector rows;

	@SuppressWarnings("unchecked")
	@Override
	public final void performAction(FlagFolder category) {
		// With no selection a warning is shown and no request is sent.
		if (table.getTable().getSelectedRow() < 0) {
			MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
		} else {
			// A null category sends nothing and shows no message.
			if (category != null) {
				Vector accList = new Vector();
				Vector<PersonalInfo> rows2 = this.table.getTable().getSelectedRows();

				FlagRequest billFlag = new FlagRequest();
				billFlag.setFlag_id(category.getFlagId());
				// Collects the ids of all selected rows, not only the lead row.
				for (PersonalInfo record : rows2) {
					accList.add(Long.valueOf(record.getId()));
				}
				// An empty id list gives a warning instead of a request.
				if (accList.size() > 0) {
					billFlag.setIds(accList);
					billFlag.setCategoryId(category.getFolderId());
					billFlag.setRequestType(24);
					billFlag.setModuleName("FIN");
					ClientDataCache.getInstance().submitRequest(billFlag);
				} else {
					MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),
							"No Row found to add flag");
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void removeFlag() {
		if (table.getTable().getSelectedRow() < 0) {
			MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
		} else {
			Vector accList = new Vector();
			Vector<PersonalInfo> rows2 = this.table.getTable().getSelectedRows();

			// Unlike performAction, no flag id or folder id is set; the deletion flag marks the
			// request as a removal of flags for these ids.
			FlagRequest billFlag = new FlagRequest();
			for (PersonalInfo record : rows2) {
				accList.add(Long.valueOf(record.getId()));
			}
			if (accList.size() > 0) {
				billFlag.setIds(accList);
				billFlag.setModuleName("FIN");
				billFlag.setDeletionRequest(true);
				billFlag.setRequestType(24);
				billFlag.setModuleName("FIN");
				ClientDataCache.getInstance().submitRequest(billFlag);
			} else {
				MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),
						"No Row found to add flag");
			}
		}
	}

}
