package com.as.interfaces;

import com.as.common.Message;
import com.as.common.messages.ProcessFlag;
import javax.swing.ComboBoxModel;

/**
 * Callbacks of the flag action handler, implemented by BatchMaterialReport, CompanyCoordinator, DayBookController, IssueReportPanel ....
 */
public interface FlagActionHandler {

    default ComboBoxModel getActionModel() { return null; }

    default ComboBoxModel getReportModel() { return null; }

    default void loadParameters(Message bm1) { }

    default void loadRows(Boolean reload) { }

    default void onDataLoaded(Boolean result) { }

    default void onInitialized() { }

    default void onReload(Boolean object) { }

    default void onRowCountChanged(int i) { }

    default void onSelectionChanged() { }

    default void performAction(ProcessFlag processFlagRecord) { }
    /** The flag chosen for the selected rows, as 005's worker production report takes it. */
    default void performAction(com.as.common.messages.FlagInfo flag) { }

    default void removeFlag() { }

    default ComboBoxModel reportTypeModel() { return null; }

    default void runAction(int actionID) { }

    default void setReportData(Message baseMessage) { }

    default void showReport(int n) { }

    default void onReset() { }
}
