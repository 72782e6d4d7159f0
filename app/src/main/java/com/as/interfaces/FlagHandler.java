package com.as.interfaces;

import com.as.common.Message;
import com.as.common.TableEvent;
import com.as.common.messages.FlagFolder;
import java.awt.Color;
import java.util.Vector;
import javax.swing.ComboBoxModel;

/**
 * Callbacks of the flag handler, implemented by BatchSlipPanel, CashBookReport, ChequeCollectionReport, DropBoxReportPanel ....
 */
public interface FlagHandler extends CellColorProvider {

    default void applyFilter(Message message) { }

    default Color getCellColor(int row, int col) { return null; }

    default ComboBoxModel getReportTypes() { return null; }

    default Vector getToolTipForColor() { return null; }

    default void handleReportRequest() { }

    default void handleTableEvent(TableEvent evt) { }

    default void onDataReady() { }

    /** The report's check box (a Boolean option) changed (005 BatchSlipPanel ignores it). */
    default void onBooleanChanged(Boolean value) { }

    default void performAction(FlagFolder folderBean) { }

    default void printReport(int reportType) { }

    default void removeFlag() { }

    default void updateState(Boolean obj) { }
}
