/*
 * Shows fee-generation batches in a read-only eight-column table inside a report panel, and offers
 * per-row delete and voucher actions from the table's popup menu. The constructor binds itself to
 * the panel's table as its report model and adds the popup items. onMessage then fills the row
 * vector from an incoming FeeMonthMessage and remembers that message as the last request.
 * refreshTable re-sends a copy of that remembered request, so it can only run after onMessage has
 * stored one. The delete and voucher actions read the table's current selection and send requests
 * through the institute handler.
 */
package com.as.client.institute;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.FieldEnabler;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.messages.FeeGenerationMessage;
import com.as.common.messages.FeeMonthMessage;
import com.as.common.messages.StudentOperationMessage;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;

import java.awt.Component;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public final class FeesMasterReport implements ReportTableModel {

	/**
	 * Supplies the class and academic-year lookups used for display, and carries every outgoing
	 * request.
	 */
	private InstituteHandler dataSource;

	private AsuiReportPanelTopComponent view;
	/**
	 * Last FeeMonthMessage received. refreshTable copies its filters, and it stays null until the
	 * first onMessage.
	 */
	private FeeMonthMessage reportRequest;
	/**
	 * A single vector that is reused across loads and handed to the table, so clearing and
	 * refilling it changes what the table holds.
	 */
	private Vector<FeeGenerationMessage> rows;
	private String reportTitle;
	private JMenuItem deleteMenuItem;
	private JMenuItem voucherMenuItem;

	public FeesMasterReport(InstituteHandler dataSource, AsuiReportPanelTopComponent view) {
		this.dataSource = dataSource;
		this.view = view;
		this.reportTitle = "Fees Master Record";
		this.rows = new Vector<FeeGenerationMessage>();
		this.view.getTable().setReport(this);

		// The delete item is added only for users with delete rights; the voucher item below is
		// always added.
		if (FieldEnabler.getInstance().hasDeleteRights()) {
			this.deleteMenuItem = new JMenuItem();
			this.deleteMenuItem.setText("Delete Fee");
			this.deleteMenuItem.addActionListener(new DeleteFeeActionListener(this));
			this.view.getTable().getPopupMenu().add(this.deleteMenuItem);
		}

		this.voucherMenuItem = new JMenuItem();
		this.voucherMenuItem.setText("Generate Financial Voucher");
		this.voucherMenuItem.addActionListener(new GenerateVoucherActionListener(this));
		this.view.getTable().getPopupMenu().add(this.voucherMenuItem);
	}

	@Override
	public void onMessage(Message message) {
		// Other message types are ignored and leave the current rows as they are.
		if (message instanceof FeeMonthMessage) {
			FeeMonthMessage requestMessage = (FeeMonthMessage) message;
			this.reportRequest = requestMessage;
			if (this.rows != null) {
				this.rows.clear();
			}
			// Each record is cast to FeeGenerationMessage, so a record of any other type raises
			// ClassCastException here.
			for (int index = 0; index < requestMessage.getRecords().size(); index++) {
				FeeGenerationMessage record = (FeeGenerationMessage) requestMessage.getRecords().elementAt(index);
				this.rows.add(record);
			}
			this.view.getTable().setRows(this.rows);
		}
	}

	@Override
	public String getParentName() {
		return this.getClass().getName();
	}

	@Override
	public void onMenuAction(int ItemID) {

	}
	
	@Override
	public void getAddBtnAction() {		
	}

	@Override
	public String[] getColumnNames() {
		String[] columnNames = { "S.No", "Class", "Ac.Year", "From", "To", "Period", "Fee Date", "Status" };
		return columnNames;
	}

	@Override
	public boolean isCellEditable(int row, int col) {
		return false;
	}

	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {

	}

	@Override
	public Class getcolumnClass(int columnIndex) {
		// Holds one entry per column name in the same order, so indexes 0 to 7 are valid.
		Class[] types = { SerialNumberCellRenderer.class,  String.class, String.class, String.class, String.class,
				Long.class, Date.class, String.class };
		return types[columnIndex];
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		// A negative row index yields an empty string, and a column outside 0 to 7 falls through
		// to null.
		if (rowIndex >= 0) {
			FeeGenerationMessage record = this.rows.elementAt(rowIndex);
			switch (columnIndex) {
			case (0): {
				// Serial numbers are one-based: row 0 shows 1.
				return rowIndex + 1;
			}
			case (1): {
				return this.dataSource.getClassInfo(Long.valueOf(record.getClassId())).getClassName();
			}
			case (2): {
				return this.dataSource.getAcademicYear(Long.valueOf(record.getAcademicYearId())).getYearName();
			}
			case (3): {
				ClientDataCache.getInstance().getMenuState();
				// The stored month is reduced modulo 12 before lookup, so 14 and 2 give the same
				// name.
				return ValueFormatter.getMonthName(record.getFromMonth() % 12L);
			}
			case (4): {
				ClientDataCache.getInstance().getMenuState();
				return ValueFormatter.getMonthName(record.getToMonth() % 12L);
			}
			case (5): {

				// Period is months per installment. Only 1, 2, 3, 6 and 12 have labels; any other
				// value shows blank.
				long installmentPeriod = record.getPeriod();

				if (installmentPeriod == 1L) {
					return "Monthly";
				} else if (installmentPeriod == 2L) {
					return "Bi Monthly";
				} else if (installmentPeriod == 3L) {
					return "Quarterly";
				} else if (installmentPeriod == 6L) {
					return "Half Yearly";
				} else if (installmentPeriod == 12L) {
					return "Yearly";
				} else {
					return "";
				}
			}
			case (6): {
				return record.getFeeDate();
			}
			case (7): {
				if (record.isVoucherGenerated()) {
					return "Voucher Generated";
				} else {
					return "Voucher Not Generated";
				}
			}
			}
			return null;
		}
		return "";
	}

	@Override
	public void tableMouseClickedAction(java.awt.event.MouseEvent evt) {
	}

	@Override
	public boolean showTotalForColumn(int col) {
		// Only the serial-number column is totalled.
		if (col == 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void setTableAttributes() {
		this.view.getTable().setColumnWidth(0, 40, 40);
		// Column 6 is the fee date, so it gets a date renderer.
		this.view.getTable().setColumnRenderer(6, new DateCellRenderer());
	}

	@Override
	public void refreshTable() {
		// Rebuilds the query from the stored request's academic year, fee date, from-month, class,
		// period, module and command, then sends it. The reply arrives through onMessage and
		// reloads the rows.
		FeeMonthMessage feeReportMessage = new FeeMonthMessage();

		feeReportMessage.setAcademicYearId(this.reportRequest.getAcademicYearId());
		feeReportMessage.setFeeDate(this.reportRequest.getFeeDate());
		feeReportMessage.setFromMonth(this.reportRequest.getFromMonth());
		feeReportMessage.setClassId(this.reportRequest.getClassId());
		feeReportMessage.setPeriod(this.reportRequest.getPeriod());
		feeReportMessage.setModuleName(this.reportRequest.getModuleName());
		feeReportMessage.setCommand(this.reportRequest.getCommand());

		this.dataSource.sendRequest(feeReportMessage);
	}

	@Override
	public void onToggle(Boolean b) {

	}

	@Override
	public void onDeactivate() {

	}

	@Override
	public String getReportTitle() {
		return this.reportTitle;
	}

	@Override
	public ComboBoxModel getFilterModel() {
		return null;
	}

	public void deleteFee() {
		int choice = MessageDialogs.showConfirm((Component) this.view, (Object) "Are you sure to delete this fee ?\n You might need reposting after the deletion! ",
				"Delete");
		if (choice == JOptionPane.YES_OPTION) {
			Vector<Object> rowData = this.view.getTable().getSelectedRecords();
			Vector<Long> recordIds = new Vector<Long>();
			// Only the first selected record is deleted, even if several are selected. With no
			// row selected, nothing is sent.
			if (rowData.size() > 0) {
				FeeGenerationMessage feeMessage = (FeeGenerationMessage) rowData.elementAt(0);
				recordIds.add(feeMessage.getFeeId());
			}
			// The ids go out in a StudentOperationMessage with module INS and command Fee_Delete.
			if (recordIds.size() > 0) {
				StudentOperationMessage operationMessage = new StudentOperationMessage();
				operationMessage.setIds(recordIds);
				operationMessage.setModuleName("INS");
				operationMessage.setCommand("Fee_Delete");
				this.dataSource.sendRequest(operationMessage);
				
			} else {
				MessageDialogs.showInfo(this.view, "No data selected");
			}
			
		}
	}

	public void generateVoucher() {

		// Only the first selected record is used.
		Vector<Object> rowData = this.view.getTable().getSelectedRecords();
		if (rowData.size() == 0) {
			MessageDialogs.showInfo(this.view, "No data selected");
			return;
		}
		FeeGenerationMessage feeMessage = (FeeGenerationMessage) rowData.elementAt(0);

		// A record already marked as vouchered is refused with a warning. Otherwise module INS and
		// command FEE_DISPLAY are set on the selected record object itself, and that object is
		// sent.
		if (feeMessage.isVoucherGenerated()) {
			MessageDialogs.showWarning(this.view, "Voucher already generated for this entry.");
		} else {
			feeMessage.setModuleName("INS");
			feeMessage.setCommand("FEE_DISPLAY");
			this.dataSource.sendRequest(feeMessage);
		}
	}

	@Override
	public int getVisibleColumnCount() {
		// Follows getColumnNames, so it stays at 8 while that array is unchanged.
		return getColumnNames().length;
	}
}
