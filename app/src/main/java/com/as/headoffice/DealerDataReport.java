/*
 * Presents dealer records from a DealerDataRequest as a ten-column read-only table for the report
 * panel. onMessage builds the period title, then loadDealerRows keeps the request, rewrites each
 * record in place (digits-only dealer code, reformatted amounts) and pushes rows and title to the
 * view. getValueAt reads the stored records column by column, and refreshTable hands the kept
 * request back to the context.
 */
package com.as.headoffice;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.DealerRecord;
import com.as.common.Message;
import com.as.common.messages.DealerDataRequest;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ComboBoxModel;

/**
 * @DealerDataReport Headoffice Dealer Data TMS Report
 */
public final class DealerDataReport implements ReportTableModel {
	private MainApp context;
	private AsuiReportPanelTopComponent view;
	private String title;
	private Vector rows; //Rows of table
	/**
	 * Last request loaded; null until the first DealerDataRequest arrives, and reissued by
	 * refreshTable.
	 */
	private DealerDataRequest report = null;
	private ValueFormatter formatter;

	public DealerDataReport(MainApp rep, AsuiReportPanelTopComponent view) {
		this.context = rep;

		this.view = view;
		formatter = context.getClient().getMenuState();
		title = "Dealer Data TMS Report";
		// Registers this object as the table's model; the default title set just above is the one
		// in place before any data arrives.
		this.view.getTablePanel().setModel(this);
	}

	/**
	 * @param DealerDataRequest
	 */
	private void loadDealerRows(DealerDataRequest dealerDataRequest) {
		// A null request leaves rows untouched, yet the current rows and title are still pushed to
		// the view below.
		if (dealerDataRequest != null) {
			report = dealerDataRequest;
			// The Vector is created once and cleared on later loads rather than replaced.
			if (rows == null) {
				rows = new Vector();
			}
			else {
				rows.clear();
			}
			for (Iterator iterator = dealerDataRequest.getRecords().iterator(); iterator.hasNext();) {
				DealerRecord dealer = (DealerRecord)iterator.next();
				String areaCode = dealer.getDealerCode();
				// Keeps only the digits of the dealer code, e.g. "AB-12C3" becomes "123"; the
				// record itself is modified, so column 2 shows the stripped code.
				areaCode = areaCode.replaceAll("\\D+", "");
				dealer.setDealerCode(areaCode);
				BigDecimal ytdAmount = dealer.getYtd();
				// Each amount is passed through the shared AdcNumberFormatter and the returned
				// value is stored back on the same record.
				dealer.setYtd(AdcNumberFormatter.getDefault().setAmount(ytdAmount));
				BigDecimal orderPlacedAmount = dealer.getOrderPlaced();
				dealer.setOrderPlaced(AdcNumberFormatter.getDefault().setAmount(orderPlacedAmount));
				BigDecimal orderExecutedAmount = dealer.getOrderExecuted();
				dealer.setOrderExecuted(AdcNumberFormatter.getDefault().setAmount(orderExecutedAmount));
				// a negative value is replaced by one
				BigDecimal noOfMonths = ValueFormatter.compare(dealer.getBackOrderExecuted(), BigDecimal.ZERO) == -1
						? BigDecimal.ONE : dealer.getBackOrderExecuted();
				// For example -3 becomes 1 here, while 0 or 5 pass through unchanged before
				// formatting.
				dealer.setBackOrderExecuted(AdcNumberFormatter.getDefault().setAmount(noOfMonths));
				rows.add(dealer);
			}
		}
		view.getTablePanel().setRows(rows);
		view.setReportTitle(title);
	}

	public final void onIndexChanged(int selectedRow) {
	}

	public final ComboBoxModel getComboBoxModel() {
		return null;
	}

	public final void onMessage(Message m) {
		if (m instanceof DealerDataRequest) {
			// The title reads "Dealer Data TMS Report (Period <financial year start> to <request
			// to-date>)" with both dates formatted by the menu-state formatter; it has to be set
			// before loadDealerRows, which hands it to the view.
			title = "Dealer Data TMS Report" + " (" + "Period ";
			title += formatter.formatDate(context.getClient().getFinancialYear().getFromDate()) + " to " + formatter.formatDate(((DealerDataRequest)m).getToDate()) + ")";
			loadDealerRows((DealerDataRequest)m);
		}
	}

	public final boolean showTotalForColumn(int columnNumber) {
		// Totals for the serial column and the four amount columns 5 to 8; column 9 holds a
		// Boolean and is not totalled.
		switch (columnNumber) {
		case 0:
		case 5:
		case 6:
		case 7:
		case 8:
			return true;
		}
		return false;
	}

	public final String[] getColumnNames() {
		String[] columnNames = {
			"S.No", "Dealer Name", "Dealer Code", "Stockist Code", "Group", "YTD",
			"Order Placed","Order Executed","Back Order Executed","Lifted In 2 Months"
		};
		return columnNames;
	}

	public final boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	public final int getVisibleColumnCount() {
		return 10;
	}

	public final Class getcolumnClass(final int columnIndex) {
		// Ten entries in the same order as getColumnNames and getVisibleColumnCount; an index
		// outside 0 to 9 throws ArrayIndexOutOfBoundsException.
		Class[] columnTypes = {
			SerialNumberCellRenderer.class, String.class, String.class, String.class, String.class,
			BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, Boolean.class
		};
		return columnTypes[columnIndex];
	}

	public final void setValueAt(Object value, int rowIndex, int columnIndex) {
	}

	public final Object getValueAt(int rowIndex, int columnIndex) {
		// A row index outside the loaded rows yields an empty string instead of an exception.
		if (rowIndex < 0 || rowIndex >= rows.size()) {
			return "";
		}
		DealerRecord dealer = (DealerRecord)rows.elementAt(rowIndex);
		switch (columnIndex) {
		case 0:
			// Serial numbers are one-based, e.g. row index 0 shows 1.
			return rowIndex + 1;
		case 1:
			return dealer.getDealerName();
		case 2:
			return dealer.getDealerCode();
		case 3:
			return dealer.getStockistCode();
		case 4:
			return dealer.getGroupName();
		case 5:
			return dealer.getYtd();
		case 6:
			return dealer.getOrderPlaced();
		case 7:
			return dealer.getOrderExecuted();
		case 8:
			return dealer.getBackOrderExecuted();
		case 9:
			return dealer.getLiftedInTwoMonths();
		}
		return null;
	}

	public final void tableMouseClickedAction(MouseEvent e) {
	}

	public final void setTableAttributes() {
		view.getTablePanel().setColumnWidth(0, 45, 45);
	}

	public final void refreshTable() {
		context.handleGetRequest(report);
	}

	public final String getReportTitle() {
		return title;
	}

	public final String getParentName() {
		return getClass().getName();
	}

	public final void onToggle(Boolean isLoading) {
	}

	public final void onActivate() {
	}

	public final void getAddBtnAction() {
	}
}
