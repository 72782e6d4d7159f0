package com.as.interfaces;

import com.as.common.messages.FlagRequest;
import java.awt.Color;
import java.util.Vector;
import javax.swing.ComboBoxModel;

/**
 * Callbacks of the report listener, implemented by AccountListReport, AccountStatement, AnnexureTableModel, FinanceReportView ....
 * Its getCellColor is the colour its reports' cell renderers (AmountCellRenderer(this)) ask for.
 */
public interface ReportListener extends CellColorProvider {

    default void acceptFlag(Boolean setflg) { }

    default ComboBoxModel getAccountTypeModel() { return null; }

    default Color getCellColor(int row, int column) { return null; }

    default ComboBoxModel getEmptyModel() { return null; }

    default ComboBoxModel getReportOptions() { return null; }

    default ComboBoxModel getReportTypeModel() { return null; }

    default long getSelectedId() { return 0; }

    default Vector getToolTipForColor() { return null; }

    default String getToolTipText(int row, int column) { return null; }

    default void handleAction(int optionId) { }

    default void handleSelection(Boolean allSlected) { }

    default void onCreated() { }

    default void onRefreshRequested() { }

    default void onRowsChanged(int source) { }

    default void onSelectionChanged() { }

    default void performAction(FlagRequest flagRequest) { }

    default void printReport(int mode) { }

    default void reload(Boolean filter) { }

    /** The report's rows loaded again (004 ItemTypeStyleTableModel). */
    default void refreshRows(Boolean forward) { }

    /** The report kinds the report offers for printing (004 ItemTypeStyleTableModel, GroupBalanceReport). */
    default ComboBoxModel getReportTypes() { return null; }

    default void removeFlag() { }

    default void sendStatementConfirmation() { }

    default void setFilterMode(Boolean filterModeNew) { }
}
