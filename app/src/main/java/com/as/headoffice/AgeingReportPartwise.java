/*
 * Supplies the table model for a per-branch stock ageing report. onMessage takes an
 * AnalysisMessage, copies its rows into a list the table panel shows, and builds a title from the
 * dealer ids the message carries. getValueAt then turns each ReportRow into eight columns, looking
 * up dealer codes and item data through the owning MainApp and computing each row's age in days up
 * to now. refreshTable passes the last message back to MainApp.initModule. The single combo action
 * prints the message's summary for the selected rows.
 */
package com.as.headoffice;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.ReportRow;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.AnalysisMessage;
import com.as.common.messages.Item;
import com.as.headofficeprint.SummaryPrinter;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

public final class AgeingReportPartwise implements ReportTableModel {

	private MainApp owner;
	private AsuiReportPanelTopComponent view;

	private ValueFormatter amountFormatter;
	private String title;
	/**
	 * The same Vector is reused for every message and stays null until the first AnalysisMessage
	 * arrives.
	 */
	private Vector rows;
	/**
	 * Last report message received; refreshTable sends it back to MainApp and the print action
	 * reads its summary.
	 */
	private AnalysisMessage reportData;

	public AgeingReportPartwise(MainApp mainApp, AsuiReportPanelTopComponent tableHost) {
		owner = mainApp;
		view = tableHost;

		// Used by getValueAt to format the closing stock according to the item's flag.
		amountFormatter = ClientDataCache.getInstance().getMenuState();

		// Registering as the panel's model is what makes the panel call the column and value
		// methods below.
		view.getTablePanel().setModel((ReportTableModel)this);
	}

	/**
	 * Index 0 is the only entry in getComboBoxModel, "Print Summary". Printing happens only after
	 * a report message has arrived, and it uses the currently selected rows together with the
	 * message summary.
	 */
	public final void onIndexChanged(int buttonIndex) {
		if ((buttonIndex == 0) && reportData != null) {
			SummaryPrinter printhandler = new SummaryPrinter(
					view.getTablePanel().getSelectedRows());
			printhandler.setData(reportData.getSummary());
			printhandler.print();
		}
	}

	public final void onToggle(Boolean booleanValue) {
	}

	public final void onActivate() {
	}

	public final ComboBoxModel getComboBoxModel() {
		return new DefaultComboBoxModel(new String[] { "Print Summary" });
	}

	/**
	 * Any message other than an AnalysisMessage is ignored. The row list is cleared and refilled
	 * in place, so the panel keeps the same Vector.
	 */
	public final void onMessage(Message message) {
		if (message instanceof AnalysisMessage) {
			reportData = (AnalysisMessage) message;
			if (rows == null) {
				rows = new Vector();
			} else {
				rows.clear();
			}
			title = "Ageing Report Partwise";
			// getDealerIds is a comma-separated list. "12" looks up dealer 12 and appends its
			// code. "12,15" appends " { All Branches }". If a single id matches no dealer, the
			// title stays bare.
			String[] dealerArray = reportData.getDealerIds().split(",");
			if (dealerArray.length == 1) {

				LedgerAccount dealer = owner.getDealerById(ValueFormatter
						.toDecimal(dealerArray[0]).longValue());
				if (dealer != null) {
					title += " { Branch- " + dealer.getCode() + " }";
				}
			} else {
				title += " { All Branches }";
			}

			view.setReportTitle(title);

			rows.addAll(reportData.getRows());
			view.getTablePanel().setRows(rows);

		}
	}

	/**
	 * Totals are shown only for the serial column and for Closing Stock at index 4.
	 */
	public final boolean showTotalForColumn(int columnIdx) {

		switch (columnIdx) {
		case 0:
		case 4:
			return true;
		}
		return false;
	}

	/**
	 * The order here must match getcolumnClass and the cases in getValueAt.
	 */
	public final String[] getColumnNames() {
		final String[] columnNames = new String[] { "S.No", "Stockist Code",
				"Item", "Desc.", "Closing Stock", "Birth Date", "Age", "ROL" };
		return columnNames;
	}

	public final boolean isCellEditable(int rowIndex, int colIndex) {
		return false;
	}

	public final int getVisibleColumnCount() {
		return 8;
	}

	/**
	 * The array is indexed by model column, so any index outside 0 to 7 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final Class getcolumnClass(int column) {
		Class types[] = new Class[] { SerialNumberCellRenderer.class, String.class,
				String.class, String.class, BigDecimal.class, Date.class,
				Long.class, BigDecimal.class };

		return types[column];
	}

	public final Object getValueAt(int rowIndex, int colIndex) {
		if (rows.size() < 0)
			return null;

		ReportRow reportRow = (ReportRow) rows.elementAt(rowIndex);

		switch (colIndex) {
		case 0:
			// Serial numbers are 1-based, so row 0 shows 1.
			return rowIndex + 1;
		case 1:
			// The dealer code is null when MainApp has no dealer for the row's id.
			LedgerAccount dealer = owner.getDealerById(reportRow
					.getDealerId());
			return dealer != null ? dealer.getCode() : null;
		case 2:
			Item itemRecord = owner.getItemMap().get(
					reportRow.getItemId());
			return itemRecord.getName();
		case 3:
			itemRecord = owner.getItemMap().get(
					reportRow.getItemId());
			return itemRecord.getDescription();
		case 4:
			itemRecord = owner.getItemMap().get(
					reportRow.getItemId());
			// The quantity is formatted with the flag MainApp holds for this item's id.
			return amountFormatter
					.formatQuantity(MainApp.getItemFlag(itemRecord.getId()),
							reportRow.getClosingStock());
		case 5:
			return reportRow.getBirthDate();
		case 6: {
			// Age is recomputed on every call, from the row's birth date to the current time, and
			// is never stored in the row.
			Date date = new Date();
			return ValueFormatter.daysBetween(reportRow.getBirthDate(), date);
		}

		case 7: {
			BigDecimal finalStk = reportRow.getReorderLevel();
			// The reorder level goes through AdcNumberFormatter before display.
			return AdcNumberFormatter.getDefault().setAmount(finalStk);
		}
		default:
			return null;
		}
	}

	public final void tableMouseClickedAction(MouseEvent mouseEvent) {
	}

	public final void setTableAttributes() {
		// Fixes the width of the serial column and gives Birth Date (column 5) a date renderer.
		view.getTablePanel().setColumnWidth(0, 45, 45);
		view.getTablePanel().setColumnRenderer(5, new DateCellRenderer());
	}

	public final void refreshTable() {
		// Asks MainApp to rebuild the module from the last message instead of reloading locally.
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
