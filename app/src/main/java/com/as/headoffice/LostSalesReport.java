/*
 * Builds the lost-sales report table from an AnalysisMessage whose rows are OrderLine entries.
 * onMessage refills a reused Vector and sets a title naming one branch or all branches, plus the
 * message's date range. It then hands the rows to the table panel, which calls back into the
 * column and value methods. getValueAt resolves dealer, group and item through MainApp and derives
 * billed quantity and cleared value from each line's quantities and the item's MRP. refreshTable
 * passes the last message back to MainApp.initModule instead of reloading locally.
 */
package com.as.headoffice;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.DropdownOptions;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.OrderLine;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.AnalysisMessage;
import com.as.common.messages.Item;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class LostSalesReport implements ReportTableModel {

	private MainApp owner;
	private AsuiReportPanelTopComponent view;

	private ValueFormatter amountFormatter;
	private String title;
	private Vector rows;
	private AnalysisMessage reportData;

	public LostSalesReport(MainApp mainApp, AsuiReportPanelTopComponent tableHost) {
		owner = mainApp;
		view = tableHost;

		amountFormatter = ClientDataCache.getInstance().getMenuState();
		view.getTablePanel().setModel((ReportTableModel)this);
	}

	public final void onIndexChanged(int buttonIndex) {
	}

	public final void onToggle(Boolean booleanValue) {
	}

	public final void onActivate() {
	}

	public final ComboBoxModel getComboBoxModel() {
		return null;
	}

	public final void onMessage(Message message) {
		if (message instanceof AnalysisMessage) {
			reportData = (AnalysisMessage) message;
			if (rows == null) {
				rows = new Vector();
			} else {
				rows.clear();
			}
			title = "Lost Sales Report";
			// With one dealer id, the branch code and dates are appended only if that dealer is
			// found. With several ids, such as "3,7", the title shows All Branches followed by the
			// from and to dates.
			String dealerArray[] = reportData.getDealerIds().split(",");

			if (dealerArray.length == 1) {
				LedgerAccount dealer = owner.getDealerById(ValueFormatter
						.toDecimal(dealerArray[0]).longValue());
				
				if (dealer != null) {
					title +=  " { Branch- " + dealer.getCode() + " }" + "From " + reportData.getFromDate() +" to " + reportData.getToDate();
				}
			} else {
				title += " { All Branches }" + " From " + reportData.getFromDate() +" to " + reportData.getToDate();
			}

			view.setReportTitle(title);

			rows.addAll(reportData.getRows());
			view.getTablePanel().setRows(rows);
		}
	}

	/**
	 * Totals are shown for the serial column, the Ordered, Cleared and Billed quantities (7 to 9)
	 * and Cleared Value (11).
	 */
	public final boolean showTotalForColumn(int columnIdx) {

		switch (columnIdx) {
		case 0:
		case 7:
		case 8:
		case 9:
		case 11:
			return true;
		}
		return false;
	}

	public final String[] getColumnNames() {
		final String[] columnNames = new String[] { "S.No", "Stockist Code",
				"Group", "Item", "Desc", "Order No.", "Date", "Ordered Qty.",
				"Cleared Qty.", "Billed Qty.", "Rate", "Cleared Value",
				"Reason" };
		return columnNames;
	}

	public final boolean isCellEditable(int rowIndex, int colIndex) {
		return false;
	}

	public final int getVisibleColumnCount() {
		return 13;
	}

	public final Class getcolumnClass(int column) {
		Class types[] = new Class[] { SerialNumberCellRenderer.class, String.class,
				String.class, String.class, String.class, String.class,
				Date.class, BigDecimal.class, BigDecimal.class,
				BigDecimal.class, BigDecimal.class, BigDecimal.class,
				String.class };

		return types[column];
	}

	public final Object getValueAt(int rowIndex, int colIndex) {
		if (rows.size() < 0)
			return null;

		OrderLine orderLine = (OrderLine) rows.elementAt(rowIndex);

		switch (colIndex) {
		case 0:
			// Serial numbers are 1-based, so row 0 shows 1.
			return rowIndex + 1;
		case 1:
			LedgerAccount dealer = owner.getDealerById(orderLine
					.getDealerId());
			return dealer.getCode();
		case 2:
			Item itemRecord = owner.getItemMap().get(
					orderLine.getItemId());
			// The group name comes from the group id of the line's item, looked up through
			// MainApp.
			return owner.getItemGroupById(itemRecord.getGroupId()).getName();
		case 3:
			itemRecord = owner.getItemMap().get(
					orderLine.getItemId());
			return itemRecord.getName();
		case 4:
			itemRecord = owner.getItemMap().get(
					orderLine.getItemId());
			return itemRecord.getDescription();
		case 5: {
			// A null order number shows as an empty string.
			if (orderLine.getOrderNo() != null)
				return orderLine.getOrderNo();
			else
				return "";
		}
		case 6:
			return orderLine.getDate();
		case 7:

			itemRecord = owner.getItemMap().get(
					orderLine.getItemId());
			return amountFormatter.formatQuantity(MainApp.getItemFlag(itemRecord.getId()),
					orderLine.getOrderedQty());
		case 8:

			itemRecord = owner.getItemMap().get(
					orderLine.getItemId());
			return amountFormatter.formatQuantity(MainApp.getItemFlag(itemRecord.getId()),
					orderLine.getClearedQty());
		case 9:
			itemRecord = owner.getItemMap().get(
					orderLine.getItemId());
			// Billed quantity is ordered minus cancelled minus cleared, with null values counted
			// as zero. For example, ordered 10, cancelled 2 and cleared 3 give 5.
			BigDecimal qty = ValueFormatter.nullToZero(orderLine
					.getOrderedQty()).subtract(
					ValueFormatter.nullToZero(orderLine
							.getCancelledQty())).subtract(
					ValueFormatter.nullToZero(orderLine
							.getClearedQty()));

			return amountFormatter.formatQuantity(MainApp.getItemFlag(itemRecord.getId()),
					qty);

		case 10: {
			itemRecord = owner.getItemMap().get(
					orderLine.getItemId());
			// The Rate column shows the item's MRP, not a rate stored on the order line.
			BigDecimal rate = itemRecord.getMrp();
			return AdcNumberFormatter.getDefault().setAmount(rate);

		}
		case 11: {
			itemRecord = owner.getItemMap().get(
					orderLine.getItemId());
			// Cleared value is MRP times cleared quantity, so MRP 40 with 3 cleared gives 120. A
			// null cleared quantity counts as zero.
			BigDecimal amt = itemRecord.getMrp().multiply(ValueFormatter.nullToZero(orderLine.getClearedQty()));
			return AdcNumberFormatter.getDefault().setAmount(amt);
		}
		case 12:
			// Reason text on the line takes priority. Otherwise the reason code is mapped to a
			// name through DropdownOptions.
			if (orderLine.getReason() != null)
				return orderLine.getReason();
			else {
				DropdownOptions.getInstance();
				return DropdownOptions.getLostSaleReasonName(
						orderLine.getReasonCode());
			}
		default:
			return null;
		}
	}

	public final void tableMouseClickedAction(MouseEvent mouseEvent) {
	}

	public final void setTableAttributes() {
		view.getTablePanel().setColumnWidth(0, 45, 45);
		// Fixes the width of the serial column and gives the Date column (6) a date renderer.
		view.getTablePanel().setColumnRenderer(6, new DateCellRenderer());
	}

	public final void refreshTable() {
		owner.initModule(reportData);
	}

	public final String getReportTitle() {
		return title;
	}

	public final void setValueAt(Object obj, int i, int j) {
	}

	public final String getParentName() {
		return getClass().getName();
	}

	public final void getAddBtnAction() {
	}
}
