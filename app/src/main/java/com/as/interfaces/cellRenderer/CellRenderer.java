package com.as.interfaces.cellRenderer;

import javax.swing.table.TableCellRenderer;

/**
 * A table cell renderer registered with the central client context (ClientDataCache.addRenderer)
 * under the name of the property whose cells it draws.
 */
public interface CellRenderer extends TableCellRenderer {
}
