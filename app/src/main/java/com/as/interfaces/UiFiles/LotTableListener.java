/*
 * Callbacks that a lot table's owner must supply, all without defaults: titles, table setup and
 * refresh, cell edits, mouse clicks, the add button and action events.
 */
package com.as.interfaces.UiFiles;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

/**
 * Callbacks of the lot table listener, implemented by BatchRegisterPanel.
 */
public interface LotTableListener {

    void getAddBtnAction();

    String getParentName();

    String getReportTitle();

    void handleAction(ActionEvent event);

    void refreshTable();

    void setTableAttributes();

    void setValueAt(Object value, int row, int column);

    void tableMouseClickedAction(MouseEvent event);
}
