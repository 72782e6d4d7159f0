package com.as.interfaces;

import com.as.common.Message;
import com.as.common.messages.ProcessFlag;
import javax.swing.ComboBoxModel;

/**
 * Callbacks of the flag action handler, implemented by BatchMaterialReport, CompanyCoordinator, DayBookController, IssueReportPanel ....
 */
public interface FlagActionHandler extends ReportActionListener, ReportListener {

    default ComboBoxModel getActionModel() { return null; }

    default ComboBoxModel getReportModel() { return null; }

    default void loadParameters(Message bm1) { }

    default void loadRows(Boolean reload) { }

    default void onDataLoaded(Boolean result) { }

    default void onInitialized() { }

    default void onReload(Boolean object) { }

    default void onRowCountChanged(int i) { }

    default void performAction(ProcessFlag processFlagRecord) { }
    /** The flag chosen for the selected rows, as 005's worker production report takes it. */
    default void performAction(com.as.common.messages.FlagInfo flag) { }

    default ComboBoxModel reportTypeModel() { return null; }

    /** The report action chosen (ReportActionListener's; one default for classes that implement both). */
    @Override
    default void runAction(int actionID) { }

    default void setReportData(Message baseMessage) { }

    default void showReport(int n) { }

    default void onReset() { }
}
