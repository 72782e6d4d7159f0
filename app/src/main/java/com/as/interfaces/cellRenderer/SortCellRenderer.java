package com.as.interfaces.cellRenderer;

/**
 * Renderer of the date column the lookup tables sort on (LotInfoTableModel / BatchSaleTableModel column 1): the
 * model keeps the Date so the sorter orders by date, and the cell shows it as "dd/MM/yyyy".
 */
public class SortCellRenderer extends DateCellRenderer {
}
