/*
 * Feeds a "Partwise Tracking" report table with order lines from an AnalysisMessage. The
 * constructor registers the model as the table's data source. onMessage clears the rows, refills
 * them from the message and titles the report by the single dealer id it carries. The table reads
 * cells through getValueAt, which looks up dealer, group and item details through reportService
 * and formats quantities with a per-item flag. refreshTable resends the last request to
 * initModule, which is null until a message has arrived.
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

public final class PartwiseTrackingModel implements ReportTableModel {

	/**
	 * Source of dealer, item group and item lookups and of report re-runs.
	 */
	private MainApp reportService;

	private AsuiReportPanelTopComponent tablePanel;

	/**
	 * Comes from the client cache's menu state and formats the cell quantities.
	 */
	private ValueFormatter formatter;
	private String reportTitle;

	/**
	 * Vector of OrderLine shared with the table; it is cleared and refilled on each message, never
	 * replaced.
	 */
	@SuppressWarnings("rawtypes")
	private Vector rows;

	/**
	 * Last AnalysisMessage received; refreshTable hands it back.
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
	public PartwiseTrackingModel(MainApp reportService, AsuiReportPanelTopComponent tablePanel) {
		this.reportService = reportService;
		this.tablePanel = tablePanel;
		formatter = ClientDataCache.getInstance().getMenuState();
		// The table now calls back into this model for columns and cells.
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
			StringBuilder sb = new StringBuilder("Partwise Tracking");
			// Unlike a comma-separated id list, a single dealer id is read here. When it resolves,
			// the title gets " { Branch- <code> }"; otherwise it gets " { All Branches }".
			if ((dealerRecord = reportService.getDealerById(partwiseRequest.getDealerId())) != null)
				sb.append(" { Branch- " + dealerRecord.getCode() + " }");
			else
				sb.append(" { All Branches }");
			reportTitle = sb.toString();
			tablePanel.setReportTitle(reportTitle);
			// Rows are the message's lines in their original order.
			rows.addAll(partwiseRequest.getLines());
			tablePanel.getTable().setRows(rows);
		}

	}

	/**
	 * Totals are requested for column 0 and the quantity columns 5, 6, 7 and 9.
	 */
	public boolean showTotalForColumn(int colNum) {
		if (colNum == 0 || colNum == 5 || colNum == 6 || colNum == 7 || colNum == 9)
			return true;

		return false;
	}

	public String[] getColumnNames() {
		return new String[] { "S.No", "Stockist Code", "Group", "Item", "Desc", "Fresh Plus Back Order",
				"Billed Qty.", "Balance S.Qty.", "Max Ageing", "Balance PO Qty." };
	}

	public boolean isCellEditable(int rowIndex, int colIndex) {
		return false;
	}

	public int getVisibleColumnCount() {
		return 10;
	}

	@SuppressWarnings("unchecked")
	public Class getcolumnClass(int column) {
		// Valid only for columns 0 to 9; column 8 holds ageing days as Long.
		return new Class[] { SerialNumberCellRenderer.class, String.class, String.class, String.class, String.class,
				BigDecimal.class, BigDecimal.class, BigDecimal.class, Long.class, BigDecimal.class }[column];
	}

	public Object getValueAt(int rowIndex, int colIndex) {

		if (rows.size() < 0)
			return null;

		// rowIndex must be within rows, or elementAt throws.
		OrderLine tmpOL = (OrderLine) rows.elementAt(rowIndex);

		switch (colIndex) {

		case 0:
			// The serial number starts at 1 for row 0.
			return rowIndex + 1;

		case 1:
			return reportService.getDealerById(tmpOL.getDealerId()).getCode();

		case 2:
			// The group name comes from the item's group id, after the item is found in the item
			// map.
			return reportService.getItemGroupById(
					reportService.getItemMap().get(Long.valueOf(tmpOL.getItemId())).getGroupId())
					.getName();
		case 3:
			return reportService.getItemMap().get(tmpOL.getItemId()).getPartNo();
		case 4:
			return reportService.getItemMap().get(tmpOL.getItemId()).getDescription();
		// Column 5, "Fresh Plus Back Order", shows the line's order quantity.
		case 5:

			// Each quantity cell is formatted with the flag MainApp.getItemFlag returns for the
			// row's item.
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
			// A null balance shows as zero.
			return formatter.formatQuantity(uomId3, ValueFormatter.zeroIfNull(tmpOL.getBalanceQty()));
		case 8:
			// With a positive balance, ageing is the days from the order date to now, e.g. 7 for
			// an order placed a week ago; a zero or negative balance gives 0.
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
		tablePanel.getTable().setColumnWidth(0, 50, 50);
	}

	public void refreshTable() {
		// Sends the last request back to initModule; it is null before the first message.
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
