/*
 * Presents sale items to an auto-complete field in six columns: UID, serial, invoice number and
 * date, expiry date, and asset account name. The constructor passes source through
 * CompletionUiManager.applyAllOption once with firstRowOnly. getRows then returns rows as stored,
 * so its flag argument is not applied again. firstRowOnly is also read by ItemCellRenderer, which
 * sortByColumn installs on column 0. Asset account IDs are resolved through the ClientDataCache
 * given to the constructor.
 */
package com.as.client.asui.common;

import com.as.interfaces.UiFiles.AutoCompleteField;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

import com.as.common.SaleItem;
import com.as.common.messages.LedgerAccount;
import com.as.interfaces.AdjustmentListModel;

final class ItemTableModel implements AdjustmentListModel {
	private Vector rows;
	private Vector source;
	/**
	 * Fixed at construction; ItemCellRenderer reads it to colour model row 0.
	 */
	final boolean firstRowOnly;
	private ClientDataCache accounts;
	private CompletionUiManager owner;

	ItemTableModel(CompletionUiManager agentLookup, Vector vector, boolean flag,
			ClientDataCache appContext) {
		this.owner = agentLookup;
		this.source = vector;
		this.firstRowOnly = flag;
		this.accounts = appContext;
		rows = CompletionUiManager.applyAllOption(owner, source, firstRowOnly);
	}

	@Override
	public final int getColumnCount() {
		return 6;
	}

	@Override
	public final Object getValueAt(int rowNo, int fieldPosition, boolean flag) {
		// Bounds-checked against rows; an index at or past its size gives "".
		if (rowNo < rows.size()) {
			if (flag && rowNo == 0) {
				if (fieldPosition == 0) {
					return "All";
				}
				return null;
			}
			Vector vector = getRows(flag);
			SaleItem item = (SaleItem) vector.elementAt(rowNo);
			switch (fieldPosition) {
			case 0:
				return item.getUid();
			case 1:
				return item.getSerialNo();
			case 2:
				return item.getInvoiceNo();
			case 3:
				return item.getInvoiceDate();
			case 4:
				return item.getExpiryDate();
			case 5: {
				// Only positive IDs are looked up. The map must hold that ID, or the lookup yields
				// null and getAccountName throws.
				if (item.getAssetAccountId() > 0)
					return ((LedgerAccount) accounts
							.getLedgerAccountsById().get(item.getAssetAccountId())).getAccountName();
				else
					return "";
			}
			default:
				return "";
			}
		} else {
			return "";
		}
	}

	@Override
	public final String[] getColumnNames() {
		return new String[] { "UID", "Serial No.", "Invoice No.",
				"Invoice Dt.", "Expiry Dt.", "Asset Account" };
	}

	@Override
	public final Class getColumnClass(int i) {
		return new Class[] { java.lang.String.class, java.lang.String.class,
				java.lang.String.class, java.util.Date.class,
				java.util.Date.class, java.lang.String.class }[i];
	}

	@Override
	public final Vector getRows(boolean flag) {
		return rows;
	}

	@Override
	public final void setRows(Vector vector) {
		rows = vector;
	}

	@Override
	public final Object findRow(String key, boolean flag) {
		if (key.toLowerCase().equals("all") && flag) {
			return "All";
		}
		// Covers every element of rows from index 0, casting each to SaleItem. The first item
		// whose UID equals the key is returned, or null if none matches.
		for (Iterator iterator = rows.iterator(); iterator.hasNext();) {
			SaleItem item;
			if ((item = (SaleItem) iterator.next()).getUid().equals(key)) {
				return item;
			}
		}

		return null;
	}

	@Override
	public final void adjustLayout(JTable table, boolean flag) {
		// Column 0 gets 90 px. With six columns, moveColumn(1, 5) turns the view order UID,
		// Serial, InvNo, InvDt, Exp, Asset into UID, InvNo, InvDt, Exp, Asset, Serial. So the 50
		// px widths below go to the invoice date and expiry date. Each call moves another column,
		// so call this once per table.
		table.getColumnModel().getColumn(0).setPreferredWidth(90);
		if (getColumnCount() > 2)
			table.getColumnModel().moveColumn(1, getColumnCount() - 1);
		if (getColumnCount() > 2)
			table.getColumnModel().getColumn(2).setPreferredWidth(50);
		if (getColumnCount() > 3)
			table.getColumnModel().getColumn(3).setPreferredWidth(50);
		// The table must sit in a scroll pane's viewport, or this cast throws.
		JScrollPane componentscrollpane = (JScrollPane) table.getParent()
				.getParent();
		// AUTO_RESIZE_OFF (0) with HORIZONTAL_SCROLLBAR_AS_NEEDED (30): columns keep their widths
		// and the pane scrolls sideways.
		table.setAutoResizeMode(0);
		componentscrollpane.setHorizontalScrollBarPolicy(30);
	}

	@Override
	public final void sortByColumn(JTable table) {
		// Installs an ItemCellRenderer bound to this model on view column 0; no sorter is touched.
		TableColumn column;
		(column = table.getColumnModel().getColumn(0))
				.setCellRenderer(new ItemCellRenderer(this));
	}

	@Override
	public final String getTitle() {
		return "Item Model";
	}

	@Override
	public final void refresh(Vector vector, javax.swing.JComponent jpanel, boolean flag) {
		AutoCompleteField div = (AutoCompleteField) jpanel;
		AdjustmentListModel l = div.getModel();
		String name = l.getTitle();
		if (name.equals(getTitle())) {
			// Uses the passed vector, and only when the field's model is titled "Item Model".
			rows = CompletionUiManager.applyAllOption(owner, vector, flag);
		}
	}
}
