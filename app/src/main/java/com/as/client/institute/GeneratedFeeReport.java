/*
 * Lists generated per-student fee records in a read-only seventeen-column table, showing personal,
 * class and variable amounts. From this table the user can open details, modify a single record or
 * create a receipt voucher. The constructor binds itself to the panel's table, registers a popup
 * entry through ToolbarRegistry and then looks up the receipt-voucher menu item by its text; mouse
 * clicks enable that item only for rows without a voucher. onMessage loads rows from a
 * FeeMonthMessage and keeps it so refreshTable can re-send the same query. Admission number, name,
 * class, section and year are resolved through the institute handler each time a cell is
 * displayed.
 */
package com.as.client.institute;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.messages.FeeMonthMessage;
import com.as.common.messages.GeneratedFeeRecord;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;

import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenuItem;

final class GeneratedFeeReport implements ReportTableModel {

	AsuiReportPanelTopComponent view;
	InstituteHandler dataSource;
	private FeeMonthMessage reportRequest;

	private Vector<GeneratedFeeRecord> rows;

	private String reportTitle;

	private JMenuItem voucherMenuItem;
	/**
	 * Created during field initialisation, which runs before the constructor body, so it already
	 * exists when the constructor registers it.
	 */
	private ActionListener voucherListener = new VoucherActionListener(this);

	public GeneratedFeeReport(InstituteHandler dataSource, AsuiReportPanelTopComponent view) {
		this.dataSource = dataSource;
		this.view = view;
		rows = new Vector<GeneratedFeeRecord>();

		reportTitle = "Generated Fee Report";
		this.view.getTable().setReport(this);

		// Entry 194 is registered on the table's popup menu with the voucher listener.
		// voucherMenuItem is then fetched from the same popup by its label text, and
		// tableMouseClickedAction toggles it.
		ToolbarRegistry.getInstance().register(194, this.view.getTable().getPopupMenu(), this.voucherListener);
		this.voucherMenuItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Generate Receipt Voucher", this.view.getTable().getPopupMenu());

	}

	@Override
	public void onMessage(Message message) {

		if (message instanceof FeeMonthMessage) {
			FeeMonthMessage request = (FeeMonthMessage) message;
			// Kept for refreshTable, which reads its month range, class, section, year, fee date,
			// command and module.
			this.reportRequest = request;
			if (this.rows != null) {
				this.rows.clear();
			}
			// Each record must be a GeneratedFeeRecord. The rows vector is reused, so the table
			// sees the refilled contents.
			for (int index = 0; index < request.getRecords().size(); index++) {
				GeneratedFeeRecord record = (GeneratedFeeRecord) request.getRecords().elementAt(
						index);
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
		// Only id 0 is handled, and it opens fee details; getFilterModel's only entry is also "Fee
		// Details".
		switch (ItemID) {
		case (0): {
			this.openFeeDetails();
			break;
		}
		}
	}

	@Override
	public String[] getColumnNames() {

		String[] columnNames = { "S.No", "Adm. No.", "Class", "Section", "Roll No.", "Name",
				"Personal(M)", "Personal(Y)", "Class(M)", "Class(Y)", "Variable Amt", "Total Fees",  "Ac. Year", "From", "To", "Fee Date", "Status" };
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

		// Seventeen entries aligned with getColumnNames: the amount columns 6 to 11 are BigDecimal
		// and the fee date at 15 is Date.
		Class[] types = { SerialNumberCellRenderer.class, String.class, String.class,
				String.class, String.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, 
				BigDecimal.class, String.class, String.class, String.class, Date.class, String.class};
		return types[columnIndex];
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		// A negative row or a column outside 0 to 16 yields an empty string.
		if (rowIndex >= 0) {
			GeneratedFeeRecord record = this.rows.elementAt(rowIndex);
			BigDecimal totalFees;

			switch (columnIndex) {
			case (0): {
				return rowIndex + 1;
			}
			case (1): {
				// Admission number and name are looked up by student id on every call rather than
				// read from the record.
				return this.dataSource.getStudentById(Long.valueOf(record.getStudentId())).getAdmissionNo();
			}
			case (2): {

				return this.dataSource.getClassInfo(Long.valueOf(record.getClassId())).getClassName();
			}
			case (3): {
				return this.dataSource.getSection(Long.valueOf(record.getSectionId())).getSectionName();
			}
			case (4): {
				return record.getRollNo();
			}
			case (5): {
				return this.dataSource.getStudentById(Long.valueOf(record.getStudentId())).getName();
			}
			case (6): {
				ClientDataCache.getInstance().getMenuState();
				BigDecimal personalTotalMonthly = record.getPersonalMonthly();
				// Each amount column passes the record's value through the default number
				// formatter's setAmount.
				return AdcNumberFormatter.getDefault().setAmount(personalTotalMonthly);
			}
			case (7): {
				ClientDataCache.getInstance().getMenuState();
				BigDecimal personalTotalYearly = record.getPersonalYearly();
				return AdcNumberFormatter.getDefault().setAmount(personalTotalYearly);
			}
			case (8): {
				ClientDataCache.getInstance().getMenuState();
				BigDecimal classTotalMonthly = record.getClassMonthly();
				return AdcNumberFormatter.getDefault().setAmount(classTotalMonthly);
			}
			case (9): {
				ClientDataCache.getInstance().getMenuState();
				BigDecimal classTotalYearly = record.getClassYearly();
				return AdcNumberFormatter.getDefault().setAmount(classTotalYearly);
			}
			case (10): {
				ClientDataCache.getInstance().getMenuState();
				BigDecimal variableAmt = record.getVariableAmount();
				return AdcNumberFormatter.getDefault().setAmount(variableAmt);
			}
			case (11): {
				ClientDataCache.getInstance().getMenuState();
				// The total is the sum of the five amount columns with nulls counted as zero, and
				// abs() then drops the sign. For example, 100, null, 50, 0 and -200 sum to -50
				// before abs().
				totalFees = ValueFormatter.nullToZero(record.getPersonalMonthly());
				totalFees = totalFees.add(ValueFormatter
						.nullToZero(record.getPersonalYearly()));
				totalFees = totalFees.add(ValueFormatter
						.nullToZero(record.getClassMonthly()));
				totalFees = totalFees.add(ValueFormatter
						.nullToZero(record.getClassYearly()));
				totalFees = totalFees.add(ValueFormatter
						.nullToZero(record.getVariableAmount()));
				return AdcNumberFormatter.getDefault().setAmount(totalFees).abs();
			}
			case (12): {
				return this.dataSource.getAcademicYear(Long.valueOf(record.getAcademicYearId())).getYearName();
			}
			case (13): {
				ClientDataCache.getInstance().getMenuState();
				// Month values are passed to getMonthName exactly as stored.
				return ValueFormatter.getMonthName(record.getFromMonth());
			}
			case (14): {
				ClientDataCache.getInstance().getMenuState();
				return ValueFormatter.getMonthName(record.getToMonth());
			}
			case (15): {
				return record.getFeeDate();
			}
			case (16): {
				// Status shows the voucher flag as Generated or UnGenerated.
				if(record.isVoucherGenerated()){
					return "Generated";
				}else{
					return "UnGenerated";
				}
			}
			}
		}
		return "";
	}

	@Override
	public void tableMouseClickedAction(java.awt.event.MouseEvent evt) {
		// Reads the record at the selected index of getRows and enables the voucher item only when
		// that record has no voucher yet.
		GeneratedFeeRecord generatedFeeRecord = (GeneratedFeeRecord) this.view
				.getTable().getRows().elementAt(this.view.getTable().getSelectedRow());
		if (!generatedFeeRecord.isVoucherGenerated()) { //Voucher Not Generated
			this.voucherMenuItem.setEnabled(true);
		} else { //Voucher Generated
			this.voucherMenuItem.setEnabled(false);
		}
	}

	@Override
	public boolean showTotalForColumn(int col) {
		boolean isEnabled = false;
		// Totals are shown for the serial column and for amount columns 6 to 10; the computed
		// total in column 11 is not totalled.
		switch (col) {
		case (0): {
			isEnabled = true;
			break;
		}
		case (6): {
			isEnabled = true;
			break;
		}
		case (7): {
			isEnabled = true;
			break;
		}
		case (8): {
			isEnabled = true;
			break;
		}
		case (9): {
			isEnabled = true;
			break;
		}
		case (10): {
			isEnabled = true;
			break;
		}
		}
		return isEnabled;
	}

	@Override
	public void setTableAttributes() {
		this.view.getTable().setColumnWidth(0, 40, 40);
		// Column 15 holds the fee date.
		this.view.getTable().setColumnRenderer(15, new DateCellRenderer());
	}

	@Override
	public void refreshTable() {
		// Copies the stored request's filters into a fresh message and sends it; the reply comes
		// back through onMessage and replaces the rows.
		FeeMonthMessage feeReportMessage = new FeeMonthMessage();
		feeReportMessage.setFromMonth(this.reportRequest.getFromMonth());
		feeReportMessage.setToMonth(this.reportRequest.getToMonth());
		feeReportMessage.setClassId(this.reportRequest.getClassId());
		feeReportMessage.setSectionId(this.reportRequest.getSectionId());
		feeReportMessage.setAcademicYearId(this.reportRequest.getAcademicYearId());
		feeReportMessage.setFeeDate(this.reportRequest.getFeeDate());
		feeReportMessage.setCommand(this.reportRequest.getCommand());
		feeReportMessage.setModuleName(this.reportRequest.getModuleName());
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
		DefaultComboBoxModel comboBoxModel = new DefaultComboBoxModel(
				new String[] { "Fee Details" });
		return comboBoxModel;
	}

	void openFeeDetails() {
		// All selected records go out together in one Fee_Details request, and the view's action
		// button is disabled after sending.
		Vector<Object> selectedRecords = this.view.getTable().getSelectedRecords();
		if (selectedRecords.size() > 0) {
			FeeMonthMessage feeDetailMessage = new FeeMonthMessage();
			feeDetailMessage.setRecords(selectedRecords);
			feeDetailMessage.setModuleName("INS");
			feeDetailMessage.setCommand("Fee_Details");
			this.dataSource.sendRequest(feeDetailMessage);
			this.view.getActionButton().setEnabled(false);
		} else {
			MessageDialogs.showInfo(this.view, "No data selected");
		}
	}

	void modifyFees() {
		Vector<Object> selectedRecords = this.view.getTable().getSelectedRecords();
		// A selection of more than one row is refused. Exactly one row is sent with MODIFY_FEES,
		// and an empty selection gives an info message.
		if (selectedRecords != null && selectedRecords.size() > 1) {
			MessageDialogs.showInfo(this.view, "Not multiple rows can select.");
			return;
		}
		if (selectedRecords.size() > 0) {
			FeeMonthMessage modifyMessage = new FeeMonthMessage();
			modifyMessage.setRecords(selectedRecords);
			modifyMessage.setModuleName("INS");
			modifyMessage.setCommand("MODIFY_FEES");
			this.dataSource.sendRequest(modifyMessage);
		} else {
			MessageDialogs.showInfo(this.view, "No data selected");
		}
	}

	void generateReceiptVoucher() {
		// A selected row index below zero means no selection, so nothing is generated.
		if (this.view.getTable().getSelectedRow() < 0) {
			MessageDialogs.showWarning(this.view, "Please Select a row first.");
			return;
		}
		// The record is taken from getDisplayedRows at the selected index and handed to the shared
		// FeeVoucherGenerator instance. setFeeRecord must come before generate, which runs with
		// the ledger fee voucher command.
		GeneratedFeeRecord record = (GeneratedFeeRecord) this.view.getTable().getDisplayedRows()
				.elementAt(this.view.getTable().getSelectedRow());
		FeeVoucherGenerator voucherGenerator = FeeVoucherGenerator.getInstance();
		voucherGenerator.setFeeRecord(record);
		voucherGenerator.generate("GENERATE_LEDGER_FEE_VOUCHER");
	}

	@Override
	public void getAddBtnAction() {
		
	}

	@Override
	public int getVisibleColumnCount() {
		// Follows getColumnNames, so it gives 17.
		return getColumnNames().length;
	}
}
