/*
 * Adjustment-list table model for online payment entries, each a ChequeFieldMessage with a payment
 * mode, an amount and a detail. The entries live in rows, but every read goes through the owner's
 * getModifiedRows. When withAll is set, the code treats index 0 as a synthetic "All" row:
 * getValueAt shows "All" there and findRow starts its search at index 1. refresh replaces the rows
 * only when the lookup field's text equals the list title.
 */
package com.as.client.asui.common;

import com.as.common.messages.ChequeFieldMessage;
import com.as.interfaces.AdjustmentListModel;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

final class OnlinePaymentTableModel implements AdjustmentListModel {

	private Vector<ChequeFieldMessage> rows;
	private Vector source;
	private boolean withAmount;
	private CompletionUiManager owner;

	OnlinePaymentTableModel(CompletionUiManager completionUiManager, Vector vector, boolean flag) {
		owner = completionUiManager;
		source = vector;
		withAmount = flag;
		// rows starts as the same vector that was passed in, not a copy.
		rows = source;
	}

	/**
	 * This method returns the number of columns in the table.
	 * 
	 * @return int
	 */
	@Override
	public final int getColumnCount() {
		// Three columns with amounts, two without; the header array always has three entries, so
		// Detail is left outside the column count when withAmount is false.
		return withAmount ? 3 : 2;
	}

	@Override
	public final String[] getColumnNames() {
		String columnNames[] = new String[]{"Paymeny Mode", withAmount ? "Amount" : "Charge %", "Detail"};
		return columnNames;
	}

	@Override
	public final Object getValueAt(int row, int col, boolean withAll) {
		Object obj;
		// In withAll mode row 0 is the "All" row, with the text in column 0 and null in the other
		// columns.
		if (withAll && row == 0) {
			if (col == 0) {
				obj = "All";
			} else {
				obj = null;
			}
		} else {
			ChequeFieldMessage item = (ChequeFieldMessage) getRows(withAll).elementAt(row);
			switch (col) {
			case 0:
				return item.getPaymentMode();
			case 1:
				// Column 1 always returns the stored amount, whatever header withAmount selects.
				return item.getAmount();
			case 2:
				return item.getDetail();
			default:
				return "";
			}
		}
		return obj;
	}

	@Override
	public final Class getColumnClass(int i) {
		// Every column is typed as String.
		Class aClass[] = new Class[]{String.class, String.class, String.class};
		return aClass[i];
	}

	@Override
	public final Vector getRows(boolean withAll) {
		// Rows are passed through the owner on every call, so the result reflects the owner's
		// current filtering.
		return owner.getModifiedRows(rows, withAll);
	}

	@Override
	public final void setRows(Vector rows) {
		this.rows = rows;
	}

	/**
	 * findRow
	 * 
	 * @param criterion String
	 * @return Object
	 */
	@Override
	public final Object findRow(String criterion, boolean withAll) {
		try {
			Object obj;
			// "all" matches in any letter case, but only when withAll is set.
			if (criterion.toLowerCase().equals("all") && withAll) {
				obj = "All";
			} else {
				Vector vector = owner.getModifiedRows(rows, withAll);
				// Skips index 0 in withAll mode, since that slot holds the "All" row.
				int index = withAll ? 1 : 0;
				for (; index < vector.size(); index++) {
					// Payment modes match exactly and case-sensitively; the first match is
					// returned.
					if (criterion.equals(((ChequeFieldMessage) vector.elementAt(index)).getPaymentMode())) {
						return vector.elementAt(index);
					}
				}

				obj = null;
			}
			return obj;
		} catch (NumberFormatException exception) {
			return null;
		}
	}

	/**
	 * Nothing needs to be done when the table changes.
	 * 
	 * @param jtable JTable
	 */
	@Override
	public final void adjustLayout(JTable jtable, boolean withAll) {
	}

	/**
	 * toggleSort
	 * 
	 * @param jtable JTable
	 */
	@Override
	public final void sortByColumn(JTable jtable) {
		// Toggles the sort order on the first column; the table must already have a row sorter.
		RowSorter tablesorter = jtable.getRowSorter();
		tablesorter.toggleSortOrder(0);
	}

	@Override
	public final String getTitle() {
		return "Online Payment List";
	}

	/**
	 * Replaces the rows when the panel shows the online payment list.
	 * 
	 * @param vector Vector
	 * @param jpanel JPanel
	 * @param withAll boolean
	 */
	@Override
	public final void refresh(Vector vector, javax.swing.JComponent jpanel, boolean withAll) {
		String selectedItem = ((LookupField) jpanel).getText();
		// When the lookup shows any other text, the current rows are kept.
		if (selectedItem.equals("Online Payment List")) {
			rows = owner.getModifiedRows(vector, withAll);
		}
	}
}
