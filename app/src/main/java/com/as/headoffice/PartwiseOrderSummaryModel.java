/*
 * Feeds a report table with order lines taken from an AnalysisMessage and titles the report with
 * its date range and branch. The constructor registers the model as the table's data source.
 * onMessage replaces the rows and pushes them to the table. The table then pulls each cell through
 * getValueAt, which looks up dealer, group and item details through reportService and formats
 * quantities with a per-item flag. refreshTable hands the last received request back to
 * initModule, so it has a request to send only after onMessage has run once.
 */
package com.as.headoffice;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.OrderLine;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.AnalysisMessage;
import com.as.common.messages.Item;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;

import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

public final class PartwiseOrderSummaryModel implements ReportTableModel {

	/**
	 * Used for dealer, item group and item lookups and for re-running the report.
	 */
	private MainApp reportService;

	private AsuiReportPanelTopComponent tablePanel;

	/**
	 * Taken from the client cache's menu state; formats the dates in the title and the quantities
	 * in cells.
	 */
	private ValueFormatter formatter;

	private String reportTitle;

	/**
	 * Vector of OrderLine given to the table; it is cleared and refilled on each message rather
	 * than replaced, so the table keeps the same vector instance.
	 */
	@SuppressWarnings("rawtypes")
	private Vector rows;

	/**
	 * Last AnalysisMessage received; refreshTable sends it back.
	 */
	private AnalysisMessage partwiseRequest;

	public void onIndexChanged(int modCode) {
	}

	public void onToggle(Boolean todaysOrder) {
	}

	public void onActivate() {
	}

	public ComboBoxModel getComboBoxModel() {
		return null;
	}

	@SuppressWarnings("unchecked")
	public PartwiseOrderSummaryModel(MainApp reportService, AsuiReportPanelTopComponent tablePanel) {
		this.reportService = reportService;
		this.tablePanel = tablePanel;
		formatter = ClientDataCache.getInstance().getMenuState();
		// From here on the table calls getValueAt and the other callbacks of this model.
		this.tablePanel.getTable().setDataSource(this);
	}

	@SuppressWarnings("unchecked")
	public void onMessage(Message message) {
		if (message instanceof AnalysisMessage) {
			partwiseRequest = (AnalysisMessage) message;
			if (rows == null)
				rows = new Vector<OrderLine>();
			else
				rows.clear();
			LedgerAccount dealerRecord = null;
			StringBuilder sb = new StringBuilder("Partwise Order Summary Report for ");
			sb.append(formatter.formatDate(partwiseRequest.getFromDate())).append(" To ")
					.append(formatter.formatDate(partwiseRequest.getToDate()));
			// Dealer ids arrive as one comma-separated string. "12" names one branch and adds " {
			// Branch- <code> }" when id 12 resolves, or no suffix when it does not. "12,15" adds "
			// { All Branches }".
			String[] table_SelectedDealer = partwiseRequest.getDealerIds().split(",");
			if (table_SelectedDealer.length == 1) {
				if ((dealerRecord = reportService
						.getDealerById(ValueFormatter.toDecimal(table_SelectedDealer[0]).longValue())) != null)
					sb.append(" { Branch- " + dealerRecord.getCode() + " }");
			} else
				sb.append(" { All Branches }");
			reportTitle = sb.toString();
			tablePanel.setReportTitle(reportTitle);
			// The rows are the message's own lines, added in their order.
			rows.addAll(partwiseRequest.getLines());
			tablePanel.getTable().setRows(rows);
		}

	}

	/**
	 * Totals are requested for column 0 and the quantity columns 5, 6, 7 and 9, but not for the
	 * text columns or the ageing column 8.
	 */
	public boolean showTotalForColumn(int colNum) {
		if (colNum == 0 || colNum == 5 || colNum == 6 || colNum == 7 || colNum == 9)
			return true;

		return false;
	}

	public String[] getColumnNames() {
		return new String[] { "S.No", "Stockist Code", "Group", "Item", "Desc", "Total S.Order Qty.", "Billed Qty.",
				"Balance S.Qty.", "Max Ageing", "Balance PO Qty." };
	}

	public boolean isCellEditable(int rowIndex, int colIndex) {
		return false;
	}

	public int getVisibleColumnCount() {
		return 10;
	}

	@SuppressWarnings("unchecked")
	public Class getcolumnClass(int column) {
		// Indexed by column, so only 0 to 9 are valid. Column 0 uses the serial number renderer
		// and column 8, the ageing in days, is Long.
		return new Class[] { SerialNumberCellRenderer.class, String.class, String.class, String.class, String.class,
				BigDecimal.class, BigDecimal.class, BigDecimal.class, Long.class, BigDecimal.class }[column];
	}

	public Object getValueAt(int rowIndex, int colIndex) {

		if (rows.size() < 0)
			return null;

		// rowIndex must lie within rows, or elementAt throws.
		OrderLine tmpOL = (OrderLine) rows.elementAt(rowIndex);

		switch (colIndex) {

		case 0:
			// The serial number is one-based: row 0 shows 1.
			return rowIndex + 1;

		case 1:
			return reportService.getDealerById(tmpOL.getDealerId()).getCode();

		case 2:
			// The group name takes two lookups: the item by its id in the item map, then the group
			// by the item's group id.
			return reportService.getItemGroupById(
					reportService.getItemMap().get(Long.valueOf(tmpOL.getItemId())).getGroupId())
					.getName();
		case 3:
			return reportService.getItemMap().get(tmpOL.getItemId()).getPartNo();
		case 4:
			return reportService.getItemMap().get(tmpOL.getItemId()).getDescription();
		case 5:

			// The item's flag from MainApp.getItemFlag is passed to formatQuantity together with
			// the quantity, so each row's quantity is formatted by its own item.
			int uomId1 = MainApp.getItemFlag(
					reportService.getItemMap().get(Long.valueOf(tmpOL.getItemId())).getItemId());
			return formatter.formatQuantity(uomId1, tmpOL.getOrderQty());

		case 6:

			int uomId2 = MainApp.getItemFlag(
					reportService.getItemMap().get(Long.valueOf(tmpOL.getItemId())).getItemId());
			return formatter.formatQuantity(uomId2, tmpOL.getBilledQty());
		case 7:
			int uomId3 = MainApp.getItemFlag(
					reportService.getItemMap().get(Long.valueOf(tmpOL.getItemId())).getItemId());
			// A null balance is shown as zero.
			return formatter.formatQuantity(uomId3, ValueFormatter.zeroIfNull(tmpOL.getBalanceQty()));

		case 8:
			// Ageing counts the days from the order date to now only while the balance is above
			// zero. An order placed 10 days ago with balance 5 shows 10; with balance 0 it shows
			// 0.
			if (ValueFormatter.compare(tmpOL.getBalanceQty(), BigDecimal.ZERO) <= 0)
				return 0l;
			return ValueFormatter.daysBetween(tmpOL.getOrderDate(), new Date());

		case 9:
			int uomId4 = MainApp.getItemFlag(
					reportService.getItemMap().get(Long.valueOf(tmpOL.getItemId())).getItemId());
			return formatter.formatQuantity(uomId4, tmpOL.getBalancePoQty());

		}
		// Column indexes outside 0 to 9 give null.
		return null;
	}

	public void tableMouseClickedAction(MouseEvent arg0) {
	}

	public void setTableAttributes() {
		// Both width arguments for the serial number column are set to 50.
		tablePanel.getTable().setColumnWidth(0, 50, 50);
	}

	public void refreshTable() {
		// Re-runs the report with the last request received; this is null before any message has
		// arrived.
		reportService.initModule(partwiseRequest);
	}

	public String getReportTitle() {
		return reportTitle;
	}

	public void setValueAt(Object o, int i, int i1) {
	}

	public String getParentName() {
		return this.getClass().getName();
	}

	@Override
	public void getAddBtnAction() {
	}

}
