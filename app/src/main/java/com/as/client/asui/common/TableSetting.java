package com.as.client.asui.common;

import com.as.common.messages.ColumnConfig;
import java.io.Serializable;

/**
 * One column's stored table setting, as ClientDataCache.saveTableSettings writes them to the
 * user's "TableSetting" folder.
 */
public class TableSetting implements Serializable {

    private static final long serialVersionUID = 1L;
    private final ColumnConfig column;

    public TableSetting(ColumnConfig column) {
        this.column = column;
    }

    public ColumnConfig getColumn() {
        return column;
    }
}
