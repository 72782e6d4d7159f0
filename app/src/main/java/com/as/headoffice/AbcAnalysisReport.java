/*
 * Table model for an ABC analysis of stock, filled from an AnalysisMessage. onMessage resolves
 * each row's item and derives opening quantity and monthly sale quantity and value. It then sorts
 * the rows and walks them in that order, turning each row's share of total average value into a
 * running cumulative share. That share picks category A, B or C and rescales the row's average
 * quantity and value. getValueAt formats each cell, looking the item up again on every call.
 * refreshTable re-sends the last message, so it relies on onMessage having run.
 */
package com.as.headoffice;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.ReportRow;
import com.as.common.Message;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.AnalysisMessage;
import com.as.common.messages.Item;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class AbcAnalysisReport implements ReportTableModel {

	private MainApp headOffice;
	private AsuiReportPanelTopComponent view;
	private ValueFormatter formatter;
	private String title;
	/**
	 * Created on the first message, then cleared and refilled, so the same Vector is handed to the
	 * table each time.
	 */
	private Vector rows;
	/**
	 * Last message received: refreshTable re-sends it, and its category and value factors drive
	 * the category pass.
	 */
	private AnalysisMessage report = null;

	public AbcAnalysisReport(MainApp callingInstance, AsuiReportPanelTopComponent tableHost) {
		headOffice = callingInstance;
		view = tableHost;
		// The client's menu state serves as the formatter for dates and quantities.
		formatter = headOffice.getClient().getMenuState();
		title = "ABC Analysis Report";
		// Binds this model to the host table before any data arrives.
		tableHost.getTable().setDataSource(this);
	}

	@Override
	public void onMessage(Message message) {
		if (message instanceof AnalysisMessage) {
			AnalysisMessage abcAnalysisReport = (AnalysisMessage) message;
			if (abcAnalysisReport != null) {
				LedgerAccount dealer;
				Item item;
				BigDecimal totalValue = BigDecimal.ZERO;
				report = abcAnalysisReport;
				if (rows == null) {
					rows = new Vector();
				} else {
					rows.clear();
				}

				// The from date shifts the report date by the negated month count; for example, 6
				// months builds "-6" before parsing.
				title = "ABC Analysis Report from "
						+ formatter
								.formatDisplayDate(ClientUtils.addToDate(abcAnalysisReport.getReportDate(),
										formatter.parseSignedInt("-"
												+ abcAnalysisReport.getMonths()), "M"))
						+ " to " + formatter.formatDate(abcAnalysisReport.getReportDate());

				// A single id names one branch, titled by dealer name when found; a
				// comma-separated list is titled as all branches.
				String[] split = abcAnalysisReport.getBranchIds().split(",");
				if (split.length == 1) {
					dealer = headOffice.getDealerById(ValueFormatter.toDecimal(split[0])
							.longValue());
					if (dealer != null) {
						title = title + " { Branch- " + dealer.getName() + " }";
					}
				} else {
					title = title + " { All Branches }";
				}

				Vector vector = abcAnalysisReport.getRows();
				Iterator iterator = vector.iterator();
				while (iterator.hasNext()) {
					ReportRow observation = (ReportRow) iterator.next();
					// Rows whose code does not resolve to an item are dropped from the report.
					long id = headOffice.getItemCodeId(observation.getItemCode());
					item = headOffice.getItemById(id);
					if (item != null) {
						// Replaces the incoming code with the item's part id, which later
						// getItemCodeId lookups use.
						observation.setItemCode(item.getPartId());
						// Opening stock is rebuilt backwards: closing 40 plus sales 25 minus
						// purchases 30 gives 35.
						observation.setOpeningQty(observation.getClosingQty().add(observation.getSaleQty())
								.subtract(observation.getPurchaseQty()));
						// Sales are spread over the months at 5 decimals, rounded half-up: 25 over
						// 6 months gives 4.16667 before normalize. Months must be non-zero for
						// divide.
						observation.setMonthlySaleQty(ValueFormatter.normalize(observation.getSaleQty()
								.divide(ValueFormatter.toDecimal(abcAnalysisReport
										.getMonths() + ""), 5,
										RoundingMode.HALF_UP))); // monthly
						observation
								.setMonthlyValue(observation.getTotalValue().divide(
										ValueFormatter.toDecimal(abcAnalysisReport
												.getMonths() + ""), 5,
										RoundingMode.HALF_UP));
						// The total is summed from the incoming average values, before any
						// category factor rescales them.
						totalValue = totalValue.add(ValueFormatter
								.normalize(observation.getAverageValue()));
						rows.add(observation);
					}
				}
				// The cumulative shares, and so every category, depend on the order SortComparator
				// gives the rows.
				Collections.sort(rows, new SortComparator(this, false));

				BigDecimal cumm = BigDecimal.ZERO;
				iterator = rows.iterator();
				while (iterator.hasNext()) {
					ReportRow observation = (ReportRow) iterator.next();
					long itemId = headOffice.getItemCodeId(observation.getItemCode());
					item = headOffice.getItemById(itemId);
					// The share is taken before the category step rewrites the average value: 250
					// of a 1000 total gives 25.000. A zero total yields zero instead of dividing.
					observation.setPercentOfTotal(totalValue.signum() == 0 ? BigDecimal.ZERO : observation
							.getAverageValue()
							.multiply(ValueFormatter.toDecimal("100"))
							.divide(totalValue, 3,
									RoundingMode.HALF_UP));
					// Running total in sorted order: shares 40, 25 and 20 give cumulatives 40, 65
					// and 85.
					cumm = cumm.add(observation.getPercentOfTotal());
					observation.setCumulative(cumm);
					// category by cumulative share: A below 71, B below 91, C below 101
					note: {
						if (ValueFormatter.compare(cumm,
								ValueFormatter.toDecimal("71")) == -1) {
							observation.setCategory("A");
							observation.setCategoryFactor(ValueFormatter.toDecimal(report.getCategoryAFactor()
									+ ""));
							// Quantity is scaled by the category factor, then repriced by the
							// value factor: quantity 10, factor 1.5 and value factor 2 give 15 and
							// 30.
							observation.setAverageQty(observation.getAverageQty().multiply(
									observation.getCategoryFactor()));
							observation.setAverageValue(observation.getAverageQty().multiply(
									ValueFormatter.toDecimal(report.getValueFactor() + "")));
							break note;
						}
						if (ValueFormatter.compare(cumm,
								ValueFormatter.toDecimal("71")) != -1
								&& ValueFormatter.compare(cumm,
										ValueFormatter.toDecimal("91")) == -1) {
							observation.setCategory("B");
							observation.setCategoryFactor(ValueFormatter.toDecimal(report
									.getCategoryBFactor() + ""));
							observation.setAverageQty(observation.getAverageQty().multiply(
									observation.getCategoryFactor()));
							observation.setAverageValue(observation.getAverageQty().multiply(
									ValueFormatter.toDecimal(report.getValueFactor() + "")));
							break note;
						}
						// A cumulative of 101 or more matches no branch, so no category is set
						// here; getValueAt shows a null category as blank.
						if (ValueFormatter.compare(cumm,
								ValueFormatter.toDecimal("91")) != -1
								&& ValueFormatter.compare(cumm,
										ValueFormatter.toDecimal("101")) == -1) {
							observation.setCategory("C");
							observation.setCategoryFactor(ValueFormatter.toDecimal(report.getCategoryCFactor()
									+ ""));
							observation.setAverageQty(observation.getAverageQty().multiply(
									observation.getCategoryFactor()));
							observation.setAverageValue(observation.getAverageQty().multiply(
									ValueFormatter.toDecimal(report.getValueFactor() + "")));
						}
					}
				}

				// Rows and title reach the view only after both passes finish.
				view.getTable().setRows(rows);
				view.setReportTitle(title);
			}
		}
	}

	@Override
	public String[] getColumnNames() {
		// These fourteen headings follow the order of getcolumnClass and the getValueAt switch,
		// and getVisibleColumnCount must stay in step.
		return new String[] { "S.No", "Item", "Desc", "Group", "Rate", "O/Qty",
				"Pur. Qty", "C/Qty", "Sale Qty", "Avg. Qty", "Avg. Value",
				"% of Tot", "Cumm.", "Cat." };
	}

	@Override
	public Class getcolumnClass(int i) {
		// Column 0 reports a renderer class rather than a value type; an index outside 0 to 13
		// throws.
		return new Class[] { SerialNumberCellRenderer.class, String.class, String.class,
				String.class, BigDecimal.class, BigDecimal.class,
				BigDecimal.class, BigDecimal.class, BigDecimal.class,
				BigDecimal.class, BigDecimal.class, BigDecimal.class,
				BigDecimal.class, String.class }[i];
	}

	@Override
	public Object getValueAt(int row, int col) {
		long itemId;
		// Works only after onMessage has filled rows; each cell re-resolves the item from the
		// row's stored part id.
		ReportRow observation = (ReportRow) rows.elementAt(row);
		Item item;
		itemId = headOffice.getItemCodeId(observation.getItemCode());

		item = headOffice.getItemById(itemId);
		// If the item no longer resolves, every cell of the row renders as null.
		if (item != null) {
			switch (col) {
			case 0:
				// Serial numbers start at 1.
				return row + 1;
			case 1:
				return item.getItemName();
			case 2:
				return item.getDescription();
			case 3:
				// Shows the name of the entry found by the item's group code.
				return headOffice.getItemByCode(item.getGroupCode()).getName();
			case 4:
				BigDecimal value4 = item.getRate();
				return AdcNumberFormatter.getDefault().setAmount(value4);
			case 5:
				// Quantities are formatted by the flag derived from the item's unit.
				return formatter.formatQuantity(MainApp.getItemFlag(item.getUnitId()),
						observation.getOpeningQty());
			case 6:
				return formatter.formatQuantity(MainApp.getItemFlag(item.getUnitId()),
						observation.getPurchaseQty());
			case 7:
				return formatter.formatQuantity(MainApp.getItemFlag(item.getUnitId()),
						observation.getClosingQty());
			case 8:
				return formatter.formatQuantity(MainApp.getItemFlag(item.getUnitId()),
						observation.getSaleQty());
			case 9:
				return formatter.formatQuantity(MainApp.getItemFlag(item.getUnitId()),
						observation.getAverageQty());
			case 10:
				BigDecimal value10 = (BigDecimal) observation.getAverageValue();
				return AdcNumberFormatter.getDefault().setAmount(value10);
			case 11:
				BigDecimal value11 = (BigDecimal) observation.getPercentOfTotal();
				return AdcNumberFormatter.getDefault().setAmount(value11);
			case 12:
				BigDecimal value12 = (BigDecimal) observation.getCumulative();
				return AdcNumberFormatter.getDefault().setAmount(value12);
			case 13:
				if (observation.getCategory() != null)
					return observation.getCategory();
				else
					return ("");
			}
			return null;
		}
		return null;
	}

	@Override
	public boolean isCellEditable(int arg0, int arg1) {
		return false;
	}

	@Override
	public void setValueAt(Object arg0, int arg1, int arg2) {
	}

	@Override
	public String getParentName() {
		return this.getClass().getName();
	}

	@Override
	public void onIndexChanged(int arg0) {
	}

	@Override
	public void tableMouseClickedAction(MouseEvent arg0) {
	}

	@Override
	public void getAddBtnAction() {
	}

	@Override
	public ComboBoxModel getComboBoxModel() {
		return null;
	}

	@Override
	public boolean showTotalForColumn(int i) {
		// Totals cover the serial column and quantity and value columns 5 to 10; rate,
		// percentages, cumulative and category get none.
		switch (i) {
		case 0:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			return true;
		case 1:
		case 2:
		case 3:
		case 4:
		default:
			return false;
		}
	}

	@Override
	public void onToggle(Boolean arg0) {
	}

	@Override
	public void onActivate() {
	}

	@Override
	public int getVisibleColumnCount() {
		// Must match the fourteen entries in getColumnNames.
		return 14;
	}

	@Override
	public void setTableAttributes() {
		// Only the serial column gets a fixed width.
		view.getTable().setColumnWidth(0, 45, 45);
	}

	@Override
	public void refreshTable() {
		// Re-sends the last received message as a request; before any onMessage this passes null.
		headOffice.handleGetRequest(report);
	}

	@Override
	public String getReportTitle() {
		return title;
	}

}
