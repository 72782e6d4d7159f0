package com.as.client.asui.common;

import com.as.common.admin.AdminEntry;
import com.as.interfaces.UiFiles.AutoCompleteField;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Table cell editor that edits through an auto-complete field built from the owning view's lookup
 * items.
 */
final class TextCellEditor extends AbstractCellEditor implements TableCellEditor {

	private ImportBankStatementDialog tableView;
	// The field used to edit the cell.
	private final AutoCompleteField editor;

	//      Initializes the cell editor.
	public TextCellEditor(ImportBankStatementDialog itemTableView) {
		super();
		tableView = itemTableView;
		// The suggestion list is taken once, when the editor is built, so later lookup changes are
		// not seen here.
		editor = new AutoCompleteField(ClientDataCache.getInstance().getRemarksList());
	}

	//      Returns the value in the editor.
	@Override
	public final Object getCellEditorValue() {
		return editor.getValue();
	}

	//      Prepares the editor with the value of the cell being edited.
	@Override
	public final Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		AdminEntry entry;

		// The view column is mapped to a model column so that column reordering does not change
		// which column gets loaded.
		int modelColumn = tableView.statementTable.getTable().convertColumnIndexToModel(column);
		if (value == null) {
			editor.setText("");
		} else {
			// Only model column 2 loads its value into the field; for other columns the field
			// keeps whatever text it had last.
			if (modelColumn == 2 && value != null) {
				editor.setText(value.toString());
			}
		}
		return editor;
	}
}
