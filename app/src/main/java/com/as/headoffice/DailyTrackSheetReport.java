package com.as.headoffice;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.OrderLine;
import com.as.common.messages.AnalysisMessage;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;

/**
 * @DailyTrackSheetReport Distributor Wise Daily track Sheet Ledger Wise Sales
 *                        Report
 */
public final class DailyTrackSheetReport implements ReportTableModel {
	/**
	 * Table model for the daily track sheet. Each row is an OrderLine, and the whole row set is
	 * replaced on every AnalysisMessage.
	 */
	private MainApp context;
	private AsuiReportPanelTopComponent view;
	private String title;
	private Vector rows; //Rows of table
	private AnalysisMessage report;
	private ValueFormatter formatter;

	/**
	 * constructor for DailyTrackSheetReport
	 */
	public DailyTrackSheetReport(MainApp rep, AsuiReportPanelTopComponent view) {
		// Registers this object as the panel's model. The formatter is fetched once here and
		// reused for dates and quantities.
		this.context = rep;
		this.view = view;
		formatter = context.getClient().getMenuState();
		this.view.getTablePanel().setModel(this);
	}

	/**
	 * setter for setting old selected row
	 * @param int
	 */
	public final void onIndexChanged(int selectedRow) {
		// not in use of this method .
	}

	/**
	 * @return null, this report has no ComboBoxModel
	 */
	public final ComboBoxModel getComboBoxModel() {
		return null;
	}

	/**
	 * Message fired On Message Arrival for DailyTrackSheetReport
	 */
	public final void onMessage(Message m) {
		if (m instanceof AnalysisMessage) {
			AnalysisMessage analysisMessage = (AnalysisMessage)m;
			// Kept so that refreshTable can send the same request again. It is null until the
			// first message arrives.
			report = (AnalysisMessage)m;
			String[] subStrings;
			// The same Vector is reused and emptied, so lines from an earlier message never remain
			// alongside the new ones.
			if (rows == null) {
				rows = new Vector();
			}
			else {
				rows.clear();
			}
			title = "Daily Track Sheet";
			// Branch ids arrive comma separated. A single id such as "5" puts that branch's code
			// in the title, while "3,7" gives "All Branches". If a single id is not found, the
			// title has no branch part.
			subStrings = analysisMessage.getBranchIds().split(",");
			if (subStrings.length == 1) {
				LedgerAccount a = context.getDealerById(ValueFormatter.toLong(subStrings[0]));
				if (a != null) {
					title += " { Branch - " + a.getCode() + " }";
				}
			}
			else {
				title += " { All Branches }";
			}
			title += " as on " + formatter.formatDate(analysisMessage.getAsOnDate());
			rows.addAll(analysisMessage.getLines());
			view.setReportTitle(title);
			view.getTablePanel().setRows(rows); // sending the rows to viewer
		}
	}

	/**
	 * shows totals for the serial number and the quantity columns
	 */
	public final boolean showTotalForColumn(int columnNumber) {
		// Indices follow getColumnNames. Totals are kept for S.No (0) and the four quantity
		// columns (10 to 13), but not for Ageing (14).
		switch (columnNumber) {
		case 0:
		case 13:
		case 10:
		case 11:
		case 12:
			return true;
		}
		return false;
	}

	/**
	 * Getting the ColunmNames String Array for this Report
	 * @return String[] ColumnNames
	 */
	public final String[] getColumnNames() {
		// The order and count (15) must match getcolumnClass, getValueAt and
		// getVisibleColumnCount.
		String[] columnNames = {
			"S.No", "Stockist Code", "Group", "Ledger", "Led. Desc.", "City", "Order No.", "Order Date",
			"Item", "Item Desc.", "Order Qty.", "Billed Today", "Balance Qty.", "Cleared Qty.", "Ageing"
		};
		return columnNames;
	}

	/**
	 * method does not acts as cellEditor
	 * @return boolean
	 */
	public final boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	/**
	 * @return int number of columns to show to the user 
	 */
	public final int getVisibleColumnCount() {
		return 15;
	}

	/**
	 * setting columnclass for each column
	 * @return Class
	 */
	public final Class getcolumnClass(final int columnIndex) {
		// Any index outside 0 to 14 throws ArrayIndexOutOfBoundsException.
		Class[] columnTypes = {
			SerialNumberCellRenderer.class, String.class, String.class, String.class, String.class,
			String.class, String.class, Date.class, String.class, String.class,
			BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, Long.class
		};
		return columnTypes[columnIndex];
	}

	/**
	 * does nothing, cells are not editable
	 */
	public final void setValueAt(Object value, int rowIndex, int columnIndex) {

	}

	/**
	 * returns the value for each row at each cloumn
	 * @return Object based on column type
	 */
	public final Object getValueAt(int rowIndex, int columnIndex) {
		if (rows.size() < 0) {
			return null;
		}
		OrderLine ol = (OrderLine)rows.elementAt(rowIndex);
		switch (columnIndex) {
		case 0:
			// The serial number is one-based, so row 0 shows 1.
			return rowIndex + 1;
		case 1:
			// Precondition: the stockist id must resolve to a dealer, because getCode is called on
			// the result without a check.
			return context.getDealerById(ol.getStockistId()).getCode();
		case 2:
			return ol.getGroupName() != null ? ol.getGroupName() : "";
		case 3:
			return ol.getLedgerName() != null ? ol.getLedgerName() : "";
		case 4:
			return ol.getLedgerDescription() != null ? ol.getLedgerDescription() : "";
		case 5:
			return ol.getCity() != null ? ol.getCity() : "";
		case 6:
			return ol.getOrderNo() != null ? ol.getOrderNo() : "";
		case 7:
			return ol.getOrderDate();
		case 8:
			// The line's item id is first mapped to an item code id, and that id is used for the
			// item lookup.
			return context.getItemById(context.getItemCodeId(ol.getItemId())).getName();
		case 9:
			return context.getItemById(context.getItemCodeId(ol.getItemId())).getDescription() != null ? context.getItemById(context.getItemCodeId(ol.getItemId())).getDescription() : "";
		case 10:
			// The item map is keyed by the raw item id, not the code id. The unit's flag decides
			// how the quantity is formatted. The same rule applies to columns 11 to 13.
			return formatter.formatQuantity(MainApp.getItemFlag(context.getItemMap().get(ol.getItemId()).getUnitId()), ol.getOrderQty());
		case 11:
			return formatter.formatQuantity(MainApp.getItemFlag(context.getItemMap().get(ol.getItemId()).getUnitId()), ol.getBilledToday());
		case 12:
			return formatter.formatQuantity(MainApp.getItemFlag(context.getItemMap().get(ol.getItemId()).getUnitId()), ol.getBalanceQty());
		case 13:
			return formatter.formatQuantity(MainApp.getItemFlag(context.getItemMap().get(ol.getItemId()).getUnitId()), ol.getClearedQty());
		// A line with no balance left shows 0. Otherwise the days are counted up to the current
		// time, so the value grows each day the report is redrawn.
		case 14:
			// ageing in days while a balance quantity is pending
			return ValueFormatter.compare(ol.getBalanceQty(), BigDecimal.ZERO) > 0
					? ValueFormatter.daysBetween(ol.getOrderDate(), new Date()) : 0L;
		}
		return null;
	}

	/**
	 * code to handle table mouse clicks 
	 */
	public final void tableMouseClickedAction(MouseEvent e) {
	}

	/**
	 * to set the attributes of table View eg cell renderers column width height
	 */
	public final void setTableAttributes() {
		view.getTablePanel().setColumnWidth(0, 45, 45);
		// Column 7 is Order Date, matching the Date column class.
		view.getTablePanel().setColumnRenderer(7, new DateCellRenderer());
	}

	/**
	 * code to refresh the table called by viewer whenever user is going to refresh 
	 * the view
	 */
	public final void refreshTable() {
		// Sends the last AnalysisMessage again. Its reply comes back through onMessage and
		// rebuilds the rows.
		context.initModule(report);
	}

	/**
	 * returns the title for this report 
	 * @return String title
	 */
	public final String getReportTitle() {
		return title;
	}

	/**
	 * returns the class name of this model
	 * @return String name
	 */
	public final String getParentName() {
		return getClass().getName();
	}

	public final void onToggle(Boolean isLoading) {
	}

	public final void onActivate() {
	}

	/**
	 * code that needs to be executed on appearing of add button on view from model e.g opening  a dialog for 
	 * taking some information from user
	 */
	public final void getAddBtnAction() {
	}
}
