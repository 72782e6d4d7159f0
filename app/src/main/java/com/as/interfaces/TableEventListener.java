package com.as.interfaces;

import com.as.common.Message;
import java.awt.Color;
import java.util.Vector;

/**
 * Callbacks of the table event listener, implemented by EmployeeTableModel, PersonnelInfoTable.
 */
public interface TableEventListener {

    default Color getCellColor(int row, int col) { return null; }

    default Vector getToolTipForColor() { return null; }

    default void handleDashboardMessage(Message message) { }

    default void onDataChanged() { }

    default void onShowWorkingToggled(Boolean selected) { }
}
