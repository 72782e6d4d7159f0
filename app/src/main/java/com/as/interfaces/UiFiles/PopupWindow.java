package com.as.interfaces.UiFiles;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Window;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JWindow;
import javax.swing.ListSelectionModel;
import javax.swing.RowFilter;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableRowSorter;

import com.as.interfaces.AdjustmentListModel;

/**
 * Suggestion list shown under an AutoCompleteField: a table over the field's data source,
 * filtered to the rows whose first column starts with the entry being typed.
 */
final class PopupWindow extends JWindow {
	final AutoCompleteField field;
	final JTable table = new JTable();

	PopupWindow(AutoCompleteField field, Window parent) {
		super(parent);
		this.field = field;
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.addKeyListener(new SelectionKeyListener(this));
		table.addMouseListener(new AutoCompleteMouseListener(this));
		getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
		setSize(new Dimension(315, 180));
	}

	final JTable getTable() {
		return table;
	}

	/** The rows now shown, in view order. */
	final Vector<Object> getItems() {
		Vector<Object> items = new Vector<>();
		for (int i = 0; i < table.getRowCount(); i++) {
			items.add(table.getValueAt(i, 0));
		}
		return items;
	}

	/** Puts the field's current data source into the popup's table. */
	static void install(final PopupWindow popup) {
		final AdjustmentListModel source = popup.field.dataSource;
		if (source == null) {
			return;
		}
		AbstractTableModel model = new AbstractTableModel() {
			@Override
			public int getRowCount() {
				Vector rows = source.getRows(false);
				return rows == null ? 0 : rows.size();
			}

			@Override
			public int getColumnCount() {
				return source.getColumnCount();
			}

			@Override
			public String getColumnName(int col) {
				return source.getColumnNames()[col];
			}

			@Override
			public Object getValueAt(int row, int col) {
				return source.getValueAt(row, col, false);
			}
		};
		popup.table.setModel(model);
		popup.table.setRowSorter(new TableRowSorter<>(model));
		refresh(popup);
	}

	/** Filters the rows to those starting with the last ';' entry of the field, ignoring case. */
	static void refresh(PopupWindow popup) {
		if (!(popup.table.getRowSorter() instanceof TableRowSorter)) {
			return;
		}
		String[] entries = popup.field.getText().split(";", -1);
		final String typed = entries[entries.length - 1].trim().toLowerCase();
		((TableRowSorter<?>) popup.table.getRowSorter()).setRowFilter(new RowFilter<Object, Object>() {
			@Override
			public boolean include(Entry<? extends Object, ? extends Object> entry) {
				Object value = entry.getValue(0);
				return value != null && value.toString().toLowerCase().startsWith(typed);
			}
		});
	}
}
