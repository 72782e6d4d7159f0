/*
 * Gives every abstract ReportTableModel member a do-nothing default and adds a patientAdded hook,
 * so each implementer overrides only the callbacks it uses.
 */
package com.as.interfaces.UiFiles;

import com.as.common.messages.Patient;
import java.awt.event.MouseEvent;

/**
 * Callbacks of the lab test listener, implemented by DiagnoseAppointmentPanel, LabTestDialog, ProvideServiceDialog.
 */
public interface LabTestListener extends ReportTableModel {

    default void getAddBtnAction() { }

    /**
     * With these defaults, a table has a null column list and no visible columns until an
     * implementer overrides them.
     */
    default String[] getColumnNames() { return null; }

    default String getParentName() { return null; }

    default String getReportTitle() { return null; }

    default Object getValueAt(int i, int i1) { return null; }

    default int getVisibleColumnCount() { return 0; }

    default Class getcolumnClass(int i) { return null; }

    /**
     * Cells are read-only unless an implementer overrides this.
     */
    default boolean isCellEditable(int i, int i1) { return false; }

    default void patientAdded(Patient patient) { }

    default void refreshTable() { }

    default void setTableAttributes() { }

    default void setValueAt(Object o, int i, int i1) { }

    default boolean showTotalForColumn(int i1) { return false; }

    default void tableMouseClickedAction(MouseEvent me) { }
}
