package com.as.interfaces.cellRenderer;

/**
 * The renderer of the item list's creation date column ("C/Date", 004 ItemListReport column 14):
 * a DateCellRenderer under the name the item list uses. Its head-office twin (010
 * ItemReservoirReport, the same columns) sets DateCellRenderer on that column.
 */
public class ComboBoxCellEditor extends DateCellRenderer {

	public ComboBoxCellEditor() {
		super();
	}
}
